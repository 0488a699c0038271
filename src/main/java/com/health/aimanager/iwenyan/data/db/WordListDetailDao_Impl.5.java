package com.health.aimanager.iwenyan.data.db;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;

/**
 * Reads word_list_detail rows into WordListDetail objects. Every column is copied field by field,
 * and SQL NULL is kept as Java null rather than turned into a default value.
 */
public final class WordListDetailDao_Impl implements WordListDetailDao {
  /**
   * The database every query in this class runs against. Each method checks its transaction state
   * before querying.
   */
  private final RoomDatabase __db;

  @Override
  public final ArrayList<WordListDetail> getWordsByBook(String bookCode) {
    // wordStudying is compared with the text literal '1', not a bound value. Only that flag value
    // matches, and callers cannot ask for other study states through this method. SELECT * means
    // the returned columns follow the table schema, which is why every column index below is
    // looked up by name rather than assumed by position.
    final String _sql = "SELECT * FROM word_list_detail WHERE bookCode = ? AND wordType = ? AND wordStudying = '1'";
    // The second argument is the number of '?' placeholders in the SQL, which is 2 here. Adding or
    // removing a placeholder means changing this count and the bindings below together. The
    // statement comes from a shared pool and is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholder positions start at 1, not 0. Position 1 is the '?' after bookCode in the WHERE
    // clause.
    int _argIndex = 1;
    _statement.z(bookCode, _argIndex);
    // Position 2 is the '?' after wordType. Swapping the two positions would filter bookCode by
    // "zh" and wordType by the caller's code.
    _argIndex = 2;
    // wordType is always "zh" for this method, whatever book is asked for. Rows of any other
    // wordType in the same book are never returned.
    _statement.z("zh", _argIndex);
    // Fails fast if this blocking query is called from inside a suspending transaction, rather
    // than running the query there.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = AppUiHelper.queryCursor(__db, _statement);
    try {
      // Column indices are resolved once, before the row loop, so each row reads by position
      // instead of by name. Every name here must match a table column exactly.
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
      // "selecttPracticeBk" is spelled exactly as the column and the entity field are. Changing
      // the spelling here alone would look up a different column name.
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
      // The list is sized from the row count up front, so a large result does not grow the list
      // step by step. A count of 0 gives an empty list that is still returned.
      final ArrayList<WordListDetail> _result = new ArrayList<WordListDetail>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext() moves onto row one. With
      // zero rows, the loop body never runs.
      while (_cursor.moveToNext()) {
        final WordListDetail _item;
        _item = new WordListDetail();
        // id is a boxed Integer so that a NULL id stays null. Reading a NULL with getInt would
        // give 0, and that could not be told apart from a real id of 0.
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        // Every column from here on is read as a String, including counts, dates, scores and
        // flags. An integer stored in SQLite is returned as its text form, for example 3 comes
        // back as "3". Callers must parse these values themselves, and they must handle null for
        // any column that holds NULL.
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
        // Every returned row's bookCode equals the bookCode argument, because of the WHERE clause.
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
        // Because of the WHERE clause, every row read here has wordStudying equal to "1". This
        // field never comes back null or with another value from this method.
        final String _tmpWordStudying;
        if (_cursor.isNull(_cursorIndexOfWordStudying)) {
          _tmpWordStudying = null;
        } else {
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
        // Every row reaching this point matched wordType = "zh", so this field is "zh" for the
        // whole result.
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
        // reviewCycleIndex is text like the other scheduling fields. Comparing it as a string
        // would put "10" before "9", so it has to be parsed before any numeric ordering.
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
        // easeFactor is kept as the stored text, so any decimal value stays exactly as it was
        // written and is not rounded to a float.
        final String _tmpEaseFactor;
        if (_cursor.isNull(_cursorIndexOfEaseFactor)) {
          _tmpEaseFactor = null;
        } else {
          _tmpEaseFactor = _cursor.getString(_cursorIndexOfEaseFactor);
        }
        _item.easeFactor = _tmpEaseFactor;
        // nextReviewDate and lastReviewDate are returned as stored text. Ordering them as strings
        // is only chronological if the stored format sorts that way.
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
        // Rows are added in cursor order, one new WordListDetail per row. Duplicate rows in the
        // table show up as separate, equal items.
        _result.add(_item);
      }
      // The return happens inside the try block, so the finally block still closes the cursor and
      // releases the statement after the list has been built.
      return _result;
    } finally {
      // The cursor is closed on every path, including when a column lookup or a read throws
      // partway through the rows. Any items built before the failure are discarded along with the
      // exception.
      _cursor.close();
      // Hands the statement back to the pool once the cursor is done with it. The statement must
      // not be bound or reused after this point.
      _statement.release();
    }
  }
}
