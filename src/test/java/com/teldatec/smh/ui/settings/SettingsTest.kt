/*
 * Robolectric tests of the profile settings: the about-me form with its checks and its saves to a
 * CRM, the settings screen's rows, and the notification-preferences layout. Before each test a
 * local CrmStandInServer starts, the crm.baseUrl property is pointed at it, and the language is
 * set to the UK in English. After each test the server stops and the property is cleared. A save
 * ends with a toast, so the tests run the main looper until the toast count rises. Only then do
 * they read what the server received under the stored profile id.
 */
package com.teldatec.smh.ui.settings

import com.teldatec.smh.ui.home.idleUntil
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.teldatec.crm.server.CrmStandInServer
import com.teldatec.smh.R
import com.teldatec.smh.application.SmhSharedPreferences
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.ui.country.CountryActivity
import com.teldatec.smh.ui.home.model.SettingsProfile
import com.teldatec.smh.ui.home.profile.settings.SettingsFragment
import com.teldatec.smh.ui.home.profile.settings.languageChoice.LanguageChoiceActivity
import com.teldatec.smh.ui.mention.WebViewWithTitleActivity
import com.teldatec.smh.ui.notification.NotificationPreferencesActivity
import com.teldatec.smh.utils.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/** Fills the about-me form shown in this activity and saves it. */
fun Activity.save(firstName: String, lastName: String, birthDate: String, mail: String) {
    findViewById<EditText>(R.id.etFirstName).setText(firstName)
    findViewById<EditText>(R.id.etLastName).setText(lastName)
    findViewById<EditText>(R.id.etBirthDate).setText(birthDate)
    findViewById<EditText>(R.id.etMailAddress).setText(mail)
    // Gender and the opt-in box are left as they are; the click runs the same checks and save as a
    // user tap.
    findViewById<View>(R.id.btnUpdateProfile).performClick()
}

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = CrmStandInServer()

    @Before
    fun startTheCrmInTheUk() {
        // Port 0 lets the server pick a free port. start returns the port it chose, and the app's
        // CRM calls are then aimed at this URL.
        System.setProperty("crm.baseUrl", "http://127.0.0.1:${server.start(0)}")
        // The UK in English is stored before init runs, so the instance starts from that choice.
        LanguageSetting.saveLanguageSetting(context, "gb", "en", 1, 1)
        LanguageSetting.getInstance().init(context)
    }

    @After
    fun stopTheCrm() {
        server.stop()
        // Cleared so that no later test finds a URL pointing at the stopped server.
        System.clearProperty("crm.baseUrl")
    }

    /** About me on its own in a plain activity (Home holds it in the UK's profile tab). */
    private fun aboutMe(): Activity {
        // This activity only hosts the fragment here; its own layout is empty, as the last test
        // shows.
        val activity = Robolectric.buildActivity(NotificationPreferencesActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so its views exist when aboutMe returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SettingsFragment()).commitNow()
        return activity
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Runs the main looper, a second of its clock a turn, until the app has shown one more toast. */
    private fun awaitToast(toastsBefore: Int) = idleUntil("a toast", Duration.ofSeconds(1)) { ShadowToast.shownToastCount() > toastsBefore }

    /**
     * Reads the CRM profile id the app keeps under a key per country, such as CRM_Profile_ID_UK.
     */
    private fun storedId(key: String) = SmhSharedPreferences(context).getString(key)

    @Test
    fun savedProfileFillsTheFormAndSaveCreatesTheCrmProfileThenUpdatesIt() {
        // The profile is stored before the fragment exists, so the form must load it when it
        // opens.
        Utils.serializeProfile(SettingsProfile().apply {
            gender = "Mrs."; firstName = "Jane"; lastName = "Doe"; birthDate = "05/03/1990"; mailAddress = "jane@example.com"
        }, context)
        val activity = aboutMe()
        // "Mrs." checks the Mrs button. Below, the same profile is sent to the CRM with gender F.
        assertTrue(activity.findViewById<RadioButton>(R.id.rbMrs).isChecked)
        assertEquals("Jane", activity.text(R.id.etFirstName))
        assertEquals("Doe", activity.text(R.id.etLastName))
        assertEquals("05/03/1990", activity.text(R.id.etBirthDate))
        assertEquals("jane@example.com", activity.text(R.id.etMailAddress))
        // The opt-in label names the country set up before the test, the United Kingdom.
        assertEquals("I agree to receive news and offers from professional partners (United Kingdom).",
            activity.text(R.id.cbAgreeInformationProfessionnel))
        // The second underlined words open the second personal-data page.
        val personalData = activity.findViewById<TextView>(R.id.tvYourPersonalData)
        (personalData.text as Spanned).getSpans(0, personalData.length(), ClickableSpan::class.java)[1].onClick(personalData)
        // The url extra is the UK English privacy page, the same one the settings screen's privacy
        // row opens in a later test.
        assertEquals("https://example.com/privacy/gb_en.html", shadowOf(activity).nextStartedActivity.getStringExtra("url"))

        // The first save creates the profile (POST) and keeps its id.
        activity.findViewById<CheckBox>(R.id.cbAgreeInformationProfessionnel).isChecked = true
        activity.findViewById<View>(R.id.btnUpdateProfile).performClick()
        // The number passed is the count of toasts seen so far, so it goes up by one for each save
        // after this one.
        awaitToast(0)
        assertEquals("Your personal information has been saved.", ShadowToast.getTextOfLatestToast())
        // The new id is kept under the UK key because the UK is the country set up.
        val id = storedId("CRM_Profile_ID_UK")!!
        val sent = server.profile(id)
        assertEquals("F", sent["gender"].asString)
        // The form's day-first 05/03/1990 reaches the CRM as year-month-day 1990-03-05.
        assertEquals("1990-03-05", sent["birthDate"].asString)
        // optIn follows the partners box ticked above, and the stored profile keeps that choice
        // too.
        assertTrue(sent["optIn"].asBoolean)
        assertTrue(Utils.deserialzeProfile(context)!!.isReceiveProfessionalInformaltions)

        // The next save updates it (PUT to the stored id), with a birth date from the date picker.
        activity.findViewById<View>(R.id.etBirthDate).performClick()
        // Clicking the birth-date field opens a date picker rather than taking typed text.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Calendar.APRIL is 3 because months count from 0, so this picks 6 April 1991.
        picker.updateDate(1991, Calendar.APRIL, 6)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Running the looper lets work posted by the OK click finish before the field is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The picker's 6 April 1991 is written into the field day first.
        assertEquals("06/04/1991", activity.text(R.id.etBirthDate))
        activity.findViewById<EditText>(R.id.etLastName).setText("Smith")
        activity.findViewById<View>(R.id.btnUpdateProfile).performClick()
        // Right after the click, before the save is done, the button is disabled; once the toast
        // shows it must be enabled again.
        assertFalse(activity.findViewById<View>(R.id.btnUpdateProfile).isEnabled)
        awaitToast(1)
        assertEquals("Smith", server.profile(id)["lastName"].asString)
        assertEquals("1991-04-06", server.profile(id)["birthDate"].asString)
        // The update kept the stored id, so it went to the same CRM profile and created no new
        // one.
        assertEquals(id, storedId("CRM_Profile_ID_UK"))
        assertTrue(activity.findViewById<View>(R.id.btnUpdateProfile).isEnabled)
        assertEquals("Smith", Utils.deserialzeProfile(context)!!.lastName)

        // France keeps its own CRM profile: its first save is a POST, whatever the UK's id.
        LanguageSetting.saveLanguageSetting(context, "fr", "fr", 2, 2)
        // Only the stored setting changes here, with no init call, yet the new fragment saves
        // under France's key and leaves the UK id unchanged.
        aboutMe().save("Jeanne", "Dupont", "05/03/1990", "jeanne@example.com")
        awaitToast(2)
        assertEquals("Dupont", server.profile(storedId("CRM_Profile_ID_FR"))["lastName"].asString)
        assertEquals(id, storedId("CRM_Profile_ID_UK"))
    }

    @Test
    fun aBadEmailNameOrAnAgeUnder18ShowsItsMessageAndSendsNothing() {
        // The form takes birth dates day first, as dd/MM/yyyy.
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        // Someone born on this date turns 18 today. A day later, eighteenTomorrow is one day short
        // of 18 and must be refused.
        val eighteenToday = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }
        val eighteenTomorrow = (eighteenToday.clone() as Calendar).apply { add(Calendar.DATE, 1) }
        // Each row gives first name, last name, birth date, email and the message expected. Each
        // row breaks one rule and keeps the rest valid: jane@example has no domain ending, Jane2
        // has a digit, the last name is empty, and the last row is one day under age.
        listOf(
            listOf("Jane", "Doe", "05/03/1990", "jane@example", "Please enter a valid email address."),
            listOf("Jane2", "Doe", "05/03/1990", "jane@example.com", "Please enter a valid first name."),
            listOf("Jane", "", "05/03/1990", "jane@example.com", "Please enter a valid last name."),
            listOf("Jane", "Doe", format.format(eighteenTomorrow.time), "jane@example.com",
                "You must be at least 18 years old to use this service."),
        ).forEach { (firstName, lastName, birthDate, mail, message) ->
            // One snackbar at a time: the last one has gone.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            // A new form for each row, so no message is left over from the row before.
            val activity = aboutMe()
            activity.save(firstName, lastName, birthDate, mail)
            // Running the looper lets the snackbar show, and only then is its text in the view
            // tree.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(message, activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
            // A refused save leaves the button enabled, whereas a save that is sent disables it
            // until it is done.
            assertTrue(activity.findViewById<View>(R.id.btnUpdateProfile).isEnabled)
        }
        // The server gives the first profile it receives the id "1", as shown below, so null here
        // means no refused row reached it.
        assertNull(server.profile("1"))

        // On the 18th birthday the profile is sent.
        val activity = aboutMe()
        // Turning 18 exactly today passes the age check, so this becomes the server's first
        // profile, under id 1.
        activity.save("Jane", "Doe", format.format(eighteenToday.time), "jane@example.com")
        awaitToast(0)
        assertEquals("Doe", server.profile("1")["lastName"].asString)

        // A birth date that does not parse counts as empty, even after a save with a valid one.
        activity.save("Jane", "Doe", "not a date", "jane@example.com")
        // No toast wait is needed here: a refusal is a snackbar, which the looper run shows at
        // once.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please fill in all the required fields.",
            activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
    }

    @Test
    fun settingsScreenRowsOpenTheCountryListAndTheLegalPagesAndCloseClosesIt() {
        // This activity holds the settings rows; setup brings it to the resumed state so clicks go
        // through.
        val activity = Robolectric.buildActivity(LanguageChoiceActivity::class.java).setup().get()
        // Clicks a row and takes the intent it started, which removes that intent from the queue
        // before the next call.
        fun open(row: Int): Intent {
            activity.findViewById<View>(row).performClick()
            return shadowOf(activity).nextStartedActivity
        }
        assertEquals(CountryActivity::class.java.name, open(R.id.llLanguageCountryButton).component!!.className)
        val privacy = open(R.id.llPrivacyPolicyButton)
        assertEquals(WebViewWithTitleActivity::class.java.name, privacy.component!!.className)
        // The page URLs follow the country and language set up before the test, gb and en.
        assertEquals("https://example.com/privacy/gb_en.html", privacy.getStringExtra("url"))
        val legal = open(R.id.llLegalNoticeButton)
        assertEquals(WebViewWithTitleActivity::class.java.name, legal.component!!.className)
        assertEquals("https://example.com/legal/gb_en.html", legal.getStringExtra("url"))

        // A legal notice in PDF opens in the document viewer.
        val countries = context.assets.open("default_country_list.json").reader().readText()
        // A copy of the bundled list with the legal page changed to a PDF is written to
        // FILE_COUNTRY_LIST in filesDir. The click that follows picks the new URL, so the list is
        // read from that file after the write.
        File(context.filesDir, LanguageSetting.FILE_COUNTRY_LIST).writeText(countries.replace("legal/gb_en.html", "legal/gb_en.pdf"))
        val pdf = open(R.id.llLegalNoticeButton)
        assertEquals(Intent.ACTION_VIEW, pdf.action)
        // A .pdf URL does not go to the web-view activity. It opens as ACTION_VIEW on a Google
        // Docs viewer link, with the PDF URL appended after url=.
        assertEquals("http://docs.google.com/gview?embedded=true&url=https://example.com/legal/gb_en.pdf", pdf.dataString)

        activity.findViewById<View>(R.id.imgBtnCloseSettings).performClick()
        // The close button finishes the activity instead of starting another one.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun notificationPreferencesOpensWithItsEmptyLayout() {
        val activity = Robolectric.buildActivity(NotificationPreferencesActivity::class.java).setup().get()
        val layout = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // A RelativeLayout with no children: this is the empty host layout that aboutMe relies on.
        assertTrue(layout is RelativeLayout && layout.childCount == 0)
    }
}
