/*
 * Runs one step of the study screens' loads and saves on a single Runnable. run switches on kind
 * and casts target, first and second to the types that kind expects, so a wrong pairing fails with
 * ClassCastException. Worker kinds that produce a result post a follow-up object to
 * AppExecutors.mainHandler, so screens are touched only from the main thread. Several main kinds
 * first check that their activity is still alive before writing its fields and redrawing. Kinds 12
 * and 14 save through saveRecord, which swallows every exception, so a failed save leaves no
 * record and no error.
 */
package androidx.emoji2.text;

import android.app.AlertDialog;
import android.content.Context;

import app.exec.AppExecutors;
import app.feedback.CategoryPickerView;
import app.feedback.DeferredAction;
import app.jaldevio.WordListPresenter;
import app.markedwords.MarkedWordsTask;
import app.poem.model.PoemSentence;
import app.poem.ui.DictationProgressView;
import app.poem.ui.ImageryCount;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import app.poem.view.FenronorCardPresenter;

import com.health.aimanager.iwenyan.data.db.AppDatabase;
import com.health.aimanager.iwenyan.data.db.BookPlan;
import com.health.aimanager.iwenyan.data.db.StudyRecord;
import com.health.aimanager.iwenyan.data.db.StudyRecordDao;
import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.jaldevio.JaldeVioActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shiciwrongbook.FenronorWrongBookActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemErrorCharListActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemErrorCharQuizActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemMockExamActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemMockThemeActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemOpenHistoryActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemQuizDetailActivity;
import com.health.aimanager.iwenyan.modules.poem.services.ImageryRepository;
import com.health.aimanager.iwenyan.modules.poem.services.ReviewState;
import com.health.aimanager.iwenyan.modules.poem.services.ReviewStatus;
import com.health.aimanager.iwenyan.modules.poem.services.UserSession;

import stats.ErrorCharStats;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * One Runnable for many small tasks, picked by kind; target, first and second are what that kind
 * works on. Worker-side kinds load or save and then post their result; main-side kinds apply a
 * result to their screen.
 * <ul>
 *   <li>1 (worker): a book tapped in the category picker (target; second holds name, count, code)
 *       — checks whether the book (first) already has a plan, then lets DeferredAction 0 open the
 *       plan settings or tell that it was added already.
 *   <li>3: the card list (target) records the word (first) with its history status (second).
 *   <li>8 / 9 (main): the word list (target) got its words (first) / failed (first is the error);
 *       it shows them and runs the callback (second).
 *   <li>10 / 11 (main): the wrong-answer book (target) got its marked words / failed; the same.
 *   <li>12 (worker): dictation saves the grade (second) of a line (first) as a study record.
 *   <li>13 (main): the error-character list (target) got its counts (first) and characters (second).
 *   <li>14 (worker): the character quiz saves the rating (second) of a character (first).
 *   <li>15 / 21 (worker): after a fill-in / recitation of a poem (second) of the textbook (first),
 *       the next poem to offer is picked and posted (DispatchTask 28 / BackgroundTask 6).
 *   <li>16 (worker): the poem home view (target) loads the level's (second) due and wrong lines
 *       and posts them with today's dismissal (ViewUpdateRunnable).
 *   <li>17 (worker): after a mock exam (target) on a theme (second) of a book (first), the next
 *       theme to offer is found.
 *   <li>18 (main): the theme list (target) got its themes (first) and theme stats (second).
 *   <li>19 (main): the lines (first) of a group (second) are opened again as an open set.
 *   <li>20 (main): a quiz line's detail (target) got its records (first) and review state (second).
 * </ul>
 */
