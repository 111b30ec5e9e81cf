/*
 * Holds an offer's fields. id is a nullable Long, so an unset id stays null rather than zero.
 */
package com.teldatec.smh.network.model

class LatestOffers(var name: String? = null,
                   var textDescription: String? = null,
                   var displayUrl: String? = null,
                   var id: Long? = null,
                   var label: String? = null,
                   var url: String? = null)
