/*
 * Runs a map-based salon finder screen made of a map, three bottom sheets (the result list, the
 * filters with favourites, and the salon details) and two search views, all reached through a view
 * binding inflated in onCreateView. The fragment is the passive view of a SalonPresenter. The
 * presenter calls the Salon.View methods here to fill lists, show or hide sheets and set detail
 * text. Click listeners set in onViewCreated send user actions back to the presenter or out to
 * platform intents. Each sheet's BottomSheetBehavior is created only in its init or show method,
 * so the helpers that dereference those fields with !! depend on the presenter calling those
 * methods first. Chips chosen in the filter grids are collected in selectedFilters and passed to
 * the presenter on each change and on each keyword search.
 */
package com.teldatec.smh.ui.home.salon

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.Glide
import com.google.android.gms.analytics.HitBuilders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldatec.basemvparchitecture.utils.PermissionsUtils
import com.teldatec.smh.R
import com.teldatec.smh.application.SmhSharedPreferences
import com.teldatec.smh.base.BaseSMHMapFragment
import com.teldatec.smh.databinding.FragmentSalonBinding
import com.teldatec.smh.databinding.ItemOpenTimeSalonBinding
import com.teldatec.smh.domain.Hairdressers
import com.teldatec.smh.domain.LatestOffers
import com.teldatec.smh.domain.LeadformanceStore
import com.teldatec.smh.domain.OpeningHours
import com.teldatec.smh.domain.SmartTagDetails
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.storage.ProfileRepositoryImpl
import com.teldatec.smh.storage.model.FavorisStore
import com.teldatec.smh.ui.home.salon.adapter.SalonFavorisAdapter
import com.teldatec.smh.ui.home.salon.adapter.SalonFiltersAdapter
import com.teldatec.smh.ui.home.salon.adapter.SalonHairdressersAdapter
import com.teldatec.smh.ui.home.salon.detailsadapter.HairdressersSlidePagerAdapter
import com.teldatec.smh.ui.home.salon.detailsadapter.LatestOffersAdapter
import com.teldatec.smh.ui.home.salon.detailsadapter.ProductsAndServicesAdapter

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements Salon.View for the presenter, and SalonFiltersAdapter.FilterSelection so that the
 * three filter grids report chip changes back here through onFilterSelected.
 */
class SalonFragment : BaseSMHMapFragment<SalonPresenter>(), Salon.View, SalonFiltersAdapter.FilterSelection {

    /**
     * Assigned in onCreateView. Every view getter below reads through it, so none of them may be
     * used before that call.
     */
    private lateinit var binding: FragmentSalonBinding
    /**
     * Holds the chips selected across all three filter grids. onFilterSelected removes and then
     * re-adds each reported chip, so the list keeps one entry per selected chip.
     */
    private val selectedFilters = mutableListOf<SmartTagDetails>()
    /**
     * There is one adapter per filter category. Each stays null until the presenter calls the
     * matching fillFiltersGrid method, which is why the clear handler checks each one.
     */
    private var filterAdapterColor: SalonFiltersAdapter? = null
    private var filterAdapterCare: SalonFiltersAdapter? = null
    private var filterAdapterStyling: SalonFiltersAdapter? = null
    private var adapterStoreFav: SalonFavorisAdapter? = null
    /**
     * Created in showBottomSheetHairdressers, initBottomSheetFilters and initBottomSheetDetails.
     * The expand, collapse and peek helpers that use !! need the matching one to have run.
     */
    private var bottomSheetFiltersBehavior: BottomSheetBehavior<*>? = null
    private var bottomSheetDetailsBehavior: BottomSheetBehavior<*>? = null
    private var bottomSheetHairdressersBehavior: BottomSheetBehavior<*>? = null
    private var mPagerAdapter: PagerAdapter? = null
    private var latestOffersAdapter: LatestOffersAdapter? = null
    private var productsAndServicesAdapter: ProductsAndServicesAdapter? = null
    /**
     * Flipped on each down-arrow tap. True means the weekly opening hours are shown.
     */
    private var salonDetailsArrowIsClicked = false
    private var salonDetailsStarIsClicked = false

