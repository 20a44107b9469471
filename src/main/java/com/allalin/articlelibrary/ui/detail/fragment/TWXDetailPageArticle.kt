/*
 * Builds the content of a detail page once its item is on the device. A validation error replaces
 * the page with its message. A page-based article becomes a scroll of scaled page views read from
 * pages.json. Anything else loads its start page into a web view wired to the hosting activity.
 * The views it builds are kept in webView and multistateViews, so that onLoad, onUnload and
 * onDestroy can resume, pause and release them as the pager moves. newInstance writes the argument
 * keys that the base page reads, so the keys must match on both sides.
 */
package com.allalin.articlelibrary.ui.detail.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import com.allalin.articlelibrary.data.room.models.TWXCollection
import com.allalin.articlelibrary.data.room.models.TWXCollectionStyle
import com.allalin.articlelibrary.data.room.models.TWXProject
import com.allalin.articlelibrary.ui.activities.base.TWXBaseCollectionActivity
import com.allalin.articlelibrary.util.analytics.TWXAnalyticsService
import com.allalin.articlelibrary.util.analytics.TWXNewAnalyticsService
import com.allalin.pageslibrary.adapter.TWXArticleRecyclerPageAdapter
import com.allalin.pageslibrary.models.TWXMultistate
import com.allalin.pageslibrary.models.TWXState
import com.allalin.pageslibrary.models.background.TWXTumb
import com.allalin.pageslibrary.models.interfaces.TWXCallbackAnalyticEvent
import com.allalin.pageslibrary.models.interfaces.TWXWebViewListener
import com.allalin.pageslibrary.views.multistate.TWXMultistateView
import com.allalin.pageslibrary.views.recyclerview.TWXPageCollectionView
import com.allalin.pageslibrary.views.viewpager.TWXViewPager
import com.allalin.pageslibrary.views.webview.TWXWebView
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * The page of an article (or other web content): its downloaded start page in a web view. Links
 * and full-screen media go to the hosting activity. A page-based article ("indesign-article")
 * shows its pages instead, one under the other at the screen's width, with their slideshows.
 */
class TWXDetailPageArticle : TWXDetailPage() {
    /**
     * Set only when web content is built; it stays null for a page-based article, and the
     * lifecycle calls below then skip it.
     */
    var webView: TWXWebView? = null
    /**
     * Every slideshow of every page of a page-based article, in page order. pagesView fills it,
     * and onLoad, onUnload and onDestroy use it.
     */
    val multistateViews = ArrayList<TWXMultistateView>()

