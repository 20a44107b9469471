package com.allalin.articlelibrary.data.room;

import A3.L_2;

import C1.d_2;
import C1.e_2;

import E1.a_2;
import E1.b_2;

import F1.i;

import L4.m_2;

import android.content.Context;
import android.database.Cursor;

import androidx.room.c_2;
import androidx.room.l_2;
import androidx.room.q_2;
import androidx.room.r_2;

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

import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

/**
 * Database implementation over nine tables: the analytics tables, projects, the project content
 * tables and the style tables. Each of its twelve DAOs is created lazily, at most once per
 * instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TWXDatabase_Impl extends TWXDatabase {
  // Each DAO field is written at most once, under the lock on this, and read without the lock.
  // volatile is what lets that unlocked read see a fully built instance.
  private volatile TWXProjectsDao _tWXProjectsDao;

  private volatile TWXCollectionStyleDao _tWXCollectionStyleDao;

  private volatile TWXNewItemStyleDao _tWXNewItemStyleDao;

  private volatile TWXCollectionsDao _tWXCollectionsDao;

  private volatile TWXFontsDao _tWXFontsDao;

  private volatile TWXDurationDao _tWXDurationDao;

  private volatile TWXContentItemDao _tWXContentItemDao;

  private volatile TWXSearchDao _tWXSearchDao;

  private volatile TWXBrowseDao _tWXBrowseDao;

  private volatile TWXDetailDao _tWXDetailDao;

  private volatile TWXAnalyticsDataDao _tWXAnalyticsDataDao;

  private volatile TWXAnalyticsDao _tWXAnalyticsDao;

  @Override
  public b_2 createOpenHelper(c_2 config) {
    final L_2 _openCallback = new L_2(config, new q_2(30) {
      @Override
      public void createAllTables(a_2 db) {
        // Every statement uses IF NOT EXISTS, so running this on a database that already has some
        // of these tables leaves them as they are.
        db.p("CREATE TABLE IF NOT EXISTS `analytics_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `json` TEXT, `provider` TEXT, `event` TEXT, `session_id` TEXT)");
        db.p("CREATE TABLE IF NOT EXISTS `analytics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `json` TEXT, `event` TEXT, `session_id` TEXT)");
        // collections, collection_styles, content_items and durations reference projects, which is
        // created further down. SQLite accepts this because a foreign key target is only looked up
        // when rows are written, not when the table is created.
        db.p("CREATE TABLE IF NOT EXISTS `collections` (`id` TEXT NOT NULL, `paid_collection_id` TEXT, `preview_collection_id` TEXT, `collection_style_id` TEXT, `project_id` TEXT, `name` TEXT, `title` TEXT, `is_free` INTEGER, `is_most_recent` INTEGER NOT NULL, `is_root` INTEGER NOT NULL, `requires_entitlements` INTEGER NOT NULL, `product_identifier` TEXT, `sort_mode` TEXT, `open_collection_as` TEXT, `previous_open_collection_as` TEXT, `sort_order` INTEGER NOT NULL, `purchase_title` TEXT, `purchase_info` TEXT, `is_offline` INTEGER NOT NULL, `is_atomic` INTEGER NOT NULL, `published_on` INTEGER, `created_on` INTEGER, `is_hamburger_menu` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`project_id`) REFERENCES `projects`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.p("CREATE INDEX IF NOT EXISTS `project_coll` ON `collections` (`project_id`)");
        db.p("CREATE INDEX IF NOT EXISTS `collection_style_coll` ON `collections` (`collection_style_id`)");
        db.p("CREATE TABLE IF NOT EXISTS `collection_styles` (`id` TEXT NOT NULL, `project_id` TEXT, `number_of_columns` INTEGER NOT NULL, `allow_swiping_in_detail_view` INTEGER NOT NULL, `show_scrollbars` INTEGER NOT NULL, `padding_top` REAL NOT NULL, `padding_right` REAL NOT NULL, `padding_bottom` REAL NOT NULL, `padding_left` REAL NOT NULL, `spacing_horizontal` INTEGER NOT NULL, `spacing_vertical` INTEGER NOT NULL, `scroll_direction` TEXT, `background_color` TEXT, `text_color` TEXT, `background_image` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`project_id`) REFERENCES `projects`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.p("CREATE INDEX IF NOT EXISTS `project_col_style` ON `collection_styles` (`project_id`)");
        db.p("CREATE TABLE IF NOT EXISTS `content_items` (`id` TEXT NOT NULL, `project_id` TEXT, `collection_id` TEXT, `cell_style_id` TEXT, `target_content_item_id` TEXT, `target_collection_id` TEXT, `name` TEXT, `title` TEXT, `article_url` TEXT, `sharing_text` TEXT, `is_free` INTEGER NOT NULL, `is_most_recent` INTEGER NOT NULL, `product_identifier` TEXT, `content_size` INTEGER NOT NULL, `content_version` INTEGER NOT NULL, `last_visit` INTEGER, `show_in_toc` INTEGER NOT NULL, `show_in_browse` INTEGER NOT NULL, `show_in_detail` INTEGER NOT NULL, `has_content` INTEGER NOT NULL, `content_data` TEXT, `content_url_string` TEXT, `content_type` TEXT, `content_template` TEXT, `text_library` TEXT, `image_library` TEXT, `preview_image_library` TEXT, `disk_usage` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, `purchase_title` TEXT, `purchase_info` TEXT, `published_on` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`project_id`) REFERENCES `projects`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.p("CREATE INDEX IF NOT EXISTS `project_item` ON `content_items` (`project_id`)");
        db.p("CREATE INDEX IF NOT EXISTS `cell_style_item` ON `content_items` (`cell_style_id`)");
        db.p("CREATE INDEX IF NOT EXISTS `collection_item` ON `content_items` (`collection_id`)");
        db.p("CREATE TABLE IF NOT EXISTS `costum_fonts` (`id` TEXT NOT NULL, `font_type` TEXT, `checksum` TEXT, `project_id` TEXT, PRIMARY KEY(`id`))");
        db.p("CREATE TABLE IF NOT EXISTS `durations` (`id` TEXT NOT NULL, `project_id` TEXT, `title` TEXT, `summary` TEXT, `product_identifier` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`project_id`) REFERENCES `projects`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.p("CREATE INDEX IF NOT EXISTS `project_dur` ON `durations` (`project_id`)");
        db.p("CREATE TABLE IF NOT EXISTS `projects` (`id` TEXT NOT NULL, `title_font_id` TEXT, `is_favourite` INTEGER NOT NULL, `last_visit` INTEGER, `qrCodeUri` TEXT, `name` TEXT, `mode` TEXT, `json_etag` TEXT, `resource_etag` TEXT, `title` TEXT, `subscription_type` TEXT, `summary` TEXT, `logo_url` TEXT, `nav_bar_foreground_color` TEXT, `nav_bar_background_color` TEXT, `nav_bar_tint_color` TEXT, `app_tint_color` TEXT, `support_email` TEXT, `prompt_for_app_store_rating` INTEGER NOT NULL, `allow_social_sharing` INTEGER NOT NULL, `google_analytics_key` TEXT, `next_full_reload` INTEGER, `supported_orientations` TEXT, `entitlements_url` TEXT, `entitlements_url_style` TEXT, `entitlements_auto_logout` INTEGER NOT NULL, `entitlements_login_title` TEXT, `entitlements_logout_title` TEXT, `entitlement_token` TEXT, `title_font_size` REAL NOT NULL, `offline_mode` INTEGER NOT NULL, `privacy_policy_button_title` TEXT, `privacy_policy_url` TEXT, `keep_all_data_offline` INTEGER NOT NULL, `entitlements_login_description` TEXT, `entitlements_logout_description` TEXT, `search_cell_style_id` TEXT, `search_collection_style_id` TEXT, `downloads_cell_style_id` TEXT, `downloads_collection_style_id` TEXT, `library_cell_style_id` TEXT, `library_collection_style_id` TEXT, `use_hamburger_menu` INTEGER NOT NULL, `hamburger_menu_width` REAL NOT NULL, `hamburger_menu_height` REAL NOT NULL, `owner` TEXT, `show_unpublished` INTEGER NOT NULL, `blur_when_in_background` INTEGER NOT NULL, `save_pdf_read_position` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.p("CREATE TABLE IF NOT EXISTS `item_styles` (`id` TEXT NOT NULL, `coll_span` REAL NOT NULL, `project_id` TEXT, `row_span` REAL NOT NULL, `row_height` REAL NOT NULL, `background_color` TEXT, `image_layers` TEXT, `text_layers` TEXT, `line_layers` TEXT, `status_layers` TEXT, `toc_style` TEXT, PRIMARY KEY(`id`))");
        // room_master_table holds the identity hash row. It is kept out of the nine-table lists
        // used for dropping, clearing and tracking.
        db.p("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row, with id 42. Creating the tables again
        // overwrites the stored hash instead of adding a second row.
        db.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f3d8b0f2cc4d23983bbd0e904b7da3d')");
      }

      @Override
      public void dropAllTables(a_2 db) {
        // Tables that point at projects (collections, collection_styles, content_items, durations)
        // are dropped before projects. With foreign_keys on, DROP TABLE first deletes the rows it
        // holds. Dropping projects while child rows still referenced it could then fail. Indices
        // go away with their tables. room_master_table is not dropped here.
        db.p("DROP TABLE IF EXISTS `analytics_data`");
        db.p("DROP TABLE IF EXISTS `analytics`");
        db.p("DROP TABLE IF EXISTS `collections`");
        db.p("DROP TABLE IF EXISTS `collection_styles`");
        db.p("DROP TABLE IF EXISTS `content_items`");
        db.p("DROP TABLE IF EXISTS `costum_fonts`");
        db.p("DROP TABLE IF EXISTS `durations`");
        db.p("DROP TABLE IF EXISTS `projects`");
        db.p("DROP TABLE IF EXISTS `item_styles`");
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

      @Override
      public void onCreate(a_2 db) {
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

      @Override
      public void onOpen(a_2 db) {
        mDatabase = db;
        // SQLite enforces foreign keys per connection and has them off by default. This has to run
        // on every open, or the FOREIGN KEY clauses above are stored but never checked.
        db.p("PRAGMA foreign_keys = ON");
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

      @Override
      public void onPreMigrate(a_2 db) {
        // drop the FTS content sync triggers before migrating
        final M4.c_2 _triggers = new M4.c_2(10);
        // All trigger names are read into a list before any trigger is dropped. That way
        // sqlite_master is not changed while this cursor still walks it. If there are no triggers
        // at all, nothing is dropped.
        final Cursor _cursor = db.d0("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _triggers.add(_cursor.getString(0));
          }
        } catch (Throwable _e) {
          CloseableKt.closeFinally(_cursor, _e);
          throw _e;
        }
        CloseableKt.closeFinally(_cursor, null);
        final ListIterator _iterator = m_2.a(_triggers).listIterator(0);
        while (_iterator.hasNext()) {
          final String _triggerName = (String) _iterator.next();
          // Triggers failing the check against the room_fts_content_sync_ prefix stay in place.
          // This includes any trigger the app creates itself.
          if (StringsKt.startsWith(_triggerName, "room_fts_content_sync_", false)) {
            db.p("DROP TRIGGER IF EXISTS ".concat(_triggerName));
          }
        }
      }

      @Override
      public void onPostMigrate(a_2 db) {
      }

      // Checks the live tables against the schema declared here. It goes one table at a time in a
      // fixed order and returns at the first mismatch. The message names the table and its model
      // class, with Expected and Found dumps. Success needs all nine tables to match.
      @Override
      public r_2 onValidateSchema(a_2 db) {
        // Each map's initial capacity equals its column count, for example 5 here and 49 for
        // projects. It is only a sizing hint, not a limit, so adding a column without changing it
        // still works.
        final HashMap<String, C1.a_2> _columnsAnalyticsData = new HashMap<String, C1.a_2>(5);
        // These entries must mirror the CREATE TABLE statement above. The leading 1 appears only
        // on the primary key id, and the final true appears exactly on the NOT NULL columns.
        // Changing a column on one side without the same change on the other makes validation
        // fail.
        _columnsAnalyticsData.put("id", new C1.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsAnalyticsData.put("json", new C1.a_2(0, 1, "json", "TEXT", null, false));
        _columnsAnalyticsData.put("provider", new C1.a_2(0, 1, "provider", "TEXT", null, false));
        _columnsAnalyticsData.put("event", new C1.a_2(0, 1, "event", "TEXT", null, false));
        _columnsAnalyticsData.put("session_id", new C1.a_2(0, 1, "session_id", "TEXT", null, false));
        final HashSet<C1.b_2> _foreignKeysAnalyticsData = new HashSet<C1.b_2>(0);
        final HashSet<d_2> _indicesAnalyticsData = new HashSet<d_2>(0);
        final e_2 _infoAnalyticsData = new e_2("analytics_data", _columnsAnalyticsData, _foreignKeysAnalyticsData, _indicesAnalyticsData);
        final e_2 _existingAnalyticsData = e_2.a(db, "analytics_data");
        if (!_infoAnalyticsData.equals(_existingAnalyticsData)) {
          return new r_2("analytics_data(com.allalin.articlelibrary.data.room.models.TWXAnalyticsData).\n"
                  + " Expected:\n" + _infoAnalyticsData + "\n"
                  + " Found:\n" + _existingAnalyticsData, false);
        }
        final HashMap<String, C1.a_2> _columnsAnalytics = new HashMap<String, C1.a_2>(4);
        _columnsAnalytics.put("id", new C1.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsAnalytics.put("json", new C1.a_2(0, 1, "json", "TEXT", null, false));
        _columnsAnalytics.put("event", new C1.a_2(0, 1, "event", "TEXT", null, false));
        _columnsAnalytics.put("session_id", new C1.a_2(0, 1, "session_id", "TEXT", null, false));
        final HashSet<C1.b_2> _foreignKeysAnalytics = new HashSet<C1.b_2>(0);
        final HashSet<d_2> _indicesAnalytics = new HashSet<d_2>(0);
        final e_2 _infoAnalytics = new e_2("analytics", _columnsAnalytics, _foreignKeysAnalytics, _indicesAnalytics);
        final e_2 _existingAnalytics = e_2.a(db, "analytics");
        if (!_infoAnalytics.equals(_existingAnalytics)) {
          return new r_2("analytics(com.allalin.articlelibrary.data.room.models.TWXAnalytics).\n"
                  + " Expected:\n" + _infoAnalytics + "\n"
                  + " Found:\n" + _existingAnalytics, false);
        }
        final HashMap<String, C1.a_2> _columnsCollections = new HashMap<String, C1.a_2>(23);
        _columnsCollections.put("id", new C1.a_2(1, 1, "id", "TEXT", null, true));
        _columnsCollections.put("paid_collection_id", new C1.a_2(0, 1, "paid_collection_id", "TEXT", null, false));
        _columnsCollections.put("preview_collection_id", new C1.a_2(0, 1, "preview_collection_id", "TEXT", null, false));
        _columnsCollections.put("collection_style_id", new C1.a_2(0, 1, "collection_style_id", "TEXT", null, false));
        _columnsCollections.put("project_id", new C1.a_2(0, 1, "project_id", "TEXT", null, false));
        _columnsCollections.put("name", new C1.a_2(0, 1, "name", "TEXT", null, false));
        _columnsCollections.put("title", new C1.a_2(0, 1, "title", "TEXT", null, false));
        // Unlike content_items.is_free, this is_free has no NOT NULL in the CREATE statement, so
        // its flag is false here too.
        _columnsCollections.put("is_free", new C1.a_2(0, 1, "is_free", "INTEGER", null, false));
        _columnsCollections.put("is_most_recent", new C1.a_2(0, 1, "is_most_recent", "INTEGER", null, true));
        _columnsCollections.put("is_root", new C1.a_2(0, 1, "is_root", "INTEGER", null, true));
        _columnsCollections.put("requires_entitlements", new C1.a_2(0, 1, "requires_entitlements", "INTEGER", null, true));
        _columnsCollections.put("product_identifier", new C1.a_2(0, 1, "product_identifier", "TEXT", null, false));
        _columnsCollections.put("sort_mode", new C1.a_2(0, 1, "sort_mode", "TEXT", null, false));
        _columnsCollections.put("open_collection_as", new C1.a_2(0, 1, "open_collection_as", "TEXT", null, false));
        _columnsCollections.put("previous_open_collection_as", new C1.a_2(0, 1, "previous_open_collection_as", "TEXT", null, false));
        _columnsCollections.put("sort_order", new C1.a_2(0, 1, "sort_order", "INTEGER", null, true));
        _columnsCollections.put("purchase_title", new C1.a_2(0, 1, "purchase_title", "TEXT", null, false));
        _columnsCollections.put("purchase_info", new C1.a_2(0, 1, "purchase_info", "TEXT", null, false));
        _columnsCollections.put("is_offline", new C1.a_2(0, 1, "is_offline", "INTEGER", null, true));
        _columnsCollections.put("is_atomic", new C1.a_2(0, 1, "is_atomic", "INTEGER", null, true));
        _columnsCollections.put("published_on", new C1.a_2(0, 1, "published_on", "INTEGER", null, false));
        _columnsCollections.put("created_on", new C1.a_2(0, 1, "created_on", "INTEGER", null, false));
        _columnsCollections.put("is_hamburger_menu", new C1.a_2(0, 1, "is_hamburger_menu", "INTEGER", null, true));
        final HashSet<C1.b_2> _foreignKeysCollections = new HashSet<C1.b_2>(1);
        // This mirrors the FOREIGN KEY clause exactly: the target table, NO ACTION for both update
        // and delete, and the project_id to id column pairing.
        _foreignKeysCollections.add(new C1.b_2("projects", "NO ACTION", "NO ACTION", Arrays.asList("project_id"), Arrays.asList("id")));
        final HashSet<d_2> _indicesCollections = new HashSet<d_2>(2);
        // The false matches the plain, non-unique CREATE INDEX. The name and the ASC order must
        // also match, or validation fails.
        _indicesCollections.add(new d_2("project_coll", false, Arrays.asList("project_id"), Arrays.asList("ASC")));
        // collection_style_id is indexed here but has no foreign key. Only project_id appears in
        // the foreign key set.
        _indicesCollections.add(new d_2("collection_style_coll", false, Arrays.asList("collection_style_id"), Arrays.asList("ASC")));
        final e_2 _infoCollections = new e_2("collections", _columnsCollections, _foreignKeysCollections, _indicesCollections);
        final e_2 _existingCollections = e_2.a(db, "collections");
        if (!_infoCollections.equals(_existingCollections)) {
          return new r_2("collections(com.allalin.articlelibrary.data.room.models.TWXCollection).\n"
                  + " Expected:\n" + _infoCollections + "\n"
                  + " Found:\n" + _existingCollections, false);
        }
        final HashMap<String, C1.a_2> _columnsCollectionStyles = new HashMap<String, C1.a_2>(15);
        _columnsCollectionStyles.put("id", new C1.a_2(1, 1, "id", "TEXT", null, true));
        _columnsCollectionStyles.put("project_id", new C1.a_2(0, 1, "project_id", "TEXT", null, false));
        _columnsCollectionStyles.put("number_of_columns", new C1.a_2(0, 1, "number_of_columns", "INTEGER", null, true));
        _columnsCollectionStyles.put("allow_swiping_in_detail_view", new C1.a_2(0, 1, "allow_swiping_in_detail_view", "INTEGER", null, true));
        _columnsCollectionStyles.put("show_scrollbars", new C1.a_2(0, 1, "show_scrollbars", "INTEGER", null, true));
        _columnsCollectionStyles.put("padding_top", new C1.a_2(0, 1, "padding_top", "REAL", null, true));
        _columnsCollectionStyles.put("padding_right", new C1.a_2(0, 1, "padding_right", "REAL", null, true));
        _columnsCollectionStyles.put("padding_bottom", new C1.a_2(0, 1, "padding_bottom", "REAL", null, true));
        _columnsCollectionStyles.put("padding_left", new C1.a_2(0, 1, "padding_left", "REAL", null, true));
        _columnsCollectionStyles.put("spacing_horizontal", new C1.a_2(0, 1, "spacing_horizontal", "INTEGER", null, true));
        _columnsCollectionStyles.put("spacing_vertical", new C1.a_2(0, 1, "spacing_vertical", "INTEGER", null, true));
        _columnsCollectionStyles.put("scroll_direction", new C1.a_2(0, 1, "scroll_direction", "TEXT", null, false));
        _columnsCollectionStyles.put("background_color", new C1.a_2(0, 1, "background_color", "TEXT", null, false));
        _columnsCollectionStyles.put("text_color", new C1.a_2(0, 1, "text_color", "TEXT", null, false));
        _columnsCollectionStyles.put("background_image", new C1.a_2(0, 1, "background_image", "TEXT", null, false));
        final HashSet<C1.b_2> _foreignKeysCollectionStyles = new HashSet<C1.b_2>(1);
        _foreignKeysCollectionStyles.add(new C1.b_2("projects", "NO ACTION", "NO ACTION", Arrays.asList("project_id"), Arrays.asList("id")));
        final HashSet<d_2> _indicesCollectionStyles = new HashSet<d_2>(1);
        _indicesCollectionStyles.add(new d_2("project_col_style", false, Arrays.asList("project_id"), Arrays.asList("ASC")));
        final e_2 _infoCollectionStyles = new e_2("collection_styles", _columnsCollectionStyles, _foreignKeysCollectionStyles, _indicesCollectionStyles);
        final e_2 _existingCollectionStyles = e_2.a(db, "collection_styles");
        if (!_infoCollectionStyles.equals(_existingCollectionStyles)) {
          return new r_2("collection_styles(com.allalin.articlelibrary.data.room.models.TWXCollectionStyle).\n"
                  + " Expected:\n" + _infoCollectionStyles + "\n"
                  + " Found:\n" + _existingCollectionStyles, false);
        }
        final HashMap<String, C1.a_2> _columnsContentItems = new HashMap<String, C1.a_2>(32);
        _columnsContentItems.put("id", new C1.a_2(1, 1, "id", "TEXT", null, true));
        _columnsContentItems.put("project_id", new C1.a_2(0, 1, "project_id", "TEXT", null, false));
        _columnsContentItems.put("collection_id", new C1.a_2(0, 1, "collection_id", "TEXT", null, false));
        _columnsContentItems.put("cell_style_id", new C1.a_2(0, 1, "cell_style_id", "TEXT", null, false));
        _columnsContentItems.put("target_content_item_id", new C1.a_2(0, 1, "target_content_item_id", "TEXT", null, false));
        _columnsContentItems.put("target_collection_id", new C1.a_2(0, 1, "target_collection_id", "TEXT", null, false));
        _columnsContentItems.put("name", new C1.a_2(0, 1, "name", "TEXT", null, false));
        _columnsContentItems.put("title", new C1.a_2(0, 1, "title", "TEXT", null, false));
        _columnsContentItems.put("article_url", new C1.a_2(0, 1, "article_url", "TEXT", null, false));
        _columnsContentItems.put("sharing_text", new C1.a_2(0, 1, "sharing_text", "TEXT", null, false));
        _columnsContentItems.put("is_free", new C1.a_2(0, 1, "is_free", "INTEGER", null, true));
        _columnsContentItems.put("is_most_recent", new C1.a_2(0, 1, "is_most_recent", "INTEGER", null, true));
        _columnsContentItems.put("product_identifier", new C1.a_2(0, 1, "product_identifier", "TEXT", null, false));
        _columnsContentItems.put("content_size", new C1.a_2(0, 1, "content_size", "INTEGER", null, true));
        _columnsContentItems.put("content_version", new C1.a_2(0, 1, "content_version", "INTEGER", null, true));
        _columnsContentItems.put("last_visit", new C1.a_2(0, 1, "last_visit", "INTEGER", null, false));
        _columnsContentItems.put("show_in_toc", new C1.a_2(0, 1, "show_in_toc", "INTEGER", null, true));
        _columnsContentItems.put("show_in_browse", new C1.a_2(0, 1, "show_in_browse", "INTEGER", null, true));
        _columnsContentItems.put("show_in_detail", new C1.a_2(0, 1, "show_in_detail", "INTEGER", null, true));
        _columnsContentItems.put("has_content", new C1.a_2(0, 1, "has_content", "INTEGER", null, true));
        _columnsContentItems.put("content_data", new C1.a_2(0, 1, "content_data", "TEXT", null, false));
        _columnsContentItems.put("content_url_string", new C1.a_2(0, 1, "content_url_string", "TEXT", null, false));
        _columnsContentItems.put("content_type", new C1.a_2(0, 1, "content_type", "TEXT", null, false));
        _columnsContentItems.put("content_template", new C1.a_2(0, 1, "content_template", "TEXT", null, false));
        _columnsContentItems.put("text_library", new C1.a_2(0, 1, "text_library", "TEXT", null, false));
        _columnsContentItems.put("image_library", new C1.a_2(0, 1, "image_library", "TEXT", null, false));
        _columnsContentItems.put("preview_image_library", new C1.a_2(0, 1, "preview_image_library", "TEXT", null, false));
        _columnsContentItems.put("disk_usage", new C1.a_2(0, 1, "disk_usage", "INTEGER", null, true));
        _columnsContentItems.put("sort_order", new C1.a_2(0, 1, "sort_order", "INTEGER", null, true));
        _columnsContentItems.put("purchase_title", new C1.a_2(0, 1, "purchase_title", "TEXT", null, false));
        _columnsContentItems.put("purchase_info", new C1.a_2(0, 1, "purchase_info", "TEXT", null, false));
        _columnsContentItems.put("published_on", new C1.a_2(0, 1, "published_on", "INTEGER", null, false));
        final HashSet<C1.b_2> _foreignKeysContentItems = new HashSet<C1.b_2>(1);
        _foreignKeysContentItems.add(new C1.b_2("projects", "NO ACTION", "NO ACTION", Arrays.asList("project_id"), Arrays.asList("id")));
        final HashSet<d_2> _indicesContentItems = new HashSet<d_2>(3);
        _indicesContentItems.add(new d_2("project_item", false, Arrays.asList("project_id"), Arrays.asList("ASC")));
        _indicesContentItems.add(new d_2("cell_style_item", false, Arrays.asList("cell_style_id"), Arrays.asList("ASC")));
        _indicesContentItems.add(new d_2("collection_item", false, Arrays.asList("collection_id"), Arrays.asList("ASC")));
        final e_2 _infoContentItems = new e_2("content_items", _columnsContentItems, _foreignKeysContentItems, _indicesContentItems);
        final e_2 _existingContentItems = e_2.a(db, "content_items");
        if (!_infoContentItems.equals(_existingContentItems)) {
          return new r_2("content_items(com.allalin.articlelibrary.data.room.models.TWXContentItem).\n"
                  + " Expected:\n" + _infoContentItems + "\n"
                  + " Found:\n" + _existingContentItems, false);
        }
        // costum_fonts has a project_id column but no foreign key and no index, so both sets stay
        // empty. The misspelled table name is used in the same way in the CREATE, DROP, DELETE and
        // invalidation lists, so all of them must change together.
        final HashMap<String, C1.a_2> _columnsCostumFonts = new HashMap<String, C1.a_2>(4);
        _columnsCostumFonts.put("id", new C1.a_2(1, 1, "id", "TEXT", null, true));
        _columnsCostumFonts.put("font_type", new C1.a_2(0, 1, "font_type", "TEXT", null, false));
        _columnsCostumFonts.put("checksum", new C1.a_2(0, 1, "checksum", "TEXT", null, false));
        _columnsCostumFonts.put("project_id", new C1.a_2(0, 1, "project_id", "TEXT", null, false));
        final HashSet<C1.b_2> _foreignKeysCostumFonts = new HashSet<C1.b_2>(0);
        final HashSet<d_2> _indicesCostumFonts = new HashSet<d_2>(0);
        final e_2 _infoCostumFonts = new e_2("costum_fonts", _columnsCostumFonts, _foreignKeysCostumFonts, _indicesCostumFonts);
        final e_2 _existingCostumFonts = e_2.a(db, "costum_fonts");
        if (!_infoCostumFonts.equals(_existingCostumFonts)) {
          // The table is named costum_fonts, but the message names the model TWXCustomFont.
          return new r_2("costum_fonts(com.allalin.articlelibrary.data.room.models.TWXCustomFont).\n"
                  + " Expected:\n" + _infoCostumFonts + "\n"
                  + " Found:\n" + _existingCostumFonts, false);
        }
        final HashMap<String, C1.a_2> _columnsDurations = new HashMap<String, C1.a_2>(5);
        _columnsDurations.put("id", new C1.a_2(1, 1, "id", "TEXT", null, true));
        _columnsDurations.put("project_id", new C1.a_2(0, 1, "project_id", "TEXT", null, false));
        _columnsDurations.put("title", new C1.a_2(0, 1, "title", "TEXT", null, false));
        _columnsDurations.put("summary", new C1.a_2(0, 1, "summary", "TEXT", null, false));
        _columnsDurations.put("product_identifier", new C1.a_2(0, 1, "product_identifier", "TEXT", null, false));
        final HashSet<C1.b_2> _foreignKeysDurations = new HashSet<C1.b_2>(1);
        _foreignKeysDurations.add(new C1.b_2("projects", "NO ACTION", "NO ACTION", Arrays.asList("project_id"), Arrays.asList("id")));
        final HashSet<d_2> _indicesDurations = new HashSet<d_2>(1);
        _indicesDurations.add(new d_2("project_dur", false, Arrays.asList("project_id"), Arrays.asList("ASC")));
        final e_2 _infoDurations = new e_2("durations", _columnsDurations, _foreignKeysDurations, _indicesDurations);
        final e_2 _existingDurations = e_2.a(db, "durations");
        if (!_infoDurations.equals(_existingDurations)) {
          return new r_2("durations(com.allalin.articlelibrary.data.room.models.TWXDuration).\n"
                  + " Expected:\n" + _infoDurations + "\n"
                  + " Found:\n" + _existingDurations, false);
        }
        // projects references nothing itself. Four other tables point at its id column.
        final HashMap<String, C1.a_2> _columnsProjects = new HashMap<String, C1.a_2>(49);
        _columnsProjects.put("id", new C1.a_2(1, 1, "id", "TEXT", null, true));
        _columnsProjects.put("title_font_id", new C1.a_2(0, 1, "title_font_id", "TEXT", null, false));
        _columnsProjects.put("is_favourite", new C1.a_2(0, 1, "is_favourite", "INTEGER", null, true));
        _columnsProjects.put("last_visit", new C1.a_2(0, 1, "last_visit", "INTEGER", null, false));
        _columnsProjects.put("qrCodeUri", new C1.a_2(0, 1, "qrCodeUri", "TEXT", null, false));
        _columnsProjects.put("name", new C1.a_2(0, 1, "name", "TEXT", null, false));
        _columnsProjects.put("mode", new C1.a_2(0, 1, "mode", "TEXT", null, false));
        _columnsProjects.put("json_etag", new C1.a_2(0, 1, "json_etag", "TEXT", null, false));
        _columnsProjects.put("resource_etag", new C1.a_2(0, 1, "resource_etag", "TEXT", null, false));
        _columnsProjects.put("title", new C1.a_2(0, 1, "title", "TEXT", null, false));
        _columnsProjects.put("subscription_type", new C1.a_2(0, 1, "subscription_type", "TEXT", null, false));
        _columnsProjects.put("summary", new C1.a_2(0, 1, "summary", "TEXT", null, false));
        _columnsProjects.put("logo_url", new C1.a_2(0, 1, "logo_url", "TEXT", null, false));
        _columnsProjects.put("nav_bar_foreground_color", new C1.a_2(0, 1, "nav_bar_foreground_color", "TEXT", null, false));
        _columnsProjects.put("nav_bar_background_color", new C1.a_2(0, 1, "nav_bar_background_color", "TEXT", null, false));
        _columnsProjects.put("nav_bar_tint_color", new C1.a_2(0, 1, "nav_bar_tint_color", "TEXT", null, false));
        _columnsProjects.put("app_tint_color", new C1.a_2(0, 1, "app_tint_color", "TEXT", null, false));
        _columnsProjects.put("support_email", new C1.a_2(0, 1, "support_email", "TEXT", null, false));
        _columnsProjects.put("prompt_for_app_store_rating", new C1.a_2(0, 1, "prompt_for_app_store_rating", "INTEGER", null, true));
        _columnsProjects.put("allow_social_sharing", new C1.a_2(0, 1, "allow_social_sharing", "INTEGER", null, true));
        _columnsProjects.put("google_analytics_key", new C1.a_2(0, 1, "google_analytics_key", "TEXT", null, false));
        _columnsProjects.put("next_full_reload", new C1.a_2(0, 1, "next_full_reload", "INTEGER", null, false));
        _columnsProjects.put("supported_orientations", new C1.a_2(0, 1, "supported_orientations", "TEXT", null, false));
        _columnsProjects.put("entitlements_url", new C1.a_2(0, 1, "entitlements_url", "TEXT", null, false));
        _columnsProjects.put("entitlements_url_style", new C1.a_2(0, 1, "entitlements_url_style", "TEXT", null, false));
        _columnsProjects.put("entitlements_auto_logout", new C1.a_2(0, 1, "entitlements_auto_logout", "INTEGER", null, true));
        _columnsProjects.put("entitlements_login_title", new C1.a_2(0, 1, "entitlements_login_title", "TEXT", null, false));
        _columnsProjects.put("entitlements_logout_title", new C1.a_2(0, 1, "entitlements_logout_title", "TEXT", null, false));
        _columnsProjects.put("entitlement_token", new C1.a_2(0, 1, "entitlement_token", "TEXT", null, false));
        _columnsProjects.put("title_font_size", new C1.a_2(0, 1, "title_font_size", "REAL", null, true));
        _columnsProjects.put("offline_mode", new C1.a_2(0, 1, "offline_mode", "INTEGER", null, true));
        _columnsProjects.put("privacy_policy_button_title", new C1.a_2(0, 1, "privacy_policy_button_title", "TEXT", null, false));
        _columnsProjects.put("privacy_policy_url", new C1.a_2(0, 1, "privacy_policy_url", "TEXT", null, false));
        _columnsProjects.put("keep_all_data_offline", new C1.a_2(0, 1, "keep_all_data_offline", "INTEGER", null, true));
        _columnsProjects.put("entitlements_login_description", new C1.a_2(0, 1, "entitlements_login_description", "TEXT", null, false));
        _columnsProjects.put("entitlements_logout_description", new C1.a_2(0, 1, "entitlements_logout_description", "TEXT", null, false));
        _columnsProjects.put("search_cell_style_id", new C1.a_2(0, 1, "search_cell_style_id", "TEXT", null, false));
        _columnsProjects.put("search_collection_style_id", new C1.a_2(0, 1, "search_collection_style_id", "TEXT", null, false));
        _columnsProjects.put("downloads_cell_style_id", new C1.a_2(0, 1, "downloads_cell_style_id", "TEXT", null, false));
        _columnsProjects.put("downloads_collection_style_id", new C1.a_2(0, 1, "downloads_collection_style_id", "TEXT", null, false));
        _columnsProjects.put("library_cell_style_id", new C1.a_2(0, 1, "library_cell_style_id", "TEXT", null, false));
        _columnsProjects.put("library_collection_style_id", new C1.a_2(0, 1, "library_collection_style_id", "TEXT", null, false));
        _columnsProjects.put("use_hamburger_menu", new C1.a_2(0, 1, "use_hamburger_menu", "INTEGER", null, true));
        _columnsProjects.put("hamburger_menu_width", new C1.a_2(0, 1, "hamburger_menu_width", "REAL", null, true));
        _columnsProjects.put("hamburger_menu_height", new C1.a_2(0, 1, "hamburger_menu_height", "REAL", null, true));
        _columnsProjects.put("owner", new C1.a_2(0, 1, "owner", "TEXT", null, false));
        _columnsProjects.put("show_unpublished", new C1.a_2(0, 1, "show_unpublished", "INTEGER", null, true));
        _columnsProjects.put("blur_when_in_background", new C1.a_2(0, 1, "blur_when_in_background", "INTEGER", null, true));
        _columnsProjects.put("save_pdf_read_position", new C1.a_2(0, 1, "save_pdf_read_position", "INTEGER", null, true));
        final HashSet<C1.b_2> _foreignKeysProjects = new HashSet<C1.b_2>(0);
        final HashSet<d_2> _indicesProjects = new HashSet<d_2>(0);
        final e_2 _infoProjects = new e_2("projects", _columnsProjects, _foreignKeysProjects, _indicesProjects);
        final e_2 _existingProjects = e_2.a(db, "projects");
        if (!_infoProjects.equals(_existingProjects)) {
          return new r_2("projects(com.allalin.articlelibrary.data.room.models.TWXProject).\n"
                  + " Expected:\n" + _infoProjects + "\n"
                  + " Found:\n" + _existingProjects, false);
        }
        // item_styles has a project_id column but no foreign key to projects, unlike most tables
        // holding that column.
        final HashMap<String, C1.a_2> _columnsItemStyles = new HashMap<String, C1.a_2>(11);
        _columnsItemStyles.put("id", new C1.a_2(1, 1, "id", "TEXT", null, true));
        _columnsItemStyles.put("coll_span", new C1.a_2(0, 1, "coll_span", "REAL", null, true));
        _columnsItemStyles.put("project_id", new C1.a_2(0, 1, "project_id", "TEXT", null, false));
        _columnsItemStyles.put("row_span", new C1.a_2(0, 1, "row_span", "REAL", null, true));
        _columnsItemStyles.put("row_height", new C1.a_2(0, 1, "row_height", "REAL", null, true));
        _columnsItemStyles.put("background_color", new C1.a_2(0, 1, "background_color", "TEXT", null, false));
        _columnsItemStyles.put("image_layers", new C1.a_2(0, 1, "image_layers", "TEXT", null, false));
        _columnsItemStyles.put("text_layers", new C1.a_2(0, 1, "text_layers", "TEXT", null, false));
        _columnsItemStyles.put("line_layers", new C1.a_2(0, 1, "line_layers", "TEXT", null, false));
        _columnsItemStyles.put("status_layers", new C1.a_2(0, 1, "status_layers", "TEXT", null, false));
        _columnsItemStyles.put("toc_style", new C1.a_2(0, 1, "toc_style", "TEXT", null, false));
        final HashSet<C1.b_2> _foreignKeysItemStyles = new HashSet<C1.b_2>(0);
        final HashSet<d_2> _indicesItemStyles = new HashSet<d_2>(0);
        final e_2 _infoItemStyles = new e_2("item_styles", _columnsItemStyles, _foreignKeysItemStyles, _indicesItemStyles);
        final e_2 _existingItemStyles = e_2.a(db, "item_styles");
        if (!_infoItemStyles.equals(_existingItemStyles)) {
          return new r_2("item_styles(com.allalin.articlelibrary.data.room.models.TWXItemStyle).\n"
                  + " Expected:\n" + _infoItemStyles + "\n"
                  + " Found:\n" + _existingItemStyles, false);
        }
        // Reached only when all nine tables matched.
        return new r_2(null, true);
      }
    });
    final Context _context = config.a;
    final b_2 _helper = new i(_context, config.b, _openCallback);
    return _helper;
  }

  // Tracks the same nine tables that are created, dropped and cleared in this class. It uses no
  // shadow tables and no views, hence the two empty maps. A new table has to be added here and in
  // those other lists too.
  @Override
  public l_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Table names are passed exactly as they appear in the CREATE statements, including
    // costum_fonts.
    return new l_2(this, _shadowTablesMap, _viewTables, "analytics_data","analytics","collections","collection_styles","content_items","costum_fonts","durations","projects","item_styles");
  }

  // Wipes every row but keeps the tables, indices and the master row. The deletes run in one
  // transaction, so they either all take effect or none do. It refuses to run on the main thread,
  // going by the assertion name.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // The database is taken from the open helper before the transaction starts. The same _db is
    // used for the cleanup in finally.
    final a_2 _db = ((i) super.getOpenHelper()).c();
    try {
      super.beginTransaction();
      _db.p("PRAGMA defer_foreign_keys = TRUE");
      _db.p("DELETE FROM `analytics_data`");
      _db.p("DELETE FROM `analytics`");
      _db.p("DELETE FROM `collections`");
      _db.p("DELETE FROM `collection_styles`");
      _db.p("DELETE FROM `content_items`");
      _db.p("DELETE FROM `costum_fonts`");
      _db.p("DELETE FROM `durations`");
      _db.p("DELETE FROM `projects`");
      _db.p("DELETE FROM `item_styles`");
      // Marked successful only after all nine DELETEs succeed. If any of them throws,
      // endTransaction rolls every one of them back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so the checkpoint and VACUUM also happen when a DELETE threw and the
      // transaction rolled back. The cursor is closed at once because only the checkpoint side
      // effect matters. A FULL checkpoint moves the WAL contents into the main file first, so the
      // VACUUM that follows can shrink it.
      _db.d0("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside an open transaction. That is why it comes only after
      // endTransaction, and only when _db.H() is false.
      if (!_db.H()) {
        _db.p("VACUUM");
      }
    }
  }

  // Has one entry per DAO getter, twelve in all. A DAO added later also needs its entry here.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO implementation reports its own converters, so this map does not list converter
    // classes directly.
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

  // No auto-migration specs are declared. A new, empty set is returned on every call.
  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are declared. Every call returns a new, empty list.
  @Override
  public List<A1.a_2> getAutoMigrations(
      Map<Class<Object>, Object> autoMigrationSpecs) {
    final List<A1.a_2> _autoMigrations = new ArrayList<A1.a_2>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. The common case returns without locking. All twelve getters
  // share the same lock on this, so creating one DAO briefly blocks the others.
  @Override
  public TWXProjectsDao projectsDao() {
    if (_tWXProjectsDao != null) {
      return _tWXProjectsDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because another thread may have created the DAO between
        // the first check and getting the lock.
        if(_tWXProjectsDao == null) {
          _tWXProjectsDao = new TWXProjectsDao_Impl(this);
        }
        // The return is inside the lock, so the caller gets the instance that is in the field,
        // whichever thread created it.
        return _tWXProjectsDao;
      }
    }
  }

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

  // itemStyleDao returns the TWXNewItemStyleDao type. It follows the same single-instance pattern
  // as projectsDao.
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

  // itemDao returns the content item DAO. It has the same single-instance rule as the other
  // getters.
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

  // analyticsData and analytics are separate DAOs for the analytics_data and analytics tables.
  // Each gets its own instance.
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
