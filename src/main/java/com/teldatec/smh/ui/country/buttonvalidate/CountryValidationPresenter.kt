/*
 * Tracks the country and language picked in the list and allows submission only once a
 * confirmation checkbox is ticked. onChooseLang receives each ChooseLangEvent from the event bus,
 * stores the chosen entry, resets the checkbox and shows the check area. resolveClickOnCheckBox
 * toggles the check flag, and resolveClickOnSubmit then saves the choice, marks it confirmed and
 * opens either the home or the user-type screen. The presenter is registered on the bus in
 * onCreate and unregistered in onDestroy, so it only sees choices made between those calls.
 */
package com.teldatec.smh.ui.country.buttonvalidate

import android.os.Bundle
import com.batch.android.Batch
import com.teldatec.smh.application.SmhSharedPreferences
import com.teldatec.smh.base.BaseSMHPresenter
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.ui.country.event.ChooseLangEvent
import com.teldatec.smh.ui.country.model.EntryCountryLang
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CountryValidationPresenter(view: CountryValidation.View) : BaseSMHPresenter<CountryValidation.View>(view),
    CountryValidation.Presenter {

    // fields
    private val sp: SmhSharedPreferences?
    private var chooseLangEvent: ChooseLangEvent? = null
    private var currentCountry: EntryCountryLang? = null
    private var isCheckAreaShown = false
    var urlLegal: String? = null
        private set
    private var check = false

    // init
    init {
        sp = view.getSP()
    }

    // required implementation
    override fun onCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        if (LanguageSetting.getCurrentCountryInfo(appContext) != null) {
            val currentCountryInfo = LanguageSetting.getCurrentCountryInfo(appContext)
            // Only the first locale's legal URL is used here, until a ChooseLangEvent replaces it
            // in onChooseLang.
            urlLegal = currentCountryInfo!!.locales[0].urlLegal
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    override fun showCheckArea() {
        isCheckAreaShown = true
        view.showCheckArea(true)
    }

    override fun isCheckAreaShown(): Boolean {
        return isCheckAreaShown
    }

    override fun resolveClickOnCheckBox() {
        check = !check
        view.setChecked(check)
    }

    override fun resolveClickOnSubmit() {
        // Submit does nothing unless the box is ticked and a country has been received; check
        // starts false and every new choice resets it to false.
        if (check && currentCountry != null) {
            if (chooseLangEvent != null) {
                LanguageSetting.saveLanguageSetting(
                    appContext,
                    chooseLangEvent?.countryLang?.countryCode,
                    chooseLangEvent?.countryLang?.localeName,
                    chooseLangEvent?.countryLang?.countryId?:0,
                    chooseLangEvent?.countryLang?.localeId?:0
                )
                // Clearing the event makes a second submit do nothing until another language is
                // chosen.
                chooseLangEvent = null

                LanguageSetting.setConfirmed(appContext, true)
                LanguageSetting.getInstance().onLanguageSettingChanged(appContext)
                LanguageSetting.updateTranslationFile(appContext)
                // The onboarding_completed flag picks the destination: when true, home opens with
                // the chosen entry; otherwise the user-type screen opens.
                if (sp!!.getBoolean("onboarding_completed")) {
                    view.openHome(currentCountry!!)
                } else {
                    view.openUserTypeActivity()
                }

                // Batch user language and region
                Batch.User.editor().setLanguage(currentCountry!!.localeName.lowercase()).save()
                Batch.User.editor().setRegion(currentCountry!!.countryCode.uppercase()).save()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseLang(event: ChooseLangEvent) {
        chooseLangEvent = event
        isCheckAreaShown = true
        // Every new choice needs a fresh confirmation, so the flag and the view's checkbox are
        // reset together.
        check = false
        currentCountry = event.countryLang
        urlLegal = event.countryLang?.urlLegal
        view.setChecked(false)
        view.showCheckArea(event.isDisplayed)
    }

}
