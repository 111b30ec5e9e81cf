/*
 * Contract between the hair profile resume screen and its presenter. Every view callback takes an
 * isEmpty flag plus the value to show for one section: an image resource id, a joined text, or a
 * list of drawable ids. The presenter handles question taps and builds the reset dialog. It hands
 * that dialog back to the view instead of showing it itself.
 */
package com.teldatec.smh.ui.home.profile.hairProfileResumeContainer

import android.app.AlertDialog
import android.content.Context

import com.teldatec.smh.base.BaseSMH

class HairProfileResumeContainer {

  interface View : BaseSMH.View {
        fun onUpdateHairLength(isEmpty: Boolean, resImageId: Int)
        fun onUpdateHairFringe(isEmpty: Boolean, resImageId: Int)
        fun onUpdateNaturalColor(isEmpty: Boolean, resImageId: Int)
        fun onUpdateLastColorService(isEmpty: Boolean, text: String)
        fun onUpdateWhiteHair(isEmpty: Boolean, text: String)
        fun onUpdateHairCondition(isEmpty: Boolean, text: String)
        fun onUpdateColorToBe(isEmpty: Boolean, text: String)
        fun onUpdateMakeUpColor(isEmpty: Boolean, arrayList: java.util.ArrayList<Int>)
        fun onUpdateStyle(isEmpty: Boolean, text: String)
        fun onUpdateLookingFor(isEmpty: Boolean, text: String)
        fun onUpdateCutStyle(isEmpty: Boolean, text: String)
        /**
         * Receives a fully configured builder; showing it is left to the view.
         */
        fun showResetQizzDialog(builder: AlertDialog.Builder)
    }

    interface Presenter : BaseSMH.Presenter {
        fun onClickHairProfileQuestion(questionRef: String)
        fun showResetQuizzDialog(applicationContext: Context?, title: String, message: String)
    }

}
