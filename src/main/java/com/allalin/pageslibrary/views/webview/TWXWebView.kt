package com.allalin.pageslibrary.views.webview

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.allalin.pageslibrary.models.interfaces.TWXWebViewListener
import com.allalin.pageslibrary.views.viewpager.TWXViewPager

/**
 * The web view of pages and web cells. Links go to the listener first; full-screen media goes to the
 * custom view listener. The repository names are the names under which the page reaches the content
 * files and the custom fonts.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
open class TWXWebView(
    context: Context,
    val twxWebViewListener: TWXWebViewListener?,
    val viewPager2Listener: TWXViewPager.OnViewPager2Listener?,
    val fileContentRepositoryName: String,
    val fileFontRepositoryName: String,
) : WebView(context) {

    var webViewCallback: TWXCallbackWebView? = null
    var customViewListener: CustomViewListener? = null

    /** When false the page stays at its origin, as in a collection cell. */
    var allowScroll: Boolean = true
        set(value) {
            field = value
            isVerticalScrollBarEnabled = value
            isHorizontalScrollBarEnabled = value
        }

    init {
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                twxWebViewListener?.onLinkClicked(request.url.toString()) == true

            override fun onPageFinished(view: WebView, url: String?) {
                webViewCallback?.onPageFinished(this@TWXWebView, url)
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                customViewListener?.onShowCustomView(view, callback, this@TWXWebView)
            }

            override fun onHideCustomView() {
                customViewListener?.onHideCustomView(this@TWXWebView)
            }
        }
    }

    override fun scrollTo(x: Int, y: Int) {
        if (allowScroll) {
            super.scrollTo(x, y)
        }
    }

    /** Hears when a page has loaded. */
    interface TWXCallbackWebView {
        fun onPageFinished(webView: TWXWebView, url: String?)
    }

    /** The screen that shows a page's full-screen media and reacts to its style and table of contents. */
    interface CustomViewListener {
        fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?, fullscreenMediaView: WebView?)
        fun onHideCustomView(webView: WebView?)
        fun onStyleLoaded()
        fun onDetailPageToggleTOC()
        fun onDetailPageHideTOC()
    }
}
