/*
 * Saves the outcome of one quiz attempt in two independent steps. First it inserts a StudyRecord
 * into the app database. That record is classed as new learning or review and carries a review
 * cycle index computed from earlier records with the same book and usage id. Second, it appends a
 * quiz history entry with the answer, the correct and total counts, the elapsed seconds and the
 * study time. A failure in the first step does not stop the second.
 */
package app.poem.ui;

import com.health.aimanager.iwenyan.data.db.AppDatabase;
import com.health.aimanager.iwenyan.data.db.StudyRecord;
import com.health.aimanager.iwenyan.data.db.StudyRecordDao;
import com.health.aimanager.iwenyan.modules.poem.PoemQuizActivity;
import com.health.aimanager.iwenyan.modules.poem.services.CharQuiz;
import com.health.aimanager.iwenyan.modules.poem.services.QuizHistory;

import app.poem.model.PoemSentence;
import app.poem.util.AppHelper;

import java.util.ArrayList;
import java.util.Calendar;

public final class StudyRecordSaveTask implements Runnable {
    public final PoemQuizActivity activity;
    public final CharQuiz poem;
    public final PoemSentence quizItem;
    public final String studyDate;
    public final String studyTime;
    public final String answer;
    public final int correctCount;
    public final int totalCount;
    public final int elapsedSeconds;

    public StudyRecordSaveTask(PoemQuizActivity activity, CharQuiz poem, PoemSentence quizItem,
            String studyDate, String studyTime, String answer, int correctCount, int totalCount,
            int elapsedSeconds) {
        this.activity = activity;
        this.poem = poem;
        this.quizItem = quizItem;
        this.studyDate = studyDate;
        this.studyTime = studyTime;
        this.answer = answer;
        this.correctCount = correctCount;
        this.totalCount = totalCount;
        this.elapsedSeconds = elapsedSeconds;
    }



    @Override
    public final void run() {
        PoemQuizActivity activity = this.activity;
        CharQuiz poem = this.poem;
        PoemSentence quizItem = this.quizItem;
        String studyDate = this.studyDate;
        String studyTime = this.studyTime;
        String answer = this.answer;
        int correctCount = this.correctCount;
        int totalCount = this.totalCount;
        int elapsedSeconds = this.elapsedSeconds;
        int who = PoemQuizActivity.UNSET_STATE;
        // The labelled block lets a failure to open the database skip the insert while still
        // reaching the history append below.
        saveRecord: {
            StudyRecordDao dao;
            try {
                AppDatabase db = AppDatabase.getInstance(activity);
                dao = db.getStudyRecordDao();
            } catch (Exception ignored) {
                break saveRecord;
            }
            try {
                // Familiarity comes from the CharQuiz when one is given; otherwise the literal
                // unknown is stored.
                String answerResult = poem != null ? poem.familiarity() : "unknown";
                // 查询该词之前的复习记录
                ArrayList<StudyRecord> allRecords = dao.getRecordsByBookCode(quizItem.bookCode);
                ArrayList<StudyRecord> sameUsage = new ArrayList<StudyRecord>();
                for (StudyRecord record : allRecords) {
                    String recordUsageId = record.usageId;
                    // A null usage id counts as empty, so it matches only an item whose usage id
                    // is empty.
                    if (recordUsageId == null) recordUsageId = "";
                    if (quizItem.usageId.equals(recordUsageId)) sameUsage.add(record);
                }
                // The cycle index is computed from the earlier records before this one is
                // inserted, so the new record does not count toward its own index.
                int reviewCount = AppHelper.computeReviewStatus(sameUsage, Calendar.getInstance()).cycleIndex;
                StudyRecord r = new StudyRecord();
                r.bookCode = quizItem.bookCode;
                r.word = quizItem.imagery;
                r.wordType = "poem";
                r.usageId = quizItem.usageId;
                r.studyDate = studyDate;
                r.studyTime = studyTime;
                r.answerResult = answerResult;
                // With no earlier record for this usage the type is new_learn, otherwise review;
                // for example, two earlier matches give review.
                r.recordType = sameUsage.isEmpty() ? "new_learn" : "review";
                // The cycle index is stored as text.
                r.reviewCycleIndex = String.valueOf(reviewCount);
                dao.insert(r);
            } catch (Exception ignored) {
            }
        }
        // 写入答题记录
        try {
            QuizHistory.appendQuizRecord(quizItem.bookCode, quizItem.usageId, quizItem.title(), quizItem.sentence, answer, correctCount, totalCount, elapsedSeconds, studyTime);
        } catch (Exception ignored) {
        }
    }
}
