/*
 * Handles clicks on ChangeBookSelectActivity controls, with the action code fixed at construction
 * choosing the behaviour. Code 0 finishes the screen, 1 and 2 route elsewhere, 3 confirms the
 * selected book, and any other code opens a dialog for a custom daily count. The confirm path
 * reads the activity's shared StudyPlanManager state. Depending on bookDescription and the book
 * type, it either calls runAsyncAction(null, null) at once or first shows a confirmation dialog
 * whose positive button is a ConfirmDialogListener carrying the matching action code.
 */
package app.bookselect.tasks;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.health.aimanager.iwenyan.modules.ienglish.changebookselect.ChangeBookSelectActivity;

import app.feedback.ActionClickListener;
import app.feedback.DismissDialogListener;
import app.host.AlertDialogBuilder;
import app.host.AlertDialogParams;
import app.host.AlertDialogWrapper;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import typeface.TypefaceApi28;
import norderex.BookItem;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * One instance per button; the activity and the action never change after construction.
 */
public final class BookActionClickListener implements View.OnClickListener {

    /**
     * Branch selector read on every click; codes 0 to 3 have their own cases and any other value
     * falls to the custom-count dialog.
     */
    public final int action;

    public final ChangeBookSelectActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ChangeBookSelectActivity activity = this.activity;
                activity.finish();
                return;
            }
            case 1: {
                ChangeBookSelectActivity activity = this.activity;
                // The "/review-cycle" route takes no arguments, so null is passed for the bundle.
                AppUiHelper.routeTo(activity, "/review-cycle", null);
                return;
            }
            case 2: {
                ChangeBookSelectActivity activity = this.activity;
                Bundle args = new Bundle();
                args.putString("bookCode", activity.state.bookCode);
                args.putString("bookName", activity.state.bookName);
                args.putString("bookUser", activity.state.bookUser);
                // Two counts travel to the word list: bookWordCount comes from resolveWordCount()
                // while bookCount is the raw totalWords field.
                args.putInt("bookWordCount", activity.state.resolveWordCount());
                args.putInt("bookCount", activity.state.totalWords);
                AppUiHelper.routeTo(activity, "/word-list-table", args);
                return;
            }
            case 3: {
                ChangeBookSelectActivity activity = this.activity;
                // The "FormFirst" description skips every confirmation and starts the action
                // directly.
                if ("FormFirst".equals(activity.state.bookDescription)) {
                    activity.runAsyncAction(null, null);
                    return;
                } else if ("newstudyplan".equals(activity.state.bookDescription)) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    builder.setTitle("\u91cd\u65b0\u5b66\u4e60");
                    builder.setMessage("\u91cd\u65b0\u5b66\u4e60\u5c06\u91cd\u7f6e\u6253\u5361\u8bb0\u5f55\uff0c\u4f46\u4f1a\u4fdd\u7559\u751f\u8bcd\u3002\u4f60\u53ef\u9009\u62e9\u662f\u5426\u6e05\u9664\u719f\u8bcd");
                    builder.setNegativeButton("\u53d6\u6d88", new DismissDialogListener(8));
                    // Action 1 of ConfirmDialogListener dismisses the dialog, sets loading,
                    // refreshes the screen and runs RelearnTask on the worker pool.
                    builder.setPositiveButton("\u91cd\u65b0\u5b66\u4e60", new ConfirmDialogListener(activity, 1));
                    AlertDialogWrapper dialog = builder.show();
                    // The third typeface comes from TypefaceApi28 only on API 28 and above; older
                    // devices get Typeface.DEFAULT.
                    ChangeBookSelectActivity.applyTypefaces(dialog, Typeface.DEFAULT_BOLD, Typeface.DEFAULT, Build.VERSION.SDK_INT >= 28 ? TypefaceApi28.create(Typeface.DEFAULT) : Typeface.DEFAULT);
                    return;
                } else if ("modifystudyplan".equals(activity.state.bookDescription)) {
                    int newCount = activity.state.dailyWordCount;
                    BookItem summary = AppHelper.loadPlanSummary(activity.state.bookCode);
                    // With no stored summary the current count is taken as 0, which skips the
                    // dialog.
                    int currentCount = summary != null ? summary.dailyWordCount : 0;
                    // A warning is shown only when a positive stored count differs from the new
                    // one. Stored 20 with new 30 shows it; stored 30 with new 30, or no summary,
                    // runs the action at once.
                    if (currentCount > 0 && currentCount != newCount) {
                        AlertDialogBuilder builder2 = new AlertDialogBuilder(activity);
                        builder2.setTitle("\u4fee\u6539\u6bcf\u65e5\u5b66\u4e60\u91cf");
                        builder2.setMessage("\u5f53\u524d\u6bcf\u65e5 " + currentCount + " \u8bcd \u2192 \u65b0\u7684\u6bcf\u65e5 " + newCount + " \u8bcd\u3002\n\n\u4fee\u6539\u540e\u5c06\u6e05\u7a7a\u300a" + activity.state.bookName + "\u300b\u7684\u5b66\u4e60\u8fdb\u5ea6\u5e76\u628a\u8d77\u59cb\u65e5\u91cd\u7f6e\u4e3a\u4eca\u5929\uff0c\u786e\u5b9a\u5417\uff1f");
                        builder2.setNegativeButton("\u53d6\u6d88", new DismissDialogListener(9));
                        // Action 2 sets loading, refreshes and runs BookStepRunnable step 5 on the
                        // worker pool, which deletes the book's plan rows before step 7 calls
                        // runAsyncAction again.
                        builder2.setPositiveButton("\u786e\u8ba4\u4fee\u6539", new ConfirmDialogListener(activity, 2));
                        AlertDialogWrapper dialog2 = builder2.show();
                        ChangeBookSelectActivity.applyTypefaces(dialog2, activity.regularTypeface, activity.regularTypeface, activity.boldTypeface);
                        return;
                    }
                    activity.runAsyncAction(null, null);
                    return;
                } else {
                    StudyPlanManager state = activity.state;
                    // Poetry books skip the switch warning but are capped by how many plan
                    // summaries exist.
                    if (state.isPoetryBook) {
                        ArrayList<BookItem> allPlans = AppHelper.loadAllPlanSummaries();
                        Iterator<BookItem> it = allPlans.iterator();
                        // The loop stops early when the book already has a plan, so an existing
                        // plan is never blocked. The limit dialog appears only when no summary
                        // matches and three or more exist. With plans A, B and C, choosing B
                        // proceeds and choosing D shows the limit; with plans A and B, choosing C
                        // proceeds.
                        while (true) {
                            if (!it.hasNext()) {
                                if (allPlans.size() >= 3) {
                                    activity.showLimitDialog();
                                    return;
                                }
                                break;
                            } else if (it.next().bookCode.equals(activity.state.bookCode)) {
                                break;
                            }
                        }
                        activity.runAsyncAction(null, null);
                        return;
                    }
                    // A null current book name becomes an empty string, and an empty or matching
                    // name skips the switch warning.
                    String trimmed = (state.studyController.bookName == null ? "" : state.studyController.bookName.trim());
                    // Example: studying "X" and selecting "Y" shows the warning; studying "Y"
                    // already, or no current book, proceeds.
                    if (!trimmed.isEmpty() && !trimmed.equals(activity.state.bookName)) {
                        AlertDialogBuilder builder3 = new AlertDialogBuilder(activity);
                        builder3.setTitle("\u5207\u6362\u8bcd\u5e93");
                        builder3.setMessage("\u76ee\u524d\u5728\u5b66\u8bcd\u5e93\u300a" + activity.state.studyController.bookName + "\u300b\uff0c\u66f4\u6362\u8bcd\u5e93\u4f1a\u4fdd\u7559\u539f\u6765\u7684\u8bcd\u5e93\u7684\u5b66\u4e60\u8fdb\u5ea6\uff0c\u786e\u8ba4\u66f4\u6362\u5417\uff1f");
                        builder3.setNegativeButton("\u53d6\u6d88", new DismissDialogListener(7));
                        // Action 0 only dismisses the dialog and calls runAsyncAction(null, null).
                        builder3.setPositiveButton("\u66f4\u6362", new ConfirmDialogListener(activity, 0));
                        AlertDialogWrapper dialog3 = builder3.show();
                        ChangeBookSelectActivity.applyTypefaces(dialog3, Typeface.DEFAULT_BOLD, Typeface.DEFAULT, Build.VERSION.SDK_INT >= 28 ? TypefaceApi28.create(Typeface.DEFAULT) : Typeface.DEFAULT);
                        return;
                    }
                    activity.runAsyncAction(null, null);
                    return;
                }
            }
            default: {
                ChangeBookSelectActivity activity = this.activity;
                EditText input = new EditText(activity);
                // Input type 2 is InputType.TYPE_CLASS_NUMBER, giving a numeric keyboard; the
                // field starts with the current daily count.
                input.setInputType(2);
                input.setGravity(Gravity.CENTER);
                input.setTypeface(activity.boldTypeface);
                input.setText(String.valueOf(activity.state.dailyWordCount));
                input.setHint("\u5982 25");
                input.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 22.0f));
                LinearLayout layout = new LinearLayout(activity);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setPadding((int) AppHelper.dpToPxDesign(activity, 20.0f), (int) AppHelper.heightScale(activity, 12.0f), (int) AppHelper.dpToPxDesign(activity, 20.0f), 0);
                TextView hint = new TextView(activity);
                hint.setTypeface(activity.regularTypeface);
                // The prompt text depends on isGsBook().
                hint.setText(activity.state.isGsBook() ? "\u8f93\u5165\u6bcf\u5929\u60f3\u9ed8\u7684\u53e5\u6570\u91cf\uff081~99\uff09" : "\u8f93\u5165\u6bcf\u5929\u60f3\u80cc\u7684\u8bcd\u4e49\u6570\u91cf\uff081~99\uff09");
                hint.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 12.0f));
                hint.setTextColor(-10853261);
                layout.addView(hint);
                layout.addView(input);
                AlertDialogBuilder builder4 = new AlertDialogBuilder(activity);
                builder4.setTitle("\u81ea\u5b9a\u4e49\u6bcf\u65e5\u8bcd\u91cf");
                // The layout is set straight on the builder's params as its custom view, with the
                // prompt above the input.
                builder4.params.customView = layout;
                builder4.setNegativeButton("\u53d6\u6d88", new DismissDialogListener(6));
                // The positive button is created with no listener and wired only after show(),
                // through getButton(-1), so that ActionClickListener action 2 receives both the
                // input field and the dialog.
                builder4.setPositiveButton("\u786e\u5b9a", null);
                AlertDialogWrapper dialog4 = builder4.build();
                dialog4.show();
                ChangeBookSelectActivity.applyTypefaces(dialog4, activity.boldTypeface, null, activity.boldTypeface);
                Button ok = dialog4.getButton(-1);
                ok.setOnClickListener(new ActionClickListener(activity, input, dialog4, 2));
                return;
            }
        }
    }

    public BookActionClickListener(ChangeBookSelectActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