public final class StudyTask implements Runnable {
    /**
     * All four fields are final and set once in the constructor. Their types depend wholly on
     * kind, and nothing checks them before the casts in run.
     */
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public StudyTask(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kinds 2 and 4 to 7, and any value not listed, fall to default and do nothing.
        switch (kind) {
            case 1: {
                CategoryPickerView picker = (CategoryPickerView) target;
                String code = (String) first;
                String[] parts = (String[]) second;
                // Starts true, so an empty plan list counts as a new book.
                boolean isNew = true;
                for (BookPlan plan : picker.controller.bookPlanDao.getPlansByBookCode(code)) {
                    // Only a plan whose bookCode equals the code exactly clears isNew, and the
                    // loop stops at the first such plan.
                    if (code.equals(plan.bookCode)) {
                        isNew = false;
                        break;
                    }
                }
                // Posted rather than acted on here, so the picker is never touched from this
                // worker thread.
                AppExecutors.mainHandler.post(new DeferredAction(picker, isNew, parts, 0));
                return;
            }
            // Passes straight through to the presenter; the status string in second is not checked
            // here.
            case 3:
                ((FenronorCardPresenter) target).recordStudy((WordListDetail) first, (String) second);
                return;
            case 8:
            case 9: {
                WordListPresenter presenter = (WordListPresenter) target;
                // A failed load keeps the words it had.
                if (kind == 8) {
                    // filteredWords gets its own list, so filtering it later does not change
                    // allWords; both lists still hold the same word objects.
                    presenter.allWords = (List) first;
                    presenter.filteredWords = new ArrayList((List) first);
                }
                // Set whether the load worked or failed, so the view refreshes as loaded either
                // way.
                presenter.ready = true;
                ((JaldeVioActivity) presenter.view).updateListVisibility();
                // The callback is optional; with null, nothing more runs.
                if (second != null) {
                    ((Runnable) second).run();
                }
                return;
            }
            case 10:
            case 11: {
                MarkedWordsTask task = (MarkedWordsTask) target;
                // A failed load shows an empty book.
                task.setItems(kind == 10 ? (List) first : new ArrayList());
                ((FenronorWrongBookActivity) task.view).refreshContent();
                if (second != null) {
                    ((Runnable) second).run();
                }
                return;
            }
            case 12: {
                PoemSentence line = (PoemSentence) first;
                // The grade is filed under the line's book code, with the imagery word as its word
                // and the usage id as its item key, so repeated grades of one usage build one
                // review history.
                saveRecord((Context) target, line.bookCode, line.imagery, "poem", line.usageId, (String) second);
                return;
            }
            case 13: {
                PoemErrorCharListActivity activity = (PoemErrorCharListActivity) target;
                // The result can arrive after the screen has closed; a finishing or destroyed
                // activity is left untouched.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                activity.stats = (ErrorCharStats) first;
                activity.items = (List) second;
                // loading is cleared only after both data fields are set, just before
                // refreshContent redraws from them.
                activity.loading = false;
                activity.refreshContent();
                return;
            }
            case 14: {
                // Ratings of characters are kept apart from the book's poem lines.
                String charText = (String) first;
                // The book code carries the user id, so different users' ratings form separate
                // groups. The character serves as both word and usage id, so each character gets
                // its own history. Example: user 7 rating character c files under "errorchar_7"
                // with usage id c.
                saveRecord((PoemErrorCharQuizActivity) target, "errorchar_" + UserSession.getInstance().getUserId(), charText,
                        "errorchar", charText, (String) second);
                return;
            }
            case 15: {
                // After a fill-in: the next poem of the textbook not yet filled perfectly.
                app.poem.model.PoemItem next = com.health.aimanager.iwenyan.modules.poem.services.PoemSelector.pickPoem(
                        (app.baseactivity.BaseActivity) target, (String) first, "fill", (String) second);
                // next is posted as pickPoem returned it; the receiving task decides what to show.
                AppExecutors.mainHandler.post(new app.host.DispatchTask(target, 28, next));
                return;
            }
            case 21: {
                // After a recitation: the next poem of the textbook not yet recited perfectly.
                app.poem.model.PoemItem next = com.health.aimanager.iwenyan.modules.poem.services.PoemSelector.pickPoem(
                        (app.baseactivity.BaseActivity) target, (String) first, "recite", (String) second);
                // Same as kind 15, but in "recite" mode and with a different receiver,
                // BackgroundTask kind 6.
                AppExecutors.mainHandler.post(new app.poem.ui.BackgroundTask(target, 6, next));
                return;
            }
            case 16: {
                final DictationProgressView view = (DictationProgressView) target;
                String levelKey = (String) second;
                // Built fully before it is posted; this task does not touch the list after
                // posting.
                final ArrayList dueLines = new ArrayList();
                int wrong = 0;
                // Any failure while loading or computing is swallowed, and whatever was counted up
                // to then is still posted. A failure before the loop therefore shows zero due
                // lines and zero wrong.
                try {
                    Map<String, List<StudyRecord>> recordsByUsage = new HashMap<>();
                    for (StudyRecord record : AppDatabase.getInstance((Context) first).getStudyRecordDao().getRecordsByBookCode(levelKey)) {
                        // Records without a usage id are grouped together under the empty string.
                        String usageId = record.usageId != null ? record.usageId : "";
                        List<StudyRecord> group = recordsByUsage.get(usageId);
                        if (group == null) {
                            group = new ArrayList<>();
                            recordsByUsage.put(usageId, group);
                        }
                        group.add(record);
                    }
                    // One Calendar serves the whole loop, so every line is judged against the same
                    // moment.
                    Calendar today = Calendar.getInstance();
                    Set<String> seen = new HashSet<>();
                    for (PoemSentence line : (List<PoemSentence>) ImageryRepository.loadWords((Context) first, levelKey)) {
                        // Each usage counts once, as its first line.
                        if (!seen.add(line.usageId)) {
                            continue;
                        }
                        List<StudyRecord> records = recordsByUsage.get(line.usageId);
                        // A line with no records gets an empty list, so computeReviewStatus always
                        // receives a non-null list.
                        ReviewState state = AppHelper.computeReviewStatus(records != null ? records : new ArrayList<StudyRecord>(), today);
                        // Due and wrong are counted independently, so one line can add to both.
                        if (state.status == ReviewStatus.dueToday) {
                            dueLines.add(line);
                        }
                        // A studied line last answered vague or unknown is one to retrain.
                        if (state.isInCycle() && ("vague".equals(state.lastResult) || "unknown".equals(state.lastResult))) {
                            wrong++;
                        }
                    }
                } catch (Exception ignored) {
                }
                // The reminder stays closed for the rest of the day it was closed on.
                boolean dismissed = AppUiHelper.formatDate(Calendar.getInstance())
                        .equals(AppUiHelper.getString2("poem_review_cta_dismiss_date", null));
                // The wrong count, the due lines and the dismissed flag reach the main thread
                // together in one runnable.
                AppExecutors.mainHandler.post(new app.poem.ui.ViewUpdateRunnable(view, wrong, dueLines, dismissed));
                return;
            }
            case 17: {
                final PoemMockExamActivity activity = (PoemMockExamActivity) target;
                String bookId = (String) first;
                String theme = (String) second;
                // The themes are the imagery words used by at least two usages, as the theme list
                // shows them; the next one after this theme is offered, none when it is the last.
                LinkedHashMap<String, Set<String>> usagesByImagery = new LinkedHashMap<>();
                // The LinkedHashMap keeps imagery words in the order they first appear in the
                // book. That order fixes the theme list, and so which theme comes next.
                for (PoemSentence line : (List<PoemSentence>) ImageryRepository.loadWords(activity, bookId)) {
                    // Lines of the "主题" category are skipped and never form a theme.
                    if ("主题".equals(line.category)) {
                        continue;
                    }
                    Set<String> usages = usagesByImagery.get(line.imagery);
                    if (usages == null) {
                        usages = new HashSet<>();
                        usagesByImagery.put(line.imagery, usages);
                    }
                    // Each word keeps a set of usages, so two lines of the same usage count once.
                    // Example: usages u1 and u1 give size 1 and no theme; u1 and u2 give size 2
                    // and a theme.
                    usages.add(line.usageId);
                }
                ArrayList<String> themes = new ArrayList<>();
                for (Map.Entry<String, Set<String>> entry : usagesByImagery.entrySet()) {
                    if (entry.getValue().size() >= 2) {
                        themes.add(entry.getKey());
                    }
                }
                // indexOf gives -1 for a theme not in the list, and then nothing is offered.
                // Example: with themes [a, b, c], theme b gives index 1 and next c; theme c gives
                // index 2, and since 3 is not below 3, next is null.
                int index = themes.indexOf(theme);
                String next = index >= 0 && index + 1 < themes.size() ? themes.get(index + 1) : null;
                // With no next theme nothing is posted, so the activity gets no callback at all.
                if (next != null) {
                    AppExecutors.mainHandler.post(new app.poem.ui.BackgroundTask(activity, 1, next));
                }
                return;
            }
            case 18: {
                PoemMockThemeActivity activity = (PoemMockThemeActivity) target;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                activity.themes = (List<ImageryCount>) first;
                activity.themeMap = (Map) second;
                // The adapter refreshes only after both themes and themeMap are replaced, so it
                // never pairs new themes with the old map.
                activity.adapter.refresh();
                return;
            }
            case 19: {
                // Reopening a group record: the group's lines as one open set again.
                PoemOpenHistoryActivity activity = (PoemOpenHistoryActivity) target;
                // A null line list also ends here, so no quiz opens empty.
                if (activity.isFinishing() || activity.isDestroyed() || first == null) {
                    return;
                }
                android.content.Intent intent = new android.content.Intent(activity, com.health.aimanager.iwenyan.modules.poem.PoemQuizActivity.class);
                // Copied into an ArrayList so the Serializable overload of putExtra applies; the
                // list's elements then travel with the intent.
                intent.putExtra("lines", new ArrayList((List) first));
                intent.putExtra("title", (String) second);
                intent.putExtra("open", true);
                intent.putExtra("from", "名句默写");
                // The quiz's result comes back to this activity under request code 1.
                activity.startActivityForResult(intent, 1);
                return;
            }
            case 20: {
                PoemQuizDetailActivity activity = (PoemQuizDetailActivity) target;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                activity.records = (List) first;
                activity.reviewState = (ReviewState) second;
                activity.loading = false;
                // Drawn only after records, reviewState and loading are all set.
                activity.renderContent();
                return;
            }
            default:
                return;
        }
    }

