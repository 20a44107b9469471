/*
 * Robolectric tests for TWXDetailPageMovie, hosted in a FragmentActivity after its project,
 * collection and item have been stored in the Room database off the main thread. The page finds
 * its item by the id given to newInstance, so the stored row must carry that id. The first test
 * follows a downloaded movie from lookup, through player readiness, onLoad (playback, audio focus
 * and one analytics view) and onUnload (pause and release of the same focus request), to an error
 * that has no cause. The second removes the page the moment its content loads and checks that its
 * player stays empty. The third checks the error text shown for an item without content.
 */
package com.allalin.articlelibrary.ui.detail.fragment

import android.content.Context
import android.media.AudioManager
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper
import com.allalin.articlelibrary.data.room.models.TWXCollection
import com.allalin.articlelibrary.data.room.models.TWXContentItem
import com.allalin.articlelibrary.data.room.models.TWXProject
import com.allalin.articlelibrary.util.analytics.TWXAnalyticsService
import com.allalin.articlelibrary.util.analytics.providers.TWXAnalyticsProvider
import java.io.File
import java.util.Collections
import java.util.Date
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TWXDetailPageMovieTest {
    @After
    fun closeDatabase() = TWXDatabaseHelper.closeDatabase()

    /**
     * Runs the main looper's queued tasks and sleeps 10 ms between checks, so work posted from
     * other threads can arrive; after 10 seconds it returns without failing and leaves the
     * following assert to report.
     */
    private fun idleMainUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Inserts on a new single thread and blocks on get(), so the rows exist before the page is
     * added, and any exception thrown by the inserts is rethrown here.
     */
    private fun store(context: Context, project: TWXProject, collection: TWXCollection, item: TWXContentItem) {
        Executors.newSingleThreadExecutor().submit {
            val db = TWXDatabaseHelper.getDatabase(context)!!
            db.projectsDao().insert(project)
            db.collectionsDao().insert(collection)
            db.itemDao().insert(item)
        }.get()
    }

    /** Records the content item views that reach the analytics providers. */
    private class Views : TWXAnalyticsProvider {
        /**
         * Synchronized because the analytics code may add to it while the test thread reads it.
         */
        val pages: MutableList<String> = Collections.synchronizedList(ArrayList())
        override var context: Context? = null
        override fun dispatch() {}
        override fun signinWithEntitlementToken(entitlementToken: String, project: TWXProject) {}
        override fun signoutFromProject(project: TWXProject) {}
        override fun startSessionForProject(startDate: Date?, project: TWXProject?) {}
        override fun stopSessionForProject(startDate: Date?, endDate: Date) {}
        override fun trackCollectionIdView(collection: TWXCollection, project: TWXProject, viewMode: String) {}
        override fun trackContentItemIdView(project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem, page: Int) {
            // Each view is recorded as id@page; for example, item summit viewed at page 0 gives
            // "summit@0".
            pages.add("${contentItem.id}@$page")
        }
    }

    @Test
    fun playsTheDownloadedMovieWithTheAudioFocusAndReportsItsView() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val project = TWXProject(id = "p")
        val collection = TWXCollection(id = "home", projectId = "p")
        val item = TWXContentItem(id = "summit", projectId = "p", collectionId = "home", contentType = "movie", hasContent = true)
        // The sample movie is copied to the item's zipPath, which the player's URI is later
        // expected to name.
        File("stubs/platform-data/sample-project/items/summit-movie/summit.mp4").copyTo(File(item.zipPath(activity)).apply { parentFile!!.mkdirs() })
        store(activity, project, collection, item)
        val views = Views()
        // Adds the recorder to the analytics service's instance, so the page's view reports reach
        // it.
        TWXAnalyticsService.getInstance(activity)!!.addAnalyticsProvider(views)

        val page = TWXDetailPageMovie.newInstance(0, project, collection, null, "summit", 3, null)
        // Reports the page as visible; the last test reports the opposite.
        page.detailViewPager = object : TWXDetailPage.DetailViewPager {
            override fun isFragmentVisible(fragment: Fragment) = true
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // STATE_READY means the movie was found and prepared, before the page is told to load.
        idleMainUntil { page.moviePlayer?.getPlayer()?.playbackState == Player.STATE_READY }
        val player = page.moviePlayer!!.getPlayer()!!
        assertEquals("file://" + item.zipPath(activity), player.currentMediaItem!!.localConfiguration!!.uri.toString())

        page.onLoad()
        // Playback and the view report can arrive at different times, so the loop waits for both.
        idleMainUntil { player.isPlaying && views.pages.isNotEmpty() }
        assertTrue(player.isPlaying)
        // Comparing with a one-element list asserts that exactly one view was recorded.
        assertEquals(listOf("summit@0"), views.pages)
        val audio = shadowOf(activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        // The audio manager's shadow keeps the last focus request, which must exist once the page
        // has loaded.
        val focus = audio.lastAudioFocusRequest
        assertNotNull(focus)

        page.onUnload()
        assertEquals(false, player.playWhenReady)
        // assertSame shows that onUnload released the same request object that onLoad took.
        assertSame(focus.audioFocusRequest, audio.lastAbandonedAudioFocusRequest)

        // a playback error that has no cause shows its own message as the page's error
        page.moviePlayer!!.onPlayerError(PlaybackException("Playback failed", null, PlaybackException.ERROR_CODE_REMOTE_ERROR))
        // After the error, the first child of the page's mainLayout is a TextView that holds the
        // message.
        assertEquals("Playback failed", (page.mainLayout!!.getChildAt(0) as android.widget.TextView).text)
    }

    /** Leaves the page as soon as its content is there, while the movie is still being looked up. */
    class LeavingHost : FragmentActivity(), TWXDetailPage.DetailPageListener, TWXDetailPage.DetailViewPager {
        override fun isFragmentVisible(fragment: Fragment) = true
        /**
         * Removing the page inside this callback, with commitNow, detaches it while the movie is
         * still being looked up.
         */
        override fun onDetailPageContentLoaded(page: TWXDetailPage) = supportFragmentManager.beginTransaction().remove(page).commitNow()
        override fun onDetailPageShowNavigationTools(page: TWXDetailPage) {}
        override fun onDetailPageError(page: TWXDetailPage, message: String?) {}
        override fun onDetailPageDownload(page: TWXDetailPage) {}
    }

    @Test
    fun aPageLeftWhileItsMovieIsLookedUpLoadsNothingIntoItsReleasedPlayer() {
        val activity = Robolectric.buildActivity(LeavingHost::class.java).setup().get()
        // The movie has a remote https URL and no file at its zipPath, so the page has to look it
        // up instead of playing a local file.
        val item = TWXContentItem(id = "stream", projectId = "p", collectionId = "home", contentType = "movie", hasContent = true,
            contentUrlString = "https://127.0.0.1/stream.mp4")
        store(activity, TWXProject(id = "p"), TWXCollection(id = "home", projectId = "p"), item)
        val page = TWXDetailPageMovie.newInstance(0, TWXProject(id = "p"), null, null, "stream", 0, null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Waits until the page has created its player and has been removed.
        idleMainUntil { page.moviePlayer != null && !page.isAdded }
        // Keeps idling for about 50 more rounds, giving the lookup time to finish and post its
        // result.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // The player still holds no media item, so the late result was not loaded into the
        // released player.
        assertNull(page.moviePlayer!!.getPlayer()!!.currentMediaItem)
    }

    @Test
    fun anItemWithoutContentShowsItsError() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val item = TWXContentItem(id = "empty", projectId = "p", collectionId = "home", contentType = "movie", hasContent = false)
        store(activity, TWXProject(id = "p"), TWXCollection(id = "home", projectId = "p"), item)
        val page = TWXDetailPageMovie.newInstance(0, TWXProject(id = "p"), null, null, "empty", 0, null)
        page.detailViewPager = object : TWXDetailPage.DetailViewPager {
            // Reports the page as not visible; the error must still appear.
            override fun isFragmentVisible(fragment: Fragment) = false
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val text = activity.getString(com.allalin.articlelibrary.R.string.error_content_unavailable)
        // Waits until the text shown matches the error_content_unavailable string.
        idleMainUntil { (page.mainLayout?.getChildAt(0) as? android.widget.TextView)?.text == text }
        assertEquals(text, (page.mainLayout!!.getChildAt(0) as android.widget.TextView).text)
    }
}
