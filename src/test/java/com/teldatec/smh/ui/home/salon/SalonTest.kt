/*
 * Robolectric tests of SalonFragment shown on its own inside NotificationPreferencesActivity,
 * against an OdsStandInServer on a local port that reaches the app through the ods.baseUrl system
 * property. Each test grants or withholds fine location, fakes a GPS fix, adds the fragment and
 * waits for the two colour filters. Answers come from real background threads, so every check goes
 * through waitFor, which idles the main looper until the condition holds or 10 seconds pass.
 * Helpers lay the lists out and read the salon titles, the map's marker labels and text views. The
 * tests cover order by distance, permission granted late, keyword search and the empty state,
 * filters and how they are kept, the salon sheet and its intents, and favourites.
 */
package com.teldatec.smh.ui.home.salon

import com.teldatec.smh.ui.home.idle
import com.teldatec.smh.ui.home.idleUntil
import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.teldatec.ods.server.OdsStandInServer
import com.teldatec.smh.R
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.storage.ProfileRepositoryImpl
import com.teldatec.smh.ui.home.event.PanelDetailsCollapseEvent
import com.teldatec.smh.ui.home.event.PanelDetailsExpandEvent
import com.teldatec.smh.ui.home.event.PermissionLocationGrantedEvent
import com.teldatec.smh.ui.mention.WebViewWithTitleActivity
import com.teldatec.smh.ui.notification.NotificationPreferencesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.DateFormatSymbols

