/*
 * Stand-in for androidx.room.EntityDeletionOrUpdateAdapter. As in EntityInsertionAdapter, the two bind
 * overloads hand on to each other and a subclass overrides one of them.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import sqlite.BoundStatement;

public abstract class EntityDeletionOrUpdateAdapter<T> extends d_2 {
    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void bind(E1.e_2 statement, Object entity) {
        bind((SupportSQLiteStatement) statement, (T) entity);
    }

    public void bind(SupportSQLiteStatement statement, T entity) {
        bind((BoundStatement) statement, entity);
    }

    public void bind(BoundStatement statement, T entity) {
        throw new UnsupportedOperationException(getClass().getName() + " binds no values");
    }
}
