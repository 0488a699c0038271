/*
 * Stores, reads, updates and deletes BookPlan records in the book_plan table of a Room database,
 * mapping each Java field to a column of the same name. On writes, entity fields or arguments are
 * bound by position into prepared SQL and run inside a transaction that commits only if the
 * statement finishes without an exception. On reads, a SELECT runs, every column index is resolved
 * once, and each row is copied into a new BookPlan, keeping SQL NULL as Java null. The isSelected
 * column is the state shared between methods: unselectPlanById and updatePlanField write the text
 * "0" or "1" into it, and getPlanList and getSelectedFenronorPlans filter on "1". Every pooled
 * query object and shared statement is acquired per call and released in a finally block, so it
 * returns to Room even when the SQL fails.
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
 * Implements BookPlanDao on top of one RoomDatabase handle passed in at construction. Fields hold
 * adapters and cached statements that are built once and reused by every call. Each method is
 * synchronous and blocks the calling thread until SQLite has finished.
 */
public final class BookPlanDao_Impl implements BookPlanDao {
  /**
   * The database that every query, transaction and cached statement in this class runs against.
   * The constructor sets it, and it never changes afterwards.
   */
  private final RoomDatabase __db;

  /**
   * Turns a BookPlan into an INSERT by binding all 34 fields. It is used by insertPlan.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBookPlan;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBookPlan;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBookPlan;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBookPlanById;

  /**
   * Cached DELETE keyed on bookCode, used by deletePlan. One statement object is reused across
   * calls instead of being compiled again each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookPlanByBookCode;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBookPlanById;

  /**
   * Cached UPDATE that writes isSelected for a single id, used by unselectPlanById.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBookPlanIsSelectById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBookPlanWordAllShow;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBookPlanCurrentStudyingDay;

  /**
   * Cached UPDATE that writes isSelected for every row sharing a bookCode, used by
   * updatePlanField.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBookPlanIsSelectedBybookCode;

  /**
   * Cached UPDATE that writes only the bk3 column for every row sharing a bookCode, used by
   * updatePlanUser.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBookPlanBk3;

  /**
   * Builds each adapter and cached statement against the same database. The SQL text is fixed
   * here, and the values are bound later, at each call.
   */
  public BookPlanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookPlan = new EntityInsertionAdapter<BookPlan>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict fail this statement with an exception
        // instead of replacing or skipping the existing row. The column list has 34 names and the
        // VALUES clause has 34 placeholders, so adding a column means changing both and
        // renumbering bind to match.
        return "INSERT OR ABORT INTO `book_plan` (`id`,`aName`,`pName`,`verName`,`verCode`,`channel`,`dId`,`vipid`,`openId`,`iosId`,`idfa`,`idfv`,`pNumber`,`bookName`,`bookUser`,`bookCode`,`bookCount`,`isSelected`,`planCycle`,`planEveryCount`,`planFinishedDay`,`currentStudyingDay`,`wordAllShow`,`isEnglishOrAmeica`,`planOrder`,`playListCount`,`planIsModify`,`planResidueDay`,`planAddDate`,`bk1`,`bk2`,`bk3`,`bk4`,`bk5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookPlan value) {
        // id is the only numeric field. When present it is unboxed and bound as a long. Every
        // other field is text and goes through bindString.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.aName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.aName);
        }
        if (value.pName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.pName);
        }
        if (value.verName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.verName);
        }
        if (value.verCode == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.verCode);
        }
        if (value.channel == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.channel);
        }
        if (value.dId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.dId);
        }
        if (value.vipid == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.vipid);
        }
        if (value.openId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.openId);
        }
        if (value.iosId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.iosId);
        }
        if (value.idfa == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.idfa);
        }
        if (value.idfv == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.idfv);
        }
        if (value.pNumber == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.pNumber);
        }
        if (value.bookName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.bookName);
        }
        if (value.bookUser == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.bookUser);
        }
        // bookCode is the key that deletePlan, updatePlanUser, updatePlanField and
        // getPlansByBookCode match on. A plan inserted with a null bookCode can never be reached
        // through those methods, because SQL equality with NULL is never true.
        if (value.bookCode == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.bookCode);
        }
        if (value.bookCount == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.bookCount);
        }
        // isSelected is stored exactly as the text held by the entity. getPlanList later matches
        // only the text "1", so a plan inserted with any other value, or with null, stays hidden
        // from it until updatePlanField sets "1".
        if (value.isSelected == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.isSelected);
        }
        if (value.planCycle == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.planCycle);
        }
        if (value.planEveryCount == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.planEveryCount);
        }
        if (value.planFinishedDay == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.planFinishedDay);
        }
        if (value.currentStudyingDay == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.currentStudyingDay);
        }
        if (value.wordAllShow == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.wordAllShow);
        }
        if (value.isEnglishOrAmeica == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.isEnglishOrAmeica);
        }
        if (value.planOrder == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.planOrder);
        }
        if (value.playListCount == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.playListCount);
        }
        if (value.planIsModify == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.planIsModify);
        }
        if (value.planResidueDay == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.planResidueDay);
        }
        if (value.planAddDate == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.planAddDate);
        }
        if (value.bk1 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.bk1);
        }
        if (value.bk2 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.bk2);
        }
        // bk3 is the column that updatePlanUser later overwrites by bookCode.
        if (value.bk3 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.bk3);
        }
        if (value.bk4 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.bk4);
        }
        // bk5 takes the last placeholder, 34. If this index and the placeholder count in
        // createQuery disagree, the statement fails when it is bound.
        if (value.bk5 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.bk5);
        }
      }
    };
    this.__deletionAdapterOfBookPlan = new EntityDeletionOrUpdateAdapter<BookPlan>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `book_plan` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookPlan value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    this.__updateAdapterOfBookPlan = new EntityDeletionOrUpdateAdapter<BookPlan>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `book_plan` SET `id` = ?,`aName` = ?,`pName` = ?,`verName` = ?,`verCode` = ?,`channel` = ?,`dId` = ?,`vipid` = ?,`openId` = ?,`iosId` = ?,`idfa` = ?,`idfv` = ?,`pNumber` = ?,`bookName` = ?,`bookUser` = ?,`bookCode` = ?,`bookCount` = ?,`isSelected` = ?,`planCycle` = ?,`planEveryCount` = ?,`planFinishedDay` = ?,`currentStudyingDay` = ?,`wordAllShow` = ?,`isEnglishOrAmeica` = ?,`planOrder` = ?,`playListCount` = ?,`planIsModify` = ?,`planResidueDay` = ?,`planAddDate` = ?,`bk1` = ?,`bk2` = ?,`bk3` = ?,`bk4` = ?,`bk5` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookPlan value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.aName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.aName);
        }
        if (value.pName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.pName);
        }
        if (value.verName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.verName);
        }
        if (value.verCode == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.verCode);
        }
        if (value.channel == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.channel);
        }
        if (value.dId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.dId);
        }
        if (value.vipid == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.vipid);
        }
        if (value.openId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.openId);
        }
        if (value.iosId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.iosId);
        }
        if (value.idfa == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.idfa);
        }
        if (value.idfv == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.idfv);
        }
        if (value.pNumber == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.pNumber);
        }
        if (value.bookName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.bookName);
        }
        if (value.bookUser == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.bookUser);
        }
        if (value.bookCode == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.bookCode);
        }
        if (value.bookCount == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.bookCount);
        }
        if (value.isSelected == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.isSelected);
        }
        if (value.planCycle == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.planCycle);
        }
        if (value.planEveryCount == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.planEveryCount);
        }
        if (value.planFinishedDay == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.planFinishedDay);
        }
        if (value.currentStudyingDay == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.currentStudyingDay);
        }
        if (value.wordAllShow == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.wordAllShow);
        }
        if (value.isEnglishOrAmeica == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.isEnglishOrAmeica);
        }
        if (value.planOrder == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.planOrder);
        }
        if (value.playListCount == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.playListCount);
        }
        if (value.planIsModify == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.planIsModify);
        }
        if (value.planResidueDay == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.planResidueDay);
        }
        if (value.planAddDate == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.planAddDate);
        }
        if (value.bk1 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.bk1);
        }
        if (value.bk2 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.bk2);
        }
        if (value.bk3 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.bk3);
        }
        if (value.bk4 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.bk4);
        }
        if (value.bk5 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.bk5);
        }
        if (value.id == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.id);
        }
      }
    };
    this.__preparedStmtOfDeleteBookPlanById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM book_plan WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBookPlanByBookCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row with the bound bookCode matches, not just one. Several plans sharing a code
        // are all removed together.
        final String _query = "DELETE FROM book_plan WHERE bookCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBookPlanById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE book_plan SET bk1 = ?, bk2 = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBookPlanIsSelectById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The id is bound as a long in the second slot, after the isSelected text in the first.
        final String _query = "UPDATE book_plan SET isSelected = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBookPlanWordAllShow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE book_plan SET wordAllShow = ? WHERE bookCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBookPlanCurrentStudyingDay = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE book_plan SET currentStudyingDay = ? WHERE bookCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBookPlanIsSelectedBybookCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new isSelected value goes in slot 1 and the book code in slot 2. updatePlanField
        // binds them in that order.
        final String _query = "UPDATE book_plan SET isSelected = ? WHERE bookCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBookPlanBk3 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only bk3 changes. All other columns of the matching rows are left as they were.
        final String _query = "UPDATE book_plan SET bk3 = ? WHERE bookCode = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one plan in its own transaction. If the INSERT throws, for example on a constraint
   * conflict under OR ABORT, setTransactionSuccessful is never reached, so endTransaction rolls
   * back and the exception reaches the caller.
   */
  @Override
  public void insertPlan(final BookPlan p) {
    // Room check run before any blocking work, so this synchronous call is not made from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter compiles or reuses its INSERT statement, binds all 34 fields of p through
      // bind, and executes it.
      __insertionAdapterOfBookPlan.insert(p);
      // Marks the work as committed. Without this call, endTransaction would undo the insert even
      // though it succeeded.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure so the transaction opened by beginTransaction is always
      // closed. On the exception path this rolls back.
      __db.endTransaction();
    }
  }

  /**
   * Returns every row of book_plan as a fresh list with one BookPlan per row, in whatever order
   * SQLite returns them, since the SQL has no ORDER BY. An empty table gives an empty list, not
   * null.
   */
  @Override
  public ArrayList<BookPlan> getAllPlans() {
    final String _sql = "SELECT * FROM book_plan";
    // Takes a query object with zero argument slots from Room's pool. It must be released later so
    // the pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is opened before the try, so the finally block can always close it once reading
    // has begun.
    final Cursor _cursor = AppUiHelper.queryCursor(__db, _statement);
    try {
      // Each column index is looked up once by name before the loop, and the same int is then
      // reused for every row. This keeps the mapping correct even if the table's column order
      // differs from the field order.
      final int _cursorIndexOfId = AppHelper.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAName = AppHelper.getColumnIndexOrThrow(_cursor, "aName");
      final int _cursorIndexOfPName = AppHelper.getColumnIndexOrThrow(_cursor, "pName");
      final int _cursorIndexOfVerName = AppHelper.getColumnIndexOrThrow(_cursor, "verName");
      final int _cursorIndexOfVerCode = AppHelper.getColumnIndexOrThrow(_cursor, "verCode");
      final int _cursorIndexOfChannel = AppHelper.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfDeviceId = AppHelper.getColumnIndexOrThrow(_cursor, "dId");
      final int _cursorIndexOfVipid = AppHelper.getColumnIndexOrThrow(_cursor, "vipid");
      final int _cursorIndexOfOpenId = AppHelper.getColumnIndexOrThrow(_cursor, "openId");
      final int _cursorIndexOfIosId = AppHelper.getColumnIndexOrThrow(_cursor, "iosId");
      final int _cursorIndexOfIdfa = AppHelper.getColumnIndexOrThrow(_cursor, "idfa");
      final int _cursorIndexOfIdfv = AppHelper.getColumnIndexOrThrow(_cursor, "idfv");
      final int _cursorIndexOfPNumber = AppHelper.getColumnIndexOrThrow(_cursor, "pNumber");
      final int _cursorIndexOfBookName = AppHelper.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookUser = AppHelper.getColumnIndexOrThrow(_cursor, "bookUser");
      final int _cursorIndexOfBookCode = AppHelper.getColumnIndexOrThrow(_cursor, "bookCode");
      final int _cursorIndexOfBookCount = AppHelper.getColumnIndexOrThrow(_cursor, "bookCount");
      final int _cursorIndexOfIsSelected = AppHelper.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfPlanCycle = AppHelper.getColumnIndexOrThrow(_cursor, "planCycle");
      final int _cursorIndexOfPlanEveryCount = AppHelper.getColumnIndexOrThrow(_cursor, "planEveryCount");
      final int _cursorIndexOfPlanFinishedDay = AppHelper.getColumnIndexOrThrow(_cursor, "planFinishedDay");
      final int _cursorIndexOfCurrentStudyingDay = AppHelper.getColumnIndexOrThrow(_cursor, "currentStudyingDay");
      final int _cursorIndexOfWordAllShow = AppHelper.getColumnIndexOrThrow(_cursor, "wordAllShow");
      final int _cursorIndexOfIsEnglishOrAmeica = AppHelper.getColumnIndexOrThrow(_cursor, "isEnglishOrAmeica");
      final int _cursorIndexOfPlanOrder = AppHelper.getColumnIndexOrThrow(_cursor, "planOrder");
      final int _cursorIndexOfPlayListCount = AppHelper.getColumnIndexOrThrow(_cursor, "playListCount");
      final int _cursorIndexOfPlanIsModify = AppHelper.getColumnIndexOrThrow(_cursor, "planIsModify");
      final int _cursorIndexOfPlanResidueDay = AppHelper.getColumnIndexOrThrow(_cursor, "planResidueDay");
      final int _cursorIndexOfPlanAddDate = AppHelper.getColumnIndexOrThrow(_cursor, "planAddDate");
      final int _cursorIndexOfBackupKey1 = AppHelper.getColumnIndexOrThrow(_cursor, "bk1");
      final int _cursorIndexOfBackupKey2 = AppHelper.getColumnIndexOrThrow(_cursor, "bk2");
      final int _cursorIndexOfBackupKey3 = AppHelper.getColumnIndexOrThrow(_cursor, "bk3");
      final int _cursorIndexOfBackupKey4 = AppHelper.getColumnIndexOrThrow(_cursor, "bk4");
      final int _cursorIndexOfBackupKey5 = AppHelper.getColumnIndexOrThrow(_cursor, "bk5");
      // The list is sized to the cursor's row count up front, so adding rows does not need to grow
      // it.
      final ArrayList<BookPlan> _result = new ArrayList<BookPlan>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last, so an empty
      // result skips the loop entirely.
      while(_cursor.moveToNext()) {
        final BookPlan _item;
        _item = new BookPlan();
        // Each column is checked for SQL NULL first. A NULL stays null in the entity instead of
        // being read as 0 or an empty string.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          // id is read with getInt. It is the only column copied as a number, matching the
          // bindLong used when writing it.
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfAName)) {
          _item.aName = null;
        } else {
          _item.aName = _cursor.getString(_cursorIndexOfAName);
        }
        if (_cursor.isNull(_cursorIndexOfPName)) {
          _item.pName = null;
        } else {
          _item.pName = _cursor.getString(_cursorIndexOfPName);
        }
        if (_cursor.isNull(_cursorIndexOfVerName)) {
          _item.verName = null;
        } else {
          _item.verName = _cursor.getString(_cursorIndexOfVerName);
        }
        if (_cursor.isNull(_cursorIndexOfVerCode)) {
          _item.verCode = null;
        } else {
          _item.verCode = _cursor.getString(_cursorIndexOfVerCode);
        }
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _item.channel = null;
        } else {
          _item.channel = _cursor.getString(_cursorIndexOfChannel);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _item.dId = null;
        } else {
          _item.dId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        if (_cursor.isNull(_cursorIndexOfVipid)) {
          _item.vipid = null;
        } else {
          _item.vipid = _cursor.getString(_cursorIndexOfVipid);
        }
        if (_cursor.isNull(_cursorIndexOfOpenId)) {
          _item.openId = null;
        } else {
          _item.openId = _cursor.getString(_cursorIndexOfOpenId);
        }
        if (_cursor.isNull(_cursorIndexOfIosId)) {
          _item.iosId = null;
        } else {
          _item.iosId = _cursor.getString(_cursorIndexOfIosId);
        }
        if (_cursor.isNull(_cursorIndexOfIdfa)) {
          _item.idfa = null;
        } else {
          _item.idfa = _cursor.getString(_cursorIndexOfIdfa);
        }
        if (_cursor.isNull(_cursorIndexOfIdfv)) {
          _item.idfv = null;
        } else {
          _item.idfv = _cursor.getString(_cursorIndexOfIdfv);
        }
        if (_cursor.isNull(_cursorIndexOfPNumber)) {
          _item.pNumber = null;
        } else {
          _item.pNumber = _cursor.getString(_cursorIndexOfPNumber);
        }
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _item.bookName = null;
        } else {
          _item.bookName = _cursor.getString(_cursorIndexOfBookName);
        }
        if (_cursor.isNull(_cursorIndexOfBookUser)) {
          _item.bookUser = null;
        } else {
          _item.bookUser = _cursor.getString(_cursorIndexOfBookUser);
        }
        if (_cursor.isNull(_cursorIndexOfBookCode)) {
          _item.bookCode = null;
        } else {
          _item.bookCode = _cursor.getString(_cursorIndexOfBookCode);
        }
        if (_cursor.isNull(_cursorIndexOfBookCount)) {
          _item.bookCount = null;
        } else {
          _item.bookCount = _cursor.getString(_cursorIndexOfBookCount);
        }
        if (_cursor.isNull(_cursorIndexOfIsSelected)) {
          _item.isSelected = null;
        } else {
          _item.isSelected = _cursor.getString(_cursorIndexOfIsSelected);
        }
        if (_cursor.isNull(_cursorIndexOfPlanCycle)) {
          _item.planCycle = null;
        } else {
          _item.planCycle = _cursor.getString(_cursorIndexOfPlanCycle);
        }
        if (_cursor.isNull(_cursorIndexOfPlanEveryCount)) {
          _item.planEveryCount = null;
        } else {
          _item.planEveryCount = _cursor.getString(_cursorIndexOfPlanEveryCount);
        }
        if (_cursor.isNull(_cursorIndexOfPlanFinishedDay)) {
          _item.planFinishedDay = null;
        } else {
          _item.planFinishedDay = _cursor.getString(_cursorIndexOfPlanFinishedDay);
        }
        if (_cursor.isNull(_cursorIndexOfCurrentStudyingDay)) {
          _item.currentStudyingDay = null;
        } else {
          _item.currentStudyingDay = _cursor.getString(_cursorIndexOfCurrentStudyingDay);
        }
        if (_cursor.isNull(_cursorIndexOfWordAllShow)) {
          _item.wordAllShow = null;
        } else {
          _item.wordAllShow = _cursor.getString(_cursorIndexOfWordAllShow);
        }
        if (_cursor.isNull(_cursorIndexOfIsEnglishOrAmeica)) {
          _item.isEnglishOrAmeica = null;
        } else {
          _item.isEnglishOrAmeica = _cursor.getString(_cursorIndexOfIsEnglishOrAmeica);
        }
        if (_cursor.isNull(_cursorIndexOfPlanOrder)) {
          _item.planOrder = null;
        } else {
          _item.planOrder = _cursor.getString(_cursorIndexOfPlanOrder);
        }
        if (_cursor.isNull(_cursorIndexOfPlayListCount)) {
          _item.playListCount = null;
        } else {
          _item.playListCount = _cursor.getString(_cursorIndexOfPlayListCount);
        }
        if (_cursor.isNull(_cursorIndexOfPlanIsModify)) {
          _item.planIsModify = null;
        } else {
          _item.planIsModify = _cursor.getString(_cursorIndexOfPlanIsModify);
        }
        if (_cursor.isNull(_cursorIndexOfPlanResidueDay)) {
          _item.planResidueDay = null;
        } else {
          _item.planResidueDay = _cursor.getString(_cursorIndexOfPlanResidueDay);
        }
        if (_cursor.isNull(_cursorIndexOfPlanAddDate)) {
          _item.planAddDate = null;
        } else {
          _item.planAddDate = _cursor.getString(_cursorIndexOfPlanAddDate);
        }
        if (_cursor.isNull(_cursorIndexOfBackupKey1)) {
          _item.bk1 = null;
        } else {
          _item.bk1 = _cursor.getString(_cursorIndexOfBackupKey1);
        }
        if (_cursor.isNull(_cursorIndexOfBackupKey2)) {
          _item.bk2 = null;
        } else {
          _item.bk2 = _cursor.getString(_cursorIndexOfBackupKey2);
        }
        if (_cursor.isNull(_cursorIndexOfBackupKey3)) {
          _item.bk3 = null;
        } else {
          _item.bk3 = _cursor.getString(_cursorIndexOfBackupKey3);
        }
        if (_cursor.isNull(_cursorIndexOfBackupKey4)) {
          _item.bk4 = null;
        } else {
          _item.bk4 = _cursor.getString(_cursorIndexOfBackupKey4);
        }
        if (_cursor.isNull(_cursorIndexOfBackupKey5)) {
          _item.bk5 = null;
        } else {
          _item.bk5 = _cursor.getString(_cursorIndexOfBackupKey5);
        }
        // Each row gets its own new BookPlan. No object is shared between list entries, so callers
        // may change one without affecting the others.
        _result.add(_item);
      }
      // The finally block still runs after this return, so the cursor and query are cleaned up
      // before the caller receives the list.
      return _result;
    } finally {
      // Closes the cursor first, releasing the rows it holds, then returns the query object to the
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArrayList<BookPlan> getPlanList() {
    // Returns only rows whose isSelected equals the text "1". Rows holding "0", NULL or any other
    // value are left out. The value is fixed in code, not passed in by the caller.
    final String _sql = "SELECT * FROM book_plan WHERE isSelected = ?";
    // One argument slot is requested, matching the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    String _tmp;
    _tmp = "1";
    // Binding "1" through a placeholder, rather than writing it into the SQL text, lets the same
    // pooled query shape be reused.
    _statement.bindString(1, _tmp);
    __db.assertNotSuspendingTransaction();
    // The same read path as getAllPlans follows. Only the WHERE clause and its bound value differ.
    final Cursor _cursor = AppUiHelper.queryCursor(__db, _statement);
    try {
      final int _cursorIndexOfId = AppHelper.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAName = AppHelper.getColumnIndexOrThrow(_cursor, "aName");
      final int _cursorIndexOfPName = AppHelper.getColumnIndexOrThrow(_cursor, "pName");
      final int _cursorIndexOfVerName = AppHelper.getColumnIndexOrThrow(_cursor, "verName");
      final int _cursorIndexOfVerCode = AppHelper.getColumnIndexOrThrow(_cursor, "verCode");
      final int _cursorIndexOfChannel = AppHelper.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfDeviceId = AppHelper.getColumnIndexOrThrow(_cursor, "dId");
      final int _cursorIndexOfVipid = AppHelper.getColumnIndexOrThrow(_cursor, "vipid");
      final int _cursorIndexOfOpenId = AppHelper.getColumnIndexOrThrow(_cursor, "openId");
      final int _cursorIndexOfIosId = AppHelper.getColumnIndexOrThrow(_cursor, "iosId");
      final int _cursorIndexOfIdfa = AppHelper.getColumnIndexOrThrow(_cursor, "idfa");
      final int _cursorIndexOfIdfv = AppHelper.getColumnIndexOrThrow(_cursor, "idfv");
      final int _cursorIndexOfPNumber = AppHelper.getColumnIndexOrThrow(_cursor, "pNumber");
      final int _cursorIndexOfBookName = AppHelper.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookUser = AppHelper.getColumnIndexOrThrow(_cursor, "bookUser");
      final int _cursorIndexOfBookCode = AppHelper.getColumnIndexOrThrow(_cursor, "bookCode");
      final int _cursorIndexOfBookCount = AppHelper.getColumnIndexOrThrow(_cursor, "bookCount");
      final int _cursorIndexOfIsSelected = AppHelper.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfPlanCycle = AppHelper.getColumnIndexOrThrow(_cursor, "planCycle");
      final int _cursorIndexOfPlanEveryCount = AppHelper.getColumnIndexOrThrow(_cursor, "planEveryCount");
      final int _cursorIndexOfPlanFinishedDay = AppHelper.getColumnIndexOrThrow(_cursor, "planFinishedDay");
      final int _cursorIndexOfCurrentStudyingDay = AppHelper.getColumnIndexOrThrow(_cursor, "currentStudyingDay");
      final int _cursorIndexOfWordAllShow = AppHelper.getColumnIndexOrThrow(_cursor, "wordAllShow");
      final int _cursorIndexOfIsEnglishOrAmeica = AppHelper.getColumnIndexOrThrow(_cursor, "isEnglishOrAmeica");
      final int _cursorIndexOfPlanOrder = AppHelper.getColumnIndexOrThrow(_cursor, "planOrder");
      final int _cursorIndexOfPlayListCount = AppHelper.getColumnIndexOrThrow(_cursor, "playListCount");
      final int _cursorIndexOfPlanIsModify = AppHelper.getColumnIndexOrThrow(_cursor, "planIsModify");
      final int _cursorIndexOfPlanResidueDay = AppHelper.getColumnIndexOrThrow(_cursor, "planResidueDay");
      final int _cursorIndexOfPlanAddDate = AppHelper.getColumnIndexOrThrow(_cursor, "planAddDate");
      final int _cursorIndexOfBackupKey1 = AppHelper.getColumnIndexOrThrow(_cursor, "bk1");
      final int _cursorIndexOfBackupKey2 = AppHelper.getColumnIndexOrThrow(_cursor, "bk2");
      final int _cursorIndexOfBackupKey3 = AppHelper.getColumnIndexOrThrow(_cursor, "bk3");
      final int _cursorIndexOfBackupKey4 = AppHelper.getColumnIndexOrThrow(_cursor, "bk4");
      final int _cursorIndexOfBackupKey5 = AppHelper.getColumnIndexOrThrow(_cursor, "bk5");
      // The capacity is the number of matching rows, which can be zero when no plan is selected.
      final ArrayList<BookPlan> _result = new ArrayList<BookPlan>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookPlan _item;
        _item = new BookPlan();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfAName)) {
          _item.aName = null;
        } else {
          _item.aName = _cursor.getString(_cursorIndexOfAName);
        }
        if (_cursor.isNull(_cursorIndexOfPName)) {
          _item.pName = null;
        } else {
          _item.pName = _cursor.getString(_cursorIndexOfPName);
        }
        if (_cursor.isNull(_cursorIndexOfVerName)) {
          _item.verName = null;
        } else {
          _item.verName = _cursor.getString(_cursorIndexOfVerName);
        }
        if (_cursor.isNull(_cursorIndexOfVerCode)) {
          _item.verCode = null;
        } else {
          _item.verCode = _cursor.getString(_cursorIndexOfVerCode);
        }
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _item.channel = null;
        } else {
          _item.channel = _cursor.getString(_cursorIndexOfChannel);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _item.dId = null;
        } else {
          _item.dId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        if (_cursor.isNull(_cursorIndexOfVipid)) {
          _item.vipid = null;
        } else {
          _item.vipid = _cursor.getString(_cursorIndexOfVipid);
        }
        if (_cursor.isNull(_cursorIndexOfOpenId)) {
          _item.openId = null;
        } else {
          _item.openId = _cursor.getString(_cursorIndexOfOpenId);
        }
        if (_cursor.isNull(_cursorIndexOfIosId)) {
          _item.iosId = null;
        } else {
          _item.iosId = _cursor.getString(_cursorIndexOfIosId);
        }
        if (_cursor.isNull(_cursorIndexOfIdfa)) {
          _item.idfa = null;
        } else {
          _item.idfa = _cursor.getString(_cursorIndexOfIdfa);
        }
        if (_cursor.isNull(_cursorIndexOfIdfv)) {
          _item.idfv = null;
        } else {
          _item.idfv = _cursor.getString(_cursorIndexOfIdfv);
        }
        if (_cursor.isNull(_cursorIndexOfPNumber)) {
          _item.pNumber = null;
        } else {
          _item.pNumber = _cursor.getString(_cursorIndexOfPNumber);
        }
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _item.bookName = null;
        } else {
          _item.bookName = _cursor.getString(_cursorIndexOfBookName);
        }
        if (_cursor.isNull(_cursorIndexOfBookUser)) {
          _item.bookUser = null;
        } else {
          _item.bookUser = _cursor.getString(_cursorIndexOfBookUser);
        }
        if (_cursor.isNull(_cursorIndexOfBookCode)) {
          _item.bookCode = null;
        } else {
          _item.bookCode = _cursor.getString(_cursorIndexOfBookCode);
        }
        if (_cursor.isNull(_cursorIndexOfBookCount)) {
          _item.bookCount = null;
        } else {
          _item.bookCount = _cursor.getString(_cursorIndexOfBookCount);
        }
        // isSelected is copied back as read. In rows returned here it is always the text "1",
        // because of the WHERE filter.
        if (_cursor.isNull(_cursorIndexOfIsSelected)) {
          _item.isSelected = null;
        } else {
          _item.isSelected = _cursor.getString(_cursorIndexOfIsSelected);
        }
        if (_cursor.isNull(_cursorIndexOfPlanCycle)) {
          _item.planCycle = null;
        } else {
          _item.planCycle = _cursor.getString(_cursorIndexOfPlanCycle);
        }
        if (_cursor.isNull(_cursorIndexOfPlanEveryCount)) {
          _item.planEveryCount = null;
        } else {
          _item.planEveryCount = _cursor.getString(_cursorIndexOfPlanEveryCount);
        }
        if (_cursor.isNull(_cursorIndexOfPlanFinishedDay)) {
          _item.planFinishedDay = null;
        } else {
          _item.planFinishedDay = _cursor.getString(_cursorIndexOfPlanFinishedDay);
        }
        if (_cursor.isNull(_cursorIndexOfCurrentStudyingDay)) {
          _item.currentStudyingDay = null;
        } else {
          _item.currentStudyingDay = _cursor.getString(_cursorIndexOfCurrentStudyingDay);
        }
        if (_cursor.isNull(_cursorIndexOfWordAllShow)) {
          _item.wordAllShow = null;
        } else {
          _item.wordAllShow = _cursor.getString(_cursorIndexOfWordAllShow);
        }
        if (_cursor.isNull(_cursorIndexOfIsEnglishOrAmeica)) {
          _item.isEnglishOrAmeica = null;
        } else {
          _item.isEnglishOrAmeica = _cursor.getString(_cursorIndexOfIsEnglishOrAmeica);
        }
        if (_cursor.isNull(_cursorIndexOfPlanOrder)) {
          _item.planOrder = null;
        } else {
          _item.planOrder = _cursor.getString(_cursorIndexOfPlanOrder);
        }
        if (_cursor.isNull(_cursorIndexOfPlayListCount)) {
          _item.playListCount = null;
        } else {
          _item.playListCount = _cursor.getString(_cursorIndexOfPlayListCount);
        }
        if (_cursor.isNull(_cursorIndexOfPlanIsModify)) {
          _item.planIsModify = null;
        } else {
          _item.planIsModify = _cursor.getString(_cursorIndexOfPlanIsModify);
        }
        if (_cursor.isNull(_cursorIndexOfPlanResidueDay)) {
          _item.planResidueDay = null;
        } else {
          _item.planResidueDay = _cursor.getString(_cursorIndexOfPlanResidueDay);
        }
        if (_cursor.isNull(_cursorIndexOfPlanAddDate)) {
          _item.planAddDate = null;
        } else {
          _item.planAddDate = _cursor.getString(_cursorIndexOfPlanAddDate);
        }
        if (_cursor.isNull(_cursorIndexOfBackupKey1)) {
          _item.bk1 = null;
        } else {
          _item.bk1 = _cursor.getString(_cursorIndexOfBackupKey1);
        }
        if (_cursor.isNull(_cursorIndexOfBackupKey2)) {
          _item.bk2 = null;
        } else {
          _item.bk2 = _cursor.getString(_cursorIndexOfBackupKey2);
        }
        if (_cursor.isNull(_cursorIndexOfBackupKey3)) {
          _item.bk3 = null;
        } else {
          _item.bk3 = _cursor.getString(_cursorIndexOfBackupKey3);
        }
        if (_cursor.isNull(_cursorIndexOfBackupKey4)) {
          _item.bk4 = null;
        } else {
          _item.bk4 = _cursor.getString(_cursorIndexOfBackupKey4);
        }
        if (_cursor.isNull(_cursorIndexOfBackupKey5)) {
          _item.bk5 = null;
        } else {
          _item.bk5 = _cursor.getString(_cursorIndexOfBackupKey5);
        }
        // Every plan that passed the filter is appended in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if reading a column throws partway
      // through the loop.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Two filters apply here, not one: bk1 must equal "fenronor" and isSelected must equal "1". A row
   * with NULL in either column is never returned, and a selected row with any other bk1 value is
   * skipped.
   */
  @Override
  public ArrayList<BookPlan> getSelectedFenronorPlans() {
    final String _sql = "SELECT * FROM book_plan WHERE bk1 = ? AND isSelected = ?";
    // Two argument slots are requested, one for each placeholder, and filled in the order they
    // appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    String _tmp;
    _tmp = "fenronor";
    // The first placeholder is matched against bk1. The value is fixed in code, and the caller
    // cannot change it.
    _statement.bindString(1, _tmp);
    String _tmp_1;
    _tmp_1 = "1";
    // The second placeholder applies the same isSelected "1" test as getPlanList, so results here
    // are a subset of what getPlanList returns.
    _statement.bindString(2, _tmp_1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = AppUiHelper.queryCursor(__db, _statement);
    try {
      final int _cursorIndexOfId = AppHelper.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAName = AppHelper.getColumnIndexOrThrow(_cursor, "aName");
      final int _cursorIndexOfPName = AppHelper.getColumnIndexOrThrow(_cursor, "pName");
      final int _cursorIndexOfVerName = AppHelper.getColumnIndexOrThrow(_cursor, "verName");
      final int _cursorIndexOfVerCode = AppHelper.getColumnIndexOrThrow(_cursor, "verCode");
      final int _cursorIndexOfChannel = AppHelper.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfDeviceId = AppHelper.getColumnIndexOrThrow(_cursor, "dId");
      final int _cursorIndexOfVipid = AppHelper.getColumnIndexOrThrow(_cursor, "vipid");
      final int _cursorIndexOfOpenId = AppHelper.getColumnIndexOrThrow(_cursor, "openId");
      final int _cursorIndexOfIosId = AppHelper.getColumnIndexOrThrow(_cursor, "iosId");
      final int _cursorIndexOfIdfa = AppHelper.getColumnIndexOrThrow(_cursor, "idfa");
      final int _cursorIndexOfIdfv = AppHelper.getColumnIndexOrThrow(_cursor, "idfv");
      final int _cursorIndexOfPNumber = AppHelper.getColumnIndexOrThrow(_cursor, "pNumber");
      final int _cursorIndexOfBookName = AppHelper.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookUser = AppHelper.getColumnIndexOrThrow(_cursor, "bookUser");
      final int _cursorIndexOfBookCode = AppHelper.getColumnIndexOrThrow(_cursor, "bookCode");
      final int _cursorIndexOfBookCount = AppHelper.getColumnIndexOrThrow(_cursor, "bookCount");
      final int _cursorIndexOfIsSelected = AppHelper.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfPlanCycle = AppHelper.getColumnIndexOrThrow(_cursor, "planCycle");
      final int _cursorIndexOfPlanEveryCount = AppHelper.getColumnIndexOrThrow(_cursor, "planEveryCount");
      final int _cursorIndexOfPlanFinishedDay = AppHelper.getColumnIndexOrThrow(_cursor, "planFinishedDay");
      final int _cursorIndexOfCurrentStudyingDay = AppHelper.getColumnIndexOrThrow(_cursor, "currentStudyingDay");
      final int _cursorIndexOfWordAllShow = AppHelper.getColumnIndexOrThrow(_cursor, "wordAllShow");
      final int _cursorIndexOfIsEnglishOrAmeica = AppHelper.getColumnIndexOrThrow(_cursor, "isEnglishOrAmeica");
      final int _cursorIndexOfPlanOrder = AppHelper.getColumnIndexOrThrow(_cursor, "planOrder");
      final int _cursorIndexOfPlayListCount = AppHelper.getColumnIndexOrThrow(_cursor, "playListCount");
      final int _cursorIndexOfPlanIsModify = AppHelper.getColumnIndexOrThrow(_cursor, "planIsModify");
      final int _cursorIndexOfPlanResidueDay = AppHelper.getColumnIndexOrThrow(_cursor, "planResidueDay");
      final int _cursorIndexOfPlanAddDate = AppHelper.getColumnIndexOrThrow(_cursor, "planAddDate");
      final int _cursorIndexOfBackupKey1 = AppHelper.getColumnIndexOrThrow(_cursor, "bk1");
      final int _cursorIndexOfBackupKey2 = AppHelper.getColumnIndexOrThrow(_cursor, "bk2");
      final int _cursorIndexOfBackupKey3 = AppHelper.getColumnIndexOrThrow(_cursor, "bk3");
      final int _cursorIndexOfBackupKey4 = AppHelper.getColumnIndexOrThrow(_cursor, "bk4");
      final int _cursorIndexOfBackupKey5 = AppHelper.getColumnIndexOrThrow(_cursor, "bk5");
      // An empty list comes back when no row passes both filters.
      final ArrayList<BookPlan> _result = new ArrayList<BookPlan>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookPlan _item;
        _item = new BookPlan();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfAName)) {
          _item.aName = null;
        } else {
          _item.aName = _cursor.getString(_cursorIndexOfAName);
        }
        if (_cursor.isNull(_cursorIndexOfPName)) {
          _item.pName = null;
        } else {
          _item.pName = _cursor.getString(_cursorIndexOfPName);
        }
        if (_cursor.isNull(_cursorIndexOfVerName)) {
          _item.verName = null;
        } else {
          _item.verName = _cursor.getString(_cursorIndexOfVerName);
        }
        if (_cursor.isNull(_cursorIndexOfVerCode)) {
          _item.verCode = null;
        } else {
          _item.verCode = _cursor.getString(_cursorIndexOfVerCode);
        }
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _item.channel = null;
        } else {
          _item.channel = _cursor.getString(_cursorIndexOfChannel);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _item.dId = null;
        } else {
          _item.dId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        if (_cursor.isNull(_cursorIndexOfVipid)) {
          _item.vipid = null;
        } else {
          _item.vipid = _cursor.getString(_cursorIndexOfVipid);
        }
        if (_cursor.isNull(_cursorIndexOfOpenId)) {
          _item.openId = null;
        } else {
          _item.openId = _cursor.getString(_cursorIndexOfOpenId);
        }
        if (_cursor.isNull(_cursorIndexOfIosId)) {
          _item.iosId = null;
        } else {
          _item.iosId = _cursor.getString(_cursorIndexOfIosId);
        }
        if (_cursor.isNull(_cursorIndexOfIdfa)) {
          _item.idfa = null;
        } else {
          _item.idfa = _cursor.getString(_cursorIndexOfIdfa);
        }
        if (_cursor.isNull(_cursorIndexOfIdfv)) {
          _item.idfv = null;
        } else {
          _item.idfv = _cursor.getString(_cursorIndexOfIdfv);
        }
        if (_cursor.isNull(_cursorIndexOfPNumber)) {
          _item.pNumber = null;
        } else {
          _item.pNumber = _cursor.getString(_cursorIndexOfPNumber);
        }
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _item.bookName = null;
        } else {
          _item.bookName = _cursor.getString(_cursorIndexOfBookName);
        }
        if (_cursor.isNull(_cursorIndexOfBookUser)) {
          _item.bookUser = null;
        } else {
          _item.bookUser = _cursor.getString(_cursorIndexOfBookUser);
        }
        if (_cursor.isNull(_cursorIndexOfBookCode)) {
          _item.bookCode = null;
        } else {
          _item.bookCode = _cursor.getString(_cursorIndexOfBookCode);
        }
        if (_cursor.isNull(_cursorIndexOfBookCount)) {
          _item.bookCount = null;
        } else {
          _item.bookCount = _cursor.getString(_cursorIndexOfBookCount);
        }
        if (_cursor.isNull(_cursorIndexOfIsSelected)) {
          _item.isSelected = null;
        } else {
          _item.isSelected = _cursor.getString(_cursorIndexOfIsSelected);
        }
        if (_cursor.isNull(_cursorIndexOfPlanCycle)) {
          _item.planCycle = null;
        } else {
          _item.planCycle = _cursor.getString(_cursorIndexOfPlanCycle);
        }
        if (_cursor.isNull(_cursorIndexOfPlanEveryCount)) {
          _item.planEveryCount = null;
        } else {
          _item.planEveryCount = _cursor.getString(_cursorIndexOfPlanEveryCount);
        }
        if (_cursor.isNull(_cursorIndexOfPlanFinishedDay)) {
          _item.planFinishedDay = null;
        } else {
          _item.planFinishedDay = _cursor.getString(_cursorIndexOfPlanFinishedDay);
        }
        if (_cursor.isNull(_cursorIndexOfCurrentStudyingDay)) {
          _item.currentStudyingDay = null;
        } else {
          _item.currentStudyingDay = _cursor.getString(_cursorIndexOfCurrentStudyingDay);
        }
        if (_cursor.isNull(_cursorIndexOfWordAllShow)) {
          _item.wordAllShow = null;
        } else {
          _item.wordAllShow = _cursor.getString(_cursorIndexOfWordAllShow);
        }
        if (_cursor.isNull(_cursorIndexOfIsEnglishOrAmeica)) {
          _item.isEnglishOrAmeica = null;
        } else {
          _item.isEnglishOrAmeica = _cursor.getString(_cursorIndexOfIsEnglishOrAmeica);
        }
        if (_cursor.isNull(_cursorIndexOfPlanOrder)) {
          _item.planOrder = null;
        } else {
          _item.planOrder = _cursor.getString(_cursorIndexOfPlanOrder);
        }
        if (_cursor.isNull(_cursorIndexOfPlayListCount)) {
          _item.playListCount = null;
        } else {
          _item.playListCount = _cursor.getString(_cursorIndexOfPlayListCount);
        }
        if (_cursor.isNull(_cursorIndexOfPlanIsModify)) {
          _item.planIsModify = null;
        } else {
          _item.planIsModify = _cursor.getString(_cursorIndexOfPlanIsModify);
        }
        if (_cursor.isNull(_cursorIndexOfPlanResidueDay)) {
          _item.planResidueDay = null;
        } else {
          _item.planResidueDay = _cursor.getString(_cursorIndexOfPlanResidueDay);
        }
        if (_cursor.isNull(_cursorIndexOfPlanAddDate)) {
          _item.planAddDate = null;
        } else {
          _item.planAddDate = _cursor.getString(_cursorIndexOfPlanAddDate);
        }
        // bk1 is still copied from the cursor even though the filter fixes its value, so the
        // entity is complete like those from the other queries.
        if (_cursor.isNull(_cursorIndexOfBackupKey1)) {
          _item.bk1 = null;
        } else {
          _item.bk1 = _cursor.getString(_cursorIndexOfBackupKey1);
        }
        if (_cursor.isNull(_cursorIndexOfBackupKey2)) {
          _item.bk2 = null;
        } else {
          _item.bk2 = _cursor.getString(_cursorIndexOfBackupKey2);
        }
        if (_cursor.isNull(_cursorIndexOfBackupKey3)) {
          _item.bk3 = null;
        } else {
          _item.bk3 = _cursor.getString(_cursorIndexOfBackupKey3);
        }
        if (_cursor.isNull(_cursorIndexOfBackupKey4)) {
          _item.bk4 = null;
        } else {
          _item.bk4 = _cursor.getString(_cursorIndexOfBackupKey4);
        }
        if (_cursor.isNull(_cursorIndexOfBackupKey5)) {
          _item.bk5 = null;
        } else {
          _item.bk5 = _cursor.getString(_cursorIndexOfBackupKey5);
        }
        _result.add(_item);
      }
      // The list holds only rows that met both conditions. Any row that failed either one was
      // never read into an object.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every plan whose bookCode equals the argument. Because bookCode is not treated as
   * unique here, the list can hold more than one plan.
   */
  @Override
  public ArrayList<BookPlan> getPlansByBookCode(final String bookCode) {
    final String _sql = "SELECT * FROM book_plan WHERE bookCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null argument is bound as SQL NULL. Since bookCode = NULL is never true in SQL,
    // getPlansByBookCode(null) returns an empty list even if some rows store NULL in bookCode.
    if (bookCode == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, bookCode);
    }
    __db.assertNotSuspendingTransaction();
    // The statement is fully bound before the query runs, and the shared mapping loop below then
    // reads the result.
    final Cursor _cursor = AppUiHelper.queryCursor(__db, _statement);
    try {
      final int _cursorIndexOfId = AppHelper.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAName = AppHelper.getColumnIndexOrThrow(_cursor, "aName");
      final int _cursorIndexOfPName = AppHelper.getColumnIndexOrThrow(_cursor, "pName");
      final int _cursorIndexOfVerName = AppHelper.getColumnIndexOrThrow(_cursor, "verName");
      final int _cursorIndexOfVerCode = AppHelper.getColumnIndexOrThrow(_cursor, "verCode");
      final int _cursorIndexOfChannel = AppHelper.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfDeviceId = AppHelper.getColumnIndexOrThrow(_cursor, "dId");
      final int _cursorIndexOfVipid = AppHelper.getColumnIndexOrThrow(_cursor, "vipid");
      final int _cursorIndexOfOpenId = AppHelper.getColumnIndexOrThrow(_cursor, "openId");
      final int _cursorIndexOfIosId = AppHelper.getColumnIndexOrThrow(_cursor, "iosId");
      final int _cursorIndexOfIdfa = AppHelper.getColumnIndexOrThrow(_cursor, "idfa");
      final int _cursorIndexOfIdfv = AppHelper.getColumnIndexOrThrow(_cursor, "idfv");
      final int _cursorIndexOfPNumber = AppHelper.getColumnIndexOrThrow(_cursor, "pNumber");
      final int _cursorIndexOfBookName = AppHelper.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookUser = AppHelper.getColumnIndexOrThrow(_cursor, "bookUser");
      final int _cursorIndexOfBookCode = AppHelper.getColumnIndexOrThrow(_cursor, "bookCode");
      final int _cursorIndexOfBookCount = AppHelper.getColumnIndexOrThrow(_cursor, "bookCount");
      final int _cursorIndexOfIsSelected = AppHelper.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfPlanCycle = AppHelper.getColumnIndexOrThrow(_cursor, "planCycle");
      final int _cursorIndexOfPlanEveryCount = AppHelper.getColumnIndexOrThrow(_cursor, "planEveryCount");
      final int _cursorIndexOfPlanFinishedDay = AppHelper.getColumnIndexOrThrow(_cursor, "planFinishedDay");
      final int _cursorIndexOfCurrentStudyingDay = AppHelper.getColumnIndexOrThrow(_cursor, "currentStudyingDay");
      final int _cursorIndexOfWordAllShow = AppHelper.getColumnIndexOrThrow(_cursor, "wordAllShow");
      final int _cursorIndexOfIsEnglishOrAmeica = AppHelper.getColumnIndexOrThrow(_cursor, "isEnglishOrAmeica");
      final int _cursorIndexOfPlanOrder = AppHelper.getColumnIndexOrThrow(_cursor, "planOrder");
      final int _cursorIndexOfPlayListCount = AppHelper.getColumnIndexOrThrow(_cursor, "playListCount");
      final int _cursorIndexOfPlanIsModify = AppHelper.getColumnIndexOrThrow(_cursor, "planIsModify");
      final int _cursorIndexOfPlanResidueDay = AppHelper.getColumnIndexOrThrow(_cursor, "planResidueDay");
      final int _cursorIndexOfPlanAddDate = AppHelper.getColumnIndexOrThrow(_cursor, "planAddDate");
      final int _cursorIndexOfBackupKey1 = AppHelper.getColumnIndexOrThrow(_cursor, "bk1");
      final int _cursorIndexOfBackupKey2 = AppHelper.getColumnIndexOrThrow(_cursor, "bk2");
      final int _cursorIndexOfBackupKey3 = AppHelper.getColumnIndexOrThrow(_cursor, "bk3");
      final int _cursorIndexOfBackupKey4 = AppHelper.getColumnIndexOrThrow(_cursor, "bk4");
      final int _cursorIndexOfBackupKey5 = AppHelper.getColumnIndexOrThrow(_cursor, "bk5");
      // For example, if two rows carry the same code, the cursor reports a count of 2 and the list
      // is sized to 2.
      final ArrayList<BookPlan> _result = new ArrayList<BookPlan>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookPlan _item;
        _item = new BookPlan();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfAName)) {
          _item.aName = null;
        } else {
          _item.aName = _cursor.getString(_cursorIndexOfAName);
        }
        if (_cursor.isNull(_cursorIndexOfPName)) {
          _item.pName = null;
        } else {
          _item.pName = _cursor.getString(_cursorIndexOfPName);
        }
        if (_cursor.isNull(_cursorIndexOfVerName)) {
          _item.verName = null;
        } else {
          _item.verName = _cursor.getString(_cursorIndexOfVerName);
        }
        if (_cursor.isNull(_cursorIndexOfVerCode)) {
          _item.verCode = null;
        } else {
          _item.verCode = _cursor.getString(_cursorIndexOfVerCode);
        }
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _item.channel = null;
        } else {
          _item.channel = _cursor.getString(_cursorIndexOfChannel);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _item.dId = null;
        } else {
          _item.dId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        if (_cursor.isNull(_cursorIndexOfVipid)) {
          _item.vipid = null;
        } else {
          _item.vipid = _cursor.getString(_cursorIndexOfVipid);
        }
        if (_cursor.isNull(_cursorIndexOfOpenId)) {
          _item.openId = null;
        } else {
          _item.openId = _cursor.getString(_cursorIndexOfOpenId);
        }
        if (_cursor.isNull(_cursorIndexOfIosId)) {
          _item.iosId = null;
        } else {
          _item.iosId = _cursor.getString(_cursorIndexOfIosId);
        }
        if (_cursor.isNull(_cursorIndexOfIdfa)) {
          _item.idfa = null;
        } else {
          _item.idfa = _cursor.getString(_cursorIndexOfIdfa);
        }
        if (_cursor.isNull(_cursorIndexOfIdfv)) {
          _item.idfv = null;
        } else {
          _item.idfv = _cursor.getString(_cursorIndexOfIdfv);
        }
        if (_cursor.isNull(_cursorIndexOfPNumber)) {
          _item.pNumber = null;
        } else {
          _item.pNumber = _cursor.getString(_cursorIndexOfPNumber);
        }
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _item.bookName = null;
        } else {
          _item.bookName = _cursor.getString(_cursorIndexOfBookName);
        }
        if (_cursor.isNull(_cursorIndexOfBookUser)) {
          _item.bookUser = null;
        } else {
          _item.bookUser = _cursor.getString(_cursorIndexOfBookUser);
        }
        // bookCode is read back even though it equals the argument, so returned entities look the
        // same as those from getAllPlans.
        if (_cursor.isNull(_cursorIndexOfBookCode)) {
          _item.bookCode = null;
        } else {
          _item.bookCode = _cursor.getString(_cursorIndexOfBookCode);
        }
        if (_cursor.isNull(_cursorIndexOfBookCount)) {
          _item.bookCount = null;
        } else {
          _item.bookCount = _cursor.getString(_cursorIndexOfBookCount);
        }
        if (_cursor.isNull(_cursorIndexOfIsSelected)) {
          _item.isSelected = null;
        } else {
          _item.isSelected = _cursor.getString(_cursorIndexOfIsSelected);
        }
        if (_cursor.isNull(_cursorIndexOfPlanCycle)) {
          _item.planCycle = null;
        } else {
          _item.planCycle = _cursor.getString(_cursorIndexOfPlanCycle);
        }
        if (_cursor.isNull(_cursorIndexOfPlanEveryCount)) {
          _item.planEveryCount = null;
        } else {
          _item.planEveryCount = _cursor.getString(_cursorIndexOfPlanEveryCount);
        }
        if (_cursor.isNull(_cursorIndexOfPlanFinishedDay)) {
          _item.planFinishedDay = null;
        } else {
          _item.planFinishedDay = _cursor.getString(_cursorIndexOfPlanFinishedDay);
        }
        if (_cursor.isNull(_cursorIndexOfCurrentStudyingDay)) {
          _item.currentStudyingDay = null;
        } else {
          _item.currentStudyingDay = _cursor.getString(_cursorIndexOfCurrentStudyingDay);
        }
        if (_cursor.isNull(_cursorIndexOfWordAllShow)) {
          _item.wordAllShow = null;
        } else {
          _item.wordAllShow = _cursor.getString(_cursorIndexOfWordAllShow);
        }
        if (_cursor.isNull(_cursorIndexOfIsEnglishOrAmeica)) {
          _item.isEnglishOrAmeica = null;
        } else {
          _item.isEnglishOrAmeica = _cursor.getString(_cursorIndexOfIsEnglishOrAmeica);
        }
        if (_cursor.isNull(_cursorIndexOfPlanOrder)) {
          _item.planOrder = null;
        } else {
          _item.planOrder = _cursor.getString(_cursorIndexOfPlanOrder);
        }
        if (_cursor.isNull(_cursorIndexOfPlayListCount)) {
          _item.playListCount = null;
        } else {
          _item.playListCount = _cursor.getString(_cursorIndexOfPlayListCount);
        }
        if (_cursor.isNull(_cursorIndexOfPlanIsModify)) {
          _item.planIsModify = null;
        } else {
          _item.planIsModify = _cursor.getString(_cursorIndexOfPlanIsModify);
        }
        if (_cursor.isNull(_cursorIndexOfPlanResidueDay)) {
          _item.planResidueDay = null;
        } else {
          _item.planResidueDay = _cursor.getString(_cursorIndexOfPlanResidueDay);
        }
        if (_cursor.isNull(_cursorIndexOfPlanAddDate)) {
          _item.planAddDate = null;
        } else {
          _item.planAddDate = _cursor.getString(_cursorIndexOfPlanAddDate);
        }
        if (_cursor.isNull(_cursorIndexOfBackupKey1)) {
          _item.bk1 = null;
        } else {
          _item.bk1 = _cursor.getString(_cursorIndexOfBackupKey1);
        }
        if (_cursor.isNull(_cursorIndexOfBackupKey2)) {
          _item.bk2 = null;
        } else {
          _item.bk2 = _cursor.getString(_cursorIndexOfBackupKey2);
        }
        if (_cursor.isNull(_cursorIndexOfBackupKey3)) {
          _item.bk3 = null;
        } else {
          _item.bk3 = _cursor.getString(_cursorIndexOfBackupKey3);
        }
        if (_cursor.isNull(_cursorIndexOfBackupKey4)) {
          _item.bk4 = null;
        } else {
          _item.bk4 = _cursor.getString(_cursorIndexOfBackupKey4);
        }
        if (_cursor.isNull(_cursorIndexOfBackupKey5)) {
          _item.bk5 = null;
        } else {
          _item.bk5 = _cursor.getString(_cursorIndexOfBackupKey5);
        }
        // Rows are appended one per match, and no deduplication is applied.
        _result.add(_item);
      }
      // The caller receives a new list on every call. Changing it does not touch the database or
      // any other list returned earlier.
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled query after the cursor is closed, in the same order as the other read
      // methods.
      _statement.release();
    }
  }

  /**
   * Writes "0" into isSelected for the row with this id, which drops it from getPlanList and
   * getSelectedFenronorPlans. An id that matches no row changes nothing and raises no error.
   */
  @Override
  public void unselectPlanById(final int id) {
    __db.assertNotSuspendingTransaction();
    // Takes the cached UPDATE statement. It is returned in the outer finally so later calls can
    // reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookPlanIsSelectById.acquire();
    int _argIndex = 1;
    // The value written is fixed to the text "0", so this method can only unselect, never select.
    _stmt.bindString(_argIndex, "0");
    _argIndex = 2;
    // The int id widens to a long for binding. It fills the WHERE placeholder in the second slot.
    _stmt.bindLong(_argIndex, id);
    try {
      // The transaction opens after binding, so it covers only the execution of the UPDATE.
      __db.beginTransaction();
      try {
        // The affected-row count returned here is discarded, so the caller cannot tell whether any
        // row matched.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so the statement is freed whether the update commits or
      // rolls back.
      __preparedStmtOfUpdateBookPlanIsSelectById.release(_stmt);
    }
  }

  /**
   * Deletes every plan with the given bookCode in one transaction. Passing null binds SQL NULL,
   * which matches no row, so nothing is deleted.
   */
  @Override
  public void deletePlan(final String bookCode) {
    __db.assertNotSuspendingTransaction();
    // The cached DELETE keyed on bookCode is reused rather than built on each call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookPlanByBookCode.acquire();
    int _argIndex = 1;
    if (bookCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // The code is bound as text into the only placeholder.
      _stmt.bindString(_argIndex, bookCode);
    }
    try {
      __db.beginTransaction();
      try {
        // If the DELETE throws, setTransactionSuccessful is skipped, so endTransaction rolls back
        // and no rows are removed.
        _stmt.executeUpdateDelete();
        // Marking success after the statement ran means a delete that matched zero rows still
        // commits, and that is not an error.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The statement is given back to its cache regardless of outcome, so the next deletePlan
      // call can acquire it.
      __preparedStmtOfDeleteBookPlanByBookCode.release(_stmt);
    }
  }

  /**
   * Writes user into the bk3 column of every row whose bookCode matches, and leaves all other
   * columns unchanged. For example, updatePlanUser("B1", "u") turns bk3 into "u" on each row with
   * bookCode "B1".
   */
  @Override
  public void updatePlanUser(final String bookCode, final String user) {
    __db.assertNotSuspendingTransaction();
    // The bk3 UPDATE takes the new value first and the code second, which is the reverse of this
    // method's parameter order.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookPlanBk3.acquire();
    int _argIndex = 1;
    if (user == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // user fills slot 1, the SET value. A null user stores SQL NULL in bk3 rather than skipping
      // the update.
      _stmt.bindString(_argIndex, user);
    }
    // Moving to slot 2, the WHERE placeholder, before binding the code keeps the two arguments
    // from swapping roles.
    _argIndex = 2;
    // A null bookCode binds NULL into the WHERE clause, and the update then changes no rows.
    if (bookCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookCode);
    }
    try {
      __db.beginTransaction();
      try {
        // The update runs inside the transaction, so a failure leaves bk3 untouched on every row,
        // not on some of them.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Always returns the shared statement, even after an exception in executeUpdateDelete.
      __preparedStmtOfUpdateBookPlanBk3.release(_stmt);
    }
  }

  /**
   * Sets isSelected to sel on every row with this code. Rows of other books keep their isSelected,
   * so setting "1" here does not unselect anything else. "1" makes the rows visible to getPlanList,
   * and to getSelectedFenronorPlans when bk1 also equals "fenronor", while "0" hides them from
   * both.
   */
  @Override
  public void updatePlanField(final String code, final String sel) {
    __db.assertNotSuspendingTransaction();
    // Uses the isSelected-by-bookCode statement, whose first placeholder is the value and second
    // is the code.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookPlanIsSelectedBybookCode.acquire();
    int _argIndex = 1;
    // sel is bound as text into the SET slot.
    _stmt.bindString(_argIndex, sel);
    _argIndex = 2;
    // A null code binds NULL into the WHERE clause, so no rows match and isSelected stays as it
    // was everywhere.
    if (code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, code);
    }
    try {
      __db.beginTransaction();
      try {
        // All rows sharing the code change together in this single statement, so no reader sees
        // some of them switched and others not.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The cached statement is released in the outer finally, matching the pattern of the other
      // write methods.
      __preparedStmtOfUpdateBookPlanIsSelectedBybookCode.release(_stmt);
    }
  }
}
