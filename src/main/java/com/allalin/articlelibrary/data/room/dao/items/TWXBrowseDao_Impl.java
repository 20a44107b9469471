/*
 * Loads browseable content items from the Room database and attaches two related lists to each
 * one: item styles matched by cell_style_id and collections matched by target_collection_id. Both
 * list queries run in one transaction and walk their cursor twice. The first pass gathers each
 * distinct non-null relation key into an ArrayMap of empty lists. The two fetch helpers then fill
 * those lists, using one IN query each or batches when there are too many keys, and the second
 * pass builds the item objects and hands each wrapper the list filled for its key. getCount is a
 * single count query with no transaction and no relations.
 */
package com.allalin.articlelibrary.data.room.dao.items;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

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


import kotlin.Unit;

/**
 * Suppresses every compiler warning for the whole class, so unchecked or unused-code warnings
 * raised by changes here will not be reported.
 */
@SuppressWarnings("all")
public final class TWXBrowseDao_Impl implements TWXBrowseDao {
  /**
   * Database handle given to the constructor and shared by every query, transaction and relation
   * fetch in this class.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance reused for all rows. It parses the text_library column with toMap and
   * both image library columns with toMapWithNullableKeys. Date and style converters are instead
   * called as static methods.
   */
  private final MapConverters __mapConverters = new MapConverters();

