/*
 * Saves the liked styles for a hair-profile question to shared preferences and mirrors them as
 * Batch user tags. It then posts HairProfileQuestionAnsweredEvent so listeners know the answer
 * changed. The other presenter callbacks are empty.
 */
package com.teldatec.smh.ui.home.profile.hairprofile.pagerItems

import android.content.Context
import com.batch.android.Batch
import com.teldatec.smh.R
import com.teldatec.smh.application.SmhSharedPreferences
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.ui.home.profile.event.HairProfileQuestionAnsweredEvent
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.base.BaseHairProfileVPPresenter
import org.greenrobot.eventbus.EventBus
import java.util.Locale

class SwipableImagesPresenter( view: SwipableImages.View ) : BaseHairProfileVPPresenter<SwipableImages.View>(view), SwipableImages.Presenter {

    override fun getSavedStyles(context: Context?, questionRef: String?) {}

    override fun saveStylePrefs(context: Context?, questionRef: String, stylesRef: Set<String>?) {

        val prefKey = getPrefKey(context, questionRef)

        // Requires a non-null context, since the !! throws on null.
        val preferences = SmhSharedPreferences(context!!, "hair_profile_sharedpreferences")
        preferences.setStringSet(prefKey, stylesRef)

        // Replace the previously sent liked styles tags
        Batch.User.editor().clearTagCollection("liked_styles").save()
        // Each tag is the localized string for the ref, lowercased, with spaces turned into
        // underscores, so "Long Bob" becomes "long_bob"; stylesRef must not be null.
        stylesRef!!.forEach { style ->
            Batch.User.editor().addTag("liked_styles", LanguageSetting.getInstance().getStringForKey(style).toString().toLowerCase(Locale.ROOT).replace(" ".toRegex(), "_")).save()
        }

        // Posted only after the preferences and tags have been written.
        val event = HairProfileQuestionAnsweredEvent(questionRef)
        EventBus.getDefault().post(event)
    }

    override fun onQuestionLeft() {}

    /**
     * Returns "style" only when questionRef fully matches the pattern from the resource string;
     * any other ref falls to the else branch.
     */
    private fun getPrefKey(context: Context?, questionRef: String) = when {
        Regex(context!!.getString(R.string.key_question_ref_thisStyle)).matches(questionRef) -> "style"
        else -> ""
    }
}
