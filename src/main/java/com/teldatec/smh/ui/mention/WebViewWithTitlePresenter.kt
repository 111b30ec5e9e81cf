/*
 * When created, it reads a URL and a page title from the launching intent and passes each one to
 * the view. A value that is missing or empty is skipped.
 */
package com.teldatec.smh.ui.mention

import android.os.Bundle

import com.teldatec.smh.base.BaseSMHPresenter

class WebViewWithTitlePresenter(view: WebViewWithTitle.View) : BaseSMHPresenter<WebViewWithTitle.View>(view), WebViewWithTitle.Presenter {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent must already be set by the time onCreate runs. A missing extra becomes an
        // empty string, so no page is loaded.
        val url = intent!!.getStringExtra(URL_KEY) ?: ""
        val pageTitle = intent!!.getStringExtra(PAGE_TITLE_KEY) ?: ""
        if (pageTitle.isNotEmpty()) view!!.setTitle(pageTitle)
        if (url.isNotEmpty()) view!!.loadUrl(url)
    }

    companion object {
        const val URL_KEY = "url"
        const val PAGE_TITLE_KEY = "pageTitle"
    }

}
