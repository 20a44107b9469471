/* Stand-in for androidx.room.util.DBUtil under its shrunk name. */
package F3;

import android.database.Cursor;

import androidx.room.p_2;
import androidx.room.s_2;
import androidx.room.util.DBUtil;

public final class b_2 {
    private b_2() {
    }

    /** query */
    public static Cursor a(p_2 database, s_2 query, boolean maybeCopy) {
        return DBUtil.query(database, query, maybeCopy);
    }
}
