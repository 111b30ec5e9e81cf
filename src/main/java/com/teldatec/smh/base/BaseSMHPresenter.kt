/*
 * Presenter base that reads the view's application context once, at construction, and keeps a
 * Google Analytics tracker that stays null until setCurrentGaTracker is called.
 */
package com.teldatec.smh.base

import android.content.Context

import com.google.android.gms.analytics.Tracker
import com.teldatec.basemvparchitecture.mvp.MVPPresenter

abstract class BaseSMHPresenter<V : BaseSMH.View>(view: V) : MVPPresenter<V>(view) {
    // Google Analytics tracker
    protected var gaTracker: Tracker? = null
    protected lateinit var appContext: Context

    init {
        appContext = view.viewAppContext
    }

    fun setCurrentGaTracker(currentTracker: Tracker?) {
        gaTracker = currentTracker
    }
}
