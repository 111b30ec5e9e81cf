/*
 * Hosts the visit recap screen by inflating a view-binding layout and routing the declare button
 * and arrow clicks to the presenter. It implements the view contract by forwarding pager, counter
 * and hint calls onto the bound widgets. The presenter sets the adapter and page listener on each
 * resume, then drives position and counter text through these setters.
 */
package com.teldatec.smh.ui.home.profile.declarationVisiteResumeContainer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.teldatec.smh.base.BaseSMHFragment
import com.teldatec.smh.databinding.FragmentDeclarationVisiteResumeContainerBinding

class DeclarationVisiteResumeContainerFragment : BaseSMHFragment<DeclarationVisiteResumeContainerPresenter>(), DeclarationVisiteResumeContainer.View {

    companion object {
        private val TAG = "javaClass"
        fun newInstance(): DeclarationVisiteResumeContainerFragment {
            return DeclarationVisiteResumeContainerFragment()
        }
    }

    // region Fields the mandatory fields that defines/contains the view
    private lateinit var binding: FragmentDeclarationVisiteResumeContainerBinding

    // region Views
    private val llDeclareVisitIdeaContainer get() = binding.bloc.llDeclareVisitIdeaContainer
    /**
     * These getters read the lateinit binding on every access, so they throw if used before
     * onCreateView has run.
     */
    private val tvHairTrackCount get() = binding.bloc.tvHairTrackCount
    private val vpHairVisitDeclaration get() = binding.bloc.vpHairVisitDeclaration
    private val declareVisitBtn get() = binding.bloc.declareVisitBtn
    // endregion
    // endregion

    // region BaseSMHFragment mandatory Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }
    }

    override fun assignTag(): String {
        return TAG
    }
    // endregion

    // region Setup methods
    override fun createPresenter(): DeclarationVisiteResumeContainerPresenter {
        return DeclarationVisiteResumeContainerPresenter(this)
    }
    // endregion

    // region Lifecycle methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentDeclarationVisiteResumeContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClicks()
    }
    // endregion

    // region Layout binding methods
    private fun bindClicks() {
        // The presenter posts an event to open the declare screen and records analytics events.
        declareVisitBtn.setOnClickListener { presenterInstance.onClickDeclareVisit() }

        binding.bloc.imgBtnVisitDeclarationArrowLeft.setOnClickListener {
            // The presenter clamps at zero: from position 0 the pager stays on 0.
            presenterInstance.onPreviousTrackRecordButtonClick()
        }

        binding.bloc.imgBtnVisitDeclarationArrowRight.setOnClickListener {
            // The presenter clamps at the last page: with 3 items, position 2 stays on 2.
            presenterInstance.onNextTrackRecordButtonClick() }
    }
    // endregion

    // region DeclarationVisiteResumeContainer.View overridden methods
    override fun getGetCurrentTrackRecordPosition(): Int {
        return vpHairVisitDeclaration.currentItem
    }

    override fun setHairTrackRecordPosition(position: Int, smoothScroll: Boolean) {
        vpHairVisitDeclaration.setCurrentItem(position, smoothScroll)
    }

    override fun setHairVisitDeclarationAdapter(adapter: PagerAdapter) {
        vpHairVisitDeclaration.adapter = adapter
        // Starts from the first page after swapping adapters; the presenter also sets position 0
        // without animation right after this call.
        vpHairVisitDeclaration.currentItem = 0
    }

    override fun setHairVisitDeclarationPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        // Adds to the pager's listeners rather than replacing one; the presenter calls this in
        // each onResume.
        vpHairVisitDeclaration.addOnPageChangeListener(listener)
    }

    override fun setHairTrackHairCount(string: String) {
        // Receives text such as "2 / 3" built by the presenter, with the first number capped at
        // the visit count.
        tvHairTrackCount.text = string
    }

    override fun setHairTrackRecordHintVisibility(visibility: Int) {
        llDeclareVisitIdeaContainer.visibility = visibility
    }
    // endregion
}
