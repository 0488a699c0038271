/*
 * Declares no methods; DailyStatSnapshotDao_Impl implements it and holds the prepared statements.
 */
package com.health.aimanager.iwenyan.data.db;

public interface DailyStatSnapshotDao {
}
