package com.teldatec.smh.ui.home.event

/**
 * To expand the hairdressers panel.
 */
class PanelHairdressersExpandEvent internal constructor(private val hairdressersExpanded: Boolean) {

    /**
     * Returns the constructor flag unchanged for whichever subscriber reads it.
     */
    fun areHairdressersExpanded(): Boolean {
        return hairdressersExpanded
    }

}
