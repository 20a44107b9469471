/*
 * Stand-in for Room's TableInfo under its shrunk name: a table's columns, foreign keys and indices, as the
 * model declares them or as a(db, table) reads them from the database with PRAGMA table_info,
 * foreign_key_list, index_list and index_xinfo.
 */
package C1;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public final class e_2 {
    public final String name;
    public final Map<String, a_2> columns;
    public final Set<b_2> foreignKeys;
    public final Set<d_2> indices;

    public e_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_2> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** read: the table as the database holds it. The name is quoted, never bound: PRAGMA takes no parameters. */
    public static e_2 a(E1.a_2 db, String table) {
        return new e_2(table, readColumns(db, table), readForeignKeys(db, table), readIndices(db, table));
    }

    private static Map<String, a_2> readColumns(E1.a_2 db, String table) {
        final Map<String, a_2> columns = new HashMap<>();
        try (Cursor cursor = db.d0("PRAGMA table_info(`" + table + "`)")) {
            final int name = cursor.getColumnIndex("name");
            final int type = cursor.getColumnIndex("type");
            final int notNull = cursor.getColumnIndex("notnull");
            final int pk = cursor.getColumnIndex("pk");
            final int defaultValue = cursor.getColumnIndex("dflt_value");
            while (cursor.moveToNext()) {
                final String column = cursor.getString(name);
                columns.put(column, new a_2(cursor.getInt(pk), a_2.CREATED_FROM_DATABASE, column,
                        cursor.getString(type), cursor.getString(defaultValue), cursor.getInt(notNull) != 0));
            }
        }
        return columns;
    }

    private static Set<b_2> readForeignKeys(E1.a_2 db, String table) {
        final Map<Integer, TreeMap<Integer, String[]>> byId = new TreeMap<>();
        final Map<Integer, String[]> heads = new HashMap<>();
        try (Cursor cursor = db.d0("PRAGMA foreign_key_list(`" + table + "`)")) {
            final int id = cursor.getColumnIndex("id");
            final int seq = cursor.getColumnIndex("seq");
            final int target = cursor.getColumnIndex("table");
            final int from = cursor.getColumnIndex("from");
            final int to = cursor.getColumnIndex("to");
            final int onUpdate = cursor.getColumnIndex("on_update");
            final int onDelete = cursor.getColumnIndex("on_delete");
            while (cursor.moveToNext()) {
                final int key = cursor.getInt(id);
                byId.computeIfAbsent(key, k -> new TreeMap<>())
                        .put(cursor.getInt(seq), new String[] {cursor.getString(from), cursor.getString(to)});
                heads.put(key, new String[] {cursor.getString(target), cursor.getString(onDelete), cursor.getString(onUpdate)});
            }
        }
        final Set<b_2> foreignKeys = new HashSet<>();
        for (Map.Entry<Integer, TreeMap<Integer, String[]>> entry : byId.entrySet()) {
            final List<String> fromColumns = new ArrayList<>();
            final List<String> toColumns = new ArrayList<>();
            for (String[] pair : entry.getValue().values()) {
                fromColumns.add(pair[0]);
                toColumns.add(pair[1]);
            }
            final String[] head = heads.get(entry.getKey());
            foreignKeys.add(new b_2(head[0], head[1], head[2], fromColumns, toColumns));
        }
        return foreignKeys;
    }

    private static Set<d_2> readIndices(E1.a_2 db, String table) {
        final Set<d_2> indices = new HashSet<>();
        final List<Object[]> created = new ArrayList<>();
        try (Cursor cursor = db.d0("PRAGMA index_list(`" + table + "`)")) {
            final int name = cursor.getColumnIndex("name");
            final int origin = cursor.getColumnIndex("origin");
            final int unique = cursor.getColumnIndex("unique");
            while (cursor.moveToNext()) {
                // only indices made by CREATE INDEX; those behind PRIMARY KEY or UNIQUE are part of the table
                if ("c".equals(cursor.getString(origin))) {
                    created.add(new Object[] {cursor.getString(name), cursor.getInt(unique) == 1});
                }
            }
        }
        for (Object[] index : created) {
            final TreeMap<Integer, String[]> columns = new TreeMap<>();
            try (Cursor cursor = db.d0("PRAGMA index_xinfo(`" + index[0] + "`)")) {
                final int seqno = cursor.getColumnIndex("seqno");
                final int cid = cursor.getColumnIndex("cid");
                final int name = cursor.getColumnIndex("name");
                final int desc = cursor.getColumnIndex("desc");
                while (cursor.moveToNext()) {
                    if (cursor.getInt(cid) >= 0 && cursor.getString(name) != null && cursor.getInt(cursor.getColumnIndex("key")) == 1) {
                        columns.put(cursor.getInt(seqno),
                                new String[] {cursor.getString(name), cursor.getInt(desc) > 0 ? "DESC" : "ASC"});
                    }
                }
            }
            final List<String> names = new ArrayList<>();
            final List<String> orders = new ArrayList<>();
            for (String[] column : columns.values()) {
                names.add(column[0]);
                orders.add(column[1]);
            }
            indices.add(new d_2((String) index[0], (Boolean) index[1], names, orders));
        }
        return indices;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof e_2)) {
            return false;
        }
        final e_2 that = (e_2) other;
        return name.equals(that.name) && columns.equals(that.columns) && foreignKeys.equals(that.foreignKeys)
                && (indices == null || that.indices == null || indices.equals(that.indices));
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices + "}";
    }
}
