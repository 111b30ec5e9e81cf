/*
 * Defines the contract for a circular seek-bar page. The presenter loads the stored value for a
 * question ref and hands it back through onRetrieveValue, and it saves each new value the user
 * picks.
 */
package com.teldatec.smh.ui.home.profile.hairprofile.pagerItems

import android.content.Context
import com.teldatec.smh.base.BaseSMH
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.base.BaseHairProfileVPView

interface CircularProgress {
    interface View : BaseHairProfileVPView {
        fun onRetrieveValue(progressValue: Int)
    }

    interface Presenter : BaseSMH.Presenter {
        fun getSavedValue(context: Context?, questionRef: String)
        fun saveProgressValue(context: Context?, questionRef: String, progressValue: Int)
    }
}
