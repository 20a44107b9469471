package com.allalin.pageslibrary.viewholders.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A cell of a page: the page's adapter and collection view hand it the page's life cycle.
 */
abstract class TWXBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun onUnBind()
    abstract fun onEndRescale()
    abstract fun onStartRescale()
    abstract fun onReset(isResize: Boolean, payload: Any?)
    abstract fun onBackgroundIsLoaded()
    abstract fun onPause()
    abstract fun onResume()
    abstract fun onDestroy()
}
