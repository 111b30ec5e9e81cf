package com.teldatec.smh.ui.home.event

/**
 * To go to the next page of the view pager
 */
class GoToNextViewPagerPageEvent
