/* Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelperFactory: the configuration only names it; F1.i opens the database. */
package androidx.sqlite.db.framework;

public final class FrameworkSQLiteOpenHelperFactory {
}
