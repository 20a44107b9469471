/*
 * Stand-in for androidx.room.DatabaseConfiguration, with the constructor in the order the app calls it. It carries
 * the migration container (a map start version -> (end version -> migration), ends sorted) and finds the chain
 * of migrations from one version to another.
 */
package androidx.room;

import android.content.Context;

import androidx.room.migration.Migration;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.holder.VariantHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;

public class DatabaseConfiguration extends c_2 {
    public final FrameworkSQLiteOpenHelperFactory sqliteOpenHelperFactory;
    public final Map<Integer, ? extends NavigableMap<Integer, ?>> migrations;
    public final List<RoomDatabase.Callback> callbacks;
    public final RoomDatabase.JournalMode journalMode;
    public final boolean allowMainThreadQueries;
    public final boolean requireMigration;
    public final Set<Integer> migrationNotRequiredFrom;
    public final List<Object> typeConverters;
    public final List<Object> autoMigrationSpecs;

    @SuppressWarnings("unchecked")
    public DatabaseConfiguration(Context context, String name, FrameworkSQLiteOpenHelperFactory sqliteOpenHelperFactory,
            VariantHolder migrationContainer, List<RoomDatabase.Callback> callbacks, RoomDatabase.JournalMode journalMode,
            boolean allowMainThreadQueries, boolean requireMigration, Set<Integer> migrationNotRequiredFrom,
            List<Object> typeConverters, List<Object> autoMigrationSpecs) {
        super(context, name);
        this.sqliteOpenHelperFactory = sqliteOpenHelperFactory;
        this.migrations = (Map<Integer, ? extends NavigableMap<Integer, ?>>) migrationContainer.value;
        this.callbacks = callbacks;
        this.journalMode = journalMode;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.requireMigration = requireMigration;
        this.migrationNotRequiredFrom = migrationNotRequiredFrom;
        this.typeConverters = typeConverters;
        this.autoMigrationSpecs = autoMigrationSpecs;
    }

    /**
     * The migrations leading from start to end, each step taking the largest jump that does not pass end;
     * null when the versions are not joined.
     */
    public List<Migration> findMigrationPath(int start, int end) {
        final List<Migration> path = new ArrayList<>();
        int current = start;
        while (current < end) {
            final NavigableMap<Integer, ?> targets = migrations.get(current);
            if (targets == null) {
                return null;
            }
            final Map.Entry<Integer, ?> step = targets.floorEntry(end);
            if (step == null || step.getKey() <= current) {
                return null;
            }
            path.add((Migration) step.getValue());
            current = step.getKey();
        }
        return current == end ? path : null;
    }

    /** Whether an upgrade from fromVersion to toVersion must not drop the data. */
    public boolean isMigrationRequired(int fromVersion, int toVersion) {
        return requireMigration && (migrationNotRequiredFrom == null || !migrationNotRequiredFrom.contains(fromVersion));
    }
}
