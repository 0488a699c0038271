/*
 * Prepares four statements for daily_stat_snapshot against one RoomDatabase: insert, delete by id,
 * full-row update by id, and delete by bookCode. The three entity adapters take an Object, cast it
 * to DailyStatSnapshot and bind its fields by 1-based position. Because of that, the column order
 * in each SQL string must match the bind indices exactly. A null field is sent as SQL NULL;
 * otherwise id is sent as an integer and every other field as text.
 */
package com.health.aimanager.iwenyan.data.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DailyStatSnapshotDao_Impl implements DailyStatSnapshotDao {
    /**
     * Binds only id, for DELETE by primary key.
     */
    private final EntityDeletionOrUpdateAdapter<Object> __deletionAdapterOfDailyStatSnapshot;
    /**
     * The database against which every adapter and the shared statement below are created.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Object> __insertionAdapterOfDailyStatSnapshot;
    private final EntityDeletionOrUpdateAdapter<Object> __updateAdapterOfDailyStatSnapshot;
    /**
     * Holds one reusable DELETE statement with a single bookCode parameter.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteSnapshotsByBookCode;

    public DailyStatSnapshotDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR ABORT: a row whose id already exists fails with a constraint error, and that
        // statement's changes are backed out instead of replacing the row.
        this.__insertionAdapterOfDailyStatSnapshot = new EntityInsertionAdapter<Object>(__db) {
            @Override
            public final String createQuery() {
                return "INSERT OR ABORT INTO `daily_stat_snapshot` (`id`,`bookCode`,`wordType`,`statDate`,`newLearnCount`,`reviewCount`,`totalStudyCount`,`studyDuration`,`knownCount`,`vagueCount`,`unknownCount`,`masteredCount`,`retentionRate`,`totalWordsInPlan`,`durability10`,`durability30`,`durability60`,`durability90`,`dId`,`openId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object item) {
                // The adapter is typed to Object, so passing anything other than a
                // DailyStatSnapshot throws ClassCastException here.
                DailyStatSnapshot entity = (DailyStatSnapshot) item;
                // A null id binds NULL, which SQLite replaces with a fresh rowid for an INTEGER
                // PRIMARY KEY AUTOINCREMENT column, so a new snapshot gets its id from the
                // database.
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    // intValue is widened to long for bindLong; position 1 is id because id is
                    // first in the column list.
                    statement.bindLong(1, entity.id.intValue());
                }
                // A null bookCode is stored as NULL, which the WHERE bookCode = ? delete statement
                // can never match.
                if (entity.bookCode == null) {
                    statement.bindNull(2);
                } else {
                    // bindString takes the index first and the value second, the same order as
                    // bindLong and bindNull.
                    statement.bindString(2, entity.bookCode);
                }
                // Each later field repeats the same null check, and its index is its place in the
                // column list: wordType is third, so it binds at 3.
                if (entity.wordType == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.wordType);
                }
                if (entity.statDate == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.statDate);
                }
                if (entity.newLearnCount == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.newLearnCount);
                }
                if (entity.reviewCount == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.reviewCount);
                }
                if (entity.totalStudyCount == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.totalStudyCount);
                }
                if (entity.studyDuration == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.studyDuration);
                }
                if (entity.knownCount == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.knownCount);
                }
                if (entity.vagueCount == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.vagueCount);
                }
                if (entity.unknownCount == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.unknownCount);
                }
                if (entity.masteredCount == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.masteredCount);
                }
                if (entity.retentionRate == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.retentionRate);
                }
                if (entity.totalWordsInPlan == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.totalWordsInPlan);
                }
                // Durability10 is the fifteenth column named in the INSERT, so it binds at 15;
                // reordering the columns in createQuery without renumbering these binds would
                // store values in the wrong columns.
                if (entity.durability10 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.durability10);
                }
                if (entity.durability30 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.durability30);
                }
                if (entity.durability60 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.durability60);
                }
                if (entity.durability90 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.durability90);
                }
                if (entity.dId == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.dId);
                }
                // openId is last, at 20, matching the twentieth ? in the VALUES list.
                if (entity.openId == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.openId);
                }
            }
        };
        // Deletes by primary key only; every other field of the entity is ignored.
        this.__deletionAdapterOfDailyStatSnapshot = new EntityDeletionOrUpdateAdapter<Object>(__db) {
            @Override
            public final String createQuery() {
                return "DELETE FROM `daily_stat_snapshot` WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object item) {
                DailyStatSnapshot entity = (DailyStatSnapshot) item;
                // With a null id, WHERE id = NULL is never true in SQL, so no row is deleted.
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.id.intValue());
                }
            }
        };
        // UPDATE OR ABORT rewrites every column of the row whose id matches; a constraint failure
        // aborts only that statement.
        this.__updateAdapterOfDailyStatSnapshot = new EntityDeletionOrUpdateAdapter<Object>(__db) {
            @Override
            public final String createQuery() {
                // 21 placeholders: 20 for the SET list, in the same order as the insert, and one
                // more for the WHERE id.
                return "UPDATE OR ABORT `daily_stat_snapshot` SET `id` = ?,`bookCode` = ?,`wordType` = ?,`statDate` = ?,`newLearnCount` = ?,`reviewCount` = ?,`totalStudyCount` = ?,`studyDuration` = ?,`knownCount` = ?,`vagueCount` = ?,`unknownCount` = ?,`masteredCount` = ?,`retentionRate` = ?,`totalWordsInPlan` = ?,`durability10` = ?,`durability30` = ?,`durability60` = ?,`durability90` = ?,`dId` = ?,`openId` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object item) {
                DailyStatSnapshot entity = (DailyStatSnapshot) item;
                // Positions 1 to 20 bind exactly as in the insert adapter, so the two must change
                // together.
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.id.intValue());
                }
                if (entity.bookCode == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.bookCode);
                }
                if (entity.wordType == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.wordType);
                }
                if (entity.statDate == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.statDate);
                }
                if (entity.newLearnCount == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.newLearnCount);
                }
                if (entity.reviewCount == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.reviewCount);
                }
                if (entity.totalStudyCount == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.totalStudyCount);
                }
                if (entity.studyDuration == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.studyDuration);
                }
                if (entity.knownCount == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.knownCount);
                }
                if (entity.vagueCount == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.vagueCount);
                }
                if (entity.unknownCount == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.unknownCount);
                }
                if (entity.masteredCount == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.masteredCount);
                }
                if (entity.retentionRate == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.retentionRate);
                }
                if (entity.totalWordsInPlan == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.totalWordsInPlan);
                }
                if (entity.durability10 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.durability10);
                }
                if (entity.durability30 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.durability30);
                }
                if (entity.durability60 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.durability60);
                }
                if (entity.durability90 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.durability90);
                }
                if (entity.dId == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.dId);
                }
                if (entity.openId == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.openId);
                }
                // id is bound a second time, at 21, for the WHERE clause; a null id matches no
                // row, so the table stays unchanged.
                if (entity.id == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, entity.id.intValue());
                }
            }
        };
        // Reusable statement whose single ? is the bookCode; every row carrying that code is
        // deleted.
        this.__preparedStmtOfDeleteSnapshotsByBookCode = new SharedSQLiteStatement(__db) {
            @Override
            public final String createQuery() {
                return "DELETE FROM daily_stat_snapshot WHERE bookCode = ?";
            }
        };
    }
}
