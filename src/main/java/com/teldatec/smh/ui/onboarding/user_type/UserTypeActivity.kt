/*
 * Shows the user-type choice screen. Each button click goes to the presenter first, then sends one
 * analytics event tagged customer or hairdresser. The presenter answers through goToSlideShow or
 * displayAlertDialogRedirect. The dialog takes its texts from LanguageSetting when that returns a
 * non-empty string, and from app resources otherwise. Its OK button asks the presenter to open or
 * find the app named by the package constant.
 */
package com.teldatec.smh.ui.onboarding.user_type

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import com.teldatec.smh.R
import com.teldatec.smh.base.BaseSMHActivity
import com.teldatec.smh.databinding.OnBoardingUserTypeBinding
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.ui.onboarding.slideshow.SlideShowActivity
import com.teldatec.smh.utils.GaDimens
import com.teldatec.smh.utils.SMHScreenViewBuilder

class UserTypeActivity : BaseSMHActivity<UserTypePresenter>(), UserType.View {

    companion object {
        protected val TAG: String = UserTypeActivity::class.java.simpleName
        protected val LOREAL_B2B_PACKAGE_NAME = "com.loreal.swatchbook"
    }

    private lateinit var binding: OnBoardingUserTypeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // inflate view binding
        binding = OnBoardingUserTypeBinding.inflate(layoutInflater)
        // The content view is set from the binding before the click listeners below are attached
        // to its buttons.
        setContentView(binding.root)

        binding.customer.setOnClickListener {
            onClickCustomer()
        }
        binding.hairdresser.setOnClickListener {
            onClickHairdresser()
        }
    }

    override fun createPresenter(): UserTypePresenter {
        return UserTypePresenter(this)
    }

    override fun assignTag(): String {
        return TAG
    }

    private fun onClickCustomer() {
        presenterInstance.onClickCustomer()
        // Sent after the presenter call, so the event goes out even though the presenter has
        // already asked the view to navigate.
        gaTracker?.send(
            SMHScreenViewBuilder(applicationContext, gaTracker!!.get("&customerHairdresser"))
                .setCustomDimension(GaDimens.pageCategory.gaDimensId,"customer")
                .build()
        )
    }

    private fun onClickHairdresser() {
        presenterInstance.onClickHairdresser()
        gaTracker?.send(
            SMHScreenViewBuilder(applicationContext, gaTracker!!.get("&customerHairdresser"))
                .setCustomDimension(GaDimens.pageCategory.gaDimensId,"hairdresser")
                .build()
        )
    }

    override fun goToSlideShow() {
        startActivity(Intent(this, SlideShowActivity::class.java))
    }

    override fun displayAlertDialogRedirect() {
        val defaultAlertMessage = resources.getString(R.string.hairdresser_button_redirection)
        // The translated text is used only when non-empty; an empty lookup falls back to the
        // resource string, and the same rule applies to both button labels.
        val alertMessage = if (LanguageSetting.getInstance().getStringForKey("hairdresser.button.redirection").isNotEmpty())
            LanguageSetting.getInstance().getStringForKey("hairdresser.button.redirection")
        else defaultAlertMessage

        val defaultButtonOk = resources.getString(R.string.pop_ok)
        val buttonOK = if (LanguageSetting.getInstance().getStringForKey("pop.ok").isNotEmpty())
            LanguageSetting.getInstance().getStringForKey("pop.ok")
        else defaultButtonOk

        val defaultButtonCancel = resources.getString(R.string.pop_cancel)
        val buttonCancel = if (LanguageSetting.getInstance().getStringForKey("pop.cancel").isNotEmpty())
            LanguageSetting.getInstance().getStringForKey("pop.cancel")
        else defaultButtonCancel

        val builder = AlertDialog.Builder(this)
        builder.setMessage(alertMessage)
        // OK hands the package constant to the presenter, which launches that app if it is
        // installed and otherwise opens its store page.
        builder.setPositiveButton(buttonOK)
        { _, _ ->
            presenterInstance!!.startApplication(LOREAL_B2B_PACKAGE_NAME)
        }
        // Cancel only closes the dialog.
        builder.setNegativeButton(buttonCancel) { _, _ -> }
        builder.show()
    }
}
