/*
 * Stand-in for androidx.room.RoomDatabase: opens through the generated open helper, maps transactions onto the
 * writable framework database, keeps queries off the main thread unless the configuration allows them, and
 * owns the invalidation tracker and the executor that LiveData queries run on.
 */
package androidx.room;

import android.database.Cursor;
import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class RoomDatabase extends p_2 {
    /** SQLite's default limit of bound parameters in one statement. */
    public static final int MAX_BIND_PARAMETER_CNT = 999;

    protected List<Callback> mCallbacks;
    protected volatile E1.a_2 mDatabase;

    private final InvalidationTracker invalidationTracker;
    private E1.b_2 openHelper;
    private boolean allowMainThreadQueries;

    public RoomDatabase() {
        invalidationTracker = createInvalidationTracker();
    }

    public void init(DatabaseConfiguration configuration) {
        allowMainThreadQueries = configuration.allowMainThreadQueries;
        mCallbacks = configuration.callbacks;
        openHelper = createOpenHelper(configuration);
    }

    protected abstract E1.b_2 createOpenHelper(c_2 configuration);

    protected abstract InvalidationTracker createInvalidationTracker();

    public abstract void clearAllTables();

    public abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();

    public abstract Set<Class<Object>> getRequiredAutoMigrationSpecs();

    public abstract List<A1.a_2> getAutoMigrations(Map<Class<Object>, Object> autoMigrationSpecs);

    public E1.b_2 getOpenHelper() {
        return openHelper;
    }

    public InvalidationTracker getInvalidationTracker() {
        return invalidationTracker;
    }

    public Executor getQueryExecutor() {
        return ArchTaskExecutor.getIOThreadExecutor();
    }

    protected void internalInitInvalidationTracker(E1.a_2 database) {
        invalidationTracker.internalInit((FrameworkSQLiteDatabase) database);
    }

    private SupportSQLiteDatabase writable() {
        return (SupportSQLiteDatabase) openHelper.c();
    }

    public boolean isOpen() {
        final E1.a_2 database = mDatabase;
        return database instanceof SupportSQLiteDatabase && ((SupportSQLiteDatabase) database).isOpen();
    }

    public void close() {
        if (isOpen()) {
            openHelper.close();
        }
    }

    @Override
    public void assertNotMainThread() {
        if (!allowMainThreadQueries && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially"
                    + " lock the UI for a long period of time.");
        }
    }

    /** No suspending transactions are ever opened here, so blocking calls are always allowed. */
    @Override
    public void assertNotSuspendingTransaction() {
    }

    @Override
    public void beginTransaction() {
        assertNotMainThread();
        writable().beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        writable().setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        writable().endTransaction();
    }

    public void runInTransaction(Runnable body) {
        beginTransaction();
        try {
            body.run();
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public SupportSQLiteStatement compileStatement(String sql) {
        assertNotMainThread();
        return writable().compileStatement(sql);
    }

    @Override
    public Cursor query(RoomSQLiteQuery query) {
        assertNotMainThread();
        return writable().query(query);
    }

    public enum JournalMode {
        AUTOMATIC,
        TRUNCATE,
        WRITE_AHEAD_LOGGING
    }

    /** Open and create hooks; the app registers none. */
    public abstract static class Callback {
        public void onCreate(SupportSQLiteDatabase db) {
        }

        public void onOpen(SupportSQLiteDatabase db) {
        }
    }
}
