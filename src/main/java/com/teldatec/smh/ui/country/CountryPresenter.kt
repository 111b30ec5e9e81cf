/*
 * Drives the country screen: on first creation it asks the view to insert both fragments, and
 * while resumed it listens on the default EventBus for ChooseLangEvent to change the list padding.
 * Registration in onResume and unregistration in onPause pair up, so events reach the presenter
 * only while the screen is in the foreground.
 */
package com.teldatec.smh.ui.country

import android.os.Bundle
import com.google.android.gms.analytics.Fields
import com.teldatec.smh.base.BaseSMHPresenter
import com.teldatec.smh.ui.country.event.ChooseLangEvent
import com.teldatec.smh.utils.GaDimens
import com.teldatec.smh.utils.SMHScreenViewBuilder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CountryPresenter(view: Country.View) : BaseSMHPresenter<Country.View>(view), Country.Presenter {

    /**
     * With a saved state the FragmentManager restores both fragments itself, so adding them again
     * is skipped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            view.addCountryListFragment()
            view.addButtonValidateFragment()
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, where the view may be changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseLang(event: ChooseLangEvent) {
        // The flag is inverted: isDisplayed true gives the 100dp padding, false gives the submit
        // button height.
        view.adjustCountryListFragmentPaddingBottom(!event.isDisplayed)
    }

    override fun onResume() {
        EventBus.getDefault().register(this)
        // The !! throws if the base class supplies no tracker.
        gaTracker!!.screenName = "language selection"
        gaTracker!!.send(
            SMHScreenViewBuilder(appContext, gaTracker!![Fields.CLIENT_ID])
                .setCustomDimension(
                    GaDimens.pageCategory.gaDimensId,
                    "my account"
                ).build()
        )
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
    }

}
