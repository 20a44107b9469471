/*
 * Stand-in for androidx.room.paging.LimitOffsetDataSource: a PositionalDataSource (androidx.paging) that counts
 * the rows of a query and loads pages of it with LIMIT/OFFSET; a write to one of its tables invalidates it.
 */
package androidx.room.paging;

import android.database.Cursor;

import androidx.paging.PositionalDataSource;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LimitOffsetDataSource<T> extends PositionalDataSource<T> {
    private final RoomDatabase database;
    private final RoomSQLiteQuery sourceQuery;
    private final String countQuery;
    private final String limitOffsetQuery;
    private final boolean inTransaction;
    private final InvalidationTracker.Observer observer;
    private final AtomicBoolean registeredObserver = new AtomicBoolean(false);

    protected LimitOffsetDataSource(RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction,
            boolean registerObserverImmediately, String... tables) {
        this.database = database;
        this.sourceQuery = query;
        this.inTransaction = inTransaction;
        this.countQuery = "SELECT COUNT(*) FROM ( " + query.getSql() + " )";
        this.limitOffsetQuery = "SELECT * FROM ( " + query.getSql() + " ) LIMIT ? OFFSET ?";
        this.observer = new InvalidationTracker.Observer(tables) {
            @Override
            public void onInvalidated(Set<String> tables) {
                invalidate();
            }
        };
        if (registerObserverImmediately) {
            registerObserverIfNeeded();
        }
    }

    private void registerObserverIfNeeded() {
        if (registeredObserver.compareAndSet(false, true)) {
            database.getInvalidationTracker().addWeakObserver(observer);
        }
    }

    public int countItems() {
        registerObserverIfNeeded();
        final RoomSQLiteQuery count = RoomSQLiteQuery.d(sourceQuery.getArgCount(), countQuery);
        count.copyArgumentsFrom(sourceQuery);
        try (Cursor cursor = database.query(count)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    protected abstract List<T> convertRows(Cursor cursor);

    public List<T> loadRange(int startPosition, int loadCount) {
        final int argCount = sourceQuery.getArgCount();
        final RoomSQLiteQuery page = RoomSQLiteQuery.d(argCount + 2, limitOffsetQuery);
        page.copyArgumentsFrom(sourceQuery);
        page.bindLong(argCount + 1, loadCount);
        page.bindLong(argCount + 2, startPosition);
        if (inTransaction) {
            database.beginTransaction();
        }
        try (Cursor cursor = database.query(page)) {
            final List<T> rows = convertRows(cursor);
            if (inTransaction) {
                database.setTransactionSuccessful();
            }
            return rows;
        } finally {
            if (inTransaction) {
                database.endTransaction();
            }
        }
    }

    @Override
    public void loadInitial(LoadInitialParams params, LoadInitialCallback<T> callback) {
        registerObserverIfNeeded();
        final int totalCount = countItems();
        if (totalCount == 0) {
            callback.onResult(Collections.emptyList(), 0, 0);
            return;
        }
        final int position = computeInitialLoadPosition(params, totalCount);
        final int size = computeInitialLoadSize(params, position, totalCount);
        final List<T> rows = loadRange(position, size);
        if (rows.size() == size) {
            callback.onResult(rows, position, totalCount);
        } else {
            // the table changed between the count and the load: hand over what was read, then reload
            invalidate();
            callback.onResult(rows, position, position + rows.size());
        }
    }

    @Override
    public void loadRange(LoadRangeParams params, LoadRangeCallback<T> callback) {
        callback.onResult(loadRange(params.startPosition, params.loadSize));
    }
}
