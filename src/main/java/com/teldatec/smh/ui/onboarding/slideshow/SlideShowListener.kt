/*
 * Callback that slideshow pages use to ask for the complete-profile flow.
 */
package com.teldatec.smh.ui.onboarding.slideshow

interface SlideShowListener {
    fun goToCompleteProfil()
}
