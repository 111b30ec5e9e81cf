/*
 * Base activity that builds its presenter lazily and forwards each lifecycle event and each new
 * intent to it, and records in metaInfo how the screen was opened. In onCreate the subclass tag is
 * read first, then metaInfo is resolved from the launch intent, and then the presenter receives
 * the intent before its own onCreate. It also offers an optional double-back-to-quit guard and a
 * dp-to-pixel helper.
 */
package com.teldatec.basemvparchitecture.mvp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.teldatec.basemvparchitecture.R
import com.teldatec.basemvparchitecture.contract.Component
import com.teldatec.basemvparchitecture.contract.MVP
import com.teldatec.basemvparchitecture.utils.InternalIntent
import com.teldatec.basemvparchitecture.utils.MetaInfo

abstract class BaseActivity<T : MVPPresenter<*>> : AppCompatActivity(), Component.ActivityContract, MVP.View {

    /**
     * True during the window after a first, warned back press; a delayed main-thread task clears
     * it.
     */
    private var backPressedOnce: Boolean = false
    protected var isDoubleBackToQuitEnabled = false
        private set
    private var presenter: T? = null

    /**
     * Created on first access through createPresenter and then cached, so every lifecycle call
     * reaches the same instance.
     */
    protected val presenterInstance: T
        get() {
            if (presenter == null)
                presenter = createPresenter()
            return presenter!!
        }

    private var tag: String? = null

    protected abstract fun assignTag(): String

    protected abstract fun createPresenter(): T

    protected fun enableDoubleBackToQuit() {
        this.isDoubleBackToQuitEnabled = true
    }

    override var metaInfo: MetaInfo? = null
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tag = assignTag()

        // Reset on each create, so a subclass must call enableDoubleBackToQuit after
        // super.onCreate or the setting is lost.
        isDoubleBackToQuitEnabled = false
        backPressedOnce = false
        // Needs tag already set, because the tag is copied into metaInfo.
        resolveMetaInfo()
        presenterInstance.setIntent(intent)
        presenterInstance.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        presenterInstance.onStart()
    }


    override fun onResume() {
        super.onResume()
        presenterInstance.onResume()
    }

    override fun onPause() {
        presenterInstance.onPause()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        presenterInstance.onStop()
    }

    override fun onDestroy() {
        presenterInstance.onDestroy()
        super.onDestroy()
    }

    override val viewAppContext: Context
        get() = applicationContext

    private fun resolveMetaInfo() {
        val viewType = MetaInfo.ViewType.ACTIVITY
        val metaInfo: MetaInfo
        // Three cases: a deep-link flag stores the id string, or a fallback text; a MAIN launcher
        // intent gets an empty opener, which MetaInfo reports as LAUNCHER; otherwise the MetaInfo
        // placed by InternalIntent becomes the opener, with an empty one when it is absent.
        if (intent.getBooleanExtra("is_deep_link_flag", false)) {
            val id = intent.getStringExtra("id")
            metaInfo = MetaInfo(viewType, tag, id ?: "no deeplink found")
        } else if ((intent.action != null && intent.action == Intent.ACTION_MAIN) && intent.categories != null && intent.categories.contains(
                Intent.CATEGORY_LAUNCHER
            )
        ) {
            metaInfo = MetaInfo(viewType, tag, MetaInfo())
        } else {
            val metaInfoUnformatted = intent.extras?.getSerializable(InternalIntent.KEY_META_INFO) as MetaInfo?
            metaInfo = metaInfoUnformatted?.let {
                MetaInfo(viewType, tag, it)
            } ?: MetaInfo(viewType, tag, MetaInfo())
        }
        this.metaInfo = metaInfo
    }

    /**
     * Scales by density relative to 160 dpi: 10 dp on a 480 dpi screen gives 10 * 3 = 30 px.
     */
    protected fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        return dp * (metrics.densityDpi / 160f)
    }

    override fun onBackPressed() {
        // With double-back-to-quit, the first press only warns; a second press within
        // TIME_TO_DOUBLE_BACK goes back.
        if (isDoubleBackToQuitEnabled && !backPressedOnce) {
            backPressedOnce = true
            showMsgBackPressedOnce()
            // Posted to the main looper; after 2000 ms a further press only warns again.
            Handler(Looper.getMainLooper()).postDelayed({ backPressedOnce = false }, TIME_TO_DOUBLE_BACK)
            return
        }
        super.onBackPressed()
    }

    private fun showMsgBackPressedOnce() {
        Toast.makeText(this, getString(R.string.back_pressed_once), Toast.LENGTH_SHORT).show()
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        presenterInstance.onNewIntent(intent)
    }

    companion object {
        private const val TIME_TO_DOUBLE_BACK: Long = 2000
    }
}
