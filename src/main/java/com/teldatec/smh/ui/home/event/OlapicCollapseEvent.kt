package com.teldatec.smh.ui.home.event

/**
 * To collapse the Olapic panel.
 */
class OlapicCollapseEvent
