/*
 * A single Robolectric test for TWXTOCMenuAdapter. It stores a project, a collection, an item
 * style with a TOC style and four items, then binds the adapter to a RecyclerView and checks which
 * rows appear, in what order, with which texts and cover, and what a tap reports. Items with
 * showInToc false are left out and the rest follow sortOrder, so the items inserted as b(1),
 * hidden(2), a(0) and plain(3) are expected as three rows: a, b and plain. The "{title}" template
 * with "uppercase" turns the title "Item a" into "ITEM A". Rebinding a cell to an item without a
 * TOC style must clear its texts.
 */
package com.allalin.articlelibrary.ui.detail.toc

import android.graphics.Bitmap
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allalin.articlelibrary.R
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper
import com.allalin.articlelibrary.data.room.models.TWXCollection
import com.allalin.articlelibrary.data.room.models.TWXContentItem
import com.allalin.articlelibrary.data.room.models.TWXItemStyle
import com.allalin.articlelibrary.data.room.models.TWXProject
import com.allalin.articlelibrary.data.room.models.style.TWXTocStyle
import com.allalin.articlelibrary.ui.base.TWXTopCropImageView
import com.squareup.picasso.PicassoProvider
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TWXTOCMenuAdapterTest {
    @After
    fun closeDatabase() = TWXDatabaseHelper.closeDatabase()

    /**
     * Advances the paused main looper by 50 ms of its clock in each round, and gives up silently
     * after 10 seconds of real time.
     */
    private fun idleMainUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Picasso hands its results on after a delay on the clock that idling moves
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    @Test
    fun listsTheItemsInTheTableOfContentsWithTitlesAndCoversAndOpensTheOneTapped() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // what the system does at the app's start for the manifest's providers
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.allalin.articlelibrary.com.squareup.picasso")
        val cover = File(activity.cacheDir, "cover.png")
        // Writes a 40×60 PNG into the cache directory; its path is every item's cover.
        cover.outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val project = TWXProject(id = "p", offlineMode = true)
        val collection = TWXCollection(id = "home", projectId = "p")
        Executors.newSingleThreadExecutor().submit {
            val db = TWXDatabaseHelper.getDatabase(activity)!!
            db.projectsDao().insert(project)
            db.collectionsDao().insert(collection)
            db.itemStyleDao().insert(TWXItemStyle().apply {
                id = "tile"; projectId = "p"
                // The arguments give the title template and its transform, then the subtitle
                // template with "none", so the subtitle keeps its case.
                tocStyle = TWXTocStyle("{title}", "uppercase", "{subtitle}", "none")
            })
            // Every item uses the "tile" style and sets its title, its subtitle and the cover file
            // under fixed keys that the style's templates read.
            fun item(id: String, order: Long, toc: Boolean) = TWXContentItem(
                id = id, projectId = "p", collectionId = "home", cellStyleId = "tile", showInToc = toc, sortOrder = order,
                textLibrary = mapOf("title" to "Item $id", "subtitle" to "About $id"),
                previewImageLibrary = mapOf("cover" to cover.path))
            // Inserted out of order, and with one hidden item, so the test shows both the
            // filtering and the sorting; plain's style is cleared, so it has no TOC style.
            db.itemDao().insert(item("b", 1, true), item("hidden", 2, false), item("a", 0, true), item("plain", 3, true).apply { cellStyleId = null })
        }.get()

        var opened: TWXContentItem? = null
        val adapter = TWXTOCMenuAdapter(activity, object : TWXTOCMenuAdapter.MenuItemSelectedListener {
            // Keeps the last item that a tap reports.
            override fun menuItemSelected(item: TWXContentItem?) { opened = item }
        }, project)
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list)
        // The rows load asynchronously after this call, hence the wait for three children.
        adapter.updateCollection(activity, project, collection)

        idleMainUntil { list.childCount == 3 }
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("ITEM A", first.findViewById<TextView>(R.id.menuTextview).text.toString())
        assertEquals("About a", first.findViewById<TextView>(R.id.menuSubtitleview).text.toString())
        // The content description is "item: " followed by the transformed title.
        assertEquals("item: ITEM A", first.findViewById<android.view.View>(R.id.menuRelativeLayout).contentDescription)
        val image = first.findViewById<TWXTopCropImageView>(R.id.menuImage)
        // Picasso loads the cover asynchronously, so the drawable only appears after more idling.
        idleMainUntil { image.drawable != null }
        assertNotNull(image.drawable)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // A tap on row 1 reports item b, the second by sortOrder.
        assertEquals("b", opened!!.id)

        // the cell recycled for an item without a TOC style keeps none of the texts it showed
        val cell = list.findViewHolderForAdapterPosition(0) as TWXTOCMenuAdapter.MenuViewHolder
        // Rebinding position 2 (plain, without a TOC style) into the cell that showed ITEM A must
        // leave empty texts, not the old ones.
        adapter.bindViewHolder(cell, 2)
        assertEquals("", cell.textView.text.toString())
        assertEquals("", cell.subtitleView.text.toString())
    }
}
