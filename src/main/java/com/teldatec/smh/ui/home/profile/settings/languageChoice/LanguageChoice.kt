/*
 * Declares the contract for the language and legal settings screen: the presenter receives the
 * three click events and answers by calling the view's navigation, flag and PDF methods.
 */
package com.teldatec.smh.ui.home.profile.settings.languageChoice

import com.teldatec.smh.base.BaseSMH

interface LanguageChoice
{
    interface View: BaseSMH.View
    {
        fun goToCountryActivity()
        fun displayFlag(url: String)
        fun goToLegalMentionActivity(urlToLoad: String, pageTitle: String)
        fun openPdf(urlLegal: String)
    }

    interface Presenter: BaseSMH.Presenter
    {
        fun onClickLanguagesCountry()
        fun onClickPrivacyPolicy()
        fun onClickLegalNotice()
    }
}
