/*
 * Dispatches one click to a screen-specific action chosen by kind. Each instance holds three
 * untyped objects, and onClick casts them according to kind, so the caller must pass objects that
 * match that branch. The branches open screens through AppUiHelper.routeTo with argument Bundles,
 * check a typed daily count before saving it, toggle a shared expanded flag, update single-choice
 * attribute lists and show message dialogs. Some branches hand work to AppExecutors.workerPool so
 * that it runs off the click itself.
 */
package app.feedback;

import app.studystats.DayStats;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.host.AlertDialogWrapper;
import app.baseactivity.BaseActivity;
import app.host.BaseDialog;
import app.exec.AppExecutors;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import app.util.Numbers;
import norderex.BookItem;
import norderex.StudyStage;
import plan.DayPlanItem;
import sync.SyncManager;
import tabs.task.WordReviewTask;

import com.health.aimanager.iwenyan.models.BookselectedAttrModel;
import com.health.aimanager.iwenyan.modules.ienglish.changebookselect.ChangeBookSelectActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorDailyCompleteActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shiciplanlist.FenronorPlanListActivity;
import com.health.aimanager.iwenyan.modules.myuser.mydetailbook.MyDetailBookActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemImageryActivity;
import com.health.aimanager.iwenyan.modules.tabs.TabsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Values 0 to 10 each have their own case, and any other value falls to the default branch,
     * which expects a TabsActivity owner, a Dialog as text and a SyncManager as payload.
     */
    public final int kind;
    public final Object owner;
    /**
     * Its type depends on kind. For example, it is a DayStats in case 1, a dialog in cases 2 and
     * 10, and a Runnable in case 4.
     */
    public final Object payload;
    public final Object text;

    /**
     * Argument order is owner, payload, text, kind, while the other constructor takes text before
     * payload. Mixing up the two orders makes onClick throw ClassCastException on the first click,
     * not here.
     */
    public ActionClickListener(BaseActivity owner, Object payload, String text, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        // Every cast happens at click time, so a mismatched argument fails only when the view is
        // tapped.
        switch (kind) {
            case 0: {
                CategoryPickerView categoryPickerView = (CategoryPickerView) owner;
                String[] parts = (String[]) payload;
                // The array must hold at least three entries, or this throws
                // ArrayIndexOutOfBoundsException.
                String code = parts[2];
                // Both the extracted code and the whole array are passed to a StudyTask that runs
                // on the worker pool instead of inside the click.
                AppExecutors.workerPool.execute(new androidx.emoji2.text.StudyTask(categoryPickerView, code, parts, 1));
                break;
            }
            case 1: {
                VocabularyPickerView vocabularyPickerView = (VocabularyPickerView) owner;
                BookItem bookItem = (BookItem) text;
                DayStats dayStats = (DayStats) payload;
                StudyStage stage = (StudyStage) dayStats.stage;
                Activity activity = vocabularyPickerView.activity;
                // A finished book opens the stats route and passes the book's code and name rather
                // than a day.
                if (stage == StudyStage.bookFinished) {
                    Bundle bundle = new Bundle();
                    bundle.putString("bookCode", bookItem.code);
                    bundle.putString("bookName", bookItem.name);
                    AppUiHelper.routeTo(activity, "/fenronor-stats", bundle);
                } else {
                    String bookCode = bookItem.code;
                    // books whose code starts with "gs" never open the card list
                    if (bookCode == null || !bookCode.startsWith("gs")) {
                        StudyStage currentStage = (StudyStage) dayStats.stage;
                        if (currentStage != StudyStage.bookFinished) {
                            int day = dayStats.day;
                            StudyStage latestStage = (StudyStage) dayStats.stage;
                            // The review flag is true only for goReview or doneAll. For example, a
                            // day at goReview opens the card list in review mode for dayStats.day.
                            boolean review = latestStage == StudyStage.goReview || latestStage == StudyStage.doneAll;
                            AppUiHelper.routeTo(activity, "/fenronor-card-list", DayStats.buildArgs(bookItem.code, day, review, 0, null, null));
                            // Returning here skips openStudyPlan, which only "gs" books reach.
                            return;
                        }
                    }
                    vocabularyPickerView.openStudyPlan(bookItem);
                }
                break;
            }
            case 2: {
                ChangeBookSelectActivity changeBookSelectActivity = (ChangeBookSelectActivity) owner;
                EditText editText = (EditText) text;
                BaseDialog accountLogoutDialog = (AlertDialogWrapper) payload;
                // The fallback value is 0, which lies outside 1 to 99. So text that yields the
                // default is rejected by the same range check as 0 or 100.
                int count = Numbers.parseOrDefault(editText.getText().toString().trim(), 0);
                if (count < 1 || count > 99) {
                    AppHelper.postToast("请输入 1~99 之间的数字");
                    // The dialog is left open so the user can correct the number after the toast.
                    return;
                }
                // The dialog is closed before the count is saved. logEndDate runs after
                // setDailyWordCount, and refreshUi runs last so the screen shows the stored
                // values.
                accountLogoutDialog.dismiss();
                changeBookSelectActivity.state.setDailyWordCount(count);
                changeBookSelectActivity.state.logEndDate();
                changeBookSelectActivity.refreshUi();
                break;
            }
            case 3: {
                FenronorDailyCompleteActivity fenronorDailyCompleteActivity = (FenronorDailyCompleteActivity) owner;
                String bookCode = (String) text;
                // The route comes from the caller, and only the book code goes into the Bundle.
                String path = (String) payload;
                Bundle bundle = new Bundle();
                bundle.putString("bookCode", bookCode);
                AppUiHelper.routeTo(fenronorDailyCompleteActivity, path, bundle);
                break;
            }
            case 4: {
                // A one-element array serves as a mutable flag shared with the code that built the
                // listener, so the toggled state lasts between clicks. refill runs after the
                // visibility change.
                boolean[] expanded = (boolean[]) owner;
                TextView view = (TextView) text;
                Runnable refill = (Runnable) payload;
                expanded[0] = !expanded[0];
                view.setVisibility(expanded[0] ? View.VISIBLE : View.GONE);
                refill.run();
                break;
            }
            case 5: {
                FenronorPlanListActivity fenronorPlanListActivity = (FenronorPlanListActivity) owner;
                DayPlanItem dayPlanItem = (DayPlanItem) payload;
                String batch = (String) text;
                String dayNumber = dayPlanItem.dayNumber;
                Bundle bundle = new Bundle();
                // The book code comes from the screen's presenter, and the text argument becomes
                // listNumber next to the item's dayNumber.
                bundle.putString("bookCode", fenronorPlanListActivity.planPresenter.bookCode);
                bundle.putString("listNumber", batch);
                bundle.putString("dayNumber", dayPlanItem.dayNumber);
                AppUiHelper.routeTo(fenronorPlanListActivity, "/fenronor-card-list", bundle);
                break;
            }
            case 6: {
                MyDetailBookActivity myDetailBookActivity = (MyDetailBookActivity) owner;
                String attribute = (String) text;
                String value = (String) payload;
                // First pass: this looks for a matching entry in the group whose cate is "场景". On
                // a match, it empties group 1, fills it again from countChoices after
                // loadCountsFor(value), and checks only the first new entry. attrGroups must
                // therefore hold at least two groups.
                Iterator it = myDetailBookActivity.attrGroups.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    BookselectedAttrModel bookselectedAttrModel = (BookselectedAttrModel) it.next();
                    if ("场景".equals(bookselectedAttrModel.cate)) {
                        Iterator attrIterator = bookselectedAttrModel.attrList.iterator();
                        while (true) {
                            if (!attrIterator.hasNext()) {
                                break;
                            }
                            Map<String, Object> attrMap = (Map) attrIterator.next();
                            if (value.equals(attrMap.get("title"))) {
                                if (!myDetailBookActivity.attrGroups.isEmpty()) {
                                    for (int i = 0; i < myDetailBookActivity.attrGroups.size(); i++) {
                                        if (i == 1) {
                                            BookselectedAttrModel bookselectedAttrModel1 = myDetailBookActivity.attrGroups.get(i);
                                            if (bookselectedAttrModel1.attrList != null && !bookselectedAttrModel1.attrList.isEmpty()) {
                                                bookselectedAttrModel1.attrList.clear();
                                            }
                                        }
                                    }
                                }
                                myDetailBookActivity.loadCountsFor(value);
                                // get(1) assumes the second group exists. Its list is replaced
                                // before the rebuild loop reads it.
                                myDetailBookActivity.attrGroups.get(1).list = myDetailBookActivity.countChoices;
                                for (int i = 0; i < myDetailBookActivity.attrGroups.size(); i++) {
                                    if (i == 1) {
                                        for (int j = 0; j < myDetailBookActivity.attrGroups.get(i).list.size(); j++) {
                                            Map<String, Object> attrMap1 = new HashMap<>();
                                            attrMap1.put("title", myDetailBookActivity.attrGroups.get(i).list.get(j));
                                            // Only j == 0 is checked. With three count choices,
                                            // the maps are checked true, false and false.
                                            attrMap1.put("checked", j == 0);
                                            myDetailBookActivity.attrGroups.get(i).attrList.add(attrMap1);
                                        }
                                    }
                                }
                                myDetailBookActivity.updateSelection();
                            }
                        }
                    }
                }
                // Second pass: in the group whose cate equals attribute, every entry is unchecked
                // and then only the entry titled value is checked, which keeps the choice single.
                // If no title matches, all entries end up unchecked.
                for (BookselectedAttrModel bookselectedAttrModel : myDetailBookActivity.attrGroups) {
                    if (bookselectedAttrModel.cate != null && bookselectedAttrModel.cate.equals(attribute)) {
                        for (Map<String, Object> attrMap : bookselectedAttrModel.attrList) {
                            attrMap.put("checked", false);
                            if (value.equals(attrMap.get("title"))) {
                                attrMap.put("checked", true);
                            }
                        }
                    }
                }
                // Rendering runs after both passes, so the attribute views, the selection text and
                // the selection state all reflect the final checked flags.
                myDetailBookActivity.renderAttributes();
                myDetailBookActivity.renderSelectionText();
                myDetailBookActivity.updateSelection();
                break;
            }
            case 7: {
                PoemImageryActivity poemImageryActivity = (PoemImageryActivity) owner;
                List<String> sentences = (List<String>) payload;
                String title = (String) text;
                Bundle bundle = new Bundle();
                // Wrapping the lines in an ArrayList gives putSerializable a Serializable object
                // whatever List implementation the caller passed.
                bundle.putSerializable("lines", new ArrayList<>(sentences));
                bundle.putString("title", title);
                bundle.putBoolean("open", true);
                bundle.putString("from", "名句默写");
                AppUiHelper.routeTo(poemImageryActivity, "/poem-quiz", bundle);
                break;
            }
            case 8: {
                PoemImageryActivity poemImageryActivity = (PoemImageryActivity) owner;
                String title = (String) text;
                String message = (String) payload;
                // Cases 8 and 9 pass the same dialog arguments. Case 8 requires a
                // PoemImageryActivity, while case 9 accepts any Context.
                AppUiHelper.showMessageDialog(poemImageryActivity, title, message, 1.6f, null, 0, "知道了", 0xFFB08D4F, null);
                break;
            }
            case 9: {
                AppUiHelper.showMessageDialog((Context) owner, (String) text, (String) payload, 1.6f, null, 0, "知道了", 0xFFB08D4F, null);
                break;
            }
            case 10: {
                androidx.activity.DailyCountSheet countDialogHost = (androidx.activity.DailyCountSheet) owner;
                EditText editText = (EditText) text;
                Dialog accountLogoutDialog = (AlertDialog) payload;
                int count;
                try {
                    // Any parse failure becomes 0, which the range check rejects. For example,
                    // "abc" gives 0 and "100" gives 100, and both show the toast.
                    count = Integer.parseInt(editText.getText().toString().trim());
                } catch (Exception e) {
                    count = 0;
                }
                if (count < 1 || count > 99) {
                    // The toast uses the sheet's host cast to Activity, and the dialog stays open.
                    Toast.makeText((Activity) countDialogHost.host, "请输入 1~99 之间的数字", Toast.LENGTH_SHORT).show();
                } else {
                    accountLogoutDialog.dismiss();
                    countDialogHost.setCount(count);
                }
                break;
            }
            default: {
                TabsActivity tabsActivity = (TabsActivity) owner;
                Dialog dialog = (Dialog) text;
                SyncManager syncManager = (SyncManager) payload;
                // The dialog is dismissed before the WordReviewTask is queued on the worker pool
                // with the tabs screen and the SyncManager.
                dialog.dismiss();
                AppExecutors.workerPool.execute(new WordReviewTask(tabsActivity, syncManager, 1));
                break;
            }
        }
    }

    /**
     * Here text comes before payload, and owner and text may be any Object, unlike the
     * BaseActivity and String the first constructor takes.
     */
    public ActionClickListener(Object owner, Object text, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
        this.payload = payload;
    }
}
