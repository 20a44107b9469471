/*
 * Stores TWXCollection objects in the SQLite table `collections` and reads them back, using the
 * Room library over one shared RoomDatabase. Writes go through statement objects that the
 * constructor builds once, and each write runs inside a database transaction that commits only if
 * the statement finishes without throwing. Reads build a SQL query, bind its arguments and open a
 * cursor. They then turn each row into a TWXCollection with one fixed column-to-field mapping:
 * nullable columns become nulls and 0/1 integers become booleans. Every cursor and pooled
 * statement is closed or released in a finally block. One method sums sizes from the
 * `content_items` table rather than reading `collections`.
 */
package com.allalin.articlelibrary.data.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.allalin.articlelibrary.data.room.models.TWXCollection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements TWXCollectionsDao, with every operation going through the single RoomDatabase passed
 * to the constructor. The annotation silences deprecation warnings for the library calls made in
 * this class. Methods call __db.assertNotSuspendingTransaction() before touching the database, so
 * they are blocking calls. The caller chooses the thread; the class does not switch threads
 * itself.
 */
@SuppressWarnings("deprecation")
public final class TWXCollectionsDao_Impl implements TWXCollectionsDao {
  /**
   * The database that every adapter, shared statement and query in this class runs against. Each
   * adapter below is also constructed with this same instance, so writes and reads share one
   * connection pool and one transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole TWXCollection rows with INSERT OR REPLACE. It is built once and its compiled
   * statement is reused for each entity passed to insert, with the entity's fields rebound every
   * time.
   */
  private final EntityInsertionAdapter<TWXCollection> __insertionAdapterOfTWXCollection;

  /**
   * Deletes rows by matching only the entity's id column; all other fields of the passed entity
   * are ignored when deleting.
   */
  private final EntityDeletionOrUpdateAdapter<TWXCollection> __deletionAdapterOfTWXCollection;

