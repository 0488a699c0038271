package app.bookselect.tasks;

import app.feedback.VocabularyPickerView;
import app.exec.AppExecutors;
import app.poem.ui.DictationProgressView;
import app.poem.util.AppUiHelper;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import com.health.aimanager.iwenyan.modules.ienglish.changebookselect.ChangeBookSelectActivity;

import java.util.Calendar;

/**
 * target is a KeyEvent.Callback so one listener can serve both the activity and the poem panel.
 * Actions 0 to 3 cast it to ChangeBookSelectActivity and any other action casts it to
 * DictationProgressView (the poem study panel), so a mismatched pair throws ClassCastException.
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    public final int action;

    public final KeyEvent.Callback target;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0: {
                ChangeBookSelectActivity activity = (ChangeBookSelectActivity) this.target;
                dialogInterface.dismiss();
                activity.runAsyncAction(null, null);
                break;
            }
            case 1: {
                ChangeBookSelectActivity activity = (ChangeBookSelectActivity) this.target;
                dialogInterface.dismiss();
                // The start time is taken before processing is set and the screen refreshed, so
                // the time passed to RelearnTask comes before the busy refresh.
                long startMs = System.currentTimeMillis();
                activity.state.loading = true;
                activity.refreshUi();
                AppExecutors.workerPool.execute(new RelearnTask(activity, startMs));
                return;
            }
            case 2: {
                ChangeBookSelectActivity activity = (ChangeBookSelectActivity) this.target;
                dialogInterface.dismiss();
                // processing is set and shown before the reset starts on the worker. Step 5 then
                // leads to step 7, which clears it.
                activity.state.loading = true;
                activity.refreshUi();
                AppExecutors.workerPool.execute(new BookStepRunnable(activity, 5));
                break;
            }
            case 3: {
                ChangeBookSelectActivity activity = (ChangeBookSelectActivity) this.target;
                dialogInterface.dismiss();
                VocabularyPickerView.pendingTabIndex = 0;
                Bundle args = new Bundle();
                args.putInt("initialPage", 0);
                AppUiHelper.routeTo(activity, "/tabs", args);
                activity.finish();
                break;
            }
            default: {
                DictationProgressView panel = (DictationProgressView) this.target;
                // Stores today's formatted date under this key, then marks the review prompt
                // dismissed and rebuilds the panel.
                AppUiHelper.saveString("poem_review_cta_dismiss_date", AppUiHelper.formatDate(Calendar.getInstance()));
                panel.reviewDismissed = true;
                panel.rebuildContent();
                return;
            }
        }
    }

    public ConfirmDialogListener(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }
}
