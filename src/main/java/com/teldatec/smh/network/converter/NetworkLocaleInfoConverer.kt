package com.teldatec.smh.network.converter

import com.teldatec.smh.domain.LocaleInfo
import com.teldatec.smh.network.model.LocaleInfo as NetworkLocaleInfo

object NetworkLocaleInfoConverer {

    /**
     * Null strings become empty; id, isLtr and selverelEntries pass through as they are, and
     * hasUrlWebedia is derived on the network model.
     */
    fun convertToDomain(network: NetworkLocaleInfo): LocaleInfo {
        return LocaleInfo(
            network.code.orEmpty(),
            network.id,
            network.isLtr,
            network.urlTranslationFile.orEmpty(),
            network.urlLegal.orEmpty(),
            network.urlPrivacyPolicy.orEmpty(),
            network.urlHomePage.orEmpty(),
            network.gaUID.orEmpty(),
            network.idOlapic.orEmpty(),
            network.hasUrlWebedia(),
            network.storeLocatorUrl.orEmpty(),
            network.selverelEntries
        )
    }

}
