/*
 * Robolectric tests of the home screen, together with helpers that the other home tests import.
 * chooseCountry stores a confirmed country and language before any activity starts. startActivity
 * builds, sets up and records each activity, and closeActivities tears the recorded ones down
 * after every test. After an action, the main looper is drained with idle or idleUntil so that
 * posted work has run before the asserts. The tests cover tab switching and back handling, the
 * store locator of one locale, collapsing the salon panel over EventBus, the questionnaire launch
 * and the register prompt.
 */
package com.teldatec.smh.ui.home

import java.time.Duration
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.teldatec.smh.R
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.language.widget.DynamicTextView
import com.teldatec.smh.ui.home.profile.hairprofile.HairProfileActivity
import com.teldatec.smh.ui.home.event.PanelDetailsCollapseEvent
import com.teldatec.smh.ui.home.event.PanelDetailsExpandEvent
import com.teldatec.smh.ui.home.look.LookFragment
import com.teldatec.smh.ui.home.profile.ProfileFragment
import com.teldatec.smh.ui.webview.WebViewActivity
import com.teldatec.smh.ui.home.salon.SalonFragment
import com.teldatec.smh.ui.home.profile.settings.SettingsFragment
import com.teldatec.smh.ui.launchFromTheSplash
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ActivityController
import org.junit.After

/** Saves a confirmed country and language, as the country screen does. */
fun chooseCountry(countryCode: String, localeCode: String, id: Int) {
    // Everything is written through the Robolectric application context, so an activity started
    // later in the same test reads the same preferences.
    val context: Context = RuntimeEnvironment.getApplication()
    LanguageSetting.saveLanguageSetting(context, countryCode, localeCode, id, id)
    // The confirmation is stored after the setting, and the shared LanguageSetting instance is
    // told last, once both are in place.
    LanguageSetting.setConfirmed(context, true)
    LanguageSetting.getInstance().onLanguageSettingChanged(context)
}

/**
 * Runs every task now due on the main looper without moving its clock, so delayed posts stay
 * queued.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Runs the main looper (what is due, or a step of its clock a turn) until done holds, for 10 s of real
 * time at most, while the app's background threads answer.
 */
fun idleUntil(what: String, step: Duration = Duration.ZERO, done: () -> Boolean) {
    // The deadline is 10 000 ms of wall-clock time, not looper time, because the awaited answers
    // come from real background threads.
    val end = System.currentTimeMillis() + 10_000
    do {
        // With a zero step, each turn runs only what is due. With a step, the looper clock also
        // advances, so a step of 100 ms over 30 turns moves it 3 s and lets delayed posts fire.
        if (step.isZero) idle() else shadowOf(Looper.getMainLooper()).idleFor(step)
        if (done()) return
        // A short real sleep lets background threads deliver their results before the next drain.
        Thread.sleep(10)
    } while (System.currentTimeMillis() < end)
    // A final check runs once the deadline has passed. It fails with "waiting for" plus what,
    // unless the condition has just become true.
    assertTrue("waiting for $what", done())
}

/**
 * Holds every controller that startActivity builds, until closeActivities empties it.
 */
private val started = mutableListOf<ActivityController<*>>()

/**
 * setup takes the activity to resumed and visible. The idle that follows runs what startup posted,
 * so callers get a settled screen, and a null intent leaves Robolectric to make the default one.
 */
fun <T : Activity> startActivity(activity: Class<T>, intent: android.content.Intent? = null): T =
    Robolectric.buildActivity(activity, intent).also { started.add(it) }.setup().get().also { idle() }

