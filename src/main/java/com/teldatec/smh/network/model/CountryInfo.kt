package com.teldatec.smh.network.model

/**
 * A country as the server sends it; every field has a default, so Gson can build it when keys are missing.
 */
data class CountryInfo(var code: String? = null,
                       var flagUrl: String? = null,
                       var id: Int = 0,
                       var isCrm: Boolean = false,
                       var name: String? = null,
                       var locales: List<LocaleInfo>? = null) : java.io.Serializable
