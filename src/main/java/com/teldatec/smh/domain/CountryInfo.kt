package com.teldatec.smh.domain

/**
 * A country and its locales, as saved in countryList.json and shipped in assets/default_country_list.json.
 */
data class CountryInfo(val code: String,
                       val flagUrl: String,
                       val id: Int,
                       val isCrm: Boolean,
                       val name: String,
                       val locales: List<LocaleInfo>)
