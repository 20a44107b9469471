/*
 * Keeps one lazily built Room database for the app, runs caller work against it on IO coroutines,
 * and builds the file names for the main database and for the per-project search databases. Both
 * executeTask variants go through getDatabase, which assembles a configuration by hand, creates
 * the generated implementation class by reflection, opens it and caches it in db. closeDatabase
 * closes that instance, and the next getDatabase call builds a fresh one. Failures are logged and
 * passed on the main thread to the context when it is a RoomExceptionListener. Search databases
 * are separate SQLite files that canSearch and search open by path, outside Room.
 */
package com.allalin.articlelibrary.data.room

import android.app.ActivityManager
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.allalin.articlelibrary.data.room.migrations.TWXMigration12To16
import com.allalin.articlelibrary.data.room.migrations.TWXMigration16To17
import com.allalin.articlelibrary.data.room.migrations.TWXMigration17To18
import com.allalin.articlelibrary.data.room.migrations.TWXMigration18To19
import com.allalin.articlelibrary.data.room.migrations.TWXMigration19To20
import com.allalin.articlelibrary.data.room.migrations.TWXMigration20To21
import com.allalin.articlelibrary.data.room.migrations.TWXMigration21To22
import com.allalin.articlelibrary.data.room.migrations.TWXMigration22To23
import com.allalin.articlelibrary.data.room.migrations.TWXMigration23To24
import com.allalin.articlelibrary.data.room.migrations.TWXMigration24To25
import com.allalin.articlelibrary.data.room.migrations.TWXMigration25To26
import com.allalin.articlelibrary.data.room.migrations.TWXMigration26To27
import com.allalin.articlelibrary.data.room.migrations.TWXMigration27To28
import com.allalin.articlelibrary.data.room.migrations.TWXMigration28To29
import com.allalin.articlelibrary.data.room.migrations.TWXMigration29To30
import com.allalin.articlelibrary.data.room.models.TWXProject
import com.allalin.articlelibrary.data.userSettings.TWXReaderSettings
import com.allalin.articlelibrary.kits.TWXDebugKit
import com.allalin.articlelibrary.kits.TWXFileKit
import com.allalin.articlelibrary.kits.core.TWXLogger
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TWXDatabaseHelper {

    /**
     * Suffix appended to every file name built here, both for the main database and for the search
     * databases.
     */
    const val EXTENSION = ".sqlite"
    /**
     * Shared cached instance, null until the first build; it is assigned only inside the
     * synchronized getDatabase.
     */
    private var db: TWXDatabase? = null

    /**
     * Runs executeQuery on an IO thread, then hands its result to onResult on the main thread;
     * onResult is skipped when the query or the build throws. A null context fails only when a
     * build is needed, and that exception is caught like any other.
     */
    fun executeTask(context: Context?, callback: RoomCallback<*>) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val result = callback.executeQuery(getDatabase(context)!!)
                withContext(Dispatchers.Main) {
                    callback.onResult(result)
                }

            } catch (e: Exception) {
                // Errors are reported on the main thread, so the listener and the logger run there
                // too.
                withContext(Dispatchers.Main) {
                    TWXLogger.error("ROOM ERROR", e)
                    if (context is RoomExceptionListener) {
                        context.onDatabaseError(e)
                    }
                }
            }
        }
    }

    /**
     * Unlike the variant above, nothing is posted back on success; the callback does all of its
     * own work on the IO thread.
     */
    fun executeTask(context: Context?, callback: RoomExecutor) {
        main@ for (element in Thread.currentThread().stackTrace) {
            if (!element.className.startsWith("com.allalin.articlelibrary.")) {
                continue@main
            }
            if (!element.className.startsWith("TWXDatabaseHelper")) {
                break
            }
        }
        // EXECUTE TASK ON CORUTINE
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // EXECUTE TASK
                callback.execute(getDatabase(context))
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    TWXLogger.error("ROOM ERROR", e)
                    if (context is RoomExceptionListener) {
                        context.onDatabaseError(e)
                    }
                }
            }
        }
    }


    /**
     * Only checks that the file exists without opening it; search uses the same path from
     * getSearchDBPath.
     */
    fun canSearch(context: Context?, project: TWXProject): Boolean {
        return getSearchDBPath(context, project.id).exists()
    }

    //UTILS
    fun closeDatabase() {
        // The reference is kept after closing, so getDatabase sees isOpen as false and builds a
        // new instance.
        db?.let {
            if (it.isOpen) {
                it.close()
            }
        }
    }

    @Synchronized
    fun getDatabase(context: Context?): TWXDatabase? {
        // Rebuilds when no instance exists yet or after closeDatabase() closed it, so callers can
        // always reopen. Synchronized, so tasks starting together build a single instance.
        if (db == null || db?.isOpen == false) {
            // BUILD DATABASE
            val name = getDatabasePath(context!!)
            require(name.isNotBlank()) {
                "Cannot build a database with null or empty name." +
                        " If you are trying to create an in memory database, use Room" +
                        ".inMemoryDatabaseBuilder"
            }

            // These lists stay empty: no open callbacks, type converters or auto-migration specs
            // are registered.
            val callbacks: MutableList<RoomDatabase.Callback> = ArrayList()
            val typeConverters: MutableList<Any> = ArrayList()
            val autoMigrationSpecs: MutableList<AutoMigrationSpec> = ArrayList()

            // MIGRATION CONTAINER
            val migrationContainer = RoomDatabase.MigrationContainer()
            // Versions that may be rebuilt destructively; this set stays empty, so a version is
            // never found in it.
            val migrationsNotNeededFrom: Set<Int> = LinkedHashSet()
            val migrations: Array<Migration> = getMigrations()
            // False keeps Room's destructive fallback, which recreates the database when no
            // migration path exists. True, set below for release builds, makes a missing path
            // throw instead.
            var requireMigration = false

            // NECESSARY MIGRATIONS
            val requiredMigrationVersions = HashSet<Int>()
            // Collects both ends of each migration, so a migration from 12 to 16 adds 12 and 16.
            for (migration in migrations) {
                requiredMigrationVersions.add(migration.startVersion)
                requiredMigrationVersions.add(migration.endVersion)
            }

            // Room finds a path by chaining migrations through their start and end versions, so
            // the order of the array does not matter.
            migrationContainer.addMigrations(*migrations)

            val debugMode = TWXDebugKit.isDebugMode

            if (!debugMode) {
                requireMigration = true
            }

            // Throws IllegalArgumentException for the first version that is also listed in
            // migrationsNotNeededFrom.
            for (version in requiredMigrationVersions) {
                require(version !in migrationsNotNeededFrom) {
                    "Inconsistency detected. A Migration was supplied to addMigration(Migration... " +
                            "migrations) that has a start or end version equal to a start version " +
                            "supplied to fallbackToDestructiveMigrationFrom(int... startVersions). " +
                            "Start version: " + version
                }
            }

            // Write-ahead logging unless the device is low on RAM
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val journalMode =
                if (activityManager != null && !activityManager.isLowRamDevice) RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING
                else RoomDatabase.JournalMode.TRUNCATE

            // Arguments are positional, so their order must match this DatabaseConfiguration
            // constructor. Queries and transactions run on the IO executor of the architecture
            // components; there is no multi-instance invalidation and no prepackaged database.
            val ioExecutor = ArchTaskExecutor.getIOThreadExecutor()
            // debugMode sits in the allowMainThreadQueries position, so queries on the main thread
            // are allowed only in debug builds. Destructive migration on downgrade is off.
            val configuration = DatabaseConfiguration(
                context, name, FrameworkSQLiteOpenHelperFactory(), migrationContainer, callbacks,
                debugMode, journalMode, ioExecutor, ioExecutor, null, requireMigration, false,
                migrationsNotNeededFrom, null, null, null, null, typeConverters, autoMigrationSpecs
            )

            // CREATE DATABASE
            val pkg = TWXDatabase::class.java.getPackage()!!
            val packageName = pkg.name
            var fullClassName = TWXDatabase::class.java.canonicalName!!
            if (packageName.isNotEmpty()) {
                fullClassName = fullClassName.substring(packageName.length + 1)
            }
            val postPackageName = fullClassName.replace('.', '_')
            val implName = "${postPackageName}_Impl"
            val database: TWXDatabase
            try {
                val implClassName =
                    if (packageName.isEmpty()) implName else "$packageName.$implName"
                @Suppress("UNCHECKED_CAST")
                val aClass = Class.forName(
                    implClassName,
                    true,
                    TWXDatabase::class.java.classLoader
                ) as Class<TWXDatabase>
                // Needs a public no-argument constructor. NoSuchMethodException and
                // InvocationTargetException are not caught below and propagate to the caller.
                database = aClass.getDeclaredConstructor().newInstance()
            } catch (e: ClassNotFoundException) {
                throw java.lang.RuntimeException(
                    "Cannot find implementation for ${TWXDatabase::class.java.canonicalName}." +
                            " $implName does not exist"
                )
            } catch (e: IllegalAccessException) {
                throw java.lang.RuntimeException(
                    "Cannot access the constructor" +
                            " ${TWXDatabase::class.java.canonicalName}"
                )
            } catch (e: InstantiationException) {
                throw java.lang.RuntimeException(
                    "Failed to create an instance of" +
                            " ${TWXDatabase::class.java.canonicalName}"
                )
            }
            // Initialised and opened before being stored, so db is never set to an unconfigured
            // instance, and isOpen above tells a closed instance from one not yet queried.
            database.init(configuration)
            // Opening the writable database here creates the file or runs migrations at once, on
            // the calling thread, instead of on the first query.
            database.openHelper.writableDatabase
            db = database
        }
        return db
    }

    /**
     * Creates the directory on every call, then picks one of four names by debug and reviewer
     * mode. With path "/d/" and application id "x", a release build gives
     * "/d/release.xcom.allalin.articlelibrary.sqlite".
     */
    fun getDatabasePath(context: Context?): String {
        val path = TWXFileKit.databasePath(context!!)
        TWXFileKit.createDirectory(path)
        return if (TWXDebugKit.isDebugMode) {
            if (TWXReaderSettings.isReviewerMode) {
                path + "debug.reviewer" + EXTENSION
            } else {
                path + "debug." + TWXReaderSettings.applicationId() + EXTENSION
            }
        } else {
            if (TWXReaderSettings.isReviewerMode) {
                path + "release.reviewer" + "com.allalin.articlelibrary" + EXTENSION
            } else {
                path + "release." + TWXReaderSettings.applicationId() + "com.allalin.articlelibrary" + EXTENSION
            }
        }
    }

    /**
     * A database stored at a version with no chain of entries here fails to open in release
     * builds, because requireMigration is true there.
     */
    fun getMigrations(): Array<Migration> {
        return arrayOf(
            TWXMigration12To16(),
            TWXMigration16To17(),
            TWXMigration17To18(),
            TWXMigration18To19(),
            TWXMigration19To20(),
            TWXMigration20To21(),
            TWXMigration21To22(),
            TWXMigration22To23(),
            TWXMigration23To24(),
            TWXMigration24To25(),
            TWXMigration25To26(),
            TWXMigration26To27(),
            TWXMigration27To28(),
            TWXMigration28To29(),
            TWXMigration29To30(),
        )
    }

    /**
     * Creates no directory; each project id maps to its own file, with a debug or release prefix
     * chosen the same way as in getDatabasePath.
     */
    fun getSearchDBPath(context: Context?, projectId: String): File {
        return if (TWXDebugKit.isDebugMode) {
            File(TWXFileKit.databasePath(context!!) + "debug.search." + projectId + EXTENSION)
        } else {
            File(TWXFileKit.databasePath(context!!) + "release.search." + projectId + EXTENSION)
        }
    }

    /**
     * Returns at most 100 distinct item ids. It returns an empty list when the file is missing,
     * because openDatabase throws and the catch swallows it. Each call opens and closes its own
     * connection.
     */
    fun search(context: Context?, query: String, project: TWXProject): ArrayList<String> {
        val results = ArrayList<String>()
        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = SQLiteDatabase.openDatabase(
                getSearchDBPath(context, project.id).path,
                null,
                SQLiteDatabase.OPEN_READWRITE
            )

            // Matching against the table name searches every indexed column of the full-text
            // table.
            val sql =
                "SELECT DISTINCT ContentItemUUID\nFROM search_index \nWHERE search_index MATCH ?\nLIMIT 100"

            // The query is bound as a parameter with "*" appended for prefix matching, so "art"
            // matches "article". Full-text operators inside the query are still read by MATCH, and
            // a malformed query throws into the catch below.
            cursor = db.rawQuery(sql, arrayOf("${query}*"))

            // Reads the first row and then each following row in the order the cursor returns
            // them.
            if (cursor.count > 0) {
                cursor.moveToFirst()
                results.add(cursor.getString(cursor.getColumnIndexOrThrow("ContentItemUUID")))

                while (cursor.moveToNext()) {
                    results.add(cursor.getString(cursor.getColumnIndexOrThrow("ContentItemUUID")))
                }

                cursor.close()
            }
        } catch (e: java.lang.Exception) {
            // Errors are logged and swallowed; any ids read before a failure stay in the returned
            // list.
            TWXLogger.error(e)
        } finally {
            // Closes the cursor and the database even when nothing is found or the query or a
            // read throws.
            cursor?.close()
            db?.close()
        }
        return results
    }
}
