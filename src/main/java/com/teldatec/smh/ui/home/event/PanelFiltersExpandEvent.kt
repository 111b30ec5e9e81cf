package com.teldatec.smh.ui.home.event

/**
 * To expand the filters panel.
 */
class PanelFiltersExpandEvent internal constructor(private val filtersExpanded: Boolean) {


    /**
     * Boolean to know if event is coming from collapse action if false else expand action
     */
    fun areFiltersExpanded(): Boolean {
        // The value is fixed at construction, so each event carries one snapshot of the filter
        // state.
        return filtersExpanded
    }

}
