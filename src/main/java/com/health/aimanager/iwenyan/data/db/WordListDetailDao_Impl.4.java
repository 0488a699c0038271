package com.health.aimanager.iwenyan.data.db;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import android.database.Cursor;

import androidx.room.B_2;
import androidx.room.x_2;

import java.util.ArrayList;

/**
 * Room-style DAO that maps each row of word_list_detail into a WordListDetail, one object per row,
 * with column values copied field by field.
 */
public final class WordListDetailDao_Impl implements WordListDetailDao {
  private final x_2 __db;

  // Reads the rows of one book with the given word status; the word type is always "zh".
  @Override
  public ArrayList<WordListDetail> getWordsByBookAndStatus(final String bookCode,
      final String wordStatus) {
    // The three placeholders are filled by position, in the order bookCode, wordType, wordStatus.
    // There is no ORDER BY, so SQL gives no guaranteed row order, and callers should not rely on
    // one.
    final String _sql = "SELECT * FROM word_list_detail WHERE bookCode = ? AND wordType = ? AND wordStatus = ?";
    // The 3 passed here must equal the number of placeholders in _sql. Adding a filter means
    // raising this count and adding a matching bind below.
    final B_2 _statement = B_2.P(_sql, 3);
    // Placeholder indices start at 1, not 0, as SQL parameters do.
    int _argIndex = 1;
    // A null bookCode is routed to its own branch rather than passed as a value.
    if (bookCode == null) {
      _statement.y(_argIndex);
    } else {
      _statement.z(bookCode, _argIndex);
    }
    _argIndex = 2;
    _statement.z("zh", _argIndex);
    _argIndex = 3;
    _statement.z(wordStatus, _argIndex);
    __db.b();
    // This method owns the cursor opened here and closes it in the finally block below, whether
    // the method returns or throws.
    final Cursor _cursor = AppUiHelper.query(__db, _statement);
    try {
      // Column positions are looked up by name once, before the loop, so the column order produced
      // by SELECT * does not matter. Each name string must match the table's column name exactly.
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
      // The doubled "t" in selecttPracticeBk is part of both the column name and the field name.
      // Renaming only one side breaks this mapping.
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
      // The list is presized to the row count. A query matching no rows returns an empty list,
      // never null.
      final ArrayList<WordListDetail> _result = new ArrayList<WordListDetail>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0. The loop
      // ends once it moves past the last row, and an empty cursor skips the body entirely.
      while (_cursor.moveToNext()) {
        final WordListDetail _item;
        // A fresh object is made for every row, so no field value carries over from a previous
        // row.
        _item = new WordListDetail();
        // id is the only column read as an int. The isNull check keeps a NULL id as null instead
        // of taking whatever number getInt reports for NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        // Every column from here on is read with getString. Counts, dates, levels and scores
        // therefore reach the object as text, for example 3 becomes "3", and callers must parse
        // them before doing arithmetic.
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
        // wordType is still read back from the row, even though the query only matches rows where
        // it equals the bound constant.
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
        // Items are appended in cursor order, so the list follows whatever order the database
        // returned.
        _result.add(_item);
      }
      // The return sits inside try, so the finally block runs after the list is fully built and
      // before the caller receives it.
      return _result;
    } finally {
      // This also runs when a column lookup or a read throws partway through, so the cursor is not
      // left open on failure.
      _cursor.close();
      _statement.Q();
    }
  }

}
