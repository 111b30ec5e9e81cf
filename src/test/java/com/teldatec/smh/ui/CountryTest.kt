/*
 * Robolectric tests of the country screen: filtering the list from the action-bar search, the
 * double back press, and the first-launch path from the splash through choosing France, opening
 * the terms, ticking the box and submitting. rows lays out the recycler at a fixed phone size so
 * its child views exist, and row finds a laid-out child by the country name it shows. The last
 * test runs a local server through ods.baseUrl, so the country list and the French texts come from
 * it. It then polls until the newer translation has been loaded.
 */
package com.teldatec.smh.ui

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.teldatec.ods.server.OdsStandInServer
import com.teldatec.smh.R
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.ui.country.CountryActivity
import com.teldatec.smh.ui.mention.WebViewWithTitleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CountryTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Runs every task waiting on the main looper. It is called after each action whose effects are
     * posted instead of run at once.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * measure(0, 0) followed by a 1080x1920 layout binds the visible rows. Without it the recycler
     * has no children for row to search.
     */
    private fun CountryActivity.rows(): RecyclerView = findViewById<RecyclerView>(R.id.country_list_recycler).also {
        it.measure(0, 0); it.layout(0, 0, 1080, 1920)
    }

    /**
     * first throws if no laid-out row shows that name, which fails the test.
     */
    private fun RecyclerView.row(text: String): View =
        (0 until childCount).map { getChildAt(it) }.first { it.findViewById<TextView>(R.id.country_lang_country_name).text == text }

    @Test
    fun searchFiltersTheRowsAndShowsTheNoCountryMessage() {
        // A saved list cut short gives way to the bundled one.
        File(context.filesDir, LanguageSetting.FILE_COUNTRY_LIST).writeText("[{\"id\":1,\"code\":\"gb\"")
        val activity = Robolectric.buildActivity(CountryActivity::class.java).setup().get()
        idle()
        // The cut-off saved file is ignored, so these are the bundled list's three countries.
        assertEquals(3, activity.rows().adapter!!.itemCount)
        val search = activity.supportActionBar!!.customView.findViewById<SearchView>(R.id.action_bar_country_search)
        val message = activity.findViewById<TextView>(R.id.country_list_no_country_message)

        // Passing false only filters without submitting. "fran" leaves one row, and the empty-list
        // message stays hidden.
        search.setQuery("fran", false)
        idle()
        assertEquals(1, activity.rows().adapter!!.itemCount)
        assertEquals(View.GONE, message.visibility)

        // A query that matches nothing empties the adapter and shows the message.
        search.setQuery("atlantis", false)
        idle()
        assertEquals(0, activity.rows().adapter!!.itemCount)
        assertEquals(View.VISIBLE, message.visibility)
    }

    @Test
    fun backQuitsOnlyWhenPressedTwice() {
        val activity = Robolectric.buildActivity(CountryActivity::class.java).setup().get()
        // The first press only shows the once-pressed toast and leaves the activity running.
        activity.onBackPressed()
        assertEquals(context.getString(com.teldatec.basemvparchitecture.R.string.back_pressed_once), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // A second press right after the first finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun countriesFromTheServerThenChoosingTickingAndSubmittingSavesTheChoiceAndOpensTheUpgradeScreen() {
        val server = OdsStandInServer()
        // Set before the splash starts, so the whole startup talks to this server.
        System.setProperty("ods.baseUrl", "http://127.0.0.1:${server.start(0)}")
        try {
            // As the app starts: the splash, with the stand-in server answering, then the country screen.
            val activity = Robolectric.buildActivity(CountryActivity::class.java, launchFromTheSplash()).setup().get()
            idle()
            // The list saved from the server's answer, which adds Canada in two languages to the bundled one.
            assertTrue(File(context.filesDir, LanguageSetting.FILE_COUNTRY_LIST).exists())
            // The three bundled countries plus the two rows the server adds, five in all.
            assertEquals(5, activity.rows().adapter!!.itemCount)
            val checkArea = activity.findViewById<View>(R.id.country_validation_check_area)
            // The terms area stays hidden until a country is chosen.
            assertEquals(View.GONE, checkArea.visibility)
            // Before any choice the texts come from the English fallback, in capitals where the layout asks.
            assertEquals("CONTINUE", activity.findViewById<TextView>(R.id.country_validation_submit_text_start).text.toString())

            // The click goes to the row's country_lang_container, and idle lets the selection's
            // posted work run.
            activity.rows().row("France").findViewById<View>(R.id.country_lang_container).performClick()
            idle()
            assertEquals(View.VISIBLE, checkArea.visibility)

            // The terms link opens the legal page of the chosen language.
            activity.findViewById<View>(R.id.country_validation_checkbox_text).performClick()
            // nextStartedActivity removes the intent from the queue, so the later null check only
            // sees intents started after this one.
            val legal = shadowOf(activity).nextStartedActivity
            assertEquals(WebViewWithTitleActivity::class.java.name, legal.component!!.className)
            // The legal URL is built from the chosen country and language codes, fr and fr.
            assertEquals("https://example.com/legal/fr_fr.html", legal.getStringExtra("url"))

            // Submit does nothing until the box is ticked.
            val submit = activity.findViewById<View>(R.id.country_validation_submit)
            submit.performClick()
            // Nothing new was started, because the box is still unticked.
            assertNull(shadowOf(activity).nextStartedActivity)

            // After ticking the box, the same submit click goes through, and idle runs the work it
            // posts.
            activity.findViewById<View>(R.id.country_validation_checkbox).performClick()
            submit.performClick()
            idle()

            assertEquals(UpgradeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            // Submitting also finishes the country screen, so it is not left behind the upgrade
            // screen.
            assertTrue(activity.isFinishing)
            assertTrue(LanguageSetting.isConfirmed(context))
            assertEquals("fr", LanguageSetting.getCountryCode(context))
            // The country code and the locale code are saved separately, and both are fr here.
            assertEquals("fr", LanguageSetting.getLocaleCode(context))
            // The texts switch to French at once, then to the newer French file that the locale's URL serves.
            val deadline = System.currentTimeMillis() + 5000
            while (LanguageSetting.getInstance().getStringForKey("onboarding.countryselection.submit") != "Valider") {
                assertTrue("the newer French file was not loaded", System.currentTimeMillis() < deadline)
                Thread.sleep(20)
            }
        } finally {
            // Stopped and cleared even when an assertion fails, so later tests never reach a
            // closed port.
            server.stop()
            System.clearProperty("ods.baseUrl")
        }
    }
}
