/*
 * Shows and edits the user's profile settings as the view side of SettingsPresenter. When the view
 * is created it asks the presenter to load the profile, prepares the birth date picker listener,
 * turns two underlined parts of the personal data text into links and binds the click actions. The
 * presenter sends results back through the Settings.View callbacks, which fill the form, show
 * messages and toggle the loader. The save button passes a snapshot of the current form to the
 * presenter, which shows the loader while it works.
 */
package com.teldatec.smh.ui.home.profile.settings

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.teldatec.smh.R
import com.teldatec.smh.base.BaseSMHFragment
import com.teldatec.smh.databinding.FragmentSettingsBinding
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.language.widget.DynamicTextView
import com.teldatec.smh.ui.mention.WebViewWithTitleActivity

import java.util.Calendar
import java.util.regex.Matcher
import java.util.regex.Pattern

class SettingsFragment : BaseSMHFragment<SettingsPresenter>(), Settings.View {
    /**
     * Starts at the current date, so the picker first opens on today and later reopens on the last
     * date the user chose.
     */
    private val calendar = Calendar.getInstance() // Used for Birth Date -> general date
    private var dateListener: DatePickerDialog.OnDateSetListener? = null

    private lateinit var binding: FragmentSettingsBinding
    /**
     * These getters read the binding on every access, so they only work after onCreateView has set
     * it; used earlier, the lateinit binding throws.
     */
    private val rgGender: RadioGroup get() = binding.rgGender
    private val rbMr: RadioButton get() = binding.rbMr
    private val rbMrs: RadioButton get() = binding.rbMrs
    private val etFirstName: EditText get() = binding.etFirstName
    private val etLastName: EditText get() = binding.etLastName
    private val tilBirthDate: TextInputLayout get() = binding.tilBirthDate
    private val etBirthDate: EditText get() = binding.etBirthDate
    private val etMailAddress: EditText get() = binding.etMailAddress
    private val cbAgreeInformationProfessionnel: CheckBox get() = binding.cbAgreeInformationProfessionnel
    private val btnUpdateProfile: Button get() = binding.btnUpdateProfile
    private val loader: FrameLayout get() = binding.loaderOverlay
    private val personalDataTV: DynamicTextView get() = binding.tvYourPersonalData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenterInstance.retrieveProfile(activity)
        // DatePickerDialog reports a month counted from 0, the same convention as Calendar.MONTH,
        // so the value is stored without adjustment, and the presenter then formats the updated
        // calendar.
        dateListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DATE, dayOfMonth)
            presenterInstance.formatBirthDate(calendar)
        }

        // Needs the inflated text view, so it runs here and not in onCreateView.
        setLinksForLegalMentions()

        bindActions()
    }

    private fun bindActions() {
        etBirthDate.setOnClickListener { onClickEtBirthDate() }
        btnUpdateProfile.setOnClickListener { onClickBtnUpdateProfile() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    private fun onClickEtBirthDate() {
        // Opens the picker on the date held in calendar; the result comes back through
        // dateListener.
        val dialog = DatePickerDialog(
                requireActivity(),
                dateListener,
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
        )
        dialog.show()
    }

    private fun onClickBtnUpdateProfile() {
        // Both radio states are sent separately, so the presenter also sees the case where neither
        // is checked.
        presenterInstance.saveProfile(
                rbMr.isChecked,
                rbMrs.isChecked,
                etFirstName.text.toString(),
                etLastName.text.toString(),
                etBirthDate.text.toString(),
                etMailAddress.text.toString(),
                cbAgreeInformationProfessionnel.isChecked,
                activity
        )
    }

    override fun onStart() {
        super.onStart()
        // requireView throws when the fragment has no view, so it is only called when one exists;
        // the call makes drawables such as the checkbox and radio buttons show their current state
        // without a transition.
        if (view != null) {
            requireView().jumpDrawablesToCurrentState()
        }
    }

    override fun createPresenter(): SettingsPresenter {
        return SettingsPresenter(this)
    }

    override fun assignTag(): String {
        return TAG
    }

    override fun setupCbAgreeInformationProfessionnelTexts(agreeInformationProfessionnelFull: String?) {
        //set checkbox text
        cbAgreeInformationProfessionnel.text = agreeInformationProfessionnelFull
    }

    /**
     * User profile successfully retrieved. Update UI
     */
    override fun onProfileRetrieved(isMrChecked: Boolean, isMrsChecked: Boolean, firstName: String?, lastName: String?,
                                    birthDate: String?, mailAddress: String?, receiveProfessionalInformaltions: Boolean, receiveProfessionalPartnersInformaltions: Boolean) {
        rbMr.isChecked = isMrChecked
        rbMrs.isChecked = isMrsChecked
        etFirstName.setText(firstName)
        etLastName.setText(lastName)
        etBirthDate.setText(birthDate)
        etMailAddress.setText(mailAddress)
        // Clears any error message left on the email field from an earlier check.
        etMailAddress.error = null
        cbAgreeInformationProfessionnel.isChecked = receiveProfessionalInformaltions
    }

    override fun updateBirthDateText(birthDate: String?) {
        etBirthDate.setText(birthDate)
    }

    override fun goToLegalMentionActivity(urlToLoad: String?) {
        // A null URL throws here; the slide animation must be set right after startActivity.
        startActivity(WebViewWithTitleActivity.newIntent(activity, urlToLoad!!, null))
        requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down)
    }

    override fun showToastMessage(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    override fun showSnackBarMessage(message: String?) {
        if (activity != null) {
            val view = requireActivity().findViewById<View>(android.R.id.content)
            // The snackbar is attached to the activity's root content view, and a null message
            // throws.
            val snackBar: Snackbar = Snackbar.make(view, message!!, Snackbar.LENGTH_LONG)
            snackBar.show()
        } else {
            showToastMessage(message)
        }
    }

    override fun showLoader() {
        // The save button stays disabled while the loader shows, so the user cannot start another
        // save during that time.
        loader.visibility = View.VISIBLE
        btnUpdateProfile.isEnabled = false
    }

    override fun hideLoader() {
        // INVISIBLE hides the overlay but keeps the space it takes in the layout.
        loader.visibility = View.INVISIBLE
        btnUpdateProfile.isEnabled = true
    }

    /**
     * Finds each underlined segment in the raw dynamic text and makes the first and second
     * segments clickable in the displayed text, linking them to the url1 and url2 keys. For
     * example, the raw text "Read <u>A</u> and <u>B</u>" gives the list [A, B]. The text must hold
     * at least two segments, or indexing the list throws.
     */
    override fun setLinksForLegalMentions() {
        val tabTxtToUnderline = ArrayList<String>()
        val patternUnderlined = "<u>(.+?)</u>"
        // The lazy group stops at the first closing tag, so each segment is matched separately,
        // and DOTALL lets a segment span line breaks.
        val pattern: Pattern = Pattern.compile(patternUnderlined, Pattern.CASE_INSENSITIVE or Pattern.DOTALL)
        val matcher: Matcher = pattern.matcher(personalDataTV.getDynamicText())
        while (matcher.find()) {
            tabTxtToUnderline.add(matcher.group().replace("<u>", "").replace("</u>", ""))
        }
        val spanTxt = SpannableString(personalDataTV.text)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                // The URL is looked up only when the link is clicked, so it follows the current
                // language setting.
                presenterInstance.onClickYourPersonalDataTvLink(LanguageSetting.getInstance().getStringForKey("myprofile.personalinfo.yourpersonaldata.url1"))
            }
        }
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                presenterInstance.onClickYourPersonalDataTvLink(LanguageSetting.getInstance().getStringForKey("myprofile.personalinfo.yourpersonaldata.url2"))
            }
        }
        // Each span starts where that segment's text first appears in the displayed text and
        // covers its length; with "Read A and B", A spans from 5 to 6.
        spanTxt.setSpan(clickableSpan, personalDataTV.text.toString().indexOf(tabTxtToUnderline[0]), personalDataTV.text.toString().indexOf(tabTxtToUnderline[0]) + tabTxtToUnderline[0].length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanTxt.setSpan(clickableSpan2, personalDataTV.text.toString().indexOf(tabTxtToUnderline[1]), personalDataTV.text.toString().indexOf(tabTxtToUnderline[1]) + tabTxtToUnderline[1].length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        personalDataTV.text = spanTxt
        // Without LinkMovementMethod the text view would not send taps to the clickable spans.
        personalDataTV.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        //Define the tag for logs
        val TAG = SettingsFragment::class.java.name

        //Request used to launch the camera
        const val REQUEST_IMAGE_CAPTURE = 1
    }
}
