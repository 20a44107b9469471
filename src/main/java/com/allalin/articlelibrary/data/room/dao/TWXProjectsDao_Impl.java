/*
 * Stores TWXProject objects as rows of the SQLite table projects and rebuilds them from rows,
 * working through the RoomDatabase given to the constructor. Writes use three statements prepared
 * once in the constructor: an insert-or-replace over 49 columns, a delete by id and a delete of
 * every row. Each runs inside a transaction that rolls back if the statement throws. Reads come in
 * three forms: blocking queries for a list or one row, a LiveData that requeries when the table
 * changes, and paged DataSource factories for the whole table and for filtered searches. Every
 * reader maps a row the same way, by column name, with NULL becoming null, integers becoming
 * booleans and stored longs becoming Date through DateTypeConverter.
 */
package com.allalin.articlelibrary.data.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.allalin.articlelibrary.data.room.converter.DateTypeConverter;
import com.allalin.articlelibrary.data.room.models.TWXProject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements TWXProjectsDao against one RoomDatabase. Apart from the database, the only fields are
 * the three prepared write statements, and each read method acquires its own RoomSQLiteQuery per
 * call. A change to the shape of the projects table has to be mirrored in four places here: the
 * INSERT column list, the bind order, the column lookups of each of the eight readers, and the
 * positional TWXProject constructor call in each reader.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TWXProjectsDao_Impl implements TWXProjectsDao {
  // The database every method works through. It opens and ends transactions, runs cursors,
  // compiles the prepared statements and supplies the invalidation tracker used by the LiveData
  // reader and the paged data sources. All three write helpers are bound to this same instance in
  // the constructor, so a transaction begun on it covers the statements they run.
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE statement and the bind logic for one TWXProject. It is
  // created once and reused by each insert call, so the same 49 bind positions are rewritten for
  // every entity that passes through it.
  private final EntityInsertionAdapter<TWXProject> __insertionAdapterOfTWXProject;

  // Deletes one row by its id. The adapter type can also serve updates, but the only query given
  // to it here is a DELETE, so it never changes the columns of a row that stays in the table.
  private final EntityDeletionOrUpdateAdapter<TWXProject> __deletionAdapterOfTWXProject;

  // The prepared delete of every row, used by clearAll. It has to be taken with acquire and given
  // back with release around each use. clearAll puts the release in a finally block, so a failed
  // delete still returns it.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  // Stores the database and builds the three write helpers without running any SQL against the
  // table. Each helper asks for its statement text through createQuery only when it is first
  // acquired. A constructor call made before the projects table exists therefore does not fail
  // here; the first write or read does.
  public TWXProjectsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Pairs the insert SQL with a binder. Calling insert on this adapter binds each entity in turn
    // and executes the statement once per entity, inside whatever transaction the caller has open.
    this.__insertionAdapterOfTWXProject = new EntityInsertionAdapter<TWXProject>(__db) {
      // Supplies the statement text when the adapter first compiles it. The text is fixed, so the
      // compiled form serves every later insert on this instance.
      @Override
      public String createQuery() {
        // Column k in this list receives placeholder k, and bind below fills placeholder k, so the
        // two must stay aligned: 49 names and 49 question marks. With OR REPLACE, a new row that
        // clashes with a stored row on a PRIMARY KEY or UNIQUE constraint does not raise an error.
        // SQLite deletes the old row and writes the new one, so every column of the old row takes
        // the new object's value, is_favourite and last_visit included.
        return "INSERT OR REPLACE INTO `projects` (`id`,`title_font_id`,`is_favourite`,`last_visit`,`qrCodeUri`,`name`,`mode`,`json_etag`,`resource_etag`,`title`,`subscription_type`,`summary`,`logo_url`,`nav_bar_foreground_color`,`nav_bar_background_color`,`nav_bar_tint_color`,`app_tint_color`,`support_email`,`prompt_for_app_store_rating`,`allow_social_sharing`,`google_analytics_key`,`next_full_reload`,`supported_orientations`,`entitlements_url`,`entitlements_url_style`,`entitlements_auto_logout`,`entitlements_login_title`,`entitlements_logout_title`,`entitlement_token`,`title_font_size`,`offline_mode`,`privacy_policy_button_title`,`privacy_policy_url`,`keep_all_data_offline`,`entitlements_login_description`,`entitlements_logout_description`,`search_cell_style_id`,`search_collection_style_id`,`downloads_cell_style_id`,`downloads_collection_style_id`,`library_cell_style_id`,`library_collection_style_id`,`use_hamburger_menu`,`hamburger_menu_width`,`hamburger_menu_height`,`owner`,`show_unpublished`,`blur_when_in_background`,`save_pdf_read_position`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 49 placeholders from one TWXProject in column order. There are 33 nullable text
      // columns, 10 boolean flags written as 1 or 0, two dates passed through DateTypeConverter,
      // three floats written with bindDouble, and the id. Every index is bound on each call, so no
      // value from the entity that used the compiled statement before carries into this row.
      @Override
      public void bind(SupportSQLiteStatement stmt, TWXProject value) {
        // The id is bound with no null branch, unlike the optional text columns after it, so every
        // project passed to insert is expected to carry an id. The id is also the only value that
        // the delete adapter and getProjectById match on.
        stmt.bindString(1, value.getId());
        // The optional-text pattern used for every String column below. A null getter result
        // becomes SQL NULL rather than an empty string, and the readers turn it back into null
        // through cursor.isNull. For example, a project with no title font stores NULL in
        // title_font_id and comes back with null in that constructor position.
        if (value.getTitleFontId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitleFontId());
        }
        // Booleans are stored as integers, true as 1 and false as 0. The readers invert this with
        // value != 0, so a favourite project stores 1 in is_favourite and reads back as true. The
        // three-argument searchDatasource compares this same column against its flag.
        final int _tmp = value.isFavourite() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // The Date goes to DateTypeConverter.toLong, and the long it returns is stored in
        // last_visit; a null result is written as SQL NULL. This column orders
        // getLastVisitedProject, getLastVisitedLiveData and the single-filter search. In those
        // descending sorts, NULL rows come after every stored value.
        final Long _tmp_1 = DateTypeConverter.toLong(value.getLastVisit());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        // The getter getLastRecievedUri feeds the column qrCodeUri. The two names differ, and the
        // readers match them by reading qrCodeUri back into the same constructor slot, position 5.
        // Renaming the column means changing it in this INSERT list and in every reader's
        // getColumnIndexOrThrow call.
        if (value.getLastRecievedUri() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastRecievedUri());
        }
        // Placeholders 6 to 18 repeat the optional-text pattern, in the INSERT list order, for:
        // name, mode, the two etags, title, subscription type, summary, logo URL, the three nav
        // bar colours, the app tint colour and the support email. Title and summary written here
        // are two of the three columns that the searchDatasource overloads match with LIKE.
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getMode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMode());
        }
        if (value.getJsonEtag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getJsonEtag());
        }
        if (value.getResourceEtag() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getResourceEtag());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTitle());
        }
        if (value.getSubscriptionType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSubscriptionType());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSummary());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLogoUrl());
        }
        if (value.getNavBarForegroundColor() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNavBarForegroundColor());
        }
        if (value.getNavBarBackgroundColor() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNavBarBackgroundColor());
        }
        if (value.getNavBarTintColor() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNavBarTintColor());
        }
        if (value.getAppTintColor() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAppTintColor());
        }
        if (value.getSupportEmail() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSupportEmail());
        }
        // Placeholders 19 and 20 are flags with no null branch, so every row written through this
        // adapter holds 0 or 1 in these columns. That is the same encoding as is_favourite.
        final int _tmp_2 = value.getPromptForAppStoreRating() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        final int _tmp_3 = value.getAllowSocialSharing() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        // Placeholder 21 is optional text. It sits between the boolean settings and
        // next_full_reload, so a column inserted at this point would shift every later index by
        // one, both in the SQL list and in this method.
        if (value.getGoogleAnalyticsKey() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getGoogleAnalyticsKey());
        }
        // The second date column, placeholder 22, converted through DateTypeConverter.toLong like
        // last_visit. No query in this class orders or filters by next_full_reload, so it only
        // travels through the insert and the readers.
        final Long _tmp_4 = DateTypeConverter.toLong(value.getNextFullReload());
        if (_tmp_4 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_4);
        }
        // Placeholders 23 to 25 hold supported orientations and the two entitlements URL settings
        // as optional text, stored as given with no parsing.
        if (value.getSupportedOrientations() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSupportedOrientations());
        }
        if (value.getEntitlementsUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getEntitlementsUrl());
        }
        if (value.getEntitlementsUrlStyle() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getEntitlementsUrlStyle());
        }
        // Placeholder 26 stores the entitlements auto-logout flag as 1 or 0. Placeholders 27 to 29
        // then hold the login title, the logout title and the entitlement token as optional text.
        final int _tmp_5 = value.getEntitlementsAutoLogout() ? 1 : 0;
        stmt.bindLong(26, _tmp_5);
        if (value.getEntitlementsLoginTitle() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getEntitlementsLoginTitle());
        }
        if (value.getEntitlementsLogoutTitle() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getEntitlementsLogoutTitle());
        }
        if (value.getEntitlementToken() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getEntitlementToken());
        }
        // title_font_size is a float bound with bindDouble, because the statement offers no float
        // binder. Widening a float to a double is exact: 14.5f is stored as 14.5, and getFloat in
        // the readers gives back 14.5f. A value such as 0.1f is stored as its exact widening,
        // 0.10000000149..., and narrows back to the same float. There is no null branch, so the
        // column always receives a number.
        stmt.bindDouble(30, value.getTitleFontSize());
        // Placeholders 31 and 34 are flags stored as 1 or 0. Between them, placeholders 32 and 33
        // hold the privacy policy button title and URL as optional text.
        final int _tmp_6 = value.getOfflineMode() ? 1 : 0;
        stmt.bindLong(31, _tmp_6);
        if (value.getPrivacyPolicyButtonTitle() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPrivacyPolicyButtonTitle());
        }
        if (value.getPrivacyPolicyUrl() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getPrivacyPolicyUrl());
        }
        final int _tmp_7 = value.getKeepAllDataOffline() ? 1 : 0;
        stmt.bindLong(34, _tmp_7);
        // Placeholders 35 to 42 are eight optional text columns: the entitlements login and logout
        // descriptions, then the cell and collection style ids for search, downloads and library.
        if (value.getEntitlementsLoginDescription() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getEntitlementsLoginDescription());
        }
        if (value.getEntitlementsLogoutDescription() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getEntitlementsLogoutDescription());
        }
        if (value.getSearchCellStyleId() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getSearchCellStyleId());
        }
        if (value.getSearchCollectionStyleId() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getSearchCollectionStyleId());
        }
        if (value.getDownloadsCellStyleId() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getDownloadsCellStyleId());
        }
        if (value.getDownloadsCollectionStyleId() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getDownloadsCollectionStyleId());
        }
        if (value.getLibraryCellStyleId() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getLibraryCellStyleId());
        }
        if (value.getLibraryCollectionStyleId() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getLibraryCollectionStyleId());
        }
        // use_hamburger_menu at 43 is a 1-or-0 flag. It is followed at 44 and 45 by the menu width
        // and height, floats widened through bindDouble like title_font_size, so a width of 0.75f
        // is stored as 0.75.
        final int _tmp_8 = value.getUseHamburgerMenu() ? 1 : 0;
        stmt.bindLong(43, _tmp_8);
        stmt.bindDouble(44, value.getHamburgerMenuWidth());
        stmt.bindDouble(45, value.getHamburgerMenuHeight());
        // owner at 46 is optional text. It is the column that the two owner-scoped
        // searchDatasource overloads compare with owner=?. A project stored with a null owner can
        // never appear in those searches, because NULL = value is never true in SQL.
        if (value.getOwner() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getOwner());
        }
        // The last three placeholders, 47 to 49, are 1-or-0 flags, and save_pdf_read_position at
        // 49 is the final column. A column added after it would need four things: placeholder 50
        // with one more question mark, one more bind here, and one more lookup and constructor
        // argument in each reader.
        final int _tmp_9 = value.getShowUnpublished() ? 1 : 0;
        stmt.bindLong(47, _tmp_9);
        final int _tmp_10 = value.getBlurWhenInBackground() ? 1 : 0;
        stmt.bindLong(48, _tmp_10);
        final int _tmp_11 = value.getSavePdfReadPosition() ? 1 : 0;
        stmt.bindLong(49, _tmp_11);
      }
    };
    // Builds the delete helper. Calling handle on this adapter binds one entity, runs the
    // statement and returns how many rows were deleted; remove below discards that count.
    this.__deletionAdapterOfTWXProject = new EntityDeletionOrUpdateAdapter<TWXProject>(__db) {
      @Override
      public String createQuery() {
        // Only the id picks the row, so the other 48 fields of the object given to remove play no
        // part. A stale copy of a project still deletes the stored row with the same id, and an
        // object whose id is not stored deletes nothing.
        return "DELETE FROM `projects` WHERE `id` = ?";
      }

      // Binds the single placeholder of the DELETE. As in the insert binder, the id is bound with
      // no null branch.
      @Override
      public void bind(SupportSQLiteStatement stmt, TWXProject value) {
        stmt.bindString(1, value.getId());
      }
    };
    // Builds the reusable statement behind clearAll. Its text is fixed and has no placeholders to
    // bind.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of projects is removed in one statement, whatever
        // its owner or flags. Once the transaction commits, the LiveData and the paged sources
        // that watch projects are told the table changed, and their next load finds no rows.
        final String _query = "DELETE FROM projects";
        return _query;
      }
    };
  }

  // Writes each given project with INSERT OR REPLACE inside one transaction, so either all of them
  // are stored or, if any insert throws, none are. Passing no projects opens and commits an empty
  // transaction. If two entries in one call clash on a unique constraint, both run, and the later
  // one is the row left after the replace.
  @Override
  public void insert(final TWXProject... projects) {
    // Room's guard against running this blocking call while a suspending transaction holds the
    // database on another thread. It throws before any transaction is opened here, so a failure
    // leaves nothing to roll back.
    __db.assertNotSuspendingTransaction();
    // beginTransaction comes before the try, so endTransaction in the finally only runs for a
    // transaction that actually began.
    __db.beginTransaction();
    try {
      // Binds and executes the prepared statement once per array element, in array order.
      __insertionAdapterOfTWXProject.insert(projects);
      // Reached only when every insert succeeded. An exception skips it, which leaves the
      // transaction marked as failed.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs. It commits if setTransactionSuccessful was called and otherwise rolls back
      // every row written in this call, so a half-written batch never becomes visible to readers.
      __db.endTransaction();
    }
  }

  // Deletes the stored row whose id equals item.getId(), in its own transaction. The count of
  // deleted rows is not returned, so a caller cannot tell a deleted project from one that was
  // never stored.
  @Override
  public void remove(final TWXProject item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the id and runs the DELETE. If it throws, the success mark below is skipped and
      // endTransaction rolls back.
      __deletionAdapterOfTWXProject.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes all projects. The shared statement is acquired before the transaction and released
  // after it ends, so the whole transaction sits inside the acquire and release pair. The
  // statement is returned even when beginTransaction or the delete throws.
  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // Hands out the compiled DELETE, compiling it on first use. While it is held, a concurrent
    // acquire gets a freshly compiled statement instead of sharing this one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    try {
      // The transaction is nested inside the outer try, so a failure anywhere in it still reaches
      // the release below.
      __db.beginTransaction();
      try {
        // Returns the number of rows removed, which this method ignores. On an empty table it
        // removes zero rows and still commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Gives the statement back, so the next clearAll can reuse the compiled form instead of
      // compiling a fresh statement.
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  // Returns a paging factory over every project, with no ORDER BY, so pages follow whatever row
  // order SQLite yields. Nothing runs when this method is called. Queries run only when the paging
  // library creates a data source from the factory and loads a page.
  @Override
  public DataSource.Factory<Integer, TWXProject> getDatasource() {
    // SELECT * returns columns in the table's own order. The reader below looks each column up by
    // name, so that order is not relied on.
    final String _sql = "SELECT * FROM projects";
    // The query object is acquired once, here, and captured by the factory, so every data source
    // the factory creates later runs this same RoomSQLiteQuery. With zero arguments there is
    // nothing to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The factory is the unit handed to the paging library. It holds no rows itself, only the
    // captured query and database, so it can be kept and asked for new sources at any time.
    return new DataSource.Factory<Integer, TWXProject>() {
      // Called by the paging library for the first load and again after each invalidation. Each
      // call builds a fresh LimitOffsetDataSource over the table as it stands at that moment.
      @Override
      public LimitOffsetDataSource<TWXProject> create() {
        // LimitOffsetDataSource, from Room's paging support, counts the query's rows and loads
        // them a page at a time with LIMIT and OFFSET. The false flag means loads are not wrapped
        // in a transaction. The true flag registers the table observer as soon as the source is
        // built. Naming projects makes any write to that table invalidate the source, and the
        // paging library then calls create again.
        return new LimitOffsetDataSource<TWXProject>(__db, _statement, false, true, "projects") {
          // Turns one page's cursor into TWXProject objects. The data source opens and closes the
          // cursor, so this method only reads. It starts from the cursor's initial position,
          // before the first row of the page.
          @Override
          public List<TWXProject> convertRows(Cursor cursor) {
            // Column indexes are looked up by name once per page, so the mapping holds even if the
            // table's columns sit in a different physical order. getColumnIndexOrThrow throws if a
            // name is missing, so a renamed column fails on the first page load instead of reading
            // the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfTitleFontId = CursorUtil.getColumnIndexOrThrow(cursor, "title_font_id");
            final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "is_favourite");
            final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(cursor, "last_visit");
            // qrCodeUri is the stored name behind the last-received-URI slot. The local variable
            // keeps the getter's spelling, but the string must match the column name in the INSERT
            // list.
            final int _cursorIndexOfLastRecievedUri = CursorUtil.getColumnIndexOrThrow(cursor, "qrCodeUri");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(cursor, "mode");
            final int _cursorIndexOfJsonEtag = CursorUtil.getColumnIndexOrThrow(cursor, "json_etag");
            final int _cursorIndexOfResourceEtag = CursorUtil.getColumnIndexOrThrow(cursor, "resource_etag");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfSubscriptionType = CursorUtil.getColumnIndexOrThrow(cursor, "subscription_type");
            final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(cursor, "summary");
            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "logo_url");
            final int _cursorIndexOfNavBarForegroundColor = CursorUtil.getColumnIndexOrThrow(cursor, "nav_bar_foreground_color");
            final int _cursorIndexOfNavBarBackgroundColor = CursorUtil.getColumnIndexOrThrow(cursor, "nav_bar_background_color");
            final int _cursorIndexOfNavBarTintColor = CursorUtil.getColumnIndexOrThrow(cursor, "nav_bar_tint_color");
            final int _cursorIndexOfAppTintColor = CursorUtil.getColumnIndexOrThrow(cursor, "app_tint_color");
            final int _cursorIndexOfSupportEmail = CursorUtil.getColumnIndexOrThrow(cursor, "support_email");
            final int _cursorIndexOfPromptForAppStoreRating = CursorUtil.getColumnIndexOrThrow(cursor, "prompt_for_app_store_rating");
            final int _cursorIndexOfAllowSocialSharing = CursorUtil.getColumnIndexOrThrow(cursor, "allow_social_sharing");
            final int _cursorIndexOfGoogleAnalyticsKey = CursorUtil.getColumnIndexOrThrow(cursor, "google_analytics_key");
            final int _cursorIndexOfNextFullReload = CursorUtil.getColumnIndexOrThrow(cursor, "next_full_reload");
            final int _cursorIndexOfSupportedOrientations = CursorUtil.getColumnIndexOrThrow(cursor, "supported_orientations");
            final int _cursorIndexOfEntitlementsUrl = CursorUtil.getColumnIndexOrThrow(cursor, "entitlements_url");
            final int _cursorIndexOfEntitlementsUrlStyle = CursorUtil.getColumnIndexOrThrow(cursor, "entitlements_url_style");
            final int _cursorIndexOfEntitlementsAutoLogout = CursorUtil.getColumnIndexOrThrow(cursor, "entitlements_auto_logout");
            final int _cursorIndexOfEntitlementsLoginTitle = CursorUtil.getColumnIndexOrThrow(cursor, "entitlements_login_title");
            final int _cursorIndexOfEntitlementsLogoutTitle = CursorUtil.getColumnIndexOrThrow(cursor, "entitlements_logout_title");
            final int _cursorIndexOfEntitlementToken = CursorUtil.getColumnIndexOrThrow(cursor, "entitlement_token");
            final int _cursorIndexOfTitleFontSize = CursorUtil.getColumnIndexOrThrow(cursor, "title_font_size");
            final int _cursorIndexOfOfflineMode = CursorUtil.getColumnIndexOrThrow(cursor, "offline_mode");
            final int _cursorIndexOfPrivacyPolicyButtonTitle = CursorUtil.getColumnIndexOrThrow(cursor, "privacy_policy_button_title");
            final int _cursorIndexOfPrivacyPolicyUrl = CursorUtil.getColumnIndexOrThrow(cursor, "privacy_policy_url");
            final int _cursorIndexOfKeepAllDataOffline = CursorUtil.getColumnIndexOrThrow(cursor, "keep_all_data_offline");
            final int _cursorIndexOfEntitlementsLoginDescription = CursorUtil.getColumnIndexOrThrow(cursor, "entitlements_login_description");
            final int _cursorIndexOfEntitlementsLogoutDescription = CursorUtil.getColumnIndexOrThrow(cursor, "entitlements_logout_description");
            final int _cursorIndexOfSearchCellStyleId = CursorUtil.getColumnIndexOrThrow(cursor, "search_cell_style_id");
            final int _cursorIndexOfSearchCollectionStyleId = CursorUtil.getColumnIndexOrThrow(cursor, "search_collection_style_id");
            final int _cursorIndexOfDownloadsCellStyleId = CursorUtil.getColumnIndexOrThrow(cursor, "downloads_cell_style_id");
            final int _cursorIndexOfDownloadsCollectionStyleId = CursorUtil.getColumnIndexOrThrow(cursor, "downloads_collection_style_id");
            final int _cursorIndexOfLibraryCellStyleId = CursorUtil.getColumnIndexOrThrow(cursor, "library_cell_style_id");
            final int _cursorIndexOfLibraryCollectionStyleId = CursorUtil.getColumnIndexOrThrow(cursor, "library_collection_style_id");
            final int _cursorIndexOfUseHamburgerMenu = CursorUtil.getColumnIndexOrThrow(cursor, "use_hamburger_menu");
            final int _cursorIndexOfHamburgerMenuWidth = CursorUtil.getColumnIndexOrThrow(cursor, "hamburger_menu_width");
            final int _cursorIndexOfHamburgerMenuHeight = CursorUtil.getColumnIndexOrThrow(cursor, "hamburger_menu_height");
            final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(cursor, "owner");
            final int _cursorIndexOfShowUnpublished = CursorUtil.getColumnIndexOrThrow(cursor, "show_unpublished");
            final int _cursorIndexOfBlurWhenInBackground = CursorUtil.getColumnIndexOrThrow(cursor, "blur_when_in_background");
            final int _cursorIndexOfSavePdfReadPosition = CursorUtil.getColumnIndexOrThrow(cursor, "save_pdf_read_position");
            // Sized from the cursor's row count, which here is one page. A page of 20 rows
            // allocates 20 slots, so the list never grows while it fills.
            final List<TWXProject> _result = new ArrayList<TWXProject>(cursor.getCount());
            // moveToNext starts from before the first row, so each row of the page is visited
            // once, and an empty page returns an empty list.
            while(cursor.moveToNext()) {
              final TWXProject _item;
              final String _tmpId;
              // id is read without an isNull check, which matches the insert side binding it with
              // no null branch.
              _tmpId = cursor.getString(_cursorIndexOfId);
              final String _tmpTitleFontId;
              // isNull is checked before getString, so an absent value comes back as null. The
              // same check guards each of the 33 nullable text columns that follow.
              if (cursor.isNull(_cursorIndexOfTitleFontId)) {
                _tmpTitleFontId = null;
              } else {
                _tmpTitleFontId = cursor.getString(_cursorIndexOfTitleFontId);
              }
              final boolean _tmpIsFavourite;
              final int _tmp;
              // A stored 1 reads as true and 0 as false. Any other non-zero integer, such as 2,
              // also reads as true, because the test is != 0 rather than == 1.
              _tmp = cursor.getInt(_cursorIndexOfIsFavourite);
              _tmpIsFavourite = _tmp != 0;
              final Date _tmpLastVisit;
              final Long _tmp_1;
              // For a NULL column the Long stays null and getLong is never called on it, so
              // DateTypeConverter.toDate sees null for a missing visit rather than a number.
              if (cursor.isNull(_cursorIndexOfLastVisit)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getLong(_cursorIndexOfLastVisit);
              }
              // Whatever toDate returns for the Long, or for null, becomes the lastVisit
              // constructor argument.
              _tmpLastVisit = DateTypeConverter.toDate(_tmp_1);
              final String _tmpLastRecievedUri;
              if (cursor.isNull(_cursorIndexOfLastRecievedUri)) {
                _tmpLastRecievedUri = null;
              } else {
                _tmpLastRecievedUri = cursor.getString(_cursorIndexOfLastRecievedUri);
              }
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              final String _tmpMode;
              if (cursor.isNull(_cursorIndexOfMode)) {
                _tmpMode = null;
              } else {
                _tmpMode = cursor.getString(_cursorIndexOfMode);
              }
              final String _tmpJsonEtag;
              if (cursor.isNull(_cursorIndexOfJsonEtag)) {
                _tmpJsonEtag = null;
              } else {
                _tmpJsonEtag = cursor.getString(_cursorIndexOfJsonEtag);
              }
              final String _tmpResourceEtag;
              if (cursor.isNull(_cursorIndexOfResourceEtag)) {
                _tmpResourceEtag = null;
              } else {
                _tmpResourceEtag = cursor.getString(_cursorIndexOfResourceEtag);
              }
              final String _tmpTitle;
              if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpSubscriptionType;
              if (cursor.isNull(_cursorIndexOfSubscriptionType)) {
                _tmpSubscriptionType = null;
              } else {
                _tmpSubscriptionType = cursor.getString(_cursorIndexOfSubscriptionType);
              }
              final String _tmpSummary;
              if (cursor.isNull(_cursorIndexOfSummary)) {
                _tmpSummary = null;
              } else {
                _tmpSummary = cursor.getString(_cursorIndexOfSummary);
              }
              final String _tmpLogoUrl;
              if (cursor.isNull(_cursorIndexOfLogoUrl)) {
                _tmpLogoUrl = null;
              } else {
                _tmpLogoUrl = cursor.getString(_cursorIndexOfLogoUrl);
              }
              final String _tmpNavBarForegroundColor;
              if (cursor.isNull(_cursorIndexOfNavBarForegroundColor)) {
                _tmpNavBarForegroundColor = null;
              } else {
                _tmpNavBarForegroundColor = cursor.getString(_cursorIndexOfNavBarForegroundColor);
              }
              final String _tmpNavBarBackgroundColor;
              if (cursor.isNull(_cursorIndexOfNavBarBackgroundColor)) {
                _tmpNavBarBackgroundColor = null;
              } else {
                _tmpNavBarBackgroundColor = cursor.getString(_cursorIndexOfNavBarBackgroundColor);
              }
              final String _tmpNavBarTintColor;
              if (cursor.isNull(_cursorIndexOfNavBarTintColor)) {
                _tmpNavBarTintColor = null;
              } else {
                _tmpNavBarTintColor = cursor.getString(_cursorIndexOfNavBarTintColor);
              }
              final String _tmpAppTintColor;
              if (cursor.isNull(_cursorIndexOfAppTintColor)) {
                _tmpAppTintColor = null;
              } else {
                _tmpAppTintColor = cursor.getString(_cursorIndexOfAppTintColor);
              }
              final String _tmpSupportEmail;
              if (cursor.isNull(_cursorIndexOfSupportEmail)) {
                _tmpSupportEmail = null;
              } else {
                _tmpSupportEmail = cursor.getString(_cursorIndexOfSupportEmail);
              }
              final boolean _tmpPromptForAppStoreRating;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfPromptForAppStoreRating);
              _tmpPromptForAppStoreRating = _tmp_2 != 0;
              final boolean _tmpAllowSocialSharing;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfAllowSocialSharing);
              _tmpAllowSocialSharing = _tmp_3 != 0;
              final String _tmpGoogleAnalyticsKey;
              if (cursor.isNull(_cursorIndexOfGoogleAnalyticsKey)) {
                _tmpGoogleAnalyticsKey = null;
              } else {
                _tmpGoogleAnalyticsKey = cursor.getString(_cursorIndexOfGoogleAnalyticsKey);
              }
              final Date _tmpNextFullReload;
              final Long _tmp_4;
              if (cursor.isNull(_cursorIndexOfNextFullReload)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getLong(_cursorIndexOfNextFullReload);
              }
              // The second date follows the same null-or-Long path into toDate. A NULL
              // next_full_reload therefore reaches the converter as null, exactly as a NULL
              // last_visit does.
              _tmpNextFullReload = DateTypeConverter.toDate(_tmp_4);
              final String _tmpSupportedOrientations;
              if (cursor.isNull(_cursorIndexOfSupportedOrientations)) {
                _tmpSupportedOrientations = null;
              } else {
                _tmpSupportedOrientations = cursor.getString(_cursorIndexOfSupportedOrientations);
              }
              final String _tmpEntitlementsUrl;
              if (cursor.isNull(_cursorIndexOfEntitlementsUrl)) {
                _tmpEntitlementsUrl = null;
              } else {
                _tmpEntitlementsUrl = cursor.getString(_cursorIndexOfEntitlementsUrl);
              }
              final String _tmpEntitlementsUrlStyle;
              if (cursor.isNull(_cursorIndexOfEntitlementsUrlStyle)) {
                _tmpEntitlementsUrlStyle = null;
              } else {
                _tmpEntitlementsUrlStyle = cursor.getString(_cursorIndexOfEntitlementsUrlStyle);
              }
              final boolean _tmpEntitlementsAutoLogout;
              final int _tmp_5;
              _tmp_5 = cursor.getInt(_cursorIndexOfEntitlementsAutoLogout);
              _tmpEntitlementsAutoLogout = _tmp_5 != 0;
              final String _tmpEntitlementsLoginTitle;
              if (cursor.isNull(_cursorIndexOfEntitlementsLoginTitle)) {
                _tmpEntitlementsLoginTitle = null;
              } else {
                _tmpEntitlementsLoginTitle = cursor.getString(_cursorIndexOfEntitlementsLoginTitle);
              }
              final String _tmpEntitlementsLogoutTitle;
              if (cursor.isNull(_cursorIndexOfEntitlementsLogoutTitle)) {
                _tmpEntitlementsLogoutTitle = null;
              } else {
                _tmpEntitlementsLogoutTitle = cursor.getString(_cursorIndexOfEntitlementsLogoutTitle);
              }
              final String _tmpEntitlementToken;
              if (cursor.isNull(_cursorIndexOfEntitlementToken)) {
                _tmpEntitlementToken = null;
              } else {
                _tmpEntitlementToken = cursor.getString(_cursorIndexOfEntitlementToken);
              }
              final float _tmpTitleFontSize;
              // Read as a float to match the bindDouble of a float on insert, so a stored 14.5
              // returns 14.5f. There is no isNull check, because the insert always writes a number
              // to this column.
              _tmpTitleFontSize = cursor.getFloat(_cursorIndexOfTitleFontSize);
              final boolean _tmpOfflineMode;
              final int _tmp_6;
              _tmp_6 = cursor.getInt(_cursorIndexOfOfflineMode);
              _tmpOfflineMode = _tmp_6 != 0;
              final String _tmpPrivacyPolicyButtonTitle;
              if (cursor.isNull(_cursorIndexOfPrivacyPolicyButtonTitle)) {
                _tmpPrivacyPolicyButtonTitle = null;
              } else {
                _tmpPrivacyPolicyButtonTitle = cursor.getString(_cursorIndexOfPrivacyPolicyButtonTitle);
              }
              final String _tmpPrivacyPolicyUrl;
              if (cursor.isNull(_cursorIndexOfPrivacyPolicyUrl)) {
                _tmpPrivacyPolicyUrl = null;
              } else {
                _tmpPrivacyPolicyUrl = cursor.getString(_cursorIndexOfPrivacyPolicyUrl);
              }
              final boolean _tmpKeepAllDataOffline;
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfKeepAllDataOffline);
              _tmpKeepAllDataOffline = _tmp_7 != 0;
              final String _tmpEntitlementsLoginDescription;
              if (cursor.isNull(_cursorIndexOfEntitlementsLoginDescription)) {
                _tmpEntitlementsLoginDescription = null;
              } else {
                _tmpEntitlementsLoginDescription = cursor.getString(_cursorIndexOfEntitlementsLoginDescription);
              }
              final String _tmpEntitlementsLogoutDescription;
              if (cursor.isNull(_cursorIndexOfEntitlementsLogoutDescription)) {
                _tmpEntitlementsLogoutDescription = null;
              } else {
                _tmpEntitlementsLogoutDescription = cursor.getString(_cursorIndexOfEntitlementsLogoutDescription);
              }
              final String _tmpSearchCellStyleId;
              if (cursor.isNull(_cursorIndexOfSearchCellStyleId)) {
                _tmpSearchCellStyleId = null;
              } else {
                _tmpSearchCellStyleId = cursor.getString(_cursorIndexOfSearchCellStyleId);
              }
              final String _tmpSearchCollectionStyleId;
              if (cursor.isNull(_cursorIndexOfSearchCollectionStyleId)) {
                _tmpSearchCollectionStyleId = null;
              } else {
                _tmpSearchCollectionStyleId = cursor.getString(_cursorIndexOfSearchCollectionStyleId);
              }
              final String _tmpDownloadsCellStyleId;
              if (cursor.isNull(_cursorIndexOfDownloadsCellStyleId)) {
                _tmpDownloadsCellStyleId = null;
              } else {
                _tmpDownloadsCellStyleId = cursor.getString(_cursorIndexOfDownloadsCellStyleId);
              }
              final String _tmpDownloadsCollectionStyleId;
              if (cursor.isNull(_cursorIndexOfDownloadsCollectionStyleId)) {
                _tmpDownloadsCollectionStyleId = null;
              } else {
                _tmpDownloadsCollectionStyleId = cursor.getString(_cursorIndexOfDownloadsCollectionStyleId);
              }
              final String _tmpLibraryCellStyleId;
              if (cursor.isNull(_cursorIndexOfLibraryCellStyleId)) {
                _tmpLibraryCellStyleId = null;
              } else {
                _tmpLibraryCellStyleId = cursor.getString(_cursorIndexOfLibraryCellStyleId);
              }
              final String _tmpLibraryCollectionStyleId;
              if (cursor.isNull(_cursorIndexOfLibraryCollectionStyleId)) {
                _tmpLibraryCollectionStyleId = null;
              } else {
                _tmpLibraryCollectionStyleId = cursor.getString(_cursorIndexOfLibraryCollectionStyleId);
              }
              final boolean _tmpUseHamburgerMenu;
              final int _tmp_8;
              _tmp_8 = cursor.getInt(_cursorIndexOfUseHamburgerMenu);
              _tmpUseHamburgerMenu = _tmp_8 != 0;
              final float _tmpHamburgerMenuWidth;
              // Width and height come back through getFloat like the title font size. A stored
              // 0.75 gives 0.75f, the value that was originally widened on insert.
              _tmpHamburgerMenuWidth = cursor.getFloat(_cursorIndexOfHamburgerMenuWidth);
              final float _tmpHamburgerMenuHeight;
              _tmpHamburgerMenuHeight = cursor.getFloat(_cursorIndexOfHamburgerMenuHeight);
              final String _tmpOwner;
              if (cursor.isNull(_cursorIndexOfOwner)) {
                _tmpOwner = null;
              } else {
                _tmpOwner = cursor.getString(_cursorIndexOfOwner);
              }
              final boolean _tmpShowUnpublished;
              final int _tmp_9;
              _tmp_9 = cursor.getInt(_cursorIndexOfShowUnpublished);
              _tmpShowUnpublished = _tmp_9 != 0;
              final boolean _tmpBlurWhenInBackground;
              final int _tmp_10;
              _tmp_10 = cursor.getInt(_cursorIndexOfBlurWhenInBackground);
              _tmpBlurWhenInBackground = _tmp_10 != 0;
              final boolean _tmpSavePdfReadPosition;
              final int _tmp_11;
              _tmp_11 = cursor.getInt(_cursorIndexOfSavePdfReadPosition);
              _tmpSavePdfReadPosition = _tmp_11 != 0;
              // The constructor takes all 49 values by position, in INSERT column order, id first
              // and save_pdf_read_position last. Nothing ties the argument order to the field
              // names, so swapping two String arguments, such as name and mode, would still
              // compile and put each value in the other's field.
              _item = new TWXProject(_tmpId,_tmpTitleFontId,_tmpIsFavourite,_tmpLastVisit,_tmpLastRecievedUri,_tmpName,_tmpMode,_tmpJsonEtag,_tmpResourceEtag,_tmpTitle,_tmpSubscriptionType,_tmpSummary,_tmpLogoUrl,_tmpNavBarForegroundColor,_tmpNavBarBackgroundColor,_tmpNavBarTintColor,_tmpAppTintColor,_tmpSupportEmail,_tmpPromptForAppStoreRating,_tmpAllowSocialSharing,_tmpGoogleAnalyticsKey,_tmpNextFullReload,_tmpSupportedOrientations,_tmpEntitlementsUrl,_tmpEntitlementsUrlStyle,_tmpEntitlementsAutoLogout,_tmpEntitlementsLoginTitle,_tmpEntitlementsLogoutTitle,_tmpEntitlementToken,_tmpTitleFontSize,_tmpOfflineMode,_tmpPrivacyPolicyButtonTitle,_tmpPrivacyPolicyUrl,_tmpKeepAllDataOffline,_tmpEntitlementsLoginDescription,_tmpEntitlementsLogoutDescription,_tmpSearchCellStyleId,_tmpSearchCollectionStyleId,_tmpDownloadsCellStyleId,_tmpDownloadsCollectionStyleId,_tmpLibraryCellStyleId,_tmpLibraryCollectionStyleId,_tmpUseHamburgerMenu,_tmpHamburgerMenuWidth,_tmpHamburgerMenuHeight,_tmpOwner,_tmpShowUnpublished,_tmpBlurWhenInBackground,_tmpSavePdfReadPosition);
              // Rows are appended in cursor order, so the list keeps the page order that the data
              // source requested.
              _result.add(_item);
            }
            // The page list goes back to LimitOffsetDataSource, which passes it to the paging
            // library at the offset it loaded.
            return _result;
          }
        };
      }
    };
  }

  // Reads every project in one blocking query, with no ORDER BY and no paging, so the whole table
  // is held in memory at once. An empty table returns an empty list, not null.
  @Override
  public List<TWXProject> getAll() {
    // The same unfiltered SELECT as the paged factory, run here in full instead of in LIMIT and
    // OFFSET slices.
    final String _sql = "SELECT * FROM projects";
    // This query object belongs to this call and is released in the finally below, unlike the one
    // captured by the paged factories.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread. Room refuses it on the main thread unless the database was built
    // to allow main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // The index lookups happen inside the try, so if a column is missing the exception comes
      // after the cursor is open, and the finally still closes it and releases the query.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitleFontId = CursorUtil.getColumnIndexOrThrow(_cursor, "title_font_id");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favourite");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final int _cursorIndexOfLastRecievedUri = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCodeUri");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfJsonEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "json_etag");
      final int _cursorIndexOfResourceEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_etag");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubscriptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_type");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
      final int _cursorIndexOfNavBarForegroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "nav_bar_foreground_color");
      final int _cursorIndexOfNavBarBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "nav_bar_background_color");
      final int _cursorIndexOfNavBarTintColor = CursorUtil.getColumnIndexOrThrow(_cursor, "nav_bar_tint_color");
      final int _cursorIndexOfAppTintColor = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tint_color");
      final int _cursorIndexOfSupportEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "support_email");
      final int _cursorIndexOfPromptForAppStoreRating = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt_for_app_store_rating");
      final int _cursorIndexOfAllowSocialSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_social_sharing");
      final int _cursorIndexOfGoogleAnalyticsKey = CursorUtil.getColumnIndexOrThrow(_cursor, "google_analytics_key");
      final int _cursorIndexOfNextFullReload = CursorUtil.getColumnIndexOrThrow(_cursor, "next_full_reload");
      final int _cursorIndexOfSupportedOrientations = CursorUtil.getColumnIndexOrThrow(_cursor, "supported_orientations");
      final int _cursorIndexOfEntitlementsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlements_url");
      final int _cursorIndexOfEntitlementsUrlStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlements_url_style");
      final int _cursorIndexOfEntitlementsAutoLogout = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlements_auto_logout");
      final int _cursorIndexOfEntitlementsLoginTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlements_login_title");
      final int _cursorIndexOfEntitlementsLogoutTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlements_logout_title");
      final int _cursorIndexOfEntitlementToken = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlement_token");
      final int _cursorIndexOfTitleFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "title_font_size");
      final int _cursorIndexOfOfflineMode = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_mode");
      final int _cursorIndexOfPrivacyPolicyButtonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_policy_button_title");
      final int _cursorIndexOfPrivacyPolicyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_policy_url");
      final int _cursorIndexOfKeepAllDataOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "keep_all_data_offline");
      final int _cursorIndexOfEntitlementsLoginDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlements_login_description");
      final int _cursorIndexOfEntitlementsLogoutDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlements_logout_description");
      final int _cursorIndexOfSearchCellStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "search_cell_style_id");
      final int _cursorIndexOfSearchCollectionStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "search_collection_style_id");
      final int _cursorIndexOfDownloadsCellStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloads_cell_style_id");
      final int _cursorIndexOfDownloadsCollectionStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloads_collection_style_id");
      final int _cursorIndexOfLibraryCellStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "library_cell_style_id");
      final int _cursorIndexOfLibraryCollectionStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "library_collection_style_id");
      final int _cursorIndexOfUseHamburgerMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "use_hamburger_menu");
      final int _cursorIndexOfHamburgerMenuWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "hamburger_menu_width");
      final int _cursorIndexOfHamburgerMenuHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "hamburger_menu_height");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfShowUnpublished = CursorUtil.getColumnIndexOrThrow(_cursor, "show_unpublished");
      final int _cursorIndexOfBlurWhenInBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "blur_when_in_background");
      final int _cursorIndexOfSavePdfReadPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "save_pdf_read_position");
      // Pre-sized to the full result count, which for this query is the number of rows in the
      // table.
      final List<TWXProject> _result = new ArrayList<TWXProject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TWXProject _item;
        final String _tmpId;
        // The same row mapping as the paged readers. When TWXProject's constructor gains a
        // parameter, this block, the other seven readers and the insert binder all need the
        // matching read or bind.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpTitleFontId;
        if (_cursor.isNull(_cursorIndexOfTitleFontId)) {
          _tmpTitleFontId = null;
        } else {
          _tmpTitleFontId = _cursor.getString(_cursorIndexOfTitleFontId);
        }
        final boolean _tmpIsFavourite;
        final int _tmp;
        // is_favourite comes back through the same != 0 test used everywhere, so a project
        // inserted as a favourite is true in this list.
        _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
        _tmpIsFavourite = _tmp != 0;
        final Date _tmpLastVisit;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastVisit)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastVisit);
        }
        // toDate receives the Long or null read just above. Whatever the converter returns for
        // null is what every project without a recorded visit carries in this list.
        _tmpLastVisit = DateTypeConverter.toDate(_tmp_1);
        final String _tmpLastRecievedUri;
        if (_cursor.isNull(_cursorIndexOfLastRecievedUri)) {
          _tmpLastRecievedUri = null;
        } else {
          _tmpLastRecievedUri = _cursor.getString(_cursorIndexOfLastRecievedUri);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpMode;
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmpMode = null;
        } else {
          _tmpMode = _cursor.getString(_cursorIndexOfMode);
        }
        final String _tmpJsonEtag;
        if (_cursor.isNull(_cursorIndexOfJsonEtag)) {
          _tmpJsonEtag = null;
        } else {
          _tmpJsonEtag = _cursor.getString(_cursorIndexOfJsonEtag);
        }
        final String _tmpResourceEtag;
        if (_cursor.isNull(_cursorIndexOfResourceEtag)) {
          _tmpResourceEtag = null;
        } else {
          _tmpResourceEtag = _cursor.getString(_cursorIndexOfResourceEtag);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSubscriptionType;
        if (_cursor.isNull(_cursorIndexOfSubscriptionType)) {
          _tmpSubscriptionType = null;
        } else {
          _tmpSubscriptionType = _cursor.getString(_cursorIndexOfSubscriptionType);
        }
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        final String _tmpNavBarForegroundColor;
        if (_cursor.isNull(_cursorIndexOfNavBarForegroundColor)) {
          _tmpNavBarForegroundColor = null;
        } else {
          _tmpNavBarForegroundColor = _cursor.getString(_cursorIndexOfNavBarForegroundColor);
        }
        final String _tmpNavBarBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfNavBarBackgroundColor)) {
          _tmpNavBarBackgroundColor = null;
        } else {
          _tmpNavBarBackgroundColor = _cursor.getString(_cursorIndexOfNavBarBackgroundColor);
        }
        final String _tmpNavBarTintColor;
        if (_cursor.isNull(_cursorIndexOfNavBarTintColor)) {
          _tmpNavBarTintColor = null;
        } else {
          _tmpNavBarTintColor = _cursor.getString(_cursorIndexOfNavBarTintColor);
        }
        final String _tmpAppTintColor;
        if (_cursor.isNull(_cursorIndexOfAppTintColor)) {
          _tmpAppTintColor = null;
        } else {
          _tmpAppTintColor = _cursor.getString(_cursorIndexOfAppTintColor);
        }
        final String _tmpSupportEmail;
        if (_cursor.isNull(_cursorIndexOfSupportEmail)) {
          _tmpSupportEmail = null;
        } else {
          _tmpSupportEmail = _cursor.getString(_cursorIndexOfSupportEmail);
        }
        final boolean _tmpPromptForAppStoreRating;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPromptForAppStoreRating);
        _tmpPromptForAppStoreRating = _tmp_2 != 0;
        final boolean _tmpAllowSocialSharing;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAllowSocialSharing);
        _tmpAllowSocialSharing = _tmp_3 != 0;
        final String _tmpGoogleAnalyticsKey;
        if (_cursor.isNull(_cursorIndexOfGoogleAnalyticsKey)) {
          _tmpGoogleAnalyticsKey = null;
        } else {
          _tmpGoogleAnalyticsKey = _cursor.getString(_cursorIndexOfGoogleAnalyticsKey);
        }
        final Date _tmpNextFullReload;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfNextFullReload)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfNextFullReload);
        }
        // next_full_reload takes the same path. Two NULL dates in one row give two separate
        // toDate(null) calls.
        _tmpNextFullReload = DateTypeConverter.toDate(_tmp_4);
        final String _tmpSupportedOrientations;
        if (_cursor.isNull(_cursorIndexOfSupportedOrientations)) {
          _tmpSupportedOrientations = null;
        } else {
          _tmpSupportedOrientations = _cursor.getString(_cursorIndexOfSupportedOrientations);
        }
        final String _tmpEntitlementsUrl;
        if (_cursor.isNull(_cursorIndexOfEntitlementsUrl)) {
          _tmpEntitlementsUrl = null;
        } else {
          _tmpEntitlementsUrl = _cursor.getString(_cursorIndexOfEntitlementsUrl);
        }
        final String _tmpEntitlementsUrlStyle;
        if (_cursor.isNull(_cursorIndexOfEntitlementsUrlStyle)) {
          _tmpEntitlementsUrlStyle = null;
        } else {
          _tmpEntitlementsUrlStyle = _cursor.getString(_cursorIndexOfEntitlementsUrlStyle);
        }
        final boolean _tmpEntitlementsAutoLogout;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEntitlementsAutoLogout);
        _tmpEntitlementsAutoLogout = _tmp_5 != 0;
        final String _tmpEntitlementsLoginTitle;
        if (_cursor.isNull(_cursorIndexOfEntitlementsLoginTitle)) {
          _tmpEntitlementsLoginTitle = null;
        } else {
          _tmpEntitlementsLoginTitle = _cursor.getString(_cursorIndexOfEntitlementsLoginTitle);
        }
        final String _tmpEntitlementsLogoutTitle;
        if (_cursor.isNull(_cursorIndexOfEntitlementsLogoutTitle)) {
          _tmpEntitlementsLogoutTitle = null;
        } else {
          _tmpEntitlementsLogoutTitle = _cursor.getString(_cursorIndexOfEntitlementsLogoutTitle);
        }
        final String _tmpEntitlementToken;
        if (_cursor.isNull(_cursorIndexOfEntitlementToken)) {
          _tmpEntitlementToken = null;
        } else {
          _tmpEntitlementToken = _cursor.getString(_cursorIndexOfEntitlementToken);
        }
        final float _tmpTitleFontSize;
        // The float read is not null-checked. A NULL in title_font_size, which this class never
        // writes, would come back as whatever getFloat gives for NULL.
        _tmpTitleFontSize = _cursor.getFloat(_cursorIndexOfTitleFontSize);
        final boolean _tmpOfflineMode;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfOfflineMode);
        _tmpOfflineMode = _tmp_6 != 0;
        final String _tmpPrivacyPolicyButtonTitle;
        if (_cursor.isNull(_cursorIndexOfPrivacyPolicyButtonTitle)) {
          _tmpPrivacyPolicyButtonTitle = null;
        } else {
          _tmpPrivacyPolicyButtonTitle = _cursor.getString(_cursorIndexOfPrivacyPolicyButtonTitle);
        }
        final String _tmpPrivacyPolicyUrl;
        if (_cursor.isNull(_cursorIndexOfPrivacyPolicyUrl)) {
          _tmpPrivacyPolicyUrl = null;
        } else {
          _tmpPrivacyPolicyUrl = _cursor.getString(_cursorIndexOfPrivacyPolicyUrl);
        }
        final boolean _tmpKeepAllDataOffline;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfKeepAllDataOffline);
        _tmpKeepAllDataOffline = _tmp_7 != 0;
        final String _tmpEntitlementsLoginDescription;
        if (_cursor.isNull(_cursorIndexOfEntitlementsLoginDescription)) {
          _tmpEntitlementsLoginDescription = null;
        } else {
          _tmpEntitlementsLoginDescription = _cursor.getString(_cursorIndexOfEntitlementsLoginDescription);
        }
        final String _tmpEntitlementsLogoutDescription;
        if (_cursor.isNull(_cursorIndexOfEntitlementsLogoutDescription)) {
          _tmpEntitlementsLogoutDescription = null;
        } else {
          _tmpEntitlementsLogoutDescription = _cursor.getString(_cursorIndexOfEntitlementsLogoutDescription);
        }
        final String _tmpSearchCellStyleId;
        if (_cursor.isNull(_cursorIndexOfSearchCellStyleId)) {
          _tmpSearchCellStyleId = null;
        } else {
          _tmpSearchCellStyleId = _cursor.getString(_cursorIndexOfSearchCellStyleId);
        }
        final String _tmpSearchCollectionStyleId;
        if (_cursor.isNull(_cursorIndexOfSearchCollectionStyleId)) {
          _tmpSearchCollectionStyleId = null;
        } else {
          _tmpSearchCollectionStyleId = _cursor.getString(_cursorIndexOfSearchCollectionStyleId);
        }
        final String _tmpDownloadsCellStyleId;
        if (_cursor.isNull(_cursorIndexOfDownloadsCellStyleId)) {
          _tmpDownloadsCellStyleId = null;
        } else {
          _tmpDownloadsCellStyleId = _cursor.getString(_cursorIndexOfDownloadsCellStyleId);
        }
        final String _tmpDownloadsCollectionStyleId;
        if (_cursor.isNull(_cursorIndexOfDownloadsCollectionStyleId)) {
          _tmpDownloadsCollectionStyleId = null;
        } else {
          _tmpDownloadsCollectionStyleId = _cursor.getString(_cursorIndexOfDownloadsCollectionStyleId);
        }
        final String _tmpLibraryCellStyleId;
        if (_cursor.isNull(_cursorIndexOfLibraryCellStyleId)) {
          _tmpLibraryCellStyleId = null;
        } else {
          _tmpLibraryCellStyleId = _cursor.getString(_cursorIndexOfLibraryCellStyleId);
        }
        final String _tmpLibraryCollectionStyleId;
        if (_cursor.isNull(_cursorIndexOfLibraryCollectionStyleId)) {
          _tmpLibraryCollectionStyleId = null;
        } else {
          _tmpLibraryCollectionStyleId = _cursor.getString(_cursorIndexOfLibraryCollectionStyleId);
        }
        final boolean _tmpUseHamburgerMenu;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfUseHamburgerMenu);
        _tmpUseHamburgerMenu = _tmp_8 != 0;
        final float _tmpHamburgerMenuWidth;
        // Both menu sizes are plain floats with no null handling, matching the bindDouble writes.
        _tmpHamburgerMenuWidth = _cursor.getFloat(_cursorIndexOfHamburgerMenuWidth);
        final float _tmpHamburgerMenuHeight;
        _tmpHamburgerMenuHeight = _cursor.getFloat(_cursorIndexOfHamburgerMenuHeight);
        final String _tmpOwner;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmpOwner = null;
        } else {
          _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
        }
        final boolean _tmpShowUnpublished;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfShowUnpublished);
        _tmpShowUnpublished = _tmp_9 != 0;
        final boolean _tmpBlurWhenInBackground;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfBlurWhenInBackground);
        _tmpBlurWhenInBackground = _tmp_10 != 0;
        final boolean _tmpSavePdfReadPosition;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfSavePdfReadPosition);
        _tmpSavePdfReadPosition = _tmp_11 != 0;
        // Built from the same 49 values in the same positional order as every other reader, so a
        // project looks the same whichever query loaded it.
        _item = new TWXProject(_tmpId,_tmpTitleFontId,_tmpIsFavourite,_tmpLastVisit,_tmpLastRecievedUri,_tmpName,_tmpMode,_tmpJsonEtag,_tmpResourceEtag,_tmpTitle,_tmpSubscriptionType,_tmpSummary,_tmpLogoUrl,_tmpNavBarForegroundColor,_tmpNavBarBackgroundColor,_tmpNavBarTintColor,_tmpAppTintColor,_tmpSupportEmail,_tmpPromptForAppStoreRating,_tmpAllowSocialSharing,_tmpGoogleAnalyticsKey,_tmpNextFullReload,_tmpSupportedOrientations,_tmpEntitlementsUrl,_tmpEntitlementsUrlStyle,_tmpEntitlementsAutoLogout,_tmpEntitlementsLoginTitle,_tmpEntitlementsLogoutTitle,_tmpEntitlementToken,_tmpTitleFontSize,_tmpOfflineMode,_tmpPrivacyPolicyButtonTitle,_tmpPrivacyPolicyUrl,_tmpKeepAllDataOffline,_tmpEntitlementsLoginDescription,_tmpEntitlementsLogoutDescription,_tmpSearchCellStyleId,_tmpSearchCollectionStyleId,_tmpDownloadsCellStyleId,_tmpDownloadsCollectionStyleId,_tmpLibraryCellStyleId,_tmpLibraryCollectionStyleId,_tmpUseHamburgerMenu,_tmpHamburgerMenuWidth,_tmpHamburgerMenuHeight,_tmpOwner,_tmpShowUnpublished,_tmpBlurWhenInBackground,_tmpSavePdfReadPosition);
        _result.add(_item);
      }
      // The return value is computed before the finally runs, so the list is complete by the time
      // the cursor is closed.
      return _result;
    } finally {
      // The cursor is closed first, then the query is released back to Room's shared pool for
      // reuse by a later call. Neither is touched after this point.
      _cursor.close();
      _statement.release();
    }
  }

  // Builds a LiveData of the most recently visited project. The query is prepared once here. While
  // the LiveData is active, the compute function runs it again each time the projects table is
  // invalidated, emitting the top row or null.
  @Override
  public LiveData<TWXProject> getLastVisitedLiveData() {
    // ORDER BY last_visit DESC LIMIT 1 picks the largest stored last_visit. SQLite sorts NULL
    // below every value, so descending order puts projects without a visit last. With rows holding
    // 100, 250 and NULL, the row with 250 comes back, and a NULL row is returned only when no row
    // has a value. Rows tied on the top value come back in no guaranteed order.
    final String _sql = "SELECT * FROM projects ORDER BY last_visit DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The database's invalidation tracker watches writes to tables, and it is what turns this
    // one-off query into a live one.
    final InvalidationTracker _invalidationTracker = __db.getInvalidationTracker();
    // Only projects is watched. The query reads no other table, so writes elsewhere do not rerun
    // it.
    final String[] _tableNames = new String[]{"projects"};
    // The compute function holds the prepared query and reads at most one row per run. It is the
    // only code the LiveData runs to produce a value.
    final Callable<TWXProject> _computeFunction = new Callable<TWXProject>() {
      // Runs once for the first value and once more after each invalidation of projects. An
      // exception from the query propagates out of call, as its throws clause allows.
      @Override
      public TWXProject call() throws Exception {
        // A new cursor on each run, so each emission shows the table as it is after the write that
        // triggered it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Indexes are looked up again on every run, because each run has its own cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitleFontId = CursorUtil.getColumnIndexOrThrow(_cursor, "title_font_id");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favourite");
          final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
          final int _cursorIndexOfLastRecievedUri = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCodeUri");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfJsonEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "json_etag");
          final int _cursorIndexOfResourceEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_etag");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubscriptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_type");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
          final int _cursorIndexOfNavBarForegroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "nav_bar_foreground_color");
          final int _cursorIndexOfNavBarBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "nav_bar_background_color");
          final int _cursorIndexOfNavBarTintColor = CursorUtil.getColumnIndexOrThrow(_cursor, "nav_bar_tint_color");
          final int _cursorIndexOfAppTintColor = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tint_color");
          final int _cursorIndexOfSupportEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "support_email");
          final int _cursorIndexOfPromptForAppStoreRating = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt_for_app_store_rating");
          final int _cursorIndexOfAllowSocialSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_social_sharing");
          final int _cursorIndexOfGoogleAnalyticsKey = CursorUtil.getColumnIndexOrThrow(_cursor, "google_analytics_key");
          final int _cursorIndexOfNextFullReload = CursorUtil.getColumnIndexOrThrow(_cursor, "next_full_reload");
          final int _cursorIndexOfSupportedOrientations = CursorUtil.getColumnIndexOrThrow(_cursor, "supported_orientations");
          final int _cursorIndexOfEntitlementsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlements_url");
          final int _cursorIndexOfEntitlementsUrlStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlements_url_style");
          final int _cursorIndexOfEntitlementsAutoLogout = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlements_auto_logout");
          final int _cursorIndexOfEntitlementsLoginTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlements_login_title");
          final int _cursorIndexOfEntitlementsLogoutTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlements_logout_title");
          final int _cursorIndexOfEntitlementToken = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlement_token");
          final int _cursorIndexOfTitleFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "title_font_size");
          final int _cursorIndexOfOfflineMode = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_mode");
          final int _cursorIndexOfPrivacyPolicyButtonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_policy_button_title");
          final int _cursorIndexOfPrivacyPolicyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_policy_url");
          final int _cursorIndexOfKeepAllDataOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "keep_all_data_offline");
          final int _cursorIndexOfEntitlementsLoginDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlements_login_description");
          final int _cursorIndexOfEntitlementsLogoutDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlements_logout_description");
          final int _cursorIndexOfSearchCellStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "search_cell_style_id");
          final int _cursorIndexOfSearchCollectionStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "search_collection_style_id");
          final int _cursorIndexOfDownloadsCellStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloads_cell_style_id");
          final int _cursorIndexOfDownloadsCollectionStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloads_collection_style_id");
          final int _cursorIndexOfLibraryCellStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "library_cell_style_id");
          final int _cursorIndexOfLibraryCollectionStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "library_collection_style_id");
          final int _cursorIndexOfUseHamburgerMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "use_hamburger_menu");
          final int _cursorIndexOfHamburgerMenuWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "hamburger_menu_width");
          final int _cursorIndexOfHamburgerMenuHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "hamburger_menu_height");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfShowUnpublished = CursorUtil.getColumnIndexOrThrow(_cursor, "show_unpublished");
          final int _cursorIndexOfBlurWhenInBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "blur_when_in_background");
          final int _cursorIndexOfSavePdfReadPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "save_pdf_read_position");
          final TWXProject _result;
          // moveToFirst returns false on an empty result, and that is the only way this function
          // yields null: an empty table, or one just emptied by clearAll.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitleFontId;
            if (_cursor.isNull(_cursorIndexOfTitleFontId)) {
              _tmpTitleFontId = null;
            } else {
              _tmpTitleFontId = _cursor.getString(_cursorIndexOfTitleFontId);
            }
            final boolean _tmpIsFavourite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp != 0;
            final Date _tmpLastVisit;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastVisit)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastVisit);
            }
            // The value read here is the one that won the descending ORDER BY, and toDate turns it
            // into the Date the observers see.
            _tmpLastVisit = DateTypeConverter.toDate(_tmp_1);
            final String _tmpLastRecievedUri;
            if (_cursor.isNull(_cursorIndexOfLastRecievedUri)) {
              _tmpLastRecievedUri = null;
            } else {
              // The URI slot is read from qrCodeUri as in every reader, so the LiveData project
              // carries the same value insert stored from getLastRecievedUri.
              _tmpLastRecievedUri = _cursor.getString(_cursorIndexOfLastRecievedUri);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpMode;
            if (_cursor.isNull(_cursorIndexOfMode)) {
              _tmpMode = null;
            } else {
              _tmpMode = _cursor.getString(_cursorIndexOfMode);
            }
            final String _tmpJsonEtag;
            if (_cursor.isNull(_cursorIndexOfJsonEtag)) {
              _tmpJsonEtag = null;
            } else {
              _tmpJsonEtag = _cursor.getString(_cursorIndexOfJsonEtag);
            }
            final String _tmpResourceEtag;
            if (_cursor.isNull(_cursorIndexOfResourceEtag)) {
              _tmpResourceEtag = null;
            } else {
              _tmpResourceEtag = _cursor.getString(_cursorIndexOfResourceEtag);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubscriptionType;
            if (_cursor.isNull(_cursorIndexOfSubscriptionType)) {
              _tmpSubscriptionType = null;
            } else {
              _tmpSubscriptionType = _cursor.getString(_cursorIndexOfSubscriptionType);
            }
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final String _tmpNavBarForegroundColor;
            if (_cursor.isNull(_cursorIndexOfNavBarForegroundColor)) {
              _tmpNavBarForegroundColor = null;
            } else {
              _tmpNavBarForegroundColor = _cursor.getString(_cursorIndexOfNavBarForegroundColor);
            }
            final String _tmpNavBarBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfNavBarBackgroundColor)) {
              _tmpNavBarBackgroundColor = null;
            } else {
              _tmpNavBarBackgroundColor = _cursor.getString(_cursorIndexOfNavBarBackgroundColor);
            }
            final String _tmpNavBarTintColor;
            if (_cursor.isNull(_cursorIndexOfNavBarTintColor)) {
              _tmpNavBarTintColor = null;
            } else {
              _tmpNavBarTintColor = _cursor.getString(_cursorIndexOfNavBarTintColor);
            }
            final String _tmpAppTintColor;
            if (_cursor.isNull(_cursorIndexOfAppTintColor)) {
              _tmpAppTintColor = null;
            } else {
              _tmpAppTintColor = _cursor.getString(_cursorIndexOfAppTintColor);
            }
            final String _tmpSupportEmail;
            if (_cursor.isNull(_cursorIndexOfSupportEmail)) {
              _tmpSupportEmail = null;
            } else {
              _tmpSupportEmail = _cursor.getString(_cursorIndexOfSupportEmail);
            }
            final boolean _tmpPromptForAppStoreRating;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPromptForAppStoreRating);
            _tmpPromptForAppStoreRating = _tmp_2 != 0;
            final boolean _tmpAllowSocialSharing;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfAllowSocialSharing);
            _tmpAllowSocialSharing = _tmp_3 != 0;
            final String _tmpGoogleAnalyticsKey;
            if (_cursor.isNull(_cursorIndexOfGoogleAnalyticsKey)) {
              _tmpGoogleAnalyticsKey = null;
            } else {
              _tmpGoogleAnalyticsKey = _cursor.getString(_cursorIndexOfGoogleAnalyticsKey);
            }
            final Date _tmpNextFullReload;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNextFullReload)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfNextFullReload);
            }
            _tmpNextFullReload = DateTypeConverter.toDate(_tmp_4);
            final String _tmpSupportedOrientations;
            if (_cursor.isNull(_cursorIndexOfSupportedOrientations)) {
              _tmpSupportedOrientations = null;
            } else {
              _tmpSupportedOrientations = _cursor.getString(_cursorIndexOfSupportedOrientations);
            }
            final String _tmpEntitlementsUrl;
            if (_cursor.isNull(_cursorIndexOfEntitlementsUrl)) {
              _tmpEntitlementsUrl = null;
            } else {
              _tmpEntitlementsUrl = _cursor.getString(_cursorIndexOfEntitlementsUrl);
            }
            final String _tmpEntitlementsUrlStyle;
            if (_cursor.isNull(_cursorIndexOfEntitlementsUrlStyle)) {
              _tmpEntitlementsUrlStyle = null;
            } else {
              _tmpEntitlementsUrlStyle = _cursor.getString(_cursorIndexOfEntitlementsUrlStyle);
            }
            final boolean _tmpEntitlementsAutoLogout;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfEntitlementsAutoLogout);
            _tmpEntitlementsAutoLogout = _tmp_5 != 0;
            final String _tmpEntitlementsLoginTitle;
            if (_cursor.isNull(_cursorIndexOfEntitlementsLoginTitle)) {
              _tmpEntitlementsLoginTitle = null;
            } else {
              _tmpEntitlementsLoginTitle = _cursor.getString(_cursorIndexOfEntitlementsLoginTitle);
            }
            final String _tmpEntitlementsLogoutTitle;
            if (_cursor.isNull(_cursorIndexOfEntitlementsLogoutTitle)) {
              _tmpEntitlementsLogoutTitle = null;
            } else {
              _tmpEntitlementsLogoutTitle = _cursor.getString(_cursorIndexOfEntitlementsLogoutTitle);
            }
            final String _tmpEntitlementToken;
            if (_cursor.isNull(_cursorIndexOfEntitlementToken)) {
              _tmpEntitlementToken = null;
            } else {
              _tmpEntitlementToken = _cursor.getString(_cursorIndexOfEntitlementToken);
            }
            final float _tmpTitleFontSize;
            // The float read mirrors the bindDouble write. A stored 20.0 comes back as 20.0f in
            // the emitted project.
            _tmpTitleFontSize = _cursor.getFloat(_cursorIndexOfTitleFontSize);
            final boolean _tmpOfflineMode;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOfflineMode);
            _tmpOfflineMode = _tmp_6 != 0;
            final String _tmpPrivacyPolicyButtonTitle;
            if (_cursor.isNull(_cursorIndexOfPrivacyPolicyButtonTitle)) {
              _tmpPrivacyPolicyButtonTitle = null;
            } else {
              _tmpPrivacyPolicyButtonTitle = _cursor.getString(_cursorIndexOfPrivacyPolicyButtonTitle);
            }
            final String _tmpPrivacyPolicyUrl;
            if (_cursor.isNull(_cursorIndexOfPrivacyPolicyUrl)) {
              _tmpPrivacyPolicyUrl = null;
            } else {
              _tmpPrivacyPolicyUrl = _cursor.getString(_cursorIndexOfPrivacyPolicyUrl);
            }
            final boolean _tmpKeepAllDataOffline;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfKeepAllDataOffline);
            _tmpKeepAllDataOffline = _tmp_7 != 0;
            final String _tmpEntitlementsLoginDescription;
            if (_cursor.isNull(_cursorIndexOfEntitlementsLoginDescription)) {
              _tmpEntitlementsLoginDescription = null;
            } else {
              _tmpEntitlementsLoginDescription = _cursor.getString(_cursorIndexOfEntitlementsLoginDescription);
            }
            final String _tmpEntitlementsLogoutDescription;
            if (_cursor.isNull(_cursorIndexOfEntitlementsLogoutDescription)) {
              _tmpEntitlementsLogoutDescription = null;
            } else {
              _tmpEntitlementsLogoutDescription = _cursor.getString(_cursorIndexOfEntitlementsLogoutDescription);
            }
            final String _tmpSearchCellStyleId;
            if (_cursor.isNull(_cursorIndexOfSearchCellStyleId)) {
              _tmpSearchCellStyleId = null;
            } else {
              _tmpSearchCellStyleId = _cursor.getString(_cursorIndexOfSearchCellStyleId);
            }
            final String _tmpSearchCollectionStyleId;
            if (_cursor.isNull(_cursorIndexOfSearchCollectionStyleId)) {
              _tmpSearchCollectionStyleId = null;
            } else {
              _tmpSearchCollectionStyleId = _cursor.getString(_cursorIndexOfSearchCollectionStyleId);
            }
            final String _tmpDownloadsCellStyleId;
            if (_cursor.isNull(_cursorIndexOfDownloadsCellStyleId)) {
              _tmpDownloadsCellStyleId = null;
            } else {
              _tmpDownloadsCellStyleId = _cursor.getString(_cursorIndexOfDownloadsCellStyleId);
            }
            final String _tmpDownloadsCollectionStyleId;
            if (_cursor.isNull(_cursorIndexOfDownloadsCollectionStyleId)) {
              _tmpDownloadsCollectionStyleId = null;
            } else {
              _tmpDownloadsCollectionStyleId = _cursor.getString(_cursorIndexOfDownloadsCollectionStyleId);
            }
            final String _tmpLibraryCellStyleId;
            if (_cursor.isNull(_cursorIndexOfLibraryCellStyleId)) {
              _tmpLibraryCellStyleId = null;
            } else {
              _tmpLibraryCellStyleId = _cursor.getString(_cursorIndexOfLibraryCellStyleId);
            }
            final String _tmpLibraryCollectionStyleId;
            if (_cursor.isNull(_cursorIndexOfLibraryCollectionStyleId)) {
              _tmpLibraryCollectionStyleId = null;
            } else {
              _tmpLibraryCollectionStyleId = _cursor.getString(_cursorIndexOfLibraryCollectionStyleId);
            }
            final boolean _tmpUseHamburgerMenu;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfUseHamburgerMenu);
            _tmpUseHamburgerMenu = _tmp_8 != 0;
            final float _tmpHamburgerMenuWidth;
            _tmpHamburgerMenuWidth = _cursor.getFloat(_cursorIndexOfHamburgerMenuWidth);
            final float _tmpHamburgerMenuHeight;
            _tmpHamburgerMenuHeight = _cursor.getFloat(_cursorIndexOfHamburgerMenuHeight);
            final String _tmpOwner;
            if (_cursor.isNull(_cursorIndexOfOwner)) {
              _tmpOwner = null;
            } else {
              _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
            }
            final boolean _tmpShowUnpublished;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfShowUnpublished);
            _tmpShowUnpublished = _tmp_9 != 0;
            final boolean _tmpBlurWhenInBackground;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfBlurWhenInBackground);
            _tmpBlurWhenInBackground = _tmp_10 != 0;
            final boolean _tmpSavePdfReadPosition;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfSavePdfReadPosition);
            _tmpSavePdfReadPosition = _tmp_11 != 0;
            // The single row becomes the emitted project, constructed with the same positional
            // arguments as the list readers.
            _result = new TWXProject(_tmpId,_tmpTitleFontId,_tmpIsFavourite,_tmpLastVisit,_tmpLastRecievedUri,_tmpName,_tmpMode,_tmpJsonEtag,_tmpResourceEtag,_tmpTitle,_tmpSubscriptionType,_tmpSummary,_tmpLogoUrl,_tmpNavBarForegroundColor,_tmpNavBarBackgroundColor,_tmpNavBarTintColor,_tmpAppTintColor,_tmpSupportEmail,_tmpPromptForAppStoreRating,_tmpAllowSocialSharing,_tmpGoogleAnalyticsKey,_tmpNextFullReload,_tmpSupportedOrientations,_tmpEntitlementsUrl,_tmpEntitlementsUrlStyle,_tmpEntitlementsAutoLogout,_tmpEntitlementsLoginTitle,_tmpEntitlementsLogoutTitle,_tmpEntitlementToken,_tmpTitleFontSize,_tmpOfflineMode,_tmpPrivacyPolicyButtonTitle,_tmpPrivacyPolicyUrl,_tmpKeepAllDataOffline,_tmpEntitlementsLoginDescription,_tmpEntitlementsLogoutDescription,_tmpSearchCellStyleId,_tmpSearchCollectionStyleId,_tmpDownloadsCellStyleId,_tmpDownloadsCollectionStyleId,_tmpLibraryCellStyleId,_tmpLibraryCollectionStyleId,_tmpUseHamburgerMenu,_tmpHamburgerMenuWidth,_tmpHamburgerMenuHeight,_tmpOwner,_tmpShowUnpublished,_tmpBlurWhenInBackground,_tmpSavePdfReadPosition);
          } else {
            // No row means the LiveData emits null, so observers must handle a missing project,
            // for example right after clearAll.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run. The query object is not released here, because
          // later runs reuse it; it is released in finalize instead.
          _cursor.close();
        }
      }

      // Releases the query back to Room's pool once the compute function has become unreachable
      // and is finalized. The compute function is referenced by the LiveData, so this happens only
      // after the LiveData itself is no longer referenced. The query therefore lives as long as
      // the LiveData, not just for a single run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    };
    // The tracker checks the table names when the LiveData is created, not when it is observed. An
    // unknown table name fails the caller at once with IllegalArgumentException.
    // The returned LiveData reruns _computeFunction whenever one of the tables changes. Each
    // emission is therefore a freshly read project, or null.
    return _invalidationTracker.createLiveData(_tableNames, false, _computeFunction);
  }

  // A blocking form of getLastVisitedLiveData. It runs the same query once on the calling thread
  // and returns the project with the largest last_visit, or null when the table is empty.
  @Override
  public TWXProject getLastVisitedProject() {
    final String _sql = "SELECT * FROM projects ORDER BY last_visit DESC LIMIT 1";
    // Acquired per call and released in the finally, because the query runs exactly once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitleFontId = CursorUtil.getColumnIndexOrThrow(_cursor, "title_font_id");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favourite");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final int _cursorIndexOfLastRecievedUri = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCodeUri");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfJsonEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "json_etag");
      final int _cursorIndexOfResourceEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_etag");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubscriptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_type");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
      final int _cursorIndexOfNavBarForegroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "nav_bar_foreground_color");
      final int _cursorIndexOfNavBarBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "nav_bar_background_color");
      final int _cursorIndexOfNavBarTintColor = CursorUtil.getColumnIndexOrThrow(_cursor, "nav_bar_tint_color");
      final int _cursorIndexOfAppTintColor = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tint_color");
      final int _cursorIndexOfSupportEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "support_email");
      final int _cursorIndexOfPromptForAppStoreRating = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt_for_app_store_rating");
      final int _cursorIndexOfAllowSocialSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_social_sharing");
      final int _cursorIndexOfGoogleAnalyticsKey = CursorUtil.getColumnIndexOrThrow(_cursor, "google_analytics_key");
      final int _cursorIndexOfNextFullReload = CursorUtil.getColumnIndexOrThrow(_cursor, "next_full_reload");
      final int _cursorIndexOfSupportedOrientations = CursorUtil.getColumnIndexOrThrow(_cursor, "supported_orientations");
      final int _cursorIndexOfEntitlementsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlements_url");
      final int _cursorIndexOfEntitlementsUrlStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlements_url_style");
      final int _cursorIndexOfEntitlementsAutoLogout = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlements_auto_logout");
      final int _cursorIndexOfEntitlementsLoginTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlements_login_title");
      final int _cursorIndexOfEntitlementsLogoutTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlements_logout_title");
      final int _cursorIndexOfEntitlementToken = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlement_token");
      final int _cursorIndexOfTitleFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "title_font_size");
      final int _cursorIndexOfOfflineMode = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_mode");
      final int _cursorIndexOfPrivacyPolicyButtonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_policy_button_title");
      final int _cursorIndexOfPrivacyPolicyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_policy_url");
      final int _cursorIndexOfKeepAllDataOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "keep_all_data_offline");
      final int _cursorIndexOfEntitlementsLoginDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlements_login_description");
      final int _cursorIndexOfEntitlementsLogoutDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlements_logout_description");
      final int _cursorIndexOfSearchCellStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "search_cell_style_id");
      final int _cursorIndexOfSearchCollectionStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "search_collection_style_id");
      final int _cursorIndexOfDownloadsCellStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloads_cell_style_id");
      final int _cursorIndexOfDownloadsCollectionStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloads_collection_style_id");
      final int _cursorIndexOfLibraryCellStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "library_cell_style_id");
      final int _cursorIndexOfLibraryCollectionStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "library_collection_style_id");
      final int _cursorIndexOfUseHamburgerMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "use_hamburger_menu");
      final int _cursorIndexOfHamburgerMenuWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "hamburger_menu_width");
      final int _cursorIndexOfHamburgerMenuHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "hamburger_menu_height");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfShowUnpublished = CursorUtil.getColumnIndexOrThrow(_cursor, "show_unpublished");
      final int _cursorIndexOfBlurWhenInBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "blur_when_in_background");
      final int _cursorIndexOfSavePdfReadPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "save_pdf_read_position");
      final TWXProject _result;
      // LIMIT 1 allows at most one row. On an empty table moveToFirst is false and _result ends up
      // null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpTitleFontId;
        if (_cursor.isNull(_cursorIndexOfTitleFontId)) {
          _tmpTitleFontId = null;
        } else {
          _tmpTitleFontId = _cursor.getString(_cursorIndexOfTitleFontId);
        }
        final boolean _tmpIsFavourite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
        _tmpIsFavourite = _tmp != 0;
        final Date _tmpLastVisit;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastVisit)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastVisit);
        }
        // A NULL last_visit can only be returned here when every row's last_visit is NULL, because
        // descending order puts NULL last.
        _tmpLastVisit = DateTypeConverter.toDate(_tmp_1);
        final String _tmpLastRecievedUri;
        if (_cursor.isNull(_cursorIndexOfLastRecievedUri)) {
          _tmpLastRecievedUri = null;
        } else {
          _tmpLastRecievedUri = _cursor.getString(_cursorIndexOfLastRecievedUri);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpMode;
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmpMode = null;
        } else {
          _tmpMode = _cursor.getString(_cursorIndexOfMode);
        }
        final String _tmpJsonEtag;
        if (_cursor.isNull(_cursorIndexOfJsonEtag)) {
          _tmpJsonEtag = null;
        } else {
          _tmpJsonEtag = _cursor.getString(_cursorIndexOfJsonEtag);
        }
        final String _tmpResourceEtag;
        if (_cursor.isNull(_cursorIndexOfResourceEtag)) {
          _tmpResourceEtag = null;
        } else {
          _tmpResourceEtag = _cursor.getString(_cursorIndexOfResourceEtag);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSubscriptionType;
        if (_cursor.isNull(_cursorIndexOfSubscriptionType)) {
          _tmpSubscriptionType = null;
        } else {
          _tmpSubscriptionType = _cursor.getString(_cursorIndexOfSubscriptionType);
        }
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        final String _tmpNavBarForegroundColor;
        if (_cursor.isNull(_cursorIndexOfNavBarForegroundColor)) {
          _tmpNavBarForegroundColor = null;
        } else {
          _tmpNavBarForegroundColor = _cursor.getString(_cursorIndexOfNavBarForegroundColor);
        }
        final String _tmpNavBarBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfNavBarBackgroundColor)) {
          _tmpNavBarBackgroundColor = null;
        } else {
          _tmpNavBarBackgroundColor = _cursor.getString(_cursorIndexOfNavBarBackgroundColor);
        }
        final String _tmpNavBarTintColor;
        if (_cursor.isNull(_cursorIndexOfNavBarTintColor)) {
          _tmpNavBarTintColor = null;
        } else {
          _tmpNavBarTintColor = _cursor.getString(_cursorIndexOfNavBarTintColor);
        }
        final String _tmpAppTintColor;
        if (_cursor.isNull(_cursorIndexOfAppTintColor)) {
          _tmpAppTintColor = null;
        } else {
          _tmpAppTintColor = _cursor.getString(_cursorIndexOfAppTintColor);
        }
        final String _tmpSupportEmail;
        if (_cursor.isNull(_cursorIndexOfSupportEmail)) {
          _tmpSupportEmail = null;
        } else {
          _tmpSupportEmail = _cursor.getString(_cursorIndexOfSupportEmail);
        }
        final boolean _tmpPromptForAppStoreRating;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPromptForAppStoreRating);
        _tmpPromptForAppStoreRating = _tmp_2 != 0;
        final boolean _tmpAllowSocialSharing;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAllowSocialSharing);
        _tmpAllowSocialSharing = _tmp_3 != 0;
        final String _tmpGoogleAnalyticsKey;
        if (_cursor.isNull(_cursorIndexOfGoogleAnalyticsKey)) {
          _tmpGoogleAnalyticsKey = null;
        } else {
          _tmpGoogleAnalyticsKey = _cursor.getString(_cursorIndexOfGoogleAnalyticsKey);
        }
        final Date _tmpNextFullReload;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfNextFullReload)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfNextFullReload);
        }
        _tmpNextFullReload = DateTypeConverter.toDate(_tmp_4);
        final String _tmpSupportedOrientations;
        if (_cursor.isNull(_cursorIndexOfSupportedOrientations)) {
          _tmpSupportedOrientations = null;
        } else {
          _tmpSupportedOrientations = _cursor.getString(_cursorIndexOfSupportedOrientations);
        }
        final String _tmpEntitlementsUrl;
        if (_cursor.isNull(_cursorIndexOfEntitlementsUrl)) {
          _tmpEntitlementsUrl = null;
        } else {
          _tmpEntitlementsUrl = _cursor.getString(_cursorIndexOfEntitlementsUrl);
        }
        final String _tmpEntitlementsUrlStyle;
        if (_cursor.isNull(_cursorIndexOfEntitlementsUrlStyle)) {
          _tmpEntitlementsUrlStyle = null;
        } else {
          _tmpEntitlementsUrlStyle = _cursor.getString(_cursorIndexOfEntitlementsUrlStyle);
        }
        final boolean _tmpEntitlementsAutoLogout;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEntitlementsAutoLogout);
        _tmpEntitlementsAutoLogout = _tmp_5 != 0;
        final String _tmpEntitlementsLoginTitle;
        if (_cursor.isNull(_cursorIndexOfEntitlementsLoginTitle)) {
          _tmpEntitlementsLoginTitle = null;
        } else {
          _tmpEntitlementsLoginTitle = _cursor.getString(_cursorIndexOfEntitlementsLoginTitle);
        }
        final String _tmpEntitlementsLogoutTitle;
        if (_cursor.isNull(_cursorIndexOfEntitlementsLogoutTitle)) {
          _tmpEntitlementsLogoutTitle = null;
        } else {
          _tmpEntitlementsLogoutTitle = _cursor.getString(_cursorIndexOfEntitlementsLogoutTitle);
        }
        final String _tmpEntitlementToken;
        if (_cursor.isNull(_cursorIndexOfEntitlementToken)) {
          _tmpEntitlementToken = null;
        } else {
          _tmpEntitlementToken = _cursor.getString(_cursorIndexOfEntitlementToken);
        }
        final float _tmpTitleFontSize;
        // The winning row's font size is read like every other float column, with no null check.
        _tmpTitleFontSize = _cursor.getFloat(_cursorIndexOfTitleFontSize);
        final boolean _tmpOfflineMode;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfOfflineMode);
        _tmpOfflineMode = _tmp_6 != 0;
        final String _tmpPrivacyPolicyButtonTitle;
        if (_cursor.isNull(_cursorIndexOfPrivacyPolicyButtonTitle)) {
          _tmpPrivacyPolicyButtonTitle = null;
        } else {
          _tmpPrivacyPolicyButtonTitle = _cursor.getString(_cursorIndexOfPrivacyPolicyButtonTitle);
        }
        final String _tmpPrivacyPolicyUrl;
        if (_cursor.isNull(_cursorIndexOfPrivacyPolicyUrl)) {
          _tmpPrivacyPolicyUrl = null;
        } else {
          _tmpPrivacyPolicyUrl = _cursor.getString(_cursorIndexOfPrivacyPolicyUrl);
        }
        final boolean _tmpKeepAllDataOffline;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfKeepAllDataOffline);
        _tmpKeepAllDataOffline = _tmp_7 != 0;
        final String _tmpEntitlementsLoginDescription;
        if (_cursor.isNull(_cursorIndexOfEntitlementsLoginDescription)) {
          _tmpEntitlementsLoginDescription = null;
        } else {
          _tmpEntitlementsLoginDescription = _cursor.getString(_cursorIndexOfEntitlementsLoginDescription);
        }
        final String _tmpEntitlementsLogoutDescription;
        if (_cursor.isNull(_cursorIndexOfEntitlementsLogoutDescription)) {
          _tmpEntitlementsLogoutDescription = null;
        } else {
          _tmpEntitlementsLogoutDescription = _cursor.getString(_cursorIndexOfEntitlementsLogoutDescription);
        }
        final String _tmpSearchCellStyleId;
        if (_cursor.isNull(_cursorIndexOfSearchCellStyleId)) {
          _tmpSearchCellStyleId = null;
        } else {
          _tmpSearchCellStyleId = _cursor.getString(_cursorIndexOfSearchCellStyleId);
        }
        final String _tmpSearchCollectionStyleId;
        if (_cursor.isNull(_cursorIndexOfSearchCollectionStyleId)) {
          _tmpSearchCollectionStyleId = null;
        } else {
          _tmpSearchCollectionStyleId = _cursor.getString(_cursorIndexOfSearchCollectionStyleId);
        }
        final String _tmpDownloadsCellStyleId;
        if (_cursor.isNull(_cursorIndexOfDownloadsCellStyleId)) {
          _tmpDownloadsCellStyleId = null;
        } else {
          _tmpDownloadsCellStyleId = _cursor.getString(_cursorIndexOfDownloadsCellStyleId);
        }
        final String _tmpDownloadsCollectionStyleId;
        if (_cursor.isNull(_cursorIndexOfDownloadsCollectionStyleId)) {
          _tmpDownloadsCollectionStyleId = null;
        } else {
          _tmpDownloadsCollectionStyleId = _cursor.getString(_cursorIndexOfDownloadsCollectionStyleId);
        }
        final String _tmpLibraryCellStyleId;
        if (_cursor.isNull(_cursorIndexOfLibraryCellStyleId)) {
          _tmpLibraryCellStyleId = null;
        } else {
          _tmpLibraryCellStyleId = _cursor.getString(_cursorIndexOfLibraryCellStyleId);
        }
        final String _tmpLibraryCollectionStyleId;
        if (_cursor.isNull(_cursorIndexOfLibraryCollectionStyleId)) {
          _tmpLibraryCollectionStyleId = null;
        } else {
          _tmpLibraryCollectionStyleId = _cursor.getString(_cursorIndexOfLibraryCollectionStyleId);
        }
        final boolean _tmpUseHamburgerMenu;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfUseHamburgerMenu);
        _tmpUseHamburgerMenu = _tmp_8 != 0;
        final float _tmpHamburgerMenuWidth;
        _tmpHamburgerMenuWidth = _cursor.getFloat(_cursorIndexOfHamburgerMenuWidth);
        final float _tmpHamburgerMenuHeight;
        _tmpHamburgerMenuHeight = _cursor.getFloat(_cursorIndexOfHamburgerMenuHeight);
        final String _tmpOwner;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmpOwner = null;
        } else {
          _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
        }
        final boolean _tmpShowUnpublished;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfShowUnpublished);
        _tmpShowUnpublished = _tmp_9 != 0;
        final boolean _tmpBlurWhenInBackground;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfBlurWhenInBackground);
        _tmpBlurWhenInBackground = _tmp_10 != 0;
        final boolean _tmpSavePdfReadPosition;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfSavePdfReadPosition);
        _tmpSavePdfReadPosition = _tmp_11 != 0;
        // The only construction in this method; at most one project is built per call.
        _result = new TWXProject(_tmpId,_tmpTitleFontId,_tmpIsFavourite,_tmpLastVisit,_tmpLastRecievedUri,_tmpName,_tmpMode,_tmpJsonEtag,_tmpResourceEtag,_tmpTitle,_tmpSubscriptionType,_tmpSummary,_tmpLogoUrl,_tmpNavBarForegroundColor,_tmpNavBarBackgroundColor,_tmpNavBarTintColor,_tmpAppTintColor,_tmpSupportEmail,_tmpPromptForAppStoreRating,_tmpAllowSocialSharing,_tmpGoogleAnalyticsKey,_tmpNextFullReload,_tmpSupportedOrientations,_tmpEntitlementsUrl,_tmpEntitlementsUrlStyle,_tmpEntitlementsAutoLogout,_tmpEntitlementsLoginTitle,_tmpEntitlementsLogoutTitle,_tmpEntitlementToken,_tmpTitleFontSize,_tmpOfflineMode,_tmpPrivacyPolicyButtonTitle,_tmpPrivacyPolicyUrl,_tmpKeepAllDataOffline,_tmpEntitlementsLoginDescription,_tmpEntitlementsLogoutDescription,_tmpSearchCellStyleId,_tmpSearchCollectionStyleId,_tmpDownloadsCellStyleId,_tmpDownloadsCollectionStyleId,_tmpLibraryCellStyleId,_tmpLibraryCollectionStyleId,_tmpUseHamburgerMenu,_tmpHamburgerMenuWidth,_tmpHamburgerMenuHeight,_tmpOwner,_tmpShowUnpublished,_tmpBlurWhenInBackground,_tmpSavePdfReadPosition);
      } else {
        // An empty table gives null rather than an exception, so a caller can test for null to
        // tell that no project was ever stored.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds one project by exact id match and returns null when none matches. The comparison is =,
  // so the whole id has to match, unlike the substring LIKE searches below.
  @Override
  public TWXProject getProjectById(final String id) {
    // One placeholder, compared with = rather than LIKE, so wildcard characters in id carry no
    // special meaning here.
    final String _sql = "SELECT * FROM projects WHERE id=?";
    // The argument count 1 must equal the number of question marks bound below. A mismatch would
    // leave a placeholder unbound or bind one that does not exist.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and id = NULL is never true in SQL, so getProjectById(null)
    // returns null without throwing.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // A blocking call on the calling thread, like getAll, with the same guard against running
    // inside a suspending transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitleFontId = CursorUtil.getColumnIndexOrThrow(_cursor, "title_font_id");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favourite");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final int _cursorIndexOfLastRecievedUri = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCodeUri");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfJsonEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "json_etag");
      final int _cursorIndexOfResourceEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_etag");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubscriptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_type");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
      final int _cursorIndexOfNavBarForegroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "nav_bar_foreground_color");
      final int _cursorIndexOfNavBarBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "nav_bar_background_color");
      final int _cursorIndexOfNavBarTintColor = CursorUtil.getColumnIndexOrThrow(_cursor, "nav_bar_tint_color");
      final int _cursorIndexOfAppTintColor = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tint_color");
      final int _cursorIndexOfSupportEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "support_email");
      final int _cursorIndexOfPromptForAppStoreRating = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt_for_app_store_rating");
      final int _cursorIndexOfAllowSocialSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_social_sharing");
      final int _cursorIndexOfGoogleAnalyticsKey = CursorUtil.getColumnIndexOrThrow(_cursor, "google_analytics_key");
      final int _cursorIndexOfNextFullReload = CursorUtil.getColumnIndexOrThrow(_cursor, "next_full_reload");
      final int _cursorIndexOfSupportedOrientations = CursorUtil.getColumnIndexOrThrow(_cursor, "supported_orientations");
      final int _cursorIndexOfEntitlementsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlements_url");
      final int _cursorIndexOfEntitlementsUrlStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlements_url_style");
      final int _cursorIndexOfEntitlementsAutoLogout = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlements_auto_logout");
      final int _cursorIndexOfEntitlementsLoginTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlements_login_title");
      final int _cursorIndexOfEntitlementsLogoutTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlements_logout_title");
      final int _cursorIndexOfEntitlementToken = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlement_token");
      final int _cursorIndexOfTitleFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "title_font_size");
      final int _cursorIndexOfOfflineMode = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_mode");
      final int _cursorIndexOfPrivacyPolicyButtonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_policy_button_title");
      final int _cursorIndexOfPrivacyPolicyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_policy_url");
      final int _cursorIndexOfKeepAllDataOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "keep_all_data_offline");
      final int _cursorIndexOfEntitlementsLoginDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlements_login_description");
      final int _cursorIndexOfEntitlementsLogoutDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlements_logout_description");
      final int _cursorIndexOfSearchCellStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "search_cell_style_id");
      final int _cursorIndexOfSearchCollectionStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "search_collection_style_id");
      final int _cursorIndexOfDownloadsCellStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloads_cell_style_id");
      final int _cursorIndexOfDownloadsCollectionStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloads_collection_style_id");
      final int _cursorIndexOfLibraryCellStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "library_cell_style_id");
      final int _cursorIndexOfLibraryCollectionStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "library_collection_style_id");
      final int _cursorIndexOfUseHamburgerMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "use_hamburger_menu");
      final int _cursorIndexOfHamburgerMenuWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "hamburger_menu_width");
      final int _cursorIndexOfHamburgerMenuHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "hamburger_menu_height");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfShowUnpublished = CursorUtil.getColumnIndexOrThrow(_cursor, "show_unpublished");
      final int _cursorIndexOfBlurWhenInBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "blur_when_in_background");
      final int _cursorIndexOfSavePdfReadPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "save_pdf_read_position");
      final TWXProject _result;
      // Only the first matching row is mapped. If several rows shared an id, moveToFirst takes
      // whichever SQLite returns first and the rest are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpTitleFontId;
        if (_cursor.isNull(_cursorIndexOfTitleFontId)) {
          _tmpTitleFontId = null;
        } else {
          _tmpTitleFontId = _cursor.getString(_cursorIndexOfTitleFontId);
        }
        final boolean _tmpIsFavourite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
        _tmpIsFavourite = _tmp != 0;
        final Date _tmpLastVisit;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastVisit)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastVisit);
        }
        // The found project's last_visit goes through toDate like everywhere else, so this method
        // and the LiveData agree on dates for the same row.
        _tmpLastVisit = DateTypeConverter.toDate(_tmp_1);
        final String _tmpLastRecievedUri;
        if (_cursor.isNull(_cursorIndexOfLastRecievedUri)) {
          _tmpLastRecievedUri = null;
        } else {
          _tmpLastRecievedUri = _cursor.getString(_cursorIndexOfLastRecievedUri);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpMode;
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmpMode = null;
        } else {
          _tmpMode = _cursor.getString(_cursorIndexOfMode);
        }
        final String _tmpJsonEtag;
        if (_cursor.isNull(_cursorIndexOfJsonEtag)) {
          _tmpJsonEtag = null;
        } else {
          _tmpJsonEtag = _cursor.getString(_cursorIndexOfJsonEtag);
        }
        final String _tmpResourceEtag;
        if (_cursor.isNull(_cursorIndexOfResourceEtag)) {
          _tmpResourceEtag = null;
        } else {
          _tmpResourceEtag = _cursor.getString(_cursorIndexOfResourceEtag);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSubscriptionType;
        if (_cursor.isNull(_cursorIndexOfSubscriptionType)) {
          _tmpSubscriptionType = null;
        } else {
          _tmpSubscriptionType = _cursor.getString(_cursorIndexOfSubscriptionType);
        }
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        final String _tmpNavBarForegroundColor;
        if (_cursor.isNull(_cursorIndexOfNavBarForegroundColor)) {
          _tmpNavBarForegroundColor = null;
        } else {
          _tmpNavBarForegroundColor = _cursor.getString(_cursorIndexOfNavBarForegroundColor);
        }
        final String _tmpNavBarBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfNavBarBackgroundColor)) {
          _tmpNavBarBackgroundColor = null;
        } else {
          _tmpNavBarBackgroundColor = _cursor.getString(_cursorIndexOfNavBarBackgroundColor);
        }
        final String _tmpNavBarTintColor;
        if (_cursor.isNull(_cursorIndexOfNavBarTintColor)) {
          _tmpNavBarTintColor = null;
        } else {
          _tmpNavBarTintColor = _cursor.getString(_cursorIndexOfNavBarTintColor);
        }
        final String _tmpAppTintColor;
        if (_cursor.isNull(_cursorIndexOfAppTintColor)) {
          _tmpAppTintColor = null;
        } else {
          _tmpAppTintColor = _cursor.getString(_cursorIndexOfAppTintColor);
        }
        final String _tmpSupportEmail;
        if (_cursor.isNull(_cursorIndexOfSupportEmail)) {
          _tmpSupportEmail = null;
        } else {
          _tmpSupportEmail = _cursor.getString(_cursorIndexOfSupportEmail);
        }
        final boolean _tmpPromptForAppStoreRating;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPromptForAppStoreRating);
        _tmpPromptForAppStoreRating = _tmp_2 != 0;
        final boolean _tmpAllowSocialSharing;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAllowSocialSharing);
        _tmpAllowSocialSharing = _tmp_3 != 0;
        final String _tmpGoogleAnalyticsKey;
        if (_cursor.isNull(_cursorIndexOfGoogleAnalyticsKey)) {
          _tmpGoogleAnalyticsKey = null;
        } else {
          _tmpGoogleAnalyticsKey = _cursor.getString(_cursorIndexOfGoogleAnalyticsKey);
        }
        final Date _tmpNextFullReload;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfNextFullReload)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfNextFullReload);
        }
        _tmpNextFullReload = DateTypeConverter.toDate(_tmp_4);
        final String _tmpSupportedOrientations;
        if (_cursor.isNull(_cursorIndexOfSupportedOrientations)) {
          _tmpSupportedOrientations = null;
        } else {
          _tmpSupportedOrientations = _cursor.getString(_cursorIndexOfSupportedOrientations);
        }
        final String _tmpEntitlementsUrl;
        if (_cursor.isNull(_cursorIndexOfEntitlementsUrl)) {
          _tmpEntitlementsUrl = null;
        } else {
          _tmpEntitlementsUrl = _cursor.getString(_cursorIndexOfEntitlementsUrl);
        }
        final String _tmpEntitlementsUrlStyle;
        if (_cursor.isNull(_cursorIndexOfEntitlementsUrlStyle)) {
          _tmpEntitlementsUrlStyle = null;
        } else {
          _tmpEntitlementsUrlStyle = _cursor.getString(_cursorIndexOfEntitlementsUrlStyle);
        }
        final boolean _tmpEntitlementsAutoLogout;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEntitlementsAutoLogout);
        _tmpEntitlementsAutoLogout = _tmp_5 != 0;
        final String _tmpEntitlementsLoginTitle;
        if (_cursor.isNull(_cursorIndexOfEntitlementsLoginTitle)) {
          _tmpEntitlementsLoginTitle = null;
        } else {
          _tmpEntitlementsLoginTitle = _cursor.getString(_cursorIndexOfEntitlementsLoginTitle);
        }
        final String _tmpEntitlementsLogoutTitle;
        if (_cursor.isNull(_cursorIndexOfEntitlementsLogoutTitle)) {
          _tmpEntitlementsLogoutTitle = null;
        } else {
          _tmpEntitlementsLogoutTitle = _cursor.getString(_cursorIndexOfEntitlementsLogoutTitle);
        }
        final String _tmpEntitlementToken;
        if (_cursor.isNull(_cursorIndexOfEntitlementToken)) {
          _tmpEntitlementToken = null;
        } else {
          _tmpEntitlementToken = _cursor.getString(_cursorIndexOfEntitlementToken);
        }
        final float _tmpTitleFontSize;
        // The id lookup returns stored floats unchanged, so a project read back here has the sizes
        // that the last insert wrote.
        _tmpTitleFontSize = _cursor.getFloat(_cursorIndexOfTitleFontSize);
        final boolean _tmpOfflineMode;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfOfflineMode);
        _tmpOfflineMode = _tmp_6 != 0;
        final String _tmpPrivacyPolicyButtonTitle;
        if (_cursor.isNull(_cursorIndexOfPrivacyPolicyButtonTitle)) {
          _tmpPrivacyPolicyButtonTitle = null;
        } else {
          _tmpPrivacyPolicyButtonTitle = _cursor.getString(_cursorIndexOfPrivacyPolicyButtonTitle);
        }
        final String _tmpPrivacyPolicyUrl;
        if (_cursor.isNull(_cursorIndexOfPrivacyPolicyUrl)) {
          _tmpPrivacyPolicyUrl = null;
        } else {
          _tmpPrivacyPolicyUrl = _cursor.getString(_cursorIndexOfPrivacyPolicyUrl);
        }
        final boolean _tmpKeepAllDataOffline;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfKeepAllDataOffline);
        _tmpKeepAllDataOffline = _tmp_7 != 0;
        final String _tmpEntitlementsLoginDescription;
        if (_cursor.isNull(_cursorIndexOfEntitlementsLoginDescription)) {
          _tmpEntitlementsLoginDescription = null;
        } else {
          _tmpEntitlementsLoginDescription = _cursor.getString(_cursorIndexOfEntitlementsLoginDescription);
        }
        final String _tmpEntitlementsLogoutDescription;
        if (_cursor.isNull(_cursorIndexOfEntitlementsLogoutDescription)) {
          _tmpEntitlementsLogoutDescription = null;
        } else {
          _tmpEntitlementsLogoutDescription = _cursor.getString(_cursorIndexOfEntitlementsLogoutDescription);
        }
        final String _tmpSearchCellStyleId;
        if (_cursor.isNull(_cursorIndexOfSearchCellStyleId)) {
          _tmpSearchCellStyleId = null;
        } else {
          _tmpSearchCellStyleId = _cursor.getString(_cursorIndexOfSearchCellStyleId);
        }
        final String _tmpSearchCollectionStyleId;
        if (_cursor.isNull(_cursorIndexOfSearchCollectionStyleId)) {
          _tmpSearchCollectionStyleId = null;
        } else {
          _tmpSearchCollectionStyleId = _cursor.getString(_cursorIndexOfSearchCollectionStyleId);
        }
        final String _tmpDownloadsCellStyleId;
        if (_cursor.isNull(_cursorIndexOfDownloadsCellStyleId)) {
          _tmpDownloadsCellStyleId = null;
        } else {
          _tmpDownloadsCellStyleId = _cursor.getString(_cursorIndexOfDownloadsCellStyleId);
        }
        final String _tmpDownloadsCollectionStyleId;
        if (_cursor.isNull(_cursorIndexOfDownloadsCollectionStyleId)) {
          _tmpDownloadsCollectionStyleId = null;
        } else {
          _tmpDownloadsCollectionStyleId = _cursor.getString(_cursorIndexOfDownloadsCollectionStyleId);
        }
        final String _tmpLibraryCellStyleId;
        if (_cursor.isNull(_cursorIndexOfLibraryCellStyleId)) {
          _tmpLibraryCellStyleId = null;
        } else {
          _tmpLibraryCellStyleId = _cursor.getString(_cursorIndexOfLibraryCellStyleId);
        }
        final String _tmpLibraryCollectionStyleId;
        if (_cursor.isNull(_cursorIndexOfLibraryCollectionStyleId)) {
          _tmpLibraryCollectionStyleId = null;
        } else {
          _tmpLibraryCollectionStyleId = _cursor.getString(_cursorIndexOfLibraryCollectionStyleId);
        }
        final boolean _tmpUseHamburgerMenu;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfUseHamburgerMenu);
        _tmpUseHamburgerMenu = _tmp_8 != 0;
        final float _tmpHamburgerMenuWidth;
        _tmpHamburgerMenuWidth = _cursor.getFloat(_cursorIndexOfHamburgerMenuWidth);
        final float _tmpHamburgerMenuHeight;
        _tmpHamburgerMenuHeight = _cursor.getFloat(_cursorIndexOfHamburgerMenuHeight);
        final String _tmpOwner;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmpOwner = null;
        } else {
          _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
        }
        final boolean _tmpShowUnpublished;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfShowUnpublished);
        _tmpShowUnpublished = _tmp_9 != 0;
        final boolean _tmpBlurWhenInBackground;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfBlurWhenInBackground);
        _tmpBlurWhenInBackground = _tmp_10 != 0;
        final boolean _tmpSavePdfReadPosition;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfSavePdfReadPosition);
        _tmpSavePdfReadPosition = _tmp_11 != 0;
        // Built only when a row matched the id, with the usual 49 positional arguments.
        _result = new TWXProject(_tmpId,_tmpTitleFontId,_tmpIsFavourite,_tmpLastVisit,_tmpLastRecievedUri,_tmpName,_tmpMode,_tmpJsonEtag,_tmpResourceEtag,_tmpTitle,_tmpSubscriptionType,_tmpSummary,_tmpLogoUrl,_tmpNavBarForegroundColor,_tmpNavBarBackgroundColor,_tmpNavBarTintColor,_tmpAppTintColor,_tmpSupportEmail,_tmpPromptForAppStoreRating,_tmpAllowSocialSharing,_tmpGoogleAnalyticsKey,_tmpNextFullReload,_tmpSupportedOrientations,_tmpEntitlementsUrl,_tmpEntitlementsUrlStyle,_tmpEntitlementsAutoLogout,_tmpEntitlementsLoginTitle,_tmpEntitlementsLogoutTitle,_tmpEntitlementToken,_tmpTitleFontSize,_tmpOfflineMode,_tmpPrivacyPolicyButtonTitle,_tmpPrivacyPolicyUrl,_tmpKeepAllDataOffline,_tmpEntitlementsLoginDescription,_tmpEntitlementsLogoutDescription,_tmpSearchCellStyleId,_tmpSearchCollectionStyleId,_tmpDownloadsCellStyleId,_tmpDownloadsCollectionStyleId,_tmpLibraryCellStyleId,_tmpLibraryCollectionStyleId,_tmpUseHamburgerMenu,_tmpHamburgerMenuWidth,_tmpHamburgerMenuHeight,_tmpOwner,_tmpShowUnpublished,_tmpBlurWhenInBackground,_tmpSavePdfReadPosition);
      } else {
        // No stored project has this id, or the id passed in was null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a column lookup throws, so a failed
      // lookup does not keep the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  // A paged substring search over title, summary and id across all owners, most recent visit
  // first. The filter is bound now, when the factory is built, and every data source the factory
  // creates reuses these bindings, so a new filter needs a new call.
  @Override
  public DataSource.Factory<Integer, TWXProject> searchDatasource(final String filter) {
    // Each LIKE wraps the filter in % wildcards. Because SQLite's LIKE ignores ASCII case by
    // default, the filter ski matches the titles Skiing and ASKI. An empty filter becomes %% and
    // matches every row whose title, summary or id is non-NULL. A % or _ inside the filter also
    // acts as a wildcard, since the text joins the pattern unchanged. A NULL title alone excludes
    // nothing, because the OR falls through to summary and id.
    final String _sql = "SELECT * FROM projects p WHERE (title LIKE '%' || ? || '%' OR summary LIKE '%' || ? || '%' OR id LIKE '%' || ? || '%')   ORDER BY  last_visit DESC";
    // Three placeholders, all receiving the same filter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null filter is bound as NULL. '%' || NULL || '%' is NULL in SQL, and LIKE NULL is never
    // true, so a null filter gives an empty result rather than every row.
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    // The same filter is bound again for the second placeholder. The SQL repeats "?" once per
    // searched column, so the count in RoomSQLiteQuery.acquire must match the number of placeholders,
    // here 3.
    _argIndex = 2;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    // The third copy of the filter, for the id LIKE.
    _argIndex = 3;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    // The returned factory captures the bound statement, and nothing runs until the paging library
    // asks it for a data source.
    return new DataSource.Factory<Integer, TWXProject>() {
      // Each invalidation of projects leads here again. The new data source runs the same filter
      // against the changed table.
      @Override
      public LimitOffsetDataSource<TWXProject> create() {
        // Set up like getDatasource and invalidated by writes to projects. Because the filter is
        // fixed inside the statement, an invalidation reloads the same search.
        return new LimitOffsetDataSource<TWXProject>(__db, _statement, false, true, "projects") {
          // Maps one page of search results. The rows arrive already filtered and ordered by
          // last_visit descending, and this loop keeps that order.
          @Override
          public List<TWXProject> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfTitleFontId = CursorUtil.getColumnIndexOrThrow(cursor, "title_font_id");
            final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "is_favourite");
            final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(cursor, "last_visit");
            final int _cursorIndexOfLastRecievedUri = CursorUtil.getColumnIndexOrThrow(cursor, "qrCodeUri");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(cursor, "mode");
            final int _cursorIndexOfJsonEtag = CursorUtil.getColumnIndexOrThrow(cursor, "json_etag");
            final int _cursorIndexOfResourceEtag = CursorUtil.getColumnIndexOrThrow(cursor, "resource_etag");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfSubscriptionType = CursorUtil.getColumnIndexOrThrow(cursor, "subscription_type");
            final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(cursor, "summary");
            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "logo_url");
            final int _cursorIndexOfNavBarForegroundColor = CursorUtil.getColumnIndexOrThrow(cursor, "nav_bar_foreground_color");
            final int _cursorIndexOfNavBarBackgroundColor = CursorUtil.getColumnIndexOrThrow(cursor, "nav_bar_background_color");
            final int _cursorIndexOfNavBarTintColor = CursorUtil.getColumnIndexOrThrow(cursor, "nav_bar_tint_color");
            final int _cursorIndexOfAppTintColor = CursorUtil.getColumnIndexOrThrow(cursor, "app_tint_color");
            final int _cursorIndexOfSupportEmail = CursorUtil.getColumnIndexOrThrow(cursor, "support_email");
            final int _cursorIndexOfPromptForAppStoreRating = CursorUtil.getColumnIndexOrThrow(cursor, "prompt_for_app_store_rating");
            final int _cursorIndexOfAllowSocialSharing = CursorUtil.getColumnIndexOrThrow(cursor, "allow_social_sharing");
            final int _cursorIndexOfGoogleAnalyticsKey = CursorUtil.getColumnIndexOrThrow(cursor, "google_analytics_key");
            final int _cursorIndexOfNextFullReload = CursorUtil.getColumnIndexOrThrow(cursor, "next_full_reload");
            final int _cursorIndexOfSupportedOrientations = CursorUtil.getColumnIndexOrThrow(cursor, "supported_orientations");
            final int _cursorIndexOfEntitlementsUrl = CursorUtil.getColumnIndexOrThrow(cursor, "entitlements_url");
            final int _cursorIndexOfEntitlementsUrlStyle = CursorUtil.getColumnIndexOrThrow(cursor, "entitlements_url_style");
            final int _cursorIndexOfEntitlementsAutoLogout = CursorUtil.getColumnIndexOrThrow(cursor, "entitlements_auto_logout");
            final int _cursorIndexOfEntitlementsLoginTitle = CursorUtil.getColumnIndexOrThrow(cursor, "entitlements_login_title");
            final int _cursorIndexOfEntitlementsLogoutTitle = CursorUtil.getColumnIndexOrThrow(cursor, "entitlements_logout_title");
            final int _cursorIndexOfEntitlementToken = CursorUtil.getColumnIndexOrThrow(cursor, "entitlement_token");
            final int _cursorIndexOfTitleFontSize = CursorUtil.getColumnIndexOrThrow(cursor, "title_font_size");
            final int _cursorIndexOfOfflineMode = CursorUtil.getColumnIndexOrThrow(cursor, "offline_mode");
            final int _cursorIndexOfPrivacyPolicyButtonTitle = CursorUtil.getColumnIndexOrThrow(cursor, "privacy_policy_button_title");
            final int _cursorIndexOfPrivacyPolicyUrl = CursorUtil.getColumnIndexOrThrow(cursor, "privacy_policy_url");
            final int _cursorIndexOfKeepAllDataOffline = CursorUtil.getColumnIndexOrThrow(cursor, "keep_all_data_offline");
            final int _cursorIndexOfEntitlementsLoginDescription = CursorUtil.getColumnIndexOrThrow(cursor, "entitlements_login_description");
            final int _cursorIndexOfEntitlementsLogoutDescription = CursorUtil.getColumnIndexOrThrow(cursor, "entitlements_logout_description");
            final int _cursorIndexOfSearchCellStyleId = CursorUtil.getColumnIndexOrThrow(cursor, "search_cell_style_id");
            final int _cursorIndexOfSearchCollectionStyleId = CursorUtil.getColumnIndexOrThrow(cursor, "search_collection_style_id");
            final int _cursorIndexOfDownloadsCellStyleId = CursorUtil.getColumnIndexOrThrow(cursor, "downloads_cell_style_id");
            final int _cursorIndexOfDownloadsCollectionStyleId = CursorUtil.getColumnIndexOrThrow(cursor, "downloads_collection_style_id");
            final int _cursorIndexOfLibraryCellStyleId = CursorUtil.getColumnIndexOrThrow(cursor, "library_cell_style_id");
            final int _cursorIndexOfLibraryCollectionStyleId = CursorUtil.getColumnIndexOrThrow(cursor, "library_collection_style_id");
            final int _cursorIndexOfUseHamburgerMenu = CursorUtil.getColumnIndexOrThrow(cursor, "use_hamburger_menu");
            final int _cursorIndexOfHamburgerMenuWidth = CursorUtil.getColumnIndexOrThrow(cursor, "hamburger_menu_width");
            final int _cursorIndexOfHamburgerMenuHeight = CursorUtil.getColumnIndexOrThrow(cursor, "hamburger_menu_height");
            final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(cursor, "owner");
            final int _cursorIndexOfShowUnpublished = CursorUtil.getColumnIndexOrThrow(cursor, "show_unpublished");
            final int _cursorIndexOfBlurWhenInBackground = CursorUtil.getColumnIndexOrThrow(cursor, "blur_when_in_background");
            final int _cursorIndexOfSavePdfReadPosition = CursorUtil.getColumnIndexOrThrow(cursor, "save_pdf_read_position");
            // Page-sized list. A search with no matches gives an empty first page and so an empty
            // list.
            final List<TWXProject> _result = new ArrayList<TWXProject>(cursor.getCount());
            while(cursor.moveToNext()) {
              final TWXProject _item;
              final String _tmpId;
              _tmpId = cursor.getString(_cursorIndexOfId);
              final String _tmpTitleFontId;
              if (cursor.isNull(_cursorIndexOfTitleFontId)) {
                _tmpTitleFontId = null;
              } else {
                _tmpTitleFontId = cursor.getString(_cursorIndexOfTitleFontId);
              }
              final boolean _tmpIsFavourite;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsFavourite);
              _tmpIsFavourite = _tmp != 0;
              final Date _tmpLastVisit;
              final Long _tmp_1;
              if (cursor.isNull(_cursorIndexOfLastVisit)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getLong(_cursorIndexOfLastVisit);
              }
              // last_visit is this search's sort key, so successive items on a page carry
              // non-increasing stored values, with projects that have no visit at the end.
              _tmpLastVisit = DateTypeConverter.toDate(_tmp_1);
              final String _tmpLastRecievedUri;
              if (cursor.isNull(_cursorIndexOfLastRecievedUri)) {
                _tmpLastRecievedUri = null;
              } else {
                _tmpLastRecievedUri = cursor.getString(_cursorIndexOfLastRecievedUri);
              }
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              final String _tmpMode;
              if (cursor.isNull(_cursorIndexOfMode)) {
                _tmpMode = null;
              } else {
                _tmpMode = cursor.getString(_cursorIndexOfMode);
              }
              final String _tmpJsonEtag;
              if (cursor.isNull(_cursorIndexOfJsonEtag)) {
                _tmpJsonEtag = null;
              } else {
                _tmpJsonEtag = cursor.getString(_cursorIndexOfJsonEtag);
              }
              final String _tmpResourceEtag;
              if (cursor.isNull(_cursorIndexOfResourceEtag)) {
                _tmpResourceEtag = null;
              } else {
                _tmpResourceEtag = cursor.getString(_cursorIndexOfResourceEtag);
              }
              final String _tmpTitle;
              if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                // Title is one of the three matched columns, but it may still be null here for a
                // row that matched through summary or id.
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpSubscriptionType;
              if (cursor.isNull(_cursorIndexOfSubscriptionType)) {
                _tmpSubscriptionType = null;
              } else {
                _tmpSubscriptionType = cursor.getString(_cursorIndexOfSubscriptionType);
              }
              final String _tmpSummary;
              if (cursor.isNull(_cursorIndexOfSummary)) {
                _tmpSummary = null;
              } else {
                _tmpSummary = cursor.getString(_cursorIndexOfSummary);
              }
              final String _tmpLogoUrl;
              if (cursor.isNull(_cursorIndexOfLogoUrl)) {
                _tmpLogoUrl = null;
              } else {
                _tmpLogoUrl = cursor.getString(_cursorIndexOfLogoUrl);
              }
              final String _tmpNavBarForegroundColor;
              if (cursor.isNull(_cursorIndexOfNavBarForegroundColor)) {
                _tmpNavBarForegroundColor = null;
              } else {
                _tmpNavBarForegroundColor = cursor.getString(_cursorIndexOfNavBarForegroundColor);
              }
              final String _tmpNavBarBackgroundColor;
              if (cursor.isNull(_cursorIndexOfNavBarBackgroundColor)) {
                _tmpNavBarBackgroundColor = null;
              } else {
                _tmpNavBarBackgroundColor = cursor.getString(_cursorIndexOfNavBarBackgroundColor);
              }
              final String _tmpNavBarTintColor;
              if (cursor.isNull(_cursorIndexOfNavBarTintColor)) {
                _tmpNavBarTintColor = null;
              } else {
                _tmpNavBarTintColor = cursor.getString(_cursorIndexOfNavBarTintColor);
              }
              final String _tmpAppTintColor;
              if (cursor.isNull(_cursorIndexOfAppTintColor)) {
                _tmpAppTintColor = null;
              } else {
                _tmpAppTintColor = cursor.getString(_cursorIndexOfAppTintColor);
              }
              final String _tmpSupportEmail;
              if (cursor.isNull(_cursorIndexOfSupportEmail)) {
                _tmpSupportEmail = null;
              } else {
                _tmpSupportEmail = cursor.getString(_cursorIndexOfSupportEmail);
              }
              final boolean _tmpPromptForAppStoreRating;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfPromptForAppStoreRating);
              _tmpPromptForAppStoreRating = _tmp_2 != 0;
              final boolean _tmpAllowSocialSharing;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfAllowSocialSharing);
              _tmpAllowSocialSharing = _tmp_3 != 0;
              final String _tmpGoogleAnalyticsKey;
              if (cursor.isNull(_cursorIndexOfGoogleAnalyticsKey)) {
                _tmpGoogleAnalyticsKey = null;
              } else {
                _tmpGoogleAnalyticsKey = cursor.getString(_cursorIndexOfGoogleAnalyticsKey);
              }
              final Date _tmpNextFullReload;
              final Long _tmp_4;
              if (cursor.isNull(_cursorIndexOfNextFullReload)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getLong(_cursorIndexOfNextFullReload);
              }
              // next_full_reload plays no part in the search or its order; it is only mapped for
              // the returned project.
              _tmpNextFullReload = DateTypeConverter.toDate(_tmp_4);
              final String _tmpSupportedOrientations;
              if (cursor.isNull(_cursorIndexOfSupportedOrientations)) {
                _tmpSupportedOrientations = null;
              } else {
                _tmpSupportedOrientations = cursor.getString(_cursorIndexOfSupportedOrientations);
              }
              final String _tmpEntitlementsUrl;
              if (cursor.isNull(_cursorIndexOfEntitlementsUrl)) {
                _tmpEntitlementsUrl = null;
              } else {
                _tmpEntitlementsUrl = cursor.getString(_cursorIndexOfEntitlementsUrl);
              }
              final String _tmpEntitlementsUrlStyle;
              if (cursor.isNull(_cursorIndexOfEntitlementsUrlStyle)) {
                _tmpEntitlementsUrlStyle = null;
              } else {
                _tmpEntitlementsUrlStyle = cursor.getString(_cursorIndexOfEntitlementsUrlStyle);
              }
              final boolean _tmpEntitlementsAutoLogout;
              final int _tmp_5;
              _tmp_5 = cursor.getInt(_cursorIndexOfEntitlementsAutoLogout);
              _tmpEntitlementsAutoLogout = _tmp_5 != 0;
              final String _tmpEntitlementsLoginTitle;
              if (cursor.isNull(_cursorIndexOfEntitlementsLoginTitle)) {
                _tmpEntitlementsLoginTitle = null;
              } else {
                _tmpEntitlementsLoginTitle = cursor.getString(_cursorIndexOfEntitlementsLoginTitle);
              }
              final String _tmpEntitlementsLogoutTitle;
              if (cursor.isNull(_cursorIndexOfEntitlementsLogoutTitle)) {
                _tmpEntitlementsLogoutTitle = null;
              } else {
                _tmpEntitlementsLogoutTitle = cursor.getString(_cursorIndexOfEntitlementsLogoutTitle);
              }
              final String _tmpEntitlementToken;
              if (cursor.isNull(_cursorIndexOfEntitlementToken)) {
                _tmpEntitlementToken = null;
              } else {
                _tmpEntitlementToken = cursor.getString(_cursorIndexOfEntitlementToken);
              }
              final float _tmpTitleFontSize;
              // Search results carry their stored font size like every other reader, so a project
              // shown from search matches the one getProjectById would return.
              _tmpTitleFontSize = cursor.getFloat(_cursorIndexOfTitleFontSize);
              final boolean _tmpOfflineMode;
              final int _tmp_6;
              _tmp_6 = cursor.getInt(_cursorIndexOfOfflineMode);
              _tmpOfflineMode = _tmp_6 != 0;
              final String _tmpPrivacyPolicyButtonTitle;
              if (cursor.isNull(_cursorIndexOfPrivacyPolicyButtonTitle)) {
                _tmpPrivacyPolicyButtonTitle = null;
              } else {
                _tmpPrivacyPolicyButtonTitle = cursor.getString(_cursorIndexOfPrivacyPolicyButtonTitle);
              }
              final String _tmpPrivacyPolicyUrl;
              if (cursor.isNull(_cursorIndexOfPrivacyPolicyUrl)) {
                _tmpPrivacyPolicyUrl = null;
              } else {
                _tmpPrivacyPolicyUrl = cursor.getString(_cursorIndexOfPrivacyPolicyUrl);
              }
              final boolean _tmpKeepAllDataOffline;
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfKeepAllDataOffline);
              _tmpKeepAllDataOffline = _tmp_7 != 0;
              final String _tmpEntitlementsLoginDescription;
              if (cursor.isNull(_cursorIndexOfEntitlementsLoginDescription)) {
                _tmpEntitlementsLoginDescription = null;
              } else {
                _tmpEntitlementsLoginDescription = cursor.getString(_cursorIndexOfEntitlementsLoginDescription);
              }
              final String _tmpEntitlementsLogoutDescription;
              if (cursor.isNull(_cursorIndexOfEntitlementsLogoutDescription)) {
                _tmpEntitlementsLogoutDescription = null;
              } else {
                _tmpEntitlementsLogoutDescription = cursor.getString(_cursorIndexOfEntitlementsLogoutDescription);
              }
              final String _tmpSearchCellStyleId;
              if (cursor.isNull(_cursorIndexOfSearchCellStyleId)) {
                _tmpSearchCellStyleId = null;
              } else {
                _tmpSearchCellStyleId = cursor.getString(_cursorIndexOfSearchCellStyleId);
              }
              final String _tmpSearchCollectionStyleId;
              if (cursor.isNull(_cursorIndexOfSearchCollectionStyleId)) {
                _tmpSearchCollectionStyleId = null;
              } else {
                _tmpSearchCollectionStyleId = cursor.getString(_cursorIndexOfSearchCollectionStyleId);
              }
              final String _tmpDownloadsCellStyleId;
              if (cursor.isNull(_cursorIndexOfDownloadsCellStyleId)) {
                _tmpDownloadsCellStyleId = null;
              } else {
                _tmpDownloadsCellStyleId = cursor.getString(_cursorIndexOfDownloadsCellStyleId);
              }
              final String _tmpDownloadsCollectionStyleId;
              if (cursor.isNull(_cursorIndexOfDownloadsCollectionStyleId)) {
                _tmpDownloadsCollectionStyleId = null;
              } else {
                _tmpDownloadsCollectionStyleId = cursor.getString(_cursorIndexOfDownloadsCollectionStyleId);
              }
              final String _tmpLibraryCellStyleId;
              if (cursor.isNull(_cursorIndexOfLibraryCellStyleId)) {
                _tmpLibraryCellStyleId = null;
              } else {
                _tmpLibraryCellStyleId = cursor.getString(_cursorIndexOfLibraryCellStyleId);
              }
              final String _tmpLibraryCollectionStyleId;
              if (cursor.isNull(_cursorIndexOfLibraryCollectionStyleId)) {
                _tmpLibraryCollectionStyleId = null;
              } else {
                _tmpLibraryCollectionStyleId = cursor.getString(_cursorIndexOfLibraryCollectionStyleId);
              }
              final boolean _tmpUseHamburgerMenu;
              final int _tmp_8;
              _tmp_8 = cursor.getInt(_cursorIndexOfUseHamburgerMenu);
              _tmpUseHamburgerMenu = _tmp_8 != 0;
              final float _tmpHamburgerMenuWidth;
              _tmpHamburgerMenuWidth = cursor.getFloat(_cursorIndexOfHamburgerMenuWidth);
              final float _tmpHamburgerMenuHeight;
              _tmpHamburgerMenuHeight = cursor.getFloat(_cursorIndexOfHamburgerMenuHeight);
              final String _tmpOwner;
              if (cursor.isNull(_cursorIndexOfOwner)) {
                _tmpOwner = null;
              } else {
                _tmpOwner = cursor.getString(_cursorIndexOfOwner);
              }
              final boolean _tmpShowUnpublished;
              final int _tmp_9;
              _tmp_9 = cursor.getInt(_cursorIndexOfShowUnpublished);
              _tmpShowUnpublished = _tmp_9 != 0;
              final boolean _tmpBlurWhenInBackground;
              final int _tmp_10;
              _tmp_10 = cursor.getInt(_cursorIndexOfBlurWhenInBackground);
              _tmpBlurWhenInBackground = _tmp_10 != 0;
              final boolean _tmpSavePdfReadPosition;
              final int _tmp_11;
              _tmp_11 = cursor.getInt(_cursorIndexOfSavePdfReadPosition);
              _tmpSavePdfReadPosition = _tmp_11 != 0;
              // The same 49-argument positional construction, applied to each matching row of the
              // page.
              _item = new TWXProject(_tmpId,_tmpTitleFontId,_tmpIsFavourite,_tmpLastVisit,_tmpLastRecievedUri,_tmpName,_tmpMode,_tmpJsonEtag,_tmpResourceEtag,_tmpTitle,_tmpSubscriptionType,_tmpSummary,_tmpLogoUrl,_tmpNavBarForegroundColor,_tmpNavBarBackgroundColor,_tmpNavBarTintColor,_tmpAppTintColor,_tmpSupportEmail,_tmpPromptForAppStoreRating,_tmpAllowSocialSharing,_tmpGoogleAnalyticsKey,_tmpNextFullReload,_tmpSupportedOrientations,_tmpEntitlementsUrl,_tmpEntitlementsUrlStyle,_tmpEntitlementsAutoLogout,_tmpEntitlementsLoginTitle,_tmpEntitlementsLogoutTitle,_tmpEntitlementToken,_tmpTitleFontSize,_tmpOfflineMode,_tmpPrivacyPolicyButtonTitle,_tmpPrivacyPolicyUrl,_tmpKeepAllDataOffline,_tmpEntitlementsLoginDescription,_tmpEntitlementsLogoutDescription,_tmpSearchCellStyleId,_tmpSearchCollectionStyleId,_tmpDownloadsCellStyleId,_tmpDownloadsCollectionStyleId,_tmpLibraryCellStyleId,_tmpLibraryCollectionStyleId,_tmpUseHamburgerMenu,_tmpHamburgerMenuWidth,_tmpHamburgerMenuHeight,_tmpOwner,_tmpShowUnpublished,_tmpBlurWhenInBackground,_tmpSavePdfReadPosition);
              _result.add(_item);
            }
            // Returns the page in last_visit order; LimitOffsetDataSource places it at the offset
            // it loaded.
            return _result;
          }
        };
      }
    };
  }

  // A paged search limited to one owner, with the same substring match over title, summary and id,
  // sorted by title instead of by last visit. The four placeholders are the owner first, then the
  // filter three times.
  @Override
  public DataSource.Factory<Integer, TWXProject> searchDatasource(final String owner, final String filter) {
    // lower(trim(title)) sorts without regard to ASCII case and ignores leading and trailing
    // spaces, so the titles " beta", "Alpha" and "gamma" come out as Alpha, beta, gamma. SQLite's
    // lower folds only ASCII letters by default. A NULL title gives a NULL sort key, and NULL
    // sorts first in ascending order, so untitled projects lead the list. Ties have no guaranteed
    // order.
    final String _sql = "SELECT * FROM projects p WHERE owner=? AND (title LIKE '%' || ? || '%' OR summary LIKE '%' || ? || '%' OR id LIKE '%' || ? || '%')   ORDER BY  lower(trim(title)) ASC";
    // The argument count 4 matches one owner placeholder plus three filter placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // owner=? with a null owner binds NULL and matches no row, so this overload returns an empty
    // result for a null owner even when the filter would match.
    if (owner == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, owner);
    }
    // The filter goes to placeholders 2, 3 and 4, for title, summary and id. The owner takes 1, so
    // the filter indexes start one later than in the single-argument overload.
    _argIndex = 2;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    _argIndex = 3;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    _argIndex = 4;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    // A factory over the owner-scoped statement. Like the others, it captures the bindings made
    // above.
    return new DataSource.Factory<Integer, TWXProject>() {
      @Override
      public LimitOffsetDataSource<TWXProject> create() {
        // Invalidated by any write to projects, including writes to other owners' rows, because
        // the tracker watches the whole table.
        return new LimitOffsetDataSource<TWXProject>(__db, _statement, false, true, "projects") {
          // Rows here belong to the bound owner and arrive in title order; the reader applies no
          // filtering of its own.
          @Override
          public List<TWXProject> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfTitleFontId = CursorUtil.getColumnIndexOrThrow(cursor, "title_font_id");
            final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "is_favourite");
            final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(cursor, "last_visit");
            final int _cursorIndexOfLastRecievedUri = CursorUtil.getColumnIndexOrThrow(cursor, "qrCodeUri");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(cursor, "mode");
            final int _cursorIndexOfJsonEtag = CursorUtil.getColumnIndexOrThrow(cursor, "json_etag");
            final int _cursorIndexOfResourceEtag = CursorUtil.getColumnIndexOrThrow(cursor, "resource_etag");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfSubscriptionType = CursorUtil.getColumnIndexOrThrow(cursor, "subscription_type");
            final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(cursor, "summary");
            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "logo_url");
            final int _cursorIndexOfNavBarForegroundColor = CursorUtil.getColumnIndexOrThrow(cursor, "nav_bar_foreground_color");
            final int _cursorIndexOfNavBarBackgroundColor = CursorUtil.getColumnIndexOrThrow(cursor, "nav_bar_background_color");
            final int _cursorIndexOfNavBarTintColor = CursorUtil.getColumnIndexOrThrow(cursor, "nav_bar_tint_color");
            final int _cursorIndexOfAppTintColor = CursorUtil.getColumnIndexOrThrow(cursor, "app_tint_color");
            final int _cursorIndexOfSupportEmail = CursorUtil.getColumnIndexOrThrow(cursor, "support_email");
            final int _cursorIndexOfPromptForAppStoreRating = CursorUtil.getColumnIndexOrThrow(cursor, "prompt_for_app_store_rating");
            final int _cursorIndexOfAllowSocialSharing = CursorUtil.getColumnIndexOrThrow(cursor, "allow_social_sharing");
            final int _cursorIndexOfGoogleAnalyticsKey = CursorUtil.getColumnIndexOrThrow(cursor, "google_analytics_key");
            final int _cursorIndexOfNextFullReload = CursorUtil.getColumnIndexOrThrow(cursor, "next_full_reload");
            final int _cursorIndexOfSupportedOrientations = CursorUtil.getColumnIndexOrThrow(cursor, "supported_orientations");
            final int _cursorIndexOfEntitlementsUrl = CursorUtil.getColumnIndexOrThrow(cursor, "entitlements_url");
            final int _cursorIndexOfEntitlementsUrlStyle = CursorUtil.getColumnIndexOrThrow(cursor, "entitlements_url_style");
            final int _cursorIndexOfEntitlementsAutoLogout = CursorUtil.getColumnIndexOrThrow(cursor, "entitlements_auto_logout");
            final int _cursorIndexOfEntitlementsLoginTitle = CursorUtil.getColumnIndexOrThrow(cursor, "entitlements_login_title");
            final int _cursorIndexOfEntitlementsLogoutTitle = CursorUtil.getColumnIndexOrThrow(cursor, "entitlements_logout_title");
            final int _cursorIndexOfEntitlementToken = CursorUtil.getColumnIndexOrThrow(cursor, "entitlement_token");
            final int _cursorIndexOfTitleFontSize = CursorUtil.getColumnIndexOrThrow(cursor, "title_font_size");
            final int _cursorIndexOfOfflineMode = CursorUtil.getColumnIndexOrThrow(cursor, "offline_mode");
            final int _cursorIndexOfPrivacyPolicyButtonTitle = CursorUtil.getColumnIndexOrThrow(cursor, "privacy_policy_button_title");
            final int _cursorIndexOfPrivacyPolicyUrl = CursorUtil.getColumnIndexOrThrow(cursor, "privacy_policy_url");
            final int _cursorIndexOfKeepAllDataOffline = CursorUtil.getColumnIndexOrThrow(cursor, "keep_all_data_offline");
            final int _cursorIndexOfEntitlementsLoginDescription = CursorUtil.getColumnIndexOrThrow(cursor, "entitlements_login_description");
            final int _cursorIndexOfEntitlementsLogoutDescription = CursorUtil.getColumnIndexOrThrow(cursor, "entitlements_logout_description");
            final int _cursorIndexOfSearchCellStyleId = CursorUtil.getColumnIndexOrThrow(cursor, "search_cell_style_id");
            final int _cursorIndexOfSearchCollectionStyleId = CursorUtil.getColumnIndexOrThrow(cursor, "search_collection_style_id");
            final int _cursorIndexOfDownloadsCellStyleId = CursorUtil.getColumnIndexOrThrow(cursor, "downloads_cell_style_id");
            final int _cursorIndexOfDownloadsCollectionStyleId = CursorUtil.getColumnIndexOrThrow(cursor, "downloads_collection_style_id");
            final int _cursorIndexOfLibraryCellStyleId = CursorUtil.getColumnIndexOrThrow(cursor, "library_cell_style_id");
            final int _cursorIndexOfLibraryCollectionStyleId = CursorUtil.getColumnIndexOrThrow(cursor, "library_collection_style_id");
            final int _cursorIndexOfUseHamburgerMenu = CursorUtil.getColumnIndexOrThrow(cursor, "use_hamburger_menu");
            final int _cursorIndexOfHamburgerMenuWidth = CursorUtil.getColumnIndexOrThrow(cursor, "hamburger_menu_width");
            final int _cursorIndexOfHamburgerMenuHeight = CursorUtil.getColumnIndexOrThrow(cursor, "hamburger_menu_height");
            // owner is read back even though every row matched owner=?, so _tmpOwner equals the
            // owner argument for every item on these pages.
            final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(cursor, "owner");
            final int _cursorIndexOfShowUnpublished = CursorUtil.getColumnIndexOrThrow(cursor, "show_unpublished");
            final int _cursorIndexOfBlurWhenInBackground = CursorUtil.getColumnIndexOrThrow(cursor, "blur_when_in_background");
            final int _cursorIndexOfSavePdfReadPosition = CursorUtil.getColumnIndexOrThrow(cursor, "save_pdf_read_position");
            final List<TWXProject> _result = new ArrayList<TWXProject>(cursor.getCount());
            while(cursor.moveToNext()) {
              final TWXProject _item;
              final String _tmpId;
              _tmpId = cursor.getString(_cursorIndexOfId);
              final String _tmpTitleFontId;
              if (cursor.isNull(_cursorIndexOfTitleFontId)) {
                _tmpTitleFontId = null;
              } else {
                _tmpTitleFontId = cursor.getString(_cursorIndexOfTitleFontId);
              }
              final boolean _tmpIsFavourite;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsFavourite);
              _tmpIsFavourite = _tmp != 0;
              final Date _tmpLastVisit;
              final Long _tmp_1;
              if (cursor.isNull(_cursorIndexOfLastVisit)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getLong(_cursorIndexOfLastVisit);
              }
              _tmpLastVisit = DateTypeConverter.toDate(_tmp_1);
              final String _tmpLastRecievedUri;
              if (cursor.isNull(_cursorIndexOfLastRecievedUri)) {
                _tmpLastRecievedUri = null;
              } else {
                _tmpLastRecievedUri = cursor.getString(_cursorIndexOfLastRecievedUri);
              }
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              final String _tmpMode;
              if (cursor.isNull(_cursorIndexOfMode)) {
                _tmpMode = null;
              } else {
                _tmpMode = cursor.getString(_cursorIndexOfMode);
              }
              final String _tmpJsonEtag;
              if (cursor.isNull(_cursorIndexOfJsonEtag)) {
                _tmpJsonEtag = null;
              } else {
                _tmpJsonEtag = cursor.getString(_cursorIndexOfJsonEtag);
              }
              final String _tmpResourceEtag;
              if (cursor.isNull(_cursorIndexOfResourceEtag)) {
                _tmpResourceEtag = null;
              } else {
                _tmpResourceEtag = cursor.getString(_cursorIndexOfResourceEtag);
              }
              final String _tmpTitle;
              if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                // Title is the sort key here, so successive items follow lower(trim(title)) order,
                // not the raw title text as read.
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpSubscriptionType;
              if (cursor.isNull(_cursorIndexOfSubscriptionType)) {
                _tmpSubscriptionType = null;
              } else {
                _tmpSubscriptionType = cursor.getString(_cursorIndexOfSubscriptionType);
              }
              final String _tmpSummary;
              if (cursor.isNull(_cursorIndexOfSummary)) {
                _tmpSummary = null;
              } else {
                _tmpSummary = cursor.getString(_cursorIndexOfSummary);
              }
              final String _tmpLogoUrl;
              if (cursor.isNull(_cursorIndexOfLogoUrl)) {
                _tmpLogoUrl = null;
              } else {
                _tmpLogoUrl = cursor.getString(_cursorIndexOfLogoUrl);
              }
              final String _tmpNavBarForegroundColor;
              if (cursor.isNull(_cursorIndexOfNavBarForegroundColor)) {
                _tmpNavBarForegroundColor = null;
              } else {
                _tmpNavBarForegroundColor = cursor.getString(_cursorIndexOfNavBarForegroundColor);
              }
              final String _tmpNavBarBackgroundColor;
              if (cursor.isNull(_cursorIndexOfNavBarBackgroundColor)) {
                _tmpNavBarBackgroundColor = null;
              } else {
                _tmpNavBarBackgroundColor = cursor.getString(_cursorIndexOfNavBarBackgroundColor);
              }
              final String _tmpNavBarTintColor;
              if (cursor.isNull(_cursorIndexOfNavBarTintColor)) {
                _tmpNavBarTintColor = null;
              } else {
                _tmpNavBarTintColor = cursor.getString(_cursorIndexOfNavBarTintColor);
              }
              final String _tmpAppTintColor;
              if (cursor.isNull(_cursorIndexOfAppTintColor)) {
                _tmpAppTintColor = null;
              } else {
                _tmpAppTintColor = cursor.getString(_cursorIndexOfAppTintColor);
              }
              final String _tmpSupportEmail;
              if (cursor.isNull(_cursorIndexOfSupportEmail)) {
                _tmpSupportEmail = null;
              } else {
                _tmpSupportEmail = cursor.getString(_cursorIndexOfSupportEmail);
              }
              final boolean _tmpPromptForAppStoreRating;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfPromptForAppStoreRating);
              _tmpPromptForAppStoreRating = _tmp_2 != 0;
              final boolean _tmpAllowSocialSharing;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfAllowSocialSharing);
              _tmpAllowSocialSharing = _tmp_3 != 0;
              final String _tmpGoogleAnalyticsKey;
              if (cursor.isNull(_cursorIndexOfGoogleAnalyticsKey)) {
                _tmpGoogleAnalyticsKey = null;
              } else {
                _tmpGoogleAnalyticsKey = cursor.getString(_cursorIndexOfGoogleAnalyticsKey);
              }
              final Date _tmpNextFullReload;
              final Long _tmp_4;
              if (cursor.isNull(_cursorIndexOfNextFullReload)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getLong(_cursorIndexOfNextFullReload);
              }
              _tmpNextFullReload = DateTypeConverter.toDate(_tmp_4);
              final String _tmpSupportedOrientations;
              if (cursor.isNull(_cursorIndexOfSupportedOrientations)) {
                _tmpSupportedOrientations = null;
              } else {
                _tmpSupportedOrientations = cursor.getString(_cursorIndexOfSupportedOrientations);
              }
              final String _tmpEntitlementsUrl;
              if (cursor.isNull(_cursorIndexOfEntitlementsUrl)) {
                _tmpEntitlementsUrl = null;
              } else {
                _tmpEntitlementsUrl = cursor.getString(_cursorIndexOfEntitlementsUrl);
              }
              final String _tmpEntitlementsUrlStyle;
              if (cursor.isNull(_cursorIndexOfEntitlementsUrlStyle)) {
                _tmpEntitlementsUrlStyle = null;
              } else {
                _tmpEntitlementsUrlStyle = cursor.getString(_cursorIndexOfEntitlementsUrlStyle);
              }
              final boolean _tmpEntitlementsAutoLogout;
              final int _tmp_5;
              _tmp_5 = cursor.getInt(_cursorIndexOfEntitlementsAutoLogout);
              _tmpEntitlementsAutoLogout = _tmp_5 != 0;
              final String _tmpEntitlementsLoginTitle;
              if (cursor.isNull(_cursorIndexOfEntitlementsLoginTitle)) {
                _tmpEntitlementsLoginTitle = null;
              } else {
                _tmpEntitlementsLoginTitle = cursor.getString(_cursorIndexOfEntitlementsLoginTitle);
              }
              final String _tmpEntitlementsLogoutTitle;
              if (cursor.isNull(_cursorIndexOfEntitlementsLogoutTitle)) {
                _tmpEntitlementsLogoutTitle = null;
              } else {
                _tmpEntitlementsLogoutTitle = cursor.getString(_cursorIndexOfEntitlementsLogoutTitle);
              }
              final String _tmpEntitlementToken;
              if (cursor.isNull(_cursorIndexOfEntitlementToken)) {
                _tmpEntitlementToken = null;
              } else {
                _tmpEntitlementToken = cursor.getString(_cursorIndexOfEntitlementToken);
              }
              final float _tmpTitleFontSize;
              // The font size is read with no null check, as in every reader.
              _tmpTitleFontSize = cursor.getFloat(_cursorIndexOfTitleFontSize);
              final boolean _tmpOfflineMode;
              final int _tmp_6;
              _tmp_6 = cursor.getInt(_cursorIndexOfOfflineMode);
              _tmpOfflineMode = _tmp_6 != 0;
              final String _tmpPrivacyPolicyButtonTitle;
              if (cursor.isNull(_cursorIndexOfPrivacyPolicyButtonTitle)) {
                _tmpPrivacyPolicyButtonTitle = null;
              } else {
                _tmpPrivacyPolicyButtonTitle = cursor.getString(_cursorIndexOfPrivacyPolicyButtonTitle);
              }
              final String _tmpPrivacyPolicyUrl;
              if (cursor.isNull(_cursorIndexOfPrivacyPolicyUrl)) {
                _tmpPrivacyPolicyUrl = null;
              } else {
                _tmpPrivacyPolicyUrl = cursor.getString(_cursorIndexOfPrivacyPolicyUrl);
              }
              final boolean _tmpKeepAllDataOffline;
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfKeepAllDataOffline);
              _tmpKeepAllDataOffline = _tmp_7 != 0;
              final String _tmpEntitlementsLoginDescription;
              if (cursor.isNull(_cursorIndexOfEntitlementsLoginDescription)) {
                _tmpEntitlementsLoginDescription = null;
              } else {
                _tmpEntitlementsLoginDescription = cursor.getString(_cursorIndexOfEntitlementsLoginDescription);
              }
              final String _tmpEntitlementsLogoutDescription;
              if (cursor.isNull(_cursorIndexOfEntitlementsLogoutDescription)) {
                _tmpEntitlementsLogoutDescription = null;
              } else {
                _tmpEntitlementsLogoutDescription = cursor.getString(_cursorIndexOfEntitlementsLogoutDescription);
              }
              final String _tmpSearchCellStyleId;
              if (cursor.isNull(_cursorIndexOfSearchCellStyleId)) {
                _tmpSearchCellStyleId = null;
              } else {
                _tmpSearchCellStyleId = cursor.getString(_cursorIndexOfSearchCellStyleId);
              }
              final String _tmpSearchCollectionStyleId;
              if (cursor.isNull(_cursorIndexOfSearchCollectionStyleId)) {
                _tmpSearchCollectionStyleId = null;
              } else {
                _tmpSearchCollectionStyleId = cursor.getString(_cursorIndexOfSearchCollectionStyleId);
              }
              final String _tmpDownloadsCellStyleId;
              if (cursor.isNull(_cursorIndexOfDownloadsCellStyleId)) {
                _tmpDownloadsCellStyleId = null;
              } else {
                _tmpDownloadsCellStyleId = cursor.getString(_cursorIndexOfDownloadsCellStyleId);
              }
              final String _tmpDownloadsCollectionStyleId;
              if (cursor.isNull(_cursorIndexOfDownloadsCollectionStyleId)) {
                _tmpDownloadsCollectionStyleId = null;
              } else {
                _tmpDownloadsCollectionStyleId = cursor.getString(_cursorIndexOfDownloadsCollectionStyleId);
              }
              final String _tmpLibraryCellStyleId;
              if (cursor.isNull(_cursorIndexOfLibraryCellStyleId)) {
                _tmpLibraryCellStyleId = null;
              } else {
                _tmpLibraryCellStyleId = cursor.getString(_cursorIndexOfLibraryCellStyleId);
              }
              final String _tmpLibraryCollectionStyleId;
              if (cursor.isNull(_cursorIndexOfLibraryCollectionStyleId)) {
                _tmpLibraryCollectionStyleId = null;
              } else {
                _tmpLibraryCollectionStyleId = cursor.getString(_cursorIndexOfLibraryCollectionStyleId);
              }
              final boolean _tmpUseHamburgerMenu;
              final int _tmp_8;
              _tmp_8 = cursor.getInt(_cursorIndexOfUseHamburgerMenu);
              _tmpUseHamburgerMenu = _tmp_8 != 0;
              final float _tmpHamburgerMenuWidth;
              _tmpHamburgerMenuWidth = cursor.getFloat(_cursorIndexOfHamburgerMenuWidth);
              final float _tmpHamburgerMenuHeight;
              _tmpHamburgerMenuHeight = cursor.getFloat(_cursorIndexOfHamburgerMenuHeight);
              final String _tmpOwner;
              if (cursor.isNull(_cursorIndexOfOwner)) {
                _tmpOwner = null;
              } else {
                _tmpOwner = cursor.getString(_cursorIndexOfOwner);
              }
              final boolean _tmpShowUnpublished;
              final int _tmp_9;
              _tmp_9 = cursor.getInt(_cursorIndexOfShowUnpublished);
              _tmpShowUnpublished = _tmp_9 != 0;
              final boolean _tmpBlurWhenInBackground;
              final int _tmp_10;
              _tmp_10 = cursor.getInt(_cursorIndexOfBlurWhenInBackground);
              _tmpBlurWhenInBackground = _tmp_10 != 0;
              final boolean _tmpSavePdfReadPosition;
              final int _tmp_11;
              _tmp_11 = cursor.getInt(_cursorIndexOfSavePdfReadPosition);
              _tmpSavePdfReadPosition = _tmp_11 != 0;
              // Each matching row becomes a project through the shared positional constructor
              // order.
              _item = new TWXProject(_tmpId,_tmpTitleFontId,_tmpIsFavourite,_tmpLastVisit,_tmpLastRecievedUri,_tmpName,_tmpMode,_tmpJsonEtag,_tmpResourceEtag,_tmpTitle,_tmpSubscriptionType,_tmpSummary,_tmpLogoUrl,_tmpNavBarForegroundColor,_tmpNavBarBackgroundColor,_tmpNavBarTintColor,_tmpAppTintColor,_tmpSupportEmail,_tmpPromptForAppStoreRating,_tmpAllowSocialSharing,_tmpGoogleAnalyticsKey,_tmpNextFullReload,_tmpSupportedOrientations,_tmpEntitlementsUrl,_tmpEntitlementsUrlStyle,_tmpEntitlementsAutoLogout,_tmpEntitlementsLoginTitle,_tmpEntitlementsLogoutTitle,_tmpEntitlementToken,_tmpTitleFontSize,_tmpOfflineMode,_tmpPrivacyPolicyButtonTitle,_tmpPrivacyPolicyUrl,_tmpKeepAllDataOffline,_tmpEntitlementsLoginDescription,_tmpEntitlementsLogoutDescription,_tmpSearchCellStyleId,_tmpSearchCollectionStyleId,_tmpDownloadsCellStyleId,_tmpDownloadsCollectionStyleId,_tmpLibraryCellStyleId,_tmpLibraryCollectionStyleId,_tmpUseHamburgerMenu,_tmpHamburgerMenuWidth,_tmpHamburgerMenuHeight,_tmpOwner,_tmpShowUnpublished,_tmpBlurWhenInBackground,_tmpSavePdfReadPosition);
              _result.add(_item);
            }
            // Returns the page in title order for this owner.
            return _result;
          }
        };
      }
    };
  }

  // Like the owner search, with one more condition: is_favourite must equal the flag passed as
  // showNotLoadedArticles. The five placeholders are the owner, the filter three times, then the
  // flag.
  @Override
  public DataSource.Factory<Integer, TWXProject> searchDatasource(final String owner, final boolean showNotLoadedArticles, final String filter) {
    // is_favourite=? compares the stored integer with the bound 1 or 0, so true keeps only rows
    // holding exactly 1 and false keeps only rows holding exactly 0. A row holding any other
    // number, which a reader would still map to true, matches neither. The ordering is the same
    // title-based order as in the four-argument overload.
    final String _sql = "SELECT * FROM projects p WHERE owner=? AND (title LIKE '%' || ? || '%' OR summary LIKE '%' || ? || '%' OR id LIKE '%' || ? || '%')  AND is_favourite=? ORDER BY lower(trim(title)) ASC";
    // The argument count 5 matches the owner, three filter copies and the flag, in that binding
    // order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (owner == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, owner);
    }
    _argIndex = 2;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    _argIndex = 3;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    _argIndex = 4;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    _argIndex = 5;
    // The flag is encoded as the insert binder encodes is_favourite, true to 1 and false to 0, so
    // the comparison lines up with stored values.
    final int _tmp = showNotLoadedArticles ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // A factory capturing all five bindings. Changing the flag, owner or filter means calling this
    // method again to get a new factory.
    return new DataSource.Factory<Integer, TWXProject>() {
      @Override
      public LimitOffsetDataSource<TWXProject> create() {
        // Watches projects like the other paged sources. Toggling a project's is_favourite through
        // insert invalidates it, so on the next load the row moves into or out of these results.
        return new LimitOffsetDataSource<TWXProject>(__db, _statement, false, true, "projects") {
          // Maps a page of owner-scoped results filtered by is_favourite. Every row passed
          // is_favourite=?, so _tmpIsFavourite equals the flag argument for every item on the
          // page.
          @Override
          public List<TWXProject> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfTitleFontId = CursorUtil.getColumnIndexOrThrow(cursor, "title_font_id");
            final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "is_favourite");
            final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(cursor, "last_visit");
            final int _cursorIndexOfLastRecievedUri = CursorUtil.getColumnIndexOrThrow(cursor, "qrCodeUri");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(cursor, "mode");
            final int _cursorIndexOfJsonEtag = CursorUtil.getColumnIndexOrThrow(cursor, "json_etag");
            final int _cursorIndexOfResourceEtag = CursorUtil.getColumnIndexOrThrow(cursor, "resource_etag");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfSubscriptionType = CursorUtil.getColumnIndexOrThrow(cursor, "subscription_type");
            final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(cursor, "summary");
            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "logo_url");
            final int _cursorIndexOfNavBarForegroundColor = CursorUtil.getColumnIndexOrThrow(cursor, "nav_bar_foreground_color");
            final int _cursorIndexOfNavBarBackgroundColor = CursorUtil.getColumnIndexOrThrow(cursor, "nav_bar_background_color");
            final int _cursorIndexOfNavBarTintColor = CursorUtil.getColumnIndexOrThrow(cursor, "nav_bar_tint_color");
            final int _cursorIndexOfAppTintColor = CursorUtil.getColumnIndexOrThrow(cursor, "app_tint_color");
            final int _cursorIndexOfSupportEmail = CursorUtil.getColumnIndexOrThrow(cursor, "support_email");
            final int _cursorIndexOfPromptForAppStoreRating = CursorUtil.getColumnIndexOrThrow(cursor, "prompt_for_app_store_rating");
            final int _cursorIndexOfAllowSocialSharing = CursorUtil.getColumnIndexOrThrow(cursor, "allow_social_sharing");
            final int _cursorIndexOfGoogleAnalyticsKey = CursorUtil.getColumnIndexOrThrow(cursor, "google_analytics_key");
            final int _cursorIndexOfNextFullReload = CursorUtil.getColumnIndexOrThrow(cursor, "next_full_reload");
            final int _cursorIndexOfSupportedOrientations = CursorUtil.getColumnIndexOrThrow(cursor, "supported_orientations");
            final int _cursorIndexOfEntitlementsUrl = CursorUtil.getColumnIndexOrThrow(cursor, "entitlements_url");
            final int _cursorIndexOfEntitlementsUrlStyle = CursorUtil.getColumnIndexOrThrow(cursor, "entitlements_url_style");
            final int _cursorIndexOfEntitlementsAutoLogout = CursorUtil.getColumnIndexOrThrow(cursor, "entitlements_auto_logout");
            final int _cursorIndexOfEntitlementsLoginTitle = CursorUtil.getColumnIndexOrThrow(cursor, "entitlements_login_title");
            final int _cursorIndexOfEntitlementsLogoutTitle = CursorUtil.getColumnIndexOrThrow(cursor, "entitlements_logout_title");
            final int _cursorIndexOfEntitlementToken = CursorUtil.getColumnIndexOrThrow(cursor, "entitlement_token");
            final int _cursorIndexOfTitleFontSize = CursorUtil.getColumnIndexOrThrow(cursor, "title_font_size");
            final int _cursorIndexOfOfflineMode = CursorUtil.getColumnIndexOrThrow(cursor, "offline_mode");
            final int _cursorIndexOfPrivacyPolicyButtonTitle = CursorUtil.getColumnIndexOrThrow(cursor, "privacy_policy_button_title");
            final int _cursorIndexOfPrivacyPolicyUrl = CursorUtil.getColumnIndexOrThrow(cursor, "privacy_policy_url");
            final int _cursorIndexOfKeepAllDataOffline = CursorUtil.getColumnIndexOrThrow(cursor, "keep_all_data_offline");
            final int _cursorIndexOfEntitlementsLoginDescription = CursorUtil.getColumnIndexOrThrow(cursor, "entitlements_login_description");
            final int _cursorIndexOfEntitlementsLogoutDescription = CursorUtil.getColumnIndexOrThrow(cursor, "entitlements_logout_description");
            final int _cursorIndexOfSearchCellStyleId = CursorUtil.getColumnIndexOrThrow(cursor, "search_cell_style_id");
            final int _cursorIndexOfSearchCollectionStyleId = CursorUtil.getColumnIndexOrThrow(cursor, "search_collection_style_id");
            final int _cursorIndexOfDownloadsCellStyleId = CursorUtil.getColumnIndexOrThrow(cursor, "downloads_cell_style_id");
            final int _cursorIndexOfDownloadsCollectionStyleId = CursorUtil.getColumnIndexOrThrow(cursor, "downloads_collection_style_id");
            final int _cursorIndexOfLibraryCellStyleId = CursorUtil.getColumnIndexOrThrow(cursor, "library_cell_style_id");
            final int _cursorIndexOfLibraryCollectionStyleId = CursorUtil.getColumnIndexOrThrow(cursor, "library_collection_style_id");
            final int _cursorIndexOfUseHamburgerMenu = CursorUtil.getColumnIndexOrThrow(cursor, "use_hamburger_menu");
            final int _cursorIndexOfHamburgerMenuWidth = CursorUtil.getColumnIndexOrThrow(cursor, "hamburger_menu_width");
            final int _cursorIndexOfHamburgerMenuHeight = CursorUtil.getColumnIndexOrThrow(cursor, "hamburger_menu_height");
            final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(cursor, "owner");
            final int _cursorIndexOfShowUnpublished = CursorUtil.getColumnIndexOrThrow(cursor, "show_unpublished");
            final int _cursorIndexOfBlurWhenInBackground = CursorUtil.getColumnIndexOrThrow(cursor, "blur_when_in_background");
            final int _cursorIndexOfSavePdfReadPosition = CursorUtil.getColumnIndexOrThrow(cursor, "save_pdf_read_position");
            final List<TWXProject> _result = new ArrayList<TWXProject>(cursor.getCount());
            while(cursor.moveToNext()) {
              final TWXProject _item;
              final String _tmpId;
              _tmpId = cursor.getString(_cursorIndexOfId);
              final String _tmpTitleFontId;
              if (cursor.isNull(_cursorIndexOfTitleFontId)) {
                _tmpTitleFontId = null;
              } else {
                _tmpTitleFontId = cursor.getString(_cursorIndexOfTitleFontId);
              }
              // The temporaries here run from _tmp_1 to _tmp_12, one higher than in the other
              // readers, while _tmp in the enclosing method holds the bound flag. The columns read
              // and the conversions are the same.
              final boolean _tmpIsFavourite;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsFavourite);
              _tmpIsFavourite = _tmp_1 != 0;
              final Date _tmpLastVisit;
              final Long _tmp_2;
              if (cursor.isNull(_cursorIndexOfLastVisit)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getLong(_cursorIndexOfLastVisit);
              }
              // last_visit plays no part in this query's order, so the dates on a page follow
              // title order and can rise and fall.
              _tmpLastVisit = DateTypeConverter.toDate(_tmp_2);
              final String _tmpLastRecievedUri;
              if (cursor.isNull(_cursorIndexOfLastRecievedUri)) {
                _tmpLastRecievedUri = null;
              } else {
                _tmpLastRecievedUri = cursor.getString(_cursorIndexOfLastRecievedUri);
              }
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              final String _tmpMode;
              if (cursor.isNull(_cursorIndexOfMode)) {
                _tmpMode = null;
              } else {
                _tmpMode = cursor.getString(_cursorIndexOfMode);
              }
              final String _tmpJsonEtag;
              if (cursor.isNull(_cursorIndexOfJsonEtag)) {
                _tmpJsonEtag = null;
              } else {
                _tmpJsonEtag = cursor.getString(_cursorIndexOfJsonEtag);
              }
              final String _tmpResourceEtag;
              if (cursor.isNull(_cursorIndexOfResourceEtag)) {
                _tmpResourceEtag = null;
              } else {
                _tmpResourceEtag = cursor.getString(_cursorIndexOfResourceEtag);
              }
              final String _tmpTitle;
              if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpSubscriptionType;
              if (cursor.isNull(_cursorIndexOfSubscriptionType)) {
                _tmpSubscriptionType = null;
              } else {
                _tmpSubscriptionType = cursor.getString(_cursorIndexOfSubscriptionType);
              }
              final String _tmpSummary;
              if (cursor.isNull(_cursorIndexOfSummary)) {
                _tmpSummary = null;
              } else {
                _tmpSummary = cursor.getString(_cursorIndexOfSummary);
              }
              final String _tmpLogoUrl;
              if (cursor.isNull(_cursorIndexOfLogoUrl)) {
                _tmpLogoUrl = null;
              } else {
                _tmpLogoUrl = cursor.getString(_cursorIndexOfLogoUrl);
              }
              final String _tmpNavBarForegroundColor;
              if (cursor.isNull(_cursorIndexOfNavBarForegroundColor)) {
                _tmpNavBarForegroundColor = null;
              } else {
                _tmpNavBarForegroundColor = cursor.getString(_cursorIndexOfNavBarForegroundColor);
              }
              final String _tmpNavBarBackgroundColor;
              if (cursor.isNull(_cursorIndexOfNavBarBackgroundColor)) {
                _tmpNavBarBackgroundColor = null;
              } else {
                _tmpNavBarBackgroundColor = cursor.getString(_cursorIndexOfNavBarBackgroundColor);
              }
              final String _tmpNavBarTintColor;
              if (cursor.isNull(_cursorIndexOfNavBarTintColor)) {
                _tmpNavBarTintColor = null;
              } else {
                _tmpNavBarTintColor = cursor.getString(_cursorIndexOfNavBarTintColor);
              }
              final String _tmpAppTintColor;
              if (cursor.isNull(_cursorIndexOfAppTintColor)) {
                _tmpAppTintColor = null;
              } else {
                _tmpAppTintColor = cursor.getString(_cursorIndexOfAppTintColor);
              }
              final String _tmpSupportEmail;
              if (cursor.isNull(_cursorIndexOfSupportEmail)) {
                _tmpSupportEmail = null;
              } else {
                _tmpSupportEmail = cursor.getString(_cursorIndexOfSupportEmail);
              }
              final boolean _tmpPromptForAppStoreRating;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfPromptForAppStoreRating);
              _tmpPromptForAppStoreRating = _tmp_3 != 0;
              final boolean _tmpAllowSocialSharing;
              final int _tmp_4;
              _tmp_4 = cursor.getInt(_cursorIndexOfAllowSocialSharing);
              _tmpAllowSocialSharing = _tmp_4 != 0;
              final String _tmpGoogleAnalyticsKey;
              if (cursor.isNull(_cursorIndexOfGoogleAnalyticsKey)) {
                _tmpGoogleAnalyticsKey = null;
              } else {
                _tmpGoogleAnalyticsKey = cursor.getString(_cursorIndexOfGoogleAnalyticsKey);
              }
              final Date _tmpNextFullReload;
              final Long _tmp_5;
              if (cursor.isNull(_cursorIndexOfNextFullReload)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getLong(_cursorIndexOfNextFullReload);
              }
              _tmpNextFullReload = DateTypeConverter.toDate(_tmp_5);
              final String _tmpSupportedOrientations;
              if (cursor.isNull(_cursorIndexOfSupportedOrientations)) {
                _tmpSupportedOrientations = null;
              } else {
                _tmpSupportedOrientations = cursor.getString(_cursorIndexOfSupportedOrientations);
              }
              final String _tmpEntitlementsUrl;
              if (cursor.isNull(_cursorIndexOfEntitlementsUrl)) {
                _tmpEntitlementsUrl = null;
              } else {
                _tmpEntitlementsUrl = cursor.getString(_cursorIndexOfEntitlementsUrl);
              }
              final String _tmpEntitlementsUrlStyle;
              if (cursor.isNull(_cursorIndexOfEntitlementsUrlStyle)) {
                _tmpEntitlementsUrlStyle = null;
              } else {
                _tmpEntitlementsUrlStyle = cursor.getString(_cursorIndexOfEntitlementsUrlStyle);
              }
              final boolean _tmpEntitlementsAutoLogout;
              final int _tmp_6;
              _tmp_6 = cursor.getInt(_cursorIndexOfEntitlementsAutoLogout);
              _tmpEntitlementsAutoLogout = _tmp_6 != 0;
              final String _tmpEntitlementsLoginTitle;
              if (cursor.isNull(_cursorIndexOfEntitlementsLoginTitle)) {
                _tmpEntitlementsLoginTitle = null;
              } else {
                _tmpEntitlementsLoginTitle = cursor.getString(_cursorIndexOfEntitlementsLoginTitle);
              }
              final String _tmpEntitlementsLogoutTitle;
              if (cursor.isNull(_cursorIndexOfEntitlementsLogoutTitle)) {
                _tmpEntitlementsLogoutTitle = null;
              } else {
                _tmpEntitlementsLogoutTitle = cursor.getString(_cursorIndexOfEntitlementsLogoutTitle);
              }
              final String _tmpEntitlementToken;
              if (cursor.isNull(_cursorIndexOfEntitlementToken)) {
                _tmpEntitlementToken = null;
              } else {
                _tmpEntitlementToken = cursor.getString(_cursorIndexOfEntitlementToken);
              }
              final float _tmpTitleFontSize;
              // The font size here is read like every other float column, with no null check.
              _tmpTitleFontSize = cursor.getFloat(_cursorIndexOfTitleFontSize);
              final boolean _tmpOfflineMode;
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfOfflineMode);
              _tmpOfflineMode = _tmp_7 != 0;
              final String _tmpPrivacyPolicyButtonTitle;
              if (cursor.isNull(_cursorIndexOfPrivacyPolicyButtonTitle)) {
                _tmpPrivacyPolicyButtonTitle = null;
              } else {
                _tmpPrivacyPolicyButtonTitle = cursor.getString(_cursorIndexOfPrivacyPolicyButtonTitle);
              }
              final String _tmpPrivacyPolicyUrl;
              if (cursor.isNull(_cursorIndexOfPrivacyPolicyUrl)) {
                _tmpPrivacyPolicyUrl = null;
              } else {
                _tmpPrivacyPolicyUrl = cursor.getString(_cursorIndexOfPrivacyPolicyUrl);
              }
              final boolean _tmpKeepAllDataOffline;
              final int _tmp_8;
              _tmp_8 = cursor.getInt(_cursorIndexOfKeepAllDataOffline);
              _tmpKeepAllDataOffline = _tmp_8 != 0;
              final String _tmpEntitlementsLoginDescription;
              if (cursor.isNull(_cursorIndexOfEntitlementsLoginDescription)) {
                _tmpEntitlementsLoginDescription = null;
              } else {
                _tmpEntitlementsLoginDescription = cursor.getString(_cursorIndexOfEntitlementsLoginDescription);
              }
              final String _tmpEntitlementsLogoutDescription;
              if (cursor.isNull(_cursorIndexOfEntitlementsLogoutDescription)) {
                _tmpEntitlementsLogoutDescription = null;
              } else {
                _tmpEntitlementsLogoutDescription = cursor.getString(_cursorIndexOfEntitlementsLogoutDescription);
              }
              final String _tmpSearchCellStyleId;
              if (cursor.isNull(_cursorIndexOfSearchCellStyleId)) {
                _tmpSearchCellStyleId = null;
              } else {
                _tmpSearchCellStyleId = cursor.getString(_cursorIndexOfSearchCellStyleId);
              }
              final String _tmpSearchCollectionStyleId;
              if (cursor.isNull(_cursorIndexOfSearchCollectionStyleId)) {
                _tmpSearchCollectionStyleId = null;
              } else {
                _tmpSearchCollectionStyleId = cursor.getString(_cursorIndexOfSearchCollectionStyleId);
              }
              final String _tmpDownloadsCellStyleId;
              if (cursor.isNull(_cursorIndexOfDownloadsCellStyleId)) {
                _tmpDownloadsCellStyleId = null;
              } else {
                _tmpDownloadsCellStyleId = cursor.getString(_cursorIndexOfDownloadsCellStyleId);
              }
              final String _tmpDownloadsCollectionStyleId;
              if (cursor.isNull(_cursorIndexOfDownloadsCollectionStyleId)) {
                _tmpDownloadsCollectionStyleId = null;
              } else {
                _tmpDownloadsCollectionStyleId = cursor.getString(_cursorIndexOfDownloadsCollectionStyleId);
              }
              final String _tmpLibraryCellStyleId;
              if (cursor.isNull(_cursorIndexOfLibraryCellStyleId)) {
                _tmpLibraryCellStyleId = null;
              } else {
                _tmpLibraryCellStyleId = cursor.getString(_cursorIndexOfLibraryCellStyleId);
              }
              final String _tmpLibraryCollectionStyleId;
              if (cursor.isNull(_cursorIndexOfLibraryCollectionStyleId)) {
                _tmpLibraryCollectionStyleId = null;
              } else {
                _tmpLibraryCollectionStyleId = cursor.getString(_cursorIndexOfLibraryCollectionStyleId);
              }
              final boolean _tmpUseHamburgerMenu;
              final int _tmp_9;
              _tmp_9 = cursor.getInt(_cursorIndexOfUseHamburgerMenu);
              _tmpUseHamburgerMenu = _tmp_9 != 0;
              final float _tmpHamburgerMenuWidth;
              _tmpHamburgerMenuWidth = cursor.getFloat(_cursorIndexOfHamburgerMenuWidth);
              final float _tmpHamburgerMenuHeight;
              _tmpHamburgerMenuHeight = cursor.getFloat(_cursorIndexOfHamburgerMenuHeight);
              final String _tmpOwner;
              if (cursor.isNull(_cursorIndexOfOwner)) {
                _tmpOwner = null;
              } else {
                _tmpOwner = cursor.getString(_cursorIndexOfOwner);
              }
              final boolean _tmpShowUnpublished;
              final int _tmp_10;
              _tmp_10 = cursor.getInt(_cursorIndexOfShowUnpublished);
              _tmpShowUnpublished = _tmp_10 != 0;
              final boolean _tmpBlurWhenInBackground;
              final int _tmp_11;
              _tmp_11 = cursor.getInt(_cursorIndexOfBlurWhenInBackground);
              _tmpBlurWhenInBackground = _tmp_11 != 0;
              final boolean _tmpSavePdfReadPosition;
              final int _tmp_12;
              _tmp_12 = cursor.getInt(_cursorIndexOfSavePdfReadPosition);
              _tmpSavePdfReadPosition = _tmp_12 != 0;
              // The same 49-argument positional construction as every other reader.
              _item = new TWXProject(_tmpId,_tmpTitleFontId,_tmpIsFavourite,_tmpLastVisit,_tmpLastRecievedUri,_tmpName,_tmpMode,_tmpJsonEtag,_tmpResourceEtag,_tmpTitle,_tmpSubscriptionType,_tmpSummary,_tmpLogoUrl,_tmpNavBarForegroundColor,_tmpNavBarBackgroundColor,_tmpNavBarTintColor,_tmpAppTintColor,_tmpSupportEmail,_tmpPromptForAppStoreRating,_tmpAllowSocialSharing,_tmpGoogleAnalyticsKey,_tmpNextFullReload,_tmpSupportedOrientations,_tmpEntitlementsUrl,_tmpEntitlementsUrlStyle,_tmpEntitlementsAutoLogout,_tmpEntitlementsLoginTitle,_tmpEntitlementsLogoutTitle,_tmpEntitlementToken,_tmpTitleFontSize,_tmpOfflineMode,_tmpPrivacyPolicyButtonTitle,_tmpPrivacyPolicyUrl,_tmpKeepAllDataOffline,_tmpEntitlementsLoginDescription,_tmpEntitlementsLogoutDescription,_tmpSearchCellStyleId,_tmpSearchCollectionStyleId,_tmpDownloadsCellStyleId,_tmpDownloadsCollectionStyleId,_tmpLibraryCellStyleId,_tmpLibraryCollectionStyleId,_tmpUseHamburgerMenu,_tmpHamburgerMenuWidth,_tmpHamburgerMenuHeight,_tmpOwner,_tmpShowUnpublished,_tmpBlurWhenInBackground,_tmpSavePdfReadPosition);
              _result.add(_item);
            }
            // Returns the page in title order for this owner and flag value.
            return _result;
          }
        };
      }
    };
  }

  // Reports which type converter classes must be supplied from outside: none. DateTypeConverter is
  // only called through static methods here and needs no instance.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
