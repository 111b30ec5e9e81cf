/*
 * Pairs the web page screen's view and presenter. Neither interface declares members of its own.
 */
package com.teldatec.smh.ui.webview

import com.teldatec.smh.base.BaseSMH

interface WebViewSMH {
    interface View: BaseSMH.View
    interface Presenter
}
