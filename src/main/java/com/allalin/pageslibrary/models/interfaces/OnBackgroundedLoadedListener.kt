package com.allalin.pageslibrary.models.interfaces

import com.allalin.pageslibrary.adapter.TWXArticleRecyclerPageAdapter

/** Told when a page adapter's background has loaded. */
interface OnBackgroundedLoadedListener {
    fun onBackgroundLoaded(adapter: TWXArticleRecyclerPageAdapter?)
}
