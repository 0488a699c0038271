/*
 * Room database that exposes five DAOs through one lazily built instance. getInstance first runs
 * ensureIndexes on any existing file and then builds Room with the chain MIGRATION_1_2 to
 * MIGRATION_5_6. Room applies that chain step by step to bring an older file up to date. Each
 * migration edits tables in place with raw SQL, so later steps depend on what earlier ones
 * created. For example, diffLevel is added in 1→2 and renamed in 3→4.
 */
package com.health.aimanager.iwenyan.data.db;

import android.content.Context;
import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.text.StringsKt;

import migration.Migration;

public abstract class AppDatabase extends RoomDatabase {
    public static final String DATABASE_NAME = "app_database.db";
    /**
     * Adds four nullable TEXT columns to word_list_detail, and existing rows get NULL in each;
     * ALTER TABLE ADD COLUMN has no IF NOT EXISTS form, so a column already present makes it fail.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE word_list_detail ADD COLUMN reviewCycleIndex TEXT");
            database.execSQL("ALTER TABLE word_list_detail ADD COLUMN wordViewCount TEXT");
            database.execSQL("ALTER TABLE word_list_detail ADD COLUMN diffLevel TEXT");
            database.execSQL("ALTER TABLE word_list_detail ADD COLUMN freqLevel TEXT");
        }
    };
    /**
     * Adds ten per-word TEXT columns, then creates two tables and three indexes; the CREATE
     * statements use IF NOT EXISTS, so a table or index already present is left alone instead of
     * aborting the step.
     */
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            // 第一步：给 word_list_detail 表添加每词学习状态增量字段
            database.execSQL("ALTER TABLE word_list_detail ADD COLUMN knownCount TEXT");
            database.execSQL("ALTER TABLE word_list_detail ADD COLUMN unknownCount TEXT");
            database.execSQL("ALTER TABLE word_list_detail ADD COLUMN vagueCount TEXT");
            database.execSQL("ALTER TABLE word_list_detail ADD COLUMN easeFactor TEXT");
            database.execSQL("ALTER TABLE word_list_detail ADD COLUMN nextReviewDate TEXT");
            database.execSQL("ALTER TABLE word_list_detail ADD COLUMN lastReviewDate TEXT");
            database.execSQL("ALTER TABLE word_list_detail ADD COLUMN consecutiveCorrect TEXT");
            database.execSQL("ALTER TABLE word_list_detail ADD COLUMN firstLearnDate TEXT");
            database.execSQL("ALTER TABLE word_list_detail ADD COLUMN lastAnswerResult TEXT");
            database.execSQL("ALTER TABLE word_list_detail ADD COLUMN retentionScore TEXT");

            // 第二步：新建学习记录流水表
            database.execSQL("CREATE TABLE IF NOT EXISTS study_record ( id INTEGER PRIMARY KEY AUTOINCREMENT, bookCode TEXT, word TEXT, wordType TEXT, usageId TEXT, studyDate TEXT, studyTime TEXT, answerResult TEXT, recordType TEXT, reviewCycleIndex TEXT, sessionDuration TEXT, dId TEXT, openId TEXT )");

            // 第三步：新建每日统计快照表
            database.execSQL("CREATE TABLE IF NOT EXISTS daily_stat_snapshot ( id INTEGER PRIMARY KEY AUTOINCREMENT, bookCode TEXT, wordType TEXT, statDate TEXT, newLearnCount TEXT, reviewCount TEXT, totalStudyCount TEXT, studyDuration TEXT, knownCount TEXT, vagueCount TEXT, unknownCount TEXT, masteredCount TEXT, retentionRate TEXT, totalWordsInPlan TEXT, durability10 TEXT, durability30 TEXT, durability60 TEXT, durability90 TEXT, dId TEXT, openId TEXT )");

