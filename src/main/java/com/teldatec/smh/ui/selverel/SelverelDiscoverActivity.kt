/*
 * A screen with no layout. It finds the home page URL for the current locale and country, opens it
 * in the web view screen under a translated title, and closes itself. It closes at once when no
 * locale matches.
 */
package com.teldatec.smh.ui.selverel

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.ui.mention.WebViewWithTitleActivity

class SelverelDiscoverActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val redirectUrl = getRedirectUrl()
        if (redirectUrl.isNotEmpty()) {
            startActivity(WebViewWithTitleActivity.newIntent(this, redirectUrl, LanguageSetting.Companion.getInstance().getStringForKey("mylook.homepage.title.webview").toString()))
            finish()
        } else finish()
    }

    private fun getRedirectUrl(): String {
        // The current country info must be non-null here.
        val currentCountryInfo = LanguageSetting.getCurrentCountryInfo(this) !!
        val locales = currentCountryInfo.locales
        val currentLocale = LanguageSetting.getCurrentLocale(this).toString()
        var redirectUrl = ""
        for (i in locales.indices) {
            // For example, locale "fr_FR" is lowercased to "fr_fr" and matches a locale entry with
            // code "fr" when the country code "FR" is lowercased. If several entries match, the
            // last one wins.
            if (currentLocale.lowercase() == locales[i].code + "_" + currentCountryInfo.code.lowercase()) redirectUrl = locales[i].urlHomePage
        }
        return redirectUrl
    }
}
