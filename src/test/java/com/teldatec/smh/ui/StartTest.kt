/*
 * Launch tests. launchFromTheSplash starts the launcher activity with a MAIN/LAUNCHER intent and
 * returns the first intent that activity starts. The tests use it to check that a first launch
 * opens the country screen and that a confirmed language choice opens the home screen instead.
 */
package com.teldatec.smh.ui

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.ui.country.CountryActivity
import com.teldatec.smh.ui.home.HomeActivity
import com.teldatec.smh.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starts the launcher activity as the app starts and waits (bounded) for the screen it opens next. */
fun launchFromTheSplash(): Intent {
    val splash = Robolectric.buildActivity(SplashActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
    // Up to 500 rounds of draining the main looper and then sleeping 10 ms, about 5 seconds in
    // total, because the splash may start its next screen only after asynchronous work. The first
    // started intent is returned at once.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(splash).nextStartedActivity?.let { return it }
        Thread.sleep(10)
    }
    // Reached only if no intent was started within the 500 rounds.
    throw AssertionError("the splash opened no screen")
}

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstLaunchOpensTheCountryScreen() {
        assertEquals(CountryActivity::class.java.name, launchFromTheSplash().component!!.className)
    }

    @Test
    fun confirmedChoiceSkipsTheCountryScreen() {
        // The confirmation is saved before the splash starts, so the splash sees it at launch.
        LanguageSetting.setConfirmed(RuntimeEnvironment.getApplication(), true)
        assertEquals(HomeActivity::class.java.name, launchFromTheSplash().component!!.className)
    }
}
