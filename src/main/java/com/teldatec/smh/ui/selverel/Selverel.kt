/*
 * Contract between the look-result screen and its presenter. The presenter reports whether the
 * result is a look and accepts the result object. The view shows an image or video, style text,
 * tips and products, and can open the home or try-on screens.
 */
package com.teldatec.smh.ui.selverel

import com.teldatec.smh.base.BaseSMH
import com.teldatec.smh.domain.SelverelResult
import com.teldatec.smh.domain.Product

interface Selverel {

    interface Presenter {

        fun isLookResult(): Boolean

        fun receivedSelverelResult(selverelResult: SelverelResult?)

    }

    interface View: BaseSMH.View {

        fun displayImage(imagePath: String?)

        fun displayVideo(videoPath: String?)

        fun setTempHairColor(hairColor: String?)

        fun displayStyle(text: String?)

        fun openHome()

        fun openTryOnActivity()

        fun displayExpertTips(expertTipList: List<String>?)

        fun displayMustHaveProduct(mustHaveProductList: List<Product>)

        fun showMustHaveProductSection()

        fun showProTips()

    }

}
