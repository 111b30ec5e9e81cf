package com.teldatec.smh.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.teldatec.smh.ui.home.model.SettingsProfile
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

object Utils {
    private const val TAG = "Utils"
    private const val PROFILE_FILE = "settings_profile.ser"

    /**
     * A new, not yet written picture file "<prefix><time>.jpg" in the folder dirName of the app's
     * files.
     */
    @JvmStatic
    fun getOutputMediaFile(context: Context, dirName: String, prefix: String): File? {
        val dir = File(context.filesDir, dirName)
        // The existence check comes first because mkdirs returns false for a folder that already
        // exists.
        if (!dir.exists() && !dir.mkdirs()) {
            return null
        }
        // Two calls with the same prefix in the same millisecond give the same file.
        return File(dir, prefix + System.currentTimeMillis() + ".jpg")
    }

    /**
     * Network state changes, for the screens that follow them.
     */
    object ConnectivityReceiver {
        interface CallbackListener {
            fun onDeviceHasNetworkConnectedState()
        }
    }

    /**
     * Saves the profile, Java-serialised, in one private file.
     */
    @JvmStatic
    fun serializeProfile(profile: SettingsProfile, context: Context) {
        try {
            // MODE_PRIVATE replaces any earlier profile. use closes the stream even when writing
            // fails.
            ObjectOutputStream(context.openFileOutput(PROFILE_FILE, Context.MODE_PRIVATE)).use { it.writeObject(profile) }
        } catch (e: IOException) {
            // The failure is only logged, so the caller is not told.
            Log.e(TAG, "could not save the profile")
        }
    }

    /**
     * @return the saved profile, or null when none is saved or it cannot be read
     */
    @JvmStatic
    fun deserialzeProfile(context: Context): SettingsProfile? {
        val file = File(context.filesDir, PROFILE_FILE)
        if (!file.exists()) {
            return null
        }
        return try {
            // Any failure is caught here, including a cast or class mismatch, so an unreadable
            // file yields null.
            ObjectInputStream(file.inputStream()).use { it.readObject() as SettingsProfile }
        } catch (e: Exception) {
            Log.e(TAG, "could not read the profile")
            null
        }
    }

    /**
     * Rewrites the JPEG at path so that its larger side is at most maxSize pixels; a smaller
     * picture, or one that cannot be read, is left as it is.
     */
    @JvmStatic
    fun scaleDownImageFile(path: String?, maxSize: Int) {
        val file = File(path ?: return)
        // decodeStream gives null for data that is not a picture, and then nothing is changed.
        val bitmap = (if (file.exists()) file.inputStream().use { BitmapFactory.decodeStream(it) } else null) ?: return
        val largest = Math.max(bitmap.width, bitmap.height)
        if (largest <= maxSize) {
            return
        }
        // The aspect ratio is kept, with integer division rounding down. For 4000×3000 and maxSize
        // 1000, the result is 1000×750.
        val scaled = Bitmap.createScaledBitmap(bitmap, bitmap.width * maxSize / largest, bitmap.height * maxSize / largest, true)
        try {
            // Overwrites the same path at quality 90. The picture was decoded in full beforehand.
            FileOutputStream(path).use { scaled.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        } catch (e: IOException) {
            Log.e(TAG, "could not scale down $path")
        }
    }
}
