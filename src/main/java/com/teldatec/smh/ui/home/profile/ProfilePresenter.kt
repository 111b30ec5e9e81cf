/*
 * Drives the profile screen. It reacts to tab selection, turns button clicks into bus events, and
 * renders the hair-profile summary to a PNG for sharing. It also builds the welcome text and the
 * favorites adapter for the view. It is subscribed to the default EventBus only between onStart
 * and onStop, so margin and header-refresh events reach it only while it is started.
 */
package com.teldatec.smh.ui.home.profile

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.FileProvider

import com.google.android.material.tabs.TabLayout
import com.teldatec.smh.adapter.ProductAdapter
import com.teldatec.smh.base.BaseSMHPresenter
import com.teldatec.smh.domain.Product
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.storage.ProfileRepositoryImpl
import com.teldatec.smh.storage.converter.FavorisProductConverter
import com.teldatec.smh.ui.home.event.GoToSettingsActivityEvent
import com.teldatec.smh.ui.home.event.OnAddBottomMarginEvent
import com.teldatec.smh.ui.home.event.RefreshProfileHeaderViewEvent
import com.teldatec.smh.ui.home.profile.event.GoToEditProfileActivityEvent
import com.teldatec.smh.ui.home.profile.event.OnUpdateHairProfileResumeViewEvent
import com.teldatec.smh.utils.GaDimens
import com.teldatec.smh.utils.SMHScreenViewBuilder
import com.teldatec.smh.utils.Utils

import java.io.File
import java.io.FileOutputStream

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Also implements OnTabSelectedListener so the fragment can register it with the TabLayout
 * directly.
 */
class ProfilePresenter(view: Profile.View) : BaseSMHPresenter<Profile.View>(view), Profile.Presenter, TabLayout.OnTabSelectedListener {

    companion object {
        private const val CAMERA_REQUEST_CODE = 100
    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    /**
     * Tab 1 hides the share button and the header; any other index, such as tab 0, shows both.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {

        view.updateViewpagerCurrentItemPosition(tab.position)
        when(tab.position) {
            1 -> {
                view.hideFabShare()
                view.hideProfileHeader()
            }
            else -> {
                view.showFabShare()
                view.showProfileHeader()
            }
        }

    }

    /**
     * Navigation happens in whichever subscriber handles this event.
     */
    override fun onClickBtnSettings() {
        EventBus.getDefault().post(GoToSettingsActivityEvent())
    }

    override fun onClickEditProfile() {
        EventBus.getDefault().post(GoToEditProfileActivityEvent())
    }

    /**
     * The event's offset is passed through to the view, which adds it to the fab height.
     */
    @Subscribe
    fun onAddBottomMarginEvent(event: OnAddBottomMarginEvent) {
        // Update the fab margin
        view.updateFabMargin(event.offset)
    }

    /** The about-me form was saved over the tabs, so this tab is not resumed: its header is re-read. */
    @Subscribe
    fun onRefreshProfileHeaderViewEvent(event: RefreshProfileHeaderViewEvent) = retrieveProfileInformations(appContext)

    /**
     * Must stay paired with the unregister in onStop, since EventBus throws when the same
     * subscriber registers twice.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    /**
     * Sends a screen view on each resume, with the tracker's client id and the page category
     * dimension.
     */
    override fun onResume() {
        super.onResume()
        val tracker = gaTracker
        tracker?.setScreenName("my account - my hair profile")
        tracker?.send(
                SMHScreenViewBuilder(appContext, tracker.get("&cid"))
                        .setCustomDimension(GaDimens.pageCategory.gaDimensId, "my account").build())
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun shareHairProfile(context: Context, llHairProfileResumeContainer: LinearLayout) {
        Toast.makeText(context, "share", Toast.LENGTH_SHORT).show()
        try {

            // A fixed file name in internal storage, overwritten on every share.
            val mPath = context.filesDir.toString() + "/hair_profile_resume.png"

            // Uses the measured size; a zero width or height makes createBitmap throw, which the
            // catch below absorbs.
            val bitmap = Bitmap.createBitmap(llHairProfileResumeContainer.measuredWidth, llHairProfileResumeContainer.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            llHairProfileResumeContainer.draw(canvas)

            val imageFile = File(mPath)
            val outputStream = FileOutputStream(imageFile)
            val quality = 100
            // PNG is lossless, so the quality value has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream)
            outputStream.flush()
            outputStream.close()

            view.onShareHairProfile(prepareSharingIntent(context, imageFile))
        } catch (e: Throwable) {
            // Any failure (bitmap, file or launch) is only printed, so the user sees nothing but
            // the toast.
            e.printStackTrace()
        }

    }

    /**
     * The read-URI flag lets the receiving app open the content URI. The authority must match a
     * FileProvider declared for this package whose paths cover filesDir, or getUriForFile throws.
     */
    private fun prepareSharingIntent(context : Context, imageFile : File) : Intent {
        val share = Intent()
        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                share.setAction(Intent.ACTION_SEND)
        share.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(context, context.applicationContext.packageName + ".hairprofileprovider", imageFile))
        share.type = "image/png"
        return share
    }

    override fun retrieveProfileInformations(context: Context) {

        // A null profile leaves the header text unchanged.
        val profile = Utils.deserialzeProfile(context)
        // Show the connected user's name, or the default welcome text
        profile?.let {
            var welcome = LanguageSetting.getInstance().getStringForKey("myprofile.welcome").toString()
            // For example, empty first and last names keep the default welcome text, while "Ana"
            // plus an empty last name gives "Ana " with a trailing space.
            if((it.firstName + it.lastName).length > 0) {
                welcome = it.firstName + " " + it.lastName
            }
            view.updateProfileInformations(welcome)
        }
    }

    /**
     * Builds a new repository on each call and converts every stored favorite into a domain
     * Product before wrapping them in an adapter.
     */
    override fun updateFavoriteProductBlock(context: Context) {
        val profileRepository = ProfileRepositoryImpl()
        val listeFavoris = profileRepository.getAllFavorisMustHaveProduct()
        val products = ArrayList<Product>()
        for(p in listeFavoris) {
            products.add(FavorisProductConverter.convertToDomain(p))
        }
        val adapter = ProductAdapter(products)
        view.onFavoritesBlockUpdated(adapter, adapter.itemCount > 0)
    }

    /**
     * Same steps as updateFavoriteProductBlock, ending in the same view callback.
     */
    override fun initFavoriteProductBlock(context: Context) {
        val profileRepository = ProfileRepositoryImpl()
        val listeFavoris = profileRepository.getAllFavorisMustHaveProduct()
        val products = ArrayList<Product>()
        for(p in listeFavoris) {
            products.add(FavorisProductConverter.convertToDomain(p))
        }
        val adapter = ProductAdapter(products)
        view.onFavoritesBlockUpdated(adapter, adapter.itemCount > 0)
    }

    override fun updateHairProfileResumeView(context: Context) {
        // Posted sticky, so a subscriber that registers after this call still receives the latest
        // event.
        EventBus.getDefault().postSticky(OnUpdateHairProfileResumeViewEvent())
    }
}
