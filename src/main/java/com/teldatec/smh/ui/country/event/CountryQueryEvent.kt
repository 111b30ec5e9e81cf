package com.teldatec.smh.ui.country.event

/**
 * Carries the text typed in the country search field; an empty query shows every row.
 */
class CountryQueryEvent(val query: String)
