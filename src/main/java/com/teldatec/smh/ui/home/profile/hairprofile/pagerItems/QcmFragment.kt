/*
 * Shows one hair-profile question as a grid of toggleable answers, built from the arguments that
 * newInstance supplies. After the view is created, it asks the presenter for the stored selection
 * and keeps it in selectedAnswersList. It then has the presenter build the adapter and layout
 * manager, which arrive through onRecyclerViewDataReady. Every tap toggles one answer and saves
 * the whole set, and a SaveHairProfileItemEvent received while the fragment is resumed saves it
 * again.
 */
package com.teldatec.smh.ui.home.profile.hairprofile.pagerItems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatec.smh.databinding.FragmentQcmBinding
import com.teldatec.smh.ui.home.event.SaveHairProfileItemEvent
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.base.BaseHairProfileVPFragment
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.model.QcmAnswer

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QcmFragment : BaseHairProfileVPFragment<QcmPresenter>(), Qcm.View, QcmRecyclerViewAdapter.ItemListener {

    /**
     * Reads binding on every access, so it is usable only after onCreateView has set the lateinit
     * binding; earlier access throws UninitializedPropertyAccessException.
     */
    private val rvAnswers: RecyclerView
        get() = binding.rvAnswers
    private lateinit var binding: FragmentQcmBinding
    override var headerQuestion: String? = null
    private var answersList: ArrayList<QcmAnswer>? = null
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private var numColumns: Int = 0
    /**
     * The one live selection: onRetrieveAnswers replaces it, onItemClick mutates it, and every
     * save sends it whole.
     */
    private var selectedAnswersList: MutableSet<String> = mutableSetOf()

    override fun createPresenter(): QcmPresenter {
        return QcmPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These keys must match the ones written in newInstance.
        questionRef = arguments?.getString("question_ref")
        headerQuestion = arguments?.getString("header_question")
        answersList = arguments?.getParcelableArrayList(ARG_ANSWERS_LIST)
        numColumns = arguments?.getInt(ARG_NUM_COLUMNS) ?: 0
    }

    override fun onResume() {
        super.onResume()
        // Subscribing only between onResume and onPause means save events reach this page only
        // while it is resumed. The register and unregister calls stay balanced, since EventBus
        // rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = FragmentQcmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the load chain, whose result returns through onRetrieveAnswers. questionRef!!
        // throws if the fragment was created without a question_ref argument.
        presenterInstance.getSavedAnswers(activity, questionRef!!)
    }

    companion object {
        private const val ARG_ANSWERS_LIST = "answers_list"
        private const val ARG_NUM_COLUMNS = "num_columns"

        /**
         * Packs every value into the arguments Bundle so onCreate can read it back after the
         * fragment is recreated.
         */
        fun newInstance(questionRef: String?, answersList: ArrayList<QcmAnswer>?,
                        question: String?, numColumns: Int): QcmFragment {
            return QcmFragment().apply {
                arguments = Bundle().apply {
                    putString("question_ref", questionRef)
                    putString("header_question", question)
                    putParcelableArrayList(ARG_ANSWERS_LIST, answersList)
                    putInt(ARG_NUM_COLUMNS, numColumns)
                }
            }
        }
    }

    override fun onRecyclerViewDataReady(adapter: QcmRecyclerViewAdapter?, manager: GridLayoutManager?) {
        rvAnswers.apply {
            this.adapter = adapter
            layoutManager = manager
        }
    }

    /**
     * Toggles one answer: with {"A"} selected, tapping A gives {} and tapping B gives {"A","B"}. A
     * null answerText is never added. The set is saved after every tap, even when it did not
     * change.
     */
    override fun onItemClick(answer: QcmAnswer) {
        val choice = answer.answerText
        if (selectedAnswersList.contains(choice)) {
            selectedAnswersList.remove(choice)
        } else {
            if (choice != null) {
                selectedAnswersList.add(choice)
            }
        }

        presenterInstance.saveHairProfileItem(activity, questionRef!!, selectedAnswersList)
    }

    override fun onRetrieveAnswers(answers: Set<String>?) {
        // Copies the stored answers into a fresh mutable set, or starts empty when nothing is
        // stored, before the list is built.
        selectedAnswersList = answers?.toMutableSet() ?: mutableSetOf()
        // The adapter reads selectedAnswersList itself, so rebound rows keep the toggles.
        presenterInstance.initRecyclerView(activity, answersList, selectedAnswersList, this, numColumns)
    }

    /**
     * Runs on the main thread and saves the current selection as it stands.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSaveHairProfileItemEvent(event: SaveHairProfileItemEvent?) {
        presenterInstance.saveHairProfileItem(activity, questionRef!!, selectedAnswersList)
    }
}
