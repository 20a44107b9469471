/*
 * Creates, opens, checks and empties the SQLite schema behind TWXDatabase, and hands out one
 * lazily built DAO object per DAO interface. createOpenHelper wraps an anonymous delegate in a
 * RoomOpenHelper and passes it to the configured helper factory. Room then calls back into the
 * delegate: createAllTables and onCreate for a new file, onPreMigrate and onPostMigrate around a
 * version change, onValidateSchema to compare the stored tables with the expected ones, and onOpen
 * on every open. The delegate shares the superclass fields mDatabase and mCallbacks. The twelve
 * DAO fields are filled on first use under a lock on this database, and clearAllTables empties all
 * nine tables in one transaction off the main thread.
 */
package com.allalin.articlelibrary.data.room;

import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.allalin.articlelibrary.data.room.dao.TWXAnalyticsDao;
import com.allalin.articlelibrary.data.room.dao.TWXAnalyticsDao_Impl;
import com.allalin.articlelibrary.data.room.dao.TWXAnalyticsDataDao;
import com.allalin.articlelibrary.data.room.dao.TWXAnalyticsDataDao_Impl;
import com.allalin.articlelibrary.data.room.dao.TWXCollectionStyleDao;
import com.allalin.articlelibrary.data.room.dao.TWXCollectionStyleDao_Impl;
import com.allalin.articlelibrary.data.room.dao.TWXCollectionsDao;
import com.allalin.articlelibrary.data.room.dao.TWXCollectionsDao_Impl;
import com.allalin.articlelibrary.data.room.dao.TWXContentItemDao;
import com.allalin.articlelibrary.data.room.dao.TWXContentItemDao_Impl;
import com.allalin.articlelibrary.data.room.dao.TWXDurationDao;
import com.allalin.articlelibrary.data.room.dao.TWXDurationDao_Impl;
import com.allalin.articlelibrary.data.room.dao.TWXFontsDao;
import com.allalin.articlelibrary.data.room.dao.TWXFontsDao_Impl;
import com.allalin.articlelibrary.data.room.dao.TWXNewItemStyleDao;
import com.allalin.articlelibrary.data.room.dao.TWXNewItemStyleDao_Impl;
import com.allalin.articlelibrary.data.room.dao.TWXProjectsDao;
import com.allalin.articlelibrary.data.room.dao.TWXProjectsDao_Impl;
import com.allalin.articlelibrary.data.room.dao.items.TWXBrowseDao;
import com.allalin.articlelibrary.data.room.dao.items.TWXBrowseDao_Impl;
import com.allalin.articlelibrary.data.room.dao.items.TWXDetailDao;
import com.allalin.articlelibrary.data.room.dao.items.TWXDetailDao_Impl;
import com.allalin.articlelibrary.data.room.dao.items.TWXSearchDao;
import com.allalin.articlelibrary.data.room.dao.items.TWXSearchDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

