/*
 * Drives DeclareVisiteActivity under Robolectric through its views as a user would: filling in and
 * saving a visit and then editing it, a photo answered after the process died, stepping the price,
 * and scanning products against a local HTTP server. open starts the screen through newIntent, and
 * list lays out a RecyclerView so its rows exist. takePhoto plays the camera app by writing a JPEG
 * to the output URI and answering RESULT_OK, and scan builds an NV21 preview frame holding EAN-13
 * bars for ScanActivity. Saved visits are checked on disk through DeclarationVisiteManager, and
 * their photos are checked in filesDir/hairfies.
 */
package com.teldatec.smh.ui.diary

import com.teldatec.smh.ui.home.idleUntil
import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.EAN13Writer
import com.teldatec.ods.server.OdsStandInServer
import com.teldatec.smh.R
import com.teldatec.smh.domain.HairfySide
import com.teldatec.smh.storage.DeclarationVisiteManager
import com.teldatec.smh.storage.ProfileRepositoryImpl
import com.teldatec.smh.storage.model.FavorisStore
import com.teldatec.smh.ui.home.profile.declarationvisite.DeclareVisiteActivity
import com.teldatec.smh.ui.home.profile.declarationvisite.ScanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeclareVisiteTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        freshEventBus()
        // FileProvider keeps the folders of each authority, those of the first test's app, for as long as its class lives.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * setup() takes the activity through create, start and resume; an id of 0 opens an empty form.
     */
    private fun open(id: Long): DeclareVisiteActivity =
        Robolectric.buildActivity(DeclareVisiteActivity::class.java, DeclareVisiteActivity.newIntent(context, id)).setup().get()

    /**
     * A measure spec of 0 is UNSPECIFIED; measuring and laying out at 1080x1920 makes the list
     * bind its rows, without which getChildAt and findViewHolderForAdapterPosition return null
     * when there is no window.
     */
    private fun DeclareVisiteActivity.list(id: Int): RecyclerView = findViewById<RecyclerView>(id).also {
        it.measure(0, 0); it.layout(0, 0, 1080, 1920)
    }

    /**
     * Taps a photo of the visit and answers as the camera app: a width × height picture written to the given URI,
     * the answer going to the screen that [answeredBy] gives, this one unless the app was killed meanwhile.
     */
    private fun DeclareVisiteActivity.takePhoto(side: HairfySide, width: Int, height: Int, answeredBy: () -> DeclareVisiteActivity = { this }) {
        // Registers an activity that handles ACTION_IMAGE_CAPTURE in the DEFAULT category, so the
        // picker finds an app to put in its chooser.
        val camera = ComponentName("org.example.camera", "org.example.camera.Capture")
        shadowOf(context.packageManager).addActivityIfNotPresent(camera)
        shadowOf(context.packageManager).addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        // Each photo row sits at the adapter position equal to its side's ordinal.
        list(R.id.hairfiesList).findViewHolderForAdapterPosition(side.ordinal)!!.itemView.findViewById<android.view.View>(R.id.hairfyPic).performClick()
        // The started intent is a chooser, and its EXTRA_INTENT is the capture intent that carries
        // the output URI.
        val chooser = shadowOf(this).nextStartedActivity
        val capture = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The provider's path for hairfies/ is filesDir/hairfies, where the camera app's write lands.
        assertEquals("com.selverel.loreal.stylemyhair.imageprovider", uri.authority)
        // uri.path starts with the hairfies folder, so resolving it under filesDir writes the file
        // just where the screen expects the camera app to write it.
        File(context.filesDir, uri.path!!).outputStream().use {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it)
        }
        val answering = answeredBy()
        // The same screen matches the chooser to its request code through receiveResult; a rebuilt
        // screen never started that request, so onActivityResult is called on it directly with the
        // photo request code and null data.
        if (answering === this) shadowOf(this).receiveResult(chooser, Activity.RESULT_OK, null)
        else shadowOf(answering).callOnActivityResult(DeclareVisiteActivity.REQUEST_HAIRFY_PICTURE, Activity.RESULT_OK, null)
    }

    /**
     * inJustDecodeBounds reads only the image header and gives "WxH" without decoding any pixels.
     */
    private fun size(path: String) = BitmapFactory.Options().apply { inJustDecodeBounds = true; File(path).inputStream().use { input -> BitmapFactory.decodeStream(input, null, this) } }
        .let { "${it.outWidth}x${it.outHeight}" }

    private fun hairfiesDir() = File(context.filesDir, "hairfies")

    @Test
    fun declaringAVisiteSavesItsJsonWithItsPhotosScaledAndRenamedThenEditingReopensIt() {
        // Inserting one favorite store gives the store list a single row to tap; the saved idStore
        // must then be 7.
        ProfileRepositoryImpl().insertFavorisStore(FavorisStore(7, "Salon Sept", null, null))
        val activity = open(0)
        activity.findViewById<EditText>(R.id.tvTitle).setText("Balayage")
        activity.list(R.id.favoriteStoresList).getChildAt(0).performClick()
        activity.findViewById<CheckBox>(R.id.cbHairColor).isChecked = true
        activity.findViewById<CheckBox>(R.id.cbInoa).isChecked = true
        // Clicking the first category row and then the first view in its flexBox selects one tag,
        // which the count "1" confirms.
        val styles = activity.list(R.id.listTagCategory).getChildAt(0)
        styles.performClick()
        styles.findViewById<ViewGroup>(R.id.flexBox).getChildAt(0).performClick()
        assertEquals("1", activity.findViewById<TextView>(R.id.activeFilterCountTextView).text.toString())
        // The front photo comes back halved: 2540/2 = 1270, and 1905/2 = 952.5, stored as 952. The
        // 300x200 back photo keeps its size.
        activity.takePhoto(HairfySide.HAIRFY_SIDE_FRONT, 2540, 1905)
        activity.takePhoto(HairfySide.HAIRFY_SIDE_BACK, 300, 200)
        // An unsaved capture of another visit, left behind.
        File(hairfiesDir(), "TMP_left_behind.jpg").writeText("x")
        activity.findViewById<android.view.View>(R.id.btnSave).performClick()

        assertTrue(activity.isFinishing)
        // The one entry in the declaration folder is named by the new id; single() fails if there
        // are none or several.
        val id = File(context.filesDir, DeclarationVisiteManager.DECLA_FOLDER).list()!!.single().toLong()
        val saved = DeclarationVisiteManager.loadDeclaration(context, id)!!
        assertEquals("Balayage", saved.title)
        assertEquals(7, saved.idStore)
        assertTrue(saved.isHairColor && saved.isInoa && !saved.isHairCare)
        assertEquals(listOf(10001), saved.tagList.map { it.id })
        // Photo files are named by the id followed by the side's name, with no extension.
        val front = File(hairfiesDir(), "${id}HAIRFY_SIDE_FRONT").absolutePath
        assertEquals(front, saved.hairfies[HairfySide.HAIRFY_SIDE_FRONT])
        assertEquals("1270x952", size(front))
        assertEquals("300x200", size(saved.hairfies[HairfySide.HAIRFY_SIDE_BACK]!!))
        assertEquals(listOf("${id}HAIRFY_SIDE_BACK", "${id}HAIRFY_SIDE_FRONT"), hairfiesDir().list()!!.sorted())

        // Edit: the saved visit reopens, a new front photo replaces the old file under the same name.
        val edit = open(id)
        assertEquals("Balayage", edit.findViewById<EditText>(R.id.tvTitle).text.toString())
        // A 640x480 photo keeps its size and overwrites the same path, so the folder still holds
        // exactly two files.
        edit.takePhoto(HairfySide.HAIRFY_SIDE_FRONT, 640, 480)
        edit.findViewById<android.view.View>(R.id.btnSave).performClick()
        assertEquals(front, DeclarationVisiteManager.loadDeclaration(context, id)!!.hairfies[HairfySide.HAIRFY_SIDE_FRONT])
        assertEquals("640x480", size(front))
        assertEquals(2, hairfiesDir().list()!!.size)
    }

    @Test
    fun aPhotoAnsweredAfterTheAppWasKilledInTheCameraJoinsTheRecreatedVisit() {
        val intent = DeclareVisiteActivity.newIntent(context, 0)
        val controller = Robolectric.buildActivity(DeclareVisiteActivity::class.java, intent).setup()
        lateinit var recreated: DeclareVisiteActivity
        // This lambda runs after the picture has been written, just as a process dying while the
        // camera app holds the URI would.
        controller.get().takePhoto(HairfySide.HAIRFY_SIDE_LEFT, 300, 200) {
            // The process dies while the camera app is open: the screen comes back from its saved state.
            val state = Bundle()
            // State is saved between stop and destroy, and the new screen is set up from it; the
            // photo URI must survive only through that bundle.
            controller.pause().stop().saveInstanceState(state).destroy()
            Robolectric.buildActivity(DeclareVisiteActivity::class.java, intent).setup(state).get().also { recreated = it }
        }
        recreated.findViewById<android.view.View>(R.id.btnSave).performClick()

        val id = File(context.filesDir, DeclarationVisiteManager.DECLA_FOLDER).list()!!.single().toLong()
        assertEquals("300x200", size(DeclarationVisiteManager.loadDeclaration(context, id)!!.hairfies[HairfySide.HAIRFY_SIDE_LEFT]!!))
    }

    @Test
    fun thePriceMovesBySteps5AndNeverBelow0() {
        val activity = open(0)
        val price = activity.findViewById<EditText>(R.id.txtPrice)
        assertEquals("0", price.text.toString())
        price.setText("3")
        // 3 minus a step of 5 stops at 0, not at −2.
        activity.findViewById<android.view.View>(R.id.btnMoins).performClick()
        assertEquals("0", price.text.toString())
        activity.findViewById<android.view.View>(R.id.btnMoins).performClick()
        assertEquals("0", price.text.toString())
        price.setText("not a number")
        // Text that is not a number counts as 0, so plus gives 5.
        activity.findViewById<android.view.View>(R.id.btnPlus).performClick()
        assertEquals("5", price.text.toString())
    }

    /** Shows the scanner a camera frame that holds the EAN-13 barcode ean, turned a quarter or not, and returns the scanner's answer. */
    private fun scan(declare: DeclareVisiteActivity, ean: String, turned: Boolean) {
        declare.findViewById<android.view.View>(R.id.btnScanProduct).performClick()
        val request = shadowOf(declare).nextStartedActivityForResult.intent
        assertEquals(ScanActivity::class.java.name, request.component!!.className)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val scanner = Robolectric.buildActivity(ScanActivity::class.java, request).setup().get()
        // The shadow camera supplies the preview size, and the frame must match that size.
        val camera = Camera.open()
        val (width, height) = camera.parameters.previewSize.let { it.width to it.height }
        // The code is side wide and side/2 tall, where side is the smaller preview dimension, so
        // it fits whether drawn flat or transposed; a 640x480 preview gives a 480x240 code.
        val side = minOf(width, height)
        val code = EAN13Writer().encode(ean, BarcodeFormat.EAN_13, side, side / 2)
        // NV21: luminance first (black bars on white), then neutral chroma.
        val frame = ByteArray(width * height * 3 / 2) { if (it < width * height) -1 else -128 }
        for (y in 0 until code.height) for (x in 0 until code.width) {
            // When turned, x becomes the row and y the column, which transposes the code so its
            // bars run horizontally.
            if (code[x, y]) frame[if (turned) x * width + y else y * width + x] = 0
        }
        scanner.onPreviewFrame(frame, camera)
        camera.release()
        assertTrue(scanner.isFinishing)
        // The scanner's result code and intent go back to the declaring screen under its original
        // request.
        shadowOf(declare).receiveResult(request, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
    }

    private fun awaitUntil(condition: () -> Boolean) = idleUntil("the visit", done = condition)

    @Test
    fun aScannedProductJoinsTheVisitAndAnUnknownBarcodeShowsTheError() {
        val server = OdsStandInServer()
        // Port 0 lets the server take a free port, and start returns that port; the property is
        // cleared in finally so later tests never see it.
        System.setProperty("ods.baseUrl", "http://127.0.0.1:${server.start(0)}")
        try {
            val activity = open(0)
            val products = activity.list(R.id.productRecyclerView).adapter!!
            scan(activity, "2990001400139", turned = false)
            // The product lookup finishes asynchronously, so the test waits until the list shows
            // one item.
            awaitUntil { products.itemCount == 1 }

            scan(activity, "0000000000000", turned = true)
            awaitUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.scan_product_error) }
            // The unknown barcode adds nothing, so the list keeps its one product.
            assertEquals(1, products.itemCount)
        } finally {
            server.stop()
            System.clearProperty("ods.baseUrl")
        }
    }
}
