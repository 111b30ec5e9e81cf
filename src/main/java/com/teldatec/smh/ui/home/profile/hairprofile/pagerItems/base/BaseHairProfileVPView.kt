package com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.base

import com.teldatec.smh.base.BaseSMH

/**
 * Hair Profile Fragment View.
 */
interface BaseHairProfileVPView : BaseSMH.View {
    /**
     * Reference of the question shown on this page, or null when none was assigned.
     */
    val questionRef: String?
}
