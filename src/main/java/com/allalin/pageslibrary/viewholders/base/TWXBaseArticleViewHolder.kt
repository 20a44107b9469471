package com.allalin.pageslibrary.viewholders.base

import android.content.Context
import android.view.View
import com.allalin.pageslibrary.adapter.TWXArticleRecyclerPageAdapter

/**
 * A page cell that shows one element model M in its view V.
 */
abstract class TWXBaseArticleViewHolder<V : View, M>(val context: Context, view: V) : TWXBaseViewHolder(view) {
    val baseView: V? = view

    /** Names the kind of element the cell shows. */
    abstract val id: String

    open fun onBind(model: M?, adapter: TWXArticleRecyclerPageAdapter?, payloads: Boolean) {
    }
}
