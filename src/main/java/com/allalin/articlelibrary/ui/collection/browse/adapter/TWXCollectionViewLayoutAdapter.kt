/*
 * Drives a collection browse grid. updateCollectionAndStyle stores the collection and style and
 * queues this adapter as a Room task. That task's execute loads fonts and the collection's content
 * items, attaches collections reached through weblink items, and passes the list to
 * processContentItems. preparingContentItemsAreDone then feeds the items, column count and scaled
 * vertical spacing into a reused TWXNewBrowseCalculator bound to the recycler's free-flow layout
 * manager. Later, updateContentItem refreshes single rows by querying the database and notifying
 * the changed positions.
 */
package com.allalin.articlelibrary.ui.collection.browse.adapter

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.allalin.articlelibrary.data.room.RoomCallback
import com.allalin.articlelibrary.data.room.RoomExecutor
import com.allalin.articlelibrary.data.room.TWXDatabase
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper
import com.allalin.articlelibrary.data.room.interfaces.TWXIStyle
import com.allalin.articlelibrary.data.room.models.TWXCollection
import com.allalin.articlelibrary.data.room.models.TWXCollectionStyle
import com.allalin.articlelibrary.data.room.models.TWXContentItem
import com.allalin.articlelibrary.data.room.models.TWXCustomFont
import com.allalin.articlelibrary.data.room.models.TWXProject
import com.allalin.articlelibrary.data.room.models.relation.TWXContentItemWithRelation
import com.allalin.articlelibrary.kits.TWXPixelKit
import com.allalin.articlelibrary.ui.TWXUrlNavigator
import com.allalin.articlelibrary.ui.collection.base.adapter.TWXBaseCollectionAdapter
import com.allalin.articlelibrary.ui.collection.browse.calculator.TWXNewBrowseCalculator
import com.allalin.pageslibrary.layoutManager.TWXFreeFlowLayoutManager
import com.allalin.pageslibrary.models.interfaces.TWXWebViewListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every constructor argument except the web view listener and the launcher is force-unwrapped when
 * passed to the base class, so a null collection id, project, context or listener throws at
 * construction.
 */
