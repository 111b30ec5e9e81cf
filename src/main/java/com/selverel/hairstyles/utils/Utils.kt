package com.selverel.hairstyles.utils

import android.os.Build

/**
 * Emulator images commonly carry these build values. A device matching none of them counts as
 * real.
 */
object Utils {
    /**
     * True on an emulator, which has no camera for the try-on.
     */
    @JvmStatic
    fun isEmulator(): Boolean = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
            || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
            || Build.MODEL.contains("Android SDK built for") || Build.PRODUCT.contains("sdk_gphone")
}
