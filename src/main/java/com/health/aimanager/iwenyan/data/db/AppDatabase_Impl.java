/*
 * Builds the SQLite side of AppDatabase: createOpenHelper() wraps a RoomOpenHelper delegate, which
 * creates, drops, prepares and checks the schema, in a FrameworkSQLiteOpenHelper. For a new file
 * Room runs createAllTables() and then onCreate(). On each open, onOpen() stores the database in
 * the inherited mDatabase and starts the tracker from createInvalidationTracker(). On a migration,
 * onPreMigrate() runs before the migration steps and onValidateSchema() runs after them. The
 * identity hash written to room_master_table is the same literal handed to RoomOpenHelper. DAOs
 * are built lazily, at most once per database object, and clearAllTables() empties the data tables
 * in one transaction.
 */
package com.health.aimanager.iwenyan.data.db;

import java.util.Objects;

import kotlin.collections.builders.SetBuilder;

import android.content.Context;

import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation for AppDatabase. The CREATE text in createOpenHelper(), the expected
 * maps checked in onValidateSchema(), the table list in createInvalidationTracker() and the DAO
 * getters all name the same seven tables. A table or column change has to be made in each of those
 * places together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Lazily built WordListDetailDao, null until getWordListDetailDao() first runs. volatile lets
  // that getter read the field without the lock and still see a fully constructed object, because
  // the write happens inside its synchronized block. Without volatile, the unlocked first check
  // could see the reference before the object's construction is visible.
  private volatile WordListDetailDao _wordListDetailDao;

  // Cache for getBookPlanDao(), filled once under the lock on this database object. It is volatile
  // for the same unlocked read as _wordListDetailDao.
  private volatile BookPlanDao _bookPlanDao;

  // Cache for getMyBookDao(), with the same null-until-first-call, volatile, double-checked
  // pattern.
  private volatile MyBookDao _myBookDao;

  // Cache slot for a UinfoDao; like the other DAO fields it is volatile and starts out null.
  private volatile UinfoDao _uinfoDao;

  // Cache for getBookPlanListDayDao(), set once inside the synchronized block of that getter.
  private volatile BookPlanListDayDao _bookPlanListDayDao;

  // Cache for getStudyRecordDao(), set once inside the synchronized block of that getter.
  private volatile StudyRecordDao _studyRecordDao;

  // Cache slot for a DailyStatSnapshotDao; volatile and null at first, like the other DAO fields.
  private volatile DailyStatSnapshotDao _dailyStatSnapshotDao;

  // Builds the framework open helper around the schema delegate (schema version 6).
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // onValidateSchema() compares the file against expected maps that restate createAllTables() by
    // hand. A schema change made in createAllTables() but not in onValidateSchema(), or the other
    // way round, makes even a database just built by createAllTables() fail onValidateSchema().
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      // Creates every table and index of the schema.
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // IF NOT EXISTS turns a rerun into a no-op for each table. It also leaves an existing table
        // with a different column set untouched, and only the comparison in onValidateSchema()
        // notices that. Nearly every column is TEXT, so counts and dates are stored as strings, and
        // SQL comparisons on them are textual: '10' sorts before '9'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `word_list_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `aName` TEXT, `pName` TEXT, `verName` TEXT, `verCode` TEXT, `channel` TEXT, `dId` TEXT, `vipid` TEXT, `openId` TEXT, `iosId` TEXT, `idfa` TEXT, `idfv` TEXT, `pNumber` TEXT, `subjectName` TEXT, `bookGroupName` TEXT, `bookName` TEXT, `bookUser` TEXT, `planOrder` TEXT, `bookCode` TEXT, `bookCodeWordId` TEXT, `word` TEXT, `meaning` TEXT, `wordIsShow` TEXT, `meaningIsShow` TEXT, `listNumber` TEXT, `wordStudying` TEXT, `wordStudyingDate` TEXT, `wordStatus` TEXT, `wordStatusDate` TEXT, `wordMarkCount` TEXT, `isModifyMeaning` TEXT, `myMeaning` TEXT, `studyDate` TEXT, `studyDateCount` TEXT, `isAudioPractice` TEXT, `audioBk` TEXT, `audioLocal` TEXT, `isWritePractice` TEXT, `writeBk` TEXT, `writeLocal` TEXT, `isSelectPractice` TEXT, `selecttPracticeBk` TEXT, `selectPracticeData` TEXT, `selectPracticeLocal` TEXT, `bk1` TEXT, `bk2` TEXT, `bk3` TEXT, `bk4` TEXT, `bk5` TEXT, `isSelected` TEXT, `wordType` TEXT, `pinyin` TEXT, `classicSentence` TEXT, `modernTranslation` TEXT, `pos` TEXT, `gradeUnit` TEXT, `usageCategory` TEXT, `usageName` TEXT, `sourceTitle` TEXT, `extraExamples` TEXT, `memoryTip` TEXT, `reviewCycleIndex` TEXT, `wordViewCount` TEXT, `difficultyLevel` TEXT, `frequencyLevel` TEXT, `knownCount` TEXT, `unknownCount` TEXT, `vagueCount` TEXT, `easeFactor` TEXT, `nextReviewDate` TEXT, `lastReviewDate` TEXT, `consecutiveCorrect` TEXT, `firstLearnDate` TEXT, `lastAnswerResult` TEXT, `retentionScore` TEXT)");
        // book_plan has 34 columns: id, the twelve columns aName through pNumber that open most
        // tables here, sixteen plan columns from bookName to planAddDate, and bk1 to bk5 (1 + 12 +
        // 16 + 5 = 34). That count matches the initial capacity and the puts of _columnsBookPlan
        // in onValidateSchema().
        _db.execSQL("CREATE TABLE IF NOT EXISTS `book_plan` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `aName` TEXT, `pName` TEXT, `verName` TEXT, `verCode` TEXT, `channel` TEXT, `dId` TEXT, `vipid` TEXT, `openId` TEXT, `iosId` TEXT, `idfa` TEXT, `idfv` TEXT, `pNumber` TEXT, `bookName` TEXT, `bookUser` TEXT, `bookCode` TEXT, `bookCount` TEXT, `isSelected` TEXT, `planCycle` TEXT, `planEveryCount` TEXT, `planFinishedDay` TEXT, `currentStudyingDay` TEXT, `wordAllShow` TEXT, `isEnglishOrAmeica` TEXT, `planOrder` TEXT, `playListCount` TEXT, `planIsModify` TEXT, `planResidueDay` TEXT, `planAddDate` TEXT, `bk1` TEXT, `bk2` TEXT, `bk3` TEXT, `bk4` TEXT, `bk5` TEXT)");
        // my_book repeats, in the same order, the first 49 columns of word_list_detail, from id
        // through bk5. word_list_detail adds 26 more after them (isSelected through
        // retentionScore), giving 49 + 26 = 75. Nothing here carries a column added to the shared
        // part of one table over to the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `my_book` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `aName` TEXT, `pName` TEXT, `verName` TEXT, `verCode` TEXT, `channel` TEXT, `dId` TEXT, `vipid` TEXT, `openId` TEXT, `iosId` TEXT, `idfa` TEXT, `idfv` TEXT, `pNumber` TEXT, `subjectName` TEXT, `bookGroupName` TEXT, `bookName` TEXT, `bookUser` TEXT, `planOrder` TEXT, `bookCode` TEXT, `bookCodeWordId` TEXT, `word` TEXT, `meaning` TEXT, `wordIsShow` TEXT, `meaningIsShow` TEXT, `listNumber` TEXT, `wordStudying` TEXT, `wordStudyingDate` TEXT, `wordStatus` TEXT, `wordStatusDate` TEXT, `wordMarkCount` TEXT, `isModifyMeaning` TEXT, `myMeaning` TEXT, `studyDate` TEXT, `studyDateCount` TEXT, `isAudioPractice` TEXT, `audioBk` TEXT, `audioLocal` TEXT, `isWritePractice` TEXT, `writeBk` TEXT, `writeLocal` TEXT, `isSelectPractice` TEXT, `selecttPracticeBk` TEXT, `selectPracticeData` TEXT, `selectPracticeLocal` TEXT, `bk1` TEXT, `bk2` TEXT, `bk3` TEXT, `bk4` TEXT, `bk5` TEXT)");
        // u_info has 24 columns and orders the shared ones differently: firstLinkTime sits between
        // dId and idfa, and uuid between idfv and vipid. Order plays no part in
        // onValidateSchema(), whose expected columns live in a HashMap keyed by name, so only
        // names and declared types have to agree.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `u_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `aName` TEXT, `pName` TEXT, `verName` TEXT, `verCode` TEXT, `channel` TEXT, `dId` TEXT, `firstLinkTime` TEXT, `idfa` TEXT, `idfv` TEXT, `uuid` TEXT, `vipid` TEXT, `openId` TEXT, `loginTime` TEXT, `wxios` TEXT, `nickname` TEXT, `iosId` TEXT, `fullName` TEXT, `pNumber` TEXT, `bk1` TEXT, `bk2` TEXT, `bk3` TEXT, `bk4` TEXT, `bk5` TEXT)");
        // book_plan_list_day holds 47 columns. These are the 34 of book_plan minus
        // currentStudyingDay, wordAllShow and isEnglishOrAmeica (31), plus sixteen columns from
        // isListOrDay to dayDate. It has no index of its own; only study_record and
        // daily_stat_snapshot get CREATE INDEX statements.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `book_plan_list_day` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `aName` TEXT, `pName` TEXT, `verName` TEXT, `verCode` TEXT, `channel` TEXT, `dId` TEXT, `vipid` TEXT, `openId` TEXT, `iosId` TEXT, `idfa` TEXT, `idfv` TEXT, `pNumber` TEXT, `bookName` TEXT, `bookUser` TEXT, `bookCode` TEXT, `bookCount` TEXT, `isSelected` TEXT, `planCycle` TEXT, `planEveryCount` TEXT, `planFinishedDay` TEXT, `planOrder` TEXT, `playListCount` TEXT, `planIsModify` TEXT, `planResidueDay` TEXT, `planAddDate` TEXT, `isListOrDay` TEXT, `listNumber` TEXT, `dayNumberList` TEXT, `isListFinished` TEXT, `listFinishedDate` TEXT, `dayNumber` TEXT, `isSelectedDay` TEXT, `isDataShow` TEXT, `selectedList` TEXT, `listNumberList` TEXT, `listStudyingCount` TEXT, `listClickInOK` TEXT, `listClickInDate` TEXT, `listClickInSelected` TEXT, `listClickInAllOK` TEXT, `dayDate` TEXT, `bk1` TEXT, `bk2` TEXT, `bk3` TEXT, `bk4` TEXT, `bk5` TEXT)");
        // dayIndex is the only INTEGER column besides the ids. Its entry in onValidateSchema() also
        // says INTEGER, and the two must change together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `study_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookCode` TEXT, `word` TEXT, `wordType` TEXT, `usageId` TEXT, `dayIndex` INTEGER, `studyDate` TEXT, `studyTime` TEXT, `answerResult` TEXT, `recordType` TEXT, `reviewCycleIndex` TEXT, `sessionDuration` TEXT, `dId` TEXT, `openId` TEXT)");
        // Composite index on (bookCode, studyDate). By SQLite's leftmost-prefix rule it can serve
        // lookups on bookCode alone or on bookCode with studyDate, but not on studyDate alone.
        // studyDate is TEXT, so range conditions on it compare as strings.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_study_record_date` ON `study_record` (`bookCode`, `studyDate`)");
        // Second composite index, (bookCode, word), for per-word lookups within one book. Its name
        // and column order are repeated in _indicesStudyRecord.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_study_record_word` ON `study_record` (`bookCode`, `word`)");
        // Three-column index whose middle column dayIndex is INTEGER, so within one bookCode its
        // entries order numerically: day 9 comes before day 10 here, unlike in the TEXT columns.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_study_record_day` ON `study_record` (`bookCode`, `dayIndex`, `recordType`)");
        // daily_stat_snapshot has 20 columns, all TEXT apart from id, so every count, the rate and
        // the four durability columns are stored as strings. Of the shared block that opens the
        // first five tables, it keeps only dId and openId, as study_record does.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `daily_stat_snapshot` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookCode` TEXT, `wordType` TEXT, `statDate` TEXT, `newLearnCount` TEXT, `reviewCount` TEXT, `totalStudyCount` TEXT, `studyDuration` TEXT, `knownCount` TEXT, `vagueCount` TEXT, `unknownCount` TEXT, `masteredCount` TEXT, `retentionRate` TEXT, `totalWordsInPlan` TEXT, `durability10` TEXT, `durability30` TEXT, `durability60` TEXT, `durability90` TEXT, `dId` TEXT, `openId` TEXT)");
        // Non-unique index on (bookCode, statDate), matching the false unique flag in
        // _indicesDailyStatSnapshot. Nothing in the schema stops two snapshots with the same
        // bookCode and statDate.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_daily_stat_date` ON `daily_stat_snapshot` (`bookCode`, `statDate`)");
        // Room's bookkeeping table for the identity hash. dropAllTables() and the tracker's table
        // list leave it out, and clearAllTables() excludes it by name, so the hash row survives
        // those operations.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row with id 42, however often createAllTables() runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '29f4766c5f434d21d2adf4f4517980e6')");
      }

      // Drops every table of the schema.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // No table declares foreign keys (every foreign-key set in onValidateSchema() is empty), so
        // the drop order does not matter. All rows of all seven tables are lost here.
        _db.execSQL("DROP TABLE IF EXISTS `word_list_detail`");
        // room_master_table is not dropped here; its id-42 row stays until createAllTables()
        // rewrites it.
        _db.execSQL("DROP TABLE IF EXISTS `book_plan`");
        _db.execSQL("DROP TABLE IF EXISTS `my_book`");
        _db.execSQL("DROP TABLE IF EXISTS `u_info`");
        _db.execSQL("DROP TABLE IF EXISTS `book_plan_list_day`");
        _db.execSQL("DROP TABLE IF EXISTS `study_record`");
        _db.execSQL("DROP TABLE IF EXISTS `daily_stat_snapshot`");
        // mCallbacks is inherited from the RoomDatabase base class and is read once into a local.
        // When it is null or empty, the method ends after the DROP statements.
        final List _callbacks = mCallbacks;
        if (_callbacks != null) {
          final Iterator _iterator = _callbacks.iterator();
          // fails on the first registered callback
          if (_iterator.hasNext()) {
            Objects.requireNonNull(_iterator.next());
            throw null;
          }
        }
      }

      // onCreate() runs no SQL; it only walks mCallbacks.
      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        // The same callback walk as in dropAllTables(). When mCallbacks is null or empty,
        // onCreate() returns without doing anything, because the tables were already made by
        // createAllTables().
        final List _callbacks = mCallbacks;
        if (_callbacks != null) {
          final Iterator _iterator = _callbacks.iterator();
          // fails on the first registered callback
          if (_iterator.hasNext()) {
            Objects.requireNonNull(_iterator.next());
            throw null;
          }
        }
      }

      // Keeps the opened database before notifying callbacks.
      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // mDatabase already holds _db when internalInitInvalidationTracker(_db) and the
        // callbacks run.
        mDatabase = _db;
        // Runs on every open, after mDatabase is set, so the tracker built by
        // createInvalidationTracker() starts working with this connection before any callback
        // runs.
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        // Callbacks run last, after both mDatabase and the tracker are ready; with a null or empty
        // list nothing more happens.
        final List _callbacks = mCallbacks;
        if (_callbacks != null) {
          final Iterator _iterator = _callbacks.iterator();
          // fails on the first registered callback
          if (_iterator.hasNext()) {
            Objects.requireNonNull(_iterator.next());
            throw null;
          }
        }
      }

      // Drops leftover triggers whose names start with room_fts_content_sync_.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Trigger names are first collected into a set and dropped only after the cursor is
        // closed, so no DROP TRIGGER runs while sqlite_master is still being read.
        final SetBuilder _allTriggerNames = new SetBuilder();
        // This lists every trigger in the main schema, Room's or not; the prefix check further
        // down decides which ones go.
        final Cursor _cursor = _db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          // moveToNext() returns false on an empty result, so a file without triggers leaves the
          // set empty and the drop loop below does nothing.
          while (_cursor.moveToNext()) {
            // Column 0 is name, the only column the query selects.
            final String _name = _cursor.getString(0);
            _allTriggerNames.add(_name);
          }
        } catch (Throwable _error) {
            try {
                throw _error;
            } finally {
                kotlin.io.CloseableKt.closeFinally(_cursor, _error);
            }
        }

          // On the normal path, closeFinally with a null cause just closes the cursor, and an
          // exception from close() propagates as is. The catch block always ends by throwing, so
          // this line runs only when reading succeeded.
          kotlin.io.CloseableKt.closeFinally(_cursor, null);
        // build() turns the SetBuilder into a read-only set, in which each name appears once.
        final Iterator<String> _iterator = _allTriggerNames.build().iterator();
        while (_iterator.hasNext()) {
          final String _triggerName = _iterator.next();
          // Only names with this exact, case-sensitive prefix are dropped; a trigger named
          // audit_log, say, stays. None of the tables created in createAllTables() is a full-text
          // table.
          if (_triggerName.startsWith("room_fts_content_sync_")) {
            // IF EXISTS makes the statement a no-op if the trigger is already gone by the time it
            // runs.
            _db.execSQL("DROP TRIGGER IF EXISTS "+_triggerName);
          }
        }
      }

      // Compares each stored table with the expected columns and indices.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // 75 is the number of puts below, one per column of word_list_detail. A lower value only
        // makes the map grow; it never limits the entries. Each put restates a column of the
        // CREATE text in createAllTables(): its name and declared type must match exactly.
        final HashMap<String, TableInfo.Column> _columnsWordListDetail = new HashMap<String, TableInfo.Column>(75);
        // id is the only entry whose primary-key position (fourth argument) is 1; every other
        // column passes 0.
        _columnsWordListDetail.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        // The arguments are name, declared type, notNull, primary-key position, default value and
        // a created-from flag. notNull is false and the default is null because the CREATE text
        // has no NOT NULL or DEFAULT clause. Adding either there means changing these arguments
        // for that column too.
        _columnsWordListDetail.put("aName", new TableInfo.Column("aName", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("pName", new TableInfo.Column("pName", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("verName", new TableInfo.Column("verName", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("verCode", new TableInfo.Column("verCode", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("dId", new TableInfo.Column("dId", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("vipid", new TableInfo.Column("vipid", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("openId", new TableInfo.Column("openId", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("iosId", new TableInfo.Column("iosId", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("idfa", new TableInfo.Column("idfa", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("idfv", new TableInfo.Column("idfv", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("pNumber", new TableInfo.Column("pNumber", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("subjectName", new TableInfo.Column("subjectName", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("bookGroupName", new TableInfo.Column("bookGroupName", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("bookName", new TableInfo.Column("bookName", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("bookUser", new TableInfo.Column("bookUser", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("planOrder", new TableInfo.Column("planOrder", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("bookCode", new TableInfo.Column("bookCode", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("bookCodeWordId", new TableInfo.Column("bookCodeWordId", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("meaning", new TableInfo.Column("meaning", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("wordIsShow", new TableInfo.Column("wordIsShow", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("meaningIsShow", new TableInfo.Column("meaningIsShow", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("listNumber", new TableInfo.Column("listNumber", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("wordStudying", new TableInfo.Column("wordStudying", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("wordStudyingDate", new TableInfo.Column("wordStudyingDate", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("wordStatus", new TableInfo.Column("wordStatus", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("wordStatusDate", new TableInfo.Column("wordStatusDate", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("wordMarkCount", new TableInfo.Column("wordMarkCount", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("isModifyMeaning", new TableInfo.Column("isModifyMeaning", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("myMeaning", new TableInfo.Column("myMeaning", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("studyDate", new TableInfo.Column("studyDate", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("studyDateCount", new TableInfo.Column("studyDateCount", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("isAudioPractice", new TableInfo.Column("isAudioPractice", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("audioBk", new TableInfo.Column("audioBk", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("audioLocal", new TableInfo.Column("audioLocal", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("isWritePractice", new TableInfo.Column("isWritePractice", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("writeBk", new TableInfo.Column("writeBk", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("writeLocal", new TableInfo.Column("writeLocal", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("isSelectPractice", new TableInfo.Column("isSelectPractice", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("selecttPracticeBk", new TableInfo.Column("selecttPracticeBk", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("selectPracticeData", new TableInfo.Column("selectPracticeData", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("selectPracticeLocal", new TableInfo.Column("selectPracticeLocal", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("bk1", new TableInfo.Column("bk1", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("bk2", new TableInfo.Column("bk2", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("bk3", new TableInfo.Column("bk3", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("bk4", new TableInfo.Column("bk4", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("bk5", new TableInfo.Column("bk5", "TEXT", false, 0, null, 1));
        // The entries from isSelected down to retentionScore are the 26 columns that
        // word_list_detail has beyond my_book. The entries above this one mirror _columnsMyBook in
        // the same order.
        _columnsWordListDetail.put("isSelected", new TableInfo.Column("isSelected", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("wordType", new TableInfo.Column("wordType", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("pinyin", new TableInfo.Column("pinyin", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("classicSentence", new TableInfo.Column("classicSentence", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("modernTranslation", new TableInfo.Column("modernTranslation", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("pos", new TableInfo.Column("pos", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("gradeUnit", new TableInfo.Column("gradeUnit", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("usageCategory", new TableInfo.Column("usageCategory", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("usageName", new TableInfo.Column("usageName", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("sourceTitle", new TableInfo.Column("sourceTitle", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("extraExamples", new TableInfo.Column("extraExamples", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("memoryTip", new TableInfo.Column("memoryTip", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("reviewCycleIndex", new TableInfo.Column("reviewCycleIndex", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("wordViewCount", new TableInfo.Column("wordViewCount", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("difficultyLevel", new TableInfo.Column("difficultyLevel", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("frequencyLevel", new TableInfo.Column("frequencyLevel", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("knownCount", new TableInfo.Column("knownCount", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("unknownCount", new TableInfo.Column("unknownCount", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("vagueCount", new TableInfo.Column("vagueCount", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("easeFactor", new TableInfo.Column("easeFactor", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("nextReviewDate", new TableInfo.Column("nextReviewDate", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("lastReviewDate", new TableInfo.Column("lastReviewDate", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("consecutiveCorrect", new TableInfo.Column("consecutiveCorrect", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("firstLearnDate", new TableInfo.Column("firstLearnDate", "TEXT", false, 0, null, 1));
        _columnsWordListDetail.put("lastAnswerResult", new TableInfo.Column("lastAnswerResult", "TEXT", false, 0, null, 1));
        // retentionScore is the 75th and last entry, matching the last column of the CREATE text.
        _columnsWordListDetail.put("retentionScore", new TableInfo.Column("retentionScore", "TEXT", false, 0, null, 1));
        // Both sets are empty for this table. An index added to word_list_detail in
        // createAllTables() would also need an entry here, as study_record has.
        final HashSet _foreignKeysWordListDetail = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesWordListDetail = new HashSet<TableInfo.Index>(0);
        // Builds the expected description from the table name, the 75 columns and the two empty
        // sets.
        final TableInfo _infoWordListDetail = new TableInfo("word_list_detail", _columnsWordListDetail, _foreignKeysWordListDetail, _indicesWordListDetail);
        // TableInfo.read() reads the table's current columns, foreign keys and indices from the
        // database file. A table that does not exist reads back with no columns and so fails the
        // comparison below.
        final TableInfo _existingWordListDetail = TableInfo.read(_db, "word_list_detail");
        // The first table that differs ends the method with a failed result. The remaining tables
        // are not checked, so the message names only one mismatch at a time.
        if (!_infoWordListDetail.equals(_existingWordListDetail)) {
          // The message names the table and the entity class in parentheses, then prints the
          // expected and found descriptions, which show the differing column or index.
          return new RoomOpenHelper.ValidationResult(false, "word_list_detail(com.health.aimanager.iwenyan.data.db.WordListDetail).\n"
                  + " Expected:\n" + _infoWordListDetail + "\n"
                  + " Found:\n" + _existingWordListDetail);
        }
        // 34 is the number of puts below, one per column of book_plan, the count given for its
        // CREATE TABLE text.
        final HashMap<String, TableInfo.Column> _columnsBookPlan = new HashMap<String, TableInfo.Column>(34);
        _columnsBookPlan.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsBookPlan.put("aName", new TableInfo.Column("aName", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("pName", new TableInfo.Column("pName", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("verName", new TableInfo.Column("verName", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("verCode", new TableInfo.Column("verCode", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("dId", new TableInfo.Column("dId", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("vipid", new TableInfo.Column("vipid", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("openId", new TableInfo.Column("openId", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("iosId", new TableInfo.Column("iosId", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("idfa", new TableInfo.Column("idfa", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("idfv", new TableInfo.Column("idfv", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("pNumber", new TableInfo.Column("pNumber", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("bookName", new TableInfo.Column("bookName", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("bookUser", new TableInfo.Column("bookUser", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("bookCode", new TableInfo.Column("bookCode", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("bookCount", new TableInfo.Column("bookCount", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("isSelected", new TableInfo.Column("isSelected", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("planCycle", new TableInfo.Column("planCycle", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("planEveryCount", new TableInfo.Column("planEveryCount", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("planFinishedDay", new TableInfo.Column("planFinishedDay", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("currentStudyingDay", new TableInfo.Column("currentStudyingDay", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("wordAllShow", new TableInfo.Column("wordAllShow", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("isEnglishOrAmeica", new TableInfo.Column("isEnglishOrAmeica", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("planOrder", new TableInfo.Column("planOrder", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("playListCount", new TableInfo.Column("playListCount", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("planIsModify", new TableInfo.Column("planIsModify", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("planResidueDay", new TableInfo.Column("planResidueDay", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("planAddDate", new TableInfo.Column("planAddDate", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("bk1", new TableInfo.Column("bk1", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("bk2", new TableInfo.Column("bk2", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("bk3", new TableInfo.Column("bk3", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("bk4", new TableInfo.Column("bk4", "TEXT", false, 0, null, 1));
        _columnsBookPlan.put("bk5", new TableInfo.Column("bk5", "TEXT", false, 0, null, 1));
        // Empty for book_plan, matching the CREATE text, which has no REFERENCES clause and no
        // CREATE INDEX for this table.
        final HashSet _foreignKeysBookPlan = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesBookPlan = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookPlan = new TableInfo("book_plan", _columnsBookPlan, _foreignKeysBookPlan, _indicesBookPlan);
        final TableInfo _existingBookPlan = TableInfo.read(_db, "book_plan");
        // Same check as for word_list_detail: a mismatch ends validation with this table's
        // message.
        if (!_infoBookPlan.equals(_existingBookPlan)) {
          return new RoomOpenHelper.ValidationResult(false, "book_plan(com.health.aimanager.iwenyan.data.db.BookPlan).\n"
                  + " Expected:\n" + _infoBookPlan + "\n"
                  + " Found:\n" + _existingBookPlan);
        }
        // 49 puts follow, with the same names in the same order as the first 49 entries of
        // _columnsWordListDetail.
        final HashMap<String, TableInfo.Column> _columnsMyBook = new HashMap<String, TableInfo.Column>(49);
        _columnsMyBook.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsMyBook.put("aName", new TableInfo.Column("aName", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("pName", new TableInfo.Column("pName", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("verName", new TableInfo.Column("verName", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("verCode", new TableInfo.Column("verCode", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("dId", new TableInfo.Column("dId", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("vipid", new TableInfo.Column("vipid", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("openId", new TableInfo.Column("openId", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("iosId", new TableInfo.Column("iosId", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("idfa", new TableInfo.Column("idfa", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("idfv", new TableInfo.Column("idfv", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("pNumber", new TableInfo.Column("pNumber", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("subjectName", new TableInfo.Column("subjectName", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("bookGroupName", new TableInfo.Column("bookGroupName", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("bookName", new TableInfo.Column("bookName", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("bookUser", new TableInfo.Column("bookUser", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("planOrder", new TableInfo.Column("planOrder", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("bookCode", new TableInfo.Column("bookCode", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("bookCodeWordId", new TableInfo.Column("bookCodeWordId", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("meaning", new TableInfo.Column("meaning", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("wordIsShow", new TableInfo.Column("wordIsShow", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("meaningIsShow", new TableInfo.Column("meaningIsShow", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("listNumber", new TableInfo.Column("listNumber", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("wordStudying", new TableInfo.Column("wordStudying", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("wordStudyingDate", new TableInfo.Column("wordStudyingDate", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("wordStatus", new TableInfo.Column("wordStatus", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("wordStatusDate", new TableInfo.Column("wordStatusDate", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("wordMarkCount", new TableInfo.Column("wordMarkCount", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("isModifyMeaning", new TableInfo.Column("isModifyMeaning", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("myMeaning", new TableInfo.Column("myMeaning", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("studyDate", new TableInfo.Column("studyDate", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("studyDateCount", new TableInfo.Column("studyDateCount", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("isAudioPractice", new TableInfo.Column("isAudioPractice", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("audioBk", new TableInfo.Column("audioBk", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("audioLocal", new TableInfo.Column("audioLocal", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("isWritePractice", new TableInfo.Column("isWritePractice", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("writeBk", new TableInfo.Column("writeBk", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("writeLocal", new TableInfo.Column("writeLocal", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("isSelectPractice", new TableInfo.Column("isSelectPractice", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("selecttPracticeBk", new TableInfo.Column("selecttPracticeBk", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("selectPracticeData", new TableInfo.Column("selectPracticeData", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("selectPracticeLocal", new TableInfo.Column("selectPracticeLocal", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("bk1", new TableInfo.Column("bk1", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("bk2", new TableInfo.Column("bk2", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("bk3", new TableInfo.Column("bk3", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("bk4", new TableInfo.Column("bk4", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("bk5", new TableInfo.Column("bk5", "TEXT", false, 0, null, 1));
        // my_book, like word_list_detail, has neither foreign keys nor indices.
        final HashSet _foreignKeysMyBook = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesMyBook = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyBook = new TableInfo("my_book", _columnsMyBook, _foreignKeysMyBook, _indicesMyBook);
        final TableInfo _existingMyBook = TableInfo.read(_db, "my_book");
        if (!_infoMyBook.equals(_existingMyBook)) {
          return new RoomOpenHelper.ValidationResult(false, "my_book(com.health.aimanager.iwenyan.data.db.MyBook).\n"
                  + " Expected:\n" + _infoMyBook + "\n"
                  + " Found:\n" + _existingMyBook);
        }
        // 24 puts follow. firstLinkTime, uuid, loginTime, wxios, nickname and fullName appear in
        // no other table.
        final HashMap<String, TableInfo.Column> _columnsUInfo = new HashMap<String, TableInfo.Column>(24);
        _columnsUInfo.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsUInfo.put("aName", new TableInfo.Column("aName", "TEXT", false, 0, null, 1));
        _columnsUInfo.put("pName", new TableInfo.Column("pName", "TEXT", false, 0, null, 1));
        _columnsUInfo.put("verName", new TableInfo.Column("verName", "TEXT", false, 0, null, 1));
        _columnsUInfo.put("verCode", new TableInfo.Column("verCode", "TEXT", false, 0, null, 1));
        _columnsUInfo.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, 1));
        _columnsUInfo.put("dId", new TableInfo.Column("dId", "TEXT", false, 0, null, 1));
        _columnsUInfo.put("firstLinkTime", new TableInfo.Column("firstLinkTime", "TEXT", false, 0, null, 1));
        _columnsUInfo.put("idfa", new TableInfo.Column("idfa", "TEXT", false, 0, null, 1));
        _columnsUInfo.put("idfv", new TableInfo.Column("idfv", "TEXT", false, 0, null, 1));
        _columnsUInfo.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, 1));
        _columnsUInfo.put("vipid", new TableInfo.Column("vipid", "TEXT", false, 0, null, 1));
        _columnsUInfo.put("openId", new TableInfo.Column("openId", "TEXT", false, 0, null, 1));
        _columnsUInfo.put("loginTime", new TableInfo.Column("loginTime", "TEXT", false, 0, null, 1));
        _columnsUInfo.put("wxios", new TableInfo.Column("wxios", "TEXT", false, 0, null, 1));
        _columnsUInfo.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
        _columnsUInfo.put("iosId", new TableInfo.Column("iosId", "TEXT", false, 0, null, 1));
        _columnsUInfo.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, 1));
        _columnsUInfo.put("pNumber", new TableInfo.Column("pNumber", "TEXT", false, 0, null, 1));
        _columnsUInfo.put("bk1", new TableInfo.Column("bk1", "TEXT", false, 0, null, 1));
        _columnsUInfo.put("bk2", new TableInfo.Column("bk2", "TEXT", false, 0, null, 1));
        _columnsUInfo.put("bk3", new TableInfo.Column("bk3", "TEXT", false, 0, null, 1));
        _columnsUInfo.put("bk4", new TableInfo.Column("bk4", "TEXT", false, 0, null, 1));
        _columnsUInfo.put("bk5", new TableInfo.Column("bk5", "TEXT", false, 0, null, 1));
        // No foreign keys or indices on u_info.
        final HashSet _foreignKeysUInfo = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesUInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUInfo = new TableInfo("u_info", _columnsUInfo, _foreignKeysUInfo, _indicesUInfo);
        final TableInfo _existingUInfo = TableInfo.read(_db, "u_info");
        if (!_infoUInfo.equals(_existingUInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "u_info(com.health.aimanager.iwenyan.data.db.UInfo).\n"
                  + " Expected:\n" + _infoUInfo + "\n"
                  + " Found:\n" + _existingUInfo);
        }
        // 47 puts follow, one per column of book_plan_list_day.
        final HashMap<String, TableInfo.Column> _columnsBookPlanListDay = new HashMap<String, TableInfo.Column>(47);
        _columnsBookPlanListDay.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsBookPlanListDay.put("aName", new TableInfo.Column("aName", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("pName", new TableInfo.Column("pName", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("verName", new TableInfo.Column("verName", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("verCode", new TableInfo.Column("verCode", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("dId", new TableInfo.Column("dId", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("vipid", new TableInfo.Column("vipid", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("openId", new TableInfo.Column("openId", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("iosId", new TableInfo.Column("iosId", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("idfa", new TableInfo.Column("idfa", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("idfv", new TableInfo.Column("idfv", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("pNumber", new TableInfo.Column("pNumber", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("bookName", new TableInfo.Column("bookName", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("bookUser", new TableInfo.Column("bookUser", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("bookCode", new TableInfo.Column("bookCode", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("bookCount", new TableInfo.Column("bookCount", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("isSelected", new TableInfo.Column("isSelected", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("planCycle", new TableInfo.Column("planCycle", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("planEveryCount", new TableInfo.Column("planEveryCount", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("planFinishedDay", new TableInfo.Column("planFinishedDay", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("planOrder", new TableInfo.Column("planOrder", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("playListCount", new TableInfo.Column("playListCount", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("planIsModify", new TableInfo.Column("planIsModify", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("planResidueDay", new TableInfo.Column("planResidueDay", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("planAddDate", new TableInfo.Column("planAddDate", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("isListOrDay", new TableInfo.Column("isListOrDay", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("listNumber", new TableInfo.Column("listNumber", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("dayNumberList", new TableInfo.Column("dayNumberList", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("isListFinished", new TableInfo.Column("isListFinished", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("listFinishedDate", new TableInfo.Column("listFinishedDate", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("dayNumber", new TableInfo.Column("dayNumber", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("isSelectedDay", new TableInfo.Column("isSelectedDay", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("isDataShow", new TableInfo.Column("isDataShow", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("selectedList", new TableInfo.Column("selectedList", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("listNumberList", new TableInfo.Column("listNumberList", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("listStudyingCount", new TableInfo.Column("listStudyingCount", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("listClickInOK", new TableInfo.Column("listClickInOK", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("listClickInDate", new TableInfo.Column("listClickInDate", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("listClickInSelected", new TableInfo.Column("listClickInSelected", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("listClickInAllOK", new TableInfo.Column("listClickInAllOK", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("dayDate", new TableInfo.Column("dayDate", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("bk1", new TableInfo.Column("bk1", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("bk2", new TableInfo.Column("bk2", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("bk3", new TableInfo.Column("bk3", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("bk4", new TableInfo.Column("bk4", "TEXT", false, 0, null, 1));
        _columnsBookPlanListDay.put("bk5", new TableInfo.Column("bk5", "TEXT", false, 0, null, 1));
        // No foreign keys or indices for book_plan_list_day.
        final HashSet _foreignKeysBookPlanListDay = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesBookPlanListDay = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookPlanListDay = new TableInfo("book_plan_list_day", _columnsBookPlanListDay, _foreignKeysBookPlanListDay, _indicesBookPlanListDay);
        final TableInfo _existingBookPlanListDay = TableInfo.read(_db, "book_plan_list_day");
        if (!_infoBookPlanListDay.equals(_existingBookPlanListDay)) {
          return new RoomOpenHelper.ValidationResult(false, "book_plan_list_day(com.health.aimanager.iwenyan.data.db.BookPlanListDay).\n"
                  + " Expected:\n" + _infoBookPlanListDay + "\n"
                  + " Found:\n" + _existingBookPlanListDay);
        }
        // 14 entries follow. From the aName-to-pNumber block that other tables share, study_record
        // keeps only dId and openId.
        final HashMap<String, TableInfo.Column> _columnsStudyRecord = new HashMap<String, TableInfo.Column>(14);
        _columnsStudyRecord.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsStudyRecord.put("bookCode", new TableInfo.Column("bookCode", "TEXT", false, 0, null, 1));
        _columnsStudyRecord.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, 1));
        _columnsStudyRecord.put("wordType", new TableInfo.Column("wordType", "TEXT", false, 0, null, 1));
        _columnsStudyRecord.put("usageId", new TableInfo.Column("usageId", "TEXT", false, 0, null, 1));
        _columnsStudyRecord.put("dayIndex", new TableInfo.Column("dayIndex", "INTEGER", false, 0, null, 1));
        _columnsStudyRecord.put("studyDate", new TableInfo.Column("studyDate", "TEXT", false, 0, null, 1));
        _columnsStudyRecord.put("studyTime", new TableInfo.Column("studyTime", "TEXT", false, 0, null, 1));
        _columnsStudyRecord.put("answerResult", new TableInfo.Column("answerResult", "TEXT", false, 0, null, 1));
        _columnsStudyRecord.put("recordType", new TableInfo.Column("recordType", "TEXT", false, 0, null, 1));
        _columnsStudyRecord.put("reviewCycleIndex", new TableInfo.Column("reviewCycleIndex", "TEXT", false, 0, null, 1));
        _columnsStudyRecord.put("sessionDuration", new TableInfo.Column("sessionDuration", "TEXT", false, 0, null, 1));
        _columnsStudyRecord.put("dId", new TableInfo.Column("dId", "TEXT", false, 0, null, 1));
        _columnsStudyRecord.put("openId", new TableInfo.Column("openId", "TEXT", false, 0, null, 1));
        // study_record declares no foreign keys, so this set is empty although its index set is
        // not.
        final HashSet _foreignKeysStudyRecord = new HashSet(0);
        // 3 matches the three entries below. Each names its columns in the same order as its
        // CREATE INDEX, all ascending, and each index name must match createAllTables() exactly.
        final HashSet<TableInfo.Index> _indicesStudyRecord = new HashSet<TableInfo.Index>(3);
        // The second argument, false, marks the index as non-unique, matching plain CREATE INDEX.
        // CREATE UNIQUE INDEX there would need true here.
        _indicesStudyRecord.add(new TableInfo.Index("idx_study_record_date", false, Arrays.asList("bookCode", "studyDate"), Arrays.asList("ASC", "ASC")));
        _indicesStudyRecord.add(new TableInfo.Index("idx_study_record_word", false, Arrays.asList("bookCode", "word"), Arrays.asList("ASC", "ASC")));
        // Column order in the list matters: (bookCode, dayIndex, recordType) in any other order
        // would no longer equal the index read from the file.
        _indicesStudyRecord.add(new TableInfo.Index("idx_study_record_day", false, Arrays.asList("bookCode", "dayIndex", "recordType"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoStudyRecord = new TableInfo("study_record", _columnsStudyRecord, _foreignKeysStudyRecord, _indicesStudyRecord);
        final TableInfo _existingStudyRecord = TableInfo.read(_db, "study_record");
        if (!_infoStudyRecord.equals(_existingStudyRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "study_record(com.health.aimanager.iwenyan.data.db.StudyRecord).\n"
                  + " Expected:\n" + _infoStudyRecord + "\n"
                  + " Found:\n" + _existingStudyRecord);
        }
        // 20 puts follow, one per column of daily_stat_snapshot.
        final HashMap<String, TableInfo.Column> _columnsDailyStatSnapshot = new HashMap<String, TableInfo.Column>(20);
        _columnsDailyStatSnapshot.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDailyStatSnapshot.put("bookCode", new TableInfo.Column("bookCode", "TEXT", false, 0, null, 1));
        _columnsDailyStatSnapshot.put("wordType", new TableInfo.Column("wordType", "TEXT", false, 0, null, 1));
        _columnsDailyStatSnapshot.put("statDate", new TableInfo.Column("statDate", "TEXT", false, 0, null, 1));
        _columnsDailyStatSnapshot.put("newLearnCount", new TableInfo.Column("newLearnCount", "TEXT", false, 0, null, 1));
        _columnsDailyStatSnapshot.put("reviewCount", new TableInfo.Column("reviewCount", "TEXT", false, 0, null, 1));
        _columnsDailyStatSnapshot.put("totalStudyCount", new TableInfo.Column("totalStudyCount", "TEXT", false, 0, null, 1));
        _columnsDailyStatSnapshot.put("studyDuration", new TableInfo.Column("studyDuration", "TEXT", false, 0, null, 1));
        _columnsDailyStatSnapshot.put("knownCount", new TableInfo.Column("knownCount", "TEXT", false, 0, null, 1));
        _columnsDailyStatSnapshot.put("vagueCount", new TableInfo.Column("vagueCount", "TEXT", false, 0, null, 1));
        _columnsDailyStatSnapshot.put("unknownCount", new TableInfo.Column("unknownCount", "TEXT", false, 0, null, 1));
        _columnsDailyStatSnapshot.put("masteredCount", new TableInfo.Column("masteredCount", "TEXT", false, 0, null, 1));
        _columnsDailyStatSnapshot.put("retentionRate", new TableInfo.Column("retentionRate", "TEXT", false, 0, null, 1));
        _columnsDailyStatSnapshot.put("totalWordsInPlan", new TableInfo.Column("totalWordsInPlan", "TEXT", false, 0, null, 1));
        _columnsDailyStatSnapshot.put("durability10", new TableInfo.Column("durability10", "TEXT", false, 0, null, 1));
        _columnsDailyStatSnapshot.put("durability30", new TableInfo.Column("durability30", "TEXT", false, 0, null, 1));
        _columnsDailyStatSnapshot.put("durability60", new TableInfo.Column("durability60", "TEXT", false, 0, null, 1));
        _columnsDailyStatSnapshot.put("durability90", new TableInfo.Column("durability90", "TEXT", false, 0, null, 1));
        _columnsDailyStatSnapshot.put("dId", new TableInfo.Column("dId", "TEXT", false, 0, null, 1));
        _columnsDailyStatSnapshot.put("openId", new TableInfo.Column("openId", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysDailyStatSnapshot = new HashSet(0);
        // Capacity 1 for the single index of this table.
        final HashSet<TableInfo.Index> _indicesDailyStatSnapshot = new HashSet<TableInfo.Index>(1);
        // Non-unique, with columns bookCode then statDate, both ascending, exactly as in its
        // CREATE INDEX.
        _indicesDailyStatSnapshot.add(new TableInfo.Index("idx_daily_stat_date", false, Arrays.asList("bookCode", "statDate"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoDailyStatSnapshot = new TableInfo("daily_stat_snapshot", _columnsDailyStatSnapshot, _foreignKeysDailyStatSnapshot, _indicesDailyStatSnapshot);
        final TableInfo _existingDailyStatSnapshot = TableInfo.read(_db, "daily_stat_snapshot");
        if (!_infoDailyStatSnapshot.equals(_existingDailyStatSnapshot)) {
          return new RoomOpenHelper.ValidationResult(false, "daily_stat_snapshot(com.health.aimanager.iwenyan.data.db.DailyStatSnapshot).\n"
                  + " Expected:\n" + _infoDailyStatSnapshot + "\n"
                  + " Found:\n" + _existingDailyStatSnapshot);
        }
        // Reached only when all seven tables matched. room_master_table is not compared here; Room
        // checks its hash separately.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "29f4766c5f434d21d2adf4f4517980e6", "29f4766c5f434d21d2adf4f4517980e6");
    // config.context and config.name come from the database builder; a null name makes SQLite keep
    // the database in memory only.
    final Context _context = config.context;
    // The two false arguments turn off the no-backup directory and data loss on recovery. The
    // helper creates nothing until a database is first requested.
    return new FrameworkSQLiteOpenHelper(_context, config.name, _openCallback, false, false);
  }

  // Tracks changes of all tables; no shadow tables and no views.
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Empty, so each listed table is tracked under its own name with no content-table mapping.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema defines no views, so no view depends on a table.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The seven names must match the CREATE TABLE names in createAllTables(). A table added there
    // but not here is missing from this list.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "word_list_detail","book_plan","my_book","u_info","book_plan_list_day","study_record","daily_stat_snapshot");
  }

  /** Deletes every row of every table but Room's own (the generated version was never called). */
  @Override
  public void clearAllTables() {
    // Room's assertNotMainThread() throws when this runs on the main thread, unless the builder
    // allowed main-thread queries.
    assertNotMainThread();
    // Getting the writable database here can be the first open, which may run creation or
    // migration before any row is deleted.
    SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
    // All deletes form one transaction: either every table is emptied or, on any failure, none is.
    beginTransaction();
    // The table list comes from sqlite_master at run time, so it covers every user table in the
    // file, not only the seven. sqlite_sequence is excluded by the sqlite_ prefix, so
    // AUTOINCREMENT counters survive: after ids 1 to 5 are deleted, the next insert still gets id
    // 6.
    try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name NOT IN ('android_metadata', 'room_master_table')")) {
      while (cursor.moveToNext()) {
        // Backquotes keep the name valid as an identifier. A DELETE without WHERE removes all rows
        // but keeps the table and its indices.
        db.execSQL("DELETE FROM `" + cursor.getString(0) + "`");
      }
      // Marks success only after the loop completes. If any DELETE throws, this is skipped and
      // endTransaction() rolls everything back.
      setTransactionSuccessful();
    } finally {
      // The try-with-resources closes the cursor first. endTransaction() then runs on every path,
      // committing when success was marked and rolling back otherwise.
      endTransaction();
    }
  }

  // No DAO needs a type converter.
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Seven entries, one per DAO type, each mapped to an empty list, which tells Room that no DAO
    // needs a supplied converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WordListDetailDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BookPlanDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MyBookDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UinfoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BookPlanListDayDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(StudyRecordDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DailyStatSnapshotDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // No auto migration specs.
  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    // Returns a new, empty set on each call.
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  // No auto migrations.
  @Override
  public final List getAutoMigrations(final Map autoMigrationSpecs) {
    // Returns a new, empty list on each call; autoMigrationSpecs is not read.
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  // Double-checked lazy creation. The unlocked read returns the cached DAO once it exists.
  // Otherwise the lock on this database object is taken and the field is checked again, because
  // another thread may have created the DAO meanwhile. The result is at most one
  // WordListDetailDao_Impl per database object, built with this database.
  @Override
  public WordListDetailDao getWordListDetailDao() {
    // Fast path: after the first call no lock is taken, which relies on the field being volatile.
    if (_wordListDetailDao != null) {
      return _wordListDetailDao;
    } else {
      // The lock is this database object itself, shared by every DAO getter here.
      synchronized(this) {
        // Second check inside the lock: a thread that waited here finds the DAO already built and
        // returns it instead of making a second one.
        if(_wordListDetailDao == null) {
          _wordListDetailDao = new WordListDetailDao_Impl(this);
        }
        return _wordListDetailDao;
      }
    }
  }

  // Same double-checked pattern as getWordListDetailDao(). All getters lock on the same object, so
  // DAO creation in one waits for creation in another.
  @Override
  public BookPlanDao getBookPlanDao() {
    if (_bookPlanDao != null) {
      return _bookPlanDao;
    } else {
      synchronized(this) {
        if(_bookPlanDao == null) {
          _bookPlanDao = new BookPlanDao_Impl(this);
        }
        return _bookPlanDao;
      }
    }
  }

  // Same pattern, caching one MyBookDao_Impl in _myBookDao.
  @Override
  public MyBookDao getMyBookDao() {
    if (_myBookDao != null) {
      return _myBookDao;
    } else {
      synchronized(this) {
        if(_myBookDao == null) {
          _myBookDao = new MyBookDao_Impl(this);
        }
        return _myBookDao;
      }
    }
  }

  // Same pattern, caching one BookPlanListDayDao_Impl in _bookPlanListDayDao.
  @Override
  public BookPlanListDayDao getBookPlanListDayDao() {
    if (_bookPlanListDayDao != null) {
      return _bookPlanListDayDao;
    } else {
      synchronized(this) {
        if(_bookPlanListDayDao == null) {
          _bookPlanListDayDao = new BookPlanListDayDao_Impl(this);
        }
        return _bookPlanListDayDao;
      }
    }
  }

  // Same pattern, caching one StudyRecordDao_Impl in _studyRecordDao, constructed with this
  // database object.
  @Override
  public StudyRecordDao getStudyRecordDao() {
    if (_studyRecordDao != null) {
      return _studyRecordDao;
    } else {
      synchronized(this) {
        if(_studyRecordDao == null) {
          _studyRecordDao = new StudyRecordDao_Impl(this);
        }
        return _studyRecordDao;
      }
    }
  }
}