            // 第四步：建索引优化查询
            database.execSQL("CREATE INDEX IF NOT EXISTS idx_study_record_date ON study_record(bookCode, studyDate)");
            database.execSQL("CREATE INDEX IF NOT EXISTS idx_study_record_word ON study_record(bookCode, word)");
            database.execSQL("CREATE INDEX IF NOT EXISTS idx_daily_stat_date ON daily_stat_snapshot(bookCode, statDate)");
        }
    };

    /**
     * Renames columns in four tables while keeping their data, which needs SQLite 3.25 or later;
     * diffLevel and freqLevel exist only because MIGRATION_1_2 added them, so this step relies on
     * that one having run first.
     */
    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            // WordListDetail entity fields
            database.execSQL("ALTER TABLE word_list_detail RENAME COLUMN bTitle TO subjectName");
            database.execSQL("ALTER TABLE word_list_detail RENAME COLUMN mTitle TO bookGroupName");
            database.execSQL("ALTER TABLE word_list_detail RENAME COLUMN sTitle TO bookName");
            database.execSQL("ALTER TABLE word_list_detail RENAME COLUMN unitTitle TO gradeUnit");
            database.execSQL("ALTER TABLE word_list_detail RENAME COLUMN eSentence TO classicSentence");
            database.execSQL("ALTER TABLE word_list_detail RENAME COLUMN cSentence TO modernTranslation");
            database.execSQL("ALTER TABLE word_list_detail RENAME COLUMN exSource TO sourceTitle");
            database.execSQL("ALTER TABLE word_list_detail RENAME COLUMN diffLevel TO difficultyLevel");
            database.execSQL("ALTER TABLE word_list_detail RENAME COLUMN freqLevel TO frequencyLevel");

            // MyBook entity fields
            database.execSQL("ALTER TABLE my_book RENAME COLUMN bTitle TO subjectName");
            database.execSQL("ALTER TABLE my_book RENAME COLUMN mTitle TO bookGroupName");
            database.execSQL("ALTER TABLE my_book RENAME COLUMN sTitle TO bookName");

            // BookPlan entity fields
            database.execSQL("ALTER TABLE book_plan RENAME COLUMN sTitle TO bookName");

            // BookPlanListDay entity fields
            database.execSQL("ALTER TABLE book_plan_list_day RENAME COLUMN sTitle TO bookName");
        }
    };

    /**
     * Adds the same bookUser TEXT column to four tables, matching the bookUser field of MyBook,
     * BookPlan and BookPlanListDay.
     */
    static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE word_list_detail ADD COLUMN bookUser TEXT");
            database.execSQL("ALTER TABLE my_book ADD COLUMN bookUser TEXT");
            database.execSQL("ALTER TABLE book_plan ADD COLUMN bookUser TEXT");
            database.execSQL("ALTER TABLE book_plan_list_day ADD COLUMN bookUser TEXT");
        }
    };

    /**
     * Adds dayIndex to study_record, the table MIGRATION_2_3 creates, so rows that were already
     * there get NULL; the new index covers lookups by book, day and record type.
     */
    static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE study_record ADD COLUMN dayIndex INTEGER");
            database.execSQL("CREATE INDEX IF NOT EXISTS idx_study_record_day ON study_record(bookCode, dayIndex, recordType)");
        }
    };

    private static final String TAG = "Database";
    /**
     * Volatile, so a thread that sees a non-null value in getInstance's unlocked check also sees
     * the fully built database.
     */
    private static volatile AppDatabase sInstance;

    /**
     * Room generates the bodies of these abstract getters in the subclass it builds.
     */
    public abstract StudyRecordDao getStudyRecordDao();

    public abstract BookPlanDao getBookPlanDao();

    public abstract BookPlanListDayDao getBookPlanListDayDao();

    public abstract MyBookDao getMyBookDao();

    public abstract WordListDetailDao getWordListDetailDao();

    public WordListDetailDao wordListDetailDao() {
        return getWordListDetailDao();
    }

    // Recreates the indexes of an existing version-6 database file before Room opens it.
    public static void ensureIndexes(Context context) {
        // OPEN_READWRITE without CREATE_IF_NECESSARY throws on a missing file, so returning here
        // leaves a fresh install for Room to create.
        java.io.File dbFile = context.getDatabasePath(DATABASE_NAME);
        if (!dbFile.exists()) {
            return;
        }
        android.database.sqlite.SQLiteDatabase db = null;
        try {
            db = android.database.sqlite.SQLiteDatabase.openDatabase(dbFile.getAbsolutePath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READWRITE);
            // Only a file already at version 6 is touched; a file at any other version is left to
            // Room and its migrations.
            int version = db.getVersion();
            if (version == 6) {
                // IF NOT EXISTS turns each statement into a no-op when the index is present, so
                // this can run on every launch.
                db.execSQL("CREATE INDEX IF NOT EXISTS idx_study_record_date ON study_record(bookCode, studyDate)");
                db.execSQL("CREATE INDEX IF NOT EXISTS idx_study_record_word ON study_record(bookCode, word)");
                db.execSQL("CREATE INDEX IF NOT EXISTS idx_daily_stat_date ON daily_stat_snapshot(bookCode, statDate)");
                db.execSQL("CREATE INDEX IF NOT EXISTS idx_study_record_day ON study_record(bookCode, dayIndex, recordType)");
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed, so getInstance still goes on to build Room.
            Log.e(TAG, "[Database] ensureIndexCompatibility 失败: " + e);
        } finally {
            // Closed in finally so this raw connection is released before Room opens the same
            // file; an error from close is ignored.
            if (db != null) {
                try { db.close(); } catch (Exception ignored) {}
            }
        }
    }

    /**
     * Double-checked locking: once the instance is built, the unlocked check skips the lock, and
     * the second check inside the lock stops two racing threads from both building it.
     */
    public static AppDatabase getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                if (sInstance == null) {
                    // Runs before Room's builder touches the file, and only on the path that
                    // creates the instance.
                    ensureIndexes(context.getApplicationContext());
                    Context applicationContext = context.getApplicationContext();
                    if (StringsKt.isBlank(DATABASE_NAME)) {
                        throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                    }
                    RoomDatabase.Builder builder = new RoomDatabase.Builder(applicationContext, AppDatabase.class, DATABASE_NAME);
                    // Room links migrations by start and end version; for example, a file at
                    // version 2 runs 2_3, 3_4, 4_5 and 5_6 in that order.
                    builder.addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6);
                    sInstance = (AppDatabase) builder.build();
                }
            }
        }
        return sInstance;
    }
}
