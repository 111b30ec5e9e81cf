/*
 * Presenter for the home "look" screen, driven by the fragment's lifecycle calls. onCreate must
 * run first, because it creates the inspiration list that later photo results are added to. The
 * camera flow runs in steps: dispatchTakePictureIntent either launches the image picker or asks
 * for camera permission. A PermissionCameraGrantedEvent from the EventBus retries the launch, and
 * storeHairfy turns the picker result into a saved file and a new list entry. The bus
 * subscriptions only take effect between onStart and onStop.
 */
package com.teldatec.smh.ui.home.look

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.gms.analytics.HitBuilders
import com.selverel.hairstyles.data.SelverelTarget
import com.teldatec.basemvparchitecture.utils.PermissionsUtils
import com.teldatec.smh.R
import com.teldatec.smh.base.BaseSMHPresenter
import com.teldatec.smh.domain.ProductEntryInspiration
import com.teldatec.smh.interactor.GetOlapicMediasInteractor
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.ui.home.Home
import com.teldatec.smh.ui.home.event.OnAddBottomMarginEvent
import com.teldatec.smh.ui.home.event.PermissionCameraGrantedEvent
import com.teldatec.smh.utils.GaDimens
import com.teldatec.smh.utils.ImagePicker
import com.teldatec.smh.utils.SMHScreenViewBuilder
import com.teldatec.smh.utils.Utils

import java.io.File
import java.util.ArrayList
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LookPresenter(view: Look.View) :
    BaseSMHPresenter<Look.View>(view), Look.Presenter, View.OnTouchListener, Utils.ConnectivityReceiver.CallbackListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Replaced with an empty list each time onCreate runs, so entries added earlier are
        // dropped; addToList relies on this having run.
        entryInspirationList = ArrayList()
        view.initGifHome()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregisters before the base onStop, mirroring onStart's order, so no bus events reach
        // the presenter once it stops.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Sets the screen name before both hits below, so each one is reported under "homepage".
        gaTracker!!.setScreenName("homepage")
        gaTracker!!.send(
            SMHScreenViewBuilder(appContext, gaTracker!!["&cid"])
                .setCustomDimension(GaDimens.pageCategory.gaDimensId, "homepage")
                .build()
        )
        // The second hit repeats the tracker's own "&cid" client id as a custom dimension.
        gaTracker!!.send(
            HitBuilders.ScreenViewBuilder()
                .setCustomDimension(41, gaTracker!!["&cid"])
                .build()
        )
    }

    /**
     * Finds the home-page link for the current locale, or returns "" if no entry matches. Matching
     * compares the lowercased current locale with info.code + "_" + the lowercased country code.
     * Example: locale "fr_FR" becomes "fr_fr" and matches an entry with code "fr" in country "FR".
     * Only info.code is not lowercased, so an entry stored as "FR" would never match. The loop
     * does not break, so if several entries match, the last one wins.
     */
    override val seeMoreUrl: String
        get() {
            val currentCountryInfo = LanguageSetting.getCurrentCountryInfo(appContext)
            val locales = currentCountryInfo!!.locales
            val currentLocale = LanguageSetting.getCurrentLocale(appContext).toString()
            var resultLink = ""
            for (info in locales) {
                if ((currentLocale.lowercase(Locale.ROOT)
                            == info.code + "_" + currentCountryInfo.code.lowercase(Locale.ROOT))
                ) {
                    resultLink = info.urlHomePage
                }
            }
            return resultLink
        }

    override fun onCustomizeFeedClick(context: Context?, target: SelverelTarget) {
        if (context is Home.View) {
            context.goToSelverel(target)
        }
    }

    /**
     * If camera permission is already granted, opens the picker with REQUEST_IMAGE_CAPTURE so
     * storeHairfy can recognise the result. Otherwise it asks for permission, which needs the
     * context to be an AppCompatActivity.
     */
    override fun dispatchTakePictureIntent(context: Context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            view.startActivityForResult(ImagePicker.getPickImageIntent(context, null), Companion.REQUEST_IMAGE_CAPTURE)
        } else {
            PermissionsUtils.requestPermission(
                context as AppCompatActivity, PermissionsUtils.CAMERA_PERMISSION_REQUEST_CODE, Manifest.permission.CAMERA,
                context.getResources().getString(R.string.permission_rationale_camera)
            )
        }
    }

    /**
     * Retries the picker launch once the permission grant is posted on the bus.
     */
    @Subscribe
    fun onReceivePermissionCameraGrantedEvent(event: PermissionCameraGrantedEvent?) {
        dispatchTakePictureIntent(appContext)
    }

    @Subscribe
    fun onAddBottomMarginEvent(event: OnAddBottomMarginEvent) {
        view.updateMarginToButtonCustomizeFeed(event.offset)
    }

    /**
     * Ignores every result except a successful REQUEST_IMAGE_CAPTURE. On success it creates a new
     * output file, writes the picked image into it, and prepends the image to the list.
     */
    override fun storeHairfy(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity?) {
        if (requestCode == Companion.REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            val context = activity!!
            val pictureFile = Utils.getOutputMediaFile(
                context, Companion.HAIRFIES_STORAGE_DIR_NAME,
                Companion.HAIRFIES_FILE_PREFIX
            )!!
            ImagePicker.saveImageResultToPath(context, data, pictureFile.absolutePath)
            addToList(pictureFile)
        }
    }

    private fun addToList(pictureFile: File) {
        // Only the image path and the localized "tag.custom.100" label are filled in; the other
        // fields stay empty, -1 or false.
        val productEntryInspiration = ProductEntryInspiration(
            arrayOf(pictureFile.path), arrayOf(), "", "",
            LanguageSetting.getInstance().getStringForKey("tag.custom.100").toString(), -1, false
        )
        val list = ArrayList<ProductEntryInspiration>()
        list.add(productEntryInspiration)
        // Inserting at index 0 puts the newest photo at the front of the list.
        entryInspirationList!!.addAll(0, list)
    }

    override fun updateLookContent(context: Context) {
        view.lookContentUpdated()
    }

    /**
     * Every touch is passed to performClick. A down, move or scroll cancels any pending
     * runnableSlidUp, but only when both the handler and the runnable are set.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        v.performClick()
        when (event.action) {
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_SCROLL -> if (handlerSlidUpRunnable != null && runnableSlidUp != null) {
                handlerSlidUpRunnable!!.removeCallbacks(runnableSlidUp!!)
            }

            MotionEvent.ACTION_DOWN -> if (handlerSlidUpRunnable != null && runnableSlidUp != null) {
                handlerSlidUpRunnable!!.removeCallbacks(runnableSlidUp!!)
            }
        }

        // Returning false leaves the event unconsumed, so the touched view still handles it
        // normally.
        return false
    }


    override fun onDeviceHasNetworkConnectedState() {
    }

    companion object {
        private val TAG = LookPresenter::class.java.name
        private const val HAIRFIES_STORAGE_DIR_NAME = "/Inspirations_hairfies"
        private const val HAIRFIES_FILE_PREFIX = "Hairfy_"
        const val REQUEST_IMAGE_CAPTURE: Int = 2
    }

    // olapic attributes
    private var olapicMediasInteractor: GetOlapicMediasInteractor? = null

    private var entryInspirationList: ArrayList<ProductEntryInspiration>? = null
    private var handlerSlidUpRunnable: Handler? = null
    private var runnableSlidUp: Runnable? = null

}
