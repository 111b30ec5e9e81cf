/*
 * Presenter for a two-answer hair-colour question: it loads the stored selection from shared
 * preferences and hands it to the view, and it saves the checked radio buttons. On save it stores
 * the keys, replaces the user's Batch tags with one tag per choice and, once exactly two answers
 * are picked, advances the pager. onQuestionLeft sends the current selection as a Google Analytics
 * event. The `set` field is the shared state: analytics report whatever the last retrieve or save
 * left there, and it stays empty until one of them runs.
 */
package com.teldatec.smh.ui.home.profile.hairprofile.pagerItems

import android.content.Context
import android.widget.RadioButton
import com.batch.android.Batch
import com.google.android.gms.analytics.HitBuilders
import com.teldatec.smh.R
import com.teldatec.smh.application.SmhSharedPreferences
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.ui.home.event.GoToNextViewPagerPageEvent
import com.teldatec.smh.ui.home.profile.event.HairProfileQuestionAnsweredEvent
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.base.BaseHairProfileVPPresenter
import org.greenrobot.eventbus.EventBus
import java.util.LinkedHashSet
import java.util.Locale

class DoubleChoicesPresenter(view: DoubleChoices.View) : BaseHairProfileVPPresenter<DoubleChoices.View>(view), DoubleChoices.Presenter {
    var set: MutableSet<String> = LinkedHashSet()

    override fun retrieveSavedData(context: Context) {
        // A missing preference yields an empty LinkedHashSet rather than null. toMutableSet copies
        // the stored set, so later edits to `set` do not touch the preferences' own instance.
        set = SmhSharedPreferences(context, "hair_profile_sharedpreferences")
            .getStringSet("hair_color_to_be")?.toMutableSet()
            ?: LinkedHashSet()
        view.onRetrieveSavedData(set)
    }

    override fun saveSelectedItems(context: Context, radioButtonMap: Map<String, RadioButton>) {
        // A fresh set is built on every save so that buttons unchecked since the last save drop
        // out; insertion order follows the map's iteration order.
        set = LinkedHashSet()
        radioButtonMap.forEach { (s, r) -> if (r.isChecked) set.add(s) }
        SmhSharedPreferences(context, "hair_profile_sharedpreferences").setStringSet("hair_color_to_be", set)

        // The tag collection is cleared and saved before any tag is added, so it holds only the
        // current choices.
        Batch.User.editor().clearTagCollection("wished_haircolor").save() // Make sure to overwrite obsolete tags if user changes answer

        // Each key is translated, lowercased and has its spaces replaced by underscores, so "Light
        // Brown" becomes the tag "light_brown". Each tag is saved with its own editor.
        set.forEach { Batch.User.editor().addTag("wished_haircolor", LanguageSetting.getInstance().getStringForKey(it).lowercase(Locale.ROOT).replace(" ".toRegex(), "_")).save() } // push each of the selected tags separately

        // With zero, one or three or more checked answers the choice is stored but the pager stays
        // on this page and no answered event is posted.
        if (set.size == 2) {
            EventBus.getDefault().post(GoToNextViewPagerPageEvent())
            EventBus.getDefault().post(HairProfileQuestionAnsweredEvent(context.getString(R.string.key_question_ref_hairColorToBe)))
        }
    }

    override fun onQuestionLeft() {
        var concatenatedValues = ""
        // Translated, lowercased values are joined with " & ", so two choices give "x & y"; an
        // empty set sends an empty label.
        set.forEach { concatenatedValues += "${if (concatenatedValues.isEmpty()) "" else " & "}${LanguageSetting.getInstance().getStringForKey(it).lowercase(Locale.ROOT)}" }
        gaTracker!!.send(HitBuilders.EventBuilder()
            .setCategory("hair diagnosis")
            .setAction("select::hair color to be")
            .setLabel(concatenatedValues)
            .build())
    }

    companion object {
        private val TAG = DoubleChoicesPresenter::class.java.name
    }
}
