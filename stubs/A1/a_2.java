/* Stand-in for androidx.room.migration.Migration under its shrunk name: a schema step from one version to another. */
package A1;

import androidx.sqlite.db.SupportSQLiteDatabase;

import migrations.SchemaMigration;

public abstract class a_2 extends SchemaMigration {
    public a_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public abstract void migrate(SupportSQLiteDatabase db);
}