@RunWith(RobolectricTestRunner::class)
class SalonTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so each test gets its own server.
     */
    private val server = OdsStandInServer()
    private lateinit var activity: NotificationPreferencesActivity
    private lateinit var controller: ActivityController<NotificationPreferencesActivity>

    @Before
    fun startServer() {
        // start(0) asks for a free port. Its result is built into the base URL before any fragment
        // makes a request.
        System.setProperty("ods.baseUrl", "http://127.0.0.1:" + server.start(0))
    }

    @After
    fun stopServer() {
        // The server is stopped and the property cleared, so the next test sets both afresh.
        server.stop()
        System.clearProperty("ods.baseUrl")
    }

    /**
     * The step is zero, so each turn runs only what is due, without moving the looper clock.
     */
    private fun waitFor(what: String, condition: () -> Boolean) = idleUntil(what, done = condition)

    /** The salon tab as the app starts it, on a device whose location is [lat], [lng]. */
    private fun startSalon(lat: Double, lng: Double, locationGranted: Boolean = true) {
        // Without the grant, the fragment starts from its default position, which the permission
        // test expects to be Paris.
        if (locationGranted) shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = context.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The fix carries the current time as its timestamp.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = lat; it.longitude = lng; it.time = System.currentTimeMillis()
        })
        // The tab on its own, in one of the app's own screens (Home holds it as its third tab).
        controller = Robolectric.buildActivity(NotificationPreferencesActivity::class.java).setup()
        activity = controller.get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SalonFragment()).commitNow()
        // Two colour filter rows mean that the filter request has been answered.
        waitFor("the filters") { list(R.id.salon_bottom_rv_filters_color).childCount == 2 }
    }

    private fun list(id: Int): RecyclerView = activity.findViewById<RecyclerView>(id).also {
        // measure(0, 0) is unspecified in both directions, and the 1080 by 1920 layout makes the
        // RecyclerView attach rows. childCount therefore counts only the rows laid out.
        it.measure(0, 0); it.layout(0, 0, 1080, 1920)
    }

    private fun salons(id: Int = R.id.salon_bottom_rv_hairdressers): List<String> = list(id).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.item_salon_title).text.toString() }
    }

    /**
     * The first child of the maps container is read as the map, and each child of the map as a
     * TextView marker.
     */
    private fun markers(): List<String> = (activity.findViewById<ViewGroup>(R.id.salon_maps_container).getChildAt(0) as ViewGroup)
        .let { map -> (0 until map.childCount).map { (map.getChildAt(it) as TextView).text.toString() } }

    /**
     * true submits the query, which runs the search at once.
     */
    private fun search(query: String) = activity.findViewById<SearchView>(R.id.salon_search_view).setQuery(query, true)

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    private fun openSalon(name: String) {
        // Clicks the container of the row whose title matches, then waits until the sheet shows
        // that name. first throws if no row has it.
        val rows = list(R.id.salon_bottom_rv_hairdressers)
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.item_salon_title).text == name }
            .findViewById<View>(R.id.item_salon_container).performClick()
        waitFor("the details of $name") { activity.findViewById<TextView>(R.id.salon_details_name).text == name }
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun theStoresNearestTheDeviceListAndShowOnTheMapNearestFirst() {
        // A fix in Lyon: the seven salons must list in distance order, with the markers in the
        // same order.
        startSalon(45.7640, 4.8357)
        val byDistance = listOf("Salon Bellecour", "Studio Croix-Rousse", "Atelier Canebière", "Salon Vieux-Port",
            "Coiffure Bastille", "Salon Rivoli", "Atelier Montmartre")
        waitFor("the stores near Lyon") { salons() == byDistance }
        assertEquals(byDistance, markers())

        // Another screen over it and back: the tab keeps its one map.
        controller.pause().resume()
        idle()
        assertEquals(1, activity.findViewById<ViewGroup>(R.id.salon_maps_container).childCount)
    }

    @Test
    fun theStoresNearTheDeviceComeOnceTheLocationPermissionIsGranted() {
        startSalon(45.7640, 4.8357, locationGranted = false)
        waitFor("the stores near the map's start, Paris") { salons().firstOrNull() == "Salon Rivoli" }
        // Without permission, the list first centres on Paris. Granting it and posting the event
        // by hand must move the first salon to the one nearest Lyon.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // As the activity that the permission answer reaches posts it.
        EventBus.getDefault().post(PermissionLocationGrantedEvent(true))
        waitFor("the stores near Lyon") { salons().firstOrNull() == "Salon Bellecour" }
    }

    @Test
    fun aKeywordListsTheMatchingSalonsAndOneMatchingNoneShowsTheEmptyState() {
        // A fix near Bastille, so the keyword searches start from Paris.
        startSalon(48.8550, 2.3730)
        search("Bastille")
        waitFor("the salons matching Bastille") { salons() == listOf("Coiffure Bastille") }
        assertEquals(listOf("Coiffure Bastille"), markers())

        // A keyword matching nothing empties the list and shows the noresult text as a toast.
        search("Atlantis")
        waitFor("no salon") { salons().isEmpty() }
        assertEquals(LanguageSetting.getInstance().getStringForKey("mysalon.storefilters.text.noresult"), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun chosenFiltersApplyToEverySearchUntilCleared() {
        startSalon(45.7640, 4.8357)
        val colours = list(R.id.salon_bottom_rv_filters_color)
        // The first colour filter is Colouring. Ticking it and applying narrows the Lyon list to
        // four salons.
        assertEquals("Colouring", colours.getChildAt(0).findViewById<TextView>(R.id.item_salon_filter_title).text)
        colours.getChildAt(0).performClick()
        click(R.id.btApply)
        waitFor("the colouring salons near Lyon") { salons() == listOf("Salon Bellecour", "Salon Vieux-Port", "Coiffure Bastille", "Salon Rivoli") }

        // The filter stays chosen for a keyword search.
        search("Paris")
        waitFor("the colouring salons in Paris") { salons() == listOf("Salon Rivoli", "Coiffure Bastille") }

        // Clear followed by apply sends no filter, so all three Paris salons come back.
        click(R.id.btClear)
        click(R.id.btApply)
        waitFor("every salon in Paris") { salons() == listOf("Salon Rivoli", "Atelier Montmartre", "Coiffure Bastille") }
    }

    @Test
    fun chosenFiltersAreKeptForTheNextStartAndClearedOnesAreNot() {
        val colouring = listOf("Salon Bellecour", "Salon Vieux-Port", "Coiffure Bastille", "Salon Rivoli")
        // Ticking without applying marks the filter as chosen for the next start. There it shows
        // smhBlue while the list stays unfiltered until apply.
        startSalon(45.7640, 4.8357)
        list(R.id.salon_bottom_rv_filters_color).getChildAt(0).performClick()

        startSalon(45.7640, 4.8357)
        assertEquals(context.getColor(R.color.smhBlue), colouringShade())
        waitFor("the stores near Lyon") { salons().firstOrNull() == "Salon Bellecour" }
        click(R.id.btApply)
        waitFor("the colouring salons near Lyon") { salons() == colouring }
        // After clear, a later start shows the filter unchosen, in munsell.
        click(R.id.btClear)

        startSalon(45.7640, 4.8357)
        assertEquals(context.getColor(R.color.munsell), colouringShade())
    }

    @Test
    fun aFilterUntickedAfterAReloadIsNoLongerSent() {
        startSalon(45.7640, 4.8357)
        // Ticks the first filter before the reload.
        list(R.id.salon_bottom_rv_filters_color).getChildAt(0).performClick()

        // Away from the tab and back, as Home's pager detaches and re-attaches it: the map and the filters reload.
        val salon = activity.supportFragmentManager.fragments.single { it is SalonFragment }
        // Detaching and attaching rebuilds the view, so the test waits for the two filters again.
        activity.supportFragmentManager.beginTransaction().detach(salon).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(salon).commitNow()
        waitFor("the filters") { list(R.id.salon_bottom_rv_filters_color).childCount == 2 }
        // After the reload, the first click unticks the restored filter and the second ticks the
        // other. The result lists only the salons with highlights.
        list(R.id.salon_bottom_rv_filters_color).getChildAt(0).performClick()
        list(R.id.salon_bottom_rv_filters_color).getChildAt(1).performClick()
        click(R.id.btApply)
        waitFor("the salons with highlights alone") { salons() == listOf("Studio Croix-Rousse", "Atelier Montmartre") }
    }

    /**
     * Reads the filter cell's background, which must be a ColorDrawable, as its colour.
     */
    private fun colouringShade(): Int = (list(R.id.salon_bottom_rv_filters_color).getChildAt(0)
        .findViewById<View>(R.id.item_salon_filter_container).background as ColorDrawable).color

    @Test
    fun aPickedSalonShowsItsSheetAndItsActionsStartTheirIntents() {
        // Registers a maps activity that accepts VIEW with the google.navigation scheme, so the
        // directions intent resolves in the test's package manager.
        shadowOf(context.packageManager).apply {
            val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
            addActivityIfNotPresent(maps)
            addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).also {
                it.addCategory(Intent.CATEGORY_DEFAULT); it.addDataScheme("google.navigation")
            })
        }
        startSalon(48.8550, 2.3730)
        // Waits for the first listed salon before opening one, so the rows are in place.
        waitFor("the stores near Bastille") { salons().firstOrNull() == "Coiffure Bastille" }

        openSalon("Salon Rivoli")
        assertEquals("12 rue de Rivoli", text(R.id.salon_details_address))
        assertEquals("75004", text(R.id.salon_details_zip_code))
        // This salon has offers, hairdressers, products and booking, so all four blocks are
        // visible.
        for (block in listOf(R.id.latestOffersLayout, R.id.layoutHairDressers, R.id.llProductsAndServices, R.id.bookSalon)) {
            assertEquals(View.VISIBLE, activity.findViewById<View>(block).visibility)
        }
        assertEquals(listOf("Colouring", "Scalp care", "Blow-dry"), list(R.id.rvProductsAndServices).let { rv ->
            (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvProductsAndServicesName).text.toString() }
        })

        // The shadow records each start, and nextStartedActivity pops the oldest one.
        val started = shadowOf(activity)
        click(R.id.ll_call)
        // The call intent is a tel: URI carrying the number as stored, spaces included.
        assertEquals("tel:+33 1 00 00 01 01", started.nextStartedActivity.dataString)
        click(R.id.ll_get_direction)
        // Directions are pinned to the maps package, with address and city as the query and
        // mode=w.
        started.nextStartedActivity.let {
            assertEquals("com.google.android.apps.maps", it.`package`)
            assertEquals("google.navigation:q=12 rue de Rivoli Paris&mode=w", it.dataString)
        }
        click(R.id.salon_details_share)
        // The shared text is the name, the address, the city with the zip code, and the phone
        // number, one per line.
        assertEquals("Salon Rivoli\n12 rue de Rivoli\nParis 75004\n+33 1 00 00 01 01",
            started.nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT))
        click(R.id.bookSalon)
        started.nextStartedActivity.let {
            assertEquals(WebViewWithTitleActivity::class.java.name, it.component!!.className)
            // The booking URL may sit under any extra key, so every key is searched.
            assertTrue(it.extras.toString(), it.extras!!.keySet().any { key -> it.extras!!.get(key) == "https://booking.example.com/101" })
        }

        // A salon open every day: its week in day order, and today's hours; no offers, no photo of the last salon.
        openSalon("Coiffure Bastille")
        // The second salon has no offers, so the offers block is gone.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.latestOffersLayout).visibility)
        val week = activity.findViewById<ViewGroup>(R.id.salon_details_week)
        // weekdays is 1-based with an empty slot 0, so 1..7 lists Sunday through Saturday in the
        // default locale, the order the week rows must follow.
        val days = DateFormatSymbols.getInstance().weekdays
        assertEquals((1..7).map { context.getString(R.string.open_time_day, days[it], "10:00", "19:00") },
            (0 until week.childCount).map { (week.getChildAt(it) as TextView).text.toString() })
        // Today's line is the localized open label followed by " 10:00 - 19:00".
        assertEquals(LanguageSetting.getInstance().getStringForKey("mysalon.salonpage.text.open") + " 10:00 - 19:00",
            text(R.id.salon_details_times))

        // Back, as the activity sends it, closes the sheet, which reports itself closed.
        val reports = mutableListOf<Boolean>()
        // An anonymous subscriber that records areDetailsExpanded from each expand event the
        // fragment posts.
        val activityListener = object {
            @Subscribe
            fun onDetails(event: PanelDetailsExpandEvent) = reports.add(event.areDetailsExpanded())
        }
        EventBus.getDefault().register(activityListener)
        // The collapse event is the one Home posts on back. The fragment must answer with an
        // expand event reporting false.
        EventBus.getDefault().post(PanelDetailsCollapseEvent())
        waitFor("the closed sheet") { reports.lastOrNull() == false }
        EventBus.getDefault().unregister(activityListener)
    }

    @Test
    fun aSalonMarkedFavouriteIsStoredAndListedUntilUnmarked() {
        startSalon(48.8550, 2.3730)
        waitFor("the stores near Bastille") { salons().firstOrNull() == "Coiffure Bastille" }
        openSalon("Salon Rivoli")

        // The star stores the salon under id 101 and lists it among the favourites. A second press
        // removes both.
        click(R.id.salon_details_star)
        assertEquals(listOf(101), ProfileRepositoryImpl().getAllFavorisStore().map { it.idStore })
        assertEquals(listOf("Salon Rivoli"), salons(R.id.filterSalonFavouriteList))

        click(R.id.salon_details_star)
        assertEquals(emptyList<Int>(), ProfileRepositoryImpl().getAllFavorisStore().map { it.idStore })
        assertEquals(emptyList<String>(), salons(R.id.filterSalonFavouriteList))
    }
}
