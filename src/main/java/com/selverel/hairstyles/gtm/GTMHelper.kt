package com.selverel.hairstyles.gtm

import com.google.android.gms.analytics.HitBuilders

/**
 * Builds the analytics events of the try-on pages, which the host sends.
 */
object GTMHelper {
    /**
     * JvmStatic lets Java pages call this directly. A null label goes to the builder as it is.
     */
    @JvmStatic
    fun createEvent(category: String, action: String, label: String?): Map<String, String> =
        HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build()
}
