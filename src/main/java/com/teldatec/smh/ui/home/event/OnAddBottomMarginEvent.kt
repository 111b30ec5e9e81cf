package com.teldatec.smh.ui.home.event

/**
 * The home app bar's vertical offset (0 or less), so the tabs can move their floating buttons.
 */
class OnAddBottomMarginEvent(val offset: Int)
