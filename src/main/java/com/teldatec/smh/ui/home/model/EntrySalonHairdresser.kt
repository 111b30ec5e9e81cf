/*
 * Plain holder for three read-only strings, all set at construction.
 */
package com.teldatec.smh.ui.home.model

class EntrySalonHairdresser(val title: String, val address: String, val postalCodeAndCity: String)
