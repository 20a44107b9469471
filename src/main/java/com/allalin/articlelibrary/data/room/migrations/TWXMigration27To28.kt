/*
 * Migrates version 27 to 28 by running the shared table comparison and rebuild.
 */
package com.allalin.articlelibrary.data.room.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class TWXMigration27To28 : Migration(27, 28) {
    override fun migrate(db: SupportSQLiteDatabase) = TWXSchemaUpgrade.upgrade(db)
}