    companion object {
        // Passes only the item's id; onCreateView looks the item up in the database under
        // "contentItemId". preloadContentItemIds is not written here, so it stays null for this
        // page.
        fun newInstance(
            position: Int,
            project: TWXProject?,
            collection: TWXCollection?,
            style: TWXCollectionStyle?,
            contentItemId: String?,
            pageNumber: Int,
        ): TWXDetailPageArticle {
            val fragment = TWXDetailPageArticle()
            val args = Bundle()
            args.putParcelable("project", project)
            args.putParcelable("collection", collection)
            args.putParcelable("style", style)
            args.putString("contentItemId", contentItemId)
            args.putInt("position", position)
            args.putInt("page_number", pageNumber)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Runs once, from onContentItemDownloaded. If the layout or the item is gone, the guards
     * return without building anything and the spinner stays.
     */
    override fun onCreateContentCompleteView() {
        super.onCreateContentCompleteView()
        val layout = mainLayout ?: return
        val item = contentItem ?: return
        // A non-null message means the item cannot be shown; the message replaces the spinner and
        // the activity hears of the error.
        val error = item.validationErrors(layout.context)
        if (error != null) {
            onContentItemError(error)
            return
        }
        // Removes the spinner before the content goes in.
        layout.removeAllViews()
        // A page-based article has no start page to load; its pages are drawn natively from the
        // files at the item's local path.
        if (item.contentType == "indesign-article") {
            layout.addView(pagesView(File(item.localPath(layout.context))), RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            return
        }
        // The activity is cast to each listener separately. If it does not implement one, that
        // argument becomes null and the web view gets no such callback.
        val host = activity
        val view = TWXWebView(
            layout.context, host as? TWXWebViewListener, host as? TWXViewPager.OnViewPager2Listener,
            "content", "fonts"
        )
        view.customViewListener = host as? TWXWebView.CustomViewListener
        // File access lets the web view open the downloaded start page and the files beside it on
        // the device.
        view.settings.allowFileAccess = true
        layout.addView(view, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // localURL gives a path, so the file scheme is put in front before loading.
        view.loadUrl("file://" + item.localURL(layout.context))
        webView = view
    }

    /**
     * The pages that the article's pages.json describes, in the content folder:
     * {"pages": [{"name", "width", "height" (in points), "background", "thumbnail" (file names),
     * "multistates": [{"x", "y", "width", "height", "loop", "tap_to_play", "transition_style",
     * "transition_duration", "delay", "interval" (ms), "states": [{"name", "background"}]}]}]}.
     * A page's thumbnail shows until its background has loaded; a slideshow shows its first state
     * and is swiped or tapped through its states.
     */
    private fun pagesView(folder: File): View {
        // mainLayout is set in onCreateView before any content is built, so it is there by now.
        val context = mainLayout!!.context
        // The host must be a collection activity, because it is the launcher and listener of every
        // page and slideshow; any other activity fails this cast.
        val host = requireActivity() as TWXBaseCollectionActivity
        // Resolves the file names from pages.json against the content folder. A missing thumbnail
        // or background gives null, and an exception in a page puts its message in place of the
        // whole article.
        val files = object : TWXArticleRecyclerPageAdapter.AdapterListener {
            override fun getTumbUrl(tumb: TWXTumb?): File? = tumb?.url?.let { File(folder, it) }
            override fun getBackgroundUrl(state: TWXState): File? = state.background?.let { File(folder, it) }
            override fun onArticlePageException(e: Exception) = onContentItemError(e.message)
        }
        val pagesLayout = LinearLayout(context)
        pagesLayout.orientation = LinearLayout.VERTICAL
        // A missing or malformed pages.json, or a page without "pages", "width" or "height", makes
        // this reading throw.
        val pages = JSONObject(File(folder, "pages.json").readText()).getJSONArray("pages")
        for (number in 0 until pages.length()) {
            val json = pages.getJSONObject(number)
            val pageWidth = json.getDouble("width")
            val pageHeight = json.getDouble("height")
            // The page itself is one state whose thumbnail covers the whole page, at offset 0,0
            // and at the page's own size.
            val page = TWXState(json.optString("name"), json.optString("background"),
                TWXTumb(json.optString("thumbnail"), 0.0, 0.0, pageWidth, pageHeight), pageWidth, pageHeight)
            // Pixels per point that fit the page to the screen's width. For example, a 768-point
            // page on a 1536-pixel screen gives 2.0, so every size and offset of the page and its
            // slideshows is doubled.
            val scale = context.resources.displayMetrics.widthPixels / page.width
            // Passes on only "view-slideshow-slide" events. The page number goes out counted from
            // one, and null data becomes an empty string.
            val analytics = object : TWXCallbackAnalyticEvent {
                override fun callback(type: String?, data: String?) {
                    if (type == "view-slideshow-slide") {
                        TWXNewAnalyticsService.getInstance(context)?.trackViewSlideshowSlide(project!!, collection, contentItem, number + 1, data ?: "")
                    }
                }
            }
            val pageLayout = FrameLayout(context)
            val pageView = TWXPageCollectionView(context, analytics, host, 1)
            pageView.scale = scale
            pageView.adapter = TWXArticleRecyclerPageAdapter(context, host.collectionLauncher, page, files, number,
                analytics, host, host, "content", "fonts", false)
            pageLayout.addView(pageView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // A page without "multistates" gets an empty array and no slideshows.
            val multistates = json.optJSONArray("multistates") ?: JSONArray()
            for (i in 0 until multistates.length()) {
                val element = multistates.getJSONObject(i)
                val width = element.getDouble("width")
                val height = element.getDouble("height")
                val states = element.getJSONArray("states")
                // Each state is drawn at the slideshow's width and height and has no thumbnail.
                // Optional fields missing from the JSON become false, an empty string or zero.
                val multistate = TWXMultistate(
                    (0 until states.length()).map { states.getJSONObject(it) }.map {
                        TWXState(it.optString("name"), it.optString("background"), null, width, height)
                    },
                    element.optBoolean("loop"), element.optString("transition_style"), element.optLong("transition_duration"),
                    element.optLong("delay"), element.optLong("interval"),
                )
                val view = TWXMultistateView(context, host.collectionLauncher, analytics, host, host, "content", "fonts", false)
                view.setMultistate(multistate, files, number)
                view.setSwipeAllowed(true)
                view.isTapToPlay = element.optBoolean("tap_to_play")
                view.scale = scale
                // Shows the first state before any playing starts; onLoad later starts the
                // slideshows that are not tap-to-play.
                view.goTo(0)
                // The slideshow's box in pixels. For example, a 300-by-200-point slideshow at x 50
                // and y 100 with a scale of 2.0 becomes 600 by 400 pixels, placed 100 pixels from
                // the left and 200 from the top of its page. toInt drops any fraction.
                val params = FrameLayout.LayoutParams((width * scale).toInt(), (height * scale).toInt())
                params.leftMargin = (element.getDouble("x") * scale).toInt()
                params.topMargin = (element.getDouble("y") * scale).toInt()
                pageLayout.addView(view, params)
                multistateViews.add(view)
            }
            // Each page gets its scaled height, so the pages stack one under the other at the
            // screen's width inside the scroll view.
            pagesLayout.addView(pageLayout, LinearLayout.LayoutParams((page.width * scale).toInt(), (page.height * scale).toInt()))
        }
        val scrollView = ScrollView(context)
        scrollView.addView(pagesLayout)
        return scrollView
    }

    /**
     * Resumes the web view and starts only the slideshows that play on their own. It then records
     * a view of the item at the page's number and asks the activity for its navigation tools.
     * activityContext and project must be set, and TWXAnalyticsService must return an instance.
     */
    override fun onLoad() {
        super.onLoad()
        webView?.onResume()
        for (view in multistateViews) if (!view.isTapToPlay) view.startPlaying()
        TWXAnalyticsService.getInstance(activityContext!!)!!.trackContentItemIdView(project!!, collection, contentItem, pageNumber)
        onDetailPageShowNavigationTools()
    }

    /**
     * Pauses the web view and stops every slideshow, including any tap-to-play slideshow a tap has
     * started.
     */
    override fun onUnload() {
        super.onUnload()
        webView?.onPause()
        for (view in multistateViews) view.stopPlaying()
    }

    /**
     * Releases the web view and the slideshows before the fragment goes; the list itself is not
     * cleared.
     */
    override fun onDestroy() {
        webView?.destroy()
        for (view in multistateViews) view.destroy()
        super.onDestroy()
    }
}
