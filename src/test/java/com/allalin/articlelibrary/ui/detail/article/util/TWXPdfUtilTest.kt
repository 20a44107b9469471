/*
 * Robolectric tests for the ways a PDF reaches TWXPDFControllerActivity: TWXPdfUtil.handlePdf for
 * a link in an article, TWXNavigator for a PDF item, and clicks through the app's own screens
 * served by a PlatformServer that TestPlatform starts. Most tests check the extras of the Intent
 * that was started, then build the controller from that Intent and count the pages its
 * TWXPdfViewer shows. All tests share the activity, launcher and sample files held in the fields.
 * Tests that start the server keep it in platform, and restore stops it and closes the database
 * after every test. Every page count assertion expects the sample guide.pdf to show two pages.
 */
package com.allalin.articlelibrary.ui.detail.article.util

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.allalin.articlelibrary.R
import com.allalin.articlelibrary.TestPlatform
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper
import com.allalin.articlelibrary.data.room.models.TWXCollection
import com.allalin.articlelibrary.data.room.models.TWXContentItem
import com.allalin.articlelibrary.data.room.models.TWXProject
import com.allalin.articlelibrary.ui.TWXNavigator
import com.allalin.articlelibrary.ui.activities.TWXProjectActivity
import com.allalin.articlelibrary.ui.activities.collection.browse.TWXBrowseCollectionActivity
import com.allalin.articlelibrary.ui.activities.detail.TWXDetailCollectionActivity
import com.allalin.articlelibrary.ui.activities.loading.TWXDownloadingActivity
import com.allalin.articlelibrary.ui.activities.pdf.TWXPDFControllerActivity
import com.allalin.articlelibrary.ui.collection.base.adapter.TWXBaseCollectionAdapter
import com.allalin.articlelibrary.ui.collection.base.viewholders.itemstyle.TWXItemStyleWebViewHolder
import com.allalin.articlelibrary.ui.detail.fragment.TWXDetailPageArticle
import com.allalin.pageslibrary.views.webview.TWXWebView
import com.allalin.pdflibrary.view.TWXPdfViewer
import com.squareup.picasso.PicassoProvider
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import platform.PlatformServer

@RunWith(RobolectricTestRunner::class)
class TWXPdfUtilTest {
    /**
     * TemporaryFolder gives each test a new directory and deletes it afterwards; the
     * failing-download test uses it as the content folder.
     */
    @get:Rule val tmp = TemporaryFolder()
    /**
     * Built through setup(), so the activity is resumed; it is the context for every call and the
     * screen whose starts nextStarted reads.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * The result callback is empty because the tests only look at which Intent was started through
     * this launcher, never at a result.
     */
    private val launcher = activity.activityResultRegistry.register("pdf", ActivityResultContracts.StartActivityForResult()) { }
    private val project = TWXProject(id = "sample-project")
    private val home = TWXCollection(id = "home", projectId = "sample-project")
    /**
     * A path relative to the working directory of the test run, pointing at the sample PDF that
     * the tests copy or compare against.
     */
    private val guide = File("stubs/platform-data/sample-project/items/guide-pdf/guide.pdf")
    /**
     * Stays null unless a test starts the server, so restore has something to stop only in those
     * tests.
     */
    private var platform: PlatformServer? = null

    @After
    fun restore() {
        // The ?. skips stop for tests that never started a server.
        platform?.stop()
        TWXDatabaseHelper.closeDatabase()
    }

    /**
     * Polls until the activity's shadow reports a started Intent, and keeps it in next, because
     * nextStartedActivity removes the Intent it returns and a second read would miss it.
     */
    private fun nextStarted(): Intent {
        var next: Intent? = null
        TestPlatform.await { shadowOf(activity).nextStartedActivity.also { next = it } != null }
        return next!!
    }

    /**
     * Builds the controller from the Intent under test, so the path and page extras really reach
     * the viewer, and returns the number of pages the viewer shows.
     */
    private fun pagesShown(intent: Intent): Int =
        Robolectric.buildActivity(TWXPDFControllerActivity::class.java, intent).setup().get()
            .findViewById<TWXPdfViewer>(R.id.pdfViewer).pageCount

