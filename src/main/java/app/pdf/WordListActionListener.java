/*
 * Handles a tap on a WordListTableActivity control according to a fixed action code. 0 finishes
 * the activity, 1 selects the first tab, 2 selects the second, and any other value clears the
 * search text.
 */
package app.pdf;

import android.view.View;

import com.health.aimanager.iwenyan.modules.wordlist.WordListTableActivity;

public final class WordListActionListener implements View.OnClickListener {
    public final int action;
    public final WordListTableActivity activity;

    public WordListActionListener(WordListTableActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = WordListTableActivity.NONE;
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                // Only acts when the selection really changes, so tapping the current tab neither
                // restyles nor refreshes. The flag is set before styling, so the second tab's
                // style, the inverse of the flag, is already correct.
                if (!activity.firstTabSelected) {
                    activity.firstTabSelected = true;
                    activity.styleTab(activity.firstTab, true);
                    activity.styleTab(activity.secondTab, !activity.firstTabSelected);
                    // The list adapter is refreshed after the tab state changes.
                    activity.resultAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
                if (activity.firstTabSelected) {
                    activity.firstTabSelected = false;
                    activity.styleTab(activity.firstTab, false);
                    activity.styleTab(activity.secondTab, !activity.firstTabSelected);
                    activity.resultAdapter.notifyDataSetChanged();
                }
                break;
            default:
                activity.setSearchText("");
                break;
        }
    }
}
