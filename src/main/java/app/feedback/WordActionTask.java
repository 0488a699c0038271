/*
 * Runs one book action chosen by mode. Navigation modes build a Bundle from BookItem fields and
 * route the picker's activity to a screen. Modes 4 and 5 show a confirmation dialog whose confirm
 * button goes through ConfirmDialogClickListener. The confirmed work runs on the worker pool (6
 * for delete, 7 for reset) and then posts a new task to mainHandler (8 or 9). That task drops the
 * book's cached word sets, scores and progress, re-renders the picker and shows a toast. The
 * default branch handles mode 9.
 */
package app.feedback;

import android.app.AlertDialog;
import android.os.Bundle;

import com.health.aimanager.iwenyan.App;
import com.health.aimanager.iwenyan.data.db.AppDatabase;

import app.exec.AppExecutors;
import app.host.MessageDialogBuilder;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import norderex.BookItem;

/** 词库操作任务 */
public final class WordActionTask implements Runnable {
    /**
     * Modes 0 to 5 and 10 to 12 come from the book menu, 6 and 7 run on a worker thread after a
     * confirmation, and 8 and 9 are posted back to the main thread to update the picker.
     */
    public final int mode;
    public final VocabularyPickerView host;
    public final BookItem book;

    public WordActionTask(VocabularyPickerView host, BookItem book, int mode) {
        this.mode = mode;
        this.host = host;
        this.book = book;
    }