    /**
     * These getters re-read the binding on every access, so they always return views from the
     * current inflation and fail if called before onCreateView.
     */
    private val bottomSheetFilters: NestedScrollView
        private get() = binding.salonBottomSheetFilters
    private val bottomSheetDetails: NestedScrollView
        private get() = binding.salonBottomSheetDetails
    private val bottomSheetHairdressers: NestedScrollView
        private get() = binding.salonBottomSheetHairdressers
    private val rvFiltersColor: RecyclerView
        private get() = binding.salonFilter.salonBottomRvFiltersColor
    private val rvFiltersCare: RecyclerView
        private get() = binding.salonFilter.salonBottomRvFiltersCare
    private val rvFiltersStyling: RecyclerView
        private get() = binding.salonFilter.salonBottomRvFiltersStyling
    private val rvHairdressers: RecyclerView
        private get() = binding.salonBottomRvHairdressers
    private val searchViewContainer: CardView
        private get() = binding.salonCardView
    private val searchView: SearchView
        private get() = binding.salonSearchView
    private val coordinatorLayoutHairdressers: CoordinatorLayout
        private get() = binding.salonCoordinatorLayoutHairdressers
    private val coordinatorLayoutFilters: CoordinatorLayout
        private get() = binding.salonCoordinatorLayoutFilters
    private val coordinatorLayoutDetails: CoordinatorLayout
        private get() = binding.salonCoordinatorLayoutDetails
    /**
     * Overrides the base fragment's property so that it points at this screen's map layout.
     */
    override val mapLayout: RelativeLayout
        get() = binding.salonMapLayout
    /**
     * Gives the base fragment this screen's no-network layout. Its retry button is wired in
     * bindActions.
     */
    override val noNetworkLayout: LinearLayout
        get() = binding.salonNoNetworkLayout
    private val loader: ProgressBar
        private get() = binding.salonMapLoader
    private val ivSalonDetailsImage: ImageView
        private get() = binding.detailsSalon.salonDetailsImage
    private val rlSalonDetailsContentPeak: RelativeLayout
        private get() = binding.detailsSalon.salonDetailsContentPeak
    private val tvSalonDetailsDistance: TextView
        private get() = binding.detailsSalon.salonDetailsDistance
    private val tvSalonDetailsName: TextView
        private get() = binding.detailsSalon.salonDetailsName
    private val tvSalonDetailsAddress: TextView
        private get() = binding.detailsSalon.salonDetailsAddress
    private val tvSalonDetailsZipCode: TextView
        private get() = binding.detailsSalon.salonDetailsZipCode
    private val tvSalonDetailsTimes: TextView
        private get() = binding.detailsSalon.salonDetailsTimes
    private val ivSalonDetailsStar: ImageView
        private get() = binding.detailsSalon.salonDetailsStar
    private val salonDetailsWeek: LinearLayout
        private get() = binding.detailsSalon.salonDetailsWeek
    private val rlSalonDetailsContentWithImage: RelativeLayout
        private get() = binding.detailsSalon.contentSalonDetails
    private val searchViewOnFilterReplacement: FrameLayout
        private get() = binding.salonFilter.salonSearchViewReplacement
    private val searchViewOnFilterContainer: CardView
        private get() = binding.salonFilter.salonCardViewOnFilters
    private val searchViewOnFilters: SearchView
        private get() = binding.salonFilter.salonSearchViewOnFilters
    private val layoutHairDressers: LinearLayout
        private get() = binding.detailsSalon.layoutHairDressers
    private val hairdressersPager: ViewPager
        private get() = binding.detailsSalon.hairdressersPager
    private val rvLatestOffers: RecyclerView
        private get() = binding.detailsSalon.rvLatestOffers
    private val latestOffersLayout: LinearLayout
        private get() = binding.detailsSalon.latestOffersLayout
    private val rlSalonDetails: RelativeLayout
        private get() = binding.detailsSalon.rlSalonDetails
    private val layoutHoraires: RelativeLayout
        private get() = binding.detailsSalon.layoutHoraires
    private val layoutBook: LinearLayout
        private get() = binding.detailsSalon.llBook
    private val filterSalonFavouriteList: RecyclerView
        private get() = binding.salonFavorites.filterSalonFavouriteList
    private val rvProductsAndServices: RecyclerView
        private get() = binding.detailsSalon.rvProductsAndServices
    private val expandColor: ImageView
        private get() = binding.salonFilter.expandColor
    private val expandCare: ImageView
        private get() = binding.salonFilter.expandCare
    private val expandStyling: ImageView
        private get() = binding.salonFilter.expandStyling
    private val llProductsAndServices: LinearLayout
        private get() = binding.detailsSalon.llProductsAndServices
    private val bookSalon: LinearLayout
        private get() = binding.detailsSalon.bookSalon

    /**
     * The base implementation is called, but the view it returns is ignored. This fragment returns
     * the root of its own inflated binding instead.
     */
    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentSalonBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    /**
     * Listeners are wired only once the view exists, because bindActions reaches every view
     * through the binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        bindActions()
    }

    /**
     * Maps each clickable view to its handler. The two booking views share one presenter call, so
     * both entry points behave the same.
     */
    private fun bindActions() {
        binding.salonFilter.categoryColor.setOnClickListener{ v -> onClickCategoryColorHeader()}
        binding.salonFilter.categoryCare.setOnClickListener(View.OnClickListener { v: View? -> onClickCategoryCareHeader() })
        binding.salonFilter.categoryStyle.setOnClickListener(View.OnClickListener { v: View? -> onClickCategoryStyleHeader()})
        binding.salonNoNetworkRetry.setOnClickListener(View.OnClickListener { v: View? -> onClickNoNetworkRetry()})
        ivSalonDetailsStar.setOnClickListener(View.OnClickListener { v: View? -> presenterInstance.manageFavorite() })
        binding.detailsSalon.salonDetailsDownArrow.setOnClickListener(View.OnClickListener { v: View? -> onClickDownArrow()})
        binding.detailsSalon.llCall.setOnClickListener(View.OnClickListener { v: View? -> onClickDetailsCall()})
        binding.detailsSalon.llGetDirection.setOnClickListener(View.OnClickListener { v: View? -> onClickDetailsGetDirection()})
        binding.detailsSalon.salonDetailsShare.setOnClickListener(View.OnClickListener { v: View? -> onClickDetailsShare() })
        binding.salonFilter.btClear.setOnClickListener(View.OnClickListener { v: View? -> onClickClearFilters() })
        binding.salonFilter.btApply.setOnClickListener(View.OnClickListener { v: View? -> onClickApplyFilters()})
        bookSalon.setOnClickListener(View.OnClickListener { v: View? -> presenterInstance.onBookSalonClicked() })
        layoutBook.setOnClickListener(View.OnClickListener{ v: View? -> presenterInstance.onBookSalonClicked() })
    }

