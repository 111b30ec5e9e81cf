/*
 * Drives the onboarding slideshow screen. The adapter is built with this presenter as its listener
 * and is handed to the view in onCreate. Its goToCompleteProfil callback then sends the view home
 * with true. Each resume sets the screen name and sends one screen view tagged with a page
 * category.
 */
package com.teldatec.smh.ui.onboarding.slideshow

import android.os.Bundle

import com.teldatec.smh.base.BaseSMHPresenter
import com.teldatec.smh.utils.GaDimens
import com.teldatec.smh.utils.SMHScreenViewBuilder

class SlideShowPresenter(view: SlideShow.View) :
    BaseSMHPresenter<SlideShow.View>(view), SlideShow.Presenter, SlideShowListener {

    var adapter: SlideShowAdapter = SlideShowAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view.setVpSlideShowAdapter(adapter)
    }

    override fun onResume() {
        super.onResume()
        gaTracker!!.setScreenName("demo")
        gaTracker!!.send(
            SMHScreenViewBuilder(appContext, gaTracker!!.get("&cid"))
                .setCustomDimension(GaDimens.pageCategory.gaDimensId, "my account")
                .build()
        )
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
    }

    override fun goToCompleteProfil() {
        view.goToHome(true)
    }
}
