/*
 * Declares the contract for a swipeable style question. The presenter saves and loads a set of
 * style refs per question ref, and the view receives the loaded set through onRetrievedStyles.
 */
package com.teldatec.smh.ui.home.profile.hairprofile.pagerItems

import android.content.Context

import com.teldatec.smh.base.BaseSMH
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.base.BaseHairProfileVPView

interface SwipableImages {
    interface View : BaseHairProfileVPView {
        fun onRetrievedStyles(stylesRef: Set<String>?)
    }

    interface Presenter : BaseSMH.Presenter {
        fun saveStylePrefs(context: Context?, questionRef: String, stylesRef: Set<String>?)
        fun getSavedStyles(context: Context?, questionRef: String?)
    }
}
