/*
 * Shows one hair-profile question as two three-way radio groups, lightness (darker, same, lighter)
 * and tone (warmer, neutral, colder), and mirrors each checked button with a selected state on its
 * matching frame. newInstance puts the question reference and header text into the arguments, and
 * onCreate reads them back. onCreateView inflates the binding and maps localized answer strings to
 * their buttons. onViewCreated then asks the presenter for saved answers, which return through
 * onRetrieveSavedData, and wires the click handlers. Each click changes only its own group and
 * passes the whole map to the presenter for saving.
 */
package com.teldatec.smh.ui.home.profile.hairprofile.pagerItems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton

import com.teldatec.smh.R
import com.teldatec.smh.databinding.FragmentDoubleChoicesBinding
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.base.BaseHairProfileVPFragment

import java.util.HashMap

class DoubleChoicesFragment : BaseHairProfileVPFragment<DoubleChoicesPresenter>(),
    DoubleChoices.View {
    /**
     * Assigned in onCreateView, and every rb and fl getter reads through it, so using any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDoubleChoicesBinding

    /**
     * The getters read from the binding on each access, so after the view is recreated they return
     * the views of the new layout.
     */
    private val rbDarker: RadioButton
        get() = binding.rbDarker

    private val rbSame: RadioButton
        get() = binding.rbSame

    private val rbLighter: RadioButton
        get() = binding.rbLighter

    private val rbWarmer: RadioButton
        get() = binding.rbWarmer

    private val rbNeutral: RadioButton
        get() = binding.rbNeutral

    private val rbColder: RadioButton
        get() = binding.rbColder

    /**
     * Each frame's isSelected is kept equal to its radio button's isChecked by every handler and
     * by the restore code.
     */
    private val flDarker: FrameLayout
        get() = binding.flDarker

    private val flSame: FrameLayout
        get() = binding.flSame

    private val flLighter: FrameLayout
        get() = binding.flLighter

    private val flWarmer: FrameLayout
        get() = binding.flWarmer

    private val flNeutral: FrameLayout
        get() = binding.flNeutral

    private val flColder: FrameLayout
        get() = binding.flColder

    /**
     * Set from the "header_question" argument in onCreate, and stays null when the fragment has no
     * arguments.
     */
    override var headerQuestion: String? = null
    /**
     * Keys are the six youwanttobe strings resolved through resources, so they follow the current
     * locale.
     */
    private lateinit var radioButtonMap: MutableMap<String, RadioButton>

    override fun createPresenter() = DoubleChoicesPresenter(this)

    companion object {
        private val TAG = DoubleChoicesFragment::class.java.name

        // Either value may be null, and the matching getString in onCreate then returns null.
        fun newInstance(questionRef: String?, question: String?): DoubleChoicesFragment {
            val args = Bundle()
            args.putString("question_ref", questionRef)
            args.putString("header_question", question)
            val fragment = DoubleChoicesFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun assignTag(): String {
        return TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The key strings here must match the ones written in newInstance, or the values come
            // back null.
            questionRef = arguments!!.getString("question_ref")
            headerQuestion = arguments!!.getString("header_question")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class's return value is ignored; only the binding root is returned.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentDoubleChoicesBinding.inflate(inflater, container, false)

        // Rebuilt on every view creation so the map points at the buttons of the freshly inflated
        // layout.
        radioButtonMap = HashMap()
        radioButtonMap[resources.getString(R.string.youwanttobe1)] = rbDarker
        radioButtonMap[resources.getString(R.string.youwanttobe2)] = rbSame
        radioButtonMap[resources.getString(R.string.youwanttobe3)] = rbLighter
        radioButtonMap[resources.getString(R.string.youwanttobe4)] = rbWarmer
        radioButtonMap[resources.getString(R.string.youwanttobe5)] = rbNeutral
        radioButtonMap[resources.getString(R.string.youwanttobe6)] = rbColder

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restoring sets isChecked in code, which does not fire the click listeners attached next,
        // so restoring does not call saveSelectedItems.
        presenterInstance.retrieveSavedData(requireContext())
        bindActions()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun bindActions() {
        // Exclusivity within a group comes only from each handler unchecking the other two buttons
        // of that group; the other group is left as it is.
        rbDarker.setOnClickListener { onClickrbDarker() }
        rbSame.setOnClickListener { onClickrbSame() }
        rbLighter.setOnClickListener { onClickrbLighter() }
        rbWarmer.setOnClickListener { onClickrbWarmer() }
        rbNeutral.setOnClickListener { onClickrbNeutral() }
        rbColder.setOnClickListener { onClickrbColder() }
    }

    /**
     * For example, clicking Neutral while Darker is checked unchecks Warmer and Colder but leaves
     * Darker checked, so the presenter sees Darker and Neutral together.
     */
    private fun onClickrbNeutral() {
        rbWarmer.isChecked = false
        rbNeutral.isChecked = true
        rbColder.isChecked = false

        flWarmer.isSelected = false
        flNeutral.isSelected = true
        flColder.isSelected = false

        // The presenter gets the full map rather than the clicked key, so the checked state of
        // both groups reaches it in one call.
        presenterInstance.saveSelectedItems(requireContext(), radioButtonMap)
    }

    private fun onClickrbColder() {
        rbWarmer.isChecked = false
        rbNeutral.isChecked = false
        rbColder.isChecked = true

        flWarmer.isSelected = false
        flNeutral.isSelected = false
        flColder.isSelected = true

        presenterInstance.saveSelectedItems(requireContext(), radioButtonMap)
    }

    private fun onClickrbLighter() {
        rbDarker.isChecked = false
        rbSame.isChecked = false
        rbLighter.isChecked = true

        flDarker.isSelected = false
        flSame.isSelected = false
        flLighter.isSelected = true

        presenterInstance.saveSelectedItems(requireContext(), radioButtonMap)
    }

    private fun onClickrbWarmer() {
        rbWarmer.isChecked = true
        rbNeutral.isChecked = false
        rbColder.isChecked = false

        flWarmer.isSelected = true
        flNeutral.isSelected = false
        flColder.isSelected = false

        presenterInstance.saveSelectedItems(requireContext(), radioButtonMap)
    }

    private fun onClickrbDarker() {
        rbDarker.isChecked = true
        rbSame.isChecked = false
        rbLighter.isChecked = false

        flDarker.isSelected = true
        flSame.isSelected = false
        flLighter.isSelected = false

        presenterInstance.saveSelectedItems(requireContext(), radioButtonMap)
    }

    private fun onClickrbSame() {
        rbDarker.isChecked = false
        rbSame.isChecked = true
        rbLighter.isChecked = false

        flDarker.isSelected = false
        flSame.isSelected = true
        flLighter.isSelected = false

        presenterInstance.saveSelectedItems(requireContext(), radioButtonMap)
    }

    // Two independent groups: darker/same/lighter and warmer/neutral/colder
    override fun onRetrieveSavedData(set: Set<String>) {
        // Earlier checks win: a set holding both youwanttobe1 and youwanttobe3 restores only
        // Darker. A set with none of the three leaves this group unchanged.
        if (set.contains(resources.getString(R.string.youwanttobe1))) {
            rbDarker.isChecked = true
            rbSame.isChecked = false
            rbLighter.isChecked = false

            flDarker.isSelected = true
            flSame.isSelected = false
            flLighter.isSelected = false
        } else if (set.contains(resources.getString(R.string.youwanttobe2))) {
            rbDarker.isChecked = false
            rbSame.isChecked = true
            rbLighter.isChecked = false

            flDarker.isSelected = false
            flSame.isSelected = true
            flLighter.isSelected = false
        } else if (set.contains(resources.getString(R.string.youwanttobe3))) {
            rbDarker.isChecked = false
            rbSame.isChecked = false
            rbLighter.isChecked = true

            flDarker.isSelected = false
            flSame.isSelected = false
            flLighter.isSelected = true
        }

        // Separate if chain, so a set such as {youwanttobe2, youwanttobe6} restores Same and
        // Colder together.
        if (set.contains(resources.getString(R.string.youwanttobe4))) {
            rbWarmer.isChecked = true
            rbNeutral.isChecked = false
            rbColder.isChecked = false

            flWarmer.isSelected = true
            flNeutral.isSelected = false
            flColder.isSelected = false
        } else if (set.contains(resources.getString(R.string.youwanttobe5))) {
            rbWarmer.isChecked = false
            rbNeutral.isChecked = true
            rbColder.isChecked = false

            flWarmer.isSelected = false
            flNeutral.isSelected = true
            flColder.isSelected = false
        } else if (set.contains(resources.getString(R.string.youwanttobe6))) {
            rbWarmer.isChecked = false
            rbNeutral.isChecked = false
            rbColder.isChecked = true

            flWarmer.isSelected = false
            flNeutral.isSelected = false
            flColder.isSelected = true
        }
    }
}
