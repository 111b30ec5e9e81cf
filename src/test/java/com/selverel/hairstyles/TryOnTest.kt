/*
 * Drives TryOnActivity under Robolectric as Home starts it, with the catalogue base URL pointed at
 * a CmsStandInServer that is started on a free local port before each test and stopped after it.
 * The helpers launch the activity with a target page and a module list, read private fields by
 * reflection, click list rows once they are bound, and send touch sequences for shutter taps and
 * flings. There is no GL surface, so startRendering calls the renderer's surface and draw
 * callbacks itself. A capture then needs one more onDrawFrame before the send intent appears. The
 * tests check the shade groups, the slider, the blend-effect cycling, and the result and discover
 * intents.
 */
package com.selverel.hairstyles

import com.teldatec.smh.ui.home.idleUntil
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.opengl.GLSurfaceView
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.selverel.hairstyles.common.R
import com.selverel.hairstyles.data.AppType
import com.selverel.hairstyles.data.ComplexHairColorGroupInfo
import com.selverel.hairstyles.data.ExposureTime
import com.selverel.hairstyles.data.HairColorGroupInfo
import com.selverel.hairstyles.data.HairColorItem
import com.selverel.hairstyles.data.SelverelModule
import com.selverel.hairstyles.data.SelverelTarget
import com.selverel.hairstyles.localization.TranslationManager
import com.selverel.hairstyles.pages.LiveChromaPage
import com.selverel.hairstyles.pages.LiveColoringPage
import com.selverel.hairtracker.api.HairColoringBlendEffect
import com.selverel.hairtracker.api.MFEHairView
import com.selverel.hairtracker.cms.MFEHairCMS
import com.selverel.hairtracker.cms.server.CmsStandInServer
import com.selverel.hairtracker.ml.frame.StillImageFrameProducer
import com.teldatec.smh.ui.selverel.SelverelDiscoverActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The try-on screens started as Home starts them, against the catalogue stand-in server. Robolectric
 * has no surface, so where a capture is needed the test plays GLSurfaceView's thread.
 */
