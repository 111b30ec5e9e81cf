package com.teldatec.smh.ui.home.event

/***
 * Save current set of hair profile responses
 */
class SaveHairProfileItemEvent
