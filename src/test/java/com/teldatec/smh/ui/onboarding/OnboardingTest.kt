/*
 * Robolectric tests of the onboarding flow. The user-type screen stores the chosen profile type,
 * sends a customer on to the slideshow and shows a dialog to a hairdresser. The slideshow leaves
 * for Home when skip is clicked or when the last page is reported scrolled a second time. Every
 * test starts with chooseCountry called with France's arguments and ends with closeActivities.
 */
package com.teldatec.smh.ui.onboarding

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.teldatec.smh.R
import com.teldatec.smh.ui.home.HomeActivity
import com.teldatec.smh.ui.home.chooseCountry
import com.teldatec.smh.ui.home.closeActivities
import com.teldatec.smh.ui.home.startActivity
import com.teldatec.smh.ui.onboarding.slideshow.SlideShowActivity
import com.teldatec.smh.ui.onboarding.user_type.UserTypeActivity
import com.teldatec.smh.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @After
    fun close() = closeActivities()

    @Before
    fun country() = chooseCountry("fr", "fr", 2)

    @Test
    fun aCustomerGoesOnToTheSlideshowAndAHairdresserGetsTheRedirectDialog() {
        val userType = startActivity(UserTypeActivity::class.java)
        userType.findViewById<View>(R.id.customer).performClick()
        // nextStartedActivity takes the oldest intent the activity has started and removes it, so
        // this checks that the customer click started the slideshow.
        assertEquals(SlideShowActivity::class.java.name, shadowOf(userType).nextStartedActivity.component!!.className)
        // The profile is read back from storage, not from the screen, which shows that the
        // customer choice was saved.
        assertFalse(Utils.deserialzeProfile(RuntimeEnvironment.getApplication())!!.isHairdresser)

        userType.findViewById<View>(R.id.hairdresser).performClick()
        // A hairdresser is not sent to the slideshow. Instead an alert dialog shows, and the
        // stored profile still changes to hairdresser.
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
        assertTrue(Utils.deserialzeProfile(RuntimeEnvironment.getApplication())!!.isHairdresser)
    }

    @Test
    fun skipAndTheLastSlideReachHome() {
        val slideShow = startActivity(SlideShowActivity::class.java)
        slideShow.findViewById<View>(R.id.skip).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(slideShow).nextStartedActivity.component!!.className)

        // Index of the last page: an adapter of 4 pages gives 3.
        val lastPage = slideShow.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vpSlideShow).adapter!!.count - 1
        // A first scroll event on the last page starts nothing. Only the same event a second time
        // starts Home.
        slideShow.pageChangeListener!!.onPageScrolled(lastPage, 0f, 0)
        // Null means nothing new was started, because the skip intent was already taken from the
        // queue above.
        assertEquals(null, shadowOf(slideShow).nextStartedActivity)
        slideShow.pageChangeListener!!.onPageScrolled(lastPage, 0f, 0)
        assertEquals(HomeActivity::class.java.name, shadowOf(slideShow).nextStartedActivity.component!!.className)
    }
}
