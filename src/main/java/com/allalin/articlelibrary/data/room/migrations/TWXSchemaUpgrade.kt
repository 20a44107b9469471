package com.allalin.articlelibrary.data.room.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Brings every table to the schema of version 30. The SQL of the single steps between the older
 * versions is not kept, so each migration runs this: a missing table is created, and a table
 * whose columns or foreign keys differ is rebuilt with its rows copied over (NOT NULL columns it
 * lacked get 0). A table that already matches is left alone, so the steps after the first do
 * no work.
 */
internal object TWXSchemaUpgrade {
    /**
     * One target table: its name, its CREATE statement, and the index statements run once it is in
     * place.
     */
    private class Table(val name: String, val create: String, val indices: List<String>)

    /**
     * These CREATE strings are the target schema. Any difference in a column's name, type, NOT
     * NULL flag or primary key position, or in a foreign key, makes upgrade rebuild that table.
     */
    private val TABLES = listOf(
        Table(
            "analytics_data",
            "CREATE TABLE IF NOT EXISTS `analytics_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `json` TEXT, `provider` TEXT, `event` TEXT, `session_id` TEXT)",
            listOf(),
        ),
        Table(
            "analytics",
            "CREATE TABLE IF NOT EXISTS `analytics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `json` TEXT, `event` TEXT, `session_id` TEXT)",
            listOf(),
        ),
        Table(
            "collections",
            "CREATE TABLE IF NOT EXISTS `collections` (`id` TEXT NOT NULL, `paid_collection_id` TEXT, `preview_collection_id` TEXT, `collection_style_id` TEXT, `project_id` TEXT, `name` TEXT, `title` TEXT, `is_free` INTEGER, `is_most_recent` INTEGER NOT NULL, `is_root` INTEGER NOT NULL, `requires_entitlements` INTEGER NOT NULL, `product_identifier` TEXT, `sort_mode` TEXT, `open_collection_as` TEXT, `previous_open_collection_as` TEXT, `sort_order` INTEGER NOT NULL, `purchase_title` TEXT, `purchase_info` TEXT, `is_offline` INTEGER NOT NULL, `is_atomic` INTEGER NOT NULL, `published_on` INTEGER, `created_on` INTEGER, `is_hamburger_menu` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`project_id`) REFERENCES `projects`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
            listOf("CREATE INDEX IF NOT EXISTS `project_coll` ON `collections` (`project_id`)", "CREATE INDEX IF NOT EXISTS `collection_style_coll` ON `collections` (`collection_style_id`)"),
        ),
        Table(
            "collection_styles",
            "CREATE TABLE IF NOT EXISTS `collection_styles` (`id` TEXT NOT NULL, `project_id` TEXT, `number_of_columns` INTEGER NOT NULL, `allow_swiping_in_detail_view` INTEGER NOT NULL, `show_scrollbars` INTEGER NOT NULL, `padding_top` REAL NOT NULL, `padding_right` REAL NOT NULL, `padding_bottom` REAL NOT NULL, `padding_left` REAL NOT NULL, `spacing_horizontal` INTEGER NOT NULL, `spacing_vertical` INTEGER NOT NULL, `scroll_direction` TEXT, `background_color` TEXT, `text_color` TEXT, `background_image` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`project_id`) REFERENCES `projects`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
            listOf("CREATE INDEX IF NOT EXISTS `project_col_style` ON `collection_styles` (`project_id`)"),
        ),
        Table(
            "content_items",
            "CREATE TABLE IF NOT EXISTS `content_items` (`id` TEXT NOT NULL, `project_id` TEXT, `collection_id` TEXT, `cell_style_id` TEXT, `target_content_item_id` TEXT, `target_collection_id` TEXT, `name` TEXT, `title` TEXT, `article_url` TEXT, `sharing_text` TEXT, `is_free` INTEGER NOT NULL, `is_most_recent` INTEGER NOT NULL, `product_identifier` TEXT, `content_size` INTEGER NOT NULL, `content_version` INTEGER NOT NULL, `last_visit` INTEGER, `show_in_toc` INTEGER NOT NULL, `show_in_browse` INTEGER NOT NULL, `show_in_detail` INTEGER NOT NULL, `has_content` INTEGER NOT NULL, `content_data` TEXT, `content_url_string` TEXT, `content_type` TEXT, `content_template` TEXT, `text_library` TEXT, `image_library` TEXT, `preview_image_library` TEXT, `disk_usage` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, `purchase_title` TEXT, `purchase_info` TEXT, `published_on` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`project_id`) REFERENCES `projects`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
            listOf("CREATE INDEX IF NOT EXISTS `project_item` ON `content_items` (`project_id`)", "CREATE INDEX IF NOT EXISTS `cell_style_item` ON `content_items` (`cell_style_id`)", "CREATE INDEX IF NOT EXISTS `collection_item` ON `content_items` (`collection_id`)"),
        ),
        Table(
            "costum_fonts",
            "CREATE TABLE IF NOT EXISTS `costum_fonts` (`id` TEXT NOT NULL, `font_type` TEXT, `checksum` TEXT, `project_id` TEXT, PRIMARY KEY(`id`))",
            listOf(),
        ),
        Table(
            "durations",
            "CREATE TABLE IF NOT EXISTS `durations` (`id` TEXT NOT NULL, `project_id` TEXT, `title` TEXT, `summary` TEXT, `product_identifier` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`project_id`) REFERENCES `projects`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
            listOf("CREATE INDEX IF NOT EXISTS `project_dur` ON `durations` (`project_id`)"),
        ),
        Table(
            "projects",
            "CREATE TABLE IF NOT EXISTS `projects` (`id` TEXT NOT NULL, `title_font_id` TEXT, `is_favourite` INTEGER NOT NULL, `last_visit` INTEGER, `qrCodeUri` TEXT, `name` TEXT, `mode` TEXT, `json_etag` TEXT, `resource_etag` TEXT, `title` TEXT, `subscription_type` TEXT, `summary` TEXT, `logo_url` TEXT, `nav_bar_foreground_color` TEXT, `nav_bar_background_color` TEXT, `nav_bar_tint_color` TEXT, `app_tint_color` TEXT, `support_email` TEXT, `prompt_for_app_store_rating` INTEGER NOT NULL, `allow_social_sharing` INTEGER NOT NULL, `google_analytics_key` TEXT, `next_full_reload` INTEGER, `supported_orientations` TEXT, `entitlements_url` TEXT, `entitlements_url_style` TEXT, `entitlements_auto_logout` INTEGER NOT NULL, `entitlements_login_title` TEXT, `entitlements_logout_title` TEXT, `entitlement_token` TEXT, `title_font_size` REAL NOT NULL, `offline_mode` INTEGER NOT NULL, `privacy_policy_button_title` TEXT, `privacy_policy_url` TEXT, `keep_all_data_offline` INTEGER NOT NULL, `entitlements_login_description` TEXT, `entitlements_logout_description` TEXT, `search_cell_style_id` TEXT, `search_collection_style_id` TEXT, `downloads_cell_style_id` TEXT, `downloads_collection_style_id` TEXT, `library_cell_style_id` TEXT, `library_collection_style_id` TEXT, `use_hamburger_menu` INTEGER NOT NULL, `hamburger_menu_width` REAL NOT NULL, `hamburger_menu_height` REAL NOT NULL, `owner` TEXT, `show_unpublished` INTEGER NOT NULL, `blur_when_in_background` INTEGER NOT NULL, `save_pdf_read_position` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            listOf(),
        ),
        Table(
            "item_styles",
            "CREATE TABLE IF NOT EXISTS `item_styles` (`id` TEXT NOT NULL, `coll_span` REAL NOT NULL, `project_id` TEXT, `row_span` REAL NOT NULL, `row_height` REAL NOT NULL, `background_color` TEXT, `image_layers` TEXT, `text_layers` TEXT, `line_layers` TEXT, `status_layers` TEXT, `toc_style` TEXT, PRIMARY KEY(`id`))",
            listOf(),
        ),
    )

