/*
 * Provides Room-backed storage for content items in the content_items table. Writes go through an
 * insertion adapter, a delete-by-id adapter and three reusable delete statements. Each read builds
 * a RoomSQLiteQuery, runs it with DBUtil.query and turns every cursor row into a TWXContentItem,
 * reading the columns by name. Every write is wrapped in a beginTransaction,
 * setTransactionSuccessful, endTransaction sequence, so a failure part way through leaves the
 * table as it was. The direct read methods close their cursor and release their query in a finally
 * block. State shared across calls is limited to the database handle, the adapters and statements
 * built once in the constructor, and one MapConverters instance used both when binding and when
 * reading the map columns. One read returns a paging DataSource.Factory whose rows also carry
 * their item style and target collection, which two private relation fetchers load in batches.
 */
package com.allalin.articlelibrary.data.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.allalin.articlelibrary.data.room.converter.ColorStyleConverter;
import com.allalin.articlelibrary.data.room.converter.DateTypeConverter;
import com.allalin.articlelibrary.data.room.converter.ImageListLayerConverter;
import com.allalin.articlelibrary.data.room.converter.ListLineLayerConverter;
import com.allalin.articlelibrary.data.room.converter.ListTextLayerConverter;
import com.allalin.articlelibrary.data.room.converter.MapConverters;
import com.allalin.articlelibrary.data.room.converter.TocStyleConverter;
import com.allalin.articlelibrary.data.room.models.TWXCollection;
import com.allalin.articlelibrary.data.room.models.TWXContentItem;
import com.allalin.articlelibrary.data.room.models.TWXItemStyle;
import com.allalin.articlelibrary.data.room.models.relation.TWXContentItemWithRelation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

/**
 * Implements TWXContentItemDao against a single RoomDatabase. Every read builds new TWXContentItem
 * objects from the cursor, so two calls never return the same object even for the same row. Writes
 * change rows only through the SQL defined in the constructor. Reads build their SQL inside each
 * method, so a maintainer who changes a column name has to update both the constructor's insert
 * column list and every name lookup in the read methods.
 */
public final class TWXContentItemDao_Impl implements TWXContentItemDao {
  /**
   * Database handle shared by every adapter, statement and query below. The write methods open and
   * close transactions on it, and each read checks it with assertNotSuspendingTransaction before
   * querying.
   */
  private final RoomDatabase __db;
  /**
   * Adapter whose bind method copies all 32 entity fields into the INSERT OR REPLACE statement.
   * Only insert uses it.
   */
  private final EntityInsertionAdapter<TWXContentItem> __insertionAdapterOfTWXContentItem;
  /**
   * Adapter that deletes one row per entity and matches on the id column only. Any other fields
   * the entity holds do not affect which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<TWXContentItem> __deletionAdapterOfTWXContentItem;
  /**
   * Reusable DELETE that filters by project_id. It is acquired and released around each call to
   * deleteByProjectId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByProjectId;
  /**
   * Reusable DELETE that filters by id, used by delete(String). It is separate from the entity
   * deletion adapter, which takes whole objects rather than a bare id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;
  /**
   * Reusable DELETE with no WHERE clause, so executing it empties content_items. Only clearAll
   * uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  /**
   * A single converter instance serves both directions. bind turns maps into strings with fromMap
   * or fromMapWithNullableKeys, and the readers turn them back with toMap or
   * toMapWithNullableKeys. Each column has to be read with the variant that matches how it was
   * written: text_library uses the plain pair, while image_library and preview_image_library use
   * the nullable-key pair.
   */
  private final MapConverters __mapConverters = new MapConverters();

