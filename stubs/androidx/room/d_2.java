/* Stand-in for androidx.room.EntityDeletionOrUpdateAdapter under its shrunk name: binds each entity and counts the rows changed. */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class d_2 extends w_2 {
    public d_2(p_2 database) {
        super(database);
    }

    public abstract void bind(E1.e_2 statement, Object entity);

    public final int handle(Object entity) {
        return handleMultiple(new Object[] {entity});
    }

    public final int handleMultiple(Object[] entities) {
        final SupportSQLiteStatement statement = acquire();
        int rows = 0;
        try {
            for (Object entity : entities) {
                bind(statement, entity);
                rows += statement.executeUpdateDelete();
            }
        } finally {
            release(statement);
        }
        return rows;
    }
}
