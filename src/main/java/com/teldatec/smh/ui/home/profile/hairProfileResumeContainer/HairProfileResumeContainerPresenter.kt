/*
 * Reads the stored hair profile answers from the "hair_profile_sharedpreferences" store and pushes
 * one callback per section to the view. Image sections map a raw stored value to a fixed drawable.
 * Text sections join translated keys, and make-up colours become drawable ids. A redraw runs when
 * the sticky OnUpdateHairProfileResumeViewEvent reaches the presenter, which happens only while it
 * is registered between onResume and onPause. A redraw also runs after the reset dialog's confirm
 * button clears the store. Question taps are forwarded on the bus as GoToHairProfileActivityEvent.
 */
package com.teldatec.smh.ui.home.profile.hairProfileResumeContainer

import android.app.AlertDialog
import android.content.Context
import android.widget.Toast

import com.teldatec.smh.R
import com.teldatec.smh.application.SmhSharedPreferences
import com.teldatec.smh.base.BaseSMHPresenter
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.ui.home.event.GoToHairProfileActivityEvent
import com.teldatec.smh.ui.home.profile.event.OnUpdateHairProfileResumeViewEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HairProfileResumeContainerPresenter(view: HairProfileResumeContainer.View) : BaseSMHPresenter<HairProfileResumeContainer.View>(view),HairProfileResumeContainer.Presenter {
    override fun showResetQuizzDialog(applicationContext: Context?, title: String, message: String) {
        // A null context throws here, before any dialog exists.
        val builder = AlertDialog.Builder(applicationContext!!)
        builder.setMessage(title)

        builder.setPositiveButton(LanguageSetting.getInstance().getStringForKey("pop.resetquizz.yes"), { dialog, which ->
            val pref = SmhSharedPreferences(applicationContext, "hair_profile_sharedpreferences")
            // Once the store is cleared, the redraw below rereads the same store, so sections with
            // no remaining value take their empty branch.
            pref.clear()
            updateHairProfileResumeView(applicationContext)
            Toast.makeText(applicationContext, "Quizz reseted", Toast.LENGTH_SHORT).show()
        })

        // A null listener leaves the button to simply dismiss the dialog.
        builder.setNegativeButton(LanguageSetting.getInstance().getStringForKey("pop.resetquizz.no"), null)

        getView().showResetQizzDialog(builder)
    }


    override fun onClickHairProfileQuestion(questionRef: String) {
        // Posted non-sticky, so it reaches only subscribers registered at this moment.
        EventBus.getDefault().post(GoToHairProfileActivityEvent(questionRef))
    }

    /**
     * Sticky delivery means an event posted while the presenter was paused still arrives when
     * onResume registers it; MAIN keeps the view callbacks on the UI thread.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    fun goToHairProfileActivity(event:OnUpdateHairProfileResumeViewEvent){
        // Removing the sticky copy stops the next onResume from triggering the same redraw again.
        EventBus.getDefault().removeStickyEvent(event)
        updateHairProfileResumeView(getView().viewAppContext)
    }

    fun updateHairProfileResumeView(context: Context) {
        val localStorage = SmhSharedPreferences(context, "hair_profile_sharedpreferences")
        // A missing set is treated like an empty one, so the section reports empty.
        val hairLength = localStorage.getStringSet("hair_length") ?: emptySet()
        if (hairLength.size > 0) {
            // Members are concatenated with no separator, so only a single-member set can match a
            // branch. For example, {"Pixie", "Long Straight"} becomes "PixieLong Straight", which
            // matches nothing, so no call is made and the view keeps its previous state.
            val value = retrieveValuesFromSet(hairLength, "", "")
            when (value) {
                "Mi-Long" -> getView().onUpdateHairLength(false, R.drawable.mi_long)
                "Long Layered" -> getView().onUpdateHairLength(false, R.drawable.long_layered)
                "Pixie" -> getView().onUpdateHairLength(false, R.drawable.pixie)
                "Long Straight" -> getView().onUpdateHairLength(false, R.drawable.long_straight)
            }
        } else {
            getView().onUpdateHairLength(true, R.drawable.diag_vide)
        }
        val hairFringe = localStorage.getStringSet("hair_fringe") ?: emptySet()
        if (hairFringe.size > 0) {
            val value = retrieveValuesFromSet(hairFringe, "", "")
            when (value) {
                "Fringe01" -> getView().onUpdateHairFringe(false, R.drawable.fringe_01)
                "Fringe02" -> getView().onUpdateHairFringe(false, R.drawable.fringe_02)
                "Fringe03" -> getView().onUpdateHairFringe(false, R.drawable.fringe_03)
                "Fringe04" -> getView().onUpdateHairFringe(false, R.drawable.fringe_04)
            }
        } else {
            getView().onUpdateHairFringe(true, R.drawable.diag_vide)
        }
        val hairColor = localStorage.getStringSet("hair_color") ?: emptySet()
        if (hairColor.size > 0) {
            val value = retrieveValuesFromSet(hairColor, "", "")
            // These values are matched as raw keys, without translation.
            when (value) {
                "myprofile.getpersonalizedcontent.4.haircolor1" -> getView().onUpdateNaturalColor(false, R.drawable.light_blond)
                "myprofile.getpersonalizedcontent.4.haircolor2" -> getView().onUpdateNaturalColor(false, R.drawable.dark_blonde)
                "myprofile.getpersonalizedcontent.4.haircolor3" -> getView().onUpdateNaturalColor(false, R.drawable.light_brown)
                "myprofile.getpersonalizedcontent.4.haircolor4" -> getView().onUpdateNaturalColor(false, R.drawable.dark_brown)
                "myprofile.getpersonalizedcontent.4.haircolor5" -> getView().onUpdateNaturalColor(false, R.drawable.copper)
                "myprofile.getpersonalizedcontent.4.haircolor6" -> getView().onUpdateNaturalColor(false, R.drawable.dark)
            }
        } else {
            getView().onUpdateNaturalColor(true, R.drawable.diag_vide)
        }
        val hairColorService = localStorage.getStringSet("hair_color_service") ?: emptySet()
        if (hairColorService.size > 0) {
             // For the translated keys "Red" and "Short" this yields "#Red #Short ", with a
             // trailing space.
             val value = retrieveValuesFromSetKeys(hairColorService,"#", " ")
            getView().onUpdateLastColorService(false,value)
        }else{
            getView().onUpdateLastColorService(true,"")
        }
        val whiteHair = localStorage.getInt("white_hair")
        // -1 is treated as unanswered; a stored 40 is shown as "#40%".
        if (whiteHair!=-1){
            getView().onUpdateWhiteHair(false, "#"+whiteHair.toString()+"%")
        }else{
            getView().onUpdateWhiteHair(true,"")
        }
        val hairCondition = localStorage.getStringSet("hair_condition") ?: emptySet()
        if (hairCondition.size > 0) {
            val value = retrieveValuesFromSetKeys(hairCondition,"#"," ")
            getView().onUpdateHairCondition(false, value)
        }else{
            getView().onUpdateHairCondition(true, "")
        }
        val hairColorToBe = localStorage.getStringSet("hair_color_to_be") ?: emptySet()
        if (hairColorToBe.size > 0) {
            val value = retrieveValuesFromSetKeys(hairColorToBe,"#"," ")
            getView().onUpdateColorToBe(false, value)
        }else{
            getView().onUpdateColorToBe(true, "")
        }
        val set = localStorage.getStringSet("make_up_colors") ?: emptySet()
        if (set.size > 0) {
            // Each set member is treated as a drawable name, not a translation key.
            val value = retrieveResIdValueFromSet(context,set)
            getView().onUpdateMakeUpColor(false, value)
        }else{
            // A fresh empty list is passed so the view receives a non-null value.
            getView().onUpdateMakeUpColor(true, ArrayList<Int>())
        }
        val style = localStorage.getStringSet("style") ?: emptySet()
        if (style.size > 0) {
            val value = retrieveValuesFromSetKeys(style,"#"," ")
            getView().onUpdateStyle(false, value)
        }else{
            getView().onUpdateStyle(true, "")
        }
        val lookingFor = localStorage.getStringSet("looking_for") ?: emptySet()
        if (lookingFor.size > 0) {
            val value = retrieveValuesFromSetKeys(lookingFor,"#"," ")
            getView().onUpdateLookingFor(false, value)
        }else{
            getView().onUpdateLookingFor(true, "")
        }
        val cutStyle = localStorage.getStringSet("cut_style") ?: emptySet()
        if (cutStyle.size > 0) {
            val value = retrieveValuesFromSetKeys(cutStyle,"#"," ")
            getView().onUpdateCutStyle(false, value)
        }else{
            getView().onUpdateCutStyle(true, "")
        }

    }

    /**
     * Each member is looked up as a translation key and wrapped in the separators. Line breaks are
     * stripped only after joining, which removes them from inside the translated texts too.
     */
    fun retrieveValuesFromSetKeys(set: Set<*>, separatorBefor: String, separatorAfter: String): String {
        var value = ""
        for (v in set) {
            value += separatorBefor + LanguageSetting.getInstance().getStringForKey(v.toString()) + separatorAfter
        }
        return value.replace("\n", "").replace("\r", "")
    }

    fun retrieveValuesFromSet(set: Set<*>, separatorBefor: String, separatorAfter: String): String {
        var value = ""
        for (v in set) {
            // Members are appended through their string form, untranslated.
            value += separatorBefor + v + separatorAfter
        }
        return value.replace("\n", "").replace("\r", "")
    }

    // Maps drawable names to their resource ids
    fun retrieveResIdValueFromSet(context: Context, set: Set<String>): ArrayList<Int> {
        val arr= ArrayList<Int>()
        for (v in set) {
            // getIdentifier returns 0 for a name with no matching drawable. That 0 is still added,
            // so the list always has as many entries as the set, in the set's iteration order.
            val res = context.resources.getIdentifier(v, "drawable", context.packageName)
            arr.add(res)
        }
        return arr
    }
    override fun onResume() {
        super.onResume()
        // Registering here delivers any pending sticky update event at once.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        // Unregistering before super.onPause stops bus events from reaching a paused view.
        EventBus.getDefault().unregister(this)
        super.onPause()
    }
}