  /**
   * Only stores the handle; no query runs until a DAO method is called.
   */
  public TWXBrowseDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns items of one collection that have show_in_browse=1, sorted by sort_order ascending.
   * The inner join drops any item whose collection_id has no matching row in collections, so the
   * result can be shorter than getCount reports for the same id. A null collectionId is bound as
   * NULL, and "= NULL" never matches in SQL, so null yields an empty list.
   */
  @Override
  @NonNull
  public List<TWXContentItemWithRelation> getItems(@Nullable final String collectionId) {
    // The explicit column list fixes the positions read below by number: 0 id, 18
    // target_collection_id, 21 cell_style_id, 22 collection_id, 31 published_on. Reordering or
    // inserting a column here would silently shift every hard-coded index in this method.
    final String _sql = "SELECT i.id,i.name,i.title,i.article_url,i.sharing_text,i.target_content_item_id,i.is_free,i.is_most_recent,i.product_identifier,i.content_size,i.last_visit,i.show_in_toc,i.show_in_browse,i.show_in_detail,i.has_content,i.content_data,i.content_url_string,i.content_type,i.target_collection_id,i.content_template,i.project_id,i.cell_style_id,i.collection_id,i.content_version,i.disk_usage,i.sort_order,i.purchase_title,i.purchase_info,i.text_library,i.image_library,i.preview_image_library,i.published_on FROM content_items i Join collections c ON c.id=i.collection_id WHERE show_in_browse=1 AND i.collection_id=? ORDER BY i.sort_order ASC";
    // Takes a statement with one bind slot from Room's pool; the finally block releases it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind positions start at 1, not 0.
    int _argIndex = 1;
    if (collectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectionId);
    }
    // Room's check that this blocking call is not being made from inside a suspending transaction,
    // which would otherwise risk a deadlock.
    __db.assertNotSuspendingTransaction();
    // The main query and the two relation queries run inside one transaction, so every relation
    // list is read from the same database state as the items. Without it, a write between the
    // queries could leave an item pointing to a style or collection that was not loaded.
    __db.beginTransaction();
    try {
      // Passing true lets DBUtil copy the result into memory when that is needed. This matters
      // because the cursor is traversed twice below, once for keys and once for building items.
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        // Maps each distinct cell_style_id to the list that will receive its TWXItemStyle rows.
        final ArrayMap<String, ArrayList<TWXItemStyle>> _collectionItemStyle = new ArrayMap<>();
        // Maps each distinct target_collection_id to the list that will receive its TWXCollection
        // rows.
        final ArrayMap<String, ArrayList<TWXCollection>> _collectionCollections = new ArrayMap<>();
        // The first pass only registers relation keys; no item objects are built yet.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          // Column 21 is cell_style_id in the select list above.
          if (_cursor.isNull(21)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(21);
          }
          // The containsKey check keeps one list per key. For example, three items sharing style
          // "s1" produce a single entry, and that entry is queried once.
          if (_tmpKey != null && !_collectionItemStyle.containsKey(_tmpKey)) {
            _collectionItemStyle.put(_tmpKey, new ArrayList<TWXItemStyle>());
          }
          final String _tmpKey_1;
          // Column 18 is target_collection_id.
          if (_cursor.isNull(18)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(18);
          }
          if (_tmpKey_1 != null && !_collectionCollections.containsKey(_tmpKey_1)) {
            _collectionCollections.put(_tmpKey_1, new ArrayList<TWXCollection>());
          }
        }
        // Rewinds to before the first row so the second moveToNext loop starts again at row 0.
        // Without this, the cursor would already be past the end and the result would be empty.
        _cursor.moveToPosition(-1);
        // Both fetches must finish before the second pass, because each wrapper receives these
        // same list objects. The fetches fill the lists in place.
        __fetchRelationshipitemStylesAscomAllalinArticlelibraryDataRoomModelsTWXItemStyle(_collectionItemStyle);
        __fetchRelationshipcollectionsAscomAllalinArticlelibraryDataRoomModelsTWXCollection(_collectionCollections);
        // Capacity is the row count, since every row yields exactly one wrapper.
        final List<TWXContentItemWithRelation> _result = new ArrayList<TWXContentItemWithRelation>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TWXContentItemWithRelation _item;
          final TWXContentItem _tmpItem;
          // The item becomes null only when all 32 columns are NULL. Any single non-null column is
          // enough to build a TWXContentItem.
          if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24) && _cursor.isNull(25) && _cursor.isNull(26) && _cursor.isNull(27) && _cursor.isNull(28) && _cursor.isNull(29) && _cursor.isNull(30) && _cursor.isNull(31)) {
            _tmpItem = null;
          } else {
            final String _tmpId;
            _tmpId = _cursor.getString(0);
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            final String _tmpTitle;
            if (_cursor.isNull(2)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(2);
            }
            final String _tmpArticleUrl;
            if (_cursor.isNull(3)) {
              _tmpArticleUrl = null;
            } else {
              _tmpArticleUrl = _cursor.getString(3);
            }
            final String _tmpSharingText;
            if (_cursor.isNull(4)) {
              _tmpSharingText = null;
            } else {
              _tmpSharingText = _cursor.getString(4);
            }
            final String _tmpTargetContentItemId;
            if (_cursor.isNull(5)) {
              _tmpTargetContentItemId = null;
            } else {
              _tmpTargetContentItemId = _cursor.getString(5);
            }
            final boolean _tmpIsFree;
            // Booleans are stored as integers, and any nonzero value counts as true. For example,
            // 1 or 2 gives true and 0 gives false.
            _tmpIsFree = _cursor.getInt(6) != 0;
            final boolean _tmpIsMostRecent;
            _tmpIsMostRecent = _cursor.getInt(7) != 0;
            final String _tmpProductIdentifier;
            if (_cursor.isNull(8)) {
              _tmpProductIdentifier = null;
            } else {
              _tmpProductIdentifier = _cursor.getString(8);
            }
            final long _tmpContentSize;
            // Primitive long columns are read without a null check.
            _tmpContentSize = _cursor.getLong(9);
            final Date _tmpLastVisit;
            // last_visit goes through a nullable Long, so an absent value reaches
            // DateTypeConverter.toDate as null rather than as 0.
            final Long _tmp;
            if (_cursor.isNull(10)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(10);
            }
            _tmpLastVisit = DateTypeConverter.toDate(_tmp);
            final boolean _tmpShowInToc;
            _tmpShowInToc = _cursor.getInt(11) != 0;
            final boolean _tmpShowInBrowse;
            _tmpShowInBrowse = _cursor.getInt(12) != 0;
            final boolean _tmpShowInDetail;
            _tmpShowInDetail = _cursor.getInt(13) != 0;
            final boolean _tmpHasContent;
            _tmpHasContent = _cursor.getInt(14) != 0;
            final String _tmpContentData;
            if (_cursor.isNull(15)) {
              _tmpContentData = null;
            } else {
              _tmpContentData = _cursor.getString(15);
            }
            final String _tmpContentUrlString;
            if (_cursor.isNull(16)) {
              _tmpContentUrlString = null;
            } else {
              _tmpContentUrlString = _cursor.getString(16);
            }
            final String _tmpContentType;
            if (_cursor.isNull(17)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(17);
            }
            final String _tmpTargetCollectionId;
            if (_cursor.isNull(18)) {
              _tmpTargetCollectionId = null;
            } else {
              _tmpTargetCollectionId = _cursor.getString(18);
            }
            final String _tmpContentTemplate;
            if (_cursor.isNull(19)) {
              _tmpContentTemplate = null;
            } else {
              _tmpContentTemplate = _cursor.getString(19);
            }
            final String _tmpProjectId;
            if (_cursor.isNull(20)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(20);
            }
            final String _tmpCellStyleId;
            if (_cursor.isNull(21)) {
              _tmpCellStyleId = null;
            } else {
              _tmpCellStyleId = _cursor.getString(21);
            }
            final String _tmpCollectionId;
            if (_cursor.isNull(22)) {
              _tmpCollectionId = null;
            } else {
              _tmpCollectionId = _cursor.getString(22);
            }
            final long _tmpContentVersion;
            _tmpContentVersion = _cursor.getLong(23);
            final long _tmpDiskUsage;
            _tmpDiskUsage = _cursor.getLong(24);
            final long _tmpSortOrder;
            _tmpSortOrder = _cursor.getLong(25);
            final String _tmpPurchaseTitle;
            if (_cursor.isNull(26)) {
              _tmpPurchaseTitle = null;
            } else {
              _tmpPurchaseTitle = _cursor.getString(26);
            }
            final String _tmpPurchaseInfo;
            if (_cursor.isNull(27)) {
              _tmpPurchaseInfo = null;
            } else {
              _tmpPurchaseInfo = _cursor.getString(27);
            }
            final Map<String, String> _tmpTextLibrary;
            final String _tmp_1;
            if (_cursor.isNull(28)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(28);
            }
            // The text library column is parsed by toMap, while the two image library columns
            // below use toMapWithNullableKeys.
            _tmpTextLibrary = __mapConverters.toMap(_tmp_1);
            final Map<String, String> _tmpImageLibrary;
            final String _tmp_2;
            if (_cursor.isNull(29)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(29);
            }
            _tmpImageLibrary = __mapConverters.toMapWithNullableKeys(_tmp_2);
            final Map<String, String> _tmpPreviewImageLibrary;
            final String _tmp_3;
            if (_cursor.isNull(30)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(30);
            }
            _tmpPreviewImageLibrary = __mapConverters.toMapWithNullableKeys(_tmp_3);
            final Integer _tmpPublishedOn;
            if (_cursor.isNull(31)) {
              _tmpPublishedOn = null;
            } else {
              // published_on is read as a 32-bit Integer; NULL stays null instead of becoming 0.
              _tmpPublishedOn = _cursor.getInt(31);
            }
            // The argument order follows TWXContentItem's constructor, not the select order. For
            // example, project_id (column 20) is passed second. Any new column must be placed by
            // the constructor's parameter order.
            _tmpItem = new TWXContentItem(_tmpId,_tmpProjectId,_tmpCollectionId,_tmpCellStyleId,_tmpTargetContentItemId,_tmpTargetCollectionId,_tmpName,_tmpTitle,_tmpArticleUrl,_tmpSharingText,_tmpIsFree,_tmpIsMostRecent,_tmpProductIdentifier,_tmpContentSize,_tmpContentVersion,_tmpLastVisit,_tmpShowInToc,_tmpShowInBrowse,_tmpShowInDetail,_tmpHasContent,_tmpContentData,_tmpContentUrlString,_tmpContentType,_tmpContentTemplate,_tmpTextLibrary,_tmpImageLibrary,_tmpPreviewImageLibrary,_tmpDiskUsage,_tmpSortOrder,_tmpPurchaseTitle,_tmpPurchaseInfo,_tmpPublishedOn);
          }
          final ArrayList<TWXItemStyle> _tmpItemStylesCollection;
          final String _tmpKey;
          // The key is read again from column 21 so the row can find the list that its first-pass
          // key received.
          if (_cursor.isNull(21)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(21);
          }
          // A non-null key was registered in the first pass, so the lookup returns that filled
          // list, which may be empty if no style row matched. Items with the same cell_style_id
          // share one list instance, so changing it through one item changes it for all of them. A
          // null key gets its own fresh empty list.
          if (_tmpKey != null) {
            _tmpItemStylesCollection = _collectionItemStyle.getOrDefault(_tmpKey, null);
          } else {
            _tmpItemStylesCollection = new ArrayList<TWXItemStyle>();
          }
          final ArrayList<TWXCollection> _tmpCollectionsRelation;
          final String _tmpKey_1;
          if (_cursor.isNull(18)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(18);
          }
          // Same lookup for collections. Items with the same target_collection_id share one list
          // instance.
          if (_tmpKey_1 != null) {
            _tmpCollectionsRelation = _collectionCollections.getOrDefault(_tmpKey_1, null);
          } else {
            _tmpCollectionsRelation = new ArrayList<TWXCollection>();
          }
          // The wrapper can hold a null item when the all-NULL check above matched, but its two
          // lists are still set.
          _item = new TWXContentItemWithRelation();
          _item.setItem(_tmpItem);
          _item.setItemStyle(_tmpItemStylesCollection);
          _item.setCollections(_tmpCollectionsRelation);
          _result.add(_item);
        }
        // Marks the transaction successful so endTransaction commits it. If an exception skips
        // this line, endTransaction rolls back instead.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The inner finally closes the cursor and returns the statement to the pool before the
        // outer finally ends the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Counts items with show_in_browse=1 whose collection_id matches. There is no join with
   * collections, so this count also includes items whose collection row is missing, which getItems
   * drops. A null argument binds NULL, matches nothing and gives 0.
   */
  @Override
  public int getCount(@Nullable final String collectionId) {
    final String _sql = "SELECT count(id) FROM content_items WHERE show_in_browse=1 AND collection_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (collectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectionId);
    }
    __db.assertNotSuspendingTransaction();
    // Passing false: the single-row result is read once, so no copy is requested. No transaction
    // is opened because only one query runs.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // A count query yields one row; the 0 fallback only covers an empty cursor.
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
   * Returns browseable items whose target_collection_id equals the argument, with the same two
   * relations as getItems. There is no ORDER BY, so the row order is whatever SQLite returns.
   * Every matching row has the same target_collection_id, so the collections map ends up with at
   * most one key, and all items share one collections list.
   */
  @Override
  @NonNull
  public List<TWXContentItemWithRelation> getContentItemWithRelation(@Nullable final String targetCollectionId) {
    // With SELECT *, column positions depend on the table layout. That is why each index is looked
    // up by name below instead of being hard-coded.
    final String _sql = "SELECT * FROM content_items WHERE show_in_browse=1 AND target_collection_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (targetCollectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetCollectionId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        // Each lookup fails immediately if the table lacks the named column, instead of misreading
        // a different column later.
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
        // The same key-to-list maps as in getItems, filled by the same two fetch helpers.
        final ArrayMap<String, ArrayList<TWXItemStyle>> _collectionItemStyle = new ArrayMap<>();
        final ArrayMap<String, ArrayList<TWXCollection>> _collectionCollections = new ArrayMap<>();
        // The first pass collects distinct non-null cell_style_id and target_collection_id values.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfCellStyleId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfCellStyleId);
          }
          if (_tmpKey != null && !_collectionItemStyle.containsKey(_tmpKey)) {
            _collectionItemStyle.put(_tmpKey, new ArrayList<TWXItemStyle>());
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfTargetCollectionId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfTargetCollectionId);
          }
          if (_tmpKey_1 != null && !_collectionCollections.containsKey(_tmpKey_1)) {
            _collectionCollections.put(_tmpKey_1, new ArrayList<TWXCollection>());
          }
        }
        // Rewinds so the building pass sees every row again.
        _cursor.moveToPosition(-1);
        __fetchRelationshipitemStylesAscomAllalinArticlelibraryDataRoomModelsTWXItemStyle(_collectionItemStyle);
        __fetchRelationshipcollectionsAscomAllalinArticlelibraryDataRoomModelsTWXCollection(_collectionCollections);
        final List<TWXContentItemWithRelation> _result = new ArrayList<TWXContentItemWithRelation>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TWXContentItemWithRelation _item;
          final TWXContentItem _tmpItem;
          // As in getItems, the item is null only when all of its columns are NULL.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfProjectId) && _cursor.isNull(_cursorIndexOfCollectionId) && _cursor.isNull(_cursorIndexOfCellStyleId) && _cursor.isNull(_cursorIndexOfTargetContentItemId) && _cursor.isNull(_cursorIndexOfTargetCollectionId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfArticleUrl) && _cursor.isNull(_cursorIndexOfSharingText) && _cursor.isNull(_cursorIndexOfIsFree) && _cursor.isNull(_cursorIndexOfIsMostRecent) && _cursor.isNull(_cursorIndexOfProductIdentifier) && _cursor.isNull(_cursorIndexOfContentSize) && _cursor.isNull(_cursorIndexOfContentVersion) && _cursor.isNull(_cursorIndexOfLastVisit) && _cursor.isNull(_cursorIndexOfShowInToc) && _cursor.isNull(_cursorIndexOfShowInBrowse) && _cursor.isNull(_cursorIndexOfShowInDetail) && _cursor.isNull(_cursorIndexOfHasContent) && _cursor.isNull(_cursorIndexOfContentData) && _cursor.isNull(_cursorIndexOfContentUrlString) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfContentTemplate) && _cursor.isNull(_cursorIndexOfTextLibrary) && _cursor.isNull(_cursorIndexOfImageLibrary) && _cursor.isNull(_cursorIndexOfPreviewImageLibrary) && _cursor.isNull(_cursorIndexOfDiskUsage) && _cursor.isNull(_cursorIndexOfSortOrder) && _cursor.isNull(_cursorIndexOfPurchaseTitle) && _cursor.isNull(_cursorIndexOfPurchaseInfo) && _cursor.isNull(_cursorIndexOfPublishedOn)) {
            _tmpItem = null;
          } else {
            final String _tmpId;
            // id is read without a null check, unlike the nullable text columns that follow.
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
            // Nonzero integers become true.
            _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree) != 0;
            final boolean _tmpIsMostRecent;
            _tmpIsMostRecent = _cursor.getInt(_cursorIndexOfIsMostRecent) != 0;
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
            // The nullable Long keeps a NULL last_visit distinct from 0 before date conversion.
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastVisit)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastVisit);
            }
            _tmpLastVisit = DateTypeConverter.toDate(_tmp);
            final boolean _tmpShowInToc;
            _tmpShowInToc = _cursor.getInt(_cursorIndexOfShowInToc) != 0;
            final boolean _tmpShowInBrowse;
            _tmpShowInBrowse = _cursor.getInt(_cursorIndexOfShowInBrowse) != 0;
            final boolean _tmpShowInDetail;
            _tmpShowInDetail = _cursor.getInt(_cursorIndexOfShowInDetail) != 0;
            final boolean _tmpHasContent;
            _tmpHasContent = _cursor.getInt(_cursorIndexOfHasContent) != 0;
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
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTextLibrary)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTextLibrary);
            }
            // Same converter split as getItems: toMap for text, toMapWithNullableKeys for both
            // image libraries.
            _tmpTextLibrary = __mapConverters.toMap(_tmp_1);
            final Map<String, String> _tmpImageLibrary;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfImageLibrary)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfImageLibrary);
            }
            _tmpImageLibrary = __mapConverters.toMapWithNullableKeys(_tmp_2);
            final Map<String, String> _tmpPreviewImageLibrary;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPreviewImageLibrary)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPreviewImageLibrary);
            }
            _tmpPreviewImageLibrary = __mapConverters.toMapWithNullableKeys(_tmp_3);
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
            // The constructor order is identical to getItems. Keep both call sites in step if
            // TWXContentItem's parameters change.
            _tmpItem = new TWXContentItem(_tmpId,_tmpProjectId,_tmpCollectionId,_tmpCellStyleId,_tmpTargetContentItemId,_tmpTargetCollectionId,_tmpName,_tmpTitle,_tmpArticleUrl,_tmpSharingText,_tmpIsFree,_tmpIsMostRecent,_tmpProductIdentifier,_tmpContentSize,_tmpContentVersion,_tmpLastVisit,_tmpShowInToc,_tmpShowInBrowse,_tmpShowInDetail,_tmpHasContent,_tmpContentData,_tmpContentUrlString,_tmpContentType,_tmpContentTemplate,_tmpTextLibrary,_tmpImageLibrary,_tmpPreviewImageLibrary,_tmpDiskUsage,_tmpSortOrder,_tmpPurchaseTitle,_tmpPurchaseInfo,_tmpPublishedOn);
          }
          final ArrayList<TWXItemStyle> _tmpItemStylesCollection;
          // Re-reads cell_style_id to fetch the list that the relation helper filled.
          final String _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfCellStyleId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfCellStyleId);
          }
          // Non-null keys map to shared lists from the first pass; a null key gets an unshared
          // empty list.
          if (_tmpKey_2 != null) {
            _tmpItemStylesCollection = _collectionItemStyle.getOrDefault(_tmpKey_2, null);
          } else {
            _tmpItemStylesCollection = new ArrayList<TWXItemStyle>();
          }
          final ArrayList<TWXCollection> _tmpCollectionsRelation;
          final String _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfTargetCollectionId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfTargetCollectionId);
          }
          // Every row carries the same target_collection_id here, so all non-null lookups return
          // the same list.
          if (_tmpKey_3 != null) {
            _tmpCollectionsRelation = _collectionCollections.getOrDefault(_tmpKey_3, null);
          } else {
            _tmpCollectionsRelation = new ArrayList<TWXCollection>();
          }
          _item = new TWXContentItemWithRelation();
          _item.setItem(_tmpItem);
          _item.setItemStyle(_tmpItemStylesCollection);
          _item.setCollections(_tmpCollectionsRelation);
          _result.add(_item);
        }
        // Commits the read-only transaction; on an exception the outer finally ends it without
        // this mark.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills the lists in _map with item_styles rows whose id equals the list's key. It takes a map
   * of style id to empty list and appends rows in place, so the caller's maps are populated
   * without any return value. An empty map returns before any query.
   */
  private void __fetchRelationshipitemStylesAscomAllalinArticlelibraryDataRoomModelsTWXItemStyle(
      @NonNull final ArrayMap<String, ArrayList<TWXItemStyle>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    int _rangeColumnIndex;
    // Large key sets are handed to the batching helper, which calls back into this method per batch.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each batch is a smaller map handed back to this same method. That keeps every query's
      // placeholder count within the bind limit.
      RelationUtil.recursiveFetchArrayMap(_map, true, (_tmpMap) -> {
        __fetchRelationshipitemStylesAscomAllalinArticlelibraryDataRoomModelsTWXItemStyle(_tmpMap);
        return Unit.INSTANCE;
      });
      // The batches have already filled the lists, so falling through would issue one oversized
      // query.
      return;
    }
    // The column order fixes the indexes read below, 0 through 10. Column 0 is id, which is also
    // the key column.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`coll_span`,`project_id`,`row_span`,`row_height`,`background_color`,`image_layers`,`text_layers`,`line_layers`,`status_layers`,`toc_style` FROM `item_styles` WHERE `id` IN (");
    final int _inputSize = _map.size();
    // Writes one "?" per key, comma-separated. For example, three keys give "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The bound arguments are exactly the keys; no other parameters appear in the query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the ArrayMap's iteration order. IN does not depend on order, so any order
    // gives the same rows.
    for (String _item_1 : _map.keySet()) {
      _stmt.bindString(_argIndex, _item_1);
      _argIndex++;
    }
    // Runs outside any new transaction; the callers already hold one.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // If the id column cannot be found, the method returns and leaves every list empty.
      _rangeColumnIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_rangeColumnIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _key = _cursor.getString(_rangeColumnIndex);
        // The lookup guards against rows whose id is not a requested key. Such rows are skipped
        // instead of causing a null list to be used.
        final ArrayList<TWXItemStyle> _relation = _map.getOrDefault(_key, null);
        if (_relation != null) {
          final TWXItemStyle _item_2;
          final String _tmpId;
          _tmpId = _cursor.getString(0);
          final double _tmpColSpan;
          // The coll_span column is read as a double and later passed to setColSpan.
          _tmpColSpan = _cursor.getDouble(1);
          final String _tmpProjectId;
          if (_cursor.isNull(2)) {
            _tmpProjectId = null;
          } else {
            _tmpProjectId = _cursor.getString(2);
          }
          final double _tmpRowSpan;
          _tmpRowSpan = _cursor.getDouble(3);
          final double _tmpRowHeight;
          _tmpRowHeight = _cursor.getDouble(4);
          // Columns 5 to 10 are kept as raw nullable strings and decoded by the converters when
          // the style is built.
          final String _tmp;
          if (_cursor.isNull(5)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(5);
          }
          final String _tmp_1;
          if (_cursor.isNull(6)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(6);
          }
          final String _tmp_2;
          if (_cursor.isNull(7)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(7);
          }
          final String _tmp_3;
          if (_cursor.isNull(8)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(8);
          }
          final String _tmp_4;
          if (_cursor.isNull(9)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(9);
          }
          final String _tmp_5;
          if (_cursor.isNull(10)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(10);
          }
          _item_2 = new TWXItemStyle();
          _item_2.setId(_tmpId);
          _item_2.setColSpan(_tmpColSpan);
          _item_2.setProjectId(_tmpProjectId);
          _item_2.setRowSpan(_tmpRowSpan);
          _item_2.setRowHeight(_tmpRowHeight);
          // background_color and toc_style become objects through their own converters.
          // text_layers and status_layers are both decoded by ListTextLayerConverter.
          _item_2.setBackgroundColor(ColorStyleConverter.toTWXColor(_tmp));
          _item_2.setImageLayers(ImageListLayerConverter.toList(_tmp_1));
          _item_2.setTextLayers(ListTextLayerConverter.toList(_tmp_2));
          _item_2.setLineLayers(ListLineLayerConverter.toList(_tmp_3));
          _item_2.setStatusLayers(ListTextLayerConverter.toList(_tmp_4));
          _item_2.setTocStyle(TocStyleConverter.toTocStyle(_tmp_5));
          // The style is appended to the list shared by every item that references this style id.
          _relation.add(_item_2);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills the lists in _map with collections rows whose id equals the list's key, in the same way
   * as the item style helper. It uses one IN query, or batches above the bind limit. An empty map
   * returns before any query.
   */
  private void __fetchRelationshipcollectionsAscomAllalinArticlelibraryDataRoomModelsTWXCollection(
      @NonNull final ArrayMap<String, ArrayList<TWXCollection>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    int _rangeColumnIndex;
    // Large key sets are handed to the batching helper, which calls back into this method per batch.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each batch re-enters this method with a smaller map, so the placeholder count stays within
      // the limit.
      RelationUtil.recursiveFetchArrayMap(_map, true, (_tmpMap) -> {
        __fetchRelationshipcollectionsAscomAllalinArticlelibraryDataRoomModelsTWXCollection(_tmpMap);
        return Unit.INSTANCE;
      });
      // The batches have already filled the lists, so the unbatched query is skipped.
      return;
    }
    // The explicit order fixes indexes 0 to 22 read below. Here the constructor call uses the same
    // order as this list.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`paid_collection_id`,`preview_collection_id`,`collection_style_id`,`project_id`,`name`,`title`,`is_free`,`is_most_recent`,`is_root`,`requires_entitlements`,`product_identifier`,`sort_mode`,`open_collection_as`,`previous_open_collection_as`,`sort_order`,`purchase_title`,`purchase_info`,`is_offline`,`is_atomic`,`published_on`,`created_on`,`is_hamburger_menu` FROM `collections` WHERE `id` IN (");
    final int _inputSize = _map.size();
    // One placeholder per requested collection id.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item_1 : _map.keySet()) {
      // Binds each key as a string, starting at position 1.
      _stmt.bindString(_argIndex, _item_1);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // A missing id column leaves every list empty.
      _rangeColumnIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_rangeColumnIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _key = _cursor.getString(_rangeColumnIndex);
        // Rows are added only to lists for requested keys.
        final ArrayList<TWXCollection> _relation = _map.getOrDefault(_key, null);
        if (_relation != null) {
          final TWXCollection _item_2;
          final String _tmpId;
          _tmpId = _cursor.getString(0);
          final String _tmpPaidCollectionId;
          if (_cursor.isNull(1)) {
            _tmpPaidCollectionId = null;
          } else {
            _tmpPaidCollectionId = _cursor.getString(1);
          }
          final String _tmpPreviewCollectionId;
          if (_cursor.isNull(2)) {
            _tmpPreviewCollectionId = null;
          } else {
            _tmpPreviewCollectionId = _cursor.getString(2);
          }
          final String _tmpCollectionStyleId;
          if (_cursor.isNull(3)) {
            _tmpCollectionStyleId = null;
          } else {
            _tmpCollectionStyleId = _cursor.getString(3);
          }
          final String _tmpProjectId;
          if (_cursor.isNull(4)) {
            _tmpProjectId = null;
          } else {
            _tmpProjectId = _cursor.getString(4);
          }
          final String _tmpName;
          if (_cursor.isNull(5)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(5);
          }
          final String _tmpTitle;
          if (_cursor.isNull(6)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(6);
          }
          // Unlike most flags, is_free is a nullable Boolean: NULL gives null, 0 gives false, and
          // for example 5 gives true.
          final Boolean _tmpIsFree;
          final Integer _tmp;
          if (_cursor.isNull(7)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(7);
          }
          _tmpIsFree = _tmp == null ? null : _tmp != 0;
          final boolean _tmpIsMostRecent;
          // The other flags are primitive, so they have no null case and nonzero means true.
          _tmpIsMostRecent = _cursor.getInt(8) != 0;
          final boolean _tmpIsRoot;
          _tmpIsRoot = _cursor.getInt(9) != 0;
          final boolean _tmpRequiresEntitlements;
          _tmpRequiresEntitlements = _cursor.getInt(10) != 0;
          final String _tmpProductIdentifier;
          if (_cursor.isNull(11)) {
            _tmpProductIdentifier = null;
          } else {
            _tmpProductIdentifier = _cursor.getString(11);
          }
          final String _tmpSortMode;
          if (_cursor.isNull(12)) {
            _tmpSortMode = null;
          } else {
            _tmpSortMode = _cursor.getString(12);
          }
          final String _tmpOpenCollectionAs;
          if (_cursor.isNull(13)) {
            _tmpOpenCollectionAs = null;
          } else {
            _tmpOpenCollectionAs = _cursor.getString(13);
          }
          final String _tmpPreviousOpenCollectionAs;
          if (_cursor.isNull(14)) {
            _tmpPreviousOpenCollectionAs = null;
          } else {
            _tmpPreviousOpenCollectionAs = _cursor.getString(14);
          }
          final long _tmpSortOrder;
          _tmpSortOrder = _cursor.getLong(15);
          final String _tmpPurchaseTitle;
          if (_cursor.isNull(16)) {
            _tmpPurchaseTitle = null;
          } else {
            _tmpPurchaseTitle = _cursor.getString(16);
          }
          final String _tmpPurchaseInfo;
          if (_cursor.isNull(17)) {
            _tmpPurchaseInfo = null;
          } else {
            _tmpPurchaseInfo = _cursor.getString(17);
          }
          final boolean _tmpIsOffline;
          _tmpIsOffline = _cursor.getInt(18) != 0;
          final boolean _tmpIsAtomic;
          _tmpIsAtomic = _cursor.getInt(19) != 0;
          final Integer _tmpPublishedOn;
          if (_cursor.isNull(20)) {
            _tmpPublishedOn = null;
          } else {
            _tmpPublishedOn = _cursor.getInt(20);
          }
          // created_on, like published_on, is a nullable 32-bit Integer.
          final Integer _tmpCreatedOn;
          if (_cursor.isNull(21)) {
            _tmpCreatedOn = null;
          } else {
            _tmpCreatedOn = _cursor.getInt(21);
          }
          final boolean _tmpIsHamburgerMenu;
          _tmpIsHamburgerMenu = _cursor.getInt(22) != 0;
          // The arguments follow the select order, so a new column must be added at the same
          // position in both places.
          _item_2 = new TWXCollection(_tmpId,_tmpPaidCollectionId,_tmpPreviewCollectionId,_tmpCollectionStyleId,_tmpProjectId,_tmpName,_tmpTitle,_tmpIsFree,_tmpIsMostRecent,_tmpIsRoot,_tmpRequiresEntitlements,_tmpProductIdentifier,_tmpSortMode,_tmpOpenCollectionAs,_tmpPreviousOpenCollectionAs,_tmpSortOrder,_tmpPurchaseTitle,_tmpPurchaseInfo,_tmpIsOffline,_tmpIsAtomic,_tmpPublishedOn,_tmpCreatedOn,_tmpIsHamburgerMenu);
          // The collection joins the list shared by every item that targets this id.
          _relation.add(_item_2);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Reports no type converters that must be supplied to the database from outside. Those used here
   * are either called statically or created in __mapConverters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
