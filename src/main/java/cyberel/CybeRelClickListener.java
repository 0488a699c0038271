/*
 * Handles clicks on a quiz screen by changing the session object that the activity holds, and
 * picks the branch from an action code fixed at construction. Code 0 steps back, 1 submits or
 * advances, 2 clears every answer and restarts, 3 restarts but keeps the answers, and any other
 * code closes the activity. Branches that move the index call loadQuestion, then saveProgress,
 * then refreshActivity, so options are rebuilt before progress is stored and the views are
 * redrawn.
 */
package cyberel;

import app.feedback.DeferredAction;
import app.exec.AppExecutors;
import app.poem.util.AppHelper;

import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shiciblankfilling.FenronorCybeRelActivity;
import com.health.aimanager.iwenyan.services.AppHelpers;

import android.view.HapticFeedbackConstants;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class CybeRelClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value outside 0–3 makes the click finish the activity.
     */
    public final int action;
    public final FenronorCybeRelActivity activity;

    public CybeRelClickListener(FenronorCybeRelActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int action = this.action;
        FenronorCybeRelActivity activity = this.activity;
        switch (action) {
            case 0: {
                // 上一题
                CybeRelSession session = activity.mSession;
                // On the first question (index 0) the click does nothing, so index never goes
                // below zero.
                if (session.index > 0) {
                    session.index--;
                    session.loadQuestion();
                    session.saveProgress();
                    session.refreshActivity();
                }
                break;
            }
            case 1: {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                CybeRelSession session = activity.mSession;
                // One button does two jobs: before submission it grades the selected option, and
                // after submission it moves on or completes the round.
                if (session.hasAnswered) {
                    // 已作答 → 下一题/完成
                    if (session.index + 1 >= session.words.size()) {
                        // 完成
                        session.finished = true;
						session.saveProgress();
						
                        Map<String, Object> param = new HashMap<>();
						param.put("correct", session.correctCount);
						param.put("total", session.answeredCount);
						AppHelper.logMap(param);
						AppHelpers.checkInToday();
						
						session.refreshActivity();
                    } else {
                        session.index++;
                        session.loadQuestion();
						session.saveProgress();
						session.refreshActivity();
                    }
                } else {
                    // If no option has been chosen (selectedIndex -1), the submit is ignored and
                    // nothing is counted or saved.
                    if (session.selectedIndex < 0 || session.hasAnswered) {
                        break;
					}
					session.hasAnswered = true;
					int selected = session.selectedIndex;
					// The choice is stored by question position so loadQuestion can show it as
					// answered on return; answers must already hold a slot at index, since set
					// does not grow the list.
					session.answers.set(session.index, selected);
					session.answeredCount++;
					boolean OK = (selected == session.correctIndex);
					if (OK) session.correctCount++;
					session.saveProgress();
					// 后台处理本题结果
					WordListDetail w = session.words.get(session.index);
					// The word and its result go to a DeferredAction on
					// AppExecutors.serialExecutor rather than being handled inside the click.
					AppExecutors.serialExecutor.execute(new DeferredAction(session, w, OK, 1));

					Map<String, Object> param = new HashMap<>();
					param.put("word", session.currentWord);
					param.put("correct", OK);
					param.put("selectedIndex", session.selectedIndex);
					param.put("correctIndex", session.correctIndex);
					AppHelper.logMap(param);
					session.refreshActivity();
                }
                break;
            }
            case 2: {
                // 重置整轮作答：清空答题状态
                CybeRelSession session = activity.mSession;
                // Nulls are written in place, which keeps the list length equal to the word count
                // so positions still line up with words.
                for (int i = 0; i < session.answers.size(); i++) session.answers.set(i, null);
                session.correctCount = 0;
                session.answeredCount = 0;
                session.index = 0;
                session.finished = false;
                session.loadQuestion();
				session.saveProgress();
				session.refreshActivity();
                break;
            }
            case 3: {
                // 再来一轮
                CybeRelSession session = activity.mSession;
                // Unlike action 2, answers and counters are kept, so loadQuestion restores each
                // stored choice and earlier questions reappear as already answered.
                session.index = 0;
                session.finished = false;
                session.loadQuestion();
				session.saveProgress();
				session.refreshActivity();
				break;
            }
            default: {
				activity.finish();
                break;
            }
        }
    }
}
