package com.teldatec.smh.ui.home.look

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity

import com.selverel.hairstyles.data.SelverelTarget
import com.teldatec.smh.base.BaseSMH

interface Look {

    interface View : BaseSMH.View {
        fun lookContentUpdated()

        fun initGifHome()

        fun updateMarginToButtonCustomizeFeed(offset: Int)

        /**
         * Declared so the presenter can launch camera or Selverel intents through the view and get
         * results back.
         */
        fun startActivityForResult(intent: Intent?, code: Int)

        /**
         * The fragment's own activity, null once it is detached.
         */
        fun getActivity(): FragmentActivity?
    }

    interface Presenter {
        fun updateLookContent(context: Context)

        fun storeHairfy(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity?)

        fun onCustomizeFeedClick(context: Context?, target: SelverelTarget)

        /**
         * Nullable, so the web view may be opened with no url.
         */
        val seeMoreUrl: String?

        fun dispatchTakePictureIntent(context: Context)
    }
}
