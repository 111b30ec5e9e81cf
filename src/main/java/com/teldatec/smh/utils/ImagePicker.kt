package com.teldatec.smh.utils

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.Intent.EXTRA_INITIAL_INTENTS
import android.content.Intent.createChooser
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.MediaStore.ACTION_IMAGE_CAPTURE
import android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
import com.teldatec.smh.language.LanguageSetting
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.Arrays

object ImagePicker {
    /**
     * TAG for log messages.
     */
    private const val TAG = "ImagePicker"
    private const val DEFAULT_MIN_WIDTH_QUALITY = 400        // min pixels
    private const val TEMP_IMAGE_NAME = "tempImage"

    var minWidthQuality = DEFAULT_MIN_WIDTH_QUALITY

    /**
     * Create a chooser intent to select the  source to get image from.<br></br>
     * The source can be camera's (ACTION_IMAGE_CAPTURE) or gallery's (ACTION_PICK).<br></br>
     * All possible sources are added to the intent chooser.
     *
     * @param context  used to access Android APIs, like content resolve, it is your activity
     * @param photoUri photo uri
     * @return intent to be started
     */
    fun getPickImageIntent(context: Context, photoUri: Uri?): Intent? {
        var chooserIntent: Intent? = null
        var intentList: MutableList<Intent> = ArrayList()
        val pickIntent = Intent(Intent.ACTION_PICK, EXTERNAL_CONTENT_URI)
        val takePhotoIntent = ACTION_IMAGE_CAPTURE.let { Intent(it) }
        takePhotoIntent.putExtra("return-data", true)
        if(photoUri != null)
            // With EXTRA_OUTPUT the camera app writes the full image to photoUri instead of
            // returning it in the result.
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        takePhotoIntent.apply {
            // To provide read and write permission to external apps.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }

        if (photoUri != null) {
            // The grant flags apply to URIs in data or clipData, so putting photoUri here extends
            // the read/write grant to the camera app.
            takePhotoIntent.clipData = ClipData.newRawUri(null, photoUri)
        }

        // Pick targets are added first and camera targets last, so when any camera app resolves,
        // it becomes the chooser's main intent.
        intentList = addIntentsToList(context, intentList, pickIntent)
        intentList = addIntentsToList(context, intentList, takePhotoIntent)
        if (intentList.size > 0) {
            // The last resolved intent is the chooser target and the rest go into
            // EXTRA_INITIAL_INTENTS, so each app appears once. If nothing resolves, null is
            // returned.
            chooserIntent = intentList.removeAt(intentList.size - 1).let {
                createChooser(
                    it,
                    LanguageSetting.getInstance().getStringForKey("mylook.homepage.button.upload.takepicture")
                            + "/" + LanguageSetting.getInstance().getStringForKey("mylook.homepage.button.upload.choosepicture"))
            }
            val arrIntents = intentList.toTypedArray<Parcelable>()
            chooserIntent!!.putExtra(EXTRA_INITIAL_INTENTS, arrIntents)
        }

        return chooserIntent
    }

    /**
     * Add possible intents into an intent list.
     *
     * @param context possible intent context holder
     * @param list    intent list
     * @param intent  intent to be added to the list
     * @return intent list with added intents if available
     */
    private fun addIntentsToList(
        context: Context,
        list: MutableList<Intent>,
        intent: Intent
    ): MutableList<Intent> {
        // One copy of the intent is made per resolving activity, pinned to its package, so the
        // chooser lists each app explicitly.
        val resInfo: List<ResolveInfo> =
            context.packageManager.queryIntentActivities(intent, 0)
        for (resolveInfo in resInfo) {
            val packageName: String = resolveInfo.activityInfo.packageName
            val targetedIntent: Intent = Intent(intent)
            targetedIntent.setPackage(packageName)
            list.add(targetedIntent)
            Log.d(
                TAG,
                "Intent: " + intent.action + " package: " + packageName
            )
        }
        return list
    }

    /**
     * Save image from the given intent data to output path.
     *
     * @param context             used to access Android APIs, like content resolve, it is your activity
     * @param imageReturnedIntent intent own by the picked image
     * @param mCurrentPhotoPath   saved image location
     */
    fun saveImageResultToPath(
        context: Context,
        imageReturnedIntent: Intent?,
        mCurrentPhotoPath: String?
    ) {
        val out = File(mCurrentPhotoPath)
        // No result data, as when the camera wrote to EXTRA_OUTPUT, means there is nothing to
        // copy.
        if (imageReturnedIntent == null || imageReturnedIntent.data == null) return

        // if input path and output path are the same then no copy to do
        if (imageReturnedIntent.data.toString().contains(out.toString())) {
            return
        }
        val selectedImage: Uri? = imageReturnedIntent.data
        // Copy img input path to the rightly output path.
        // It is copied into the picked path data return by the system intent chooser.
        var inputStream: InputStream? = null
        var os: OutputStream? = null
        try {
            inputStream = context.contentResolver.openInputStream(selectedImage!!)
            os = FileOutputStream(out)

            // Transfer bytes from in to out
            val buf = ByteArray(1024)
            var len: Int
            // Only len bytes of each chunk are written, so a short last read adds no stale bytes.
            // For example, 2500 bytes are written as 1024, 1024 and 452.
            while ((inputStream!!.read(buf).also { len = it }) > 0) {
                os.write(Arrays.copyOfRange(buf, 0, Math.max(0, len)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Each stream closes in its own try, so a failure closing the input still closes the
            // output.
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                os?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
