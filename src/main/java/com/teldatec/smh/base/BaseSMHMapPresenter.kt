/*
 * Map presenter base that keeps the view's application context and the tracker the fragment hands
 * it. gaTracker stays null until setCurrentGaTracker is called.
 */
package com.teldatec.smh.base

import android.content.Context

import com.google.android.gms.analytics.Tracker
import com.teldatec.basemvparchitecture.maps.BaseMapsV2Presenter

abstract class BaseSMHMapPresenter<K : BaseSMH.View.MapView>(view: K) : BaseMapsV2Presenter<K>(view), BaseSMH.Presenter.MapPresenter {
    // Google Analytics tracker
    protected var gaTracker: Tracker? = null
    protected lateinit var appContext: Context

    init {
        // Taken once at construction from the view passed in.
        appContext = view.viewAppContext
    }

    fun setCurrentGaTracker(currentTracker: Tracker?) {
        gaTracker = currentTracker
    }
}
