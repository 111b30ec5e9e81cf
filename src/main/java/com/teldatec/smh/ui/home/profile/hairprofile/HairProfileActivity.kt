/*
 * Hosts the hair-profile questionnaire as a pager of question pages, with a header, a step number,
 * an animated progress bar and back, forward, skip and validate controls. On create it reads an
 * optional starting question reference from the intent and asks the presenter to build the pager.
 * The presenter replies through the View callbacks, which install the adapter and move to a page.
 * Every page selection runs through one listener, which notifies the page being left, reports the
 * new question reference and refreshes the controls. Bus events, taken only between onResume and
 * onPause, let pages advance the pager, rebuild it, or log an answered step.
 */
package com.teldatec.smh.ui.home.profile.hairprofile

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.batch.android.Batch
import com.google.android.gms.analytics.HitBuilders
import com.teldatec.smh.R
import com.teldatec.smh.base.BaseSMHActivity
import com.teldatec.smh.databinding.ActivityHairProfileBinding
import com.teldatec.smh.ui.home.event.GoToNextViewPagerPageEvent
import com.teldatec.smh.ui.home.event.UpdateHairProfilePagerItemsEvent
import com.teldatec.smh.ui.home.profile.event.HairProfileQuestionAnsweredEvent
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HairProfileActivity : BaseSMHActivity<HairProfilePresenter>(), HairProfile.View {

    companion object {
        private val TAG = HairProfileActivity::class.java.name
        const val QUESTION_REF_KEY = "questionRef"
    }

    private lateinit var binding: ActivityHairProfileBinding

    private val imgBtnClose get() = binding.imgBtnClose
    private val tvQuestionNumber get() = binding.tvQuestionNumber
    private val imgBtnGoBack get() = binding.imgBtnGoBack
    private val imgBtnGoForward get() = binding.imgBtnGoForward
    private val tvQuestion get() = binding.tvQuestion
    private val pbQuestionsProgression get() = binding.pbQuestionsProgression
    private val vpHairProfile get() = binding.vpHairProfile
    private val tvNonSpecified get() = binding.tvNonSpecified
    private val btnValidateHairProfile get() = binding.btnValidateHairProfile

    private lateinit var adapter: HairProfileFragmentPagerAdapter
    /**
     * Holds the intent's starting reference until the first selection, then the "question_ref"
     * argument of the selected page.
     */
    private var currentQuestionRef: String? = ""
    /**
     * -1 means no page has been selected yet, so the first selection has no page to notify as
     * left.
     */
    var previousPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHairProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent.hasExtra(QUESTION_REF_KEY)) {
            currentQuestionRef = intent.extras!!.getString(QUESTION_REF_KEY)
        }
        bindViews()
        bindActions()
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed, so the subscriber methods below run only while this
        // screen is in the foreground.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    private fun bindViews() {
        tvNonSpecified.paintFlags = tvNonSpecified.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        vpHairProfile.addOnPageChangeListener(pageChangeListener)
        // The listener is attached first so that the page change made when the adapter arrives
        // reaches it.
        presenterInstance.initViewPager(currentQuestionRef, this)
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Re-selecting the same page skips the leave notice and the question-change
                // report, but still refreshes everything below.
                if (position != previousPosition) {
                    if (previousPosition >= 0) {
                        adapter.getItem(previousPosition).onQuestionLeft()
                    }
                    // The !! throws if a page fragment was created without arguments.
                    currentQuestionRef = adapter.getItem(position).arguments!!.getString("question_ref")
                    presenterInstance.onCurrentQuestionChange(currentQuestionRef)
                }
                // Because the adapter's getItemPosition returns POSITION_NONE, this rebuilds every
                // page on each selection.
                adapter.notifyDataSetChanged()
                // The shown step is 1-based and is parsed back to an Int for the close and
                // answered events.
                tvQuestionNumber.text = String.format(Locale.getDefault(), "%d", position + 1)
                // Progress counts the pages before the current one. With 10 pages, index 2
                // animates to 20 and the last page to 90, and validating then fills it to 100.
                ObjectAnimator.ofInt(pbQuestionsProgression, "progress", 100 * position / adapter.count).apply {
                    duration = 500
                    start()
                }
                presenterInstance.updateHeaderQuestionText(position)
                // Only the last page shows validate and hides skip and forward, and back is hidden
                // on page 0. INVISIBLE keeps the button's layout space, while GONE frees it.
                val isLastPosition = position + 1 == adapter.count
                btnValidateHairProfile.visibility = if (isLastPosition) View.VISIBLE else View.GONE
                tvNonSpecified.visibility = if (isLastPosition) View.GONE else View.VISIBLE
                imgBtnGoForward.visibility = if (isLastPosition) View.INVISIBLE else View.VISIBLE
                imgBtnGoBack.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
                // Stored last, so the next selection knows which page to notify as left.
                previousPosition = position
            }
        }

    private fun bindActions() {
        tvNonSpecified.setOnClickListener { onClickTvNonSpecified() }
        btnValidateHairProfile.setOnClickListener { onClickValidateHairProfile() }
        imgBtnClose.setOnClickListener { onClickimgBtnClose() }
        imgBtnGoBack.setOnClickListener { onClickImgBtnGoBack() }
        imgBtnGoForward.setOnClickListener { onClickImgBtnGoForward() }
    }

    private fun onClickimgBtnClose() {
        onBackPressed()
        // Sends the step shown on screen, for example 4 when closing on the fourth question.
        presenterInstance.sendCloseHairProfileEvent(tvQuestionNumber.text.toString().toInt())
    }

    private fun onClickImgBtnGoBack() {
        presenterInstance.goToPreviousVpPage(vpHairProfile.currentItem)
    }

    private fun onClickImgBtnGoForward() {
        presenterInstance.goToNextVpPage(vpHairProfile.currentItem)
    }

    private fun onClickTvNonSpecified() {
        // Sent before the pager moves on, which points currentQuestionRef at the next page.
        presenterInstance.sendBatchNonSpecifiedAttribute(this, currentQuestionRef)
        presenterInstance.saveAndGoToNextPage(vpHairProfile.currentItem)
    }

    private fun onClickValidateHairProfile() {
        // Records completion with Adjust, a Batch user attribute and Google Analytics. The screen
        // closes only when the progress animation ends.
        val adjustEvent = AdjustEvent("ebmqcn")
        Adjust.trackEvent(adjustEvent)

        // The last page is notified here, because no later page selection will do it.
        adapter.getItem(adapter.count - 1).onQuestionLeft()
        ObjectAnimator.ofInt(pbQuestionsProgression, "progress", 100).apply {
            duration = 500
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // Closing waits for the 500 ms fill to 100 instead of happening at once.
                    onBackPressed()
                }

                //region Not Interesting methods
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
                //endregion

            })
            start()
        }
        Batch.User.editor().setAttribute("has_complete_hair_profile", true).save()
        gaTracker?.send(HitBuilders.EventBuilder()
                .setCategory("hair diagnosis")
                .setAction("validate my profil")
                .setLabel("")
                .build())
    }

    override fun finish() {
        super.finish()
        // Applies the slide-down exit transition on any path that finishes the screen, including
        // the back press.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down)
    }


    override fun createPresenter(): HairProfilePresenter {
        return HairProfilePresenter(this)
    }

    override fun assignTag(): String {
        return TAG
    }

    override fun onViewPagerDataReady(adapter: HairProfileFragmentPagerAdapter, initPosition: Int, headerQuestion: String?) {
        this.adapter = adapter
        vpHairProfile.adapter = this.adapter
        // Scrolling to the start page fires onPageSelected, which sets up header, progress and
        // buttons; a new pager reports no selection for the page it already shows, page 0.
        changeViewPagerCurrentPage(initPosition)
        if (previousPosition != initPosition) pageChangeListener.onPageSelected(initPosition)
        // Uses the same textKey property that onUpdateHeaderQuestion sets.
        tvQuestion.textKey = headerQuestion
    }

    override fun onViewPagerUpdateReady(adapter: HairProfileFragmentPagerAdapter) {
        this.adapter = adapter
        // Read before the adapter swap; the presenter then advances from this page on the rebuilt
        // list.
        val currentPosition = vpHairProfile.currentItem
        // Drops page views still attached from the old adapter before the new one is set.
        vpHairProfile.removeAllViews()
        vpHairProfile.adapter = this.adapter
        this.adapter.notifyDataSetChanged()
        presenterInstance.goToNextVpPage(currentPosition)
    }

    override fun changeViewPagerCurrentPage(position: Int) {
        // Scrolls smoothly; when the position differs from the current page, the listener's
        // onPageSelected runs.
        vpHairProfile.setCurrentItem(position, true)
    }

    override fun onUpdateHeaderQuestion(question: String?) {
        tvQuestion.textKey = question
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoToNextViewPagerPage(event: GoToNextViewPagerPageEvent?) {
        // Lets a page advance the pager through the bus. It uses the same save-and-advance path as
        // the skip link, but without sending the non-specified attribute.
        presenterInstance.saveAndGoToNextPage(vpHairProfile.currentItem)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateHairProfilePagerItemsEvent(event: UpdateHairProfilePagerItemsEvent) {
        // The event's answer set is passed as the gender set, so the presenter rebuilds the page
        // list for it.
        presenterInstance.updateViewPager(event.answerSet, this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHairProfileQuestionAnswered(event: HairProfileQuestionAnsweredEvent?) {
        // Logs the answered step as the number currently shown in the header.
        presenterInstance.sendHairProfileAnsweredEvent(tvQuestionNumber.text.toString().toInt())
    }
}
