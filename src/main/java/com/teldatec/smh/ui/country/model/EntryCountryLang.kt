/*
 * Holds one country and locale choice as a mutable, serializable value. The no-argument
 * constructor gives a fixed default entry, and the full constructor sets every field.
 */
package com.teldatec.smh.ui.country.model

import java.io.Serializable

class EntryCountryLang : Serializable {
    var drawableFlagUrl: String = "https://fr.wikipedia.org/wiki/France#/media/File:Flag_of_France.svg"
    var countryName: String = "FRANCE"
    var localeName: String = "FR"
    /**
     * The JVM getter name is fixed to getCountryCode.
     */
    @get:JvmName("getCountryCode")var countryCode: String = "FR"
    /**
     * ChooseLangEvent copies this flag into its isDisplayed field.
     */
    var isCheck: Boolean = false
    var countryId: Int = 2
    var localeId: Int = 2
    var translationFileUrl: String? = null
    var urlLegal: String? = null

    constructor()

    /**
     * Parameter order differs from the field order: countryCode and countryId come before
     * localeName.
     */
    constructor(drawableFlagUrl: String, countryName: String, countryCode: String, countryId: Int, localeName: String, localeId: Int, translationFileUrl: String?, urlLegal: String?, check: Boolean) {
        this.drawableFlagUrl = drawableFlagUrl
        this.countryName = countryName
        this.countryCode = countryCode
        this.localeName = localeName
        this.isCheck = check
        this.countryId = countryId
        this.localeId = localeId
        this.translationFileUrl = translationFileUrl
        this.urlLegal = urlLegal
    }

    companion object {
        /**
         * Key name for storing the chosen entry.
         */
        const val SERIAL_KEY = "chosen_language"
    }
}
