/*
 * Opens one live hair-colour try-on page and connects it to the rest of the app. onCreate reads
 * the intent extras and builds either a LiveChromaPage or the shade page's LiveColoringPage in the
 * container, leaving the other field null. The lifecycle, back and gallery callbacks below pass
 * each call to whichever page exists, and the page calls back through LivePageDelegate for
 * analytics, photo picking, dialogs and result screens. A picked photo comes back through
 * onActivityResult under REQUEST_GALLERY.
 */
package com.selverel.hairstyles

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.selverel.hairstyles.common.R
import com.selverel.hairstyles.common.databinding.ActivityTryOnHomeBinding
import com.selverel.hairstyles.common.databinding.FragmentShadeBinding
import com.selverel.hairstyles.common.databinding.TitleAlertDialogBinding
import com.selverel.hairstyles.data.AppType
import com.selverel.hairstyles.data.ColorType
import com.selverel.hairstyles.data.SelverelModule
import com.selverel.hairstyles.data.SelverelTarget
import com.selverel.hairstyles.pages.LiveChromaPage
import com.selverel.hairstyles.pages.LiveColoringPage
import com.selverel.hairstyles.pages.LivePageDelegate
import com.selverel.hairstyles.utils.AppUtils
import com.selverel.hairstyles.utils.ColorGroupUtils
import com.teldatec.smh.application.StyleMyHair

/**
 * The live hair-colour try-on. Extras: "AppType" (an AppType name), "TargetPage" (a SelverelTarget
 * name: CHROMA opens the chroma page, anything else the shade page) and "AVAILABLE_MODULES" (the
 * SelverelModule names the locale offers; none means all, and neither SHADE nor SMOKY opens the chroma page).
 */
class TryOnActivity : AppCompatActivity(), LivePageDelegate {

    private var coloringPage: LiveColoringPage? = null
    private var chromaPage: LiveChromaPage? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app type is stored process-wide in AppUtils before any page is built. A missing
        // extra means B2C, and an unrecognised name makes valueOf throw.
        AppUtils.setAppType(AppType.valueOf(intent.getStringExtra("AppType") ?: AppType.B2C.name))
        val binding = ActivityTryOnHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val container = binding.root.findViewById<FrameLayout>(R.id.container)

        // A missing extra gives an empty list, which later code reads as "all modules". An
        // unrecognised module name makes valueOf throw.
        val modules = intent.getStringArrayListExtra("AVAILABLE_MODULES").orEmpty().map { SelverelModule.valueOf(it) }
        // For example, ["CHROMA"] gives false, so the chroma page opens even when TargetPage asks
        // for HOME.
        val shadesOffered = modules.isEmpty() || SelverelModule.SHADE in modules || SelverelModule.SMOKY in modules
        if (intent.getStringExtra("TargetPage") == SelverelTarget.CHROMA.name || !shadesOffered) {
            chromaPage = LiveChromaPage(this, null).also {
                container.addView(it)
                it.setLiveColoringPageDelegate(this)
                // The chroma page starts on the first colour type, BROWN.
                it.finishSetup(ColorType.values().first())
            }
        } else {
            // For example, ["SMOKY"] yields only the smoky group id. An empty list yields the four
            // search keys followed by the smoky id.
            val groupIds = ArrayList<String>()
            if (modules.isEmpty() || SelverelModule.SHADE in modules) groupIds.addAll(ColorGroupUtils.getSearchKeys())
            if (modules.isEmpty() || SelverelModule.SMOKY in modules) groupIds.add(ColorGroupUtils.SMOKY_GROUP_ID)
            // Inflating with attachToParent true places the shade layout inside the container, and
            // the page is taken from that layout.
            coloringPage = FragmentShadeBinding.inflate(layoutInflater, container, true).liveColoringPage.also {
                it.setLiveColoringPageDelegate(this)
                it.finishSetup(null, groupIds)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only one of the two pages is non-null, so exactly one of these calls does anything.
        coloringPage?.resumeHairView()
        chromaPage?.resume()
    }

    override fun onPause() {
        // The page is paused before super.onPause.
        coloringPage?.pauseHairView()
        chromaPage?.pause()
        super.onPause()
    }

    override fun onBackPressed() {
        // The shade page is asked first and the chroma page second. An absent page gives null,
        // which does not count as handled. The activity closes only when neither page consumes the
        // press.
        if (coloringPage?.handleBackPress() != true && chromaPage?.handleBack() != true) super.onBackPressed()
    }

    /**
     * Events are sent only when the application is a StyleMyHair with a tracker; otherwise they
     * are dropped.
     */
    override fun onEventCapture(event: Map<String, String>) {
        (application as? StyleMyHair)?.getCurrentTracker()?.send(event)
    }

    override fun goToGalleryPage() {
        startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_GALLERY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Other request codes, a cancelled pick and a result without a URI are all ignored.
        if (requestCode != REQUEST_GALLERY || resultCode != RESULT_OK || uri == null) return
        // use closes the stream. A stream that cannot be opened or an image that fails to decode
        // ends here without touching the page.
        val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return
        coloringPage?.runWithPhoto(bitmap)
        chromaPage?.loadPhoto(bitmap)
    }

    override fun showNoHairColourDialog() {
        val title = TitleAlertDialogBinding.inflate(layoutInflater)
        title.alertTitle.setText(R.string.tryon_no_hair_colour)
        AlertDialog.Builder(this).setCustomTitle(title.root).setPositiveButton(android.R.string.ok, null).show()
    }

    override fun startResultActivity(intent: Intent) {
        startActivity(intent)
    }

    companion object {
        /**
         * The request code that onActivityResult matches against the gallery pick.
         */
        private const val REQUEST_GALLERY = 1
    }
}
