/*
 * Fragment that shows one hair-profile question as a grid of circle buttons, set up from the
 * arguments written by newInstance. After the view is created it asks the presenter for the saved
 * answers. The presenter's onRetrieveAnswers callback then requests a grid adapter, and
 * onGridViewDataReady attaches it. Selections come back through onResponseSelected and are saved;
 * the gender answer is saved separately and broadcast. onItemSaved moves the pager on. questionRef
 * must be set in onCreate before onViewCreated runs, because later steps force-unwrap it.
 */
package com.teldatec.smh.ui.home.profile.hairprofile.pagerItems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import com.teldatec.smh.R
import com.teldatec.smh.application.SmhSharedPreferences
import com.teldatec.smh.databinding.FragmentDynamicRoundedButtonsBinding
import com.teldatec.smh.ui.home.event.UpdateHairProfilePagerItemsEvent
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.base.BaseHairProfileVPFragment
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.model.CircleButton
import org.greenrobot.eventbus.EventBus

class DynamicCircleButtonsFragment : BaseHairProfileVPFragment<DynamicCircleButtonsPresenter>(), DynamicCircleButtons.View, CircleButtonsGridViewAdapter.ItemListener {
    /**
     * Assigned in onCreateView; the gridView getter reads it, so the grid is reachable only after
     * that.
     */
    private lateinit var binding : FragmentDynamicRoundedButtonsBinding
    private var arrayListCircleButtons: ArrayList<CircleButton>? = null
    override var headerQuestion: String? = null
    private var numColumns = 0
    private var isSingleChoice = false
    private var savedAnswers: Set<String>? = null
    private var sharedPreferences: SmhSharedPreferences? = null

    private var gridViewAdapter : CircleButtonsGridViewAdapter? = null

    private val gridView: GridView
        get() = binding.gridView

    override fun createPresenter(): DynamicCircleButtonsPresenter = DynamicCircleButtonsPresenter(this)

    override fun assignTag() = TAG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field keeps its default and questionRef stays null, so the
        // fragment has to be built through newInstance.
        if (arguments != null) {
            questionRef = requireArguments().getString("question_ref")
            arrayListCircleButtons = requireArguments().getParcelableArrayList(ARG_ARRAYLIST_CIRCLE_BUTTONS)
            headerQuestion = requireArguments().getString("header_question")
            numColumns = requireArguments().getInt(ARG_NUM_COLUMNS)
            isSingleChoice = requireArguments().getBoolean(ARG_IS_SINGLE_CHOICE)
        }
        sharedPreferences = SmhSharedPreferences(activity!!, "hair_profile_sharedpreferences")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentDynamicRoundedButtonsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the callback chain: the presenter replies through onRetrieveAnswers, which leads
        // on to onGridViewDataReady.
        presenterInstance.getSavedAnswers(activity, questionRef!!)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onRetrieveAnswers(answers: Set<String>?) {
        // The saved answers are passed on with the column count and choice mode, so the presenter
        // builds the adapter from all of them.
        presenterInstance.initGridView(activity, arrayListCircleButtons, numColumns, isSingleChoice, answers, this)
    }

    override fun onGridViewDataReady(gridViewAdapter: CircleButtonsGridViewAdapter?) {
        gridView.adapter = gridViewAdapter
        // The column count comes from the arguments and is 0 when none were given.
        gridView.numColumns = numColumns
        gridView.isVerticalScrollBarEnabled = false
    }

    override fun onResponseSelected(answersSet: Set<String>) {
        val context = activity
        // The gender question also refreshes the hair profile pager items
        if (questionRef!!.matches(context!!.resources.getString(R.string.key_question_ref_gender).toRegex())) {
            presenterInstance.saveGender(context, questionRef!!, answersSet)
            // Posted after saving so that subscribers receive the chosen gender answers.
            EventBus.getDefault().post(UpdateHairProfilePagerItemsEvent(answersSet ?: setOf()))
        } else {
            presenterInstance.saveHairProfileItem(context, questionRef!!, answersSet)
        }
    }

    /**
     * Called by the presenter after an item is saved.
     */
    override fun onItemSaved() {
        presenterInstance.goToNextViewPagerPage()
    }

    companion object {
        private val TAG = DynamicCircleButtonsFragment::class.java.name
        private const val ARG_ARRAYLIST_CIRCLE_BUTTONS = "list_circle_buttons"
        private const val ARG_NUM_COLUMNS = "num_columns"
        private const val ARG_IS_SINGLE_CHOICE = "is_single_choice"
        /**
         * The keys written here must equal the ones read in onCreate. "question_ref" and
         * "header_question" are string literals in both places rather than shared constants.
         */
        fun newInstance(
            questionRef: String?,
            arrayListCircleButtons: ArrayList<CircleButton>?,
            question: String?,
            numColumns: Int,
            isSingleChoice: Boolean
        ): DynamicCircleButtonsFragment {
            val fragment = DynamicCircleButtonsFragment()
            val args = Bundle()
            args.putString("question_ref", questionRef)
            args.putParcelableArrayList(ARG_ARRAYLIST_CIRCLE_BUTTONS, arrayListCircleButtons)
            args.putString("header_question", question)
            args.putInt(ARG_NUM_COLUMNS, numColumns)
            args.putBoolean(ARG_IS_SINGLE_CHOICE, isSingleChoice)
            fragment.arguments = args
            return fragment
        }
    }
}
