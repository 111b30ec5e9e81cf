/*
 * Loads the hair catalogue through MFEHairCMS's shared instance from a CmsStandInServer on a free
 * local port. Each completion or error callback is recorded as a string, with a suffix when it did
 * not come on the main thread. After a successful load, a second load with the server stopped
 * fails, and loadCachedData then returns the same products. An unknown brand gets a 404, and with
 * nothing cached the cache load fails as well. awaitCalls waits until the count is reached and
 * then requires exactly that many calls.
 */
package com.selverel.hairtracker.cms

import com.teldatec.smh.ui.home.idleUntil
import android.os.Looper
import com.selverel.hairtracker.api.MFEHairView
import com.selverel.hairtracker.cms.server.CmsStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    private val context = RuntimeEnvironment.getApplication()
    private val cms = MFEHairCMS.sharedInstance()
    private val server = CmsStandInServer()
    /** Each callback, with whether it came on the main thread. */
    private val calls = mutableListOf<String>()

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(MFEHairCMS.BASE_URL_PROPERTY)
    }

    /** The parameters the try-on pages send. */
    private fun pageParams(brand: String = "YOUR_BRAND_HASH_ID") = MFEHairCMS.CMSParams().apply {
        brandHashId = brand
        countryCode = "GLOBAL"
        serviceTarget = "SMH_B2C"
    }

    private val loadHandler = object : MFEHairCMS.LoadCMSCompletionHandler {
        override fun onLoadCMSCompleted(success: Boolean) = record("completed:$success")
        override fun onLoadCMSError(error: MFEHairCMSException) = record("error:${error.message}")
    }

    private val cacheHandler = object : MFEHairCMS.LoadCacheCompletionHandler {
        override fun onLoadCacheCompleted() = record("cache")
        override fun onLoadCacheError(error: MFEHairCMSException) = record("cache error")
    }

    private fun record(call: String) {
        // The suffix goes into the recorded string, so every exact-string assertion also checks
        // that the call came on the main thread.
        calls.add(call + if (Looper.myLooper() == Looper.getMainLooper()) "" else " (off the main thread)")
    }

    private fun awaitCalls(count: Int) {
        // The label shows the calls so far if the wait gives up. Exactly count calls are then
        // required, so an extra callback also fails the test.
        idleUntil("$count calls, got $calls") { calls.size >= count }
        assertEquals(calls.toString(), count, calls.size)
    }

    @Test
    fun theCatalogueLoadsOnTheMainThreadAndStaysAvailableFromTheCacheWithTheServerStopped() {
        // start(0) chooses a free port, and the CMS takes its base URL from this property.
        System.setProperty(MFEHairCMS.BASE_URL_PROPERTY, "http://127.0.0.1:${server.start(0)}")
        cms.loadCMSData(context, pageParams(), MFEHairView.Region.US, loadHandler)
        awaitCalls(1)
        assertEquals("completed:true", calls[0])
        val products = cms.hairProducts
        // The server's catalogue has 21 products. The balayage product, found by its UPC, has 3
        // looks, and its swatch URL ends in that UPC.
        assertEquals(21, products.size)
        val balayage = products.first { it.upc == "2990000000163" }
        assertEquals("searchbar.brown", balayage.groupId)
        assertEquals(3, balayage.looks.size)
        assertTrue(balayage.swatchImageUrl.endsWith("/swatches/2990000000163.png"))

        server.stop()
        // With the server down the download fails first, and then the cache load succeeds, in that
        // order at calls[1] and calls[2].
        cms.loadCMSData(context, pageParams(), MFEHairView.Region.US, loadHandler)
        cms.loadCachedData(context, cacheHandler)
        awaitCalls(3)
        assertTrue(calls[1], calls[1].startsWith("error:Catalogue download failed"))
        assertEquals("cache", calls[2])
        // The cache gives the same UPCs, in the same order, as the online load.
        assertEquals(products.map { it.upc }, cms.hairProducts.map { it.upc })
    }

    @Test
    fun aServerErrorReachesTheErrorCallbackAndNoCacheIsAnErrorToo() {
        System.setProperty(MFEHairCMS.BASE_URL_PROPERTY, "http://127.0.0.1:${server.start(0)}")
        cms.loadCMSData(context, pageParams("unknown-brand"), MFEHairView.Region.US, loadHandler)
        cms.loadCachedData(context, cacheHandler)
        awaitCalls(2)
        // The unknown brand gets a 404, and the cache load after it fails because nothing was
        // cached.
        assertEquals(listOf("error:Catalogue server answered 404", "cache error"), calls)
    }
}
