/*
 * Listens to the three salon bottom sheets, tells which one moved by its view id, and keeps them
 * coordinated. When a sheet expands, it collapses or hides the others through Salon.View and posts
 * a panel-expand event on the default EventBus. Collapsing or hiding a sheet posts the matching
 * event with a flag. Sliding the details sheet fades its image and the search view.
 */
package com.teldatec.smh.ui.home.salon

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.teldatec.smh.R
import com.teldatec.smh.ui.home.event.PanelDetailsExpandEvent
import com.teldatec.smh.ui.home.event.PanelFiltersExpandEvent
import com.teldatec.smh.ui.home.event.PanelHairdressersExpandEvent
import org.greenrobot.eventbus.EventBus

class SalonBottomSheetBehavior(private val view: Salon.View):
    BottomSheetBehavior.BottomSheetCallback()
{

    /**
     * Each field stores the last state reported for its sheet.
     */
    private var hairdressersState = BottomSheetBehavior.STATE_COLLAPSED
    private var filtersState = BottomSheetBehavior.STATE_COLLAPSED
    private var detailsState = BottomSheetBehavior.STATE_COLLAPSED

    override fun onStateChanged(bottomSheet: View, newState: Int)
    {
        // A sheet with any other id matches no branch, and states other than those listed only
        // update the stored state.
        when (bottomSheet.id)
        {
            R.id.salon_bottom_sheet_filters ->
            {
                filtersState = newState
                when(newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        EventBus.getDefault().post(PanelFiltersExpandEvent(true))
                        view.showSearchViewOnFilters()
                        view.hideBottomSheetDetails()
                        view.collapseBottomSheetHairdressers()
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        EventBus.getDefault().post(PanelFiltersExpandEvent(false))
                        view.hideSearchViewOnFilters()
                    }
                }
            }

            R.id.salon_bottom_sheet_hairdressers ->
            {
                hairdressersState = newState
                when(newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        EventBus.getDefault().post(PanelHairdressersExpandEvent(true))
                        view.collapseBottomSheetFilters()
                        view.hideBottomSheetDetails()
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        EventBus.getDefault().post(PanelHairdressersExpandEvent(false))
                        // Resets the list so it starts at the top when the sheet is opened again.
                        view.scrollStoreListToTop()
                    }
                }
            }

            R.id.salon_bottom_sheet_details -> {
                detailsState = newState
                when(newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // The view is told first, before the event is posted and the other two
                        // sheets are collapsed.
                        view.onSalonDetailExpanded()
                        EventBus.getDefault().post(PanelDetailsExpandEvent(true))
                        view.collapseBottomSheetHairdressers()
                        view.collapseBottomSheetFilters()
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        // Collapsed still posts true, like expanded; only the hidden state posts
                        // false.
                        EventBus.getDefault().post(PanelDetailsExpandEvent(true))
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        EventBus.getDefault().post(PanelDetailsExpandEvent(false))
                    }
                }
            }
        }
        // Runs after every state change of every sheet, including dragging and settling.
        view.scrollStoreDetailsToTop()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float)
    {
        // Only the details sheet's slide affects the image and search view alpha; slides of the
        // other sheets are ignored.
        if (bottomSheet.id == R.id.salon_bottom_sheet_details)
        {
            view.resolveAlphaOnImageSalon(slideOffset)
            view.resolveAlphaOnSearchView(slideOffset)
        }
    }
}
