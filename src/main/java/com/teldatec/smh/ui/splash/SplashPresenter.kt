package com.teldatec.smh.ui.splash

import android.os.Bundle
import com.teldatec.smh.base.BaseSMHPresenter
import com.teldatec.smh.domain.CountryInfo
import com.teldatec.smh.interactor.GetCountryInfoInteractor
import com.teldatec.smh.interactor.callback.GetLocaleInfoListener
import com.teldatec.smh.language.LanguageSetting

/**
 * Chooses the first screen once the country list request has finished.
 */
class SplashPresenter(view: Splash.View) : BaseSMHPresenter<Splash.View>(view), Splash.Presenter, GetLocaleInfoListener {

    /**
     * Refreshes the saved country list first; the next screen opens once the server has answered,
     * whatever the answer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        GetCountryInfoInteractor(appContext, this).execute()
    }

    override fun onGetLocaleInfoSuccess(result: ArrayList<CountryInfo>) {
        // The list is not used here. Success and error lead on alike, so a server failure never
        // holds the user on the splash.
        openNextScreen()
    }

    override fun onGetLocaleInfoError() {
        openNextScreen()
    }

    /**
     * The country and language must be chosen and confirmed before anything else.
     */
    private fun openNextScreen() {
        // Read only after the reply, when the decision is made.
        if (LanguageSetting.isConfirmed(appContext)) {
            view.openHome()
        } else {
            view.openCountryActivity()
        }
    }
}
