/*
 * Dispatches clicks on the study-plan-day screen by an action code fixed when the listener is
 * built, reading and changing the activity's shared PlanDayPresenter. Codes 0 to 3 close the
 * screen, open the plan list, or switch the presenter's display state and request a redraw. Any
 * other code asks the presenter for the day's status and opens either the current word cards or
 * every progress card.
 */
package app.studyplan;

import android.os.Bundle;
import android.view.View;

import com.health.aimanager.iwenyan.modules.ienglish.studyplanday.StudyPlanDayActivity;

import app.poem.util.AppUiHelper;
import quiz.QuizTypes;
import app.studydata.BookInfo;

public final class PlanDayClickListener implements View.OnClickListener {
    public final int action;
    public final StudyPlanDayActivity activity;

    public PlanDayClickListener(StudyPlanDayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Each instance keeps one action code, so a single class serves several buttons.
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1: {
                StudyPlanDayActivity host = activity;
                PlanDayPresenter vm = host.planState;
                // Until the presenter is ready the click is ignored and no navigation happens.
                if (vm.ready) {
                    BookInfo planInfo = vm.planInfo;
                    Bundle data = new Bundle();
                    data.putString("bookCode", planInfo.bookCode);
                    data.putString("bookName", planInfo.bookName);
                    data.putString("bookUser", planInfo.bookUser);
                    data.putInt("dailyNew", planInfo.dailyNew);
                    AppUiHelper.routeTo(host, "/study-plan-list", data);
                }
                break;
            }
            case 2: {
                PlanDayPresenter vm = activity.planState;
                // Setting state alone does not redraw; postUiUpdate queues the refresh on the main
                // thread.
                vm.state = 0;
                vm.postUiUpdate();
                break;
            }
            case 3: {
                PlanDayPresenter vm = activity.planState;
                vm.state = 1;
                vm.postUiUpdate();
                break;
            }
            default:
                StudyPlanDayActivity host = activity;
                PlanDayPresenter vm = host.planState;
                // A mapped result of 0 or 1 opens the word card list at its first entry, 2 or 3
                // opens all progress cards, and any other result does nothing.
                int actionType = QuizTypes.stateOf(vm.computeStatus());
                if (actionType != 0) {
                    if (actionType == 1) {
                        vm.openFenronorCards(host, 0);
                    } else {
                        if (actionType == 2) {
                            vm.openAllFenronorCards(host);
                        } else if (actionType == 3) {
                            vm.openAllFenronorCards(host);
                        }
                    }
                } else {
                    vm.openFenronorCards(host, 0);
                }
                break;
        }
    }
}
