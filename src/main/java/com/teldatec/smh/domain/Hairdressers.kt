package com.teldatec.smh.domain

import java.io.Serializable

/**
 * A hairdresser of a salon; textDescription is HTML.
 */
class Hairdressers(val displayUrl: String,
                   val eventCategoryId: String,
                   val id: Int,
                   val label: String,
                   val name: String,
                   val textDescription: String,
                   val url: String) : Serializable
