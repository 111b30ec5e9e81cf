/*
 * Declares the contract between the salon map screen and its presenter. The view owns three bottom
 * sheets (filters, hairdressers list and store details) plus search views, and exposes commands to
 * open, collapse, hide and fill them. SalonBottomSheetBehavior drives several of these commands
 * when a sheet changes state. The presenter receives map, search, filter, booking and favourite
 * actions and supplies store details for calling, sharing and directions.
 */
package com.teldatec.smh.ui.home.salon

import android.content.Intent
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.LatLng
import com.teldatec.smh.base.BaseSMH
import com.teldatec.smh.domain.Hairdressers
import com.teldatec.smh.domain.LatestOffers
import com.teldatec.smh.domain.LeadformanceStore
import com.teldatec.smh.domain.OpeningHours
import com.teldatec.smh.domain.SmartTagDetails

interface Salon
{
    // Extends the map variant of the base view, so implementers also carry its map methods.
    interface View: BaseSMH.View.MapView
    {
        /**
         * Initialization
         **/
        fun initBottomSheetFilters()
        fun initBottomSheetDetails()
        fun initSearchViews()

        /**
         * Hairdressers
         **/
        fun displayHairdressers(hairdressersList: List<Hairdressers?>?)
        fun fillHairdresserList(hairdressers: List<LeadformanceStore>)
        // Called by SalonBottomSheetBehavior: the list scroll runs when the hairdressers sheet
        // collapses, and the details scroll runs after every state change of any sheet.
        fun scrollStoreListToTop()
        fun scrollStoreDetailsToTop()
        // SalonBottomSheetBehavior uses these to keep only one sheet open, collapsing the others
        // when one expands.
        fun collapseBottomSheetHairdressers()
        fun expandBottomSheetHairdressers()
        fun showBottomSheetHairdressers()
        fun hideBottomSheetHairdressers()
        fun showLoader()
        fun hideLoader()

        /**
         * Store details
         **/
        fun collapseBottomSheetFilters()
        fun expandBottomSheetFilters()
        fun displayOpeningHours(openingHoursList: List<OpeningHours>?)
        fun setTvSalonDetailsDistance(text: String?)
        fun setTvSalonDetailsName(text: String?)
        fun setTvSalonDetailsAddress(text: String?)
        fun setTvSalonDetailsZipCode(text: String?)
        fun setBookButtonVisible(visible: Boolean)
        fun addToFav(leadformanceStore: LeadformanceStore)
        fun removeFromFav(leadformanceStore: LeadformanceStore)
        fun setIvSalonDetailsStar(@DrawableRes resId: Int)
        fun setIvSalonDetailsImage(url: String?)
        fun startActivityFromIntent(intent: Intent?)
        fun displayProductsAndServices(currentStoreProductsAndServices: ArrayList<SmartTagDetails>?)
        fun displayLatestOffers(latestOfferseList: List<LatestOffers?>?)
        fun showProductsAndServicesBloc()
        fun hideProductsAndServicesBloc()
        fun showImageDetailsSalon()
        fun hideImageDetailsSalon()
        fun hideBottomSheetDetails()
        fun hideBottomSheetDetailsWithContentPeakHeight()
        // Receives the details sheet's slide offset from SalonBottomSheetBehavior.onSlide. For a
        // Material bottom sheet this runs from -1 when hidden, through 0 when collapsed, to 1 when
        // expanded.
        fun resolveAlphaOnImageSalon(slideOffset: Float)

        /**
         * Filters
         **/
        fun fillFiltersGridCare(filters: List<SmartTagDetails>?)
        fun fillFiltersGridStyling(filters: List<SmartTagDetails>?)
        fun fillFiltersGridColor(filters: List<SmartTagDetails>?)

        /**
         * SearchView methods
         */
        fun showSearchView()
        fun setSearchText(text: String?)
        fun showKeyboardOnView(v: android.view.View?)
        fun onSearchByKeywordsReached(query: String)
        fun hideSearchView()
        fun resolveAlphaOnSearchView(slideOffset: Float)
        fun clearFocusOnSearchViewMap()
        fun clearFocusOnSearchViewFilters()
        // SalonBottomSheetBehavior shows this when the filters sheet expands and hides it when
        // that sheet collapses.
        fun showSearchViewOnFilters()
        fun hideSearchViewOnFilters()
        fun setFocusOnSearchViewFilters()

        /**
         * Callbacks
         **/
        fun onSalonDetailExpanded()

    }

    interface Presenter: BaseSMH.Presenter.MapPresenter
    {
        // Two overloads: one takes the store to book, possibly null, and the other takes none.
        fun onBookSalonClicked(store: LeadformanceStore?)
        fun onBookSalonClicked()
        fun findFilters()
        fun findHairdressers(latLng: LatLng, smartTagDetailsList: List<SmartTagDetails>?)
        fun onSearchByKeywords(smartTagDetailsList: List<SmartTagDetails>, query: String)
        fun onClickSalonInList(current: LeadformanceStore?)
        fun updateSelectedFilters(selectedFilters: List<SmartTagDetails>)
        fun onSalonDetailExpanded()
        fun onBtnApply()
        // The name and phone may be null, while the navigation URI and share text are always
        // returned as strings.
        fun getLeadformanceStoreName() : String?
        fun getLeadformanceStorePhone() : String?
        fun getLeadformanceStoreNavigationUri() : String
        fun getLeadformanceShareString() : String
        fun manageFavorite()
        fun trackBatchShareSalonEvent()
        fun trackBatchAskDirectionEvent()
        fun trackBatchAskCallEvent()
    }
}
