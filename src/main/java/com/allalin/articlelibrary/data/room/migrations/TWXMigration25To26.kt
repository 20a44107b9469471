/*
 * Migrates version 25 to 26 by running the shared table comparison and rebuild.
 */
package com.allalin.articlelibrary.data.room.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class TWXMigration25To26 : Migration(25, 26) {
    override fun migrate(db: SupportSQLiteDatabase) = TWXSchemaUpgrade.upgrade(db)
}
