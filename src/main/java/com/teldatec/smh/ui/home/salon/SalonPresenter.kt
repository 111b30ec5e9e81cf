/*
 * Runs a salon locator map screen: it loads stores near a map point or by keyword, draws one
 * marker per store, and shows the chosen store's details, favorite state and booking action in
 * bottom sheets. When the map is ready, onMapCooked makes the first store and filter requests at
 * PARIS_CENTER. After that, the camera listeners reload stores once the map has settled at least
 * 250 m away from lastRequestPoint. Each result replaces poisLeadformance and displayedMarkers,
 * and taps on markers or list rows look the store up in that list by position. Filters come from
 * GetAllStoreSmartTagInteractor, get their selection restored from shared preferences, and
 * selectedFilters goes with every store or keyword request. The EventBus registration made in
 * onCreate must be undone in onDestroy.
 */
package com.teldatec.smh.ui.home.salon

import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SearchView
import com.batch.android.Batch
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.google.maps.android.SphericalUtil
import com.teldatec.basemvparchitecture.mvp.BaseFragment
import com.teldatec.smh.R
import com.teldatec.smh.application.SmhSharedPreferences
import com.teldatec.smh.base.BaseSMHMapPresenter
import com.teldatec.smh.domain.LeadformanceStore
import com.teldatec.smh.domain.OpeningHours
import com.teldatec.smh.domain.SmartTagCategorie
import com.teldatec.smh.domain.SmartTagDetails
import com.teldatec.smh.domain.comparator.SortOpeningHours
import com.teldatec.smh.interactor.GetAllStoreSmartTagInteractor
import com.teldatec.smh.interactor.GetLeadformanceStoreInteractor
import com.teldatec.smh.interactor.GetStoresByKeywordInteractor
import com.teldatec.smh.interactor.callback.GetAllStoreSmartTagListener
import com.teldatec.smh.interactor.callback.GetLeadformanceStoreListener
import com.teldatec.smh.interactor.callback.GetStoresByKeywordListener
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.storage.ProfileRepositoryImpl
import com.teldatec.smh.storage.model.FavorisStore
import com.teldatec.smh.storage.model.FavorisStore_Table
import com.teldatec.smh.ui.home.event.GoToSalonDetailEvent
import com.teldatec.smh.ui.home.event.PanelDetailsCollapseEvent
import com.teldatec.smh.ui.home.event.PanelDetailsExpandEvent
import com.teldatec.smh.ui.home.event.PanelFiltersCollapseEvent
import com.teldatec.smh.ui.home.event.PanelHairdressersCollapseEvent
import com.teldatec.smh.ui.home.event.PermissionLocationGrantedEvent
import com.teldatec.smh.ui.home.salon.adapter.SalonFiltersAdapter
import com.teldatec.smh.ui.mention.WebViewWithTitleActivity
import com.teldatec.smh.utils.GaDimens
import com.teldatec.smh.utils.Log
import com.teldatec.smh.utils.SMHScreenViewBuilder
import com.raizlabs.android.dbflow.sql.language.SQLite
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.DecimalFormat
import java.util.Collections
import java.util.Locale

class SalonPresenter(view: Salon.View, private val listener: SalonFiltersAdapter.FilterSelection) : BaseSMHMapPresenter<Salon.View>(view), Salon.Presenter, SearchView.OnQueryTextListener, View.OnFocusChangeListener, GetLeadformanceStoreListener, GetStoresByKeywordListener, GetAllStoreSmartTagListener {

