/*
 * Shows a circular seek bar for one hair-profile question and keeps it in step with stored
 * preferences through its presenter. The question ref and header come from arguments in onCreate.
 * The saved value is requested in onViewCreated and again in onResume. User changes are passed on
 * to saveProgressValue. The restoringValue flag makes sure that applying a loaded value is not
 * saved back as if the user had answered.
 */
package com.teldatec.smh.ui.home.profile.hairprofile.pagerItems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldatec.smh.databinding.FragmentCircularProgressBinding
import com.teldatec.smh.ui.customviews.circleseekbar.HoloCircleSeekBar
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.base.BaseHairProfileVPFragment

class CircularProgressFragment : BaseHairProfileVPFragment<CircularProgressPresenter>(),
    CircularProgress.View {
    /**
     * Only valid after onCreateView has assigned binding.
     */
    private val sbHairPercentage: HoloCircleSeekBar
        get() = binding.sbHairPercentage
    private lateinit var binding: FragmentCircularProgressBinding
    override var headerQuestion: String? = null
    private var whiteHairePercentage = 0
    private var restoringValue = false

    override fun createPresenter() = CircularProgressPresenter(this)

    companion object {
        // Both values are stored as arguments. questionRef must be non-null, because later calls
        // use `!!` on it.
        fun newInstance(questionRef: String?, question: String?): CircularProgressFragment {
            val fragment = CircularProgressFragment()
            val args = Bundle()
            args.putString("question_ref", questionRef)
            args.putString("header_question", question)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            questionRef = arguments!!.getString("question_ref")
            headerQuestion = arguments!!.getString("header_question")
        }
    }

    override fun onResume() {
        super.onResume()
        // Asking again on resume shows the stored value after a return to this page, even when the
        // view was not recreated.
        presenterInstance.getSavedValue(activity, questionRef!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentCircularProgressBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This request is made before the listener is attached, so the first restore cannot
        // trigger a save.
        presenterInstance.getSavedValue(activity, questionRef!!)
        val sbHairPercentage = sbHairPercentage

        sbHairPercentage.setOnSeekBarChangeListener(object :
            HoloCircleSeekBar.OnCircleSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: HoloCircleSeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Every change except restoring a stored value is saved and posts an answered event.
                if (restoringValue) return
                presenterInstance.saveProgressValue(activity, questionRef!!, progress)
            }

            override fun onStartTrackingTouch(seekBar: HoloCircleSeekBar) {}
            override fun onStopTrackingTouch(seekBar: HoloCircleSeekBar) {}
        })
    }

    override fun onRetrieveValue(progressValue: Int) {
        // setValue can fire onProgressChanged. The flag makes that callback return early, and the
        // finally block clears the flag even if setValue throws.
        restoringValue = true
        try {
            sbHairPercentage.setValue(progressValue)
        } finally {
            restoringValue = false
        }
    }
}
