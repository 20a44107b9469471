/*
 * Shows a collection's table-of-contents items as paged menu rows read from Room, and reports a
 * tapped row to a listener. updateCollection builds a Pager over the DAO's data source and turns
 * its flow into LiveData. It then submits each emitted PagingData to this adapter in a main-thread
 * coroutine scope that ends when the given lifecycle owner is destroyed. Binding fills the title
 * and subtitle from the item's first style and loads the cover with Picasso after the cell has
 * been laid out.
 */
package com.allalin.articlelibrary.ui.detail.toc

import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.allalin.articlelibrary.R
import com.allalin.articlelibrary.data.room.RoomCallback
import com.allalin.articlelibrary.data.room.TWXDatabase
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper
import com.allalin.articlelibrary.data.room.models.TWXCollection
import com.allalin.articlelibrary.data.room.models.TWXContentItem
import com.allalin.articlelibrary.data.room.models.TWXItemStyle
import com.allalin.articlelibrary.data.room.models.TWXProject
import com.allalin.articlelibrary.data.room.models.relation.TWXContentItemWithRelation
import com.allalin.articlelibrary.data.room.models.style.TWXTocStyle
import com.allalin.articlelibrary.ui.base.TWXTopCropImageView
import com.allalin.articlelibrary.util.categories.TWXString
import com.squareup.picasso.Picasso
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class TWXTOCMenuAdapter(
    private val context: Context,
    private val menuItemSelectedListener: MenuItemSelectedListener,
    private val project: TWXProject?): PagingDataAdapter<TWXContentItemWithRelation, TWXTOCMenuAdapter.MenuViewHolder>(object : DiffUtil.ItemCallback<TWXContentItemWithRelation>() {
        /**
         * Both checks compare only ids, so a row whose id is unchanged is never rebound when its
         * other fields change. item must be non-null, or !! throws.
         */
        override fun areContentsTheSame(oldItem: TWXContentItemWithRelation, newItem: TWXContentItemWithRelation): Boolean {
            return oldItem.item!!.id == newItem.item!!.id
        }

        override fun areItemsTheSame(oldItem: TWXContentItemWithRelation, newItem: TWXContentItemWithRelation): Boolean {
            return oldItem.item!!.id == newItem.item!!.id
        }
    }) {

    interface MenuItemSelectedListener {
        fun menuItemSelected(item: TWXContentItem?)
    }

    // Looks up the four cell views once per inflated cell, so rebinding a recycled cell does no
    // findViewById calls.
    class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val subtitleView: TextView = itemView.findViewById(R.id.menuSubtitleview)
        val relLayout: ConstraintLayout = itemView.findViewById(R.id.menuRelativeLayout)
        val imageView: TWXTopCropImageView = itemView.findViewById(R.id.menuImage)
        val textView: TextView = itemView.findViewById(R.id.menuTextview)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MenuViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.menu_toc_item_cell, viewGroup, false)
        return MenuViewHolder(view)
    }

    override fun onBindViewHolder(menuViewHolder: MenuViewHolder, position: Int) {
        // With placeholders enabled, getItem returns null for rows not loaded yet, and those rows
        // are left unbound.
        getItem(position)?.let { itemWithRelation ->
            val item: TWXContentItem? = itemWithRelation.item
            // Only the first style is used. itemStyle itself must be non-null, and an empty list
            // yields no style.
            val style: TWXItemStyle? = if (itemWithRelation.itemStyle!!.isNotEmpty()) itemWithRelation.itemStyle!![0] else null
            // let is inline, so this return leaves onBindViewHolder. No click listener or text is
            // set for a row without an item.
            if (item == null) return
            menuViewHolder.itemView.setOnClickListener {
                menuItemSelectedListener.menuItemSelected(item)
            }

            // Title, subtitle and content description are only set when a TOC style exists, and
            // cleared otherwise, so a recycled cell keeps none of its last item's. Both transforms
            // must then be non-null.
            if (style?.tocStyle != null) {
                val tocStyle: TWXTocStyle = style.tocStyle!!
                // The title is first remapped through the item's text library, and the style's
                // transform is applied to the result.
                val labelText: String = TWXString.remapString(tocStyle.tocTitleText, item.textLibrary).run {
                    style.transformString(this, tocStyle.tocTitleTextTransform!!)
                }
                // Screen readers hear the transformed title prefixed with "item: ".
                menuViewHolder.relLayout.contentDescription = "item: $labelText"
                menuViewHolder.textView.text = labelText
                menuViewHolder.subtitleView.text = style.transformString(TWXString.remapString(tocStyle.tocSubtitleText, item.textLibrary), tocStyle.tocSubtitleTextTransform!!)
            } else {
                menuViewHolder.relLayout.contentDescription = null
                menuViewHolder.textView.text = null
                menuViewHolder.subtitleView.text = null
            }

            // Posting waits for layout, so width and height hold the measured size when the cover
            // URL is built, not 0.
            menuViewHolder.imageView.post {
                // The first argument is the inverse of the project's offline mode. A null project
                // or an empty URL falls through to clearing the image.
                if (project != null && item.getCoverImageUrl(!project.offlineMode, menuViewHolder.imageView.width, menuViewHolder.imageView.height).isNullOrEmpty().not()) {
                    val url = item.getCoverImageUrl(!project.offlineMode, menuViewHolder.imageView.width, menuViewHolder.imageView.height)!!
                    // Addresses starting with "http" are loaded from the network. Anything else is
                    // treated as a local path.
                    if (url.startsWith("http") || url.startsWith("https")) {
                        val request = Picasso.get().load(url)
                        request.fit()
                        request.centerCrop(Gravity.TOP)
                        request.into(menuViewHolder.imageView, null)
                    } else {
                        val loader = Picasso.get()
                        val uri = Uri.fromFile(File(url))
                        val request = loader.load(uri)
                        request.fit()
                        request.centerCrop(Gravity.TOP)
                        request.into(menuViewHolder.imageView, null)
                    }
                } else {
                    // Without a cover the cell shows none, not its last item's.
                    menuViewHolder.imageView.setImageDrawable(null)
                }
            }
        }
    }

    // owner must be non-null, because onResult dereferences it. The query runs through
    // TWXDatabaseHelper, which hands its result to onResult.
    fun updateCollection(owner: LifecycleOwner?, project: TWXProject, collection: TWXCollection) {
        TWXDatabaseHelper.executeTask(context, object : RoomCallback<LiveData<PagingData<TWXContentItemWithRelation>>?> {
            override fun executeQuery(database: TWXDatabase): LiveData<PagingData<TWXContentItemWithRelation>> {
                // Pages hold 50 rows and the first load holds 150, which is three pages. maxSize
                // Int.MAX_VALUE never drops loaded pages, and jumpThreshold Int.MIN_VALUE turns
                // off jumping.
                val config = PagingConfig(
                    pageSize = 50,
                    enablePlaceholders = true,
                    initialLoadSize = 150,
                    maxSize = Int.MAX_VALUE,
                    jumpThreshold = Int.MIN_VALUE
                )

                // The DAO returns a data source factory for this project and collection. It is
                // converted to a paging source factory that loads on Dispatchers.IO.
                val pagingSourceFactory = database.itemDao()!!.getTocItemsDatasourceFromCollection(project.id, collection.id)!!.asPagingSourceFactory(Dispatchers.IO)
                // The null initial key starts paging at the first row.
                val pager = Pager(config, null, pagingSourceFactory)
                return pager.flow.asLiveData()
            }

            override fun onResult(result: LiveData<PagingData<TWXContentItemWithRelation>>?) {
                // Each emitted PagingData starts its own coroutine on the main thread, in a scope
                // cancelled when owner is destroyed. submitData replaces any earlier PagingData
                // still being collected.
                val scope = CoroutineScope(Dispatchers.Main)
                // Every call to updateCollection adds another scope and observer. Each one ends
                // only when the owner is destroyed.
                owner!!.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) scope.cancel() })
                result!!.observe(owner) { pagingData ->
                    scope.launch {
                        // submitData suspends while it collects the page stream. Cancelling the
                        // scope stops that collection.
                        submitData(pagingData!!)
                    }
                }
            }
        })
    }
}
