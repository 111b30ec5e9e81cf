package com.teldatec.smh.ui.home.event

/**
 * To collapse the hairdressers panel.
 */
class PanelHairdressersCollapseEvent
