package com.allalin.pageslibrary.views.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * The pager of article pages: it scrolls horizontally (orientation 0) or vertically (1), and its
 * inner page viewer takes the touch requests meant for the pager.
 */
open class TWXViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var orientation: Int = 0

    var pageViewer2: ViewGroup? = null

    /** Told when a page's content takes the swipes (disable true) and when it gives them back. */
    interface OnViewPager2Listener {
        fun onViewPager2Disable(disable: Boolean)
    }
}
