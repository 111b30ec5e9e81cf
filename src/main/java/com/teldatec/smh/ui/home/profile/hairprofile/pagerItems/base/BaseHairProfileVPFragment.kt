package com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.base

import android.os.Bundle

import com.teldatec.smh.base.BaseSMHFragment

/**
 * Define Hair Profile Fragment Lifecycle
 */
abstract class BaseHairProfileVPFragment<T : BaseHairProfileVPPresenter<*>>
    : BaseSMHFragment<T>(), BaseHairProfileVPView {

    /**
     * First part of the header question. It is written by setHeaderQuestionPart1 and is publicly
     * settable as well.
     */
    open var headerQuestion: String? = null // Part 1 of the header question displayed on the hair profile
    /**
     * The interface exposes this read-only. Only this class and its subclasses may assign it.
     */
    override var questionRef: String? = null // Question reference of the header
        protected set
    private var headerQuestionPart2: String? = null // Part 2 of the header question displayed on the hair profile

    /**
     * Set up the tag used as identifier for the fragment.
     */
    override fun assignTag(): String {
        return TAG
    }

    /**
     * Sets only the first part. headerQuestionPart2 is not touched here.
     */
    fun setHeaderQuestionPart1(headerQuestionPart1: String?) {
        headerQuestion = headerQuestionPart1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Go back to previous question
     */
    fun onQuestionLeft() {
        presenterInstance.onQuestionLeft()
    }

    /**
     * Bundle keys that callers use to pass the header question and its reference to a page.
     */
    companion object {
        //Define the tag for logs
        private val TAG = BaseHairProfileVPFragment::class.java.name

        //Argument passed into the fragment
        const val ARG_HEADER_QUESTION = "header_question"
        const val ARG_QUESTION_REF = "question_ref"
    }
}
