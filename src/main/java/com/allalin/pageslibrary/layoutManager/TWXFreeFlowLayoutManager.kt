/*
 * Places each item at a precomputed Rect in content coordinates, given through setFrames, and
 * scrolls by moving one offset per axis over those frames. On layout, a view width that differs
 * from the width the frames were made for asks the calculator to start again; a later setFrames
 * call then requests a new layout. Every layout and every scroll scraps all attached views and
 * re-adds those whose frame meets the visible window or whose position is kept on screen. Offsets
 * stay within the content size, which is the largest right and bottom edge of any frame.
 */
package com.allalin.pageslibrary.layoutManager

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays out items in a free flow; it scrolls vertically (scroll direction 0), horizontally (1) or
 * both ways (2). Each item sits in the frame its calculator gave it; items out of sight are
 * recycled unless the calculator keeps them on screen.
 */
open class TWXFreeFlowLayoutManager(var scrollDirection: Int) : RecyclerView.LayoutManager() {

    /** Works out the frames again when the width they were made for changes. */
    interface FrameCalculator {
        fun start(count: Int): Boolean
    }

    var calculator: FrameCalculator? = null
    private var frames: List<Rect> = emptyList()
    private var keptOnScreen: Set<Int> = emptySet()
    /**
     * Holds 0 until setFrames is called, so the first layout with a real width always asks the
     * calculator.
     */
    private var framesWidth = 0
    private var offsetX = 0
    private var offsetY = 0

    /** The frames of the items, by position, made for the given width. */
    fun setFrames(frames: List<Rect>, keptOnScreen: Set<Int>, forWidth: Int) {
        this.frames = frames
        this.keptOnScreen = keptOnScreen
        this.framesWidth = forWidth
        requestLayout()
    }

    fun getFrame(position: Int): Rect? = frames.getOrNull(position)

    /**
     * The content spans from 0 to the furthest right edge; with no frames it is 0, so there is
     * nothing to scroll.
     */
    private fun contentWidth(): Int = frames.maxOfOrNull { it.right } ?: 0

    private fun contentHeight(): Int = frames.maxOfOrNull { it.bottom } ?: 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun canScrollHorizontally(): Boolean = scrollDirection == 1 || scrollDirection == 2

    override fun canScrollVertically(): Boolean = scrollDirection == 0 || scrollDirection == 2

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // A width of 0 means the view is not measured yet, so no request is made. Frames made for
        // 1080 in a view now 720 wide do trigger a request. The Boolean that start returns is not
        // used.
        if (width > 0 && width != framesWidth) {
            calculator?.start(state.itemCount)
        }
        detachAndScrapAttachedViews(recycler)
        // Re-clamps after a size or frame change; offsetX 900 with content 1500 wide and a view
        // 720 wide becomes 780.
        offsetX = offsetX.coerceIn(0, maxOf(0, contentWidth() - width))
        offsetY = offsetY.coerceIn(0, maxOf(0, contentHeight() - height))
        fill(recycler, state)
    }

    private fun fill(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        val visible = Rect(offsetX, offsetY, offsetX + width, offsetY + height)
        // Positions beyond the frame list are never laid out, so an item count larger than
        // frames.size shows only the framed items.
        for (position in 0 until minOf(state.itemCount, frames.size)) {
            val frame = frames[position]
            // Positions in keptOnScreen are laid out even while their frames are out of view.
            if (!Rect.intersects(frame, visible) && position !in keptOnScreen) {
                continue
            }
            val view = recycler.getViewForPosition(position)
            addView(view)
            view.measure(
                View.MeasureSpec.makeMeasureSpec(frame.width(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(frame.height(), View.MeasureSpec.EXACTLY)
            )
            // Frames are in content coordinates, so subtracting the offsets turns them into view
            // coordinates.
            layoutDecorated(
                view, frame.left - offsetX, frame.top - offsetY,
                frame.right - offsetX, frame.bottom - offsetY
            )
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Returns the distance actually moved, so RecyclerView learns where scrolling stopped;
        // offsetY 100 with dy -250 clamps to 0 and returns -100.
        val moved = (offsetY + dy).coerceIn(0, maxOf(0, contentHeight() - height)) - offsetY
        offsetY += moved
        detachAndScrapAttachedViews(recycler)
        fill(recycler, state)
        return moved
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // The same clamping applies on the horizontal axis, against the content width.
        val moved = (offsetX + dx).coerceIn(0, maxOf(0, contentWidth() - width)) - offsetX
        offsetX += moved
        detachAndScrapAttachedViews(recycler)
        fill(recycler, state)
        return moved
    }
}
