/*
 * Stores and loads word_list_detail rows for Room, converting between table rows and
 * WordListDetail objects. The constructor prepares one insertion adapter, a delete-by-id adapter,
 * a full-row update adapter and a set of shared UPDATE and DELETE statements, all tied to the same
 * database and compiled on first use. Each read method acquires a pooled RoomSQLiteQuery, binds
 * its filters (six of the nine also fix wordType to "zh"), looks up column positions by name once,
 * copies every row's 75 columns into a new WordListDetail, and closes the cursor and releases the
 * query in finally. Each write method runs a single statement inside a transaction and returns its
 * statement afterwards. Every method first asserts that it is not running inside a suspending
 * transaction.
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

// Room DAO implementation for word list detail rows: the database handle, the insertion,
// deletion and update adapters, and the prepared statements that back the update and
// deletion queries.
@SuppressWarnings({"unchecked", "deprecation"})
public final class WordListDetailDao_Impl implements WordListDetailDao {
  // Handle that every adapter and shared statement below is built on. Read methods hand it to
  // AppUiHelper together with their bound query, and write methods use it to open, mark and end
  // the transaction around each statement. Every public method calls its suspending-transaction
  // check before it touches a cursor or a statement, so the check always runs ahead of any
  // database work.
  private final RoomDatabase __db;

  // Compiled INSERT used by insert(WordListDetail). It binds all 75 columns of the entity, id
  // included, in the same order as the column list in its SQL. Through Room's insertion adapter it
  // is acquired, bound, executed and released on every call; if another thread holds the cached
  // compiled copy at that moment, a fresh statement is compiled for the call instead of waiting.
  private final EntityInsertionAdapter __insertionAdapterOfWordListDetail;

  // Deletes one row chosen by id. Its bind step reads nothing but the entity's id, so the other 74
  // fields of the object passed in have no say in which row is removed. A null id binds SQL NULL,
  // which equals nothing, so such an entity deletes no row at all.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWordListDetail;

  // Full-row UPDATE used by update(WordListDetail). It writes all 75 columns, id included, and
  // finds the target row through the entity's own id in the 76th placeholder. Every field of the
  // object therefore replaces what is stored, whether the field holds a value or null.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfWordListDetail;

  // Shared DELETE keyed by id, with one placeholder. Like every shared statement here it only
  // holds its SQL until the first acquire compiles it, and after each use it has to be released so
  // the cached compiled copy becomes free for the next caller.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWordListDetailById;

  // DELETE keyed only by bookCode, used by delete(String). It removes every row of the book
  // regardless of wordType, wordStudying or wordStatus, so one call empties the whole book in this
  // table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWordListDetailByBookCode;

  // DELETE with two placeholders: position 1 is bookCode and position 2 is the wordStudying value.
  // Only rows whose stored wordStudying equals that string exactly are removed, so binding "1"
  // leaves rows holding "0" or "2" in place.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWordListDetailByWordStudying;

  // UPDATE that writes bk1 and bk2 on a single row: positions 1 and 2 take the two new values and
  // position 3 the id. bk3, bk4 and bk5 are not in its SET list.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailById;

  // UPDATE of isSelected on a single row; position 1 is the new value and position 2 the id that
  // picks the row.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailIsSelectById;

  // UPDATE of isModifyMeaning and myMeaning for one word inside one book; placeholders run flag,
  // meaning, bookCode, word. Every row of that book holding the same word text is changed, not
  // only the first one found.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailMyMeaningByWord;

  // Same two columns as the statement above but filtered only by word, so a single call rewrites
  // the entry in every book that contains the word. Placeholders run isModifyMeaning, myMeaning,
  // word.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailAllMyMeaningByWord;

  // Changes only the isModifyMeaning flag, for every row with the given word across all books;
  // myMeaning is left as stored. Placeholders are the flag value and then the word.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListisModifyMeaningByWord;

  // Writes wordMarkCount for one word inside one book. Position 1 is the new count as a string,
  // positions 2 and 3 are bookCode and word. getPendingWords casts this column to an integer, so a
  // value like "4" counts as 4 there while a non-numeric string counts as 0.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailMarkCountByWord;

  // Sets wordIsShow for one word in one book; placeholders are the new value, bookCode and word,
  // in that order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailWordIsShowByWord;

  // Sets meaningIsShow for one word in one book; placeholders are the new value, bookCode and
  // word, in that order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailMeaningIsShowByWord;

  // Writes wordStatus and wordStatusDate together for one word in one book, with those two
  // placeholders first and then bookCode and word. updateLearningFields is the method in this
  // class that executes it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailWordStatusByWord;

  // Writes wordStatus and wordStatusDate for the word in every book that holds it; it has only
  // three placeholders because there is no bookCode filter.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailAllWordStatusByWord;

  // Updates wordStatusDate alone for one word in one book, leaving wordStatus as stored;
  // placeholders are date, bookCode and word.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailwordStatusDateByWord;

  // Sets wordStudying and wordStudyingDate for one word in one book; placeholders run flag, date,
  // bookCode, word.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailwordStudyingDateByWord;

  // Sets wordStudying alone for one word in one book and keeps the old wordStudyingDate;
  // placeholders run flag, bookCode, word.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailwordStudyingByWord;

  // Sets wordStudying and wordStudyingDate for a whole list of one book at once; placeholders run
  // flag, date, bookCode, listNumber. listNumber is compared as text, so "3" and "03" name
  // different lists.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailwordStudyingDateBylistNumber;

  // Sets wordStudying for every row of one list in a book without touching the date; placeholders
  // run flag, bookCode, listNumber.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailwordStudyingBylistNumber;

  // Sets wordIsShow on every row of one book, of every wordType; two placeholders, the value and
  // then bookCode.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailAllWordIsShowByWord;

  // Sets wordIsShow on every row holding the given word in any book; placeholders are the value
  // and then the word.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailSetIsShowByWordByWrod;

  // Sets meaningIsShow on every row of one book, of every wordType; the value and then bookCode.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailAllMeaningIsShowByWord;

  // Sets meaningIsShow on every row holding the given word in any book; the value and then the
  // word.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailSetMeaningIsShowByWord;

  // Restamps wordStudyingDate for the rows of one book and wordType whose wordStudying is the
  // literal '1'; placeholders are date, bookCode and wordType. Rows at '0' or '2' keep their
  // dates.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFenronorStudyingDateForResume;

  // Returns the progress columns of one book and wordType to fixed literal values; its two
  // placeholders are bookCode and wordType. Content columns such as word, meaning and myMeaning
  // are not in its SET list and survive the reset unchanged.
  private final SharedSQLiteStatement __preparedStmtOfResetFenronorProgress;

  // Records a 'known' answer on one row: eight caller values and then the id as the ninth
  // placeholder, with lastAnswerResult fixed in the SQL text.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFenronorKnown;

  // Records a 'vague' answer on one row with six placeholders; consecutiveCorrect and
  // lastAnswerResult are fixed in the SQL text.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFenronorVague;

  // Records an 'unknown' answer on one row with seven placeholders; consecutiveCorrect,
  // lastAnswerResult and reviewCycleIndex are fixed in the SQL text.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFenronorUnknown;

  // Stores firstLearnDate on one row only while none is stored yet; placeholders are the date and
  // then the id.
  private final SharedSQLiteStatement __preparedStmtOfSetFirstLearnDate;

  // Moves one row to wordStudying '2' with a 'known' result; placeholders are lastReviewDate and
  // then the id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFenronorGraduate;

  // Builds every adapter and shared statement against the same database. No SQL runs here: each
  // object only hands its text back from createQuery when a method first acquires it, so
  // constructing this class executes nothing against the database.
  public WordListDetailDao_Impl(final RoomDatabase __db) {
    // Kept for the read and write methods. The adapters receive the same reference through their
    // constructors, so a transaction opened on __db covers the statements they execute.
    this.__db = __db;
    // Anonymous insertion adapter whose createQuery and bind must stay in step: the column list,
    // the 75 placeholders and the bind indices 1 to 75 all follow one order, and a mismatch would
    // silently store values in the wrong columns.
    this.__insertionAdapterOfWordListDetail = new EntityInsertionAdapter<WordListDetail>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint failure aborts this one statement, undoes its own changes
        // and surfaces as an exception; insert() then never reaches setTransactionSuccessful, so
        // its transaction rolls back. Adding a column needs a new name in this list, one more
        // placeholder, and a matching bind index below.
        return "INSERT OR ABORT INTO `word_list_detail` (`id`,`aName`,`pName`,`verName`,`verCode`,`channel`,`dId`,`vipid`,`openId`,`iosId`,`idfa`,`idfv`,`pNumber`,`subjectName`,`bookGroupName`,`bookName`,`bookUser`,`planOrder`,`bookCode`,`bookCodeWordId`,`word`,`meaning`,`wordIsShow`,`meaningIsShow`,`listNumber`,`wordStudying`,`wordStudyingDate`,`wordStatus`,`wordStatusDate`,`wordMarkCount`,`isModifyMeaning`,`myMeaning`,`studyDate`,`studyDateCount`,`isAudioPractice`,`audioBk`,`audioLocal`,`isWritePractice`,`writeBk`,`writeLocal`,`isSelectPractice`,`selecttPracticeBk`,`selectPracticeData`,`selectPracticeLocal`,`bk1`,`bk2`,`bk3`,`bk4`,`bk5`,`isSelected`,`wordType`,`pinyin`,`classicSentence`,`modernTranslation`,`pos`,`gradeUnit`,`usageCategory`,`usageName`,`sourceTitle`,`extraExamples`,`memoryTip`,`reviewCycleIndex`,`wordViewCount`,`difficultyLevel`,`frequencyLevel`,`knownCount`,`unknownCount`,`vagueCount`,`easeFactor`,`nextReviewDate`,`lastReviewDate`,`consecutiveCorrect`,`firstLearnDate`,`lastAnswerResult`,`retentionScore`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by the adapter after it acquires the compiled INSERT. Positions are filled left to
      // right, so each index matches the column at the same place in the column list above.
      @Override
      public void bind(final SupportSQLiteStatement statement, final WordListDetail entity) {
        // id goes through bindLong, the other fields through bindString.
        if (entity.id == null) {
          // A null id binds SQL NULL; the table definition, not this code, decides whether the
          // database then assigns a value.
          statement.bindNull(1);
        } else {
          // entity.id is an Integer; it is unboxed and widened to long for bindLong, so any int
          // value is stored unchanged.
          statement.bindLong(1, entity.id);
        }
        // Every remaining field follows the same null test, because the platform's bindString
        // rejects a null argument with IllegalArgumentException; a null field becomes SQL NULL
        // rather than the text "null".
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
        // bookCode at position 19 is the filter of every read query in this class and of
        // delete(String); a row inserted with a null bookCode is unreachable through any of those
        // equality filters.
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
        // word at position 21 is one of the keys the shared UPDATE statements match on, alone or
        // with bookCode, so the text stored here must equal what callers later pass to those
        // statements character for character.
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
        // listNumber is bound as a string at position 25. getWordsByBookAndGroup and
        // getWordsByBookAndList compare it with =, so a list stored as "1" is not found by a
        // lookup for "01".
        if (entity.listNumber == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.listNumber);
        }
        // wordStudying at position 26 drives several read filters: '1' for getWordsByBook,
        // anything but '0' for getSelectedWords, exactly '0' for getWordsByListNumber. A null here
        // passes none of those filters, since every comparison with NULL is not true.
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
        // wordStatus at position 28 is matched with = by getWordsByBookAndStatus and with != '-1'
        // by getWordsByListNumber; a NULL value fails both comparisons and the row appears in
        // neither result.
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
        // wordMarkCount at position 30 is bound as a string; getPendingWords applies CAST(... AS
        // INTEGER) before comparing, because compared as text '10' would sort before '3'.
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
        if (entity.isSelected == null) {
          statement.bindNull(50);
        } else {
          statement.bindString(50, entity.isSelected);
        }
        // wordType at position 51 decides whether six of the read methods see the row at all,
        // since they bind the literal "zh" against it; any other value, or null, hides the row
        // from them.
        if (entity.wordType == null) {
          statement.bindNull(51);
        } else {
          statement.bindString(51, entity.wordType);
        }
        if (entity.pinyin == null) {
          statement.bindNull(52);
        } else {
          statement.bindString(52, entity.pinyin);
        }
        if (entity.classicSentence == null) {
          statement.bindNull(53);
        } else {
          statement.bindString(53, entity.classicSentence);
        }
        if (entity.modernTranslation == null) {
          statement.bindNull(54);
        } else {
          statement.bindString(54, entity.modernTranslation);
        }
        if (entity.pos == null) {
          statement.bindNull(55);
        } else {
          statement.bindString(55, entity.pos);
        }
        if (entity.gradeUnit == null) {
          statement.bindNull(56);
        } else {
          statement.bindString(56, entity.gradeUnit);
        }
        if (entity.usageCategory == null) {
          statement.bindNull(57);
        } else {
          statement.bindString(57, entity.usageCategory);
        }
        if (entity.usageName == null) {
          statement.bindNull(58);
        } else {
          statement.bindString(58, entity.usageName);
        }
        if (entity.sourceTitle == null) {
          statement.bindNull(59);
        } else {
          statement.bindString(59, entity.sourceTitle);
        }
        if (entity.extraExamples == null) {
          statement.bindNull(60);
        } else {
          statement.bindString(60, entity.extraExamples);
        }
        if (entity.memoryTip == null) {
          statement.bindNull(61);
        } else {
          statement.bindString(61, entity.memoryTip);
        }
        if (entity.reviewCycleIndex == null) {
          statement.bindNull(62);
        } else {
          statement.bindString(62, entity.reviewCycleIndex);
        }
        if (entity.wordViewCount == null) {
          statement.bindNull(63);
        } else {
          statement.bindString(63, entity.wordViewCount);
        }
        if (entity.difficultyLevel == null) {
          statement.bindNull(64);
        } else {
          statement.bindString(64, entity.difficultyLevel);
        }
        if (entity.frequencyLevel == null) {
          statement.bindNull(65);
        } else {
          statement.bindString(65, entity.frequencyLevel);
        }
        if (entity.knownCount == null) {
          statement.bindNull(66);
        } else {
          statement.bindString(66, entity.knownCount);
        }
        if (entity.unknownCount == null) {
          statement.bindNull(67);
        } else {
          statement.bindString(67, entity.unknownCount);
        }
        if (entity.vagueCount == null) {
          statement.bindNull(68);
        } else {
          statement.bindString(68, entity.vagueCount);
        }
        // easeFactor at position 69 is also bound as a string. The reset statement writes the
        // literal '2.5' into the same column, and this binding stores whatever text the entity
        // holds with no numeric check.
        if (entity.easeFactor == null) {
          statement.bindNull(69);
        } else {
          statement.bindString(69, entity.easeFactor);
        }
        if (entity.nextReviewDate == null) {
          statement.bindNull(70);
        } else {
          statement.bindString(70, entity.nextReviewDate);
        }
        if (entity.lastReviewDate == null) {
          statement.bindNull(71);
        } else {
          statement.bindString(71, entity.lastReviewDate);
        }
        if (entity.consecutiveCorrect == null) {
          statement.bindNull(72);
        } else {
          statement.bindString(72, entity.consecutiveCorrect);
        }
        // firstLearnDate at position 73: once a non-empty value is stored, the first-learn-date
        // statement matches nothing for this row, because it only fills NULL or empty values.
        if (entity.firstLearnDate == null) {
          statement.bindNull(73);
        } else {
          statement.bindString(73, entity.firstLearnDate);
        }
        if (entity.lastAnswerResult == null) {
          statement.bindNull(74);
        } else {
          statement.bindString(74, entity.lastAnswerResult);
        }
        if (entity.retentionScore == null) {
          statement.bindNull(75);
        } else {
          // Position 75 is the last placeholder of the INSERT. If a column is added, this index,
          // the placeholder count in the SQL, and the update adapter's trailing id index all shift
          // together.
          statement.bindString(75, entity.retentionScore);
        }
      }
    };
    // Deletes a single entity by id; only the id field is read from the object passed in.
    this.__deletionAdapterOfWordListDetail = new EntityDeletionOrUpdateAdapter<WordListDetail>(__db) {
      @Override
      public String createQuery() {
        // One placeholder only. With a null id the comparison id = NULL is never true, so nothing
        // is deleted and no error is raised; the adapter's handle method then reports 0 changed
        // rows.
        return "DELETE FROM `word_list_detail` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final WordListDetail entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
      }
    };
    // Adapter behind update(WordListDetail). Its bind fills positions 1 to 75 exactly as the
    // insertion adapter does, then binds id a second time at 76 for the WHERE clause.
    this.__updateAdapterOfWordListDetail = new EntityDeletionOrUpdateAdapter<WordListDetail>(__db) {
      @Override
      public String createQuery() {
        // Writes all 75 columns, so a field the caller left null is stored as NULL even if the row
        // held a value. With OR ABORT, a constraint failure aborts the statement and throws.
        // Example: loading a row, changing only myMeaning and passing it back keeps every other
        // column, while passing a new WordListDetail with only id and myMeaning set blanks the
        // other 73 columns.
        return "UPDATE OR ABORT `word_list_detail` SET `id` = ?,`aName` = ?,`pName` = ?,`verName` = ?,`verCode` = ?,`channel` = ?,`dId` = ?,`vipid` = ?,`openId` = ?,`iosId` = ?,`idfa` = ?,`idfv` = ?,`pNumber` = ?,`subjectName` = ?,`bookGroupName` = ?,`bookName` = ?,`bookUser` = ?,`planOrder` = ?,`bookCode` = ?,`bookCodeWordId` = ?,`word` = ?,`meaning` = ?,`wordIsShow` = ?,`meaningIsShow` = ?,`listNumber` = ?,`wordStudying` = ?,`wordStudyingDate` = ?,`wordStatus` = ?,`wordStatusDate` = ?,`wordMarkCount` = ?,`isModifyMeaning` = ?,`myMeaning` = ?,`studyDate` = ?,`studyDateCount` = ?,`isAudioPractice` = ?,`audioBk` = ?,`audioLocal` = ?,`isWritePractice` = ?,`writeBk` = ?,`writeLocal` = ?,`isSelectPractice` = ?,`selecttPracticeBk` = ?,`selectPracticeData` = ?,`selectPracticeLocal` = ?,`bk1` = ?,`bk2` = ?,`bk3` = ?,`bk4` = ?,`bk5` = ?,`isSelected` = ?,`wordType` = ?,`pinyin` = ?,`classicSentence` = ?,`modernTranslation` = ?,`pos` = ?,`gradeUnit` = ?,`usageCategory` = ?,`usageName` = ?,`sourceTitle` = ?,`extraExamples` = ?,`memoryTip` = ?,`reviewCycleIndex` = ?,`wordViewCount` = ?,`difficultyLevel` = ?,`frequencyLevel` = ?,`knownCount` = ?,`unknownCount` = ?,`vagueCount` = ?,`easeFactor` = ?,`nextReviewDate` = ?,`lastReviewDate` = ?,`consecutiveCorrect` = ?,`firstLearnDate` = ?,`lastAnswerResult` = ?,`retentionScore` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final WordListDetail entity) {
        // Position 1 rewrites id with the value it already has, since the WHERE clause at position
        // 76 finds the row by that same id.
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
        if (entity.isSelected == null) {
          statement.bindNull(50);
        } else {
          statement.bindString(50, entity.isSelected);
        }
        if (entity.wordType == null) {
          statement.bindNull(51);
        } else {
          statement.bindString(51, entity.wordType);
        }
        if (entity.pinyin == null) {
          statement.bindNull(52);
        } else {
          statement.bindString(52, entity.pinyin);
        }
        if (entity.classicSentence == null) {
          statement.bindNull(53);
        } else {
          statement.bindString(53, entity.classicSentence);
        }
        if (entity.modernTranslation == null) {
          statement.bindNull(54);
        } else {
          statement.bindString(54, entity.modernTranslation);
        }
        if (entity.pos == null) {
          statement.bindNull(55);
        } else {
          statement.bindString(55, entity.pos);
        }
        if (entity.gradeUnit == null) {
          statement.bindNull(56);
        } else {
          statement.bindString(56, entity.gradeUnit);
        }
        if (entity.usageCategory == null) {
          statement.bindNull(57);
        } else {
          statement.bindString(57, entity.usageCategory);
        }
        if (entity.usageName == null) {
          statement.bindNull(58);
        } else {
          statement.bindString(58, entity.usageName);
        }
        if (entity.sourceTitle == null) {
          statement.bindNull(59);
        } else {
          statement.bindString(59, entity.sourceTitle);
        }
        if (entity.extraExamples == null) {
          statement.bindNull(60);
        } else {
          statement.bindString(60, entity.extraExamples);
        }
        if (entity.memoryTip == null) {
          statement.bindNull(61);
        } else {
          statement.bindString(61, entity.memoryTip);
        }
        if (entity.reviewCycleIndex == null) {
          statement.bindNull(62);
        } else {
          statement.bindString(62, entity.reviewCycleIndex);
        }
        if (entity.wordViewCount == null) {
          statement.bindNull(63);
        } else {
          statement.bindString(63, entity.wordViewCount);
        }
        if (entity.difficultyLevel == null) {
          statement.bindNull(64);
        } else {
          statement.bindString(64, entity.difficultyLevel);
        }
        if (entity.frequencyLevel == null) {
          statement.bindNull(65);
        } else {
          statement.bindString(65, entity.frequencyLevel);
        }
        if (entity.knownCount == null) {
          statement.bindNull(66);
        } else {
          statement.bindString(66, entity.knownCount);
        }
        if (entity.unknownCount == null) {
          statement.bindNull(67);
        } else {
          statement.bindString(67, entity.unknownCount);
        }
        if (entity.vagueCount == null) {
          statement.bindNull(68);
        } else {
          statement.bindString(68, entity.vagueCount);
        }
        if (entity.easeFactor == null) {
          statement.bindNull(69);
        } else {
          statement.bindString(69, entity.easeFactor);
        }
        if (entity.nextReviewDate == null) {
          statement.bindNull(70);
        } else {
          statement.bindString(70, entity.nextReviewDate);
        }
        if (entity.lastReviewDate == null) {
          statement.bindNull(71);
        } else {
          statement.bindString(71, entity.lastReviewDate);
        }
        if (entity.consecutiveCorrect == null) {
          statement.bindNull(72);
        } else {
          statement.bindString(72, entity.consecutiveCorrect);
        }
        if (entity.firstLearnDate == null) {
          statement.bindNull(73);
        } else {
          statement.bindString(73, entity.firstLearnDate);
        }
        if (entity.lastAnswerResult == null) {
          statement.bindNull(74);
        } else {
          statement.bindString(74, entity.lastAnswerResult);
        }
        if (entity.retentionScore == null) {
          statement.bindNull(75);
        } else {
          statement.bindString(75, entity.retentionScore);
        }
        // Position 76 is the WHERE id = ? placeholder. If id is null, WHERE id = NULL matches no
        // row, so the SET list is never applied; the call changes nothing and raises no error.
        if (entity.id == null) {
          statement.bindNull(76);
        } else {
          statement.bindLong(76, entity.id);
        }
      }
    };
    // Each shared statement below only supplies its SQL through createQuery; Room compiles it on
    // the first acquire and reuses that compiled form whenever it is free.
    this.__preparedStmtOfDeleteWordListDetailById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Single-row delete by id; a null or unknown id deletes nothing and is not reported as an
        // error.
        final String _query = "DELETE FROM word_list_detail WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWordListDetailByBookCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on bookCode alone, so rows of every wordType and study state in the book are
        // removed. SQL NULL never equals anything, so binding a null bookCode deletes nothing
        // rather than everything.
        final String _query = "DELETE FROM word_list_detail WHERE bookCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWordListDetailByWordStudying = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold. With bookCode 'A' and wordStudying '1', a row in book 'A' at
        // wordStudying '2' survives, and so does a row in book 'B' at '1'.
        final String _query = "DELETE FROM word_list_detail WHERE bookCode = ? AND wordStudying = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only bk1 and bk2 change, on the one row with the given id; the other bk columns keep
        // their values.
        final String _query = "UPDATE word_list_detail SET bk1 = ?, bk2 = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailIsSelectById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes isSelected on one row; the SQL places no limit on the value, so any text the
        // caller binds is stored.
        final String _query = "UPDATE word_list_detail SET isSelected = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailMyMeaningByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Filtered by bookCode and word, so duplicate rows of the same word in one book are all
        // updated in a single execution.
        final String _query = "UPDATE word_list_detail SET isModifyMeaning = ?, myMeaning = ? WHERE bookCode = ? AND word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailAllMyMeaningByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No bookCode in the WHERE clause: the same word in books 'A' and 'B' receives the same
        // myMeaning from one call.
        final String _query = "UPDATE word_list_detail SET isModifyMeaning = ?, myMeaning = ? WHERE word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListisModifyMeaningByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the two statements above, myMeaning is not in the SET list, so a previously saved
        // meaning stays stored while only the flag changes.
        final String _query = "UPDATE word_list_detail SET isModifyMeaning = ? WHERE word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailMarkCountByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The count is written as given, not incremented in SQL; the caller computes the new
        // value. To go from "2" to "3" the caller binds "3".
        final String _query = "UPDATE word_list_detail SET wordMarkCount = ? WHERE bookCode = ? AND word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailWordIsShowByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Word visibility for a single word within one book; other books holding the same word
        // keep their value.
        final String _query = "UPDATE word_list_detail SET wordIsShow = ? WHERE bookCode = ? AND word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailMeaningIsShowByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Meaning visibility for a single word within one book; other books holding the same word
        // keep their value.
        final String _query = "UPDATE word_list_detail SET meaningIsShow = ? WHERE bookCode = ? AND word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailWordStatusByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Status and its date are written by one statement, so they change together or, on
        // failure, not at all.
        final String _query = "UPDATE word_list_detail SET wordStatus = ?,wordStatusDate = ? WHERE bookCode = ? AND word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailAllWordStatusByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same pair of columns as the book-scoped statement, applied to every book that contains
        // the word.
        final String _query = "UPDATE word_list_detail SET wordStatus = ?,wordStatusDate = ? WHERE word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailwordStatusDateByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the date changes; wordStatus is not in the SET list and keeps whatever value is
        // stored.
        final String _query = "UPDATE word_list_detail SET wordStatusDate = ? WHERE bookCode = ? AND word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailwordStudyingDateByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Study flag and study date for one word in one book, written in a single statement so
        // they cannot drift apart.
        final String _query = "UPDATE word_list_detail SET wordStudying = ?,wordStudyingDate = ? WHERE bookCode = ? AND word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailwordStudyingByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Study flag only; the stored wordStudyingDate is left as it was.
        final String _query = "UPDATE word_list_detail SET wordStudying = ? WHERE bookCode = ? AND word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailwordStudyingDateBylistNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Scoped by listNumber instead of word, so one execution covers every word in that list of
        // the book, of every wordType.
        final String _query = "UPDATE word_list_detail SET wordStudying = ?,wordStudyingDate = ? WHERE bookCode = ? AND listNumber = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailwordStudyingBylistNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // List-wide flag change without a date; wordStudyingDate keeps its old value on each
        // matching row.
        final String _query = "UPDATE word_list_detail SET wordStudying = ? WHERE bookCode = ? AND listNumber = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailAllWordIsShowByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Book-wide: every row in the book, of every wordType, receives the same wordIsShow value.
        final String _query = "UPDATE word_list_detail SET wordIsShow = ? WHERE bookCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailSetIsShowByWordByWrod = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Word-wide across books; no bookCode filter, so all books holding this word are changed.
        final String _query = "UPDATE word_list_detail SET wordIsShow = ? WHERE word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailAllMeaningIsShowByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Book-wide meaningIsShow for every wordType in the book.
        final String _query = "UPDATE word_list_detail SET meaningIsShow = ? WHERE bookCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailSetMeaningIsShowByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Word-wide meaningIsShow across books; no bookCode filter.
        final String _query = "UPDATE word_list_detail SET meaningIsShow = ? WHERE word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFenronorStudyingDateForResume = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The '1' is a literal in the SQL, not a placeholder, so only three values are bound. Rows
        // with wordStudying NULL, '0' or '2' keep their existing date. Example: book 'A' with type
        // 'zh' rows at '1', '1' and '2' gets two dates rewritten.
        final String _query = "UPDATE word_list_detail SET wordStudyingDate = ? WHERE bookCode = ? AND wordType = ? AND wordStudying = '1'";
        return _query;
      }
    };
    this.__preparedStmtOfResetFenronorProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Seventeen columns are reset to literals by one statement, so the reset is all-or-nothing
        // for the matching rows. Dates become empty strings rather than NULL, which the
        // first-learn-date statement treats the same as NULL. Counters become '0', easeFactor
        // '2.5' and lastAnswerResult ''. Rows of other wordTypes in the same book are untouched.
        final String _query = "UPDATE word_list_detail SET wordStudying = '0', wordStatus = '0', wordMarkCount = '0', wordViewCount = '0', wordStudyingDate = '', wordStatusDate = '', reviewCycleIndex = '0', knownCount = '0', unknownCount = '0', vagueCount = '0', easeFactor = '2.5', nextReviewDate = '', lastReviewDate = '', consecutiveCorrect = '0', firstLearnDate = '', lastAnswerResult = '', retentionScore = '0' WHERE bookCode = ? AND wordType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFenronorKnown = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // lastAnswerResult is fixed to 'known' in the SQL; everything else comes from the caller
        // in placeholder order: knownCount, consecutiveCorrect, lastReviewDate, nextReviewDate,
        // reviewCycleIndex, wordStudyingDate, easeFactor, retentionScore, id. Counts are written
        // as given, so with knownCount stored as "4" the caller binds "5" to record one more.
        final String _query = "UPDATE word_list_detail SET knownCount = ?, consecutiveCorrect = ?, lastReviewDate = ?, nextReviewDate = ?, lastAnswerResult = 'known', reviewCycleIndex = ?, wordStudyingDate = ?, easeFactor = ?, retentionScore = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFenronorVague = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // consecutiveCorrect drops to '0' and lastAnswerResult becomes 'vague' as literals, while
        // reviewCycleIndex and wordStudyingDate are not in the SET list and keep their values.
        // Placeholders: vagueCount, lastReviewDate, nextReviewDate, easeFactor, retentionScore,
        // id.
        final String _query = "UPDATE word_list_detail SET vagueCount = ?, consecutiveCorrect = '0', lastReviewDate = ?, nextReviewDate = ?, lastAnswerResult = 'vague', easeFactor = ?, retentionScore = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFenronorUnknown = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Besides the literal resets of consecutiveCorrect and reviewCycleIndex to '0', this
        // writes wordMarkCount, the column getPendingWords filters on, so an unknown answer brings
        // the word into that list once the caller's count reaches 3. Placeholders: unknownCount,
        // wordMarkCount, lastReviewDate, nextReviewDate, easeFactor, retentionScore, id.
        final String _query = "UPDATE word_list_detail SET unknownCount = ?, wordMarkCount = ?, consecutiveCorrect = '0', lastReviewDate = ?, nextReviewDate = ?, lastAnswerResult = 'unknown', reviewCycleIndex = '0', easeFactor = ?, retentionScore = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetFirstLearnDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Write-once guard in the WHERE clause: the first call fills an empty or NULL
        // firstLearnDate, and later calls match zero rows. Example: the row with id 7 holding ''
        // gets the new date; a second call with another date leaves the first one in place.
        final String _query = "UPDATE word_list_detail SET firstLearnDate = ? WHERE id = ? AND (firstLearnDate IS NULL OR firstLearnDate = '')";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFenronorGraduate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets wordStudying to '2', which getSelectedWords still returns because it excludes only
        // '0', while getWordsByBook and getWordsByListNumber, requiring '1' and '0', no longer do.
        // nextReviewDate is not in the SET list.
        final String _query = "UPDATE word_list_detail SET wordStudying = '2', lastReviewDate = ?, lastAnswerResult = 'known' WHERE id = ?";
        return _query;
      }
    };
  }

    // Loads the "zh" words of one list in a book.
    @Override
    public final ArrayList getWordsByBookAndGroup(String bookCode, String groupNumber) {
        // Three placeholders: bookCode, wordType and listNumber, in that order. acquire takes a
        // RoomSQLiteQuery from Room's shared pool with room for at least three arguments, which is
        // why release in the finally block is required.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM word_list_detail WHERE bookCode = ? AND wordType = ? AND listNumber = ?", 3);
        // A null bookCode is bound as SQL NULL; since NULL never equals a stored value, the method
        // then returns an empty list.
        if (bookCode == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, bookCode);
        }
        // The word type is fixed here rather than supplied by the caller, so rows stored with any
        // other wordType never appear in the result.
        query.bindString(2, "zh");
        // groupNumber fills the listNumber placeholder and is compared as text: "2" does not match
        // a row stored as "02", and a null returns no rows.
        if (groupNumber == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, groupNumber);
        }
        // Room's check that throws when the call comes from a coroutine context that inherited a
        // suspending transaction the current thread does not hold; it runs before any cursor is
        // opened.
        this.__db.assertNotSuspendingTransaction();
        // The cursor comes from AppUiHelper.query; it is closed in the finally block below whether
        // the reading succeeds or throws.
        Cursor queryResult = AppUiHelper.query(this.__db, query);
        try {
            // Column positions are resolved by name once, before the loop, so the mapping does not
            // depend on the order SELECT * returns columns and each row is read by index. This
            // method uses AppHelper.columnIndex, while the other readers call
            // AppHelper.getColumnIndexOrThrow.
            int columnId = AppHelper.columnIndex(queryResult, "id");
            int columnAName = AppHelper.columnIndex(queryResult, "aName");
            int columnPName = AppHelper.columnIndex(queryResult, "pName");
            int columnVerName = AppHelper.columnIndex(queryResult, "verName");
            int columnVerCode = AppHelper.columnIndex(queryResult, "verCode");
            int columnChannel = AppHelper.columnIndex(queryResult, "channel");
            int columnDId = AppHelper.columnIndex(queryResult, "dId");
            int columnVipId = AppHelper.columnIndex(queryResult, "vipid");
            int columnOpenId = AppHelper.columnIndex(queryResult, "openId");
            int columnIosId = AppHelper.columnIndex(queryResult, "iosId");
            int columnIdfa = AppHelper.columnIndex(queryResult, "idfa");
            int columnIdfv = AppHelper.columnIndex(queryResult, "idfv");
            int columnPNumber = AppHelper.columnIndex(queryResult, "pNumber");
            int columnSubjectName = AppHelper.columnIndex(queryResult, "subjectName");
            int columnBookGroupName = AppHelper.columnIndex(queryResult, "bookGroupName");
            int columnBookName = AppHelper.columnIndex(queryResult, "bookName");
            int columnBookUser = AppHelper.columnIndex(queryResult, "bookUser");
            int columnPlanOrder = AppHelper.columnIndex(queryResult, "planOrder");
            int columnBookCode = AppHelper.columnIndex(queryResult, "bookCode");
            int columnBookCodeWordId = AppHelper.columnIndex(queryResult, "bookCodeWordId");
            int columnWord = AppHelper.columnIndex(queryResult, "word");
            int columnMeaning = AppHelper.columnIndex(queryResult, "meaning");
            int columnWordIsShow = AppHelper.columnIndex(queryResult, "wordIsShow");
            int columnMeaningIsShow = AppHelper.columnIndex(queryResult, "meaningIsShow");
            int columnListNumber = AppHelper.columnIndex(queryResult, "listNumber");
            int columnWordStudying = AppHelper.columnIndex(queryResult, "wordStudying");
            int columnWordStudyingDate = AppHelper.columnIndex(queryResult, "wordStudyingDate");
            int columnWordStatus = AppHelper.columnIndex(queryResult, "wordStatus");
            int columnWordStatusDate = AppHelper.columnIndex(queryResult, "wordStatusDate");
            int columnWordMarkCount = AppHelper.columnIndex(queryResult, "wordMarkCount");
            int columnIsModifyMeaning = AppHelper.columnIndex(queryResult, "isModifyMeaning");
            int columnMyMeaning = AppHelper.columnIndex(queryResult, "myMeaning");
            int columnStudyDate = AppHelper.columnIndex(queryResult, "studyDate");
            int columnStudyDateCount = AppHelper.columnIndex(queryResult, "studyDateCount");
            int columnIsAudioPractice = AppHelper.columnIndex(queryResult, "isAudioPractice");
            int columnAudioBk = AppHelper.columnIndex(queryResult, "audioBk");
            int columnAudioLocal = AppHelper.columnIndex(queryResult, "audioLocal");
            int columnIsWritePractice = AppHelper.columnIndex(queryResult, "isWritePractice");
            int columnWriteBk = AppHelper.columnIndex(queryResult, "writeBk");
            int columnWriteLocal = AppHelper.columnIndex(queryResult, "writeLocal");
            int columnIsSelectPractice = AppHelper.columnIndex(queryResult, "isSelectPractice");
            int columnSelecttPracticeBk = AppHelper.columnIndex(queryResult, "selecttPracticeBk");
            int columnSelectPracticeData = AppHelper.columnIndex(queryResult, "selectPracticeData");
            int columnSelectPracticeLocal = AppHelper.columnIndex(queryResult, "selectPracticeLocal");
            int columnBk1 = AppHelper.columnIndex(queryResult, "bk1");
            int columnBk2 = AppHelper.columnIndex(queryResult, "bk2");
            int columnBk3 = AppHelper.columnIndex(queryResult, "bk3");
            int columnBk4 = AppHelper.columnIndex(queryResult, "bk4");
            int columnBk5 = AppHelper.columnIndex(queryResult, "bk5");
            int columnIsSelected = AppHelper.columnIndex(queryResult, "isSelected");
            int columnWordType = AppHelper.columnIndex(queryResult, "wordType");
            int columnPinyin = AppHelper.columnIndex(queryResult, "pinyin");
            int columnClassicSentence = AppHelper.columnIndex(queryResult, "classicSentence");
            int columnModernTranslation = AppHelper.columnIndex(queryResult, "modernTranslation");
            int columnPos = AppHelper.columnIndex(queryResult, "pos");
            int columnGradeUnit = AppHelper.columnIndex(queryResult, "gradeUnit");
            int columnUsageCategory = AppHelper.columnIndex(queryResult, "usageCategory");
            int columnUsageName = AppHelper.columnIndex(queryResult, "usageName");
            int columnSourceTitle = AppHelper.columnIndex(queryResult, "sourceTitle");
            int columnExtraExamples = AppHelper.columnIndex(queryResult, "extraExamples");
            int columnMemoryTip = AppHelper.columnIndex(queryResult, "memoryTip");
            int columnReviewCycleIndex = AppHelper.columnIndex(queryResult, "reviewCycleIndex");
            int columnWordViewCount = AppHelper.columnIndex(queryResult, "wordViewCount");
            int columnDifficultyLevel = AppHelper.columnIndex(queryResult, "difficultyLevel");
            int columnFrequencyLevel = AppHelper.columnIndex(queryResult, "frequencyLevel");
            int columnKnownCount = AppHelper.columnIndex(queryResult, "knownCount");
            int columnUnknownCount = AppHelper.columnIndex(queryResult, "unknownCount");
            int columnVagueCount = AppHelper.columnIndex(queryResult, "vagueCount");
            int columnEaseFactor = AppHelper.columnIndex(queryResult, "easeFactor");
            int columnNextReviewDate = AppHelper.columnIndex(queryResult, "nextReviewDate");
            int columnLastReviewDate = AppHelper.columnIndex(queryResult, "lastReviewDate");
            int columnConsecutiveCorrect = AppHelper.columnIndex(queryResult, "consecutiveCorrect");
            int columnFirstLearnDate = AppHelper.columnIndex(queryResult, "firstLearnDate");
            int columnLastAnswerResult = AppHelper.columnIndex(queryResult, "lastAnswerResult");
            int columnRetentionScore = AppHelper.columnIndex(queryResult, "retentionScore");
            // Capacity is the cursor's row count, so the list never grows while filling. With no
            // matching rows the loop body never runs and an empty list, not null, is returned.
            ArrayList results = new ArrayList(queryResult.getCount());
            // moveToNext starts before the first row and returns false after the last, so every
            // row is visited once; the query has no ORDER BY, so that order is whatever SQLite
            // produces.
            while (queryResult.moveToNext()) {
                WordListDetail item = new WordListDetail();
                // isNull is tested first because getInt returns 0 for a NULL column; without the
                // test a missing id would read back as 0 instead of null.
                if (queryResult.isNull(columnId)) {
                    item.id = null;
                } else {
                    // getInt reads the id as a 32-bit int and autoboxes it into the Integer field;
                    // the write side binds the same field with bindLong.
                    item.id = queryResult.getInt(columnId);
                }
                // Each text column keeps SQL NULL as a Java null, so callers can tell a missing
                // value from an empty string such as the '' the reset statement writes.
                if (queryResult.isNull(columnAName)) {
                    item.aName = null;
                } else {
                    item.aName = queryResult.getString(columnAName);
                }
                if (queryResult.isNull(columnPName)) {
                    item.pName = null;
                } else {
                    item.pName = queryResult.getString(columnPName);
                }
                if (queryResult.isNull(columnVerName)) {
                    item.verName = null;
                } else {
                    item.verName = queryResult.getString(columnVerName);
                }
                if (queryResult.isNull(columnVerCode)) {
                    item.verCode = null;
                } else {
                    item.verCode = queryResult.getString(columnVerCode);
                }
                if (queryResult.isNull(columnChannel)) {
                    item.channel = null;
                } else {
                    item.channel = queryResult.getString(columnChannel);
                }
                if (queryResult.isNull(columnDId)) {
                    item.dId = null;
                } else {
                    item.dId = queryResult.getString(columnDId);
                }
                if (queryResult.isNull(columnVipId)) {
                    item.vipid = null;
                } else {
                    item.vipid = queryResult.getString(columnVipId);
                }
                if (queryResult.isNull(columnOpenId)) {
                    item.openId = null;
                } else {
                    item.openId = queryResult.getString(columnOpenId);
                }
                if (queryResult.isNull(columnIosId)) {
                    item.iosId = null;
                } else {
                    item.iosId = queryResult.getString(columnIosId);
                }
                if (queryResult.isNull(columnIdfa)) {
                    item.idfa = null;
                } else {
                    item.idfa = queryResult.getString(columnIdfa);
                }
                if (queryResult.isNull(columnIdfv)) {
                    item.idfv = null;
                } else {
                    item.idfv = queryResult.getString(columnIdfv);
                }
                if (queryResult.isNull(columnPNumber)) {
                    item.pNumber = null;
                } else {
                    item.pNumber = queryResult.getString(columnPNumber);
                }
                if (queryResult.isNull(columnSubjectName)) {
                    item.subjectName = null;
                } else {
                    item.subjectName = queryResult.getString(columnSubjectName);
                }
                if (queryResult.isNull(columnBookGroupName)) {
                    item.bookGroupName = null;
                } else {
                    item.bookGroupName = queryResult.getString(columnBookGroupName);
                }
                if (queryResult.isNull(columnBookName)) {
                    item.bookName = null;
                } else {
                    item.bookName = queryResult.getString(columnBookName);
                }
                if (queryResult.isNull(columnBookUser)) {
                    item.bookUser = null;
                } else {
                    item.bookUser = queryResult.getString(columnBookUser);
                }
                if (queryResult.isNull(columnPlanOrder)) {
                    item.planOrder = null;
                } else {
                    item.planOrder = queryResult.getString(columnPlanOrder);
                }
                if (queryResult.isNull(columnBookCode)) {
                    item.bookCode = null;
                } else {
                    item.bookCode = queryResult.getString(columnBookCode);
                }
                if (queryResult.isNull(columnBookCodeWordId)) {
                    item.bookCodeWordId = null;
                } else {
                    item.bookCodeWordId = queryResult.getString(columnBookCodeWordId);
                }
                if (queryResult.isNull(columnWord)) {
                    item.word = null;
                } else {
                    item.word = queryResult.getString(columnWord);
                }
                if (queryResult.isNull(columnMeaning)) {
                    item.meaning = null;
                } else {
                    item.meaning = queryResult.getString(columnMeaning);
                }
                if (queryResult.isNull(columnWordIsShow)) {
                    item.wordIsShow = null;
                } else {
                    item.wordIsShow = queryResult.getString(columnWordIsShow);
                }
                if (queryResult.isNull(columnMeaningIsShow)) {
                    item.meaningIsShow = null;
                } else {
                    item.meaningIsShow = queryResult.getString(columnMeaningIsShow);
                }
                if (queryResult.isNull(columnListNumber)) {
                    item.listNumber = null;
                } else {
                    item.listNumber = queryResult.getString(columnListNumber);
                }
                if (queryResult.isNull(columnWordStudying)) {
                    item.wordStudying = null;
                } else {
                    item.wordStudying = queryResult.getString(columnWordStudying);
                }
                if (queryResult.isNull(columnWordStudyingDate)) {
                    item.wordStudyingDate = null;
                } else {
                    item.wordStudyingDate = queryResult.getString(columnWordStudyingDate);
                }
                if (queryResult.isNull(columnWordStatus)) {
                    item.wordStatus = null;
                } else {
                    item.wordStatus = queryResult.getString(columnWordStatus);
                }
                if (queryResult.isNull(columnWordStatusDate)) {
                    item.wordStatusDate = null;
                } else {
                    item.wordStatusDate = queryResult.getString(columnWordStatusDate);
                }
                if (queryResult.isNull(columnWordMarkCount)) {
                    item.wordMarkCount = null;
                } else {
                    item.wordMarkCount = queryResult.getString(columnWordMarkCount);
                }
                if (queryResult.isNull(columnIsModifyMeaning)) {
                    item.isModifyMeaning = null;
                } else {
                    item.isModifyMeaning = queryResult.getString(columnIsModifyMeaning);
                }
                if (queryResult.isNull(columnMyMeaning)) {
                    item.myMeaning = null;
                } else {
                    item.myMeaning = queryResult.getString(columnMyMeaning);
                }
                if (queryResult.isNull(columnStudyDate)) {
                    item.studyDate = null;
                } else {
                    item.studyDate = queryResult.getString(columnStudyDate);
                }
                if (queryResult.isNull(columnStudyDateCount)) {
                    item.studyDateCount = null;
                } else {
                    item.studyDateCount = queryResult.getString(columnStudyDateCount);
                }
                if (queryResult.isNull(columnIsAudioPractice)) {
                    item.isAudioPractice = null;
                } else {
                    item.isAudioPractice = queryResult.getString(columnIsAudioPractice);
                }
                if (queryResult.isNull(columnAudioBk)) {
                    item.audioBk = null;
                } else {
                    item.audioBk = queryResult.getString(columnAudioBk);
                }
                if (queryResult.isNull(columnAudioLocal)) {
                    item.audioLocal = null;
                } else {
                    item.audioLocal = queryResult.getString(columnAudioLocal);
                }
                if (queryResult.isNull(columnIsWritePractice)) {
                    item.isWritePractice = null;
                } else {
                    item.isWritePractice = queryResult.getString(columnIsWritePractice);
                }
                if (queryResult.isNull(columnWriteBk)) {
                    item.writeBk = null;
                } else {
                    item.writeBk = queryResult.getString(columnWriteBk);
                }
                if (queryResult.isNull(columnWriteLocal)) {
                    item.writeLocal = null;
                } else {
                    item.writeLocal = queryResult.getString(columnWriteLocal);
                }
                if (queryResult.isNull(columnIsSelectPractice)) {
                    item.isSelectPractice = null;
                } else {
                    item.isSelectPractice = queryResult.getString(columnIsSelectPractice);
                }
                if (queryResult.isNull(columnSelecttPracticeBk)) {
                    item.selecttPracticeBk = null;
                } else {
                    item.selecttPracticeBk = queryResult.getString(columnSelecttPracticeBk);
                }
                if (queryResult.isNull(columnSelectPracticeData)) {
                    item.selectPracticeData = null;
                } else {
                    item.selectPracticeData = queryResult.getString(columnSelectPracticeData);
                }
                if (queryResult.isNull(columnSelectPracticeLocal)) {
                    item.selectPracticeLocal = null;
                } else {
                    item.selectPracticeLocal = queryResult.getString(columnSelectPracticeLocal);
                }
                if (queryResult.isNull(columnBk1)) {
                    item.bk1 = null;
                } else {
                    item.bk1 = queryResult.getString(columnBk1);
                }
                if (queryResult.isNull(columnBk2)) {
                    item.bk2 = null;
                } else {
                    item.bk2 = queryResult.getString(columnBk2);
                }
                if (queryResult.isNull(columnBk3)) {
                    item.bk3 = null;
                } else {
                    item.bk3 = queryResult.getString(columnBk3);
                }
                if (queryResult.isNull(columnBk4)) {
                    item.bk4 = null;
                } else {
                    item.bk4 = queryResult.getString(columnBk4);
                }
                if (queryResult.isNull(columnBk5)) {
                    item.bk5 = null;
                } else {
                    item.bk5 = queryResult.getString(columnBk5);
                }
                if (queryResult.isNull(columnIsSelected)) {
                    item.isSelected = null;
                } else {
                    item.isSelected = queryResult.getString(columnIsSelected);
                }
                // wordType is copied back even though the query fixed it, so every item in this
                // list carries "zh".
                if (queryResult.isNull(columnWordType)) {
                    item.wordType = null;
                } else {
                    item.wordType = queryResult.getString(columnWordType);
                }
                if (queryResult.isNull(columnPinyin)) {
                    item.pinyin = null;
                } else {
                    item.pinyin = queryResult.getString(columnPinyin);
                }
                if (queryResult.isNull(columnClassicSentence)) {
                    item.classicSentence = null;
                } else {
                    item.classicSentence = queryResult.getString(columnClassicSentence);
                }
                if (queryResult.isNull(columnModernTranslation)) {
                    item.modernTranslation = null;
                } else {
                    item.modernTranslation = queryResult.getString(columnModernTranslation);
                }
                if (queryResult.isNull(columnPos)) {
                    item.pos = null;
                } else {
                    item.pos = queryResult.getString(columnPos);
                }
                if (queryResult.isNull(columnGradeUnit)) {
                    item.gradeUnit = null;
                } else {
                    item.gradeUnit = queryResult.getString(columnGradeUnit);
                }
                if (queryResult.isNull(columnUsageCategory)) {
                    item.usageCategory = null;
                } else {
                    item.usageCategory = queryResult.getString(columnUsageCategory);
                }
                if (queryResult.isNull(columnUsageName)) {
                    item.usageName = null;
                } else {
                    item.usageName = queryResult.getString(columnUsageName);
                }
                if (queryResult.isNull(columnSourceTitle)) {
                    item.sourceTitle = null;
                } else {
                    item.sourceTitle = queryResult.getString(columnSourceTitle);
                }
                if (queryResult.isNull(columnExtraExamples)) {
                    item.extraExamples = null;
                } else {
                    item.extraExamples = queryResult.getString(columnExtraExamples);
                }
                if (queryResult.isNull(columnMemoryTip)) {
                    item.memoryTip = null;
                } else {
                    item.memoryTip = queryResult.getString(columnMemoryTip);
                }
                if (queryResult.isNull(columnReviewCycleIndex)) {
                    item.reviewCycleIndex = null;
                } else {
                    item.reviewCycleIndex = queryResult.getString(columnReviewCycleIndex);
                }
                if (queryResult.isNull(columnWordViewCount)) {
                    item.wordViewCount = null;
                } else {
                    item.wordViewCount = queryResult.getString(columnWordViewCount);
                }
                if (queryResult.isNull(columnDifficultyLevel)) {
                    item.difficultyLevel = null;
                } else {
                    item.difficultyLevel = queryResult.getString(columnDifficultyLevel);
                }
                if (queryResult.isNull(columnFrequencyLevel)) {
                    item.frequencyLevel = null;
                } else {
                    item.frequencyLevel = queryResult.getString(columnFrequencyLevel);
                }
                if (queryResult.isNull(columnKnownCount)) {
                    item.knownCount = null;
                } else {
                    item.knownCount = queryResult.getString(columnKnownCount);
                }
                if (queryResult.isNull(columnUnknownCount)) {
                    item.unknownCount = null;
                } else {
                    item.unknownCount = queryResult.getString(columnUnknownCount);
                }
                if (queryResult.isNull(columnVagueCount)) {
                    item.vagueCount = null;
                } else {
                    item.vagueCount = queryResult.getString(columnVagueCount);
                }
                if (queryResult.isNull(columnEaseFactor)) {
                    item.easeFactor = null;
                } else {
                    item.easeFactor = queryResult.getString(columnEaseFactor);
                }
                if (queryResult.isNull(columnNextReviewDate)) {
                    item.nextReviewDate = null;
                } else {
                    item.nextReviewDate = queryResult.getString(columnNextReviewDate);
                }
                if (queryResult.isNull(columnLastReviewDate)) {
                    item.lastReviewDate = null;
                } else {
                    item.lastReviewDate = queryResult.getString(columnLastReviewDate);
                }
                if (queryResult.isNull(columnConsecutiveCorrect)) {
                    item.consecutiveCorrect = null;
                } else {
                    item.consecutiveCorrect = queryResult.getString(columnConsecutiveCorrect);
                }
                if (queryResult.isNull(columnFirstLearnDate)) {
                    item.firstLearnDate = null;
                } else {
                    item.firstLearnDate = queryResult.getString(columnFirstLearnDate);
                }
                if (queryResult.isNull(columnLastAnswerResult)) {
                    item.lastAnswerResult = null;
                } else {
                    item.lastAnswerResult = queryResult.getString(columnLastAnswerResult);
                }
                if (queryResult.isNull(columnRetentionScore)) {
                    item.retentionScore = null;
                } else {
                    item.retentionScore = queryResult.getString(columnRetentionScore);
                }
                // Each item is a fresh WordListDetail and nothing is cached between calls, so
                // changing a returned object affects the table only once it is passed to update().
                results.add(item);
            }
            // The return sits inside try, so the finally block still closes the cursor and
            // releases the query after the list is complete.
            return results;
        } finally {
            // The cursor is closed before the query goes back to the pool; both steps run even if
            // a column lookup or a read throws.
            queryResult.close();
            // After release the RoomSQLiteQuery may be handed to another caller with new bindings,
            // so nothing here touches it again.
            query.release();
        }
    }

  // Reads the rows of one book with the given word status; the word type is always "zh".
  @Override
  public ArrayList<WordListDetail> getWordsByBookAndStatus(final String bookCode,
      final String wordStatus) {
    // Three placeholders in this order: bookCode, wordType, wordStatus. There is no ORDER BY, so
    // rows come back in SQLite's own order.
    final String _sql = "SELECT * FROM word_list_detail WHERE bookCode = ? AND wordType = ? AND wordStatus = ?";
    // Pooled query object with room for three bindings; it goes back to the pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null bookCode binds NULL and yields an empty list rather than rows from every book.
    if (bookCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookCode);
    }
    _argIndex = 2;
    // wordType is always "zh"; this method offers no way to ask for rows of another type.
    _statement.bindString(_argIndex, "zh");
    _argIndex = 3;
    // wordStatus has no null branch and goes straight to bindString. The match is exact text, so
    // status "1" does not find rows stored as "01".
    _statement.bindString(_argIndex, wordStatus);
    // Same suspending-transaction check as the other methods, before the query runs.
    __db.assertNotSuspendingTransaction();
    // Reads go through AppUiHelper.query, as in getWordsByBookAndGroup; the other list readers
    // call AppUiHelper.queryCursor. The cursor is closed in finally.
    final Cursor _cursor = AppUiHelper.query(__db, _statement);
    try {
      // Positions are looked up by name once; the loop below reads each row by index.
      final int _cursorIndexOfId = AppHelper.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAName = AppHelper.getColumnIndexOrThrow(_cursor, "aName");
      final int _cursorIndexOfPName = AppHelper.getColumnIndexOrThrow(_cursor, "pName");
      final int _cursorIndexOfVerName = AppHelper.getColumnIndexOrThrow(_cursor, "verName");
      final int _cursorIndexOfVerCode = AppHelper.getColumnIndexOrThrow(_cursor, "verCode");
      final int _cursorIndexOfChannel = AppHelper.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfDId = AppHelper.getColumnIndexOrThrow(_cursor, "dId");
      final int _cursorIndexOfVipid = AppHelper.getColumnIndexOrThrow(_cursor, "vipid");
      final int _cursorIndexOfOpenId = AppHelper.getColumnIndexOrThrow(_cursor, "openId");
      final int _cursorIndexOfIosId = AppHelper.getColumnIndexOrThrow(_cursor, "iosId");
      final int _cursorIndexOfIdfa = AppHelper.getColumnIndexOrThrow(_cursor, "idfa");
      final int _cursorIndexOfIdfv = AppHelper.getColumnIndexOrThrow(_cursor, "idfv");
      final int _cursorIndexOfPNumber = AppHelper.getColumnIndexOrThrow(_cursor, "pNumber");
      final int _cursorIndexOfSubjectName = AppHelper.getColumnIndexOrThrow(_cursor, "subjectName");
      final int _cursorIndexOfBookGroupName = AppHelper.getColumnIndexOrThrow(_cursor, "bookGroupName");
      final int _cursorIndexOfBookName = AppHelper.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookUser = AppHelper.getColumnIndexOrThrow(_cursor, "bookUser");
      final int _cursorIndexOfPlanOrder = AppHelper.getColumnIndexOrThrow(_cursor, "planOrder");
      final int _cursorIndexOfBookCode = AppHelper.getColumnIndexOrThrow(_cursor, "bookCode");
      final int _cursorIndexOfBookCodeWordId = AppHelper.getColumnIndexOrThrow(_cursor, "bookCodeWordId");
      final int _cursorIndexOfWord = AppHelper.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfMeaning = AppHelper.getColumnIndexOrThrow(_cursor, "meaning");
      final int _cursorIndexOfWordIsShow = AppHelper.getColumnIndexOrThrow(_cursor, "wordIsShow");
      final int _cursorIndexOfMeaningIsShow = AppHelper.getColumnIndexOrThrow(_cursor, "meaningIsShow");
      final int _cursorIndexOfListNumber = AppHelper.getColumnIndexOrThrow(_cursor, "listNumber");
      final int _cursorIndexOfWordStudying = AppHelper.getColumnIndexOrThrow(_cursor, "wordStudying");
      final int _cursorIndexOfWordStudyingDate = AppHelper.getColumnIndexOrThrow(_cursor, "wordStudyingDate");
      final int _cursorIndexOfWordStatus = AppHelper.getColumnIndexOrThrow(_cursor, "wordStatus");
      final int _cursorIndexOfWordStatusDate = AppHelper.getColumnIndexOrThrow(_cursor, "wordStatusDate");
      final int _cursorIndexOfWordMarkCount = AppHelper.getColumnIndexOrThrow(_cursor, "wordMarkCount");
      final int _cursorIndexOfIsModifyMeaning = AppHelper.getColumnIndexOrThrow(_cursor, "isModifyMeaning");
      final int _cursorIndexOfMyMeaning = AppHelper.getColumnIndexOrThrow(_cursor, "myMeaning");
      final int _cursorIndexOfStudyDate = AppHelper.getColumnIndexOrThrow(_cursor, "studyDate");
      final int _cursorIndexOfStudyDateCount = AppHelper.getColumnIndexOrThrow(_cursor, "studyDateCount");
      final int _cursorIndexOfIsAudioPractice = AppHelper.getColumnIndexOrThrow(_cursor, "isAudioPractice");
      final int _cursorIndexOfAudioBk = AppHelper.getColumnIndexOrThrow(_cursor, "audioBk");
      final int _cursorIndexOfAudioLocal = AppHelper.getColumnIndexOrThrow(_cursor, "audioLocal");
      final int _cursorIndexOfIsWritePractice = AppHelper.getColumnIndexOrThrow(_cursor, "isWritePractice");
      final int _cursorIndexOfWriteBk = AppHelper.getColumnIndexOrThrow(_cursor, "writeBk");
      final int _cursorIndexOfWriteLocal = AppHelper.getColumnIndexOrThrow(_cursor, "writeLocal");
      final int _cursorIndexOfIsSelectPractice = AppHelper.getColumnIndexOrThrow(_cursor, "isSelectPractice");
      final int _cursorIndexOfSelecttPracticeBk = AppHelper.getColumnIndexOrThrow(_cursor, "selecttPracticeBk");
      final int _cursorIndexOfSelectPracticeData = AppHelper.getColumnIndexOrThrow(_cursor, "selectPracticeData");
      final int _cursorIndexOfSelectPracticeLocal = AppHelper.getColumnIndexOrThrow(_cursor, "selectPracticeLocal");
      final int _cursorIndexOfBk1 = AppHelper.getColumnIndexOrThrow(_cursor, "bk1");
      final int _cursorIndexOfBk2 = AppHelper.getColumnIndexOrThrow(_cursor, "bk2");
      final int _cursorIndexOfBk3 = AppHelper.getColumnIndexOrThrow(_cursor, "bk3");
      final int _cursorIndexOfBk4 = AppHelper.getColumnIndexOrThrow(_cursor, "bk4");
      final int _cursorIndexOfBk5 = AppHelper.getColumnIndexOrThrow(_cursor, "bk5");
      final int _cursorIndexOfIsSelected = AppHelper.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfWordType = AppHelper.getColumnIndexOrThrow(_cursor, "wordType");
      final int _cursorIndexOfPinyin = AppHelper.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfClassicSentence = AppHelper.getColumnIndexOrThrow(_cursor, "classicSentence");
      final int _cursorIndexOfModernTranslation = AppHelper.getColumnIndexOrThrow(_cursor, "modernTranslation");
      final int _cursorIndexOfPos = AppHelper.getColumnIndexOrThrow(_cursor, "pos");
      final int _cursorIndexOfGradeUnit = AppHelper.getColumnIndexOrThrow(_cursor, "gradeUnit");
      final int _cursorIndexOfUsageCategory = AppHelper.getColumnIndexOrThrow(_cursor, "usageCategory");
      final int _cursorIndexOfUsageName = AppHelper.getColumnIndexOrThrow(_cursor, "usageName");
      final int _cursorIndexOfSourceTitle = AppHelper.getColumnIndexOrThrow(_cursor, "sourceTitle");
      final int _cursorIndexOfExtraExamples = AppHelper.getColumnIndexOrThrow(_cursor, "extraExamples");
      final int _cursorIndexOfMemoryTip = AppHelper.getColumnIndexOrThrow(_cursor, "memoryTip");
      final int _cursorIndexOfReviewCycleIndex = AppHelper.getColumnIndexOrThrow(_cursor, "reviewCycleIndex");
      final int _cursorIndexOfWordViewCount = AppHelper.getColumnIndexOrThrow(_cursor, "wordViewCount");
      final int _cursorIndexOfDifficultyLevel = AppHelper.getColumnIndexOrThrow(_cursor, "difficultyLevel");
      final int _cursorIndexOfFrequencyLevel = AppHelper.getColumnIndexOrThrow(_cursor, "frequencyLevel");
      final int _cursorIndexOfKnownCount = AppHelper.getColumnIndexOrThrow(_cursor, "knownCount");
      final int _cursorIndexOfUnknownCount = AppHelper.getColumnIndexOrThrow(_cursor, "unknownCount");
      final int _cursorIndexOfVagueCount = AppHelper.getColumnIndexOrThrow(_cursor, "vagueCount");
      final int _cursorIndexOfEaseFactor = AppHelper.getColumnIndexOrThrow(_cursor, "easeFactor");
      final int _cursorIndexOfNextReviewDate = AppHelper.getColumnIndexOrThrow(_cursor, "nextReviewDate");
      final int _cursorIndexOfLastReviewDate = AppHelper.getColumnIndexOrThrow(_cursor, "lastReviewDate");
      final int _cursorIndexOfConsecutiveCorrect = AppHelper.getColumnIndexOrThrow(_cursor, "consecutiveCorrect");
      final int _cursorIndexOfFirstLearnDate = AppHelper.getColumnIndexOrThrow(_cursor, "firstLearnDate");
      final int _cursorIndexOfLastAnswerResult = AppHelper.getColumnIndexOrThrow(_cursor, "lastAnswerResult");
      final int _cursorIndexOfRetentionScore = AppHelper.getColumnIndexOrThrow(_cursor, "retentionScore");
      // Preallocated to the row count; an empty cursor gives an empty list, never null.
      final ArrayList<WordListDetail> _result = new ArrayList<WordListDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WordListDetail _item;
        _item = new WordListDetail();
        // A NULL id has to be tested before getInt, which would otherwise return 0 for it.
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
        if (_cursor.isNull(_cursorIndexOfDId)) {
          _item.dId = null;
        } else {
          _item.dId = _cursor.getString(_cursorIndexOfDId);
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
        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
          _item.subjectName = null;
        } else {
          _item.subjectName = _cursor.getString(_cursorIndexOfSubjectName);
        }
        if (_cursor.isNull(_cursorIndexOfBookGroupName)) {
          _item.bookGroupName = null;
        } else {
          _item.bookGroupName = _cursor.getString(_cursorIndexOfBookGroupName);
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
        if (_cursor.isNull(_cursorIndexOfPlanOrder)) {
          _item.planOrder = null;
        } else {
          _item.planOrder = _cursor.getString(_cursorIndexOfPlanOrder);
        }
        if (_cursor.isNull(_cursorIndexOfBookCode)) {
          _item.bookCode = null;
        } else {
          _item.bookCode = _cursor.getString(_cursorIndexOfBookCode);
        }
        if (_cursor.isNull(_cursorIndexOfBookCodeWordId)) {
          _item.bookCodeWordId = null;
        } else {
          _item.bookCodeWordId = _cursor.getString(_cursorIndexOfBookCodeWordId);
        }
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _item.word = null;
        } else {
          _item.word = _cursor.getString(_cursorIndexOfWord);
        }
        if (_cursor.isNull(_cursorIndexOfMeaning)) {
          _item.meaning = null;
        } else {
          _item.meaning = _cursor.getString(_cursorIndexOfMeaning);
        }
        if (_cursor.isNull(_cursorIndexOfWordIsShow)) {
          _item.wordIsShow = null;
        } else {
          _item.wordIsShow = _cursor.getString(_cursorIndexOfWordIsShow);
        }
        if (_cursor.isNull(_cursorIndexOfMeaningIsShow)) {
          _item.meaningIsShow = null;
        } else {
          _item.meaningIsShow = _cursor.getString(_cursorIndexOfMeaningIsShow);
        }
        if (_cursor.isNull(_cursorIndexOfListNumber)) {
          _item.listNumber = null;
        } else {
          _item.listNumber = _cursor.getString(_cursorIndexOfListNumber);
        }
        if (_cursor.isNull(_cursorIndexOfWordStudying)) {
          _item.wordStudying = null;
        } else {
          _item.wordStudying = _cursor.getString(_cursorIndexOfWordStudying);
        }
        if (_cursor.isNull(_cursorIndexOfWordStudyingDate)) {
          _item.wordStudyingDate = null;
        } else {
          _item.wordStudyingDate = _cursor.getString(_cursorIndexOfWordStudyingDate);
        }
        // Every returned item carries the requested wordStatus, since the WHERE clause matched it
        // exactly.
        if (_cursor.isNull(_cursorIndexOfWordStatus)) {
          _item.wordStatus = null;
        } else {
          _item.wordStatus = _cursor.getString(_cursorIndexOfWordStatus);
        }
        if (_cursor.isNull(_cursorIndexOfWordStatusDate)) {
          _item.wordStatusDate = null;
        } else {
          _item.wordStatusDate = _cursor.getString(_cursorIndexOfWordStatusDate);
        }
        if (_cursor.isNull(_cursorIndexOfWordMarkCount)) {
          _item.wordMarkCount = null;
        } else {
          _item.wordMarkCount = _cursor.getString(_cursorIndexOfWordMarkCount);
        }
        if (_cursor.isNull(_cursorIndexOfIsModifyMeaning)) {
          _item.isModifyMeaning = null;
        } else {
          _item.isModifyMeaning = _cursor.getString(_cursorIndexOfIsModifyMeaning);
        }
        if (_cursor.isNull(_cursorIndexOfMyMeaning)) {
          _item.myMeaning = null;
        } else {
          _item.myMeaning = _cursor.getString(_cursorIndexOfMyMeaning);
        }
        if (_cursor.isNull(_cursorIndexOfStudyDate)) {
          _item.studyDate = null;
        } else {
          _item.studyDate = _cursor.getString(_cursorIndexOfStudyDate);
        }
        if (_cursor.isNull(_cursorIndexOfStudyDateCount)) {
          _item.studyDateCount = null;
        } else {
          _item.studyDateCount = _cursor.getString(_cursorIndexOfStudyDateCount);
        }
        if (_cursor.isNull(_cursorIndexOfIsAudioPractice)) {
          _item.isAudioPractice = null;
        } else {
          _item.isAudioPractice = _cursor.getString(_cursorIndexOfIsAudioPractice);
        }
        if (_cursor.isNull(_cursorIndexOfAudioBk)) {
          _item.audioBk = null;
        } else {
          _item.audioBk = _cursor.getString(_cursorIndexOfAudioBk);
        }
        if (_cursor.isNull(_cursorIndexOfAudioLocal)) {
          _item.audioLocal = null;
        } else {
          _item.audioLocal = _cursor.getString(_cursorIndexOfAudioLocal);
        }
        if (_cursor.isNull(_cursorIndexOfIsWritePractice)) {
          _item.isWritePractice = null;
        } else {
          _item.isWritePractice = _cursor.getString(_cursorIndexOfIsWritePractice);
        }
        if (_cursor.isNull(_cursorIndexOfWriteBk)) {
          _item.writeBk = null;
        } else {
          _item.writeBk = _cursor.getString(_cursorIndexOfWriteBk);
        }
        if (_cursor.isNull(_cursorIndexOfWriteLocal)) {
          _item.writeLocal = null;
        } else {
          _item.writeLocal = _cursor.getString(_cursorIndexOfWriteLocal);
        }
        if (_cursor.isNull(_cursorIndexOfIsSelectPractice)) {
          _item.isSelectPractice = null;
        } else {
          _item.isSelectPractice = _cursor.getString(_cursorIndexOfIsSelectPractice);
        }
        if (_cursor.isNull(_cursorIndexOfSelecttPracticeBk)) {
          _item.selecttPracticeBk = null;
        } else {
          _item.selecttPracticeBk = _cursor.getString(_cursorIndexOfSelecttPracticeBk);
        }
        if (_cursor.isNull(_cursorIndexOfSelectPracticeData)) {
          _item.selectPracticeData = null;
        } else {
          _item.selectPracticeData = _cursor.getString(_cursorIndexOfSelectPracticeData);
        }
        if (_cursor.isNull(_cursorIndexOfSelectPracticeLocal)) {
          _item.selectPracticeLocal = null;
        } else {
          _item.selectPracticeLocal = _cursor.getString(_cursorIndexOfSelectPracticeLocal);
        }
        if (_cursor.isNull(_cursorIndexOfBk1)) {
          _item.bk1 = null;
        } else {
          _item.bk1 = _cursor.getString(_cursorIndexOfBk1);
        }
        if (_cursor.isNull(_cursorIndexOfBk2)) {
          _item.bk2 = null;
        } else {
          _item.bk2 = _cursor.getString(_cursorIndexOfBk2);
        }
        if (_cursor.isNull(_cursorIndexOfBk3)) {
          _item.bk3 = null;
        } else {
          _item.bk3 = _cursor.getString(_cursorIndexOfBk3);
        }
        if (_cursor.isNull(_cursorIndexOfBk4)) {
          _item.bk4 = null;
        } else {
          _item.bk4 = _cursor.getString(_cursorIndexOfBk4);
        }
        if (_cursor.isNull(_cursorIndexOfBk5)) {
          _item.bk5 = null;
        } else {
          _item.bk5 = _cursor.getString(_cursorIndexOfBk5);
        }
        if (_cursor.isNull(_cursorIndexOfIsSelected)) {
          _item.isSelected = null;
        } else {
          _item.isSelected = _cursor.getString(_cursorIndexOfIsSelected);
        }
        if (_cursor.isNull(_cursorIndexOfWordType)) {
          _item.wordType = null;
        } else {
          _item.wordType = _cursor.getString(_cursorIndexOfWordType);
        }
        if (_cursor.isNull(_cursorIndexOfPinyin)) {
          _item.pinyin = null;
        } else {
          _item.pinyin = _cursor.getString(_cursorIndexOfPinyin);
        }
        if (_cursor.isNull(_cursorIndexOfClassicSentence)) {
          _item.classicSentence = null;
        } else {
          _item.classicSentence = _cursor.getString(_cursorIndexOfClassicSentence);
        }
        if (_cursor.isNull(_cursorIndexOfModernTranslation)) {
          _item.modernTranslation = null;
        } else {
          _item.modernTranslation = _cursor.getString(_cursorIndexOfModernTranslation);
        }
        if (_cursor.isNull(_cursorIndexOfPos)) {
          _item.pos = null;
        } else {
          _item.pos = _cursor.getString(_cursorIndexOfPos);
        }
        if (_cursor.isNull(_cursorIndexOfGradeUnit)) {
          _item.gradeUnit = null;
        } else {
          _item.gradeUnit = _cursor.getString(_cursorIndexOfGradeUnit);
        }
        if (_cursor.isNull(_cursorIndexOfUsageCategory)) {
          _item.usageCategory = null;
        } else {
          _item.usageCategory = _cursor.getString(_cursorIndexOfUsageCategory);
        }
        if (_cursor.isNull(_cursorIndexOfUsageName)) {
          _item.usageName = null;
        } else {
          _item.usageName = _cursor.getString(_cursorIndexOfUsageName);
        }
        if (_cursor.isNull(_cursorIndexOfSourceTitle)) {
          _item.sourceTitle = null;
        } else {
          _item.sourceTitle = _cursor.getString(_cursorIndexOfSourceTitle);
        }
        if (_cursor.isNull(_cursorIndexOfExtraExamples)) {
          _item.extraExamples = null;
        } else {
          _item.extraExamples = _cursor.getString(_cursorIndexOfExtraExamples);
        }
        if (_cursor.isNull(_cursorIndexOfMemoryTip)) {
          _item.memoryTip = null;
        } else {
          _item.memoryTip = _cursor.getString(_cursorIndexOfMemoryTip);
        }
        if (_cursor.isNull(_cursorIndexOfReviewCycleIndex)) {
          _item.reviewCycleIndex = null;
        } else {
          _item.reviewCycleIndex = _cursor.getString(_cursorIndexOfReviewCycleIndex);
        }
        if (_cursor.isNull(_cursorIndexOfWordViewCount)) {
          _item.wordViewCount = null;
        } else {
          _item.wordViewCount = _cursor.getString(_cursorIndexOfWordViewCount);
        }
        if (_cursor.isNull(_cursorIndexOfDifficultyLevel)) {
          _item.difficultyLevel = null;
        } else {
          _item.difficultyLevel = _cursor.getString(_cursorIndexOfDifficultyLevel);
        }
        if (_cursor.isNull(_cursorIndexOfFrequencyLevel)) {
          _item.frequencyLevel = null;
        } else {
          _item.frequencyLevel = _cursor.getString(_cursorIndexOfFrequencyLevel);
        }
        if (_cursor.isNull(_cursorIndexOfKnownCount)) {
          _item.knownCount = null;
        } else {
          _item.knownCount = _cursor.getString(_cursorIndexOfKnownCount);
        }
        if (_cursor.isNull(_cursorIndexOfUnknownCount)) {
          _item.unknownCount = null;
        } else {
          _item.unknownCount = _cursor.getString(_cursorIndexOfUnknownCount);
        }
        if (_cursor.isNull(_cursorIndexOfVagueCount)) {
          _item.vagueCount = null;
        } else {
          _item.vagueCount = _cursor.getString(_cursorIndexOfVagueCount);
        }
        if (_cursor.isNull(_cursorIndexOfEaseFactor)) {
          _item.easeFactor = null;
        } else {
          _item.easeFactor = _cursor.getString(_cursorIndexOfEaseFactor);
        }
        if (_cursor.isNull(_cursorIndexOfNextReviewDate)) {
          _item.nextReviewDate = null;
        } else {
          _item.nextReviewDate = _cursor.getString(_cursorIndexOfNextReviewDate);
        }
        if (_cursor.isNull(_cursorIndexOfLastReviewDate)) {
          _item.lastReviewDate = null;
        } else {
          _item.lastReviewDate = _cursor.getString(_cursorIndexOfLastReviewDate);
        }
        if (_cursor.isNull(_cursorIndexOfConsecutiveCorrect)) {
          _item.consecutiveCorrect = null;
        } else {
          _item.consecutiveCorrect = _cursor.getString(_cursorIndexOfConsecutiveCorrect);
        }
        if (_cursor.isNull(_cursorIndexOfFirstLearnDate)) {
          _item.firstLearnDate = null;
        } else {
          _item.firstLearnDate = _cursor.getString(_cursorIndexOfFirstLearnDate);
        }
        if (_cursor.isNull(_cursorIndexOfLastAnswerResult)) {
          _item.lastAnswerResult = null;
        } else {
          _item.lastAnswerResult = _cursor.getString(_cursorIndexOfLastAnswerResult);
        }
        if (_cursor.isNull(_cursorIndexOfRetentionScore)) {
          _item.retentionScore = null;
        } else {
          _item.retentionScore = _cursor.getString(_cursorIndexOfRetentionScore);
        }
        // One new item per row, appended in cursor order.
        _result.add(_item);
      }
      // Returned from inside try, so the cursor and the pooled query are still released by
      // finally.
      return _result;
    } finally {
      // Closed before the query is released, and on every path out of the method.
      _cursor.close();
      // Hands the query back to Room's pool; it must not be used after this.
      _statement.release();
    }
  }

  // Returns the "zh" rows of one book whose wordStudying is exactly '1'. Rows the graduate
  // statement moved to '2', rows still at '0', and NULL ones are left out; getSelectedWords is the
  // reader that also includes '2'.
  @Override
  public final ArrayList<WordListDetail> getWordsByBook(String bookCode) {
    // Two placeholders, bookCode and wordType; the '1' is literal SQL text, so changing the study
    // state this method reads means editing the SQL itself.
    final String _sql = "SELECT * FROM word_list_detail WHERE bookCode = ? AND wordType = ? AND wordStudying = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Unlike most readers here there is no null branch: bookCode goes straight to bindString.
    _statement.bindString(_argIndex, bookCode);
    _argIndex = 2;
    // Position 2 is fixed to "zh", the same type literal the other filtered readers bind.
    _statement.bindString(_argIndex, "zh");
    __db.assertNotSuspendingTransaction();
    // Cursor obtained through AppUiHelper.queryCursor; it is closed in the finally block.
    final Cursor _cursor = AppUiHelper.queryCursor(__db, _statement);
    try {
      // Positions resolved once by name before the loop, independent of the table's column order.
      final int _cursorIndexOfId = AppHelper.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAName = AppHelper.getColumnIndexOrThrow(_cursor, "aName");
      final int _cursorIndexOfPName = AppHelper.getColumnIndexOrThrow(_cursor, "pName");
      final int _cursorIndexOfVerName = AppHelper.getColumnIndexOrThrow(_cursor, "verName");
      final int _cursorIndexOfVerCode = AppHelper.getColumnIndexOrThrow(_cursor, "verCode");
      final int _cursorIndexOfChannel = AppHelper.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfDId = AppHelper.getColumnIndexOrThrow(_cursor, "dId");
      final int _cursorIndexOfVipid = AppHelper.getColumnIndexOrThrow(_cursor, "vipid");
      final int _cursorIndexOfOpenId = AppHelper.getColumnIndexOrThrow(_cursor, "openId");
      final int _cursorIndexOfIosId = AppHelper.getColumnIndexOrThrow(_cursor, "iosId");
      final int _cursorIndexOfIdfa = AppHelper.getColumnIndexOrThrow(_cursor, "idfa");
      final int _cursorIndexOfIdfv = AppHelper.getColumnIndexOrThrow(_cursor, "idfv");
      final int _cursorIndexOfPNumber = AppHelper.getColumnIndexOrThrow(_cursor, "pNumber");
      final int _cursorIndexOfSubjectName = AppHelper.getColumnIndexOrThrow(_cursor, "subjectName");
      final int _cursorIndexOfBookGroupName = AppHelper.getColumnIndexOrThrow(_cursor, "bookGroupName");
      final int _cursorIndexOfBookName = AppHelper.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookUser = AppHelper.getColumnIndexOrThrow(_cursor, "bookUser");
      final int _cursorIndexOfPlanOrder = AppHelper.getColumnIndexOrThrow(_cursor, "planOrder");
      final int _cursorIndexOfBookCode = AppHelper.getColumnIndexOrThrow(_cursor, "bookCode");
      final int _cursorIndexOfBookCodeWordId = AppHelper.getColumnIndexOrThrow(_cursor, "bookCodeWordId");
      final int _cursorIndexOfWord = AppHelper.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfMeaning = AppHelper.getColumnIndexOrThrow(_cursor, "meaning");
      final int _cursorIndexOfWordIsShow = AppHelper.getColumnIndexOrThrow(_cursor, "wordIsShow");
      final int _cursorIndexOfMeaningIsShow = AppHelper.getColumnIndexOrThrow(_cursor, "meaningIsShow");
      final int _cursorIndexOfListNumber = AppHelper.getColumnIndexOrThrow(_cursor, "listNumber");
      final int _cursorIndexOfWordStudying = AppHelper.getColumnIndexOrThrow(_cursor, "wordStudying");
      final int _cursorIndexOfWordStudyingDate = AppHelper.getColumnIndexOrThrow(_cursor, "wordStudyingDate");
      final int _cursorIndexOfWordStatus = AppHelper.getColumnIndexOrThrow(_cursor, "wordStatus");
      final int _cursorIndexOfWordStatusDate = AppHelper.getColumnIndexOrThrow(_cursor, "wordStatusDate");
      final int _cursorIndexOfWordMarkCount = AppHelper.getColumnIndexOrThrow(_cursor, "wordMarkCount");
      final int _cursorIndexOfIsModifyMeaning = AppHelper.getColumnIndexOrThrow(_cursor, "isModifyMeaning");
      final int _cursorIndexOfMyMeaning = AppHelper.getColumnIndexOrThrow(_cursor, "myMeaning");
      final int _cursorIndexOfStudyDate = AppHelper.getColumnIndexOrThrow(_cursor, "studyDate");
      final int _cursorIndexOfStudyDateCount = AppHelper.getColumnIndexOrThrow(_cursor, "studyDateCount");
      final int _cursorIndexOfIsAudioPractice = AppHelper.getColumnIndexOrThrow(_cursor, "isAudioPractice");
      final int _cursorIndexOfAudioBk = AppHelper.getColumnIndexOrThrow(_cursor, "audioBk");
      final int _cursorIndexOfAudioLocal = AppHelper.getColumnIndexOrThrow(_cursor, "audioLocal");
      final int _cursorIndexOfIsWritePractice = AppHelper.getColumnIndexOrThrow(_cursor, "isWritePractice");
      final int _cursorIndexOfWriteBk = AppHelper.getColumnIndexOrThrow(_cursor, "writeBk");
      final int _cursorIndexOfWriteLocal = AppHelper.getColumnIndexOrThrow(_cursor, "writeLocal");
      final int _cursorIndexOfIsSelectPractice = AppHelper.getColumnIndexOrThrow(_cursor, "isSelectPractice");
      final int _cursorIndexOfSelecttPracticeBk = AppHelper.getColumnIndexOrThrow(_cursor, "selecttPracticeBk");
      final int _cursorIndexOfSelectPracticeData = AppHelper.getColumnIndexOrThrow(_cursor, "selectPracticeData");
      final int _cursorIndexOfSelectPracticeLocal = AppHelper.getColumnIndexOrThrow(_cursor, "selectPracticeLocal");
      final int _cursorIndexOfBk1 = AppHelper.getColumnIndexOrThrow(_cursor, "bk1");
      final int _cursorIndexOfBk2 = AppHelper.getColumnIndexOrThrow(_cursor, "bk2");
      final int _cursorIndexOfBk3 = AppHelper.getColumnIndexOrThrow(_cursor, "bk3");
      final int _cursorIndexOfBk4 = AppHelper.getColumnIndexOrThrow(_cursor, "bk4");
      final int _cursorIndexOfBk5 = AppHelper.getColumnIndexOrThrow(_cursor, "bk5");
      final int _cursorIndexOfIsSelected = AppHelper.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfWordType = AppHelper.getColumnIndexOrThrow(_cursor, "wordType");
      final int _cursorIndexOfPinyin = AppHelper.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfClassicSentence = AppHelper.getColumnIndexOrThrow(_cursor, "classicSentence");
      final int _cursorIndexOfModernTranslation = AppHelper.getColumnIndexOrThrow(_cursor, "modernTranslation");
      final int _cursorIndexOfPos = AppHelper.getColumnIndexOrThrow(_cursor, "pos");
      final int _cursorIndexOfGradeUnit = AppHelper.getColumnIndexOrThrow(_cursor, "gradeUnit");
      final int _cursorIndexOfUsageCategory = AppHelper.getColumnIndexOrThrow(_cursor, "usageCategory");
      final int _cursorIndexOfUsageName = AppHelper.getColumnIndexOrThrow(_cursor, "usageName");
      final int _cursorIndexOfSourceTitle = AppHelper.getColumnIndexOrThrow(_cursor, "sourceTitle");
      final int _cursorIndexOfExtraExamples = AppHelper.getColumnIndexOrThrow(_cursor, "extraExamples");
      final int _cursorIndexOfMemoryTip = AppHelper.getColumnIndexOrThrow(_cursor, "memoryTip");
      final int _cursorIndexOfReviewCycleIndex = AppHelper.getColumnIndexOrThrow(_cursor, "reviewCycleIndex");
      final int _cursorIndexOfWordViewCount = AppHelper.getColumnIndexOrThrow(_cursor, "wordViewCount");
      final int _cursorIndexOfDifficultyLevel = AppHelper.getColumnIndexOrThrow(_cursor, "difficultyLevel");
      final int _cursorIndexOfFrequencyLevel = AppHelper.getColumnIndexOrThrow(_cursor, "frequencyLevel");
      final int _cursorIndexOfKnownCount = AppHelper.getColumnIndexOrThrow(_cursor, "knownCount");
      final int _cursorIndexOfUnknownCount = AppHelper.getColumnIndexOrThrow(_cursor, "unknownCount");
      final int _cursorIndexOfVagueCount = AppHelper.getColumnIndexOrThrow(_cursor, "vagueCount");
      final int _cursorIndexOfEaseFactor = AppHelper.getColumnIndexOrThrow(_cursor, "easeFactor");
      final int _cursorIndexOfNextReviewDate = AppHelper.getColumnIndexOrThrow(_cursor, "nextReviewDate");
      final int _cursorIndexOfLastReviewDate = AppHelper.getColumnIndexOrThrow(_cursor, "lastReviewDate");
      final int _cursorIndexOfConsecutiveCorrect = AppHelper.getColumnIndexOrThrow(_cursor, "consecutiveCorrect");
      final int _cursorIndexOfFirstLearnDate = AppHelper.getColumnIndexOrThrow(_cursor, "firstLearnDate");
      final int _cursorIndexOfLastAnswerResult = AppHelper.getColumnIndexOrThrow(_cursor, "lastAnswerResult");
      final int _cursorIndexOfRetentionScore = AppHelper.getColumnIndexOrThrow(_cursor, "retentionScore");
      // Sized to the row count; an empty result gives an empty list.
      final ArrayList<WordListDetail> _result = new ArrayList<WordListDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WordListDetail _item;
        _item = new WordListDetail();
        // Each column is read into a final local and then assigned; the resulting item is the same
        // as with the direct assignments in the other readers.
        final Integer _tmpId;
        // NULL is checked first because getInt on a NULL column yields 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final String _tmpAName;
        if (_cursor.isNull(_cursorIndexOfAName)) {
          _tmpAName = null;
        } else {
          _tmpAName = _cursor.getString(_cursorIndexOfAName);
        }
        _item.aName = _tmpAName;
        final String _tmpPName;
        if (_cursor.isNull(_cursorIndexOfPName)) {
          _tmpPName = null;
        } else {
          _tmpPName = _cursor.getString(_cursorIndexOfPName);
        }
        _item.pName = _tmpPName;
        final String _tmpVerName;
        if (_cursor.isNull(_cursorIndexOfVerName)) {
          _tmpVerName = null;
        } else {
          _tmpVerName = _cursor.getString(_cursorIndexOfVerName);
        }
        _item.verName = _tmpVerName;
        final String _tmpVerCode;
        if (_cursor.isNull(_cursorIndexOfVerCode)) {
          _tmpVerCode = null;
        } else {
          _tmpVerCode = _cursor.getString(_cursorIndexOfVerCode);
        }
        _item.verCode = _tmpVerCode;
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        _item.channel = _tmpChannel;
        final String _tmpDId;
        if (_cursor.isNull(_cursorIndexOfDId)) {
          _tmpDId = null;
        } else {
          _tmpDId = _cursor.getString(_cursorIndexOfDId);
        }
        _item.dId = _tmpDId;
        final String _tmpVipid;
        if (_cursor.isNull(_cursorIndexOfVipid)) {
          _tmpVipid = null;
        } else {
          _tmpVipid = _cursor.getString(_cursorIndexOfVipid);
        }
        _item.vipid = _tmpVipid;
        final String _tmpOpenId;
        if (_cursor.isNull(_cursorIndexOfOpenId)) {
          _tmpOpenId = null;
        } else {
          _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
        }
        _item.openId = _tmpOpenId;
        final String _tmpIosId;
        if (_cursor.isNull(_cursorIndexOfIosId)) {
          _tmpIosId = null;
        } else {
          _tmpIosId = _cursor.getString(_cursorIndexOfIosId);
        }
        _item.iosId = _tmpIosId;
        final String _tmpIdfa;
        if (_cursor.isNull(_cursorIndexOfIdfa)) {
          _tmpIdfa = null;
        } else {
          _tmpIdfa = _cursor.getString(_cursorIndexOfIdfa);
        }
        _item.idfa = _tmpIdfa;
        final String _tmpIdfv;
        if (_cursor.isNull(_cursorIndexOfIdfv)) {
          _tmpIdfv = null;
        } else {
          _tmpIdfv = _cursor.getString(_cursorIndexOfIdfv);
        }
        _item.idfv = _tmpIdfv;
        final String _tmpPNumber;
        if (_cursor.isNull(_cursorIndexOfPNumber)) {
          _tmpPNumber = null;
        } else {
          _tmpPNumber = _cursor.getString(_cursorIndexOfPNumber);
        }
        _item.pNumber = _tmpPNumber;
        final String _tmpSubjectName;
        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
          _tmpSubjectName = null;
        } else {
          _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
        }
        _item.subjectName = _tmpSubjectName;
        final String _tmpBookGroupName;
        if (_cursor.isNull(_cursorIndexOfBookGroupName)) {
          _tmpBookGroupName = null;
        } else {
          _tmpBookGroupName = _cursor.getString(_cursorIndexOfBookGroupName);
        }
        _item.bookGroupName = _tmpBookGroupName;
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item.bookName = _tmpBookName;
        final String _tmpBookUser;
        if (_cursor.isNull(_cursorIndexOfBookUser)) {
          _tmpBookUser = null;
        } else {
          _tmpBookUser = _cursor.getString(_cursorIndexOfBookUser);
        }
        _item.bookUser = _tmpBookUser;
        final String _tmpPlanOrder;
        if (_cursor.isNull(_cursorIndexOfPlanOrder)) {
          _tmpPlanOrder = null;
        } else {
          _tmpPlanOrder = _cursor.getString(_cursorIndexOfPlanOrder);
        }
        _item.planOrder = _tmpPlanOrder;
        final String _tmpBookCode;
        if (_cursor.isNull(_cursorIndexOfBookCode)) {
          _tmpBookCode = null;
        } else {
          _tmpBookCode = _cursor.getString(_cursorIndexOfBookCode);
        }
        _item.bookCode = _tmpBookCode;
        final String _tmpBookCodeWordId;
        if (_cursor.isNull(_cursorIndexOfBookCodeWordId)) {
          _tmpBookCodeWordId = null;
        } else {
          _tmpBookCodeWordId = _cursor.getString(_cursorIndexOfBookCodeWordId);
        }
        _item.bookCodeWordId = _tmpBookCodeWordId;
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.word = _tmpWord;
        final String _tmpMeaning;
        if (_cursor.isNull(_cursorIndexOfMeaning)) {
          _tmpMeaning = null;
        } else {
          _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        }
        _item.meaning = _tmpMeaning;
        final String _tmpWordIsShow;
        if (_cursor.isNull(_cursorIndexOfWordIsShow)) {
          _tmpWordIsShow = null;
        } else {
          _tmpWordIsShow = _cursor.getString(_cursorIndexOfWordIsShow);
        }
        _item.wordIsShow = _tmpWordIsShow;
        final String _tmpMeaningIsShow;
        if (_cursor.isNull(_cursorIndexOfMeaningIsShow)) {
          _tmpMeaningIsShow = null;
        } else {
          _tmpMeaningIsShow = _cursor.getString(_cursorIndexOfMeaningIsShow);
        }
        _item.meaningIsShow = _tmpMeaningIsShow;
        final String _tmpListNumber;
        if (_cursor.isNull(_cursorIndexOfListNumber)) {
          _tmpListNumber = null;
        } else {
          _tmpListNumber = _cursor.getString(_cursorIndexOfListNumber);
        }
        _item.listNumber = _tmpListNumber;
        final String _tmpWordStudying;
        if (_cursor.isNull(_cursorIndexOfWordStudying)) {
          _tmpWordStudying = null;
        } else {
          // Given the WHERE clause, wordStudying reads back as '1' on every item here.
          _tmpWordStudying = _cursor.getString(_cursorIndexOfWordStudying);
        }
        _item.wordStudying = _tmpWordStudying;
        final String _tmpWordStudyingDate;
        if (_cursor.isNull(_cursorIndexOfWordStudyingDate)) {
          _tmpWordStudyingDate = null;
        } else {
          _tmpWordStudyingDate = _cursor.getString(_cursorIndexOfWordStudyingDate);
        }
        _item.wordStudyingDate = _tmpWordStudyingDate;
        final String _tmpWordStatus;
        if (_cursor.isNull(_cursorIndexOfWordStatus)) {
          _tmpWordStatus = null;
        } else {
          _tmpWordStatus = _cursor.getString(_cursorIndexOfWordStatus);
        }
        _item.wordStatus = _tmpWordStatus;
        final String _tmpWordStatusDate;
        if (_cursor.isNull(_cursorIndexOfWordStatusDate)) {
          _tmpWordStatusDate = null;
        } else {
          _tmpWordStatusDate = _cursor.getString(_cursorIndexOfWordStatusDate);
        }
        _item.wordStatusDate = _tmpWordStatusDate;
        final String _tmpWordMarkCount;
        if (_cursor.isNull(_cursorIndexOfWordMarkCount)) {
          _tmpWordMarkCount = null;
        } else {
          _tmpWordMarkCount = _cursor.getString(_cursorIndexOfWordMarkCount);
        }
        _item.wordMarkCount = _tmpWordMarkCount;
        final String _tmpIsModifyMeaning;
        if (_cursor.isNull(_cursorIndexOfIsModifyMeaning)) {
          _tmpIsModifyMeaning = null;
        } else {
          _tmpIsModifyMeaning = _cursor.getString(_cursorIndexOfIsModifyMeaning);
        }
        _item.isModifyMeaning = _tmpIsModifyMeaning;
        final String _tmpMyMeaning;
        if (_cursor.isNull(_cursorIndexOfMyMeaning)) {
          _tmpMyMeaning = null;
        } else {
          _tmpMyMeaning = _cursor.getString(_cursorIndexOfMyMeaning);
        }
        _item.myMeaning = _tmpMyMeaning;
        final String _tmpStudyDate;
        if (_cursor.isNull(_cursorIndexOfStudyDate)) {
          _tmpStudyDate = null;
        } else {
          _tmpStudyDate = _cursor.getString(_cursorIndexOfStudyDate);
        }
        _item.studyDate = _tmpStudyDate;
        final String _tmpStudyDateCount;
        if (_cursor.isNull(_cursorIndexOfStudyDateCount)) {
          _tmpStudyDateCount = null;
        } else {
          _tmpStudyDateCount = _cursor.getString(_cursorIndexOfStudyDateCount);
        }
        _item.studyDateCount = _tmpStudyDateCount;
        final String _tmpIsAudioPractice;
        if (_cursor.isNull(_cursorIndexOfIsAudioPractice)) {
          _tmpIsAudioPractice = null;
        } else {
          _tmpIsAudioPractice = _cursor.getString(_cursorIndexOfIsAudioPractice);
        }
        _item.isAudioPractice = _tmpIsAudioPractice;
        final String _tmpAudioBk;
        if (_cursor.isNull(_cursorIndexOfAudioBk)) {
          _tmpAudioBk = null;
        } else {
          _tmpAudioBk = _cursor.getString(_cursorIndexOfAudioBk);
        }
        _item.audioBk = _tmpAudioBk;
        final String _tmpAudioLocal;
        if (_cursor.isNull(_cursorIndexOfAudioLocal)) {
          _tmpAudioLocal = null;
        } else {
          _tmpAudioLocal = _cursor.getString(_cursorIndexOfAudioLocal);
        }
        _item.audioLocal = _tmpAudioLocal;
        final String _tmpIsWritePractice;
        if (_cursor.isNull(_cursorIndexOfIsWritePractice)) {
          _tmpIsWritePractice = null;
        } else {
          _tmpIsWritePractice = _cursor.getString(_cursorIndexOfIsWritePractice);
        }
        _item.isWritePractice = _tmpIsWritePractice;
        final String _tmpWriteBk;
        if (_cursor.isNull(_cursorIndexOfWriteBk)) {
          _tmpWriteBk = null;
        } else {
          _tmpWriteBk = _cursor.getString(_cursorIndexOfWriteBk);
        }
        _item.writeBk = _tmpWriteBk;
        final String _tmpWriteLocal;
        if (_cursor.isNull(_cursorIndexOfWriteLocal)) {
          _tmpWriteLocal = null;
        } else {
          _tmpWriteLocal = _cursor.getString(_cursorIndexOfWriteLocal);
        }
        _item.writeLocal = _tmpWriteLocal;
        final String _tmpIsSelectPractice;
        if (_cursor.isNull(_cursorIndexOfIsSelectPractice)) {
          _tmpIsSelectPractice = null;
        } else {
          _tmpIsSelectPractice = _cursor.getString(_cursorIndexOfIsSelectPractice);
        }
        _item.isSelectPractice = _tmpIsSelectPractice;
        final String _tmpSelecttPracticeBk;
        if (_cursor.isNull(_cursorIndexOfSelecttPracticeBk)) {
          _tmpSelecttPracticeBk = null;
        } else {
          _tmpSelecttPracticeBk = _cursor.getString(_cursorIndexOfSelecttPracticeBk);
        }
        _item.selecttPracticeBk = _tmpSelecttPracticeBk;
        final String _tmpSelectPracticeData;
        if (_cursor.isNull(_cursorIndexOfSelectPracticeData)) {
          _tmpSelectPracticeData = null;
        } else {
          _tmpSelectPracticeData = _cursor.getString(_cursorIndexOfSelectPracticeData);
        }
        _item.selectPracticeData = _tmpSelectPracticeData;
        final String _tmpSelectPracticeLocal;
        if (_cursor.isNull(_cursorIndexOfSelectPracticeLocal)) {
          _tmpSelectPracticeLocal = null;
        } else {
          _tmpSelectPracticeLocal = _cursor.getString(_cursorIndexOfSelectPracticeLocal);
        }
        _item.selectPracticeLocal = _tmpSelectPracticeLocal;
        final String _tmpBk1;
        if (_cursor.isNull(_cursorIndexOfBk1)) {
          _tmpBk1 = null;
        } else {
          _tmpBk1 = _cursor.getString(_cursorIndexOfBk1);
        }
        _item.bk1 = _tmpBk1;
        final String _tmpBk2;
        if (_cursor.isNull(_cursorIndexOfBk2)) {
          _tmpBk2 = null;
        } else {
          _tmpBk2 = _cursor.getString(_cursorIndexOfBk2);
        }
        _item.bk2 = _tmpBk2;
        final String _tmpBk3;
        if (_cursor.isNull(_cursorIndexOfBk3)) {
          _tmpBk3 = null;
        } else {
          _tmpBk3 = _cursor.getString(_cursorIndexOfBk3);
        }
        _item.bk3 = _tmpBk3;
        final String _tmpBk4;
        if (_cursor.isNull(_cursorIndexOfBk4)) {
          _tmpBk4 = null;
        } else {
          _tmpBk4 = _cursor.getString(_cursorIndexOfBk4);
        }
        _item.bk4 = _tmpBk4;
        final String _tmpBk5;
        if (_cursor.isNull(_cursorIndexOfBk5)) {
          _tmpBk5 = null;
        } else {
          _tmpBk5 = _cursor.getString(_cursorIndexOfBk5);
        }
        _item.bk5 = _tmpBk5;
        final String _tmpIsSelected;
        if (_cursor.isNull(_cursorIndexOfIsSelected)) {
          _tmpIsSelected = null;
        } else {
          _tmpIsSelected = _cursor.getString(_cursorIndexOfIsSelected);
        }
        _item.isSelected = _tmpIsSelected;
        final String _tmpWordType;
        if (_cursor.isNull(_cursorIndexOfWordType)) {
          _tmpWordType = null;
        } else {
          _tmpWordType = _cursor.getString(_cursorIndexOfWordType);
        }
        _item.wordType = _tmpWordType;
        final String _tmpPinyin;
        if (_cursor.isNull(_cursorIndexOfPinyin)) {
          _tmpPinyin = null;
        } else {
          _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        }
        _item.pinyin = _tmpPinyin;
        final String _tmpClassicSentence;
        if (_cursor.isNull(_cursorIndexOfClassicSentence)) {
          _tmpClassicSentence = null;
        } else {
          _tmpClassicSentence = _cursor.getString(_cursorIndexOfClassicSentence);
        }
        _item.classicSentence = _tmpClassicSentence;
        final String _tmpModernTranslation;
        if (_cursor.isNull(_cursorIndexOfModernTranslation)) {
          _tmpModernTranslation = null;
        } else {
          _tmpModernTranslation = _cursor.getString(_cursorIndexOfModernTranslation);
        }
        _item.modernTranslation = _tmpModernTranslation;
        final String _tmpPos;
        if (_cursor.isNull(_cursorIndexOfPos)) {
          _tmpPos = null;
        } else {
          _tmpPos = _cursor.getString(_cursorIndexOfPos);
        }
        _item.pos = _tmpPos;
        final String _tmpGradeUnit;
        if (_cursor.isNull(_cursorIndexOfGradeUnit)) {
          _tmpGradeUnit = null;
        } else {
          _tmpGradeUnit = _cursor.getString(_cursorIndexOfGradeUnit);
        }
        _item.gradeUnit = _tmpGradeUnit;
        final String _tmpUsageCategory;
        if (_cursor.isNull(_cursorIndexOfUsageCategory)) {
          _tmpUsageCategory = null;
        } else {
          _tmpUsageCategory = _cursor.getString(_cursorIndexOfUsageCategory);
        }
        _item.usageCategory = _tmpUsageCategory;
        final String _tmpUsageName;
        if (_cursor.isNull(_cursorIndexOfUsageName)) {
          _tmpUsageName = null;
        } else {
          _tmpUsageName = _cursor.getString(_cursorIndexOfUsageName);
        }
        _item.usageName = _tmpUsageName;
        final String _tmpSourceTitle;
        if (_cursor.isNull(_cursorIndexOfSourceTitle)) {
          _tmpSourceTitle = null;
        } else {
          _tmpSourceTitle = _cursor.getString(_cursorIndexOfSourceTitle);
        }
        _item.sourceTitle = _tmpSourceTitle;
        final String _tmpExtraExamples;
        if (_cursor.isNull(_cursorIndexOfExtraExamples)) {
          _tmpExtraExamples = null;
        } else {
          _tmpExtraExamples = _cursor.getString(_cursorIndexOfExtraExamples);
        }
        _item.extraExamples = _tmpExtraExamples;
        final String _tmpMemoryTip;
        if (_cursor.isNull(_cursorIndexOfMemoryTip)) {
          _tmpMemoryTip = null;
        } else {
          _tmpMemoryTip = _cursor.getString(_cursorIndexOfMemoryTip);
        }
        _item.memoryTip = _tmpMemoryTip;
        final String _tmpReviewCycleIndex;
        if (_cursor.isNull(_cursorIndexOfReviewCycleIndex)) {
          _tmpReviewCycleIndex = null;
        } else {
          _tmpReviewCycleIndex = _cursor.getString(_cursorIndexOfReviewCycleIndex);
        }
        _item.reviewCycleIndex = _tmpReviewCycleIndex;
        final String _tmpWordViewCount;
        if (_cursor.isNull(_cursorIndexOfWordViewCount)) {
          _tmpWordViewCount = null;
        } else {
          _tmpWordViewCount = _cursor.getString(_cursorIndexOfWordViewCount);
        }
        _item.wordViewCount = _tmpWordViewCount;
        final String _tmpDifficultyLevel;
        if (_cursor.isNull(_cursorIndexOfDifficultyLevel)) {
          _tmpDifficultyLevel = null;
        } else {
          _tmpDifficultyLevel = _cursor.getString(_cursorIndexOfDifficultyLevel);
        }
        _item.difficultyLevel = _tmpDifficultyLevel;
        final String _tmpFrequencyLevel;
        if (_cursor.isNull(_cursorIndexOfFrequencyLevel)) {
          _tmpFrequencyLevel = null;
        } else {
          _tmpFrequencyLevel = _cursor.getString(_cursorIndexOfFrequencyLevel);
        }
        _item.frequencyLevel = _tmpFrequencyLevel;
        final String _tmpKnownCount;
        if (_cursor.isNull(_cursorIndexOfKnownCount)) {
          _tmpKnownCount = null;
        } else {
          _tmpKnownCount = _cursor.getString(_cursorIndexOfKnownCount);
        }
        _item.knownCount = _tmpKnownCount;
        final String _tmpUnknownCount;
        if (_cursor.isNull(_cursorIndexOfUnknownCount)) {
          _tmpUnknownCount = null;
        } else {
          _tmpUnknownCount = _cursor.getString(_cursorIndexOfUnknownCount);
        }
        _item.unknownCount = _tmpUnknownCount;
        final String _tmpVagueCount;
        if (_cursor.isNull(_cursorIndexOfVagueCount)) {
          _tmpVagueCount = null;
        } else {
          _tmpVagueCount = _cursor.getString(_cursorIndexOfVagueCount);
        }
        _item.vagueCount = _tmpVagueCount;
        final String _tmpEaseFactor;
        if (_cursor.isNull(_cursorIndexOfEaseFactor)) {
          _tmpEaseFactor = null;
        } else {
          _tmpEaseFactor = _cursor.getString(_cursorIndexOfEaseFactor);
        }
        _item.easeFactor = _tmpEaseFactor;
        final String _tmpNextReviewDate;
        if (_cursor.isNull(_cursorIndexOfNextReviewDate)) {
          _tmpNextReviewDate = null;
        } else {
          _tmpNextReviewDate = _cursor.getString(_cursorIndexOfNextReviewDate);
        }
        _item.nextReviewDate = _tmpNextReviewDate;
        final String _tmpLastReviewDate;
        if (_cursor.isNull(_cursorIndexOfLastReviewDate)) {
          _tmpLastReviewDate = null;
        } else {
          _tmpLastReviewDate = _cursor.getString(_cursorIndexOfLastReviewDate);
        }
        _item.lastReviewDate = _tmpLastReviewDate;
        final String _tmpConsecutiveCorrect;
        if (_cursor.isNull(_cursorIndexOfConsecutiveCorrect)) {
          _tmpConsecutiveCorrect = null;
        } else {
          _tmpConsecutiveCorrect = _cursor.getString(_cursorIndexOfConsecutiveCorrect);
        }
        _item.consecutiveCorrect = _tmpConsecutiveCorrect;
        final String _tmpFirstLearnDate;
        if (_cursor.isNull(_cursorIndexOfFirstLearnDate)) {
          _tmpFirstLearnDate = null;
        } else {
          _tmpFirstLearnDate = _cursor.getString(_cursorIndexOfFirstLearnDate);
        }
        _item.firstLearnDate = _tmpFirstLearnDate;
        final String _tmpLastAnswerResult;
        if (_cursor.isNull(_cursorIndexOfLastAnswerResult)) {
          _tmpLastAnswerResult = null;
        } else {
          _tmpLastAnswerResult = _cursor.getString(_cursorIndexOfLastAnswerResult);
        }
        _item.lastAnswerResult = _tmpLastAnswerResult;
        final String _tmpRetentionScore;
        if (_cursor.isNull(_cursorIndexOfRetentionScore)) {
          _tmpRetentionScore = null;
        } else {
          _tmpRetentionScore = _cursor.getString(_cursorIndexOfRetentionScore);
        }
        _item.retentionScore = _tmpRetentionScore;
        // Appended in cursor order; the SQL has no ORDER BY.
        _result.add(_item);
      }
      // Returned inside try, so finally still runs.
      return _result;
    } finally {
      // Closed on both the normal and the exceptional path.
      _cursor.close();
      // Returned to Room's pool after the cursor is closed.
      _statement.release();
    }
  }

  // Returns the "zh" rows of a book whose wordStudying is anything but '0'. In SQL, NULL != '0' is
  // not true, so rows with a NULL flag are excluded too, while rows at '1' and '2' are both
  // returned. Example: flags '0', '1', '2' and NULL give two rows.
  @Override
  public final ArrayList<WordListDetail> getSelectedWords(final String bookCode) {
    // The '0' is literal; only bookCode and wordType are bound, so the pooled query needs two
    // slots.
    final String _sql = "SELECT * FROM word_list_detail WHERE bookCode = ? AND wordType = ? AND wordStudying != '0'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bookCode binds NULL and returns an empty list.
    if (bookCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookCode);
    }
    _argIndex = 2;
    // Position 2 fixed to "zh", hiding rows of every other type.
    _statement.bindString(_argIndex, "zh");
    // Suspending-transaction check before the query is executed.
    __db.assertNotSuspendingTransaction();
    // Cursor from AppUiHelper.queryCursor, closed in finally.
    final Cursor _cursor = AppUiHelper.queryCursor(__db, _statement);
    try {
      // Column positions looked up once by name.
      final int _cursorIndexOfId = AppHelper.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAName = AppHelper.getColumnIndexOrThrow(_cursor, "aName");
      final int _cursorIndexOfPName = AppHelper.getColumnIndexOrThrow(_cursor, "pName");
      final int _cursorIndexOfVerName = AppHelper.getColumnIndexOrThrow(_cursor, "verName");
      final int _cursorIndexOfVerCode = AppHelper.getColumnIndexOrThrow(_cursor, "verCode");
      final int _cursorIndexOfChannel = AppHelper.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfDId = AppHelper.getColumnIndexOrThrow(_cursor, "dId");
      final int _cursorIndexOfVipid = AppHelper.getColumnIndexOrThrow(_cursor, "vipid");
      final int _cursorIndexOfOpenId = AppHelper.getColumnIndexOrThrow(_cursor, "openId");
      final int _cursorIndexOfIosId = AppHelper.getColumnIndexOrThrow(_cursor, "iosId");
      final int _cursorIndexOfIdfa = AppHelper.getColumnIndexOrThrow(_cursor, "idfa");
      final int _cursorIndexOfIdfv = AppHelper.getColumnIndexOrThrow(_cursor, "idfv");
      final int _cursorIndexOfPNumber = AppHelper.getColumnIndexOrThrow(_cursor, "pNumber");
      final int _cursorIndexOfSubjectName = AppHelper.getColumnIndexOrThrow(_cursor, "subjectName");
      final int _cursorIndexOfBookGroupName = AppHelper.getColumnIndexOrThrow(_cursor, "bookGroupName");
      final int _cursorIndexOfBookName = AppHelper.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookUser = AppHelper.getColumnIndexOrThrow(_cursor, "bookUser");
      final int _cursorIndexOfPlanOrder = AppHelper.getColumnIndexOrThrow(_cursor, "planOrder");
      final int _cursorIndexOfBookCode = AppHelper.getColumnIndexOrThrow(_cursor, "bookCode");
      final int _cursorIndexOfBookCodeWordId = AppHelper.getColumnIndexOrThrow(_cursor, "bookCodeWordId");
      final int _cursorIndexOfWord = AppHelper.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfMeaning = AppHelper.getColumnIndexOrThrow(_cursor, "meaning");
      final int _cursorIndexOfWordIsShow = AppHelper.getColumnIndexOrThrow(_cursor, "wordIsShow");
      final int _cursorIndexOfMeaningIsShow = AppHelper.getColumnIndexOrThrow(_cursor, "meaningIsShow");
      final int _cursorIndexOfListNumber = AppHelper.getColumnIndexOrThrow(_cursor, "listNumber");
      final int _cursorIndexOfWordStudying = AppHelper.getColumnIndexOrThrow(_cursor, "wordStudying");
      final int _cursorIndexOfWordStudyingDate = AppHelper.getColumnIndexOrThrow(_cursor, "wordStudyingDate");
      final int _cursorIndexOfWordStatus = AppHelper.getColumnIndexOrThrow(_cursor, "wordStatus");
      final int _cursorIndexOfWordStatusDate = AppHelper.getColumnIndexOrThrow(_cursor, "wordStatusDate");
      final int _cursorIndexOfWordMarkCount = AppHelper.getColumnIndexOrThrow(_cursor, "wordMarkCount");
      final int _cursorIndexOfIsModifyMeaning = AppHelper.getColumnIndexOrThrow(_cursor, "isModifyMeaning");
      final int _cursorIndexOfMyMeaning = AppHelper.getColumnIndexOrThrow(_cursor, "myMeaning");
      final int _cursorIndexOfStudyDate = AppHelper.getColumnIndexOrThrow(_cursor, "studyDate");
      final int _cursorIndexOfStudyDateCount = AppHelper.getColumnIndexOrThrow(_cursor, "studyDateCount");
      final int _cursorIndexOfIsAudioPractice = AppHelper.getColumnIndexOrThrow(_cursor, "isAudioPractice");
      final int _cursorIndexOfAudioBk = AppHelper.getColumnIndexOrThrow(_cursor, "audioBk");
      final int _cursorIndexOfAudioLocal = AppHelper.getColumnIndexOrThrow(_cursor, "audioLocal");
      final int _cursorIndexOfIsWritePractice = AppHelper.getColumnIndexOrThrow(_cursor, "isWritePractice");
      final int _cursorIndexOfWriteBk = AppHelper.getColumnIndexOrThrow(_cursor, "writeBk");
      final int _cursorIndexOfWriteLocal = AppHelper.getColumnIndexOrThrow(_cursor, "writeLocal");
      final int _cursorIndexOfIsSelectPractice = AppHelper.getColumnIndexOrThrow(_cursor, "isSelectPractice");
      final int _cursorIndexOfSelecttPracticeBk = AppHelper.getColumnIndexOrThrow(_cursor, "selecttPracticeBk");
      final int _cursorIndexOfSelectPracticeData = AppHelper.getColumnIndexOrThrow(_cursor, "selectPracticeData");
      final int _cursorIndexOfSelectPracticeLocal = AppHelper.getColumnIndexOrThrow(_cursor, "selectPracticeLocal");
      final int _cursorIndexOfBk1 = AppHelper.getColumnIndexOrThrow(_cursor, "bk1");
      final int _cursorIndexOfBk2 = AppHelper.getColumnIndexOrThrow(_cursor, "bk2");
      final int _cursorIndexOfBk3 = AppHelper.getColumnIndexOrThrow(_cursor, "bk3");
      final int _cursorIndexOfBk4 = AppHelper.getColumnIndexOrThrow(_cursor, "bk4");
      final int _cursorIndexOfBk5 = AppHelper.getColumnIndexOrThrow(_cursor, "bk5");
      final int _cursorIndexOfIsSelected = AppHelper.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfWordType = AppHelper.getColumnIndexOrThrow(_cursor, "wordType");
      final int _cursorIndexOfPinyin = AppHelper.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfClassicSentence = AppHelper.getColumnIndexOrThrow(_cursor, "classicSentence");
      final int _cursorIndexOfModernTranslation = AppHelper.getColumnIndexOrThrow(_cursor, "modernTranslation");
      final int _cursorIndexOfPos = AppHelper.getColumnIndexOrThrow(_cursor, "pos");
      final int _cursorIndexOfGradeUnit = AppHelper.getColumnIndexOrThrow(_cursor, "gradeUnit");
      final int _cursorIndexOfUsageCategory = AppHelper.getColumnIndexOrThrow(_cursor, "usageCategory");
      final int _cursorIndexOfUsageName = AppHelper.getColumnIndexOrThrow(_cursor, "usageName");
      final int _cursorIndexOfSourceTitle = AppHelper.getColumnIndexOrThrow(_cursor, "sourceTitle");
      final int _cursorIndexOfExtraExamples = AppHelper.getColumnIndexOrThrow(_cursor, "extraExamples");
      final int _cursorIndexOfMemoryTip = AppHelper.getColumnIndexOrThrow(_cursor, "memoryTip");
      final int _cursorIndexOfReviewCycleIndex = AppHelper.getColumnIndexOrThrow(_cursor, "reviewCycleIndex");
      final int _cursorIndexOfWordViewCount = AppHelper.getColumnIndexOrThrow(_cursor, "wordViewCount");
      final int _cursorIndexOfDifficultyLevel = AppHelper.getColumnIndexOrThrow(_cursor, "difficultyLevel");
      final int _cursorIndexOfFrequencyLevel = AppHelper.getColumnIndexOrThrow(_cursor, "frequencyLevel");
      final int _cursorIndexOfKnownCount = AppHelper.getColumnIndexOrThrow(_cursor, "knownCount");
      final int _cursorIndexOfUnknownCount = AppHelper.getColumnIndexOrThrow(_cursor, "unknownCount");
      final int _cursorIndexOfVagueCount = AppHelper.getColumnIndexOrThrow(_cursor, "vagueCount");
      final int _cursorIndexOfEaseFactor = AppHelper.getColumnIndexOrThrow(_cursor, "easeFactor");
      final int _cursorIndexOfNextReviewDate = AppHelper.getColumnIndexOrThrow(_cursor, "nextReviewDate");
      final int _cursorIndexOfLastReviewDate = AppHelper.getColumnIndexOrThrow(_cursor, "lastReviewDate");
      final int _cursorIndexOfConsecutiveCorrect = AppHelper.getColumnIndexOrThrow(_cursor, "consecutiveCorrect");
      final int _cursorIndexOfFirstLearnDate = AppHelper.getColumnIndexOrThrow(_cursor, "firstLearnDate");
      final int _cursorIndexOfLastAnswerResult = AppHelper.getColumnIndexOrThrow(_cursor, "lastAnswerResult");
      final int _cursorIndexOfRetentionScore = AppHelper.getColumnIndexOrThrow(_cursor, "retentionScore");
      // Capacity set to the row count; zero rows give an empty list.
      final ArrayList<WordListDetail> _result = new ArrayList<WordListDetail>(_cursor.getCount());
      // Rows arrive in SQLite's order, since the SQL has no ORDER BY.
      while (_cursor.moveToNext()) {
        final WordListDetail _item;
        _item = new WordListDetail();
        // NULL test first, as getInt would turn a NULL id into 0.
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
        if (_cursor.isNull(_cursorIndexOfDId)) {
          _item.dId = null;
        } else {
          _item.dId = _cursor.getString(_cursorIndexOfDId);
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
        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
          _item.subjectName = null;
        } else {
          _item.subjectName = _cursor.getString(_cursorIndexOfSubjectName);
        }
        if (_cursor.isNull(_cursorIndexOfBookGroupName)) {
          _item.bookGroupName = null;
        } else {
          _item.bookGroupName = _cursor.getString(_cursorIndexOfBookGroupName);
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
        if (_cursor.isNull(_cursorIndexOfPlanOrder)) {
          _item.planOrder = null;
        } else {
          _item.planOrder = _cursor.getString(_cursorIndexOfPlanOrder);
        }
        if (_cursor.isNull(_cursorIndexOfBookCode)) {
          _item.bookCode = null;
        } else {
          _item.bookCode = _cursor.getString(_cursorIndexOfBookCode);
        }
        if (_cursor.isNull(_cursorIndexOfBookCodeWordId)) {
          _item.bookCodeWordId = null;
        } else {
          _item.bookCodeWordId = _cursor.getString(_cursorIndexOfBookCodeWordId);
        }
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _item.word = null;
        } else {
          _item.word = _cursor.getString(_cursorIndexOfWord);
        }
        if (_cursor.isNull(_cursorIndexOfMeaning)) {
          _item.meaning = null;
        } else {
          _item.meaning = _cursor.getString(_cursorIndexOfMeaning);
        }
        if (_cursor.isNull(_cursorIndexOfWordIsShow)) {
          _item.wordIsShow = null;
        } else {
          _item.wordIsShow = _cursor.getString(_cursorIndexOfWordIsShow);
        }
        if (_cursor.isNull(_cursorIndexOfMeaningIsShow)) {
          _item.meaningIsShow = null;
        } else {
          _item.meaningIsShow = _cursor.getString(_cursorIndexOfMeaningIsShow);
        }
        if (_cursor.isNull(_cursorIndexOfListNumber)) {
          _item.listNumber = null;
        } else {
          _item.listNumber = _cursor.getString(_cursorIndexOfListNumber);
        }
        // wordStudying on these items is never '0'; callers can read it to tell '1' rows from '2'
        // rows.
        if (_cursor.isNull(_cursorIndexOfWordStudying)) {
          _item.wordStudying = null;
        } else {
          _item.wordStudying = _cursor.getString(_cursorIndexOfWordStudying);
        }
        if (_cursor.isNull(_cursorIndexOfWordStudyingDate)) {
          _item.wordStudyingDate = null;
        } else {
          _item.wordStudyingDate = _cursor.getString(_cursorIndexOfWordStudyingDate);
        }
        if (_cursor.isNull(_cursorIndexOfWordStatus)) {
          _item.wordStatus = null;
        } else {
          _item.wordStatus = _cursor.getString(_cursorIndexOfWordStatus);
        }
        if (_cursor.isNull(_cursorIndexOfWordStatusDate)) {
          _item.wordStatusDate = null;
        } else {
          _item.wordStatusDate = _cursor.getString(_cursorIndexOfWordStatusDate);
        }
        if (_cursor.isNull(_cursorIndexOfWordMarkCount)) {
          _item.wordMarkCount = null;
        } else {
          _item.wordMarkCount = _cursor.getString(_cursorIndexOfWordMarkCount);
        }
        if (_cursor.isNull(_cursorIndexOfIsModifyMeaning)) {
          _item.isModifyMeaning = null;
        } else {
          _item.isModifyMeaning = _cursor.getString(_cursorIndexOfIsModifyMeaning);
        }
        if (_cursor.isNull(_cursorIndexOfMyMeaning)) {
          _item.myMeaning = null;
        } else {
          _item.myMeaning = _cursor.getString(_cursorIndexOfMyMeaning);
        }
        if (_cursor.isNull(_cursorIndexOfStudyDate)) {
          _item.studyDate = null;
        } else {
          _item.studyDate = _cursor.getString(_cursorIndexOfStudyDate);
        }
        if (_cursor.isNull(_cursorIndexOfStudyDateCount)) {
          _item.studyDateCount = null;
        } else {
          _item.studyDateCount = _cursor.getString(_cursorIndexOfStudyDateCount);
        }
        if (_cursor.isNull(_cursorIndexOfIsAudioPractice)) {
          _item.isAudioPractice = null;
        } else {
          _item.isAudioPractice = _cursor.getString(_cursorIndexOfIsAudioPractice);
        }
        if (_cursor.isNull(_cursorIndexOfAudioBk)) {
          _item.audioBk = null;
        } else {
          _item.audioBk = _cursor.getString(_cursorIndexOfAudioBk);
        }
        if (_cursor.isNull(_cursorIndexOfAudioLocal)) {
          _item.audioLocal = null;
        } else {
          _item.audioLocal = _cursor.getString(_cursorIndexOfAudioLocal);
        }
        if (_cursor.isNull(_cursorIndexOfIsWritePractice)) {
          _item.isWritePractice = null;
        } else {
          _item.isWritePractice = _cursor.getString(_cursorIndexOfIsWritePractice);
        }
        if (_cursor.isNull(_cursorIndexOfWriteBk)) {
          _item.writeBk = null;
        } else {
          _item.writeBk = _cursor.getString(_cursorIndexOfWriteBk);
        }
        if (_cursor.isNull(_cursorIndexOfWriteLocal)) {
          _item.writeLocal = null;
        } else {
          _item.writeLocal = _cursor.getString(_cursorIndexOfWriteLocal);
        }
        if (_cursor.isNull(_cursorIndexOfIsSelectPractice)) {
          _item.isSelectPractice = null;
        } else {
          _item.isSelectPractice = _cursor.getString(_cursorIndexOfIsSelectPractice);
        }
        if (_cursor.isNull(_cursorIndexOfSelecttPracticeBk)) {
          _item.selecttPracticeBk = null;
        } else {
          _item.selecttPracticeBk = _cursor.getString(_cursorIndexOfSelecttPracticeBk);
        }
        if (_cursor.isNull(_cursorIndexOfSelectPracticeData)) {
          _item.selectPracticeData = null;
        } else {
          _item.selectPracticeData = _cursor.getString(_cursorIndexOfSelectPracticeData);
        }
        if (_cursor.isNull(_cursorIndexOfSelectPracticeLocal)) {
          _item.selectPracticeLocal = null;
        } else {
          _item.selectPracticeLocal = _cursor.getString(_cursorIndexOfSelectPracticeLocal);
        }
        if (_cursor.isNull(_cursorIndexOfBk1)) {
          _item.bk1 = null;
        } else {
          _item.bk1 = _cursor.getString(_cursorIndexOfBk1);
        }
        if (_cursor.isNull(_cursorIndexOfBk2)) {
          _item.bk2 = null;
        } else {
          _item.bk2 = _cursor.getString(_cursorIndexOfBk2);
        }
        if (_cursor.isNull(_cursorIndexOfBk3)) {
          _item.bk3 = null;
        } else {
          _item.bk3 = _cursor.getString(_cursorIndexOfBk3);
        }
        if (_cursor.isNull(_cursorIndexOfBk4)) {
          _item.bk4 = null;
        } else {
          _item.bk4 = _cursor.getString(_cursorIndexOfBk4);
        }
        if (_cursor.isNull(_cursorIndexOfBk5)) {
          _item.bk5 = null;
        } else {
          _item.bk5 = _cursor.getString(_cursorIndexOfBk5);
        }
        if (_cursor.isNull(_cursorIndexOfIsSelected)) {
          _item.isSelected = null;
        } else {
          _item.isSelected = _cursor.getString(_cursorIndexOfIsSelected);
        }
        if (_cursor.isNull(_cursorIndexOfWordType)) {
          _item.wordType = null;
        } else {
          _item.wordType = _cursor.getString(_cursorIndexOfWordType);
        }
        if (_cursor.isNull(_cursorIndexOfPinyin)) {
          _item.pinyin = null;
        } else {
          _item.pinyin = _cursor.getString(_cursorIndexOfPinyin);
        }
        if (_cursor.isNull(_cursorIndexOfClassicSentence)) {
          _item.classicSentence = null;
        } else {
          _item.classicSentence = _cursor.getString(_cursorIndexOfClassicSentence);
        }
        if (_cursor.isNull(_cursorIndexOfModernTranslation)) {
          _item.modernTranslation = null;
        } else {
          _item.modernTranslation = _cursor.getString(_cursorIndexOfModernTranslation);
        }
        if (_cursor.isNull(_cursorIndexOfPos)) {
          _item.pos = null;
        } else {
          _item.pos = _cursor.getString(_cursorIndexOfPos);
        }
        if (_cursor.isNull(_cursorIndexOfGradeUnit)) {
          _item.gradeUnit = null;
        } else {
          _item.gradeUnit = _cursor.getString(_cursorIndexOfGradeUnit);
        }
        if (_cursor.isNull(_cursorIndexOfUsageCategory)) {
          _item.usageCategory = null;
        } else {
          _item.usageCategory = _cursor.getString(_cursorIndexOfUsageCategory);
        }
        if (_cursor.isNull(_cursorIndexOfUsageName)) {
          _item.usageName = null;
        } else {
          _item.usageName = _cursor.getString(_cursorIndexOfUsageName);
        }
        if (_cursor.isNull(_cursorIndexOfSourceTitle)) {
          _item.sourceTitle = null;
        } else {
          _item.sourceTitle = _cursor.getString(_cursorIndexOfSourceTitle);
        }
        if (_cursor.isNull(_cursorIndexOfExtraExamples)) {
          _item.extraExamples = null;
        } else {
          _item.extraExamples = _cursor.getString(_cursorIndexOfExtraExamples);
        }
        if (_cursor.isNull(_cursorIndexOfMemoryTip)) {
          _item.memoryTip = null;
        } else {
          _item.memoryTip = _cursor.getString(_cursorIndexOfMemoryTip);
        }
        if (_cursor.isNull(_cursorIndexOfReviewCycleIndex)) {
          _item.reviewCycleIndex = null;
        } else {
          _item.reviewCycleIndex = _cursor.getString(_cursorIndexOfReviewCycleIndex);
        }
        if (_cursor.isNull(_cursorIndexOfWordViewCount)) {
          _item.wordViewCount = null;
        } else {
          _item.wordViewCount = _cursor.getString(_cursorIndexOfWordViewCount);
        }
        if (_cursor.isNull(_cursorIndexOfDifficultyLevel)) {
          _item.difficultyLevel = null;
        } else {
          _item.difficultyLevel = _cursor.getString(_cursorIndexOfDifficultyLevel);
        }
        if (_cursor.isNull(_cursorIndexOfFrequencyLevel)) {
          _item.frequencyLevel = null;
        } else {
          _item.frequencyLevel = _cursor.getString(_cursorIndexOfFrequencyLevel);
        }
        if (_cursor.isNull(_cursorIndexOfKnownCount)) {
          _item.knownCount = null;
        } else {
          _item.knownCount = _cursor.getString(_cursorIndexOfKnownCount);
        }
        if (_cursor.isNull(_cursorIndexOfUnknownCount)) {
          _item.unknownCount = null;
        } else {
          _item.unknownCount = _cursor.getString(_cursorIndexOfUnknownCount);
        }
        if (_cursor.isNull(_cursorIndexOfVagueCount)) {
          _item.vagueCount = null;
        } else {
          _item.vagueCount = _cursor.getString(_cursorIndexOfVagueCount);
        }
        if (_cursor.isNull(_cursorIndexOfEaseFactor)) {
          _item.easeFactor = null;
        } else {
          _item.easeFactor = _cursor.getString(_cursorIndexOfEaseFactor);
        }
        if (_cursor.isNull(_cursorIndexOfNextReviewDate)) {
          _item.nextReviewDate = null;
        } else {
          _item.nextReviewDate = _cursor.getString(_cursorIndexOfNextReviewDate);
        }
        if (_cursor.isNull(_cursorIndexOfLastReviewDate)) {
          _item.lastReviewDate = null;
        } else {
          _item.lastReviewDate = _cursor.getString(_cursorIndexOfLastReviewDate);
        }
        if (_cursor.isNull(_cursorIndexOfConsecutiveCorrect)) {
          _item.consecutiveCorrect = null;
        } else {
          _item.consecutiveCorrect = _cursor.getString(_cursorIndexOfConsecutiveCorrect);
        }
        if (_cursor.isNull(_cursorIndexOfFirstLearnDate)) {
          _item.firstLearnDate = null;
        } else {
          _item.firstLearnDate = _cursor.getString(_cursorIndexOfFirstLearnDate);
        }
        if (_cursor.isNull(_cursorIndexOfLastAnswerResult)) {
          _item.lastAnswerResult = null;
        } else {
          _item.lastAnswerResult = _cursor.getString(_cursorIndexOfLastAnswerResult);
        }
        if (_cursor.isNull(_cursorIndexOfRetentionScore)) {
          _item.retentionScore = null;
        } else {
          _item.retentionScore = _cursor.getString(_cursorIndexOfRetentionScore);
        }
        // One new object per row.
        _result.add(_item);
      }
      // Returned inside try so that finally still releases resources.
      return _result;
    } finally {
      // Cursor closed before the query goes back to the pool.
      _cursor.close();
      // Pooled query released; it must not be reused here.
      _statement.release();
    }
  }

  // Inserts one row through the insertion adapter inside its own transaction. If the database is
  // already inside a transaction, this one nests within it, and only the outermost commit makes
  // the row permanent.
  @Override
  public final void insert(final WordListDetail word) {
    // Suspending-transaction check before the transaction is opened.
    __db.assertNotSuspendingTransaction();
    // Opened before the insert so a failure rolls back as a unit.
    __db.beginTransaction();
    try {
      // Acquires the compiled INSERT, binds all 75 fields, executes it and releases the statement;
      // an OR ABORT conflict throws here and the next line is skipped.
      __insertionAdapterOfWordListDetail.insert(word);
      // Marks success only after the insert returned without throwing.
      __db.setTransactionSuccessful();
    } finally {
      // Commits if marked successful and rolls back otherwise; it sits in finally so the
      // transaction is closed even when the insert throws.
      __db.endTransaction();
    }
  }

  // Returns "zh" rows of one book that have not started study, meaning wordStudying '0', and whose
  // wordStatus is not '-1'.
  @Override
  public final ArrayList<WordListDetail> getWordsByListNumber(final String listNumber) {
    // Both the study and status checks are literals. The status test uses !=, so a NULL wordStatus
    // fails it and that row is dropped along with '-1' rows. Example: rows at wordStudying '0'
    // with statuses '0', '-1', '2' and NULL give two results.
    final String _sql = "SELECT * FROM word_list_detail WHERE bookCode = ? AND wordType = ? AND wordStudying = '0' AND wordStatus != '-1'";
    // Two bindings: position 1 for bookCode and position 2 for wordType.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Position 1 is the bookCode filter; a null argument binds NULL and returns an empty list.
    if (listNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listNumber);
    }
    _argIndex = 2;
    // Position 2 is fixed to "zh".
    _statement.bindString(_argIndex, "zh");
    // Suspending-transaction check.
    __db.assertNotSuspendingTransaction();
    // Cursor from AppUiHelper.queryCursor, closed in finally.
    final Cursor _cursor = AppUiHelper.queryCursor(__db, _statement);
    try {
      // Positions resolved by name, once per call.
      final int _cursorIndexOfId = AppHelper.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAName = AppHelper.getColumnIndexOrThrow(_cursor, "aName");
      final int _cursorIndexOfPName = AppHelper.getColumnIndexOrThrow(_cursor, "pName");
      final int _cursorIndexOfVerName = AppHelper.getColumnIndexOrThrow(_cursor, "verName");
      final int _cursorIndexOfVerCode = AppHelper.getColumnIndexOrThrow(_cursor, "verCode");
      final int _cursorIndexOfChannel = AppHelper.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfDId = AppHelper.getColumnIndexOrThrow(_cursor, "dId");
      final int _cursorIndexOfVipid = AppHelper.getColumnIndexOrThrow(_cursor, "vipid");
      final int _cursorIndexOfOpenId = AppHelper.getColumnIndexOrThrow(_cursor, "openId");
      final int _cursorIndexOfIosId = AppHelper.getColumnIndexOrThrow(_cursor, "iosId");
      final int _cursorIndexOfIdfa = AppHelper.getColumnIndexOrThrow(_cursor, "idfa");
      final int _cursorIndexOfIdfv = AppHelper.getColumnIndexOrThrow(_cursor, "idfv");
      final int _cursorIndexOfPNumber = AppHelper.getColumnIndexOrThrow(_cursor, "pNumber");
      final int _cursorIndexOfSubjectName = AppHelper.getColumnIndexOrThrow(_cursor, "subjectName");
      final int _cursorIndexOfBookGroupName = AppHelper.getColumnIndexOrThrow(_cursor, "bookGroupName");
      final int _cursorIndexOfBookName = AppHelper.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookUser = AppHelper.getColumnIndexOrThrow(_cursor, "bookUser");
      final int _cursorIndexOfPlanOrder = AppHelper.getColumnIndexOrThrow(_cursor, "planOrder");
      final int _cursorIndexOfBookCode = AppHelper.getColumnIndexOrThrow(_cursor, "bookCode");
      final int _cursorIndexOfBookCodeWordId = AppHelper.getColumnIndexOrThrow(_cursor, "bookCodeWordId");
      final int _cursorIndexOfWord = AppHelper.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfMeaning = AppHelper.getColumnIndexOrThrow(_cursor, "meaning");
      final int _cursorIndexOfWordIsShow = AppHelper.getColumnIndexOrThrow(_cursor, "wordIsShow");
      final int _cursorIndexOfMeaningIsShow = AppHelper.getColumnIndexOrThrow(_cursor, "meaningIsShow");
      final int _cursorIndexOfListNumber = AppHelper.getColumnIndexOrThrow(_cursor, "listNumber");
      final int _cursorIndexOfWordStudying = AppHelper.getColumnIndexOrThrow(_cursor, "wordStudying");
      final int _cursorIndexOfWordStudyingDate = AppHelper.getColumnIndexOrThrow(_cursor, "wordStudyingDate");
      final int _cursorIndexOfWordStatus = AppHelper.getColumnIndexOrThrow(_cursor, "wordStatus");
      final int _cursorIndexOfWordStatusDate = AppHelper.getColumnIndexOrThrow(_cursor, "wordStatusDate");
      final int _cursorIndexOfWordMarkCount = AppHelper.getColumnIndexOrThrow(_cursor, "wordMarkCount");
      final int _cursorIndexOfIsModifyMeaning = AppHelper.getColumnIndexOrThrow(_cursor, "isModifyMeaning");
      final int _cursorIndexOfMyMeaning = AppHelper.getColumnIndexOrThrow(_cursor, "myMeaning");
      final int _cursorIndexOfStudyDate = AppHelper.getColumnIndexOrThrow(_cursor, "studyDate");
      final int _cursorIndexOfStudyDateCount = AppHelper.getColumnIndexOrThrow(_cursor, "studyDateCount");
      final int _cursorIndexOfIsAudioPractice = AppHelper.getColumnIndexOrThrow(_cursor, "isAudioPractice");
      final int _cursorIndexOfAudioBk = AppHelper.getColumnIndexOrThrow(_cursor, "audioBk");
      final int _cursorIndexOfAudioLocal = AppHelper.getColumnIndexOrThrow(_cursor, "audioLocal");
      final int _cursorIndexOfIsWritePractice = AppHelper.getColumnIndexOrThrow(_cursor, "isWritePractice");
      final int _cursorIndexOfWriteBk = AppHelper.getColumnIndexOrThrow(_cursor, "writeBk");
      final int _cursorIndexOfWriteLocal = AppHelper.getColumnIndexOrThrow(_cursor, "writeLocal");
      final int _cursorIndexOfIsSelectPractice = AppHelper.getColumnIndexOrThrow(_cursor, "isSelectPractice");
      final int _cursorIndexOfSelecttPracticeBk = AppHelper.getColumnIndexOrThrow(_cursor, "selecttPracticeBk");
      final int _cursorIndexOfSelectPracticeData = AppHelper.getColumnIndexOrThrow(_cursor, "selectPracticeData");
      final int _cursorIndexOfSelectPracticeLocal = AppHelper.getColumnIndexOrThrow(_cursor, "selectPracticeLocal");
      final int _cursorIndexOfBk1 = AppHelper.getColumnIndexOrThrow(_cursor, "bk1");
      final int _cursorIndexOfBk2 = AppHelper.getColumnIndexOrThrow(_cursor, "bk2");
      final int _cursorIndexOfBk3 = AppHelper.getColumnIndexOrThrow(_cursor, "bk3");
      final int _cursorIndexOfBk4 = AppHelper.getColumnIndexOrThrow(_cursor, "bk4");
      final int _cursorIndexOfBk5 = AppHelper.getColumnIndexOrThrow(_cursor, "bk5");
      final int _cursorIndexOfIsSelected = AppHelper.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfWordType = AppHelper.getColumnIndexOrThrow(_cursor, "wordType");
      final int _cursorIndexOfPinyin = AppHelper.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfClassicSentence = AppHelper.getColumnIndexOrThrow(_cursor, "classicSentence");
      final int _cursorIndexOfModernTranslation = AppHelper.getColumnIndexOrThrow(_cursor, "modernTranslation");
      final int _cursorIndexOfPos = AppHelper.getColumnIndexOrThrow(_cursor, "pos");
      final int _cursorIndexOfGradeUnit = AppHelper.getColumnIndexOrThrow(_cursor, "gradeUnit");
      final int _cursorIndexOfUsageCategory = AppHelper.getColumnIndexOrThrow(_cursor, "usageCategory");
      final int _cursorIndexOfUsageName = AppHelper.getColumnIndexOrThrow(_cursor, "usageName");
      final int _cursorIndexOfSourceTitle = AppHelper.getColumnIndexOrThrow(_cursor, "sourceTitle");
      final int _cursorIndexOfExtraExamples = AppHelper.getColumnIndexOrThrow(_cursor, "extraExamples");
      final int _cursorIndexOfMemoryTip = AppHelper.getColumnIndexOrThrow(_cursor, "memoryTip");
      final int _cursorIndexOfReviewCycleIndex = AppHelper.getColumnIndexOrThrow(_cursor, "reviewCycleIndex");
      final int _cursorIndexOfWordViewCount = AppHelper.getColumnIndexOrThrow(_cursor, "wordViewCount");
      final int _cursorIndexOfDifficultyLevel = AppHelper.getColumnIndexOrThrow(_cursor, "difficultyLevel");
      final int _cursorIndexOfFrequencyLevel = AppHelper.getColumnIndexOrThrow(_cursor, "frequencyLevel");
      final int _cursorIndexOfKnownCount = AppHelper.getColumnIndexOrThrow(_cursor, "knownCount");
      final int _cursorIndexOfUnknownCount = AppHelper.getColumnIndexOrThrow(_cursor, "unknownCount");
      final int _cursorIndexOfVagueCount = AppHelper.getColumnIndexOrThrow(_cursor, "vagueCount");
      final int _cursorIndexOfEaseFactor = AppHelper.getColumnIndexOrThrow(_cursor, "easeFactor");
      final int _cursorIndexOfNextReviewDate = AppHelper.getColumnIndexOrThrow(_cursor, "nextReviewDate");
      final int _cursorIndexOfLastReviewDate = AppHelper.getColumnIndexOrThrow(_cursor, "lastReviewDate");
      final int _cursorIndexOfConsecutiveCorrect = AppHelper.getColumnIndexOrThrow(_cursor, "consecutiveCorrect");
      final int _cursorIndexOfFirstLearnDate = AppHelper.getColumnIndexOrThrow(_cursor, "firstLearnDate");
      final int _cursorIndexOfLastAnswerResult = AppHelper.getColumnIndexOrThrow(_cursor, "lastAnswerResult");
      final int _cursorIndexOfRetentionScore = AppHelper.getColumnIndexOrThrow(_cursor, "retentionScore");
      // Preallocated from the row count.
      final ArrayList<WordListDetail> _result = new ArrayList<WordListDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WordListDetail _item;
        _item = new WordListDetail();
        // NULL id kept as null rather than 0.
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
        if (_cursor.isNull(_cursorIndexOfDId)) {
          _item.dId = null;
        } else {
          _item.dId = _cursor.getString(_cursorIndexOfDId);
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
        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
          _item.subjectName = null;
        } else {
          _item.subjectName = _cursor.getString(_cursorIndexOfSubjectName);
        }
        if (_cursor.isNull(_cursorIndexOfBookGroupName)) {
          _item.bookGroupName = null;
        } else {
          _item.bookGroupName = _cursor.getString(_cursorIndexOfBookGroupName);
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
        if (_cursor.isNull(_cursorIndexOfPlanOrder)) {
          _item.planOrder = null;
        } else {
          _item.planOrder = _cursor.getString(_cursorIndexOfPlanOrder);
        }
        if (_cursor.isNull(_cursorIndexOfBookCode)) {
          _item.bookCode = null;
        } else {
          _item.bookCode = _cursor.getString(_cursorIndexOfBookCode);
        }
        if (_cursor.isNull(_cursorIndexOfBookCodeWordId)) {
          _item.bookCodeWordId = null;
        } else {
          _item.bookCodeWordId = _cursor.getString(_cursorIndexOfBookCodeWordId);
        }
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _item.word = null;
        } else {
          _item.word = _cursor.getString(_cursorIndexOfWord);
        }
        if (_cursor.isNull(_cursorIndexOfMeaning)) {
          _item.meaning = null;
        } else {
          _item.meaning = _cursor.getString(_cursorIndexOfMeaning);
        }
        if (_cursor.isNull(_cursorIndexOfWordIsShow)) {
          _item.wordIsShow = null;
        } else {
          _item.wordIsShow = _cursor.getString(_cursorIndexOfWordIsShow);
        }
        if (_cursor.isNull(_cursorIndexOfMeaningIsShow)) {
          _item.meaningIsShow = null;
        } else {
          _item.meaningIsShow = _cursor.getString(_cursorIndexOfMeaningIsShow);
        }
        if (_cursor.isNull(_cursorIndexOfListNumber)) {
          _item.listNumber = null;
        } else {
          _item.listNumber = _cursor.getString(_cursorIndexOfListNumber);
        }
        if (_cursor.isNull(_cursorIndexOfWordStudying)) {
          // Always '0' on the rows this query returns.
          _item.wordStudying = null;
        } else {
          _item.wordStudying = _cursor.getString(_cursorIndexOfWordStudying);
        }
        if (_cursor.isNull(_cursorIndexOfWordStudyingDate)) {
          _item.wordStudyingDate = null;
        } else {
          _item.wordStudyingDate = _cursor.getString(_cursorIndexOfWordStudyingDate);
        }
        if (_cursor.isNull(_cursorIndexOfWordStatus)) {
          _item.wordStatus = null;
        } else {
          _item.wordStatus = _cursor.getString(_cursorIndexOfWordStatus);
        }
        if (_cursor.isNull(_cursorIndexOfWordStatusDate)) {
          _item.wordStatusDate = null;
        } else {
          _item.wordStatusDate = _cursor.getString(_cursorIndexOfWordStatusDate);
        }
        if (_cursor.isNull(_cursorIndexOfWordMarkCount)) {
          _item.wordMarkCount = null;
        } else {
          _item.wordMarkCount = _cursor.getString(_cursorIndexOfWordMarkCount);
        }
        if (_cursor.isNull(_cursorIndexOfIsModifyMeaning)) {
          _item.isModifyMeaning = null;
        } else {
          _item.isModifyMeaning = _cursor.getString(_cursorIndexOfIsModifyMeaning);
        }
        if (_cursor.isNull(_cursorIndexOfMyMeaning)) {
          _item.myMeaning = null;
        } else {
          _item.myMeaning = _cursor.getString(_cursorIndexOfMyMeaning);
        }
        if (_cursor.isNull(_cursorIndexOfStudyDate)) {
          _item.studyDate = null;
        } else {
          _item.studyDate = _cursor.getString(_cursorIndexOfStudyDate);
        }
        if (_cursor.isNull(_cursorIndexOfStudyDateCount)) {
          _item.studyDateCount = null;
        } else {
          _item.studyDateCount = _cursor.getString(_cursorIndexOfStudyDateCount);
        }
        if (_cursor.isNull(_cursorIndexOfIsAudioPractice)) {
          _item.isAudioPractice = null;
        } else {
          _item.isAudioPractice = _cursor.getString(_cursorIndexOfIsAudioPractice);
        }
        if (_cursor.isNull(_cursorIndexOfAudioBk)) {
          _item.audioBk = null;
        } else {
          _item.audioBk = _cursor.getString(_cursorIndexOfAudioBk);
        }
        if (_cursor.isNull(_cursorIndexOfAudioLocal)) {
          _item.audioLocal = null;
        } else {
          _item.audioLocal = _cursor.getString(_cursorIndexOfAudioLocal);
        }
        if (_cursor.isNull(_cursorIndexOfIsWritePractice)) {
          _item.isWritePractice = null;
        } else {
          _item.isWritePractice = _cursor.getString(_cursorIndexOfIsWritePractice);
        }
        if (_cursor.isNull(_cursorIndexOfWriteBk)) {
          _item.writeBk = null;
        } else {
          _item.writeBk = _cursor.getString(_cursorIndexOfWriteBk);
        }
        if (_cursor.isNull(_cursorIndexOfWriteLocal)) {
          _item.writeLocal = null;
        } else {
          _item.writeLocal = _cursor.getString(_cursorIndexOfWriteLocal);
        }
        if (_cursor.isNull(_cursorIndexOfIsSelectPractice)) {
          _item.isSelectPractice = null;
        } else {
          _item.isSelectPractice = _cursor.getString(_cursorIndexOfIsSelectPractice);
        }
        if (_cursor.isNull(_cursorIndexOfSelecttPracticeBk)) {
          _item.selecttPracticeBk = null;
        } else {
          _item.selecttPracticeBk = _cursor.getString(_cursorIndexOfSelecttPracticeBk);
        }
        if (_cursor.isNull(_cursorIndexOfSelectPracticeData)) {
          _item.selectPracticeData = null;
        } else {
          _item.selectPracticeData = _cursor.getString(_cursorIndexOfSelectPracticeData);
        }
        if (_cursor.isNull(_cursorIndexOfSelectPracticeLocal)) {
          _item.selectPracticeLocal = null;
        } else {
          _item.selectPracticeLocal = _cursor.getString(_cursorIndexOfSelectPracticeLocal);
        }
        if (_cursor.isNull(_cursorIndexOfBk1)) {
          _item.bk1 = null;
        } else {
          _item.bk1 = _cursor.getString(_cursorIndexOfBk1);
        }
        if (_cursor.isNull(_cursorIndexOfBk2)) {
          _item.bk2 = null;
        } else {
          _item.bk2 = _cursor.getString(_cursorIndexOfBk2);
        }
        if (_cursor.isNull(_cursorIndexOfBk3)) {
          _item.bk3 = null;
        } else {
          _item.bk3 = _cursor.getString(_cursorIndexOfBk3);
        }
        if (_cursor.isNull(_cursorIndexOfBk4)) {
          _item.bk4 = null;
        } else {
          _item.bk4 = _cursor.getString(_cursorIndexOfBk4);
        }
        if (_cursor.isNull(_cursorIndexOfBk5)) {
          _item.bk5 = null;
        } else {
          _item.bk5 = _cursor.getString(_cursorIndexOfBk5);
        }
        if (_cursor.isNull(_cursorIndexOfIsSelected)) {
          _item.isSelected = null;
        } else {
          _item.isSelected = _cursor.getString(_cursorIndexOfIsSelected);
        }
        if (_cursor.isNull(_cursorIndexOfWordType)) {
          _item.wordType = null;
        } else {
          _item.wordType = _cursor.getString(_cursorIndexOfWordType);
        }
        if (_cursor.isNull(_cursorIndexOfPinyin)) {
          _item.pinyin = null;
        } else {
          _item.pinyin = _cursor.getString(_cursorIndexOfPinyin);
        }
        if (_cursor.isNull(_cursorIndexOfClassicSentence)) {
          _item.classicSentence = null;
        } else {
          _item.classicSentence = _cursor.getString(_cursorIndexOfClassicSentence);
        }
        if (_cursor.isNull(_cursorIndexOfModernTranslation)) {
          _item.modernTranslation = null;
        } else {
          _item.modernTranslation = _cursor.getString(_cursorIndexOfModernTranslation);
        }
        if (_cursor.isNull(_cursorIndexOfPos)) {
          _item.pos = null;
        } else {
          _item.pos = _cursor.getString(_cursorIndexOfPos);
        }
        if (_cursor.isNull(_cursorIndexOfGradeUnit)) {
          _item.gradeUnit = null;
        } else {
          _item.gradeUnit = _cursor.getString(_cursorIndexOfGradeUnit);
        }
        if (_cursor.isNull(_cursorIndexOfUsageCategory)) {
          _item.usageCategory = null;
        } else {
          _item.usageCategory = _cursor.getString(_cursorIndexOfUsageCategory);
        }
        if (_cursor.isNull(_cursorIndexOfUsageName)) {
          _item.usageName = null;
        } else {
          _item.usageName = _cursor.getString(_cursorIndexOfUsageName);
        }
        if (_cursor.isNull(_cursorIndexOfSourceTitle)) {
          _item.sourceTitle = null;
        } else {
          _item.sourceTitle = _cursor.getString(_cursorIndexOfSourceTitle);
        }
        if (_cursor.isNull(_cursorIndexOfExtraExamples)) {
          _item.extraExamples = null;
        } else {
          _item.extraExamples = _cursor.getString(_cursorIndexOfExtraExamples);
        }
        if (_cursor.isNull(_cursorIndexOfMemoryTip)) {
          _item.memoryTip = null;
        } else {
          _item.memoryTip = _cursor.getString(_cursorIndexOfMemoryTip);
        }
        if (_cursor.isNull(_cursorIndexOfReviewCycleIndex)) {
          _item.reviewCycleIndex = null;
        } else {
          _item.reviewCycleIndex = _cursor.getString(_cursorIndexOfReviewCycleIndex);
        }
        if (_cursor.isNull(_cursorIndexOfWordViewCount)) {
          _item.wordViewCount = null;
        } else {
          _item.wordViewCount = _cursor.getString(_cursorIndexOfWordViewCount);
        }
        if (_cursor.isNull(_cursorIndexOfDifficultyLevel)) {
          _item.difficultyLevel = null;
        } else {
          _item.difficultyLevel = _cursor.getString(_cursorIndexOfDifficultyLevel);
        }
        if (_cursor.isNull(_cursorIndexOfFrequencyLevel)) {
          _item.frequencyLevel = null;
        } else {
          _item.frequencyLevel = _cursor.getString(_cursorIndexOfFrequencyLevel);
        }
        if (_cursor.isNull(_cursorIndexOfKnownCount)) {
          _item.knownCount = null;
        } else {
          _item.knownCount = _cursor.getString(_cursorIndexOfKnownCount);
        }
        if (_cursor.isNull(_cursorIndexOfUnknownCount)) {
          _item.unknownCount = null;
        } else {
          _item.unknownCount = _cursor.getString(_cursorIndexOfUnknownCount);
        }
        if (_cursor.isNull(_cursorIndexOfVagueCount)) {
          _item.vagueCount = null;
        } else {
          _item.vagueCount = _cursor.getString(_cursorIndexOfVagueCount);
        }
        if (_cursor.isNull(_cursorIndexOfEaseFactor)) {
          _item.easeFactor = null;
        } else {
          _item.easeFactor = _cursor.getString(_cursorIndexOfEaseFactor);
        }
        if (_cursor.isNull(_cursorIndexOfNextReviewDate)) {
          _item.nextReviewDate = null;
        } else {
          _item.nextReviewDate = _cursor.getString(_cursorIndexOfNextReviewDate);
        }
        if (_cursor.isNull(_cursorIndexOfLastReviewDate)) {
          _item.lastReviewDate = null;
        } else {
          _item.lastReviewDate = _cursor.getString(_cursorIndexOfLastReviewDate);
        }
        if (_cursor.isNull(_cursorIndexOfConsecutiveCorrect)) {
          _item.consecutiveCorrect = null;
        } else {
          _item.consecutiveCorrect = _cursor.getString(_cursorIndexOfConsecutiveCorrect);
        }
        if (_cursor.isNull(_cursorIndexOfFirstLearnDate)) {
          _item.firstLearnDate = null;
        } else {
          _item.firstLearnDate = _cursor.getString(_cursorIndexOfFirstLearnDate);
        }
        if (_cursor.isNull(_cursorIndexOfLastAnswerResult)) {
          _item.lastAnswerResult = null;
        } else {
          _item.lastAnswerResult = _cursor.getString(_cursorIndexOfLastAnswerResult);
        }
        if (_cursor.isNull(_cursorIndexOfRetentionScore)) {
          _item.retentionScore = null;
        } else {
          _item.retentionScore = _cursor.getString(_cursorIndexOfRetentionScore);
        }
        // Appended in cursor order.
        _result.add(_item);
      }
      // Returned from inside try.
      return _result;
    } finally {
      // Cursor closed on every path.
      _cursor.close();
      // Query returned to the pool after the cursor is closed.
      _statement.release();
    }
  }

  // Returns every row of one book with no filter on wordType, study flag or status, making it the
  // widest reader in this class. The return type is a raw ArrayList, but every element added is a
  // WordListDetail.
  @Override
  public final ArrayList getWordsByBookCode(String bookCode) {
    // One placeholder and no ORDER BY; the SQL is passed inline to acquire.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM word_list_detail WHERE bookCode = ?", 1);
    int _argIndex = 1;
    // A null bookCode binds NULL and gives an empty list.
    if (bookCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookCode);
    }
    // Suspending-transaction check before the query.
    __db.assertNotSuspendingTransaction();
    // Cursor from AppUiHelper.queryCursor, closed in finally.
    final Cursor _cursor = AppUiHelper.queryCursor(__db, _statement);
    try {
      // Positions resolved by name once, before the loop.
      final int _cursorIndexOfId = AppHelper.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAName = AppHelper.getColumnIndexOrThrow(_cursor, "aName");
      final int _cursorIndexOfPName = AppHelper.getColumnIndexOrThrow(_cursor, "pName");
      final int _cursorIndexOfVerName = AppHelper.getColumnIndexOrThrow(_cursor, "verName");
      final int _cursorIndexOfVerCode = AppHelper.getColumnIndexOrThrow(_cursor, "verCode");
      final int _cursorIndexOfChannel = AppHelper.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfDId = AppHelper.getColumnIndexOrThrow(_cursor, "dId");
      final int _cursorIndexOfVipid = AppHelper.getColumnIndexOrThrow(_cursor, "vipid");
      final int _cursorIndexOfOpenId = AppHelper.getColumnIndexOrThrow(_cursor, "openId");
      final int _cursorIndexOfIosId = AppHelper.getColumnIndexOrThrow(_cursor, "iosId");
      final int _cursorIndexOfIdfa = AppHelper.getColumnIndexOrThrow(_cursor, "idfa");
      final int _cursorIndexOfIdfv = AppHelper.getColumnIndexOrThrow(_cursor, "idfv");
      final int _cursorIndexOfPNumber = AppHelper.getColumnIndexOrThrow(_cursor, "pNumber");
      final int _cursorIndexOfSubjectName = AppHelper.getColumnIndexOrThrow(_cursor, "subjectName");
      final int _cursorIndexOfBookGroupName = AppHelper.getColumnIndexOrThrow(_cursor, "bookGroupName");
      final int _cursorIndexOfBookName = AppHelper.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookUser = AppHelper.getColumnIndexOrThrow(_cursor, "bookUser");
      final int _cursorIndexOfPlanOrder = AppHelper.getColumnIndexOrThrow(_cursor, "planOrder");
      final int _cursorIndexOfBookCode = AppHelper.getColumnIndexOrThrow(_cursor, "bookCode");
      final int _cursorIndexOfBookCodeWordId = AppHelper.getColumnIndexOrThrow(_cursor, "bookCodeWordId");
      final int _cursorIndexOfWord = AppHelper.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfMeaning = AppHelper.getColumnIndexOrThrow(_cursor, "meaning");
      final int _cursorIndexOfWordIsShow = AppHelper.getColumnIndexOrThrow(_cursor, "wordIsShow");
      final int _cursorIndexOfMeaningIsShow = AppHelper.getColumnIndexOrThrow(_cursor, "meaningIsShow");
      final int _cursorIndexOfListNumber = AppHelper.getColumnIndexOrThrow(_cursor, "listNumber");
      final int _cursorIndexOfWordStudying = AppHelper.getColumnIndexOrThrow(_cursor, "wordStudying");
      final int _cursorIndexOfWordStudyingDate = AppHelper.getColumnIndexOrThrow(_cursor, "wordStudyingDate");
      final int _cursorIndexOfWordStatus = AppHelper.getColumnIndexOrThrow(_cursor, "wordStatus");
      final int _cursorIndexOfWordStatusDate = AppHelper.getColumnIndexOrThrow(_cursor, "wordStatusDate");
      final int _cursorIndexOfWordMarkCount = AppHelper.getColumnIndexOrThrow(_cursor, "wordMarkCount");
      final int _cursorIndexOfIsModifyMeaning = AppHelper.getColumnIndexOrThrow(_cursor, "isModifyMeaning");
      final int _cursorIndexOfMyMeaning = AppHelper.getColumnIndexOrThrow(_cursor, "myMeaning");
      final int _cursorIndexOfStudyDate = AppHelper.getColumnIndexOrThrow(_cursor, "studyDate");
      final int _cursorIndexOfStudyDateCount = AppHelper.getColumnIndexOrThrow(_cursor, "studyDateCount");
      final int _cursorIndexOfIsAudioPractice = AppHelper.getColumnIndexOrThrow(_cursor, "isAudioPractice");
      final int _cursorIndexOfAudioBk = AppHelper.getColumnIndexOrThrow(_cursor, "audioBk");
      final int _cursorIndexOfAudioLocal = AppHelper.getColumnIndexOrThrow(_cursor, "audioLocal");
      final int _cursorIndexOfIsWritePractice = AppHelper.getColumnIndexOrThrow(_cursor, "isWritePractice");
      final int _cursorIndexOfWriteBk = AppHelper.getColumnIndexOrThrow(_cursor, "writeBk");
      final int _cursorIndexOfWriteLocal = AppHelper.getColumnIndexOrThrow(_cursor, "writeLocal");
      final int _cursorIndexOfIsSelectPractice = AppHelper.getColumnIndexOrThrow(_cursor, "isSelectPractice");
      final int _cursorIndexOfSelecttPracticeBk = AppHelper.getColumnIndexOrThrow(_cursor, "selecttPracticeBk");
      final int _cursorIndexOfSelectPracticeData = AppHelper.getColumnIndexOrThrow(_cursor, "selectPracticeData");
      final int _cursorIndexOfSelectPracticeLocal = AppHelper.getColumnIndexOrThrow(_cursor, "selectPracticeLocal");
      final int _cursorIndexOfBk1 = AppHelper.getColumnIndexOrThrow(_cursor, "bk1");
      final int _cursorIndexOfBk2 = AppHelper.getColumnIndexOrThrow(_cursor, "bk2");
      final int _cursorIndexOfBk3 = AppHelper.getColumnIndexOrThrow(_cursor, "bk3");
      final int _cursorIndexOfBk4 = AppHelper.getColumnIndexOrThrow(_cursor, "bk4");
      final int _cursorIndexOfBk5 = AppHelper.getColumnIndexOrThrow(_cursor, "bk5");
      final int _cursorIndexOfIsSelected = AppHelper.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfWordType = AppHelper.getColumnIndexOrThrow(_cursor, "wordType");
      final int _cursorIndexOfPinyin = AppHelper.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfClassicSentence = AppHelper.getColumnIndexOrThrow(_cursor, "classicSentence");
      final int _cursorIndexOfModernTranslation = AppHelper.getColumnIndexOrThrow(_cursor, "modernTranslation");
      final int _cursorIndexOfPos = AppHelper.getColumnIndexOrThrow(_cursor, "pos");
      final int _cursorIndexOfGradeUnit = AppHelper.getColumnIndexOrThrow(_cursor, "gradeUnit");
      final int _cursorIndexOfUsageCategory = AppHelper.getColumnIndexOrThrow(_cursor, "usageCategory");
      final int _cursorIndexOfUsageName = AppHelper.getColumnIndexOrThrow(_cursor, "usageName");
      final int _cursorIndexOfSourceTitle = AppHelper.getColumnIndexOrThrow(_cursor, "sourceTitle");
      final int _cursorIndexOfExtraExamples = AppHelper.getColumnIndexOrThrow(_cursor, "extraExamples");
      final int _cursorIndexOfMemoryTip = AppHelper.getColumnIndexOrThrow(_cursor, "memoryTip");
      final int _cursorIndexOfReviewCycleIndex = AppHelper.getColumnIndexOrThrow(_cursor, "reviewCycleIndex");
      final int _cursorIndexOfWordViewCount = AppHelper.getColumnIndexOrThrow(_cursor, "wordViewCount");
      final int _cursorIndexOfDifficultyLevel = AppHelper.getColumnIndexOrThrow(_cursor, "difficultyLevel");
      final int _cursorIndexOfFrequencyLevel = AppHelper.getColumnIndexOrThrow(_cursor, "frequencyLevel");
      final int _cursorIndexOfKnownCount = AppHelper.getColumnIndexOrThrow(_cursor, "knownCount");
      final int _cursorIndexOfUnknownCount = AppHelper.getColumnIndexOrThrow(_cursor, "unknownCount");
      final int _cursorIndexOfVagueCount = AppHelper.getColumnIndexOrThrow(_cursor, "vagueCount");
      final int _cursorIndexOfEaseFactor = AppHelper.getColumnIndexOrThrow(_cursor, "easeFactor");
      final int _cursorIndexOfNextReviewDate = AppHelper.getColumnIndexOrThrow(_cursor, "nextReviewDate");
      final int _cursorIndexOfLastReviewDate = AppHelper.getColumnIndexOrThrow(_cursor, "lastReviewDate");
      final int _cursorIndexOfConsecutiveCorrect = AppHelper.getColumnIndexOrThrow(_cursor, "consecutiveCorrect");
      final int _cursorIndexOfFirstLearnDate = AppHelper.getColumnIndexOrThrow(_cursor, "firstLearnDate");
      final int _cursorIndexOfLastAnswerResult = AppHelper.getColumnIndexOrThrow(_cursor, "lastAnswerResult");
      final int _cursorIndexOfRetentionScore = AppHelper.getColumnIndexOrThrow(_cursor, "retentionScore");
      // Created with a WordListDetail type argument but held in a raw ArrayList variable; the list
      // only ever receives WordListDetail items.
      final ArrayList _result = new ArrayList<WordListDetail>(_cursor.getCount());
      // Rows are visited once each, in SQLite's order.
      while (_cursor.moveToNext()) {
        final WordListDetail _item;
        _item = new WordListDetail();
        // NULL id preserved as null; getInt alone would give 0.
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
        if (_cursor.isNull(_cursorIndexOfDId)) {
          _item.dId = null;
        } else {
          _item.dId = _cursor.getString(_cursorIndexOfDId);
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
        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
          _item.subjectName = null;
        } else {
          _item.subjectName = _cursor.getString(_cursorIndexOfSubjectName);
        }
        if (_cursor.isNull(_cursorIndexOfBookGroupName)) {
          _item.bookGroupName = null;
        } else {
          _item.bookGroupName = _cursor.getString(_cursorIndexOfBookGroupName);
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
        if (_cursor.isNull(_cursorIndexOfPlanOrder)) {
          _item.planOrder = null;
        } else {
          _item.planOrder = _cursor.getString(_cursorIndexOfPlanOrder);
        }
        if (_cursor.isNull(_cursorIndexOfBookCode)) {
          _item.bookCode = null;
        } else {
          _item.bookCode = _cursor.getString(_cursorIndexOfBookCode);
        }
        if (_cursor.isNull(_cursorIndexOfBookCodeWordId)) {
          _item.bookCodeWordId = null;
        } else {
          _item.bookCodeWordId = _cursor.getString(_cursorIndexOfBookCodeWordId);
        }
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _item.word = null;
        } else {
          _item.word = _cursor.getString(_cursorIndexOfWord);
        }
        if (_cursor.isNull(_cursorIndexOfMeaning)) {
          _item.meaning = null;
        } else {
          _item.meaning = _cursor.getString(_cursorIndexOfMeaning);
        }
        if (_cursor.isNull(_cursorIndexOfWordIsShow)) {
          _item.wordIsShow = null;
        } else {
          _item.wordIsShow = _cursor.getString(_cursorIndexOfWordIsShow);
        }
        if (_cursor.isNull(_cursorIndexOfMeaningIsShow)) {
          _item.meaningIsShow = null;
        } else {
          _item.meaningIsShow = _cursor.getString(_cursorIndexOfMeaningIsShow);
        }
        if (_cursor.isNull(_cursorIndexOfListNumber)) {
          _item.listNumber = null;
        } else {
          _item.listNumber = _cursor.getString(_cursorIndexOfListNumber);
        }
        if (_cursor.isNull(_cursorIndexOfWordStudying)) {
          _item.wordStudying = null;
        } else {
          _item.wordStudying = _cursor.getString(_cursorIndexOfWordStudying);
        }
        if (_cursor.isNull(_cursorIndexOfWordStudyingDate)) {
          _item.wordStudyingDate = null;
        } else {
          _item.wordStudyingDate = _cursor.getString(_cursorIndexOfWordStudyingDate);
        }
        if (_cursor.isNull(_cursorIndexOfWordStatus)) {
          _item.wordStatus = null;
        } else {
          _item.wordStatus = _cursor.getString(_cursorIndexOfWordStatus);
        }
        if (_cursor.isNull(_cursorIndexOfWordStatusDate)) {
          _item.wordStatusDate = null;
        } else {
          _item.wordStatusDate = _cursor.getString(_cursorIndexOfWordStatusDate);
        }
        if (_cursor.isNull(_cursorIndexOfWordMarkCount)) {
          _item.wordMarkCount = null;
        } else {
          _item.wordMarkCount = _cursor.getString(_cursorIndexOfWordMarkCount);
        }
        if (_cursor.isNull(_cursorIndexOfIsModifyMeaning)) {
          _item.isModifyMeaning = null;
        } else {
          _item.isModifyMeaning = _cursor.getString(_cursorIndexOfIsModifyMeaning);
        }
        if (_cursor.isNull(_cursorIndexOfMyMeaning)) {
          _item.myMeaning = null;
        } else {
          _item.myMeaning = _cursor.getString(_cursorIndexOfMyMeaning);
        }
        if (_cursor.isNull(_cursorIndexOfStudyDate)) {
          _item.studyDate = null;
        } else {
          _item.studyDate = _cursor.getString(_cursorIndexOfStudyDate);
        }
        if (_cursor.isNull(_cursorIndexOfStudyDateCount)) {
          _item.studyDateCount = null;
        } else {
          _item.studyDateCount = _cursor.getString(_cursorIndexOfStudyDateCount);
        }
        if (_cursor.isNull(_cursorIndexOfIsAudioPractice)) {
          _item.isAudioPractice = null;
        } else {
          _item.isAudioPractice = _cursor.getString(_cursorIndexOfIsAudioPractice);
        }
        if (_cursor.isNull(_cursorIndexOfAudioBk)) {
          _item.audioBk = null;
        } else {
          _item.audioBk = _cursor.getString(_cursorIndexOfAudioBk);
        }
        if (_cursor.isNull(_cursorIndexOfAudioLocal)) {
          _item.audioLocal = null;
        } else {
          _item.audioLocal = _cursor.getString(_cursorIndexOfAudioLocal);
        }
        if (_cursor.isNull(_cursorIndexOfIsWritePractice)) {
          _item.isWritePractice = null;
        } else {
          _item.isWritePractice = _cursor.getString(_cursorIndexOfIsWritePractice);
        }
        if (_cursor.isNull(_cursorIndexOfWriteBk)) {
          _item.writeBk = null;
        } else {
          _item.writeBk = _cursor.getString(_cursorIndexOfWriteBk);
        }
        if (_cursor.isNull(_cursorIndexOfWriteLocal)) {
          _item.writeLocal = null;
        } else {
          _item.writeLocal = _cursor.getString(_cursorIndexOfWriteLocal);
        }
        if (_cursor.isNull(_cursorIndexOfIsSelectPractice)) {
          _item.isSelectPractice = null;
        } else {
          _item.isSelectPractice = _cursor.getString(_cursorIndexOfIsSelectPractice);
        }
        if (_cursor.isNull(_cursorIndexOfSelecttPracticeBk)) {
          _item.selecttPracticeBk = null;
        } else {
          _item.selecttPracticeBk = _cursor.getString(_cursorIndexOfSelecttPracticeBk);
        }
        if (_cursor.isNull(_cursorIndexOfSelectPracticeData)) {
          _item.selectPracticeData = null;
        } else {
          _item.selectPracticeData = _cursor.getString(_cursorIndexOfSelectPracticeData);
        }
        if (_cursor.isNull(_cursorIndexOfSelectPracticeLocal)) {
          _item.selectPracticeLocal = null;
        } else {
          _item.selectPracticeLocal = _cursor.getString(_cursorIndexOfSelectPracticeLocal);
        }
        if (_cursor.isNull(_cursorIndexOfBk1)) {
          _item.bk1 = null;
        } else {
          _item.bk1 = _cursor.getString(_cursorIndexOfBk1);
        }
        if (_cursor.isNull(_cursorIndexOfBk2)) {
          _item.bk2 = null;
        } else {
          _item.bk2 = _cursor.getString(_cursorIndexOfBk2);
        }
        if (_cursor.isNull(_cursorIndexOfBk3)) {
          _item.bk3 = null;
        } else {
          _item.bk3 = _cursor.getString(_cursorIndexOfBk3);
        }
        if (_cursor.isNull(_cursorIndexOfBk4)) {
          _item.bk4 = null;
        } else {
          _item.bk4 = _cursor.getString(_cursorIndexOfBk4);
        }
        if (_cursor.isNull(_cursorIndexOfBk5)) {
          _item.bk5 = null;
        } else {
          _item.bk5 = _cursor.getString(_cursorIndexOfBk5);
        }
        if (_cursor.isNull(_cursorIndexOfIsSelected)) {
          _item.isSelected = null;
        } else {
          _item.isSelected = _cursor.getString(_cursorIndexOfIsSelected);
        }
        // wordType varies per row here, because this query does not filter on it.
        if (_cursor.isNull(_cursorIndexOfWordType)) {
          _item.wordType = null;
        } else {
          _item.wordType = _cursor.getString(_cursorIndexOfWordType);
        }
        if (_cursor.isNull(_cursorIndexOfPinyin)) {
          _item.pinyin = null;
        } else {
          _item.pinyin = _cursor.getString(_cursorIndexOfPinyin);
        }
        if (_cursor.isNull(_cursorIndexOfClassicSentence)) {
          _item.classicSentence = null;
        } else {
          _item.classicSentence = _cursor.getString(_cursorIndexOfClassicSentence);
        }
        if (_cursor.isNull(_cursorIndexOfModernTranslation)) {
          _item.modernTranslation = null;
        } else {
          _item.modernTranslation = _cursor.getString(_cursorIndexOfModernTranslation);
        }
        if (_cursor.isNull(_cursorIndexOfPos)) {
          _item.pos = null;
        } else {
          _item.pos = _cursor.getString(_cursorIndexOfPos);
        }
        if (_cursor.isNull(_cursorIndexOfGradeUnit)) {
          _item.gradeUnit = null;
        } else {
          _item.gradeUnit = _cursor.getString(_cursorIndexOfGradeUnit);
        }
        if (_cursor.isNull(_cursorIndexOfUsageCategory)) {
          _item.usageCategory = null;
        } else {
          _item.usageCategory = _cursor.getString(_cursorIndexOfUsageCategory);
        }
        if (_cursor.isNull(_cursorIndexOfUsageName)) {
          _item.usageName = null;
        } else {
          _item.usageName = _cursor.getString(_cursorIndexOfUsageName);
        }
        if (_cursor.isNull(_cursorIndexOfSourceTitle)) {
          _item.sourceTitle = null;
        } else {
          _item.sourceTitle = _cursor.getString(_cursorIndexOfSourceTitle);
        }
        if (_cursor.isNull(_cursorIndexOfExtraExamples)) {
          _item.extraExamples = null;
        } else {
          _item.extraExamples = _cursor.getString(_cursorIndexOfExtraExamples);
        }
        if (_cursor.isNull(_cursorIndexOfMemoryTip)) {
          _item.memoryTip = null;
        } else {
          _item.memoryTip = _cursor.getString(_cursorIndexOfMemoryTip);
        }
        if (_cursor.isNull(_cursorIndexOfReviewCycleIndex)) {
          _item.reviewCycleIndex = null;
        } else {
          _item.reviewCycleIndex = _cursor.getString(_cursorIndexOfReviewCycleIndex);
        }
        if (_cursor.isNull(_cursorIndexOfWordViewCount)) {
          _item.wordViewCount = null;
        } else {
          _item.wordViewCount = _cursor.getString(_cursorIndexOfWordViewCount);
        }
        if (_cursor.isNull(_cursorIndexOfDifficultyLevel)) {
          _item.difficultyLevel = null;
        } else {
          _item.difficultyLevel = _cursor.getString(_cursorIndexOfDifficultyLevel);
        }
        if (_cursor.isNull(_cursorIndexOfFrequencyLevel)) {
          _item.frequencyLevel = null;
        } else {
          _item.frequencyLevel = _cursor.getString(_cursorIndexOfFrequencyLevel);
        }
        if (_cursor.isNull(_cursorIndexOfKnownCount)) {
          _item.knownCount = null;
        } else {
          _item.knownCount = _cursor.getString(_cursorIndexOfKnownCount);
        }
        if (_cursor.isNull(_cursorIndexOfUnknownCount)) {
          _item.unknownCount = null;
        } else {
          _item.unknownCount = _cursor.getString(_cursorIndexOfUnknownCount);
        }
        if (_cursor.isNull(_cursorIndexOfVagueCount)) {
          _item.vagueCount = null;
        } else {
          _item.vagueCount = _cursor.getString(_cursorIndexOfVagueCount);
        }
        if (_cursor.isNull(_cursorIndexOfEaseFactor)) {
          _item.easeFactor = null;
        } else {
          _item.easeFactor = _cursor.getString(_cursorIndexOfEaseFactor);
        }
        if (_cursor.isNull(_cursorIndexOfNextReviewDate)) {
          _item.nextReviewDate = null;
        } else {
          _item.nextReviewDate = _cursor.getString(_cursorIndexOfNextReviewDate);
        }
        if (_cursor.isNull(_cursorIndexOfLastReviewDate)) {
          _item.lastReviewDate = null;
        } else {
          _item.lastReviewDate = _cursor.getString(_cursorIndexOfLastReviewDate);
        }
        if (_cursor.isNull(_cursorIndexOfConsecutiveCorrect)) {
          _item.consecutiveCorrect = null;
        } else {
          _item.consecutiveCorrect = _cursor.getString(_cursorIndexOfConsecutiveCorrect);
        }
        if (_cursor.isNull(_cursorIndexOfFirstLearnDate)) {
          _item.firstLearnDate = null;
        } else {
          _item.firstLearnDate = _cursor.getString(_cursorIndexOfFirstLearnDate);
        }
        if (_cursor.isNull(_cursorIndexOfLastAnswerResult)) {
          _item.lastAnswerResult = null;
        } else {
          _item.lastAnswerResult = _cursor.getString(_cursorIndexOfLastAnswerResult);
        }
        if (_cursor.isNull(_cursorIndexOfRetentionScore)) {
          _item.retentionScore = null;
        } else {
          _item.retentionScore = _cursor.getString(_cursorIndexOfRetentionScore);
        }
        // One new item per row.
        _result.add(_item);
      }
      // Returned inside try so cleanup still happens.
      return _result;
    } finally {
      // Cursor closed before release.
      _cursor.close();
      // Pooled query returned; it must not be used afterwards.
      _statement.release();
    }
  }

  // Returns every row in one book whose word matches exactly, across all word types. A list comes
  // back because nothing in the query limits it to one row: the same word under two wordTypes
  // gives two items, and no match gives an empty list.
  @Override
  public final ArrayList<WordListDetail> getByBookCodeAndWord(String bookCode, String word) {
    // The = on word uses the column's collation, which is BINARY unless the table declares
    // otherwise, so "Ab" and "ab" are different words.
    final String _sql = "SELECT * FROM word_list_detail WHERE bookCode = ? AND word = ?";
    // Two placeholders, bookCode and word, each bound below with a null branch.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument takes the bindNull path and a non-null one takes bindString. Both arguments
    // go through the same branch pattern, so each position is bound exactly once before the query
    // runs.
    if (bookCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookCode);
    }
    _argIndex = 2;
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    // Suspending-transaction check before the query runs.
    __db.assertNotSuspendingTransaction();
    // Cursor from AppUiHelper.queryCursor; closed in finally.
    final Cursor _cursor = AppUiHelper.queryCursor(__db, _statement);
    try {
      // Column positions resolved by name once.
      final int _cursorIndexOfId = AppHelper.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAName = AppHelper.getColumnIndexOrThrow(_cursor, "aName");
      final int _cursorIndexOfPName = AppHelper.getColumnIndexOrThrow(_cursor, "pName");
      final int _cursorIndexOfVerName = AppHelper.getColumnIndexOrThrow(_cursor, "verName");
      final int _cursorIndexOfVerCode = AppHelper.getColumnIndexOrThrow(_cursor, "verCode");
      final int _cursorIndexOfChannel = AppHelper.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfDId = AppHelper.getColumnIndexOrThrow(_cursor, "dId");
      final int _cursorIndexOfVipid = AppHelper.getColumnIndexOrThrow(_cursor, "vipid");
      final int _cursorIndexOfOpenId = AppHelper.getColumnIndexOrThrow(_cursor, "openId");
      final int _cursorIndexOfIosId = AppHelper.getColumnIndexOrThrow(_cursor, "iosId");
      final int _cursorIndexOfIdfa = AppHelper.getColumnIndexOrThrow(_cursor, "idfa");
      final int _cursorIndexOfIdfv = AppHelper.getColumnIndexOrThrow(_cursor, "idfv");
      final int _cursorIndexOfPNumber = AppHelper.getColumnIndexOrThrow(_cursor, "pNumber");
      final int _cursorIndexOfSubjectName = AppHelper.getColumnIndexOrThrow(_cursor, "subjectName");
      final int _cursorIndexOfBookGroupName = AppHelper.getColumnIndexOrThrow(_cursor, "bookGroupName");
      final int _cursorIndexOfBookName = AppHelper.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookUser = AppHelper.getColumnIndexOrThrow(_cursor, "bookUser");
      final int _cursorIndexOfPlanOrder = AppHelper.getColumnIndexOrThrow(_cursor, "planOrder");
      final int _cursorIndexOfBookCode = AppHelper.getColumnIndexOrThrow(_cursor, "bookCode");
      final int _cursorIndexOfBookCodeWordId = AppHelper.getColumnIndexOrThrow(_cursor, "bookCodeWordId");
      final int _cursorIndexOfWord = AppHelper.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfMeaning = AppHelper.getColumnIndexOrThrow(_cursor, "meaning");
      final int _cursorIndexOfWordIsShow = AppHelper.getColumnIndexOrThrow(_cursor, "wordIsShow");
      final int _cursorIndexOfMeaningIsShow = AppHelper.getColumnIndexOrThrow(_cursor, "meaningIsShow");
      final int _cursorIndexOfListNumber = AppHelper.getColumnIndexOrThrow(_cursor, "listNumber");
      final int _cursorIndexOfWordStudying = AppHelper.getColumnIndexOrThrow(_cursor, "wordStudying");
      final int _cursorIndexOfWordStudyingDate = AppHelper.getColumnIndexOrThrow(_cursor, "wordStudyingDate");
      final int _cursorIndexOfWordStatus = AppHelper.getColumnIndexOrThrow(_cursor, "wordStatus");
      final int _cursorIndexOfWordStatusDate = AppHelper.getColumnIndexOrThrow(_cursor, "wordStatusDate");
      final int _cursorIndexOfWordMarkCount = AppHelper.getColumnIndexOrThrow(_cursor, "wordMarkCount");
      final int _cursorIndexOfIsModifyMeaning = AppHelper.getColumnIndexOrThrow(_cursor, "isModifyMeaning");
      final int _cursorIndexOfMyMeaning = AppHelper.getColumnIndexOrThrow(_cursor, "myMeaning");
      final int _cursorIndexOfStudyDate = AppHelper.getColumnIndexOrThrow(_cursor, "studyDate");
      final int _cursorIndexOfStudyDateCount = AppHelper.getColumnIndexOrThrow(_cursor, "studyDateCount");
      final int _cursorIndexOfIsAudioPractice = AppHelper.getColumnIndexOrThrow(_cursor, "isAudioPractice");
      final int _cursorIndexOfAudioBk = AppHelper.getColumnIndexOrThrow(_cursor, "audioBk");
      final int _cursorIndexOfAudioLocal = AppHelper.getColumnIndexOrThrow(_cursor, "audioLocal");
      final int _cursorIndexOfIsWritePractice = AppHelper.getColumnIndexOrThrow(_cursor, "isWritePractice");
      final int _cursorIndexOfWriteBk = AppHelper.getColumnIndexOrThrow(_cursor, "writeBk");
      final int _cursorIndexOfWriteLocal = AppHelper.getColumnIndexOrThrow(_cursor, "writeLocal");
      final int _cursorIndexOfIsSelectPractice = AppHelper.getColumnIndexOrThrow(_cursor, "isSelectPractice");
      final int _cursorIndexOfSelecttPracticeBk = AppHelper.getColumnIndexOrThrow(_cursor, "selecttPracticeBk");
      final int _cursorIndexOfSelectPracticeData = AppHelper.getColumnIndexOrThrow(_cursor, "selectPracticeData");
      final int _cursorIndexOfSelectPracticeLocal = AppHelper.getColumnIndexOrThrow(_cursor, "selectPracticeLocal");
      final int _cursorIndexOfBk1 = AppHelper.getColumnIndexOrThrow(_cursor, "bk1");
      final int _cursorIndexOfBk2 = AppHelper.getColumnIndexOrThrow(_cursor, "bk2");
      final int _cursorIndexOfBk3 = AppHelper.getColumnIndexOrThrow(_cursor, "bk3");
      final int _cursorIndexOfBk4 = AppHelper.getColumnIndexOrThrow(_cursor, "bk4");
      final int _cursorIndexOfBk5 = AppHelper.getColumnIndexOrThrow(_cursor, "bk5");
      final int _cursorIndexOfIsSelected = AppHelper.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfWordType = AppHelper.getColumnIndexOrThrow(_cursor, "wordType");
      final int _cursorIndexOfPinyin = AppHelper.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfClassicSentence = AppHelper.getColumnIndexOrThrow(_cursor, "classicSentence");
      final int _cursorIndexOfModernTranslation = AppHelper.getColumnIndexOrThrow(_cursor, "modernTranslation");
      final int _cursorIndexOfPos = AppHelper.getColumnIndexOrThrow(_cursor, "pos");
      final int _cursorIndexOfGradeUnit = AppHelper.getColumnIndexOrThrow(_cursor, "gradeUnit");
      final int _cursorIndexOfUsageCategory = AppHelper.getColumnIndexOrThrow(_cursor, "usageCategory");
      final int _cursorIndexOfUsageName = AppHelper.getColumnIndexOrThrow(_cursor, "usageName");
      final int _cursorIndexOfSourceTitle = AppHelper.getColumnIndexOrThrow(_cursor, "sourceTitle");
      final int _cursorIndexOfExtraExamples = AppHelper.getColumnIndexOrThrow(_cursor, "extraExamples");
      final int _cursorIndexOfMemoryTip = AppHelper.getColumnIndexOrThrow(_cursor, "memoryTip");
      final int _cursorIndexOfReviewCycleIndex = AppHelper.getColumnIndexOrThrow(_cursor, "reviewCycleIndex");
      final int _cursorIndexOfWordViewCount = AppHelper.getColumnIndexOrThrow(_cursor, "wordViewCount");
      final int _cursorIndexOfDifficultyLevel = AppHelper.getColumnIndexOrThrow(_cursor, "difficultyLevel");
      final int _cursorIndexOfFrequencyLevel = AppHelper.getColumnIndexOrThrow(_cursor, "frequencyLevel");
      final int _cursorIndexOfKnownCount = AppHelper.getColumnIndexOrThrow(_cursor, "knownCount");
      final int _cursorIndexOfUnknownCount = AppHelper.getColumnIndexOrThrow(_cursor, "unknownCount");
      final int _cursorIndexOfVagueCount = AppHelper.getColumnIndexOrThrow(_cursor, "vagueCount");
      final int _cursorIndexOfEaseFactor = AppHelper.getColumnIndexOrThrow(_cursor, "easeFactor");
      final int _cursorIndexOfNextReviewDate = AppHelper.getColumnIndexOrThrow(_cursor, "nextReviewDate");
      final int _cursorIndexOfLastReviewDate = AppHelper.getColumnIndexOrThrow(_cursor, "lastReviewDate");
      final int _cursorIndexOfConsecutiveCorrect = AppHelper.getColumnIndexOrThrow(_cursor, "consecutiveCorrect");
      final int _cursorIndexOfFirstLearnDate = AppHelper.getColumnIndexOrThrow(_cursor, "firstLearnDate");
      final int _cursorIndexOfLastAnswerResult = AppHelper.getColumnIndexOrThrow(_cursor, "lastAnswerResult");
      final int _cursorIndexOfRetentionScore = AppHelper.getColumnIndexOrThrow(_cursor, "retentionScore");
      // Capacity equals the number of matches, often one or zero.
      final ArrayList<WordListDetail> _result = new ArrayList<WordListDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WordListDetail _item;
        _item = new WordListDetail();
        // NULL id stays null; getInt would return 0.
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
        if (_cursor.isNull(_cursorIndexOfDId)) {
          _item.dId = null;
        } else {
          _item.dId = _cursor.getString(_cursorIndexOfDId);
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
        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
          _item.subjectName = null;
        } else {
          _item.subjectName = _cursor.getString(_cursorIndexOfSubjectName);
        }
        if (_cursor.isNull(_cursorIndexOfBookGroupName)) {
          _item.bookGroupName = null;
        } else {
          _item.bookGroupName = _cursor.getString(_cursorIndexOfBookGroupName);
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
        if (_cursor.isNull(_cursorIndexOfPlanOrder)) {
          _item.planOrder = null;
        } else {
          _item.planOrder = _cursor.getString(_cursorIndexOfPlanOrder);
        }
        if (_cursor.isNull(_cursorIndexOfBookCode)) {
          _item.bookCode = null;
        } else {
          _item.bookCode = _cursor.getString(_cursorIndexOfBookCode);
        }
        if (_cursor.isNull(_cursorIndexOfBookCodeWordId)) {
          _item.bookCodeWordId = null;
        } else {
          _item.bookCodeWordId = _cursor.getString(_cursorIndexOfBookCodeWordId);
        }
        // Every item's word equals the argument, as the WHERE clause required.
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _item.word = null;
        } else {
          _item.word = _cursor.getString(_cursorIndexOfWord);
        }
        if (_cursor.isNull(_cursorIndexOfMeaning)) {
          _item.meaning = null;
        } else {
          _item.meaning = _cursor.getString(_cursorIndexOfMeaning);
        }
        if (_cursor.isNull(_cursorIndexOfWordIsShow)) {
          _item.wordIsShow = null;
        } else {
          _item.wordIsShow = _cursor.getString(_cursorIndexOfWordIsShow);
        }
        if (_cursor.isNull(_cursorIndexOfMeaningIsShow)) {
          _item.meaningIsShow = null;
        } else {
          _item.meaningIsShow = _cursor.getString(_cursorIndexOfMeaningIsShow);
        }
        if (_cursor.isNull(_cursorIndexOfListNumber)) {
          _item.listNumber = null;
        } else {
          _item.listNumber = _cursor.getString(_cursorIndexOfListNumber);
        }
        if (_cursor.isNull(_cursorIndexOfWordStudying)) {
          _item.wordStudying = null;
        } else {
          _item.wordStudying = _cursor.getString(_cursorIndexOfWordStudying);
        }
        if (_cursor.isNull(_cursorIndexOfWordStudyingDate)) {
          _item.wordStudyingDate = null;
        } else {
          _item.wordStudyingDate = _cursor.getString(_cursorIndexOfWordStudyingDate);
        }
        if (_cursor.isNull(_cursorIndexOfWordStatus)) {
          _item.wordStatus = null;
        } else {
          _item.wordStatus = _cursor.getString(_cursorIndexOfWordStatus);
        }
        if (_cursor.isNull(_cursorIndexOfWordStatusDate)) {
          _item.wordStatusDate = null;
        } else {
          _item.wordStatusDate = _cursor.getString(_cursorIndexOfWordStatusDate);
        }
        if (_cursor.isNull(_cursorIndexOfWordMarkCount)) {
          _item.wordMarkCount = null;
        } else {
          _item.wordMarkCount = _cursor.getString(_cursorIndexOfWordMarkCount);
        }
        if (_cursor.isNull(_cursorIndexOfIsModifyMeaning)) {
          _item.isModifyMeaning = null;
        } else {
          _item.isModifyMeaning = _cursor.getString(_cursorIndexOfIsModifyMeaning);
        }
        if (_cursor.isNull(_cursorIndexOfMyMeaning)) {
          _item.myMeaning = null;
        } else {
          _item.myMeaning = _cursor.getString(_cursorIndexOfMyMeaning);
        }
        if (_cursor.isNull(_cursorIndexOfStudyDate)) {
          _item.studyDate = null;
        } else {
          _item.studyDate = _cursor.getString(_cursorIndexOfStudyDate);
        }
        if (_cursor.isNull(_cursorIndexOfStudyDateCount)) {
          _item.studyDateCount = null;
        } else {
          _item.studyDateCount = _cursor.getString(_cursorIndexOfStudyDateCount);
        }
        if (_cursor.isNull(_cursorIndexOfIsAudioPractice)) {
          _item.isAudioPractice = null;
        } else {
          _item.isAudioPractice = _cursor.getString(_cursorIndexOfIsAudioPractice);
        }
        if (_cursor.isNull(_cursorIndexOfAudioBk)) {
          _item.audioBk = null;
        } else {
          _item.audioBk = _cursor.getString(_cursorIndexOfAudioBk);
        }
        if (_cursor.isNull(_cursorIndexOfAudioLocal)) {
          _item.audioLocal = null;
        } else {
          _item.audioLocal = _cursor.getString(_cursorIndexOfAudioLocal);
        }
        if (_cursor.isNull(_cursorIndexOfIsWritePractice)) {
          _item.isWritePractice = null;
        } else {
          _item.isWritePractice = _cursor.getString(_cursorIndexOfIsWritePractice);
        }
        if (_cursor.isNull(_cursorIndexOfWriteBk)) {
          _item.writeBk = null;
        } else {
          _item.writeBk = _cursor.getString(_cursorIndexOfWriteBk);
        }
        if (_cursor.isNull(_cursorIndexOfWriteLocal)) {
          _item.writeLocal = null;
        } else {
          _item.writeLocal = _cursor.getString(_cursorIndexOfWriteLocal);
        }
        if (_cursor.isNull(_cursorIndexOfIsSelectPractice)) {
          _item.isSelectPractice = null;
        } else {
          _item.isSelectPractice = _cursor.getString(_cursorIndexOfIsSelectPractice);
        }
        if (_cursor.isNull(_cursorIndexOfSelecttPracticeBk)) {
          _item.selecttPracticeBk = null;
        } else {
          _item.selecttPracticeBk = _cursor.getString(_cursorIndexOfSelecttPracticeBk);
        }
        if (_cursor.isNull(_cursorIndexOfSelectPracticeData)) {
          _item.selectPracticeData = null;
        } else {
          _item.selectPracticeData = _cursor.getString(_cursorIndexOfSelectPracticeData);
        }
        if (_cursor.isNull(_cursorIndexOfSelectPracticeLocal)) {
          _item.selectPracticeLocal = null;
        } else {
          _item.selectPracticeLocal = _cursor.getString(_cursorIndexOfSelectPracticeLocal);
        }
        if (_cursor.isNull(_cursorIndexOfBk1)) {
          _item.bk1 = null;
        } else {
          _item.bk1 = _cursor.getString(_cursorIndexOfBk1);
        }
        if (_cursor.isNull(_cursorIndexOfBk2)) {
          _item.bk2 = null;
        } else {
          _item.bk2 = _cursor.getString(_cursorIndexOfBk2);
        }
        if (_cursor.isNull(_cursorIndexOfBk3)) {
          _item.bk3 = null;
        } else {
          _item.bk3 = _cursor.getString(_cursorIndexOfBk3);
        }
        if (_cursor.isNull(_cursorIndexOfBk4)) {
          _item.bk4 = null;
        } else {
          _item.bk4 = _cursor.getString(_cursorIndexOfBk4);
        }
        if (_cursor.isNull(_cursorIndexOfBk5)) {
          _item.bk5 = null;
        } else {
          _item.bk5 = _cursor.getString(_cursorIndexOfBk5);
        }
        if (_cursor.isNull(_cursorIndexOfIsSelected)) {
          _item.isSelected = null;
        } else {
          _item.isSelected = _cursor.getString(_cursorIndexOfIsSelected);
        }
        if (_cursor.isNull(_cursorIndexOfWordType)) {
          _item.wordType = null;
        } else {
          _item.wordType = _cursor.getString(_cursorIndexOfWordType);
        }
        if (_cursor.isNull(_cursorIndexOfPinyin)) {
          _item.pinyin = null;
        } else {
          _item.pinyin = _cursor.getString(_cursorIndexOfPinyin);
        }
        if (_cursor.isNull(_cursorIndexOfClassicSentence)) {
          _item.classicSentence = null;
        } else {
          _item.classicSentence = _cursor.getString(_cursorIndexOfClassicSentence);
        }
        if (_cursor.isNull(_cursorIndexOfModernTranslation)) {
          _item.modernTranslation = null;
        } else {
          _item.modernTranslation = _cursor.getString(_cursorIndexOfModernTranslation);
        }
        if (_cursor.isNull(_cursorIndexOfPos)) {
          _item.pos = null;
        } else {
          _item.pos = _cursor.getString(_cursorIndexOfPos);
        }
        if (_cursor.isNull(_cursorIndexOfGradeUnit)) {
          _item.gradeUnit = null;
        } else {
          _item.gradeUnit = _cursor.getString(_cursorIndexOfGradeUnit);
        }
        if (_cursor.isNull(_cursorIndexOfUsageCategory)) {
          _item.usageCategory = null;
        } else {
          _item.usageCategory = _cursor.getString(_cursorIndexOfUsageCategory);
        }
        if (_cursor.isNull(_cursorIndexOfUsageName)) {
          _item.usageName = null;
        } else {
          _item.usageName = _cursor.getString(_cursorIndexOfUsageName);
        }
        if (_cursor.isNull(_cursorIndexOfSourceTitle)) {
          _item.sourceTitle = null;
        } else {
          _item.sourceTitle = _cursor.getString(_cursorIndexOfSourceTitle);
        }
        if (_cursor.isNull(_cursorIndexOfExtraExamples)) {
          _item.extraExamples = null;
        } else {
          _item.extraExamples = _cursor.getString(_cursorIndexOfExtraExamples);
        }
        if (_cursor.isNull(_cursorIndexOfMemoryTip)) {
          _item.memoryTip = null;
        } else {
          _item.memoryTip = _cursor.getString(_cursorIndexOfMemoryTip);
        }
        if (_cursor.isNull(_cursorIndexOfReviewCycleIndex)) {
          _item.reviewCycleIndex = null;
        } else {
          _item.reviewCycleIndex = _cursor.getString(_cursorIndexOfReviewCycleIndex);
        }
        if (_cursor.isNull(_cursorIndexOfWordViewCount)) {
          _item.wordViewCount = null;
        } else {
          _item.wordViewCount = _cursor.getString(_cursorIndexOfWordViewCount);
        }
        if (_cursor.isNull(_cursorIndexOfDifficultyLevel)) {
          _item.difficultyLevel = null;
        } else {
          _item.difficultyLevel = _cursor.getString(_cursorIndexOfDifficultyLevel);
        }
        if (_cursor.isNull(_cursorIndexOfFrequencyLevel)) {
          _item.frequencyLevel = null;
        } else {
          _item.frequencyLevel = _cursor.getString(_cursorIndexOfFrequencyLevel);
        }
        if (_cursor.isNull(_cursorIndexOfKnownCount)) {
          _item.knownCount = null;
        } else {
          _item.knownCount = _cursor.getString(_cursorIndexOfKnownCount);
        }
        if (_cursor.isNull(_cursorIndexOfUnknownCount)) {
          _item.unknownCount = null;
        } else {
          _item.unknownCount = _cursor.getString(_cursorIndexOfUnknownCount);
        }
        if (_cursor.isNull(_cursorIndexOfVagueCount)) {
          _item.vagueCount = null;
        } else {
          _item.vagueCount = _cursor.getString(_cursorIndexOfVagueCount);
        }
        if (_cursor.isNull(_cursorIndexOfEaseFactor)) {
          _item.easeFactor = null;
        } else {
          _item.easeFactor = _cursor.getString(_cursorIndexOfEaseFactor);
        }
        if (_cursor.isNull(_cursorIndexOfNextReviewDate)) {
          _item.nextReviewDate = null;
        } else {
          _item.nextReviewDate = _cursor.getString(_cursorIndexOfNextReviewDate);
        }
        if (_cursor.isNull(_cursorIndexOfLastReviewDate)) {
          _item.lastReviewDate = null;
        } else {
          _item.lastReviewDate = _cursor.getString(_cursorIndexOfLastReviewDate);
        }
        if (_cursor.isNull(_cursorIndexOfConsecutiveCorrect)) {
          _item.consecutiveCorrect = null;
        } else {
          _item.consecutiveCorrect = _cursor.getString(_cursorIndexOfConsecutiveCorrect);
        }
        if (_cursor.isNull(_cursorIndexOfFirstLearnDate)) {
          _item.firstLearnDate = null;
        } else {
          _item.firstLearnDate = _cursor.getString(_cursorIndexOfFirstLearnDate);
        }
        if (_cursor.isNull(_cursorIndexOfLastAnswerResult)) {
          _item.lastAnswerResult = null;
        } else {
          _item.lastAnswerResult = _cursor.getString(_cursorIndexOfLastAnswerResult);
        }
        if (_cursor.isNull(_cursorIndexOfRetentionScore)) {
          _item.retentionScore = null;
        } else {
          _item.retentionScore = _cursor.getString(_cursorIndexOfRetentionScore);
        }
        // One new object per matching row.
        _result.add(_item);
      }
      // Returned inside try so finally still runs.
      return _result;
    } finally {
      // Cursor closed on every path out.
      _cursor.close();
      // Query handed back to Room's pool.
      _statement.release();
    }
  }

    // Writes wordStatus and wordStatusDate on the rows matching bookCode and word, through the
    // shared book-and-word status statement. Every duplicate of the word in that book changes;
    // other books are untouched. The statement is bound before the transaction starts and released
    // in an outer finally.
    @Override
    public void updateLearningFields(String bookCode, String word, String wordStatus, String wordStatusDate) {
        // Suspending-transaction check before the shared statement is taken.
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement; if another thread holds it, a new one is compiled
        // for this call. It must go back through release below.
        SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWordListDetailWordStatusByWord.acquire();
        // Indices are 1-based and follow the placeholder order of the shared statement, not the
        // parameter order of this method: wordStatus is 1, wordStatusDate 2, bookCode 3 and word 4.
        _stmt.bindString(1, wordStatus);
        // A null date clears wordStatusDate to SQL NULL while the new status is still written.
        if (wordStatusDate == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, wordStatusDate);
        }
        // A null bookCode or word binds NULL, which no row equals, so the update then changes zero
        // rows and raises no error.
        if (bookCode == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, bookCode);
        }
        if (word == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindString(4, word);
        }
        // The outer try guarantees the statement is released even if beginTransaction or the
        // update throws.
        try {
            // A transaction around a single UPDATE, so the status and its date roll back together
            // if execution fails.
            __db.beginTransaction();
            try {
                // Returns the number of changed rows, which this method discards; callers cannot
                // tell from here whether any row matched.
                _stmt.executeUpdateDelete();
                // Reached only if the update did not throw.
                __db.setTransactionSuccessful();
            } finally {
                // Commits or rolls back depending on the success mark, and always runs.
                __db.endTransaction();
            }
        } finally {
            // Frees the shared statement for the next caller, after the transaction has ended.
            __preparedStmtOfUpdateWordListDetailWordStatusByWord.release(_stmt);
        }
    }

    // Returns every row of one list in a book regardless of wordType, study flag or status. Some
    // position locals use shorter names than their columns: _cursorIndexOfType holds wordType,
    // _cursorIndexOfTranslation modernTranslation, _cursorIndexOfPOS pos and
    // _cursorIndexOfViewCount wordViewCount.
    @Override
    public ArrayList getWordsByBookAndList(String bookCode, String listNumber) {
        // The 2 is the placeholder count and has to change together with the SQL.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM word_list_detail WHERE bookCode = ? AND listNumber = ?", 2);
        // A null argument is bound as SQL NULL, and "= NULL" is never true, so a null bookCode or
        // listNumber returns an empty list instead of all rows.
        if (bookCode == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, bookCode);
        }
        if (listNumber == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, listNumber);
        }
        // Suspending-transaction check, run after binding and before the query.
        __db.assertNotSuspendingTransaction();
        // Cursor from AppUiHelper.queryCursor, closed in finally.
        Cursor _cursor = AppUiHelper.queryCursor(__db, _statement);
        try {
            // Positions resolved once by name.
            int _cursorIndexOfId = AppHelper.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfAName = AppHelper.getColumnIndexOrThrow(_cursor, "aName");
            int _cursorIndexOfPName = AppHelper.getColumnIndexOrThrow(_cursor, "pName");
            int _cursorIndexOfVerName = AppHelper.getColumnIndexOrThrow(_cursor, "verName");
            int _cursorIndexOfVerCode = AppHelper.getColumnIndexOrThrow(_cursor, "verCode");
            int _cursorIndexOfChannel = AppHelper.getColumnIndexOrThrow(_cursor, "channel");
            int _cursorIndexOfDId = AppHelper.getColumnIndexOrThrow(_cursor, "dId");
            int _cursorIndexOfVipid = AppHelper.getColumnIndexOrThrow(_cursor, "vipid");
            int _cursorIndexOfOpenId = AppHelper.getColumnIndexOrThrow(_cursor, "openId");
            int _cursorIndexOfIosId = AppHelper.getColumnIndexOrThrow(_cursor, "iosId");
            int _cursorIndexOfIdfa = AppHelper.getColumnIndexOrThrow(_cursor, "idfa");
            int _cursorIndexOfIdfv = AppHelper.getColumnIndexOrThrow(_cursor, "idfv");
            int _cursorIndexOfPNumber = AppHelper.getColumnIndexOrThrow(_cursor, "pNumber");
            int _cursorIndexOfSubjectName = AppHelper.getColumnIndexOrThrow(_cursor, "subjectName");
            int _cursorIndexOfBookGroupName = AppHelper.getColumnIndexOrThrow(_cursor, "bookGroupName");
            int _cursorIndexOfBookName = AppHelper.getColumnIndexOrThrow(_cursor, "bookName");
            int _cursorIndexOfBookUser = AppHelper.getColumnIndexOrThrow(_cursor, "bookUser");
            int _cursorIndexOfPlanOrder = AppHelper.getColumnIndexOrThrow(_cursor, "planOrder");
            int _cursorIndexOfBookCode = AppHelper.getColumnIndexOrThrow(_cursor, "bookCode");
            int _cursorIndexOfBookCodeWordId = AppHelper.getColumnIndexOrThrow(_cursor, "bookCodeWordId");
            int _cursorIndexOfWord = AppHelper.getColumnIndexOrThrow(_cursor, "word");
            int _cursorIndexOfMeaning = AppHelper.getColumnIndexOrThrow(_cursor, "meaning");
            int _cursorIndexOfWordIsShow = AppHelper.getColumnIndexOrThrow(_cursor, "wordIsShow");
            int _cursorIndexOfMeaningIsShow = AppHelper.getColumnIndexOrThrow(_cursor, "meaningIsShow");
            int _cursorIndexOfListNumber = AppHelper.getColumnIndexOrThrow(_cursor, "listNumber");
            int _cursorIndexOfWordStudying = AppHelper.getColumnIndexOrThrow(_cursor, "wordStudying");
            int _cursorIndexOfWordStudyingDate = AppHelper.getColumnIndexOrThrow(_cursor, "wordStudyingDate");
            int _cursorIndexOfWordStatus = AppHelper.getColumnIndexOrThrow(_cursor, "wordStatus");
            int _cursorIndexOfWordStatusDate = AppHelper.getColumnIndexOrThrow(_cursor, "wordStatusDate");
            int _cursorIndexOfWordMarkCount = AppHelper.getColumnIndexOrThrow(_cursor, "wordMarkCount");
            int _cursorIndexOfIsModifyMeaning = AppHelper.getColumnIndexOrThrow(_cursor, "isModifyMeaning");
            int _cursorIndexOfMyMeaning = AppHelper.getColumnIndexOrThrow(_cursor, "myMeaning");
            int _cursorIndexOfStudyDate = AppHelper.getColumnIndexOrThrow(_cursor, "studyDate");
            int _cursorIndexOfStudyDateCount = AppHelper.getColumnIndexOrThrow(_cursor, "studyDateCount");
            int _cursorIndexOfIsAudioPractice = AppHelper.getColumnIndexOrThrow(_cursor, "isAudioPractice");
            int _cursorIndexOfAudioBk = AppHelper.getColumnIndexOrThrow(_cursor, "audioBk");
            int _cursorIndexOfAudioLocal = AppHelper.getColumnIndexOrThrow(_cursor, "audioLocal");
            int _cursorIndexOfIsWritePractice = AppHelper.getColumnIndexOrThrow(_cursor, "isWritePractice");
            int _cursorIndexOfWriteBk = AppHelper.getColumnIndexOrThrow(_cursor, "writeBk");
            int _cursorIndexOfWriteLocal = AppHelper.getColumnIndexOrThrow(_cursor, "writeLocal");
            int _cursorIndexOfIsSelectPractice = AppHelper.getColumnIndexOrThrow(_cursor, "isSelectPractice");
            int _cursorIndexOfSelecttPracticeBk = AppHelper.getColumnIndexOrThrow(_cursor, "selecttPracticeBk");
            int _cursorIndexOfSelectPracticeData = AppHelper.getColumnIndexOrThrow(_cursor, "selectPracticeData");
            int _cursorIndexOfSelectPracticeLocal = AppHelper.getColumnIndexOrThrow(_cursor, "selectPracticeLocal");
            int _cursorIndexOfBk1 = AppHelper.getColumnIndexOrThrow(_cursor, "bk1");
            int _cursorIndexOfBk2 = AppHelper.getColumnIndexOrThrow(_cursor, "bk2");
            int _cursorIndexOfBk3 = AppHelper.getColumnIndexOrThrow(_cursor, "bk3");
            int _cursorIndexOfBk4 = AppHelper.getColumnIndexOrThrow(_cursor, "bk4");
            int _cursorIndexOfBk5 = AppHelper.getColumnIndexOrThrow(_cursor, "bk5");
            int _cursorIndexOfIsSelected = AppHelper.getColumnIndexOrThrow(_cursor, "isSelected");

            // Holds the wordType position; it is read into item.wordType below.
            int _cursorIndexOfType = AppHelper.getColumnIndexOrThrow(_cursor, "wordType");
            int _cursorIndexOfPinyin = AppHelper.getColumnIndexOrThrow(_cursor, "pinyin");
            int _cursorIndexOfClassicSentence = AppHelper.getColumnIndexOrThrow(_cursor, "classicSentence");
            // Holds the modernTranslation position.
            int _cursorIndexOfTranslation = AppHelper.getColumnIndexOrThrow(_cursor, "modernTranslation");

            // Holds the pos position.
            int _cursorIndexOfPOS = AppHelper.getColumnIndexOrThrow(_cursor, "pos");
            int _cursorIndexOfGradeUnit = AppHelper.getColumnIndexOrThrow(_cursor, "gradeUnit");
            int _cursorIndexOfUsageCategory = AppHelper.getColumnIndexOrThrow(_cursor, "usageCategory");
            int _cursorIndexOfUsageName = AppHelper.getColumnIndexOrThrow(_cursor, "usageName");
            int _cursorIndexOfSourceTitle = AppHelper.getColumnIndexOrThrow(_cursor, "sourceTitle");
            int _cursorIndexOfExtraExamples = AppHelper.getColumnIndexOrThrow(_cursor, "extraExamples");
            int _cursorIndexOfMemoryTip = AppHelper.getColumnIndexOrThrow(_cursor, "memoryTip");
            int _cursorIndexOfReviewCycleIndex = AppHelper.getColumnIndexOrThrow(_cursor, "reviewCycleIndex");
            // Holds the wordViewCount position.
            int _cursorIndexOfViewCount = AppHelper.getColumnIndexOrThrow(_cursor, "wordViewCount");
            int _cursorIndexOfDifficultyLevel = AppHelper.getColumnIndexOrThrow(_cursor, "difficultyLevel");
            int _cursorIndexOfFrequencyLevel = AppHelper.getColumnIndexOrThrow(_cursor, "frequencyLevel");
            
            int _cursorIndexOfKnownCount = AppHelper.getColumnIndexOrThrow(_cursor, "knownCount");
            int _cursorIndexOfUnknownCount = AppHelper.getColumnIndexOrThrow(_cursor, "unknownCount");
            int _cursorIndexOfVagueCount = AppHelper.getColumnIndexOrThrow(_cursor, "vagueCount");
            int _cursorIndexOfEaseFactor = AppHelper.getColumnIndexOrThrow(_cursor, "easeFactor");
            int _cursorIndexOfNextReviewDate = AppHelper.getColumnIndexOrThrow(_cursor, "nextReviewDate");
            int _cursorIndexOfLastReviewDate = AppHelper.getColumnIndexOrThrow(_cursor, "lastReviewDate");
            int _cursorIndexOfConsecutiveCorrect = AppHelper.getColumnIndexOrThrow(_cursor, "consecutiveCorrect");
            int _cursorIndexOfFirstLearnDate = AppHelper.getColumnIndexOrThrow(_cursor, "firstLearnDate");
            int _cursorIndexOfLastAnswerResult = AppHelper.getColumnIndexOrThrow(_cursor, "lastAnswerResult");
            int _cursorIndexOfRetentionScore = AppHelper.getColumnIndexOrThrow(_cursor, "retentionScore");

            // Sized to the row count; an empty cursor gives an empty list.
            ArrayList<WordListDetail> _result = new ArrayList<>(_cursor.getCount());
            // Each row visited once, in SQLite's order.
            while (_cursor.moveToNext()) {
                final WordListDetail _item = new WordListDetail();
                // NULL id kept as null; getInt would yield 0.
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
                if (_cursor.isNull(_cursorIndexOfDId)) {
                    _item.dId = null;
                } else {
                    _item.dId = _cursor.getString(_cursorIndexOfDId);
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
                if (_cursor.isNull(_cursorIndexOfSubjectName)) {
                    _item.subjectName = null;
                } else {
                    _item.subjectName = _cursor.getString(_cursorIndexOfSubjectName);
                }
                if (_cursor.isNull(_cursorIndexOfBookGroupName)) {
                    _item.bookGroupName = null;
                } else {
                    _item.bookGroupName = _cursor.getString(_cursorIndexOfBookGroupName);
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
                if (_cursor.isNull(_cursorIndexOfPlanOrder)) {
                    _item.planOrder = null;
                } else {
                    _item.planOrder = _cursor.getString(_cursorIndexOfPlanOrder);
                }
                if (_cursor.isNull(_cursorIndexOfBookCode)) {
                    _item.bookCode = null;
                } else {
                    _item.bookCode = _cursor.getString(_cursorIndexOfBookCode);
                }
                if (_cursor.isNull(_cursorIndexOfBookCodeWordId)) {
                    _item.bookCodeWordId = null;
                } else {
                    _item.bookCodeWordId = _cursor.getString(_cursorIndexOfBookCodeWordId);
                }
                if (_cursor.isNull(_cursorIndexOfWord)) {
                    _item.word = null;
                } else {
                    _item.word = _cursor.getString(_cursorIndexOfWord);
                }
                if (_cursor.isNull(_cursorIndexOfMeaning)) {
                    _item.meaning = null;
                } else {
                    _item.meaning = _cursor.getString(_cursorIndexOfMeaning);
                }
                if (_cursor.isNull(_cursorIndexOfWordIsShow)) {
                    _item.wordIsShow = null;
                } else {
                    _item.wordIsShow = _cursor.getString(_cursorIndexOfWordIsShow);
                }
                if (_cursor.isNull(_cursorIndexOfMeaningIsShow)) {
                    _item.meaningIsShow = null;
                } else {
                    _item.meaningIsShow = _cursor.getString(_cursorIndexOfMeaningIsShow);
                }
                if (_cursor.isNull(_cursorIndexOfListNumber)) {
                    _item.listNumber = null;
                } else {
                    _item.listNumber = _cursor.getString(_cursorIndexOfListNumber);
                }
                if (_cursor.isNull(_cursorIndexOfWordStudying)) {
                    _item.wordStudying = null;
                } else {
                    _item.wordStudying = _cursor.getString(_cursorIndexOfWordStudying);
                }
                if (_cursor.isNull(_cursorIndexOfWordStudyingDate)) {
                    _item.wordStudyingDate = null;
                } else {
                    _item.wordStudyingDate = _cursor.getString(_cursorIndexOfWordStudyingDate);
                }
                if (_cursor.isNull(_cursorIndexOfWordStatus)) {
                    _item.wordStatus = null;
                } else {
                    _item.wordStatus = _cursor.getString(_cursorIndexOfWordStatus);
                }
                if (_cursor.isNull(_cursorIndexOfWordStatusDate)) {
                    _item.wordStatusDate = null;
                } else {
                    _item.wordStatusDate = _cursor.getString(_cursorIndexOfWordStatusDate);
                }
                if (_cursor.isNull(_cursorIndexOfWordMarkCount)) {
                    _item.wordMarkCount = null;
                } else {
                    _item.wordMarkCount = _cursor.getString(_cursorIndexOfWordMarkCount);
                }
                if (_cursor.isNull(_cursorIndexOfIsModifyMeaning)) {
                    _item.isModifyMeaning = null;
                } else {
                    _item.isModifyMeaning = _cursor.getString(_cursorIndexOfIsModifyMeaning);
                }
                if (_cursor.isNull(_cursorIndexOfMyMeaning)) {
                    _item.myMeaning = null;
                } else {
                    _item.myMeaning = _cursor.getString(_cursorIndexOfMyMeaning);
                }
                if (_cursor.isNull(_cursorIndexOfStudyDate)) {
                    _item.studyDate = null;
                } else {
                    _item.studyDate = _cursor.getString(_cursorIndexOfStudyDate);
                }
                if (_cursor.isNull(_cursorIndexOfStudyDateCount)) {
                    _item.studyDateCount = null;
                } else {
                    _item.studyDateCount = _cursor.getString(_cursorIndexOfStudyDateCount);
                }
                if (_cursor.isNull(_cursorIndexOfIsAudioPractice)) {
                    _item.isAudioPractice = null;
                } else {
                    _item.isAudioPractice = _cursor.getString(_cursorIndexOfIsAudioPractice);
                }
                if (_cursor.isNull(_cursorIndexOfAudioBk)) {
                    _item.audioBk = null;
                } else {
                    _item.audioBk = _cursor.getString(_cursorIndexOfAudioBk);
                }
                if (_cursor.isNull(_cursorIndexOfAudioLocal)) {
                    _item.audioLocal = null;
                } else {
                    _item.audioLocal = _cursor.getString(_cursorIndexOfAudioLocal);
                }
                if (_cursor.isNull(_cursorIndexOfIsWritePractice)) {
                    _item.isWritePractice = null;
                } else {
                    _item.isWritePractice = _cursor.getString(_cursorIndexOfIsWritePractice);
                }
                if (_cursor.isNull(_cursorIndexOfWriteBk)) {
                    _item.writeBk = null;
                } else {
                    _item.writeBk = _cursor.getString(_cursorIndexOfWriteBk);
                }
                if (_cursor.isNull(_cursorIndexOfWriteLocal)) {
                    _item.writeLocal = null;
                } else {
                    _item.writeLocal = _cursor.getString(_cursorIndexOfWriteLocal);
                }
                if (_cursor.isNull(_cursorIndexOfIsSelectPractice)) {
                    _item.isSelectPractice = null;
                } else {
                    _item.isSelectPractice = _cursor.getString(_cursorIndexOfIsSelectPractice);
                }
                if (_cursor.isNull(_cursorIndexOfSelecttPracticeBk)) {
                    _item.selecttPracticeBk = null;
                } else {
                    _item.selecttPracticeBk = _cursor.getString(_cursorIndexOfSelecttPracticeBk);
                }
                if (_cursor.isNull(_cursorIndexOfSelectPracticeData)) {
                    _item.selectPracticeData = null;
                } else {
                    _item.selectPracticeData = _cursor.getString(_cursorIndexOfSelectPracticeData);
                }
                if (_cursor.isNull(_cursorIndexOfSelectPracticeLocal)) {
                    _item.selectPracticeLocal = null;
                } else {
                    _item.selectPracticeLocal = _cursor.getString(_cursorIndexOfSelectPracticeLocal);
                }
                if (_cursor.isNull(_cursorIndexOfBk1)) {
                    _item.bk1 = null;
                } else {
                    _item.bk1 = _cursor.getString(_cursorIndexOfBk1);
                }
                if (_cursor.isNull(_cursorIndexOfBk2)) {
                    _item.bk2 = null;
                } else {
                    _item.bk2 = _cursor.getString(_cursorIndexOfBk2);
                }
                if (_cursor.isNull(_cursorIndexOfBk3)) {
                    _item.bk3 = null;
                } else {
                    _item.bk3 = _cursor.getString(_cursorIndexOfBk3);
                }
                if (_cursor.isNull(_cursorIndexOfBk4)) {
                    _item.bk4 = null;
                } else {
                    _item.bk4 = _cursor.getString(_cursorIndexOfBk4);
                }
                if (_cursor.isNull(_cursorIndexOfBk5)) {
                    _item.bk5 = null;
                } else {
                    _item.bk5 = _cursor.getString(_cursorIndexOfBk5);
                }
                if (_cursor.isNull(_cursorIndexOfIsSelected)) {
                    _item.isSelected = null;
                } else {
                    _item.isSelected = _cursor.getString(_cursorIndexOfIsSelected);
                }

                // Unlike the "zh"-only readers, wordType here is whatever the row stores.
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _item.wordType = null;
                } else {
                    _item.wordType = _cursor.getString(_cursorIndexOfType);
                }

                if (_cursor.isNull(_cursorIndexOfPinyin)) {
                    _item.pinyin = null;
                } else {
                    _item.pinyin = _cursor.getString(_cursorIndexOfPinyin);
                }

                if (_cursor.isNull(_cursorIndexOfClassicSentence)) {
                    _item.classicSentence = null;
                } else {
                    _item.classicSentence = _cursor.getString(_cursorIndexOfClassicSentence);
                }

                // modernTranslation is read through the shorter _cursorIndexOfTranslation local.
                if (_cursor.isNull(_cursorIndexOfTranslation)) {
                    _item.modernTranslation = null;
                } else {
                    _item.modernTranslation = _cursor.getString(_cursorIndexOfTranslation);
                }

                // The remaining columns follow the same null-then-getString rule, written one per
                // line.
                if (_cursor.isNull(_cursorIndexOfPOS)) { _item.pos = null; } else { _item.pos = _cursor.getString(_cursorIndexOfPOS); }
                if (_cursor.isNull(_cursorIndexOfGradeUnit)) { _item.gradeUnit = null; } else { _item.gradeUnit = _cursor.getString(_cursorIndexOfGradeUnit); }
                if (_cursor.isNull(_cursorIndexOfUsageCategory)) { _item.usageCategory = null; } else { _item.usageCategory = _cursor.getString(_cursorIndexOfUsageCategory); }
                if (_cursor.isNull(_cursorIndexOfUsageName)) { _item.usageName = null; } else { _item.usageName = _cursor.getString(_cursorIndexOfUsageName); }
                if (_cursor.isNull(_cursorIndexOfSourceTitle)) { _item.sourceTitle = null; } else { _item.sourceTitle = _cursor.getString(_cursorIndexOfSourceTitle); }
                if (_cursor.isNull(_cursorIndexOfExtraExamples)) { _item.extraExamples = null; } else { _item.extraExamples = _cursor.getString(_cursorIndexOfExtraExamples); }
                if (_cursor.isNull(_cursorIndexOfMemoryTip)) { _item.memoryTip = null; } else { _item.memoryTip = _cursor.getString(_cursorIndexOfMemoryTip); }
                if (_cursor.isNull(_cursorIndexOfReviewCycleIndex)) { _item.reviewCycleIndex = null; } else { _item.reviewCycleIndex = _cursor.getString(_cursorIndexOfReviewCycleIndex); }
                // wordViewCount is read through _cursorIndexOfViewCount.
                if (_cursor.isNull(_cursorIndexOfViewCount)) { _item.wordViewCount = null; } else { _item.wordViewCount = _cursor.getString(_cursorIndexOfViewCount); }
                if (_cursor.isNull(_cursorIndexOfDifficultyLevel)) { _item.difficultyLevel = null; } else { _item.difficultyLevel = _cursor.getString(_cursorIndexOfDifficultyLevel); }
                if (_cursor.isNull(_cursorIndexOfFrequencyLevel)) { _item.frequencyLevel = null; } else { _item.frequencyLevel = _cursor.getString(_cursorIndexOfFrequencyLevel); }

                if (_cursor.isNull(_cursorIndexOfKnownCount)) { _item.knownCount = null; } else { _item.knownCount = _cursor.getString(_cursorIndexOfKnownCount); }
                if (_cursor.isNull(_cursorIndexOfUnknownCount)) { _item.unknownCount = null; } else { _item.unknownCount = _cursor.getString(_cursorIndexOfUnknownCount); }
                if (_cursor.isNull(_cursorIndexOfVagueCount)) { _item.vagueCount = null; } else { _item.vagueCount = _cursor.getString(_cursorIndexOfVagueCount); }
                if (_cursor.isNull(_cursorIndexOfEaseFactor)) { _item.easeFactor = null; } else { _item.easeFactor = _cursor.getString(_cursorIndexOfEaseFactor); }
                if (_cursor.isNull(_cursorIndexOfNextReviewDate)) { _item.nextReviewDate = null; } else { _item.nextReviewDate = _cursor.getString(_cursorIndexOfNextReviewDate); }
                if (_cursor.isNull(_cursorIndexOfLastReviewDate)) { _item.lastReviewDate = null; } else { _item.lastReviewDate = _cursor.getString(_cursorIndexOfLastReviewDate); }
                if (_cursor.isNull(_cursorIndexOfConsecutiveCorrect)) { _item.consecutiveCorrect = null; } else { _item.consecutiveCorrect = _cursor.getString(_cursorIndexOfConsecutiveCorrect); }
                if (_cursor.isNull(_cursorIndexOfFirstLearnDate)) { _item.firstLearnDate = null; } else { _item.firstLearnDate = _cursor.getString(_cursorIndexOfFirstLearnDate); }
                if (_cursor.isNull(_cursorIndexOfLastAnswerResult)) { _item.lastAnswerResult = null; } else { _item.lastAnswerResult = _cursor.getString(_cursorIndexOfLastAnswerResult); }
                if (_cursor.isNull(_cursorIndexOfRetentionScore)) { _item.retentionScore = null; } else { _item.retentionScore = _cursor.getString(_cursorIndexOfRetentionScore); }

                // One new item per row.
                _result.add(_item);
            }
            // Returned inside try so cleanup still runs.
            return _result;
        } finally {
            // Cursor closed before the query is released.
            _cursor.close();
            // Query returned to Room's pool.
            _statement.release();
        }
    }

  // Overwrites an existing row, found by the entity's id, with all 75 fields of the object in one
  // transaction. Fields left null on the object become NULL in the table. An entity whose id is
  // null or matches no row changes nothing and raises no error, and the changed-row count is not
  // returned.
  @Override
  public void update(final WordListDetail wordDetail) {
    // Suspending-transaction check before the transaction is opened.
    __db.assertNotSuspendingTransaction();
    // Opened so an OR ABORT failure rolls the update back as a unit.
    __db.beginTransaction();
    try {
      // handle acquires the shared statement, binds the entity, runs the update and releases the
      // statement in a finally block, so it is always returned before the transaction ends.
      __updateAdapterOfWordListDetail.handle(wordDetail);
      // Reached only if handle did not throw.
      __db.setTransactionSuccessful();
    } finally {
      // Commits or rolls back; always runs.
      __db.endTransaction();
    }
  }

  // Returns the "zh" rows of a book whose mark count is at least 3, highest count first.
  @Override
  public ArrayList<WordListDetail> getPendingWords(final String bookCode) {
    // CAST turns the text count into an integer before comparing and sorting. Example: counts
    // '10', '3', '2', 'abc' and NULL give '10' then '3'; '2' is too small, 'abc' casts to 0, and
    // NULL stays NULL and fails the comparison. Rows with equal counts come back in no set order.
    final String _sql = "SELECT * FROM word_list_detail WHERE bookCode = ? AND wordType = ? AND CAST(wordMarkCount AS INTEGER) >= 3 ORDER BY CAST(wordMarkCount AS INTEGER) DESC";
    // Two bindings; the threshold 3 is literal in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // bookCode goes straight to bindString with no null branch.
    _statement.bindString(_argIndex, bookCode);
    _argIndex = 2;
    // Position 2 is fixed to "zh".
    _statement.bindString(_argIndex, "zh");
    // Suspending-transaction check before the query.
    __db.assertNotSuspendingTransaction();
    // Cursor from AppUiHelper.queryCursor, closed in finally.
    final Cursor _cursor = AppUiHelper.queryCursor(__db, _statement);
    try {
      // Positions looked up by name once.
      final int _cursorIndexOfId = AppHelper.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAName = AppHelper.getColumnIndexOrThrow(_cursor, "aName");
      final int _cursorIndexOfPName = AppHelper.getColumnIndexOrThrow(_cursor, "pName");
      final int _cursorIndexOfVerName = AppHelper.getColumnIndexOrThrow(_cursor, "verName");
      final int _cursorIndexOfVerCode = AppHelper.getColumnIndexOrThrow(_cursor, "verCode");
      final int _cursorIndexOfChannel = AppHelper.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfDId = AppHelper.getColumnIndexOrThrow(_cursor, "dId");
      final int _cursorIndexOfVipid = AppHelper.getColumnIndexOrThrow(_cursor, "vipid");
      final int _cursorIndexOfOpenId = AppHelper.getColumnIndexOrThrow(_cursor, "openId");
      final int _cursorIndexOfIosId = AppHelper.getColumnIndexOrThrow(_cursor, "iosId");
      final int _cursorIndexOfIdfa = AppHelper.getColumnIndexOrThrow(_cursor, "idfa");
      final int _cursorIndexOfIdfv = AppHelper.getColumnIndexOrThrow(_cursor, "idfv");
      final int _cursorIndexOfPNumber = AppHelper.getColumnIndexOrThrow(_cursor, "pNumber");
      final int _cursorIndexOfSubjectName = AppHelper.getColumnIndexOrThrow(_cursor, "subjectName");
      final int _cursorIndexOfBookGroupName = AppHelper.getColumnIndexOrThrow(_cursor, "bookGroupName");
      final int _cursorIndexOfBookName = AppHelper.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookUser = AppHelper.getColumnIndexOrThrow(_cursor, "bookUser");
      final int _cursorIndexOfPlanOrder = AppHelper.getColumnIndexOrThrow(_cursor, "planOrder");
      final int _cursorIndexOfBookCode = AppHelper.getColumnIndexOrThrow(_cursor, "bookCode");
      final int _cursorIndexOfBookCodeWordId = AppHelper.getColumnIndexOrThrow(_cursor, "bookCodeWordId");
      final int _cursorIndexOfWord = AppHelper.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfMeaning = AppHelper.getColumnIndexOrThrow(_cursor, "meaning");
      final int _cursorIndexOfWordIsShow = AppHelper.getColumnIndexOrThrow(_cursor, "wordIsShow");
      final int _cursorIndexOfMeaningIsShow = AppHelper.getColumnIndexOrThrow(_cursor, "meaningIsShow");
      final int _cursorIndexOfListNumber = AppHelper.getColumnIndexOrThrow(_cursor, "listNumber");
      final int _cursorIndexOfWordStudying = AppHelper.getColumnIndexOrThrow(_cursor, "wordStudying");
      final int _cursorIndexOfWordStudyingDate = AppHelper.getColumnIndexOrThrow(_cursor, "wordStudyingDate");
      final int _cursorIndexOfWordStatus = AppHelper.getColumnIndexOrThrow(_cursor, "wordStatus");
      final int _cursorIndexOfWordStatusDate = AppHelper.getColumnIndexOrThrow(_cursor, "wordStatusDate");
      final int _cursorIndexOfWordMarkCount = AppHelper.getColumnIndexOrThrow(_cursor, "wordMarkCount");
      final int _cursorIndexOfIsModifyMeaning = AppHelper.getColumnIndexOrThrow(_cursor, "isModifyMeaning");
      final int _cursorIndexOfMyMeaning = AppHelper.getColumnIndexOrThrow(_cursor, "myMeaning");
      final int _cursorIndexOfStudyDate = AppHelper.getColumnIndexOrThrow(_cursor, "studyDate");
      final int _cursorIndexOfStudyDateCount = AppHelper.getColumnIndexOrThrow(_cursor, "studyDateCount");
      final int _cursorIndexOfIsAudioPractice = AppHelper.getColumnIndexOrThrow(_cursor, "isAudioPractice");
      final int _cursorIndexOfAudioBk = AppHelper.getColumnIndexOrThrow(_cursor, "audioBk");
      final int _cursorIndexOfAudioLocal = AppHelper.getColumnIndexOrThrow(_cursor, "audioLocal");
      final int _cursorIndexOfIsWritePractice = AppHelper.getColumnIndexOrThrow(_cursor, "isWritePractice");
      final int _cursorIndexOfWriteBk = AppHelper.getColumnIndexOrThrow(_cursor, "writeBk");
      final int _cursorIndexOfWriteLocal = AppHelper.getColumnIndexOrThrow(_cursor, "writeLocal");
      final int _cursorIndexOfIsSelectPractice = AppHelper.getColumnIndexOrThrow(_cursor, "isSelectPractice");
      final int _cursorIndexOfSelecttPracticeBk = AppHelper.getColumnIndexOrThrow(_cursor, "selecttPracticeBk");
      final int _cursorIndexOfSelectPracticeData = AppHelper.getColumnIndexOrThrow(_cursor, "selectPracticeData");
      final int _cursorIndexOfSelectPracticeLocal = AppHelper.getColumnIndexOrThrow(_cursor, "selectPracticeLocal");
      final int _cursorIndexOfBk1 = AppHelper.getColumnIndexOrThrow(_cursor, "bk1");
      final int _cursorIndexOfBk2 = AppHelper.getColumnIndexOrThrow(_cursor, "bk2");
      final int _cursorIndexOfBk3 = AppHelper.getColumnIndexOrThrow(_cursor, "bk3");
      final int _cursorIndexOfBk4 = AppHelper.getColumnIndexOrThrow(_cursor, "bk4");
      final int _cursorIndexOfBk5 = AppHelper.getColumnIndexOrThrow(_cursor, "bk5");
      final int _cursorIndexOfIsSelected = AppHelper.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfWordType = AppHelper.getColumnIndexOrThrow(_cursor, "wordType");
      final int _cursorIndexOfPinyin = AppHelper.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfClassicSentence = AppHelper.getColumnIndexOrThrow(_cursor, "classicSentence");
      final int _cursorIndexOfModernTranslation = AppHelper.getColumnIndexOrThrow(_cursor, "modernTranslation");
      final int _cursorIndexOfPos = AppHelper.getColumnIndexOrThrow(_cursor, "pos");
      final int _cursorIndexOfGradeUnit = AppHelper.getColumnIndexOrThrow(_cursor, "gradeUnit");
      final int _cursorIndexOfUsageCategory = AppHelper.getColumnIndexOrThrow(_cursor, "usageCategory");
      final int _cursorIndexOfUsageName = AppHelper.getColumnIndexOrThrow(_cursor, "usageName");
      final int _cursorIndexOfSourceTitle = AppHelper.getColumnIndexOrThrow(_cursor, "sourceTitle");
      final int _cursorIndexOfExtraExamples = AppHelper.getColumnIndexOrThrow(_cursor, "extraExamples");
      final int _cursorIndexOfMemoryTip = AppHelper.getColumnIndexOrThrow(_cursor, "memoryTip");
      final int _cursorIndexOfReviewCycleIndex = AppHelper.getColumnIndexOrThrow(_cursor, "reviewCycleIndex");
      final int _cursorIndexOfWordViewCount = AppHelper.getColumnIndexOrThrow(_cursor, "wordViewCount");
      final int _cursorIndexOfDifficultyLevel = AppHelper.getColumnIndexOrThrow(_cursor, "difficultyLevel");
      final int _cursorIndexOfFrequencyLevel = AppHelper.getColumnIndexOrThrow(_cursor, "frequencyLevel");
      final int _cursorIndexOfKnownCount = AppHelper.getColumnIndexOrThrow(_cursor, "knownCount");
      final int _cursorIndexOfUnknownCount = AppHelper.getColumnIndexOrThrow(_cursor, "unknownCount");
      final int _cursorIndexOfVagueCount = AppHelper.getColumnIndexOrThrow(_cursor, "vagueCount");
      final int _cursorIndexOfEaseFactor = AppHelper.getColumnIndexOrThrow(_cursor, "easeFactor");
      final int _cursorIndexOfNextReviewDate = AppHelper.getColumnIndexOrThrow(_cursor, "nextReviewDate");
      final int _cursorIndexOfLastReviewDate = AppHelper.getColumnIndexOrThrow(_cursor, "lastReviewDate");
      final int _cursorIndexOfConsecutiveCorrect = AppHelper.getColumnIndexOrThrow(_cursor, "consecutiveCorrect");
      final int _cursorIndexOfFirstLearnDate = AppHelper.getColumnIndexOrThrow(_cursor, "firstLearnDate");
      final int _cursorIndexOfLastAnswerResult = AppHelper.getColumnIndexOrThrow(_cursor, "lastAnswerResult");
      final int _cursorIndexOfRetentionScore = AppHelper.getColumnIndexOrThrow(_cursor, "retentionScore");
      // Preallocated to the row count.
      final ArrayList<WordListDetail> _result = new ArrayList<WordListDetail>(_cursor.getCount());
      // Rows arrive sorted by the cast count, descending.
      while (_cursor.moveToNext()) {
        final WordListDetail _item;
        _item = new WordListDetail();
        // id is read into a final local before assignment, with the same result as the direct
        // form.
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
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
        if (_cursor.isNull(_cursorIndexOfDId)) {
          _item.dId = null;
        } else {
          _item.dId = _cursor.getString(_cursorIndexOfDId);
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
        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
          _item.subjectName = null;
        } else {
          _item.subjectName = _cursor.getString(_cursorIndexOfSubjectName);
        }
        if (_cursor.isNull(_cursorIndexOfBookGroupName)) {
          _item.bookGroupName = null;
        } else {
          _item.bookGroupName = _cursor.getString(_cursorIndexOfBookGroupName);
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
        if (_cursor.isNull(_cursorIndexOfPlanOrder)) {
          _item.planOrder = null;
        } else {
          _item.planOrder = _cursor.getString(_cursorIndexOfPlanOrder);
        }
        if (_cursor.isNull(_cursorIndexOfBookCode)) {
          _item.bookCode = null;
        } else {
          _item.bookCode = _cursor.getString(_cursorIndexOfBookCode);
        }
        if (_cursor.isNull(_cursorIndexOfBookCodeWordId)) {
          _item.bookCodeWordId = null;
        } else {
          _item.bookCodeWordId = _cursor.getString(_cursorIndexOfBookCodeWordId);
        }
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _item.word = null;
        } else {
          _item.word = _cursor.getString(_cursorIndexOfWord);
        }
        if (_cursor.isNull(_cursorIndexOfMeaning)) {
          _item.meaning = null;
        } else {
          _item.meaning = _cursor.getString(_cursorIndexOfMeaning);
        }
        if (_cursor.isNull(_cursorIndexOfWordIsShow)) {
          _item.wordIsShow = null;
        } else {
          _item.wordIsShow = _cursor.getString(_cursorIndexOfWordIsShow);
        }
        if (_cursor.isNull(_cursorIndexOfMeaningIsShow)) {
          _item.meaningIsShow = null;
        } else {
          _item.meaningIsShow = _cursor.getString(_cursorIndexOfMeaningIsShow);
        }
        if (_cursor.isNull(_cursorIndexOfListNumber)) {
          _item.listNumber = null;
        } else {
          _item.listNumber = _cursor.getString(_cursorIndexOfListNumber);
        }
        if (_cursor.isNull(_cursorIndexOfWordStudying)) {
          _item.wordStudying = null;
        } else {
          _item.wordStudying = _cursor.getString(_cursorIndexOfWordStudying);
        }
        if (_cursor.isNull(_cursorIndexOfWordStudyingDate)) {
          _item.wordStudyingDate = null;
        } else {
          _item.wordStudyingDate = _cursor.getString(_cursorIndexOfWordStudyingDate);
        }
        if (_cursor.isNull(_cursorIndexOfWordStatus)) {
          _item.wordStatus = null;
        } else {
          _item.wordStatus = _cursor.getString(_cursorIndexOfWordStatus);
        }
        if (_cursor.isNull(_cursorIndexOfWordStatusDate)) {
          _item.wordStatusDate = null;
        } else {
          _item.wordStatusDate = _cursor.getString(_cursorIndexOfWordStatusDate);
        }
        if (_cursor.isNull(_cursorIndexOfWordMarkCount)) {
          _item.wordMarkCount = null;
        } else {
          // wordMarkCount stays a string on the item; the numeric value used for filtering existed
          // only inside the SQL.
          _item.wordMarkCount = _cursor.getString(_cursorIndexOfWordMarkCount);
        }
        if (_cursor.isNull(_cursorIndexOfIsModifyMeaning)) {
          _item.isModifyMeaning = null;
        } else {
          _item.isModifyMeaning = _cursor.getString(_cursorIndexOfIsModifyMeaning);
        }
        if (_cursor.isNull(_cursorIndexOfMyMeaning)) {
          _item.myMeaning = null;
        } else {
          _item.myMeaning = _cursor.getString(_cursorIndexOfMyMeaning);
        }
        if (_cursor.isNull(_cursorIndexOfStudyDate)) {
          _item.studyDate = null;
        } else {
          _item.studyDate = _cursor.getString(_cursorIndexOfStudyDate);
        }
        if (_cursor.isNull(_cursorIndexOfStudyDateCount)) {
          _item.studyDateCount = null;
        } else {
          _item.studyDateCount = _cursor.getString(_cursorIndexOfStudyDateCount);
        }
        if (_cursor.isNull(_cursorIndexOfIsAudioPractice)) {
          _item.isAudioPractice = null;
        } else {
          _item.isAudioPractice = _cursor.getString(_cursorIndexOfIsAudioPractice);
        }
        if (_cursor.isNull(_cursorIndexOfAudioBk)) {
          _item.audioBk = null;
        } else {
          _item.audioBk = _cursor.getString(_cursorIndexOfAudioBk);
        }
        if (_cursor.isNull(_cursorIndexOfAudioLocal)) {
          _item.audioLocal = null;
        } else {
          _item.audioLocal = _cursor.getString(_cursorIndexOfAudioLocal);
        }
        if (_cursor.isNull(_cursorIndexOfIsWritePractice)) {
          _item.isWritePractice = null;
        } else {
          _item.isWritePractice = _cursor.getString(_cursorIndexOfIsWritePractice);
        }
        if (_cursor.isNull(_cursorIndexOfWriteBk)) {
          _item.writeBk = null;
        } else {
          _item.writeBk = _cursor.getString(_cursorIndexOfWriteBk);
        }
        if (_cursor.isNull(_cursorIndexOfWriteLocal)) {
          _item.writeLocal = null;
        } else {
          _item.writeLocal = _cursor.getString(_cursorIndexOfWriteLocal);
        }
        if (_cursor.isNull(_cursorIndexOfIsSelectPractice)) {
          _item.isSelectPractice = null;
        } else {
          _item.isSelectPractice = _cursor.getString(_cursorIndexOfIsSelectPractice);
        }
        if (_cursor.isNull(_cursorIndexOfSelecttPracticeBk)) {
          _item.selecttPracticeBk = null;
        } else {
          _item.selecttPracticeBk = _cursor.getString(_cursorIndexOfSelecttPracticeBk);
        }
        if (_cursor.isNull(_cursorIndexOfSelectPracticeData)) {
          _item.selectPracticeData = null;
        } else {
          _item.selectPracticeData = _cursor.getString(_cursorIndexOfSelectPracticeData);
        }
        if (_cursor.isNull(_cursorIndexOfSelectPracticeLocal)) {
          _item.selectPracticeLocal = null;
        } else {
          _item.selectPracticeLocal = _cursor.getString(_cursorIndexOfSelectPracticeLocal);
        }
        if (_cursor.isNull(_cursorIndexOfBk1)) {
          _item.bk1 = null;
        } else {
          _item.bk1 = _cursor.getString(_cursorIndexOfBk1);
        }
        if (_cursor.isNull(_cursorIndexOfBk2)) {
          _item.bk2 = null;
        } else {
          _item.bk2 = _cursor.getString(_cursorIndexOfBk2);
        }
        if (_cursor.isNull(_cursorIndexOfBk3)) {
          _item.bk3 = null;
        } else {
          _item.bk3 = _cursor.getString(_cursorIndexOfBk3);
        }
        if (_cursor.isNull(_cursorIndexOfBk4)) {
          _item.bk4 = null;
        } else {
          _item.bk4 = _cursor.getString(_cursorIndexOfBk4);
        }
        if (_cursor.isNull(_cursorIndexOfBk5)) {
          _item.bk5 = null;
        } else {
          _item.bk5 = _cursor.getString(_cursorIndexOfBk5);
        }
        if (_cursor.isNull(_cursorIndexOfIsSelected)) {
          _item.isSelected = null;
        } else {
          _item.isSelected = _cursor.getString(_cursorIndexOfIsSelected);
        }
        if (_cursor.isNull(_cursorIndexOfWordType)) {
          _item.wordType = null;
        } else {
          _item.wordType = _cursor.getString(_cursorIndexOfWordType);
        }
        if (_cursor.isNull(_cursorIndexOfPinyin)) {
          _item.pinyin = null;
        } else {
          _item.pinyin = _cursor.getString(_cursorIndexOfPinyin);
        }
        if (_cursor.isNull(_cursorIndexOfClassicSentence)) {
          _item.classicSentence = null;
        } else {
          _item.classicSentence = _cursor.getString(_cursorIndexOfClassicSentence);
        }
        if (_cursor.isNull(_cursorIndexOfModernTranslation)) {
          _item.modernTranslation = null;
        } else {
          _item.modernTranslation = _cursor.getString(_cursorIndexOfModernTranslation);
        }
        if (_cursor.isNull(_cursorIndexOfPos)) {
          _item.pos = null;
        } else {
          _item.pos = _cursor.getString(_cursorIndexOfPos);
        }
        if (_cursor.isNull(_cursorIndexOfGradeUnit)) {
          _item.gradeUnit = null;
        } else {
          _item.gradeUnit = _cursor.getString(_cursorIndexOfGradeUnit);
        }
        if (_cursor.isNull(_cursorIndexOfUsageCategory)) {
          _item.usageCategory = null;
        } else {
          _item.usageCategory = _cursor.getString(_cursorIndexOfUsageCategory);
        }
        if (_cursor.isNull(_cursorIndexOfUsageName)) {
          _item.usageName = null;
        } else {
          _item.usageName = _cursor.getString(_cursorIndexOfUsageName);
        }
        if (_cursor.isNull(_cursorIndexOfSourceTitle)) {
          _item.sourceTitle = null;
        } else {
          _item.sourceTitle = _cursor.getString(_cursorIndexOfSourceTitle);
        }
        if (_cursor.isNull(_cursorIndexOfExtraExamples)) {
          _item.extraExamples = null;
        } else {
          _item.extraExamples = _cursor.getString(_cursorIndexOfExtraExamples);
        }
        if (_cursor.isNull(_cursorIndexOfMemoryTip)) {
          _item.memoryTip = null;
        } else {
          _item.memoryTip = _cursor.getString(_cursorIndexOfMemoryTip);
        }
        if (_cursor.isNull(_cursorIndexOfReviewCycleIndex)) {
          _item.reviewCycleIndex = null;
        } else {
          _item.reviewCycleIndex = _cursor.getString(_cursorIndexOfReviewCycleIndex);
        }
        if (_cursor.isNull(_cursorIndexOfWordViewCount)) {
          _item.wordViewCount = null;
        } else {
          _item.wordViewCount = _cursor.getString(_cursorIndexOfWordViewCount);
        }
        if (_cursor.isNull(_cursorIndexOfDifficultyLevel)) {
          _item.difficultyLevel = null;
        } else {
          _item.difficultyLevel = _cursor.getString(_cursorIndexOfDifficultyLevel);
        }
        if (_cursor.isNull(_cursorIndexOfFrequencyLevel)) {
          _item.frequencyLevel = null;
        } else {
          _item.frequencyLevel = _cursor.getString(_cursorIndexOfFrequencyLevel);
        }
        if (_cursor.isNull(_cursorIndexOfKnownCount)) {
          _item.knownCount = null;
        } else {
          _item.knownCount = _cursor.getString(_cursorIndexOfKnownCount);
        }
        if (_cursor.isNull(_cursorIndexOfUnknownCount)) {
          _item.unknownCount = null;
        } else {
          _item.unknownCount = _cursor.getString(_cursorIndexOfUnknownCount);
        }
        if (_cursor.isNull(_cursorIndexOfVagueCount)) {
          _item.vagueCount = null;
        } else {
          _item.vagueCount = _cursor.getString(_cursorIndexOfVagueCount);
        }
        if (_cursor.isNull(_cursorIndexOfEaseFactor)) {
          _item.easeFactor = null;
        } else {
          _item.easeFactor = _cursor.getString(_cursorIndexOfEaseFactor);
        }
        if (_cursor.isNull(_cursorIndexOfNextReviewDate)) {
          _item.nextReviewDate = null;
        } else {
          _item.nextReviewDate = _cursor.getString(_cursorIndexOfNextReviewDate);
        }
        if (_cursor.isNull(_cursorIndexOfLastReviewDate)) {
          _item.lastReviewDate = null;
        } else {
          _item.lastReviewDate = _cursor.getString(_cursorIndexOfLastReviewDate);
        }
        if (_cursor.isNull(_cursorIndexOfConsecutiveCorrect)) {
          _item.consecutiveCorrect = null;
        } else {
          _item.consecutiveCorrect = _cursor.getString(_cursorIndexOfConsecutiveCorrect);
        }
        if (_cursor.isNull(_cursorIndexOfFirstLearnDate)) {
          _item.firstLearnDate = null;
        } else {
          _item.firstLearnDate = _cursor.getString(_cursorIndexOfFirstLearnDate);
        }
        if (_cursor.isNull(_cursorIndexOfLastAnswerResult)) {
          _item.lastAnswerResult = null;
        } else {
          _item.lastAnswerResult = _cursor.getString(_cursorIndexOfLastAnswerResult);
        }
        if (_cursor.isNull(_cursorIndexOfRetentionScore)) {
          _item.retentionScore = null;
        } else {
          _item.retentionScore = _cursor.getString(_cursorIndexOfRetentionScore);
        }
        // Appended in the sorted order.
        _result.add(_item);
      }
      // Returned inside try so finally still runs.
      return _result;
    } finally {
      // Cursor closed before the query is released.
      _cursor.close();
      // Pooled query returned; it must not be used afterwards.
      _statement.release();
    }
  }

  // Deletes every row of one book, all word types and study states, through the shared bookCode
  // DELETE inside a transaction. The delete-by-id entity adapter is not used.
  @Override
  public void delete(final String bookCode) {
    // Suspending-transaction check before the shared statement is taken.
    __db.assertNotSuspendingTransaction();
    // Shared compiled DELETE; a new one is compiled if another thread holds the cached copy.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWordListDetailByBookCode.acquire();
    int _argIndex = 1;
    // A null bookCode binds NULL and deletes nothing.
    if (bookCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookCode);
    }
    // The outer try makes sure the statement is released even if the transaction fails to start.
    try {
      // Transaction so the bulk delete is applied all at once or not at all.
      __db.beginTransaction();
      try {
        // The deleted-row count is returned by this call but discarded.
        _stmt.executeUpdateDelete();
        // Reached only when the delete did not throw.
        __db.setTransactionSuccessful();
      } finally {
        // Commits or rolls back; always runs.
        __db.endTransaction();
      }
    } finally {
      // Frees the shared statement for the next caller, after the transaction has ended.
      __preparedStmtOfDeleteWordListDetailByBookCode.release(_stmt);
    }
  }
}
