/*
 * Implements StudyRecordDao on top of a RoomDatabase, turning StudyRecord objects into rows of the
 * study_record table and back. The constructor prepares SQL holders for insert, delete-by-id,
 * update-by-id and delete-by-bookCode, each binding StudyRecord fields to positional parameters in
 * one fixed column order. insert runs a single write inside a transaction. The three read methods
 * bind their arguments to a pooled RoomSQLiteQuery, open a cursor through AppUiHelper.queryCursor,
 * copy every row into a new StudyRecord, and finally close the cursor and release the query. Every
 * public method first calls assertNotSuspendingTransaction on the shared database.
 */
package com.health.aimanager.iwenyan.data.db;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

/**
 * Each instance is tied to the one RoomDatabase passed to its constructor; the adapters and shared
 * statement below are built once there and reused for every call.
 */
public final class StudyRecordDao_Impl implements StudyRecordDao {
  /**
   * Database that every adapter, transaction and query in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Writes one StudyRecord with INSERT OR ABORT, so a constraint conflict aborts the statement and
   * surfaces as an exception instead of replacing or skipping the row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfStudyRecord;

  /**
   * Deletes by id alone; the other fields of the passed record play no part in matching.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfStudyRecord;

  /**
   * Rewrites all 14 columns of the row whose id matches; it binds 15 parameters because id appears
   * both in SET and in WHERE.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfStudyRecord;

  /**
   * Single reusable DELETE statement that removes every row carrying a given bookCode.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordsByBookCode;

  /**
   * Builds all adapters eagerly; the createQuery and bind overrides supplied here are what each
   * Room adapter calls when it runs.
   */
  public StudyRecordDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStudyRecord = new EntityInsertionAdapter(__db) {
      @Override
      public final String createQuery() {
        // Placeholder k corresponds to the k-th column named here, and bind below fills them with
        // matching indexes 1 to 14; adding or reordering a column means changing this list and
        // every index after it together.
        return "INSERT OR ABORT INTO `study_record` (`id`,`bookCode`,`word`,`wordType`,`usageId`,`dayIndex`,`studyDate`,`studyTime`,`answerResult`,`recordType`,`reviewCycleIndex`,`sessionDuration`,`dId`,`openId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public final void bind(final SupportSQLiteStatement statement, final Object object) {
        // The adapter is raw, so the entity arrives as Object; anything other than a StudyRecord
        // fails here with ClassCastException.
        final StudyRecord entity = (StudyRecord) object;
        // Each field takes an explicit NULL branch: id and dayIndex are Integer while bindLong
        // takes a primitive long, so unboxing a null would throw NullPointerException, and the
        // string fields follow the same pattern.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
        if (entity.bookCode == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.bookCode);
        }
        if (entity.word == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.word);
        }
        if (entity.wordType == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.wordType);
        }
        if (entity.usageId == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.usageId);
        }
        // dayIndex is unboxed to long for binding, so it is stored as a number rather than as
        // text.
        if (entity.dayIndex == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.dayIndex);
        }
        if (entity.studyDate == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.studyDate);
        }
        if (entity.studyTime == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.studyTime);
        }
        if (entity.answerResult == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.answerResult);
        }
        if (entity.recordType == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.recordType);
        }
        if (entity.reviewCycleIndex == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.reviewCycleIndex);
        }
        if (entity.sessionDuration == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.sessionDuration);
        }
        if (entity.dId == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.dId);
        }
        if (entity.openId == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.openId);
        }
      }
    };
    this.__deletionAdapterOfStudyRecord = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public final String createQuery() {
        // Only the id is bound; a record whose id is null binds NULL, and `id = NULL` is never
        // true in SQL, so such a delete removes no rows.
        return "DELETE FROM `study_record` WHERE `id` = ?";
      }

      @Override
      public final void bind(final SupportSQLiteStatement statement, final Object object) {
        final StudyRecord entity = (StudyRecord) object;
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
      }
    };
    this.__updateAdapterOfStudyRecord = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public final String createQuery() {
        // UPDATE OR ABORT throws on a constraint conflict; parameter 1 writes id back to itself
        // while parameter 15 selects the row, so both come from the same field.
        return "UPDATE OR ABORT `study_record` SET `id` = ?,`bookCode` = ?,`word` = ?,`wordType` = ?,`usageId` = ?,`dayIndex` = ?,`studyDate` = ?,`studyTime` = ?,`answerResult` = ?,`recordType` = ?,`reviewCycleIndex` = ?,`sessionDuration` = ?,`dId` = ?,`openId` = ? WHERE `id` = ?";
      }

      @Override
      public final void bind(final SupportSQLiteStatement statement, final Object object) {
        final StudyRecord entity = (StudyRecord) object;
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
        if (entity.bookCode == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.bookCode);
        }
        if (entity.word == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.word);
        }
        if (entity.wordType == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.wordType);
        }
        if (entity.usageId == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.usageId);
        }
        if (entity.dayIndex == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.dayIndex);
        }
        if (entity.studyDate == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.studyDate);
        }
        if (entity.studyTime == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.studyTime);
        }
        if (entity.answerResult == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.answerResult);
        }
        if (entity.recordType == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.recordType);
        }
        if (entity.reviewCycleIndex == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.reviewCycleIndex);
        }
        if (entity.sessionDuration == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.sessionDuration);
        }
        if (entity.dId == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.dId);
        }
        if (entity.openId == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.openId);
        }
        // Parameter 15 feeds the WHERE clause; a null id here matches no row, so the update
        // changes nothing rather than failing.
        if (entity.id == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.id);
        }
      }
    };
    this.__preparedStmtOfDeleteRecordsByBookCode = new SharedSQLiteStatement(__db) {
      @Override
      public final String createQuery() {
        // Removes all of a book's records in one statement; if bound with a null bookCode it
        // matches nothing, since `bookCode = NULL` is never true.
        final String query = "DELETE FROM study_record WHERE bookCode = ?";
        return query;
      }
    };
  }

  @Override
  public final void insert(final StudyRecord record) {
    // Room's guard against running this blocking call inside a suspending transaction; it comes
    // before beginTransaction so nothing is opened when it fails.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful is reached only if insert(record) returns normally. endTransaction
    // sits in finally, so it runs even when the insert throws.
    try {
      // A conflict under INSERT OR ABORT throws here; the transaction then ends without the
      // success mark, so nothing is committed and the exception propagates to the caller.
      __insertionAdapterOfStudyRecord.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final ArrayList<StudyRecord> getMasteredRecords(final String bookCode) {
    // Keeps a row only if it is the newest for its (bookCode, word, usageId) group and that newest
    // row says mastered: the correlated subquery finds the group's greatest studyTime and the
    // outer query matches it. Example: word A with a mastered row at an earlier time and another
    // result at a later time gives MAX = the later time, whose answerResult is not mastered, so A
    // is left out. IFNULL(usageId,'') groups NULL and empty usageId together; rows with a NULL
    // word or studyTime never match, and rows tied at the top studyTime are all returned.
    final String _sql = "SELECT * FROM study_record t WHERE bookCode = ? AND answerResult = 'mastered'   AND studyTime = (     SELECT MAX(studyTime) FROM study_record     WHERE bookCode = t.bookCode AND word = t.word       AND IFNULL(usageId,'') = IFNULL(t.usageId,'')   )";
    // Takes a pooled query sized for one bind argument; it is handed back with release() in the
    // finally block and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null bookCode binds NULL, and since `bookCode = NULL` is never true, the method then
    // returns an empty list instead of throwing.
    if (bookCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookCode);
    }
    // Same Room guard as in insert, made before the query is opened.
    __db.assertNotSuspendingTransaction();
    // Everything from here on runs inside try, so the cursor is closed and the query released even
    // if column lookup or row mapping throws.
    final Cursor _cursor = AppUiHelper.queryCursor(__db, _statement);
    try {
      // Column positions are resolved by name once, before the loop, so the mapping does not
      // depend on the column order that SELECT * produces.
      final int _cursorIndexOfId = AppHelper.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookCode = AppHelper.getColumnIndexOrThrow(_cursor, "bookCode");
      final int _cursorIndexOfWord = AppHelper.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfWordType = AppHelper.getColumnIndexOrThrow(_cursor, "wordType");
      final int _cursorIndexOfUsageId = AppHelper.getColumnIndexOrThrow(_cursor, "usageId");
      final int _cursorIndexOfDayIndex = AppHelper.getColumnIndexOrThrow(_cursor, "dayIndex");
      final int _cursorIndexOfStudyDate = AppHelper.getColumnIndexOrThrow(_cursor, "studyDate");
      final int _cursorIndexOfStudyTime = AppHelper.getColumnIndexOrThrow(_cursor, "studyTime");
      final int _cursorIndexOfAnswerResult = AppHelper.getColumnIndexOrThrow(_cursor, "answerResult");
      final int _cursorIndexOfRecordType = AppHelper.getColumnIndexOrThrow(_cursor, "recordType");
      final int _cursorIndexOfReviewCycleIndex = AppHelper.getColumnIndexOrThrow(_cursor, "reviewCycleIndex");
      final int _cursorIndexOfSessionDuration = AppHelper.getColumnIndexOrThrow(_cursor, "sessionDuration");
      final int _cursorIndexOfDId = AppHelper.getColumnIndexOrThrow(_cursor, "dId");
      final int _cursorIndexOfOpenId = AppHelper.getColumnIndexOrThrow(_cursor, "openId");
      // Sized from the cursor's row count; a query that matches nothing yields an empty list,
      // never null.
      final ArrayList<StudyRecord> _result = new ArrayList<StudyRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StudyRecord _item;
        _item = new StudyRecord();
        // getInt has no way to return null, so without this test a NULL id would come back as a
        // number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfBookCode)) {
          _item.bookCode = null;
        } else {
          _item.bookCode = _cursor.getString(_cursorIndexOfBookCode);
        }
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _item.word = null;
        } else {
          _item.word = _cursor.getString(_cursorIndexOfWord);
        }
        if (_cursor.isNull(_cursorIndexOfWordType)) {
          _item.wordType = null;
        } else {
          _item.wordType = _cursor.getString(_cursorIndexOfWordType);
        }
        if (_cursor.isNull(_cursorIndexOfUsageId)) {
          _item.usageId = null;
        } else {
          _item.usageId = _cursor.getString(_cursorIndexOfUsageId);
        }
        if (_cursor.isNull(_cursorIndexOfDayIndex)) {
          _item.dayIndex = null;
        } else {
          // Same null handling for dayIndex, the other Integer field.
          _item.dayIndex = _cursor.getInt(_cursorIndexOfDayIndex);
        }
        if (_cursor.isNull(_cursorIndexOfStudyDate)) {
          _item.studyDate = null;
        } else {
          _item.studyDate = _cursor.getString(_cursorIndexOfStudyDate);
        }
        if (_cursor.isNull(_cursorIndexOfStudyTime)) {
          _item.studyTime = null;
        } else {
          _item.studyTime = _cursor.getString(_cursorIndexOfStudyTime);
        }
        if (_cursor.isNull(_cursorIndexOfAnswerResult)) {
          _item.answerResult = null;
        } else {
          _item.answerResult = _cursor.getString(_cursorIndexOfAnswerResult);
        }
        if (_cursor.isNull(_cursorIndexOfRecordType)) {
          _item.recordType = null;
        } else {
          _item.recordType = _cursor.getString(_cursorIndexOfRecordType);
        }
        if (_cursor.isNull(_cursorIndexOfReviewCycleIndex)) {
          _item.reviewCycleIndex = null;
        } else {
          _item.reviewCycleIndex = _cursor.getString(_cursorIndexOfReviewCycleIndex);
        }
        if (_cursor.isNull(_cursorIndexOfSessionDuration)) {
          _item.sessionDuration = null;
        } else {
          _item.sessionDuration = _cursor.getString(_cursorIndexOfSessionDuration);
        }
        if (_cursor.isNull(_cursorIndexOfDId)) {
          _item.dId = null;
        } else {
          _item.dId = _cursor.getString(_cursorIndexOfDId);
        }
        if (_cursor.isNull(_cursorIndexOfOpenId)) {
          _item.openId = null;
        } else {
          _item.openId = _cursor.getString(_cursorIndexOfOpenId);
        }
        _result.add(_item);
      }
      // Returning inside try still runs finally, so the cursor is closed and the query released
      // before the caller gets the list.
      return _result;
    } finally {
      // Closed before release(), since release returns the query object to a shared pool where
      // another call may rebind it.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public final ArrayList<StudyRecord> getRecordsByBookCode(final String bookCode) {
    // Returns every record of the book whose studyDate lies between the two fixed bounds, compared
    // as text, oldest studyTime first. The bounds keep any yyyy-MM-dd value but drop rows whose
    // studyDate is NULL, because a comparison with NULL is never true; in ascending order SQLite
    // puts rows with a NULL studyTime first.
    final String _sql = "SELECT * FROM study_record WHERE bookCode = ? AND studyDate >= ? AND studyDate <= ? ORDER BY studyTime ASC";
    // Three arguments: the book code plus the two date bounds.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (bookCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookCode);
    }
    _argIndex = 2;
    // The bounds are constants bound as parameters, not caller input, so every call uses the same
    // range.
    _statement.bindString(_argIndex, "0000-01-01");
    _argIndex = 3;
    _statement.bindString(_argIndex, "9999-12-31");
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = AppUiHelper.queryCursor(__db, _statement);
    try {
      final int _cursorIndexOfId = AppHelper.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookCode = AppHelper.getColumnIndexOrThrow(_cursor, "bookCode");
      final int _cursorIndexOfWord = AppHelper.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfWordType = AppHelper.getColumnIndexOrThrow(_cursor, "wordType");
      final int _cursorIndexOfUsageId = AppHelper.getColumnIndexOrThrow(_cursor, "usageId");
      final int _cursorIndexOfDayIndex = AppHelper.getColumnIndexOrThrow(_cursor, "dayIndex");
      final int _cursorIndexOfStudyDate = AppHelper.getColumnIndexOrThrow(_cursor, "studyDate");
      final int _cursorIndexOfStudyTime = AppHelper.getColumnIndexOrThrow(_cursor, "studyTime");
      final int _cursorIndexOfAnswerResult = AppHelper.getColumnIndexOrThrow(_cursor, "answerResult");
      final int _cursorIndexOfRecordType = AppHelper.getColumnIndexOrThrow(_cursor, "recordType");
      final int _cursorIndexOfReviewCycleIndex = AppHelper.getColumnIndexOrThrow(_cursor, "reviewCycleIndex");
      final int _cursorIndexOfSessionDuration = AppHelper.getColumnIndexOrThrow(_cursor, "sessionDuration");
      final int _cursorIndexOfDId = AppHelper.getColumnIndexOrThrow(_cursor, "dId");
      final int _cursorIndexOfOpenId = AppHelper.getColumnIndexOrThrow(_cursor, "openId");
      final ArrayList<StudyRecord> _result = new ArrayList<StudyRecord>(_cursor.getCount());
      // Same row-to-StudyRecord mapping as getMasteredRecords; keep the two in step when a column
      // changes.
      while (_cursor.moveToNext()) {
        final StudyRecord _item;
        _item = new StudyRecord();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfBookCode)) {
          _item.bookCode = null;
        } else {
          _item.bookCode = _cursor.getString(_cursorIndexOfBookCode);
        }
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _item.word = null;
        } else {
          _item.word = _cursor.getString(_cursorIndexOfWord);
        }
        if (_cursor.isNull(_cursorIndexOfWordType)) {
          _item.wordType = null;
        } else {
          _item.wordType = _cursor.getString(_cursorIndexOfWordType);
        }
        if (_cursor.isNull(_cursorIndexOfUsageId)) {
          _item.usageId = null;
        } else {
          _item.usageId = _cursor.getString(_cursorIndexOfUsageId);
        }
        if (_cursor.isNull(_cursorIndexOfDayIndex)) {
          _item.dayIndex = null;
        } else {
          _item.dayIndex = _cursor.getInt(_cursorIndexOfDayIndex);
        }
        if (_cursor.isNull(_cursorIndexOfStudyDate)) {
          _item.studyDate = null;
        } else {
          _item.studyDate = _cursor.getString(_cursorIndexOfStudyDate);
        }
        if (_cursor.isNull(_cursorIndexOfStudyTime)) {
          _item.studyTime = null;
        } else {
          _item.studyTime = _cursor.getString(_cursorIndexOfStudyTime);
        }
        if (_cursor.isNull(_cursorIndexOfAnswerResult)) {
          _item.answerResult = null;
        } else {
          _item.answerResult = _cursor.getString(_cursorIndexOfAnswerResult);
        }
        if (_cursor.isNull(_cursorIndexOfRecordType)) {
          _item.recordType = null;
        } else {
          _item.recordType = _cursor.getString(_cursorIndexOfRecordType);
        }
        if (_cursor.isNull(_cursorIndexOfReviewCycleIndex)) {
          _item.reviewCycleIndex = null;
        } else {
          _item.reviewCycleIndex = _cursor.getString(_cursorIndexOfReviewCycleIndex);
        }
        if (_cursor.isNull(_cursorIndexOfSessionDuration)) {
          _item.sessionDuration = null;
        } else {
          _item.sessionDuration = _cursor.getString(_cursorIndexOfSessionDuration);
        }
        if (_cursor.isNull(_cursorIndexOfDId)) {
          _item.dId = null;
        } else {
          _item.dId = _cursor.getString(_cursorIndexOfDId);
        }
        if (_cursor.isNull(_cursorIndexOfOpenId)) {
          _item.openId = null;
        } else {
          _item.openId = _cursor.getString(_cursorIndexOfOpenId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public final ArrayList<StudyRecord> getLatestRecordsByDay(final int dayIndex, final String bookCode,
      final String recordType) {
    // Returns, for the given book, day and recordType, the newest row of each (word, usageId)
    // pair, whatever its answerResult. Example: word A on day 3 with recordType R, recorded at two
    // times, yields only the later row, while A under a different usageId forms its own pair with
    // its own newest row. As in getMasteredRecords, IFNULL makes NULL and empty usageId one pair,
    // rows with a NULL word never match, ties at the top studyTime all come back, and studyTime
    // values must sort in time order for the newest row to be found.
    final String _sql = "SELECT * FROM study_record t WHERE bookCode = ? AND dayIndex = ? AND recordType = ?   AND studyTime = (     SELECT MAX(studyTime) FROM study_record     WHERE bookCode = t.bookCode AND dayIndex = t.dayIndex       AND recordType = t.recordType AND word = t.word       AND IFNULL(usageId,'') = IFNULL(t.usageId,'')   )";
    // Three arguments: bookCode, dayIndex and recordType, in the order their placeholders appear.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null bookCode binds NULL and matches no rows, giving an empty list.
    if (bookCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookCode);
    }
    _argIndex = 2;
    // dayIndex is a primitive int, so this filter never sees NULL; rows stored with a NULL
    // dayIndex are never returned.
    _statement.bindLong(_argIndex, dayIndex);
    _argIndex = 3;
    // recordType goes to bindString without the null branch used for bookCode, so a non-null value
    // is expected.
    _statement.bindString(_argIndex, recordType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = AppUiHelper.queryCursor(__db, _statement);
    try {
      final int _cursorIndexOfId = AppHelper.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookCode = AppHelper.getColumnIndexOrThrow(_cursor, "bookCode");
      final int _cursorIndexOfWord = AppHelper.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfWordType = AppHelper.getColumnIndexOrThrow(_cursor, "wordType");
      final int _cursorIndexOfUsageId = AppHelper.getColumnIndexOrThrow(_cursor, "usageId");
      final int _cursorIndexOfDayIndex = AppHelper.getColumnIndexOrThrow(_cursor, "dayIndex");
      final int _cursorIndexOfStudyDate = AppHelper.getColumnIndexOrThrow(_cursor, "studyDate");
      final int _cursorIndexOfStudyTime = AppHelper.getColumnIndexOrThrow(_cursor, "studyTime");
      final int _cursorIndexOfAnswerResult = AppHelper.getColumnIndexOrThrow(_cursor, "answerResult");
      final int _cursorIndexOfRecordType = AppHelper.getColumnIndexOrThrow(_cursor, "recordType");
      final int _cursorIndexOfReviewCycleIndex = AppHelper.getColumnIndexOrThrow(_cursor, "reviewCycleIndex");
      final int _cursorIndexOfSessionDuration = AppHelper.getColumnIndexOrThrow(_cursor, "sessionDuration");
      final int _cursorIndexOfDId = AppHelper.getColumnIndexOrThrow(_cursor, "dId");
      final int _cursorIndexOfOpenId = AppHelper.getColumnIndexOrThrow(_cursor, "openId");
      final ArrayList<StudyRecord> _result = new ArrayList<StudyRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StudyRecord _item;
        _item = new StudyRecord();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfBookCode)) {
          _item.bookCode = null;
        } else {
          _item.bookCode = _cursor.getString(_cursorIndexOfBookCode);
        }
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _item.word = null;
        } else {
          _item.word = _cursor.getString(_cursorIndexOfWord);
        }
        if (_cursor.isNull(_cursorIndexOfWordType)) {
          _item.wordType = null;
        } else {
          _item.wordType = _cursor.getString(_cursorIndexOfWordType);
        }
        if (_cursor.isNull(_cursorIndexOfUsageId)) {
          _item.usageId = null;
        } else {
          _item.usageId = _cursor.getString(_cursorIndexOfUsageId);
        }
        if (_cursor.isNull(_cursorIndexOfDayIndex)) {
          _item.dayIndex = null;
        } else {
          _item.dayIndex = _cursor.getInt(_cursorIndexOfDayIndex);
        }
        if (_cursor.isNull(_cursorIndexOfStudyDate)) {
          _item.studyDate = null;
        } else {
          _item.studyDate = _cursor.getString(_cursorIndexOfStudyDate);
        }
        if (_cursor.isNull(_cursorIndexOfStudyTime)) {
          _item.studyTime = null;
        } else {
          _item.studyTime = _cursor.getString(_cursorIndexOfStudyTime);
        }
        if (_cursor.isNull(_cursorIndexOfAnswerResult)) {
          _item.answerResult = null;
        } else {
          _item.answerResult = _cursor.getString(_cursorIndexOfAnswerResult);
        }
        if (_cursor.isNull(_cursorIndexOfRecordType)) {
          _item.recordType = null;
        } else {
          _item.recordType = _cursor.getString(_cursorIndexOfRecordType);
        }
        if (_cursor.isNull(_cursorIndexOfReviewCycleIndex)) {
          _item.reviewCycleIndex = null;
        } else {
          _item.reviewCycleIndex = _cursor.getString(_cursorIndexOfReviewCycleIndex);
        }
        if (_cursor.isNull(_cursorIndexOfSessionDuration)) {
          _item.sessionDuration = null;
        } else {
          _item.sessionDuration = _cursor.getString(_cursorIndexOfSessionDuration);
        }
        if (_cursor.isNull(_cursorIndexOfDId)) {
          _item.dId = null;
        } else {
          _item.dId = _cursor.getString(_cursorIndexOfDId);
        }
        if (_cursor.isNull(_cursorIndexOfOpenId)) {
          _item.openId = null;
        } else {
          _item.openId = _cursor.getString(_cursorIndexOfOpenId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing here also runs when mapping throws, so a failed read does not leak
      // the cursor or the pooled query.
      _cursor.close();
      _statement.release();
    }
  }
}
