/* Stand-in for androidx.room.migration.Migration: one schema step, registered by its start and end versions. */
package androidx.room.migration;

public abstract class Migration extends A1.a_2 {
    public Migration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
