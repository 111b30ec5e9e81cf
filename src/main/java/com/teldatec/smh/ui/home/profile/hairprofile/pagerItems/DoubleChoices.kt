/*
 * Defines the contract for a two-option question page. The presenter reads the saved answers and
 * returns them as a set of strings, and it saves whatever the radio buttons selected.
 */
package com.teldatec.smh.ui.home.profile.hairprofile.pagerItems

import android.content.Context
import android.widget.RadioButton
import com.teldatec.smh.base.BaseSMH
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.base.BaseHairProfileVPView

interface DoubleChoices {
    interface View : BaseHairProfileVPView {
        fun onRetrieveSavedData(selectedAnswers: Set<String>)
    }

    interface Presenter : BaseSMH.Presenter {
        fun retrieveSavedData(context: Context)
        /**
         * The map links each answer key to its RadioButton, so the presenter can read which
         * answers are checked.
         */
        fun saveSelectedItems(context: Context, radioButtonMap: kotlin.collections.Map<String, RadioButton>)
    }
}
