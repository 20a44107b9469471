/*
 * These Robolectric tests cover the database helper: how it opens, creates and upgrades the
 * database file, how the DAO queries answer, how live data follows writes, how the per-project
 * search database answers, and how executeTask delivers results and errors. Each test gets the
 * shared database from getDatabase and runs its DAO calls on a worker thread. The @After hook
 * closes the database so that every test opens it again. Tests that read the file's version close
 * the helper's connection first and then open the file directly. Work that the helper posts to the
 * main looper runs only while idleMainUntil idles that looper.
 */
package com.allalin.articlelibrary.data.room

import android.content.Context
import android.content.ContextWrapper
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.paging.PagingSource
import com.allalin.articlelibrary.data.room.models.TWXCollection
import com.allalin.articlelibrary.data.room.models.TWXCollectionStyle
import com.allalin.articlelibrary.data.room.models.TWXContentItem
import com.allalin.articlelibrary.data.room.models.TWXCustomFont
import com.allalin.articlelibrary.data.room.models.TWXDuration
import com.allalin.articlelibrary.data.room.models.TWXItemStyle
import com.allalin.articlelibrary.data.room.models.TWXProject
import com.allalin.articlelibrary.data.room.models.style.TWXTocStyle
import java.util.Collections
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The runner supplies Android's SQLite, Looper and resources on the JVM, so the helper runs
 * against real database files.
 */
@RunWith(RobolectricTestRunner::class)
class TWXDatabaseHelperTest {
    /**
     * This context is what the helper is given in every call, so all tests share its database and
     * search file paths.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * The next getDatabase call opens the file again instead of reusing an open instance, which
     * the first test relies on after its own close.
     */
    @After
    fun closeDatabase() = TWXDatabaseHelper.closeDatabase()

