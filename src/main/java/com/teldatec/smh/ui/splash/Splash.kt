package com.teldatec.smh.ui.splash

import com.teldatec.smh.base.BaseSMH

/**
 * Contract of the launch screen: it shows the logo, then opens the first screen of the app.
 */
interface Splash {
    interface View : BaseSMH.View {
        /**
         * Opened while the country and language choice is not yet confirmed.
         */
        fun openCountryActivity()
        fun openHome()
    }

    /**
     * No calls: the presenter works from its lifecycle and the interactor callbacks.
     */
    interface Presenter
}
