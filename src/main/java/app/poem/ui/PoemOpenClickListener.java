/*
 * Routes taps on the open feihua screen's buttons by kind. Kind 0 asks for confirmation before
 * clearing, kind 1 toggles whether answers are shown, and any other kind adds an empty input row.
 */
package app.poem.ui;

import android.view.View;

import com.health.aimanager.iwenyan.modules.poem.PoemOpenActivity;

import app.poem.util.AppUiHelper;

public final class PoemOpenClickListener implements View.OnClickListener {
    public final int kind;
    public final PoemOpenActivity activity;

    public PoemOpenClickListener(PoemOpenActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }



    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
        final PoemOpenActivity activity = this.activity;
        int INITIAL_VALUE = PoemOpenActivity.INITIAL_VALUE;
        // Confirming runs PoemOpenActionTask with kind 3, which falls into that task's clear
        // branch.
        AppUiHelper.showMessageDialog(activity, "清空「" + activity.keyChar + "」的默写？",
            "本词已写的内容会全部清除，不可恢复。", 1.5f, "取消", -10853261,
            "清空", -2076078, new PoemOpenActionTask(activity, 3));
            } break;
            case 1: {
        final PoemOpenActivity activity = this.activity;
                activity.showingAnswers = !activity.showingAnswers;
                activity.renderPanel();
            } break;
            default: {
        final PoemOpenActivity activity = this.activity;
        // The number of rows is capped at the reference count. Views are synced first so the
        // redraw keeps typed text, and each new row gets a null status so the two lists stay
        // aligned.
        if (activity.userInputs.size() < activity.getReferenceCount()) {
            activity.syncInputsFromViews();
            activity.userInputs.add(""); activity.statuses.add(null);
            activity.renderPanel();
        }
            } break;
        }
    }
}
