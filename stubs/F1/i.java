/*
 * Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper under its shrunk name: an android SQLiteOpenHelper
 * whose create, upgrade, downgrade and open steps are handed to the Room open callback (A3.L_2).
 */
package F1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import A3.L_2;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class i implements E1.b_2 {
    private final Helper helper;

    public i(Context context, String name, L_2 callback) {
        helper = new Helper(context, name, callback);
        helper.setWriteAheadLoggingEnabled(callback.writeAheadLogging());
    }

    /** getWritableDatabase */
    @Override
    public FrameworkSQLiteDatabase c() {
        return helper.wrap(helper.getWritableDatabase());
    }

    @Override
    public void close() {
        helper.close();
    }

    private static final class Helper extends SQLiteOpenHelper {
        private final L_2 callback;
        private FrameworkSQLiteDatabase wrapped;

        Helper(Context context, String name, L_2 callback) {
            super(context, name, null, callback.version());
            this.callback = callback;
        }

        synchronized FrameworkSQLiteDatabase wrap(SQLiteDatabase database) {
            if (wrapped == null || !wrapped.isOpen()) {
                wrapped = new FrameworkSQLiteDatabase(database);
            }
            return wrapped;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            callback.onCreate(wrap(db));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            callback.onUpgrade(wrap(db), oldVersion, newVersion);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            callback.onDowngrade(wrap(db), oldVersion, newVersion);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            callback.onOpen(wrap(db));
        }
    }
}
