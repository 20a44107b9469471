/* Stand-in for the base of Room's Migration under a shrunk name: the versions that one migration joins. */
package migrations;

public abstract class SchemaMigration {
    public final int startVersion;
    public final int endVersion;

    public SchemaMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + startVersion + " -> " + endVersion + ")";
    }
}
