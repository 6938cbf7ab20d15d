/*
 * Activity that loads a document URL into a WebView and shows a title from the launching intent in
 * its toolbar. newIntent packs the url and title extras. onCreate reads them after the layout,
 * toolbar and WebView settings are in place; without a url, nothing is loaded. A nested
 * WebChromeClient adds full-screen custom views to the window's decor view and removes them on
 * hide. WebView history and cache, disk files included, are cleared when the activity is
 * destroyed.
 */
package com.peltavex.teamup.solution.documentconvert

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import com.peltavex.teamup.R
import com.peltavex.teamup.api.util.Header
import com.peltavex.teamup.common.TeamUPActivity

class DocWebViewer : TeamUPActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hshi_file_web_layout)
        initToolbar()
        initWebViewSetting()
        // Settings are applied before loading so that JavaScript, zoom and the user agent take
        // effect for the first request.
        intent.getStringExtra(ARG_URL)?.let { loadUrl(it) }
    }

    private fun initToolbar() {
        (findViewById<View>(R.id.document_viewer_toolbar) as? Toolbar)?.let { toolbar ->
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                // A missing title extra shows an empty title.
                title = intent.getStringExtra(ARG_TITLE) ?: ""
                setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    private fun initWebViewSetting() {
        val webView = findViewById<WebView>(R.id.hshi_file_web_view)
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.webViewClient = WebViewClient()

        val setting = webView.settings
        setting.javaScriptEnabled = true
        setting.defaultTextEncodingName = "UTF-8"
        setting.setSupportZoom(true)
        setting.builtInZoomControls = true
        // Overview mode with a wide viewport starts the page zoomed out to fit the screen width.
        setting.loadWithOverviewMode = true
        setting.useWideViewPort = true
        setting.userAgentString = Header.getInstance().userAgent
        webView.webChromeClient = WebChromeClientClass(this)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar Up arrow behaves like Back, and the item still goes to super, whose
            // result is returned.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun loadUrl(url: String) {
        findViewById<WebView>(R.id.hshi_file_web_view).loadUrl(url)
    }

    override fun onDestroy() {
        // Runs before super.onDestroy. clearCache(true) removes disk-cached files as well as
        // memory.
        clearCache()
        super.onDestroy()
    }

    private fun clearCache() {
        with(findViewById<WebView>(R.id.hshi_file_web_view)) {
            clearHistory()
            clearCache(true)
        }
    }

    companion object {
        private const val ARG_URL = "ARG_URL"
        private const val ARG_TITLE = "ARG_TITLE"

        /**
         * Callers should start the viewer through this so the extra keys match those read in
         * onCreate.
         */
        fun newIntent(context: Context, url: String, title: String): Intent =
            Intent(
                context,
                DocWebViewer::class.java
            ).apply {
                putExtra(ARG_URL, url)
                putExtra(ARG_TITLE, title)
            }
    }

    private class WebChromeClientClass(activity: Activity) : WebChromeClient() {
        private val win: Window = activity.window
        /**
         * Callback for the custom view currently shown, kept so the next show can notify it first.
         */
        private var customViewCallback: CustomViewCallback? = null
        private var customView: View? = null

        override fun onShowCustomView(
            view: View?,
            callback: CustomViewCallback?
        ) {
            // Tells the WebView the previous custom view is hidden before the new one is added.
            customViewCallback?.onCustomViewHidden()

            // Full-screen flags hide the status bar while the custom view covers the decor view.
            win.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            (win.decorView as ViewGroup).addView(view)
            customView = view
            customViewCallback = callback
        }

        override fun onHideCustomView() {
            // A hide with no view shown changes nothing but the callback, which is cleared either
            // way.
            if (customView != null) {
                // Hide custom view
                win.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

                (win.decorView as ViewGroup).removeView(customView)

                customView = null
            }

            customViewCallback = null
        }
    }
}
