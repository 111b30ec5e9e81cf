package com.teldatec.smh.ui.home.event

/**
 * To open SettingsActivity
 */
class GoToSettingsActivityEvent
