/*
 * One Robolectric test of the look tab inside HomeActivity for the French locale. It checks that
 * the card is visible, that see more starts the titled web page with the country URL, and that
 * pull to refresh ends after a delay. The refresh listener is taken by reflection from
 * SwipeRefreshLayout's private mListener field, and the looper clock is advanced in two steps to
 * bracket the moment refreshing ends.
 */
package com.teldatec.smh.ui.home

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.teldatec.smh.R
import com.teldatec.smh.ui.home.look.LookFragment
import com.teldatec.smh.ui.mention.WebViewWithTitleActivity
import com.teldatec.smh.ui.mention.WebViewWithTitlePresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LookTabTest {

    @After
    fun close() = closeActivities()

    @Test
    fun seeMoreOpensTheCountryHomePageTitledAndPullToRefreshEndsTwoSecondsLater() {
        chooseCountry("fr", "fr", 2)
        val home = startActivity(HomeActivity::class.java)
        val look = home.supportFragmentManager.fragments.first { it is LookFragment }.requireView()
        assertEquals(View.VISIBLE, look.findViewById<View>(R.id.home_card_chroma_creme).visibility)

        look.findViewById<View>(R.id.see_more_button).performClick()
        val page = shadowOf(home).nextStartedActivity
        assertEquals(WebViewWithTitleActivity::class.java.name, page.component!!.className)
        assertEquals("https://example.com/home/fr_fr.html", page.getStringExtra(WebViewWithTitlePresenter.URL_KEY))

        val swipe = look.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)
        // The spinner is turned on by hand because calling the listener directly does not start
        // it.
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Still refreshing after 1.9 s, and stopped after 0.2 s more. The end therefore falls
        // after 1.9 s and no later than 2.1 s.
        ShadowLooper.idleMainLooper(1900, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(swipe.isRefreshing)
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertFalse(swipe.isRefreshing)
    }
}
