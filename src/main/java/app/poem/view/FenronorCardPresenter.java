/*
 * Holds the state of one card-list study session (book, list, modes, loaded words and per-card
 * answers) and writes learning progress through three DAOs taken from AppDatabase. Loading runs in
 * WordListLoader, whose result comes back through postResult as a DeferredAction on the main
 * handler. DetailSaver and StudyTask persist card changes on AppExecutors.serialExecutor. Cards
 * are identified by their decrypted word and meaning joined with "::", the key used by
 * answeredKeys, selectedKeys and the loader. Whenever the view must redraw, it is cast to
 * FenronorCardListActivity.
 */
package app.poem.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.StudyTask;

import com.health.aimanager.iwenyan.data.db.AppDatabase;
import com.health.aimanager.iwenyan.data.db.BookPlanListDay;
import com.health.aimanager.iwenyan.data.db.BookPlanListDayDao;
import com.health.aimanager.iwenyan.data.db.StudyRecord;
import com.health.aimanager.iwenyan.data.db.StudyRecordDao;
import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.data.db.WordListDetailDao;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity;

import app.exec.AppExecutors;
import app.exec.SyncFieldSets;
import app.feedback.DeferredAction;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class FenronorCardPresenter {
    public volatile HashSet<String> keySnapshot = new HashSet<>();
    public final PoemSettings view;
    public final WordListDetailDao wordDao;
    public final BookPlanListDayDao planDao;
    public final StudyRecordDao recordDao;
    public int position = 0;
    public boolean shuffled = false;
    public boolean paused = false;
    public boolean finished = false;
    public boolean recallMode = false;
    public boolean reverseMode = false;
    public String bookCode = "";
    public String selectedList = "";
    public String listCode = "";
    public boolean pendingLoad = false;
    /**
     * When non-null, WordListLoader uses this list in place of any query.
     */
    public List<WordListDetail> cachedDetails = null;
    public int reviewDayIndex = 0;
    public boolean reviewMode = false;
    public List<String> selectedKeys = new ArrayList<>();
    /**
     * For books whose code starts with "gs", this is a list of decrypted sentences that
     * WordListLoader follows as the card order when it is set and non-empty.
     */
    public List<String> sentenceOrder = null;
    /**
     * Holds the word::meaning keys answered this session. markViewedWords skips these keys, so an
     * answered card is not also logged as viewed.
     */
    public final HashSet<String> answeredKeys = new HashSet<>();
    /**
     * Maps each position to its checked flag. setRecallMode rewrites every entry and countChecked
     * counts the true ones.
     */
    public final LinkedHashMap<Integer, Boolean> answerStates = new LinkedHashMap<>();
    /**
     * Wrapped with synchronizedSet, whose iteration still needs the set's own lock. That is why
     * markViewedWords copies it inside a synchronized block.
     */
    public final Set<Integer> selectedPositions = Collections.synchronizedSet(new LinkedHashSet<>());
    public List<WordListDetail> wordDetails = new ArrayList<>();
    public int reviewCount = 0;
    public Runnable autoAdvanceTask;
    public boolean loaded = false;
    public final ConcurrentHashMap<String, List<WordListDetail>> cacheByWord = new ConcurrentHashMap<>();
    /**
     * Caches getWordsMatching results, keyed by the decrypted word that was asked for.
     */
    public final ConcurrentHashMap<String, List<WordListDetail>> wordMatchCache = new ConcurrentHashMap<>();
    public int stateCode = 0;
    public Runnable deferredTask;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FenronorCardPresenter(Context context, PoemSettings view) {
        // The database is opened with the application context rather than the caller's context.
        context = context.getApplicationContext();
        this.view = view;
        AppDatabase database = AppDatabase.getInstance(context);
        this.wordDao = database.getWordListDetailDao();
        this.planDao = database.getBookPlanListDayDao();
        this.recordDao = database.getStudyRecordDao();
    }

    /**
     * Trims before parsing, so " 12 " gives 12. Null, empty or non-numeric text gives 0, and so
     * does a value beyond int range, because parseInt throws NumberFormatException for it.
     */
    public static int parseIntOrZero(String text) {
        if (text == null || text.isEmpty()) return 0;
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * An empty listCode means false. In review mode the answer comes from AppHelper.containsTaskId
     * for the book and reviewDayIndex. Otherwise a plan-day row for this book and list must have
     * listClickInOK "1" and the same selectedList. Any exception reads as false.
     */
    public final boolean isLearnedToday() {
        try {
            if (listCode.isEmpty()) {
                return false;
            }
            if (reviewMode) {
                if (AppHelper.containsTaskId(bookCode, reviewDayIndex)) {
                    String str = SyncFieldSets.versionTag;
                    return true;
                }
                return false;
            }
            for (BookPlanListDay bookPlanListDay : planDao.getListDaysByBookAndList(bookCode, listCode)) {
                if ("1".equals(bookPlanListDay.listClickInOK) && selectedList.equals(bookPlanListDay.selectedList)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /** A finished list has nothing to resume: its saved position and revealed cards go. */
    public final void clearResumeState() {
        // The key is per book and list, so book "b" with list "List3" clears
        // "fenronor_resume_b_List3" and leaves every other list's resume data alone.
        AppUiHelper.removeKey("fenronor_resume_" + bookCode + "_" + selectedList);
    }

    public final int currentDayIndex() {
        // Outside review mode this is the number left after removing "List", so "List12" gives 12
        // and a name without that form gives 0.
        return reviewMode ? reviewDayIndex : parseIntOrZero(selectedList.replaceFirst("List", ""));
    }

    /**
     * Logs a "viewed" study record for each selected position that is non-null, in range of
     * wordDetails and whose card key is not in answeredKeys.
     */
    public final void markViewedWords() {
        ArrayList arrayList;
        synchronized (selectedPositions) {
            // Copying under the lock means recordStudy's database inserts run without holding the
            // set's lock.
            arrayList = new ArrayList(selectedPositions);
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Integer num = (Integer) it.next();
            if (num != null && num >= 0 && num < wordDetails.size()) {
                WordListDetail wordListDetail = wordDetails.get(num);
                if (!answeredKeys.contains(AppUiHelper.decryptOrEmpty(wordListDetail.word) + "::" + AppUiHelper.decryptOrEmpty(wordListDetail.meaning))) {
                    recordStudy(wordListDetail, "viewed");
                }
            }
        }
        currentDayIndex();
        String str = SyncFieldSets.versionTag;
    }

    public final void postResult(List<WordListDetail> list, boolean z) {
        // The list and the learned flag are posted to AppExecutors.mainHandler instead of being
        // applied in the calling thread.
        AppExecutors.mainHandler.post(new DeferredAction(this, list, z, 2));
    }

    /**
     * Returns this book's entries for a word, one per distinct non-empty meaning. The first entry
     * of each meaning is kept, and the rest are dropped.
     */
    public final List<WordListDetail> getWordsMatching(String str) {
        if (str == null || str.isEmpty()) return new ArrayList<>();
        List<WordListDetail> cached = wordMatchCache.get(str);
        if (cached != null) return cached;
        try {
            // The DAO is queried with a card's stored word form when a loaded card decrypts to
            // str. Otherwise str itself is used.
            String rawWord = str;
            for (WordListDetail d : new ArrayList<>(wordDetails)) {
                if (str.equals(AppUiHelper.decryptOrEmpty(d.word))) {
                    if (d.word != null && !d.word.isEmpty()) {
                        rawWord = d.word;
                        break;
                    }
                }
            }
            List<WordListDetail> matches = wordDao.getWordsByUserAndBook(bookCode, rawWord);
            HashSet<String> seen = new HashSet<>();
            List<WordListDetail> filtered = new ArrayList<>();
            for (WordListDetail d : matches) {
                String m = AppUiHelper.decryptOrEmpty(d.meaning);
                if (!m.isEmpty() && seen.add(m)) {
                    filtered.add(d);
                }
            }
            // Only successful results are cached. A failure returns a fresh empty list and leaves
            // no cache entry, so the next call tries again.
            wordMatchCache.put(str, filtered);
            return filtered;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Stamps the status and date on the card at position i and saves it with DetailSaver kind 1,
     * which also redraws. It then queues a history entry. An out-of-range position throws inside
     * the try, so the method returns before anything is saved.
     */
    public final void setWordStatus(String str, int i) {
        WordListDetail wordListDetail;
        try {
            wordListDetail = wordDetails.get(i);
            wordListDetail.wordStatus = str;
            // Locale.US keeps ASCII digits whatever the device locale is.
            wordListDetail.wordStatusDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
            AppExecutors.serialExecutor.execute(new DetailSaver(this, wordListDetail, 1));
        } catch (Exception e) {
            return;
        }
        // c keeps its starting value for any other status string. No case below matches that
        // value, so historyStatus stays null and no history task is queued.
        char c = 65535;
        switch (str) {
            case "-2":
                c = 4;
                break;
            case "-1":
                c = 3;
                break;
            case "0":
                c = 0;
                break;
            case "1":
                c = 1;
                break;
            case "2":
                c = 2;
                break;
        }
        // Statuses "0" and "1" become unknown, "2" becomes vague, "-1" becomes known and "-2"
        // becomes mastered.
        String historyStatus = null;
        switch (c) {
            case 0:
            case 1:
                historyStatus = "unknown";
                break;
            case 2:
                historyStatus = "vague";
                break;
            case 3:
                historyStatus = "known";
                break;
            case 4:
                historyStatus = "mastered";
                break;
        }
        try {
            if (historyStatus != null) {
                AppExecutors.serialExecutor.execute(new StudyTask(this, wordListDetail, historyStatus, 3));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Inserts one StudyRecord in the calling thread. The record holds the decrypted word and
     * meaning, the current day index, date and time stamps taken from a single Date, and the given
     * result. It is marked "review" in review mode and "new_learn" otherwise.
     */
    public final void recordStudy(WordListDetail wordListDetail, String last) {
        try {
            Date date = new Date();
            String word = AppUiHelper.decryptOrEmpty(wordListDetail.word);
            String meaning = AppUiHelper.decryptOrEmpty(wordListDetail.meaning);
            StudyRecord sr = new StudyRecord();
            sr.bookCode = bookCode;
            sr.word = word;
            sr.wordType = "zh";
            sr.usageId = meaning;
            sr.dayIndex = currentDayIndex();
            sr.studyDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
            sr.studyTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
            sr.answerResult = last;
            sr.recordType = reviewMode ? "review" : "new_learn";
            recordDao.insert(sr);
            // Only non-viewed results mark the card as answered. If the insert throws, the key is
            // not added.
            if (!"viewed".equals(last)) {
                answeredKeys.add(word + "::" + meaning);
            }
            currentDayIndex();
            String str = SyncFieldSets.versionTag;
        } catch (Exception e) {
        }
    }

    public final int countChecked() {
        int n = 0;
        for (Boolean b : answerStates.values()) {
            if (Boolean.TRUE.equals(b)) n++;
        }
        return n;
    }

    public final void setRecallMode(boolean recallMode, boolean reverseMode) {
        this.reverseMode = reverseMode;
        this.recallMode = recallMode;
        // Checked is true only when both modes are off, so turning on either mode unchecks every
        // position in answerStates.
        boolean checked = !recallMode && !reverseMode;
        for (int i = 0; i < wordDetails.size(); i++) {
            answerStates.put(i, checked);
        }
        // Only recallMode is persisted. reverseMode lasts only as long as this presenter.
        AppUiHelper.saveBoolean("fenronor_recall_mode", this.recallMode);
        String str = SyncFieldSets.versionTag;
        PoemSettings settings = view;
        if (settings != null) ((FenronorCardListActivity) settings).refreshViews();
    }

    /**
     * Cancels any pending auto-advance on mainHandler and drops deferredTask. If stateCode was
     * non-zero, it is set back to 0 and only the pager's current item is redrawn.
     */
    public final void reset() {
        if (autoAdvanceTask != null) {
            mainHandler.removeCallbacks(autoAdvanceTask);
            autoAdvanceTask = null;
        }
        deferredTask = null;
        if (stateCode != 0) {
            stateCode = 0;
            PoemSettings settings = view;
            if (settings != null)
                ((FenronorCardListActivity) settings).adapter.notifyItemChanged(((FenronorCardListActivity) settings).pager.getCurrentItem());
        }
    }

}
