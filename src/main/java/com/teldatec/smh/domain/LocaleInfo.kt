package com.teldatec.smh.domain

/**
 * One language of a country, with the URLs and ids that depend on it.
 */
data class LocaleInfo(val code: String,
                      val id: Int,
                      val isLtr: Boolean,
                      val urlTranslationFile: String,
                      val urlLegal: String,
                      val urlPrivacyPolicy: String,
                      val urlHomePage: String,
                      val gaUID: String,
                      val idOlapic: String,
                      val hasUrlWebedia: Boolean,
                      val storeLocatorUrl: String,
                      val selverelEntries: List<SelverelEntry>)