    /**
     * Kept so that a newer keyword search can cancel the running one.
     */
    private var getStoresByKeywordInteractor: GetStoresByKeywordInteractor? = null
    /**
     * Point of the last store request, reset by every findHairdressers call; onCameraIdle measures
     * the camera's distance from here, not from the last idle position.
     */
    private var lastRequestPoint: LatLng? = null
    /**
     * Updated on every text change and every keyword search; a non-empty value blocks camera
     * reloads and makes onBtnApply repeat the keyword search.
     */
    private var searchQuery: String? = null
    /**
     * Markers of the current result list only; each new result and onPause remove them before
     * anything new is drawn.
     */
    private var displayedMarkers: MutableList<Marker> = ArrayList()
    /**
     * The extra blue marker for the selected store, drawn with zIndex 1 so it sits above the
     * result markers; resetSelectedMarker removes it.
     */
    private var currentStore: Marker? = null
    /**
     * Last result list, whether from location or keyword; marker and list taps can only find
     * stores in this list.
     */
    private var poisLeadformance: List<LeadformanceStore> = ArrayList()
    /**
     * The latest store request; only an answer from this exact object is accepted, so setting it
     * to null drops any answer still on its way.
     */
    private var interactoLeadformanceStore: GetLeadformanceStoreInteractor? = null
    /**
     * Set only in onFirstLocationReceived; while null, the details sheet shows an empty distance.
     */
    private var currentPos: Location? = null
    /**
     * Subset of allFilters whose isSelected is true, rebuilt from allFilters or edited by
     * updateSelectedFilters.
     */
    var selectedFilters = mutableListOf<SmartTagDetails>()
    var allFilters = mutableListOf<SmartTagDetails>()
    /**
     * Store whose details are open; the getters, favorite toggle and tracking calls read it, and
     * several dereference it with !!, so they need a store to have been opened first.
     */
    private var leadformanceStore: LeadformanceStore? = null
    private var interactorGetAllStoreSmartTag: GetAllStoreSmartTagInteractor? = null
    /**
     * Flips on each onQueryTextChange call, so only every other change is passed to setSearchText:
     * for the changes "a", "ab", "abc", only "a" and "abc" are passed on.
     */
    private var isFirst = true
    /**
     * Empty until the filter request succeeds; until then, store details find no tag names and
     * onBtnApply sends no filter events.
     */
    private var smartTagCategories: List<SmartTagCategorie> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The @Subscribe methods below receive panel, permission and detail events only while this
        // registration is active.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        // Removes every result marker and starts a new list, so the next result does not try to
        // remove these markers again.
        for (marker in displayedMarkers) {
            marker.remove()
        }
        displayedMarkers = ArrayList()
        // Dropping the reference also drops the answer of a request still running.
        if (interactoLeadformanceStore != null) {
            interactoLeadformanceStore = null
        }
        // Cancels a pending delayed reload so it cannot fire while the screen is paused.
        handler.removeCallbacks(runnable)
        view.hideLoader()
    }

    override fun onResume() {
        super.onResume()

        gaTracker?.setScreenName("my account - my salon visit")
        // The screen view hit carries the tracker's "&cid" client id and a page category
        // dimension.
        gaTracker?.send(SMHScreenViewBuilder(appContext, gaTracker!!["&cid"]).setCustomDimension(GaDimens.pageCategory.gaDimensId, "assistance page").build())
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()

        Log.d("Maps", "On fragment visible")

        gaTracker?.setScreenName("salon locator")
        gaTracker?.send(SMHScreenViewBuilder(appContext, gaTracker!!["&cid"]).setCustomDimension(GaDimens.pageCategory.gaDimensId, "salon locator page").build())
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    override fun onMapCooked(noNetworkLayout: Boolean) {
        Log.d(TAG, "Google Maps V2: cooked")

        // Marker clicks, camera moves and camera idles all come back to this presenter, which
        // drives the reload and selection logic.
        map?.let {
            it.uiSettings.isMyLocationButtonEnabled = false
            // Set listeners
            it.setOnMarkerClickListener(this)
            it.setOnCameraMoveListener(this)
            it.setOnCameraIdleListener(this)
        }

        // With the no-network layout, only the map listeners are set; no sheets are initialized
        // and nothing is requested.
        if (!noNetworkLayout) {
            initializeAll()

            // Move map's camera to Paris and display hairdressers
            centerMapOn(PARIS_CENTER)
            // The filter list is requested only on the next line, so this first request uses
            // whatever selectedFilters holds at this moment; onFirstLocationReceived later
            // recenters the map and requests again.
            findHairdressers(PARIS_CENTER, selectedFilters)
            findFilters()
        }
    }


    override fun onCameraMove() {
        super.onCameraMove()
        // Each move cancels the pending reload, so a reload fires only after the camera has stayed
        // idle for DELAY_ON_IDLE.
        handler.removeCallbacks(runnable)
    }

    /**
     * Main-looper handler, so the delayed reload runs on the UI thread where the map may be read.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val runnable = Runnable { findHairdressersAtMapCenter() }

    /**
     * Reloads at the current camera target with the current filters, unless keyword results are on
     * screen.
     */
    private fun findHairdressersAtMapCenter() {
        // Do not reload data if it is a search
        if (null != searchQuery && searchQuery!!.isNotEmpty()) return
        findHairdressers(map!!.cameraPosition.target, selectedFilters)
    }

    override fun onCameraIdle() {
        super.onCameraIdle()

        // lastRequestPoint is where stores were last asked for; until then, idle events never
        // schedule a reload.
        if (lastRequestPoint != null) {
            // Example: the last request was at point A; the camera idles 300 m away, so a reload
            // is posted for 2000 ms later; at 200 m nothing happens.
            val distanceDiff = SphericalUtil.computeDistanceBetween(lastRequestPoint, map!!.cameraPosition.target)
            if (distanceDiff < 250) return
            handler.postDelayed(runnable, DELAY_ON_IDLE)
        }
    }


    /**
     * Returning true consumes the click, so the map's default marker behavior does not run; the
     * new blue marker and camera centering are done here instead.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        resetSelectedMarker()
        openDetailsAndCenterMap(marker.position)
        return true
    }

    private fun resetSelectedMarker() {


        currentStore?.remove()
    }

    /**
     * Does nothing for a null store; otherwise it fills every detail field of the view, and each
     * open sends a Batch "visited_salon" event.
     */
    private fun displayStoreInfo(leadformanceStore: LeadformanceStore?) {
        if (leadformanceStore == null) return

        if (currentPos != null && leadformanceStore.latitude != null && leadformanceStore.longitude != null) {
            val dec = DecimalFormat("0.0")
            val distanceBetween = FloatArray(1)
            Location.distanceBetween(currentPos!!.latitude, currentPos!!.longitude, leadformanceStore.latitude!!.toDouble(), leadformanceStore.longitude!!.toDouble(), distanceBetween)
            // Example: 850.26 m shows "850.3 m" and 1234 m shows "1.2 km"; DecimalFormat uses the
            // default locale, so the decimal separator can be a comma.
            view.setTvSalonDetailsDistance(if (distanceBetween[0] < 1000) dec.format(distanceBetween[0]) + " m" else dec.format(distanceBetween[0] / 1000) + " km")
        } else view.setTvSalonDetailsDistance("")


        view.setTvSalonDetailsName(leadformanceStore.name)
        view.setTvSalonDetailsAddress(leadformanceStore.address)
        view.setTvSalonDetailsZipCode(leadformanceStore.postalCode)
        view.setIvSalonDetailsImage(leadformanceStore.firstThumbnails?.firstOrNull())

        if (leadformanceStore.isFavori)
            view.setIvSalonDetailsStar(R.drawable.star_on)
        else
            view.setIvSalonDetailsStar(R.drawable.star)

        view.displayLatestOffers(leadformanceStore.latestOffers)
        // When openingHours is present, the store's own list is sorted in place, so the next line
        // passes the sorted list; when it is null, an empty list is sorted and the view receives
        // null.
        val openingHours: List<OpeningHours> = leadformanceStore.openingHours ?: mutableListOf()
        Collections.sort(openingHours, SortOpeningHours())
        view.displayOpeningHours(leadformanceStore.openingHours)
        view.displayHairdressers(leadformanceStore.hairdressers)

        // Collect the smart tag details matching the store's tags
        val listIdsTag = leadformanceStore.tags
        // Each store tag is an id string that is compared with each detail's id converted to a
        // string, across all categories; the contains check keeps a detail that matches several
        // times to one entry. Example: tag "12" matches the detail with id 12.
        val listNamesTag = ArrayList<SmartTagDetails>()
        for (idTag in listIdsTag) for (j in smartTagCategories.indices) for (k in smartTagCategories[j].details.orEmpty().indices) if (idTag == smartTagCategories[j].details!![k].id.toString()) {
            if (!listNamesTag.contains(smartTagCategories[j].details!![k]))
                listNamesTag.add(smartTagCategories[j].details!![k])
        }
        // The products and services block is hidden when no tag matched, which also happens before
        // the filter categories have loaded.
        if (listNamesTag.size > 0) {
            view.displayProductsAndServices(listNamesTag)
            view.showProductsAndServicesBloc()
        } else view.hideProductsAndServicesBloc()


        view.setBookButtonVisible(leadformanceStore.isBookable)

        Batch.User.trackEvent("visited_salon", leadformanceStore.id.toString())

    }

    private fun openDetailsAndCenterMap(latLng: LatLng) {
        // Markers carry only a position, so the store is found again from poisLeadformance by
        // coordinates; if no store matches, nothing opens and no blue marker is drawn.
        if (poisLeadformance.isEmpty()) return
        val store = findStoreByLatLng(poisLeadformance, latLng) ?: return
        // The favorite flag comes from the local FavorisStore table; this only sets it to true and
        // never clears a flag that is already set.
        val favorisStore = SQLite.select()
                .from(FavorisStore::class.java)
                .where(FavorisStore_Table.idStore.eq(store.id))
                .querySingle()

        if (favorisStore != null) store.isFavori = true

        // The other two sheets are collapsed and the details sheet is set to its peek state before
        // the expand event goes out on EventBus.
        view.collapseBottomSheetHairdressers()
        view.collapseBottomSheetFilters()
        view.hideBottomSheetDetailsWithContentPeakHeight()

        EventBus.getDefault().post(PanelDetailsExpandEvent(true))

        // The blue marker is placed at the tapped position, which already has the Float-rounded
        // coordinates of the result marker.
        currentStore = map!!.addMarker(MarkerOptions().position(LatLng(latLng.latitude, latLng.longitude)).icon(BitmapDescriptorFactory.fromResource(R.drawable.poi_blue)).zIndex(1.0f))
        centerMapOn(currentStore!!.position)

        // Assigned before displayStoreInfo, so the getters and favorite actions refer to this
        // store from now on.
        leadformanceStore = store
        displayStoreInfo(store)
    }

    /**
     * Opens a store object handed over by an event, without looking it up in poisLeadformance, so
     * it also works for stores that are not in the current results.
     */
    private fun openDetailsAndCenterMapOnFavorite(store: LeadformanceStore) {

        val favorisStore = SQLite.select()
                .from(FavorisStore::class.java)
                .where(FavorisStore_Table.idStore.eq(store.id))
                .querySingle()

        if (favorisStore != null) store.isFavori = true

        view.collapseBottomSheetHairdressers()
        view.collapseBottomSheetFilters()
        view.hideBottomSheetDetailsWithContentPeakHeight()

        EventBus.getDefault().post(PanelDetailsExpandEvent(true))
        // Store coordinates are used here without Float rounding, since this path does not look
        // the store up by marker position; a store without coordinates gets no marker.
        if (store.latitude != null && store.longitude != null) {
            currentStore = map!!.addMarker(MarkerOptions().position(LatLng(store.latitude!!.toDouble(), store.longitude!!.toDouble())).icon(BitmapDescriptorFactory.fromResource(R.drawable.poi_blue)).zIndex(1.0f))
            centerMapOn(currentStore!!.position)
        }

        leadformanceStore = store
        displayStoreInfo(store)

    }

    override fun onFirstLocationReceived(location: Location) {
        // The first fix becomes the origin for detail distances, and the map recenters and reloads
        // around it.
        this.currentPos = location
        val currentLocation = LatLng(location.latitude, location.longitude)
        centerMapOn(currentLocation)
        findHairdressers(currentLocation, selectedFilters)
    }

    override fun onGetLeadformanceStoreSuccess(poiList: List<LeadformanceStore>) {
        // Replaces the results wholesale, redraws the markers, shows the list again and clears the
        // request reference.
        poisLeadformance = poiList
        displayMarkersOnMap(poiList)
        view.showBottomSheetHairdressers()
        view.fillHairdresserList(poisLeadformance)
        view.hideLoader()
        if (interactoLeadformanceStore != null)
            interactoLeadformanceStore = null
    }

    override fun onGetLeadformanceStoreError() {
        // On error, the previous markers and list stay; only the sheet and loader are restored.
        view.showBottomSheetHairdressers()
        view.hideLoader()
    }

    /**
     * Drops the previous request before making a new one, so an earlier answer that arrives after
     * this call is ignored by the wrapper listener.
     */
    override fun findHairdressers(latLng: LatLng, smartTagDetailsList: List<SmartTagDetails>?) {

        if (interactoLeadformanceStore != null) {
            interactoLeadformanceStore = null
        }

        // Only the latest request reports back: an earlier answer arriving after it is dropped.
        // Filters must be non-null.
        lateinit var request: GetLeadformanceStoreInteractor
        // lateinit lets the listener object refer to its own request; smartTagDetailsList is
        // dereferenced with !!, so a null list throws here.
        request = GetLeadformanceStoreInteractor(appContext, latLng.latitude, latLng.longitude, smartTagDetailsList!!, object : GetLeadformanceStoreListener {
            override fun onGetLeadformanceStoreSuccess(poiList: List<LeadformanceStore>) {
                if (interactoLeadformanceStore === request) this@SalonPresenter.onGetLeadformanceStoreSuccess(poiList)
            }

            override fun onGetLeadformanceStoreError() {
                if (interactoLeadformanceStore === request) this@SalonPresenter.onGetLeadformanceStoreError()
            }
        })
        // Assigned before execute so that the identity check already holds when the answer comes
        // back.
        interactoLeadformanceStore = request
        lastRequestPoint = latLng
        request.execute()

        // The hairdresser sheet stays hidden and the loader stays shown until the success or error
        // callback runs.
        view.hideBottomSheetHairdressers()
        view.showLoader()
    }

    /**
     * Each call starts a new request with this presenter as listener; there is no check on which
     * run answered, so any earlier run still in progress can still deliver its result.
     */
    override fun findFilters() {
        if (interactorGetAllStoreSmartTag != null)
            interactorGetAllStoreSmartTag = null

        interactorGetAllStoreSmartTag = GetAllStoreSmartTagInteractor(appContext, this)
        interactorGetAllStoreSmartTag!!.execute()
    }

    /**
     * On the first run, writes each filter's default isSelected state under its name; on later
     * runs, reads the stored states back onto the filters. Filters are keyed by name, so two
     * filters with the same name share one state, and a null name throws. The view must be a
     * BaseFragment attached to an activity.
     */
    private fun registerFiltersInSP(filters: List<SmartTagDetails>) {
        val activity = (view as BaseFragment<*>).activity!!
        val smhSharedPreferences = SmhSharedPreferences(activity)
        // does sharedPref contain the filters ?
        if (smhSharedPreferences.areFiltersInSP()) {
            for (smartTagDetails in filters) {
                smartTagDetails.isSelected = smhSharedPreferences.isFilterSelected(smartTagDetails.name!!)
            }
        } else {
            // first time, user never used the filters
            for (smartTagDetails in filters) {
                smhSharedPreferences.setFilterSelected(smartTagDetails.name!!, smartTagDetails.isSelected)
            }
            smhSharedPreferences.setFiltersAreInSP()
        }
    }

    /**
     * Category ids 1, 2 and 3 feed the color, care and styling grids, and a missing category
     * passes null. allFilters gathers the details of every category, including any others, before
     * the selection is restored; smartTagCategories is saved last.
     */
    override fun onGetAllStoreSmartTagSuccess(smartTagCategories: List<SmartTagCategorie>) {
        view.fillFiltersGridColor(getSmartTagListForCatId(smartTagCategories, 1))
        view.fillFiltersGridCare(getSmartTagListForCatId(smartTagCategories, 2))
        view.fillFiltersGridStyling(getSmartTagListForCatId(smartTagCategories, 3))

        // init selected filters from sharedPefs
        allFilters.clear()
        for (smartTagCategorie in smartTagCategories) {
            if (smartTagCategorie.details != null)
                allFilters.addAll(smartTagCategorie.details!!)
        }
        registerFiltersInSP(allFilters)
        updateSelectedFilterListFromStatusInAllFilters()

        // save all filters retrieved from server
        this.smartTagCategories = smartTagCategories
    }

    /**
     * Nothing is done on error: the grids stay empty and the previous categories are kept.
     */
    override fun onGetAllStoreSmartTagError() {
    }


    /**
     * Builds a new list instead of editing the old one, so any reference held to the previous
     * selectedFilters no longer follows it; the listener is then told about the new selection.
     */
    fun updateSelectedFilterListFromStatusInAllFilters() {
        val res: MutableList<SmartTagDetails> = ArrayList()
        for (smartTagDetails in allFilters) {
            if (smartTagDetails.isSelected) res.add(smartTagDetails)
        }
        selectedFilters = res

        // update home to notify the activation of the filters button
        listener.onFilterSelected(selectedFilters)
    }

    /**
     * Each given item is removed and then added again only if it is selected, so it ends up at
     * most once and at the end of the list. Example: passing A with isSelected false removes A,
     * and passing a selected B that was not in the list adds it; items that are not passed stay as
     * they are.
     */
    override fun updateSelectedFilters(selectedFilters: List<SmartTagDetails>) {

        // update filter status
        for (smartTagDetails in selectedFilters) {
            this.selectedFilters.remove(smartTagDetails)
            if (smartTagDetails.isSelected) this.selectedFilters.add(smartTagDetails)
        }
    }

    private fun getSmartTagListForCatId(smartTagCategorieList: List<SmartTagCategorie>, id: Int): List<SmartTagDetails>? {
        // The first category with a matching id wins; null is returned when no category matches or
        // the match has no details.
        for (smartTagCategorie in smartTagCategorieList) if (smartTagCategorie.id == id) return smartTagCategorie.details
        return null
    }

    private fun initializeAll() {
        // These sheets and search views must be initialized before they are collapsed or hidden.
        view.initSearchViews()
        view.initBottomSheetFilters()
        view.initBottomSheetDetails()
        view.collapseBottomSheetFilters()
        view.hideBottomSheetDetails()
    }

    /**
     * Display a marker for each store in the list and keep a reference for future use
     */
    private fun displayMarkersOnMap(poisLeadformance: List<LeadformanceStore>) {
        // Clears the list in place rather than replacing it.
        if (!displayedMarkers.isEmpty()) {
            for (marker in displayedMarkers) {
                marker.remove()
            }
            displayedMarkers.clear()
        }


        for (poiLeadformance in poisLeadformance) {


            // Stores without coordinates get no marker, but they stay in poisLeadformance and in
            // the list.
            if (poiLeadformance.latitude == null || poiLeadformance.longitude == null) continue
            // Coordinates are rounded to Float precision and widened back, which matches the Float
            // comparison in findStoreByLatLng, so a tapped marker finds its store again.
            val marker = map!!.addMarker(MarkerOptions().position(LatLng(poiLeadformance.latitude!!.toFloat().toDouble(), poiLeadformance.longitude!!.toFloat().toDouble())).title(poiLeadformance.name).icon(BitmapDescriptorFactory.fromResource(R.drawable.poi_1)))
            displayedMarkers.add(marker)
        }

    }

    /**
     * The Double is parsed through its string form to the nearest Float and compared with the
     * store's coordinates converted to Float. Both sides are rounded the same way, whether the
     * position came from a marker or from store data. If two stores share the same rounded pair,
     * the first one in list order is returned.
     */
    private fun findStoreByLatLng(leadformanceStoreList: List<LeadformanceStore>, latLng: LatLng): LeadformanceStore? {
        val lat = latLng.latitude.toString().toFloat()
        val lng = latLng.longitude.toString().toFloat()

        for (leadformanceStore in leadformanceStoreList) if (lat == leadformanceStore.latitude?.toFloat() && lng == leadformanceStore.longitude?.toFloat()) return leadformanceStore

        return null
    }

    /**
     * Clears focus on both search views and hands the query to the view; returning true tells the
     * SearchView that the submission was handled here.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        view.clearFocusOnSearchViewMap()
        view.clearFocusOnSearchViewFilters()
        view.onSearchByKeywordsReached(query)
        view.showLoader()

        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // Stored on every change; clearing the text makes the query empty again, which re-enables
        // camera reloads.
        searchQuery = newText
        if (isFirst) {
            isFirst = false
            view.setSearchText(newText)
        } else
            isFirst = true
        return true
    }

    /**
     * Reacts only when a view gains focus; losing focus changes nothing.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            when (v.id) {
                R.id.salon_search_view -> {
                    Log.d("FOCUS", "on searchView map")
                    view.hideBottomSheetDetails()
                    view.expandBottomSheetFilters()
                    view.showSearchViewOnFilters()
                }
                R.id.salon_search_view_on_filters -> {
                    Log.d("FOCUS", "on searchView filters")
                    view.showKeyboardOnView(v.findFocus())
                }
            }
        }
    }

    /**
     * Returns an empty string, never null, when no store is open or the field is missing; the same
     * holds for the name getter below.
     */
    override fun getLeadformanceStorePhone(): String? {
        return if (leadformanceStore != null && leadformanceStore!!.phone != null) leadformanceStore!!.phone else ""
    }

    override fun getLeadformanceStoreName(): String? {
        return if (leadformanceStore != null && leadformanceStore!!.name != null) leadformanceStore!!.name else ""
    }

    /**
     * Built from the address and city joined by a space, followed by "&mode=w"; if either field is
     * missing, an empty string is returned.
     */
    override fun getLeadformanceStoreNavigationUri(): String {
        return if (leadformanceStore != null && leadformanceStore!!.address != null && leadformanceStore!!.city != null) "google.navigation:q=" + leadformanceStore!!.address + " " + leadformanceStore!!.city + "&mode=w" else ""
    }

    /**
     * Four lines: name, address, "city postalCode" and phone; the leading fields go through
     * toString, so a null field prints as the text "null".
     */
    override fun getLeadformanceShareString(): String {
        return leadformanceStore!!.name.toString() + "\n" +
                leadformanceStore!!.address.toString() + "\n" +
                leadformanceStore!!.city.toString() + " " +
                leadformanceStore!!.postalCode.toString() + "\n" +
                leadformanceStore!!.phone
    }

    override fun onClickSalonInList(current: LeadformanceStore?) {
        // The blue marker is removed even when the row has no coordinates and so nothing opens.
        resetSelectedMarker()
        if (current != null && current.latitude != null && current.longitude != null) openDetailsAndCenterMap(LatLng(current.latitude!!.toDouble(), current.longitude!!.toDouble()))
    }

    private fun insertCurrentStore() {

        // The whole store is saved as Gson JSON next to its id, name and first thumbnail; the view
        // is updated only if the insert does not throw.
        val leadformanceStoreJson = Gson().toJson(leadformanceStore)
        val store = FavorisStore(leadformanceStore!!.id, leadformanceStore!!.name, leadformanceStore!!.firstThumbnails?.firstOrNull(), leadformanceStoreJson)
        try {
            store.insert()
            view.addToFav(leadformanceStore!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun deleteCurrentStore() {
        val profileRepository = ProfileRepositoryImpl()
        profileRepository.deleteFavorisStore(leadformanceStore!!.id)
        view.removeFromFav(leadformanceStore!!)
    }

    /**
     * Toggles on the in-memory isFavori flag. Adding sends an analytics event labelled with the
     * lowercased name, adds a Batch tag and sends a Batch event; removing only removes the Batch
     * tag. Adding needs a non-null name.
     */
    override fun manageFavorite() {
        if (!leadformanceStore!!.isFavori) {
            insertCurrentStore()
            view.setIvSalonDetailsStar(R.drawable.star_on)
            leadformanceStore!!.isFavori = true

            gaTracker!!.send(HitBuilders.EventBuilder().setCategory("salon page").setAction("add to favorites").setLabel(leadformanceStore!!.name!!.lowercase(Locale.ROOT)).build())

            Batch.User.editor().addTag("favorite_salons", leadformanceStore!!.id.toString()).save()
            Batch.User.trackEvent("faved_salon", leadformanceStore!!.id.toString())
        } else {
            deleteCurrentStore()
            view.setIvSalonDetailsStar(R.drawable.star)
            leadformanceStore!!.isFavori = false
            Batch.User.editor().removeTag("favorite_salons", leadformanceStore!!.id.toString()).save()
        }
    }

    /**
     * This subscriber and the ones below run on the main thread, because they touch the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollapseFilters(event: PanelFiltersCollapseEvent) {
        view.collapseBottomSheetFilters()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollapseHairdressers(event: PanelHairdressersCollapseEvent) {
        view.collapseBottomSheetHairdressers()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollapseDetails(event: PanelDetailsCollapseEvent) {
        view.hideBottomSheetDetails()
    }

    /**
     * The location permission that the map asks for is answered to the activity, which posts it
     * here; the map then connects again to get the device's location.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPermissionLocationGranted(event: PermissionLocationGrantedEvent) {
        // Reconnects only when permission was granted and the map is ready; a denial changes
        // nothing.
        if (event.isGranted && isMapReady) {
            view.disconnectGoogleApi()
            view.connectGoogleApi()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoToSalonDetailEvent(event: GoToSalonDetailEvent) {
        // Filters collapse and any previous blue marker goes before the event's store is opened.
        view.collapseBottomSheetFilters()
        resetSelectedMarker()
        openDetailsAndCenterMapOnFavorite(event.current)
    }

    override fun onGetStoresByKeywordSuccess(leadformanceStores: List<LeadformanceStore>) {
        // Same handling as a location result, but it also restores the search view and collapses
        // the filters sheet.
        poisLeadformance = leadformanceStores
        displayMarkersOnMap(leadformanceStores)

        view.fillHairdresserList(poisLeadformance)
        view.hideLoader()
        view.showSearchView()
        view.collapseBottomSheetFilters()
    }

    /**
     * On error, the previous markers and list stay on screen.
     */
    override fun onGetStoresByKeywordError(error: String) {
        view.hideLoader()
    }

    /**
     * Cancels any earlier keyword search before starting a new one with the given filters.
     */
    override fun onSearchByKeywords(smartTagDetailsList: List<SmartTagDetails>, query: String) {
        if (getStoresByKeywordInteractor != null) getStoresByKeywordInteractor!!.cancel()
        // Stores still coming for a location would replace the search results.
        interactoLeadformanceStore = null

        // The query is split on single spaces: "a b" gives ["a", "b"], and a double space gives an
        // empty word between them.
        getStoresByKeywordInteractor = GetStoresByKeywordInteractor(this, appContext, query.split(" ".toRegex()).toTypedArray(), smartTagDetailsList)
        getStoresByKeywordInteractor!!.execute()
        searchQuery = query

        // The tag collection is cleared first, so it holds only this search's filters, each
        // lowercased with spaces turned into underscores: "Hair Color" becomes "hair_color".
        Batch.User.editor().clearTagCollection("used_salon_locator_filters").save()
        for (smartTagDetails in smartTagDetailsList) {
            Batch.User.editor().addTag("used_salon_locator_filters", smartTagDetails.name!!.lowercase(Locale.ROOT).replace(" ".toRegex(), "_")).save()
        }
        Batch.User.trackEvent("searched_salon")
    }

    override fun trackBatchShareSalonEvent() {
        // The tracking methods below dereference the open store, so they need a store to have been
        // opened first.
        Batch.User.trackEvent("shared_salon", leadformanceStore!!.id.toString())
    }

    override fun trackBatchAskCallEvent() {
        Batch.User.trackEvent("asked_salon_call", leadformanceStore!!.id.toString())
    }

    override fun trackBatchAskDirectionEvent() {
        Batch.User.trackEvent("asked_salon_direction", leadformanceStore!!.id.toString())
    }

    override fun onBtnApply() {
        // For each selected filter that belongs to a known category, sends an analytics event with
        // action "select::" plus the category's keyName, labelled with the lowercased filter name;
        // filters without a known category send nothing.
        for (i in selectedFilters.indices) {
            if (selectedFilters[i].isSelected) {
                val smartTagCategorie = getSmarttagCatForSmarttag(selectedFilters[i])
                if (smartTagCategorie != null) {
                    gaTracker!!.send(HitBuilders.EventBuilder().setCategory("salon locator").setAction("select::" + smartTagCategorie.keyName).setLabel(selectedFilters[i].name!!.lowercase(Locale.ROOT)).build())
                }
            }
        }
        // The current search runs again with the chosen filters.
        if (!searchQuery.isNullOrEmpty()) onSearchByKeywords(selectedFilters, searchQuery!!)
        else map?.let { findHairdressers(it.cameraPosition.target, selectedFilters) }
    }

    /**
     * Returns the first category that holds a detail with the same id, or null.
     */
    private fun getSmarttagCatForSmarttag(smartTagDetails: SmartTagDetails): SmartTagCategorie? {
        for (i in smartTagCategories.indices) for (j in smartTagCategories[i].details.orEmpty().indices) if (smartTagCategories[i].details!![j].id == smartTagDetails.id) return smartTagCategories[i]
        return null
    }

    override fun onSalonDetailExpanded() {
        if (leadformanceStore != null) {
            // Sends the screen view with page, salon name and city dimensions; the city is
            // dereferenced with !!, so a store without a city throws here.
            gaTracker!!.setScreenName("salon page - " + getLeadformanceStoreName()!!.lowercase(Locale.ROOT))
            gaTracker!!.send(SMHScreenViewBuilder(appContext, gaTracker!!["&cid"]).setCustomDimension(GaDimens.pageCategory.gaDimensId, "salon page").setCustomDimension(GaDimens.salonName.gaDimensId, getLeadformanceStoreName()!!.lowercase(Locale.ROOT)).setCustomDimension(GaDimens.salonCity.gaDimensId, leadformanceStore!!.city!!.lowercase(Locale.ROOT)).build())
        }
    }

    override fun onBookSalonClicked(store: LeadformanceStore?) {
        // Needs a store with a non-null bookingUrl; the page title is the localized string for
        // "mysalon.booking".
        val intent = WebViewWithTitleActivity.newIntent(appContext, store!!.bookingUrl!!, LanguageSetting.getInstance().getStringForKey("mysalon.booking"))
        view.startActivityFromIntent(intent)
        gaTracker?.send(HitBuilders.EventBuilder().setCategory("salon locator").setAction("select::salon booking").setLabel(store.name ?: "").build())
    }

    override fun onBookSalonClicked() {
        // Books the store whose details are currently open.
        onBookSalonClicked(leadformanceStore)
    }

    companion object {
        private const val TAG = "SalonPresenter"
        private val PARIS_CENTER = LatLng(48.864716, 2.349014)
        /**
         * Delay in milliseconds between a far enough camera idle and the reload.
         */
        private const val DELAY_ON_IDLE = 2000L
    }
}
