package com.teldatec.smh.network.model

/**
 * A salon as the server sends it; every field has a default, so Gson can build it when keys are missing.
 */
class LeadformanceStore(var id: Int = 0,
                        var address: String? = null,
                        var name: String? = null,
                        var latitude: Double? = null,
                        var longitude: Double? = null,
                        var postalCode: String? = null,
                        var city: String? = null,
                        var phone: String? = null,
                        var openingHours: List<OpeningHours>? = null,
                        var customId: String? = null,
                        var firstThumbnails: List<String>? = null,
                        var latestOffers: List<LatestOffers>? = null,
                        var hairdressers: List<Hairdressers>? = null,
                        var tags: List<String>? = null,
                        var isBookable: Boolean = false,
                        var slickId: String? = null,
                        var bookingUrl: String? = null)