    /**
     * Resets the three grids, clears each filter's stored selected flag in SmhSharedPreferences so
     * the reset persists, then collapses the sheet. Unlike apply, it does not call the presenter.
     * Every filter the presenter holds must have a non-null name, or the loop throws.
     */
    private fun onClickClearFilters() {
        if (filterAdapterColor != null) filterAdapterColor!!.clearAllFilters()
        if (filterAdapterCare != null) filterAdapterCare!!.clearAllFilters()
        if (filterAdapterStyling != null) filterAdapterStyling!!.clearAllFilters()
        val preferences = SmhSharedPreferences(requireContext())
        for (filter in presenterInstance.allFilters) preferences.setFilterSelected(filter.name!!, false)
        collapseBottomSheetFilters()
    }

    /**
     * The collapse is posted to the sheet's message queue, so onBtnApply runs synchronously before
     * the sheet actually moves.
     */
    private fun onClickApplyFilters() {
        collapseBottomSheetFilters()
        presenterInstance.onBtnApply()
    }

    private fun onClickDetailsShare() {
        // The analytics category depends on the sheet state: "salon page" when the details sheet
        // is fully expanded, otherwise "salon locator". The label is the store name lowercased
        // with Locale.ROOT, or an empty string when there is no name.
        if (gaTracker != null) {
            var category: String? = "salon locator"
            // Requires initBottomSheetDetails to have created the behavior. A null here throws,
            // whereas the call and directions handlers fall back to "salon locator".
            if (bottomSheetDetailsBehavior!!.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                category = "salon page"
            }
            gaTracker!!.send(HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction("share")
                    .setLabel(
                            presenterInstance.getLeadformanceStoreName() ?.lowercase(Locale.ROOT) ?: "")
                    .build())
        }
        // Sends the presenter's share string as plain text through ACTION_SEND. The batch share
        // event is tracked right after the activity is started.
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, presenterInstance.getLeadformanceShareString())
        shareIntent.type = "text/plain"
        startActivity(shareIntent)
        presenterInstance.trackBatchShareSalonEvent()
    }

    private fun onClickDetailsGetDirection() {
        // Uses the same analytics pattern as sharing, with the "get directions" action.
        if (gaTracker != null) {
            var category: String? = "salon locator"
            if (bottomSheetDetailsBehavior?.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                category = "salon page"
            }
            gaTracker!!.send(HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction("get directions")
                    .setLabel(presenterInstance.getLeadformanceStoreName() ?.lowercase(Locale.ROOT) ?: "")
                    .build())
        }
        // The view intent is pinned to the Google Maps package and launched only if that app
        // resolves it. Otherwise nothing opens and no direction event is tracked.
        val gmmIntentUri: Uri = Uri.parse(presenterInstance.getLeadformanceStoreNavigationUri())
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        if (mapIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
            startActivity(mapIntent)
            presenterInstance.trackBatchAskDirectionEvent()
        }
    }

    private fun onClickDetailsCall() {
        // The Adjust event is sent before the Google Analytics event, and before the dialer opens.
        Adjust.trackEvent(AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"))
        if (gaTracker != null) {
            var category: String? = "salon locator"
            if (bottomSheetDetailsBehavior?.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                category = "salon page"
            }
            gaTracker!!.send(HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction("call a salon")
                    .setLabel(presenterInstance.getLeadformanceStoreName() ?.lowercase(Locale.ROOT) ?: "")
                    .build())
        }
        // ACTION_DIAL only prefills the dialer with the number after "tel:", so no call permission
        // is needed. The call event is tracked once the dialer has been started.
        val dial = Intent(Intent.ACTION_DIAL)
        dial.data = Uri.parse("tel:" + presenterInstance.getLeadformanceStorePhone())
        startActivity(dial)
        presenterInstance.trackBatchAskCallEvent()
    }

    /**
     * Each call flips the flag, so successive calls alternate between showing and hiding the
     * weekly hours.
     */
    fun onClickDownArrow() {
        salonDetailsArrowIsClicked = !salonDetailsArrowIsClicked
        if (salonDetailsArrowIsClicked) {
            showSalonDetailsWeek()
        } else {
            hideSalonDetailsWeek()
        }
    }

    /**
     * Retry inserts the map fragment into mapId again, but only when a network is available.
     * Otherwise only a toast is shown.
     */
    private fun onClickNoNetworkRetry() {
        if (PermissionsUtils.isNetworkAvailable(activity)) {
            presenterInstance.insertMapsFragment(this, mapId, true)
        } else {
            Toast.makeText(activity, getString(R.string.network_needed), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Collapsible header that switches the color grid between VISIBLE and GONE and swaps the arrow
     * icon to match. A grid that is INVISIBLE counts as hidden, so it becomes VISIBLE.
     */
    private fun onClickCategoryColorHeader() {
        if (rvFiltersColor.getVisibility() == View.VISIBLE) {
            rvFiltersColor.setVisibility(View.GONE)
            expandColor.setImageResource(R.drawable.expand)
        } else {
            rvFiltersColor.setVisibility(View.VISIBLE)
            expandColor.setImageResource(R.drawable.expand_open)
        }
    }

    /**
     * Same toggle as the color header, applied to the care grid and its arrow.
     */
    private fun onClickCategoryCareHeader() {
        if (rvFiltersCare.getVisibility() == View.VISIBLE) {
            rvFiltersCare.setVisibility(View.GONE)
            expandCare.setImageResource(R.drawable.expand)
        } else {
            rvFiltersCare.setVisibility(View.VISIBLE)
            expandCare.setImageResource(R.drawable.expand_open)
        }
    }

    /**
     * Same toggle as the color header, applied to the styling grid and its arrow.
     */
    private fun onClickCategoryStyleHeader() {
        if (rvFiltersStyling.getVisibility() == View.VISIBLE) {
            rvFiltersStyling.setVisibility(View.GONE)
            expandStyling.setImageResource(R.drawable.expand)
        } else {
            rvFiltersStyling.setVisibility(View.VISIBLE)
            expandStyling.setImageResource(R.drawable.expand_open)
        }
    }

    override fun enableLocation(): Boolean {
        return true
    }

    /**
     * The container id comes from the companion object. The retry handler also passes it to
     * insertMapsFragment.
     */
    override val mapId: Int
        get() = MAP_ID

    override val isNestedFragment: Boolean
        get() = true

    override fun createPresenter(): SalonPresenter {
        return SalonPresenter(this, this)
    }

    override fun assignTag(): String {
        return TAG
    }

    /**
     * The state change is posted to the sheet view so it runs after the current layout pass. The
     * !! means showBottomSheetHairdressers must have created the behavior before the posted block
     * runs.
     */
    override fun expandBottomSheetHairdressers() {
        bottomSheetHairdressers.post {
            bottomSheetHairdressersBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    /**
     * The posted block throws if initBottomSheetFilters has not yet created the filters behavior.
     */
    override fun expandBottomSheetFilters() {
        bottomSheetFilters.post {
            bottomSheetFiltersBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    /**
     * Uses ?. so a collapse requested before the behavior exists does nothing.
     */
    override fun collapseBottomSheetHairdressers() {
        bottomSheetHairdressers.post {
            bottomSheetHairdressersBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    /**
     * Called from clear, apply and initBottomSheetFilters. The posted !! requires the filters
     * behavior to exist when the block runs.
     */
    override fun collapseBottomSheetFilters() {
        bottomSheetFilters.post {
            bottomSheetFiltersBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    /**
     * The details sheet is hidden, which tells the activity that it is closed. Setting the image
     * alpha to 0 lets the next slide fade it in from transparent.
     */
    override fun hideBottomSheetDetails() {
        ivSalonDetailsImage.setAlpha(0F)
        ivSalonDetailsImage.setVisibility(View.GONE)
        if (bottomSheetDetailsBehavior != null) {
            // With a peek height of zero, no strip of the sheet stays on screen if it is later
            // collapsed rather than hidden.
            bottomSheetDetailsBehavior!!.setPeekHeight(0)
        }
        bottomSheetDetails.post {
            bottomSheetDetailsBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
        }
    }

    /**
     * Instead of hiding, the sheet collapses so that only the summary block shows. The peek height
     * is taken from that block's measured height before the posted collapse runs.
     */
    override fun hideBottomSheetDetailsWithContentPeakHeight() {
        ivSalonDetailsImage.setAlpha(0F)
        ivSalonDetailsImage.setVisibility(View.GONE)
        updateSalonDetailsPeekHeight()
        bottomSheetDetails.post { bottomSheetDetailsBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED) }
    }

    override fun showLoader() {
        loader.setVisibility(View.VISIBLE)
    }

    override fun hideLoader() {
        loader.setVisibility(View.GONE)
    }

    /**
     * An empty list still installs an empty adapter, which replaces the earlier results, after a
     * localized no-result toast. A new adapter and layout manager are built on every call.
     */
    override fun fillHairdresserList(hairdressers: List<LeadformanceStore>) {
        if (hairdressers.size == 0) {
            Toast.makeText(activity, LanguageSetting.getInstance().getStringForKey("mysalon.storefilters.text.noresult"), Toast.LENGTH_SHORT).show()
        }
        rvHairdressers.setNestedScrollingEnabled(false)
        rvHairdressers.setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false))
        rvHairdressers.setHasFixedSize(true)
        val adapter = SalonHairdressersAdapter(ArrayList(), presenterInstance)
        rvHairdressers.setAdapter(adapter)
        adapter.setNewData(hairdressers)
    }

    /**
     * Builds a four-column grid of color chips. The adapter is kept so that clear can reset it,
     * and it reports chip changes back through onFilterSelected with this fragment as listener.
     */
    override fun fillFiltersGridColor(filters: List<SmartTagDetails>?) {
        rvFiltersColor.setNestedScrollingEnabled(false)
        rvFiltersColor.setLayoutManager(GridLayoutManager(activity, 4))
        filterAdapterColor = SalonFiltersAdapter(filters, this)
        rvFiltersColor.setAdapter(filterAdapterColor)
        hideSoftKeyboard()
    }

    /**
     * Same four-column setup as the color grid, for care filters. The adapter is kept for
     * clearing.
     */
    override fun fillFiltersGridCare(filters: List<SmartTagDetails>?) {
        rvFiltersCare.setNestedScrollingEnabled(false)
        rvFiltersCare.setLayoutManager(GridLayoutManager(activity, 4))
        filterAdapterCare = SalonFiltersAdapter(filters, this)
        rvFiltersCare.setAdapter(filterAdapterCare)
        hideSoftKeyboard()
    }

    /**
     * Same four-column setup as the color grid, for styling filters. The adapter is kept for
     * clearing.
     */
    override fun fillFiltersGridStyling(filters: List<SmartTagDetails>?) {
        rvFiltersStyling.setNestedScrollingEnabled(false)
        rvFiltersStyling.setLayoutManager(GridLayoutManager(activity, 4))
        filterAdapterStyling = SalonFiltersAdapter(filters, this)
        rvFiltersStyling.setAdapter(filterAdapterStyling)
        hideSoftKeyboard()
    }

    override fun clearFocusOnSearchViewMap() {
        searchView.clearFocus()
    }

    override fun clearFocusOnSearchViewFilters() {
        searchViewOnFilters.clearFocus()
    }

    override fun showSearchView() {
        searchViewContainer.setVisibility(View.VISIBLE)
    }

    override fun hideSearchView() {
        searchViewContainer.setVisibility(View.GONE)
    }

    /**
     * Moves the search box into the filters sheet: the map search card is hidden, and the
     * placeholder frame is swapped for the filter search card. hideSearchViewOnFilters reverses
     * all three steps.
     */
    override fun showSearchViewOnFilters() {
        hideSearchView()
        searchViewOnFilterReplacement.setVisibility(View.GONE)
        searchViewOnFilterContainer.setVisibility(View.VISIBLE)
    }

    override fun hideSearchViewOnFilters() {
        showSearchView()
        searchViewOnFilterContainer.setVisibility(View.GONE)
        searchViewOnFilterReplacement.setVisibility(View.VISIBLE)
    }

    /**
     * The view is made focusable in touch mode before focus is requested, because a view that is
     * not focusable in touch mode cannot take focus while the device is in touch mode.
     */
    override fun setFocusOnSearchViewFilters() {
        searchViewOnFilters.setFocusable(true)
        searchViewOnFilters.setFocusableInTouchMode(true)
        searchViewOnFilters.requestFocus()
    }

    /**
     * Both search views get the same localized hint and the presenter as their query and focus
     * listener, so the presenter receives events from either. Turning off iconified-by-default
     * keeps each one open as a text field. Clearing focus afterwards stops either from taking the
     * keyboard at start.
     */
    override fun initSearchViews() {
        searchView.queryHint = LanguageSetting.getInstance().getStringForKey("mysalon.storemap.searchbar.text")
        searchView.setIconifiedByDefault(false)
        searchView.setOnQueryTextListener(presenterInstance)
        searchView.setOnQueryTextFocusChangeListener(presenterInstance)
        searchViewOnFilters.queryHint = LanguageSetting.getInstance().getStringForKey("mysalon.storemap.searchbar.text")
        searchViewOnFilters.setIconifiedByDefault(false)
        searchViewOnFilters.setOnQueryTextListener(presenterInstance)
        searchViewOnFilters.setOnQueryTextFocusChangeListener(presenterInstance)
        clearFocusOnSearchViewMap()
        clearFocusOnSearchViewFilters()
        removeSearchViewUnderline(searchView)
        removeSearchViewUnderline(searchViewOnFilters)
    }

    /**
     * Makes the hairdressers sheet visible, creates its behavior with a SalonBottomSheetBehavior
     * callback, and starts it collapsed.
     */
    override fun showBottomSheetHairdressers() {
        coordinatorLayoutHairdressers.setVisibility(View.VISIBLE)
        bottomSheetHairdressersBehavior = BottomSheetBehavior.from(bottomSheetHairdressers)
        bottomSheetHairdressersBehavior!!.addBottomSheetCallback(SalonBottomSheetBehavior(this))
        collapseBottomSheetHairdressers()
    }

    override fun hideBottomSheetHairdressers() {
        coordinatorLayoutHairdressers.setVisibility(View.GONE)
    }

    /**
     * Creates the filters sheet behavior, then fills its favourites list from locally stored
     * favourite stores. Each stored record holds a store as JSON, which Gson parses back into a
     * LeadformanceStore. The adapter is kept so that addToFav and removeFromFav can update the
     * list later.
     */
    override fun initBottomSheetFilters() {
        bottomSheetFiltersBehavior = BottomSheetBehavior.from(bottomSheetFilters)
        bottomSheetFiltersBehavior!!.addBottomSheetCallback(SalonBottomSheetBehavior(this))
        //BOTTOM SHEET CONTENT (favorite list)
        val favStore: List<FavorisStore> = ProfileRepositoryImpl().getAllFavorisStore()
        val favorisStores: MutableList<LeadformanceStore> = ArrayList<LeadformanceStore>()
        val gson: Gson = Gson()
        for (favoris in favStore) {
            // TypeToken gives Gson the target type. Every parsed store is flagged as a favourite
            // because it was loaded from the favourites storage.
            val favorisStore: LeadformanceStore = gson.fromJson<LeadformanceStore>(favoris.leadFormanceStoreJSON, object : TypeToken<LeadformanceStore>() {}.getType())
            favorisStore.setFavori(true)
            favorisStores.add(favorisStore)
        }
        filterSalonFavouriteList.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
        adapterStoreFav = SalonFavorisAdapter(favorisStores)
        filterSalonFavouriteList.setAdapter(adapterStoreFav)
        collapseBottomSheetFilters()
    }

    /**
     * Hideable is set before hideBottomSheetDetails requests STATE_HIDDEN, which a non-hideable
     * behavior does not accept. The sheet therefore starts hidden, with no image.
     */
    override fun initBottomSheetDetails() {
        bottomSheetDetailsBehavior = BottomSheetBehavior.from(bottomSheetDetails)
        bottomSheetDetailsBehavior!!.setHideable(true)
        bottomSheetDetailsBehavior!!.addBottomSheetCallback(SalonBottomSheetBehavior(this))
        hideImageDetailsSalon()
        hideBottomSheetDetails()
    }

    /**
     * Receives the sheet's slide offset. The image is visible only above 0.01, and its alpha
     * follows the offset, so it fades in as the sheet rises. For example, 0.5 gives a visible
     * image at half opacity, while 0.005 hides it.
     */
    override fun resolveAlphaOnImageSalon(slideOffset: Float) {
        if (slideOffset > 0.01) {
            showImageDetailsSalon()
        } else {
            hideImageDetailsSalon()
        }
        ivSalonDetailsImage.setAlpha(slideOffset)
    }

    /**
     * Inverse fade: the map search card gets alpha 1 - offset, so 0.25 leaves it 75% opaque. At
     * exactly 1f it is hidden, and any smaller offset shows it again.
     */
    override fun resolveAlphaOnSearchView(slideOffset: Float) {
        searchViewContainer.setAlpha(1 - slideOffset)
        if (slideOffset == 1f) {
            hideSearchView()
        } else {
            showSearchView()
        }
    }

    override fun showImageDetailsSalon() {
        ivSalonDetailsImage.setVisibility(View.VISIBLE)
    }

    override fun hideImageDetailsSalon() {
        ivSalonDetailsImage.setVisibility(View.GONE)
    }

    /**
     * SHOW_IMPLICIT only asks for the keyboard, so the window's soft input mode is also set to
     * visible. Both calls dereference activity with !!, so the fragment must be attached.
     */
    override fun showKeyboardOnView(v: View?) {
        val imm = activity!!.getSystemService(
                Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
        activity!!.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    /**
     * Called by a grid adapter with its chips. Each chip is removed, then added back only if it is
     * selected, so deselected chips drop out and selected chips are never duplicated. For example,
     * with [A], a report of A deselected and B selected gives [B]. Removal relies on
     * SmartTagDetails equality, and the merged list from all grids goes to the presenter.
     */
    override fun onFilterSelected(selectedFilters: List<SmartTagDetails>?) {
        for (st in selectedFilters!!) {
            this.selectedFilters.remove(st)
            if (st.isSelected()) {
                this.selectedFilters.add(st)
            }
        }
        presenterInstance.updateSelectedFilters(this.selectedFilters)
    }

    /**
     * The user-visible hint follows resume and pause, so it is true only while the fragment is
     * resumed.
     */
    override fun onResume() {
        super.onResume()
        Log.d("Maps", "On resume salon fragment")
        setUserVisibleHint(true)
    }

    override fun onPause() {
        super.onPause()
        setUserVisibleHint(false)
    }

    /**
     * Shows the weekly hours with a 300 ms fade-in. The peek height is measured again only when
     * the animation ends, once the list has been laid out.
     */
    private fun showSalonDetailsWeek() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        animation.setDuration(300)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                updateSalonDetailsPeekHeight()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        salonDetailsWeek.setVisibility(View.VISIBLE)
        salonDetailsWeek.startAnimation(animation)
    }

    /**
     * Fades out over 300 ms, then sets GONE and posts the peek measurement. Posting lets it run
     * after the layout pass that removes the list, so the list's height is not counted.
     */
    private fun hideSalonDetailsWeek() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        animation.setDuration(300)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                salonDetailsWeek.setVisibility(View.GONE)
                salonDetailsWeek.post { updateSalonDetailsPeekHeight() }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        salonDetailsWeek.startAnimation(animation)
    }

    /**
     * Sets the details sheet's peek height to the summary block's measured height. The work is
     * posted so the block has been laid out, and requestLayout makes the sheet apply the new peek.
     * The details behavior must exist when the block runs.
     */
    fun updateSalonDetailsPeekHeight() {
        rlSalonDetailsContentPeak.post {
            bottomSheetDetailsBehavior!!.setPeekHeight(rlSalonDetailsContentPeak.getHeight())
            bottomSheetDetails.requestLayout()
        }
    }

    /**
     * Takes the SearchView's first child, paints it white and gives it negative padding. This
     * relies on that child being the search plate in the SearchView layout in use.
     */
    private fun removeSearchViewUnderline(sv: SearchView) {
        val searchPlate = sv.getChildAt(0)
        searchPlate.setBackgroundColor(Color.WHITE)
        searchPlate.setPadding(-5, -5, -5, -5)
    }

    /**
     * Acts only when the activity has a focused view, because the hide call needs that view's
     * window token. The fragment must be attached.
     */
    fun hideSoftKeyboard() {
        if (activity!!.currentFocus != null) {
            val inputMethodManager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(activity!!.currentFocus!!.getWindowToken(), 0)
        }
    }

    /**
     * The section is shown only for a non-empty list. Null entries are dropped before the adapter
     * is built, and a null list passes null to the adapter. Offers scroll horizontally.
     */
    override fun displayLatestOffers(latestOfferseList: List<LatestOffers?>?) {
        if (latestOfferseList != null && latestOfferseList.size > 0) {
            latestOffersLayout.setVisibility(View.VISIBLE)
        } else {
            latestOffersLayout.setVisibility(View.GONE)
        }
        latestOffersAdapter = LatestOffersAdapter(latestOfferseList?.filterNotNull()?.toMutableList())
        rvLatestOffers.setAdapter(latestOffersAdapter)
        rvLatestOffers.setLayoutManager(LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false))
    }

    /**
     * The carousel section is shown only for a non-empty list, but the pager always gets a new
     * adapter built from the non-null entries, or from an empty list. Padding of 70 px on each
     * side with clipping off lets neighbouring pages show at the edges.
     */
    override fun displayHairdressers(hairdressersList: List<Hairdressers?>?) {
        if (hairdressersList != null && hairdressersList.size != 0) {
            layoutHairDressers.setVisibility(View.VISIBLE)
        } else {
            layoutHairDressers.setVisibility(View.GONE)
        }
        mPagerAdapter = HairdressersSlidePagerAdapter(childFragmentManager, hairdressersList.orEmpty().filterNotNull().toMutableList())
        hairdressersPager.setAdapter(mPagerAdapter)
        hairdressersPager.setClipToPadding(false)
        hairdressersPager.setPadding(70, 0, 70, 0)
    }

    /**
     * Builds one row per opening-hours entry, showing the day name and the HH:mm start and end.
     * The entry whose day matches today also fills the summary line with the localized open text
     * and today's hours. The rows and the summary are cleared first, so repeated calls do not
     * stack. With no hours, the section is hidden and the peek height is refreshed.
     */
    override fun displayOpeningHours(openingHoursList: List<OpeningHours>?) {
        if (openingHoursList != null && openingHoursList.size != 0) {
            layoutHoraires.setVisibility(View.VISIBLE)
            updateSalonDetailsPeekHeight()
            val cal: Calendar = Calendar.getInstance()
            // Calendar counts days from 1 (Sunday) to 7 (Saturday), so getDayOfWeek must use the
            // same scale to match today.
            val cf: Int = cal.get(Calendar.DAY_OF_WEEK)
            val dateFormat: DateFormat = SimpleDateFormat("HH:mm")
            // The Z is a quoted literal, so times are parsed in the device's default zone and
            // formatted in that same zone. For example, 2020-01-06T09:00:00Z shows as 09:00 in
            // every zone.
            val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            salonDetailsWeek.removeAllViews()
            tvSalonDetailsTimes.text = ""
            for (openingHours in openingHoursList) {
                val binding: ItemOpenTimeSalonBinding = ItemOpenTimeSalonBinding.inflate(requireActivity().layoutInflater, null, false)
                val startHour: Date?
                val endHour: Date?
                startHour = inputFormat.parse(openingHours.getStart())!!
                endHour = inputFormat.parse(openingHours.getEnd())!!
                // The same row text is built in both branches. Only today's entry also sets the
                // summary line.
                if (openingHours.getDayOfWeek().toInt() == cf) {
                    try {
                        binding.getRoot().setText(resources.getString(R.string.open_time_day,
                                getDayName(openingHours.getDayOfWeek()), dateFormat.format(startHour), dateFormat.format(endHour)))
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    try {
                        tvSalonDetailsTimes.setText(LanguageSetting.getInstance().getStringForKey("mysalon.salonpage.text.open") + resources.getString(R.string.open_time_today,
                                dateFormat.format(startHour), dateFormat.format(endHour)))
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        binding.getRoot().setText(resources.getString(R.string.open_time_day,
                                getDayName(openingHours.getDayOfWeek()), dateFormat.format(startHour), dateFormat.format(endHour)))
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                // The row binding's root is the text view itself, so it is added straight to the
                // week list.
                salonDetailsWeek.addView(binding.getRoot())
            }
        } else {
            layoutHoraires.setVisibility(View.GONE)
            updateSalonDetailsPeekHeight()
        }
    }

    override fun setTvSalonDetailsDistance(text: String?) {
        tvSalonDetailsDistance.setText(text)
    }

    override fun setTvSalonDetailsName(text: String?) {
        tvSalonDetailsName.setText(text)
    }

    override fun setTvSalonDetailsAddress(text: String?) {
        tvSalonDetailsAddress.setText(text)
    }

    override fun setTvSalonDetailsZipCode(text: String?) {
        tvSalonDetailsZipCode.setText(text)
    }

    /**
     * Glide loads the URL asynchronously into the image, bound to the image view's context.
     */
    override fun setIvSalonDetailsImage(url: String?) {
        Glide.with(ivSalonDetailsImage.getContext()).load(url).into(ivSalonDetailsImage)
    }

    override fun setIvSalonDetailsStar(resId: Int) {
        ivSalonDetailsStar.setImageResource(resId)
    }

    /**
     * Sets the weekday within the current calendar week and formats it with EEEE, which gives the
     * full day name in the default locale. For example, 2 gives Monday in English.
     */
    private fun getDayName(dayOfWeek: Int): String? {
        val cal: Calendar = Calendar.getInstance()
        cal.set(Calendar.DAY_OF_WEEK, dayOfWeek)
        val df: DateFormat = SimpleDateFormat("EEEE")
        return df.format(Date(cal.getTimeInMillis()))
    }

    /**
     * A keyword search sends the current chip selection along with the query.
     */
    override fun onSearchByKeywordsReached(query: String) {
        presenterInstance.onSearchByKeywords(selectedFilters, query)
    }

    /**
     * The false flag only fills the text and does not submit the query to the listener.
     */
    override fun setSearchText(text: String?) {
        searchView.setQuery(text, false)
    }

    /**
     * Scrolls at once, whereas the details version below is posted so that it waits for the new
     * content to be laid out.
     */
    override fun scrollStoreListToTop() {
        bottomSheetHairdressers.fullScroll(View.FOCUS_UP)
    }

    override fun scrollStoreDetailsToTop() {
        bottomSheetDetails.post { bottomSheetDetails.fullScroll(View.FOCUS_UP) }
    }

    /**
     * Requires initBottomSheetFilters to have created the favourites adapter.
     */
    override fun removeFromFav(leadformanceStore: LeadformanceStore) {
        adapterStoreFav!!.remove(leadformanceStore)
    }

    override fun addToFav(leadformanceStore: LeadformanceStore) {
        adapterStoreFav!!.add(leadformanceStore)
    }

    override fun onSalonDetailExpanded() {
        presenterInstance.onSalonDetailExpanded()
    }

    override fun displayProductsAndServices(currentStoreProductsAndServices: ArrayList<SmartTagDetails>?) {
        productsAndServicesAdapter = ProductsAndServicesAdapter(currentStoreProductsAndServices ?: arrayListOf())
        rvProductsAndServices.setAdapter(productsAndServicesAdapter)
        rvProductsAndServices.setLayoutManager(LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false))
    }

    override fun showProductsAndServicesBloc() {
        llProductsAndServices.setVisibility(View.VISIBLE)
    }

    override fun hideProductsAndServicesBloc() {
        llProductsAndServices.setVisibility(View.GONE)
    }

    /**
     * Both booking entry points share one visibility, so they are always shown or hidden together.
     */
    override fun setBookButtonVisible(visible: Boolean) {
        bookSalon.visibility = if (visible) View.VISIBLE else View.GONE
        layoutBook.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun startActivityFromIntent(intent: Intent?) {
        startActivity(intent)
    }

    /**
     * MAP_ID is the container id returned by mapId, and TAG is what assignTag reports.
     */
    companion object {
        private const val TAG = "SalonFragment"
        private val MAP_ID: Int = R.id.salon_maps_container
    }
}
