/*
 * Runs one of many deferred jobs, chosen by the int kind given at construction, with a target and
 * an argument that run() casts to the types that kind expects. Many kinds do storage, JSON or DAO
 * work and then post a follow-up runnable to AppExecutors.mainHandler. Others are such follow-ups:
 * they apply loaded data to an activity or view, and several skip the update once the activity is
 * finishing or destroyed. Kind 23 builds data and posts a new DispatchTask of kind 24 to apply it,
 * so the two kinds work as a pair. Every kind from 0 to 28 has its own case, and any other value
 * loads the full-text poem list. A caller has to pair each kind with matching target and argument
 * types, or the cast in run() throws ClassCastException.
 */
package app.host;

import app.studystats.DayStats;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.profileinstaller.ProfileInstallerInitializer;

import app.elrotro.ComparisonQuiz;
import app.exec.AppExecutors;
import app.feedback.CategoryPickerView;
import app.feedback.DeferredAction;
import app.feedback.ProgressCacheUpdater;
import app.feedback.StudyListAdapter;
import app.feedback.VocabularyPickerView;
import app.poem.ui.FullTextRefreshRunnable;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import app.poem.view.FenronorCardPresenter;
import app.poem.view.ToastTask;
import app.poem.view.WordListLoader;
import app.fenronor.select.ManualSelectPresenter;
import app.zalreza.ui.FillBlankState;
import app.jaldevio.WordListPresenter;
import cyberel.CybeRelSession;
import sync.SyncJob;
import sync.SyncManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.health.aimanager.iwenyan.R;
import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.data.db.WordListDetailDao;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.jaldevio.JaldeVioActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicistats.FenronorStatWordsActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicistats.FenronorStatsActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemChapterListActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemErrorCharFilteredActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemErrorCharLevelsActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemErrorCharListActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemErrorCharQuizActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemFillGridActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemFullTextListActivity;
import com.health.aimanager.iwenyan.modules.poem.services.Dynasty;
import com.health.aimanager.iwenyan.modules.poem.services.ErrorChar;
import com.health.aimanager.iwenyan.modules.poem.services.JsonUtils;
import com.health.aimanager.iwenyan.modules.poem.services.PoemSelector;
import com.health.aimanager.iwenyan.modules.poem.services.ItemAnswer;
import com.health.aimanager.iwenyan.services.AppHelpers;

