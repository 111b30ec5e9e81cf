/*
 * Contract for a screen that shows a web page or an HTML string under a title.
 */
package com.teldatec.smh.ui.mention

import com.teldatec.smh.base.BaseSMH

interface WebViewWithTitle {

    interface Presenter

    interface View: BaseSMH.View {

        fun loadHtml(html: String)

        fun loadUrl(url: String)

        fun setTitle(title: String)

    }

}
