package com.teldatec.smh.ui.home.event

/**
 * To collapse all the panel.
 */
class OnCollapseHomeFeedEvent
