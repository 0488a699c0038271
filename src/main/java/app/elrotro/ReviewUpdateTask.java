/*
 * Records the result of an answer on up to two word rows and writes each one through the quiz's
 * DAO. A miss raises the mark and unknown counts, resets the streak and sets the next review to
 * tomorrow. A hit raises the known count and the streak and leaves the next review date as it is.
 * Counts are stored as strings and read with parseIntSafe.
 */
package app.elrotro;

import com.health.aimanager.iwenyan.data.db.WordListDetail;

import java.util.Calendar;
import java.util.Date;

public final class ReviewUpdateTask implements Runnable {//复习更新任务
    public final WordListDetail _first;
    public final WordListDetail _second;
    public final boolean _knew;
    public final ComparisonQuiz _host;
    public ReviewUpdateTask(ComparisonQuiz quiz, WordListDetail first, WordListDetail second, boolean knew) {
        this._host = quiz;
        this._first = first;
        this._second = second;
        this._knew = knew;
    }
    @Override
    public final void run() {
        try {
            // Null entries are skipped, so a question with only one row can pass null as the
            // second.
            WordListDetail[] details = new WordListDetail[]{this._first, this._second};
            // Dates use the quiz's yyyy-MM-dd format in the default locale.
            String today = this._host.dateFormat.format(new Date());
            int index = 0;

            for(int length = details.length; index < length; ++index) {
                WordListDetail detail = details[index];
                if(detail != null) {
                    if(!this._knew) {
                        // For example, "3" becomes "4", and an empty or non-numeric count becomes
                        // "1".
                        detail.wordMarkCount = String.valueOf(ComparisonQuiz.parseIntSafe(detail.wordMarkCount) + 1);
                        detail.unknownCount = String.valueOf(ComparisonQuiz.parseIntSafe(detail.unknownCount) + 1);
                        detail.consecutiveCorrect = "0";
                        Calendar next = Calendar.getInstance();
                        // A miss schedules the next review for tomorrow and resets the streak.
                        next.add(Calendar.DAY_OF_YEAR, 1);
                        detail.nextReviewDate = this._host.dateFormat.format(next.getTime());
                        detail.lastReviewDate = today;
                        detail.lastAnswerResult = "unknown";
                        ComparisonQuiz quiz = this._host;
                        quiz.wordDao.update(detail);
                    } else {
                        // A hit updates the streak and last-review fields only; nextReviewDate
                        // keeps its earlier value.
                        detail.knownCount = String.valueOf(ComparisonQuiz.parseIntSafe(detail.knownCount) + 1);
                        detail.consecutiveCorrect = String.valueOf(ComparisonQuiz.parseIntSafe(detail.consecutiveCorrect) + 1);
                        detail.lastReviewDate = today;
                        detail.lastAnswerResult = "known";
                        this._host.wordDao.update(detail);
                    }
                }
            }
        } catch (Exception e) {
        }

    }
}
