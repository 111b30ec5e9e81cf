package com.teldatec.smh.ui.country.event

/**
 * Carries only whether a search returned nothing; an empty result list sets isNothingFound true.
 */
class NoCountryFoundEvent
/**
 * @param isNothingFound Set true if no results for search
 */(val isNothingFound: Boolean)
