/*
 * Declares the view and presenter contracts of the home screen. The presenter drives the view
 * through View: it reads and sets the pager page, hides the keyboard and opens the other screens.
 * The view forwards privacy policy, location and register pop-up analytics requests through
 * Presenter.
 */
package com.teldatec.smh.ui.home

import android.location.LocationManager
import com.selverel.hairstyles.data.SelverelTarget
import com.teldatec.smh.base.BaseSMH
import com.teldatec.smh.storage.model.SavedMyLook

/**
 * Contract of the home hub: the tabs (profile, look, salon) and the screens they open.
 */
interface Home {

    interface View : BaseSMH.View {
        fun getViewPagerCurrentItem(): Int
        fun setupViewPager(position: Int)
        fun hideKeyboard()
        fun goToDeclareVisiteActivity(declaVisiteId: Long)
        fun goToSelverel(target: SelverelTarget)
        fun goToLegalMentionActivity(urlToLoad: String?, pageTitle: String?)
        fun goToSettingsActivity()
        fun goToLanguageChoiceActivity()
        fun goToHairProfileActivity(questionRef: String?)
        fun goToSelverelResultActivity(savedMyLook: SavedMyLook)
        fun showSnackBar(s: String?)
        /**
         * previousPage is the tab index to return to when the store locator shown in place of the
         * salon tab closes.
         */
        fun goToCustomStoreLocator(url: String?, previousPage: Int)
    }

    interface Presenter {
        fun requestLocationUpdate(locationManager: LocationManager)
        fun onClickPrivacyPolicy()
        fun sendRegisterEvent()
        fun sendIgnoreEvent()
        fun sendScreenNameTagForRegisterPopUp()
    }
}
