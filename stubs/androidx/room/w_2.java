/* Stand-in for androidx.room.SharedSQLiteStatement under its shrunk name: compiles its SQL on acquire, closes it on release. */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public abstract class w_2 {
    private final p_2 database;

    public w_2(p_2 database) {
        this.database = database;
    }

    public abstract String createQuery();

    public SupportSQLiteStatement acquire() {
        database.assertNotMainThread();
        return database.compileStatement(createQuery());
    }

    public void release(E1.e_2 statement) {
        FrameworkSQLiteStatement.close(statement);
    }
}