    @Override
    public final void run() {
        int action = this.mode;
        BookItem bookItem = this.book;
        VocabularyPickerView vocabularyPickerView = this.host;
        switch (action) {
            // Modes 0 to 3, 10 and 12 only navigate; none of them changes stored data here.
            case 0:
                vocabularyPickerView.getClass();
                Bundle calendarBundle = new Bundle();
                calendarBundle.putString("bookCode", bookItem.bookCode);
                calendarBundle.putString("bookName", bookItem.bookName);
                AppUiHelper.routeTo(vocabularyPickerView.activity, "/fenronor-calendar", calendarBundle);
                return;
            case 1:
                vocabularyPickerView.getClass();
                Bundle statsBundle = new Bundle();
                statsBundle.putString("bookCode", bookItem.bookCode);
                statsBundle.putString("bookName", bookItem.bookName);
                AppUiHelper.routeTo(vocabularyPickerView.activity, "/fenronor-stats", statsBundle);
                return;
            case 2:
                vocabularyPickerView.getClass();
                // The word count sent as bookWordCount comes from the book name through
                // extractFirstInt, not from a BookItem field; bookCount is passed separately.
                int wordCountInt = VocabularyPickerView.extractFirstInt(bookItem.bookName);
                Bundle listBundle = new Bundle();
                listBundle.putString("bookCode", bookItem.bookCode);
                listBundle.putString("bookName", bookItem.bookName);
                listBundle.putString("bookUser", bookItem.bookUser);
                listBundle.putInt("bookWordCount", wordCountInt);
                listBundle.putInt("bookCount", bookItem.bookCount);
                AppUiHelper.routeTo(vocabularyPickerView.activity, "/word-list-table", listBundle);
                return;
            case 3:
                vocabularyPickerView.getClass();
                Bundle changeBundle = new Bundle();
                // This screen takes different key names from the other routes and receives the
                // count as a String rather than an int.
                changeBundle.putString("keystitleto", bookItem.bookName);
                changeBundle.putString("keysbookUserto", bookItem.bookUser);
                changeBundle.putString("keybookcodeto", bookItem.bookCode);
                changeBundle.putString("keycountto", String.valueOf(bookItem.bookCount));
                changeBundle.putBoolean("fenronorFlag", true);
                changeBundle.putString("titleFirstFlag", "modifystudyplan");
                AppUiHelper.routeTo(vocabularyPickerView.activity, "/change-book-select", changeBundle);
                return;
            case 4:
                MessageDialogBuilder resetDb = new MessageDialogBuilder(vocabularyPickerView.activity);
                resetDb.setTitle("重新学习");
                resetDb.setMessage("将清空《" + bookItem.bookName + "》的所有进度并把起始日重置为今天，确定吗？");
                resetDb.setNegativeButton("取消", new DismissDialogListener(5));
                // Confirm action 1 makes ConfirmDialogClickListener queue mode 7, the reset.
                resetDb.setPositiveButton("确认重置", new ConfirmDialogClickListener(vocabularyPickerView, bookItem, 1));
                // The dialog returned by show() is passed on, so fonts are applied to a dialog
                // that is already shown.
                vocabularyPickerView.applyDialogFonts(resetDb.show());
                return;
            case 5:
                MessageDialogBuilder deleteDb = new MessageDialogBuilder(vocabularyPickerView.activity);
                deleteDb.setTitle("删除词库");
                deleteDb.setMessage("将从「在学」中移除《" + bookItem.bookName + "》并删除所有进度，此操作无法撤销，确定吗？");
                deleteDb.setNegativeButton("取消", new DismissDialogListener(4));
                // Confirm action 0 leads to mode 6, the delete.
                deleteDb.setPositiveButton("确认删除", new ConfirmDialogClickListener(vocabularyPickerView, bookItem, 0));
                vocabularyPickerView.applyDialogFonts(deleteDb.show());
                return;
            case 6:
                vocabularyPickerView.getClass();
                String bookCode = bookItem.bookCode;
                // Each book has six preference keys: five from AppHelper key builders plus the
                // start date key built inline, for example plan_abc_startDate for code abc.
                String[] planKeys = {AppHelper.planSummaryKey(bookCode), AppHelper.planCompletedKeysKey(bookCode), AppHelper.planCelebratedDaysKey(bookCode), AppHelper.planStreakKey(bookCode), AppHelper.planReviewCheckinKey(bookCode), "plan_" + bookCode + "_startDate"};
                for (String key : planKeys) {
                    // Each key is removed in its own try, so one failing key does not stop the
                    // rest.
                    try {
                        AppUiHelper.removeKey(key);
                    } catch (Exception e) { }
                }
                // The three deletes share one try, so if an earlier delete throws the later ones
                // are skipped. The main-thread update below still runs either way.
                try {
                    AppDatabase db = AppDatabase.getInstance(App.instance);
                    db.getBookPlanDao().deletePlan(bookCode);
                    db.getBookPlanListDayDao().deleteListDays(bookCode);
                    db.getWordListDetailDao().deleteByBookCode(bookCode);
                } catch (Exception e) {
                }
                // This case runs on the worker pool, so the cache and view changes are posted to
                // the main thread as mode 8.
                AppExecutors.mainHandler.post(new WordActionTask(vocabularyPickerView, bookItem, 8));
                return;
            case 7:
                vocabularyPickerView.getClass();
                AppHelper.resetPlanProgress(bookItem.bookCode);
                // The reset result always comes back as mode 9, which the default branch handles.
                AppExecutors.mainHandler.post(new WordActionTask(vocabularyPickerView, bookItem, 9));
                return;
            case 8:
                // All three per-code caches are dropped before renderContent, so the picker
                // renders without any cached data for this book.
                vocabularyPickerView.wordSets.remove(bookItem.bookCode);
                vocabularyPickerView.wordScores.remove(bookItem.bookCode);
                vocabularyPickerView.wordProgress.remove(bookItem.bookCode);
                vocabularyPickerView.renderContent();
                AppHelper.postToast(bookItem.bookName + " 已删除");
                return;
            case 10:
                Bundle selectBundle = new Bundle();
                selectBundle.putString("bookCode", bookItem.bookCode);
                selectBundle.putString("bookName", bookItem.bookName);
                AppUiHelper.routeTo(vocabularyPickerView.activity, "/fenronor-manual-select", selectBundle);
                return;
            case 11:
                // The word list screen shows one status at a time: 已学 and 待学 are where words are
                // swiped to mark them, 生词本 and 熟词本 list what was marked.
                String[] listTypes = {"studied", "pending", "star", "familiar"};
                // which is the tapped row's index into listTypes, so both arrays must keep the
                // same order; for example, tapping 生词本 (index 2) sends listType star.
                new AlertDialog.Builder(vocabularyPickerView.activity)
                        .setTitle(bookItem.bookName)
                        .setItems(new String[]{"已学", "待学", "生词本", "熟词本"}, (dialog, which) -> {
                            Bundle listBundle2 = new Bundle();
                            listBundle2.putString("bookCode", bookItem.bookCode);
                            listBundle2.putString("listType", listTypes[which]);
                            AppUiHelper.routeTo(vocabularyPickerView.activity, "/fenronor-word-list", listBundle2);
                        })
                        .show();
                return;
            case 12:
                Bundle downloadBundle = new Bundle();
                downloadBundle.putString("bookCode", bookItem.bookCode);
                downloadBundle.putString("bookName", bookItem.bookName);
                downloadBundle.putString("bookUser", bookItem.bookUser);
                // Unlike the other routes, the download screen also receives the book's dailyNew
                // value as an int.
                downloadBundle.putInt("dailyNew", bookItem.dailyNew);
                AppUiHelper.routeTo(vocabularyPickerView.activity, "/fenronor-download", downloadBundle);
                return;
            default:
                // Reached by mode 9 and by any mode not listed above. It clears the same caches as
                // mode 8 but shows the reset toast.
                vocabularyPickerView.wordSets.remove(bookItem.bookCode);
                vocabularyPickerView.wordScores.remove(bookItem.bookCode);
                vocabularyPickerView.wordProgress.remove(bookItem.bookCode);
                vocabularyPickerView.renderContent();
                AppHelper.postToast("已重置 " + bookItem.bookName + " 的学习进度");
                return;
        }
    }
}