    /** The screen that the app started next, which must be of the type. */
    private fun <T : Activity> next(type: Class<T>): T {
        var next: Intent? = null
        // Reads starts from the application's shadow rather than from one activity's, since in
        // these tests the screens start one another.
        TestPlatform.await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.also { next = it } != null }
        // Fails with the class name that was started if the app went to another screen; the same
        // Intent then builds the screen, so its extras reach onCreate.
        assertEquals(type.name, next!!.component!!.className)
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /**
     * Finds the first RecyclerView under the screen's decor view and waits until it holds count
     * children, because the tests click children by position.
     */
    private fun cells(screen: Activity, count: Int): RecyclerView {
        // Depth-first: a RecyclerView returns itself, a ViewGroup returns the first hit among its
        // children in order, and any other view has zero children and gives null.
        fun find(view: View): RecyclerView? = view as? RecyclerView
            ?: (0 until ((view as? ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull { find((view as ViewGroup).getChildAt(it)) }
        val list = find(screen.window.decorView)!!
        TestPlatform.await { list.childCount == count }
        return list
    }

    /** The start's root collection, against the platform stand-in (Picasso's provider gives it its context). */
    private fun home(): TWXBrowseCollectionActivity {
        // Runs before the project screen is built, since the screens it opens load their images
        // through Picasso.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.allalin.articlelibrary.com.squareup.picasso")
        platform = TestPlatform.start(activity)
        // Only built, never kept: the project screen starts the browse screen on its own, and next
        // reads and builds that screen.
        Robolectric.buildActivity(TWXProjectActivity::class.java).setup()
        return next(TWXBrowseCollectionActivity::class.java)
    }

    @Test
    fun aPdfLinkedFromAnArticleOpensFromItsContentFolderAtThePage() {
        val article = TWXContentItem(id = "article-welcome", projectId = "sample-project", collectionId = "home", contentType = "article")
        // The article's local folder is where its files live; the PDF is copied there so that a
        // link with a relative name can be found.
        val folder = File(article.localPath(activity)).apply { mkdirs() }
        guide.copyTo(File(folder, "guide.pdf"))

        // The link is the bare name "guide.pdf", resolved against folder.path, and page 1 is
        // expected to come out unchanged as the PAGE extra.
        TWXPdfUtil.handlePdf(project, home, folder.path, activity, launcher, article, "guide.pdf", 1)
        val intent = nextStarted()
        // The PATH extra is the content folder joined with the link, not the link as written.
        assertEquals(File(folder, "guide.pdf").path, intent.getStringExtra(TWXPDFControllerActivity.PATH))
        assertEquals(1, intent.getIntExtra(TWXPDFControllerActivity.PAGE, 0))
        assertEquals(2, pagesShown(intent))
    }

    @Test
    fun aPdfLinkWhoseDownloadFailsOpensNothingAndShowsTheError() {
        platform = TestPlatform.start(activity)
        val article = TWXContentItem(id = "article-welcome", projectId = "sample-project", collectionId = "home", contentType = "article")
        // An https link under the server's files path whose download the test expects to fail;
        // tmp.root serves as the content folder.
        TWXPdfUtil.handlePdf(project, home, tmp.root.path, activity, launcher, article, platform!!.httpsUrl() + "files/sample-project/guide-pdf/missing.pdf", 1)
        // Waits for the toast, then checks that nothing was started and that the latest dialog
        // shows the error_could_not_open text.
        TestPlatform.await { ShadowToast.shownToastCount() > 0 }
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(activity.getString(R.string.error_could_not_open),
            ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun aDownloadedPdfItemTappedInACollectionOpens() {
        val item = TWXContentItem(id = "guide-pdf", projectId = "sample-project", collectionId = "home", contentType = "pdf", title = "Hut guide")
        // Putting the file at the item's zipPath makes the item count as downloaded, so navigating
        // opens it directly.
        guide.copyTo(File(item.zipPath(activity)).apply { parentFile!!.mkdirs() })

        TWXNavigator.navigateToContentItem(item, home, project, 1, activity, launcher)
        val intent = nextStarted()
        // The item's title is passed on as the TITLE extra.
        assertEquals("Hut guide", intent.getStringExtra(TWXPDFControllerActivity.TITLE))
        assertEquals(2, pagesShown(intent))
    }

    @Test
    fun aPdfItemTappedIsDownloadedAndOpensButAMembersOnlyOneWithoutSignInCannotBeOpened() {
        val root = home()
        // The home collection is expected to show five cells, and cell 1 is the PDF item titled
        // "Hut guide".
        cells(root, 5).getChildAt(1).performClick()
        val pdf = next(TWXPDFControllerActivity::class.java)
        assertEquals("Hut guide", pdf.supportActionBar!!.title.toString())
        assertEquals(2, pdf.findViewById<TWXPdfViewer>(R.id.pdfViewer).pageCount)

        // Cell 3 opens a collection of two cells; its second cell holds the members-only item,
        // which, with no sign-in, only shows the could-not-open toast.
        cells(root, 5).getChildAt(3).performClick()
        cells(next(TWXBrowseCollectionActivity::class.java), 2).getChildAt(1).performClick()
        TestPlatform.await { ShadowToast.getTextOfLatestToast() == root.getString(R.string.error_could_not_open) }
    }

    @Test
    fun anArticlesLinkToAnHttpsPdfDownloadsBehindTheDownloadingScreenAndOpens() {
        // Cell 0 opens the welcome article in the detail screen.
        cells(home(), 5).getChildAt(0).performClick()
        val detail = next(TWXDetailCollectionActivity::class.java)
        var page: TWXDetailPageArticle? = null
        // Polls the current page until its item's files are downloaded, since both the page and
        // the files arrive asynchronously.
        TestPlatform.await {
            page = detail.currentPage as TWXDetailPageArticle?
            page?.contentItem?.isDownloaded(detail) == true
        }
        // Takes the first https href from the downloaded article's HTML; the group stops at the
        // closing quote.
        val link = Regex("href=\"(https:[^\"]+)\"").find(File(page!!.contentItem!!.localURL(detail)).readText())!!.groupValues[1]
        assertEquals(platform!!.httpsUrl() + "files/sample-project/guide-pdf/guide.pdf", link)

        // Following the https link is expected to show the downloading screen first, then the PDF
        // controller, and to finish the detail screen.
        detail.onLinkClicked(link)
        next(TWXDownloadingActivity::class.java)
        val pdf = next(TWXPDFControllerActivity::class.java)
        assertEquals(2, pdf.findViewById<TWXPdfViewer>(R.id.pdfViewer).pageCount)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun aWebCellsLinkToAPdfOpensItThroughTheScreensLauncher() {
        val list = cells(home(), 5)
        val adapter = list.adapter as TWXBaseCollectionAdapter
        // Creates a web cell directly through the adapter for KIND_WEB instead of searching the
        // list for one.
        val cell = adapter.onCreateViewHolder(list, TWXBaseCollectionAdapter.KIND_WEB) as TWXItemStyleWebViewHolder
        val web = TWXContentItem(id = "web-news", projectId = "sample-project", collectionId = "home",
            contentType = "embedded-webviewer", contentData = "about:blank")
        // Binds the cell to the adapter's collection with empty style lists and maps, which is
        // enough for it to create its web view.
        cell.onBindPost(adapter.collection, web, null, ConstraintSet(), false, emptyList(), emptyList(), emptyList(), emptyList(), emptyMap(), emptyList(), false)
        val base = cell.itemView as ViewGroup
        // single() fails if the cell holds zero TWXWebViews or more than one.
        val webView = (0 until base.childCount).map { base.getChildAt(it) }.filterIsInstance<TWXWebView>().single()

        // The listener must return true for the https PDF link, and the PDF must then open.
        assertTrue(webView.twxWebViewListener!!.onLinkClicked(platform!!.httpsUrl() + "files/sample-project/guide-pdf/guide.pdf"))
        val pdf = next(TWXPDFControllerActivity::class.java)
        // Compares the bytes, so the file that opened is shown to be a copy of the server's file,
        // whatever path it was given.
        assertEquals(guide.readBytes().toList(), File(pdf.intent.getStringExtra(TWXPDFControllerActivity.PATH)!!).readBytes().toList())
    }
}
