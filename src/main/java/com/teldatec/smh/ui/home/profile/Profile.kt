/*
 * Defines the contract between the profile screen and its presenter. The View side only shows
 * things and carries out actions that the presenter asks for. The Presenter side takes requests
 * from the view together with a Context, plus the two header button clicks.
 */
package com.teldatec.smh.ui.home.profile

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout

import com.teldatec.smh.adapter.ProductAdapter
import com.teldatec.smh.base.BaseSMH

interface Profile {

    interface View : BaseSMH.View {

        fun updateFabMargin(offset: Int)
        fun configureTabLayout()
        fun updateViewpagerCurrentItemPosition(position : Int)
        fun showFabShare()
        fun hideFabShare()
        fun hideProfileHeader()
        fun showProfileHeader()
        fun updateProfileInformations(welcomeStr : String)
        /**
         * Called when a favorites load finishes; hasFavorites is true when the adapter holds at
         * least one product.
         */
        fun onFavoritesBlockUpdated(adapter: ProductAdapter, hasFavorites: Boolean)
        fun onShareHairProfile(intent : Intent)
    }

    interface Presenter : BaseSMH.Presenter {

        fun updateHairProfileResumeView(context: Context)
        fun updateFavoriteProductBlock(context: Context)
        fun initFavoriteProductBlock(context: Context)
        fun retrieveProfileInformations(context: Context)
        /**
         * The passed layout is drawn into an image, so it must already be measured with a nonzero
         * size.
         */
        fun shareHairProfile(context: Context, llHairProfileResumeContainer: LinearLayout)
        fun onClickBtnSettings()
        fun onClickEditProfile()

    }
}
// MVP basic Interfaces
