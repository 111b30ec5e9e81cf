/*
 * Gson model of one locale's settings, mapping snake_case JSON keys to Kotlin fields through
 * SerializedName. Every field has a default, so the class can be built with no arguments.
 * hasUrlWebedia is the only logic, and it checks urlWebedia.
 */
package com.teldatec.smh.network.model

import com.google.gson.annotations.SerializedName
import com.teldatec.smh.domain.SelverelEntry

data class LocaleInfo(var code: String? = null,
                      var id: Int = 0,
                      @SerializedName("left_to_right") var isLtr: Boolean = false,
                      @SerializedName("url_translation_file") var urlTranslationFile: String? = null,
                      @SerializedName("url_legal") var urlLegal: String? = null,
                      @SerializedName("url_privacy_policy") var urlPrivacyPolicy: String? = null,
                      @SerializedName("url_homepage") var urlHomePage: String? = null,
                      @SerializedName("id_ga") var gaUID: String? = null,
                      @SerializedName("id_olapic") var idOlapic: String? = null,
                      @SerializedName("url_webedia") var urlWebedia: String? = "",
                      @SerializedName("store_locator") var storeLocatorUrl: String? = null,
                      @SerializedName("selverel_entries") val selverelEntries: List<SelverelEntry> = emptyList()
) {

    /**
     * Returns true only when urlWebedia is non-null with length above zero.
     */
    fun hasUrlWebedia(): Boolean {
        return urlWebedia != null && urlWebedia!!.length > 0
    }
}
