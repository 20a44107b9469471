/* Stand-in for Room's TableInfo.Column under its shrunk name (arguments in shrunk order). */
package C1;

import java.util.Locale;

public final class a_2 {
    public static final int CREATED_FROM_ENTITY = 1;
    public static final int CREATED_FROM_DATABASE = 2;

    public final int primaryKeyPosition;
    public final int createdFrom;
    public final String name;
    public final String type;
    public final String defaultValue;
    public final boolean notNull;
    public final String affinity;

    public a_2(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        this.primaryKeyPosition = primaryKeyPosition;
        this.createdFrom = createdFrom;
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
        this.notNull = notNull;
        this.affinity = affinity(type);
    }

    /** SQLite's rules for the affinity of a declared column type. */
    static String affinity(String type) {
        if (type == null) {
            return "BLOB";
        }
        final String upper = type.toUpperCase(Locale.US);
        if (upper.contains("INT")) {
            return "INTEGER";
        }
        if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) {
            return "TEXT";
        }
        if (upper.contains("BLOB")) {
            return "BLOB";
        }
        if (upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")) {
            return "REAL";
        }
        return "NUMERIC";
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof a_2)) {
            return false;
        }
        final a_2 that = (a_2) other;
        if (primaryKeyPosition != that.primaryKeyPosition || notNull != that.notNull || !name.equals(that.name)
                || !affinity.equals(that.affinity)) {
            return false;
        }
        // a default is compared only where the side that declares the model gives one
        if (createdFrom == CREATED_FROM_ENTITY && defaultValue != null) {
            return defaultValue.equals(that.defaultValue);
        }
        if (that.createdFrom == CREATED_FROM_ENTITY && that.defaultValue != null) {
            return that.defaultValue.equals(defaultValue);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (name.hashCode() * 31 + affinity.hashCode()) * 31 + (notNull ? 1231 : 1237) + primaryKeyPosition;
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity + "', notNull=" + notNull
                + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
    }
}
