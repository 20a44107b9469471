package com.allalin.pageslibrary.layoutManager

import androidx.recyclerview.widget.RecyclerView

/**
 * Lays out items in a free flow; it scrolls vertically (scroll direction 0), horizontally (1) or
 * both ways (2).
 */
open class TWXFreeFlowLayoutManager(var scrollDirection: Int) : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun canScrollHorizontally(): Boolean = scrollDirection == 1 || scrollDirection == 2

    override fun canScrollVertically(): Boolean = scrollDirection == 0 || scrollDirection == 2
}
