/*
 * Handles taps on two screens, chosen by kind. Kind 0 is used on the daily-complete screen: it
 * starts a background sync and then leaves for the tabs screen. Any other kind is used on the
 * comparison quiz, where it records the user's same-or-different answer once per question. The
 * host is cast to the activity that its kind expects, so a mismatched pair throws
 * ClassCastException when tapped. In quiz mode the listener changes the shared ComparisonQuiz
 * state, saves it, queues a review update, logs an event map and then asks the quiz to redraw.
 */
package app.poem.view;

import android.content.Intent;
import android.view.View;

import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorDailyCompleteActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicomparison.FenronorComparisonActivity;
import com.health.aimanager.iwenyan.modules.tabs.TabsActivity;

import app.elrotro.ComparisonQuiz;
import app.elrotro.ReviewUpdateTask;
import app.exec.AppExecutors;
import app.baseactivity.BaseActivity;
import app.poem.util.AppHelper;
import sync.SyncManager;

import java.util.HashMap;

public final class ComparisonClickListener implements View.OnClickListener {
    public final BaseActivity host;
    public final boolean answer;
    public final int kind;

    public ComparisonClickListener(BaseActivity host, boolean answer, int kind) {
        this.kind = kind;
        this.host = host;
        this.answer = answer;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        BaseActivity baseActivity = this.host;
        // answer becomes 1 or 0. In kind 0 this number is the tabs page index, and the quiz turns
        // it back into a boolean.
        int i2 = this.answer ? 1 : 0;
        switch (i) {
            case 0:
                FenronorDailyCompleteActivity activity = (FenronorDailyCompleteActivity) baseActivity;
                int i3 = FenronorDailyCompleteActivity.DEFAULT_INDEX;
                // A null sessionStore makes the method reference throw at once, so the catch lets
                // navigation go ahead whether or not the sync was queued.
                try {
                    SyncManager syncManager = activity.sessionStore;
                    AppExecutors.workerPool.execute(syncManager::sync);
                } catch (Exception e) {
                }
                Intent intent = new Intent(activity, TabsActivity.class);
                intent.putExtra("initialPage", i2);
                intent.addFlags(268468224);
                activity.startActivity(intent);
                activity.finish();
                return;
            default:
                ComparisonQuiz quiz = ((FenronorComparisonActivity) baseActivity).state;
                // While answered stays true, further taps return without touching the answer list
                // or any counter, so each question is scored once.
                if (!quiz.answered) {
                    boolean z = i2 != 0;
                    quiz.pendingAnswer = z;
                    quiz.answered = true;
                    quiz.answers.set(quiz.questionIndex, z);
                    quiz.answeredCount++;
                    // Progress is saved after the answer and answeredCount are updated, but before
                    // correctness is scored.
                    quiz.saveProgress();
                    // The answer is correct when the user's same choice matches isSameWord.
                    // Answering same (1) on a pair whose isSameWord is false scores as wrong.
                    boolean z2 = (i2 != 0) == quiz.isSameWord;
                    if (z2) {
                        quiz.correct++;
                    }
                    WordListDetail wordListDetail = quiz.currentFirst;
                    WordListDetail wordListDetail2 = quiz.currentSecond;
                    // The two cards of the pair and the score go to ReviewUpdateTask on
                    // AppExecutors.serialExecutor instead of being handled inline.
                    AppExecutors.serialExecutor.execute(new ReviewUpdateTask(quiz, wordListDetail, wordListDetail2, z2));
                    HashMap hashMap = new HashMap();
                    hashMap.put("character", quiz.currentWord);
                    hashMap.put("kind", "sameOrDiff");
                    hashMap.put("isSame", quiz.isSameWord);
                    hashMap.put("answeredSame", i2 != 0);
                    hashMap.put("correct", z2);
                    AppHelper.logEvent(hashMap);
                    quiz.refreshView();
                    return;
                }
                return;
        }
    }
}
