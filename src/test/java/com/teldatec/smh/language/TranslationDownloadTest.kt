/*
 * Checks that a downloaded translation file replaces the bundled texts for French in France, and
 * that a repeated download of the same URL fetches nothing. The language is saved and applied
 * first, so the bundled text for the submit key is read before any download. The downloaded text
 * is only seen after onTranslationFileChanged reloads the file.
 */
package com.teldatec.smh.language

import android.content.Context
import com.teldatec.ods.server.OdsStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TranslationDownloadTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = OdsStandInServer()

    /**
     * The server is started inside the test, because the URL needs its port, and stopped here
     * after each test.
     */
    @After
    fun stop() = server.stop()

    @Test
    fun newerFileReplacesTheBundledTextsAndAnUnchangedOneIsNotFetchedAgain() {
        val url = "http://127.0.0.1:${server.start(0)}/translations/texts_fr_fr.json"
        LanguageSetting.saveLanguageSetting(context, "fr", "fr", 2, 2)
        LanguageSetting.getInstance().onLanguageSettingChanged(context)
        assertEquals("Continuer", LanguageSetting.getInstance().getStringForKey("onboarding.countryselection.submit"))

        val interactor = DownloadTranslationFileInteractor(context, url)
        // true means the file was fetched and saved.
        assertTrue(interactor.doDownloadFile(url))
        // The second request sends the date of the saved file, and the server answers "not modified".
        assertFalse(interactor.doDownloadFile(url))
        LanguageSetting.getInstance().onTranslationFileChanged(context)
        // The same key now gives the text from the downloaded file instead of the bundled one.
        assertEquals("Valider", LanguageSetting.getInstance().getStringForKey("onboarding.countryselection.submit"))
    }
}
