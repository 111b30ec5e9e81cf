/*
 * Shows the conditions checkbox and submit button and forwards their clicks to
 * CountryValidationPresenter, which calls back to change the check icon, the check area or the
 * next screen. The underlined conditions text opens the presenter's legal URL, through a document
 * viewer in a browser for PDFs and in an in-app web view otherwise. Whether the check area is
 * shown survives recreation through a saved flag that is reapplied once the view state is
 * restored.
 */
package com.teldatec.smh.ui.country.buttonvalidate

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatec.smh.R
import com.teldatec.smh.application.SmhSharedPreferences
import com.teldatec.smh.base.BaseSMHFragment
import com.teldatec.smh.databinding.FragmentCountryValidationBinding
import com.teldatec.smh.ui.UpgradeActivity
import com.teldatec.smh.ui.country.model.EntryCountryLang
import com.teldatec.smh.ui.mention.WebViewWithTitleActivity

class CountryValidationFragment : BaseSMHFragment<CountryValidationPresenter>(), CountryValidation.View {
    companion object {
        private const val TAG = "CountryValidationFragment"
    }

    /**
     * Set in onCreateView; the view getters below read it on each access and are usable only after
     * that.
     */
    private lateinit var binding: FragmentCountryValidationBinding

    private val iconChecked: ImageView
        get() = binding.countryValidationCheckboxIcon

    private val textCheckBox: TextView
        get() = binding.countryValidationCheckboxText

    private val checkArea: RelativeLayout
        get() = binding.countryValidationCheckArea

    private val textButtonSubmitStart: TextView
        get() = binding.countryValidationSubmitTextStart


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentCountryValidationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // OR adds the underline while keeping the paint flags already set.
        textCheckBox.paintFlags = textCheckBox.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        bindActions()
    }

    private fun bindActions() {
        binding.countryValidationCheckbox.setOnClickListener { presenterInstance.resolveClickOnCheckBox() }
        // The conditions text opens the legal page directly, without going through the presenter.
        textCheckBox.setOnClickListener { showConditions() }
        binding.countryValidationSubmit.setOnClickListener { presenterInstance.resolveClickOnSubmit() }
    }


    override fun createPresenter(): CountryValidationPresenter {
        return CountryValidationPresenter(this)
    }

    override fun assignTag(): String {
        return TAG
    }

    /**
     * true shows the check icon and colours the submit text white; false makes the icon GONE,
     * freeing its space, and colours the text grey. activity!! throws if the fragment is detached.
     */
    override fun setChecked(check: kotlin.Boolean) {
        iconChecked.visibility = if (check) View.VISIBLE else View.GONE
        if (check) {
            textButtonSubmitStart.setTextColor(ContextCompat.getColor(activity!!, R.color.smhWhite))
        } else {
            textButtonSubmitStart.setTextColor(ContextCompat.getColor(activity!!, R.color.smhGrey))
        }
    }

    override fun showConditions() {
        val urlLegal = presenterInstance.urlLegal
        // The check matches ".pdf" anywhere in the URL, query string included.
        if (urlLegal != null && urlLegal.contains(".pdf")) {
            // PDF documents are displayed through the Google Docs viewer
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://docs.google.com/gview?embedded=true&url=" + presenterInstance.urlLegal!!)
            )
            startActivity(browserIntent)
        } else {
            val intent = WebViewWithTitleActivity.newInternalIntent(activity, metaInfo, false, presenterInstance.urlLegal!!, null)
            requireActivity().startActivity(intent)
        }
    }

    override fun showCheckArea(show: kotlin.Boolean) {
        checkArea.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Both openHome and openUserTypeActivity end at UpgradeActivity, whatever countryLang holds.
     */
    override fun openHome(countryLang: EntryCountryLang) {
        openUpgradeActivity()
    }

    private fun openUpgradeActivity() {
        val intentUpdateActivity = Intent(requireActivity(), UpgradeActivity::class.java)
        requireActivity().startActivity(intentUpdateActivity)
        // Finishing the host removes the country screen from the back stack, and inside
        // CountryActivity this triggers its slide-down exit.
        requireActivity().finish()
    }

    override fun openUserTypeActivity() {
        openUpgradeActivity()
    }

    /**
     * Each call builds a new SmhSharedPreferences on the host activity.
     */
    override fun getSP(): SmhSharedPreferences {
        return SmhSharedPreferences(activity!!)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The "checkAreaShown" key must match the one read in onViewStateRestored.
        outState.putBoolean("checkAreaShown", presenterInstance.isCheckAreaShown())
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // Only a saved true is reapplied; false keeps the check area's default visibility from
            // the layout.
            if (savedInstanceState.getBoolean("checkAreaShown")) {
                presenterInstance.showCheckArea()
            }
        }
    }

}
