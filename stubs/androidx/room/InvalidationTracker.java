/*
 * Stand-in for androidx.room.InvalidationTracker (shrunk members: field d = table id lookup, d(String[]) =
 * resolveViews, field j = the LiveData container). It learns of writes from the framework database wrapper:
 * the table a write statement names is marked, and observers of marked tables are told once no transaction
 * is open any more.
 */
package androidx.room;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import io.sentry.V0_2;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InvalidationTracker implements FrameworkSQLiteDatabase.WriteListener {
    private static final Pattern WRITTEN_TABLE = Pattern.compile(
            "^\\s*(?:INSERT(?:\\s+OR\\s+\\w+)?\\s+INTO|REPLACE\\s+INTO|UPDATE(?:\\s+OR\\s+\\w+)?|DELETE\\s+FROM"
                    + "|DROP\\s+TABLE(?:\\s+IF\\s+EXISTS)?)\\s+[`\"\\[]?(\\w+)",
            Pattern.CASE_INSENSITIVE);

    /** tableIdLookup: lower-case table name -> id */
    public final Map<String, Integer> d = new HashMap<>();
    /** the InvalidationLiveDataContainer: b is the database, c the set of active LiveData */
    public final V0_2 j;

    private final String[] tableNames;
    private final Map<String, Set<String>> viewTables = new HashMap<>();
    private final List<Observer> observers = new CopyOnWriteArrayList<>();
    private final Set<String> invalidated = new LinkedHashSet<>();
    private volatile FrameworkSQLiteDatabase database;

    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap,
            Map<String, Set<String>> viewTables, String... tableNames) {
        this.tableNames = tableNames;
        for (int id = 0; id < tableNames.length; id++) {
            d.put(tableNames[id].toLowerCase(Locale.US), id);
        }
        for (Map.Entry<String, Set<String>> view : viewTables.entrySet()) {
            this.viewTables.put(view.getKey().toLowerCase(Locale.US), view.getValue());
        }
        j = new V0_2(database, Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>())));
    }

    /** resolveViews: the tables behind the given names, views replaced by the tables they read. */
    public String[] d(String[] names) {
        final Set<String> tables = new LinkedHashSet<>();
        for (String name : names) {
            final Set<String> behindView = viewTables.get(name.toLowerCase(Locale.US));
            if (behindView != null) {
                tables.addAll(behindView);
            } else {
                tables.add(name);
            }
        }
        return tables.toArray(new String[0]);
    }

    void internalInit(FrameworkSQLiteDatabase database) {
        this.database = database;
        database.setWriteListener(this);
    }

    /** The tracker holds the observer weakly: it goes away with its owner. */
    public void addWeakObserver(Observer observer) {
        observers.add(new WeakObserver(this, observer));
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    @Override
    public void onWrite(String sql) {
        final Matcher matcher = WRITTEN_TABLE.matcher(sql);
        if (!matcher.find()) {
            return;
        }
        final Integer id = d.get(matcher.group(1).toLowerCase(Locale.US));
        if (id == null) {
            return;
        }
        synchronized (invalidated) {
            invalidated.add(tableNames[id]);
        }
        onTransactionEnd();
    }

    @Override
    public void onTransactionEnd() {
        final FrameworkSQLiteDatabase db = database;
        if (db == null || db.inTransaction()) {
            return;
        }
        final Set<String> changed;
        synchronized (invalidated) {
            if (invalidated.isEmpty()) {
                return;
            }
            changed = new HashSet<>(invalidated);
            invalidated.clear();
        }
        for (Observer observer : observers) {
            final Set<String> seen = new HashSet<>();
            for (String table : observer.tables) {
                for (String name : changed) {
                    if (name.equalsIgnoreCase(table)) {
                        seen.add(table);
                    }
                }
            }
            if (!seen.isEmpty()) {
                observer.onInvalidated(seen);
            }
        }
    }

    /** Watches a set of tables and is told when any of them was written. */
    public abstract static class Observer {
        final String[] tables;

        protected Observer(String firstTable, String... rest) {
            tables = new String[rest.length + 1];
            tables[0] = firstTable;
            System.arraycopy(rest, 0, tables, 1, rest.length);
        }

        public Observer(String[] tables) {
            this.tables = tables.clone();
        }

        public abstract void onInvalidated(Set<String> tables);
    }

    private static final class WeakObserver extends Observer {
        private final InvalidationTracker tracker;
        private final WeakReference<Observer> delegate;

        WeakObserver(InvalidationTracker tracker, Observer delegate) {
            super(delegate.tables);
            this.tracker = tracker;
            this.delegate = new WeakReference<>(delegate);
        }

        @Override
        public void onInvalidated(Set<String> tables) {
            final Observer observer = delegate.get();
            if (observer == null) {
                tracker.removeObserver(this);
            } else {
                observer.onInvalidated(tables);
            }
        }
    }
}
