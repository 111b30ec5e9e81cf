/*
 * Robolectric tests that run the store, smart-tag, keyword, product-scan and country interactors
 * against a local HTTP server, whose address goes into the ods.baseUrl system property before each
 * test and is removed after it. Listener callbacks go through record, and awaitCalls drives the
 * main looper until the expected number of calls has arrived, then rejects any extra ones.
 * Payloads are reduced to ids, names or sizes, so each test compares short strings. Two tests
 * change the server: one stops it and the other swaps in a server that sends malformed JSON. Both
 * expect only error callbacks.
 */
package com.teldatec.smh.interactor

import com.teldatec.smh.ui.home.idleUntil
import android.content.Context
import android.os.Looper
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.teldatec.ods.server.OdsStandInServer
import com.teldatec.smh.domain.CountryInfo
import com.teldatec.smh.domain.LeadformanceStore
import com.teldatec.smh.domain.Product
import com.teldatec.smh.domain.SmartTagCategorie
import com.teldatec.smh.domain.SmartTagDetails
import com.teldatec.smh.interactor.callback.GetAllStoreSmartTagListener
import com.teldatec.smh.interactor.callback.GetLeadformanceStoreListener
import com.teldatec.smh.interactor.callback.GetLocaleInfoListener
import com.teldatec.smh.interactor.callback.GetStoresByKeywordListener
import com.teldatec.smh.interactor.callback.ScanProductListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class StoreAndProductInteractorsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = OdsStandInServer()
    /** Every callback, as "name:payload", with whether it came on the main thread. */
    private val calls = mutableListOf<String>()
    /**
     * Starts true and stays false once any callback runs off the main looper, so a single stray
     * callback is enough to fail the tests that check it.
     */
    private var allOnMainThread = true

    @Before
    fun startServer() {
        // Port 0 asks the system for any free port, and start returns the port it bound, so each
        // test builds its own URL. This runs before any interactor is created.
        System.setProperty("ods.baseUrl", "http://127.0.0.1:" + server.start(0))
    }

    @After
    fun stopServer() {
        server.stop()
        // System properties last for the whole JVM, so clearing this keeps a later test from
        // reaching this test's stopped server.
        System.clearProperty("ods.baseUrl")
    }

    private fun record(call: String) {
        // The && keeps the flag false once it has turned false, so callbacks that later arrive on
        // the main thread cannot hide an earlier one that did not.
        allOnMainThread = allOnMainThread && Looper.myLooper() == Looper.getMainLooper()
        calls.add(call)
    }

    private fun awaitCalls(count: Int) {
        // Waits until at least count calls are recorded. The message text is built at this moment
        // from the calls recorded so far.
        idleUntil("$count calls, got $calls") { calls.size >= count }
        // This checks for exact equality, not just at least count. A duplicate callback, such as a
        // success followed by an error, therefore fails here, and the list itself becomes the
        // failure message.
        assertEquals(calls.toString(), count, calls.size)
    }

    /**
     * Keeps the store ids in the order they were received, so assertions can check the sort order.
     */
    private fun ids(stores: List<LeadformanceStore>) = stores.map { it.id }

    /**
     * Builds the tag through Gson from a two-field object instead of a constructor, so only id and
     * selected are set.
     */
    private fun tag(id: Int, selected: Boolean) =
        Gson().fromJson("{\"id\": $id, \"selected\": $selected}", SmartTagDetails::class.java)

    private val storeListener = object : GetLeadformanceStoreListener {
        override fun onGetLeadformanceStoreSuccess(poiList: List<LeadformanceStore>) = record("stores:" + ids(poiList))
        override fun onGetLeadformanceStoreError() = record("storesError")
    }

    private val tagListener = object : GetAllStoreSmartTagListener {
        // Each category prints as its id, then its keyName, then the detail ids, for example
        // 1color[11, 12]. A null details list would throw inside the callback instead of being
        // recorded.
        override fun onGetAllStoreSmartTagSuccess(smartTagCategories: List<SmartTagCategorie>) =
            record("tags:" + smartTagCategories.map { c -> c.id.toString() + c.keyName + c.details!!.map { it.id } })
        override fun onGetAllStoreSmartTagError() = record("tagsError")
    }

    private val keywordListener = object : GetStoresByKeywordListener {
        override fun onGetStoresByKeywordSuccess(leadformanceStores: List<LeadformanceStore>) = record("keywords:" + ids(leadformanceStores))
        override fun onGetStoresByKeywordError(error: String) = record("keywordsError")
    }

    private val productListener = object : ScanProductListener {
        // Records the product name and its category name, for example Repair Mask/Care.
        override fun onProductScanned(product: Product?) = record("product:" + product!!.name + "/" + product.category.name)
        override fun onProductScannedError() = record("productError")
    }

    private val countryListener = object : GetLocaleInfoListener {
        // Only the number of countries is recorded, not their contents.
        override fun onGetLocaleInfoSuccess(result: ArrayList<CountryInfo>) = record("countries:" + result.size)
        override fun onGetLocaleInfoError() = record("countriesError")
    }

    @Test
    fun storesNearAPointComeNearestFirstAndCarryTheSelectedTags() {
        // Near Lyon, only the stores offering tag 11 (tag 12 is not selected).
        GetLeadformanceStoreInteractor(context, 45.76, 4.835, listOf(tag(11, true), tag(12, false)), storeListener).execute()
        awaitCalls(1)
        // The whole order is asserted, so the result must be sorted by distance from the given
        // point, with the unselected tag 12 having no effect on which stores are kept.
        assertEquals("stores:[201, 301, 103, 101]", calls[0])
        // The success callback must arrive on the main looper, even though the request itself is
        // made elsewhere.
        assertTrue(allOnMainThread)
    }

    @Test
    fun smartTagsComeInTheirThreeCategories() {
        GetAllStoreSmartTagInteractor(context, tagListener).execute()
        awaitCalls(1)
        // Three categories, ids 1 to 3, each with two tag ids, in the order the server sends them.
        assertEquals("tags:[1color[11, 12], 2care[21, 22], 3styling[31, 32]]", calls[0])
    }

    @Test
    fun keywordSearchMatchesEveryKeywordAndTheTagsAndACancelledSearchStaysSilent() {
        val cancelled = GetStoresByKeywordInteractor(keywordListener, context, arrayOf("lyon"), emptyList())
        cancelled.execute()
        // This search is cancelled right after execute, so its callback must never arrive. Only
        // the second search may produce a call.
        cancelled.cancel()
        // As SalonPresenter splits the query: the double space gives an empty keyword.
        GetStoresByKeywordInteractor(keywordListener, context, "Rue  paris".split(" ").toTypedArray(), listOf(tag(31, true))).execute()
        awaitCalls(1)
        // After the one expected call, the test waits and then drains the main looper again, so a
        // late callback from the cancelled search would show up as a second entry.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // Only stores 101 and 103 match both words and tag 31. The empty keyword from the split
        // must not empty the result.
        assertEquals(listOf("keywords:[101, 103]"), calls)
    }

    @Test
    fun aScannedBarcodeGivesItsProductAndAnUnknownOneAnError() {
        // Both scans share one listener. Waiting for the first call before starting the second
        // scan keeps the order of the calls fixed.
        ScanProductInteractor(context, productListener, "2990001400139", 1, 1).execute()
        awaitCalls(1)
        // A barcode the server does not know must give the error callback.
        ScanProductInteractor(context, productListener, "0000000000000", 1, 1).execute()
        awaitCalls(2)
        assertEquals(listOf("product:Repair Mask/Care", "productError"), calls)
    }

    @Test
    fun serverDownGivesTheErrorCallbacksOnTheMainThread() {
        // The server is stopped before any request, so both connection failures must become error
        // callbacks. They are compared as a set because their order is not fixed.
        server.stop()
        GetLeadformanceStoreInteractor(context, 48.86, 2.35, emptyList(), storeListener).execute()
        GetStoresByKeywordInteractor(keywordListener, context, arrayOf("paris"), emptyList()).execute()
        awaitCalls(2)
        assertEquals(setOf("storesError", "keywordsError"), calls.toSet())
        assertTrue(allOnMainThread)
    }

    @Test
    fun answersThatAreNotTheExpectedListGiveErrorsNotCrashes() {
        // A server that answers a JSON object to the list requests and cut-off JSON to the product request.
        val bad = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Every path answers 200. A path ending in Ean gets a truncated object, and every other
        // path gets a complete object where a list is expected.
        bad.createContext("/") { exchange ->
            val body = (if (exchange.requestURI.path.endsWith("Ean")) "{\"id\": " else "{\"error\": \"busy\"}").toByteArray()
            // The declared length is the exact byte count, and use closes the body, so the client
            // sees the response end.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        bad.start()
        try {
            // Replaces the address set in startServer for this test only. stopServer clears the
            // property afterwards.
            System.setProperty("ods.baseUrl", "http://127.0.0.1:" + bad.address.port)
            GetLeadformanceStoreInteractor(context, 48.86, 2.35, emptyList(), storeListener).execute()
            GetAllStoreSmartTagInteractor(context, tagListener).execute()
            ScanProductInteractor(context, productListener, "2990001400139", 1, 1).execute()
            GetCountryInfoInteractor(context, countryListener).execute()
            awaitCalls(4)
            // One error callback from each of the four interactors, in any order.
            assertEquals(setOf("storesError", "tagsError", "productError", "countriesError"), calls.toSet())
        } finally {
            // stop(0) does not wait for open exchanges, and it sits in finally so that a failed
            // assertion still releases the port.
            bad.stop(0)
        }
    }
}