    fun upgrade(db: SupportSQLiteDatabase) {
        for (table in TABLES) {
            val existing = columns(db, table.name)
            if (existing.isEmpty()) {
                db.execSQL(table.create)
            } else {
                val rebuilt = table.name + "_new"
                // Only the first backticked occurrence is renamed. That is the table name after
                // CREATE TABLE IF NOT EXISTS, so collections becomes collections_new while foreign
                // key targets such as projects stay as they are.
                db.execSQL(table.create.replaceFirst("`${table.name}`", "`$rebuilt`"))
                val target = columns(db, rebuilt)
                // Map equality compares names and Column values but not order, so columns that
                // match in a different order count as equal. Foreign keys compare as sets of
                // referenced table, from column and to column; their ON UPDATE and ON DELETE
                // actions are not compared.
                if (target == existing && foreignKeys(db, rebuilt) == foreignKeys(db, table.name)) {
                    // Nothing differs, so the scratch copy is dropped and the live table keeps its
                    // rows untouched.
                    db.execSQL("DROP TABLE `$rebuilt`")
                } else {
                    // The copied columns are the ones the old table has, plus new NOT NULL ones. A
                    // new nullable column is left out and starts as NULL, and old columns absent
                    // from the target vanish with the old table.
                    val names = target.keys.filter { it in existing || target.getValue(it).notNull }
                    // Example: the old table has nullable a, and the target has a NOT NULL, new
                    // NOT NULL b and new nullable c. Names are then a and b, values are
                    // IFNULL(`a`, 0) and 0, and c is NULL in every copied row.
                    val values = names.map { name ->
                        when {
                            name !in existing -> "0"
                            target.getValue(name).notNull -> "IFNULL(`$name`, 0)"
                            else -> "`$name`"
                        }
                    }
                    // One INSERT ... SELECT copies all rows, with the column list and the select
                    // list in the same order as names and values.
                    db.execSQL(
                        "INSERT INTO `$rebuilt` (" + names.joinToString(",") { "`$it`" } + ") SELECT " +
                            values.joinToString(",") + " FROM `${table.name}`"
                    )
                    // The old table is dropped before the rename because the new name must be
                    // free; the rebuilt table then carries the original name.
                    db.execSQL("DROP TABLE `${table.name}`")
                    db.execSQL("ALTER TABLE `$rebuilt` RENAME TO `${table.name}`")
                }
            }
            // Dropping the old table also dropped its indexes, so they are created here. IF NOT
            // EXISTS makes this do nothing when the table was kept.
            table.indices.forEach(db::execSQL)
        }
    }

    /**
     * One column as compared: its declared type in upper case, whether it is NOT NULL, and its
     * position in the primary key, which is 0 when the column is not part of the key.
     */
    private data class Column(val type: String, val notNull: Boolean, val primaryKey: Int)

    private fun columns(db: SupportSQLiteDatabase, table: String): Map<String, Column> {
        val columns = LinkedHashMap<String, Column>()
        db.query("PRAGMA table_info(`$table`)").use { cursor ->
            while (cursor.moveToNext()) {
                // Cursor columns 1, 2, 3 and 5 are name, type, notnull and pk; uppercasing the
                // type makes text and TEXT compare equal.
                columns[cursor.getString(1)] = Column(cursor.getString(2).uppercase(), cursor.getInt(3) != 0, cursor.getInt(5))
            }
        }
        return columns
    }

    private fun foreignKeys(db: SupportSQLiteDatabase, table: String): Set<List<String>> {
        val keys = HashSet<List<String>>()
        db.query("PRAGMA foreign_key_list(`$table`)").use { cursor ->
            while (cursor.moveToNext()) {
                keys.add(listOf(cursor.getString(2), cursor.getString(3), cursor.getString(4)))
            }
        }
        return keys
    }
}
