/*
 * Binds a state by finding and decoding its background file off the main thread, then showing the
 * result on the main thread. After showing it, the holder tells the adapter the background is
 * loaded, whether or not a bitmap was found. Most of the life-cycle calls do nothing here;
 * unbinding and destroying clear the image.
 */
package com.allalin.pageslibrary.viewholders.background

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.allalin.pageslibrary.adapter.TWXArticleRecyclerPageAdapter
import com.allalin.pageslibrary.models.TWXState
import com.allalin.pageslibrary.viewholders.base.TWXBaseArticleViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The background image of a page or state. It draws above the thumbnail, and tells the adapter
 * once it is shown (or when there is none to show).
 */
class TWXBackgroundHolder(context: Context) :
    TWXBaseArticleViewHolder<ImageView, TWXState>(context, ImageView(context)) {

    override val id: String
        get() = "background"

    override fun onBind(model: TWXState?, adapter: TWXArticleRecyclerPageAdapter?, payloads: Boolean) {
        super.onBind(model, adapter, payloads)
        // Runs on the IO dispatcher. A null model or a missing file leaves the bitmap null, which
        // clears the image. With a non-null model, adapter!! requires the adapter as well.
        CoroutineScope(Dispatchers.IO).launch {
            val file = if (model != null) adapter!!.listener.getBackgroundUrl(model) else null
            val bitmap = if (file != null && file.exists()) BitmapFactory.decodeFile(file.absolutePath) else null
            // The ImageView is touched only on Main, and the adapter is told even when the bitmap
            // is null.
            withContext(Dispatchers.Main) {
                baseView!!.setImageBitmap(bitmap)
                adapter?.onBackgroundLoaded()
            }
        }
    }

    override fun onUnBind() {
        baseView!!.setImageBitmap(null)
    }

    override fun onEndRescale() {}

    override fun onStartRescale() {}

    override fun onReset(isResize: Boolean, payload: Any?) {}

    override fun onBackgroundIsLoaded() {}

    override fun onPause() {}

    override fun onResume() {}

    override fun onDestroy() {
        baseView!!.setImageDrawable(null)
    }

    init {
        // FIT_XY stretches the bitmap to fill the cell's bounds, whatever size the cell is given.
        baseView!!.scaleType = ImageView.ScaleType.FIT_XY
    }
}
