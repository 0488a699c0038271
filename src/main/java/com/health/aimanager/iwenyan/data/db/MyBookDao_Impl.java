/*
 * Maps rows of the `my_book` table to SQL for Room. The constructor builds several objects over
 * one shared RoomDatabase: an insert adapter that writes all 49 columns of a MyBook, a delete
 * adapter and a full-row update adapter that both key on `id`, and a set of reusable statements.
 * Those statements delete rows, or change one or two columns, picked by `id`, `bookCode`, `word`
 * or `listNumber`. Each object supplies its SQL through createQuery; the entity adapters also copy
 * MyBook fields onto numbered placeholders in bind. Every field is final and set only in the
 * constructor, so all of them exist before any is used.
 */
package com.health.aimanager.iwenyan.data.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MyBookDao_Impl implements MyBookDao {
  /**
   * Every adapter and statement below is created against this database. Room compiles each one's
   * SQL through it when the statement is first acquired, not here in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Callers must pass MyBook instances. The type parameter is Object, and bind casts each argument
   * to MyBook, so any other object throws ClassCastException there.
   */
  private final EntityInsertionAdapter<Object> __insertionAdapterOfMyBook;

  /**
   * Reads only `id` from each MyBook it is given, so the entity's other 48 fields may hold
   * anything when it is used to delete.
   */
  private final EntityDeletionOrUpdateAdapter<Object> __deletionAdapterOfMyBook;

  /**
   * Rewrites every column of the row whose `id` equals the entity's `id`. It binds 50 values: the
   * 49 columns, then `id` again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<Object> __updateAdapterOfMyBook;

  /**
   * Each SharedSQLiteStatement below holds only SQL text. The caller binds its placeholders after
   * acquiring it, by position in the left-to-right order the question marks appear, and releases
   * it afterwards so the one compiled statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWordListDetailById;

  /**
   * Removes a whole book at once: every row whose `bookCode` equals the bound value, whatever its
   * word.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWordListDetailByBookCode;

  /**
   * Touches only `bk1` and `bk2` of the row found by `id`; the other 47 columns keep their values.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailById;

  /**
   * Scoped to one word inside one book, so the same word stored under another `bookCode` keeps its
   * own meaning columns.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailMyMeaningByWord;

  /**
   * Filters on `word` alone, unlike the statement above, so it changes `isModifyMeaning` in every
   * book that holds that word.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListisModifyMeaningByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailMarkCountByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailWordIsShowByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailMeaningIsShowByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailWordStatusByWord;

  /**
   * Writes the same two columns as the statement above but filters on `word` only, so one call
   * reaches that word in all books.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailAllWordStatusByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailwordStatusDateByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailwordStudyingDateByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailwordStudyingByWord;

  /**
   * Selects rows by `bookCode` plus `listNumber` instead of by word, so one call can change many
   * words that share a list number within a book.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailwordStudyingDateBylistNumber;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailwordStudyingBylistNumber;

  /**
   * Has no word filter: it sets `wordIsShow` on every row of the bound book.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailAllWordIsShowByWord;

  /**
   * Filters on `word` only, so it reaches every book containing that word.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailSetIsShowByWordByWrod;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailAllMeaningIsShowByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailSetMeaningIsShowByWord;

  /**
   * Only stores the database and builds the adapter objects. No SQL runs here and nothing is
   * compiled, so constructing this class needs no database access.
   */
  public MyBookDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Room calls createQuery to compile this INSERT, then calls bind for each entity before
    // executing. A batch insert can therefore reuse one compiled statement, rebinding it per
    // entity.
    this.__insertionAdapterOfMyBook = new EntityInsertionAdapter<Object>(__db) {
      @Override
      public String createQuery() {
        // The column list and the bind indexes in bind() must stay in step: 49 columns, 49
        // placeholders, and column n is bound at index n (`id` is 1, `bk5` is 49). Adding a column
        // means adding it here, adding a placeholder, and adding a bind at the matching index.
        // With OR ABORT, SQLite cancels this one statement on a constraint conflict and undoes its
        // changes.
        return "INSERT OR ABORT INTO `my_book` (`id`,`aName`,`pName`,`verName`,`verCode`,`channel`,`dId`,`vipid`,`openId`,`iosId`,`idfa`,`idfv`,`pNumber`,`subjectName`,`bookGroupName`,`bookName`,`bookUser`,`planOrder`,`bookCode`,`bookCodeWordId`,`word`,`meaning`,`wordIsShow`,`meaningIsShow`,`listNumber`,`wordStudying`,`wordStudyingDate`,`wordStatus`,`wordStatusDate`,`wordMarkCount`,`isModifyMeaning`,`myMeaning`,`studyDate`,`studyDateCount`,`isAudioPractice`,`audioBk`,`audioLocal`,`isWritePractice`,`writeBk`,`writeLocal`,`isSelectPractice`,`selecttPracticeBk`,`selectPracticeData`,`selectPracticeLocal`,`bk1`,`bk2`,`bk3`,`bk4`,`bk5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object o) {
        final MyBook entity = (MyBook) o;
        // `id` is a boxed number compared with null. When non-null it is unboxed for bindLong;
        // when null the column receives SQL NULL, not 0.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
        if (entity.aName == null) {
          statement.bindNull(2);
        } else {
          // bindString takes the index first and the value second, as bindLong and bindNull do.
          // Keep that order when adding binds.
          statement.bindString(2, entity.aName);
        }
        // Every field after `id` is bound with bindString. Numeric-looking values such as
        // `listNumber`, `wordMarkCount` or `studyDateCount` are therefore stored as whatever text
        // the entity holds.
        if (entity.pName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.pName);
        }
        if (entity.verName == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.verName);
        }
        if (entity.verCode == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.verCode);
        }
        if (entity.channel == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.channel);
        }
        if (entity.dId == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.dId);
        }
        if (entity.vipid == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.vipid);
        }
        if (entity.openId == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.openId);
        }
        if (entity.iosId == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.iosId);
        }
        if (entity.idfa == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.idfa);
        }
        if (entity.idfv == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.idfv);
        }
        if (entity.pNumber == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.pNumber);
        }
        if (entity.subjectName == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.subjectName);
        }
        if (entity.bookGroupName == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.bookGroupName);
        }
        if (entity.bookName == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.bookName);
        }
        if (entity.bookUser == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.bookUser);
        }
        if (entity.planOrder == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.planOrder);
        }
        // `bookCode` (index 19) and `word` (index 21) are the keys that most statements below
        // filter on with `= ?`. A row inserted with NULL in either can never be matched by those
        // filters, because NULL = value is never true in SQL.
        if (entity.bookCode == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.bookCode);
        }
        if (entity.bookCodeWordId == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.bookCodeWordId);
        }
        if (entity.word == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.word);
        }
        if (entity.meaning == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.meaning);
        }
        if (entity.wordIsShow == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.wordIsShow);
        }
        if (entity.meaningIsShow == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.meaningIsShow);
        }
        // `listNumber` goes in at index 25. It is the key for the two list-number statements,
        // which compare it with the value the caller binds.
        if (entity.listNumber == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.listNumber);
        }
        if (entity.wordStudying == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.wordStudying);
        }
        if (entity.wordStudyingDate == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.wordStudyingDate);
        }
        if (entity.wordStatus == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.wordStatus);
        }
        if (entity.wordStatusDate == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.wordStatusDate);
        }
        // The mark-count statement below overwrites this column with a supplied value rather than
        // adding to it in SQL. A caller that wants to raise the count must read it, change it,
        // then write it back.
        if (entity.wordMarkCount == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.wordMarkCount);
        }
        if (entity.isModifyMeaning == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.isModifyMeaning);
        }
        if (entity.myMeaning == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.myMeaning);
        }
        if (entity.studyDate == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.studyDate);
        }
        if (entity.studyDateCount == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.studyDateCount);
        }
        if (entity.isAudioPractice == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.isAudioPractice);
        }
        if (entity.audioBk == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.audioBk);
        }
        if (entity.audioLocal == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.audioLocal);
        }
        if (entity.isWritePractice == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.isWritePractice);
        }
        if (entity.writeBk == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.writeBk);
        }
        if (entity.writeLocal == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.writeLocal);
        }
        if (entity.isSelectPractice == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.isSelectPractice);
        }
        if (entity.selecttPracticeBk == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.selecttPracticeBk);
        }
        if (entity.selectPracticeData == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.selectPracticeData);
        }
        if (entity.selectPracticeLocal == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, entity.selectPracticeLocal);
        }
        // `bk1` to `bk5` take the last five indexes, 45 to 49. `bk1` and `bk2` are also the only
        // columns the id-based update statement writes.
        if (entity.bk1 == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, entity.bk1);
        }
        if (entity.bk2 == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, entity.bk2);
        }
        if (entity.bk3 == null) {
          statement.bindNull(47);
        } else {
          statement.bindString(47, entity.bk3);
        }
        if (entity.bk4 == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, entity.bk4);
        }
        if (entity.bk5 == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, entity.bk5);
        }
      }
    };
    // The delete adapter's bind fills a single placeholder, so none of the entity's other fields
    // reach SQL.
    this.__deletionAdapterOfMyBook = new EntityDeletionOrUpdateAdapter<Object>(__db) {
      @Override
      public String createQuery() {
        // With a null `id` the WHERE test is `id` = NULL, which is never true. The statement then
        // deletes no row instead of failing, and the affected-row count Room reports is 0.
        return "DELETE FROM `my_book` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object o) {
        final MyBook entity = (MyBook) o;
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
      }
    };
    // Full-row update adapter. Its SQL has one placeholder more than the insert, because `id`
    // appears both in SET and in WHERE.
    this.__updateAdapterOfMyBook = new EntityDeletionOrUpdateAdapter<Object>(__db) {
      @Override
      public String createQuery() {
        // `SET id = ?` receives the same value the WHERE clause matches, so the key itself never
        // changes. Example: an entity with id 7 binds 7 at index 1 and at index 50, and row 7 is
        // rewritten keeping id 7. Moving a row to a new id is not possible through this adapter.
        return "UPDATE OR ABORT `my_book` SET `id` = ?,`aName` = ?,`pName` = ?,`verName` = ?,`verCode` = ?,`channel` = ?,`dId` = ?,`vipid` = ?,`openId` = ?,`iosId` = ?,`idfa` = ?,`idfv` = ?,`pNumber` = ?,`subjectName` = ?,`bookGroupName` = ?,`bookName` = ?,`bookUser` = ?,`planOrder` = ?,`bookCode` = ?,`bookCodeWordId` = ?,`word` = ?,`meaning` = ?,`wordIsShow` = ?,`meaningIsShow` = ?,`listNumber` = ?,`wordStudying` = ?,`wordStudyingDate` = ?,`wordStatus` = ?,`wordStatusDate` = ?,`wordMarkCount` = ?,`isModifyMeaning` = ?,`myMeaning` = ?,`studyDate` = ?,`studyDateCount` = ?,`isAudioPractice` = ?,`audioBk` = ?,`audioLocal` = ?,`isWritePractice` = ?,`writeBk` = ?,`writeLocal` = ?,`isSelectPractice` = ?,`selecttPracticeBk` = ?,`selectPracticeData` = ?,`selectPracticeLocal` = ?,`bk1` = ?,`bk2` = ?,`bk3` = ?,`bk4` = ?,`bk5` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object o) {
        // Indexes 1 to 49 follow exactly the insert adapter's column order. A column added to the
        // table must be added to both lists, and the WHERE index here then shifts from 50 to 51.
        final MyBook entity = (MyBook) o;
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
        if (entity.aName == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.aName);
        }
        if (entity.pName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.pName);
        }
        if (entity.verName == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.verName);
        }
        if (entity.verCode == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.verCode);
        }
        if (entity.channel == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.channel);
        }
        if (entity.dId == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.dId);
        }
        if (entity.vipid == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.vipid);
        }
        if (entity.openId == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.openId);
        }
        if (entity.iosId == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.iosId);
        }
        if (entity.idfa == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.idfa);
        }
        if (entity.idfv == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.idfv);
        }
        if (entity.pNumber == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.pNumber);
        }
        if (entity.subjectName == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.subjectName);
        }
        if (entity.bookGroupName == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.bookGroupName);
        }
        if (entity.bookName == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.bookName);
        }
        if (entity.bookUser == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.bookUser);
        }
        if (entity.planOrder == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.planOrder);
        }
        if (entity.bookCode == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.bookCode);
        }
        if (entity.bookCodeWordId == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.bookCodeWordId);
        }
        if (entity.word == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.word);
        }
        if (entity.meaning == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.meaning);
        }
        if (entity.wordIsShow == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.wordIsShow);
        }
        if (entity.meaningIsShow == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.meaningIsShow);
        }
        if (entity.listNumber == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.listNumber);
        }
        if (entity.wordStudying == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.wordStudying);
        }
        if (entity.wordStudyingDate == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.wordStudyingDate);
        }
        if (entity.wordStatus == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.wordStatus);
        }
        if (entity.wordStatusDate == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.wordStatusDate);
        }
        if (entity.wordMarkCount == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.wordMarkCount);
        }
        if (entity.isModifyMeaning == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.isModifyMeaning);
        }
        if (entity.myMeaning == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.myMeaning);
        }
        if (entity.studyDate == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.studyDate);
        }
        if (entity.studyDateCount == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.studyDateCount);
        }
        if (entity.isAudioPractice == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.isAudioPractice);
        }
        if (entity.audioBk == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.audioBk);
        }
        if (entity.audioLocal == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.audioLocal);
        }
        if (entity.isWritePractice == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.isWritePractice);
        }
        if (entity.writeBk == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.writeBk);
        }
        if (entity.writeLocal == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.writeLocal);
        }
        if (entity.isSelectPractice == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.isSelectPractice);
        }
        if (entity.selecttPracticeBk == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.selecttPracticeBk);
        }
        if (entity.selectPracticeData == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.selectPracticeData);
        }
        if (entity.selectPracticeLocal == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, entity.selectPracticeLocal);
        }
        if (entity.bk1 == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, entity.bk1);
        }
        if (entity.bk2 == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, entity.bk2);
        }
        if (entity.bk3 == null) {
          statement.bindNull(47);
        } else {
          statement.bindString(47, entity.bk3);
        }
        if (entity.bk4 == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, entity.bk4);
        }
        if (entity.bk5 == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, entity.bk5);
        }
        // Index 50 is the WHERE key. A null `id` binds NULL, which matches no row, so the update
        // changes nothing rather than throwing.
        if (entity.id == null) {
          statement.bindNull(50);
        } else {
          statement.bindLong(50, entity.id);
        }
      }
    };
    // Runs the same delete as the entity adapter, but the caller binds the id value directly
    // instead of it being read from a MyBook.
    this.__preparedStmtOfDeleteWordListDetailById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM my_book WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWordListDetailByBookCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: binding book code A at index 1 deletes every word row of book A in one
        // statement. Rows of other books are untouched.
        final String _query = "DELETE FROM my_book WHERE bookCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Bind order: index 1 sets `bk1`, index 2 sets `bk2`, index 3 is the `id` being matched.
        final String _query = "UPDATE my_book SET bk1 = ?, bk2 = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailMyMeaningByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Four placeholders, in order: `isModifyMeaning`, `myMeaning`, `bookCode`, `word`.
        // Swapping the last two would look for a book whose code equals the word.
        final String _query = "UPDATE my_book SET isModifyMeaning = ?, myMeaning = ? WHERE bookCode = ? AND word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListisModifyMeaningByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: if word W sits in books A and B, binding W changes `isModifyMeaning` in both
        // rows, while the book-scoped statement above would change only one. `myMeaning` is left
        // as it was.
        final String _query = "UPDATE my_book SET isModifyMeaning = ? WHERE word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailMarkCountByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three placeholders: the new count as text, then `bookCode`, then `word`. A pair that
        // matches no row updates nothing and raises no error.
        final String _query = "UPDATE my_book SET wordMarkCount = ? WHERE bookCode = ? AND word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailWordIsShowByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Per-word visibility switch for one book. The value bound at index 1 is stored as given,
        // with no check of what it holds.
        final String _query = "UPDATE my_book SET wordIsShow = ? WHERE bookCode = ? AND word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailMeaningIsShowByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the word-visibility statement, but writes `meaningIsShow`, so word and
        // meaning visibility change independently.
        final String _query = "UPDATE my_book SET meaningIsShow = ? WHERE bookCode = ? AND word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailWordStatusByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets status and its date in one statement, so for each matched row both change together
        // or, on failure, neither does. Bind order: status, date, `bookCode`, `word`.
        final String _query = "UPDATE my_book SET wordStatus = ?,wordStatusDate = ? WHERE bookCode = ? AND word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailAllWordStatusByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Word-only counterpart of the statement above. It has three placeholders (status, date,
        // word) and reaches every book containing the word.
        final String _query = "UPDATE my_book SET wordStatus = ?,wordStatusDate = ? WHERE word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailwordStatusDateByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the status date and leaves `wordStatus` as it was. Placeholders: date,
        // `bookCode`, `word`.
        final String _query = "UPDATE my_book SET wordStatusDate = ? WHERE bookCode = ? AND word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailwordStudyingDateByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets `wordStudying` and `wordStudyingDate` together for one word in one book. Bind
        // order: studying value, date, `bookCode`, `word`.
        final String _query = "UPDATE my_book SET wordStudying = ?,wordStudyingDate = ? WHERE bookCode = ? AND word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailwordStudyingByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes `wordStudying` but leaves `wordStudyingDate` untouched, so the stored date may
        // then describe an earlier value.
        final String _query = "UPDATE my_book SET wordStudying = ? WHERE bookCode = ? AND word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailwordStudyingDateBylistNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches by list number instead of word. Example: book A with list number 3 updates every
        // row of A whose `listNumber` equals 3, all in one statement.
        final String _query = "UPDATE my_book SET wordStudying = ?,wordStudyingDate = ? WHERE bookCode = ? AND listNumber = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailwordStudyingBylistNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // List-number counterpart that writes only `wordStudying`. Placeholders: value,
        // `bookCode`, `listNumber`.
        final String _query = "UPDATE my_book SET wordStudying = ? WHERE bookCode = ? AND listNumber = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailAllWordIsShowByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No word filter: one call sets `wordIsShow` on every row of the bound book. Two
        // placeholders: the value, then `bookCode`.
        final String _query = "UPDATE my_book SET wordIsShow = ? WHERE bookCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailSetIsShowByWordByWrod = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Filters on `word` only, so the new `wordIsShow` applies to that word in every book.
        // Placeholders: value, then word.
        final String _query = "UPDATE my_book SET wordIsShow = ? WHERE word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailAllMeaningIsShowByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Book-wide switch for `meaningIsShow`, the same shape as the book-wide word-visibility
        // statement. Placeholders: value, then `bookCode`.
        final String _query = "UPDATE my_book SET meaningIsShow = ? WHERE bookCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailSetMeaningIsShowByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets `meaningIsShow` for the bound word across all books. Index 1 is the value and index
        // 2 is the word.
        final String _query = "UPDATE my_book SET meaningIsShow = ? WHERE word = ?";
        return _query;
      }
    };
  }
}
