/*
 * Declares the database as an abstract Room class with one abstract accessor per DAO and no other
 * members; Room builds the instance and supplies each accessor, which callers use to reach the
 * matching tables.
 */
package com.allalin.articlelibrary.data.room;

import androidx.room.RoomDatabase;

import com.allalin.articlelibrary.data.room.dao.TWXAnalyticsDao;
import com.allalin.articlelibrary.data.room.dao.TWXAnalyticsDataDao;
import com.allalin.articlelibrary.data.room.dao.TWXCollectionStyleDao;
import com.allalin.articlelibrary.data.room.dao.TWXCollectionsDao;
import com.allalin.articlelibrary.data.room.dao.TWXContentItemDao;
import com.allalin.articlelibrary.data.room.dao.TWXDurationDao;
import com.allalin.articlelibrary.data.room.dao.TWXFontsDao;
import com.allalin.articlelibrary.data.room.dao.TWXNewItemStyleDao;
import com.allalin.articlelibrary.data.room.dao.TWXProjectsDao;
import com.allalin.articlelibrary.data.room.dao.items.TWXBrowseDao;
import com.allalin.articlelibrary.data.room.dao.items.TWXDetailDao;
import com.allalin.articlelibrary.data.room.dao.items.TWXSearchDao;

/**
 * The reader's database (schema version 30): projects, their collections, content items and
 * styles, fonts, durations and queued analytics. TWXDatabaseHelper opens it; TWXDatabase_Impl is
 * the generated implementation.
 */
public abstract class TWXDatabase extends RoomDatabase {
    /**
     * Each accessor returns the DAO for one area; for example collectionStyleDao reads a
     * collection screen's layout by project and style id.
     */
    public abstract TWXProjectsDao projectsDao();

    public abstract TWXCollectionStyleDao collectionStyleDao();

    public abstract TWXNewItemStyleDao itemStyleDao();

    public abstract TWXCollectionsDao collectionsDao();

    public abstract TWXFontsDao fontsDao();

    public abstract TWXDurationDao durationDao();

    public abstract TWXContentItemDao itemDao();

    public abstract TWXSearchDao searchDao();

    public abstract TWXBrowseDao browseDao();

    public abstract TWXDetailDao detailDao();

    /**
     * The two analytics DAOs declare no methods, so neither accessor gives access to any query
     * yet.
     */
    public abstract TWXAnalyticsDataDao analyticsData();

    public abstract TWXAnalyticsDao analytics();
}
