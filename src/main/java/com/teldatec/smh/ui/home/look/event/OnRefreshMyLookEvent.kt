package com.teldatec.smh.ui.home.look.event

/**
 * Event required to refresh the "Look" tab
 */
class OnRefreshMyLookEvent
