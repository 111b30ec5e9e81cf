/*
 * Serializable record of a screen's view type and tag, plus what opened it: another MetaInfo, a
 * deep-link string or the launcher. The constructors decide the opener kind, and toString and log
 * render it.
 */
package com.teldatec.basemvparchitecture.utils

import android.util.Log
import java.io.Serializable

class MetaInfo : Serializable {
    private var viewType: ViewType? = null
    private var tag: String? = null
    var openerView: MetaInfo? = null
        private set
    var deepLink: String? = null
        private set
    private var byType: ViewOpener? = null

    constructor(viewType: ViewType?, tag: String?, openerView: MetaInfo) {
        this.viewType = viewType
        this.tag = tag
        this.openerView = openerView
        deepLink = null
        // An opener without a view type, such as the empty MetaInfo(), counts as the launcher.
        byType = if (openerView.viewType != null) ViewOpener.VIEW else ViewOpener.LAUNCHER
    }

    constructor(viewType: ViewType?, tag: String?, deepLink: String) {
        this.viewType = viewType
        this.tag = tag
        this.openerView = null
        this.deepLink = deepLink
        byType = ViewOpener.DEEP_LINK
    }

    constructor() { // empty opener, used when the activity has no meta info in its intent
        // byType stays null here, so toString prints "Opened by: null (null)".
        viewType = null
        tag = null
        openerView = null
        deepLink = null
    }

    /**
     * For example, MetaInfo(ACTIVITY, "Home", MetaInfo()) renders "View type: ACTIVITY, Tag: Home,
     * Opened by: LAUNCHER (android.intent.category.LAUNCHER)".
     */
    override fun toString(): String {
        var byStr: String? = null
        if (byType == ViewOpener.VIEW) {
            byStr = openerView!!.tag
        } else if (byType == ViewOpener.LAUNCHER) {
            byStr = "android.intent.category.LAUNCHER"
        } else if (byType == ViewOpener.DEEP_LINK) {
            byStr = deepLink
        }
        return "View type: $viewType, Tag: $tag, Opened by: $byType ($byStr)"
    }

    fun log() {
        // Commas become line breaks, so each field is logged on its own line.
        Log.i(TAG, toString().replace(",", "\n"))
    }

    enum class ViewType(val type: String) {
        ACTIVITY("Activity"), FRAGMENT("Fragment");
    }

    private enum class ViewOpener(val by: String) {
        VIEW("View"), DEEP_LINK("Deep link"), LAUNCHER("Launcher");
    }

    companion object {
        private const val TAG = "MetaInfo"
    }
}
