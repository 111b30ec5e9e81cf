/*
 * Turns the settings screen's clicks into navigation and refreshes the country flag whenever
 * onResume runs, reading country and locale details from LanguageSetting.
 */
package com.teldatec.smh.ui.home.profile.settings.languageChoice

import com.teldatec.smh.base.BaseSMHPresenter
import com.teldatec.smh.language.LanguageSetting

class LanguageChoicePresenter(view: LanguageChoice.View): BaseSMHPresenter<LanguageChoice.View>(view), LanguageChoice.Presenter
{
    override fun onResume()
    {
        super.onResume()
        val currentCountryInfo = LanguageSetting.getCurrentCountryInfo(appContext)
        // Without country info the flag is left as it is.
        if (currentCountryInfo != null) {
            view.displayFlag(currentCountryInfo.flagUrl)
        }
    }

    override fun onClickLanguagesCountry()
    {
        view.goToCountryActivity()
    }

    override fun onClickLegalNotice()
    {
        val urlToLoad = LanguageSetting.getCurrentLocaleInfo(appContext)?.urlLegal ?: ""
        // The check matches .pdf anywhere in the URL, not only at the end. Such links are wrapped
        // in an embedded document-viewer address and opened outside the app, while all other links
        // open in the titled web view.
        if (urlToLoad.contains(".pdf"))
        {
            view.openPdf("http://docs.google.com/gview?embedded=true&url=$urlToLoad")
        }
        else
        {
            val pageTitle = LanguageSetting.getInstance().getStringForKey("myprofile.personalinfo.termsofuse").toString()
            view.goToLegalMentionActivity(urlToLoad, pageTitle)
        }
    }

    override fun onClickPrivacyPolicy()
    {
        val urlToLoad = LanguageSetting.getCurrentLocaleInfo(appContext)?.urlPrivacyPolicy ?: ""
        val pageTitle = LanguageSetting.getInstance().getStringForKey("myprofile.personalinfo.privacypolicy").toString()
        view.goToLegalMentionActivity(urlToLoad, pageTitle)
    }

}
