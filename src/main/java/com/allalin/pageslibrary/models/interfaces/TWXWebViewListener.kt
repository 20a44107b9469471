package com.allalin.pageslibrary.models.interfaces

/** Hears the links that a page's web view is asked to open. */
interface TWXWebViewListener {
    /** True when the listener opened the link itself, so the web view does not load it. */
    fun onLinkClicked(url: String?): Boolean
}
