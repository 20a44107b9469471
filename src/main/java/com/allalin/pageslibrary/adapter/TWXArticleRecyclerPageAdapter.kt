/*
 * Serves at most two cells for one state: the thumbnail when state.tumb is set, then the
 * background, so position 0 is the thumbnail only when one exists. Every holder created is kept,
 * so the page's pause, resume, reset and destroy calls and the background-loaded signal reach each
 * cell, not only the bound ones. onDestroy ends that broadcast by clearing the list. The scale is
 * set from outside and is only stored here.
 */
package com.allalin.pageslibrary.adapter

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.RecyclerView
import com.allalin.pageslibrary.models.TWXState
import com.allalin.pageslibrary.models.TWXTwixlElement
import com.allalin.pageslibrary.models.background.TWXTumb
import com.allalin.pageslibrary.models.interfaces.OnBackgroundedLoadedListener
import com.allalin.pageslibrary.models.interfaces.TWXCallbackAnalyticEvent
import com.allalin.pageslibrary.models.interfaces.TWXWebViewListener
import com.allalin.pageslibrary.viewholders.background.TWXBackgroundHolder
import com.allalin.pageslibrary.viewholders.background.TWXTumbnailHolder
import com.allalin.pageslibrary.viewholders.base.TWXBaseArticleViewHolder
import com.allalin.pageslibrary.views.viewpager.TWXViewPager
import java.io.File

/**
 * Lays out one page or state: its thumbnail, then its background above it. The listener finds
 * the files and hears of errors; the background-loaded listener hears when the page is ready.
 */
class TWXArticleRecyclerPageAdapter(
    val context: Context,
    val launcher: ActivityResultLauncher<Intent>,
    val state: TWXState,
    val listener: AdapterListener,
    val pageNumber: Int,
    val onAnalyticEventListener: TWXCallbackAnalyticEvent,
    val twxWebViewListener: TWXWebViewListener,
    val viewPager2Listener: TWXViewPager.OnViewPager2Listener,
    val fileContentRepositoryName: String,
    val fileFontRepositoryName: String,
    val audioPlaysInBackground: Boolean,
) : RecyclerView.Adapter<TWXBaseArticleViewHolder<*, *>>() {

    var tag: Any? = null
    private var scale = 0.0
    private var backgroundedLoadedListener: OnBackgroundedLoadedListener? = null
    /**
     * listOfNotNull drops a missing thumbnail, so with a tumb the list is [tumb, state] and the
     * count is 2, and without one it is [state] and the count is 1. The background comes second,
     * so it is added after the thumbnail and drawn above it.
     */
    private val elements: List<TWXTwixlElement> = listOfNotNull(state.tumb, state)
    /**
     * Holders are added when created and removed only by onDestroy, so recycled cells still get
     * the broadcast calls.
     */
    private val holders = ArrayList<TWXBaseArticleViewHolder<*, *>>()

    /** Pixels per page point. */
    fun getScale(): Double = scale

    fun setScale(scale: Double) {
        this.scale = scale
    }

    fun setBackgroundedLoadedListener(listener: OnBackgroundedLoadedListener?) {
        backgroundedLoadedListener = listener
    }

    fun getElement(position: Int): TWXTwixlElement = elements[position]

    override fun getItemCount(): Int = elements.size

    /**
     * Only a TWXTumb gets the thumbnail type; the state and any other element get the background
     * type.
     */
    override fun getItemViewType(position: Int): Int = if (elements[position] is TWXTumb) TYPE_TUMB else TYPE_BACKGROUND

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TWXBaseArticleViewHolder<*, *> {
        val holder = if (viewType == TYPE_TUMB) TWXTumbnailHolder(context) else TWXBackgroundHolder(context)
        holders.add(holder)
        return holder
    }

    override fun onBindViewHolder(holder: TWXBaseArticleViewHolder<*, *>, position: Int) {
        // A thumbnail cell binds the element at its position, but a background cell always binds
        // the adapter's state, whatever the position.
        when (holder) {
            is TWXTumbnailHolder -> holder.onBind(elements[position] as TWXTumb, this, false)
            is TWXBackgroundHolder -> holder.onBind(state, this, false)
        }
    }

    override fun onViewRecycled(holder: TWXBaseArticleViewHolder<*, *>) {
        // Lets the cell drop its content when RecyclerView reuses it for another position.
        holder.onUnBind()
    }

    /** The background is shown: every cell is told, then the listener. */
    fun onBackgroundLoaded() {
        // The cells are told first and the listener last, so every cell has reacted before the
        // page reports itself loaded.
        for (holder in holders) holder.onBackgroundIsLoaded()
        backgroundedLoadedListener?.onBackgroundLoaded(this)
    }

    fun onPause() {
        for (holder in holders) holder.onPause()
    }

    fun onResume() {
        for (holder in holders) holder.onResume()
    }

    fun onReset(isResize: Boolean, payload: Any?) {
        for (holder in holders) holder.onReset(isResize, payload)
    }

    fun onDestroy() {
        for (holder in holders) holder.onDestroy()
        // After the clear, later broadcasts reach no cell until onCreateViewHolder adds new
        // holders.
        holders.clear()
    }

    interface AdapterListener {
        fun getTumbUrl(tumb: TWXTumb?): File?
        fun getBackgroundUrl(state: TWXState): File?
        fun onArticlePageException(e: Exception)
    }

    companion object {
        /**
         * The view types decide which holder class onCreateViewHolder builds.
         */
        private const val TYPE_TUMB = 0
        private const val TYPE_BACKGROUND = 1
    }
}
