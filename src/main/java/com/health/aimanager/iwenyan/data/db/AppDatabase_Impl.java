package com.health.aimanager.iwenyan.data.db;

import java.util.Objects;

import kotlin.collections.builders.SetBuilder;

import android.content.Context;

import android.database.Cursor;

import androidx.room.A_2;
import androidx.room.m_2;
import androidx.room.y_2;
import androidx.room.z_2;
import androidx.sqlite.db.framework.c_2;
import androidx.sqlite.db.framework.i_2;

import b0.a_2;
import b0.d_2;
import b0.e_2;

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
 * Room database implementation for AppDatabase. The CREATE text in e(), the expected maps checked
 * in f(), the table list in d() and the DAO getters all name the same seven tables. A table or
 * column change has to be made in each of those places together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // The DAO fields are volatile because each getter first reads them without holding a lock.
  // Without volatile, a thread could see a non-null reference to a DAO whose construction is not
  // yet visible to it.
  private volatile WordListDetailDao _wordListDetailDao;

  private volatile BookPlanDao _bookPlanDao;

  private volatile MyBookDao _myBookDao;

  private volatile UinfoDao _uinfoDao;

  private volatile BookPlanListDayDao _bookPlanListDayDao;

  private volatile StudyRecordDao _studyRecordDao;

  private volatile DailyStatSnapshotDao _dailyStatSnapshotDao;

  // Builds the framework open helper around the schema delegate (schema version 6).
  @Override
  public final d0.e_2 e(final androidx.room.c_2 config) {
    // f() compares the file against expected maps that restate a() by hand. A schema change made
    // in a() but not in f(), or the other way round, makes even a database just built by a() fail
    // f().
    final A_2 _openCallback = new A_2(config, new y_2(6) {
      // Creates every table and index of the schema.
      @Override
      public void a(final c_2 _db) {
        // IF NOT EXISTS turns a rerun into a no-op for each table. It also leaves an existing
        // table with a different column set untouched, and only the comparison in f() notices
        // that. Nearly every column is TEXT, so counts and dates are stored as strings, and SQL
        // comparisons on them are textual: '10' sorts before '9'.
        _db.l("CREATE TABLE IF NOT EXISTS `word_list_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `aName` TEXT, `pName` TEXT, `verName` TEXT, `verCode` TEXT, `channel` TEXT, `dId` TEXT, `vipid` TEXT, `openId` TEXT, `iosId` TEXT, `idfa` TEXT, `idfv` TEXT, `pNumber` TEXT, `subjectName` TEXT, `bookGroupName` TEXT, `bookName` TEXT, `bookUser` TEXT, `planOrder` TEXT, `bookCode` TEXT, `bookCodeWordId` TEXT, `word` TEXT, `meaning` TEXT, `wordIsShow` TEXT, `meaningIsShow` TEXT, `listNumber` TEXT, `wordStudying` TEXT, `wordStudyingDate` TEXT, `wordStatus` TEXT, `wordStatusDate` TEXT, `wordMarkCount` TEXT, `isModifyMeaning` TEXT, `myMeaning` TEXT, `studyDate` TEXT, `studyDateCount` TEXT, `isAudioPractice` TEXT, `audioBk` TEXT, `audioLocal` TEXT, `isWritePractice` TEXT, `writeBk` TEXT, `writeLocal` TEXT, `isSelectPractice` TEXT, `selecttPracticeBk` TEXT, `selectPracticeData` TEXT, `selectPracticeLocal` TEXT, `bk1` TEXT, `bk2` TEXT, `bk3` TEXT, `bk4` TEXT, `bk5` TEXT, `isSelected` TEXT, `wordType` TEXT, `pinyin` TEXT, `classicSentence` TEXT, `modernTranslation` TEXT, `pos` TEXT, `gradeUnit` TEXT, `usageCategory` TEXT, `usageName` TEXT, `sourceTitle` TEXT, `extraExamples` TEXT, `memoryTip` TEXT, `reviewCycleIndex` TEXT, `wordViewCount` TEXT, `difficultyLevel` TEXT, `frequencyLevel` TEXT, `knownCount` TEXT, `unknownCount` TEXT, `vagueCount` TEXT, `easeFactor` TEXT, `nextReviewDate` TEXT, `lastReviewDate` TEXT, `consecutiveCorrect` TEXT, `firstLearnDate` TEXT, `lastAnswerResult` TEXT, `retentionScore` TEXT)");
        _db.l("CREATE TABLE IF NOT EXISTS `book_plan` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `aName` TEXT, `pName` TEXT, `verName` TEXT, `verCode` TEXT, `channel` TEXT, `dId` TEXT, `vipid` TEXT, `openId` TEXT, `iosId` TEXT, `idfa` TEXT, `idfv` TEXT, `pNumber` TEXT, `bookName` TEXT, `bookUser` TEXT, `bookCode` TEXT, `bookCount` TEXT, `isSelected` TEXT, `planCycle` TEXT, `planEveryCount` TEXT, `planFinishedDay` TEXT, `currentStudyingDay` TEXT, `wordAllShow` TEXT, `isEnglishOrAmeica` TEXT, `planOrder` TEXT, `playListCount` TEXT, `planIsModify` TEXT, `planResidueDay` TEXT, `planAddDate` TEXT, `bk1` TEXT, `bk2` TEXT, `bk3` TEXT, `bk4` TEXT, `bk5` TEXT)");
        _db.l("CREATE TABLE IF NOT EXISTS `my_book` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `aName` TEXT, `pName` TEXT, `verName` TEXT, `verCode` TEXT, `channel` TEXT, `dId` TEXT, `vipid` TEXT, `openId` TEXT, `iosId` TEXT, `idfa` TEXT, `idfv` TEXT, `pNumber` TEXT, `subjectName` TEXT, `bookGroupName` TEXT, `bookName` TEXT, `bookUser` TEXT, `planOrder` TEXT, `bookCode` TEXT, `bookCodeWordId` TEXT, `word` TEXT, `meaning` TEXT, `wordIsShow` TEXT, `meaningIsShow` TEXT, `listNumber` TEXT, `wordStudying` TEXT, `wordStudyingDate` TEXT, `wordStatus` TEXT, `wordStatusDate` TEXT, `wordMarkCount` TEXT, `isModifyMeaning` TEXT, `myMeaning` TEXT, `studyDate` TEXT, `studyDateCount` TEXT, `isAudioPractice` TEXT, `audioBk` TEXT, `audioLocal` TEXT, `isWritePractice` TEXT, `writeBk` TEXT, `writeLocal` TEXT, `isSelectPractice` TEXT, `selecttPracticeBk` TEXT, `selectPracticeData` TEXT, `selectPracticeLocal` TEXT, `bk1` TEXT, `bk2` TEXT, `bk3` TEXT, `bk4` TEXT, `bk5` TEXT)");
        _db.l("CREATE TABLE IF NOT EXISTS `u_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `aName` TEXT, `pName` TEXT, `verName` TEXT, `verCode` TEXT, `channel` TEXT, `dId` TEXT, `firstLinkTime` TEXT, `idfa` TEXT, `idfv` TEXT, `uuid` TEXT, `vipid` TEXT, `openId` TEXT, `loginTime` TEXT, `wxios` TEXT, `nickname` TEXT, `iosId` TEXT, `fullName` TEXT, `pNumber` TEXT, `bk1` TEXT, `bk2` TEXT, `bk3` TEXT, `bk4` TEXT, `bk5` TEXT)");
        _db.l("CREATE TABLE IF NOT EXISTS `book_plan_list_day` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `aName` TEXT, `pName` TEXT, `verName` TEXT, `verCode` TEXT, `channel` TEXT, `dId` TEXT, `vipid` TEXT, `openId` TEXT, `iosId` TEXT, `idfa` TEXT, `idfv` TEXT, `pNumber` TEXT, `bookName` TEXT, `bookUser` TEXT, `bookCode` TEXT, `bookCount` TEXT, `isSelected` TEXT, `planCycle` TEXT, `planEveryCount` TEXT, `planFinishedDay` TEXT, `planOrder` TEXT, `playListCount` TEXT, `planIsModify` TEXT, `planResidueDay` TEXT, `planAddDate` TEXT, `isListOrDay` TEXT, `listNumber` TEXT, `dayNumberList` TEXT, `isListFinished` TEXT, `listFinishedDate` TEXT, `dayNumber` TEXT, `isSelectedDay` TEXT, `isDataShow` TEXT, `selectedList` TEXT, `listNumberList` TEXT, `listStudyingCount` TEXT, `listClickInOK` TEXT, `listClickInDate` TEXT, `listClickInSelected` TEXT, `listClickInAllOK` TEXT, `dayDate` TEXT, `bk1` TEXT, `bk2` TEXT, `bk3` TEXT, `bk4` TEXT, `bk5` TEXT)");
        // dayIndex is the only INTEGER column besides the ids. Its entry in f() also says INTEGER,
        // and the two must change together.
        _db.l("CREATE TABLE IF NOT EXISTS `study_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookCode` TEXT, `word` TEXT, `wordType` TEXT, `usageId` TEXT, `dayIndex` INTEGER, `studyDate` TEXT, `studyTime` TEXT, `answerResult` TEXT, `recordType` TEXT, `reviewCycleIndex` TEXT, `sessionDuration` TEXT, `dId` TEXT, `openId` TEXT)");
        // Column order matters here. A lookup on bookCode alone, or on bookCode and studyDate, can
        // use this index; one on studyDate alone cannot.
        _db.l("CREATE INDEX IF NOT EXISTS `idx_study_record_date` ON `study_record` (`bookCode`, `studyDate`)");
        _db.l("CREATE INDEX IF NOT EXISTS `idx_study_record_word` ON `study_record` (`bookCode`, `word`)");
        // Filters on bookCode, on bookCode with dayIndex, or on all three columns can use the
        // whole prefix. A filter on bookCode with recordType but no dayIndex only gets the
        // bookCode part.
        _db.l("CREATE INDEX IF NOT EXISTS `idx_study_record_day` ON `study_record` (`bookCode`, `dayIndex`, `recordType`)");
        _db.l("CREATE TABLE IF NOT EXISTS `daily_stat_snapshot` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookCode` TEXT, `wordType` TEXT, `statDate` TEXT, `newLearnCount` TEXT, `reviewCount` TEXT, `totalStudyCount` TEXT, `studyDuration` TEXT, `knownCount` TEXT, `vagueCount` TEXT, `unknownCount` TEXT, `masteredCount` TEXT, `retentionRate` TEXT, `totalWordsInPlan` TEXT, `durability10` TEXT, `durability30` TEXT, `durability60` TEXT, `durability90` TEXT, `dId` TEXT, `openId` TEXT)");
        // Same leading-column rule as the study_record indices: statDate alone cannot use this
        // index without bookCode.
        _db.l("CREATE INDEX IF NOT EXISTS `idx_daily_stat_date` ON `daily_stat_snapshot` (`bookCode`, `statDate`)");
        _db.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row with id 42, however often a() runs.
        _db.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '29f4766c5f434d21d2adf4f4517980e6')");
      }

      // Drops every table of the schema.
      @Override
      public void b(final c_2 _db) {
        // No table declares foreign keys (every foreign-key set in f() is empty), so the drop
        // order does not matter. All rows of all seven tables are lost here.
        _db.l("DROP TABLE IF EXISTS `word_list_detail`");
        _db.l("DROP TABLE IF EXISTS `book_plan`");
        _db.l("DROP TABLE IF EXISTS `my_book`");
        _db.l("DROP TABLE IF EXISTS `u_info`");
        _db.l("DROP TABLE IF EXISTS `book_plan_list_day`");
        _db.l("DROP TABLE IF EXISTS `study_record`");
        _db.l("DROP TABLE IF EXISTS `daily_stat_snapshot`");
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

      // c() runs no SQL; it only walks mCallbacks.
      @Override
      public void c() {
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
      public void d(final c_2 _db) {
        // mDatabase already holds _db when o(_db) and the callbacks run.
        mDatabase = _db.database;
        AppDatabase_Impl.this.o(_db);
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
      public void e(final c_2 _db) {
        // All names are collected, and the cursor is passed on, before any DROP runs. No trigger
        // is dropped while sqlite_master is still being read.
        final SetBuilder _allTriggerNames = new SetBuilder();
        final Cursor _cursor = _db.f("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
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

          kotlin.io.CloseableKt.closeFinally(_cursor, null);
        final Iterator<String> _iterator = _allTriggerNames.build().iterator();
        while (_iterator.hasNext()) {
          final String _triggerName = _iterator.next();
          // Only names with this prefix are dropped; every other trigger in the file is kept. IF
          // EXISTS stops the statement from failing if the trigger is already gone.
          if (_triggerName.startsWith("room_fts_content_sync_")) {
            _db.l("DROP TRIGGER IF EXISTS "+_triggerName);
          }
        }
      }

      // Compares each stored table with the expected columns and indices.
      @Override
      public z_2 f(final c_2 _db) {
        // 75 is the number of puts below, one per column of word_list_detail. A lower value only
        // makes the map grow; it never limits the entries. Each put restates a column of the
        // CREATE text in a(): its name and declared type must match exactly.
        final HashMap<String, a_2> _columnsWordListDetail = new HashMap<String, a_2>(75);
        // id is the only entry whose first argument is 1; every other column passes 0.
        _columnsWordListDetail.put("id", new a_2(1, 1, "id", "INTEGER", null, false));
        _columnsWordListDetail.put("aName", new a_2(0, 1, "aName", "TEXT", null, false));
        _columnsWordListDetail.put("pName", new a_2(0, 1, "pName", "TEXT", null, false));
        _columnsWordListDetail.put("verName", new a_2(0, 1, "verName", "TEXT", null, false));
        _columnsWordListDetail.put("verCode", new a_2(0, 1, "verCode", "TEXT", null, false));
        _columnsWordListDetail.put("channel", new a_2(0, 1, "channel", "TEXT", null, false));
        _columnsWordListDetail.put("dId", new a_2(0, 1, "dId", "TEXT", null, false));
        _columnsWordListDetail.put("vipid", new a_2(0, 1, "vipid", "TEXT", null, false));
        _columnsWordListDetail.put("openId", new a_2(0, 1, "openId", "TEXT", null, false));
        _columnsWordListDetail.put("iosId", new a_2(0, 1, "iosId", "TEXT", null, false));
        _columnsWordListDetail.put("idfa", new a_2(0, 1, "idfa", "TEXT", null, false));
        _columnsWordListDetail.put("idfv", new a_2(0, 1, "idfv", "TEXT", null, false));
        _columnsWordListDetail.put("pNumber", new a_2(0, 1, "pNumber", "TEXT", null, false));
        _columnsWordListDetail.put("subjectName", new a_2(0, 1, "subjectName", "TEXT", null, false));
        _columnsWordListDetail.put("bookGroupName", new a_2(0, 1, "bookGroupName", "TEXT", null, false));
        _columnsWordListDetail.put("bookName", new a_2(0, 1, "bookName", "TEXT", null, false));
        _columnsWordListDetail.put("bookUser", new a_2(0, 1, "bookUser", "TEXT", null, false));
        _columnsWordListDetail.put("planOrder", new a_2(0, 1, "planOrder", "TEXT", null, false));
        _columnsWordListDetail.put("bookCode", new a_2(0, 1, "bookCode", "TEXT", null, false));
        _columnsWordListDetail.put("bookCodeWordId", new a_2(0, 1, "bookCodeWordId", "TEXT", null, false));
        _columnsWordListDetail.put("word", new a_2(0, 1, "word", "TEXT", null, false));
        _columnsWordListDetail.put("meaning", new a_2(0, 1, "meaning", "TEXT", null, false));
        _columnsWordListDetail.put("wordIsShow", new a_2(0, 1, "wordIsShow", "TEXT", null, false));
        _columnsWordListDetail.put("meaningIsShow", new a_2(0, 1, "meaningIsShow", "TEXT", null, false));
        _columnsWordListDetail.put("listNumber", new a_2(0, 1, "listNumber", "TEXT", null, false));
        _columnsWordListDetail.put("wordStudying", new a_2(0, 1, "wordStudying", "TEXT", null, false));
        _columnsWordListDetail.put("wordStudyingDate", new a_2(0, 1, "wordStudyingDate", "TEXT", null, false));
        _columnsWordListDetail.put("wordStatus", new a_2(0, 1, "wordStatus", "TEXT", null, false));
        _columnsWordListDetail.put("wordStatusDate", new a_2(0, 1, "wordStatusDate", "TEXT", null, false));
        _columnsWordListDetail.put("wordMarkCount", new a_2(0, 1, "wordMarkCount", "TEXT", null, false));
        _columnsWordListDetail.put("isModifyMeaning", new a_2(0, 1, "isModifyMeaning", "TEXT", null, false));
        _columnsWordListDetail.put("myMeaning", new a_2(0, 1, "myMeaning", "TEXT", null, false));
        _columnsWordListDetail.put("studyDate", new a_2(0, 1, "studyDate", "TEXT", null, false));
        _columnsWordListDetail.put("studyDateCount", new a_2(0, 1, "studyDateCount", "TEXT", null, false));
        _columnsWordListDetail.put("isAudioPractice", new a_2(0, 1, "isAudioPractice", "TEXT", null, false));
        _columnsWordListDetail.put("audioBk", new a_2(0, 1, "audioBk", "TEXT", null, false));
        _columnsWordListDetail.put("audioLocal", new a_2(0, 1, "audioLocal", "TEXT", null, false));
        _columnsWordListDetail.put("isWritePractice", new a_2(0, 1, "isWritePractice", "TEXT", null, false));
        _columnsWordListDetail.put("writeBk", new a_2(0, 1, "writeBk", "TEXT", null, false));
        _columnsWordListDetail.put("writeLocal", new a_2(0, 1, "writeLocal", "TEXT", null, false));
        _columnsWordListDetail.put("isSelectPractice", new a_2(0, 1, "isSelectPractice", "TEXT", null, false));
        _columnsWordListDetail.put("selecttPracticeBk", new a_2(0, 1, "selecttPracticeBk", "TEXT", null, false));
        _columnsWordListDetail.put("selectPracticeData", new a_2(0, 1, "selectPracticeData", "TEXT", null, false));
        _columnsWordListDetail.put("selectPracticeLocal", new a_2(0, 1, "selectPracticeLocal", "TEXT", null, false));
        _columnsWordListDetail.put("bk1", new a_2(0, 1, "bk1", "TEXT", null, false));
        _columnsWordListDetail.put("bk2", new a_2(0, 1, "bk2", "TEXT", null, false));
        _columnsWordListDetail.put("bk3", new a_2(0, 1, "bk3", "TEXT", null, false));
        _columnsWordListDetail.put("bk4", new a_2(0, 1, "bk4", "TEXT", null, false));
        _columnsWordListDetail.put("bk5", new a_2(0, 1, "bk5", "TEXT", null, false));
        _columnsWordListDetail.put("isSelected", new a_2(0, 1, "isSelected", "TEXT", null, false));
        _columnsWordListDetail.put("wordType", new a_2(0, 1, "wordType", "TEXT", null, false));
        _columnsWordListDetail.put("pinyin", new a_2(0, 1, "pinyin", "TEXT", null, false));
        _columnsWordListDetail.put("classicSentence", new a_2(0, 1, "classicSentence", "TEXT", null, false));
        _columnsWordListDetail.put("modernTranslation", new a_2(0, 1, "modernTranslation", "TEXT", null, false));
        _columnsWordListDetail.put("pos", new a_2(0, 1, "pos", "TEXT", null, false));
        _columnsWordListDetail.put("gradeUnit", new a_2(0, 1, "gradeUnit", "TEXT", null, false));
        _columnsWordListDetail.put("usageCategory", new a_2(0, 1, "usageCategory", "TEXT", null, false));
        _columnsWordListDetail.put("usageName", new a_2(0, 1, "usageName", "TEXT", null, false));
        _columnsWordListDetail.put("sourceTitle", new a_2(0, 1, "sourceTitle", "TEXT", null, false));
        _columnsWordListDetail.put("extraExamples", new a_2(0, 1, "extraExamples", "TEXT", null, false));
        _columnsWordListDetail.put("memoryTip", new a_2(0, 1, "memoryTip", "TEXT", null, false));
        _columnsWordListDetail.put("reviewCycleIndex", new a_2(0, 1, "reviewCycleIndex", "TEXT", null, false));
        _columnsWordListDetail.put("wordViewCount", new a_2(0, 1, "wordViewCount", "TEXT", null, false));
        _columnsWordListDetail.put("difficultyLevel", new a_2(0, 1, "difficultyLevel", "TEXT", null, false));
        _columnsWordListDetail.put("frequencyLevel", new a_2(0, 1, "frequencyLevel", "TEXT", null, false));
        _columnsWordListDetail.put("knownCount", new a_2(0, 1, "knownCount", "TEXT", null, false));
        _columnsWordListDetail.put("unknownCount", new a_2(0, 1, "unknownCount", "TEXT", null, false));
        _columnsWordListDetail.put("vagueCount", new a_2(0, 1, "vagueCount", "TEXT", null, false));
        _columnsWordListDetail.put("easeFactor", new a_2(0, 1, "easeFactor", "TEXT", null, false));
        _columnsWordListDetail.put("nextReviewDate", new a_2(0, 1, "nextReviewDate", "TEXT", null, false));
        _columnsWordListDetail.put("lastReviewDate", new a_2(0, 1, "lastReviewDate", "TEXT", null, false));
        _columnsWordListDetail.put("consecutiveCorrect", new a_2(0, 1, "consecutiveCorrect", "TEXT", null, false));
        _columnsWordListDetail.put("firstLearnDate", new a_2(0, 1, "firstLearnDate", "TEXT", null, false));
        _columnsWordListDetail.put("lastAnswerResult", new a_2(0, 1, "lastAnswerResult", "TEXT", null, false));
        _columnsWordListDetail.put("retentionScore", new a_2(0, 1, "retentionScore", "TEXT", null, false));
        // Both sets are empty for this table. An index added to word_list_detail in a() would also
        // need an entry here, as study_record has.
        final HashSet _foreignKeysWordListDetail = new HashSet(0);
        final HashSet<d_2> _indicesWordListDetail = new HashSet<d_2>(0);
        final e_2 _infoWordListDetail = new e_2("word_list_detail", _columnsWordListDetail, _foreignKeysWordListDetail, _indicesWordListDetail);
        // The stored description is read back from _db and must equal the expected one. The first
        // table that differs ends the check, so tables later in this method are not compared at
        // all.
        final e_2 _existingWordListDetail = e_2.a(_db, "word_list_detail");
        if (!_infoWordListDetail.equals(_existingWordListDetail)) {
          // The false flag marks the failure. The text names the table, its entity class and both
          // descriptions, which shows which column or index differs.
          return new z_2("word_list_detail(com.health.aimanager.iwenyan.data.db.WordListDetail).\n"
                  + " Expected:\n" + _infoWordListDetail + "\n"
                  + " Found:\n" + _existingWordListDetail, false);
        }
        // 34 is the column count of book_plan, matching the puts below and the CREATE text.
        final HashMap<String, a_2> _columnsBookPlan = new HashMap<String, a_2>(34);
        _columnsBookPlan.put("id", new a_2(1, 1, "id", "INTEGER", null, false));
        _columnsBookPlan.put("aName", new a_2(0, 1, "aName", "TEXT", null, false));
        _columnsBookPlan.put("pName", new a_2(0, 1, "pName", "TEXT", null, false));
        _columnsBookPlan.put("verName", new a_2(0, 1, "verName", "TEXT", null, false));
        _columnsBookPlan.put("verCode", new a_2(0, 1, "verCode", "TEXT", null, false));
        _columnsBookPlan.put("channel", new a_2(0, 1, "channel", "TEXT", null, false));
        _columnsBookPlan.put("dId", new a_2(0, 1, "dId", "TEXT", null, false));
        _columnsBookPlan.put("vipid", new a_2(0, 1, "vipid", "TEXT", null, false));
        _columnsBookPlan.put("openId", new a_2(0, 1, "openId", "TEXT", null, false));
        _columnsBookPlan.put("iosId", new a_2(0, 1, "iosId", "TEXT", null, false));
        _columnsBookPlan.put("idfa", new a_2(0, 1, "idfa", "TEXT", null, false));
        _columnsBookPlan.put("idfv", new a_2(0, 1, "idfv", "TEXT", null, false));
        _columnsBookPlan.put("pNumber", new a_2(0, 1, "pNumber", "TEXT", null, false));
        _columnsBookPlan.put("bookName", new a_2(0, 1, "bookName", "TEXT", null, false));
        _columnsBookPlan.put("bookUser", new a_2(0, 1, "bookUser", "TEXT", null, false));
        _columnsBookPlan.put("bookCode", new a_2(0, 1, "bookCode", "TEXT", null, false));
        _columnsBookPlan.put("bookCount", new a_2(0, 1, "bookCount", "TEXT", null, false));
        _columnsBookPlan.put("isSelected", new a_2(0, 1, "isSelected", "TEXT", null, false));
        _columnsBookPlan.put("planCycle", new a_2(0, 1, "planCycle", "TEXT", null, false));
        _columnsBookPlan.put("planEveryCount", new a_2(0, 1, "planEveryCount", "TEXT", null, false));
        _columnsBookPlan.put("planFinishedDay", new a_2(0, 1, "planFinishedDay", "TEXT", null, false));
        _columnsBookPlan.put("currentStudyingDay", new a_2(0, 1, "currentStudyingDay", "TEXT", null, false));
        _columnsBookPlan.put("wordAllShow", new a_2(0, 1, "wordAllShow", "TEXT", null, false));
        _columnsBookPlan.put("isEnglishOrAmeica", new a_2(0, 1, "isEnglishOrAmeica", "TEXT", null, false));
        _columnsBookPlan.put("planOrder", new a_2(0, 1, "planOrder", "TEXT", null, false));
        _columnsBookPlan.put("playListCount", new a_2(0, 1, "playListCount", "TEXT", null, false));
        _columnsBookPlan.put("planIsModify", new a_2(0, 1, "planIsModify", "TEXT", null, false));
        _columnsBookPlan.put("planResidueDay", new a_2(0, 1, "planResidueDay", "TEXT", null, false));
        _columnsBookPlan.put("planAddDate", new a_2(0, 1, "planAddDate", "TEXT", null, false));
        _columnsBookPlan.put("bk1", new a_2(0, 1, "bk1", "TEXT", null, false));
        _columnsBookPlan.put("bk2", new a_2(0, 1, "bk2", "TEXT", null, false));
        _columnsBookPlan.put("bk3", new a_2(0, 1, "bk3", "TEXT", null, false));
        _columnsBookPlan.put("bk4", new a_2(0, 1, "bk4", "TEXT", null, false));
        _columnsBookPlan.put("bk5", new a_2(0, 1, "bk5", "TEXT", null, false));
        final HashSet _foreignKeysBookPlan = new HashSet(0);
        final HashSet<d_2> _indicesBookPlan = new HashSet<d_2>(0);
        final e_2 _infoBookPlan = new e_2("book_plan", _columnsBookPlan, _foreignKeysBookPlan, _indicesBookPlan);
        final e_2 _existingBookPlan = e_2.a(_db, "book_plan");
        if (!_infoBookPlan.equals(_existingBookPlan)) {
          return new z_2("book_plan(com.health.aimanager.iwenyan.data.db.BookPlan).\n"
                  + " Expected:\n" + _infoBookPlan + "\n"
                  + " Found:\n" + _existingBookPlan, false);
        }
        // 49 is the column count of my_book. The layout matches word_list_detail up to bk5,
        // without the fields that follow it there.
        final HashMap<String, a_2> _columnsMyBook = new HashMap<String, a_2>(49);
        _columnsMyBook.put("id", new a_2(1, 1, "id", "INTEGER", null, false));
        _columnsMyBook.put("aName", new a_2(0, 1, "aName", "TEXT", null, false));
        _columnsMyBook.put("pName", new a_2(0, 1, "pName", "TEXT", null, false));
        _columnsMyBook.put("verName", new a_2(0, 1, "verName", "TEXT", null, false));
        _columnsMyBook.put("verCode", new a_2(0, 1, "verCode", "TEXT", null, false));
        _columnsMyBook.put("channel", new a_2(0, 1, "channel", "TEXT", null, false));
        _columnsMyBook.put("dId", new a_2(0, 1, "dId", "TEXT", null, false));
        _columnsMyBook.put("vipid", new a_2(0, 1, "vipid", "TEXT", null, false));
        _columnsMyBook.put("openId", new a_2(0, 1, "openId", "TEXT", null, false));
        _columnsMyBook.put("iosId", new a_2(0, 1, "iosId", "TEXT", null, false));
        _columnsMyBook.put("idfa", new a_2(0, 1, "idfa", "TEXT", null, false));
        _columnsMyBook.put("idfv", new a_2(0, 1, "idfv", "TEXT", null, false));
        _columnsMyBook.put("pNumber", new a_2(0, 1, "pNumber", "TEXT", null, false));
        _columnsMyBook.put("subjectName", new a_2(0, 1, "subjectName", "TEXT", null, false));
        _columnsMyBook.put("bookGroupName", new a_2(0, 1, "bookGroupName", "TEXT", null, false));
        _columnsMyBook.put("bookName", new a_2(0, 1, "bookName", "TEXT", null, false));
        _columnsMyBook.put("bookUser", new a_2(0, 1, "bookUser", "TEXT", null, false));
        _columnsMyBook.put("planOrder", new a_2(0, 1, "planOrder", "TEXT", null, false));
        _columnsMyBook.put("bookCode", new a_2(0, 1, "bookCode", "TEXT", null, false));
        _columnsMyBook.put("bookCodeWordId", new a_2(0, 1, "bookCodeWordId", "TEXT", null, false));
        _columnsMyBook.put("word", new a_2(0, 1, "word", "TEXT", null, false));
        _columnsMyBook.put("meaning", new a_2(0, 1, "meaning", "TEXT", null, false));
        _columnsMyBook.put("wordIsShow", new a_2(0, 1, "wordIsShow", "TEXT", null, false));
        _columnsMyBook.put("meaningIsShow", new a_2(0, 1, "meaningIsShow", "TEXT", null, false));
        _columnsMyBook.put("listNumber", new a_2(0, 1, "listNumber", "TEXT", null, false));
        _columnsMyBook.put("wordStudying", new a_2(0, 1, "wordStudying", "TEXT", null, false));
        _columnsMyBook.put("wordStudyingDate", new a_2(0, 1, "wordStudyingDate", "TEXT", null, false));
        _columnsMyBook.put("wordStatus", new a_2(0, 1, "wordStatus", "TEXT", null, false));
        _columnsMyBook.put("wordStatusDate", new a_2(0, 1, "wordStatusDate", "TEXT", null, false));
        _columnsMyBook.put("wordMarkCount", new a_2(0, 1, "wordMarkCount", "TEXT", null, false));
        _columnsMyBook.put("isModifyMeaning", new a_2(0, 1, "isModifyMeaning", "TEXT", null, false));
        _columnsMyBook.put("myMeaning", new a_2(0, 1, "myMeaning", "TEXT", null, false));
        _columnsMyBook.put("studyDate", new a_2(0, 1, "studyDate", "TEXT", null, false));
        _columnsMyBook.put("studyDateCount", new a_2(0, 1, "studyDateCount", "TEXT", null, false));
        _columnsMyBook.put("isAudioPractice", new a_2(0, 1, "isAudioPractice", "TEXT", null, false));
        _columnsMyBook.put("audioBk", new a_2(0, 1, "audioBk", "TEXT", null, false));
        _columnsMyBook.put("audioLocal", new a_2(0, 1, "audioLocal", "TEXT", null, false));
        _columnsMyBook.put("isWritePractice", new a_2(0, 1, "isWritePractice", "TEXT", null, false));
        _columnsMyBook.put("writeBk", new a_2(0, 1, "writeBk", "TEXT", null, false));
        _columnsMyBook.put("writeLocal", new a_2(0, 1, "writeLocal", "TEXT", null, false));
        _columnsMyBook.put("isSelectPractice", new a_2(0, 1, "isSelectPractice", "TEXT", null, false));
        _columnsMyBook.put("selecttPracticeBk", new a_2(0, 1, "selecttPracticeBk", "TEXT", null, false));
        _columnsMyBook.put("selectPracticeData", new a_2(0, 1, "selectPracticeData", "TEXT", null, false));
        _columnsMyBook.put("selectPracticeLocal", new a_2(0, 1, "selectPracticeLocal", "TEXT", null, false));
        _columnsMyBook.put("bk1", new a_2(0, 1, "bk1", "TEXT", null, false));
        _columnsMyBook.put("bk2", new a_2(0, 1, "bk2", "TEXT", null, false));
        _columnsMyBook.put("bk3", new a_2(0, 1, "bk3", "TEXT", null, false));
        _columnsMyBook.put("bk4", new a_2(0, 1, "bk4", "TEXT", null, false));
        _columnsMyBook.put("bk5", new a_2(0, 1, "bk5", "TEXT", null, false));
        final HashSet _foreignKeysMyBook = new HashSet(0);
        final HashSet<d_2> _indicesMyBook = new HashSet<d_2>(0);
        final e_2 _infoMyBook = new e_2("my_book", _columnsMyBook, _foreignKeysMyBook, _indicesMyBook);
        final e_2 _existingMyBook = e_2.a(_db, "my_book");
        if (!_infoMyBook.equals(_existingMyBook)) {
          return new z_2("my_book(com.health.aimanager.iwenyan.data.db.MyBook).\n"
                  + " Expected:\n" + _infoMyBook + "\n"
                  + " Found:\n" + _existingMyBook, false);
        }
        // 24 is the column count of u_info.
        final HashMap<String, a_2> _columnsUInfo = new HashMap<String, a_2>(24);
        _columnsUInfo.put("id", new a_2(1, 1, "id", "INTEGER", null, false));
        _columnsUInfo.put("aName", new a_2(0, 1, "aName", "TEXT", null, false));
        _columnsUInfo.put("pName", new a_2(0, 1, "pName", "TEXT", null, false));
        _columnsUInfo.put("verName", new a_2(0, 1, "verName", "TEXT", null, false));
        _columnsUInfo.put("verCode", new a_2(0, 1, "verCode", "TEXT", null, false));
        _columnsUInfo.put("channel", new a_2(0, 1, "channel", "TEXT", null, false));
        _columnsUInfo.put("dId", new a_2(0, 1, "dId", "TEXT", null, false));
        _columnsUInfo.put("firstLinkTime", new a_2(0, 1, "firstLinkTime", "TEXT", null, false));
        _columnsUInfo.put("idfa", new a_2(0, 1, "idfa", "TEXT", null, false));
        _columnsUInfo.put("idfv", new a_2(0, 1, "idfv", "TEXT", null, false));
        _columnsUInfo.put("uuid", new a_2(0, 1, "uuid", "TEXT", null, false));
        _columnsUInfo.put("vipid", new a_2(0, 1, "vipid", "TEXT", null, false));
        _columnsUInfo.put("openId", new a_2(0, 1, "openId", "TEXT", null, false));
        _columnsUInfo.put("loginTime", new a_2(0, 1, "loginTime", "TEXT", null, false));
        _columnsUInfo.put("wxios", new a_2(0, 1, "wxios", "TEXT", null, false));
        _columnsUInfo.put("nickname", new a_2(0, 1, "nickname", "TEXT", null, false));
        _columnsUInfo.put("iosId", new a_2(0, 1, "iosId", "TEXT", null, false));
        _columnsUInfo.put("fullName", new a_2(0, 1, "fullName", "TEXT", null, false));
        _columnsUInfo.put("pNumber", new a_2(0, 1, "pNumber", "TEXT", null, false));
        _columnsUInfo.put("bk1", new a_2(0, 1, "bk1", "TEXT", null, false));
        _columnsUInfo.put("bk2", new a_2(0, 1, "bk2", "TEXT", null, false));
        _columnsUInfo.put("bk3", new a_2(0, 1, "bk3", "TEXT", null, false));
        _columnsUInfo.put("bk4", new a_2(0, 1, "bk4", "TEXT", null, false));
        _columnsUInfo.put("bk5", new a_2(0, 1, "bk5", "TEXT", null, false));
        final HashSet _foreignKeysUInfo = new HashSet(0);
        final HashSet<d_2> _indicesUInfo = new HashSet<d_2>(0);
        final e_2 _infoUInfo = new e_2("u_info", _columnsUInfo, _foreignKeysUInfo, _indicesUInfo);
        final e_2 _existingUInfo = e_2.a(_db, "u_info");
        if (!_infoUInfo.equals(_existingUInfo)) {
          return new z_2("u_info(com.health.aimanager.iwenyan.data.db.UInfo).\n"
                  + " Expected:\n" + _infoUInfo + "\n"
                  + " Found:\n" + _existingUInfo, false);
        }
        // 47 is the column count of book_plan_list_day.
        final HashMap<String, a_2> _columnsBookPlanListDay = new HashMap<String, a_2>(47);
        _columnsBookPlanListDay.put("id", new a_2(1, 1, "id", "INTEGER", null, false));
        _columnsBookPlanListDay.put("aName", new a_2(0, 1, "aName", "TEXT", null, false));
        _columnsBookPlanListDay.put("pName", new a_2(0, 1, "pName", "TEXT", null, false));
        _columnsBookPlanListDay.put("verName", new a_2(0, 1, "verName", "TEXT", null, false));
        _columnsBookPlanListDay.put("verCode", new a_2(0, 1, "verCode", "TEXT", null, false));
        _columnsBookPlanListDay.put("channel", new a_2(0, 1, "channel", "TEXT", null, false));
        _columnsBookPlanListDay.put("dId", new a_2(0, 1, "dId", "TEXT", null, false));
        _columnsBookPlanListDay.put("vipid", new a_2(0, 1, "vipid", "TEXT", null, false));
        _columnsBookPlanListDay.put("openId", new a_2(0, 1, "openId", "TEXT", null, false));
        _columnsBookPlanListDay.put("iosId", new a_2(0, 1, "iosId", "TEXT", null, false));
        _columnsBookPlanListDay.put("idfa", new a_2(0, 1, "idfa", "TEXT", null, false));
        _columnsBookPlanListDay.put("idfv", new a_2(0, 1, "idfv", "TEXT", null, false));
        _columnsBookPlanListDay.put("pNumber", new a_2(0, 1, "pNumber", "TEXT", null, false));
        _columnsBookPlanListDay.put("bookName", new a_2(0, 1, "bookName", "TEXT", null, false));
        _columnsBookPlanListDay.put("bookUser", new a_2(0, 1, "bookUser", "TEXT", null, false));
        _columnsBookPlanListDay.put("bookCode", new a_2(0, 1, "bookCode", "TEXT", null, false));
        _columnsBookPlanListDay.put("bookCount", new a_2(0, 1, "bookCount", "TEXT", null, false));
        _columnsBookPlanListDay.put("isSelected", new a_2(0, 1, "isSelected", "TEXT", null, false));
        _columnsBookPlanListDay.put("planCycle", new a_2(0, 1, "planCycle", "TEXT", null, false));
        _columnsBookPlanListDay.put("planEveryCount", new a_2(0, 1, "planEveryCount", "TEXT", null, false));
        _columnsBookPlanListDay.put("planFinishedDay", new a_2(0, 1, "planFinishedDay", "TEXT", null, false));
        _columnsBookPlanListDay.put("planOrder", new a_2(0, 1, "planOrder", "TEXT", null, false));
        _columnsBookPlanListDay.put("playListCount", new a_2(0, 1, "playListCount", "TEXT", null, false));
        _columnsBookPlanListDay.put("planIsModify", new a_2(0, 1, "planIsModify", "TEXT", null, false));
        _columnsBookPlanListDay.put("planResidueDay", new a_2(0, 1, "planResidueDay", "TEXT", null, false));
        _columnsBookPlanListDay.put("planAddDate", new a_2(0, 1, "planAddDate", "TEXT", null, false));
        _columnsBookPlanListDay.put("isListOrDay", new a_2(0, 1, "isListOrDay", "TEXT", null, false));
        _columnsBookPlanListDay.put("listNumber", new a_2(0, 1, "listNumber", "TEXT", null, false));
        _columnsBookPlanListDay.put("dayNumberList", new a_2(0, 1, "dayNumberList", "TEXT", null, false));
        _columnsBookPlanListDay.put("isListFinished", new a_2(0, 1, "isListFinished", "TEXT", null, false));
        _columnsBookPlanListDay.put("listFinishedDate", new a_2(0, 1, "listFinishedDate", "TEXT", null, false));
        _columnsBookPlanListDay.put("dayNumber", new a_2(0, 1, "dayNumber", "TEXT", null, false));
        _columnsBookPlanListDay.put("isSelectedDay", new a_2(0, 1, "isSelectedDay", "TEXT", null, false));
        _columnsBookPlanListDay.put("isDataShow", new a_2(0, 1, "isDataShow", "TEXT", null, false));
        _columnsBookPlanListDay.put("selectedList", new a_2(0, 1, "selectedList", "TEXT", null, false));
        _columnsBookPlanListDay.put("listNumberList", new a_2(0, 1, "listNumberList", "TEXT", null, false));
        _columnsBookPlanListDay.put("listStudyingCount", new a_2(0, 1, "listStudyingCount", "TEXT", null, false));
        _columnsBookPlanListDay.put("listClickInOK", new a_2(0, 1, "listClickInOK", "TEXT", null, false));
        _columnsBookPlanListDay.put("listClickInDate", new a_2(0, 1, "listClickInDate", "TEXT", null, false));
        _columnsBookPlanListDay.put("listClickInSelected", new a_2(0, 1, "listClickInSelected", "TEXT", null, false));
        _columnsBookPlanListDay.put("listClickInAllOK", new a_2(0, 1, "listClickInAllOK", "TEXT", null, false));
        _columnsBookPlanListDay.put("dayDate", new a_2(0, 1, "dayDate", "TEXT", null, false));
        _columnsBookPlanListDay.put("bk1", new a_2(0, 1, "bk1", "TEXT", null, false));
        _columnsBookPlanListDay.put("bk2", new a_2(0, 1, "bk2", "TEXT", null, false));
        _columnsBookPlanListDay.put("bk3", new a_2(0, 1, "bk3", "TEXT", null, false));
        _columnsBookPlanListDay.put("bk4", new a_2(0, 1, "bk4", "TEXT", null, false));
        _columnsBookPlanListDay.put("bk5", new a_2(0, 1, "bk5", "TEXT", null, false));
        final HashSet _foreignKeysBookPlanListDay = new HashSet(0);
        final HashSet<d_2> _indicesBookPlanListDay = new HashSet<d_2>(0);
        final e_2 _infoBookPlanListDay = new e_2("book_plan_list_day", _columnsBookPlanListDay, _foreignKeysBookPlanListDay, _indicesBookPlanListDay);
        final e_2 _existingBookPlanListDay = e_2.a(_db, "book_plan_list_day");
        if (!_infoBookPlanListDay.equals(_existingBookPlanListDay)) {
          return new z_2("book_plan_list_day(com.health.aimanager.iwenyan.data.db.BookPlanListDay).\n"
                  + " Expected:\n" + _infoBookPlanListDay + "\n"
                  + " Found:\n" + _existingBookPlanListDay, false);
        }
        // 14 is the column count of study_record.
        final HashMap<String, a_2> _columnsStudyRecord = new HashMap<String, a_2>(14);
        _columnsStudyRecord.put("id", new a_2(1, 1, "id", "INTEGER", null, false));
        _columnsStudyRecord.put("bookCode", new a_2(0, 1, "bookCode", "TEXT", null, false));
        _columnsStudyRecord.put("word", new a_2(0, 1, "word", "TEXT", null, false));
        _columnsStudyRecord.put("wordType", new a_2(0, 1, "wordType", "TEXT", null, false));
        _columnsStudyRecord.put("usageId", new a_2(0, 1, "usageId", "TEXT", null, false));
        // INTEGER here mirrors the CREATE text for dayIndex; a mismatch in either place fails this
        // check.
        _columnsStudyRecord.put("dayIndex", new a_2(0, 1, "dayIndex", "INTEGER", null, false));
        _columnsStudyRecord.put("studyDate", new a_2(0, 1, "studyDate", "TEXT", null, false));
        _columnsStudyRecord.put("studyTime", new a_2(0, 1, "studyTime", "TEXT", null, false));
        _columnsStudyRecord.put("answerResult", new a_2(0, 1, "answerResult", "TEXT", null, false));
        _columnsStudyRecord.put("recordType", new a_2(0, 1, "recordType", "TEXT", null, false));
        _columnsStudyRecord.put("reviewCycleIndex", new a_2(0, 1, "reviewCycleIndex", "TEXT", null, false));
        _columnsStudyRecord.put("sessionDuration", new a_2(0, 1, "sessionDuration", "TEXT", null, false));
        _columnsStudyRecord.put("dId", new a_2(0, 1, "dId", "TEXT", null, false));
        _columnsStudyRecord.put("openId", new a_2(0, 1, "openId", "TEXT", null, false));
        final HashSet _foreignKeysStudyRecord = new HashSet(0);
        // 3 matches the three entries below. Each names its columns in the same order as its
        // CREATE INDEX, all ascending, and each index name must match a() exactly.
        final HashSet<d_2> _indicesStudyRecord = new HashSet<d_2>(3);
        _indicesStudyRecord.add(new d_2("idx_study_record_date", false, Arrays.asList("bookCode", "studyDate"), Arrays.asList("ASC", "ASC")));
        _indicesStudyRecord.add(new d_2("idx_study_record_word", false, Arrays.asList("bookCode", "word"), Arrays.asList("ASC", "ASC")));
        _indicesStudyRecord.add(new d_2("idx_study_record_day", false, Arrays.asList("bookCode", "dayIndex", "recordType"), Arrays.asList("ASC", "ASC", "ASC")));
        final e_2 _infoStudyRecord = new e_2("study_record", _columnsStudyRecord, _foreignKeysStudyRecord, _indicesStudyRecord);
        final e_2 _existingStudyRecord = e_2.a(_db, "study_record");
        if (!_infoStudyRecord.equals(_existingStudyRecord)) {
          return new z_2("study_record(com.health.aimanager.iwenyan.data.db.StudyRecord).\n"
                  + " Expected:\n" + _infoStudyRecord + "\n"
                  + " Found:\n" + _existingStudyRecord, false);
        }
        final HashMap<String, a_2> _columnsDailyStatSnapshot = new HashMap<String, a_2>(20);
        _columnsDailyStatSnapshot.put("id", new a_2(1, 1, "id", "INTEGER", null, false));
        _columnsDailyStatSnapshot.put("bookCode", new a_2(0, 1, "bookCode", "TEXT", null, false));
        _columnsDailyStatSnapshot.put("wordType", new a_2(0, 1, "wordType", "TEXT", null, false));
        _columnsDailyStatSnapshot.put("statDate", new a_2(0, 1, "statDate", "TEXT", null, false));
        _columnsDailyStatSnapshot.put("newLearnCount", new a_2(0, 1, "newLearnCount", "TEXT", null, false));
        _columnsDailyStatSnapshot.put("reviewCount", new a_2(0, 1, "reviewCount", "TEXT", null, false));
        _columnsDailyStatSnapshot.put("totalStudyCount", new a_2(0, 1, "totalStudyCount", "TEXT", null, false));
        _columnsDailyStatSnapshot.put("studyDuration", new a_2(0, 1, "studyDuration", "TEXT", null, false));
        _columnsDailyStatSnapshot.put("knownCount", new a_2(0, 1, "knownCount", "TEXT", null, false));
        _columnsDailyStatSnapshot.put("vagueCount", new a_2(0, 1, "vagueCount", "TEXT", null, false));
        _columnsDailyStatSnapshot.put("unknownCount", new a_2(0, 1, "unknownCount", "TEXT", null, false));
        _columnsDailyStatSnapshot.put("masteredCount", new a_2(0, 1, "masteredCount", "TEXT", null, false));
        _columnsDailyStatSnapshot.put("retentionRate", new a_2(0, 1, "retentionRate", "TEXT", null, false));
        _columnsDailyStatSnapshot.put("totalWordsInPlan", new a_2(0, 1, "totalWordsInPlan", "TEXT", null, false));
        _columnsDailyStatSnapshot.put("durability10", new a_2(0, 1, "durability10", "TEXT", null, false));
        _columnsDailyStatSnapshot.put("durability30", new a_2(0, 1, "durability30", "TEXT", null, false));
        _columnsDailyStatSnapshot.put("durability60", new a_2(0, 1, "durability60", "TEXT", null, false));
        _columnsDailyStatSnapshot.put("durability90", new a_2(0, 1, "durability90", "TEXT", null, false));
        _columnsDailyStatSnapshot.put("dId", new a_2(0, 1, "dId", "TEXT", null, false));
        _columnsDailyStatSnapshot.put("openId", new a_2(0, 1, "openId", "TEXT", null, false));
        final HashSet _foreignKeysDailyStatSnapshot = new HashSet(0);
        // 1 matches the single idx_daily_stat_date entry below.
        final HashSet<d_2> _indicesDailyStatSnapshot = new HashSet<d_2>(1);
        _indicesDailyStatSnapshot.add(new d_2("idx_daily_stat_date", false, Arrays.asList("bookCode", "statDate"), Arrays.asList("ASC", "ASC")));
        final e_2 _infoDailyStatSnapshot = new e_2("daily_stat_snapshot", _columnsDailyStatSnapshot, _foreignKeysDailyStatSnapshot, _indicesDailyStatSnapshot);
        final e_2 _existingDailyStatSnapshot = e_2.a(_db, "daily_stat_snapshot");
        if (!_infoDailyStatSnapshot.equals(_existingDailyStatSnapshot)) {
          return new z_2("daily_stat_snapshot(com.health.aimanager.iwenyan.data.db.DailyStatSnapshot).\n"
                  + " Expected:\n" + _infoDailyStatSnapshot + "\n"
                  + " Found:\n" + _existingDailyStatSnapshot, false);
        }
        // Reached only when all seven tables matched: no text and a true flag.
        return new z_2(null, true);
      }
    });
    final Context _context = config.a;
    return new i_2(_context, config.b, _openCallback, false, false);
  }

  // Tracks changes of all tables; no shadow tables and no views.
  @Override
  public final m_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The seven names must match the CREATE TABLE names in a(). A table added there but not here
    // is missing from this list.
    return new m_2(this, _shadowTablesMap, _viewTables, "word_list_detail","book_plan","my_book","u_info","book_plan_list_day","study_record","daily_stat_snapshot");
  }

  // No DAO needs a type converter.
  @Override
  public final Map<Class<?>, List<Class<?>>> k() {
    // Every DAO class gets an entry, even with an empty list. A new DAO needs its own line here.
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
  public final Set j() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  // No auto migrations.
  @Override
  public final List f(final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  // The unlocked read returns the DAO once it is built. The locked re-check means that only one
  // WordListDetailDao_Impl is ever built per database object, even when threads race here.
  @Override
  public WordListDetailDao getWordListDetailDao() {
    if (_wordListDetailDao != null) {
      return _wordListDetailDao;
    } else {
      // Locks on the database object itself, so all DAO getters here share one lock.
      synchronized(this) {
        if(_wordListDetailDao == null) {
          _wordListDetailDao = new WordListDetailDao_Impl(this);
        }
        return _wordListDetailDao;
      }
    }
  }

  // Same double-checked pattern as getWordListDetailDao(); one BookPlanDao_Impl per database
  // object.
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

  // Same double-checked pattern; one MyBookDao_Impl per database object.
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

  // Same double-checked pattern; one BookPlanListDayDao_Impl per database object.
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

  // Same double-checked pattern; one StudyRecordDao_Impl per database object.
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
