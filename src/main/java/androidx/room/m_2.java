package androidx.room;

import java.util.Map;
import java.util.Set;

/** InvalidationTracker under its short name. */
public final class m_2 extends InvalidationTracker {
    public m_2(RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}
