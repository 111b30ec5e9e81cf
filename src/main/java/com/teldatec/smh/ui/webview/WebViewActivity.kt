/*
 * Shows one web page whose address comes in as an Intent extra, and keeps the page hidden behind a
 * progress bar until it has loaded. onCreate sets up the WebView with JavaScript and automatic
 * image loading. It then installs a client that swaps the visibility of the two views at each page
 * start and finish, and loads the URL if one was given. Callers should build the launching Intent
 * with buildIntent, so that the extra key matches the one onCreate reads.
 */
package com.teldatec.smh.ui.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.teldatec.smh.base.BaseSMHActivity
import com.teldatec.smh.databinding.ActivityWebViewBinding

class WebViewActivity : BaseSMHActivity<WebViewPresenter>(), WebViewSMH.View {

    /**
     * Assigned first thing in onCreate. The webView and progressBar getters read it on every
     * access, so neither can be used before onCreate runs.
     */
    private lateinit var binding: ActivityWebViewBinding

    private val webView
        get() = binding.webView
    private val progressBar
        get() = binding.progressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        val urlIntent = intent.getStringExtra(URL_KEY)
        webView.settings.loadsImagesAutomatically = true
        webView.settings.javaScriptEnabled = true
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.webViewClient = object : WebViewClient() {
            // Fires for every page load inside this view, so the content is hidden again while
            // each new page loads.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progressBar.visibility = View.VISIBLE
                webView.visibility = View.GONE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                progressBar.visibility = View.GONE
                webView.visibility = View.VISIBLE
            }
        }
        // Sets the loading state before the load begins, so the page never flashes before
        // onPageStarted fires.
        progressBar.visibility = View.VISIBLE
        webView.visibility = View.GONE
        // If the Intent has no "url" extra, nothing is loaded and the progress bar stays visible
        // with the WebView hidden.
        urlIntent?.let {
            webView.loadUrl(it)
        }
    }

    override fun createPresenter(): WebViewPresenter = WebViewPresenter(this)

    override fun assignTag(): String = TAG

    companion object {
        private const val URL_KEY = "url"
        private val TAG = WebViewActivity::class.java.simpleName
        /**
         * Lets Java callers write WebViewActivity.buildIntent without going through Companion. A
         * null url is stored as given.
         */
        @JvmStatic
        fun buildIntent(context: Context?, url: String?) =
            Intent(context, WebViewActivity::class.java).apply {
                putExtra(URL_KEY, url)
            }
    }
}
