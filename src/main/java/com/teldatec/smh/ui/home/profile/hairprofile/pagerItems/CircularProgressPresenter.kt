/*
 * Saves and loads the white-hair percentage in the hair-profile preferences, keyed by the question
 * ref. A save also updates the Batch attribute and posts HairProfileQuestionAnsweredEvent.
 * progressValue holds the last value saved or loaded. onQuestionLeft reports that value to
 * analytics.
 */
package com.teldatec.smh.ui.home.profile.hairprofile.pagerItems

import android.content.Context
import com.batch.android.Batch
import com.google.android.gms.analytics.HitBuilders
import com.teldatec.smh.R
import com.teldatec.smh.application.SmhSharedPreferences
import com.teldatec.smh.ui.home.profile.event.HairProfileQuestionAnsweredEvent
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.base.BaseHairProfileVPPresenter
import org.greenrobot.eventbus.EventBus

class CircularProgressPresenter (view: CircularProgress.View) : BaseHairProfileVPPresenter<CircularProgress.View>(view), CircularProgress.Presenter {

    var progressValue = 0

    override fun saveProgressValue(context: Context?, questionRef: String, progressValue: Int) {

        this.progressValue = progressValue

        // Only a ref that matches the white-hair pattern gets the key "white_hair". Any other ref
        // gets the same fallback key.
        val prefKey = getPrefKey(context, questionRef)

        val sp = SmhSharedPreferences(context!!, "hair_profile_sharedpreferences")
        sp.setInt(prefKey, progressValue)

        // Batch.io specific - Start
        Batch.User.editor().removeAttribute("white_hair_rate").save()
        // The attribute is removed before it is set, and each edit is saved on its own.
        Batch.User.editor().setAttribute("white_hair_rate", progressValue).save()
        // Batch.io specific - End

        EventBus.getDefault().post(HairProfileQuestionAnsweredEvent(questionRef))
    }

    override fun getSavedValue(context: Context?, questionRef: String) {
        val prefKey = getPrefKey(context, questionRef)

        val sp = SmhSharedPreferences(context!!, "hair_profile_sharedpreferences")
        // A stored value below zero is shown as 0.
        progressValue = sp.getInt(prefKey)
             if (progressValue < 0) progressValue = 0
        view!!.onRetrieveValue(progressValue)
    }

    private fun getPrefKey(context: Context?, questionRef: String) : String  {

        return when {
            questionRef.matches(Regex(context!!.getString(R.string.key_question_ref_ofWhiteHair))) -> "white_hair"
            else -> ""
        }
    }

    /**
     * Sends whichever value was last saved or loaded, so a page that was only viewed reports the
     * restored value.
     */
    override fun onQuestionLeft() {

        // Google Analytics - Start
        gaTracker!!.send(HitBuilders.EventBuilder().setCategory("hair diagnosis").setAction("select::white hair")
            .setLabel(progressValue.toString()).build())
        // Google Analytics - End
    }
}
