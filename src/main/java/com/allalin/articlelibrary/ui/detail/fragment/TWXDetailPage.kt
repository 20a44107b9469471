package com.allalin.articlelibrary.ui.detail.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.allalin.articlelibrary.data.room.RoomCallback
import com.allalin.articlelibrary.data.room.TWXDatabase
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper
import com.allalin.articlelibrary.data.room.models.TWXCollection
import com.allalin.articlelibrary.data.room.models.TWXCollectionStyle
import com.allalin.articlelibrary.data.room.models.TWXContentItem
import com.allalin.articlelibrary.data.room.models.TWXProject
import com.allalin.articlelibrary.ui.viewmodel.TWXBaseFragmentViewModel
import com.allalin.articlelibrary.ui.viewmodel.TWXFragmentSwitcher

/**
 * A page of the detail pager: it reads the arguments of its newInstance, shows the loading view,
 * loads its content item (which the activity downloads first when it is not on the device) and
 * then builds its content once in onCreateContentCompleteView. The pager
 * calls onLoad when the page comes on screen (the activity hears when its content is there) and
 * onUnload when it leaves. Its view model belongs to the activity that switches the pages.
 */
open class TWXDetailPage : Fragment() {
    var project: TWXProject? = null
    var collection: TWXCollection? = null
    var style: TWXCollectionStyle? = null
    var contentItem: TWXContentItem? = null
    var contentItemLocalFolder: String? = null
    var position = 0
    var pageNumber = 0
    var preloadContentItemIds: List<String>? = null
    var activityContext: Context? = null
    var mainLayout: RelativeLayout? = null
    var loadingLayout: View? = null
    var detailViewPager: DetailViewPager? = null
    var viewModel: TWXBaseFragmentViewModel<TWXDetailPage>? = null
    var contentComplete = false

    /** The pager that holds the pages; the hosting activity gives it. */
    interface DetailViewPager {
        fun isFragmentVisible(fragment: Fragment): Boolean
    }

    /** What the hosting activity does for its pages. */
    interface DetailPageListener {
        fun onDetailPageShowNavigationTools(page: TWXDetailPage)
        fun onDetailPageContentLoaded(page: TWXDetailPage)
        fun onDetailPageError(page: TWXDetailPage, message: String?)
        /** The page's item is not on the device: the activity downloads it, then calls onContentItemDownloaded. */
        fun onDetailPageDownload(page: TWXDetailPage)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityContext = context
        if (context is DetailViewPager) detailViewPager = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            project = args.getParcelable("project", TWXProject::class.java)
            collection = args.getParcelable("collection", TWXCollection::class.java)
            style = args.getParcelable("style", TWXCollectionStyle::class.java)
        } else {
            @Suppress("DEPRECATION")
            project = args.getParcelable("project")
            @Suppress("DEPRECATION")
            collection = args.getParcelable("collection")
            @Suppress("DEPRECATION")
            style = args.getParcelable("style")
        }
        position = args.getInt("position")
        pageNumber = args.getInt("page_number")
        preloadContentItemIds = args.getStringArrayList("preloadContentItemIds")
        val switcher = activity
        if (switcher is TWXFragmentSwitcher) viewModel = TWXBaseFragmentViewModel(project, switcher, switcher)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mainLayout = RelativeLayout(inflater.context)
        onCreateLoadView()
        val contentItemId = arguments?.getString("contentItemId")
        TWXDatabaseHelper.executeTask(inflater.context, object : RoomCallback<TWXContentItem?> {
            override fun executeQuery(database: TWXDatabase): TWXContentItem? =
                database.itemDao()!!.getById(contentItemId)

            override fun onResult(result: TWXContentItem?) {
                val context = activityContext ?: return
                if (result == null) {
                    onContentItemError(viewModel?.getString(com.allalin.articlelibrary.R.string.error_could_not_open)
                        ?: getString(com.allalin.articlelibrary.R.string.error_could_not_open))
                    return
                }
                contentItem = result
                if (result.hasContent && !result.isDownloaded(context) && (result.isPackaged || result.contentUrlString == null)) {
                    (activity as? DetailPageListener)?.onDetailPageDownload(this@TWXDetailPage)
                } else {
                    onContentItemDownloaded(result)
                }
            }
        })
        return mainLayout!!
    }

    /** Builds the content once, when the item is on the device; a page no longer in its activity builds none. */
    fun onContentItemDownloaded(item: TWXContentItem) {
        if (contentComplete || !isAdded) return
        contentComplete = true
        contentItem = item
        contentItemLocalFolder = item.localFolder(requireContext())
        onCreateContentCompleteView()
        (activity as? DetailPageListener)?.onDetailPageContentLoaded(this)
    }

    /** Shows a spinner until the content is there. */
    open fun onCreateLoadView() {
        val layout = mainLayout ?: return
        layout.removeAllViews()
        val spinner = ProgressBar(layout.context)
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        layout.addView(spinner, params)
        loadingLayout = spinner
    }

    open fun onCreateContentCompleteView() {}

    open fun onLoad() {}

    open fun onUnload() {}

    /** Whether the page handled the back press itself. */
    open fun onBackPressed(): Boolean = false

    fun onDetailPageShowNavigationTools() {
        (activity as? DetailPageListener)?.onDetailPageShowNavigationTools(this)
    }

    /** Puts the message in place of the page's content, and tells the activity. */
    fun onContentItemError(message: String?) {
        val layout = mainLayout
        if (layout != null) {
            layout.removeAllViews()
            val text = TextView(layout.context)
            text.text = message
            text.gravity = Gravity.CENTER
            layout.addView(text, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        (activity as? DetailPageListener)?.onDetailPageError(this, message)
    }
}
