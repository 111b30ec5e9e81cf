package com.teldatec.smh.ui.home.model

/**
 * A salon event: its name and when it takes place.
 */
class EntryEvent(var name: String?, var time: String?)
