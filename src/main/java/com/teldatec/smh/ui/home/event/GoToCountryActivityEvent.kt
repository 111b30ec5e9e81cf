package com.teldatec.smh.ui.home.event

/**
 * To open CountryActivity
 */
class GoToCountryActivityEvent
