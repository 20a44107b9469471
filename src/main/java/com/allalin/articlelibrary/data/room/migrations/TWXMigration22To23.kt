/*
 * Migrates version 22 to 23 by running the shared table comparison and rebuild.
 */
package com.allalin.articlelibrary.data.room.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class TWXMigration22To23 : Migration(22, 23) {
    override fun migrate(db: SupportSQLiteDatabase) = TWXSchemaUpgrade.upgrade(db)
}
