/* Stand-in for androidx.room.EntityInsertionAdapter under its shrunk name: binds each entity to the insert and runs it. */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class e_2 extends w_2 {
    public e_2(p_2 database) {
        super(database);
    }

    public abstract void bind(E1.e_2 statement, Object entity);

    public final void insert(Object[] entities) {
        final SupportSQLiteStatement statement = acquire();
        try {
            for (Object entity : entities) {
                bind(statement, entity);
                statement.executeInsert();
            }
        } finally {
            release(statement);
        }
    }
}
