/*
 * Presents a hair-profile question answered by tapping circle buttons. It loads the stored answer
 * set for a question from the hair_profile_sharedpreferences file, hands that set to the view and
 * builds the grid adapter from the button list and that selection. On save it writes the set back
 * under a key that getPrefKey derives from the question ref, so loading and saving the same ref
 * hit the same entry. Saving also pushes Batch user attributes and Google Analytics events for the
 * gender, hair length, fringe and colour questions, then posts HairProfileQuestionAnsweredEvent on
 * the default EventBus.
 */
package com.teldatec.smh.ui.home.profile.hairprofile.pagerItems

import android.content.Context

import com.batch.android.Batch
import com.google.android.gms.analytics.HitBuilders
import com.teldatec.smh.R
import com.teldatec.smh.application.SmhSharedPreferences
import com.teldatec.smh.ui.home.event.GoToNextViewPagerPageEvent
import com.teldatec.smh.ui.home.profile.event.HairProfileQuestionAnsweredEvent
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.base.BaseHairProfileVPPresenter
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.model.CircleButton

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class DynamicCircleButtonsPresenter(view: DynamicCircleButtons.View)
    : BaseHairProfileVPPresenter<DynamicCircleButtons.View>(view), DynamicCircleButtons.Presenter {

    /**
     * Holds the adapter built by the latest initGridView call; it is only written there and passed
     * straight to the view.
     */
    private var circleButtonsGridViewAdapter: CircleButtonsGridViewAdapter? = null

    override fun getSavedAnswers(context: Context?, questionRef: String) {
        // The key comes from the same getPrefKey rules used when saving, so a ref that matches
        // none of the known patterns reads the same fallback entry it would be written to.
        val prefKey = getPrefKey(context, questionRef)
        val pref = SmhSharedPreferences(context!!, "hair_profile_sharedpreferences")
        val selectedAnswers = pref.getStringSet(prefKey)
        view.onRetrieveAnswers(selectedAnswers)
    }

    override fun initGridView(context: Context?, arrayListCircleButtons: ArrayList<CircleButton>?, numColumn: Int,
                              isSingleChoice: Boolean, selectedAnswers: Set<String>?,
                              listener: CircleButtonsGridViewAdapter.ItemListener) {
        // A null button list becomes an empty list and a null selection becomes an empty set;
        // toMutableSet copies the selection, so the adapter's set is separate from the caller's.
        circleButtonsGridViewAdapter = CircleButtonsGridViewAdapter(context, arrayListCircleButtons ?: emptyList(),
                selectedAnswers?.toMutableSet()
                        ?: mutableSetOf(), numColumn, isSingleChoice, listener)
        view.onGridViewDataReady(circleButtonsGridViewAdapter)
    }

    override fun goToNextViewPagerPage() {
        // Paging is done by whichever subscriber is registered for GoToNextViewPagerPageEvent on
        // the default bus.
        EventBus.getDefault().post(GoToNextViewPagerPageEvent())
    }

    /**
     * Whenever questionRef matches one of the four tracked questions, item must be non-null and
     * hold at least one element, because those branches use item!! and iterator().next(). Only the
     * first element from the set's iterator is read.
     */
    override fun saveHairProfileItem(context: Context, questionRef: String, item: Set<String>?) {
        val prefKey = getPrefKey(context, questionRef)
        val pref = SmhSharedPreferences(context!!, "hair_profile_sharedpreferences")

        // The whole set is persisted first, and the view is told the item is saved before any
        // Batch or GA work runs.
        pref.setStringSet(prefKey, item)
        view.onItemSaved()

        //Set Batch gender attribute
        if (questionRef.matches(context.getString(R.string.key_question_ref_gender).toRegex())) {
            // Gender is decided by a case-sensitive substring test: a first value containing
            // "female" is sent as female, and every other value as male.
            val value = item!!.iterator().next()
            if (value.contains("female")) {
                Batch.User.editor()
                        .setAttribute("gender", "female")
                        .save()
            } else {
                Batch.User.editor()
                        .setAttribute("gender", "male")
                        .save()
            }
        }

        //Set Batch hair length attribute && GA track
        if (questionRef.matches(context.getString(R.string.key_question_ref_hairLength).toRegex())) {
            // The raw value goes to Batch, but the GA label is lowercased, so "Long" gives
            // attribute "Long" and label "long".
            val value = item!!.iterator().next()
            Batch.User.editor()
                    .setAttribute("hair_length", value)
                    .save()

            // GA Track
            gaTracker!!.send(
                    HitBuilders.EventBuilder()
                            .setCategory("hair diagnosis")
                            .setAction("select::hair length")
                            .setLabel(value.lowercase())
                            .build()
            )
        }

        //Set Batch hair fringe attribute && GA track
        if (questionRef.matches(context.getString(R.string.key_question_ref_hairFringe).toRegex())) {
            // The first answer is tested in order against the fringe01 to fringe04 patterns as
            // full regex matches, and the first match wins; if none matches, "non specified" is
            // kept. Batch gets spaces turned into underscores ("fringe 2" becomes "fringe_2"),
            // while GA gets the spaced form.
            var fringeChoice = "non specified"
            if (item!!.iterator().next().matches(context.getString(R.string.fringe01).toRegex())) {
                fringeChoice = "fringe 1"
            } else if (item.iterator().next().matches(context.getString(R.string.fringe02).toRegex())) {
                fringeChoice = "fringe 2"
            } else if (item.iterator().next().matches(context.getString(R.string.fringe03).toRegex())) {
                fringeChoice = "fringe 3"
            } else if (item.iterator().next().matches(context.getString(R.string.fringe04).toRegex())) {
                fringeChoice = "fringe 4"
            }
            Batch.User.editor()
                    .setAttribute("hair_fringe", fringeChoice.replace(" ", "_"))
                    .save()

            // GA Track
            gaTracker!!.send(
                    HitBuilders.EventBuilder()
                            .setCategory("hair diagnosis")
                            .setAction("select::hair fringe")
                            .setLabel(fringeChoice)
                            .build()
            )
        }

        //Set Batch hair color attribute && GA track
        if (questionRef.matches(context.getString(R.string.key_question_ref_hairColor).toRegex())) {
            // Same scheme as the fringe question, with six patterns. For example, a match on
            // haircolor1 sends "light_blonde" to Batch and "light blonde" to GA; no match sends
            // "non_specified" and "non specified".
            var chosenNaturalHairColor = "non specified"

            if (item!!.iterator().next().matches(context.getString(R.string.haircolor1).toRegex())) {
                chosenNaturalHairColor = "light blonde"
            } else if (item.iterator().next().matches(context.getString(R.string.haircolor2).toRegex())) {
                chosenNaturalHairColor = "dark blonde"
            } else if (item.iterator().next().matches(context.getString(R.string.haircolor3).toRegex())) {
                chosenNaturalHairColor = "light brown"
            } else if (item.iterator().next().matches(context.getString(R.string.haircolor4).toRegex())) {
                chosenNaturalHairColor = "dark brown"
            } else if (item.iterator().next().matches(context.getString(R.string.haircolor5).toRegex())) {
                chosenNaturalHairColor = "copper"
            } else if (item.iterator().next().matches(context.getString(R.string.haircolor6).toRegex())) {
                chosenNaturalHairColor = "dark"
            }

            Batch.User.editor()
                    .setAttribute("natural_hair_color", chosenNaturalHairColor.replace(" ", "_"))
                    .save()

            // GA Track
            gaTracker?.send(
                    HitBuilders.EventBuilder()
                            .setCategory("hair diagnosis")
                            .setAction("select::hair color")
                            .setLabel(chosenNaturalHairColor)
                            .build()
            )
        }

        // Posted for every questionRef, tracked or not, once storage and analytics have run.
        EventBus.getDefault().post(HairProfileQuestionAnsweredEvent(questionRef))
    }

    /**
     * Stores the answer and sends the Batch attribute and GA event together. Unlike
     * saveHairProfileItem, it neither calls view.onItemSaved nor posts
     * HairProfileQuestionAnsweredEvent. item must hold at least one element.
     */
    override fun saveGender(context: Context, questionRef: String, item: Set<String>?) {
        val prefKey = getPrefKey(context, questionRef)
        val pref = SmhSharedPreferences(context!!, "hair_profile_sharedpreferences")

        pref.setStringSet(prefKey, item)

        //Set Batch gender attribute
        val value = item!!.iterator().next()
        Batch.User.editor()
                .setAttribute("gender", if (value.contains("female")) "female" else "male")
                .save()

        // GA Track
        gaTracker?.send(
                HitBuilders.EventBuilder()
                        .setCategory("hair diagnosis")
                        .setAction("select::gender")
                        .setLabel(if (value.contains("female")) "female" else "male")
                        .build()
        )
    }

    override fun onQuestionLeft() {
    }

    /**
     * Maps a question ref to its preferences key by full regex match against string resources. The
     * patterns are checked in the listed order, so the first match decides. context must be
     * non-null, and refs matching none fall to the last branch.
     */
    private fun getPrefKey(context: Context?, questionRef: String): String {
        return when {
            questionRef.matches(context!!.getString(R.string.key_question_ref_gender).toRegex()) -> "gender"
            questionRef.matches(context.getString(R.string.key_question_ref_hairLength).toRegex()) -> "hair_length"
            questionRef.matches(context.getString(R.string.key_question_ref_hairFringe).toRegex()) -> "hair_fringe"
            questionRef.matches(context.getString(R.string.key_question_ref_hairColor).toRegex()) -> "hair_color"
            questionRef.matches(context.getString(R.string.key_question_ref_makeupColors).toRegex()) -> "make_up_colors"
            questionRef.matches(context.getString(R.string.key_question_ref_hairColorToBe).toRegex()) -> "hair_color_to_be"
            else -> ""
        }
    }
}
