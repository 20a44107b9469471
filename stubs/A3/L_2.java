/*
 * Stand-in for Room's RoomOpenHelper under a shrunk name (identity hash inlined): creates the schema on a new
 * file, runs the migration chain from the configuration on an upgrade and validates the result, falls back to
 * dropping and re-creating the tables where the configuration allows it, and checks the identity hash on open.
 */
package A3;

import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.c_2;
import androidx.room.migration.Migration;
import androidx.room.q_2;
import androidx.room.r_2;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

public class L_2 {
    private static final String IDENTITY_HASH = "9f3d8b0f2cc4d23983bbd0e904b7da3d";
    private static final long MASTER_ROW_ID = 42;

    private final DatabaseConfiguration configuration;
    private final q_2 delegate;

    public L_2(c_2 configuration, q_2 delegate) {
        this.configuration = (DatabaseConfiguration) configuration;
        this.delegate = delegate;
    }

    public int version() {
        return delegate.version;
    }

    public boolean writeAheadLogging() {
        return configuration.journalMode == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
    }

    public void onCreate(SupportSQLiteDatabase db) {
        delegate.createAllTables(db);
        delegate.onCreate(db);
    }

    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        final List<Migration> path = configuration.findMigrationPath(oldVersion, newVersion);
        if (path != null) {
            delegate.onPreMigrate(db);
            for (Migration migration : path) {
                migration.migrate(db);
            }
            final r_2 result = delegate.onValidateSchema(db);
            if (!result.isValid) {
                throw new IllegalStateException("Migration didn't properly handle: " + result.expectedFoundMsg);
            }
            delegate.onPostMigrate(db);
            writeIdentity(db);
        } else {
            recreate(db, oldVersion, newVersion);
        }
    }

    public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        recreate(db, oldVersion, newVersion);
    }

    public void onOpen(SupportSQLiteDatabase db) {
        checkIdentity(db);
        delegate.onOpen(db);
    }

    private void recreate(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        if (configuration.isMigrationRequired(oldVersion, newVersion)) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                    + " was required but not found. Please provide the necessary Migration path.");
        }
        delegate.dropAllTables(db);
        delegate.createAllTables(db);
    }

    private void checkIdentity(SupportSQLiteDatabase db) {
        String identityHash = null;
        if (hasMasterTable(db)) {
            final RoomSQLiteQuery query = RoomSQLiteQuery.d(1, "SELECT identity_hash FROM room_master_table WHERE id = ? LIMIT 1");
            query.bindLong(1, MASTER_ROW_ID);
            try (Cursor cursor = db.query(query)) {
                if (cursor.moveToFirst()) {
                    identityHash = cursor.getString(0);
                }
            }
            if (!IDENTITY_HASH.equals(identityHash)) {
                throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed"
                        + " schema but forgot to update the version number. Expected identity hash: "
                        + IDENTITY_HASH + ", found: " + identityHash);
            }
        } else {
            // a database Room did not create: its tables must already match, then it is adopted
            final r_2 result = delegate.onValidateSchema(db);
            if (!result.isValid) {
                throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.expectedFoundMsg);
            }
            delegate.onPostMigrate(db);
            writeIdentity(db);
        }
    }

    private static boolean hasMasterTable(SupportSQLiteDatabase db) {
        try (Cursor cursor = db.query("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'")) {
            return cursor.moveToFirst();
        }
    }

    private static void writeIdentity(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        final SupportSQLiteStatement statement = db.compileStatement("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(?, ?)");
        statement.bindLong(1, MASTER_ROW_ID);
        statement.bindString(2, IDENTITY_HASH);
        statement.executeInsert();
    }
}