  /**
   * Builds the five statement holders against the given database. Each one only defines its SQL
   * text here; nothing is executed until a DAO method runs. Because they capture __db, an instance
   * must not be reused with a different database.
   */
  public TWXContentItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTWXContentItem = new EntityInsertionAdapter<TWXContentItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // REPLACE resolves a key conflict by deleting the old row and inserting the new one, so
        // this insert also acts as an upsert. The whole row is overwritten. For example,
        // re-inserting an item whose object carries a null last visit writes NULL into last_visit
        // even if the stored row had a date, so callers who want to keep that value must copy it
        // into the object first. The 32 placeholders follow the column order listed here.
        return "INSERT OR REPLACE INTO `content_items` (`id`,`project_id`,`collection_id`,`cell_style_id`,`target_content_item_id`,`target_collection_id`,`name`,`title`,`article_url`,`sharing_text`,`is_free`,`is_most_recent`,`product_identifier`,`content_size`,`content_version`,`last_visit`,`show_in_toc`,`show_in_browse`,`show_in_detail`,`has_content`,`content_data`,`content_url_string`,`content_type`,`content_template`,`text_library`,`image_library`,`preview_image_library`,`disk_usage`,`sort_order`,`purchase_title`,`purchase_info`,`published_on`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TWXContentItem entity) {
        // The id is bound with no null branch, unlike the other string fields, so an entity must
        // carry a non-null id before it is inserted.
        statement.bindString(1, entity.getId());
        // Nullable text pattern used for most string fields: a null getter result becomes SQL
        // NULL, anything else is bound as text. Later queries compare these columns with "=", and
        // in SQL a stored NULL never equals a parameter, so a row stored with a null project id is
        // never returned by a lookup on project_id.
        if (entity.getProjectId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProjectId());
        }
        if (entity.getCollectionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCollectionId());
        }
        if (entity.getCellStyleId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCellStyleId());
        }
        if (entity.getTargetContentItemId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTargetContentItemId());
        }
        if (entity.getTargetCollectionId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTargetCollectionId());
        }
        if (entity.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getName());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTitle());
        }
        if (entity.getArticleUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getArticleUrl());
        }
        if (entity.getSharingText() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSharingText());
        }
        // Booleans are stored as 1 for true and 0 for false. The readers decode them with "!= 0",
        // and the TOC and has-content queries test for exactly 1. Any other writer must therefore
        // also use 1 for true, or those filtered queries will miss the row.
        final int _tmp = entity.isFree() ? 1 : 0;
        statement.bindLong(11, _tmp);
        final int _tmp_1 = entity.isMostRecent() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        if (entity.getProductIdentifier() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getProductIdentifier());
        }
        // Size and version go in as plain longs with no null branch, since the getters return
        // primitives that cannot be null.
        statement.bindLong(14, entity.getContentSize());
        statement.bindLong(15, entity.getContentVersion());
        // The last visit Date goes through DateTypeConverter to a Long before binding. A null Date
        // produces a null Long, which becomes SQL NULL. That NULL is what getItemsByLastVisited
        // filters out with "last_visit IS NOT NULL", so an item never given a visit date stays out
        // of that list.
        final DateTypeConverter __dateTypeConverter = DateTypeConverter.INSTANCE;
        final Long _tmp_2 = __dateTypeConverter.toLong(entity.getLastVisit());
        if (_tmp_2 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_2);
        }
        // Four visibility and content flags, each stored as 1 or 0. getCountToc and the TOC data
        // source select show_in_toc=1, and getListOfHaveContent selects has_content=1, so these
        // two bindings decide which rows those queries see.
        final int _tmp_3 = entity.getShowInToc() ? 1 : 0;
        statement.bindLong(17, _tmp_3);
        final int _tmp_4 = entity.getShowInBrowse() ? 1 : 0;
        statement.bindLong(18, _tmp_4);
        final int _tmp_5 = entity.getShowInDetail() ? 1 : 0;
        statement.bindLong(19, _tmp_5);
        final int _tmp_6 = entity.getHasContent() ? 1 : 0;
        statement.bindLong(20, _tmp_6);
        if (entity.getContentData() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getContentData());
        }
        if (entity.getContentUrlString() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getContentUrlString());
        }
        if (entity.getContentType() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getContentType());
        }
        if (entity.getContentTemplate() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getContentTemplate());
        }
        // The text library map is serialised with fromMap. When the converter returns null the
        // column is stored as NULL, and on read a NULL column is handed to toMap as null.
        final String _tmp_7 = TWXContentItemDao_Impl.this.__mapConverters.fromMap(entity.getTextLibrary());
        if (_tmp_7 == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, _tmp_7);
        }
        // Image library maps use fromMapWithNullableKeys, which differs from the text library's
        // fromMap. The readers call toMapWithNullableKeys for these two columns, and that pairing
        // must be kept on both sides.
        final String _tmp_8 = TWXContentItemDao_Impl.this.__mapConverters.fromMapWithNullableKeys(entity.getImageLibrary());
        if (_tmp_8 == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, _tmp_8);
        }
        // Same conversion as the image library, for the preview images, written to position 27.
        final String _tmp_9 = TWXContentItemDao_Impl.this.__mapConverters.fromMapWithNullableKeys(entity.getPreviewImageLibrary());
        if (_tmp_9 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_9);
        }
        // Disk usage and sort order are bound as longs. The TOC queries sort by sort_order
        // ascending, so for example values 2, 0 and 1 come back in the order 0, 1, 2.
        statement.bindLong(28, entity.getDiskUsage());
        statement.bindLong(29, entity.getSortOrder());
        if (entity.getPurchaseTitle() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getPurchaseTitle());
        }
        if (entity.getPurchaseInfo() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getPurchaseInfo());
        }
        // publishedOn is a nullable Integer bound through bindLong when present. Readers fetch it
        // back with getInt into an Integer.
        if (entity.getPublishedOn() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getPublishedOn());
        }
      }
    };
    // Deletion adapter used by delete(TWXContentItem...). It removes rows by id alone, so an
    // object holding a stale copy of the other fields still deletes the stored row with that id.
    this.__deletionAdapterOfTWXContentItem = new EntityDeletionOrUpdateAdapter<TWXContentItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `content_items` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TWXContentItem entity) {
        // Fills the single WHERE placeholder with the entity's id. As with insertion, the id is
        // bound without a null check.
        statement.bindString(1, entity.getId());
      }
    };
    // Shared DELETE by project, executed by deleteByProjectId inside its own transaction.
    this.__preparedStmtOfDeleteByProjectId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM content_items WHERE project_id=?";
        return _query;
      }
    };
    // Shared DELETE by id. It covers the same rows as the entity deletion adapter but takes a bare
    // string.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM content_items WHERE id=?";
        return _query;
      }
    };
    // Shared statement that removes every row of content_items with no filter.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM content_items";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces every given item inside one transaction. If any single insert throws,
   * endTransaction runs without the success mark and rolls back the items of this call already
   * written, so the array is applied all or nothing. An empty array opens and closes a transaction
   * without changing anything.
   */
  @Override
  public void insert(final TWXContentItem... item) {
    // Room check run before the database is touched; it guards against calling this blocking
    // method from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the array and binds and executes the INSERT OR REPLACE once per
      // item, all on the transaction opened just before.
      __insertionAdapterOfTWXContentItem.insert(item);
      // Marks the transaction for commit only after every item has been written. If an exception
      // skips this line, the endTransaction in the finally block rolls the whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction opened by this method is always
      // closed before the exception, if any, reaches the caller.
      __db.endTransaction();
    }
  }

  /**
   * Deletes each given entity by id inside one transaction. handleMultiple runs the DELETE once
   * per entity, and an id that is not in the table simply removes nothing without failing the
   * batch. A failure on any item rolls back the deletions made earlier in the same call.
   */
  @Override
  public void delete(final TWXContentItem... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTWXContentItem.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every item of one project in a single DELETE. A null projectId is bound as NULL, and
   * because "project_id=NULL" is never true in SQL, a null argument deletes nothing; it does not
   * remove rows whose project_id is NULL.
   */
  @Override
  public void deleteByProjectId(final String projectId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement for this call. It is bound before the transaction opens
    // and handed back in the outer finally block, whatever happens in between.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProjectId.acquire();
    if (projectId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, projectId);
    }
    // Two nested try blocks: the inner one always closes the transaction, and the outer one always
    // returns the statement with release, even when the delete or the commit throws.
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed; this method ignores it and
        // returns nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement to the shared holder so the next call can reuse it. Skipping this
      // would leave it marked as in use.
      __preparedStmtOfDeleteByProjectId.release(_stmt);
    }
  }

  /**
   * Deletes the single row with this id, following the same acquire, transaction and release order
   * as deleteByProjectId. A null id binds NULL, and since "id=NULL" matches no row, nothing is
   * deleted.
   */
  @Override
  public void delete(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Empties content_items in one transaction. Only this table is touched; the collections and
   * item_styles rows that the paging query joins in stay as they are.
   */
  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  /**
   * Counts the items of one collection within one project. If either argument is null the
   * comparison with NULL matches nothing, so the result is 0 rather than a count of rows holding
   * NULL.
   */
  @Override
  public int getCount(final String projectId, final String collectionId) {
    // count(id) ignores rows whose id is NULL. With id always bound through bindString on insert,
    // stored rows have an id, so this counts every matching row.
    final String _sql = "SELECT count(id) FROM content_items WHERE project_id=? AND collection_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (collectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // An aggregate query returns one row even when nothing matches, and that row holds 0. The
      // else branch yields 0 as well, so an empty cursor and a zero count look the same to the
      // caller.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closes the cursor before releasing the query. Both steps sit in finally, so they also run
      // when reading the count throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the items of a collection that are shown in the table of contents, using the same WHERE
   * clause as getTocItemsDatasourceFromCollection. The number therefore matches how many rows that
   * data source can page through for the same arguments. Only rows stored with show_in_toc exactly
   * 1 are counted.
   */
  @Override
  public int getCountToc(final String projectId, final String collectionId) {
    final String _sql = "SELECT count(id) FROM content_items WHERE project_id=? AND collection_id=? AND show_in_toc=1 ORDER BY sort_order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (collectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all items of one project, ordered by cell_style_id descending. The column is text, so
   * the comparison is character by character: with values "s2", "s10" and NULL the order is "s2",
   * "s10", then the NULL row last, because SQLite treats NULL as smaller than any text.
   */
  @Override
  public List<TWXContentItem> getAllFromProjectId(final String project_id) {
    // A null project_id argument is bound as NULL, and this query then returns an empty list, not
    // the items without a project.
    final String _sql = "SELECT * FROM content_items WHERE project_id=? ORDER BY cell_style_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (project_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, project_id);
    }
    // The check runs after binding and before the query executes, so a call from inside a
    // suspending transaction fails before any database read happens.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // All 32 column positions are looked up by name once, before the row loop, and reused for
      // every row. Lookup by name means the column order of "SELECT *" does not matter.
      // CursorUtil.getColumnIndexOrThrow throws if a name is missing, so a renamed column fails
      // here instead of producing wrong values.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
      final int _cursorIndexOfCellStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "cell_style_id");
      final int _cursorIndexOfTargetContentItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_content_item_id");
      final int _cursorIndexOfTargetCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_collection_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArticleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "article_url");
      final int _cursorIndexOfSharingText = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_text");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfIsMostRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_most_recent");
      final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "product_identifier");
      final int _cursorIndexOfContentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "content_size");
      final int _cursorIndexOfContentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "content_version");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final int _cursorIndexOfShowInToc = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_toc");
      final int _cursorIndexOfShowInBrowse = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_browse");
      final int _cursorIndexOfShowInDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_detail");
      final int _cursorIndexOfHasContent = CursorUtil.getColumnIndexOrThrow(_cursor, "has_content");
      final int _cursorIndexOfContentData = CursorUtil.getColumnIndexOrThrow(_cursor, "content_data");
      final int _cursorIndexOfContentUrlString = CursorUtil.getColumnIndexOrThrow(_cursor, "content_url_string");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfContentTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "content_template");
      final int _cursorIndexOfTextLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "text_library");
      final int _cursorIndexOfImageLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "image_library");
      final int _cursorIndexOfPreviewImageLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_image_library");
      final int _cursorIndexOfDiskUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "disk_usage");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfPurchaseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_title");
      final int _cursorIndexOfPurchaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_info");
      final int _cursorIndexOfPublishedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "published_on");
      // The list is sized from the cursor's row count up front. An empty result gives an empty
      // list, never null.
      final List<TWXContentItem> _result = new ArrayList<TWXContentItem>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once and stops
      // returning true after the last, which ends the loop.
      while (_cursor.moveToNext()) {
        final TWXContentItem _item;
        final String _tmpId;
        // id is read with no null check, matching the insert side, which always binds it with
        // bindString.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpProjectId;
        // Every nullable text column uses this isNull test, so an SQL NULL becomes a Java null
        // instead of whatever getString would give for it.
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        final String _tmpCollectionId;
        if (_cursor.isNull(_cursorIndexOfCollectionId)) {
          _tmpCollectionId = null;
        } else {
          _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
        }
        final String _tmpCellStyleId;
        if (_cursor.isNull(_cursorIndexOfCellStyleId)) {
          _tmpCellStyleId = null;
        } else {
          _tmpCellStyleId = _cursor.getString(_cursorIndexOfCellStyleId);
        }
        final String _tmpTargetContentItemId;
        if (_cursor.isNull(_cursorIndexOfTargetContentItemId)) {
          _tmpTargetContentItemId = null;
        } else {
          _tmpTargetContentItemId = _cursor.getString(_cursorIndexOfTargetContentItemId);
        }
        final String _tmpTargetCollectionId;
        if (_cursor.isNull(_cursorIndexOfTargetCollectionId)) {
          _tmpTargetCollectionId = null;
        } else {
          _tmpTargetCollectionId = _cursor.getString(_cursorIndexOfTargetCollectionId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArticleUrl;
        if (_cursor.isNull(_cursorIndexOfArticleUrl)) {
          _tmpArticleUrl = null;
        } else {
          _tmpArticleUrl = _cursor.getString(_cursorIndexOfArticleUrl);
        }
        final String _tmpSharingText;
        if (_cursor.isNull(_cursorIndexOfSharingText)) {
          _tmpSharingText = null;
        } else {
          _tmpSharingText = _cursor.getString(_cursorIndexOfSharingText);
        }
        // Flags stored as integers become booleans by "!= 0", so 1 reads as true, 0 as false, and
        // any other non-zero value also reads as true.
        final boolean _tmpIsFree;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFree);
        _tmpIsFree = _tmp != 0;
        final boolean _tmpIsMostRecent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMostRecent);
        _tmpIsMostRecent = _tmp_1 != 0;
        final String _tmpProductIdentifier;
        if (_cursor.isNull(_cursorIndexOfProductIdentifier)) {
          _tmpProductIdentifier = null;
        } else {
          _tmpProductIdentifier = _cursor.getString(_cursorIndexOfProductIdentifier);
        }
        // content_size and content_version are read as longs without a null test, matching the
        // primitive fields they feed.
        final long _tmpContentSize;
        _tmpContentSize = _cursor.getLong(_cursorIndexOfContentSize);
        final long _tmpContentVersion;
        _tmpContentVersion = _cursor.getLong(_cursorIndexOfContentVersion);
        // last_visit is read as a nullable Long and passed to DateTypeConverter.toDate. A NULL
        // column produces a null Long, and that null goes to the converter instead of a 0, which
        // would be a real timestamp.
        final Date _tmpLastVisit;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastVisit)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLastVisit);
        }
        _tmpLastVisit = DateTypeConverter.INSTANCE.toDate(_tmp_2);
        final boolean _tmpShowInToc;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfShowInToc);
        _tmpShowInToc = _tmp_3 != 0;
        final boolean _tmpShowInBrowse;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfShowInBrowse);
        _tmpShowInBrowse = _tmp_4 != 0;
        final boolean _tmpShowInDetail;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfShowInDetail);
        _tmpShowInDetail = _tmp_5 != 0;
        final boolean _tmpHasContent;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHasContent);
        _tmpHasContent = _tmp_6 != 0;
        final String _tmpContentData;
        if (_cursor.isNull(_cursorIndexOfContentData)) {
          _tmpContentData = null;
        } else {
          _tmpContentData = _cursor.getString(_cursorIndexOfContentData);
        }
        final String _tmpContentUrlString;
        if (_cursor.isNull(_cursorIndexOfContentUrlString)) {
          _tmpContentUrlString = null;
        } else {
          _tmpContentUrlString = _cursor.getString(_cursorIndexOfContentUrlString);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpContentTemplate;
        if (_cursor.isNull(_cursorIndexOfContentTemplate)) {
          _tmpContentTemplate = null;
        } else {
          _tmpContentTemplate = _cursor.getString(_cursorIndexOfContentTemplate);
        }
        // The three map columns are read as raw strings, with NULL kept as null, and then decoded.
        // text_library goes through toMap; the two image columns go through toMapWithNullableKeys,
        // the inverses of the converters used in bind.
        final Map<String, String> _tmpTextLibrary;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTextLibrary)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTextLibrary);
        }
        _tmpTextLibrary = this.__mapConverters.toMap(_tmp_7);
        final Map<String, String> _tmpImageLibrary;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfImageLibrary)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfImageLibrary);
        }
        _tmpImageLibrary = this.__mapConverters.toMapWithNullableKeys(_tmp_8);
        final Map<String, String> _tmpPreviewImageLibrary;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfPreviewImageLibrary)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfPreviewImageLibrary);
        }
        _tmpPreviewImageLibrary = this.__mapConverters.toMapWithNullableKeys(_tmp_9);
        // disk_usage and sort_order are read as longs, the same types they were bound with.
        final long _tmpDiskUsage;
        _tmpDiskUsage = _cursor.getLong(_cursorIndexOfDiskUsage);
        final long _tmpSortOrder;
        _tmpSortOrder = _cursor.getLong(_cursorIndexOfSortOrder);
        final String _tmpPurchaseTitle;
        if (_cursor.isNull(_cursorIndexOfPurchaseTitle)) {
          _tmpPurchaseTitle = null;
        } else {
          _tmpPurchaseTitle = _cursor.getString(_cursorIndexOfPurchaseTitle);
        }
        final String _tmpPurchaseInfo;
        if (_cursor.isNull(_cursorIndexOfPurchaseInfo)) {
          _tmpPurchaseInfo = null;
        } else {
          _tmpPurchaseInfo = _cursor.getString(_cursorIndexOfPurchaseInfo);
        }
        // published_on keeps NULL as a null Integer. When a value is present it is read with
        // getInt, so it is taken as a 32-bit int.
        final Integer _tmpPublishedOn;
        if (_cursor.isNull(_cursorIndexOfPublishedOn)) {
          _tmpPublishedOn = null;
        } else {
          _tmpPublishedOn = _cursor.getInt(_cursorIndexOfPublishedOn);
        }
        // The constructor takes its 32 arguments by position in the column-list order. A change to
        // the TWXContentItem constructor's parameter order has to be mirrored here and in every
        // other reader below.
        _item = new TWXContentItem(_tmpId,_tmpProjectId,_tmpCollectionId,_tmpCellStyleId,_tmpTargetContentItemId,_tmpTargetCollectionId,_tmpName,_tmpTitle,_tmpArticleUrl,_tmpSharingText,_tmpIsFree,_tmpIsMostRecent,_tmpProductIdentifier,_tmpContentSize,_tmpContentVersion,_tmpLastVisit,_tmpShowInToc,_tmpShowInBrowse,_tmpShowInDetail,_tmpHasContent,_tmpContentData,_tmpContentUrlString,_tmpContentType,_tmpContentTemplate,_tmpTextLibrary,_tmpImageLibrary,_tmpPreviewImageLibrary,_tmpDiskUsage,_tmpSortOrder,_tmpPurchaseTitle,_tmpPurchaseInfo,_tmpPublishedOn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one item by id. It returns the first matching row, or null when none matches or when
   * id is null, since "id=NULL" is never true.
   */
  @Override
  public TWXContentItem getById(final String id) {
    final String _sql = "SELECT * FROM content_items WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The last argument to DBUtil.query is false, so no cancellation signal is attached and the
    // read runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
      final int _cursorIndexOfCellStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "cell_style_id");
      final int _cursorIndexOfTargetContentItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_content_item_id");
      final int _cursorIndexOfTargetCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_collection_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArticleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "article_url");
      final int _cursorIndexOfSharingText = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_text");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfIsMostRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_most_recent");
      final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "product_identifier");
      final int _cursorIndexOfContentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "content_size");
      final int _cursorIndexOfContentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "content_version");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final int _cursorIndexOfShowInToc = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_toc");
      final int _cursorIndexOfShowInBrowse = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_browse");
      final int _cursorIndexOfShowInDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_detail");
      final int _cursorIndexOfHasContent = CursorUtil.getColumnIndexOrThrow(_cursor, "has_content");
      final int _cursorIndexOfContentData = CursorUtil.getColumnIndexOrThrow(_cursor, "content_data");
      final int _cursorIndexOfContentUrlString = CursorUtil.getColumnIndexOrThrow(_cursor, "content_url_string");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfContentTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "content_template");
      final int _cursorIndexOfTextLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "text_library");
      final int _cursorIndexOfImageLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "image_library");
      final int _cursorIndexOfPreviewImageLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_image_library");
      final int _cursorIndexOfDiskUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "disk_usage");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfPurchaseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_title");
      final int _cursorIndexOfPurchaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_info");
      final int _cursorIndexOfPublishedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "published_on");
      final TWXContentItem _result;
      // Only the first row is converted. Any further rows with the same id would be ignored, and
      // an empty cursor leads to the null result below.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        final String _tmpCollectionId;
        if (_cursor.isNull(_cursorIndexOfCollectionId)) {
          _tmpCollectionId = null;
        } else {
          _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
        }
        final String _tmpCellStyleId;
        if (_cursor.isNull(_cursorIndexOfCellStyleId)) {
          _tmpCellStyleId = null;
        } else {
          _tmpCellStyleId = _cursor.getString(_cursorIndexOfCellStyleId);
        }
        final String _tmpTargetContentItemId;
        if (_cursor.isNull(_cursorIndexOfTargetContentItemId)) {
          _tmpTargetContentItemId = null;
        } else {
          _tmpTargetContentItemId = _cursor.getString(_cursorIndexOfTargetContentItemId);
        }
        final String _tmpTargetCollectionId;
        if (_cursor.isNull(_cursorIndexOfTargetCollectionId)) {
          _tmpTargetCollectionId = null;
        } else {
          _tmpTargetCollectionId = _cursor.getString(_cursorIndexOfTargetCollectionId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArticleUrl;
        if (_cursor.isNull(_cursorIndexOfArticleUrl)) {
          _tmpArticleUrl = null;
        } else {
          _tmpArticleUrl = _cursor.getString(_cursorIndexOfArticleUrl);
        }
        final String _tmpSharingText;
        if (_cursor.isNull(_cursorIndexOfSharingText)) {
          _tmpSharingText = null;
        } else {
          _tmpSharingText = _cursor.getString(_cursorIndexOfSharingText);
        }
        final boolean _tmpIsFree;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFree);
        _tmpIsFree = _tmp != 0;
        final boolean _tmpIsMostRecent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMostRecent);
        _tmpIsMostRecent = _tmp_1 != 0;
        final String _tmpProductIdentifier;
        if (_cursor.isNull(_cursorIndexOfProductIdentifier)) {
          _tmpProductIdentifier = null;
        } else {
          _tmpProductIdentifier = _cursor.getString(_cursorIndexOfProductIdentifier);
        }
        final long _tmpContentSize;
        _tmpContentSize = _cursor.getLong(_cursorIndexOfContentSize);
        final long _tmpContentVersion;
        _tmpContentVersion = _cursor.getLong(_cursorIndexOfContentVersion);
        final Date _tmpLastVisit;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastVisit)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLastVisit);
        }
        _tmpLastVisit = DateTypeConverter.INSTANCE.toDate(_tmp_2);
        final boolean _tmpShowInToc;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfShowInToc);
        _tmpShowInToc = _tmp_3 != 0;
        final boolean _tmpShowInBrowse;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfShowInBrowse);
        _tmpShowInBrowse = _tmp_4 != 0;
        final boolean _tmpShowInDetail;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfShowInDetail);
        _tmpShowInDetail = _tmp_5 != 0;
        final boolean _tmpHasContent;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHasContent);
        _tmpHasContent = _tmp_6 != 0;
        final String _tmpContentData;
        if (_cursor.isNull(_cursorIndexOfContentData)) {
          _tmpContentData = null;
        } else {
          _tmpContentData = _cursor.getString(_cursorIndexOfContentData);
        }
        final String _tmpContentUrlString;
        if (_cursor.isNull(_cursorIndexOfContentUrlString)) {
          _tmpContentUrlString = null;
        } else {
          _tmpContentUrlString = _cursor.getString(_cursorIndexOfContentUrlString);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpContentTemplate;
        if (_cursor.isNull(_cursorIndexOfContentTemplate)) {
          _tmpContentTemplate = null;
        } else {
          _tmpContentTemplate = _cursor.getString(_cursorIndexOfContentTemplate);
        }
        final Map<String, String> _tmpTextLibrary;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTextLibrary)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTextLibrary);
        }
        _tmpTextLibrary = this.__mapConverters.toMap(_tmp_7);
        final Map<String, String> _tmpImageLibrary;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfImageLibrary)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfImageLibrary);
        }
        _tmpImageLibrary = this.__mapConverters.toMapWithNullableKeys(_tmp_8);
        final Map<String, String> _tmpPreviewImageLibrary;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfPreviewImageLibrary)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfPreviewImageLibrary);
        }
        _tmpPreviewImageLibrary = this.__mapConverters.toMapWithNullableKeys(_tmp_9);
        final long _tmpDiskUsage;
        _tmpDiskUsage = _cursor.getLong(_cursorIndexOfDiskUsage);
        final long _tmpSortOrder;
        _tmpSortOrder = _cursor.getLong(_cursorIndexOfSortOrder);
        final String _tmpPurchaseTitle;
        if (_cursor.isNull(_cursorIndexOfPurchaseTitle)) {
          _tmpPurchaseTitle = null;
        } else {
          _tmpPurchaseTitle = _cursor.getString(_cursorIndexOfPurchaseTitle);
        }
        final String _tmpPurchaseInfo;
        if (_cursor.isNull(_cursorIndexOfPurchaseInfo)) {
          _tmpPurchaseInfo = null;
        } else {
          _tmpPurchaseInfo = _cursor.getString(_cursorIndexOfPurchaseInfo);
        }
        final Integer _tmpPublishedOn;
        if (_cursor.isNull(_cursorIndexOfPublishedOn)) {
          _tmpPublishedOn = null;
        } else {
          _tmpPublishedOn = _cursor.getInt(_cursorIndexOfPublishedOn);
        }
        // The row is converted with the same field-by-field rules as the list readers, so an item
        // read by id and the same item read in a list hold equal values.
        _result = new TWXContentItem(_tmpId,_tmpProjectId,_tmpCollectionId,_tmpCellStyleId,_tmpTargetContentItemId,_tmpTargetCollectionId,_tmpName,_tmpTitle,_tmpArticleUrl,_tmpSharingText,_tmpIsFree,_tmpIsMostRecent,_tmpProductIdentifier,_tmpContentSize,_tmpContentVersion,_tmpLastVisit,_tmpShowInToc,_tmpShowInBrowse,_tmpShowInDetail,_tmpHasContent,_tmpContentData,_tmpContentUrlString,_tmpContentType,_tmpContentTemplate,_tmpTextLibrary,_tmpImageLibrary,_tmpPreviewImageLibrary,_tmpDiskUsage,_tmpSortOrder,_tmpPurchaseTitle,_tmpPurchaseInfo,_tmpPublishedOn);
      } else {
        // A missing row gives null, not an exception, so callers have to check for null before
        // use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds an item by name without regard to letter case. Only the argument is trimmed: a search
   * for "  Intro " becomes "intro" and matches a stored name "Intro", but a stored name " Intro"
   * with a leading space lowers to " intro" and does not match.
   */
  @Override
  public TWXContentItem findbyName(final String name) {
    // lower() in SQLite folds only ASCII letters, so names with accented capitals match only when
    // the case is written the same. When several rows share a name, the first row returned wins,
    // and the SQL sets no order.
    final String _sql = "SELECT * FROM content_items WHERE lower(name)=trim(lower(?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL; trim(lower(NULL)) is NULL and the comparison is never true, so the
    // method returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
      final int _cursorIndexOfCellStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "cell_style_id");
      final int _cursorIndexOfTargetContentItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_content_item_id");
      final int _cursorIndexOfTargetCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_collection_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArticleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "article_url");
      final int _cursorIndexOfSharingText = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_text");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfIsMostRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_most_recent");
      final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "product_identifier");
      final int _cursorIndexOfContentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "content_size");
      final int _cursorIndexOfContentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "content_version");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final int _cursorIndexOfShowInToc = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_toc");
      final int _cursorIndexOfShowInBrowse = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_browse");
      final int _cursorIndexOfShowInDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_detail");
      final int _cursorIndexOfHasContent = CursorUtil.getColumnIndexOrThrow(_cursor, "has_content");
      final int _cursorIndexOfContentData = CursorUtil.getColumnIndexOrThrow(_cursor, "content_data");
      final int _cursorIndexOfContentUrlString = CursorUtil.getColumnIndexOrThrow(_cursor, "content_url_string");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfContentTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "content_template");
      final int _cursorIndexOfTextLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "text_library");
      final int _cursorIndexOfImageLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "image_library");
      final int _cursorIndexOfPreviewImageLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_image_library");
      final int _cursorIndexOfDiskUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "disk_usage");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfPurchaseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_title");
      final int _cursorIndexOfPurchaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_info");
      final int _cursorIndexOfPublishedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "published_on");
      final TWXContentItem _result;
      // Takes the first matching row and ignores any others with the same name, however many
      // projects they come from.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        final String _tmpCollectionId;
        if (_cursor.isNull(_cursorIndexOfCollectionId)) {
          _tmpCollectionId = null;
        } else {
          _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
        }
        final String _tmpCellStyleId;
        if (_cursor.isNull(_cursorIndexOfCellStyleId)) {
          _tmpCellStyleId = null;
        } else {
          _tmpCellStyleId = _cursor.getString(_cursorIndexOfCellStyleId);
        }
        final String _tmpTargetContentItemId;
        if (_cursor.isNull(_cursorIndexOfTargetContentItemId)) {
          _tmpTargetContentItemId = null;
        } else {
          _tmpTargetContentItemId = _cursor.getString(_cursorIndexOfTargetContentItemId);
        }
        final String _tmpTargetCollectionId;
        if (_cursor.isNull(_cursorIndexOfTargetCollectionId)) {
          _tmpTargetCollectionId = null;
        } else {
          _tmpTargetCollectionId = _cursor.getString(_cursorIndexOfTargetCollectionId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArticleUrl;
        if (_cursor.isNull(_cursorIndexOfArticleUrl)) {
          _tmpArticleUrl = null;
        } else {
          _tmpArticleUrl = _cursor.getString(_cursorIndexOfArticleUrl);
        }
        final String _tmpSharingText;
        if (_cursor.isNull(_cursorIndexOfSharingText)) {
          _tmpSharingText = null;
        } else {
          _tmpSharingText = _cursor.getString(_cursorIndexOfSharingText);
        }
        final boolean _tmpIsFree;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFree);
        _tmpIsFree = _tmp != 0;
        final boolean _tmpIsMostRecent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMostRecent);
        _tmpIsMostRecent = _tmp_1 != 0;
        final String _tmpProductIdentifier;
        if (_cursor.isNull(_cursorIndexOfProductIdentifier)) {
          _tmpProductIdentifier = null;
        } else {
          _tmpProductIdentifier = _cursor.getString(_cursorIndexOfProductIdentifier);
        }
        final long _tmpContentSize;
        _tmpContentSize = _cursor.getLong(_cursorIndexOfContentSize);
        final long _tmpContentVersion;
        _tmpContentVersion = _cursor.getLong(_cursorIndexOfContentVersion);
        final Date _tmpLastVisit;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastVisit)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLastVisit);
        }
        _tmpLastVisit = DateTypeConverter.INSTANCE.toDate(_tmp_2);
        final boolean _tmpShowInToc;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfShowInToc);
        _tmpShowInToc = _tmp_3 != 0;
        final boolean _tmpShowInBrowse;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfShowInBrowse);
        _tmpShowInBrowse = _tmp_4 != 0;
        final boolean _tmpShowInDetail;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfShowInDetail);
        _tmpShowInDetail = _tmp_5 != 0;
        final boolean _tmpHasContent;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHasContent);
        _tmpHasContent = _tmp_6 != 0;
        final String _tmpContentData;
        if (_cursor.isNull(_cursorIndexOfContentData)) {
          _tmpContentData = null;
        } else {
          _tmpContentData = _cursor.getString(_cursorIndexOfContentData);
        }
        final String _tmpContentUrlString;
        if (_cursor.isNull(_cursorIndexOfContentUrlString)) {
          _tmpContentUrlString = null;
        } else {
          _tmpContentUrlString = _cursor.getString(_cursorIndexOfContentUrlString);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpContentTemplate;
        if (_cursor.isNull(_cursorIndexOfContentTemplate)) {
          _tmpContentTemplate = null;
        } else {
          _tmpContentTemplate = _cursor.getString(_cursorIndexOfContentTemplate);
        }
        final Map<String, String> _tmpTextLibrary;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTextLibrary)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTextLibrary);
        }
        _tmpTextLibrary = this.__mapConverters.toMap(_tmp_7);
        final Map<String, String> _tmpImageLibrary;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfImageLibrary)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfImageLibrary);
        }
        _tmpImageLibrary = this.__mapConverters.toMapWithNullableKeys(_tmp_8);
        final Map<String, String> _tmpPreviewImageLibrary;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfPreviewImageLibrary)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfPreviewImageLibrary);
        }
        _tmpPreviewImageLibrary = this.__mapConverters.toMapWithNullableKeys(_tmp_9);
        final long _tmpDiskUsage;
        _tmpDiskUsage = _cursor.getLong(_cursorIndexOfDiskUsage);
        final long _tmpSortOrder;
        _tmpSortOrder = _cursor.getLong(_cursorIndexOfSortOrder);
        final String _tmpPurchaseTitle;
        if (_cursor.isNull(_cursorIndexOfPurchaseTitle)) {
          _tmpPurchaseTitle = null;
        } else {
          _tmpPurchaseTitle = _cursor.getString(_cursorIndexOfPurchaseTitle);
        }
        final String _tmpPurchaseInfo;
        if (_cursor.isNull(_cursorIndexOfPurchaseInfo)) {
          _tmpPurchaseInfo = null;
        } else {
          _tmpPurchaseInfo = _cursor.getString(_cursorIndexOfPurchaseInfo);
        }
        final Integer _tmpPublishedOn;
        if (_cursor.isNull(_cursorIndexOfPublishedOn)) {
          _tmpPublishedOn = null;
        } else {
          _tmpPublishedOn = _cursor.getInt(_cursorIndexOfPublishedOn);
        }
        _result = new TWXContentItem(_tmpId,_tmpProjectId,_tmpCollectionId,_tmpCellStyleId,_tmpTargetContentItemId,_tmpTargetCollectionId,_tmpName,_tmpTitle,_tmpArticleUrl,_tmpSharingText,_tmpIsFree,_tmpIsMostRecent,_tmpProductIdentifier,_tmpContentSize,_tmpContentVersion,_tmpLastVisit,_tmpShowInToc,_tmpShowInBrowse,_tmpShowInDetail,_tmpHasContent,_tmpContentData,_tmpContentUrlString,_tmpContentType,_tmpContentTemplate,_tmpTextLibrary,_tmpImageLibrary,_tmpPreviewImageLibrary,_tmpDiskUsage,_tmpSortOrder,_tmpPurchaseTitle,_tmpPurchaseInfo,_tmpPublishedOn);
      } else {
        _result = null;
      }
      // Returns the item built from the first row, or null when no name matched.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every item whose project_id equals the argument, with no ORDER BY, so the order is
   * whatever SQLite yields. The argument goes straight to bindString with no null branch, so a
   * non-null projectId is expected here, unlike getAllFromProjectId.
   */
  @Override
  public List<TWXContentItem> getAllByProjectId(final String projectId) {
    final String _sql = "SELECT * FROM content_items WHERE project_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound directly, without the null test used by the other lookups.
    _statement.bindString(_argIndex, projectId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
      final int _cursorIndexOfCellStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "cell_style_id");
      final int _cursorIndexOfTargetContentItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_content_item_id");
      final int _cursorIndexOfTargetCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_collection_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArticleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "article_url");
      final int _cursorIndexOfSharingText = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_text");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfIsMostRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_most_recent");
      final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "product_identifier");
      final int _cursorIndexOfContentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "content_size");
      final int _cursorIndexOfContentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "content_version");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final int _cursorIndexOfShowInToc = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_toc");
      final int _cursorIndexOfShowInBrowse = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_browse");
      final int _cursorIndexOfShowInDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_detail");
      final int _cursorIndexOfHasContent = CursorUtil.getColumnIndexOrThrow(_cursor, "has_content");
      final int _cursorIndexOfContentData = CursorUtil.getColumnIndexOrThrow(_cursor, "content_data");
      final int _cursorIndexOfContentUrlString = CursorUtil.getColumnIndexOrThrow(_cursor, "content_url_string");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfContentTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "content_template");
      final int _cursorIndexOfTextLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "text_library");
      final int _cursorIndexOfImageLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "image_library");
      final int _cursorIndexOfPreviewImageLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_image_library");
      final int _cursorIndexOfDiskUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "disk_usage");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfPurchaseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_title");
      final int _cursorIndexOfPurchaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_info");
      final int _cursorIndexOfPublishedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "published_on");
      // Rows are appended in cursor order, since the SQL asks for none.
      final List<TWXContentItem> _result = new ArrayList<TWXContentItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TWXContentItem _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        final String _tmpCollectionId;
        if (_cursor.isNull(_cursorIndexOfCollectionId)) {
          _tmpCollectionId = null;
        } else {
          _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
        }
        final String _tmpCellStyleId;
        if (_cursor.isNull(_cursorIndexOfCellStyleId)) {
          _tmpCellStyleId = null;
        } else {
          _tmpCellStyleId = _cursor.getString(_cursorIndexOfCellStyleId);
        }
        final String _tmpTargetContentItemId;
        if (_cursor.isNull(_cursorIndexOfTargetContentItemId)) {
          _tmpTargetContentItemId = null;
        } else {
          _tmpTargetContentItemId = _cursor.getString(_cursorIndexOfTargetContentItemId);
        }
        final String _tmpTargetCollectionId;
        if (_cursor.isNull(_cursorIndexOfTargetCollectionId)) {
          _tmpTargetCollectionId = null;
        } else {
          _tmpTargetCollectionId = _cursor.getString(_cursorIndexOfTargetCollectionId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArticleUrl;
        if (_cursor.isNull(_cursorIndexOfArticleUrl)) {
          _tmpArticleUrl = null;
        } else {
          _tmpArticleUrl = _cursor.getString(_cursorIndexOfArticleUrl);
        }
        final String _tmpSharingText;
        if (_cursor.isNull(_cursorIndexOfSharingText)) {
          _tmpSharingText = null;
        } else {
          _tmpSharingText = _cursor.getString(_cursorIndexOfSharingText);
        }
        final boolean _tmpIsFree;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFree);
        _tmpIsFree = _tmp != 0;
        final boolean _tmpIsMostRecent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMostRecent);
        _tmpIsMostRecent = _tmp_1 != 0;
        final String _tmpProductIdentifier;
        if (_cursor.isNull(_cursorIndexOfProductIdentifier)) {
          _tmpProductIdentifier = null;
        } else {
          _tmpProductIdentifier = _cursor.getString(_cursorIndexOfProductIdentifier);
        }
        final long _tmpContentSize;
        _tmpContentSize = _cursor.getLong(_cursorIndexOfContentSize);
        final long _tmpContentVersion;
        _tmpContentVersion = _cursor.getLong(_cursorIndexOfContentVersion);
        final Date _tmpLastVisit;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastVisit)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLastVisit);
        }
        _tmpLastVisit = DateTypeConverter.INSTANCE.toDate(_tmp_2);
        final boolean _tmpShowInToc;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfShowInToc);
        _tmpShowInToc = _tmp_3 != 0;
        final boolean _tmpShowInBrowse;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfShowInBrowse);
        _tmpShowInBrowse = _tmp_4 != 0;
        final boolean _tmpShowInDetail;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfShowInDetail);
        _tmpShowInDetail = _tmp_5 != 0;
        final boolean _tmpHasContent;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHasContent);
        _tmpHasContent = _tmp_6 != 0;
        final String _tmpContentData;
        if (_cursor.isNull(_cursorIndexOfContentData)) {
          _tmpContentData = null;
        } else {
          _tmpContentData = _cursor.getString(_cursorIndexOfContentData);
        }
        final String _tmpContentUrlString;
        if (_cursor.isNull(_cursorIndexOfContentUrlString)) {
          _tmpContentUrlString = null;
        } else {
          _tmpContentUrlString = _cursor.getString(_cursorIndexOfContentUrlString);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpContentTemplate;
        if (_cursor.isNull(_cursorIndexOfContentTemplate)) {
          _tmpContentTemplate = null;
        } else {
          _tmpContentTemplate = _cursor.getString(_cursorIndexOfContentTemplate);
        }
        final Map<String, String> _tmpTextLibrary;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTextLibrary)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTextLibrary);
        }
        _tmpTextLibrary = this.__mapConverters.toMap(_tmp_7);
        final Map<String, String> _tmpImageLibrary;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfImageLibrary)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfImageLibrary);
        }
        _tmpImageLibrary = this.__mapConverters.toMapWithNullableKeys(_tmp_8);
        final Map<String, String> _tmpPreviewImageLibrary;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfPreviewImageLibrary)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfPreviewImageLibrary);
        }
        _tmpPreviewImageLibrary = this.__mapConverters.toMapWithNullableKeys(_tmp_9);
        final long _tmpDiskUsage;
        _tmpDiskUsage = _cursor.getLong(_cursorIndexOfDiskUsage);
        final long _tmpSortOrder;
        _tmpSortOrder = _cursor.getLong(_cursorIndexOfSortOrder);
        final String _tmpPurchaseTitle;
        if (_cursor.isNull(_cursorIndexOfPurchaseTitle)) {
          _tmpPurchaseTitle = null;
        } else {
          _tmpPurchaseTitle = _cursor.getString(_cursorIndexOfPurchaseTitle);
        }
        final String _tmpPurchaseInfo;
        if (_cursor.isNull(_cursorIndexOfPurchaseInfo)) {
          _tmpPurchaseInfo = null;
        } else {
          _tmpPurchaseInfo = _cursor.getString(_cursorIndexOfPurchaseInfo);
        }
        final Integer _tmpPublishedOn;
        if (_cursor.isNull(_cursorIndexOfPublishedOn)) {
          _tmpPublishedOn = null;
        } else {
          _tmpPublishedOn = _cursor.getInt(_cursorIndexOfPublishedOn);
        }
        _item = new TWXContentItem(_tmpId,_tmpProjectId,_tmpCollectionId,_tmpCellStyleId,_tmpTargetContentItemId,_tmpTargetCollectionId,_tmpName,_tmpTitle,_tmpArticleUrl,_tmpSharingText,_tmpIsFree,_tmpIsMostRecent,_tmpProductIdentifier,_tmpContentSize,_tmpContentVersion,_tmpLastVisit,_tmpShowInToc,_tmpShowInBrowse,_tmpShowInDetail,_tmpHasContent,_tmpContentData,_tmpContentUrlString,_tmpContentType,_tmpContentTemplate,_tmpTextLibrary,_tmpImageLibrary,_tmpPreviewImageLibrary,_tmpDiskUsage,_tmpSortOrder,_tmpPurchaseTitle,_tmpPurchaseInfo,_tmpPublishedOn);
        _result.add(_item);
      }
      // The list holds one new TWXContentItem per matching row. It is empty, never null, when the
      // project has no items.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the items of one collection in one project. The filter is the same as getAll(String,
   * String), with no ordering. Either argument being null yields an empty list.
   */
  @Override
  public List<TWXContentItem> getAllFromCollectionId(final String projectId,
      final String collectionId) {
    // The two placeholders are bound in order: project first, then collection. Swapping the
    // arguments at a call site would silently match nothing, or the wrong rows.
    final String _sql = "SELECT * FROM content_items WHERE project_id=? AND collection_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (collectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
      final int _cursorIndexOfCellStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "cell_style_id");
      final int _cursorIndexOfTargetContentItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_content_item_id");
      final int _cursorIndexOfTargetCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_collection_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArticleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "article_url");
      final int _cursorIndexOfSharingText = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_text");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfIsMostRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_most_recent");
      final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "product_identifier");
      final int _cursorIndexOfContentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "content_size");
      final int _cursorIndexOfContentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "content_version");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final int _cursorIndexOfShowInToc = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_toc");
      final int _cursorIndexOfShowInBrowse = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_browse");
      final int _cursorIndexOfShowInDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_detail");
      final int _cursorIndexOfHasContent = CursorUtil.getColumnIndexOrThrow(_cursor, "has_content");
      final int _cursorIndexOfContentData = CursorUtil.getColumnIndexOrThrow(_cursor, "content_data");
      final int _cursorIndexOfContentUrlString = CursorUtil.getColumnIndexOrThrow(_cursor, "content_url_string");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfContentTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "content_template");
      final int _cursorIndexOfTextLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "text_library");
      final int _cursorIndexOfImageLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "image_library");
      final int _cursorIndexOfPreviewImageLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_image_library");
      final int _cursorIndexOfDiskUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "disk_usage");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfPurchaseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_title");
      final int _cursorIndexOfPurchaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_info");
      final int _cursorIndexOfPublishedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "published_on");
      // Pre-sized from the row count, like the other list readers.
      final List<TWXContentItem> _result = new ArrayList<TWXContentItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TWXContentItem _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        final String _tmpCollectionId;
        if (_cursor.isNull(_cursorIndexOfCollectionId)) {
          _tmpCollectionId = null;
        } else {
          _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
        }
        final String _tmpCellStyleId;
        if (_cursor.isNull(_cursorIndexOfCellStyleId)) {
          _tmpCellStyleId = null;
        } else {
          _tmpCellStyleId = _cursor.getString(_cursorIndexOfCellStyleId);
        }
        final String _tmpTargetContentItemId;
        if (_cursor.isNull(_cursorIndexOfTargetContentItemId)) {
          _tmpTargetContentItemId = null;
        } else {
          _tmpTargetContentItemId = _cursor.getString(_cursorIndexOfTargetContentItemId);
        }
        final String _tmpTargetCollectionId;
        if (_cursor.isNull(_cursorIndexOfTargetCollectionId)) {
          _tmpTargetCollectionId = null;
        } else {
          _tmpTargetCollectionId = _cursor.getString(_cursorIndexOfTargetCollectionId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArticleUrl;
        if (_cursor.isNull(_cursorIndexOfArticleUrl)) {
          _tmpArticleUrl = null;
        } else {
          _tmpArticleUrl = _cursor.getString(_cursorIndexOfArticleUrl);
        }
        final String _tmpSharingText;
        if (_cursor.isNull(_cursorIndexOfSharingText)) {
          _tmpSharingText = null;
        } else {
          _tmpSharingText = _cursor.getString(_cursorIndexOfSharingText);
        }
        final boolean _tmpIsFree;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFree);
        _tmpIsFree = _tmp != 0;
        final boolean _tmpIsMostRecent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMostRecent);
        _tmpIsMostRecent = _tmp_1 != 0;
        final String _tmpProductIdentifier;
        if (_cursor.isNull(_cursorIndexOfProductIdentifier)) {
          _tmpProductIdentifier = null;
        } else {
          _tmpProductIdentifier = _cursor.getString(_cursorIndexOfProductIdentifier);
        }
        final long _tmpContentSize;
        _tmpContentSize = _cursor.getLong(_cursorIndexOfContentSize);
        final long _tmpContentVersion;
        _tmpContentVersion = _cursor.getLong(_cursorIndexOfContentVersion);
        final Date _tmpLastVisit;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastVisit)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLastVisit);
        }
        _tmpLastVisit = DateTypeConverter.INSTANCE.toDate(_tmp_2);
        final boolean _tmpShowInToc;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfShowInToc);
        _tmpShowInToc = _tmp_3 != 0;
        final boolean _tmpShowInBrowse;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfShowInBrowse);
        _tmpShowInBrowse = _tmp_4 != 0;
        final boolean _tmpShowInDetail;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfShowInDetail);
        _tmpShowInDetail = _tmp_5 != 0;
        final boolean _tmpHasContent;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHasContent);
        _tmpHasContent = _tmp_6 != 0;
        final String _tmpContentData;
        if (_cursor.isNull(_cursorIndexOfContentData)) {
          _tmpContentData = null;
        } else {
          _tmpContentData = _cursor.getString(_cursorIndexOfContentData);
        }
        final String _tmpContentUrlString;
        if (_cursor.isNull(_cursorIndexOfContentUrlString)) {
          _tmpContentUrlString = null;
        } else {
          _tmpContentUrlString = _cursor.getString(_cursorIndexOfContentUrlString);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpContentTemplate;
        if (_cursor.isNull(_cursorIndexOfContentTemplate)) {
          _tmpContentTemplate = null;
        } else {
          _tmpContentTemplate = _cursor.getString(_cursorIndexOfContentTemplate);
        }
        final Map<String, String> _tmpTextLibrary;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTextLibrary)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTextLibrary);
        }
        _tmpTextLibrary = this.__mapConverters.toMap(_tmp_7);
        final Map<String, String> _tmpImageLibrary;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfImageLibrary)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfImageLibrary);
        }
        _tmpImageLibrary = this.__mapConverters.toMapWithNullableKeys(_tmp_8);
        final Map<String, String> _tmpPreviewImageLibrary;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfPreviewImageLibrary)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfPreviewImageLibrary);
        }
        _tmpPreviewImageLibrary = this.__mapConverters.toMapWithNullableKeys(_tmp_9);
        final long _tmpDiskUsage;
        _tmpDiskUsage = _cursor.getLong(_cursorIndexOfDiskUsage);
        final long _tmpSortOrder;
        _tmpSortOrder = _cursor.getLong(_cursorIndexOfSortOrder);
        final String _tmpPurchaseTitle;
        if (_cursor.isNull(_cursorIndexOfPurchaseTitle)) {
          _tmpPurchaseTitle = null;
        } else {
          _tmpPurchaseTitle = _cursor.getString(_cursorIndexOfPurchaseTitle);
        }
        final String _tmpPurchaseInfo;
        if (_cursor.isNull(_cursorIndexOfPurchaseInfo)) {
          _tmpPurchaseInfo = null;
        } else {
          _tmpPurchaseInfo = _cursor.getString(_cursorIndexOfPurchaseInfo);
        }
        final Integer _tmpPublishedOn;
        if (_cursor.isNull(_cursorIndexOfPublishedOn)) {
          _tmpPublishedOn = null;
        } else {
          _tmpPublishedOn = _cursor.getInt(_cursorIndexOfPublishedOn);
        }
        _item = new TWXContentItem(_tmpId,_tmpProjectId,_tmpCollectionId,_tmpCellStyleId,_tmpTargetContentItemId,_tmpTargetCollectionId,_tmpName,_tmpTitle,_tmpArticleUrl,_tmpSharingText,_tmpIsFree,_tmpIsMostRecent,_tmpProductIdentifier,_tmpContentSize,_tmpContentVersion,_tmpLastVisit,_tmpShowInToc,_tmpShowInBrowse,_tmpShowInDetail,_tmpHasContent,_tmpContentData,_tmpContentUrlString,_tmpContentType,_tmpContentTemplate,_tmpTextLibrary,_tmpImageLibrary,_tmpPreviewImageLibrary,_tmpDiskUsage,_tmpSortOrder,_tmpPurchaseTitle,_tmpPurchaseInfo,_tmpPublishedOn);
        _result.add(_item);
      }
      // Returns the filled list; when either id is unknown the loop never runs and the list is
      // empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the whole content_items table with no filter or order. Every row is converted in memory,
   * so the cost grows with the table.
   */
  @Override
  public List<TWXContentItem> getAll() {
    final String _sql = "SELECT * FROM content_items";
    // Zero bind arguments, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
      final int _cursorIndexOfCellStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "cell_style_id");
      final int _cursorIndexOfTargetContentItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_content_item_id");
      final int _cursorIndexOfTargetCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_collection_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArticleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "article_url");
      final int _cursorIndexOfSharingText = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_text");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfIsMostRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_most_recent");
      final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "product_identifier");
      final int _cursorIndexOfContentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "content_size");
      final int _cursorIndexOfContentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "content_version");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final int _cursorIndexOfShowInToc = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_toc");
      final int _cursorIndexOfShowInBrowse = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_browse");
      final int _cursorIndexOfShowInDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_detail");
      final int _cursorIndexOfHasContent = CursorUtil.getColumnIndexOrThrow(_cursor, "has_content");
      final int _cursorIndexOfContentData = CursorUtil.getColumnIndexOrThrow(_cursor, "content_data");
      final int _cursorIndexOfContentUrlString = CursorUtil.getColumnIndexOrThrow(_cursor, "content_url_string");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfContentTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "content_template");
      final int _cursorIndexOfTextLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "text_library");
      final int _cursorIndexOfImageLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "image_library");
      final int _cursorIndexOfPreviewImageLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_image_library");
      final int _cursorIndexOfDiskUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "disk_usage");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfPurchaseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_title");
      final int _cursorIndexOfPurchaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_info");
      final int _cursorIndexOfPublishedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "published_on");
      // Built the same way as the filtered lists, with one entry per row.
      final List<TWXContentItem> _result = new ArrayList<TWXContentItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TWXContentItem _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        final String _tmpCollectionId;
        if (_cursor.isNull(_cursorIndexOfCollectionId)) {
          _tmpCollectionId = null;
        } else {
          _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
        }
        final String _tmpCellStyleId;
        if (_cursor.isNull(_cursorIndexOfCellStyleId)) {
          _tmpCellStyleId = null;
        } else {
          _tmpCellStyleId = _cursor.getString(_cursorIndexOfCellStyleId);
        }
        final String _tmpTargetContentItemId;
        if (_cursor.isNull(_cursorIndexOfTargetContentItemId)) {
          _tmpTargetContentItemId = null;
        } else {
          _tmpTargetContentItemId = _cursor.getString(_cursorIndexOfTargetContentItemId);
        }
        final String _tmpTargetCollectionId;
        if (_cursor.isNull(_cursorIndexOfTargetCollectionId)) {
          _tmpTargetCollectionId = null;
        } else {
          _tmpTargetCollectionId = _cursor.getString(_cursorIndexOfTargetCollectionId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArticleUrl;
        if (_cursor.isNull(_cursorIndexOfArticleUrl)) {
          _tmpArticleUrl = null;
        } else {
          _tmpArticleUrl = _cursor.getString(_cursorIndexOfArticleUrl);
        }
        final String _tmpSharingText;
        if (_cursor.isNull(_cursorIndexOfSharingText)) {
          _tmpSharingText = null;
        } else {
          _tmpSharingText = _cursor.getString(_cursorIndexOfSharingText);
        }
        final boolean _tmpIsFree;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFree);
        _tmpIsFree = _tmp != 0;
        final boolean _tmpIsMostRecent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMostRecent);
        _tmpIsMostRecent = _tmp_1 != 0;
        final String _tmpProductIdentifier;
        if (_cursor.isNull(_cursorIndexOfProductIdentifier)) {
          _tmpProductIdentifier = null;
        } else {
          _tmpProductIdentifier = _cursor.getString(_cursorIndexOfProductIdentifier);
        }
        final long _tmpContentSize;
        _tmpContentSize = _cursor.getLong(_cursorIndexOfContentSize);
        final long _tmpContentVersion;
        _tmpContentVersion = _cursor.getLong(_cursorIndexOfContentVersion);
        final Date _tmpLastVisit;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastVisit)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLastVisit);
        }
        _tmpLastVisit = DateTypeConverter.INSTANCE.toDate(_tmp_2);
        final boolean _tmpShowInToc;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfShowInToc);
        _tmpShowInToc = _tmp_3 != 0;
        final boolean _tmpShowInBrowse;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfShowInBrowse);
        _tmpShowInBrowse = _tmp_4 != 0;
        final boolean _tmpShowInDetail;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfShowInDetail);
        _tmpShowInDetail = _tmp_5 != 0;
        final boolean _tmpHasContent;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHasContent);
        _tmpHasContent = _tmp_6 != 0;
        final String _tmpContentData;
        if (_cursor.isNull(_cursorIndexOfContentData)) {
          _tmpContentData = null;
        } else {
          _tmpContentData = _cursor.getString(_cursorIndexOfContentData);
        }
        final String _tmpContentUrlString;
        if (_cursor.isNull(_cursorIndexOfContentUrlString)) {
          _tmpContentUrlString = null;
        } else {
          _tmpContentUrlString = _cursor.getString(_cursorIndexOfContentUrlString);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpContentTemplate;
        if (_cursor.isNull(_cursorIndexOfContentTemplate)) {
          _tmpContentTemplate = null;
        } else {
          _tmpContentTemplate = _cursor.getString(_cursorIndexOfContentTemplate);
        }
        final Map<String, String> _tmpTextLibrary;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTextLibrary)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTextLibrary);
        }
        _tmpTextLibrary = this.__mapConverters.toMap(_tmp_7);
        final Map<String, String> _tmpImageLibrary;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfImageLibrary)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfImageLibrary);
        }
        _tmpImageLibrary = this.__mapConverters.toMapWithNullableKeys(_tmp_8);
        final Map<String, String> _tmpPreviewImageLibrary;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfPreviewImageLibrary)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfPreviewImageLibrary);
        }
        _tmpPreviewImageLibrary = this.__mapConverters.toMapWithNullableKeys(_tmp_9);
        final long _tmpDiskUsage;
        _tmpDiskUsage = _cursor.getLong(_cursorIndexOfDiskUsage);
        final long _tmpSortOrder;
        _tmpSortOrder = _cursor.getLong(_cursorIndexOfSortOrder);
        final String _tmpPurchaseTitle;
        if (_cursor.isNull(_cursorIndexOfPurchaseTitle)) {
          _tmpPurchaseTitle = null;
        } else {
          _tmpPurchaseTitle = _cursor.getString(_cursorIndexOfPurchaseTitle);
        }
        final String _tmpPurchaseInfo;
        if (_cursor.isNull(_cursorIndexOfPurchaseInfo)) {
          _tmpPurchaseInfo = null;
        } else {
          _tmpPurchaseInfo = _cursor.getString(_cursorIndexOfPurchaseInfo);
        }
        final Integer _tmpPublishedOn;
        if (_cursor.isNull(_cursorIndexOfPublishedOn)) {
          _tmpPublishedOn = null;
        } else {
          _tmpPublishedOn = _cursor.getInt(_cursorIndexOfPublishedOn);
        }
        _item = new TWXContentItem(_tmpId,_tmpProjectId,_tmpCollectionId,_tmpCellStyleId,_tmpTargetContentItemId,_tmpTargetCollectionId,_tmpName,_tmpTitle,_tmpArticleUrl,_tmpSharingText,_tmpIsFree,_tmpIsMostRecent,_tmpProductIdentifier,_tmpContentSize,_tmpContentVersion,_tmpLastVisit,_tmpShowInToc,_tmpShowInBrowse,_tmpShowInDetail,_tmpHasContent,_tmpContentData,_tmpContentUrlString,_tmpContentType,_tmpContentTemplate,_tmpTextLibrary,_tmpImageLibrary,_tmpPreviewImageLibrary,_tmpDiskUsage,_tmpSortOrder,_tmpPurchaseTitle,_tmpPurchaseInfo,_tmpPublishedOn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Items that have been visited, oldest visit first, from last_visit ASC. Items never visited,
   * with a NULL last_visit, are left out, and so are the items of a project that keeps all data
   * offline while in offline mode. So are items whose collection or project row is missing,
   * since both joins are inner joins.
   */
  @Override
  public List<TWXContentItem> getItemsByLastVisited() {
    // Selecting "ci.*" keeps the result to the content_items columns, so the name lookups below
    // such as "id" and "project_id" resolve to the item's own columns rather than to the
    // same-named columns of collections or projects.
    final String _sql = "SELECT ci.* FROM content_items ci INNER JOIN collections c ON ci.collection_id = c.id INNER JOIN projects p ON ci.project_id = p.id WHERE ci.last_visit IS NOT NULL AND (p.keep_all_data_offline = 0 OR p.offline_mode = 0) ORDER BY ci.last_visit ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions come from the joined result, but since only ci.* is selected they are the
      // same 32 columns the other readers see.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
      final int _cursorIndexOfCellStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "cell_style_id");
      final int _cursorIndexOfTargetContentItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_content_item_id");
      final int _cursorIndexOfTargetCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_collection_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArticleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "article_url");
      final int _cursorIndexOfSharingText = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_text");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfIsMostRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_most_recent");
      final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "product_identifier");
      final int _cursorIndexOfContentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "content_size");
      final int _cursorIndexOfContentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "content_version");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final int _cursorIndexOfShowInToc = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_toc");
      final int _cursorIndexOfShowInBrowse = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_browse");
      final int _cursorIndexOfShowInDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_detail");
      final int _cursorIndexOfHasContent = CursorUtil.getColumnIndexOrThrow(_cursor, "has_content");
      final int _cursorIndexOfContentData = CursorUtil.getColumnIndexOrThrow(_cursor, "content_data");
      final int _cursorIndexOfContentUrlString = CursorUtil.getColumnIndexOrThrow(_cursor, "content_url_string");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfContentTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "content_template");
      final int _cursorIndexOfTextLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "text_library");
      final int _cursorIndexOfImageLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "image_library");
      final int _cursorIndexOfPreviewImageLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_image_library");
      final int _cursorIndexOfDiskUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "disk_usage");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfPurchaseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_title");
      final int _cursorIndexOfPurchaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_info");
      final int _cursorIndexOfPublishedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "published_on");
      // Rows arrive sorted by last_visit ascending from the SQL, and the loop keeps that order in
      // the list.
      final List<TWXContentItem> _result = new ArrayList<TWXContentItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TWXContentItem _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        final String _tmpCollectionId;
        if (_cursor.isNull(_cursorIndexOfCollectionId)) {
          _tmpCollectionId = null;
        } else {
          _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
        }
        final String _tmpCellStyleId;
        if (_cursor.isNull(_cursorIndexOfCellStyleId)) {
          _tmpCellStyleId = null;
        } else {
          _tmpCellStyleId = _cursor.getString(_cursorIndexOfCellStyleId);
        }
        final String _tmpTargetContentItemId;
        if (_cursor.isNull(_cursorIndexOfTargetContentItemId)) {
          _tmpTargetContentItemId = null;
        } else {
          _tmpTargetContentItemId = _cursor.getString(_cursorIndexOfTargetContentItemId);
        }
        final String _tmpTargetCollectionId;
        if (_cursor.isNull(_cursorIndexOfTargetCollectionId)) {
          _tmpTargetCollectionId = null;
        } else {
          _tmpTargetCollectionId = _cursor.getString(_cursorIndexOfTargetCollectionId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArticleUrl;
        if (_cursor.isNull(_cursorIndexOfArticleUrl)) {
          _tmpArticleUrl = null;
        } else {
          _tmpArticleUrl = _cursor.getString(_cursorIndexOfArticleUrl);
        }
        final String _tmpSharingText;
        if (_cursor.isNull(_cursorIndexOfSharingText)) {
          _tmpSharingText = null;
        } else {
          _tmpSharingText = _cursor.getString(_cursorIndexOfSharingText);
        }
        final boolean _tmpIsFree;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFree);
        _tmpIsFree = _tmp != 0;
        final boolean _tmpIsMostRecent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMostRecent);
        _tmpIsMostRecent = _tmp_1 != 0;
        final String _tmpProductIdentifier;
        if (_cursor.isNull(_cursorIndexOfProductIdentifier)) {
          _tmpProductIdentifier = null;
        } else {
          _tmpProductIdentifier = _cursor.getString(_cursorIndexOfProductIdentifier);
        }
        final long _tmpContentSize;
        _tmpContentSize = _cursor.getLong(_cursorIndexOfContentSize);
        final long _tmpContentVersion;
        _tmpContentVersion = _cursor.getLong(_cursorIndexOfContentVersion);
        final Date _tmpLastVisit;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastVisit)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLastVisit);
        }
        // last_visit can no longer be NULL here because of the WHERE filter, so each item in this
        // list has a non-null visit date, given that DateTypeConverter.toDate returns a Date for a
        // non-null Long.
        _tmpLastVisit = DateTypeConverter.INSTANCE.toDate(_tmp_2);
        final boolean _tmpShowInToc;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfShowInToc);
        _tmpShowInToc = _tmp_3 != 0;
        final boolean _tmpShowInBrowse;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfShowInBrowse);
        _tmpShowInBrowse = _tmp_4 != 0;
        final boolean _tmpShowInDetail;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfShowInDetail);
        _tmpShowInDetail = _tmp_5 != 0;
        final boolean _tmpHasContent;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHasContent);
        _tmpHasContent = _tmp_6 != 0;
        final String _tmpContentData;
        if (_cursor.isNull(_cursorIndexOfContentData)) {
          _tmpContentData = null;
        } else {
          _tmpContentData = _cursor.getString(_cursorIndexOfContentData);
        }
        final String _tmpContentUrlString;
        if (_cursor.isNull(_cursorIndexOfContentUrlString)) {
          _tmpContentUrlString = null;
        } else {
          _tmpContentUrlString = _cursor.getString(_cursorIndexOfContentUrlString);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpContentTemplate;
        if (_cursor.isNull(_cursorIndexOfContentTemplate)) {
          _tmpContentTemplate = null;
        } else {
          _tmpContentTemplate = _cursor.getString(_cursorIndexOfContentTemplate);
        }
        final Map<String, String> _tmpTextLibrary;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTextLibrary)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTextLibrary);
        }
        _tmpTextLibrary = this.__mapConverters.toMap(_tmp_7);
        final Map<String, String> _tmpImageLibrary;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfImageLibrary)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfImageLibrary);
        }
        _tmpImageLibrary = this.__mapConverters.toMapWithNullableKeys(_tmp_8);
        final Map<String, String> _tmpPreviewImageLibrary;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfPreviewImageLibrary)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfPreviewImageLibrary);
        }
        _tmpPreviewImageLibrary = this.__mapConverters.toMapWithNullableKeys(_tmp_9);
        final long _tmpDiskUsage;
        _tmpDiskUsage = _cursor.getLong(_cursorIndexOfDiskUsage);
        final long _tmpSortOrder;
        _tmpSortOrder = _cursor.getLong(_cursorIndexOfSortOrder);
        final String _tmpPurchaseTitle;
        if (_cursor.isNull(_cursorIndexOfPurchaseTitle)) {
          _tmpPurchaseTitle = null;
        } else {
          _tmpPurchaseTitle = _cursor.getString(_cursorIndexOfPurchaseTitle);
        }
        final String _tmpPurchaseInfo;
        if (_cursor.isNull(_cursorIndexOfPurchaseInfo)) {
          _tmpPurchaseInfo = null;
        } else {
          _tmpPurchaseInfo = _cursor.getString(_cursorIndexOfPurchaseInfo);
        }
        final Integer _tmpPublishedOn;
        if (_cursor.isNull(_cursorIndexOfPublishedOn)) {
          _tmpPublishedOn = null;
        } else {
          _tmpPublishedOn = _cursor.getInt(_cursorIndexOfPublishedOn);
        }
        _item = new TWXContentItem(_tmpId,_tmpProjectId,_tmpCollectionId,_tmpCellStyleId,_tmpTargetContentItemId,_tmpTargetCollectionId,_tmpName,_tmpTitle,_tmpArticleUrl,_tmpSharingText,_tmpIsFree,_tmpIsMostRecent,_tmpProductIdentifier,_tmpContentSize,_tmpContentVersion,_tmpLastVisit,_tmpShowInToc,_tmpShowInBrowse,_tmpShowInDetail,_tmpHasContent,_tmpContentData,_tmpContentUrlString,_tmpContentType,_tmpContentTemplate,_tmpTextLibrary,_tmpImageLibrary,_tmpPreviewImageLibrary,_tmpDiskUsage,_tmpSortOrder,_tmpPurchaseTitle,_tmpPurchaseInfo,_tmpPublishedOn);
        _result.add(_item);
      }
      // Returns the visited items, oldest first; the list is empty when no item passes the
      // filters.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the last visit date of one item. It returns null in two cases the caller cannot tell
   * apart: no row with this id, or a row whose last_visit is NULL.
   */
  @Override
  public Date getLastUpdateVisit(final String id) {
    // Only the single last_visit column is selected, so it is read by position 0 rather than by
    // name.
    final String _sql = "SELECT last_visit FROM content_items WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final Date _result;
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        // Position 0 is tested for NULL first, so a never-visited item gives a null Long to the
        // converter rather than 0.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        // DateTypeConverter turns the stored Long back into a Date, the inverse of the toLong used
        // when binding.
        _result = DateTypeConverter.INSTANCE.toDate(_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the items that point to a given target item and whose own collection is marked offline.
   * Because the join is inner, an item whose collection row is missing is not counted either.
   */
  @Override
  public Integer getByCountOfTarget(final String targetItemId) {
    // The collection's is_offline flag is tested in the join condition, so only collections stored
    // with is_offline=1 add to the count. A null targetItemId matches no row and gives 0.
    final String _sql = "SELECT count(ci.id) FROM content_items ci JOIN collections c ON ci.collection_id = c.id AND c.is_offline=1 WHERE target_content_item_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (targetItemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetItemId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final Integer _result;
      // count() returns one row even when nothing matches, so in that case the result is an
      // Integer holding 0.
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports whether any row has this id. count(id)>0 evaluates to 1 or 0 in SQLite, read here as
   * an int and turned into a boolean. A null id matches nothing and gives false.
   */
  @Override
  public boolean hasContentItem(final String id) {
    final String _sql = "SELECT count(id)>0 FROM content_items WHERE  id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final boolean _result;
      // The else branch gives false for an empty cursor; with this aggregate SQL a row is
      // returned, so the answer comes from its 0 or 1.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds one item in a given project and collection by a single search string, which may match
   * the id exactly or the name or title without regard to case. The same string fills three
   * placeholders. When several rows match, the first returned wins, and no ORDER BY decides which
   * one that is.
   */
  @Override
  public TWXContentItem findByCollection(final String projectId, final String collectionId,
      final String name) {
    // The id test uses the raw argument, but the name and title tests trim and lower it first. For
    // example " A1 " fails the id test against a stored id "A1", yet still matches a stored name
    // "a1".
    final String _sql = "SELECT * FROM content_items WHERE project_id=? AND collection_id=? AND (id=? OR lower(name)=trim(lower(?)) OR lower(title)=trim(lower(?)))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (collectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectionId);
    }
    // Positions 3, 4 and 5 all receive name, because the SQL names the parameter three times (id,
    // name, title). A null name binds NULL in all three, so nothing matches and the result is
    // null.
    _argIndex = 3;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 4;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 5;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
      final int _cursorIndexOfCellStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "cell_style_id");
      final int _cursorIndexOfTargetContentItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_content_item_id");
      final int _cursorIndexOfTargetCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_collection_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArticleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "article_url");
      final int _cursorIndexOfSharingText = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_text");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfIsMostRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_most_recent");
      final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "product_identifier");
      final int _cursorIndexOfContentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "content_size");
      final int _cursorIndexOfContentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "content_version");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final int _cursorIndexOfShowInToc = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_toc");
      final int _cursorIndexOfShowInBrowse = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_browse");
      final int _cursorIndexOfShowInDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_detail");
      final int _cursorIndexOfHasContent = CursorUtil.getColumnIndexOrThrow(_cursor, "has_content");
      final int _cursorIndexOfContentData = CursorUtil.getColumnIndexOrThrow(_cursor, "content_data");
      final int _cursorIndexOfContentUrlString = CursorUtil.getColumnIndexOrThrow(_cursor, "content_url_string");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfContentTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "content_template");
      final int _cursorIndexOfTextLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "text_library");
      final int _cursorIndexOfImageLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "image_library");
      final int _cursorIndexOfPreviewImageLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_image_library");
      final int _cursorIndexOfDiskUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "disk_usage");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfPurchaseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_title");
      final int _cursorIndexOfPurchaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_info");
      final int _cursorIndexOfPublishedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "published_on");
      final TWXContentItem _result;
      // Only the first matching row is turned into an item. With an id match and a separate name
      // match in the same collection, which one is returned depends on the row order SQLite
      // yields.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        final String _tmpCollectionId;
        if (_cursor.isNull(_cursorIndexOfCollectionId)) {
          _tmpCollectionId = null;
        } else {
          _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
        }
        final String _tmpCellStyleId;
        if (_cursor.isNull(_cursorIndexOfCellStyleId)) {
          _tmpCellStyleId = null;
        } else {
          _tmpCellStyleId = _cursor.getString(_cursorIndexOfCellStyleId);
        }
        final String _tmpTargetContentItemId;
        if (_cursor.isNull(_cursorIndexOfTargetContentItemId)) {
          _tmpTargetContentItemId = null;
        } else {
          _tmpTargetContentItemId = _cursor.getString(_cursorIndexOfTargetContentItemId);
        }
        final String _tmpTargetCollectionId;
        if (_cursor.isNull(_cursorIndexOfTargetCollectionId)) {
          _tmpTargetCollectionId = null;
        } else {
          _tmpTargetCollectionId = _cursor.getString(_cursorIndexOfTargetCollectionId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArticleUrl;
        if (_cursor.isNull(_cursorIndexOfArticleUrl)) {
          _tmpArticleUrl = null;
        } else {
          _tmpArticleUrl = _cursor.getString(_cursorIndexOfArticleUrl);
        }
        final String _tmpSharingText;
        if (_cursor.isNull(_cursorIndexOfSharingText)) {
          _tmpSharingText = null;
        } else {
          _tmpSharingText = _cursor.getString(_cursorIndexOfSharingText);
        }
        final boolean _tmpIsFree;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFree);
        _tmpIsFree = _tmp != 0;
        final boolean _tmpIsMostRecent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMostRecent);
        _tmpIsMostRecent = _tmp_1 != 0;
        final String _tmpProductIdentifier;
        if (_cursor.isNull(_cursorIndexOfProductIdentifier)) {
          _tmpProductIdentifier = null;
        } else {
          _tmpProductIdentifier = _cursor.getString(_cursorIndexOfProductIdentifier);
        }
        final long _tmpContentSize;
        _tmpContentSize = _cursor.getLong(_cursorIndexOfContentSize);
        final long _tmpContentVersion;
        _tmpContentVersion = _cursor.getLong(_cursorIndexOfContentVersion);
        final Date _tmpLastVisit;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastVisit)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLastVisit);
        }
        _tmpLastVisit = DateTypeConverter.INSTANCE.toDate(_tmp_2);
        final boolean _tmpShowInToc;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfShowInToc);
        _tmpShowInToc = _tmp_3 != 0;
        final boolean _tmpShowInBrowse;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfShowInBrowse);
        _tmpShowInBrowse = _tmp_4 != 0;
        final boolean _tmpShowInDetail;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfShowInDetail);
        _tmpShowInDetail = _tmp_5 != 0;
        final boolean _tmpHasContent;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHasContent);
        _tmpHasContent = _tmp_6 != 0;
        final String _tmpContentData;
        if (_cursor.isNull(_cursorIndexOfContentData)) {
          _tmpContentData = null;
        } else {
          _tmpContentData = _cursor.getString(_cursorIndexOfContentData);
        }
        final String _tmpContentUrlString;
        if (_cursor.isNull(_cursorIndexOfContentUrlString)) {
          _tmpContentUrlString = null;
        } else {
          _tmpContentUrlString = _cursor.getString(_cursorIndexOfContentUrlString);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpContentTemplate;
        if (_cursor.isNull(_cursorIndexOfContentTemplate)) {
          _tmpContentTemplate = null;
        } else {
          _tmpContentTemplate = _cursor.getString(_cursorIndexOfContentTemplate);
        }
        final Map<String, String> _tmpTextLibrary;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTextLibrary)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTextLibrary);
        }
        _tmpTextLibrary = this.__mapConverters.toMap(_tmp_7);
        final Map<String, String> _tmpImageLibrary;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfImageLibrary)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfImageLibrary);
        }
        _tmpImageLibrary = this.__mapConverters.toMapWithNullableKeys(_tmp_8);
        final Map<String, String> _tmpPreviewImageLibrary;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfPreviewImageLibrary)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfPreviewImageLibrary);
        }
        _tmpPreviewImageLibrary = this.__mapConverters.toMapWithNullableKeys(_tmp_9);
        final long _tmpDiskUsage;
        _tmpDiskUsage = _cursor.getLong(_cursorIndexOfDiskUsage);
        final long _tmpSortOrder;
        _tmpSortOrder = _cursor.getLong(_cursorIndexOfSortOrder);
        final String _tmpPurchaseTitle;
        if (_cursor.isNull(_cursorIndexOfPurchaseTitle)) {
          _tmpPurchaseTitle = null;
        } else {
          _tmpPurchaseTitle = _cursor.getString(_cursorIndexOfPurchaseTitle);
        }
        final String _tmpPurchaseInfo;
        if (_cursor.isNull(_cursorIndexOfPurchaseInfo)) {
          _tmpPurchaseInfo = null;
        } else {
          _tmpPurchaseInfo = _cursor.getString(_cursorIndexOfPurchaseInfo);
        }
        final Integer _tmpPublishedOn;
        if (_cursor.isNull(_cursorIndexOfPublishedOn)) {
          _tmpPublishedOn = null;
        } else {
          _tmpPublishedOn = _cursor.getInt(_cursorIndexOfPublishedOn);
        }
        _result = new TWXContentItem(_tmpId,_tmpProjectId,_tmpCollectionId,_tmpCellStyleId,_tmpTargetContentItemId,_tmpTargetCollectionId,_tmpName,_tmpTitle,_tmpArticleUrl,_tmpSharingText,_tmpIsFree,_tmpIsMostRecent,_tmpProductIdentifier,_tmpContentSize,_tmpContentVersion,_tmpLastVisit,_tmpShowInToc,_tmpShowInBrowse,_tmpShowInDetail,_tmpHasContent,_tmpContentData,_tmpContentUrlString,_tmpContentType,_tmpContentTemplate,_tmpTextLibrary,_tmpImageLibrary,_tmpPreviewImageLibrary,_tmpDiskUsage,_tmpSortOrder,_tmpPurchaseTitle,_tmpPurchaseInfo,_tmpPublishedOn);
      } else {
        _result = null;
      }
      // Returns that first match, or null when neither id, name nor title matched in the given
      // project and collection.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds an item in a project by name, without regard to case. When the same name exists in
   * several collections, the ORDER BY puts rows in collectionId first, so that collection's item
   * is preferred over others of the same name.
   */
  @Override
  public TWXContentItem findbyProject(final String projectId, final String name,
      final String collectionId) {
    // "collection_id=?" gives 1 for rows in the requested collection and 0 for the rest, and DESC
    // sorts the 1s first. For example, with the name in collections "c1" and "c2" and collectionId
    // "c1", the "c1" row comes first and is returned. When collectionId is null the expression is
    // NULL for every row and gives no preference.
    final String _sql = "SELECT * FROM content_items WHERE project_id=? AND lower(name)=trim(lower(?)) ORDER BY collection_id=? DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // The third placeholder is the preferred collection, used only in ORDER BY. It narrows
    // nothing, so an item from another collection is still returned when the preferred one has no
    // match.
    _argIndex = 3;
    if (collectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
      final int _cursorIndexOfCellStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "cell_style_id");
      final int _cursorIndexOfTargetContentItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_content_item_id");
      final int _cursorIndexOfTargetCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_collection_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArticleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "article_url");
      final int _cursorIndexOfSharingText = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_text");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfIsMostRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_most_recent");
      final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "product_identifier");
      final int _cursorIndexOfContentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "content_size");
      final int _cursorIndexOfContentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "content_version");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final int _cursorIndexOfShowInToc = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_toc");
      final int _cursorIndexOfShowInBrowse = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_browse");
      final int _cursorIndexOfShowInDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_detail");
      final int _cursorIndexOfHasContent = CursorUtil.getColumnIndexOrThrow(_cursor, "has_content");
      final int _cursorIndexOfContentData = CursorUtil.getColumnIndexOrThrow(_cursor, "content_data");
      final int _cursorIndexOfContentUrlString = CursorUtil.getColumnIndexOrThrow(_cursor, "content_url_string");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfContentTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "content_template");
      final int _cursorIndexOfTextLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "text_library");
      final int _cursorIndexOfImageLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "image_library");
      final int _cursorIndexOfPreviewImageLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_image_library");
      final int _cursorIndexOfDiskUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "disk_usage");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfPurchaseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_title");
      final int _cursorIndexOfPurchaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_info");
      final int _cursorIndexOfPublishedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "published_on");
      final TWXContentItem _result;
      // Taking the first row after the ORDER BY is what makes the preferred collection win.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        final String _tmpCollectionId;
        if (_cursor.isNull(_cursorIndexOfCollectionId)) {
          _tmpCollectionId = null;
        } else {
          _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
        }
        final String _tmpCellStyleId;
        if (_cursor.isNull(_cursorIndexOfCellStyleId)) {
          _tmpCellStyleId = null;
        } else {
          _tmpCellStyleId = _cursor.getString(_cursorIndexOfCellStyleId);
        }
        final String _tmpTargetContentItemId;
        if (_cursor.isNull(_cursorIndexOfTargetContentItemId)) {
          _tmpTargetContentItemId = null;
        } else {
          _tmpTargetContentItemId = _cursor.getString(_cursorIndexOfTargetContentItemId);
        }
        final String _tmpTargetCollectionId;
        if (_cursor.isNull(_cursorIndexOfTargetCollectionId)) {
          _tmpTargetCollectionId = null;
        } else {
          _tmpTargetCollectionId = _cursor.getString(_cursorIndexOfTargetCollectionId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArticleUrl;
        if (_cursor.isNull(_cursorIndexOfArticleUrl)) {
          _tmpArticleUrl = null;
        } else {
          _tmpArticleUrl = _cursor.getString(_cursorIndexOfArticleUrl);
        }
        final String _tmpSharingText;
        if (_cursor.isNull(_cursorIndexOfSharingText)) {
          _tmpSharingText = null;
        } else {
          _tmpSharingText = _cursor.getString(_cursorIndexOfSharingText);
        }
        final boolean _tmpIsFree;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFree);
        _tmpIsFree = _tmp != 0;
        final boolean _tmpIsMostRecent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMostRecent);
        _tmpIsMostRecent = _tmp_1 != 0;
        final String _tmpProductIdentifier;
        if (_cursor.isNull(_cursorIndexOfProductIdentifier)) {
          _tmpProductIdentifier = null;
        } else {
          _tmpProductIdentifier = _cursor.getString(_cursorIndexOfProductIdentifier);
        }
        final long _tmpContentSize;
        _tmpContentSize = _cursor.getLong(_cursorIndexOfContentSize);
        final long _tmpContentVersion;
        _tmpContentVersion = _cursor.getLong(_cursorIndexOfContentVersion);
        final Date _tmpLastVisit;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastVisit)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLastVisit);
        }
        _tmpLastVisit = DateTypeConverter.INSTANCE.toDate(_tmp_2);
        final boolean _tmpShowInToc;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfShowInToc);
        _tmpShowInToc = _tmp_3 != 0;
        final boolean _tmpShowInBrowse;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfShowInBrowse);
        _tmpShowInBrowse = _tmp_4 != 0;
        final boolean _tmpShowInDetail;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfShowInDetail);
        _tmpShowInDetail = _tmp_5 != 0;
        final boolean _tmpHasContent;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHasContent);
        _tmpHasContent = _tmp_6 != 0;
        final String _tmpContentData;
        if (_cursor.isNull(_cursorIndexOfContentData)) {
          _tmpContentData = null;
        } else {
          _tmpContentData = _cursor.getString(_cursorIndexOfContentData);
        }
        final String _tmpContentUrlString;
        if (_cursor.isNull(_cursorIndexOfContentUrlString)) {
          _tmpContentUrlString = null;
        } else {
          _tmpContentUrlString = _cursor.getString(_cursorIndexOfContentUrlString);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpContentTemplate;
        if (_cursor.isNull(_cursorIndexOfContentTemplate)) {
          _tmpContentTemplate = null;
        } else {
          _tmpContentTemplate = _cursor.getString(_cursorIndexOfContentTemplate);
        }
        final Map<String, String> _tmpTextLibrary;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTextLibrary)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTextLibrary);
        }
        _tmpTextLibrary = this.__mapConverters.toMap(_tmp_7);
        final Map<String, String> _tmpImageLibrary;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfImageLibrary)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfImageLibrary);
        }
        _tmpImageLibrary = this.__mapConverters.toMapWithNullableKeys(_tmp_8);
        final Map<String, String> _tmpPreviewImageLibrary;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfPreviewImageLibrary)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfPreviewImageLibrary);
        }
        _tmpPreviewImageLibrary = this.__mapConverters.toMapWithNullableKeys(_tmp_9);
        final long _tmpDiskUsage;
        _tmpDiskUsage = _cursor.getLong(_cursorIndexOfDiskUsage);
        final long _tmpSortOrder;
        _tmpSortOrder = _cursor.getLong(_cursorIndexOfSortOrder);
        final String _tmpPurchaseTitle;
        if (_cursor.isNull(_cursorIndexOfPurchaseTitle)) {
          _tmpPurchaseTitle = null;
        } else {
          _tmpPurchaseTitle = _cursor.getString(_cursorIndexOfPurchaseTitle);
        }
        final String _tmpPurchaseInfo;
        if (_cursor.isNull(_cursorIndexOfPurchaseInfo)) {
          _tmpPurchaseInfo = null;
        } else {
          _tmpPurchaseInfo = _cursor.getString(_cursorIndexOfPurchaseInfo);
        }
        final Integer _tmpPublishedOn;
        if (_cursor.isNull(_cursorIndexOfPublishedOn)) {
          _tmpPublishedOn = null;
        } else {
          _tmpPublishedOn = _cursor.getInt(_cursorIndexOfPublishedOn);
        }
        _result = new TWXContentItem(_tmpId,_tmpProjectId,_tmpCollectionId,_tmpCellStyleId,_tmpTargetContentItemId,_tmpTargetCollectionId,_tmpName,_tmpTitle,_tmpArticleUrl,_tmpSharingText,_tmpIsFree,_tmpIsMostRecent,_tmpProductIdentifier,_tmpContentSize,_tmpContentVersion,_tmpLastVisit,_tmpShowInToc,_tmpShowInBrowse,_tmpShowInDetail,_tmpHasContent,_tmpContentData,_tmpContentUrlString,_tmpContentType,_tmpContentTemplate,_tmpTextLibrary,_tmpImageLibrary,_tmpPreviewImageLibrary,_tmpDiskUsage,_tmpSortOrder,_tmpPurchaseTitle,_tmpPurchaseInfo,_tmpPublishedOn);
      } else {
        _result = null;
      }
      // Returns the chosen item, or null when no item in the project has that name.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds an item by its product identifier and returns the first match or null. A null argument
   * never matches, because "product_identifier=NULL" is not true in SQL.
   */
  @Override
  public TWXContentItem findByProductIdentifier(final String product_identifier) {
    final String _sql = "SELECT * FROM content_items WHERE product_identifier=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (product_identifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, product_identifier);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
      final int _cursorIndexOfCellStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "cell_style_id");
      final int _cursorIndexOfTargetContentItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_content_item_id");
      final int _cursorIndexOfTargetCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_collection_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArticleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "article_url");
      final int _cursorIndexOfSharingText = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_text");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfIsMostRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_most_recent");
      final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "product_identifier");
      final int _cursorIndexOfContentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "content_size");
      final int _cursorIndexOfContentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "content_version");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final int _cursorIndexOfShowInToc = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_toc");
      final int _cursorIndexOfShowInBrowse = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_browse");
      final int _cursorIndexOfShowInDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_detail");
      final int _cursorIndexOfHasContent = CursorUtil.getColumnIndexOrThrow(_cursor, "has_content");
      final int _cursorIndexOfContentData = CursorUtil.getColumnIndexOrThrow(_cursor, "content_data");
      final int _cursorIndexOfContentUrlString = CursorUtil.getColumnIndexOrThrow(_cursor, "content_url_string");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfContentTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "content_template");
      final int _cursorIndexOfTextLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "text_library");
      final int _cursorIndexOfImageLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "image_library");
      final int _cursorIndexOfPreviewImageLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_image_library");
      final int _cursorIndexOfDiskUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "disk_usage");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfPurchaseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_title");
      final int _cursorIndexOfPurchaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_info");
      final int _cursorIndexOfPublishedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "published_on");
      final TWXContentItem _result;
      // If several items share a product identifier, only the first row returned by SQLite is
      // used, and no ORDER BY decides which one.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        final String _tmpCollectionId;
        if (_cursor.isNull(_cursorIndexOfCollectionId)) {
          _tmpCollectionId = null;
        } else {
          _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
        }
        final String _tmpCellStyleId;
        if (_cursor.isNull(_cursorIndexOfCellStyleId)) {
          _tmpCellStyleId = null;
        } else {
          _tmpCellStyleId = _cursor.getString(_cursorIndexOfCellStyleId);
        }
        final String _tmpTargetContentItemId;
        if (_cursor.isNull(_cursorIndexOfTargetContentItemId)) {
          _tmpTargetContentItemId = null;
        } else {
          _tmpTargetContentItemId = _cursor.getString(_cursorIndexOfTargetContentItemId);
        }
        final String _tmpTargetCollectionId;
        if (_cursor.isNull(_cursorIndexOfTargetCollectionId)) {
          _tmpTargetCollectionId = null;
        } else {
          _tmpTargetCollectionId = _cursor.getString(_cursorIndexOfTargetCollectionId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArticleUrl;
        if (_cursor.isNull(_cursorIndexOfArticleUrl)) {
          _tmpArticleUrl = null;
        } else {
          _tmpArticleUrl = _cursor.getString(_cursorIndexOfArticleUrl);
        }
        final String _tmpSharingText;
        if (_cursor.isNull(_cursorIndexOfSharingText)) {
          _tmpSharingText = null;
        } else {
          _tmpSharingText = _cursor.getString(_cursorIndexOfSharingText);
        }
        final boolean _tmpIsFree;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFree);
        _tmpIsFree = _tmp != 0;
        final boolean _tmpIsMostRecent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMostRecent);
        _tmpIsMostRecent = _tmp_1 != 0;
        final String _tmpProductIdentifier;
        if (_cursor.isNull(_cursorIndexOfProductIdentifier)) {
          _tmpProductIdentifier = null;
        } else {
          _tmpProductIdentifier = _cursor.getString(_cursorIndexOfProductIdentifier);
        }
        final long _tmpContentSize;
        _tmpContentSize = _cursor.getLong(_cursorIndexOfContentSize);
        final long _tmpContentVersion;
        _tmpContentVersion = _cursor.getLong(_cursorIndexOfContentVersion);
        final Date _tmpLastVisit;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastVisit)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLastVisit);
        }
        _tmpLastVisit = DateTypeConverter.INSTANCE.toDate(_tmp_2);
        final boolean _tmpShowInToc;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfShowInToc);
        _tmpShowInToc = _tmp_3 != 0;
        final boolean _tmpShowInBrowse;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfShowInBrowse);
        _tmpShowInBrowse = _tmp_4 != 0;
        final boolean _tmpShowInDetail;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfShowInDetail);
        _tmpShowInDetail = _tmp_5 != 0;
        final boolean _tmpHasContent;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHasContent);
        _tmpHasContent = _tmp_6 != 0;
        final String _tmpContentData;
        if (_cursor.isNull(_cursorIndexOfContentData)) {
          _tmpContentData = null;
        } else {
          _tmpContentData = _cursor.getString(_cursorIndexOfContentData);
        }
        final String _tmpContentUrlString;
        if (_cursor.isNull(_cursorIndexOfContentUrlString)) {
          _tmpContentUrlString = null;
        } else {
          _tmpContentUrlString = _cursor.getString(_cursorIndexOfContentUrlString);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpContentTemplate;
        if (_cursor.isNull(_cursorIndexOfContentTemplate)) {
          _tmpContentTemplate = null;
        } else {
          _tmpContentTemplate = _cursor.getString(_cursorIndexOfContentTemplate);
        }
        final Map<String, String> _tmpTextLibrary;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTextLibrary)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTextLibrary);
        }
        _tmpTextLibrary = this.__mapConverters.toMap(_tmp_7);
        final Map<String, String> _tmpImageLibrary;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfImageLibrary)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfImageLibrary);
        }
        _tmpImageLibrary = this.__mapConverters.toMapWithNullableKeys(_tmp_8);
        final Map<String, String> _tmpPreviewImageLibrary;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfPreviewImageLibrary)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfPreviewImageLibrary);
        }
        _tmpPreviewImageLibrary = this.__mapConverters.toMapWithNullableKeys(_tmp_9);
        final long _tmpDiskUsage;
        _tmpDiskUsage = _cursor.getLong(_cursorIndexOfDiskUsage);
        final long _tmpSortOrder;
        _tmpSortOrder = _cursor.getLong(_cursorIndexOfSortOrder);
        final String _tmpPurchaseTitle;
        if (_cursor.isNull(_cursorIndexOfPurchaseTitle)) {
          _tmpPurchaseTitle = null;
        } else {
          _tmpPurchaseTitle = _cursor.getString(_cursorIndexOfPurchaseTitle);
        }
        final String _tmpPurchaseInfo;
        if (_cursor.isNull(_cursorIndexOfPurchaseInfo)) {
          _tmpPurchaseInfo = null;
        } else {
          _tmpPurchaseInfo = _cursor.getString(_cursorIndexOfPurchaseInfo);
        }
        final Integer _tmpPublishedOn;
        if (_cursor.isNull(_cursorIndexOfPublishedOn)) {
          _tmpPublishedOn = null;
        } else {
          _tmpPublishedOn = _cursor.getInt(_cursorIndexOfPublishedOn);
        }
        _result = new TWXContentItem(_tmpId,_tmpProjectId,_tmpCollectionId,_tmpCellStyleId,_tmpTargetContentItemId,_tmpTargetCollectionId,_tmpName,_tmpTitle,_tmpArticleUrl,_tmpSharingText,_tmpIsFree,_tmpIsMostRecent,_tmpProductIdentifier,_tmpContentSize,_tmpContentVersion,_tmpLastVisit,_tmpShowInToc,_tmpShowInBrowse,_tmpShowInDetail,_tmpHasContent,_tmpContentData,_tmpContentUrlString,_tmpContentType,_tmpContentTemplate,_tmpTextLibrary,_tmpImageLibrary,_tmpPreviewImageLibrary,_tmpDiskUsage,_tmpSortOrder,_tmpPurchaseTitle,_tmpPurchaseInfo,_tmpPublishedOn);
      } else {
        _result = null;
      }
      // Returns the found item or null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The items of one collection of a project that have content, in no set order.
   */
  @Override
  public List<TWXContentItem> getListOfHaveContent(final String projectId,
      final String collectionId) {
    // has_content=1 depends on bind storing true as exactly 1. Rows stored with other non-zero
    // values would be left out here, even though the readers would decode them as true.
    final String _sql = "SELECT * FROM content_items WHERE project_id=? AND collection_id=? AND has_content=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (collectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
      final int _cursorIndexOfCellStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "cell_style_id");
      final int _cursorIndexOfTargetContentItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_content_item_id");
      final int _cursorIndexOfTargetCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_collection_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArticleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "article_url");
      final int _cursorIndexOfSharingText = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_text");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfIsMostRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_most_recent");
      final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "product_identifier");
      final int _cursorIndexOfContentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "content_size");
      final int _cursorIndexOfContentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "content_version");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final int _cursorIndexOfShowInToc = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_toc");
      final int _cursorIndexOfShowInBrowse = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_browse");
      final int _cursorIndexOfShowInDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_detail");
      final int _cursorIndexOfHasContent = CursorUtil.getColumnIndexOrThrow(_cursor, "has_content");
      final int _cursorIndexOfContentData = CursorUtil.getColumnIndexOrThrow(_cursor, "content_data");
      final int _cursorIndexOfContentUrlString = CursorUtil.getColumnIndexOrThrow(_cursor, "content_url_string");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfContentTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "content_template");
      final int _cursorIndexOfTextLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "text_library");
      final int _cursorIndexOfImageLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "image_library");
      final int _cursorIndexOfPreviewImageLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_image_library");
      final int _cursorIndexOfDiskUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "disk_usage");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfPurchaseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_title");
      final int _cursorIndexOfPurchaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_info");
      final int _cursorIndexOfPublishedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "published_on");
      // Each matching row becomes one list entry; the has-content flag of every entry decodes as
      // true.
      final List<TWXContentItem> _result = new ArrayList<TWXContentItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TWXContentItem _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        final String _tmpCollectionId;
        if (_cursor.isNull(_cursorIndexOfCollectionId)) {
          _tmpCollectionId = null;
        } else {
          _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
        }
        final String _tmpCellStyleId;
        if (_cursor.isNull(_cursorIndexOfCellStyleId)) {
          _tmpCellStyleId = null;
        } else {
          _tmpCellStyleId = _cursor.getString(_cursorIndexOfCellStyleId);
        }
        final String _tmpTargetContentItemId;
        if (_cursor.isNull(_cursorIndexOfTargetContentItemId)) {
          _tmpTargetContentItemId = null;
        } else {
          _tmpTargetContentItemId = _cursor.getString(_cursorIndexOfTargetContentItemId);
        }
        final String _tmpTargetCollectionId;
        if (_cursor.isNull(_cursorIndexOfTargetCollectionId)) {
          _tmpTargetCollectionId = null;
        } else {
          _tmpTargetCollectionId = _cursor.getString(_cursorIndexOfTargetCollectionId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArticleUrl;
        if (_cursor.isNull(_cursorIndexOfArticleUrl)) {
          _tmpArticleUrl = null;
        } else {
          _tmpArticleUrl = _cursor.getString(_cursorIndexOfArticleUrl);
        }
        final String _tmpSharingText;
        if (_cursor.isNull(_cursorIndexOfSharingText)) {
          _tmpSharingText = null;
        } else {
          _tmpSharingText = _cursor.getString(_cursorIndexOfSharingText);
        }
        final boolean _tmpIsFree;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFree);
        _tmpIsFree = _tmp != 0;
        final boolean _tmpIsMostRecent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMostRecent);
        _tmpIsMostRecent = _tmp_1 != 0;
        final String _tmpProductIdentifier;
        if (_cursor.isNull(_cursorIndexOfProductIdentifier)) {
          _tmpProductIdentifier = null;
        } else {
          _tmpProductIdentifier = _cursor.getString(_cursorIndexOfProductIdentifier);
        }
        final long _tmpContentSize;
        _tmpContentSize = _cursor.getLong(_cursorIndexOfContentSize);
        final long _tmpContentVersion;
        _tmpContentVersion = _cursor.getLong(_cursorIndexOfContentVersion);
        final Date _tmpLastVisit;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastVisit)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLastVisit);
        }
        _tmpLastVisit = DateTypeConverter.INSTANCE.toDate(_tmp_2);
        final boolean _tmpShowInToc;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfShowInToc);
        _tmpShowInToc = _tmp_3 != 0;
        final boolean _tmpShowInBrowse;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfShowInBrowse);
        _tmpShowInBrowse = _tmp_4 != 0;
        final boolean _tmpShowInDetail;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfShowInDetail);
        _tmpShowInDetail = _tmp_5 != 0;
        final boolean _tmpHasContent;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHasContent);
        _tmpHasContent = _tmp_6 != 0;
        final String _tmpContentData;
        if (_cursor.isNull(_cursorIndexOfContentData)) {
          _tmpContentData = null;
        } else {
          _tmpContentData = _cursor.getString(_cursorIndexOfContentData);
        }
        final String _tmpContentUrlString;
        if (_cursor.isNull(_cursorIndexOfContentUrlString)) {
          _tmpContentUrlString = null;
        } else {
          _tmpContentUrlString = _cursor.getString(_cursorIndexOfContentUrlString);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpContentTemplate;
        if (_cursor.isNull(_cursorIndexOfContentTemplate)) {
          _tmpContentTemplate = null;
        } else {
          _tmpContentTemplate = _cursor.getString(_cursorIndexOfContentTemplate);
        }
        final Map<String, String> _tmpTextLibrary;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTextLibrary)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTextLibrary);
        }
        _tmpTextLibrary = this.__mapConverters.toMap(_tmp_7);
        final Map<String, String> _tmpImageLibrary;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfImageLibrary)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfImageLibrary);
        }
        _tmpImageLibrary = this.__mapConverters.toMapWithNullableKeys(_tmp_8);
        final Map<String, String> _tmpPreviewImageLibrary;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfPreviewImageLibrary)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfPreviewImageLibrary);
        }
        _tmpPreviewImageLibrary = this.__mapConverters.toMapWithNullableKeys(_tmp_9);
        final long _tmpDiskUsage;
        _tmpDiskUsage = _cursor.getLong(_cursorIndexOfDiskUsage);
        final long _tmpSortOrder;
        _tmpSortOrder = _cursor.getLong(_cursorIndexOfSortOrder);
        final String _tmpPurchaseTitle;
        if (_cursor.isNull(_cursorIndexOfPurchaseTitle)) {
          _tmpPurchaseTitle = null;
        } else {
          _tmpPurchaseTitle = _cursor.getString(_cursorIndexOfPurchaseTitle);
        }
        final String _tmpPurchaseInfo;
        if (_cursor.isNull(_cursorIndexOfPurchaseInfo)) {
          _tmpPurchaseInfo = null;
        } else {
          _tmpPurchaseInfo = _cursor.getString(_cursorIndexOfPurchaseInfo);
        }
        final Integer _tmpPublishedOn;
        if (_cursor.isNull(_cursorIndexOfPublishedOn)) {
          _tmpPublishedOn = null;
        } else {
          _tmpPublishedOn = _cursor.getInt(_cursorIndexOfPublishedOn);
        }
        _item = new TWXContentItem(_tmpId,_tmpProjectId,_tmpCollectionId,_tmpCellStyleId,_tmpTargetContentItemId,_tmpTargetCollectionId,_tmpName,_tmpTitle,_tmpArticleUrl,_tmpSharingText,_tmpIsFree,_tmpIsMostRecent,_tmpProductIdentifier,_tmpContentSize,_tmpContentVersion,_tmpLastVisit,_tmpShowInToc,_tmpShowInBrowse,_tmpShowInDetail,_tmpHasContent,_tmpContentData,_tmpContentUrlString,_tmpContentType,_tmpContentTemplate,_tmpTextLibrary,_tmpImageLibrary,_tmpPreviewImageLibrary,_tmpDiskUsage,_tmpSortOrder,_tmpPurchaseTitle,_tmpPurchaseInfo,_tmpPublishedOn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the items of a project whose target_collection_id equals the argument. These are the
   * rows whose collections relation the paging query loads by the same column. A null target
   * argument returns an empty list.
   */
  @Override
  public List<TWXContentItem> getByTargetCollectionId(final String projectId,
      final String target_collection_id) {
    // No ORDER BY, so the list order is whatever SQLite yields for these rows.
    final String _sql = "SELECT * FROM content_items WHERE project_id=? AND target_collection_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (target_collection_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, target_collection_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
      final int _cursorIndexOfCellStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "cell_style_id");
      final int _cursorIndexOfTargetContentItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_content_item_id");
      final int _cursorIndexOfTargetCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_collection_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArticleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "article_url");
      final int _cursorIndexOfSharingText = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_text");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfIsMostRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_most_recent");
      final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "product_identifier");
      final int _cursorIndexOfContentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "content_size");
      final int _cursorIndexOfContentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "content_version");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final int _cursorIndexOfShowInToc = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_toc");
      final int _cursorIndexOfShowInBrowse = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_browse");
      final int _cursorIndexOfShowInDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_detail");
      final int _cursorIndexOfHasContent = CursorUtil.getColumnIndexOrThrow(_cursor, "has_content");
      final int _cursorIndexOfContentData = CursorUtil.getColumnIndexOrThrow(_cursor, "content_data");
      final int _cursorIndexOfContentUrlString = CursorUtil.getColumnIndexOrThrow(_cursor, "content_url_string");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfContentTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "content_template");
      final int _cursorIndexOfTextLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "text_library");
      final int _cursorIndexOfImageLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "image_library");
      final int _cursorIndexOfPreviewImageLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_image_library");
      final int _cursorIndexOfDiskUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "disk_usage");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfPurchaseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_title");
      final int _cursorIndexOfPurchaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_info");
      final int _cursorIndexOfPublishedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "published_on");
      final List<TWXContentItem> _result = new ArrayList<TWXContentItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TWXContentItem _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        final String _tmpCollectionId;
        if (_cursor.isNull(_cursorIndexOfCollectionId)) {
          _tmpCollectionId = null;
        } else {
          _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
        }
        final String _tmpCellStyleId;
        if (_cursor.isNull(_cursorIndexOfCellStyleId)) {
          _tmpCellStyleId = null;
        } else {
          _tmpCellStyleId = _cursor.getString(_cursorIndexOfCellStyleId);
        }
        final String _tmpTargetContentItemId;
        if (_cursor.isNull(_cursorIndexOfTargetContentItemId)) {
          _tmpTargetContentItemId = null;
        } else {
          _tmpTargetContentItemId = _cursor.getString(_cursorIndexOfTargetContentItemId);
        }
        final String _tmpTargetCollectionId;
        if (_cursor.isNull(_cursorIndexOfTargetCollectionId)) {
          _tmpTargetCollectionId = null;
        } else {
          _tmpTargetCollectionId = _cursor.getString(_cursorIndexOfTargetCollectionId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArticleUrl;
        if (_cursor.isNull(_cursorIndexOfArticleUrl)) {
          _tmpArticleUrl = null;
        } else {
          _tmpArticleUrl = _cursor.getString(_cursorIndexOfArticleUrl);
        }
        final String _tmpSharingText;
        if (_cursor.isNull(_cursorIndexOfSharingText)) {
          _tmpSharingText = null;
        } else {
          _tmpSharingText = _cursor.getString(_cursorIndexOfSharingText);
        }
        final boolean _tmpIsFree;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFree);
        _tmpIsFree = _tmp != 0;
        final boolean _tmpIsMostRecent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMostRecent);
        _tmpIsMostRecent = _tmp_1 != 0;
        final String _tmpProductIdentifier;
        if (_cursor.isNull(_cursorIndexOfProductIdentifier)) {
          _tmpProductIdentifier = null;
        } else {
          _tmpProductIdentifier = _cursor.getString(_cursorIndexOfProductIdentifier);
        }
        final long _tmpContentSize;
        _tmpContentSize = _cursor.getLong(_cursorIndexOfContentSize);
        final long _tmpContentVersion;
        _tmpContentVersion = _cursor.getLong(_cursorIndexOfContentVersion);
        final Date _tmpLastVisit;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastVisit)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLastVisit);
        }
        _tmpLastVisit = DateTypeConverter.INSTANCE.toDate(_tmp_2);
        final boolean _tmpShowInToc;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfShowInToc);
        _tmpShowInToc = _tmp_3 != 0;
        final boolean _tmpShowInBrowse;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfShowInBrowse);
        _tmpShowInBrowse = _tmp_4 != 0;
        final boolean _tmpShowInDetail;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfShowInDetail);
        _tmpShowInDetail = _tmp_5 != 0;
        final boolean _tmpHasContent;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHasContent);
        _tmpHasContent = _tmp_6 != 0;
        final String _tmpContentData;
        if (_cursor.isNull(_cursorIndexOfContentData)) {
          _tmpContentData = null;
        } else {
          _tmpContentData = _cursor.getString(_cursorIndexOfContentData);
        }
        final String _tmpContentUrlString;
        if (_cursor.isNull(_cursorIndexOfContentUrlString)) {
          _tmpContentUrlString = null;
        } else {
          _tmpContentUrlString = _cursor.getString(_cursorIndexOfContentUrlString);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpContentTemplate;
        if (_cursor.isNull(_cursorIndexOfContentTemplate)) {
          _tmpContentTemplate = null;
        } else {
          _tmpContentTemplate = _cursor.getString(_cursorIndexOfContentTemplate);
        }
        final Map<String, String> _tmpTextLibrary;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTextLibrary)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTextLibrary);
        }
        _tmpTextLibrary = this.__mapConverters.toMap(_tmp_7);
        final Map<String, String> _tmpImageLibrary;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfImageLibrary)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfImageLibrary);
        }
        _tmpImageLibrary = this.__mapConverters.toMapWithNullableKeys(_tmp_8);
        final Map<String, String> _tmpPreviewImageLibrary;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfPreviewImageLibrary)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfPreviewImageLibrary);
        }
        _tmpPreviewImageLibrary = this.__mapConverters.toMapWithNullableKeys(_tmp_9);
        final long _tmpDiskUsage;
        _tmpDiskUsage = _cursor.getLong(_cursorIndexOfDiskUsage);
        final long _tmpSortOrder;
        _tmpSortOrder = _cursor.getLong(_cursorIndexOfSortOrder);
        final String _tmpPurchaseTitle;
        if (_cursor.isNull(_cursorIndexOfPurchaseTitle)) {
          _tmpPurchaseTitle = null;
        } else {
          _tmpPurchaseTitle = _cursor.getString(_cursorIndexOfPurchaseTitle);
        }
        final String _tmpPurchaseInfo;
        if (_cursor.isNull(_cursorIndexOfPurchaseInfo)) {
          _tmpPurchaseInfo = null;
        } else {
          _tmpPurchaseInfo = _cursor.getString(_cursorIndexOfPurchaseInfo);
        }
        final Integer _tmpPublishedOn;
        if (_cursor.isNull(_cursorIndexOfPublishedOn)) {
          _tmpPublishedOn = null;
        } else {
          _tmpPublishedOn = _cursor.getInt(_cursorIndexOfPublishedOn);
        }
        _item = new TWXContentItem(_tmpId,_tmpProjectId,_tmpCollectionId,_tmpCellStyleId,_tmpTargetContentItemId,_tmpTargetCollectionId,_tmpName,_tmpTitle,_tmpArticleUrl,_tmpSharingText,_tmpIsFree,_tmpIsMostRecent,_tmpProductIdentifier,_tmpContentSize,_tmpContentVersion,_tmpLastVisit,_tmpShowInToc,_tmpShowInBrowse,_tmpShowInDetail,_tmpHasContent,_tmpContentData,_tmpContentUrlString,_tmpContentType,_tmpContentTemplate,_tmpTextLibrary,_tmpImageLibrary,_tmpPreviewImageLibrary,_tmpDiskUsage,_tmpSortOrder,_tmpPurchaseTitle,_tmpPurchaseInfo,_tmpPublishedOn);
        _result.add(_item);
      }
      // Returns the matching items, or an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the stored content_size for one item. When the id is unknown or null the cursor is
   * empty and the result is 0, which looks the same as an item whose size is 0.
   */
  @Override
  public long getContentSize(final String id) {
    final String _sql = "SELECT content_size FROM content_items WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        // Read by position 0, since content_size is the only selected column.
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds a paging factory for the table-of-contents rows of one collection. Each row comes back
   * with its item style and its target collection. Rows are limited to show_in_toc=1 and sorted by
   * sort_order ascending. Binding happens once here, and the bound query is shared by every data
   * source the factory creates.
   */
  @Override
  public DataSource.Factory<Integer, TWXContentItemWithRelation> getTocItemsDatasourceFromCollection(
      final String projectId, final String collectionId) {
    // Same WHERE clause as getCountToc, so that count equals the total the data source pages over
    // for the same arguments.
    final String _sql = "SELECT * FROM content_items WHERE project_id=? AND collection_id=? AND show_in_toc=1 ORDER BY sort_order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (collectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectionId);
    }
    // Each create() call returns a new LimitOffsetDataSource over the same bound statement. After
    // an invalidation, a new source is obtained by calling create() again.
    return new DataSource.Factory<Integer, TWXContentItemWithRelation>() {
      @Override
      public LimitOffsetDataSource<TWXContentItemWithRelation> create() {
        // The three table names are the ones observed for changes: a write to item_styles,
        // collections or content_items invalidates the source, so the style and collection
        // relations are reloaded too, not just the item rows.
        return new LimitOffsetDataSource<TWXContentItemWithRelation>(__db, _statement, true, true, "item_styles", "collections", "content_items") {
          @Override
          @NonNull
          public List<TWXContentItemWithRelation> convertRows(@NonNull final Cursor cursor) {
            // convertRows gets one page of rows at a time from LimitOffsetDataSource, so the
            // relation fetch below covers only that page's keys.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "project_id");
            final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(cursor, "collection_id");
            final int _cursorIndexOfCellStyleId = CursorUtil.getColumnIndexOrThrow(cursor, "cell_style_id");
            final int _cursorIndexOfTargetContentItemId = CursorUtil.getColumnIndexOrThrow(cursor, "target_content_item_id");
            final int _cursorIndexOfTargetCollectionId = CursorUtil.getColumnIndexOrThrow(cursor, "target_collection_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfArticleUrl = CursorUtil.getColumnIndexOrThrow(cursor, "article_url");
            final int _cursorIndexOfSharingText = CursorUtil.getColumnIndexOrThrow(cursor, "sharing_text");
            final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(cursor, "is_free");
            final int _cursorIndexOfIsMostRecent = CursorUtil.getColumnIndexOrThrow(cursor, "is_most_recent");
            final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(cursor, "product_identifier");
            final int _cursorIndexOfContentSize = CursorUtil.getColumnIndexOrThrow(cursor, "content_size");
            final int _cursorIndexOfContentVersion = CursorUtil.getColumnIndexOrThrow(cursor, "content_version");
            final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(cursor, "last_visit");
            final int _cursorIndexOfShowInToc = CursorUtil.getColumnIndexOrThrow(cursor, "show_in_toc");
            final int _cursorIndexOfShowInBrowse = CursorUtil.getColumnIndexOrThrow(cursor, "show_in_browse");
            final int _cursorIndexOfShowInDetail = CursorUtil.getColumnIndexOrThrow(cursor, "show_in_detail");
            final int _cursorIndexOfHasContent = CursorUtil.getColumnIndexOrThrow(cursor, "has_content");
            final int _cursorIndexOfContentData = CursorUtil.getColumnIndexOrThrow(cursor, "content_data");
            final int _cursorIndexOfContentUrlString = CursorUtil.getColumnIndexOrThrow(cursor, "content_url_string");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(cursor, "content_type");
            final int _cursorIndexOfContentTemplate = CursorUtil.getColumnIndexOrThrow(cursor, "content_template");
            final int _cursorIndexOfTextLibrary = CursorUtil.getColumnIndexOrThrow(cursor, "text_library");
            final int _cursorIndexOfImageLibrary = CursorUtil.getColumnIndexOrThrow(cursor, "image_library");
            final int _cursorIndexOfPreviewImageLibrary = CursorUtil.getColumnIndexOrThrow(cursor, "preview_image_library");
            final int _cursorIndexOfDiskUsage = CursorUtil.getColumnIndexOrThrow(cursor, "disk_usage");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(cursor, "sort_order");
            final int _cursorIndexOfPurchaseTitle = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_title");
            final int _cursorIndexOfPurchaseInfo = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_info");
            final int _cursorIndexOfPublishedOn = CursorUtil.getColumnIndexOrThrow(cursor, "published_on");
            // Two maps keyed by the foreign-key values of the page. One maps cell_style_id to the
            // styles found with that id; the other maps target_collection_id to the collections
            // with that id. Items sharing a key share one list.
            final ArrayMap<String, ArrayList<TWXItemStyle>> _collectionItemStyle = new ArrayMap<String, ArrayList<TWXItemStyle>>();
            final ArrayMap<String, ArrayList<TWXCollection>> _collectionCollections = new ArrayMap<String, ArrayList<TWXCollection>>();
            // First pass: only gathers the distinct non-null keys, so each style or collection is
            // looked up once per page however many items refer to it.
            while (cursor.moveToNext()) {
              final String _tmpKey;
              if (cursor.isNull(_cursorIndexOfCellStyleId)) {
                _tmpKey = null;
              } else {
                _tmpKey = cursor.getString(_cursorIndexOfCellStyleId);
              }
              // Null keys are skipped because an item with no style id has nothing to look up; it
              // receives an empty list in the second pass.
              if (_tmpKey != null) {
                // The containsKey check keeps the first list for a repeated key. For example,
                // three items all using style "s1" produce one "s1" entry with one list.
                if (!_collectionItemStyle.containsKey(_tmpKey)) {
                  _collectionItemStyle.put(_tmpKey, new ArrayList<TWXItemStyle>());
                }
              }
              final String _tmpKey_1;
              if (cursor.isNull(_cursorIndexOfTargetCollectionId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = cursor.getString(_cursorIndexOfTargetCollectionId);
              }
              if (_tmpKey_1 != null) {
                if (!_collectionCollections.containsKey(_tmpKey_1)) {
                  _collectionCollections.put(_tmpKey_1, new ArrayList<TWXCollection>());
                }
              }
            }
            // Rewinds to before the first row so the second loop sees the whole page again.
            // Without it, the cursor would still be past the last row and the page would convert
            // to an empty list.
            cursor.moveToPosition(-1);
            // Fills the style lists by querying item_styles for all collected ids at once, before
            // any item is built, so each item can take its finished list in the second pass.
            __fetchRelationshipitemStylesAscomAllalinArticlelibraryDataRoomModelsTWXItemStyle(_collectionItemStyle);
            // Fills the collection lists the same way, from the collections table.
            __fetchRelationshipcollectionsAscomAllalinArticlelibraryDataRoomModelsTWXCollection(_collectionCollections);
            // Sized to the page's row count; every row yields one TWXContentItemWithRelation.
            final List<TWXContentItemWithRelation> _result = new ArrayList<TWXContentItemWithRelation>(cursor.getCount());
            while(cursor.moveToNext()) {
              final TWXContentItemWithRelation _item;
              final TWXContentItem _tmpItem;
              // The item part is set to null only when every one of the 32 columns of the row is
              // NULL. Any non-null column, such as the id, leads to a full TWXContentItem.
              if (!(cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfProjectId) && cursor.isNull(_cursorIndexOfCollectionId) && cursor.isNull(_cursorIndexOfCellStyleId) && cursor.isNull(_cursorIndexOfTargetContentItemId) && cursor.isNull(_cursorIndexOfTargetCollectionId) && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfTitle) && cursor.isNull(_cursorIndexOfArticleUrl) && cursor.isNull(_cursorIndexOfSharingText) && cursor.isNull(_cursorIndexOfIsFree) && cursor.isNull(_cursorIndexOfIsMostRecent) && cursor.isNull(_cursorIndexOfProductIdentifier) && cursor.isNull(_cursorIndexOfContentSize) && cursor.isNull(_cursorIndexOfContentVersion) && cursor.isNull(_cursorIndexOfLastVisit) && cursor.isNull(_cursorIndexOfShowInToc) && cursor.isNull(_cursorIndexOfShowInBrowse) && cursor.isNull(_cursorIndexOfShowInDetail) && cursor.isNull(_cursorIndexOfHasContent) && cursor.isNull(_cursorIndexOfContentData) && cursor.isNull(_cursorIndexOfContentUrlString) && cursor.isNull(_cursorIndexOfContentType) && cursor.isNull(_cursorIndexOfContentTemplate) && cursor.isNull(_cursorIndexOfTextLibrary) && cursor.isNull(_cursorIndexOfImageLibrary) && cursor.isNull(_cursorIndexOfPreviewImageLibrary) && cursor.isNull(_cursorIndexOfDiskUsage) && cursor.isNull(_cursorIndexOfSortOrder) && cursor.isNull(_cursorIndexOfPurchaseTitle) && cursor.isNull(_cursorIndexOfPurchaseInfo) && cursor.isNull(_cursorIndexOfPublishedOn))) {
                final String _tmpId;
                _tmpId = cursor.getString(_cursorIndexOfId);
                final String _tmpProjectId;
                if (cursor.isNull(_cursorIndexOfProjectId)) {
                  _tmpProjectId = null;
                } else {
                  _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
                }
                final String _tmpCollectionId;
                if (cursor.isNull(_cursorIndexOfCollectionId)) {
                  _tmpCollectionId = null;
                } else {
                  _tmpCollectionId = cursor.getString(_cursorIndexOfCollectionId);
                }
                final String _tmpCellStyleId;
                if (cursor.isNull(_cursorIndexOfCellStyleId)) {
                  _tmpCellStyleId = null;
                } else {
                  _tmpCellStyleId = cursor.getString(_cursorIndexOfCellStyleId);
                }
                final String _tmpTargetContentItemId;
                if (cursor.isNull(_cursorIndexOfTargetContentItemId)) {
                  _tmpTargetContentItemId = null;
                } else {
                  _tmpTargetContentItemId = cursor.getString(_cursorIndexOfTargetContentItemId);
                }
                final String _tmpTargetCollectionId;
                if (cursor.isNull(_cursorIndexOfTargetCollectionId)) {
                  _tmpTargetCollectionId = null;
                } else {
                  _tmpTargetCollectionId = cursor.getString(_cursorIndexOfTargetCollectionId);
                }
                final String _tmpName;
                if (cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = cursor.getString(_cursorIndexOfName);
                }
                final String _tmpTitle;
                if (cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpArticleUrl;
                if (cursor.isNull(_cursorIndexOfArticleUrl)) {
                  _tmpArticleUrl = null;
                } else {
                  _tmpArticleUrl = cursor.getString(_cursorIndexOfArticleUrl);
                }
                final String _tmpSharingText;
                if (cursor.isNull(_cursorIndexOfSharingText)) {
                  _tmpSharingText = null;
                } else {
                  _tmpSharingText = cursor.getString(_cursorIndexOfSharingText);
                }
                final boolean _tmpIsFree;
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfIsFree);
                _tmpIsFree = _tmp != 0;
                final boolean _tmpIsMostRecent;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfIsMostRecent);
                _tmpIsMostRecent = _tmp_1 != 0;
                final String _tmpProductIdentifier;
                if (cursor.isNull(_cursorIndexOfProductIdentifier)) {
                  _tmpProductIdentifier = null;
                } else {
                  _tmpProductIdentifier = cursor.getString(_cursorIndexOfProductIdentifier);
                }
                final long _tmpContentSize;
                _tmpContentSize = cursor.getLong(_cursorIndexOfContentSize);
                final long _tmpContentVersion;
                _tmpContentVersion = cursor.getLong(_cursorIndexOfContentVersion);
                final Date _tmpLastVisit;
                final Long _tmp_2;
                if (cursor.isNull(_cursorIndexOfLastVisit)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = cursor.getLong(_cursorIndexOfLastVisit);
                }
                _tmpLastVisit = DateTypeConverter.INSTANCE.toDate(_tmp_2);
                final boolean _tmpShowInToc;
                final int _tmp_3;
                _tmp_3 = cursor.getInt(_cursorIndexOfShowInToc);
                _tmpShowInToc = _tmp_3 != 0;
                final boolean _tmpShowInBrowse;
                final int _tmp_4;
                _tmp_4 = cursor.getInt(_cursorIndexOfShowInBrowse);
                _tmpShowInBrowse = _tmp_4 != 0;
                final boolean _tmpShowInDetail;
                final int _tmp_5;
                _tmp_5 = cursor.getInt(_cursorIndexOfShowInDetail);
                _tmpShowInDetail = _tmp_5 != 0;
                final boolean _tmpHasContent;
                final int _tmp_6;
                _tmp_6 = cursor.getInt(_cursorIndexOfHasContent);
                _tmpHasContent = _tmp_6 != 0;
                final String _tmpContentData;
                if (cursor.isNull(_cursorIndexOfContentData)) {
                  _tmpContentData = null;
                } else {
                  _tmpContentData = cursor.getString(_cursorIndexOfContentData);
                }
                final String _tmpContentUrlString;
                if (cursor.isNull(_cursorIndexOfContentUrlString)) {
                  _tmpContentUrlString = null;
                } else {
                  _tmpContentUrlString = cursor.getString(_cursorIndexOfContentUrlString);
                }
                final String _tmpContentType;
                if (cursor.isNull(_cursorIndexOfContentType)) {
                  _tmpContentType = null;
                } else {
                  _tmpContentType = cursor.getString(_cursorIndexOfContentType);
                }
                final String _tmpContentTemplate;
                if (cursor.isNull(_cursorIndexOfContentTemplate)) {
                  _tmpContentTemplate = null;
                } else {
                  _tmpContentTemplate = cursor.getString(_cursorIndexOfContentTemplate);
                }
                final Map<String, String> _tmpTextLibrary;
                final String _tmp_7;
                if (cursor.isNull(_cursorIndexOfTextLibrary)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = cursor.getString(_cursorIndexOfTextLibrary);
                }
                // Unlike the top-level readers, the map converter is reached here without "this."
                // because this code runs inside an anonymous subclass, where "this" would refer to
                // the data source.
                _tmpTextLibrary = __mapConverters.toMap(_tmp_7);
                final Map<String, String> _tmpImageLibrary;
                final String _tmp_8;
                if (cursor.isNull(_cursorIndexOfImageLibrary)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = cursor.getString(_cursorIndexOfImageLibrary);
                }
                _tmpImageLibrary = __mapConverters.toMapWithNullableKeys(_tmp_8);
                final Map<String, String> _tmpPreviewImageLibrary;
                final String _tmp_9;
                if (cursor.isNull(_cursorIndexOfPreviewImageLibrary)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = cursor.getString(_cursorIndexOfPreviewImageLibrary);
                }
                _tmpPreviewImageLibrary = __mapConverters.toMapWithNullableKeys(_tmp_9);
                final long _tmpDiskUsage;
                _tmpDiskUsage = cursor.getLong(_cursorIndexOfDiskUsage);
                final long _tmpSortOrder;
                _tmpSortOrder = cursor.getLong(_cursorIndexOfSortOrder);
                final String _tmpPurchaseTitle;
                if (cursor.isNull(_cursorIndexOfPurchaseTitle)) {
                  _tmpPurchaseTitle = null;
                } else {
                  _tmpPurchaseTitle = cursor.getString(_cursorIndexOfPurchaseTitle);
                }
                final String _tmpPurchaseInfo;
                if (cursor.isNull(_cursorIndexOfPurchaseInfo)) {
                  _tmpPurchaseInfo = null;
                } else {
                  _tmpPurchaseInfo = cursor.getString(_cursorIndexOfPurchaseInfo);
                }
                final Integer _tmpPublishedOn;
                if (cursor.isNull(_cursorIndexOfPublishedOn)) {
                  _tmpPublishedOn = null;
                } else {
                  _tmpPublishedOn = cursor.getInt(_cursorIndexOfPublishedOn);
                }
                // Built with the same 32 positional arguments as the plain readers, so a row
                // converts to the same values here as anywhere else.
                _tmpItem = new TWXContentItem(_tmpId,_tmpProjectId,_tmpCollectionId,_tmpCellStyleId,_tmpTargetContentItemId,_tmpTargetCollectionId,_tmpName,_tmpTitle,_tmpArticleUrl,_tmpSharingText,_tmpIsFree,_tmpIsMostRecent,_tmpProductIdentifier,_tmpContentSize,_tmpContentVersion,_tmpLastVisit,_tmpShowInToc,_tmpShowInBrowse,_tmpShowInDetail,_tmpHasContent,_tmpContentData,_tmpContentUrlString,_tmpContentType,_tmpContentTemplate,_tmpTextLibrary,_tmpImageLibrary,_tmpPreviewImageLibrary,_tmpDiskUsage,_tmpSortOrder,_tmpPurchaseTitle,_tmpPurchaseInfo,_tmpPublishedOn);
              } else {
                _tmpItem = null;
              }
              final ArrayList<TWXItemStyle> _tmpItemStyleCollection;
              final String _tmpKey_2;
              // The cell_style_id is read again on this second pass to find the list gathered for
              // it in the first pass.
              if (cursor.isNull(_cursorIndexOfCellStyleId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = cursor.getString(_cursorIndexOfCellStyleId);
              }
              if (_tmpKey_2 != null) {
                // Every non-null key was put in the map during the first pass, so this lookup
                // finds a list. The list stays empty when no item_styles row has that id. For
                // example, a style id "s9" with no matching style row gives an empty list, not
                // null.
                _tmpItemStyleCollection = _collectionItemStyle.getOrDefault(_tmpKey_2, null);
              } else {
                // An item with no style id gets a fresh empty list of its own rather than a shared
                // one.
                _tmpItemStyleCollection = new ArrayList<TWXItemStyle>();
              }
              final ArrayList<TWXCollection> _tmpCollectionsCollection;
              final String _tmpKey_3;
              if (cursor.isNull(_cursorIndexOfTargetCollectionId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = cursor.getString(_cursorIndexOfTargetCollectionId);
              }
              if (_tmpKey_3 != null) {
                // Same lookup for the target collection. A target id with no matching collections
                // row gives an empty list, and a null target id gives a new empty list.
                _tmpCollectionsCollection = _collectionCollections.getOrDefault(_tmpKey_3, null);
              } else {
                _tmpCollectionsCollection = new ArrayList<TWXCollection>();
              }
              // The wrapper is filled through setters: the item (null only for an all-NULL row),
              // its style list and its collection list.
              _item = new TWXContentItemWithRelation();
              _item.setItem(_tmpItem);
              _item.setItemStyle(_tmpItemStyleCollection);
              _item.setCollections(_tmpCollectionsCollection);
              _result.add(_item);
            }
            // Returns the page in the cursor's order, which the SQL sets to ascending sort_order.
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns the items of one collection within a project, with no ordering. The SQL and filtering
   * are the same as getAllFromCollectionId; a null argument on either side yields an empty list.
   */
  @Override
  public List<TWXContentItem> getAll(final String projectId, final String collectionId) {
    final String _sql = "SELECT * FROM content_items WHERE project_id=? AND collection_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (collectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
      final int _cursorIndexOfCellStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "cell_style_id");
      final int _cursorIndexOfTargetContentItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_content_item_id");
      final int _cursorIndexOfTargetCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_collection_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArticleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "article_url");
      final int _cursorIndexOfSharingText = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_text");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfIsMostRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_most_recent");
      final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "product_identifier");
      final int _cursorIndexOfContentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "content_size");
      final int _cursorIndexOfContentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "content_version");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final int _cursorIndexOfShowInToc = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_toc");
      final int _cursorIndexOfShowInBrowse = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_browse");
      final int _cursorIndexOfShowInDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_detail");
      final int _cursorIndexOfHasContent = CursorUtil.getColumnIndexOrThrow(_cursor, "has_content");
      final int _cursorIndexOfContentData = CursorUtil.getColumnIndexOrThrow(_cursor, "content_data");
      final int _cursorIndexOfContentUrlString = CursorUtil.getColumnIndexOrThrow(_cursor, "content_url_string");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfContentTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "content_template");
      final int _cursorIndexOfTextLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "text_library");
      final int _cursorIndexOfImageLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "image_library");
      final int _cursorIndexOfPreviewImageLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_image_library");
      final int _cursorIndexOfDiskUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "disk_usage");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfPurchaseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_title");
      final int _cursorIndexOfPurchaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_info");
      final int _cursorIndexOfPublishedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "published_on");
      // Rows are converted with the same rules as the other list readers.
      final List<TWXContentItem> _result = new ArrayList<TWXContentItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TWXContentItem _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        final String _tmpCollectionId;
        if (_cursor.isNull(_cursorIndexOfCollectionId)) {
          _tmpCollectionId = null;
        } else {
          _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
        }
        final String _tmpCellStyleId;
        if (_cursor.isNull(_cursorIndexOfCellStyleId)) {
          _tmpCellStyleId = null;
        } else {
          _tmpCellStyleId = _cursor.getString(_cursorIndexOfCellStyleId);
        }
        final String _tmpTargetContentItemId;
        if (_cursor.isNull(_cursorIndexOfTargetContentItemId)) {
          _tmpTargetContentItemId = null;
        } else {
          _tmpTargetContentItemId = _cursor.getString(_cursorIndexOfTargetContentItemId);
        }
        final String _tmpTargetCollectionId;
        if (_cursor.isNull(_cursorIndexOfTargetCollectionId)) {
          _tmpTargetCollectionId = null;
        } else {
          _tmpTargetCollectionId = _cursor.getString(_cursorIndexOfTargetCollectionId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArticleUrl;
        if (_cursor.isNull(_cursorIndexOfArticleUrl)) {
          _tmpArticleUrl = null;
        } else {
          _tmpArticleUrl = _cursor.getString(_cursorIndexOfArticleUrl);
        }
        final String _tmpSharingText;
        if (_cursor.isNull(_cursorIndexOfSharingText)) {
          _tmpSharingText = null;
        } else {
          _tmpSharingText = _cursor.getString(_cursorIndexOfSharingText);
        }
        final boolean _tmpIsFree;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFree);
        _tmpIsFree = _tmp != 0;
        final boolean _tmpIsMostRecent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMostRecent);
        _tmpIsMostRecent = _tmp_1 != 0;
        final String _tmpProductIdentifier;
        if (_cursor.isNull(_cursorIndexOfProductIdentifier)) {
          _tmpProductIdentifier = null;
        } else {
          _tmpProductIdentifier = _cursor.getString(_cursorIndexOfProductIdentifier);
        }
        final long _tmpContentSize;
        _tmpContentSize = _cursor.getLong(_cursorIndexOfContentSize);
        final long _tmpContentVersion;
        _tmpContentVersion = _cursor.getLong(_cursorIndexOfContentVersion);
        final Date _tmpLastVisit;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastVisit)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLastVisit);
        }
        _tmpLastVisit = DateTypeConverter.INSTANCE.toDate(_tmp_2);
        final boolean _tmpShowInToc;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfShowInToc);
        _tmpShowInToc = _tmp_3 != 0;
        final boolean _tmpShowInBrowse;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfShowInBrowse);
        _tmpShowInBrowse = _tmp_4 != 0;
        final boolean _tmpShowInDetail;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfShowInDetail);
        _tmpShowInDetail = _tmp_5 != 0;
        final boolean _tmpHasContent;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHasContent);
        _tmpHasContent = _tmp_6 != 0;
        final String _tmpContentData;
        if (_cursor.isNull(_cursorIndexOfContentData)) {
          _tmpContentData = null;
        } else {
          _tmpContentData = _cursor.getString(_cursorIndexOfContentData);
        }
        final String _tmpContentUrlString;
        if (_cursor.isNull(_cursorIndexOfContentUrlString)) {
          _tmpContentUrlString = null;
        } else {
          _tmpContentUrlString = _cursor.getString(_cursorIndexOfContentUrlString);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpContentTemplate;
        if (_cursor.isNull(_cursorIndexOfContentTemplate)) {
          _tmpContentTemplate = null;
        } else {
          _tmpContentTemplate = _cursor.getString(_cursorIndexOfContentTemplate);
        }
        final Map<String, String> _tmpTextLibrary;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTextLibrary)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTextLibrary);
        }
        _tmpTextLibrary = this.__mapConverters.toMap(_tmp_7);
        final Map<String, String> _tmpImageLibrary;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfImageLibrary)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfImageLibrary);
        }
        _tmpImageLibrary = this.__mapConverters.toMapWithNullableKeys(_tmp_8);
        final Map<String, String> _tmpPreviewImageLibrary;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfPreviewImageLibrary)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfPreviewImageLibrary);
        }
        _tmpPreviewImageLibrary = this.__mapConverters.toMapWithNullableKeys(_tmp_9);
        final long _tmpDiskUsage;
        _tmpDiskUsage = _cursor.getLong(_cursorIndexOfDiskUsage);
        final long _tmpSortOrder;
        _tmpSortOrder = _cursor.getLong(_cursorIndexOfSortOrder);
        final String _tmpPurchaseTitle;
        if (_cursor.isNull(_cursorIndexOfPurchaseTitle)) {
          _tmpPurchaseTitle = null;
        } else {
          _tmpPurchaseTitle = _cursor.getString(_cursorIndexOfPurchaseTitle);
        }
        final String _tmpPurchaseInfo;
        if (_cursor.isNull(_cursorIndexOfPurchaseInfo)) {
          _tmpPurchaseInfo = null;
        } else {
          _tmpPurchaseInfo = _cursor.getString(_cursorIndexOfPurchaseInfo);
        }
        final Integer _tmpPublishedOn;
        if (_cursor.isNull(_cursorIndexOfPublishedOn)) {
          _tmpPublishedOn = null;
        } else {
          _tmpPublishedOn = _cursor.getInt(_cursorIndexOfPublishedOn);
        }
        _item = new TWXContentItem(_tmpId,_tmpProjectId,_tmpCollectionId,_tmpCellStyleId,_tmpTargetContentItemId,_tmpTargetCollectionId,_tmpName,_tmpTitle,_tmpArticleUrl,_tmpSharingText,_tmpIsFree,_tmpIsMostRecent,_tmpProductIdentifier,_tmpContentSize,_tmpContentVersion,_tmpLastVisit,_tmpShowInToc,_tmpShowInBrowse,_tmpShowInDetail,_tmpHasContent,_tmpContentData,_tmpContentUrlString,_tmpContentType,_tmpContentTemplate,_tmpTextLibrary,_tmpImageLibrary,_tmpPreviewImageLibrary,_tmpDiskUsage,_tmpSortOrder,_tmpPurchaseTitle,_tmpPurchaseInfo,_tmpPublishedOn);
        _result.add(_item);
      }
      // Returns the items found, or an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no converter classes. MapConverters is created in a field, and the other converters
   * are reached statically or through INSTANCE, so nothing has to be supplied to this DAO from
   * outside.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Loads item_styles rows for the keys of _map and appends each to the list under its id. Lists
   * for ids with no matching row stay empty. The caller owns the lists and reads them after this
   * returns.
   */
  private void __fetchRelationshipitemStylesAscomAllalinArticlelibraryDataRoomModelsTWXItemStyle(
      @NonNull final ArrayMap<String, ArrayList<TWXItemStyle>> _map) {
    // Iterating the key set gives the bind order for the IN list; the order does not affect which
    // rows match.
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map means no item on the page has a style id, so no query is run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More keys than SQLite accepts as bind parameters: fetch in chunks
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // More than RoomDatabase.MAX_BIND_PARAMETER_CNT keys would overflow SQLite's bind parameter
      // limit, so RelationUtil splits the map into chunks of at most that size and calls this
      // method back once per chunk. With the flag set to true, the chunks carry the same list
      // objects, so each chunk fills _map's lists directly. For example, 1200 keys run as a call
      // with 999 and a call with 201.
      RelationUtil.recursiveFetchArrayMap(_map, true, (_tmpMap) -> {
        __fetchRelationshipitemStylesAscomAllalinArticlelibraryDataRoomModelsTWXItemStyle(_tmpMap);
        return Unit.INSTANCE;
      });
      // Returns after the chunked calls, which have already filled the lists, so the single-query
      // path below does not run as well.
      return;
    }
    // Builds "SELECT ... WHERE id IN (" followed by one "?" per key and a closing parenthesis. For
    // three keys the tail is "IN (?,?,?)". The listed columns fix the cursor positions used below.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`coll_span`,`project_id`,`row_span`,`row_height`,`background_color`,`image_layers`,`text_layers`,`line_layers`,`status_layers`,`toc_style` FROM `item_styles` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key and none other; the "0 +" adds nothing to the count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each key in order from position 1. The keys are non-null, because only non-null ids
    // were added in convertRows.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // This query runs on the database handle without opening a transaction of its own.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Finds where the id column sits. If it cannot be found, the method returns and leaves every
      // list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions 0 to 10 follow the order of the SELECT list above. Adding or moving a
      // column there means renumbering these indexes.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfColSpan = 1;
      final int _cursorIndexOfProjectId = 2;
      final int _cursorIndexOfRowSpan = 3;
      final int _cursorIndexOfRowHeight = 4;
      final int _cursorIndexOfBackgroundColor = 5;
      final int _cursorIndexOfImageLayers = 6;
      final int _cursorIndexOfTextLayers = 7;
      final int _cursorIndexOfLineLayers = 8;
      final int _cursorIndexOfStatusLayers = 9;
      final int _cursorIndexOfTocStyle = 10;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Looks up the list for this row's id. A row whose id is not a key is skipped, which can
        // happen when the stored id differs from the bound text only in a way the IN comparison
        // still accepts.
        final ArrayList<TWXItemStyle> _tmpRelation = _map.getOrDefault(_tmpKey, null);
        if (_tmpRelation == null) {
          continue;
        }
        // TWXItemStyle is built empty and filled through setters, unlike the content item, which
        // uses a constructor.
        final TWXItemStyle _item_1 = new TWXItemStyle();
        _item_1.setId(_cursor.getString(_cursorIndexOfId));
        // Span and height columns are read as doubles with no null test, so they feed primitive
        // setters directly.
        _item_1.setColSpan(_cursor.getDouble(_cursorIndexOfColSpan));
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item_1.setProjectId(_tmpProjectId);
        _item_1.setRowSpan(_cursor.getDouble(_cursorIndexOfRowSpan));
        _item_1.setRowHeight(_cursor.getDouble(_cursorIndexOfRowHeight));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfBackgroundColor);
        }
        // background_color text, or null, is turned into a color object by ColorStyleConverter.
        _item_1.setBackgroundColor(ColorStyleConverter.toTWXColor(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfImageLayers)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfImageLayers);
        }
        // The three layer lists are decoded by their own converters. status_layers uses
        // ListTextLayerConverter, the same as text_layers.
        _item_1.setImageLayers(ImageListLayerConverter.toList(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTextLayers)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTextLayers);
        }
        _item_1.setTextLayers(ListTextLayerConverter.toList(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLineLayers)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfLineLayers);
        }
        _item_1.setLineLayers(ListLineLayerConverter.toList(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStatusLayers)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfStatusLayers);
        }
        _item_1.setStatusLayers(ListTextLayerConverter.toList(_tmp_4));
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTocStyle)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfTocStyle);
        }
        // toc_style text, or null, is decoded by TocStyleConverter.
        _item_1.setTocStyle(TocStyleConverter.toTocStyle(_tmp_5));
        // Added to the list that convertRows picks up by cell_style_id. Several items with the
        // same style id all share this one list.
        _tmpRelation.add(_item_1);
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Loads collections rows for the keys of _map and appends each to the list under its id, using
   * the same empty check, chunking and IN-list building as the style fetcher. Keys with no
   * matching collection keep an empty list.
   */
  private void __fetchRelationshipcollectionsAscomAllalinArticlelibraryDataRoomModelsTWXCollection(
      @NonNull final ArrayMap<String, ArrayList<TWXCollection>> _map) {
    // The key set supplies both the size check and the bind values.
    final Set<String> __mapKeySet = _map.keySet();
    // No target collection ids on the page means no query is run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More keys than SQLite accepts as bind parameters: fetch in chunks
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunks a key set larger than the bind parameter limit and calls back once per chunk. For
      // example, 1000 keys run as 999 and 1.
      RelationUtil.recursiveFetchArrayMap(_map, true, (_tmpMap) -> {
        __fetchRelationshipcollectionsAscomAllalinArticlelibraryDataRoomModelsTWXCollection(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects 23 collection columns in a fixed order, with an IN list of one "?" per target id.
    // The positions below depend on this order.
    _stringBuilder.append("SELECT `id`,`paid_collection_id`,`preview_collection_id`,`collection_style_id`,`project_id`,`name`,`title`,`is_free`,`is_most_recent`,`is_root`,`requires_entitlements`,`product_identifier`,`sort_mode`,`open_collection_as`,`previous_open_collection_as`,`sort_order`,`purchase_title`,`purchase_info`,`is_offline`,`is_atomic`,`published_on`,`created_on`,`is_hamburger_menu` FROM `collections` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each target collection id from position 1 in key-set order.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Returns with all lists empty if the id column cannot be found in the result.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 22 follow the SELECT list order; they have to be changed together with it.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfPaidCollectionId = 1;
      final int _cursorIndexOfPreviewCollectionId = 2;
      final int _cursorIndexOfCollectionStyleId = 3;
      final int _cursorIndexOfProjectId = 4;
      final int _cursorIndexOfName = 5;
      final int _cursorIndexOfTitle = 6;
      final int _cursorIndexOfIsFree = 7;
      final int _cursorIndexOfIsMostRecent = 8;
      final int _cursorIndexOfIsRoot = 9;
      final int _cursorIndexOfRequiresEntitlements = 10;
      final int _cursorIndexOfProductIdentifier = 11;
      final int _cursorIndexOfSortMode = 12;
      final int _cursorIndexOfOpenCollectionAs = 13;
      final int _cursorIndexOfPreviousOpenCollectionAs = 14;
      final int _cursorIndexOfSortOrder = 15;
      final int _cursorIndexOfPurchaseTitle = 16;
      final int _cursorIndexOfPurchaseInfo = 17;
      final int _cursorIndexOfIsOffline = 18;
      final int _cursorIndexOfIsAtomic = 19;
      final int _cursorIndexOfPublishedOn = 20;
      final int _cursorIndexOfCreatedOn = 21;
      final int _cursorIndexOfIsHamburgerMenu = 22;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose id has no list in the map are skipped rather than added.
        final ArrayList<TWXCollection> _tmpRelation = _map.getOrDefault(_tmpKey, null);
        if (_tmpRelation == null) {
          continue;
        }
        final TWXCollection _item_1;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpPaidCollectionId;
        if (_cursor.isNull(_cursorIndexOfPaidCollectionId)) {
          _tmpPaidCollectionId = null;
        } else {
          _tmpPaidCollectionId = _cursor.getString(_cursorIndexOfPaidCollectionId);
        }
        final String _tmpPreviewCollectionId;
        if (_cursor.isNull(_cursorIndexOfPreviewCollectionId)) {
          _tmpPreviewCollectionId = null;
        } else {
          _tmpPreviewCollectionId = _cursor.getString(_cursorIndexOfPreviewCollectionId);
        }
        final String _tmpCollectionStyleId;
        if (_cursor.isNull(_cursorIndexOfCollectionStyleId)) {
          _tmpCollectionStyleId = null;
        } else {
          _tmpCollectionStyleId = _cursor.getString(_cursorIndexOfCollectionStyleId);
        }
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        // is_free is the one nullable flag: NULL stays null, and otherwise any non-zero value
        // gives true. The other flags of the collection are plain booleans read with "!= 0".
        final Boolean _tmpIsFree;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsFree)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsFree);
        }
        _tmpIsFree = _tmp == null ? null : _tmp != 0;
        final boolean _tmpIsMostRecent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMostRecent);
        _tmpIsMostRecent = _tmp_1 != 0;
        final boolean _tmpIsRoot;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRoot);
        _tmpIsRoot = _tmp_2 != 0;
        final boolean _tmpRequiresEntitlements;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfRequiresEntitlements);
        _tmpRequiresEntitlements = _tmp_3 != 0;
        final String _tmpProductIdentifier;
        if (_cursor.isNull(_cursorIndexOfProductIdentifier)) {
          _tmpProductIdentifier = null;
        } else {
          _tmpProductIdentifier = _cursor.getString(_cursorIndexOfProductIdentifier);
        }
        final String _tmpSortMode;
        if (_cursor.isNull(_cursorIndexOfSortMode)) {
          _tmpSortMode = null;
        } else {
          _tmpSortMode = _cursor.getString(_cursorIndexOfSortMode);
        }
        final String _tmpOpenCollectionAs;
        if (_cursor.isNull(_cursorIndexOfOpenCollectionAs)) {
          _tmpOpenCollectionAs = null;
        } else {
          _tmpOpenCollectionAs = _cursor.getString(_cursorIndexOfOpenCollectionAs);
        }
        final String _tmpPreviousOpenCollectionAs;
        if (_cursor.isNull(_cursorIndexOfPreviousOpenCollectionAs)) {
          _tmpPreviousOpenCollectionAs = null;
        } else {
          _tmpPreviousOpenCollectionAs = _cursor.getString(_cursorIndexOfPreviousOpenCollectionAs);
        }
        final long _tmpSortOrder;
        _tmpSortOrder = _cursor.getLong(_cursorIndexOfSortOrder);
        final String _tmpPurchaseTitle;
        if (_cursor.isNull(_cursorIndexOfPurchaseTitle)) {
          _tmpPurchaseTitle = null;
        } else {
          _tmpPurchaseTitle = _cursor.getString(_cursorIndexOfPurchaseTitle);
        }
        final String _tmpPurchaseInfo;
        if (_cursor.isNull(_cursorIndexOfPurchaseInfo)) {
          _tmpPurchaseInfo = null;
        } else {
          _tmpPurchaseInfo = _cursor.getString(_cursorIndexOfPurchaseInfo);
        }
        final boolean _tmpIsOffline;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsOffline);
        _tmpIsOffline = _tmp_4 != 0;
        final boolean _tmpIsAtomic;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsAtomic);
        _tmpIsAtomic = _tmp_5 != 0;
        // published_on and created_on keep NULL as a null Integer and are otherwise read with
        // getInt.
        final Integer _tmpPublishedOn;
        if (_cursor.isNull(_cursorIndexOfPublishedOn)) {
          _tmpPublishedOn = null;
        } else {
          _tmpPublishedOn = _cursor.getInt(_cursorIndexOfPublishedOn);
        }
        final Integer _tmpCreatedOn;
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _tmpCreatedOn = null;
        } else {
          _tmpCreatedOn = _cursor.getInt(_cursorIndexOfCreatedOn);
        }
        final boolean _tmpIsHamburgerMenu;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsHamburgerMenu);
        _tmpIsHamburgerMenu = _tmp_6 != 0;
        // TWXCollection is built from its 23 values by position, in the same order as the SELECT
        // list.
        _item_1 = new TWXCollection(_tmpId,_tmpPaidCollectionId,_tmpPreviewCollectionId,_tmpCollectionStyleId,_tmpProjectId,_tmpName,_tmpTitle,_tmpIsFree,_tmpIsMostRecent,_tmpIsRoot,_tmpRequiresEntitlements,_tmpProductIdentifier,_tmpSortMode,_tmpOpenCollectionAs,_tmpPreviousOpenCollectionAs,_tmpSortOrder,_tmpPurchaseTitle,_tmpPurchaseInfo,_tmpIsOffline,_tmpIsAtomic,_tmpPublishedOn,_tmpCreatedOn,_tmpIsHamburgerMenu);
        // Appended to the list that convertRows gives to every item targeting this collection id.
        _tmpRelation.add(_item_1);
      }
    } finally {
      _cursor.close();
    }
  }
}
