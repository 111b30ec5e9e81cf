/*
 * Runs the camera frame path under Robolectric with shadow cameras registered through
 * ShadowCamera. The first test drives CameraFrameProducer from an opened camera, through the
 * renderer's draw that starts the preview, to a FrameConsumer, and checks that the delivered frame
 * is turned. The second test maps each camera mounting to a CameraOrientation, then checks where
 * the private jniOrient method puts two marked pixels for every orientation index. The third test
 * checks that FrameQueue drops its oldest items when full and wakes a blocked taker when closed.
 */
package com.selverel.hairtracker.ml.frame

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.Camera
import android.opengl.EGLContext
import com.selverel.hairtracker.api.MFEHairView
import com.selverel.hairtracker.async.FrameQueue
import com.selverel.hairtracker.ml.MFERenderer
import com.selverel.hairtracker.ml.camera.AndroidCameraUtils
import com.selverel.hairtracker.ml.camera.CameraOrientation
import com.selverel.hairtracker.ml.camera.CameraProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class CameraFramesTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Registers static camera info with the shadow: facing, and the mounting angle in degrees.
     */
    private fun addCamera(id: Int, facing: Int, orientation: Int) =
        ShadowCamera.addCameraInfo(id, Camera.CameraInfo().also { it.facing = facing; it.orientation = orientation })

    /**
     * Polls every 10 ms for up to 10 seconds and then asserts. A condition met late on another
     * thread still passes, and one that is never met fails with the message what instead of
     * hanging.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue(what, done())
    }

    /**
     * getDeclaredField sees only fields declared on the object's own class, so this fails with
     * NoSuchFieldException if the field moves to a superclass or is renamed.
     */
    private fun field(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    @Test
    fun aPreviewFrameFromTheOpenedCameraReachesTheConsumerTurnedAsTheCameraAsks() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90)
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        val frames = mutableListOf<Bitmap>()
        val started = CountDownLatch(1)
        val consumer = object : FrameConsumer {
            override fun onReceivedFrame(bitmap: Bitmap, dirty: Boolean, orientedCorrectly: Boolean) {
                // The callback runs on a thread other than the test's, so the list is locked here
                // and again in waitFor; copying keeps the checked pixels apart from the bitmap the
                // producer passed in.
                synchronized(frames) { frames.add(bitmap.copy(Bitmap.Config.ARGB_8888, false)) }
            }

            // Releasing the latch lets the await on start go on; it waits at most 10 seconds.
            override fun onFrameProducerStarted() = started.countDown()
        }
        val renderer = MFERenderer(context, MFEHairView.Region.US, object : MFERenderer.RenderCallback {
            override fun onRenderThreadStart(renderingContext: EGLContext?) {}
            override fun onRenderThreadStop() {}
            override fun onRenderingDone(textureId: Int) {}
        })
        val producer = CameraFrameProducer(false, consumer, context, renderer)

        producer.start(1080, 1920)
        assertTrue("camera opened", started.await(10, TimeUnit.SECONDS))
        // As GLSurfaceView's thread would: the draw that sets the camera's preview target.
        renderer.onDrawFrame(null)
        // Reaches the android Camera through the producer's private mCamera and that object's
        // camera field, so renaming either field breaks this test.
        val camera = field(field(producer, "mCamera")!!, "camera") as Camera
        waitFor("preview started") { shadowOf(camera).isPreviewing }

        val size = camera.parameters.previewSize
        // NV21 size is width × height bytes of luminance plus half that again of chroma; a 640x480
        // preview gives 307200 + 153600 = 460800 zero bytes.
        shadowOf(camera).invokePreviewCallback(ByteArray(size.width * size.height * 3 / 2))
        waitFor("frame delivered") { synchronized(frames) { frames.isNotEmpty() } }
        // The back sensor is mounted at 90 degrees: the frame comes upright, width and height swapped.
        assertEquals(size.height, frames[0].width)
        assertEquals(size.width, frames[0].height)
        producer.stop()
    }

    @Test
    fun eachCameraMountingGivesTheOrientationWhoseIndexTurnsTheFrameThatWay() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90)
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 270)
        // A back camera mounted at 90 maps to ROTATE90_NOFLIP, and a front camera mounted at 270
        // maps to the same quarter turn with a mirror.
        assertEquals(CameraOrientation.ROTATE90_NOFLIP, AndroidCameraUtils.getCameraOrientation(context, false))
        assertEquals(CameraOrientation.ROTATE90_FLIP, AndroidCameraUtils.getCameraOrientation(context, true))
        // The provider gives the mounting of the camera asked for by its index, and finds each facing.
        val cameras = CameraProvider(context)
        assertEquals(270, cameras.getSensorOrientation(1))
        assertTrue(cameras.hasFrontCamera())

        // A 3x2 frame with a red top-left and a green top-right pixel; where each lands, per index.
        val source = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888)
        source.setPixel(0, 0, Color.RED)
        source.setPixel(2, 0, Color.GREEN)
        // Reflection reaches the private method, which takes a source bitmap, a destination bitmap
        // and an int orientation index.
        val orient = CameraFrameProducer::class.java.getDeclaredMethod(
            "jniOrient", Bitmap::class.java, Bitmap::class.java, Int::class.javaPrimitiveType).apply { isAccessible = true }
        val producer = CameraFrameProducer(false, object : FrameConsumer {
            override fun onReceivedFrame(bitmap: Bitmap, dirty: Boolean, orientedCorrectly: Boolean) {}
            override fun onFrameProducerStarted() {}
        }, context, MFERenderer(context, MFEHairView.Region.US, null))
        // For example, a clockwise quarter turn of the 3x2 source sends (x, y) to (1 − y, x) in a
        // 2x3 bitmap: red (0,0) lands at (1,0) and green (2,0) at (1,2), as the ROTATE90_NOFLIP
        // row says.
        val expected = mapOf( // orientation to (red x, red y, green x, green y)
            CameraOrientation.ROTATE0_NOFLIP to listOf(0, 0, 2, 0),
            CameraOrientation.ROTATE0_FLIP to listOf(2, 0, 0, 0),
            CameraOrientation.ROTATE90_NOFLIP to listOf(1, 0, 1, 2),
            CameraOrientation.ROTATE90_FLIP to listOf(1, 2, 1, 0),
            CameraOrientation.ROTATE180_NOFLIP to listOf(2, 1, 0, 1),
            CameraOrientation.ROTATE180_FLIP to listOf(0, 1, 2, 1),
            CameraOrientation.ROTATE270_NOFLIP to listOf(0, 2, 0, 0),
            CameraOrientation.ROTATE270_FLIP to listOf(0, 0, 0, 2))
        for ((orientation, spots) in expected) {
            // Quarter turns need a destination with width and height swapped, 2x3, so the turned
            // image fits it exactly.
            val turned = if (orientation.swapsDimensions()) Bitmap.createBitmap(2, 3, Bitmap.Config.ARGB_8888)
            else Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888)
            orient.invoke(producer, source, turned, AndroidCameraUtils.getOrientationIndex(orientation))
            assertEquals(orientation.name, Color.RED, turned.getPixel(spots[0], spots[1]))
            assertEquals(orientation.name, Color.GREEN, turned.getPixel(spots[2], spots[3]))
        }
    }

    @Test
    fun theFrameQueueKeepsTheNewestFramesAndReleasesAWaitingTakerWhenClosed() {
        // The queue has capacity 2; offer returns the items it dropped to make room.
        val queue = FrameQueue<String>(2)
        assertEquals(emptyList<String>(), queue.offer("a").toList())
        queue.offer("b")
        // The third item pushes out the oldest one, "a", so take then gives "b" and "c" in order.
        assertEquals(listOf("a"), queue.offer("c").toList())
        assertEquals("b", queue.take())
        assertEquals("c", queue.take())

        var taken: String? = "not yet"
        val taker = thread { taken = queue.take() }
        // The sleep lets the taker block inside take first; close must then wake it with null.
        Thread.sleep(50)
        queue.close()
        taker.join(5_000)
        assertNull(taken)
        // A closed queue accepts nothing and hands the offered item back in the returned list.
        assertEquals(listOf("d"), queue.offer("d").toList())
    }
}
