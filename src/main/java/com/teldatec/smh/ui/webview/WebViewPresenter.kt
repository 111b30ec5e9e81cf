/*
 * Passes the view to the base presenter and adds no behaviour of its own.
 */
package com.teldatec.smh.ui.webview

import com.teldatec.smh.base.BaseSMHPresenter

class WebViewPresenter(view: WebViewSMH.View) : BaseSMHPresenter<WebViewSMH.View>(view)
    , WebViewSMH.Presenter
