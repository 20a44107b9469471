/*
 * Shows the slice of a page's thumbnail that lies behind one element, decoding only that region
 * from the thumbnail file. onBind asks the adapter's listener for the file and turns the element's
 * layout height and vertical offset into thumbnail pixels. It then decodes that rectangle on an IO
 * coroutine and sets the bitmap on the main thread. The running job is shared state: each bind
 * cancels the previous one, and onUnBind cancels it and clears the image. IO errors go to the
 * adapter listener on the main thread.
 */
package com.allalin.pageslibrary.viewholders.background

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.os.Build
import android.widget.ImageView
import com.allalin.pageslibrary.adapter.TWXArticleRecyclerPageAdapter
import com.allalin.pageslibrary.models.background.TWXTumb
import com.allalin.pageslibrary.viewholders.base.TWXBaseArticleViewHolder
import java.io.File
import java.io.IOException
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TWXTumbnailHolder(context: Context) :
        TWXBaseArticleViewHolder<ImageView, TWXTumb>(context, ImageView(context)) {

    @JvmField
    val bitmapOptions = BitmapFactory.Options()

    override val id: String
        get() = "thumb"

    private var job: Job? = null

    override fun onBind(tumb: TWXTumb?, adapter: TWXArticleRecyclerPageAdapter?, payloads: Boolean) {
        super.onBind(tumb, adapter, payloads)

        // Decoding runs off the main thread; the view is touched only inside
        // withContext(Dispatchers.Main). A decode for the previous bind is canceled first.
        job?.cancel()
        job = CoroutineScope(Dispatchers.IO).launch {
            try {
                val thumbUrl = adapter!!.listener.getTumbUrl(tumb)

                // When the adapter scale is not positive or the file is absent, nothing is decoded
                // and the view keeps its current content.
                if (adapter.getScale() > 0 && thumbUrl != null && thumbUrl.exists()) {
                    val decoder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        BitmapRegionDecoder.newInstance(thumbUrl.absolutePath)
                    else
                        BitmapRegionDecoder.newInstance(thumbUrl.absolutePath, true)

                    val imageY = tumb!!.getHeight(adapter.getScale())
                    val imageX = tumb.getWidth(adapter.getScale())
                    val offsetY =
                        tumb.getStartY(adapter.getScale())
                    // Maps the element's layout coordinates onto the thumbnail's pixel coordinates
                    val thumbScale = decoder!!.height.toDouble() / tumb.parent!!.getHeight(adapter.getScale())

                    val scaledImageY = imageY * thumbScale
                    val scaledImageX = imageX * thumbScale
                    val scaledOffsetX = 0.0 * thumbScale
                    val scaledOffsetY = offsetY * thumbScale


                    // Elements with no width or height are skipped without decoding.
                    if (scaledImageX > 0 && scaledImageY > 0) {
                        // Example: a thumbnail 2000 pixels tall for a page laid out 4000 high
                        // gives thumbScale 0.5. An element 300 wide and 200 tall at y 1000 then
                        // becomes the rectangle (0, 500, 150, 600).
                        val region = Rect(
                            scaledOffsetX.toInt(),
                            scaledOffsetY.toInt(),
                            ceil(scaledImageX + scaledOffsetX).toInt(),
                            ceil(scaledImageY + scaledOffsetY).toInt()
                        )
                        val bitmap = decoder.decodeRegion(region, bitmapOptions)
                        // The decoder is released as soon as the region is decoded, before
                        // switching threads.
                        decoder.recycle()

                        withContext(Dispatchers.Main) {
                            baseView!!.setImageBitmap(bitmap)
                        }
                    }
                }
            } catch (e: IOException) {
                withContext(Dispatchers.Main) {
                    adapter!!.listener.onArticlePageException(e)
                }
            }
        }


    }

    override fun onUnBind() {
        // Clears the bitmap so a recycled holder does not show the previous thumbnail, nor one
        // still being decoded.
        job?.cancel()
        baseView!!.setImageBitmap(null)
    }

    /**
     * Rescale, reset, pause and resume need no work because the bitmap is decoded once per bind.
     */
    override fun onEndRescale() {}

    override fun onStartRescale() {}

    override fun onReset(isResize: Boolean, payload: Any?) {}

    override fun onBackgroundIsLoaded() {}

    override fun onPause() {}

    override fun onResume() {}

    override fun onDestroy() {
        baseView!!.setImageDrawable(null)
    }

    interface Listener {
        fun getTumbUrl(tumb: TWXTumb): File?
    }

    /**
     * The image is stretched to the view's bounds and decoded in RGB_565 at half resolution on
     * each side. Its negative elevation draws it beneath sibling views.
     */
    init {
        baseView!!.scaleType = ImageView.ScaleType.FIT_XY
        bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565
        bitmapOptions.inSampleSize = 2
        bitmapOptions.inJustDecodeBounds = true
        baseView.elevation = -10.0f
    }

}
