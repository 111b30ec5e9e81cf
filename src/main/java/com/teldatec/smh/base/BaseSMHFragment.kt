/*
 * Fragment base that fetches the app's tracker for the current language and passes it to its
 * presenter in onCreate and again on each resume, so the presenter follows language changes.
 */
package com.teldatec.smh.base

import android.os.Bundle

import com.google.android.gms.analytics.Tracker
import com.teldatec.basemvparchitecture.mvp.BaseFragment
import com.teldatec.smh.application.StyleMyHair

abstract class BaseSMHFragment<T : BaseSMHPresenter<*>> : BaseFragment<T>(), BaseSMH.View {

    // Google Analytics tracker
    protected val gaTracker: Tracker
        get() = (requireActivity().application as StyleMyHair).getCurrentTracker()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenterInstance!!.setCurrentGaTracker(gaTracker)
    }

    override fun onResume() {
        super.onResume()
        presenterInstance!!.setCurrentGaTracker(gaTracker)
    }
}
