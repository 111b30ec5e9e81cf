/*
 * Reads a product barcode from the camera preview and returns it to the caller as the activity
 * result. The camera opens in onResume once the permission exists, or when the permission request
 * is granted, and is released in onPause. While the camera is open, every preview frame goes to
 * onPreviewFrame. That method tries to decode an EAN or UPC code and, on the first hit, sets
 * RESULT_OK with the text and finishes. A refused permission finishes the screen without setting a
 * result.
 */
package com.teldatec.smh.ui.home.profile.declarationvisite

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.view.SurfaceHolder

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.teldatec.smh.databinding.ScanActivityBinding

/**
 * Shows the camera preview, reads a product barcode in its frames with ZXing and hands the EAN
 * back to the caller under EXTRA_EAN.
 */
class ScanActivity : AppCompatActivity(), SurfaceHolder.Callback, Camera.PreviewCallback {

    companion object {
        const val EXTRA_EAN = "ean"
        /**
         * Request code of the only permission request made here.
         */
        private const val REQUEST_CAMERA_PERMISSION = 1
    }

    private lateinit var binding: ScanActivityBinding
    private var camera: Camera? = null
    /**
     * Limiting the hints to the four retail formats means only the EAN and UPC readers try each
     * frame.
     */
    private val reader = MultiFormatReader().apply {
        setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                BarcodeFormat.UPC_A, BarcodeFormat.UPC_E)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScanActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.cameraView.holder.addCallback(this)
        // Without the permission the screen waits; onResume will not open the camera until it is
        // granted.
        if (!hasCameraPermission()) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
        }
    }

    override fun onResume() {
        super.onResume()
        if (hasCameraPermission()) openCamera()
    }

    override fun onPause() {
        super.onPause()
        // Clearing the callback before release stops frames arriving for a released camera. camera
        // is then set to null so that onResume opens it again.
        camera?.apply {
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked. A denial, or an empty result when the dialog is
        // dismissed, closes the screen.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) openCamera() else finish()
    }

    private fun hasCameraPermission() =
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    private fun openCamera() {
        // This guard keeps a grant that arrives around onResume from opening the camera a second
        // time.
        if (camera != null) return
        // Camera.open() with no argument opens the first back-facing camera and returns null if
        // there is none, which leaves camera null.
        camera = Camera.open()?.apply {
            // A turn of 90 degrees fits the landscape sensor's preview to a portrait screen.
            setDisplayOrientation(90)
            if (parameters.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) == true) {
                // parameters hands back a copy, so it must be assigned back for the focus mode to
                // take effect.
                parameters = parameters.apply { focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE }
            }
            // If the surface does not exist yet, surfaceCreated sets the display again once it
            // does.
            setPreviewDisplay(binding.cameraView.holder)
            setPreviewCallback(this@ScanActivity)
            startPreview()
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // This covers a camera that opened before its preview surface was ready.
        camera?.setPreviewDisplay(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {}

    /**
     * Each preview frame (NV21: its first width × height bytes are the luminance) is searched for a
     * barcode, as the sensor sees it and turned a quarter, since the screen is portrait and the sensor landscape.
     */
    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        // The preview size is read from the camera parameters on each frame.
        val size = camera.parameters.previewSize
        val width = size.width
        val height = size.height
        val turned = ByteArray(width * height)
        // Pixel (x, y) moves to row x and column height-1-y of an image that is height pixels
        // wide, a clockwise quarter turn. With width 4 and height 3, pixel (0,0) lands at index 2,
        // the top-right corner.
        for (y in 0 until height) for (x in 0 until width) turned[x * height + height - 1 - y] = data[y * width + x]
        // The frame is tried as the sensor sees it first, and the turned copy, with width and
        // height swapped, only if that finds nothing.
        val ean = decode(PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))
                ?: decode(PlanarYUVLuminanceSource(turned, height, width, 0, 0, height, width, false))
                ?: return
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_EAN, ean))
        finish()
    }

    private fun decode(source: PlanarYUVLuminanceSource): String? = try {
        // decodeWithState keeps the hints set once on the reader, whereas decode(image) on a
        // MultiFormatReader would clear them.
        reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
    } catch (e: NotFoundException) {
        // A frame with no readable barcode gives null.
        null
    } finally {
        // Resets the reader after every attempt, found or not, so no state carries over to the
        // next frame.
        reader.reset()
    }
}
