package com.health.aimanager.iwenyan.data.db;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;

/**
 * Room data-access implementation for the word_list_detail table. Each query copies every column
 * of the matching rows into new WordListDetail objects, so a column added to the table needs both
 * an index lookup and a read in the row loop below.
 */
public final class WordListDetailDao_Impl implements WordListDetailDao {
    /**
     * The database every query runs against. It is final, so all calls from this instance share
     * it.
     */
    private final RoomDatabase __db;

    // Loads the "zh" words of one list in a book.
    @Override
    public final ArrayList getWordsByBookAndGroup(String bookCode, String groupNumber) {
        // The 3 passed here must equal the number of ? placeholders in the SQL. Placeholder
        // positions are 1-based, in the order bookCode, wordType, listNumber. A mismatched count
        // or position puts a value in the wrong filter, or leaves a placeholder unbound.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM word_list_detail WHERE bookCode = ? AND wordType = ? AND listNumber = ?", 3);
        // A null bookCode binds SQL NULL. In SQL, "bookCode = NULL" is never true, so a null
        // argument yields an empty list rather than rows with a NULL bookCode.
        if (bookCode == null) {
            query.bindNull(1);
        } else {
            query.z(bookCode, 1);
        }
        // Position 2 is the wordType placeholder. It takes the fixed "zh" rather than a caller
        // argument, so this method cannot fetch rows of any other word type.
        query.z("zh", 2);
        // Same rule as bookCode: a null groupNumber matches no rows, because equality with NULL
        // never holds.
        if (groupNumber == null) {
            query.bindNull(3);
        } else {
            query.z(groupNumber, 3);
        }
        // Room throws here if this blocking read is made inside a suspending transaction. That
        // check must come before the query opens a cursor.
        this.__db.assertNotSuspendingTransaction();
        // The cursor opened here must be closed on every path. The try block begins immediately
        // after it, so an exception during column lookup or row reading still reaches the finally
        // block.
        Cursor queryResult = AppUiHelper.query(this.__db, query);
        try {
            // Columns are looked up by name once, before the loop. With SELECT *, the column order
            // follows the table definition, so name lookup keeps the mapping correct if columns
            // are reordered. Per-row reads then use only the stored ints.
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
            // The doubled t matches the stored column and field name. Renaming it here alone,
            // without the table and entity, would make this lookup miss the column.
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
            // The list is presized to the row count. No matching rows gives an empty list, never
            // null.
            ArrayList results = new ArrayList(queryResult.getCount());
            // The cursor starts before the first row, so moveToNext both advances and ends the
            // loop after the last row. There is no ORDER BY in the SQL, so the row order is
            // whatever SQLite returns and callers must not rely on it.
            while (queryResult.moveToNext()) {
                // A fresh object per row, so list entries never share state.
                WordListDetail item = new WordListDetail();
                // The isNull check is required for id. On a NULL column, Android's getInt returns
                // 0 rather than null, and without the check an absent id would be
                // indistinguishable from id 0.
                if (queryResult.isNull(columnId)) {
                    item.id = null;
                } else {
                    // id is the only column read as an integer. Every other column is read as
                    // text.
                    item.id = queryResult.getInt(columnId);
                }
                // Every string column below follows the same pattern: a NULL column becomes a null
                // field, otherwise the text value is copied as is.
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
                // Count, date, level and score columns are all read with getString, so numeric
                // data reaches the object in text form. For example, a wordMarkCount stored as the
                // integer 3 arrives as "3". Callers have to parse these fields themselves and
                // handle null.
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
                // This field comes back as "zh" for every row, because the query filters on that
                // value.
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
                // retentionScore is the last column read. New columns go before results.add so the
                // item is complete when it enters the list.
                if (queryResult.isNull(columnRetentionScore)) {
                    item.retentionScore = null;
                } else {
                    item.retentionScore = queryResult.getString(columnRetentionScore);
                }
                // Only fully populated items are added. If an exception occurs partway through a
                // row, the method throws instead of returning a partial list.
                results.add(item);
            }
            return results;
        } finally {
            // The cursor is closed before the query is released. This runs on both normal return
            // and exception, so neither the cursor nor the query object leaks.
            queryResult.close();
            // Release hands the query object back to Room for reuse, so it must not be touched
            // after this line. It is released only after the cursor that was read from it has been
            // closed.
            query.release();
        }
    }
}
