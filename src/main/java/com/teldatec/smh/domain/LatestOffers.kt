package com.teldatec.smh.domain

/**
 * A current offer of a salon; label and textDescription are HTML.
 */
class LatestOffers(val name: String,
                   val textDescription: String,
                   val displayUrl: String,
                   val eventCategoryId: Int,
                   val id: Int,
                   val label: String,
                   val url: String)
