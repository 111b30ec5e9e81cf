package com.teldatec.smh.ui.home.event

/**
 * To collapse the chroma card panel.
 */
class PanelDetailsCollapseEvent
