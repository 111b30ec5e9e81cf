package com.selverel.hairstyles.utils

import com.selverel.hairstyles.data.AppType

/**
 * The app type the try-on was started for (the "AppType" extra of TryOnActivity).
 */
object AppUtils {
    /**
     * This is B2C until TryOnActivity sets it. It is process-wide, so the last started try-on
     * decides it.
     */
    private var appType = AppType.B2C

    @JvmStatic
    fun getAppType(): AppType = appType

    @JvmStatic
    fun setAppType(type: AppType) {
        appType = type
    }
}
