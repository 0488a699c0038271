package b0;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** TableInfo under its short name; a reads a table's description from the database. */
public final class e_2 {
    public final TableInfo info;

    public e_2(TableInfo info) {
        this.info = info;
    }

    public e_2(String name, Map<String, a_2> columns, Set foreignKeys, Set<d_2> indices) {
        Map<String, TableInfo.Column> realColumns = new HashMap<>();
        for (Map.Entry<String, a_2> entry : columns.entrySet()) {
            realColumns.put(entry.getKey(), entry.getValue().column);
        }
        Set<TableInfo.Index> realIndices = new HashSet<>();
        for (d_2 index : indices) {
            realIndices.add(index.index);
        }
        info = new TableInfo(name, realColumns, foreignKeys, realIndices);
    }

    public static e_2 a(SupportSQLiteDatabase db, String tableName) {
        return new e_2(TableInfo.read(db, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && info.equals(((e_2) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