    /** Database work is refused on the main thread, so the tests run it on a worker. */
    private fun <T> worker(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    /**
     * If the helper returns null, the test fails here with a NullPointerException.
     */
    private fun database(): TWXDatabase = TWXDatabaseHelper.getDatabase(context)!!

    /**
     * Runs queued main-looper tasks in steps until the condition holds or ten seconds pass. It
     * does not fail on timeout, so the assertions that follow report the failure.
     */
    private fun idleMainUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // The test thread owns the main looper, so tasks posted to it from workers, such as
            // onResult or LiveData dispatch, run only when it is idled here.
            shadowOf(Looper.getMainLooper()).idle()
            // The pause gives worker threads time to post their next task before the condition is
            // checked again.
            Thread.sleep(10)
        }
    }

    /**
     * Reads the SQLite user_version from the file in read-only mode, and use closes that
     * connection again.
     */
    private fun fileVersion(): Int =
        SQLiteDatabase.openDatabase(TWXDatabaseHelper.getDatabasePath(context), null, SQLiteDatabase.OPEN_READONLY)
            .use { it.version }

    @Test
    fun aNewDatabaseHoldsVersion30AndOpensAgainWithItsIdentity() {
        // The first open creates the file, because none exists yet in this test.
        worker { database().projectsDao().getAll() }
        // Closes the helper's connection before the file is opened directly.
        TWXDatabaseHelper.closeDatabase()
        // A new file is created at schema version 30.
        assertEquals(30, fileVersion())
        // the second open checks the stored identity hash and the schema is used as created
        worker { database().projectsDao().insert(TWXProject(id = "p1")) }
        // The row written after reopening reads back, so the reopened schema works.
        assertEquals("p1", worker { database().projectsDao().getProjectById("p1")!!.id })
    }

    @Test
    fun aVersion12FileIsUpgradedThroughTheChainAndKeepsItsRows() {
        // Builds an old file by hand with only two tables, before the helper has opened anything.
        SQLiteDatabase.openOrCreateDatabase(TWXDatabaseHelper.getDatabasePath(context), null).use { old ->
            old.execSQL("CREATE TABLE projects (id TEXT NOT NULL PRIMARY KEY, title TEXT, is_favourite INTEGER)")
            old.execSQL("CREATE TABLE collections (id TEXT NOT NULL PRIMARY KEY, project_id TEXT, title TEXT, is_root INTEGER)")
            // A NULL is_favourite checks that the upgraded row reads back as false (see below).
            old.execSQL("INSERT INTO projects (id, title, is_favourite) VALUES (?, ?, ?)", arrayOf<Any?>("p1", "Old", null))
            old.execSQL("INSERT INTO collections VALUES (?, ?, ?, ?)", arrayOf<Any>("c1", "p1", "Root", 1))
            // Setting the version to 12 is what makes the helper treat the file as old and upgrade
            // it.
            old.version = 12
        }

        // The first DAO call opens the file and runs the upgrade from 12 up to 30.
        val root = worker { database().collectionsDao().getRoot("p1") }
        val project = worker { database().projectsDao().getProjectById("p1")!! }

        assertEquals("Root", root!!.title)
        assertEquals("Old", project.title)
        // The NULL stored at version 12 comes back as false after the upgrade.
        assertFalse(project.isFavourite)
        TWXDatabaseHelper.closeDatabase()
        assertEquals(30, fileVersion())
    }

    @Test
    fun aVersionWithoutMigrationPathFailsInRelease() {
        // A file at version 14 with no tables, for which the helper has no upgrade path.
        SQLiteDatabase.openOrCreateDatabase(TWXDatabaseHelper.getDatabasePath(context), null).use { it.version = 14 }
        // The failure surfaces on the first DAO call, and Future.get wraps it in an
        // ExecutionException.
        val failure = runCatching { worker { database().projectsDao().getAll() } }.exceptionOrNull()
        assertTrue(failure is ExecutionException && failure.cause is IllegalStateException)
    }

    @Test
    fun rowsInsertedThroughTheDaosComeBackThroughTheScreensQueries() {
        val db = database()
        worker {
            // p2 has the later lastVisit (5000 ms against 1000 ms), so lastVisitedProject must
            // return p2.
            db.projectsDao().insert(TWXProject(id = "p1", title = "Reader", lastVisit = Date(1_000)), TWXProject(id = "p2", lastVisit = Date(5_000)))
            db.collectionStyleDao().insert(TWXCollectionStyle(id = "cs", projectId = "p1", numberOfColumns = 3, scrollDirection = "horizontal"))
            db.itemStyleDao().insert(TWXItemStyle().apply {
                id = "is"; projectId = "p1"; rowHeight = 120.0
                // The nested TOC style is stored with the item style and read back through getById
                // below.
                tocStyle = TWXTocStyle(tocTitleText = "{title}", tocTitleTextTransform = "uppercase")
            })
            db.collectionsDao().insert(
                TWXCollection(id = "root", projectId = "p1", title = "Home", isRoot = true),
                TWXCollection(id = "issue", projectId = "p1", name = "Issue 1", isFree = null, isOffline = true),
            )
            // Item a has size 10 and item b has size 5, so root's collection size is 15. Both are
            // shown in the TOC, so the TOC count is 2.
            db.itemDao().insert(
                TWXContentItem(id = "a", projectId = "p1", collectionId = "root", cellStyleId = "is", targetCollectionId = "issue",
                    showInBrowse = true, showInToc = true, sortOrder = 2, contentSize = 10, textLibrary = mapOf("title" to "Spring")),
                TWXContentItem(id = "b", projectId = "p1", collectionId = "root", showInToc = true, sortOrder = 1, contentSize = 5,
                    imageLibrary = mapOf("cover" to "c.png")),
            )
            db.fontsDao().insert(TWXCustomFont(id = "f", fontType = "ttf", projectId = "p1"))
            db.durationDao().insert(TWXDuration(id = "d", projectId = "p1", productIdentifier = "month"))
        }

        worker {
            assertEquals("p2", db.projectsDao().lastVisitedProject!!.id)
            assertEquals("Reader", db.projectsDao().getProjectById("p1")!!.title)
            assertEquals("root", db.collectionsDao().getRoot("p1")!!.id)
            // The query is upper case and still finds the collection issue, so this match does not
            // depend on case.
            assertEquals("issue", db.collectionsDao().find("ISSUE")!!.id)
            assertNull(db.collectionsDao().getById("issue")!!.isFree)
            assertEquals(15L, db.collectionsDao().getCollectionSize("p1", "root"))
            assertEquals("horizontal", db.collectionStyleDao().getFromCollectionStyleId("p1", "cs")!!.scrollDirection)
            assertEquals("uppercase", db.itemStyleDao().getById("p1", "is")!!.tocStyle!!.tocTitleTextTransform)
            // Sorting and then reversing makes the check independent of the query's order: [a, b]
            // becomes [b, a].
            assertEquals(listOf("b", "a"), db.itemDao().getAllFromCollectionId("p1", "root").map { it.id }.sorted().reversed())
            assertEquals(mapOf("cover" to "c.png"), db.itemDao().getById("b")!!.imageLibrary)
            assertEquals(2, db.itemDao().getCountToc("p1", "root"))

            // Only a is shown in browse, so single() holds, and its row brings item style is and
            // target collection issue with it.
            val browse = db.browseDao().getItems("root").single()
            assertEquals("Spring", browse.item!!.textLibrary!!["title"])
            assertEquals(120.0, browse.itemStyle!!.single().rowHeight, 0.0)
            assertEquals("issue", browse.collections!!.single().id)
            assertEquals(listOf("f"), db.fontsDao().all.map { it.id })
            assertEquals("month", db.durationDao().getByProjectId("p1").single().productIdentifier)
        }

        // the table of contents pages through the paging source the TOC adapter builds
        val toc = runBlocking(Dispatchers.IO) {
            // Invoking the factory creates the same paging source that the TOC screen pages
            // through.
            val source = db.itemDao().getTocItemsDatasourceFromCollection("p1", "root").asPagingSourceFactory(Dispatchers.IO)()
            // A refresh with a null key and a load size of 10 loads from the start. The cast fails
            // if the load returns an error.
            source.load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        }
        // The page is ordered by sortOrder, so b (1) comes before a (2).
        assertEquals(listOf("b", "a"), toc.data.map { it.item!!.id })
        // a carries the cell style is through cellStyleId.
        assertEquals("is", toc.data[1].itemStyle!!.single().id)
    }

    @Test
    fun theLastVisitedLiveDataFollowsWritesToProjects() {
        val db = database()
        worker { db.projectsDao().insert(TWXProject(id = "p1", lastVisit = Date(1_000))) }
        val seen = ArrayList<String?>()
        // observeForever is called on the main thread, and the first value is p1, the only project
        // so far.
        db.projectsDao().lastVisitedLiveData.observeForever(Observer { seen.add(it?.id) })
        idleMainUntil { seen.isNotEmpty() }

        // p2's later lastVisit makes it the last visited, so the write must trigger a new
        // emission.
        worker { db.projectsDao().insert(TWXProject(id = "p2", lastVisit = Date(9_000))) }
        idleMainUntil { seen.lastOrNull() == "p2" }

        // Exactly two values are seen: the first one and the one after the write, with no others
        // up to this point.
        assertEquals(listOf("p1", "p2"), seen)
    }

    @Test
    fun searchFindsContentItemsInTheProjectsSearchDatabase() {
        val project = TWXProject(id = "p1")
        // The project's search file is built by hand as an FTS4 table. ContentItemUUID holds the
        // ids that search returns.
        SQLiteDatabase.openOrCreateDatabase(TWXDatabaseHelper.getSearchDBPath(context, "p1"), null).use {
            it.execSQL("CREATE VIRTUAL TABLE search_index USING fts4(ContentItemUUID, body)")
            it.execSQL("INSERT INTO search_index VALUES (?, ?)", arrayOf("a", "spring catalogue"))
            it.execSQL("INSERT INTO search_index VALUES (?, ?)", arrayOf("b", "winter"))
        }

        // canSearch reports true with this file in place for the project.
        assertTrue(TWXDatabaseHelper.canSearch(context, project))
        // cat finds only a, through the word catalogue, so the query matches the start of a word.
        assertEquals(listOf("a"), TWXDatabaseHelper.search(context, "cat", project))
        // a search that finds nothing closes the search database too
        assertEquals(emptyList<String>(), TWXDatabaseHelper.search(context, "summer", project))
        // getActiveDatabases is a non-public static method, reached by reflection, that lists the
        // open SQLite databases.
        val active = SQLiteDatabase::class.java.getDeclaredMethod("getActiveDatabases").apply { isAccessible = true }
        // No open database may remain whose path names a search file.
        assertEquals(0, (active.invoke(null) as List<*>).count { (it as SQLiteDatabase).path.contains(".search.") })
    }

    @Test
    fun theOfflineQueriesKeepToTheirItems() {
        val db = database()
        worker {
            // Project kept is marked both keepAllDataOffline and offlineMode.
            db.projectsDao().insert(TWXProject(id = "p1"), TWXProject(id = "kept", keepAllDataOffline = true, offlineMode = true))
            db.collectionsDao().insert(TWXCollection(id = "c1", projectId = "p1", isOffline = true),
                TWXCollection(id = "c2", projectId = "p1", isOffline = true), TWXCollection(id = "k", projectId = "kept"))
            // a is visited, targets t and has content. b has none of these. k is visited but
            // belongs to kept.
            db.itemDao().insert(
                TWXContentItem(id = "a", projectId = "p1", collectionId = "c1", targetContentItemId = "t", hasContent = true, lastVisit = Date(1)),
                TWXContentItem(id = "b", projectId = "p1", collectionId = "c1"),
                TWXContentItem(id = "k", projectId = "kept", collectionId = "k", lastVisit = Date(2)),
            )
        }
        worker {
            // the visited items of a project kept offline in offline mode are not offered for removal
            assertEquals(listOf("a"), db.itemDao().itemsByLastVisited.map { it.id })
            // one item targets t, however many collections are offline
            assertEquals(1, db.itemDao().getByCountOfTarget("t"))
            // Of c1's two items, only a has hasContent.
            assertEquals(listOf("a"), db.itemDao().getListOfHaveContent("p1", "c1").map { it.id })
        }
    }

    @Test
    fun executeTaskQueriesOffTheMainThreadAndAnswersOnIt() {
        // Null until the callback runs, so comparing to false below also proves that executeQuery
        // ran.
        var queriedOnMain: Boolean? = null
        var answer: Int? = null
        var answeredOnMain = false
        TWXDatabaseHelper.executeTask(context, object : RoomCallback<Int> {
            override fun executeQuery(database: TWXDatabase): Int {
                queriedOnMain = Looper.myLooper() == Looper.getMainLooper()
                // The database is empty here, so the answer is 0.
                return database.projectsDao().all.size
            }

            override fun onResult(result: Int) {
                answer = result
                answeredOnMain = Looper.myLooper() == Looper.getMainLooper()
            }
        })
        // onResult is posted to the main looper and runs only while it is idled.
        idleMainUntil { answer != null }

        assertEquals(false, queriedOnMain)
        assertEquals(0, answer)
        assertTrue(answeredOnMain)
    }

    @Test
    fun tasksStartedTogetherShareOneDatabase() {
        // executeQuery runs off the main thread, so the set is synchronized.
        val seen = Collections.synchronizedSet(HashSet<TWXDatabase>())
        // Only onResult changes this count, and onResult runs on the main thread.
        var answers = 0
        // Six tasks are started one after another with no idling in between.
        repeat(6) {
            TWXDatabaseHelper.executeTask(context, object : RoomCallback<Int> {
                override fun executeQuery(database: TWXDatabase): Int = database.projectsDao().all.size.also { seen.add(database) }

                override fun onResult(result: Int) {
                    answers++
                }
            })
        }
        idleMainUntil { answers == 6 }

        // All six queries received the same database instance.
        assertEquals(1, seen.size)
    }

    @Test
    fun aFailingQueryReachesTheListeningContextInsteadOfOnResult() {
        var error: Exception? = null
        var answered = false
        // The context itself listens for errors, and the helper hands it the query's exception.
        val listening = object : ContextWrapper(context), RoomExceptionListener {
            override fun onDatabaseError(e: Exception?) {
                error = e
            }
        }
        TWXDatabaseHelper.executeTask(listening, object : RoomCallback<Any?> {
            // No items exist, so the size is null and !! throws a NullPointerException inside the
            // query.
            override fun executeQuery(database: TWXDatabase): Any? = database.collectionsDao().getCollectionSize("p1", "none")!!

            override fun onResult(result: Any?) {
                answered = true
            }
        })
        idleMainUntil { error != null }

        assertTrue(error is NullPointerException)
        // A failing query does not reach onResult.
        assertFalse(answered)
    }
}
