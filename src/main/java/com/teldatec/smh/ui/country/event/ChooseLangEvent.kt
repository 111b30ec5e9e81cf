/*
 * Carries a chosen language entry and a displayed flag derived from that entry.
 */
package com.teldatec.smh.ui.country.event

import com.teldatec.smh.ui.country.model.EntryCountryLang

class ChooseLangEvent(language: EntryCountryLang?) {
    var countryLang: EntryCountryLang? = null
    var isDisplayed = false

    init {
        if (language == null) {
            countryLang = null
            isDisplayed = false
        } else {
            countryLang = language
            // Copied once here, so later isCheck changes are not reflected.
            isDisplayed = language.isCheck
        }
    }
}
