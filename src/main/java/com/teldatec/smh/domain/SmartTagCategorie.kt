package com.teldatec.smh.domain

/**
 * A group of salon filters: id 1 colour, 2 care, 3 styling.
 */
class SmartTagCategorie(val id: Int, val keyName: String, val details: List<SmartTagDetails>?)
