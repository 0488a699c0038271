package com.health.aimanager.iwenyan.data.db;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import sqlite.DbStatement;

import java.util.ArrayList;

/**
 * Database access for word_list_detail rows. Each write runs in its own transaction, and every
 * statement or query taken from a pool is handed back in a finally block, so a failed call does
 * not hold on to it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WordListDetailDao_Impl implements WordListDetailDao {
  // The Room database that runs every query and transaction here. Each method checks it is not
  // inside a suspending transaction before touching it.
  private final RoomDatabase __db;

  // Shared update adapter. Its statement is reused across calls, so every acquire must be paired
  // with a release, even when binding or executing throws.
  private final EntityDeletionOrUpdateAdapter<WordListDetail> __updateAdapterOfWordListDetail;

  // Shared prepared delete statement. Acquire and release must stay paired in the same way as for
  // the update adapter.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWordListDetailByBookCode;

  // Writes one entity back through the update adapter. If no stored row matches, nothing changes
  // and no error is raised, because the affected-row count is not checked.
  @Override
  public void update(final WordListDetail wordDetail) {
    __db.assertNotSuspendingTransaction();
    // The transaction is opened before the statement is acquired. Any exception from bind or
    // execute skips setTransactionSuccessful, so endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      final EntityDeletionOrUpdateAdapter<WordListDetail> _adapter = __updateAdapterOfWordListDetail;
      final DbStatement _stmt = _adapter.acquire();
      try {
        _adapter.bind(_stmt, wordDetail);
        _stmt.executeUpdateDelete();
      } finally {
        // Runs on both success and failure, so the shared statement is always returned before the
        // transaction ends.
        _adapter.release(_stmt);
      }
      // Reached only if the update did not throw. Without this call, endTransaction would discard
      // the write.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the rows of one book whose type is "zh" and whose mark count is at least 3, with the
  // highest count first. When nothing matches, the result is an empty list, never null.
  @Override
  public ArrayList<WordListDetail> getPendingWords(final String bookCode) {
    // wordMarkCount is read back as a string, so it is cast to INTEGER for both the filter and the
    // sort. Without the cast, text ordering would put "9" above "10" and would drop "10" from a
    // comparison against "3". A value that does not parse as a number casts to 0 and is filtered
    // out. A NULL count never passes the comparison. The bookCode equality never matches rows
    // whose bookCode is NULL.
    final String _sql = "SELECT * FROM word_list_detail WHERE bookCode = ? AND wordType = ? AND CAST(wordMarkCount AS INTEGER) >= 3 ORDER BY CAST(wordMarkCount AS INTEGER) DESC";
    // The second argument is the number of ? placeholders in _sql. It must change whenever a
    // placeholder is added or removed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.z(bookCode, _argIndex);
    _argIndex = 2;
    // The word type is a fixed literal, so this method cannot return rows of any other type.
    _statement.z("zh", _argIndex);
    // Checked before the query runs, the same way as the writes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = AppUiHelper.queryCursor(__db, _statement);
    try {
      // Every column index is resolved once, before the loop, and reused for each row. Each name
      // here must match a column that SELECT * returns. If a column is renamed or dropped, this
      // lookup needs the same change.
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
      // Sized to the cursor's row count, so filling it does not trigger a resize.
      final ArrayList<WordListDetail> _result = new ArrayList<WordListDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WordListDetail _item;
        _item = new WordListDetail();
        // The id is boxed and checked for NULL first, because Cursor.getInt returns 0 for a NULL
        // value. Without the check, a row with no id would look like id 0.
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        // Every remaining field is read as a String, including counts, dates, flags and scores.
        // Callers have to parse them. A NULL column stays null in the entity and never becomes an
        // empty string.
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
          // Kept as the raw stored text even though the query compared it as an integer. For
          // example, a stored "05" passes the filter as 5 but arrives here as "05".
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
        // Rows are added in cursor order, so the descending mark-count order from the SQL carries
        // over to the list.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed, and the pooled query released, on both the normal return and any
      // exception from the column lookups or reads. The query must not be used after release,
      // because the pool may hand it to another caller.
      _cursor.close();
      _statement.release();
    }
  }

  // Removes rows through the shared delete statement, using bookCode as its only argument. The
  // number of deleted rows is not returned.
  @Override
  public void delete(final String bookCode) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts. The outer finally below
    // still releases it if beginTransaction itself throws.
    final DbStatement _stmt = __preparedStmtOfDeleteWordListDetailByBookCode.acquire();
    int _argIndex = 1;
    // A null bookCode is bound as SQL NULL rather than passed to bindString.
    if (bookCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(bookCode, _argIndex);
    }
    // Two nested try blocks keep the two cleanups separate. The inner one always ends the
    // transaction, and the outer one always returns the shared statement, in that order.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Reached only when the delete did not throw. Otherwise endTransaction rolls it back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing here, after the transaction has ended, means the statement is never handed to
      // another caller while this delete is still open.
      __preparedStmtOfDeleteWordListDetailByBookCode.release(_stmt);
    }
  }
}
