/*
 * Runs the open feihua screen's actions, picked by the kind number. Kinds 0 and 2 both save the
 * draft, submit the answers and close the screen. Kind 1 grades every written line against the key
 * character and the set of hit sentences, and marks each row hit, open or noChar. It also queues
 * unmatched lines as pending entries, then redraws and shows a summary toast. Any other kind,
 * reached from the clear dialog with kind 3, wipes the draft and resets the screen to one empty
 * row.
 */
package app.poem.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.health.aimanager.iwenyan.modules.poem.PoemOpenActivity;
import com.health.aimanager.iwenyan.services.PendingPoemStore;

import app.poem.util.AppUiHelper;

import java.util.ArrayList;
import java.util.List;

public final class PoemOpenActionTask implements Runnable {
    public final int kind;
    public final PoemOpenActivity activity;

    public PoemOpenActionTask(PoemOpenActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }



    @Override
    public final void run() {
        switch (kind) {
            case 0: {
        final PoemOpenActivity activity = this.activity;
        int INITIAL_VALUE = PoemOpenActivity.INITIAL_VALUE;
        activity.saveDraft();
        activity.submitAnswers();
        activity.finish();
            } break;
            case 1: {
                final PoemOpenActivity activity = this.activity;
                int INITIAL_VALUE = PoemOpenActivity.INITIAL_VALUE;
                // Text is pulled from the edit fields first, so grading sees what is on screen
                // rather than an older copy of the list.
                activity.syncInputsFromViews();
                int answered = 0, hits = 0, opens = 0;
                for (int i = 0; i < activity.userInputs.size(); i++) {
                    String w = ((String) activity.userInputs.get(i)).trim();
                    // Only CJK characters are compared, so spaces and punctuation do not affect
                    // matching. A line with none of them is treated as unanswered and gets no
                    // status.
                    String c = AppUiHelper.keepCjkChars(w);
                    if (c.isEmpty()) { activity.statuses.set(i, null); continue; }
                    answered++;
                    // A line without the key character gets noChar. It counts as answered but as
                    // neither a hit nor an open line.
                    if (!c.contains(AppUiHelper.keepCjkChars(activity.keyChar))) { activity.statuses.set(i, "noChar"); continue; }
                    if (activity.hitSentences.contains(c)) {
                        activity.statuses.set(i, "hit");
                        activity.writtenKeys.add(c); hits++;
                    } else {
                        activity.statuses.set(i, "open");
                        // 记录到待收录
                        try {
                            List<String> pending = PendingPoemStore.loadPendingPoems();
                            if (pending == null) pending = new ArrayList<String>();
                            // Entries are stored as key character, a tab, then the trimmed line.
                            // An entry already in the pending list is neither added nor saved
                            // again. Any failure while loading or saving is swallowed, and the
                            // line still counts as open.
                            String entry = activity.keyChar + "\t" + w;
                            if (!pending.contains(entry)) {
                                pending.add(entry);
                                AppUiHelper.saveString("poem_open_pending", PendingPoemStore.gson.toJson(pending));
                            }
                        } catch (Exception ignored) {}
                        opens++;
                    }
                }
                InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
                View focused = activity.getCurrentFocus();
                if (imm != null && null != focused) imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
                activity.renderPanel();
                String msg;
                // Example: three lines written, with one hit and one open, gives answered 3 and
                // hits 1, so the hit count is reported. The try-again message shows only when
                // every answered line lacks the key character.
                if (answered == 0) msg = "先写一句含「" + activity.keyChar + "」的名句再提交";
                else if (hits == 0 && opens == 0) msg = "你写的还没含「" + activity.keyChar + "」字，换一句试试";
                else if (hits > 0) msg = "命中 " + hits + " 句题库名句";
                else msg = "含「" + activity.keyChar + "」句已记录，待收录";
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            } break;
            case 2: {
        final PoemOpenActivity activity = this.activity;
        int INITIAL_VALUE = PoemOpenActivity.INITIAL_VALUE;
        activity.saveDraft();
        activity.submitAnswers();
        activity.finish();
            } break;
            default: {
                final PoemOpenActivity activity = this.activity;
                // The saved draft is replaced with an empty list. Then userInputs and statuses are
                // reset to one empty row with a null status, so the two lists stay the same
                // length.
                AppUiHelper.saveFeihuaDraft(activity.bookId, activity.keyChar, new ArrayList<String>());
                activity.userInputs.clear(); activity.userInputs.add("");
                activity.statuses.clear(); activity.statuses.add(null);
                activity.inputFields.clear(); activity.writtenKeys.clear();
                activity.renderPanel();
                Toast.makeText(activity, "已清空「" + activity.keyChar + "」", Toast.LENGTH_SHORT).show();
            } break;
        }
    }
}
