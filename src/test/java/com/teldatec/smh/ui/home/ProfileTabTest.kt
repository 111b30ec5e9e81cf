/*
 * Robolectric tests of the profile tab, opened as page 0 of HomeActivity for the French locale.
 * They check the greeting and answer summary, resetting answers, sharing a rendered summary
 * picture, the visit list and its declaration screen, and the settings and edit buttons. Saved
 * data is written before openProfileTab, so the tab reads it when it is built. The profile goes
 * through Utils.serializeProfile, and the questionnaire answers go through SmhSharedPreferences on
 * the hair_profile_sharedpreferences file. Each action is a click on a real view followed by idle,
 * and started screens are read back from the activity shadow.
 */
package com.teldatec.smh.ui.home

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.teldatec.smh.R
import com.teldatec.smh.application.SmhSharedPreferences
import com.teldatec.smh.ui.home.model.SettingsProfile
import com.teldatec.smh.ui.home.profile.declarationvisite.DeclareVisiteActivity
import com.teldatec.smh.ui.home.profile.hairprofile.HairProfileActivity
import com.teldatec.smh.ui.home.profile.settings.SettingsFragment
import com.teldatec.smh.ui.home.profile.settings.languageChoice.LanguageChoiceActivity
import com.teldatec.smh.ui.settings.save
import com.teldatec.smh.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {

    @After
    fun close() = closeActivities()
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun openProfileTab(): HomeActivity {
        chooseCountry("fr", "fr", 2)
        // The "page" extra is the string "0", not an int. The currentItem check confirms that Home
        // read it.
        return startActivity(HomeActivity::class.java, Intent().putExtra("page", "0")).also {
            assertEquals(0, it.findViewById<ViewPager>(R.id.home_view_pager).currentItem)
        }
    }

    /**
     * A new wrapper is made on every call over the same file, so each read sees what the tab last
     * wrote.
     */
    private fun answers() = SmhSharedPreferences(context, "hair_profile_sharedpreferences")

    @Test
    fun theGreetingAndTheSummaryComeFromTheSavedProfileAndAnswersAndARowOpensItsQuestion() {
        // Only the first and last names matter here, and they make up the greeting; the other
        // fields are null or false.
        Utils.serializeProfile(SettingsProfile("F", "Jane", "Doe", null, null, null, false, false, false, false), context)
        // A stored 40 appears in the summary as "#40%".
        answers().setInt("white_hair", 40)
        val home = openProfileTab()
        assertEquals("Jane Doe", home.findViewById<TextView>(R.id.tvProfileUserName).text.toString())
        assertEquals("#40%", home.findViewById<TextView>(R.id.tvItemWhiteHair).text.toString())

        home.findViewById<View>(R.id.llHairLength).performClick()
        idle()
        val question = shadowOf(home).nextStartedActivity
        assertEquals(HairProfileActivity::class.java.name, question.component!!.className)
        // The row passes its question in "questionRef", which the questionnaire opens on.
        assertEquals("hairLength", question.getStringExtra("questionRef"))
    }

    @Test
    fun resetClearsTheAnswers() {
        answers().setInt("white_hair", 40)
        val home = openProfileTab()
        home.findViewById<View>(R.id.tvResetHairProfile).performClick()
        // Reset only happens after the confirmation dialog's positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Once cleared, getInt gives -1 for the answer, and the white hair row is hidden.
        assertEquals(-1, answers().getInt("white_hair"))
        assertEquals(View.GONE, home.findViewById<TextView>(R.id.tvItemWhiteHair).visibility)
    }

    @Test
    fun shareMakesThePictureAndSharesItThroughTheHairProfileProvider() {
        val home = openProfileTab()
        home.findViewById<View>(R.id.fabShare).performClick()
        val share = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/png", share.type)
        // The shared stream is a content URI under the app's provider authority, while the PNG
        // itself sits in filesDir and must not be empty.
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.teldatec.smh.hairprofileprovider", uri.authority)
        assertTrue(File(context.filesDir, "hair_profile_resume.png").length() > 0)
    }

    @Test
    fun theVisitListIsTheSecondTabAndDeclareAVisitOpensTheDeclaration() {
        val home = openProfileTab()
        // The inner pager is moved directly instead of swiped, and idle lets the visit page build.
        home.findViewById<ViewPager>(R.id.vpProfileContent).currentItem = 1
        idle()
        home.findViewById<View>(R.id.declareVisitBtn).performClick()
        idle()
        val declare = shadowOf(home).nextStartedActivity
        assertEquals(DeclareVisiteActivity::class.java.name, declare.component!!.className)
        // A new declaration carries id 0. The default of -1 would show that the extra was missing.
        assertEquals(0L, declare.getLongExtra("declarationId", -1))
    }

    @Test
    fun theSettingsButtonOpensTheSettingsScreenAndEditOpensAboutMeWhoseSaveRenewsTheGreeting() {
        val home = openProfileTab()
        home.findViewById<View>(R.id.imgBtnSettings).performClick()
        idle()
        assertEquals(LanguageChoiceActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        home.findViewById<View>(R.id.imgBtnEditProfile).performClick()
        idle()
        assertTrue(home.supportFragmentManager.fragments.any { it is SettingsFragment && it.isAdded })
        // Calls the save extension from the settings package on Home, as the about-me screen does.
        // The greeting must update without the tab being reopened.
        home.save("Jane", "Doe", "", "jane@example.com")
        assertEquals("Jane Doe", home.findViewById<TextView>(R.id.tvProfileUserName).text.toString())
        // Back pops the about-me screen, leaving no SettingsFragment attached.
        home.onBackPressed()
        idle()
        assertTrue(home.supportFragmentManager.fragments.none { it is SettingsFragment })
    }
}
