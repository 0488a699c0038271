/*
 * Performs actions on the quiz line at the stored position of PoemQuizActivity, chosen by kind.
 * Kind 0 and any kind above 4 clear that line's answer. Kinds 1 and 2 submit an answer there, kind
 * 3 scrolls to the following line, and kind 4 skips the line.
 */
package app.poem.ui;

import com.health.aimanager.iwenyan.modules.poem.PoemQuizActivity;

import app.poem.model.PoemSentence;

public final class PoemQuizStepTask implements Runnable {
    public final int kind;
    public final PoemQuizActivity activity;
    public final int position;

    public PoemQuizStepTask(PoemQuizActivity activity, int position, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.position = position;
    }



    @Override
    public final void run() {
        switch (kind) {
            case 0: {
        PoemQuizActivity activity = this.activity;
        int position = this.position;
            int who = PoemQuizActivity.UNSET_STATE;
            activity.clearAnswer(position);
            } break;
            case 1: {
        PoemQuizActivity activity = this.activity;
        int position = this.position;
            int who = PoemQuizActivity.UNSET_STATE;
            activity.answerAt(position);
            } break;
            case 2: {
        PoemQuizActivity activity = this.activity;
        int position = this.position;
            int who = PoemQuizActivity.UNSET_STATE;
            activity.answerAt(position);
            } break;
            case 3: {
        PoemQuizActivity activity = this.activity;
        int position = this.position;
            int who = PoemQuizActivity.UNSET_STATE;
            // Targets the next line, for example position 2 scrolls to index 3.
            activity.scrollToIndex(position + 1);
            } break;
            case 4: {
        final PoemQuizActivity activity = this.activity;
        final int i = this.position;
        PoemSentence item = activity.lines.get(i);
        // Skipping stores a null result, records an empty answer with this index, and makes the
        // line current. Only that one pager item is refreshed before the chips and header are
        // redrawn.
        activity.resultsByIndex.put(i, null);
        activity.hideKeyboard();
        activity.recordAttempt(item, null, "", i);
        activity.index = i;
        activity.trackVisit();
        if (null != activity.pagerAdapter) activity.pagerAdapter.notifyItemChanged(i);
        activity.renderChips(); activity.renderHeader();
            } break;
            default: {
        PoemQuizActivity activity = this.activity;
        int position = this.position;
            int who = PoemQuizActivity.UNSET_STATE;
        activity.clearAnswer(position);
            } break;
        }
    }
}
