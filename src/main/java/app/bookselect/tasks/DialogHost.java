/*
 * Shares state between a worker and the main thread. The reporting methods only set stepsDone and
 * running and post DialogDismissTask kinds, and update redraws from those values. The view fields
 * start null and must be filled before startAnimation. dotContainers and dotLabels must hold one
 * entry per step in the same order, since update indexes both with the same i.
 */
package app.bookselect.tasks;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.exec.AppExecutors;
import app.poem.util.AppHelper;

/**
 * The "正在为你排好学习计划" dialog while a plan is built: a progress bar and three step rows
 * (plan, review days, today's words). PlanDialogRunnable builds its views; the worker reports
 * through onProgress / onSuccess / onFailure, and the views change on the main thread.
 */
public class DialogHost {
    public final Context context;
    public final String bookName;
    public final int wordCount;
    public final int dayCount;
    public Dialog dialog;
    public FrameLayout barContainer;
    public View fillBar;
    public final ArrayList<FrameLayout> dotContainers = new ArrayList<>();
    public final ArrayList<TextView> dotLabels = new ArrayList<>();
    public TextView readyText;
    /**
     * Nothing in this class sets running to true; while it stays false, no step gets the ringed
     * dot.
     */
    public boolean running;
    public long startTime;
    /** How many of the step rows are done. */
    public volatile int stepsDone;

    public DialogHost(Context context, String bookName, int wordCount, int dayCount) {
        this.context = context;
        this.bookName = bookName;
        this.wordCount = wordCount;
        this.dayCount = dayCount;
    }

    /**
     * Rounds the design-scaled width to a whole pixel count, as the stroke width needs.
     */
    public final int widthPx(int dp) {
        return Math.round(AppHelper.dpToPxDesign(context, dp));
    }

    public final int heightPx(int dp) {
        return Math.round(AppHelper.heightScale(context, dp));
    }

    /** Shows the first step as running and starts the bar. */
    public final void startAnimation() {
        // With stepsDone 0 and running set, this rings the first dot and starts the bar at
        // 1/(n+1).
        update();
    }

    /**
     * Done steps get a filled dot, the running step a ringed one, later steps a grey one; the bar
     * grows to match, and the ready line shows once every step is done.
     */
    public final void update() {
        int n = dotContainers.size();
        for (int i = 0; i < n; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // Example with three steps and stepsDone 1: step 0 is filled, step 1 is ringed if
            // running, step 2 is grey. Labels 0 and 1 take the first label colour, label 2 the
            // second.
            if (i < stepsDone) {
                dot.setColor(-5206705);
            } else if (i == stepsDone && running) {
                dot.setColor(-1);
                // The stroke is at least 1 px, so it stays visible at very small scales.
                dot.setStroke(Math.max(1, widthPx(2)), -5206705);
            } else {
                dot.setColor(-1712688);
            }
            dotContainers.get(i).setBackground(dot);
            dotLabels.get(i).setTextColor(i <= stepsDone ? -15067888 : -5201782);
        }
        // readyText may still be null when update runs; the check skips it then.
        if (readyText != null && stepsDone >= n) {
            readyText.setAlpha(1.0f);
        }
        if (barContainer != null) {
            // The fill fraction is (stepsDone + 1) / (n + 1), in float so it is not rounded to 0.
            // With three steps the bar goes 1/4, 2/4, 3/4 and reaches 4/4 only when all steps are
            // done.
            barContainer.post(new WidthExpandAnimation(this, (stepsDone + 1.0f) / (n + 1.0f)));
        }
    }

    public final void onProgress(int step) {
        // stepsDone is volatile, so the main-thread task posted next sees this write.
        stepsDone = step;
        AppExecutors.mainHandler.post(new DialogDismissTask(this, 0));
    }

    public final void onSuccess() {
        // All steps count as done and running stops before anything is posted, so both posted
        // tasks see the final state.
        stepsDone = dotContainers.size();
        running = false;
        AppExecutors.mainHandler.post(new DialogDismissTask(this, 1));
        AppExecutors.mainHandler.post(new DialogDismissTask(this, 2));
    }

    public final void onFailure() {
        // stepsDone is left as it was; only kind 2 is posted, not kind 1.
        running = false;
        AppExecutors.mainHandler.post(new DialogDismissTask(this, 2));
    }
}
