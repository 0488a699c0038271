/*
 * Stores the current text of one answer box and saves it as a draft, for one of two screens chosen
 * by which constructor built the task. Kind 0 serves the open feihua screen: it writes the text
 * into the row's slot of userInputs, saves the whole list as a feihua draft, and clears any
 * verdict shown for that row. Kind 1 serves the quiz screen: it caches the answer under its
 * position and saves it as a draft keyed by the sentence's book code and usage id.
 */
package app.poem.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.health.aimanager.iwenyan.modules.poem.PoemOpenActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemQuizActivity;

import app.baseactivity.BaseActivity;
import app.poem.model.PoemSentence;
import app.poem.util.AppUiHelper;

import java.util.ArrayList;

public final class PoemInputUpdateTask implements Runnable {
    public final int kind;
    public final BaseActivity activity;
    public final int position;
    public final EditText input;
    // Row layout for kind 0, quiz sentence for kind 1
    public final Object target;

    public PoemInputUpdateTask(PoemOpenActivity activity, int position, EditText input, LinearLayout itemLayout) {
        kind = 0;
        this.activity = activity;
        this.position = position;
        this.input = input;
        this.target = itemLayout;
    }

    public PoemInputUpdateTask(PoemQuizActivity activity, EditText input, int position, PoemSentence sentence) {
        kind = 1;
        this.activity = activity;
        this.input = input;
        this.position = position;
        this.target = sentence;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
        PoemOpenActivity openActivity = (PoemOpenActivity) activity;
        LinearLayout view = (LinearLayout) target;
                    // position must be a valid index into both userInputs and statuses, or set
                    // throws.
                    openActivity.userInputs.set(position, input.getText().toString());
                    // A new ArrayList copy is handed to the draft save, so the saved list does not
                    // share the activity's live list.
                    AppUiHelper.saveFeihuaDraft(openActivity.bookId, openActivity.keyChar, new ArrayList<String>(openActivity.userInputs));
                    // Changed text no longer matches the row's last verdict, so the status is
                    // nulled and the row's status view is hidden. That view is looked up by the
                    // tag status_<position>, such as status_2, and may be absent, hence the null
                    // check.
                    if (null != openActivity.statuses.get(position)) {
                        openActivity.statuses.set(position, null);
                        View st = view.findViewWithTag("status_" + position);
                        if (null != st) st.setVisibility(View.GONE);
                    }
            } break;
            default: {
                PoemQuizActivity quizActivity = (PoemQuizActivity) activity;
                    PoemSentence s = (PoemSentence) target;
                    int who = PoemQuizActivity.UNSET_STATE;
                    String answer = input.getText().toString();
                    quizActivity.cachedKeys.put(position, answer);
                    AppUiHelper.saveDraft(s.bookCode, s.usageId, answer);
            } break;
        }
    }
}