/** Closes the activities a test started, so that none stays registered on the event bus for the next test. */
fun closeActivities() {
    // Each recorded activity goes through pause, stop and destroy in lifecycle order.
    started.forEach { it.pause().stop().destroy() }
    started.clear()
}

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @After
    fun close() = closeActivities()

    /**
     * The test shows which pages it expects: index 1 is where Home lands, index 2 is the tab the
     * salon tests select, and index 0 holds the profile.
     */
    private fun HomeActivity.pager() = findViewById<ViewPager>(R.id.home_view_pager)

    @Test
    fun aConfirmedUserLandsOnTheLookTabTheTabsSwitchAndBackReturnsToItBeforeLeaving() {
        // The country is chosen before the start because Home reads it when it is created.
        chooseCountry("jp", "ja", 3)
        val home = startActivity(HomeActivity::class.java, launchFromTheSplash())
        assertEquals(1, home.pager().currentItem)
        val fragments = home.supportFragmentManager.fragments
        // All three tab fragments exist right after startup, not only the one shown.
        assertTrue(fragments.any { it is ProfileFragment } && fragments.any { it is LookFragment } && fragments.any { it is SalonFragment })
        home.findViewById<TabLayout>(R.id.home_tab_layout).getTabAt(2)!!.select()
        idle()
        assertEquals(2, home.pager().currentItem)
        // The first back returns from tab 2 to tab 1. The second back, on tab 1, only shows the
        // back_pressed_once toast, and the third finishes the activity.
        home.onBackPressed()
        assertEquals(1, home.pager().currentItem)
        home.onBackPressed()
        assertEquals(home.getString(com.teldatec.basemvparchitecture.R.string.back_pressed_once), ShadowToast.getTextOfLatestToast())
        assertFalse(home.isFinishing)
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun aLocaleWithItsOwnStoreLocatorShowsItForTheSalonTabThenComesBack() {
        chooseCountry("fr", "fr", 2)
        val home = startActivity(HomeActivity::class.java)
        home.findViewById<TabLayout>(R.id.home_tab_layout).getTabAt(2)!!.select()
        idle()
        // Pops the start that Home recorded when tab 2 was selected for this locale; it was
        // launched for a result.
        val locator = shadowOf(home).nextStartedActivityForResult
        assertEquals(WebViewActivity::class.java.name, locator.intent.component!!.className)
        assertEquals("https://example.com/store-locator/fr_fr.html", locator.intent.getStringExtra("url"))
        // Answering that start with a cancelled result sends the pager back to tab 1.
        shadowOf(home).receiveResult(locator.intent, Activity.RESULT_CANCELED, null)
        assertEquals(1, home.pager().currentItem)
    }

    /**
     * Counts the collapse events received while this test object is registered.
     */
    private var collapsed = 0

    /**
     * EventBus calls this for each posted PanelDetailsCollapseEvent once the object is registered.
     * The default posting thread mode delivers it synchronously, so the count is current right
     * after post.
     */
    @Subscribe
    fun onCollapse(event: PanelDetailsCollapseEvent) {
        collapsed++
    }

    @Test
    fun backClosesAnOpenSalonPanelFirst() {
        chooseCountry("jp", "ja", 3)
        val home = startActivity(HomeActivity::class.java)
        EventBus.getDefault().register(this)
        // Tells Home that a panel is open. Back then posts a collapse instead of leaving, so the
        // count becomes 1 and the activity stays.
        EventBus.getDefault().post(PanelDetailsExpandEvent(true))
        home.onBackPressed()
        assertEquals(1, collapsed)
        assertFalse(home.isFinishing)
        // Once the panel reports itself closed, back is the normal exit: one toast press and one
        // finishing press, and the count stays at 1.
        EventBus.getDefault().post(PanelDetailsExpandEvent(false))
        home.onBackPressed()
        home.onBackPressed()
        assertEquals(1, collapsed)
        assertTrue(home.isFinishing)
        EventBus.getDefault().unregister(this)
    }

    @Test
    fun askedToStartTheQuestionnaireHomeOpensItOnTheGenderPage() {
        chooseCountry("jp", "ja", 3)
        val context: Context = RuntimeEnvironment.getApplication()
        // A female answer is saved first, in the preferences file that the questionnaire reads.
        context.getSharedPreferences("hair_profile_sharedpreferences", Context.MODE_PRIVATE).edit()
            .putStringSet("gender", setOf(context.getString(R.string.female))).commit()
        val home = startActivity(HomeActivity::class.java,
            Intent(context, HomeActivity::class.java).putExtra(HomeActivity.SHOULD_START_HAIR_PROFIL, true))
        // After the location permission request that the salon tab makes.
        val question = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == HairProfileActivity::class.java.name }
        // Recorded starts are popped until one names HairProfileActivity. If none is left, first()
        // throws and the test fails, and the intent found is used to start the questionnaire as
        // the system would.
        val questionnaire = startActivity(HairProfileActivity::class.java, question)
        assertEquals(0, questionnaire.findViewById<ViewPager>(R.id.vpHairProfile).currentItem)
        assertEquals(context.getString(R.string.header_question1), questionnaire.findViewById<DynamicTextView>(R.id.tvQuestion).textKey)
    }

    @Test
    fun theUkRegisterPromptShowsOnTheFirstAndThirdStartAndRegisterOpensAboutMe() {
        chooseCountry("gb", "en", 1)
        val home = startActivity(HomeActivity::class.java)
        // The latest dialog shown during startup is taken to be the register prompt.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<Button>(R.id.btnRegister)!!.performClick()
        idle()
        // Register moves Home to tab 0, and moves the profile's inner pager to page 1, where
        // SettingsFragment is attached.
        assertEquals(0, home.pager().currentItem)
        val profile = home.supportFragmentManager.fragments.first { it is ProfileFragment }
        assertEquals(1, profile.requireView().findViewById<ViewPager>(R.id.vpProfileContent).currentItem)
        assertTrue(profile.childFragmentManager.fragments.any { it is SettingsFragment })

        // Clearing the shadow's record makes a start without a prompt read as null.
        ShadowDialog.reset()
        // Every start is a new activity, so the count of starts that skips the second and shows
        // the third must survive across instances.
        startActivity(HomeActivity::class.java)
        assertNull(ShadowDialog.getLatestDialog())
        startActivity(HomeActivity::class.java)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
