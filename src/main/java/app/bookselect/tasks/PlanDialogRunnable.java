/*
 * Shows the plan-building progress dialog once the book's word recount has had a chance to finish.
 * Step 0 runs on the worker pool, waits on state.loadLatch and then posts step 1 to the main
 * handler. Step 1 applies position as the daily word count, refreshes the screen, builds the
 * dialog's views into a BookSwitchCallback, starts its animation and shows it. Finally it passes
 * that callback with a DailyStartNoticeTask to runAsyncAction. The callback holds the dialog,
 * progress bar, step dots and ready text built here.
 */
package app.bookselect.tasks;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.health.aimanager.iwenyan.modules.ienglish.changebookselect.ChangeBookSelectActivity;

import app.exec.AppExecutors;
import app.exec.FontCache;
import app.exec.ViewClipUtils;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class PlanDialogRunnable implements Runnable {

    /**
     * 0 waits for the latch; any other value builds and shows the dialog.
     */
    public final int step;

    public final ChangeBookSelectActivity activity;

    /**
     * Daily word count to apply, carried unchanged from step 0 to step 1.
     */
    public final int position;

    @Override
    public final void run() {
        switch (this.step) {
            case 0: {
                ChangeBookSelectActivity activity = this.activity;
                CountDownLatch latch = activity.state.loadLatch;
                if (latch != null) {
                    try {
                        // Waits at most 3000 ms; on timeout or interrupt the flow still continues,
                        // with the interrupt swallowed.
                        latch.await(3000, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException ignored) {
                    }
                }
                // Views and dialogs must be built on the main thread, so step 1 is posted rather
                // than run here.
                AppExecutors.mainHandler.post(new PlanDialogRunnable(activity, this.position, 1));
                break;
            }
            default: {
                ChangeBookSelectActivity activity = this.activity;
                int count = this.position;
                // A finishing activity gets neither the new count nor the dialog.
                if (!activity.isFinishing()) {
                    activity.state.setDailyWordCount(count);
                    activity.state.logEndDate();
                    activity.refreshUi();
                    StudyPlanManager state = activity.state;
                    int actual = state.dailyWordCount;
                    // The callback takes the requested count, plus the dayCount that state holds
                    // after setDailyWordCount and logEndDate.
                    BookSwitchCallback callback = new BookSwitchCallback(activity, state.bookName, count, state.dayCount);
                    callback.running = true;
                    // running and startTime are set before the views exist; startTime uses
                    // elapsedRealtime, which is unaffected by wall-clock changes.
                    callback.startTime = SystemClock.elapsedRealtime();
                    Context context = callback.context;
                    Typeface regular = FontCache.getRegularTypeface(context);
                    Typeface bold = FontCache.getBoldTypeface(context);
                    callback.dialog = new Dialog(context);
                    // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before
                    // setContentView.
                    callback.dialog.requestWindowFeature(1);
                    // Neither back nor an outside touch can close the dialog, so only code can
                    // dismiss it.
                    callback.dialog.setCancelable(false);
                    callback.dialog.setCanceledOnTouchOutside(false);
                    LinearLayout panel = new LinearLayout(context);
                    panel.setOrientation(LinearLayout.VERTICAL);
                    panel.setPadding(callback.widthPx(22), callback.heightPx(24), callback.widthPx(22), callback.heightPx(20));
                    GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{-264470, -923954});
                    bg.setCornerRadius(callback.widthPx(20));
                    // Stroke width is the display density rounded, with a minimum of 1 px: density
                    // 2.75 gives 3 px and 0.75 gives 1 px.
                    bg.setStroke(Math.max(1, Math.round(context.getResources().getDisplayMetrics().density)), -2572665);
                    panel.setBackground(bg);
                    AppUiHelper.setElevation(panel, 30.0f, 1073741824);
                    TextView title = new TextView(context);
                    title.setText("\u6b63\u5728\u4e3a\u4f60\u6392\u597d\u5b66\u4e60\u8ba1\u5212");
                    title.setTypeface(bold);
                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 18.0f));
                    title.setTextColor(-15067888);
                    title.setLetterSpacing(0.055555556f);
                    panel.addView(title, new LinearLayout.LayoutParams(-2, -2));
                    TextView sub = new TextView(context);
                    sub.setText("\u300a" + callback.bookName + "\u300b\u00b7 \u6bcf\u5929 " + callback.wordCount + " \u4e2a\u8bcd\u4e49");
                    sub.setTypeface(regular);
                    sub.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 12.5f));
                    sub.setTextColor(-10853261);
                    LinearLayout.LayoutParams subLp = new LinearLayout.LayoutParams(-2, -2);
                    subLp.topMargin = callback.heightPx(4);
                    panel.addView(sub, subLp);
                    callback.barContainer = new FrameLayout(context);
                    GradientDrawable barBg = new GradientDrawable();
                    // Math.round(45.9f) is 46, so the track colour is 0xb08d4f with alpha 46 of
                    // 255 in the top byte.
                    barBg.setColor((Math.round(45.9f) << 24) | 0xb08d4f);
                    barBg.setCornerRadius(callback.widthPx(3));
                    callback.barContainer.setBackground(barBg);
                    callback.barContainer.setClipToOutline(true);
                    callback.fillBar = new View(context);
                    GradientDrawable fillBg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{-5206705, -2572665});
                    fillBg.setCornerRadius(callback.widthPx(3));
                    callback.fillBar.setBackground(fillBg);
                    // The fill starts at zero width and full height, so the bar shows empty until
                    // the fill view is resized.
                    FrameLayout.LayoutParams fillLp = new FrameLayout.LayoutParams(0, -1);
                    callback.barContainer.addView(callback.fillBar, fillLp);
                    // The bar is at least 1 px tall however small the height scale gets.
                    LinearLayout.LayoutParams barLp = new LinearLayout.LayoutParams(-1, Math.max(1, callback.heightPx(6)));
                    barLp.topMargin = callback.heightPx(18);
                    panel.addView(callback.barContainer, barLp);
                    // Three steps; the middle text includes dayCount only when it is positive.
                    String[] stepTexts = {"\u5efa\u7acb\u5b66\u4e60\u8ba1\u5212", callback.dayCount > 0 ? "\u6309\u827e\u5bbe\u6d69\u65af\u66f2\u7ebf\u6392\u597d " + callback.dayCount + " \u5929\u7684\u590d\u4e60" : "\u6309\u827e\u5bbe\u6d69\u65af\u66f2\u7ebf\u6392\u597d\u6bcf\u5929\u7684\u590d\u4e60", "\u51c6\u5907\u4eca\u5929\u7684 " + callback.wordCount + " \u4e2a\u8bcd\u4e49"};
                    for (int index = 0; index < stepTexts.length; index++) {
                        LinearLayout row = new LinearLayout(context);
                        row.setOrientation(LinearLayout.HORIZONTAL);
                        row.setGravity(Gravity.CENTER_VERTICAL);
                        FrameLayout dot = new FrameLayout(context);
                        row.addView(dot, new LinearLayout.LayoutParams(callback.widthPx(18), callback.widthPx(18)));
                        TextView label = new TextView(context);
                        label.setText(stepTexts[index]);
                        label.setTypeface(regular);
                        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 14.0f));
                        LinearLayout.LayoutParams labelLp = new LinearLayout.LayoutParams(0, -2, 1.0f);
                        labelLp.leftMargin = callback.widthPx(10);
                        row.addView(label, labelLp);
                        // dotContainers and dotLabels gain one entry per step in the same order,
                        // so index i of each refers to step i.
                        callback.dotContainers.add(dot);
                        callback.dotLabels.add(label);
                        LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(-1, -2);
                        // The first row sits further from the bar (16) than later rows sit from
                        // each other (10).
                        rowLp.topMargin = index == 0 ? callback.heightPx(16) : callback.heightPx(10);
                        panel.addView(row, rowLp);
                    }
                    callback.readyText = new TextView(context);
                    callback.readyText.setText("\u2713 \u8ba1\u5212\u5df2\u5c31\u7eea");
                    callback.readyText.setTypeface(bold);
                    callback.readyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 15.0f));
                    callback.readyText.setTextColor(-12616358);
                    callback.readyText.setGravity(Gravity.CENTER);
                    // The ready line starts fully transparent.
                    callback.readyText.setAlpha(0.0f);
                    LinearLayout.LayoutParams readyLp = new LinearLayout.LayoutParams(-1, callback.heightPx(22));
                    readyLp.topMargin = callback.heightPx(14);
                    panel.addView(callback.readyText, readyLp);
                    TextView tip = new TextView(context);
                    tip.setText("\u4e4b\u540e\u968f\u65f6\u80fd\u5728\u300c\u4fee\u6539\u5b66\u4e60\u8ba1\u5212\u300d\u91cc\u8c03");
                    tip.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 11.5f));
                    tip.setTextColor(-5201782);
                    tip.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams tipLp = new LinearLayout.LayoutParams(-1, -2);
                    tipLp.topMargin = callback.heightPx(4);
                    panel.addView(tip, tipLp);
                    // The root pads the panel by 32 dp on all sides; clipToPadding false lets the
                    // panel's elevation shadow draw into that padding.
                    int pad = (int) AppHelper.dpToPxFloat(context, 32.0f);
                    FrameLayout root = new FrameLayout(context);
                    root.setPadding(pad, pad, pad, pad);
                    root.setClipToPadding(false);
                    root.addView(panel, new FrameLayout.LayoutParams(callback.widthPx(300), -2));
                    callback.dialog.setContentView(root);
                    ViewClipUtils.attachLayoutListener(callback.dialog);
                    Window window = callback.dialog.getWindow();
                    if (window != null) {
                        // A transparent window background leaves only the rounded panel visible.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                        // Window width is the panel width plus both paddings: with a pad of 96 px
                        // and widthPx(300) of 900 px, it is 1092 px.
                        window.setLayout(pad * 2 + callback.widthPx(300), -2);
                        // Dim amount 0.54901963 equals 140/255.
                        window.setDimAmount(0.54901963f);
                    }
                    // The animation starts before show(), and runAsyncAction then receives the
                    // callback together with a DailyStartNoticeTask built from count.
                    callback.startAnimation();
                    callback.dialog.show();
                    activity.runAsyncAction(callback, new DailyStartNoticeTask(count, 0));
                    break;
                }
                break;
            }
        }
    }

    /**
     * Argument order is (activity, position, step), unlike BookStepRunnable's (activity, step).
     */
    public PlanDialogRunnable(ChangeBookSelectActivity activity, int position, int step) {
        this.step = step;
        this.activity = activity;
        this.position = position;
    }
}
