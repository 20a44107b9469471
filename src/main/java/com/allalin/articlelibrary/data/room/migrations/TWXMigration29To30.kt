/*
 * Migrates version 29 to 30 by running the shared table comparison and rebuild.
 */
package com.allalin.articlelibrary.data.room.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class TWXMigration29To30 : Migration(29, 30) {
    override fun migrate(db: SupportSQLiteDatabase) = TWXSchemaUpgrade.upgrade(db)
}