@RunWith(RobolectricTestRunner::class)
class TryOnTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = CmsStandInServer()

    @Before
    fun startServer() {
        // start(0) lets the server choose a free port. The catalogue takes its base URL from this
        // property, so the property must be set before any activity is launched.
        System.setProperty(MFEHairCMS.BASE_URL_PROPERTY, "http://127.0.0.1:${server.start(0)}")
    }

    @After
    fun stopServer() {
        server.stop()
        // Cleared so that later tests do not reach a stopped server.
        System.clearProperty(MFEHairCMS.BASE_URL_PROPERTY)
    }

    private fun idleUntil(done: () -> Boolean) = idleUntil("the try-on", Duration.ofMillis(20), done)

    private fun launch(target: SelverelTarget, vararg modules: SelverelModule): Activity {
        // Everything is passed as names: the app type and the target as enum names, the modules as
        // a list of their names. An empty vararg gives an empty list, which in shadePage() yields
        // every group, smoky included.
        val intent = Intent(app, TryOnActivity::class.java).putExtra("AppType", AppType.B2C.name)
            .putExtra("TargetPage", target.name).putStringArrayListExtra("AVAILABLE_MODULES", ArrayList(modules.map { it.name }))
        // setup() takes the activity through create, start and resume, so its pages exist when
        // this returns.
        return Robolectric.buildActivity(TryOnActivity::class.java, intent).setup().get()
    }

    /**
     * Walks from the object's class up through its superclasses, so a private field declared in a
     * base class is found too. The first field with that name wins, and no match at any level
     * fails the test through error().
     */
    private fun field(owner: Any, name: String): Any? {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            type.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(owner) }
            type = type.superclass
        }
        error("no field $name")
    }

    private fun clickItem(list: RecyclerView, position: Int) {
        // The row may not be bound yet when the adapter has just filled, so the test waits for its
        // view holder before clicking it.
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Runs the main-thread work that the click posted, so the assertions see its effect.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Each pair is an action and an x, and y is fixed at 100. All events share one down time and
     * are spaced 10 ms apart: three pairs give the event times start, start+10 and start+20.
     */
    private fun touch(view: View, vararg moves: Pair<Int, Float>) {
        val start = SystemClock.uptimeMillis()
        moves.forEachIndexed { i, (action, x) ->
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10L, action, x, 100f, 0))
        }
    }

    /**
     * The move passes through the midpoint; a fling from 100 to 400 moves through x 250. The
     * direction decides which way the blend effect steps.
     */
    private fun fling(page: View, fromX: Float, toX: Float) = touch(page.findViewById(R.id.swipe_haireffect_view),
        MotionEvent.ACTION_DOWN to fromX, MotionEvent.ACTION_MOVE to (fromX + toX) / 2, MotionEvent.ACTION_UP to toX)

    /**
     * A down and an up at x 0 on the shutter view, with no move between them.
     */
    private fun tapShutter(page: View) = touch(page.findViewById(R.id.camera_shutter), MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_UP to 0f)

    /** Draws a first frame, as GLSurfaceView's thread would, so that the tracker and renderer start. */
    private fun startRendering(hairView: MFEHairView): GLSurfaceView.Renderer {
        // mRenderer and mHairTrackingThread are private fields of MFEHairView, read through
        // field().
        val renderer = field(hairView, "mRenderer") as GLSurfaceView.Renderer
        renderer.onSurfaceCreated(null, null)
        renderer.onSurfaceChanged(null, 1080, 1920)
        renderer.onDrawFrame(null)
        // The tracking thread only appears after the first frame is drawn, so the test waits for
        // it before returning the renderer.
        idleUntil { field(hairView, "mHairTrackingThread") != null }
        return renderer
    }

    /** The import button, then a photo picked in the gallery. */
    private fun importPhoto(activity: Activity, page: View) {
        page.findViewById<View>(R.id.importButton).performClick()
        // receiveResult needs the very intent that was started for a result, so that it can match
        // the request. The following assertion reads the same pick from the list of plain started
        // activities.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).nextStartedActivity.action)
        val photo = File(app.cacheDir, "gallery.png")
        // A 60×80 PNG written to the cache directory and returned as a file URI, standing for the
        // photo picked in the gallery.
        photo.outputStream().use { Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
    }

    /**
     * colorGroups is private on the page. Each group is identified by a key such as
     * "searchbar.blonde".
     */
    private fun groupIds(page: LiveColoringPage) = (field(page, "colorGroups") as List<*>).map { (it as HairColorGroupInfo).groupId }

    private fun shadePage(vararg modules: SelverelModule): Pair<Activity, LiveColoringPage> {
        val activity = launch(SelverelTarget.HOME, *modules)
        val page = activity.findViewById<LiveColoringPage>(R.id.live_coloring_page)
        // The group list only gets rows once the catalogue has come back from the server.
        idleUntil { page.findViewById<RecyclerView>(R.id.haircolor_group_list).adapter!!.itemCount > 0 }
        return activity to page
    }

    /** Opens the group at this position and picks the shade at that one (row 0 of a grid). */
    private fun pickShade(page: LiveColoringPage, group: Int, shade: Int) {
        clickItem(page.findViewById(R.id.haircolor_group_list), group)
        // Simple groups show one bar holder and complex groups the other. Whichever holder is
        // visible after the group click holds the shades.
        val bars = if (page.findViewById<View>(R.id.simple_color_bar_holder).visibility == View.VISIBLE) R.id.simple_color_bar_holder else R.id.complex_color_bar_holder
        val bar = page.findViewById<View>(bars).findViewById<RecyclerView>(R.id.bottom_scroller_recycler_view)
        clickItem(bar, shade)
    }

    @Test
    fun shadeTryOnAppliesAShadeTriesAPhotoAndSendsTheResult() {
        val (activity, page) = shadePage(SelverelModule.SHADE)
        val hairView = page.findViewById<FrameLayout>(R.id.selverel_view_container).getChildAt(0) as MFEHairView
        val renderer = startRendering(hairView)

        tapShutter(page)
        // With the camera still live and no photo picked, the shutter opens a dialog instead of
        // capturing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        importPhoto(activity, page)
        // The picked photo replaces the camera as the frame source.
        assertTrue(field(hairView, "mFrameProducer") is StillImageFrameProducer)

        pickShade(page, 0, 0)
        // 0.4 is half of the shade's own 0.8. The slider test maps progress onto that value, so
        // 0.4 matches a progress of 50 when 100 gives 0.8.
        assertEquals(0.4f, page.mHairColoringLookList.single().hairColorIntensity, 1e-6f)
        fling(page, 100f, 400f)
        // A left-to-right fling steps the default effect to grownOut.
        assertEquals(HairColoringBlendEffect.grownOut, page.mHairColoringLookList.single().blendEffect)

        tapShutter(page)
        // The capture is taken during a draw, so the test draws one frame itself.
        renderer.onDrawFrame(null)
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val result = shadowOf(activity).nextStartedActivity
        assertEquals("com.selverel.loreal.stylemyhair.action.SEND", result.action)
        assertEquals("10.1 Lightest Ash Blonde", result.getStringExtra("HairColorExtra"))
        assertEquals("10.1", result.getStringExtra("HairColorSwatchNameExtra"))
        assertEquals("searchbar.blonde", result.getStringExtra("GroupIDExtra"))
        // The effect extra is the translated text of the grown-out effect, not the enum name.
        assertEquals(TranslationManager.getInstance().translate("tryon.effect.grown", false), result.getStringExtra("HairEffectExtra"))
        assertTrue(File(result.getStringExtra("AfterImageExtra")!!).length() > 0)
        assertTrue(result.getBooleanExtra("IsSharingPhotoExtra", false))
    }

    @Test
    fun theGroupsAreTheCataloguesShadeGroupsWithSmokyFirstOnlyWhenAskedAndNeitherOpensTheChromaPage() {
        val shadeOnly = shadePage(SelverelModule.SHADE).second
        // With only the shade module, the smoky group is absent and four groups remain in
        // catalogue order.
        assertEquals(listOf("searchbar.blonde", "searchbar.brown", "searchbar.red", "searchbar.black"), groupIds(shadeOnly))
        val brown = (field(shadeOnly, "colorGroups") as List<*>)[1] as ComplexHairColorGroupInfo
        assertEquals(listOf("Permanent Colour Cream", "Balayage Colour Kit"), brown.rowTitles)
        // Brown is a complex group with two rows: 3 cream shades and 1 balayage kit.
        assertEquals(listOf(3, 1), brown.colors.map { it.size })

        val all = shadePage().second
        assertEquals(listOf("searchbar.smoky", "searchbar.blonde", "searchbar.brown", "searchbar.red", "searchbar.black"), groupIds(all))
        assertEquals(listOf("searchbar.smoky"), groupIds(shadePage(SelverelModule.SMOKY).second))
        val chromaOnly = launch(SelverelTarget.HOME, SelverelModule.CHROMA)
        // A chroma-only module list at the home target opens the chroma page in the container
        // instead of the shade page.
        assertTrue(chromaOnly.findViewById<FrameLayout>(R.id.container).getChildAt(0) is LiveChromaPage)
    }

    @Test
    fun theSliderScalesTheShadesOwnIntensityAndLeavesTheShadeAlone() {
        val page = shadePage(SelverelModule.SHADE).second
        pickShade(page, 0, 0)
        page.findViewById<SeekBar>(R.id.intensity_seekbar).progress = 100
        // The intensity is progress / 100 × the shade's 0.8, so 100 gives 0.8 and 25 gives 0.2.
        assertEquals(0.8f, page.mHairColoringLookList.single().hairColorIntensity, 1e-6f)
        page.findViewById<SeekBar>(R.id.intensity_seekbar).progress = 25
        assertEquals(0.2f, page.mHairColoringLookList.single().hairColorIntensity, 1e-6f)
        // The product's own look keeps 0.8, so the slider writes only the looks being applied,
        // which are separate objects from the product's.
        assertEquals(0.8f, (field(page, "selectedProduct") as HairColorItem).looks.single().hairColorIntensity, 1e-6f)
    }

    @Test
    fun flingsCycleTheBlendEffectOfSingleLookShadesOnlyAndAMultiLookShadeResetsIt() {
        val page = shadePage(SelverelModule.SHADE).second
        pickShade(page, 0, 0)
        // A right-to-left fling from full gives sombre, and a left-to-right fling from sombre
        // gives full. The two directions step the effect opposite ways.
        fling(page, 400f, 100f)
        assertEquals(HairColoringBlendEffect.sombre, page.mHairColoringLookList.single().blendEffect)
        fling(page, 100f, 400f)
        assertEquals(HairColoringBlendEffect.full, page.mHairColoringLookList.single().blendEffect)
        // This third fling leaves grownOut on the single-look shade, so the reset checked at the
        // end starts from an effect other than full.
        fling(page, 100f, 400f)

        pickShade(page, 1, 0)
        val balayage = page.findViewById<View>(R.id.complex_color_bar_holder).findViewById<View>(R.id.middles_product_bar)
        clickItem(balayage.findViewById(R.id.bottom_scroller_recycler_view), 0)
        // The balayage kit applies three looks, and a fling leaves all three in place.
        assertEquals(3, page.mHairColoringLookList.size)
        fling(page, 100f, 400f)
        assertEquals(3, page.mHairColoringLookList.size)

        clickItem(page.findViewById<View>(R.id.complex_color_bar_holder).findViewById<View>(R.id.roots_product_bar).findViewById(R.id.bottom_scroller_recycler_view), 0)
        // Picking a single-look product from the roots bar brings the effect back to full.
        assertEquals(HairColoringBlendEffect.full, page.mHairColoringLookList.single().blendEffect)
    }

    @Test
    fun chromaTryOnShowsTheProductOfItsColourTypeSetsTheExposureAndSendsResultAndDiscover() {
        val activity = launch(SelverelTarget.CHROMA)
        val page = activity.findViewById<FrameLayout>(R.id.container).getChildAt(0) as LiveChromaPage
        idleUntil { field(page, "hairColorItem") != null }
        assertEquals("Chestnut Gloss", (field(page, "hairColorItem") as HairColorItem).colorName)
        // The exposure is a private Kotlin property, read through its generated getter by
        // reflection.
        val exposure = LiveChromaPage::class.java.getDeclaredMethod("getMCurrentExposureTime").apply { isAccessible = true }
        assertEquals(0.5, (exposure.invoke(page) as ExposureTime).intensity, 1e-9)
        page.findViewById<SeekBar>(R.id.intensity_seekbar).progress = 1
        // The exposure starts at 0.5, and progress 1 sets it to 1.0.
        assertEquals(1.0, (exposure.invoke(page) as ExposureTime).intensity, 1e-9)

        val hairView = page.findViewById<FrameLayout>(R.id.selverel_view_container).getChildAt(0) as MFEHairView
        val renderer = startRendering(hairView)
        importPhoto(activity, page)
        tapShutter(page)
        renderer.onDrawFrame(null)
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val result = shadowOf(activity).nextStartedActivity
        assertEquals("com.selverel.loreal.stylemyhair.action.SEND", result.action)
        assertEquals("Chestnut Gloss", result.getStringExtra("HairColorExtra"))

        page.findViewById<View>(R.id.finish_button).performClick()
        val discover = shadowOf(activity).nextStartedActivity
        assertEquals("BROWN", discover.getStringExtra("ColorTypeExtra"))
        // The intent is resolved through the package manager, as the system would do, to check
        // which activity receives it.
        val handler = app.packageManager.resolveActivity(discover, 0)!!.activityInfo
        assertEquals(SelverelDiscoverActivity::class.java.name, handler.name)
    }
}
