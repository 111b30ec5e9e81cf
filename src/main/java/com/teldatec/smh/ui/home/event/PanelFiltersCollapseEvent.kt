package com.teldatec.smh.ui.home.event

/**
 * To collapse the filters panel.
 */
class PanelFiltersCollapseEvent
