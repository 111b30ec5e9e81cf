package com.selverel.hairstyles.pages

import android.content.Intent

/**
 * What a try-on page asks of the screen that hosts it.
 */
interface LivePageDelegate {
    /** An analytics event built by GTMHelper. */
    fun onEventCapture(event: Map<String, String>)

    /** Lets the user pick a photo; the host hands it back to the page. */
    fun goToGalleryPage()

    fun showNoHairColourDialog()

    /**
     * The page builds the intent and the host only starts it.
     */
    fun startResultActivity(intent: Intent)
}
