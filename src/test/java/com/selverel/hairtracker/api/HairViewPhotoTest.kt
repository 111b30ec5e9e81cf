/*
 * Tests MFEHairView without an activity: the view is initialised for the US region, and the test
 * then drives the renderer's surface and draw callbacks itself. The first test waits for the init
 * callback after the first draw, runs a single-colour photo with one look, and captures a frame.
 * The second test destroys the surface before any draw and expects that neither a tracking thread
 * nor a render thread was started.
 */
package com.selverel.hairtracker.api

import com.teldatec.smh.ui.home.idleUntil
import android.graphics.Bitmap
import android.graphics.Color
import com.selverel.hairtracker.ml.MFERenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * A photo tried on, as the pages do it. Robolectric has no surface, so GLSurfaceView's own thread
 * never draws: the test plays that thread, calling the renderer's surface and draw callbacks.
 */
@RunWith(RobolectricTestRunner::class)
class HairViewPhotoTest {

    private fun idleUntil(done: () -> Boolean) = idleUntil("the hair view", done = done)

    @Test
    fun aPhotoGoesThroughTrackingAndRenderingAndIsCapturedAtItsSize() {
        val view = MFEHairView(RuntimeEnvironment.getApplication())
        val ready = CountDownLatch(1)
        // The callback opens the latch once the tracker is ready. The latch is only awaited after
        // the first draw.
        view.init(MFEHairView.Region.US) { ready.countDown() }
        val renderer = view.mRenderer
        renderer.onSurfaceCreated(null, null)
        renderer.onSurfaceChanged(null, 1080, 1920)
        renderer.onDrawFrame(null)
        // Waits up to 10 s; a timeout fails with "tracker ready".
        assertTrue("tracker ready", ready.await(10, TimeUnit.SECONDS))

        val photo = Bitmap.createBitmap(120, 160, Bitmap.Config.RGB_565)
        photo.eraseColor(Color.rgb(200, 100, 40))
        view.startRunningWithPhoto(photo)
        view.setLooks(listOf(HairColoringLook().apply { hairColorIntensity = 0.7f }))

        var captured: Bitmap? = null
        view.captureFrame(object : MFERenderer.FrameCaptureCallback {
            override fun onFrameCaptured(input: Bitmap, output: Bitmap, width: Int, height: Int) {
                captured = output
            }

            override fun onError(e: Exception) = throw e
        })
        // The capture is taken on the next draw and comes back through the callback, which
        // idleUntil waits for.
        renderer.onDrawFrame(null)
        idleUntil { captured != null }

        // The capture keeps the photo's 120×160 size, not the 1080×1920 surface size. The pixel at
        // the centre (60, 80) must still have the photo's colour.
        assertEquals(120, captured!!.width)
        assertEquals(160, captured!!.height)
        assertEquals(Color.rgb(200, 100, 40), captured!!.getPixel(60, 80))
        assertNotNull(view.mHairTrackingThread)
    }

    @Test
    fun leavingTheScreenBeforeTheFirstDrawDoesNotFail() {
        val view = MFEHairView(RuntimeEnvironment.getApplication())
        view.init(MFEHairView.Region.US) {}
        view.surfaceDestroyed(view.holder)
        // Both the tracking thread and the render thread must stay unstarted.
        assertTrue(view.mHairTrackingThread == null && !view.hasRenderThreadStarted())
    }
}