class TWXCollectionViewLayoutAdapter(
    collectionId: String?,
    project: TWXProject?,
    context: Context?,
    listener: TWXBaseCollectionAdapter.CollectionAdapterListener?,
    twxWebViewListener: TWXWebViewListener,
    launcher: ActivityResultLauncher<Intent>,
) : TWXBaseCollectionAdapter(
    collectionId!!,
    project!!,
    context!!,
    listener!!,
    twxWebViewListener,
    launcher
), RoomExecutor {

    /**
     * Set only by updateCollectionAndStyle. preparingContentItemsAreDone dereferences it with a
     * non-null assertion, so items must not be prepared with a non-empty list before a style has
     * been supplied.
     */
    private var style: TWXCollectionStyle? = null
    /**
     * Created on the first preparation and then reused, so later preparations only reconfigure
     * columns, spacing, layout manager and items.
     */
    private var calculator: TWXNewBrowseCalculator? = null

    /**
     * Get the collections from the webitems.
     * @param contentItems Contentitems
     * @param database     currentdatabase
     */
    private fun getCollectionInWeblinks(
        contentItems: List<TWXContentItemWithRelation>?,
        database: TWXDatabase,
    ) {
        // For each item of content type weblink for which TWXUrlNavigator finds a collection, that
        // collection is appended to the item's own collections list in place; other items and
        // links that resolve to nothing are left unchanged.
        if (!contentItems.isNullOrEmpty()) {
            contentItems.forEach {
                if (it.item?.contentType == "weblink") {
                    val collectionInWeblink =
                        TWXUrlNavigator.getCollectionInWeblink(it.item!!, database)
                    if (collectionInWeblink != null) {
                        (it.collections as ArrayList<TWXCollection>).add(collectionInWeblink)
                    }
                }
            }
        }
    }

    private fun updateCurrentItem(item: TWXContentItem) {
        // Runs as a two-phase Room task: executeQuery does the database work and onResult notifies
        // the adapter, with the matched row index carried between them in the callback's position
        // field.
        TWXDatabaseHelper.executeTask(context, object :
            RoomCallback<TWXContentItemWithRelation?> {
            private var position: Int = 0

            override fun executeQuery(database: TWXDatabase): TWXContentItemWithRelation? {
                val newCollection =
                    database.collectionsDao()?.getById(item.targetCollectionId)
                // The target collection is looked up only to update the item's offline state; if
                // it is missing, that step is skipped but the row is still searched for.
                if (newCollection != null) {
                    updateCollectionIsOffline(item, newCollection)
                }
                val contentItems = database.browseDao()!!.getItems(collection!!.id)!!
                // Searches this adapter's collection items for the item by case-insensitive id and
                // uses the index directly as the adapter position, e.g. a match at index 3
                // notifies row 3; no match returns null and nothing is notified.
                for (index in contentItems.indices) {
                    if (contentItems[index]!!.item!!.id.equals(item.id, ignoreCase = true)) {
                        position = index
                        return contentItems[index]!!
                    }
                }
                return null
            }

            override fun onResult(result: TWXContentItemWithRelation?) {
                if (result != null) {
                    notifyItemChanged(position)
                }
            }
        })
    }

    /**
     * Refreshes the rows of this collection whose items also appear among the items returned for
     * the given item's target collection, or, for a weblink without a target id, for the
     * collection the link resolves to.
     */
    private fun updateItemsWithSameCollectionId(item: TWXContentItem) {
        TWXDatabaseHelper.executeTask(context, object :
            RoomCallback<List<TWXContentItem>?> {
            private var contentItemsWithRelation: List<TWXContentItemWithRelation>? = null
            private var collection: TWXCollection? = null

            override fun executeQuery(database: TWXDatabase): List<TWXContentItem>? {
                collection = database.collectionsDao()?.getById(item.targetCollectionId)
                // The qualified this reads the adapter's collection, not the callback's own field
                // of the same name.
                contentItemsWithRelation = database.browseDao()!!
                    .getItems(this@TWXCollectionViewLayoutAdapter.collection!!.id)
                var items: List<TWXContentItem>? = null
                // A target collection id takes precedence, and the weblink lookup is tried only
                // when it is null; if neither applies, or the link resolves to nothing, null is
                // returned and onResult refreshes nothing.
                if (item.targetCollectionId != null) {
                    items = getContentItemsWithCollection(item.targetCollectionId!!)
                } else if (item.contentType == "weblink") {
                    collection = TWXUrlNavigator.getCollectionInWeblink(
                        item,
                        database
                    )
                    if (collection != null) {
                        items = getContentItemsWithCollection(collection!!.id)
                    }
                }
                return items
            }

            override fun onResult(contentItemsWithCollection: List<TWXContentItem>?) {
                val contentItems = contentItemsWithCollection?.filterIsInstance<TWXContentItem>()
                // A single null element makes the whole update null, e.g. 3 entries with one null
                // filter down to 2, the sizes differ, and no row is refreshed.
                val update: List<TWXContentItem>? = if (contentItems?.size != contentItemsWithCollection?.size) {
                    null
                } else {
                    contentItems
                }
                if (contentItemsWithRelation != null && update != null && update.isNotEmpty()) {
                    // Matching uses exact id equality, unlike the case-insensitive match in
                    // updateCurrentItem; each matching row gets its offline state from the
                    // callback's collection when that is non-null and is then notified by its
                    // index.
                    contentItemsWithRelation!!.forEachIndexed { index, element ->
                        if (update.firstOrNull {
                                it.id == element.item?.id
                            } != null) {
                            if (collection != null) {
                                updateCollectionIsOffline(element.item!!, collection!!)
                            }
                            // Each matching row posts its notification to the main dispatcher
                            // through a new scope.
                            CoroutineScope(Dispatchers.Main).launch { notifyItemChanged(index) }
                        }
                    }
                }
            }
        })
    }

    /* ------------------------------------- Override methods ------------------------------------ */
    override fun allowWebContent(): Boolean {
        return true
    }

    override fun getStyle(relation: TWXContentItemWithRelation): TWXIStyle? {
        // Only the first entry of the item's style list is used; a null or empty list yields no
        // style.
        return if (relation.itemStyle.isNullOrEmpty()) {
            null
        } else {
            relation.itemStyle!![0]
        }
    }

    override fun preparingContentItemsAreDone(contentItems: MutableList<TWXContentItemWithRelation>) {
        if (calculator == null) {
            calculator = TWXNewBrowseCalculator(context)
        }
        if (contentItems.isNotEmpty()) {
            calculator!!.numberOfColumns = style!!.numberOfColumns
            calculator!!.spacing = TWXPixelKit.scaledPixel(style!!.spacingVertical.toFloat(), context)
            // Requires the recycler view to be attached and its layout manager to be a
            // TWXFreeFlowLayoutManager, or this line throws.
            calculator!!.manager = (this.recyclerView!!.layoutManager as TWXFreeFlowLayoutManager?)
            items = contentItems

            calculator!!.setItems(contentItems)
            // When start returns false, the whole recycler view is reloaded through the listener;
            // otherwise the listener is told the new item count.
            if (!calculator!!.start(contentItems.size)) {
                listener.reloadRecyclerView()
            } else {
                listener.onNewSize(contentItems.size, true, this.tag)
            }
        } else {
            // An empty list skips the calculator entirely and reports a size of zero.
            listener.onNewSize(0, true, this.tag)
        }
    }

    /**
     * This is the Room work queued by updateCollectionAndStyle when both collection and style are
     * non-null.
     */
    override fun execute(database: TWXDatabase?) {
        val allFonts = database!!.fontsDao()!!.getAll()
        // Fonts are kept only if every loaded entry is a TWXCustomFont; one null entry sets fonts
        // to null instead of dropping just that entry.
        fonts = allFonts?.filterIsInstance<TWXCustomFont>()
            .let { list ->
                if (list?.size != allFonts?.size) {
                    null
                } else {
                    list
                }
            }
        val currentCollection = collection
        // With no collection, contentItems keeps its previous value and is still enriched and
        // processed below.
        if (currentCollection != null) {
            val allItems = database.browseDao()!!.getItems(currentCollection.id)
            contentItems = allItems
                ?.filterIsInstance<TWXContentItemWithRelation>()
                .let { list ->
                    if (list?.size != allItems?.size) {
                        null
                    } else {
                        list
                    }
                }
        }
        getCollectionInWeblinks(contentItems, database)
        processContentItems(contentItems)
    }

    /* -------------------------------------- Public methods ------------------------------------- */
    /**
     * Update style and data
     * @param collection the new collection for this adapter
     * @param style       the new style for this adapter
     * @param entitlementToken new token
     */
    fun updateCollectionAndStyle(
        collection: TWXCollection?,
        style: TWXCollectionStyle?,
        entitlementToken: String?,
    ) {
        // The fields are assigned even when null and the token is written to the shared project
        // regardless, but the reload is queued only when both collection and style are present.
        this.collection = collection
        this.style = style
        project.entitlementToken = entitlementToken

        if (collection != null && style != null) {
            TWXDatabaseHelper.executeTask(context, this)
        }
    }

    fun updateContentItem(item: TWXContentItem) {
        // Without a collection neither refresh runs, since both queries read this adapter's
        // collection id.
        if (collection != null) {
            updateCurrentItem(item)
            updateItemsWithSameCollectionId(item)
        }
    }

}
