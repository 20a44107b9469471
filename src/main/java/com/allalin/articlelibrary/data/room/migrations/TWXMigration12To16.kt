/*
 * Jumps from schema version 12 to 16 by running the shared table rebuild.
 */
package com.allalin.articlelibrary.data.room.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class TWXMigration12To16 : Migration(12, 16) {
    override fun migrate(db: SupportSQLiteDatabase) = TWXSchemaUpgrade.upgrade(db)
}
