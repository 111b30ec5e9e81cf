/*
 * Contract between the onboarding slideshow screen and its presenter: the view accepts a pager
 * adapter and can open the home screen.
 */
package com.teldatec.smh.ui.onboarding.slideshow

import androidx.viewpager.widget.PagerAdapter
import com.teldatec.smh.base.BaseSMH

interface SlideShow {

    interface View : BaseSMH.View {

        fun setVpSlideShowAdapter(adapter: PagerAdapter)

        fun goToHome(openMyHairProfil: Boolean)
    }

    interface Presenter
}
