/*
 * Drives the profile settings screen: it fills the form from the locally stored profile, checks
 * edits and sends them to the CRM service, reporting each outcome through the view. A save checks
 * the email, stores the profile locally and pushes some attributes to Batch. It then converts
 * gender and birth date to CRM form and checks for empty fields, name format and age before
 * calling the CRM. A new profile is POSTed and the returned id is stored under a per-country
 * preference key. An existing one is PUT, then its Location header is polled once after five
 * seconds. onResume must run before saveProfile, because it creates the preferences object the
 * save reads.
 */
package com.teldatec.smh.ui.home.profile.settings

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Patterns

import com.batch.android.Batch
import com.google.android.gms.analytics.HitBuilders
import com.teldatec.smh.R
import com.teldatec.smh.application.SmhSharedPreferences
import com.teldatec.smh.base.BaseSMHPresenter
import com.teldatec.smh.crm.CRMApiClient
import com.teldatec.smh.crm.CRMProfile
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.ui.home.event.RefreshProfileHeaderViewEvent
import com.teldatec.smh.ui.home.model.SettingsProfile
import com.teldatec.smh.utils.GaDimens
import com.teldatec.smh.utils.RegexUtils
import com.teldatec.smh.utils.SMHScreenViewBuilder
import com.teldatec.smh.utils.Utils

