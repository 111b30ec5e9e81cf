/*
 * Shows the notification preferences screen. It inflates a fixed layout and hands itself to a new
 * presenter as that presenter's view. It closes with a slide-down transition.
 */
package com.teldatec.smh.ui.notification

import android.os.Bundle
import com.teldatec.smh.R
import com.teldatec.smh.base.BaseSMHActivity

class NotificationPreferencesActivity : BaseSMHActivity<NotificationPreferencesPresenter>(), NotificationPreferences.View {

    companion object {
        /**
         * The fully qualified class name, which assignTag returns.
         */
        val TAG: String = NotificationPreferencesActivity::class.java.name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_preferences)
    }

    override fun createPresenter(): NotificationPreferencesPresenter {
        return NotificationPreferencesPresenter(this)
    }

    override fun assignTag(): String {
        return TAG
    }

    /**
     * The transition is set after super.finish(), so this exit uses the slide animations instead
     * of the default close animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down)
    }
}
