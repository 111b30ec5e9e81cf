package com.teldatec.smh.ui.home.event

/**
 * To expand the Olapic panel.
 */
class OlapicExpandEvent internal constructor(private val detailsExpanded: Boolean) {

    /**
     * Returns the flag given at construction; the event itself never changes it.
     */
    fun areDetailsExpanded(): Boolean {
        return detailsExpanded
    }

}