  /**
   * Pooled statement for deleting one row by a raw id string, used by delete(String). Callers must
   * pair each acquire with a release, which delete(String) does in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Pooled statement that empties the whole `collections` table, used only by clearAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  /**
   * Only creates the adapter and statement objects; no SQL runs here. Each object builds its SQL
   * text through createQuery on its own, so constructing this class costs nothing until the first
   * call that uses a given statement.
   */
  public TWXCollectionsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies two pieces: the SQL text and a bind method that copies one
    // entity's fields into that SQL's placeholders in a fixed order.
    this.__insertionAdapterOfTWXCollection = new EntityInsertionAdapter<TWXCollection>(__db) {
      @Override
      public String createQuery() {
        // The 23 column names and the 23 placeholders must stay in the same order, because bind
        // below fills placeholders by position, 1 through 23. OR REPLACE means that when a new row
        // conflicts with an existing row on a unique or primary key, the existing row is removed
        // and the new one is written. Inserting the same collection twice therefore leaves one
        // up-to-date row and throws no error.
        return "INSERT OR REPLACE INTO `collections` (`id`,`paid_collection_id`,`preview_collection_id`,`collection_style_id`,`project_id`,`name`,`title`,`is_free`,`is_most_recent`,`is_root`,`requires_entitlements`,`product_identifier`,`sort_mode`,`open_collection_as`,`previous_open_collection_as`,`sort_order`,`purchase_title`,`purchase_info`,`is_offline`,`is_atomic`,`published_on`,`created_on`,`is_hamburger_menu`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TWXCollection entity) {
        // Position 1 is the id column. Unlike the nullable text fields below, it has no null
        // branch, so every entity handed to insert is expected to carry a non-null id.
        statement.bindString(1, entity.getId());
        // Each nullable text field follows the same pattern: a null field binds SQL NULL, and any
        // other value binds as text at its own position. For example, a null paid collection id
        // stores NULL in paid_collection_id rather than an empty string.
        if (entity.getPaidCollectionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPaidCollectionId());
        }
        if (entity.getPreviewCollectionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPreviewCollectionId());
        }
        if (entity.getCollectionStyleId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCollectionStyleId());
        }
        if (entity.getProjectId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getProjectId());
        }
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getName());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTitle());
        }
        // isFree is the only nullable boolean written here, so it goes through an Integer that
        // keeps three states: TRUE becomes 1, FALSE becomes 0, and null becomes SQL NULL. The read
        // methods reverse this exactly, so a null isFree survives a write and a read as null.
        final Integer _tmp;
        if (entity.isFree() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isFree() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        // The primitive boolean fields have no null case. They always store 1 for true and 0 for
        // false. For example, isMostRecent() returning false writes 0 into is_most_recent at
        // position 9.
        final int _tmp_1;
        _tmp_1 = entity.isMostRecent() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isRoot() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.getRequiresEntitlements() ? 1 : 0;
        statement.bindLong(11, _tmp_3);
        if (entity.getProductIdentifier() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getProductIdentifier());
        }
        if (entity.getSortMode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSortMode());
        }
        if (entity.getOpenCollectionAs() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getOpenCollectionAs());
        }
        if (entity.getPreviousOpenCollectionAs() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getPreviousOpenCollectionAs());
        }
        // sortOrder is bound as a long with no null check, so every stored row has a value in
        // sort_order; the read methods take it back with getLong.
        statement.bindLong(16, entity.getSortOrder());
        if (entity.getPurchaseTitle() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getPurchaseTitle());
        }
        if (entity.getPurchaseInfo() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getPurchaseInfo());
        }
        final int _tmp_4;
        _tmp_4 = entity.isOffline() ? 1 : 0;
        statement.bindLong(19, _tmp_4);
        final int _tmp_5;
        _tmp_5 = entity.isAtomic() ? 1 : 0;
        statement.bindLong(20, _tmp_5);
        // publishedOn and createdOn are nullable numbers bound as longs at positions 21 and 22,
        // with NULL stored when the getter returns null. The read methods take these two columns
        // back through getInt into Integer fields.
        if (entity.getPublishedOn() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getPublishedOn());
        }
        if (entity.getCreatedOn() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, entity.getCreatedOn());
        }
        // Position 23 is the last placeholder. Adding a column means extending the column list,
        // the placeholder list and this binding sequence together, or the positions stop lining
        // up.
        final int _tmp_6;
        _tmp_6 = entity.isHamburgerMenu() ? 1 : 0;
        statement.bindLong(23, _tmp_6);
      }
    };
    // Used only by delete(TWXCollection...). Room's handleMultiple runs this statement once per
    // entity, each time with that entity's id bound.
    this.__deletionAdapterOfTWXCollection = new EntityDeletionOrUpdateAdapter<TWXCollection>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only on id. An entity whose other fields differ from the stored row
        // still deletes that row, and an entity whose id is not stored deletes nothing and raises
        // no error.
        return "DELETE FROM `collections` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TWXCollection entity) {
        // The id is bound without a null branch, the same way the insertion adapter binds it at
        // position 1.
        statement.bindString(1, entity.getId());
      }
    };
    // Deletes by id like the deletion adapter, but it takes a bare string from delete(String)
    // instead of an entity. Callers therefore do not need a full TWXCollection object to remove a
    // row.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound on each call after acquire, so the compiled statement
        // can be reused between calls with different ids.
        final String _query = "DELETE FROM collections WHERE id=?";
        return _query;
      }
    };
    // Takes no arguments, so it is acquired and executed as is by clearAll.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so executing it removes every row in `collections`.
        // No other tables are touched by it.
        final String _query = "DELETE FROM collections";
        return _query;
      }
    };
  }

  /**
   * Writes every given object inside one transaction. If any single insert throws, the whole batch
   * is rolled back, so either all objects are written or none are. An empty array opens and
   * commits a transaction that changes nothing.
   */
  @Override
  public void insert(final TWXCollection... objects) {
    // Throws if the calling code is already inside a suspending Room transaction, where a blocking
    // call like this one is not allowed to run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter rebinds and runs its compiled INSERT OR REPLACE once per object, in array
      // order. When two objects share an id, the later one is what remains stored.
      __insertionAdapterOfTWXCollection.insert(objects);
      // Marks the transaction for commit. It is reached only when the inserts finish without
      // throwing; if this line is skipped, endTransaction rolls the changes back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether the inserts succeed or throw, so the transaction opened above is always
      // closed. Without the finally block, an exception would leave the transaction open on the
      // connection.
      __db.endTransaction();
    }
  }

  /**
   * Deletes rows by the ids of the given entities in one all-or-nothing transaction, following the
   * same begin, mark-successful and end pattern as insert.
   */
  @Override
  public void delete(final TWXCollection... objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of rows removed, but this method discards it. A caller
      // therefore cannot tell from here whether any of the given ids existed.
      __deletionAdapterOfTWXCollection.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes at most the rows whose id equals the argument. The pooled statement is acquired,
   * bound, executed inside a transaction, then released.
   */
  @Override
  public void delete(final String id) {
    __db.assertNotSuspendingTransaction();
    // Acquiring before the try means a failure inside acquire needs no release; every path after a
    // successful acquire ends in the release below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null id binds SQL NULL. The condition id=NULL is never true in SQL, so a null argument
    // deletes nothing rather than removing rows with a null id.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // The transaction sits inside the try whose finally releases the statement, so the statement
    // is returned even when executing or committing throws.
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the count of removed rows; the method ignores it, so
        // deleting an id that is not stored completes silently.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement to its shared slot so the next caller of delete(String) can reuse
      // it. Skipping this would keep the slot taken, and later calls would have to prepare a fresh
      // statement.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes all rows in one statement. If it throws, setTransactionSuccessful is skipped and
        // endTransaction rolls the deletion back, so the table is either fully cleared or left as
        // it was.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally, after the transaction has ended, so the shared statement is
      // freed even when the transaction fails.
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public List<TWXCollection> getAll() {
    final String _sql = "SELECT * FROM collections";
    // The second argument is the number of arguments the query takes, zero here. The acquired
    // RoomSQLiteQuery must be released once the cursor is done, which the finally block at the end
    // does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Opens the cursor for the query; the try that follows ensures it is closed even if reading a
    // row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop, so the row reader does not
      // depend on the column order of the table. getColumnIndexOrThrow throws if a named column is
      // missing from the result, which stops the read before any object is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPaidCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_collection_id");
      final int _cursorIndexOfPreviewCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_collection_id");
      final int _cursorIndexOfCollectionStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_style_id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfIsMostRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_most_recent");
      final int _cursorIndexOfIsRoot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_root");
      final int _cursorIndexOfRequiresEntitlements = CursorUtil.getColumnIndexOrThrow(_cursor, "requires_entitlements");
      final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "product_identifier");
      final int _cursorIndexOfSortMode = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_mode");
      final int _cursorIndexOfOpenCollectionAs = CursorUtil.getColumnIndexOrThrow(_cursor, "open_collection_as");
      final int _cursorIndexOfPreviousOpenCollectionAs = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_open_collection_as");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfPurchaseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_title");
      final int _cursorIndexOfPurchaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_info");
      final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "is_offline");
      final int _cursorIndexOfIsAtomic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_atomic");
      final int _cursorIndexOfPublishedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "published_on");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "created_on");
      final int _cursorIndexOfIsHamburgerMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hamburger_menu");
      // The list is sized from the cursor's row count up front, so adding one item per row does
      // not need to grow the list.
      final List<TWXCollection> _result = new ArrayList<TWXCollection>(_cursor.getCount());
      // moveToNext advances one row at a time and returns false after the last row. On an empty
      // result the loop body never runs and the empty list is returned.
      while (_cursor.moveToNext()) {
        final TWXCollection _item;
        final String _tmpId;
        // id is read with getString without an isNull check, matching the write side, which always
        // binds a string at id.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpPaidCollectionId;
        // Each nullable text column is checked with isNull first, so SQL NULL becomes a Java null.
        // A stored empty string stays an empty string and is not treated as missing.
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
        // Reverses the three-state write of isFree: NULL gives null, 0 gives FALSE, and any other
        // integer gives TRUE. For example, a stored 2 reads back as TRUE, since only 0 counts as
        // false.
        final Boolean _tmpIsFree;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsFree)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsFree);
        }
        _tmpIsFree = _tmp == null ? null : _tmp != 0;
        // The primitive booleans are read with getInt and no null check; any nonzero value reads
        // as true. A NULL stored here would read as 0 and so as false, because getInt is not
        // guarded by isNull.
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
        // sort_order is read as a long to match the long it was written with, so the full range of
        // the field survives the round trip.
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
        // published_on and created_on are read through getInt into Integer fields. When the column
        // is NULL the field is null rather than 0, so a missing date stays distinguishable from a
        // stored zero.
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
        // The 23 constructor arguments follow the same order as the column list in the INSERT,
        // from id through the hamburger-menu flag. Reordering the TWXCollection constructor
        // parameters requires changing this call and the matching calls in the other read methods.
        _item = new TWXCollection(_tmpId,_tmpPaidCollectionId,_tmpPreviewCollectionId,_tmpCollectionStyleId,_tmpProjectId,_tmpName,_tmpTitle,_tmpIsFree,_tmpIsMostRecent,_tmpIsRoot,_tmpRequiresEntitlements,_tmpProductIdentifier,_tmpSortMode,_tmpOpenCollectionAs,_tmpPreviousOpenCollectionAs,_tmpSortOrder,_tmpPurchaseTitle,_tmpPurchaseInfo,_tmpIsOffline,_tmpIsAtomic,_tmpPublishedOn,_tmpCreatedOn,_tmpIsHamburgerMenu);
        _result.add(_item);
      }
      // The list is returned before the finally block runs, but the rows have already been copied
      // into plain objects, so closing the cursor afterwards does not affect them.
      return _result;
    } finally {
      // Closing the cursor and then releasing the query object returns both resources. This
      // happens on every path, including when a column lookup or a row read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TWXCollection> getByProjectId(final String projectId) {
    // A null projectId binds NULL, and project_id=NULL is never true in SQL, so a null argument
    // returns an empty list rather than the collections that have no project.
    final String _sql = "SELECT * FROM collections WHERE  project_id=?";
    // The 1 matches the single placeholder in the SQL; the argument is bound at position 1 right
    // after.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPaidCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_collection_id");
      final int _cursorIndexOfPreviewCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_collection_id");
      final int _cursorIndexOfCollectionStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_style_id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfIsMostRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_most_recent");
      final int _cursorIndexOfIsRoot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_root");
      final int _cursorIndexOfRequiresEntitlements = CursorUtil.getColumnIndexOrThrow(_cursor, "requires_entitlements");
      final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "product_identifier");
      final int _cursorIndexOfSortMode = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_mode");
      final int _cursorIndexOfOpenCollectionAs = CursorUtil.getColumnIndexOrThrow(_cursor, "open_collection_as");
      final int _cursorIndexOfPreviousOpenCollectionAs = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_open_collection_as");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfPurchaseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_title");
      final int _cursorIndexOfPurchaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_info");
      final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "is_offline");
      final int _cursorIndexOfIsAtomic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_atomic");
      final int _cursorIndexOfPublishedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "published_on");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "created_on");
      final int _cursorIndexOfIsHamburgerMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hamburger_menu");
      // As in getAll, the result list is sized from the cursor count and filled one object per
      // row. Rows come back in whatever order SQLite yields them, because the query has no ORDER
      // BY.
      final List<TWXCollection> _result = new ArrayList<TWXCollection>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TWXCollection _item;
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
        _item = new TWXCollection(_tmpId,_tmpPaidCollectionId,_tmpPreviewCollectionId,_tmpCollectionStyleId,_tmpProjectId,_tmpName,_tmpTitle,_tmpIsFree,_tmpIsMostRecent,_tmpIsRoot,_tmpRequiresEntitlements,_tmpProductIdentifier,_tmpSortMode,_tmpOpenCollectionAs,_tmpPreviousOpenCollectionAs,_tmpSortOrder,_tmpPurchaseTitle,_tmpPurchaseInfo,_tmpIsOffline,_tmpIsAtomic,_tmpPublishedOn,_tmpCreatedOn,_tmpIsHamburgerMenu);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TWXCollection getById(final String id) {
    final String _sql = "SELECT * FROM collections WHERE  id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is opened after binding. The column positions are then resolved by name, as in
    // getAll, before the single row is read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPaidCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_collection_id");
      final int _cursorIndexOfPreviewCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_collection_id");
      final int _cursorIndexOfCollectionStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_style_id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfIsMostRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_most_recent");
      final int _cursorIndexOfIsRoot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_root");
      final int _cursorIndexOfRequiresEntitlements = CursorUtil.getColumnIndexOrThrow(_cursor, "requires_entitlements");
      final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "product_identifier");
      final int _cursorIndexOfSortMode = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_mode");
      final int _cursorIndexOfOpenCollectionAs = CursorUtil.getColumnIndexOrThrow(_cursor, "open_collection_as");
      final int _cursorIndexOfPreviousOpenCollectionAs = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_open_collection_as");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfPurchaseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_title");
      final int _cursorIndexOfPurchaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_info");
      final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "is_offline");
      final int _cursorIndexOfIsAtomic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_atomic");
      final int _cursorIndexOfPublishedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "published_on");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "created_on");
      final int _cursorIndexOfIsHamburgerMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hamburger_menu");
      final TWXCollection _result;
      // Only the first row is read. moveToFirst returns false on an empty result, which leads to
      // the null result below instead of an exception.
      if (_cursor.moveToFirst()) {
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
        _result = new TWXCollection(_tmpId,_tmpPaidCollectionId,_tmpPreviewCollectionId,_tmpCollectionStyleId,_tmpProjectId,_tmpName,_tmpTitle,_tmpIsFree,_tmpIsMostRecent,_tmpIsRoot,_tmpRequiresEntitlements,_tmpProductIdentifier,_tmpSortMode,_tmpOpenCollectionAs,_tmpPreviousOpenCollectionAs,_tmpSortOrder,_tmpPurchaseTitle,_tmpPurchaseInfo,_tmpIsOffline,_tmpIsAtomic,_tmpPublishedOn,_tmpCreatedOn,_tmpIsHamburgerMenu);
      } else {
        // Null signals that no row matched. Callers must check for it before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TWXCollection find(final String id) {
    // The same text is tried three ways: as an exact name, as an id after lower-casing the
    // argument, and as a title compared with both sides lower-cased. For example, "Intro" matches
    // a row named "Intro", a row with id "intro", or a row titled "INTRO". When several rows
    // match, the row returned is the first the cursor yields, and without ORDER BY SQL does not
    // fix which one that is.
    final String _sql = "SELECT * FROM collections WHERE name=? OR id=lower(?) OR lower(title)=lower(?)";
    // Three argument slots are reserved, one per placeholder in the SQL, even though the method
    // takes a single parameter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // The one parameter is bound into all three placeholders, at positions 1, 2 and 3. Each
    // binding repeats the null check, so a null argument binds NULL everywhere and the query then
    // matches nothing.
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 3;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPaidCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_collection_id");
      final int _cursorIndexOfPreviewCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_collection_id");
      final int _cursorIndexOfCollectionStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_style_id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfIsMostRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_most_recent");
      final int _cursorIndexOfIsRoot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_root");
      final int _cursorIndexOfRequiresEntitlements = CursorUtil.getColumnIndexOrThrow(_cursor, "requires_entitlements");
      final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "product_identifier");
      final int _cursorIndexOfSortMode = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_mode");
      final int _cursorIndexOfOpenCollectionAs = CursorUtil.getColumnIndexOrThrow(_cursor, "open_collection_as");
      final int _cursorIndexOfPreviousOpenCollectionAs = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_open_collection_as");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfPurchaseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_title");
      final int _cursorIndexOfPurchaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_info");
      final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "is_offline");
      final int _cursorIndexOfIsAtomic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_atomic");
      final int _cursorIndexOfPublishedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "published_on");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "created_on");
      final int _cursorIndexOfIsHamburgerMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hamburger_menu");
      final TWXCollection _result;
      // Only the first matching row is mapped. Any further matches are left in the cursor and
      // dropped when it closes.
      if (_cursor.moveToFirst()) {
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
        _result = new TWXCollection(_tmpId,_tmpPaidCollectionId,_tmpPreviewCollectionId,_tmpCollectionStyleId,_tmpProjectId,_tmpName,_tmpTitle,_tmpIsFree,_tmpIsMostRecent,_tmpIsRoot,_tmpRequiresEntitlements,_tmpProductIdentifier,_tmpSortMode,_tmpOpenCollectionAs,_tmpPreviousOpenCollectionAs,_tmpSortOrder,_tmpPurchaseTitle,_tmpPurchaseInfo,_tmpIsOffline,_tmpIsAtomic,_tmpPublishedOn,_tmpCreatedOn,_tmpIsHamburgerMenu);
      } else {
        // Null is returned when the string matches no name, no lower-cased id and no lower-cased
        // title.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TWXCollection findByProductIdentifier(final String productIdentifier) {
    // If several rows share a product identifier, only the first row the cursor yields is
    // returned. A null argument binds NULL, which never equals any stored value, including rows
    // whose product_identifier is NULL.
    final String _sql = "SELECT * FROM collections WHERE  product_identifier=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productIdentifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productIdentifier);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPaidCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_collection_id");
      final int _cursorIndexOfPreviewCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_collection_id");
      final int _cursorIndexOfCollectionStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_style_id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfIsMostRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_most_recent");
      final int _cursorIndexOfIsRoot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_root");
      final int _cursorIndexOfRequiresEntitlements = CursorUtil.getColumnIndexOrThrow(_cursor, "requires_entitlements");
      final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "product_identifier");
      final int _cursorIndexOfSortMode = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_mode");
      final int _cursorIndexOfOpenCollectionAs = CursorUtil.getColumnIndexOrThrow(_cursor, "open_collection_as");
      final int _cursorIndexOfPreviousOpenCollectionAs = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_open_collection_as");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfPurchaseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_title");
      final int _cursorIndexOfPurchaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_info");
      final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "is_offline");
      final int _cursorIndexOfIsAtomic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_atomic");
      final int _cursorIndexOfPublishedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "published_on");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "created_on");
      final int _cursorIndexOfIsHamburgerMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hamburger_menu");
      final TWXCollection _result;
      // The row mapping is the same one getAll uses, applied to the first row only.
      if (_cursor.moveToFirst()) {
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
        _result = new TWXCollection(_tmpId,_tmpPaidCollectionId,_tmpPreviewCollectionId,_tmpCollectionStyleId,_tmpProjectId,_tmpName,_tmpTitle,_tmpIsFree,_tmpIsMostRecent,_tmpIsRoot,_tmpRequiresEntitlements,_tmpProductIdentifier,_tmpSortMode,_tmpOpenCollectionAs,_tmpPreviousOpenCollectionAs,_tmpSortOrder,_tmpPurchaseTitle,_tmpPurchaseInfo,_tmpIsOffline,_tmpIsAtomic,_tmpPublishedOn,_tmpCreatedOn,_tmpIsHamburgerMenu);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TWXCollection getRoot(final String projectId) {
    // is_root is compared with the literal 1, which the write side stores for a true isRoot. Both
    // conditions must hold, so a root collection from another project is not returned.
    final String _sql = "SELECT * FROM collections WHERE is_root=1 AND project_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPaidCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_collection_id");
      final int _cursorIndexOfPreviewCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_collection_id");
      final int _cursorIndexOfCollectionStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_style_id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfIsMostRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_most_recent");
      final int _cursorIndexOfIsRoot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_root");
      final int _cursorIndexOfRequiresEntitlements = CursorUtil.getColumnIndexOrThrow(_cursor, "requires_entitlements");
      final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "product_identifier");
      final int _cursorIndexOfSortMode = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_mode");
      final int _cursorIndexOfOpenCollectionAs = CursorUtil.getColumnIndexOrThrow(_cursor, "open_collection_as");
      final int _cursorIndexOfPreviousOpenCollectionAs = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_open_collection_as");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfPurchaseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_title");
      final int _cursorIndexOfPurchaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_info");
      final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "is_offline");
      final int _cursorIndexOfIsAtomic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_atomic");
      final int _cursorIndexOfPublishedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "published_on");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "created_on");
      final int _cursorIndexOfIsHamburgerMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hamburger_menu");
      final TWXCollection _result;
      // If the data holds more than one root for the project, only the first row the cursor yields
      // is used. The query does not check that the root is unique.
      if (_cursor.moveToFirst()) {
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
        _result = new TWXCollection(_tmpId,_tmpPaidCollectionId,_tmpPreviewCollectionId,_tmpCollectionStyleId,_tmpProjectId,_tmpName,_tmpTitle,_tmpIsFree,_tmpIsMostRecent,_tmpIsRoot,_tmpRequiresEntitlements,_tmpProductIdentifier,_tmpSortMode,_tmpOpenCollectionAs,_tmpPreviousOpenCollectionAs,_tmpSortOrder,_tmpPurchaseTitle,_tmpPurchaseInfo,_tmpIsOffline,_tmpIsAtomic,_tmpPublishedOn,_tmpCreatedOn,_tmpIsHamburgerMenu);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TWXCollection getHamburgerMenuCollection(final String projectId) {
    // The flag is compared with 1, which is exactly what the insertion adapter writes for a true
    // isHamburgerMenu. The query does not order rows, so with several flagged rows the one
    // returned is whichever comes first.
    final String _sql = "SELECT * FROM collections WHERE is_hamburger_menu=1 AND project_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPaidCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_collection_id");
      final int _cursorIndexOfPreviewCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_collection_id");
      final int _cursorIndexOfCollectionStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_style_id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfIsMostRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_most_recent");
      final int _cursorIndexOfIsRoot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_root");
      final int _cursorIndexOfRequiresEntitlements = CursorUtil.getColumnIndexOrThrow(_cursor, "requires_entitlements");
      final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "product_identifier");
      final int _cursorIndexOfSortMode = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_mode");
      final int _cursorIndexOfOpenCollectionAs = CursorUtil.getColumnIndexOrThrow(_cursor, "open_collection_as");
      final int _cursorIndexOfPreviousOpenCollectionAs = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_open_collection_as");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfPurchaseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_title");
      final int _cursorIndexOfPurchaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_info");
      final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "is_offline");
      final int _cursorIndexOfIsAtomic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_atomic");
      final int _cursorIndexOfPublishedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "published_on");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "created_on");
      final int _cursorIndexOfIsHamburgerMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hamburger_menu");
      final TWXCollection _result;
      // A null projectId or a project with no flagged row makes moveToFirst return false, giving
      // the null result below.
      if (_cursor.moveToFirst()) {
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
        _result = new TWXCollection(_tmpId,_tmpPaidCollectionId,_tmpPreviewCollectionId,_tmpCollectionStyleId,_tmpProjectId,_tmpName,_tmpTitle,_tmpIsFree,_tmpIsMostRecent,_tmpIsRoot,_tmpRequiresEntitlements,_tmpProductIdentifier,_tmpSortMode,_tmpOpenCollectionAs,_tmpPreviousOpenCollectionAs,_tmpSortOrder,_tmpPurchaseTitle,_tmpPurchaseInfo,_tmpIsOffline,_tmpIsAtomic,_tmpPublishedOn,_tmpCreatedOn,_tmpIsHamburgerMenu);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean hasCollection(final String id) {
    // count(id)>0 makes SQLite return one row holding 1 or 0. An aggregate with no GROUP BY yields
    // one row even when nothing matches, so the method reads a 0 rather than an empty result.
    final String _sql = "SELECT count(id)>0 FROM collections WHERE  id=?";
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
      // The else branch returns false if the cursor has no row at all. With a null id, id=NULL
      // matches nothing, the count is 0, and the result is false.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Any nonzero value counts as true, mirroring how the boolean columns are read elsewhere
        // in this class.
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

  @Override
  public Long getCollectionSize(final String projectId, final String collectionId) {
    // The self-join pairs every item ci in the collection with each row ct that is either ci's
    // target or ci itself. For example, item A of size 10 whose target is B of size 5 pairs with B
    // and with A, giving 15. An item with no target pairs only with itself. A target shared by two
    // items in the collection is paired once per item and so is summed once per item.
    final String _sql = "SELECT sum(ct.content_size) FROM content_items ci INNER JOIN content_items ct ON ci.target_content_item_id==ct.id OR ci.id==ct.id WHERE ci.project_id=? AND ci.collection_id=?";
    // Two argument slots: position 1 takes the project id and position 2 the collection id, in the
    // order the placeholders appear in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Each argument binds NULL when it is null, and a NULL comparison matches no row, so the sum
    // runs over nothing and comes back as null.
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
      final Long _result;
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        // SQL sum() returns NULL when no rows are joined or when every content_size is NULL, so
        // this null check is what lets the method return null instead of 0. Callers must treat
        // null as an empty collection or unknown size.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        // The sum query always returns one row, so this branch only runs if the cursor
        // unexpectedly has no rows; it also yields null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, since every column in this class is converted inline: booleans to 0/1
   * integers, and strings and numbers are bound directly. No separate type converter classes are
   * involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
