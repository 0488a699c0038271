package com.health.aimanager.iwenyan.data.db;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import sqlite.SqlStatement;

import java.util.ArrayList;

/**
 * DAO implementation over word_list_detail that copies each WordListDetail field from the cursor
 * by hand. A new entity column therefore needs both an index lookup and a copy step in
 * getWordsByStudyDate.
 */
public final class WordListDetailDao_Impl implements WordListDetailDao {
    private final RoomDatabase __db;
    /**
     * One compiled statement is reused by every updateLearningFields call. Each use is bracketed
     * by acquire and release, so it stays tied to a single caller at a time.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailWordStatusByWord;

    /**
     * Binds the four arguments to the shared statement and runs it once inside its own
     * transaction. Only wordStatusDate, bookCode and word get a null branch.
     */
    @Override
    public void updateLearningFields(String bookCode, String word, String wordStatus, String wordStatusDate) {
        __db.b();
        // Every acquire must be paired with the release in the outer finally below, even when
        // binding or the update fails.
        SqlStatement _stmt = __preparedStmtOfUpdateWordListDetailWordStatusByWord.acquire();
        // In this SqlStatement API the value comes first and the 1-based index second. The indices
        // follow the placeholder order of the shared statement, not the parameter order of this
        // method: wordStatus is 1, wordStatusDate 2, bookCode 3 and word 4.
        _stmt.bindString(wordStatus, 1);
        if (wordStatusDate == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(wordStatusDate, 2);
        }
        if (bookCode == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(bookCode, 3);
        }
        if (word == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindString(word, 4);
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped, and endTransaction
        // then rolls the update back.
        try {
            __db.beginTransaction();
            try {
                // The affected-row count is discarded, so an update that matches no row passes
                // silently.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // The release runs even when the transaction fails, so the shared statement can be
            // acquired again on the next call. _stmt must not be used after this point.
            __preparedStmtOfUpdateWordListDetailWordStatusByWord.release(_stmt);
        }
    }

    /**
     * Returns every word_list_detail row that matches one bookCode and one listNumber, mapped to
     * WordListDetail in cursor order. The query has no ORDER BY, so the row order is whatever
     * SQLite returns.
     */
    @Override
    public ArrayList getWordsByStudyDate(String bookCode, String studyDate) {
        // The second argument, studyDate, is compared with the listNumber column, not with
        // studyDate, so callers must pass a list number here. The 2 is the placeholder count and
        // has to change together with the SQL.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM word_list_detail WHERE bookCode = ? AND listNumber = ?", 2);
        // A null argument is bound as SQL NULL, and "= NULL" is never true, so a null bookCode or
        // studyDate returns an empty list instead of all rows.
        if (bookCode == null) {
            _statement.bindNull(1);
        } else {
            _statement.z(bookCode, 1);
        }
        if (studyDate == null) {
            _statement.bindNull(2);
        } else {
            _statement.z(studyDate, 2);
        }
        __db.b();
        Cursor _cursor = AppUiHelper.queryCursor(__db, _statement);
        try {
            // Column positions are resolved by name once, before the loop, so the column order
            // produced by SELECT * does not matter. Only the names have to exist in
            // word_list_detail.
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

            // These strings are the real column names and must match the entity exactly. Three
            // local names are shorter than their columns: _cursorIndexOfType reads wordType,
            // _cursorIndexOfTranslation reads modernTranslation, and _cursorIndexOfViewCount reads
            // wordViewCount.
            int _cursorIndexOfType = AppHelper.getColumnIndexOrThrow(_cursor, "wordType");
            int _cursorIndexOfPinyin = AppHelper.getColumnIndexOrThrow(_cursor, "pinyin");
            int _cursorIndexOfClassicSentence = AppHelper.getColumnIndexOrThrow(_cursor, "classicSentence");
            int _cursorIndexOfTranslation = AppHelper.getColumnIndexOrThrow(_cursor, "modernTranslation");

            int _cursorIndexOfPOS = AppHelper.getColumnIndexOrThrow(_cursor, "pos");
            int _cursorIndexOfGradeUnit = AppHelper.getColumnIndexOrThrow(_cursor, "gradeUnit");
            int _cursorIndexOfUsageCategory = AppHelper.getColumnIndexOrThrow(_cursor, "usageCategory");
            int _cursorIndexOfUsageName = AppHelper.getColumnIndexOrThrow(_cursor, "usageName");
            int _cursorIndexOfSourceTitle = AppHelper.getColumnIndexOrThrow(_cursor, "sourceTitle");
            int _cursorIndexOfExtraExamples = AppHelper.getColumnIndexOrThrow(_cursor, "extraExamples");
            int _cursorIndexOfMemoryTip = AppHelper.getColumnIndexOrThrow(_cursor, "memoryTip");
            int _cursorIndexOfReviewCycleIndex = AppHelper.getColumnIndexOrThrow(_cursor, "reviewCycleIndex");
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

            // The capacity is taken from the row count. When no row matches, the result is an
            // empty list, never null. It holds WordListDetail items even though the method returns
            // a raw ArrayList.
            ArrayList<WordListDetail> _result = new ArrayList<>(_cursor.getCount());
            // One WordListDetail is built per row. A SQL NULL in any column becomes a Java null on
            // the item, not an empty string or a default.
            while (_cursor.moveToNext()) {
                final WordListDetail _item = new WordListDetail();
                // getInt returns a primitive and cannot express NULL, so isNull is checked first
                // to keep a missing id as null rather than a number.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getInt(_cursorIndexOfId);
                }
                // Every column from here on is read as a String, counts and dates included. SQLite
                // turns stored numbers into text, so an integer 3 comes back as "3" and callers
                // have to parse it themselves.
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

                if (_cursor.isNull(_cursorIndexOfTranslation)) {
                    _item.modernTranslation = null;
                } else {
                    _item.modernTranslation = _cursor.getString(_cursorIndexOfTranslation);
                }

                if (_cursor.isNull(_cursorIndexOfPOS)) { _item.pos = null; } else { _item.pos = _cursor.getString(_cursorIndexOfPOS); }
                if (_cursor.isNull(_cursorIndexOfGradeUnit)) { _item.gradeUnit = null; } else { _item.gradeUnit = _cursor.getString(_cursorIndexOfGradeUnit); }
                if (_cursor.isNull(_cursorIndexOfUsageCategory)) { _item.usageCategory = null; } else { _item.usageCategory = _cursor.getString(_cursorIndexOfUsageCategory); }
                if (_cursor.isNull(_cursorIndexOfUsageName)) { _item.usageName = null; } else { _item.usageName = _cursor.getString(_cursorIndexOfUsageName); }
                if (_cursor.isNull(_cursorIndexOfSourceTitle)) { _item.sourceTitle = null; } else { _item.sourceTitle = _cursor.getString(_cursorIndexOfSourceTitle); }
                if (_cursor.isNull(_cursorIndexOfExtraExamples)) { _item.extraExamples = null; } else { _item.extraExamples = _cursor.getString(_cursorIndexOfExtraExamples); }
                if (_cursor.isNull(_cursorIndexOfMemoryTip)) { _item.memoryTip = null; } else { _item.memoryTip = _cursor.getString(_cursorIndexOfMemoryTip); }
                if (_cursor.isNull(_cursorIndexOfReviewCycleIndex)) { _item.reviewCycleIndex = null; } else { _item.reviewCycleIndex = _cursor.getString(_cursorIndexOfReviewCycleIndex); }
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

                _result.add(_item);
            }
            // The finally block below still runs after this list has been picked as the return
            // value.
            return _result;
        } finally {
            // The cursor is closed and the query released on every path, including when a column
            // lookup or a read throws. Release hands _statement back to Room's pool, so it must
            // not be touched afterwards.
            _cursor.close();
            _statement.release();
        }
    }

}