    /**
     * Inserts one study record for an item of a book: "new_learn" for its first record, "review"
     * after that, with the review cycle the earlier records of the same item reached.
     */
    private static void saveRecord(Context context, String bookCode, String word, String wordType, String usageId, String result) {
        // Every failure, from opening the database to the insert, is swallowed; the caller never
        // learns whether the record was saved.
        try {
            StudyRecordDao dao = AppDatabase.getInstance(context).getStudyRecordDao();
            ArrayList<StudyRecord> sameItem = new ArrayList<>();
            for (StudyRecord record : dao.getRecordsByBookCode(bookCode)) {
                // A stored null usage id is read as the empty string. A null usageId argument
                // throws here, and the catch swallows it, so nothing is saved.
                String recordUsageId = record.usageId != null ? record.usageId : "";
                if (usageId.equals(recordUsageId)) {
                    sameItem.add(record);
                }
            }
            // The cycle index comes from the earlier records, before the new one is inserted, so
            // it reflects the item's state at the time of answering.
            int cycleIndex = AppHelper.computeReviewStatus(sameItem, Calendar.getInstance()).cycleIndex;
            // One Date feeds both formats, so the day and the timestamp always agree.
            Date now = new Date();
            StudyRecord record = new StudyRecord();
            record.bookCode = bookCode;
            record.word = word;
            record.wordType = wordType;
            record.usageId = usageId;
            // Locale.US keeps the digits ASCII on any device language, so these zero-padded
            // strings sort in date order.
            record.studyDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
            record.studyTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now);
            record.answerResult = result;
            // Example: an item with no earlier records gets "new_learn"; its second save finds one
            // record and gets "review".
            record.recordType = sameItem.isEmpty() ? "new_learn" : "review";
            record.reviewCycleIndex = String.valueOf(cycleIndex);
            dao.insert(record);
        } catch (Exception ignored) {
        }
    }
}
