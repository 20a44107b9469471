/*
 * Checks how a page's thumbnail and background are shown by TWXArticleRecyclerPageAdapter inside a
 * TWXPageCollectionView. The thumbnail image is cut down to the part of the page the state covers
 * and placed below the background image. The adapter's loaded listener fires even when no
 * background file exists yet, and it fires again once a rebind finds one. A second test checks
 * that a thumbnail decode which is still running when the adapter is cleared never shows up.
 * Decoding runs off the main thread, so each test polls the main looper until the expected result
 * appears.
 */
package com.allalin.pageslibrary.viewholders.background

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View.MeasureSpec
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import com.allalin.pageslibrary.adapter.TWXArticleRecyclerPageAdapter
import com.allalin.pageslibrary.models.TWXState
import com.allalin.pageslibrary.models.background.TWXTumb
import com.allalin.pageslibrary.models.interfaces.OnBackgroundedLoadedListener
import com.allalin.pageslibrary.models.interfaces.TWXCallbackAnalyticEvent
import com.allalin.pageslibrary.models.interfaces.TWXWebViewListener
import com.allalin.pageslibrary.views.recyclerview.TWXPageCollectionView
import com.allalin.pageslibrary.views.viewpager.TWXViewPager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TWXTumbnailHolderTest {
    /**
     * Runs queued main-thread work and sleeps in turns, so results posted from decode threads
     * arrive; after five seconds it stops without failing and leaves the verdict to the
     * assertions.
     */
    private fun idleMainUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Only the size of the image matters; its pixels are left blank.
     */
    private fun png(file: File, width: Int, height: Int): File {
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * Does nothing; it only satisfies the adapter's constructor.
     */
    private val launcher = object : ActivityResultLauncher<Intent>() {
        override fun launch(input: Intent, options: ActivityOptionsCompat?) {}
        override fun unregister() {}
        override fun getContract(): ActivityResultContract<Intent, *> = ActivityResultContracts.StartActivityForResult()
    }

    private fun adapter(activity: Activity, state: TWXState) = TWXArticleRecyclerPageAdapter(activity, launcher, state,
        object : TWXArticleRecyclerPageAdapter.AdapterListener {
            // Thumbnail and background names are taken as file names in the activity's cache
            // directory; a missing name fails at once.
            override fun getTumbUrl(tumb: TWXTumb?) = File(activity.cacheDir, tumb!!.url!!)
            override fun getBackgroundUrl(state: TWXState) = File(activity.cacheDir, state.background!!)
            // Rethrown so that a page error fails the test instead of being swallowed.
            override fun onArticlePageException(e: Exception) = throw e
        }, 0,
        object : TWXCallbackAnalyticEvent { override fun callback(type: String?, data: String?) {} },
        object : TWXWebViewListener { override fun onLinkClicked(url: String?) = false },
        object : TWXViewPager.OnViewPager2Listener { override fun onViewPager2Disable(disable: Boolean) {} },
        "AllalinContentRepository", "AllalinCustomFonts", false)

    @Test
    fun theThumbnailShowsItsPartOfThePageUnderTheBackgroundUntilTheBackgroundHasLoaded() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // 50 by 100 pixels, the same 1:2 shape as the 100 by 200 page.
        val thumb = png(File(activity.cacheDir, "thumb.png"), 50, 100)
        // Not written yet, so the first bind finds no background.
        val background = File(activity.cacheDir, "background.png")
        // the state covers the lower half of a page 200 points high; the thumbnail is of the whole page
        val page = TWXState("page", width = 100.0, height = 200.0)
        // The thumbnail region starts 100 points down and is 100 by 100 points: with the
        // 50-pixel-wide image at half scale, that is pixels 50 to 100 of its height, a 50 by 50
        // square.
        val tumb = TWXTumb("thumb.png", y = 100.0, width = 100.0, height = 100.0).apply { parent = page }
        val state = TWXState("state", "background.png", tumb, 100.0, 100.0)
        tumb.parent = page
        // Counts the loaded callbacks: one for the first bind, one after the rebind.
        var loaded = 0
        val adapter = adapter(activity, state)
        adapter.setBackgroundedLoadedListener(object : OnBackgroundedLoadedListener {
            override fun onBackgroundLoaded(adapter: TWXArticleRecyclerPageAdapter?) { loaded++ }
        })
        val view = TWXPageCollectionView(activity, adapter.onAnalyticEventListener, adapter.viewPager2Listener, 3)
        view.adapter = adapter
        // Attaching the view lets it lay out and bind its items.
        activity.setContentView(view)

        // no background file yet: the page is told it loaded, and only the thumbnail shows
        idleMainUntil { loaded == 1 && (view.getChildAt(0) as ImageView).drawable != null }
        val thumbView = view.getChildAt(0) as ImageView
        // Child 0 holds the thumbnail and child 1 the background.
        val backgroundView = view.getChildAt(1) as ImageView
        val region = (thumbView.drawable as BitmapDrawable).bitmap
        // the lower half of the thumbnail: as wide as it is high
        assertEquals(region.width, region.height)
        // The background view has a drawable, but with no bitmap in it.
        assertNull((backgroundView.drawable as BitmapDrawable).bitmap)
        // The background draws above the thumbnail once it has a bitmap.
        assertTrue(thumbView.elevation < backgroundView.elevation)

        png(background, 100, 100)
        // Rebinding item 1 makes it look for the background file again, now present.
        adapter.notifyItemChanged(1)
        idleMainUntil { loaded == 2 }
        val shown = view.findViewHolderForAdapterPosition(1)!!.itemView as ImageView
        assertNotNull((shown.drawable as BitmapDrawable).bitmap)
    }

    @Test
    fun aDecodeStillRunningWhenThePageIsClearedShowsNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // decoded once on the main thread first, as the platform helper does
        BitmapFactory.decodeFile(png(File(activity.cacheDir, "thumb.png"), 50, 100).path)
        // Here the thumbnail covers the whole 100 by 100 page.
        val tumb = TWXTumb("thumb.png", width = 100.0, height = 100.0).apply { parent = TWXState("page", width = 100.0, height = 100.0) }
        val adapter = adapter(activity, TWXState("state", "background.png", tumb, 100.0, 100.0))
        val view = TWXPageCollectionView(activity, adapter.onAnalyticEventListener, adapter.viewPager2Listener, 3)
        activity.setContentView(view)
        view.adapter = adapter
        // An exact size and layout make the items bind now, so the thumbnail decode starts before
        // the adapter is cleared.
        view.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY))
        view.layout(0, 0, 100, 100)
        // Kept so the view can still be checked after the adapter lets go of it.
        val thumbView = view.getChildAt(0) as ImageView
        view.clearAdapter()
        // No drawable is expected, so this waits the full five seconds, giving a late decode every
        // chance to post its result.
        idleMainUntil { thumbView.drawable != null }
        assertNull(thumbView.drawable)
    }
}
