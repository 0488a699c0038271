/*
 * Runs one list-screen step chosen by action. Action 0 closes the screen. Actions 1 and 2 open the
 * list filtered by ReviewStatus.mastered or ReviewStatus.dueToday, each with its own title text.
 * Any other value starts the levels screen for a result with request code 1.
 */
package app.poem.ui;

import android.content.Intent;

import com.health.aimanager.iwenyan.modules.poem.PoemErrorCharLevelsActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemErrorCharListActivity;
import com.health.aimanager.iwenyan.modules.poem.services.ReviewStatus;

public final class ErrorCharListTask implements Runnable {
    public final PoemErrorCharListActivity activity;
    public final int action;

    public ErrorCharListTask(PoemErrorCharListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.openFilteredList("已掌握", ReviewStatus.mastered);
                break;
            case 2:
                activity.openFilteredList("待复习", ReviewStatus.dueToday);
                break;
            default:
                activity.startActivityForResult(new Intent(activity, PoemErrorCharLevelsActivity.class), 1);
                break;
        }
    }
}
