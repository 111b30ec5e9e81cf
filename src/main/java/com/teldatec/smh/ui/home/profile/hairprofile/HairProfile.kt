/*
 * Contract between the hair-profile screen and its presenter. The presenter builds the pager of
 * question pages, picks the page to show and supplies the header text. The view only installs the
 * adapter, moves to a page and displays that text.
 */
package com.teldatec.smh.ui.home.profile.hairprofile

import android.content.Context
import com.teldatec.smh.base.BaseSMH

interface HairProfile {

    interface View: BaseSMH.View {
        /**
         * Called after the pages are built: initPosition is the page to open on and headerQuestion
         * is that page's header text.
         */
        fun onViewPagerDataReady(adapter: HairProfileFragmentPagerAdapter, initPosition: Int, headerQuestion: String?)
        fun onViewPagerUpdateReady(adapter: HairProfileFragmentPagerAdapter)

        fun changeViewPagerCurrentPage(position: Int)
        fun onUpdateHeaderQuestion(question: String?)
    }

    interface Presenter: BaseSMH.Presenter {
        fun initViewPager(questionRef: String?, context: Context)
        /**
         * Rebuilds the page list from the given answer set. The rebuilt adapter comes back through
         * onViewPagerUpdateReady.
         */
        fun updateViewPager(gender: Set<String>, context: Context)
        fun goToNextVpPage(currentPosition: Int)
        fun goToPreviousVpPage(currentPosition: Int)
        fun saveAndGoToNextPage(currentPosition: Int)
        fun onCurrentQuestionChange(currentQuestionRef: String?)
        fun updateHeaderQuestionText(position: Int)
        fun sendBatchNonSpecifiedAttribute(context: Context, questionRef: String?)
        fun sendCloseHairProfileEvent(step: Int)
        fun sendHairProfileAnsweredEvent(step: Int)
    }

}
