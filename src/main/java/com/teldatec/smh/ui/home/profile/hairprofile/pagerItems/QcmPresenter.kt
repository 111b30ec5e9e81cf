/*
 * Handles a multiple-choice hair-profile question. It loads and stores the chosen answer refs in
 * the "hair_profile_sharedpreferences" store, under a key derived from the question ref, and
 * builds the grid adapter that shows the choices. Saving also rewrites the matching Batch user tag
 * collection and posts a HairProfileQuestionAnsweredEvent. The last question ref and answer set
 * seen by a load or a save are kept in fields. onQuestionLeft reads those fields to send one
 * analytics event per answer, so a load or a save must run before it.
 */
package com.teldatec.smh.ui.home.profile.hairprofile.pagerItems

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

import com.batch.android.Batch
import com.google.android.gms.analytics.HitBuilders
import com.teldatec.smh.R
import com.teldatec.smh.application.SmhSharedPreferences
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.ui.home.profile.event.HairProfileQuestionAnsweredEvent
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.base.BaseHairProfileVPPresenter
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.model.QcmAnswer
import com.teldatec.smh.utils.Log

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class QcmPresenter(view: Qcm.View) : BaseHairProfileVPPresenter<Qcm.View>(view), Qcm.Presenter {
    private var qcmRecyclerViewAdapter: QcmRecyclerViewAdapter? = null
    private var gridLayoutManager: GridLayoutManager? = null
    /**
     * Last question ref passed to getSavedAnswers or saveHairProfileItem; onQuestionLeft uses it
     * to pick the analytics action.
     */
    var questionRef: String? = null
    /**
     * Answer refs that were last loaded or saved; when this is null, leaving the question sends no
     * analytics hits.
     */
    var answers: Set<String>? = null

    /**
     * Requires a non-null context. The set read under the derived key is cached in answers before
     * it is handed to the view, so a later onQuestionLeft reports what was loaded.
     */
    override fun getSavedAnswers(context: Context?, questionRef: String) {
        this.questionRef = questionRef
        SmhSharedPreferences(
            context!!,
            "hair_profile_sharedpreferences"
        ).getStringSet(getPrefKey(context, questionRef)).also {
            answers = it
        }.run {
            view.onRetrieveAnswers(this)
        }
    }

    override fun saveHairProfileItem(context: Context?, questionRef: String, item: Set<String>?) {
        Log.d("QCM", "saveHairProfileItem")
        answers = item
        this.questionRef = questionRef
        SmhSharedPreferences(
            context!!,
            "hair_profile_sharedpreferences"
        ).setStringSet(getPrefKey(context, questionRef), item).also {
            // Each branch treats the string resource as a regular expression that must match the
            // whole question ref. The first match wins and names the Batch tag collection.
            val batchTag = when {
                questionRef.matches(context.getString(R.string.key_question_ref_hairColorToBe).toRegex()) -> "wished_haircolor"
                questionRef.matches(context.getString(R.string.key_question_ref_hairColorService).toRegex()) -> "last_color_services"
                questionRef.matches(context.getString(R.string.key_question_ref_hairCondition).toRegex()) -> "hair_condition"
                questionRef.matches(context.getString(R.string.key_question_ref_doYouWant).toRegex()) -> "wished_cut_style"
                questionRef.matches(context.getString(R.string.key_question_ref_youAreLookingFor).toRegex()) -> "wished_color_service"
                else -> ""
            }
            // The collection is cleared before the answers are added, so after saving it holds
            // only the current selection instead of adding to earlier ones.
            Batch.User.editor().clearTagCollection(batchTag).save()
            // Each answer ref is translated through LanguageSetting, lowercased, and has its
            // spaces turned into underscores. A translated text "Dry Ends" becomes the tag
            // "dry_ends". Each tag is saved with its own editor.
            item!!.forEach { tag ->
                Batch.User.editor().addTag(
                    batchTag, LanguageSetting.getInstance().getStringForKey(tag).toString()
                        .lowercase().replace(" ".toRegex(), "_")
                ).save()
            }

            // Posted only after the preferences write and the tag updates, so listeners see the
            // question as answered once its data is stored.
            EventBus.getDefault().post(HairProfileQuestionAnsweredEvent(questionRef))
        }
    }

    override fun initRecyclerView(
        context: Context?,
        answersList: ArrayList<QcmAnswer>?,
        selectedAnswers: Set<String>?,
        listener: QcmRecyclerViewAdapter.ItemListener?,
        numColumns: Int
    ) {
        // One column or fewer marks the adapter as single-column, which keeps the item cards' own
        // layout parameters.
        qcmRecyclerViewAdapter =
            QcmRecyclerViewAdapter(
                answersList
                    ?: emptyList(), selectedAnswers, listener,
                numColumns <= 1
            )
        // coerceAtLeast keeps the grid valid for zero or negative counts. A numColumns of 0 gives
        // one single-column grid, while 3 gives three columns with weighted cards.
        gridLayoutManager = GridLayoutManager(context, numColumns.coerceAtLeast(1))
        view.onRecyclerViewDataReady(qcmRecyclerViewAdapter, gridLayoutManager!!)
    }

    private fun getPrefKey(context: Context?, questionRef: String): String {
        return when {
            // Maps a question ref to its preference key, using the same whole-string regex
            // matching as the tag selection.
            questionRef.matches(context!!.getString(R.string.key_question_ref_hairColorService).toRegex()) -> "hair_color_service"
            questionRef.matches(context.getString(R.string.key_question_ref_hairCondition).toRegex()) -> "hair_condition"
            questionRef.matches(context.getString(R.string.key_question_ref_youAreLookingFor).toRegex()) -> "looking_for"
            questionRef.matches(context.getString(R.string.key_question_ref_doYouWant).toRegex()) -> "cut_style"
            else -> ""
        }
    }

    /**
     * Sends one analytics hit per stored answer. Requires questionRef to be set first,
     * through getSavedAnswers or saveHairProfileItem, or this throws.
     */
    override fun onQuestionLeft() {
        // The hairColorToBe and youAreLookingFor patterns produce the same action label.
        val label = when {
            questionRef!!.matches(appContext!!.getString(R.string.key_question_ref_hairColorToBe).toRegex()) -> "select::desired hair color service"
            questionRef!!.matches(appContext!!.getString(R.string.key_question_ref_hairColorService).toRegex()) -> "select::last hair color service"
            questionRef!!.matches(appContext!!.getString(R.string.key_question_ref_hairCondition).toRegex()) -> "select::hair condition"
            questionRef!!.matches(appContext!!.getString(R.string.key_question_ref_doYouWant).toRegex()) -> "select::cut and style"
            questionRef!!.matches(appContext!!.getString(R.string.key_question_ref_youAreLookingFor).toRegex()) -> "select::desired hair color service"
            else -> ""
        }
        // Each answer ref is translated and lowercased for the event label, which gives one hit
        // per answer in the cached set.
        answers?.forEach { answerRef ->
            gaTracker!!.send(
                HitBuilders.EventBuilder().setCategory("hair diagnosis")
                    .setAction(label)
                    .setLabel(LanguageSetting.getInstance().getStringForKey(answerRef).lowercase())
                    .build()
            )
        }
    }

}
