/* Stand-in for androidx.room.util.DBUtil: runs a query with its bound arguments (no cursor copy is made). */
package androidx.room.util;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.p_2;

public final class DBUtil {
    private DBUtil() {
    }

    public static Cursor query(p_2 database, RoomSQLiteQuery query, boolean maybeCopy) {
        return database.query(query);
    }
}
