/*
 * Hosts one TWXArticleRecyclerPageAdapter and lays its cells out with its own layout manager.
 * Every item is placed at the top-left corner and sized by its element's points times the view's
 * scale, with no scrolling and no visibility test. The scale is copied into the adapter when the
 * scale is set and when an adapter is attached. Pause, resume and reset are passed on to the
 * adapter, and clearAdapter detaches the adapter before destroying its cells.
 */
package com.allalin.pageslibrary.views.recyclerview

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allalin.pageslibrary.adapter.TWXArticleRecyclerPageAdapter
import com.allalin.pageslibrary.models.interfaces.TWXCallbackAnalyticEvent
import com.allalin.pageslibrary.views.viewpager.TWXViewPager

/**
 * Shows the cells of one page adapter, each at its element's size in pixels (points times scale).
 */
@SuppressLint("ViewConstructor")
class TWXPageCollectionView(
    context: Context,
    val onAnalyticEventListener: TWXCallbackAnalyticEvent,
    val viewPager2Listener: TWXViewPager.OnViewPager2Listener,
    itemCacheSize: Int,
) : RecyclerView(context) {

    /**
     * A new scale triggers a new layout; an element 300 points wide at scale 2.5 gets a cell 750
     * pixels wide.
     */
    var scale: Double = 1.0
        set(value) {
            field = value
            pageAdapter()?.setScale(value)
            requestLayout()
        }

    private fun pageAdapter(): TWXArticleRecyclerPageAdapter? = adapter as? TWXArticleRecyclerPageAdapter

    override fun setAdapter(adapter: Adapter<*>?) {
        (adapter as? TWXArticleRecyclerPageAdapter)?.setScale(scale)
        super.setAdapter(adapter)
    }

    fun clearAdapter() {
        val pageAdapter = pageAdapter()
        // The adapter is detached first, and only then are its holders destroyed.
        adapter = null
        pageAdapter?.onDestroy()
    }

    fun onPause() {
        pageAdapter()?.onPause()
    }

    fun onResume() {
        pageAdapter()?.onResume()
    }

    fun onReset(isFromGrid: Boolean, payload: Any?) {
        pageAdapter()?.onReset(isFromGrid, payload)
    }

    init {
        setItemViewCacheSize(itemCacheSize)
        layoutManager = object : LayoutManager() {
            override fun generateDefaultLayoutParams() =
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

            override fun onLayoutChildren(recycler: Recycler, state: State) {
                detachAndScrapAttachedViews(recycler)
                val pageAdapter = pageAdapter() ?: return
                // All items are laid out, not only the visible ones; with a thumbnail present both
                // cells sit at (0, 0) and the background, added later, is drawn above.
                for (position in 0 until state.itemCount) {
                    val view = recycler.getViewForPosition(position)
                    addView(view)
                    val element = pageAdapter.getElement(position)
                    // toInt truncates, so 300.7 points at scale 1 gives a cell 300 pixels wide.
                    val width = element.getWidth(scale).toInt()
                    val height = element.getHeight(scale).toInt()
                    view.measure(
                        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                    )
                    layoutDecorated(view, 0, 0, width, height)
                }
            }
        }
    }
}
