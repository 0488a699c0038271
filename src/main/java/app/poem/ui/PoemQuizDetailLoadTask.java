/*
 * Loads the detail data for one quiz sentence; any kind other than 0 just closes the detail
 * screen. Kind 0 reads the sentence's quiz history, filters the book's study records down to those
 * with the same usage id, and computes a review status from them and the current time. Both
 * results go to a StudyTask posted on the main handler, so the UI update happens on the main
 * thread.
 */
package app.poem.ui;

import com.health.aimanager.iwenyan.data.db.AppDatabase;
import com.health.aimanager.iwenyan.data.db.StudyRecord;
import com.health.aimanager.iwenyan.data.db.StudyRecordDao;
import com.health.aimanager.iwenyan.modules.poem.PoemQuizDetailActivity;
import com.health.aimanager.iwenyan.modules.poem.services.QuizHistory;
import com.health.aimanager.iwenyan.modules.poem.services.ReviewState;

import app.exec.AppExecutors;
import app.poem.model.PoemSentence;
import app.poem.util.AppHelper;

import java.util.ArrayList;
import java.util.Calendar;

public final class PoemQuizDetailLoadTask implements Runnable {
    public final int kind;
    public final PoemQuizDetailActivity activity;

    public PoemQuizDetailLoadTask(PoemQuizDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }



    @Override
    public final void run() {
        switch (kind) {
            case 0: {
        PoemQuizDetailActivity activity = this.activity;
                PoemSentence s = activity.quizLine;
                final ArrayList records = QuizHistory.loadQuizRecords(s.bookCode, s.usageId);
                ReviewState reviewStatus = null;
                // A database failure is swallowed and leaves the review status null; the history
                // records are still delivered.
                try {
                    AppDatabase db = AppDatabase.getInstance(activity);
                    StudyRecordDao dao = db.getStudyRecordDao();
                    ArrayList<StudyRecord> allRecords = dao.getRecordsByBookCode(activity.quizLine.bookCode);
                    ArrayList<StudyRecord> sameUsage = new ArrayList<StudyRecord>();
                    for (StudyRecord record : allRecords) {
                        String recordUsageId = record.usageId;
                        // A record with no usage id is treated as having an empty id, so it
                        // matches only a sentence whose usage id is empty.
                        if (recordUsageId == null) recordUsageId = "";
                        if (activity.quizLine.usageId.equals(recordUsageId)) sameUsage.add(record);
                    }
                    reviewStatus = AppHelper.computeReviewStatus(sameUsage, Calendar.getInstance());
                } catch (Exception ignored) {
                }
                final ReviewState fStatus = reviewStatus;
                AppExecutors.mainHandler.post(new androidx.emoji2.text.StudyTask(activity, records, fStatus, 20));
            } break;
            default: {
        this.activity.finish();
            } break;
        }
    }
}
