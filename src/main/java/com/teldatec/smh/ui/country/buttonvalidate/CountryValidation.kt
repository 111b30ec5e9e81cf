/*
 * Contract for the validation area. The view shows the checkbox state, conditions and check area,
 * opens the next screen and supplies preferences. The presenter handles checkbox and submit clicks
 * and check-area visibility.
 */
package com.teldatec.smh.ui.country.buttonvalidate

import com.teldatec.smh.application.SmhSharedPreferences
import com.teldatec.smh.base.BaseSMH
import com.teldatec.smh.ui.country.model.EntryCountryLang

interface CountryValidation {
    interface View : BaseSMH.View {
        fun setChecked(check: Boolean)
        fun showConditions()
        fun showCheckArea(show: Boolean)
        fun openHome(countryLang: EntryCountryLang)
        fun openUserTypeActivity()
        fun getSP(): SmhSharedPreferences
    }

    interface Presenter {

        fun resolveClickOnCheckBox()
        fun resolveClickOnSubmit()
        fun showCheckArea()
        fun isCheckAreaShown(): kotlin.Boolean
    }
}