/**
 * Concrete TWXDatabase that holds every table definition as literal SQL and matching TableInfo
 * objects. The CREATE statements, the validation maps, the invalidation tracker's table list and
 * the DELETE list in clearAllTables all name the same nine tables, so adding or renaming a table
 * means editing each of those places together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TWXDatabase_Impl extends TWXDatabase {
  // Cache for the projects DAO, written once by projectsDao(). It is volatile so that a thread
  // reading it outside the lock sees either null or a fully constructed object, never a half-built
  // one. The other eleven DAO fields follow the same rule.
  private volatile TWXProjectsDao _tWXProjectsDao;

  // Filled once by collectionStyleDao().
  private volatile TWXCollectionStyleDao _tWXCollectionStyleDao;

  // Filled once by itemStyleDao(), not by a method named after the field.
  private volatile TWXNewItemStyleDao _tWXNewItemStyleDao;

  // Filled once by collectionsDao().
  private volatile TWXCollectionsDao _tWXCollectionsDao;

  // Filled once by fontsDao().
  private volatile TWXFontsDao _tWXFontsDao;

  // Filled once by durationDao().
  private volatile TWXDurationDao _tWXDurationDao;

  // Filled once by itemDao().
  private volatile TWXContentItemDao _tWXContentItemDao;

  // Filled once by searchDao().
  private volatile TWXSearchDao _tWXSearchDao;

  // Filled once by browseDao().
  private volatile TWXBrowseDao _tWXBrowseDao;

  // Filled once by detailDao().
  private volatile TWXDetailDao _tWXDetailDao;

  // Filled once by analyticsData().
  private volatile TWXAnalyticsDataDao _tWXAnalyticsDataDao;

  // Filled once by analytics().
  private volatile TWXAnalyticsDao _tWXAnalyticsDao;

  // Builds the open helper that owns the database file. The work is split in two: the delegate
  // below holds the schema knowledge, and the factory taken from config supplies the actual SQLite
  // helper. Nothing is opened here; the callbacks run only when a readable or writable database is
  // first requested.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The number passed to Delegate is the schema version. The two trailing strings are the
    // identity and legacy hashes that RoomOpenHelper compares with the hash stored in
    // room_master_table, so they must stay identical to the string written by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(30) {
      // Runs only for a database file that has no tables yet. Every statement uses IF NOT EXISTS,
      // so running it against a partly built file leaves existing tables and indexes untouched
      // instead of failing.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // AUTOINCREMENT makes SQLite keep the highest id used in sqlite_sequence. Ids are
        // therefore never handed out again, even after deletes: if rows 1 to 5 are deleted, the
        // next insert still gets 6.
        db.execSQL("CREATE TABLE IF NOT EXISTS `analytics_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `json` TEXT, `provider` TEXT, `event` TEXT, `session_id` TEXT)");
        // Same layout as analytics_data but without the provider column. The validation map for
        // this table must therefore list four columns, not five.
        db.execSQL("CREATE TABLE IF NOT EXISTS `analytics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `json` TEXT, `event` TEXT, `session_id` TEXT)");
        // collections refers to projects although projects is created further down. SQLite
        // resolves a foreign key's parent table only when rows are changed, so the order of the
        // CREATE statements does not matter. With NO ACTION, deleting a referenced project fails
        // instead of cascading.
        db.execSQL("CREATE TABLE IF NOT EXISTS `collections` (`id` TEXT NOT NULL, `paid_collection_id` TEXT, `preview_collection_id` TEXT, `collection_style_id` TEXT, `project_id` TEXT, `name` TEXT, `title` TEXT, `is_free` INTEGER, `is_most_recent` INTEGER NOT NULL, `is_root` INTEGER NOT NULL, `requires_entitlements` INTEGER NOT NULL, `product_identifier` TEXT, `sort_mode` TEXT, `open_collection_as` TEXT, `previous_open_collection_as` TEXT, `sort_order` INTEGER NOT NULL, `purchase_title` TEXT, `purchase_info` TEXT, `is_offline` INTEGER NOT NULL, `is_atomic` INTEGER NOT NULL, `published_on` INTEGER, `created_on` INTEGER, `is_hamburger_menu` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`project_id`) REFERENCES `projects`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // The index names must equal the names in the TableInfo.Index entries used in validation;
        // a rename on one side alone makes validation report a mismatch.
        db.execSQL("CREATE INDEX IF NOT EXISTS `project_coll` ON `collections` (`project_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `collection_style_coll` ON `collections` (`collection_style_id`)");
        // The padding columns are REAL NOT NULL while the spacing columns are INTEGER NOT NULL.
        // The validation entries repeat these exact types.
        db.execSQL("CREATE TABLE IF NOT EXISTS `collection_styles` (`id` TEXT NOT NULL, `project_id` TEXT, `number_of_columns` INTEGER NOT NULL, `allow_swiping_in_detail_view` INTEGER NOT NULL, `show_scrollbars` INTEGER NOT NULL, `padding_top` REAL NOT NULL, `padding_right` REAL NOT NULL, `padding_bottom` REAL NOT NULL, `padding_left` REAL NOT NULL, `spacing_horizontal` INTEGER NOT NULL, `spacing_vertical` INTEGER NOT NULL, `scroll_direction` TEXT, `background_color` TEXT, `text_color` TEXT, `background_image` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`project_id`) REFERENCES `projects`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `project_col_style` ON `collection_styles` (`project_id`)");
        // Only project_id carries a foreign key. collection_id, cell_style_id and the target ids
        // are plain TEXT with no constraint, so SQLite accepts any value there, including ids of
        // rows that do not exist.
        db.execSQL("CREATE TABLE IF NOT EXISTS `content_items` (`id` TEXT NOT NULL, `project_id` TEXT, `collection_id` TEXT, `cell_style_id` TEXT, `target_content_item_id` TEXT, `target_collection_id` TEXT, `name` TEXT, `title` TEXT, `article_url` TEXT, `sharing_text` TEXT, `is_free` INTEGER NOT NULL, `is_most_recent` INTEGER NOT NULL, `product_identifier` TEXT, `content_size` INTEGER NOT NULL, `content_version` INTEGER NOT NULL, `last_visit` INTEGER, `show_in_toc` INTEGER NOT NULL, `show_in_browse` INTEGER NOT NULL, `show_in_detail` INTEGER NOT NULL, `has_content` INTEGER NOT NULL, `content_data` TEXT, `content_url_string` TEXT, `content_type` TEXT, `content_template` TEXT, `text_library` TEXT, `image_library` TEXT, `preview_image_library` TEXT, `disk_usage` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, `purchase_title` TEXT, `purchase_info` TEXT, `published_on` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`project_id`) REFERENCES `projects`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Together with the next two statements this gives content_items three single-column,
        // non-unique, ascending indexes, matching the three Index entries in validation.
        db.execSQL("CREATE INDEX IF NOT EXISTS `project_item` ON `content_items` (`project_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `cell_style_item` ON `content_items` (`cell_style_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `collection_item` ON `content_items` (`collection_id`)");
        // costum_fonts has a project_id column but, unlike durations, no foreign key and no index.
        // Its validation sets are therefore empty.
        db.execSQL("CREATE TABLE IF NOT EXISTS `costum_fonts` (`id` TEXT NOT NULL, `font_type` TEXT, `checksum` TEXT, `project_id` TEXT, PRIMARY KEY(`id`))");
        // durations follows the pattern of the other child tables: a nullable project_id with a NO
        // ACTION foreign key to projects and one index on it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `durations` (`id` TEXT NOT NULL, `project_id` TEXT, `title` TEXT, `summary` TEXT, `product_identifier` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`project_id`) REFERENCES `projects`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `project_dur` ON `durations` (`project_id`)");
        // projects is the parent of four tables and itself references nothing. Its 49 columns must
        // each have an entry in the validation map with the same type and nullability.
        db.execSQL("CREATE TABLE IF NOT EXISTS `projects` (`id` TEXT NOT NULL, `title_font_id` TEXT, `is_favourite` INTEGER NOT NULL, `last_visit` INTEGER, `qrCodeUri` TEXT, `name` TEXT, `mode` TEXT, `json_etag` TEXT, `resource_etag` TEXT, `title` TEXT, `subscription_type` TEXT, `summary` TEXT, `logo_url` TEXT, `nav_bar_foreground_color` TEXT, `nav_bar_background_color` TEXT, `nav_bar_tint_color` TEXT, `app_tint_color` TEXT, `support_email` TEXT, `prompt_for_app_store_rating` INTEGER NOT NULL, `allow_social_sharing` INTEGER NOT NULL, `google_analytics_key` TEXT, `next_full_reload` INTEGER, `supported_orientations` TEXT, `entitlements_url` TEXT, `entitlements_url_style` TEXT, `entitlements_auto_logout` INTEGER NOT NULL, `entitlements_login_title` TEXT, `entitlements_logout_title` TEXT, `entitlement_token` TEXT, `title_font_size` REAL NOT NULL, `offline_mode` INTEGER NOT NULL, `privacy_policy_button_title` TEXT, `privacy_policy_url` TEXT, `keep_all_data_offline` INTEGER NOT NULL, `entitlements_login_description` TEXT, `entitlements_logout_description` TEXT, `search_cell_style_id` TEXT, `search_collection_style_id` TEXT, `downloads_cell_style_id` TEXT, `downloads_collection_style_id` TEXT, `library_cell_style_id` TEXT, `library_collection_style_id` TEXT, `use_hamburger_menu` INTEGER NOT NULL, `hamburger_menu_width` REAL NOT NULL, `hamburger_menu_height` REAL NOT NULL, `owner` TEXT, `show_unpublished` INTEGER NOT NULL, `blur_when_in_background` INTEGER NOT NULL, `save_pdf_read_position` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // item_styles stores project_id without a foreign key, so rows here are not tied to
        // existing projects.
        db.execSQL("CREATE TABLE IF NOT EXISTS `item_styles` (`id` TEXT NOT NULL, `coll_span` REAL NOT NULL, `project_id` TEXT, `row_span` REAL NOT NULL, `row_height` REAL NOT NULL, `background_color` TEXT, `image_layers` TEXT, `text_layers` TEXT, `line_layers` TEXT, `status_layers` TEXT, `toc_style` TEXT, PRIMARY KEY(`id`))");
        // Bookkeeping table that lets RoomOpenHelper recognise the schema on later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so running this again overwrites
        // the hash instead of adding a row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f3d8b0f2cc4d23983bbd0e904b7da3d')");
      }

      // Room uses this when it rebuilds the database destructively. It removes every table this
      // schema created and then tells registered callbacks about the drop.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // The child tables (collections, collection_styles, content_items, durations) are dropped
        // before projects. With foreign keys enabled, SQLite deletes a table's rows implicitly
        // before dropping it, so by the time projects goes no referencing rows remain.
        db.execSQL("DROP TABLE IF EXISTS `analytics_data`");
        db.execSQL("DROP TABLE IF EXISTS `analytics`");
        db.execSQL("DROP TABLE IF EXISTS `collections`");
        db.execSQL("DROP TABLE IF EXISTS `collection_styles`");
        db.execSQL("DROP TABLE IF EXISTS `content_items`");
        db.execSQL("DROP TABLE IF EXISTS `costum_fonts`");
        db.execSQL("DROP TABLE IF EXISTS `durations`");
        db.execSQL("DROP TABLE IF EXISTS `projects`");
        db.execSQL("DROP TABLE IF EXISTS `item_styles`");
        // mCallbacks comes from the superclass and is null when no callbacks were supplied. In
        // that case the block is skipped and the method ends normally.
        final List _callbacks = mCallbacks;
        if (_callbacks != null) {
          final Iterator _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            // any registered callback ends in a NullPointerException
            _iterator.next();
            throw null;
          }
        }
      }

      // Runs after createAllTables on a new file, and only touches the callback list; the tables
      // already exist at this point.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        final List _callbacks = mCallbacks;
        if (_callbacks != null) {
          final Iterator _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            // any registered callback ends in a NullPointerException
            _iterator.next();
            throw null;
          }
        }
      }

      // Runs on every open, after creation or migration and validation, so anything that must hold
      // for each connection is set here.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stored before any further work so that the superclass has a database reference while the
        // invalidation tracker is being set up.
        mDatabase = db;
        // SQLite turns foreign-key enforcement off by default and the setting applies per
        // connection, so it is switched on each open. From then on, inserting a collection whose
        // project_id names no existing project fails, while a null project_id passes because
        // SQLite does not check null child keys.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the change-tracking state of the InvalidationTracker built by
        // createInvalidationTracker. This must run on the open connection before observers can
        // learn about writes to the nine tables.
        internalInitInvalidationTracker(db);
        final List _callbacks = mCallbacks;
        if (_callbacks != null) {
          final Iterator _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            // any registered callback ends in a NullPointerException
            _iterator.next();
            throw null;
          }
        }
      }

      // Runs before migrations are applied. Only triggers whose names begin with the given prefix
      // are removed; every other trigger, and every table, stays as it is.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // drop the FTS content sync triggers before migrating
        final ListBuilder _triggers = new ListBuilder(10);
        // sqlite_master lists every schema object; the type filter keeps triggers only. Column 0
        // is the name.
        final Cursor _cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        // All names are read into memory and the cursor is closed before any DROP runs, so the
        // schema is never changed while sqlite_master is still being read.
        try {
          while (_cursor.moveToNext()) {
            _triggers.add(_cursor.getString(0));
          }
        } catch (Throwable _e) {
          // closeFinally closes the cursor and attaches any failure during close to the original
          // exception, which is then rethrown unchanged.
          CloseableKt.closeFinally(_cursor, _e);
          throw _e;
        }
        // Closes the cursor on the success path; with null as the cause, a failure during close is
        // thrown as is.
        CloseableKt.closeFinally(_cursor, null);
        // build turns the builder into a read-only list that is then walked from index 0.
        final ListIterator _iterator = CollectionsKt.build(_triggers).listIterator(0);
        while (_iterator.hasNext()) {
          final String _triggerName = (String) _iterator.next();
          // The final false makes the prefix test case-sensitive, so a trigger whose name differs
          // only in letter case is kept.
          if (StringsKt.startsWith(_triggerName, "room_fts_content_sync_", false)) {
            // The name is appended as is, without quoting. IF EXISTS makes a repeated or already
            // removed trigger a no-op.
            db.execSQL("DROP TRIGGER IF EXISTS ".concat(_triggerName));
          }
        }
      }

      // Nothing needs restoring after migration, so this is empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Compares each table on disk with the definition this class expects. The first table that
      // differs ends the check and returns a failure naming that table, so later tables are not
      // examined. Only when all nine match does it report success.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Keys are column names. Each Column takes the name, the declared type, the not-null flag,
        // the position within the primary key (0 when the column is not part of it), a default
        // value (null here) and where the definition came from. The initial capacity equals the
        // column count.
        final HashMap<String, TableInfo.Column> _columnsAnalyticsData = new HashMap<String, TableInfo.Column>(5);
        // These entries must mirror the CREATE TABLE statement above. The primary key position 1
        // appears only on id, and true appears exactly on the NOT NULL columns.
        // Changing a column on one side without the same change on the other makes validation
        // fail.
        _columnsAnalyticsData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyticsData.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyticsData.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyticsData.put("event", new TableInfo.Column("event", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyticsData.put("session_id", new TableInfo.Column("session_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets state that the table must have no foreign keys and no indexes; an extra index
        // added by hand on disk would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnalyticsData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnalyticsData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnalyticsData = new TableInfo("analytics_data", _columnsAnalyticsData, _foreignKeysAnalyticsData, _indicesAnalyticsData);
        // read builds the same structure from the live database by asking SQLite about the table's
        // columns, foreign keys and indexes.
        final TableInfo _existingAnalyticsData = TableInfo.read(db, "analytics_data");
        // TableInfo.equals compares name, columns, foreign keys and indexes. A missing table reads
        // back without columns and so also fails here.
        if (!_infoAnalyticsData.equals(_existingAnalyticsData)) {
          // The message names the table, the entity class in brackets, then both structures, so
          // the difference can be read straight from the text.
          return new RoomOpenHelper.ValidationResult(false, "analytics_data(com.allalin.articlelibrary.data.room.models.TWXAnalyticsData).\n"
                  + " Expected:\n" + _infoAnalyticsData + "\n"
                  + " Found:\n" + _existingAnalyticsData);
        }
        // analytics is checked only after analytics_data has matched; its expected map omits
        // provider.
        final HashMap<String, TableInfo.Column> _columnsAnalytics = new HashMap<String, TableInfo.Column>(4);
        _columnsAnalytics.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalytics.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalytics.put("event", new TableInfo.Column("event", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalytics.put("session_id", new TableInfo.Column("session_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnalytics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnalytics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnalytics = new TableInfo("analytics", _columnsAnalytics, _foreignKeysAnalytics, _indicesAnalytics);
        final TableInfo _existingAnalytics = TableInfo.read(db, "analytics");
        if (!_infoAnalytics.equals(_existingAnalytics)) {
          return new RoomOpenHelper.ValidationResult(false, "analytics(com.allalin.articlelibrary.data.room.models.TWXAnalytics).\n"
                  + " Expected:\n" + _infoAnalytics + "\n"
                  + " Found:\n" + _existingAnalytics);
        }
        // collections holds 23 columns, the same count as its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsCollections = new HashMap<String, TableInfo.Column>(23);
        _columnsCollections.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("paid_collection_id", new TableInfo.Column("paid_collection_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("preview_collection_id", new TableInfo.Column("preview_collection_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("collection_style_id", new TableInfo.Column("collection_style_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("project_id", new TableInfo.Column("project_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // is_free is nullable here (false) but NOT NULL in content_items. The two tables really
        // differ, so copying one entry to the other would break validation.
        _columnsCollections.put("is_free", new TableInfo.Column("is_free", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("is_most_recent", new TableInfo.Column("is_most_recent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("is_root", new TableInfo.Column("is_root", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("requires_entitlements", new TableInfo.Column("requires_entitlements", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("product_identifier", new TableInfo.Column("product_identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("sort_mode", new TableInfo.Column("sort_mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("open_collection_as", new TableInfo.Column("open_collection_as", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("previous_open_collection_as", new TableInfo.Column("previous_open_collection_as", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("purchase_title", new TableInfo.Column("purchase_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("purchase_info", new TableInfo.Column("purchase_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("is_offline", new TableInfo.Column("is_offline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("is_atomic", new TableInfo.Column("is_atomic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("published_on", new TableInfo.Column("published_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("created_on", new TableInfo.Column("created_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("is_hamburger_menu", new TableInfo.Column("is_hamburger_menu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The foreign key entry takes the parent table, the delete and update actions (both NO
        // ACTION, as in the CREATE clause), then the child columns and the parent columns in
        // matching order.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollections = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCollections.add(new TableInfo.ForeignKey("projects", "NO ACTION", "NO ACTION", Arrays.asList("project_id"), Arrays.asList("id")));
        // Each Index takes its name, false for non-unique, the indexed columns and one sort order
        // per column.
        final HashSet<TableInfo.Index> _indicesCollections = new HashSet<TableInfo.Index>(2);
        _indicesCollections.add(new TableInfo.Index("project_coll", false, Arrays.asList("project_id"), Arrays.asList("ASC")));
        _indicesCollections.add(new TableInfo.Index("collection_style_coll", false, Arrays.asList("collection_style_id"), Arrays.asList("ASC")));
        final TableInfo _infoCollections = new TableInfo("collections", _columnsCollections, _foreignKeysCollections, _indicesCollections);
        final TableInfo _existingCollections = TableInfo.read(db, "collections");
        if (!_infoCollections.equals(_existingCollections)) {
          return new RoomOpenHelper.ValidationResult(false, "collections(com.allalin.articlelibrary.data.room.models.TWXCollection).\n"
                  + " Expected:\n" + _infoCollections + "\n"
                  + " Found:\n" + _existingCollections);
        }
        // The padding entries use REAL with not-null true to match the REAL NOT NULL columns.
        final HashMap<String, TableInfo.Column> _columnsCollectionStyles = new HashMap<String, TableInfo.Column>(15);
        _columnsCollectionStyles.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionStyles.put("project_id", new TableInfo.Column("project_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionStyles.put("number_of_columns", new TableInfo.Column("number_of_columns", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionStyles.put("allow_swiping_in_detail_view", new TableInfo.Column("allow_swiping_in_detail_view", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionStyles.put("show_scrollbars", new TableInfo.Column("show_scrollbars", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionStyles.put("padding_top", new TableInfo.Column("padding_top", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionStyles.put("padding_right", new TableInfo.Column("padding_right", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionStyles.put("padding_bottom", new TableInfo.Column("padding_bottom", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionStyles.put("padding_left", new TableInfo.Column("padding_left", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionStyles.put("spacing_horizontal", new TableInfo.Column("spacing_horizontal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionStyles.put("spacing_vertical", new TableInfo.Column("spacing_vertical", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionStyles.put("scroll_direction", new TableInfo.Column("scroll_direction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionStyles.put("background_color", new TableInfo.Column("background_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionStyles.put("text_color", new TableInfo.Column("text_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionStyles.put("background_image", new TableInfo.Column("background_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectionStyles = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCollectionStyles.add(new TableInfo.ForeignKey("projects", "NO ACTION", "NO ACTION", Arrays.asList("project_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCollectionStyles = new HashSet<TableInfo.Index>(1);
        _indicesCollectionStyles.add(new TableInfo.Index("project_col_style", false, Arrays.asList("project_id"), Arrays.asList("ASC")));
        final TableInfo _infoCollectionStyles = new TableInfo("collection_styles", _columnsCollectionStyles, _foreignKeysCollectionStyles, _indicesCollectionStyles);
        final TableInfo _existingCollectionStyles = TableInfo.read(db, "collection_styles");
        if (!_infoCollectionStyles.equals(_existingCollectionStyles)) {
          return new RoomOpenHelper.ValidationResult(false, "collection_styles(com.allalin.articlelibrary.data.room.models.TWXCollectionStyle).\n"
                  + " Expected:\n" + _infoCollectionStyles + "\n"
                  + " Found:\n" + _existingCollectionStyles);
        }
        // content_items has 32 columns, the widest table apart from projects.
        final HashMap<String, TableInfo.Column> _columnsContentItems = new HashMap<String, TableInfo.Column>(32);
        _columnsContentItems.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("project_id", new TableInfo.Column("project_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("collection_id", new TableInfo.Column("collection_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("cell_style_id", new TableInfo.Column("cell_style_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("target_content_item_id", new TableInfo.Column("target_content_item_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("target_collection_id", new TableInfo.Column("target_collection_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("article_url", new TableInfo.Column("article_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("sharing_text", new TableInfo.Column("sharing_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Unlike collections.is_free, this column is NOT NULL, so the flag is true.
        _columnsContentItems.put("is_free", new TableInfo.Column("is_free", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("is_most_recent", new TableInfo.Column("is_most_recent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("product_identifier", new TableInfo.Column("product_identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("content_size", new TableInfo.Column("content_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("content_version", new TableInfo.Column("content_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("last_visit", new TableInfo.Column("last_visit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("show_in_toc", new TableInfo.Column("show_in_toc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("show_in_browse", new TableInfo.Column("show_in_browse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("show_in_detail", new TableInfo.Column("show_in_detail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("has_content", new TableInfo.Column("has_content", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("content_data", new TableInfo.Column("content_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("content_url_string", new TableInfo.Column("content_url_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("content_template", new TableInfo.Column("content_template", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("text_library", new TableInfo.Column("text_library", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("image_library", new TableInfo.Column("image_library", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("preview_image_library", new TableInfo.Column("preview_image_library", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("disk_usage", new TableInfo.Column("disk_usage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("purchase_title", new TableInfo.Column("purchase_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("purchase_info", new TableInfo.Column("purchase_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("published_on", new TableInfo.Column("published_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentItems = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysContentItems.add(new TableInfo.ForeignKey("projects", "NO ACTION", "NO ACTION", Arrays.asList("project_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesContentItems = new HashSet<TableInfo.Index>(3);
        _indicesContentItems.add(new TableInfo.Index("project_item", false, Arrays.asList("project_id"), Arrays.asList("ASC")));
        _indicesContentItems.add(new TableInfo.Index("cell_style_item", false, Arrays.asList("cell_style_id"), Arrays.asList("ASC")));
        _indicesContentItems.add(new TableInfo.Index("collection_item", false, Arrays.asList("collection_id"), Arrays.asList("ASC")));
        final TableInfo _infoContentItems = new TableInfo("content_items", _columnsContentItems, _foreignKeysContentItems, _indicesContentItems);
        final TableInfo _existingContentItems = TableInfo.read(db, "content_items");
        if (!_infoContentItems.equals(_existingContentItems)) {
          return new RoomOpenHelper.ValidationResult(false, "content_items(com.allalin.articlelibrary.data.room.models.TWXContentItem).\n"
                  + " Expected:\n" + _infoContentItems + "\n"
                  + " Found:\n" + _existingContentItems);
        }
        // No foreign keys or indexes are expected, matching the bare CREATE statement for
        // costum_fonts.
        final HashMap<String, TableInfo.Column> _columnsCostumFonts = new HashMap<String, TableInfo.Column>(4);
        _columnsCostumFonts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCostumFonts.put("font_type", new TableInfo.Column("font_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCostumFonts.put("checksum", new TableInfo.Column("checksum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCostumFonts.put("project_id", new TableInfo.Column("project_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCostumFonts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCostumFonts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCostumFonts = new TableInfo("costum_fonts", _columnsCostumFonts, _foreignKeysCostumFonts, _indicesCostumFonts);
        final TableInfo _existingCostumFonts = TableInfo.read(db, "costum_fonts");
        if (!_infoCostumFonts.equals(_existingCostumFonts)) {
          return new RoomOpenHelper.ValidationResult(false, "costum_fonts(com.allalin.articlelibrary.data.room.models.TWXCustomFont).\n"
                  + " Expected:\n" + _infoCostumFonts + "\n"
                  + " Found:\n" + _existingCostumFonts);
        }
        // durations expects one foreign key to projects and the project_dur index.
        final HashMap<String, TableInfo.Column> _columnsDurations = new HashMap<String, TableInfo.Column>(5);
        _columnsDurations.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDurations.put("project_id", new TableInfo.Column("project_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDurations.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDurations.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDurations.put("product_identifier", new TableInfo.Column("product_identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDurations = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDurations.add(new TableInfo.ForeignKey("projects", "NO ACTION", "NO ACTION", Arrays.asList("project_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDurations = new HashSet<TableInfo.Index>(1);
        _indicesDurations.add(new TableInfo.Index("project_dur", false, Arrays.asList("project_id"), Arrays.asList("ASC")));
        final TableInfo _infoDurations = new TableInfo("durations", _columnsDurations, _foreignKeysDurations, _indicesDurations);
        final TableInfo _existingDurations = TableInfo.read(db, "durations");
        if (!_infoDurations.equals(_existingDurations)) {
          return new RoomOpenHelper.ValidationResult(false, "durations(com.allalin.articlelibrary.data.room.models.TWXDuration).\n"
                  + " Expected:\n" + _infoDurations + "\n"
                  + " Found:\n" + _existingDurations);
        }
        // projects has 49 columns; the map's capacity is set to that count.
        final HashMap<String, TableInfo.Column> _columnsProjects = new HashMap<String, TableInfo.Column>(49);
        _columnsProjects.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("title_font_id", new TableInfo.Column("title_font_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("is_favourite", new TableInfo.Column("is_favourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("last_visit", new TableInfo.Column("last_visit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("qrCodeUri", new TableInfo.Column("qrCodeUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("mode", new TableInfo.Column("mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("json_etag", new TableInfo.Column("json_etag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("resource_etag", new TableInfo.Column("resource_etag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("subscription_type", new TableInfo.Column("subscription_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("logo_url", new TableInfo.Column("logo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("nav_bar_foreground_color", new TableInfo.Column("nav_bar_foreground_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("nav_bar_background_color", new TableInfo.Column("nav_bar_background_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("nav_bar_tint_color", new TableInfo.Column("nav_bar_tint_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("app_tint_color", new TableInfo.Column("app_tint_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("support_email", new TableInfo.Column("support_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("prompt_for_app_store_rating", new TableInfo.Column("prompt_for_app_store_rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("allow_social_sharing", new TableInfo.Column("allow_social_sharing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("google_analytics_key", new TableInfo.Column("google_analytics_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("next_full_reload", new TableInfo.Column("next_full_reload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("supported_orientations", new TableInfo.Column("supported_orientations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("entitlements_url", new TableInfo.Column("entitlements_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("entitlements_url_style", new TableInfo.Column("entitlements_url_style", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("entitlements_auto_logout", new TableInfo.Column("entitlements_auto_logout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("entitlements_login_title", new TableInfo.Column("entitlements_login_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("entitlements_logout_title", new TableInfo.Column("entitlements_logout_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("entitlement_token", new TableInfo.Column("entitlement_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("title_font_size", new TableInfo.Column("title_font_size", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("offline_mode", new TableInfo.Column("offline_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("privacy_policy_button_title", new TableInfo.Column("privacy_policy_button_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("privacy_policy_url", new TableInfo.Column("privacy_policy_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("keep_all_data_offline", new TableInfo.Column("keep_all_data_offline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("entitlements_login_description", new TableInfo.Column("entitlements_login_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("entitlements_logout_description", new TableInfo.Column("entitlements_logout_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("search_cell_style_id", new TableInfo.Column("search_cell_style_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("search_collection_style_id", new TableInfo.Column("search_collection_style_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("downloads_cell_style_id", new TableInfo.Column("downloads_cell_style_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("downloads_collection_style_id", new TableInfo.Column("downloads_collection_style_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("library_cell_style_id", new TableInfo.Column("library_cell_style_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("library_collection_style_id", new TableInfo.Column("library_collection_style_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("use_hamburger_menu", new TableInfo.Column("use_hamburger_menu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("hamburger_menu_width", new TableInfo.Column("hamburger_menu_width", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("hamburger_menu_height", new TableInfo.Column("hamburger_menu_height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("owner", new TableInfo.Column("owner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("show_unpublished", new TableInfo.Column("show_unpublished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("blur_when_in_background", new TableInfo.Column("blur_when_in_background", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("save_pdf_read_position", new TableInfo.Column("save_pdf_read_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // projects refers to no other table and has no indexes besides its primary key, so both
        // sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProjects = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProjects = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProjects = new TableInfo("projects", _columnsProjects, _foreignKeysProjects, _indicesProjects);
        final TableInfo _existingProjects = TableInfo.read(db, "projects");
        if (!_infoProjects.equals(_existingProjects)) {
          return new RoomOpenHelper.ValidationResult(false, "projects(com.allalin.articlelibrary.data.room.models.TWXProject).\n"
                  + " Expected:\n" + _infoProjects + "\n"
                  + " Found:\n" + _existingProjects);
        }
        // item_styles mixes REAL span and height columns with nullable TEXT layer columns. Like
        // costum_fonts it expects no foreign keys or indexes.
        final HashMap<String, TableInfo.Column> _columnsItemStyles = new HashMap<String, TableInfo.Column>(11);
        _columnsItemStyles.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemStyles.put("coll_span", new TableInfo.Column("coll_span", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemStyles.put("project_id", new TableInfo.Column("project_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemStyles.put("row_span", new TableInfo.Column("row_span", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemStyles.put("row_height", new TableInfo.Column("row_height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemStyles.put("background_color", new TableInfo.Column("background_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemStyles.put("image_layers", new TableInfo.Column("image_layers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemStyles.put("text_layers", new TableInfo.Column("text_layers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemStyles.put("line_layers", new TableInfo.Column("line_layers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemStyles.put("status_layers", new TableInfo.Column("status_layers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemStyles.put("toc_style", new TableInfo.Column("toc_style", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemStyles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemStyles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItemStyles = new TableInfo("item_styles", _columnsItemStyles, _foreignKeysItemStyles, _indicesItemStyles);
        final TableInfo _existingItemStyles = TableInfo.read(db, "item_styles");
        if (!_infoItemStyles.equals(_existingItemStyles)) {
          return new RoomOpenHelper.ValidationResult(false, "item_styles(com.allalin.articlelibrary.data.room.models.TWXItemStyle).\n"
                  + " Expected:\n" + _infoItemStyles + "\n"
                  + " Found:\n" + _existingItemStyles);
        }
        // Reached only after all nine tables compared equal; a null message goes with success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9f3d8b0f2cc4d23983bbd0e904b7da3d", "9f3d8b0f2cc4d23983bbd0e904b7da3d");
    // The file name comes from config; the callback is the RoomOpenHelper built above, which is
    // how the delegate methods get called.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The concrete helper comes from whatever factory config carries, so this class does not
    // depend on one SQLite implementation.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tells Room which tables to watch for writes, so that observers of queries on these tables are
  // told when data changes.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The nine names must match the created tables. A table left out of this list would change
    // without notifying observers. The two empty maps mean there are no shadow tables and no
    // views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "analytics_data","analytics","collections","collection_styles","content_items","costum_fonts","durations","projects","item_styles");
  }

  // Deletes every row of every table but keeps the schema. The deletes commit together or not at
  // all.
  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread, because the deletes, the checkpoint and VACUUM can take
    // long.
    super.assertNotMainThread();
    // Opening the writable database here may trigger the open callbacks above if no connection
    // exists yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through the superclass so that Room's own transaction handling and invalidation
      // bookkeeping apply.
      super.beginTransaction();
      // Defers foreign-key checks until commit. The deletes can then run in any order as long as
      // no dangling references remain at the end; SQLite clears this setting when the transaction
      // ends.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // DELETE does not reset sqlite_sequence, so after clearing, new analytics_data and analytics
      // ids continue above the highest id used before.
      _db.execSQL("DELETE FROM `analytics_data`");
      _db.execSQL("DELETE FROM `analytics`");
      // The child tables are emptied before projects. Together with the deferred checks this
      // leaves no reference to a removed project at commit.
      _db.execSQL("DELETE FROM `collections`");
      _db.execSQL("DELETE FROM `collection_styles`");
      _db.execSQL("DELETE FROM `content_items`");
      _db.execSQL("DELETE FROM `costum_fonts`");
      _db.execSQL("DELETE FROM `durations`");
      _db.execSQL("DELETE FROM `projects`");
      _db.execSQL("DELETE FROM `item_styles`");
      // Without this mark, endTransaction rolls everything back and no table is emptied.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is closed even if a DELETE threw; the exception then
      // propagates after the cleanup below.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside an open transaction. That is why it comes only after
      // endTransaction, and only when _db.inTransaction() is false.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each of the twelve DAO interfaces to the converter classes its implementation declares.
  // Room uses this map to check that every required converter was supplied when the database was
  // built.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TWXProjectsDao.class, TWXProjectsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TWXCollectionStyleDao.class, TWXCollectionStyleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TWXNewItemStyleDao.class, TWXNewItemStyleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TWXCollectionsDao.class, TWXCollectionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TWXFontsDao.class, TWXFontsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TWXDurationDao.class, TWXDurationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TWXContentItemDao.class, TWXContentItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TWXSearchDao.class, TWXSearchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TWXBrowseDao.class, TWXBrowseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TWXDetailDao.class, TWXDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TWXAnalyticsDataDao.class, TWXAnalyticsDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TWXAnalyticsDao.class, TWXAnalyticsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Empty: this schema defines no automatic migration specs.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so no version change is handled automatically by this class. Any
  // upgrade path has to come from the migrations or fallback set in the database configuration.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Returns one shared DAO per database using double-checked locking. The first test without the
  // lock serves every call after creation; the second test inside the lock stops two racing
  // threads from each building an object. Every later call gets the same instance.
  @Override
  public TWXProjectsDao projectsDao() {
    // Fast path: once set, the field is read without taking the lock.
    if (_tWXProjectsDao != null) {
      return _tWXProjectsDao;
    } else {
      // Locks on the database object itself, which every DAO getter here shares, so only one DAO
      // is ever being created at a time.
      synchronized(this) {
        // Another thread may have created the DAO while this one waited for the lock, so the field
        // is checked again.
        if(_tWXProjectsDao == null) {
          _tWXProjectsDao = new TWXProjectsDao_Impl(this);
        }
        return _tWXProjectsDao;
      }
    }
  }

  // Same lazy single-instance pattern as projectsDao(), backed by _tWXCollectionStyleDao.
  @Override
  public TWXCollectionStyleDao collectionStyleDao() {
    if (_tWXCollectionStyleDao != null) {
      return _tWXCollectionStyleDao;
    } else {
      synchronized(this) {
        if(_tWXCollectionStyleDao == null) {
          _tWXCollectionStyleDao = new TWXCollectionStyleDao_Impl(this);
        }
        return _tWXCollectionStyleDao;
      }
    }
  }

  // Returns the TWXNewItemStyleDao type even though the method is named itemStyleDao; backed by
  // _tWXNewItemStyleDao.
  @Override
  public TWXNewItemStyleDao itemStyleDao() {
    if (_tWXNewItemStyleDao != null) {
      return _tWXNewItemStyleDao;
    } else {
      synchronized(this) {
        if(_tWXNewItemStyleDao == null) {
          _tWXNewItemStyleDao = new TWXNewItemStyleDao_Impl(this);
        }
        return _tWXNewItemStyleDao;
      }
    }
  }

  // Same pattern, backed by _tWXCollectionsDao; the implementation gets this database as its only
  // argument.
  @Override
  public TWXCollectionsDao collectionsDao() {
    if (_tWXCollectionsDao != null) {
      return _tWXCollectionsDao;
    } else {
      synchronized(this) {
        if(_tWXCollectionsDao == null) {
          _tWXCollectionsDao = new TWXCollectionsDao_Impl(this);
        }
        return _tWXCollectionsDao;
      }
    }
  }

  // Same pattern, backed by _tWXFontsDao.
  @Override
  public TWXFontsDao fontsDao() {
    if (_tWXFontsDao != null) {
      return _tWXFontsDao;
    } else {
      synchronized(this) {
        if(_tWXFontsDao == null) {
          _tWXFontsDao = new TWXFontsDao_Impl(this);
        }
        return _tWXFontsDao;
      }
    }
  }

  // Same pattern, backed by _tWXDurationDao.
  @Override
  public TWXDurationDao durationDao() {
    if (_tWXDurationDao != null) {
      return _tWXDurationDao;
    } else {
      synchronized(this) {
        if(_tWXDurationDao == null) {
          _tWXDurationDao = new TWXDurationDao_Impl(this);
        }
        return _tWXDurationDao;
      }
    }
  }

  // Returns the content-item DAO under the shorter name itemDao; backed by _tWXContentItemDao.
  @Override
  public TWXContentItemDao itemDao() {
    if (_tWXContentItemDao != null) {
      return _tWXContentItemDao;
    } else {
      synchronized(this) {
        if(_tWXContentItemDao == null) {
          _tWXContentItemDao = new TWXContentItemDao_Impl(this);
        }
        return _tWXContentItemDao;
      }
    }
  }

  // Same pattern, backed by _tWXSearchDao. No separate search table exists, so its queries read
  // the tables created above.
  @Override
  public TWXSearchDao searchDao() {
    if (_tWXSearchDao != null) {
      return _tWXSearchDao;
    } else {
      synchronized(this) {
        if(_tWXSearchDao == null) {
          _tWXSearchDao = new TWXSearchDao_Impl(this);
        }
        return _tWXSearchDao;
      }
    }
  }

  // Same pattern, backed by _tWXBrowseDao. Like searchDao, it has no table of its own.
  @Override
  public TWXBrowseDao browseDao() {
    if (_tWXBrowseDao != null) {
      return _tWXBrowseDao;
    } else {
      synchronized(this) {
        if(_tWXBrowseDao == null) {
          _tWXBrowseDao = new TWXBrowseDao_Impl(this);
        }
        return _tWXBrowseDao;
      }
    }
  }

  // Same pattern, backed by _tWXDetailDao. Like searchDao, it has no table of its own.
  @Override
  public TWXDetailDao detailDao() {
    if (_tWXDetailDao != null) {
      return _tWXDetailDao;
    } else {
      synchronized(this) {
        if(_tWXDetailDao == null) {
          _tWXDetailDao = new TWXDetailDao_Impl(this);
        }
        return _tWXDetailDao;
      }
    }
  }

  // Same pattern, backed by _tWXAnalyticsDataDao.
  @Override
  public TWXAnalyticsDataDao analyticsData() {
    if (_tWXAnalyticsDataDao != null) {
      return _tWXAnalyticsDataDao;
    } else {
      synchronized(this) {
        if(_tWXAnalyticsDataDao == null) {
          _tWXAnalyticsDataDao = new TWXAnalyticsDataDao_Impl(this);
        }
        return _tWXAnalyticsDataDao;
      }
    }
  }

  // Last DAO getter, backed by _tWXAnalyticsDao; it uses the same lock as all the others.
  @Override
  public TWXAnalyticsDao analytics() {
    if (_tWXAnalyticsDao != null) {
      return _tWXAnalyticsDao;
    } else {
      synchronized(this) {
        if(_tWXAnalyticsDao == null) {
          _tWXAnalyticsDao = new TWXAnalyticsDao_Impl(this);
        }
        return _tWXAnalyticsDao;
      }
    }
  }
}