import app.callback.Callback;
import app.poem.model.PoemItem;
import app.sort.Comparators;
import app.markedwords.MarkedWordsTask;
import androidx.core.os.HandlerCompat;
import norderex.FenronorStatsData;
import norderex.FenronorStatGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runnable that performs one of several deferred actions, selected by {@code kind}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch of run(); kinds 0 to 28 have their own cases and every other value takes
     * the default branch.
     */
    public final int kind;
    /**
     * Receiver and payload of the chosen kind. Both are plain Objects, cast in run() to the types
     * that kind expects.
     */
    public final Object target;
    public final Object arg;

    /**
     * Stores the three values as given. The object that the chosen kind acts on comes first.
     */
    public DispatchTask(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Same fields as the other constructor, in a different parameter order, for callers whose
     * payload is a Runnable.
     */
    public DispatchTask(Runnable arg, Object target, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }

    /**
     * Used by kind 7. It gathers the plan's completed days, today's day number and today's
     * per-item counts for the named plan, then hands all three to a ProgressCacheUpdater on the
     * main handler. Parse errors in the stored counts are swallowed, so the updater still runs,
     * with todayCounts null.
     */
    private final void loadTodayCounts() {
        VocabularyPickerView picker = (VocabularyPickerView) this.target;
        String name = (String) this.arg;
        int index = VocabularyPickerView.pendingTabIndex;
        HashSet<Integer> completedTmp = AppHelper.loadCompletedDaySet(name);
        Integer todayTmp = AppHelper.findTodayDayNumber(name);
        int[] todayCountsTmp = null;
        try {
            // Counts are stored as one JSON object per plan; with no stored value, todayCounts
            // stays null.
            String raw = AppUiHelper.getString2("plan_" + name + "_todayCounts", null);
            if (!(raw == null)) {
                JsonElement tree = AppHelper.parseJson(raw);
                boolean isObject = tree instanceof JsonObject;
                if (isObject) {
                    JsonObject countsJson = tree.getAsJsonObject();
                    HashMap rawCounts = new HashMap<>();
                    for (Object item : countsJson.entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        JsonElement value = (JsonElement) entry.getValue();
                        boolean isPrimitive = value instanceof JsonPrimitive;
                        // Numeric primitives keep their Number and other primitives (strings,
                        // booleans) become Strings. Nested objects, arrays and JSON null are left
                        // out of the map.
                        if (isPrimitive && value.getAsJsonPrimitive().isNumber()) {
                            rawCounts.put((String) entry.getKey(), value.getAsNumber());
                        } else if (isPrimitive) {
                            rawCounts.put((String) entry.getKey(), value.getAsString());
                        }
                    }
                    String todayIso = AppHelper.formatDate(new Date());
                    // The counts are handed over with today's formatted date, so DayStats can work
                    // out which of them apply to today.
                    todayCountsTmp = DayStats.buildTodayCounts(todayIso, rawCounts);
                }
            }
        } catch (Exception ex) {
        }
        int[] todayCounts = todayCountsTmp;
        Integer today = todayTmp;
        HashSet<Integer> completed = completedTmp;
        // Posted as a separate runnable so that the picker is updated on the main thread, not on
        // the thread running this task.
        AppExecutors.mainHandler.post(new ProgressCacheUpdater(picker, name, completed, today, todayCounts));
    }

    /**
     * Dispatches on kind. Each case returns once it is done, so no case falls through to the next.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Runs the wrapped task and releases the guard in finally, so the guard is
                // released even when the task throws. The exception still reaches the caller.
                TaskGuard taskGuard = (TaskGuard) this.target;
                Runnable task = (Runnable) this.arg;
                try {
                    task.run();
                    return;
                } finally {
                    taskGuard.release();
                }
            case 1:
                ((AppHelper) this.target).setTypefaceSpan((Typeface) this.arg);
                return;
            case 2:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.target;
                Context context = (Context) this.arg;
                Handler handler = Build.VERSION.SDK_INT >= 28 ? HandlerCompat.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so the jitter lies between 0 and 999 ms inclusive.
                int delayJitter = new Random().nextInt(Math.max(1000, 1));
                // Waits about 5 to 6 seconds on the main looper; for example, a jitter of 437
                // gives a delay of 5437 ms. On API 28 and later the handler is asynchronous, so
                // its messages are not held back by synchronization barriers.
                handler.postDelayed(new DelayedRunnable(context, 1), delayJitter + 5000);
                return;
            case 3:
                androidx.room.MultiInstanceInvalidationClient client = (androidx.room.MultiInstanceInvalidationClient) this.target;
                String[] tables = (String[]) this.arg;
                androidx.room.InvalidationTracker tracker = client.getInvalidationTracker();
                // The tracker is given its own copy of the table names, so later changes to the
                // caller's array cannot change what it sees.
                String[] tablesCopy = Arrays.copyOf(tables, tables.length);
                // Tables changed by another instance: Room walks its observers under the observer
                // map's lock and tells each one the tables.
                tracker.notifyObserversByTableNames(tablesCopy);
                return;
            case 4:
                // Same behaviour as kind 0: the task runs first, and the guard is released whether
                // it returns or throws.
                Runnable task2 = (Runnable) this.arg;
                TaskGuard taskGuard2 = (TaskGuard) this.target;
                try {
                    task2.run();
                    return;
                } finally {
                    taskGuard2.release();
                }
            case 5:
                CategoryPickerView categoryPickerView = (CategoryPickerView) this.target;
                // Scrolls only vertically, to the view's top offset within its parent; x stays 0.
                categoryPickerView.scrollView.smoothScrollTo(0, ((View) this.arg).getTop());
                return;
            case 6:
                VocabularyPickerView vocabularyPickerView = (VocabularyPickerView) this.target;
                Integer tabMode = (Integer) this.arg;
                int index2 = VocabularyPickerView.pendingTabIndex;
                vocabularyPickerView.setTabMode(tabMode);
                return;
            case 7:
                loadTodayCounts();
                return;
            case 8:
                Runnable task3 = (Runnable) this.arg;
                try {
                    // Any Exception thrown by the task is swallowed here. Errors are not caught
                    // and still propagate.
                    task3.run();
                    return;
                } catch (Exception ex) {
                    return;
                }
            case 9:
                CybeRelSession cybeRelSession = (CybeRelSession) this.target;
                List codesList = (List) this.arg;
                // With no codes, null or empty, the session only sets pendingReview and refreshes.
                // No words are assigned and no question is loaded.
                if (codesList == null) {
                    cybeRelSession.pendingReview = true;
                    cybeRelSession.refreshActivity();
                    return;
                }
                if (codesList.isEmpty()) {
                    cybeRelSession.pendingReview = true;
                    cybeRelSession.refreshActivity();
                    return;
                }
                // Seeding the shuffle with sessionSeed gives the same order each time for the same
                // seed and the same incoming order, so saved answer positions refer to the same
                // words on reload.
                Collections.shuffle(codesList, new Random(cybeRelSession.sessionSeed()));
                cybeRelSession.words = codesList;
                // The answer list is rebuilt with one null slot per word. The restore below relies
                // on that size, because set(i) needs an existing slot.
                ArrayList answers = cybeRelSession.answers;
                answers.clear();
                for (int i = 0; i < codesList.size(); i++) {
                    answers.add(null);
                }
                try {
                    String raw = AppUiHelper.getString2(cybeRelSession.progressKey(), null);
                    // A missing or empty saved value skips the restore, and the session starts
                    // fresh.
                    if (!(raw == null) && !raw.isEmpty()) {
                        JSONObject root = new JSONObject(raw);
                        String sig = root.optString("sig", null);
                        // If the saved signature differs from the current one, the saved progress
                        // is deleted and not applied. A missing "sig" yields null, which also
                        // fails the comparison.
                        if (!cybeRelSession.answersSignature().equals(sig)) {
                            AppUiHelper.removeKey(cybeRelSession.progressKey());
                        } else {
                            JSONArray ansArr = root.optJSONArray("answers");
                            // Saved answers are applied only when their count equals the word
                            // count. Numeric entries become Integers and any other entry becomes
                            // null.
                            if (ansArr != null && ansArr.length() == cybeRelSession.words.size()) {
                                for (int i = 0; i < ansArr.length(); i++) {
                                    Object v = ansArr.opt(i);
                                    answers.set(i, v instanceof Number ? Integer.valueOf(((Number) v).intValue()) : null);
                                }
                                cybeRelSession.correctCount = root.optInt("correct", 0);
                                cybeRelSession.answeredCount = root.optInt("answered", 0);
                                // The saved index is clamped to the valid range. With 10 words, a
                                // saved 12 becomes 9 and a saved -3 becomes 0.
                                cybeRelSession.index = Math.max(0, Math.min(root.optInt("index", 0), cybeRelSession.words.size() - 1));
                                cybeRelSession.finished = root.optBoolean("finished", false);
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                // Runs after the optional restore, so the first question shown reflects any
                // restored index.
                cybeRelSession.loadQuestion();
                cybeRelSession.pendingReview = true;
                codesList.size();
                cybeRelSession.refreshActivity();
                return;
            case 10:
                FenronorCardPresenter fenronorCardPresenter = (FenronorCardPresenter) this.target;
                List books = (List) this.arg;
                try {
                    // The LinkedHashSet removes duplicate decoded words but keeps their first-seen
                    // order. Empty decoded words are skipped.
                    Set<String> wordSet = new LinkedHashSet<>();
                    Iterator detailIt = books.iterator();
                    while (detailIt.hasNext()) {
                        WordListDetail detail = (WordListDetail) detailIt.next();
                        String word = AppUiHelper.decodeWord(detail.word);
                        if (!word.isEmpty()) {
                            wordSet.add(word);
                        }
                    }
                    Iterator<String> it = wordSet.iterator();
                    while (it.hasNext()) {
                        String originalWord = it.next();
                        // Matches are looked up only for words not yet cached, so an existing
                        // entry is never looked up again here.
                        ConcurrentHashMap cache = fenronorCardPresenter.cacheByWord;
                        if (!cache.containsKey(originalWord)) {
                            cache.put(originalWord, fenronorCardPresenter.getWordsMatching(originalWord));
                        }
                    }
                    // WordListLoader kind 1 is posted only if every word was processed. Any
                    // exception skips the post and jumps to the key-point step.
                    AppExecutors.mainHandler.post(new WordListLoader(fenronorCardPresenter, 1));
                } catch (Exception ex2) {
                }
                try {
                    // The key-point load is in its own try, so it still runs when the match lookup
                    // above failed. It posts WordListLoader kind 2 on success.
                    fenronorCardPresenter.keySnapshot = AppHelper.loadKeyPointWords(fenronorCardPresenter.bookCode);
                    AppExecutors.mainHandler.post(new WordListLoader(fenronorCardPresenter, 2));
                } catch (Exception ex) {
                }
                return;
            case 11:
                FenronorCardPresenter fenronorCardPresenter2 = (FenronorCardPresenter) this.target;
                Callback cb = (Callback) this.arg;
                // Stays true unless the outer try throws. Failures in the inner try blocks
                // (check-in save, sync flush) are swallowed and do not clear it.
                boolean success = true;
                try {
                    Date now = new Date();
                    // Locale.US keeps the date's digits ASCII whatever the device locale. The
                    // pattern gives a four-digit year, then month and day, joined by dashes.
                    String todayIso = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
                    fenronorCardPresenter2.markViewedWords();
                    // Review mode records today's review day in the check-in set and moves each word
                    // rated known to its next review stage. Both paths then store the book's progress
                    // and recount the book just studied on this thread, in that order, so its figures
                    // include today's check-in.
                    if (fenronorCardPresenter2.reviewMode) {
                        String bookCode = fenronorCardPresenter2.bookCode;
                        int todayDayNum = fenronorCardPresenter2.reviewDayIndex;
                        try {
                            // Already checked-in days are read back and today's review day index
                            // is added. The whole set is then rewritten as a JSON array, and a
                            // repeated day is stored once because the set ignores duplicates.
                            HashSet<Integer> checkedInDays = new HashSet<>();
                            String existing = AppUiHelper.getString2(AppHelper.planReviewCheckinKey(bookCode), null);
                            if (!(existing == null)) {
                                checkedInDays.addAll(AppHelper.getCompletedKeySet(existing));
                            }
                            checkedInDays.add(todayDayNum);
                            String key = AppHelper.planReviewCheckinKey(bookCode);
                            JsonArray num = new JsonArray();
                            Iterator dayIt = checkedInDays.iterator();
                            while (dayIt.hasNext()) {
                                num.add((Integer) dayIt.next());
                            }
                            AppUiHelper.saveString(key, num.toString());
                        } catch (Exception ex3) {
                        }
                        // A word rated 认识 or 熟练 in this review takes the quizzes' rule
                        // (DeferredAction kind 1): when it was due it moves one review stage on.
                        CybeRelSession reviewRules = new CybeRelSession(com.health.aimanager.iwenyan.App.instance, bookCode, false, null);
                        // Only words whose status is "-1" or "-2" are advanced, and only if the
                        // key built from the decrypted word, "::" and the decrypted meaning is in
                        // answeredKeys.
                        for (WordListDetail item : fenronorCardPresenter2.wordDetails) {
                            if (("-1".equals(item.wordStatus) || "-2".equals(item.wordStatus))
                                    && fenronorCardPresenter2.answeredKeys.contains(AppUiHelper.decryptOrEmpty(item.word) + "::" + AppUiHelper.decryptOrEmpty(item.meaning))) {
                                new DeferredAction(reviewRules, item, true, 1).run();
                            }
                        }
                        fenronorCardPresenter2.loaded = true;
                        fenronorCardPresenter2.clearResumeState();
                        String reviewBookCode = fenronorCardPresenter2.bookCode;
                        new ToastTask(reviewBookCode, 0).run();
                        fenronorCardPresenter2.bookCode.startsWith("gs");
                        AppHelpers.checkInToday();
                        try {
                            SyncManager.getInstance().flush(reviewBookCode);
                        } catch (Exception ex6) {
                        }
                    } else {
                        // Each word still marked not studying ("0") becomes studying, gets today
                        // as its study date, starts at review cycle "0", and is saved through the
                        // DAO one row at a time.
                        Iterator detailIt = fenronorCardPresenter2.wordDetails.iterator();
                        while (detailIt.hasNext()) {
                            WordListDetail item = (WordListDetail) detailIt.next();
                            if ("0".equals(item.wordStudying)) {
                                item.wordStudying = "1";
                                item.wordStudyingDate = todayIso;
                                item.reviewCycleIndex = "0";
                                fenronorCardPresenter2.wordDao.update(item);
                            }
                        }
                        // The plan day's status is updated only when a list code is set. An empty
                        // listCode skips the plan update, but the rest of this branch still runs.
                        if (!fenronorCardPresenter2.listCode.isEmpty()) {
                            fenronorCardPresenter2.planDao.updateDayStatus(fenronorCardPresenter2.bookCode, fenronorCardPresenter2.listCode, fenronorCardPresenter2.selectedList, todayIso);
                        }
                        fenronorCardPresenter2.loaded = true;
                        fenronorCardPresenter2.clearResumeState();
                        fenronorCardPresenter2.bookCode.startsWith("gs");
                        AppHelpers.checkInToday();
                        new ToastTask(fenronorCardPresenter2.bookCode, 1).run();
                        try {
                            SyncManager syncManager = SyncManager.getInstance();
                            syncManager.flush(fenronorCardPresenter2.bookCode);
                        } catch (Exception ex4) {
                        }
                        // The report keeps insertion order: day number, list number, then the word
                        // count of this session.
                        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                        params.put("dayNumber", fenronorCardPresenter2.listCode);
                        params.put("listNumber", fenronorCardPresenter2.selectedList);
                        int size = fenronorCardPresenter2.wordDetails.size();
                        params.put("wordCount", size);
                        AppHelper.reportListCompleted(params);
                        String bookCode = fenronorCardPresenter2.bookCode;
                        fenronorCardPresenter2.wordDetails.size();
                    }
                } catch (Exception ex5) {
                    success = false;
                }
                // The callback always goes back through the main handler, with success telling it
                // whether the outer block completed without an exception.
                AppExecutors.mainHandler.post(new DeferredAction(fenronorCardPresenter2, cb, success, 3));
                return;
            case 12:
                ((Consumer) this.target).accept((List) this.arg);
                return;
            case 13:
                ComparisonQuiz comparisonQuiz = (ComparisonQuiz) this.target;
                JSONObject root = (JSONObject) this.arg;
                ArrayList questions = comparisonQuiz.questions;
                // total is set before any restore and does not depend on the saved
                // progress.
                comparisonQuiz.total = questions.size();
                // A null root means there is no saved progress, and the quiz starts from its
                // current state.
                if (root != null) {
                    String sig = root.optString("sig", null);
                    if (!comparisonQuiz.questionSignature().equals(sig)) {
                        AppUiHelper.removeKey(comparisonQuiz.progressKey());
                    } else {
                        JSONArray ansArr = root.optJSONArray("answers");
                        if (ansArr != null && ansArr.length() == questions.size()) {
                            for (int i = 0; i < ansArr.length(); i++) {
                                Object v = ansArr.opt(i);
                                // answers must already hold at least questions.size() entries, or set()
                                // throws.
                                ArrayList quizAnswers = comparisonQuiz.answers;
                                // A Boolean or a number is restored, and a missing entry or JSON
                                // null clears the slot. Any other value type, such as a string,
                                // leaves the existing slot unchanged.
                                if (v != null && v != JSONObject.NULL) {
                                    if (v instanceof Boolean) {
                                        quizAnswers.set(i, v);
                                    } else if (v instanceof Number) {
                                        quizAnswers.set(i, Integer.valueOf(((Number) v).intValue()));
                                    }
                                } else {
                                    quizAnswers.set(i, null);
                                }
                            }
                            comparisonQuiz.correct = root.optInt("correct", 0);
                            comparisonQuiz.answeredCount = root.optInt("answered", 0);
                            // The index is clamped like the word quiz's. With 6 questions a saved
                            // 9 becomes 5, and with no questions the -1 upper bound still gives 0.
                            comparisonQuiz.questionIndex = Math.max(0, Math.min(root.optInt("index", 0), questions.size() - 1));
                            comparisonQuiz.finished = root.optBoolean("finished", false);
                        }
                    }
                }
                // Runs after the optional restore, so a restored index or finished flag decides
                // what is shown. ready is set only afterwards.
                comparisonQuiz.showQuestion();
                comparisonQuiz.ready = true;
                questions.size();
                comparisonQuiz.refreshView();
                return;
            case 14:
                FillBlankState fillBlankState = (FillBlankState) this.target;
                List codes = (List) this.arg;
                // codes must be non-null, since size() is called on it below.
                fillBlankState.codec = codes;
                fillBlankState.requestDone = true;
                codes.size();
                fillBlankState.refreshUi();
                return;
            case 15:
                ManualSelectPresenter manualSelectPresenter = (ManualSelectPresenter) this.target;
                Callback callback = (Callback) this.arg;
                // Shows a fixed failure message, then completes the callback if one was given, so
                // the caller can continue after a failed add.
                manualSelectPresenter.showToast("\u6dfb\u52a0\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                if (callback != null) {
                    callback.onComplete();
                    return;
                }
                return;
            case 16:
                FenronorStatWordsActivity fenronorStatWordsActivity = (FenronorStatWordsActivity) this.target;
                List withData = (List) this.arg;
                int i5 = FenronorStatWordsActivity.CATEGORY_DEFAULT;
                if (!fenronorStatWordsActivity.isFinishing() && !fenronorStatWordsActivity.isDestroyed()) {
                    // Applied only while the activity is alive. A null list becomes an empty one,
                    // so refreshViews always sees a list.
                    fenronorStatWordsActivity.words = withData != null ? withData : new ArrayList<>();
                    fenronorStatWordsActivity.loading = false;
                    fenronorStatWordsActivity.refreshViews();
                    return;
                }
                return;
            case 17:
                FenronorStatsActivity fenronorStatsActivity = (FenronorStatsActivity) this.target;
                FenronorStatsData stats = (FenronorStatsData) this.arg;
                FenronorStatGroup[] fenronorStatGroupArr = FenronorStatsActivity.progressStatuses;
                // Dropped once the activity is finishing or destroyed. noData is cleared whatever
                // stats holds.
                if (!fenronorStatsActivity.isFinishing() && !fenronorStatsActivity.isDestroyed()) {
                    fenronorStatsActivity.progress = stats;
                    fenronorStatsActivity.noData = false;
                    fenronorStatsActivity.refreshContent();
                    return;
                }
                return;
            case 18:
                WordListPresenter wordListPresenter = (WordListPresenter) this.target;
                Runnable onWordsLoaded = (Runnable) this.arg;
                try {
                    // Maps the filter string to a column slot. A null filterStatus throws
                    // NullPointerException in the string switch, which the catch below turns into
                    // the error post.
                    String filter = wordListPresenter.filterStatus;
                    int columnIndex;
                    switch (filter) {
                        case "studied":
                            columnIndex = 0;
                            break;
                        case "pending":
                            columnIndex = 1;
                            break;
                        case "star":
                            columnIndex = 2;
                            break;
                        case "familiar":
                            columnIndex = 3;
                            break;
                        default:
                            columnIndex = -1;
                            break;
                    }
                    WordListDetailDao wordListDetailDao = wordListPresenter.dao;
                    // Index 0 ("studied") and any unmatched filter both call getWords. "pending"
                    // calls getPendingWords, "star" filters by the 生词 mark, and "familiar" by the
                    // 熟词 mark (JaldeVioActivity.MARK_NEW / MARK_FAMILIAR).
                    ArrayList words = columnIndex != 0 ? columnIndex != 1 ? columnIndex != 2 ? columnIndex != 3 ? wordListDetailDao.getWords(wordListPresenter.keyword) : wordListDetailDao.getWordsByFlag(wordListPresenter.keyword, JaldeVioActivity.MARK_FAMILIAR) : wordListDetailDao.getWordsByFlag(wordListPresenter.keyword, JaldeVioActivity.MARK_NEW) : wordListDetailDao.getPendingWords(wordListPresenter.keyword) : wordListDetailDao.getWords(wordListPresenter.keyword);
                    // StudyTask kind 8 delivers the words and the callback to the main thread. The
                    // error path below uses kind 9 with the exception instead.
                    AppExecutors.mainHandler.post(new androidx.emoji2.text.StudyTask(wordListPresenter, words, onWordsLoaded, 8));
                    return;
                } catch (Exception ex) {
                    // Any failure in the query or mapping is reported through StudyTask kind 9,
                    // with the exception in place of the word list.
                    AppExecutors.mainHandler.post(new androidx.emoji2.text.StudyTask(wordListPresenter, ex, onWordsLoaded, 9));
                    return;
                }
            case 19:
                MarkedWordsTask markedWordsTask = (MarkedWordsTask) this.target;
                Runnable onMarkedLoaded = (Runnable) this.arg;
                try {
                    ArrayList all = markedWordsTask.dao.getWords(markedWordsTask.bookCode);
                    ArrayList marked = new ArrayList<>();
                    Iterator detailIt = all.iterator();
                    while (detailIt.hasNext()) {
                        WordListDetail item = (WordListDetail) detailIt.next();
                        // Keeps only words with a mark count of one or more; for example, a word
                        // with count 0 is dropped and one with count 2 is kept.
                        if (MarkedWordsTask.markCount(item.wordMarkCount) >= 1) {
                            marked.add(item);
                        }
                    }
                    // Sorted with comparator variant 3 before the post, so the main thread
                    // receives the list already ordered.
                    Collections.sort(marked, new Comparators(3, markedWordsTask));
                    AppExecutors.mainHandler.post(new androidx.emoji2.text.StudyTask(markedWordsTask, marked, onMarkedLoaded, 10));
                    return;
                } catch (Exception ex) {
                    AppExecutors.mainHandler.post(new androidx.emoji2.text.StudyTask(markedWordsTask, ex, onMarkedLoaded, 11));
                    return;
                }
            case 20:
                PoemChapterListActivity poemChapterListActivity = (PoemChapterListActivity) this.target;
                Dynasty dynasty = (Dynasty) this.arg;
                // Selecting the current category again clears the selection.
                Dynasty newCategory = null;
                // Compares by reference. Passing the selected category again sets the selection to
                // null, and any other value selects it.
                if (poemChapterListActivity.selectedCategory != dynasty) {
                    newCategory = dynasty;
                }
                poemChapterListActivity.selectedCategory = newCategory;
                poemChapterListActivity.rebuildList();
                return;
            case 21:
                PoemChapterListActivity poemChapterListActivity2 = (PoemChapterListActivity) this.target;
                List chapters = (List) this.arg;
                int i6 = PoemChapterListActivity.DEFAULT_INDEX;
                if (!poemChapterListActivity2.isFinishing() && !poemChapterListActivity2.isDestroyed()) {
                    poemChapterListActivity2.chapters = chapters;
                    poemChapterListActivity2.loading = false;
                    // Stops the pull-to-refresh spinner as well as the loading flag before the
                    // content state is recomputed.
                    poemChapterListActivity2.refreshLayout.setRefreshing(false);
                    poemChapterListActivity2.updateContentState();
                    return;
                }
                return;
            case 22:
                StudyListAdapter studyListAdapter = (StudyListAdapter) this.target;
                ItemAnswer fenronorCardFactory = (ItemAnswer) this.arg;
                // The adapter's host has to be a PoemErrorCharFilteredActivity, or this cast
                // throws ClassCastException.
                Context host = (PoemErrorCharFilteredActivity) studyListAdapter.host;
                ErrorChar errorChar = fenronorCardFactory.item;
                int i7 = PoemErrorCharFilteredActivity.DEFAULT_FLAG;
                // Starts the quiz with a one-element "items" list holding only the tapped
                // character.
                Intent intent = new Intent(host, PoemErrorCharQuizActivity.class);
                ArrayList items = new ArrayList();
                items.add(errorChar);
                intent.putExtra("items", items);
                host.startActivity(intent);
                return;
            case 23:
                PoemErrorCharLevelsActivity poemErrorCharLevelsActivity = (PoemErrorCharLevelsActivity) this.target;
                String filter = (String) this.arg;
                int i8 = PoemErrorCharLevelsActivity.DEFAULT_FLAG;
                List levelPages = Collections.emptyList();
                try {
                    // A failure while building the pages leaves the empty list, so kind 24 still
                    // runs and clears the loading state.
                    levelPages = AppHelper.buildCharLevelPages(poemErrorCharLevelsActivity, filter);
                } catch (Exception e2) {
                }
                // Hands the pages to kind 24 of this class on the main thread, which applies them
                // if the activity is still alive.
                AppExecutors.mainHandler.post(new DispatchTask(poemErrorCharLevelsActivity, 24, levelPages));
                return;
            case 24:
                PoemErrorCharLevelsActivity poemErrorCharLevelsActivity2 = (PoemErrorCharLevelsActivity) this.target;
                List levels = (List) this.arg;
                int i9 = PoemErrorCharLevelsActivity.DEFAULT_FLAG;
                // Dropped once the activity is finishing or destroyed.
                if (!poemErrorCharLevelsActivity2.isFinishing() && !poemErrorCharLevelsActivity2.isDestroyed()) {
                    poemErrorCharLevelsActivity2.levels = levels;
                    poemErrorCharLevelsActivity2.loading = false;
                    poemErrorCharLevelsActivity2.loadingView.setVisibility(View.GONE);
                    poemErrorCharLevelsActivity2.refreshTopBar();
                    poemErrorCharLevelsActivity2.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 25:
                PoemErrorCharListActivity poemErrorCharListActivity = (PoemErrorCharListActivity) this.target;
                String errorBookCode = (String) this.arg;
                int i10 = PoemErrorCharListActivity.INITIAL_STATE;
                List sortedChars = Collections.emptyList();
                Object charStatus = null;
                try {
                    // Status is counted before sorting. If counting throws, both values keep their
                    // defaults (null and empty). If only sorting throws, the status is still
                    // passed on.
                    charStatus = AppHelper.countCharStatus(poemErrorCharListActivity, errorBookCode);
                    sortedChars = AppHelper.sortedErrorChars(poemErrorCharListActivity, errorBookCode);
                } catch (Exception e3) {
                }
                // StudyTask kind 13 applies the status and the sorted list on the main thread,
                // whichever of them loaded.
                AppExecutors.mainHandler.post(new androidx.emoji2.text.StudyTask(poemErrorCharListActivity, charStatus, sortedChars, 13));
                return;
            case 26:
                PoemErrorCharListActivity poemErrorCharListActivity2 = (PoemErrorCharListActivity) this.target;
                ItemAnswer fenronorCardFactory2 = (ItemAnswer) this.arg;
                int i15 = PoemErrorCharListActivity.INITIAL_STATE;
                ErrorChar item4 = fenronorCardFactory2.item;
                Intent intent2 = new Intent(poemErrorCharListActivity2, PoemErrorCharQuizActivity.class);
                ArrayList arrayList4 = new ArrayList();
                arrayList4.add(item4);
                intent2.putExtra("items", arrayList4);
                // Unlike kind 22, this uses startActivityForResult with request code 1, so the
                // list activity receives a result when the quiz ends.
                poemErrorCharListActivity2.startActivityForResult(intent2, 1);
                return;
            case 27:
                PoemErrorCharQuizActivity poemErrorCharQuizActivity = (PoemErrorCharQuizActivity) this.target;
                List incoming = (List) this.arg;
                int i17 = PoemErrorCharQuizActivity.DEFAULT_STAGE;
                if (!poemErrorCharQuizActivity.isFinishing() && !poemErrorCharQuizActivity.isDestroyed()) {
                    // The loading text is hidden before either branch. The empty branch then finishes
                    // the activity, and the other re-renders.
                    poemErrorCharQuizActivity.findViewById(R.id.tvLoading).setVisibility(View.GONE);
                    if (incoming.isEmpty()) {
                        Toast.makeText(poemErrorCharQuizActivity, "\u5df2\u5168\u90e8\u8ddf\u8fdb\uff1a\u6682\u65f6\u6ca1\u6709\u8981\u7ec3\u7684\u5b57\u4e86", 0).show();
                        poemErrorCharQuizActivity.finish();
                        return;
                    }
                    poemErrorCharQuizActivity.items = incoming;
                    poemErrorCharQuizActivity.choiceItemCount = 0;
                    // Only items with at least one distractor count toward choiceItemCount.
                    for (ErrorChar item5 : (List<ErrorChar>) incoming) {
                        if (!item5.distractors.isEmpty()) {
                            poemErrorCharQuizActivity.choiceItemCount++;
                        }
                    }
                    // Progress is reset before prepareItem and render, since both run on the new
                    // items.
                    poemErrorCharQuizActivity.index = 0;
                    poemErrorCharQuizActivity.firstTryCorrect = 0;
                    poemErrorCharQuizActivity.finished = false;
                    poemErrorCharQuizActivity.loading = false;
                    poemErrorCharQuizActivity.prepareItem();
                    poemErrorCharQuizActivity.render();
                    return;
                }
                return;
            case 28:
                PoemFillGridActivity poemFillGridActivity = (PoemFillGridActivity) this.target;
                PoemItem newPoem = (PoemItem) this.arg;
                int i18 = PoemFillGridActivity.DEFAULT_MODE;
                // A null poem is ignored, like a finishing or destroyed activity. The bottom bar
                // is re-rendered only when the checked flag is set, and otherwise the poem is just
                // stored.
                if (!poemFillGridActivity.isFinishing() && !poemFillGridActivity.isDestroyed() && newPoem != null) {
                    poemFillGridActivity.savedPoem = newPoem;
                    if (poemFillGridActivity.checked) {
                        poemFillGridActivity.renderBottomBar();
                        return;
                    }
                    return;
                }
                return;
            default:
                PoemFullTextListActivity poemFullTextListActivity = (PoemFullTextListActivity) this.target;
                String bookCode = (String) this.arg;
                int i19 = PoemFullTextListActivity.DEFAULT_FILTER;
                // Copied into a new ArrayList before sorting with comparator variant 5, so the
                // sort does not act on the list returned by loadEntries.
                ArrayList poems = new ArrayList(PoemSelector.loadEntries(poemFullTextListActivity, bookCode));
                Collections.sort(poems, new Comparators(5, poemFullTextListActivity));
                Set<String> fillPoemIds = new HashSet<>();
                Set<String> certPoemIds = new HashSet<>();
                HashSet<String> trainedPoemIds = new HashSet<>();
                // Each recite-history record may carry poemId, total, perfect and mode. Missing
                // numbers go through JsonUtils.toInt.
                Iterator recordIt = JsonUtils.readMapList(AppUiHelper.joinKeyIfDifferent("poem_recite_history", bookCode, "gs_qw_01")).iterator();
                while (recordIt.hasNext()) {
                    Map<String, Object> record = (Map) recordIt.next();
                    Object idRaw = record.get("poemId");
                    // String.valueOf makes a numeric id match the string ids of the poems. Any
                    // record with an id counts the poem as trained.
                    String poemId = idRaw != null ? String.valueOf(idRaw) : null;
                    if (poemId != null) {
                        trainedPoemIds.add(poemId);
                    }
                    int total = JsonUtils.toInt(record.get("total"));
                    int perfect = JsonUtils.toInt(record.get("perfect"));
                    // A record passes only when total is positive and perfect reaches it. For
                    // example, total 8 and perfect 8 pass, total 8 and perfect 7 do not, and total
                    // 0 never passes.
                    if (poemId != null && total > 0 && perfect >= total) {
                        Object modeRaw = record.get("mode");
                        // A non-string or missing mode counts as "recite". So only records whose
                        // mode is exactly "fill" go to the fill set, and every other passing
                        // record goes to the certified set.
                        String mode = modeRaw instanceof String ? (String) modeRaw : "recite";
                        ("fill".equals(mode) ? fillPoemIds : certPoemIds).add(poemId);
                    }
                }
                // Poems marked as skimmed are read into an ordered set, which is also handed to
                // the list activity.
                LinkedHashSet<String> skimDonePoems = new LinkedHashSet<>(JsonUtils.readStringList(AppUiHelper.joinKeyIfDifferent("poem_skim_done", bookCode, "gs_qw_01")));
                HashSet<String> fullyFilledPoems = new HashSet<>();
                HashSet<String> fullyCertPoems = new HashSet<>();
                HashSet<String> inProgressPoems = new HashSet<>();
                Iterator poemIt = poems.iterator();
                while (poemIt.hasNext()) {
                    PoemItem poem = (PoemItem) poemIt.next();
                    ArrayList ids = new ArrayList();
                    ids.add(poem.id);
                    // A poem counts as filled (or certified) once it has a perfect record in that
                    // mode.
                    boolean filledAll = fillPoemIds.containsAll(ids);
                    boolean certAll = certPoemIds.containsAll(ids);
                    if (filledAll) {
                        fullyFilledPoems.add(poem.id);
                    }
                    if (certAll) {
                        fullyCertPoems.add(poem.id);
                    }
                    Iterator idIt = ids.iterator();
                    boolean anyTrained = false;
                    while (idIt.hasNext()) {
                        if (trainedPoemIds.contains((String) idIt.next())) {
                            anyTrained = true;
                            break;
                        }
                    }
                    // Skimmed or partly trained, but not yet fully passed in either mode.
                    if (!filledAll && !certAll && (skimDonePoems.contains(poem.id) || anyTrained)) {
                        inProgressPoems.add(poem.id);
                    }
                }
                // All sets are built off the main thread and handed over together, along with the
                // sorted poems and the book code, for one refresh.
                AppExecutors.mainHandler.post(new FullTextRefreshRunnable(poemFullTextListActivity, poems, fullyFilledPoems, fullyCertPoems, skimDonePoems, inProgressPoems, bookCode));
                return;
        }
    }
}
