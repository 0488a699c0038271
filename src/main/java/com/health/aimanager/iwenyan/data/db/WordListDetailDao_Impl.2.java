package com.health.aimanager.iwenyan.data.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import d0.h_2;

/**
 * Generated DAO implementation for word list details. The constructor sets up the row insert,
 * delete and update adapters and the prepared statements used by the DAO's queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WordListDetailDao_Impl implements WordListDetailDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfWordListDetail;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWordListDetail;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfWordListDetail;

  // Each shared statement below carries one fixed SQL string. Room reuses its compiled form
  // between calls, so the SQL never depends on the arguments; only the bound values change.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWordListDetailById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWordListDetailByBookCode;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWordListDetailByWordStudying;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailIsSelectById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailMyMeaningByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailAllMyMeaningByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListisModifyMeaningByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailMarkCountByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailWordIsShowByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailMeaningIsShowByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailWordStatusByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailAllWordStatusByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailwordStatusDateByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailwordStudyingDateByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailwordStudyingByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailwordStudyingDateBylistNumber;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailwordStudyingBylistNumber;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailAllWordIsShowByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailSetIsShowByWordByWrod;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailAllMeaningIsShowByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailSetMeaningIsShowByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFenronorStudyingDateForResume;

  private final SharedSQLiteStatement __preparedStmtOfResetFenronorProgress;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFenronorKnown;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFenronorVague;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFenronorUnknown;

  private final SharedSQLiteStatement __preparedStmtOfSetFirstLearnDate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFenronorGraduate;

  // Only builds the adapters and statements; no SQL runs here. Each createQuery supplies the text
  // Room compiles when that adapter or statement is first used.
  public WordListDetailDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWordListDetail = new EntityInsertionAdapter<WordListDetail>(__db) {
      @Override
      public String createQuery() {
        // The column list and the VALUES list must stay the same length and in the same order: 75
        // columns, 75 placeholders. The position of a column here is the index its field is bound
        // to below. With OR ABORT, a row that breaks a table constraint fails with an exception
        // and only this statement's change is undone; earlier statements in the same transaction
        // are kept.
        return "INSERT OR ABORT INTO `word_list_detail` (`id`,`aName`,`pName`,`verName`,`verCode`,`channel`,`dId`,`vipid`,`openId`,`iosId`,`idfa`,`idfv`,`pNumber`,`subjectName`,`bookGroupName`,`bookName`,`bookUser`,`planOrder`,`bookCode`,`bookCodeWordId`,`word`,`meaning`,`wordIsShow`,`meaningIsShow`,`listNumber`,`wordStudying`,`wordStudyingDate`,`wordStatus`,`wordStatusDate`,`wordMarkCount`,`isModifyMeaning`,`myMeaning`,`studyDate`,`studyDateCount`,`isAudioPractice`,`audioBk`,`audioLocal`,`isWritePractice`,`writeBk`,`writeLocal`,`isSelectPractice`,`selecttPracticeBk`,`selectPracticeData`,`selectPracticeLocal`,`bk1`,`bk2`,`bk3`,`bk4`,`bk5`,`isSelected`,`wordType`,`pinyin`,`classicSentence`,`modernTranslation`,`pos`,`gradeUnit`,`usageCategory`,`usageName`,`sourceTitle`,`extraExamples`,`memoryTip`,`reviewCycleIndex`,`wordViewCount`,`difficultyLevel`,`frequencyLevel`,`knownCount`,`unknownCount`,`vagueCount`,`easeFactor`,`nextReviewDate`,`lastReviewDate`,`consecutiveCorrect`,`firstLearnDate`,`lastAnswerResult`,`retentionScore`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final h_2 statement, final WordListDetail entity) {
        // id goes through a different call than the other fields, with the index passed first
        // rather than last.
        if (entity.id == null) {
          statement.y(1);
        } else {
          statement.o(1, entity.id);
        }
        if (entity.aName == null) {
          statement.y(2);
        } else {
          statement.z(entity.aName, 2);
        }
        if (entity.pName == null) {
          statement.y(3);
        } else {
          statement.z(entity.pName, 3);
        }
        if (entity.verName == null) {
          statement.y(4);
        } else {
          statement.z(entity.verName, 4);
        }
        if (entity.verCode == null) {
          statement.y(5);
        } else {
          statement.z(entity.verCode, 5);
        }
        if (entity.channel == null) {
          statement.y(6);
        } else {
          statement.z(entity.channel, 6);
        }
        if (entity.dId == null) {
          statement.y(7);
        } else {
          statement.z(entity.dId, 7);
        }
        if (entity.vipid == null) {
          statement.y(8);
        } else {
          statement.z(entity.vipid, 8);
        }
        if (entity.openId == null) {
          statement.y(9);
        } else {
          statement.z(entity.openId, 9);
        }
        if (entity.iosId == null) {
          statement.y(10);
        } else {
          statement.z(entity.iosId, 10);
        }
        if (entity.idfa == null) {
          statement.y(11);
        } else {
          statement.z(entity.idfa, 11);
        }
        if (entity.idfv == null) {
          statement.y(12);
        } else {
          statement.z(entity.idfv, 12);
        }
        if (entity.pNumber == null) {
          statement.y(13);
        } else {
          statement.z(entity.pNumber, 13);
        }
        if (entity.subjectName == null) {
          statement.y(14);
        } else {
          statement.z(entity.subjectName, 14);
        }
        if (entity.bookGroupName == null) {
          statement.y(15);
        } else {
          statement.z(entity.bookGroupName, 15);
        }
        if (entity.bookName == null) {
          statement.y(16);
        } else {
          statement.z(entity.bookName, 16);
        }
        if (entity.bookUser == null) {
          statement.y(17);
        } else {
          statement.z(entity.bookUser, 17);
        }
        if (entity.planOrder == null) {
          statement.y(18);
        } else {
          statement.z(entity.planOrder, 18);
        }
        if (entity.bookCode == null) {
          statement.y(19);
        } else {
          statement.z(entity.bookCode, 19);
        }
        if (entity.bookCodeWordId == null) {
          statement.y(20);
        } else {
          statement.z(entity.bookCodeWordId, 20);
        }
        if (entity.word == null) {
          statement.y(21);
        } else {
          statement.z(entity.word, 21);
        }
        if (entity.meaning == null) {
          statement.y(22);
        } else {
          statement.z(entity.meaning, 22);
        }
        if (entity.wordIsShow == null) {
          statement.y(23);
        } else {
          statement.z(entity.wordIsShow, 23);
        }
        if (entity.meaningIsShow == null) {
          statement.y(24);
        } else {
          statement.z(entity.meaningIsShow, 24);
        }
        if (entity.listNumber == null) {
          statement.y(25);
        } else {
          statement.z(entity.listNumber, 25);
        }
        if (entity.wordStudying == null) {
          statement.y(26);
        } else {
          statement.z(entity.wordStudying, 26);
        }
        if (entity.wordStudyingDate == null) {
          statement.y(27);
        } else {
          statement.z(entity.wordStudyingDate, 27);
        }
        if (entity.wordStatus == null) {
          statement.y(28);
        } else {
          statement.z(entity.wordStatus, 28);
        }
        if (entity.wordStatusDate == null) {
          statement.y(29);
        } else {
          statement.z(entity.wordStatusDate, 29);
        }
        if (entity.wordMarkCount == null) {
          statement.y(30);
        } else {
          statement.z(entity.wordMarkCount, 30);
        }
        if (entity.isModifyMeaning == null) {
          statement.y(31);
        } else {
          statement.z(entity.isModifyMeaning, 31);
        }
        if (entity.myMeaning == null) {
          statement.y(32);
        } else {
          statement.z(entity.myMeaning, 32);
        }
        if (entity.studyDate == null) {
          statement.y(33);
        } else {
          statement.z(entity.studyDate, 33);
        }
        if (entity.studyDateCount == null) {
          statement.y(34);
        } else {
          statement.z(entity.studyDateCount, 34);
        }
        if (entity.isAudioPractice == null) {
          statement.y(35);
        } else {
          statement.z(entity.isAudioPractice, 35);
        }
        if (entity.audioBk == null) {
          statement.y(36);
        } else {
          statement.z(entity.audioBk, 36);
        }
        if (entity.audioLocal == null) {
          statement.y(37);
        } else {
          statement.z(entity.audioLocal, 37);
        }
        if (entity.isWritePractice == null) {
          statement.y(38);
        } else {
          statement.z(entity.isWritePractice, 38);
        }
        if (entity.writeBk == null) {
          statement.y(39);
        } else {
          statement.z(entity.writeBk, 39);
        }
        if (entity.writeLocal == null) {
          statement.y(40);
        } else {
          statement.z(entity.writeLocal, 40);
        }
        if (entity.isSelectPractice == null) {
          statement.y(41);
        } else {
          statement.z(entity.isSelectPractice, 41);
        }
        if (entity.selecttPracticeBk == null) {
          statement.y(42);
        } else {
          statement.z(entity.selecttPracticeBk, 42);
        }
        if (entity.selectPracticeData == null) {
          statement.y(43);
        } else {
          statement.z(entity.selectPracticeData, 43);
        }
        if (entity.selectPracticeLocal == null) {
          statement.y(44);
        } else {
          statement.z(entity.selectPracticeLocal, 44);
        }
        if (entity.bk1 == null) {
          statement.y(45);
        } else {
          statement.z(entity.bk1, 45);
        }
        if (entity.bk2 == null) {
          statement.y(46);
        } else {
          statement.z(entity.bk2, 46);
        }
        if (entity.bk3 == null) {
          statement.y(47);
        } else {
          statement.z(entity.bk3, 47);
        }
        if (entity.bk4 == null) {
          statement.y(48);
        } else {
          statement.z(entity.bk4, 48);
        }
        if (entity.bk5 == null) {
          statement.y(49);
        } else {
          statement.z(entity.bk5, 49);
        }
        if (entity.isSelected == null) {
          statement.y(50);
        } else {
          statement.z(entity.isSelected, 50);
        }
        if (entity.wordType == null) {
          statement.y(51);
        } else {
          statement.z(entity.wordType, 51);
        }
        if (entity.pinyin == null) {
          statement.y(52);
        } else {
          statement.z(entity.pinyin, 52);
        }
        if (entity.classicSentence == null) {
          statement.y(53);
        } else {
          statement.z(entity.classicSentence, 53);
        }
        if (entity.modernTranslation == null) {
          statement.y(54);
        } else {
          statement.z(entity.modernTranslation, 54);
        }
        if (entity.pos == null) {
          statement.y(55);
        } else {
          statement.z(entity.pos, 55);
        }
        if (entity.gradeUnit == null) {
          statement.y(56);
        } else {
          statement.z(entity.gradeUnit, 56);
        }
        if (entity.usageCategory == null) {
          statement.y(57);
        } else {
          statement.z(entity.usageCategory, 57);
        }
        if (entity.usageName == null) {
          statement.y(58);
        } else {
          statement.z(entity.usageName, 58);
        }
        if (entity.sourceTitle == null) {
          statement.y(59);
        } else {
          statement.z(entity.sourceTitle, 59);
        }
        if (entity.extraExamples == null) {
          statement.y(60);
        } else {
          statement.z(entity.extraExamples, 60);
        }
        if (entity.memoryTip == null) {
          statement.y(61);
        } else {
          statement.z(entity.memoryTip, 61);
        }
        // Fields 62 to 75 hold the review state that the reset, known, vague and unknown
        // statements rewrite. An insert writes whatever the entity carries, and no defaults are
        // applied here.
        if (entity.reviewCycleIndex == null) {
          statement.y(62);
        } else {
          statement.z(entity.reviewCycleIndex, 62);
        }
        if (entity.wordViewCount == null) {
          statement.y(63);
        } else {
          statement.z(entity.wordViewCount, 63);
        }
        if (entity.difficultyLevel == null) {
          statement.y(64);
        } else {
          statement.z(entity.difficultyLevel, 64);
        }
        if (entity.frequencyLevel == null) {
          statement.y(65);
        } else {
          statement.z(entity.frequencyLevel, 65);
        }
        if (entity.knownCount == null) {
          statement.y(66);
        } else {
          statement.z(entity.knownCount, 66);
        }
        if (entity.unknownCount == null) {
          statement.y(67);
        } else {
          statement.z(entity.unknownCount, 67);
        }
        if (entity.vagueCount == null) {
          statement.y(68);
        } else {
          statement.z(entity.vagueCount, 68);
        }
        if (entity.easeFactor == null) {
          statement.y(69);
        } else {
          statement.z(entity.easeFactor, 69);
        }
        if (entity.nextReviewDate == null) {
          statement.y(70);
        } else {
          statement.z(entity.nextReviewDate, 70);
        }
        if (entity.lastReviewDate == null) {
          statement.y(71);
        } else {
          statement.z(entity.lastReviewDate, 71);
        }
        if (entity.consecutiveCorrect == null) {
          statement.y(72);
        } else {
          statement.z(entity.consecutiveCorrect, 72);
        }
        if (entity.firstLearnDate == null) {
          statement.y(73);
        } else {
          statement.z(entity.firstLearnDate, 73);
        }
        if (entity.lastAnswerResult == null) {
          statement.y(74);
        } else {
          statement.z(entity.lastAnswerResult, 74);
        }
        if (entity.retentionScore == null) {
          statement.y(75);
        } else {
          statement.z(entity.retentionScore, 75);
        }
      }
    };
    // Deletes match on id alone. An entity whose id is null binds null, and `id = NULL` is never
    // true in SQL, so such an entity deletes no row.
    this.__deletionAdapterOfWordListDetail = new EntityDeletionOrUpdateAdapter<WordListDetail>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `word_list_detail` WHERE `id` = ?";
      }

      @Override
      public void bind(final h_2 statement, final WordListDetail entity) {
        if (entity.id == null) {
          statement.y(1);
        } else {
          statement.o(1, entity.id);
        }
      }
    };
    // Rewrites all 75 columns of the row found by id, including id itself. The statement has 76
    // placeholders: the 75 SET columns plus one for the WHERE.
    this.__updateAdapterOfWordListDetail = new EntityDeletionOrUpdateAdapter<WordListDetail>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `word_list_detail` SET `id` = ?,`aName` = ?,`pName` = ?,`verName` = ?,`verCode` = ?,`channel` = ?,`dId` = ?,`vipid` = ?,`openId` = ?,`iosId` = ?,`idfa` = ?,`idfv` = ?,`pNumber` = ?,`subjectName` = ?,`bookGroupName` = ?,`bookName` = ?,`bookUser` = ?,`planOrder` = ?,`bookCode` = ?,`bookCodeWordId` = ?,`word` = ?,`meaning` = ?,`wordIsShow` = ?,`meaningIsShow` = ?,`listNumber` = ?,`wordStudying` = ?,`wordStudyingDate` = ?,`wordStatus` = ?,`wordStatusDate` = ?,`wordMarkCount` = ?,`isModifyMeaning` = ?,`myMeaning` = ?,`studyDate` = ?,`studyDateCount` = ?,`isAudioPractice` = ?,`audioBk` = ?,`audioLocal` = ?,`isWritePractice` = ?,`writeBk` = ?,`writeLocal` = ?,`isSelectPractice` = ?,`selecttPracticeBk` = ?,`selectPracticeData` = ?,`selectPracticeLocal` = ?,`bk1` = ?,`bk2` = ?,`bk3` = ?,`bk4` = ?,`bk5` = ?,`isSelected` = ?,`wordType` = ?,`pinyin` = ?,`classicSentence` = ?,`modernTranslation` = ?,`pos` = ?,`gradeUnit` = ?,`usageCategory` = ?,`usageName` = ?,`sourceTitle` = ?,`extraExamples` = ?,`memoryTip` = ?,`reviewCycleIndex` = ?,`wordViewCount` = ?,`difficultyLevel` = ?,`frequencyLevel` = ?,`knownCount` = ?,`unknownCount` = ?,`vagueCount` = ?,`easeFactor` = ?,`nextReviewDate` = ?,`lastReviewDate` = ?,`consecutiveCorrect` = ?,`firstLearnDate` = ?,`lastAnswerResult` = ?,`retentionScore` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final h_2 statement, final WordListDetail entity) {
        // Placeholder 1 is the SET value for id. It is bound from the same field as placeholder
        // 76, so a successful update leaves the id unchanged.
        if (entity.id == null) {
          statement.y(1);
        } else {
          statement.o(1, entity.id);
        }
        if (entity.aName == null) {
          statement.y(2);
        } else {
          statement.z(entity.aName, 2);
        }
        if (entity.pName == null) {
          statement.y(3);
        } else {
          statement.z(entity.pName, 3);
        }
        if (entity.verName == null) {
          statement.y(4);
        } else {
          statement.z(entity.verName, 4);
        }
        if (entity.verCode == null) {
          statement.y(5);
        } else {
          statement.z(entity.verCode, 5);
        }
        if (entity.channel == null) {
          statement.y(6);
        } else {
          statement.z(entity.channel, 6);
        }
        if (entity.dId == null) {
          statement.y(7);
        } else {
          statement.z(entity.dId, 7);
        }
        if (entity.vipid == null) {
          statement.y(8);
        } else {
          statement.z(entity.vipid, 8);
        }
        if (entity.openId == null) {
          statement.y(9);
        } else {
          statement.z(entity.openId, 9);
        }
        if (entity.iosId == null) {
          statement.y(10);
        } else {
          statement.z(entity.iosId, 10);
        }
        if (entity.idfa == null) {
          statement.y(11);
        } else {
          statement.z(entity.idfa, 11);
        }
        if (entity.idfv == null) {
          statement.y(12);
        } else {
          statement.z(entity.idfv, 12);
        }
        if (entity.pNumber == null) {
          statement.y(13);
        } else {
          statement.z(entity.pNumber, 13);
        }
        if (entity.subjectName == null) {
          statement.y(14);
        } else {
          statement.z(entity.subjectName, 14);
        }
        if (entity.bookGroupName == null) {
          statement.y(15);
        } else {
          statement.z(entity.bookGroupName, 15);
        }
        if (entity.bookName == null) {
          statement.y(16);
        } else {
          statement.z(entity.bookName, 16);
        }
        if (entity.bookUser == null) {
          statement.y(17);
        } else {
          statement.z(entity.bookUser, 17);
        }
        if (entity.planOrder == null) {
          statement.y(18);
        } else {
          statement.z(entity.planOrder, 18);
        }
        if (entity.bookCode == null) {
          statement.y(19);
        } else {
          statement.z(entity.bookCode, 19);
        }
        if (entity.bookCodeWordId == null) {
          statement.y(20);
        } else {
          statement.z(entity.bookCodeWordId, 20);
        }
        if (entity.word == null) {
          statement.y(21);
        } else {
          statement.z(entity.word, 21);
        }
        if (entity.meaning == null) {
          statement.y(22);
        } else {
          statement.z(entity.meaning, 22);
        }
        if (entity.wordIsShow == null) {
          statement.y(23);
        } else {
          statement.z(entity.wordIsShow, 23);
        }
        if (entity.meaningIsShow == null) {
          statement.y(24);
        } else {
          statement.z(entity.meaningIsShow, 24);
        }
        if (entity.listNumber == null) {
          statement.y(25);
        } else {
          statement.z(entity.listNumber, 25);
        }
        if (entity.wordStudying == null) {
          statement.y(26);
        } else {
          statement.z(entity.wordStudying, 26);
        }
        if (entity.wordStudyingDate == null) {
          statement.y(27);
        } else {
          statement.z(entity.wordStudyingDate, 27);
        }
        if (entity.wordStatus == null) {
          statement.y(28);
        } else {
          statement.z(entity.wordStatus, 28);
        }
        if (entity.wordStatusDate == null) {
          statement.y(29);
        } else {
          statement.z(entity.wordStatusDate, 29);
        }
        if (entity.wordMarkCount == null) {
          statement.y(30);
        } else {
          statement.z(entity.wordMarkCount, 30);
        }
        if (entity.isModifyMeaning == null) {
          statement.y(31);
        } else {
          statement.z(entity.isModifyMeaning, 31);
        }
        if (entity.myMeaning == null) {
          statement.y(32);
        } else {
          statement.z(entity.myMeaning, 32);
        }
        if (entity.studyDate == null) {
          statement.y(33);
        } else {
          statement.z(entity.studyDate, 33);
        }
        if (entity.studyDateCount == null) {
          statement.y(34);
        } else {
          statement.z(entity.studyDateCount, 34);
        }
        if (entity.isAudioPractice == null) {
          statement.y(35);
        } else {
          statement.z(entity.isAudioPractice, 35);
        }
        if (entity.audioBk == null) {
          statement.y(36);
        } else {
          statement.z(entity.audioBk, 36);
        }
        if (entity.audioLocal == null) {
          statement.y(37);
        } else {
          statement.z(entity.audioLocal, 37);
        }
        if (entity.isWritePractice == null) {
          statement.y(38);
        } else {
          statement.z(entity.isWritePractice, 38);
        }
        if (entity.writeBk == null) {
          statement.y(39);
        } else {
          statement.z(entity.writeBk, 39);
        }
        if (entity.writeLocal == null) {
          statement.y(40);
        } else {
          statement.z(entity.writeLocal, 40);
        }
        if (entity.isSelectPractice == null) {
          statement.y(41);
        } else {
          statement.z(entity.isSelectPractice, 41);
        }
        if (entity.selecttPracticeBk == null) {
          statement.y(42);
        } else {
          statement.z(entity.selecttPracticeBk, 42);
        }
        if (entity.selectPracticeData == null) {
          statement.y(43);
        } else {
          statement.z(entity.selectPracticeData, 43);
        }
        if (entity.selectPracticeLocal == null) {
          statement.y(44);
        } else {
          statement.z(entity.selectPracticeLocal, 44);
        }
        if (entity.bk1 == null) {
          statement.y(45);
        } else {
          statement.z(entity.bk1, 45);
        }
        if (entity.bk2 == null) {
          statement.y(46);
        } else {
          statement.z(entity.bk2, 46);
        }
        if (entity.bk3 == null) {
          statement.y(47);
        } else {
          statement.z(entity.bk3, 47);
        }
        if (entity.bk4 == null) {
          statement.y(48);
        } else {
          statement.z(entity.bk4, 48);
        }
        if (entity.bk5 == null) {
          statement.y(49);
        } else {
          statement.z(entity.bk5, 49);
        }
        if (entity.isSelected == null) {
          statement.y(50);
        } else {
          statement.z(entity.isSelected, 50);
        }
        if (entity.wordType == null) {
          statement.y(51);
        } else {
          statement.z(entity.wordType, 51);
        }
        if (entity.pinyin == null) {
          statement.y(52);
        } else {
          statement.z(entity.pinyin, 52);
        }
        if (entity.classicSentence == null) {
          statement.y(53);
        } else {
          statement.z(entity.classicSentence, 53);
        }
        if (entity.modernTranslation == null) {
          statement.y(54);
        } else {
          statement.z(entity.modernTranslation, 54);
        }
        if (entity.pos == null) {
          statement.y(55);
        } else {
          statement.z(entity.pos, 55);
        }
        if (entity.gradeUnit == null) {
          statement.y(56);
        } else {
          statement.z(entity.gradeUnit, 56);
        }
        if (entity.usageCategory == null) {
          statement.y(57);
        } else {
          statement.z(entity.usageCategory, 57);
        }
        if (entity.usageName == null) {
          statement.y(58);
        } else {
          statement.z(entity.usageName, 58);
        }
        if (entity.sourceTitle == null) {
          statement.y(59);
        } else {
          statement.z(entity.sourceTitle, 59);
        }
        if (entity.extraExamples == null) {
          statement.y(60);
        } else {
          statement.z(entity.extraExamples, 60);
        }
        if (entity.memoryTip == null) {
          statement.y(61);
        } else {
          statement.z(entity.memoryTip, 61);
        }
        if (entity.reviewCycleIndex == null) {
          statement.y(62);
        } else {
          statement.z(entity.reviewCycleIndex, 62);
        }
        if (entity.wordViewCount == null) {
          statement.y(63);
        } else {
          statement.z(entity.wordViewCount, 63);
        }
        if (entity.difficultyLevel == null) {
          statement.y(64);
        } else {
          statement.z(entity.difficultyLevel, 64);
        }
        if (entity.frequencyLevel == null) {
          statement.y(65);
        } else {
          statement.z(entity.frequencyLevel, 65);
        }
        if (entity.knownCount == null) {
          statement.y(66);
        } else {
          statement.z(entity.knownCount, 66);
        }
        if (entity.unknownCount == null) {
          statement.y(67);
        } else {
          statement.z(entity.unknownCount, 67);
        }
        if (entity.vagueCount == null) {
          statement.y(68);
        } else {
          statement.z(entity.vagueCount, 68);
        }
        if (entity.easeFactor == null) {
          statement.y(69);
        } else {
          statement.z(entity.easeFactor, 69);
        }
        if (entity.nextReviewDate == null) {
          statement.y(70);
        } else {
          statement.z(entity.nextReviewDate, 70);
        }
        if (entity.lastReviewDate == null) {
          statement.y(71);
        } else {
          statement.z(entity.lastReviewDate, 71);
        }
        if (entity.consecutiveCorrect == null) {
          statement.y(72);
        } else {
          statement.z(entity.consecutiveCorrect, 72);
        }
        if (entity.firstLearnDate == null) {
          statement.y(73);
        } else {
          statement.z(entity.firstLearnDate, 73);
        }
        if (entity.lastAnswerResult == null) {
          statement.y(74);
        } else {
          statement.z(entity.lastAnswerResult, 74);
        }
        if (entity.retentionScore == null) {
          statement.y(75);
        } else {
          statement.z(entity.retentionScore, 75);
        }
        // Placeholder 76 is the WHERE id (75 SET columns + 1). A null id matches no row, so such
        // an update changes nothing and raises no error.
        if (entity.id == null) {
          statement.y(76);
        } else {
          statement.o(76, entity.id);
        }
      }
    };
    // Same effect as the deletion adapter, but takes the id value directly instead of an entity.
    this.__preparedStmtOfDeleteWordListDetailById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM word_list_detail WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWordListDetailByBookCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM word_list_detail WHERE bookCode = ?";
        return _query;
      }
    };
    // Filters on bookCode as well as wordStudying, so only rows of the given book with that
    // wordStudying value are removed. Rows of other books are untouched.
    this.__preparedStmtOfDeleteWordListDetailByWordStudying = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM word_list_detail WHERE bookCode = ? AND wordStudying = ?";
        return _query;
      }
    };
    // Changes only bk1 and bk2; every other column of the row keeps its value.
    this.__preparedStmtOfUpdateWordListDetailById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE word_list_detail SET bk1 = ?, bk2 = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailIsSelectById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE word_list_detail SET isSelected = ? WHERE id = ?";
        return _query;
      }
    };
    // Scoped to one book: the same word in other books keeps its own isModifyMeaning and
    // myMeaning.
    this.__preparedStmtOfUpdateWordListDetailMyMeaningByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE word_list_detail SET isModifyMeaning = ?, myMeaning = ? WHERE bookCode = ? AND word = ?";
        return _query;
      }
    };
    // Not scoped by bookCode, so every row with this word, in every book, gets the same
    // isModifyMeaning and myMeaning.
    this.__preparedStmtOfUpdateWordListDetailAllMyMeaningByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE word_list_detail SET isModifyMeaning = ?, myMeaning = ? WHERE word = ?";
        return _query;
      }
    };
    // Matches on word alone, so this changes the flag in every book that holds the word, while
    // leaving myMeaning as it is.
    this.__preparedStmtOfUpdateWordListisModifyMeaningByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE word_list_detail SET isModifyMeaning = ? WHERE word = ?";
        return _query;
      }
    };
    // The caller passes the new count. The SQL stores that value and does not add to the old one.
    this.__preparedStmtOfUpdateWordListDetailMarkCountByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE word_list_detail SET wordMarkCount = ? WHERE bookCode = ? AND word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailWordIsShowByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE word_list_detail SET wordIsShow = ? WHERE bookCode = ? AND word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailMeaningIsShowByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE word_list_detail SET meaningIsShow = ? WHERE bookCode = ? AND word = ?";
        return _query;
      }
    };
    // Status and its date are written together for one word in one book, so the two cannot drift
    // apart through this statement.
    this.__preparedStmtOfUpdateWordListDetailWordStatusByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE word_list_detail SET wordStatus = ?,wordStatusDate = ? WHERE bookCode = ? AND word = ?";
        return _query;
      }
    };
    // The same pair of writes as the book-scoped version, applied to every row with this word
    // across all books.
    this.__preparedStmtOfUpdateWordListDetailAllWordStatusByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE word_list_detail SET wordStatus = ?,wordStatusDate = ? WHERE word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailwordStatusDateByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE word_list_detail SET wordStatusDate = ? WHERE bookCode = ? AND word = ?";
        return _query;
      }
    };
    // Sets the studying flag and its date together. The sibling statement below changes only the
    // flag and leaves the old date in place.
    this.__preparedStmtOfUpdateWordListDetailwordStudyingDateByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE word_list_detail SET wordStudying = ?,wordStudyingDate = ? WHERE bookCode = ? AND word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailwordStudyingByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE word_list_detail SET wordStudying = ? WHERE bookCode = ? AND word = ?";
        return _query;
      }
    };
    // Matches every row of the book whose listNumber is given, so a whole list changes at once
    // rather than a single word.
    this.__preparedStmtOfUpdateWordListDetailwordStudyingDateBylistNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE word_list_detail SET wordStudying = ?,wordStudyingDate = ? WHERE bookCode = ? AND listNumber = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWordListDetailwordStudyingBylistNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE word_list_detail SET wordStudying = ? WHERE bookCode = ? AND listNumber = ?";
        return _query;
      }
    };
    // Applies to every row of the book, whatever the word.
    this.__preparedStmtOfUpdateWordListDetailAllWordIsShowByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE word_list_detail SET wordIsShow = ? WHERE bookCode = ?";
        return _query;
      }
    };
    // Applies to every row holding this word, whatever the book.
    this.__preparedStmtOfUpdateWordListDetailSetIsShowByWordByWrod = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE word_list_detail SET wordIsShow = ? WHERE word = ?";
        return _query;
      }
    };
    // Applies to every row of the book, whatever the word.
    this.__preparedStmtOfUpdateWordListDetailAllMeaningIsShowByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE word_list_detail SET meaningIsShow = ? WHERE bookCode = ?";
        return _query;
      }
    };
    // Applies to every row holding this word, whatever the book.
    this.__preparedStmtOfUpdateWordListDetailSetMeaningIsShowByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE word_list_detail SET meaningIsShow = ? WHERE word = ?";
        return _query;
      }
    };
    // Touches only rows whose wordStudying is the text '1', limited to one book and one wordType.
    // Rows with any other wordStudying value keep their date. Arguments in order: the new date,
    // bookCode, wordType.
    this.__preparedStmtOfUpdateFenronorStudyingDateForResume = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE word_list_detail SET wordStudyingDate = ? WHERE bookCode = ? AND wordType = ? AND wordStudying = '1'";
        return _query;
      }
    };
    // Resets progress for one book and wordType. Dates are set to the empty string rather than
    // NULL, counters are set to '0', and easeFactor is set to '2.5'. The word, meaning, myMeaning,
    // isModifyMeaning, the show flags and isSelected are left untouched, so the user's own edits
    // survive a reset. Because firstLearnDate becomes '', the set-first-learn-date statement will
    // accept a new date after a reset.
    this.__preparedStmtOfResetFenronorProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE word_list_detail SET wordStudying = '0', wordStatus = '0', wordMarkCount = '0', wordViewCount = '0', wordStudyingDate = '', wordStatusDate = '', reviewCycleIndex = '0', knownCount = '0', unknownCount = '0', vagueCount = '0', easeFactor = '2.5', nextReviewDate = '', lastReviewDate = '', consecutiveCorrect = '0', firstLearnDate = '', lastAnswerResult = '', retentionScore = '0' WHERE bookCode = ? AND wordType = ?";
        return _query;
      }
    };
    // There are nine placeholders, bound in this order: knownCount, consecutiveCorrect,
    // lastReviewDate, nextReviewDate, reviewCycleIndex, wordStudyingDate, easeFactor,
    // retentionScore, then id. The counters are stored as given and not incremented in SQL, so the
    // caller must pass the already-updated values. lastAnswerResult is fixed to 'known'.
    this.__preparedStmtOfUpdateFenronorKnown = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE word_list_detail SET knownCount = ?, consecutiveCorrect = ?, lastReviewDate = ?, nextReviewDate = ?, lastAnswerResult = 'known', reviewCycleIndex = ?, wordStudyingDate = ?, easeFactor = ?, retentionScore = ? WHERE id = ?";
        return _query;
      }
    };
    // There are six placeholders: vagueCount, lastReviewDate, nextReviewDate, easeFactor,
    // retentionScore, id. consecutiveCorrect drops to '0', but reviewCycleIndex and wordMarkCount
    // are kept, unlike the unknown case.
    this.__preparedStmtOfUpdateFenronorVague = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE word_list_detail SET vagueCount = ?, consecutiveCorrect = '0', lastReviewDate = ?, nextReviewDate = ?, lastAnswerResult = 'vague', easeFactor = ?, retentionScore = ? WHERE id = ?";
        return _query;
      }
    };
    // There are seven placeholders: unknownCount, wordMarkCount, lastReviewDate, nextReviewDate,
    // easeFactor, retentionScore, id. Both consecutiveCorrect and reviewCycleIndex drop to '0'
    // here, so the review cycle restarts from its first step.
    this.__preparedStmtOfUpdateFenronorUnknown = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE word_list_detail SET unknownCount = ?, wordMarkCount = ?, consecutiveCorrect = '0', lastReviewDate = ?, nextReviewDate = ?, lastAnswerResult = 'unknown', reviewCycleIndex = '0', easeFactor = ?, retentionScore = ? WHERE id = ?";
        return _query;
      }
    };
    // Writes only when firstLearnDate is NULL or empty. A second call for the same id leaves the
    // first date in place and reports zero changed rows.
    this.__preparedStmtOfSetFirstLearnDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE word_list_detail SET firstLearnDate = ? WHERE id = ? AND (firstLearnDate IS NULL OR firstLearnDate = '')";
        return _query;
      }
    };
    // Sets wordStudying to '2' and records the answer as 'known'. nextReviewDate, the counters and
    // easeFactor are left as they were.
    this.__preparedStmtOfUpdateFenronorGraduate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE word_list_detail SET wordStudying = '2', lastReviewDate = ?, lastAnswerResult = 'known' WHERE id = ?";
        return _query;
      }
    };
  }
}
