/*
 * Converts a network store into the domain LeadformanceStore. Its hairdresser, latest-offer and
 * opening-hour lists are each mapped item by item through the matching convertToDomain overload.
 * Scalar store fields pass through as they are, including any nulls, while the nested converters
 * turn null strings into empty ones. Overloads are chosen by parameter type.
 */
package com.teldatec.smh.network.converter

import com.teldatec.smh.domain.Hairdressers
import com.teldatec.smh.domain.LatestOffers
import com.teldatec.smh.domain.LeadformanceStore
import com.teldatec.smh.domain.OpeningHours
import com.teldatec.smh.network.model.Hairdressers as NetworkHairdressers
import com.teldatec.smh.network.model.LatestOffers as NetworkLatestOffers
import com.teldatec.smh.network.model.LeadformanceStore as NetworkLeadformanceStore
import com.teldatec.smh.network.model.OpeningHours as NetworkOpeningHours

object NetworkStoreConverter {

    fun convertToDomain(network: NetworkLeadformanceStore): LeadformanceStore {
        val hairdressers = mutableListOf<Hairdressers>()
        // A null list from the network gives an empty domain list, so the store never carries null
        // for these three lists. Items keep their network order.
        network.hairdressers?.let {
            for (items in it) {
                hairdressers.add(convertToDomain(items))
            }
        }

        val latestOffers = mutableListOf<LatestOffers>()
        network.latestOffers?.let {
            for (items in it) {
                latestOffers.add(convertToDomain(items))
            }
        }

        val openingHours = mutableListOf<OpeningHours>()
        network.openingHours?.let {
            for (items in it) {
                openingHours.add(convertToDomain(items))
            }
        }

        return LeadformanceStore(
            network.id,
            network.address,
            network.name,
            network.latitude,
            network.longitude,
            network.postalCode,
            network.city,
            network.phone,
            openingHours,
            network.customId,
            network.firstThumbnails,
            latestOffers,
            hairdressers,
            false,
            network.tags,
            network.isBookable,
            network.slickId,
            network.bookingUrl
        )
    }

    fun convertToDomain(network: NetworkHairdressers): Hairdressers {
        return Hairdressers(
            network.displayUrl.orEmpty(),
            network.eventCategoryId.orEmpty(),
            network.id,
            network.label.orEmpty(),
            network.name.orEmpty(),
            network.textDescription.orEmpty(),
            network.url.orEmpty()
        )
    }

    fun convertToDomain(network: NetworkLatestOffers): LatestOffers {
        return LatestOffers(
            network.name.orEmpty(),
            network.textDescription.orEmpty(),
            network.displayUrl.orEmpty(),
            0,
            network.id?.toInt() ?: 0,
            network.label.orEmpty(),
            network.url.orEmpty()
        )
    }

    fun convertToDomain(network: NetworkOpeningHours): OpeningHours {
        return OpeningHours(
            network.dayOfWeek,
            network.start.orEmpty(),
            network.end.orEmpty()
        )
    }

}
