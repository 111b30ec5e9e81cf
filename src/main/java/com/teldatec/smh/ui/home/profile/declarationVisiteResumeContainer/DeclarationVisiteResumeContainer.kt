/*
 * Declares the contract between the visit-declaration recap screen and its presenter: a pager of
 * recorded visits with its position, a counter text and an empty-list hint.
 */
package com.teldatec.smh.ui.home.profile.declarationVisiteResumeContainer

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.teldatec.smh.base.BaseSMH

interface DeclarationVisiteResumeContainer {
    interface View : BaseSMH.View {

        fun getGetCurrentTrackRecordPosition(): Int

        fun setHairTrackRecordPosition(position: Int, smoothScroll: Boolean)

        fun setHairVisitDeclarationAdapter(adapter: PagerAdapter)

        fun setHairVisitDeclarationPageChangeListener(listener: ViewPager.OnPageChangeListener)

        fun setHairTrackHairCount(string: String)

        /**
         * Takes an Android View visibility constant; the presenter passes VISIBLE when there are
         * no visits and GONE otherwise.
         */
        fun setHairTrackRecordHintVisibility(visibility: Int)
    }

    interface Presenter : BaseSMH.Presenter {}
}
