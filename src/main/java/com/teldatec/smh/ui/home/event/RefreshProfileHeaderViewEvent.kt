package com.teldatec.smh.ui.home.event

/***
 * Refresh header of hair profile view
 */
class RefreshProfileHeaderViewEvent
