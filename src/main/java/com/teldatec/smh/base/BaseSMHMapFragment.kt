/*
 * Map fragment base that fetches the current language's tracker from the app, keeps it, and hands
 * it to the presenter. This happens when the view is created and on each resume, so events go to
 * the tracker for the current language.
 */
package com.teldatec.smh.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.analytics.Tracker
import com.teldatec.basemvparchitecture.maps.BaseMapsV2Fragment
import com.teldatec.smh.application.StyleMyHair

abstract class BaseSMHMapFragment<K : BaseSMHMapPresenter<*>> : BaseMapsV2Fragment<K>(), BaseSMH.View.MapView {
    // Google Analytics tracker
    protected lateinit var gaTracker: Tracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // Set before super builds the view, so the presenter has a tracker during view setup.
        gaTracker = (activity!!.application as StyleMyHair).getCurrentTracker()
        presenterInstance!!.setCurrentGaTracker(gaTracker)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Fetched again because the language may have changed while the fragment was paused.
        gaTracker = (activity!!.application as StyleMyHair).getCurrentTracker()
        presenterInstance!!.setCurrentGaTracker(gaTracker)
    }
}
