/*
 * Contract between a circle-button grid question and its presenter. The view asks for saved
 * answers and gets them in onRetrieveAnswers, then asks for a grid adapter and gets it in
 * onGridViewDataReady. onItemSaved follows a save and leads to goToNextViewPagerPage.
 */
package com.teldatec.smh.ui.home.profile.hairprofile.pagerItems

import android.content.Context
import com.teldatec.smh.base.BaseSMH
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.base.BaseHairProfileVPView
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.model.CircleButton

interface DynamicCircleButtons {
    interface View : BaseHairProfileVPView {
        fun onRetrieveAnswers(answers: Set<String>?)
        fun onGridViewDataReady(gridViewAdapter: CircleButtonsGridViewAdapter?)
        fun onItemSaved()
    }

    interface Presenter : BaseSMH.Presenter {
        fun saveHairProfileItem(context: Context, questionRef: String, item: Set<String>?)
        fun getSavedAnswers(context: Context?, questionRef: String)
        fun initGridView(context: Context?, arrayListCircleButtons: ArrayList<CircleButton>?, numColumn: Int, isSingleChoice: Boolean, selectedAnswers: Set<String>?, listener: CircleButtonsGridViewAdapter.ItemListener)
        fun goToNextViewPagerPage()
        /**
         * The fragment calls this instead of saveHairProfileItem when its question reference
         * matches the gender question.
         */
        fun saveGender(context: Context, questionRef: String, item: Set<String>?)
    }
}
