/*
 * Contract for one expert tip page, whose view only displays an image from a URL.
 */
package com.teldatec.smh.ui.selverel.viewpager

import com.teldatec.smh.base.BaseSMH

interface ExpertTipContract {
    interface View : BaseSMH.View {
        fun displayImage(imageUrl: String?)
    }

    interface Presenter
}
