package com.allalin.pageslibrary.viewholders.base

import android.content.Context
import android.view.View
import com.allalin.pageslibrary.adapter.TWXArticleRecyclerPageAdapter

/**
 * A page cell that shows one element model M in its view V; the page's adapter and collection
 * view hand it the page's life cycle.
 */
abstract class TWXBaseArticleViewHolder<V : View, M>(context: Context, view: V) : TWXBaseViewHolder<V>(context, view) {

    /** Names the kind of element the cell shows. */
    abstract val id: String

    open fun onBind(model: M?, adapter: TWXArticleRecyclerPageAdapter?, payloads: Boolean) {
    }

    abstract fun onUnBind()
    abstract fun onEndRescale()
    abstract fun onStartRescale()
    abstract fun onReset(isResize: Boolean, payload: Any?)
    abstract fun onBackgroundIsLoaded()
    abstract fun onPause()
    abstract fun onResume()
    abstract fun onDestroy()
}
