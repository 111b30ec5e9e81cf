package com.teldatec.smh.ui.home.event

/**
 * To expand the chroma card panel.
 */
class PanelDetailsExpandEvent internal constructor(private val detailsExpanded: Boolean) {

    /**
     * Returns the constructor flag unchanged; posting the event does not read panel state.
     */
    fun areDetailsExpanded(): Boolean {
        return detailsExpanded
    }

}