import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingsPresenter(view: Settings.View) : BaseSMHPresenter<Settings.View>(view), Settings.Presenter {

    /**
     * Set from the first Location header of a successful PUT, and read by the delayed status poll.
     */
    var requestId: String? = null
    /**
     * Set by each saveProfile before any network call, and read with !! on the success path of
     * saveProfileId, so a reply can only be handled after a save.
     */
    var isSubscribe : Boolean? = null
    var smhSharedPreferences : SmhSharedPreferences? = null
    /**
     * CRM-format birth date from the latest save, in year-month-day order.
     */
    var birthDateCRM: String? = null

    companion object {
        val TAG = SettingsPresenter::class.java.name
        /**
         * Returns false for null; otherwise the whole input must match Android's EMAIL_ADDRESS
         * pattern.
         */
        fun isValidEmail(target: CharSequence?): Boolean {
            return if (target == null) {
                false
            } else {
                Patterns.EMAIL_ADDRESS.matcher(target).matches()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The localized agreement text is a format string that gets the current country's name;
        // the country info is read with !!.
        view.setupCbAgreeInformationProfessionnelTexts(String.format(LanguageSetting.getInstance().getStringForKey("myprofile.personalinfo.iagree1ios"), LanguageSetting.getCurrentCountryInfo(appContext)!!.name))
        smhSharedPreferences = SmhSharedPreferences(appContext)
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        val profile = Utils.deserialzeProfile(appContext)
        gaTracker?.setScreenName("my account - about me")
        // Reads the tracker's "&cid" client id parameter for the screen view. A null stored
        // profile reports "false" for both filled-name dimensions.
        gaTracker?.send(SMHScreenViewBuilder(appContext, gaTracker!!["&cid"])
                .setCustomDimension(GaDimens.pageCategory.gaDimensId, "others")
                .setCustomDimension(GaDimens.hasFilledFirstName.gaDimensId, (profile?.hasFilledFirstName() == true).toString())
                .setCustomDimension(GaDimens.hasFilledLastName.gaDimensId, (profile?.hasFilledLastName() == true).toString())
                .build())
    }

    override fun formatBirthDate(calendar : Calendar) {
        // Produces the same day/month/year pattern that saveProfile parses back, so text set here
        // round-trips into the CRM conversion.
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val formatted = format.format(calendar.time)
        view.updateBirthDateText(formatted)
    }

    override fun saveProfile(isMrChecked : Boolean, isMrsChecked : Boolean, firstName: String, lastName : String?, birthDate: String, mailAddress: String, receiveProfessionalInformations: Boolean, context: Context?) {
        //Error message for email
        if (mailAddress.isEmpty() || !isValidEmail(mailAddress)) {
            var formatEmailErrorMsg = context!!.resources.getString(R.string.form_error_format_email)
            // A non-empty localized string replaces the bundled resource text. The same override
            // pattern is used for every form error below.
            if (LanguageSetting.getInstance().getStringForKey("form.error.format.email ").isNotEmpty()) {
                formatEmailErrorMsg = LanguageSetting.getInstance().getStringForKey("form.error.format.email ")
            }
            view.showSnackBarMessage(formatEmailErrorMsg)
        }
        else {
            val profile = SettingsProfile()
            if (isMrChecked) {
                profile.gender = "Mr."
            } else if (isMrsChecked) {
                profile.gender = "Mrs."
            } else {
                profile.gender = ""
            }
            profile.firstName = firstName
            profile.lastName = lastName
            profile.birthDate = birthDate
            profile.mailAddress = mailAddress
            profile.setReceiveProfessionalInformations(receiveProfessionalInformations)
            this.isSubscribe = receiveProfessionalInformations
            // The local copy is written and the header refresh is posted before the empty-field,
            // name and age checks, so a profile rejected below is still kept locally.
            Utils.serializeProfile(profile, context!!)
            EventBus.getDefault().post(RefreshProfileHeaderViewEvent())

            // Batch attributes are only written for non-empty values, each through its own saved
            // editor.
            if (firstName.isNotEmpty()) {
                Batch.User.editor()
                        .setAttribute("first_name", firstName)
                        .save()
            }
            if (birthDate.isNotEmpty()) {
                Batch.User.editor()
                        .setAttribute("birth_date", birthDate)
                        .save()
            }
            val gender: String
            // Mr wins if both boxes are checked. Neither box gives "U", the same case that stores
            // an empty gender locally.
            if (isMrChecked) {
                gender = "M"
            } else if (isMrsChecked) {
                gender = "F"
            } else {
                gender = "U"
            }
            val birthDateFormat = SimpleDateFormat("dd/MM/yyyy")
            // Reorders day/month/year text into the year-month-day form sent to the CRM.
            val CRMBirthDateFormat = SimpleDateFormat("yyyy-MM-dd")
            var birthDateCRMFormat: Date? = null
            try {
                birthDateCRMFormat = birthDateFormat.parse(birthDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            if (birthDateCRMFormat != null) {
                // birthDateCRM is cleared when the parse fails, so an invalid date counts as an
                // empty field in the CRM payload.
                this.birthDateCRM = CRMBirthDateFormat.format(birthDateCRMFormat)
            } else {
                this.birthDateCRM = null
            }
            val profileSend = CRMProfile(firstName, lastName, mailAddress, gender, this.birthDateCRM, receiveProfessionalInformations)

            val profileId: String?
            if (LanguageSetting.getCountryCode(context) == "gb") {
                profileId = smhSharedPreferences!!.getString("CRM_Profile_ID_UK")
            } else {
                profileId = smhSharedPreferences!!.getString("CRM_Profile_ID_FR")
            }
            try {
                // Empty fields are reported first. Otherwise the && makes checkAge run only when
                // both names pass, so at most one error snackbar appears.
                if (!profileSend.hasFieldsNull()) {
                    if (checkNamesFormat(context, profileSend) && checkAge(context, birthDateCRMFormat)) {
                        view.showLoader()
                        // An empty stored id means the profile is created with a POST; any other
                        // value is sent as the path id of a PUT.
                        if (profileId == "") {
                            postProfile(profileSend)
                        } else {
                            updateProfile(profileSend, profileId)
                        }
                    }
                } else {
                    val emptySnackErrorMsg = context.resources.getString(R.string.form_error_empty)
                    var emptyFieldsErrorMsg = LanguageSetting.getInstance().getStringForKey("form.error.empty ")
                    if (emptyFieldsErrorMsg.isNotEmpty()) {
                        emptyFieldsErrorMsg = LanguageSetting.getInstance().getStringForKey("form.error.empty ")
                    } else {
                        emptyFieldsErrorMsg = emptySnackErrorMsg
                    }
                    view.showSnackBarMessage(emptyFieldsErrorMsg)
                }
            } catch (e: IllegalAccessException) {
                // An IllegalAccessException from this block is only printed, with no message shown
                // to the user.
                e.printStackTrace()
            }
        }
    }

    private fun postProfile(profileSend : CRMProfile) {
        // On success the POST reply body carries the id directly, so it is stored at once with
        // saveId true.
        val crmApiLive = CRMApiClient.getInstance(appContext)!!.crmApi.postProfile(profileSend)
        crmApiLive.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    saveProfileId(response, true)
                } else {
                    Log.e(TAG, "Response unsuccessful when trying to post profile " + response.message())
                    displayErrorMessage()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Attempt to post profile failed", t)
                displayErrorMessage()
            }
        })
    }

    private fun updateProfile(profileSend : CRMProfile, id: String?) {
        // A successful PUT does not return the profile. It goes through the Location-based status
        // poll, with saveId false, so the stored id is kept unchanged.
        val crmApiLive = CRMApiClient.getInstance(appContext)!!.crmApi.putProfile(id, profileSend)
        crmApiLive.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    getRequestId(response, false)
                } else {
                    com.teldatec.smh.utils.Log.e(TAG, "Error when trying to put profile" + response.message())
                    displayErrorMessage()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                com.teldatec.smh.utils.Log.e(TAG, "Error when trying to put profile")
                displayErrorMessage()
            }
        })
    }

    fun getRequestId(response: Response<ResponseBody>, saveId : Boolean) {
        // The first Location header value becomes the id passed to the status call.
        this.requestId = response.headers().values("Location")[0]
        val h = Handler(Looper.getMainLooper())
        // Waits five seconds on the main looper, then polls the status exactly once with no retry.
        h.postDelayed({
            getRequestStatus(requestId, saveId)
        }, 5000)
    }

    fun getRequestStatus(requestId : String?, saveId: Boolean) {
        val crmApiLive = CRMApiClient.getInstance(appContext)!!.crmApi.getStatus(requestId)
        crmApiLive.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    // The status reply body is handled like a POST reply: it must contain a
                    // non-null "id" to count as success.
                    saveProfileId(response, saveId)
                } else {
                    com.teldatec.smh.utils.Log.e(TAG, "Error when trying to get status" + response.message())
                    displayErrorMessage()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                com.teldatec.smh.utils.Log.e(TAG, "Error when trying to get status")
                displayErrorMessage()
            }
        })
    }

    private fun saveProfileId(response: Response<ResponseBody>, saveId: Boolean) {
        try {
            // The body can be read only once, so the logged text is reused for parsing.
            val responseValue = response.body()!!.string()
            com.teldatec.smh.utils.Log.d(TAG, "Response get status" + responseValue)
            try {
                val jsonData = JSONObject(responseValue)
                if (jsonData.has("id") && !jsonData.isNull("id")) {
                    val id = (jsonData.getString("id"))
                    // Only the POST path stores the id. The country key is chosen the same way as
                    // in saveProfile.
                    if (saveId) {
                        if (LanguageSetting.getCountryCode(appContext) == "gb") {
                            smhSharedPreferences!!.setString("CRM_Profile_ID_UK", id)
                        } else {
                            smhSharedPreferences!!.setString("CRM_Profile_ID_FR", id)
                        }
                    }
                    // Reports the opt-in choice from the last save, then shows the localized
                    // confirmation toast.
                    sendSubscriptionEvent(isSubscribe!!)
                    view.showToastMessage(LanguageSetting.getInstance().getStringForKey("toast.personalinfo"))
                } else {
                    // A reply without an "id", or with a null one, gets a fixed English toast
                    // rather than the error snackbar.
                    view.showToastMessage("An error occurred, please try later")
                }
                // On IOException or JSONException the loader is hidden by displayErrorMessage.
                view.hideLoader()
            } catch (e: JSONException) {
                e.printStackTrace()
                displayErrorMessage()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            displayErrorMessage()
        }
    }

    /**
     * Checks the first name before the last, and only the first failure is shown. Both names are
     * read with !!.
     */
    private fun checkNamesFormat(context: Context?, profile: CRMProfile): Boolean {
        //Error message for names
        val formatFirstNameErrorMsg = context!!.resources.getString(R.string.form_error_format_firstname)
        val formatLastNameErrorMsg = context.resources.getString(R.string.form_error_format_lastname)
        var firstNameErrorMsg = formatFirstNameErrorMsg
        var lastNameErrorMsg = formatLastNameErrorMsg
        if (LanguageSetting.getInstance().getStringForKey("form.error.format.firstname ").isNotEmpty()) {
            firstNameErrorMsg = LanguageSetting.getInstance().getStringForKey("form.error.format.firstname ")
        }
        if (LanguageSetting.getInstance().getStringForKey("form.error.format.lastname ").isNotEmpty()) {
            lastNameErrorMsg = LanguageSetting.getInstance().getStringForKey("form.error.format.lastname ")
        }

        return if (!RegexUtils.matchesRegex(profile.firstName!!, RegexUtils.nameRegex)) {
            view.showSnackBarMessage(firstNameErrorMsg)
            false
        } else if (!RegexUtils.matchesRegex(profile.lastName!!, RegexUtils.nameRegex)) {
            view.showSnackBarMessage(lastNameErrorMsg)
            false
        } else {
            true
        }
    }

    private fun checkAge(context: Context?, birthDate: Date?): Boolean {
        //Error birthDate
        var ageErrorMsg = context!!.resources.getString(R.string.form_error_age_date)
        if (LanguageSetting.getInstance().getStringForKey("form.error.age.date ").isNotEmpty()) {
            ageErrorMsg = LanguageSetting.getInstance().getStringForKey("form.error.age.date ")
        }
        // Of age from the 18th birthday on. A null birth date throws here; an unparseable input
        // stops earlier, as an empty field.
        val eighteenthBirthday = Calendar.getInstance().apply { time = birthDate!!; add(Calendar.YEAR, 18) }
        if (eighteenthBirthday.after(Calendar.getInstance())) {
            view.showSnackBarMessage(ageErrorMsg)
            return false
        }
        return true
    }

    /**
     * Shared by every network failure path, so the loader shown before the CRM call is always
     * hidden when a request fails.
     */
    private fun displayErrorMessage() {
        view.hideLoader()
        view.showSnackBarMessage("An error occurred, please try later")
    }

    override fun retrieveProfile(context: Context?) {
        // Nothing is shown when no profile has been stored yet.
        val profile = Utils.deserialzeProfile(context!!)
        if (profile != null) {
            // matches needs the whole gender string to match. "Mr." sets only the first flag,
            // "Mrs." sets only the second, and an empty gender sets neither.
            view.onProfileRetrieved(Regex("Mr.").matches(profile.gender!!), Regex("Mrs.").matches(profile.gender!!), profile.firstName, profile.lastName, profile.birthDate, profile.mailAddress, profile.isReceiveProfessionalInformaltions, profile.isReceiveProfessionalPartnersInformaltions)
        }
    }

    override fun onClickYourPersonalDataTvLink(url: String?) {
        this.view.goToLegalMentionActivity(url)
    }

    override fun sendSubscriptionEvent(subscribe: Boolean) {
        val event = if(subscribe) "subscribe" else "unsubscribe"
        // Sends a Google Analytics event under category "about me", labelled "subscribe" or
        // "unsubscribe".
        gaTracker?.send(HitBuilders.EventBuilder().setCategory("about me").setAction("newsletter optin").setLabel(event).build())
    }
}
