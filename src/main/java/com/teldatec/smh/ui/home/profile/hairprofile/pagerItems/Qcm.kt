/*
 * Declares the contract between QcmFragment and its presenter. The view requests saved answers and
 * receives them through onRetrieveAnswers. It then asks for the recycler setup, which comes back
 * as an adapter and grid manager through onRecyclerViewDataReady, and it hands each changed
 * selection to saveHairProfileItem.
 */
package com.teldatec.smh.ui.home.profile.hairprofile.pagerItems

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

import com.teldatec.smh.base.BaseSMH
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.base.BaseHairProfileVPView
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.model.QcmAnswer

import java.util.ArrayList

/**
 * View and presenter contract for QcmFragment
 */
interface Qcm {

    interface Presenter : BaseSMH.Presenter {

        fun getSavedAnswers(context: Context?, questionRef: String)

        fun initRecyclerView(context: Context?, answersList: ArrayList<QcmAnswer>?,
                             selectedAnswers: Set<String>?, listener: QcmRecyclerViewAdapter.ItemListener?,
                             numColumns: Int)

        fun saveHairProfileItem(context: Context?, questionRef: String, item: Set<String>?)
    }

    interface View : BaseHairProfileVPView{

        fun onRetrieveAnswers(answers: Set<String>?)

        fun onRecyclerViewDataReady(adapter: QcmRecyclerViewAdapter?,
                                    manager: GridLayoutManager?)
    }
}
