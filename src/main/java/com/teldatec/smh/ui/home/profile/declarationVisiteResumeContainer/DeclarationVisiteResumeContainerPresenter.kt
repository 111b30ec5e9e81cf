package com.teldatec.smh.ui.home.profile.declarationVisiteResumeContainer

import android.view.View

import androidx.viewpager.widget.ViewPager

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.teldatec.smh.base.BaseSMHPresenter
import com.teldatec.smh.domain.DeclarationVisite
import com.teldatec.smh.storage.DeclarationVisiteManager
import com.teldatec.smh.ui.home.event.GoToDeclareVisiteActivityEvent
import com.teldatec.smh.ui.home.profile.adapter.DeleteCurrentHairTrackRecordEvent
import com.teldatec.smh.ui.home.profile.adapter.HairVisiteRecapAdapter
import com.teldatec.smh.ui.home.profile.event.ModifyCurrentHairTrackRecordEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DeclarationVisiteResumeContainerPresenter(view: DeclarationVisiteResumeContainer.View) : BaseSMHPresenter<DeclarationVisiteResumeContainer.View>(view), DeclarationVisiteResumeContainer.Presenter {
    
    // region Fields
    private var hairVisiteRecapAdapter: HairVisiteRecapAdapter? = null
    // endregion

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so edit/delete events posted while stopped
        // are not handled here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()

        // The list is reloaded on every resume so records added or edited elsewhere show up when
        // returning.
        val listDeclarationVisite = DeclarationVisiteManager.getListDeclarationVisite(appContext)
        hairVisiteRecapAdapter = HairVisiteRecapAdapter(listDeclarationVisite.sortedByDescending { it.date }.toMutableList())

        view.setHairVisitDeclarationAdapter(hairVisiteRecapAdapter!!)

        // Refresh the recap layout
        setHairTrackRecordCurrentItem(0, false)
        // Counter starts at position 0; with one record it reads "1 / 1".
        setHairTrackRecordCount(0)
        /* We need to change the relative current item count each time
         * the user scrolls, using a ViewPagerListener */
        view.setHairVisitDeclarationPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                setHairTrackRecordCount(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })

        // The hint shows only when there are no saved declarations.
        view.setHairTrackRecordHintVisibility(if (listDeclarationVisite.size == 0) View.VISIBLE else View.GONE)
    }



    // region Track record navigation methods
    fun onPreviousTrackRecordButtonClick() {
        // Clamped at 0 so the previous arrow on the first page stays put.
        setHairTrackRecordCurrentItem(Math.max(view.getGetCurrentTrackRecordPosition() - 1, 0), true)
    }

    fun onNextTrackRecordButtonClick() {
        // Clamped to the last index; with 3 records, from position 2 it stays at 2.
        setHairTrackRecordCurrentItem(Math.min(view.getGetCurrentTrackRecordPosition() + 1, (hairVisiteRecapAdapter!!.count - 1)), true)
    }

    private fun setHairTrackRecordCurrentItem(position: Int, smoothScroll: Boolean) {
        view.setHairTrackRecordPosition(position, smoothScroll)
    }

    fun setHairTrackRecordCount(position: Int) {
        // The first number is capped at the number of visits, so after deleting the last item at
        // position 2 of 3 it shows "2 / 2" rather than "3 / 2", and with no visit "0 / 0".
        view.setHairTrackHairCount("${Integer.toString(Math.min(position + 1, hairVisiteRecapAdapter!!.exactCount))} / ${Integer.toString(hairVisiteRecapAdapter!!.exactCount)}")
    }
    // endregion



    // region EventBus methods
    @Subscribe
    fun onModifyCurrentHairTrackEvent(event: ModifyCurrentHairTrackRecordEvent) {
        editHairTrackRecord(view.getGetCurrentTrackRecordPosition())
    }

    @Subscribe
    fun onDeleteCurrentHairTrackEvent(event: DeleteCurrentHairTrackRecordEvent) {
        deleteHairTrackRecord(view.getGetCurrentTrackRecordPosition())
    }
    // endregion

    // region Track record edition methods
    /**
     * Deletes a hair track record based on its position in the adapter
     * @param position the position of the track record in the adapter
     */
    fun deleteHairTrackRecord(position: Int) {
        // The stored record is deleted first, by its id, before the item is removed from the
        // adapter's list at the same position.
        DeclarationVisiteManager.delete(appContext, (hairVisiteRecapAdapter!!.datas.get(position) as DeclarationVisite).getIdDecla())
        hairVisiteRecapAdapter!!.datas.removeAt(position)
        // After removal the pager refreshes and the counter is recomputed for the same index,
        // which now shows the following record.
        hairVisiteRecapAdapter!!.notifyDataSetChanged()
        setHairTrackRecordCount(position)
        view.setHairTrackRecordHintVisibility(if (hairVisiteRecapAdapter!!.exactCount == 0) View.VISIBLE else View.GONE)
    }

    /**
     * Edits a hair track record based on its position in the adapter
     * @param position the position of the track record in the adapter
     */
    fun editHairTrackRecord(position: Int) {
        // Opens the declaration screen for the current record's id; the no-argument event at the
        // declare button starts a new declaration instead.
        EventBus.getDefault().post(GoToDeclareVisiteActivityEvent((hairVisiteRecapAdapter!!.datas.get(position) as DeclarationVisite).getIdDecla()))
    }
    // endregion



    // region Click methods
    fun onClickDeclareVisit() {
        val declareVisitEvent = AdjustEvent("xbh9a6")
        Adjust.trackEvent(declareVisitEvent)

        EventBus.getDefault().post(GoToDeclareVisiteActivityEvent())

        // The analytics hit is sent only when a tracker is available; the Adjust event is always
        // tracked.
        if (gaTracker != null) {
            gaTracker!!.send(HitBuilders.EventBuilder()
                    .setCategory("my account")
                    .setAction("declare a visit::step1")
                    .setLabel("declare a visit").build())
        }
    }
    // endregion
}
