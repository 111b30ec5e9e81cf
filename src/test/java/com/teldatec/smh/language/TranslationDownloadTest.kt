package com.teldatec.smh.language

import android.content.Context
import com.sun.net.httpserver.HttpServer
import com.teldatec.smh.domain.CountryInfo
import com.teldatec.smh.domain.LocaleInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class TranslationDownloadTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val lastModified = "Mon, 14 Dec 2026 10:00:00 GMT"
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var url = ""

    @Before
    fun serveANewerFrenchFile() {
        server.createContext("/texts_fr_fr.json") { exchange ->
            if (exchange.requestHeaders.getFirst("If-Modified-Since") == lastModified) {
                exchange.sendResponseHeaders(304, -1)
            } else {
                val body = """{"onboarding.countryselection.submit": "Valider"}""".toByteArray()
                exchange.responseHeaders.add("Last-Modified", lastModified)
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            exchange.close()
        }
        server.start()
        url = "http://127.0.0.1:${server.address.port}/texts_fr_fr.json"
        val french = LocaleInfo("fr", 2, true, url, "", "", "", "", "", false, "", emptyList())
        LanguageSetting.saveCountryList(context, listOf(CountryInfo("fr", "", 2, true, "France", listOf(french))))
        LanguageSetting.saveLanguageSetting(context, "fr", "fr", 2, 2)
        LanguageSetting.getInstance().onLanguageSettingChanged(context)
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun newerFileFromTheLocaleUrlReplacesTheBundledTexts() {
        assertEquals("Continuer", LanguageSetting.getInstance().getStringForKey("onboarding.countryselection.submit"))
        LanguageSetting.updateTranslationFile(context)
        val deadline = System.currentTimeMillis() + 5000
        while (LanguageSetting.getInstance().getStringForKey("onboarding.countryselection.submit") != "Valider") {
            if (System.currentTimeMillis() > deadline) throw AssertionError("the newer file was not loaded")
            Thread.sleep(20)
        }
        // The next request sends the date of the saved file, and an unchanged file is not fetched again.
        assertFalse(DownloadTranslationFileInteractor(context, url).doDownloadFile(url))
    }
}
