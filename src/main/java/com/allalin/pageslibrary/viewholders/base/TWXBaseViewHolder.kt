package com.allalin.pageslibrary.viewholders.base

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A cell of the library's lists: its item view, typed, is its base view. */
open class TWXBaseViewHolder<T : View>(val context: Context, view: T) : RecyclerView.ViewHolder(view) {
    val baseView: T? = view
}
