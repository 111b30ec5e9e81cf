/*
 * Builds a domain CountryInfo from its network form, converting each nested locale and turning
 * null strings into empty ones.
 */
package com.teldatec.smh.network.converter

import com.teldatec.smh.domain.CountryInfo
import com.teldatec.smh.domain.LocaleInfo
import com.teldatec.smh.network.model.CountryInfo as NetworkCountryInfo

object NetworkCountryInfoConverter {

    fun convertToDomain(network: NetworkCountryInfo): CountryInfo {
        val locales = mutableListOf<LocaleInfo>()

        // A null locale list gives an empty list, and the order of locales is kept.
        network.locales?.forEach {
            locales.add(NetworkLocaleInfoConverer.convertToDomain(it))

        }

        return CountryInfo(
            network.code.orEmpty(),
            network.flagUrl.orEmpty(),
            network.id,
            network.isCrm,
            network.name.orEmpty(),
            locales
        )
    }

}
