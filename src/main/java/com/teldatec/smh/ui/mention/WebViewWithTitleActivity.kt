/*
 * Shows a web page, given as a URL or as HTML, under a title, with a close button that finishes
 * the activity. The companion's two factories build the starting intent, either plain or through
 * InternalIntent, and both put the URL and the title under the presenter's keys. The presenter
 * made in createPresenter reads those keys and calls back setTitle and then loadUrl or loadHtml.
 * Each of those calls writes into the views bound in onCreate.
 */
package com.teldatec.smh.ui.mention

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import com.teldatec.basemvparchitecture.utils.InternalIntent
import com.teldatec.basemvparchitecture.utils.MetaInfo
import com.teldatec.smh.base.BaseSMHActivity
import com.teldatec.smh.databinding.ActivityWebViewWithTitleBinding

/**
 * Shows a web page under a title, with a close button.
 */
class WebViewWithTitleActivity : BaseSMHActivity<WebViewWithTitlePresenter>(), WebViewWithTitle.View {

    /**
     * Bound in onCreate before super.onCreate runs, so any view callback that came earlier would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityWebViewWithTitleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The views must exist before super.onCreate, where the presenter sets the title and the page.
        binding = ActivityWebViewWithTitleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        binding.webView.webViewClient = WebViewClient()
        binding.imgBtnClose.setOnClickListener { finish() }
        super.onCreate(savedInstanceState)
    }

    override fun createPresenter(): WebViewWithTitlePresenter = WebViewWithTitlePresenter(this)

    override fun assignTag(): String = TAG

    override fun loadHtml(html: String) {
        binding.webView.loadData(html, "text/html; charset=utf-8", "UTF-8")
    }

    override fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    companion object {
        private val TAG = WebViewWithTitleActivity::class.java.simpleName

        @JvmStatic
        fun newIntent(context: Context?, url: String, pageTitle: String?): Intent =
            Intent(context, WebViewWithTitleActivity::class.java).putPage(url, pageTitle)

        @JvmStatic
        fun newInternalIntent(context: Context?, metaInfo: MetaInfo?, newTask: Boolean, url: String, pageTitle: String?): Intent =
            InternalIntent(context, WebViewWithTitleActivity::class.java, metaInfo, newTask).putPage(url, pageTitle)

        /**
         * Both factories go through this one helper, so the keys always match the ones the
         * presenter reads; a null title is still put as an extra.
         */
        private fun Intent.putPage(url: String, pageTitle: String?): Intent =
            putExtra(WebViewWithTitlePresenter.URL_KEY, url).putExtra(WebViewWithTitlePresenter.PAGE_TITLE_KEY, pageTitle)
    }
}
