/*
 * Tests the three web screens. The titled page shows the title given to newIntent, loads the URL
 * into its WebView and finishes when closed. The discover screen starts the titled page for the
 * saved language's home URL as soon as it is set up, then finishes. The plain page loads the URL
 * given to buildIntent. The WebView shadow's lastLoadedUrl shows what was loaded without any
 * network access.
 */
package com.teldatec.smh.ui

import android.webkit.WebView
import android.widget.TextView
import com.teldatec.smh.R
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.ui.mention.WebViewWithTitleActivity
import com.teldatec.smh.ui.selverel.SelverelDiscoverActivity
import com.teldatec.smh.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    private val page = "https://example.com/legal/gb_en.html"

    @Test
    fun titledPageShowsItsTitleAndPageAndCloses() {
        val intent = WebViewWithTitleActivity.newIntent(RuntimeEnvironment.getApplication(), page, "Legal notice")
        val activity = Robolectric.buildActivity(WebViewWithTitleActivity::class.java, intent).setup().get()
        assertEquals("Legal notice", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        // lastLoadedUrl records the loadUrl call, so the check passes without fetching the page.
        assertEquals(page, shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)

        activity.findViewById<android.view.View>(R.id.img_btn_close).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun discoverOpensTheHomePageOfTheChosenLanguage() {
        // The language is saved before the activity is built, so the home URL is made from gb and
        // en.
        LanguageSetting.saveLanguageSetting(RuntimeEnvironment.getApplication(), "gb", "en", 1, 1)
        val activity = Robolectric.buildActivity(SelverelDiscoverActivity::class.java).setup().get()
        // The page is started during setup, with no click needed.
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewWithTitleActivity::class.java.name, page.component!!.className)
        assertEquals("https://example.com/home/gb_en.html", page.getStringExtra("url"))
        // The discover screen finishes right after starting the page.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun plainPageLoadsItsUrl() {
        val intent = WebViewActivity.buildIntent(RuntimeEnvironment.getApplication(), page)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // The plain screen loads the URL from the intent and shows no title.
        assertEquals(page, shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
