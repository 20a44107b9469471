package com.allalin.articlelibrary.ui.detail.fragment

import android.os.Bundle
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.allalin.articlelibrary.data.room.models.TWXCollection
import com.allalin.articlelibrary.data.room.models.TWXCollectionStyle
import com.allalin.articlelibrary.data.room.models.TWXProject
import com.allalin.articlelibrary.util.analytics.TWXAnalyticsService
import com.allalin.pageslibrary.models.interfaces.TWXWebViewListener
import com.allalin.pageslibrary.views.viewpager.TWXViewPager
import com.allalin.pageslibrary.views.webview.TWXWebView

/**
 * The page of an article (or other web content): its downloaded start page in a web view. Links
 * and full-screen media go to the hosting activity.
 */
class TWXDetailPageArticle : TWXDetailPage() {
    var webView: TWXWebView? = null

    companion object {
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

    override fun onCreateContentCompleteView() {
        super.onCreateContentCompleteView()
        val layout = mainLayout ?: return
        val item = contentItem ?: return
        val error = item.validationErrors(layout.context)
        if (error != null) {
            onContentItemError(error)
            return
        }
        layout.removeAllViews()
        val host = activity
        val view = TWXWebView(
            layout.context, host as? TWXWebViewListener, host as? TWXViewPager.OnViewPager2Listener,
            "content", "fonts"
        )
        view.customViewListener = host as? TWXWebView.CustomViewListener
        view.settings.allowFileAccess = true
        layout.addView(view, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        view.loadUrl("file://" + item.localURL(layout.context))
        webView = view
    }

    override fun onLoad() {
        super.onLoad()
        webView?.onResume()
        TWXAnalyticsService.getInstance(activityContext!!)!!.trackContentItemIdView(project!!, collection, contentItem, pageNumber)
        onDetailPageShowNavigationTools()
    }

    override fun onUnload() {
        super.onUnload()
        webView?.onPause()
    }

    override fun onDestroy() {
        webView?.destroy()
        super.onDestroy()
    }
}
