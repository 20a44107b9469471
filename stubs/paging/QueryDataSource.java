/* Stand-in for androidx.room.paging.LimitOffsetDataSource under an invented name. */
package paging;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

public abstract class QueryDataSource<T> extends LimitOffsetDataSource<T> {
    protected QueryDataSource(RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction,
            boolean registerObserverImmediately, String... tables) {
        super(database, query, inTransaction, registerObserverImmediately, tables);
    }
}
