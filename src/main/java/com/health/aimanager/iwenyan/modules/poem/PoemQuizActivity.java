/*
 * Runs a poem recitation drill: a list of sentences and mode flags from the launching Intent
 * decide whether the screen shows a study card, an open-question reveal list, a paged quiz with
 * numbered chips, a single-question quiz or a result summary. onCreate reads the extras, restores
 * the saved position and calls renderBody. renderBody picks the body from completed, studyMode,
 * openMode and segmentSig and rebuilds the two FrameLayouts. Answers are diffed against the
 * sentence, kept per index in resultsByIndex and pendingRecords, and passed to background
 * executors for saving. Open-mode rows are uploaded once, on back press. The step position lives
 * in one JSON object under "poem_step_pos", keyed by buildStorageKey.
 */
package com.health.aimanager.iwenyan.modules.poem;

import app.baseactivity.BaseActivity;

import app.poem.ui.StudyRecordSaveTask;
import app.poem.ui.FeedbackStyle;
import app.poem.ui.FlowLayout;
import app.poem.ui.PoemQuizActionTask;
import app.poem.ui.PoemQuizSafeRunnable;
import app.poem.ui.PoemUploadTask;

import listener.CardClickListener;

import app.poem.model.PoemSentence;

import app.handwriting.TitleBar;

import app.exec.AppExecutors;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import stats.ErrorCharStats;

import app.feedback.ClickActionListener;
import app.feedback.ItemClickDispatcher;
import app.feedback.StudyListAdapter;

import app.action.ClickAction;

import app.fenronor.select.ReviewStepTask;

import app.sort.Comparators;

import com.health.aimanager.iwenyan.modules.poem.services.CharQuiz;
import com.health.aimanager.iwenyan.modules.poem.services.JsonUtils;
import com.health.aimanager.iwenyan.modules.poem.services.PoemPage;
import com.health.aimanager.iwenyan.modules.poem.services.PoemSource;
import com.health.aimanager.iwenyan.modules.poem.services.QuizHistory;
import com.health.aimanager.iwenyan.modules.poem.services.UserSession;

import com.health.aimanager.iwenyan.services.AppHelpers;

import com.google.gson.JsonObject;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Session state lives in public fields. Many tasks, listeners and adapters built here receive this
 * activity in their constructors.
 */
public class PoemQuizActivity extends BaseActivity {

    /**
     * Ordered sentences for the session. index, the chip numbers, the pager pages and the keys of
     * resultsByIndex, cachedKeys and pendingRecords are all positions in this list.
     */
    public ArrayList<PoemSentence> lines = new ArrayList<>();
    /**
     * Default header title; onCreate replaces it with the "title" extra when that extra is
     * present.
     */
    public String title = "情境化默写";
    /**
     * Position of the current sentence. It stays 0 unless restoreStepPosition finds a saved
     * usageId; answerAt and resetSession also set it.
     */
    public int index = 0;
    /**
     * currentAnswered and currentResult drive the single-question body and the header progress.
     * When currentAnswered is true, currentResult may still be null, which renderQuizBody treats
     * as "没记住" and shows the plain answer.
     */
    public boolean currentAnswered = false;
    public CharQuiz currentResult;
    public boolean completed = false;
    /**
     * Text restored into the input field on each rebuild of the unanswered body, and passed to
     * buildExplanationView once answered.
     */
    public String typedAnswer = "";

    public EditText inputField;
    /**
     * Graded results keyed by line index. A key with a null value still counts as answered for the
     * chips and the review list. Insertion order is kept, so renderResult lists review items in
     * the order lines were first graded, not in line order.
     */
    public final LinkedHashMap<Integer, CharQuiz> resultsByIndex = new LinkedHashMap<>();

    /**
     * When non-null, marks a segment session: it becomes quizKey, allows studyMode, enables the
     * pass wording and the "不计通关" tag, and is excluded when the next segment is picked.
     */
    public String segmentSig;
    public String quizKey;
    public String fromSource;
    /**
     * singleMode skips loadData, step-position storage, streak loading and the trailing header
     * button.
     */
    public boolean singleMode = false;
    public boolean openMode = false;
    public boolean studyMode = false;
    /**
     * True when at least one line already has a recorded attempt; a segment session then starts in
     * quiz mode instead of study mode.
     */
    public boolean hasHistory = false;
    /**
     * Computed once in onCreate from the stored best rates, not from answers given in this
     * session.
     */
    public boolean allCorrect = false;
    public boolean sectionPassed = false;
    public int streakCount = 0;

    /**
     * Sources searched by findGroupByTitle and findNextGroup. While it is empty, lookups return
     * null and no next pick is offered.
     */
    public ArrayList<PoemSource> groups = new ArrayList<>();
    /**
     * When non-null (and the session is neither single nor open), the header adds "已掌握
     * masteredCount/total".
     */
    public ErrorCharStats stats;

    /**
     * Rows for the open-mode upload, keyed by line index. Sorting keeps the upload in line order,
     * and answering the same index again replaces its row rather than adding one.
     */
    public final TreeMap<Integer, Map<String, Object>> pendingRecords = new TreeMap<>();
    /**
     * Set before the upload is queued, so later calls to submitRecords do nothing.
     */
    public boolean recordsSaved = false;

    /**
     * Distinct indexes graded in this session; reaching three triggers the streak lookup.
     */
    public final LinkedHashSet<Integer> visitedIndexes = new LinkedHashSet<>();
    public final LinkedHashSet<Integer> pendingIndexes = new LinkedHashSet<>();
    /**
     * Per-index draft text cache for getUsageKey. clearAnswer stores "" instead of removing the
     * entry, so the next read returns empty without loading again.
     */
    public final HashMap<Integer, String> cachedKeys = new HashMap<>();

    /**
     * View holders. pager and pagerAdapter are non-null only while the quiz body is shown, and
     * chipRow is only set by the quiz body.
     */
    public FrameLayout headerContainer;
    public FrameLayout bodyContainer;
    public HorizontalScrollView chipScroll;
    public ViewPager2 pager;
    public LinearLayout chipRow;
    public StudyListAdapter pagerAdapter;

    /**
     * Makes the streak lookup run at most once per activity.
     */
    public boolean streakLoaded = false;

    public static final int UNSET_STATE = 0;
    /**
     * Which body renderBody built last. It starts at 0, which matches none of the STATE_
     * constants, so the first renderBody always builds from scratch.
     */
    public int lastState = UNSET_STATE;

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        // The root column sits under a transparent status bar. The header wraps its content, and
        // the body gets weight 1 with height 0 so it fills the rest.
        AppUiHelper.setTransparentStatusBar(this);

        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(0xFFF4F0E8);

        headerContainer = new FrameLayout(this);
        container.addView(headerContainer, new LinearLayout.LayoutParams(-1, -2));

        bodyContainer = new FrameLayout(this);
        container.addView(bodyContainer, new LinearLayout.LayoutParams(-1, 0, 1));

        setContentView(container);

        // Extras are read only when "lines" is an ArrayList. Otherwise lines stays empty, every
        // flag stays false and the empty-state message is shown.
        Serializable passed = getIntent().getSerializableExtra("lines");
        if (passed instanceof ArrayList) {
            // The list is copied, so later edits to lines do not touch the Intent's list. The cast
            // is unchecked and assumes the elements are PoemSentence.
            lines = new ArrayList<>((ArrayList<PoemSentence>) passed);
            String t = getIntent().getStringExtra("title");
            if (t != null) title = t;
            singleMode = getIntent().getBooleanExtra("single", false);
            openMode = getIntent().getBooleanExtra("open", false);
            segmentSig = getIntent().getStringExtra("segSig");
            fromSource = getIntent().getStringExtra("from");
        }

        // segmentSig wins. Otherwise an open session with lines gets "open:<bookCode>:<title>",
        // and anything else gets null. Example: openMode, first bookCode "B1" and title "T" give
        // "open:B1:T".
        quizKey = segmentSig != null ? segmentSig : (openMode && !lines.isEmpty() ? "open:" + lines.get(0).bookCode + ":" + title : null);
        // Needs segmentSig, which the block above has just read.
        allCorrect = isAllCorrect();
        // Stops at the first line with at least one attempt, because one is enough to set
        // hasHistory.
        for (PoemSentence item : lines) {
            if (QuizHistory.summarizeQuiz(item.bookCode, item.usageId).attempts > 0) {
                hasHistory = true;
                break;
            }
        }
        // Study mode starts on only for a segment session where no line has any attempt yet.
        studyMode = segmentSig != null && !hasHistory;

        if (!singleMode && !lines.isEmpty()) {
            "名句默写".equals(fromSource);
        }

        // Adds "bookCode|sourceTitle" to the stored visited list. Set.add returns false for a pair
        // already present, so storage is rewritten only on the first visit.
        if (!singleMode && !openMode && segmentSig != null && !lines.isEmpty()) {
            String bookCode = lines.get(0).bookCode;
            String sourceTitle = lines.get(0).sourceTitle;
            if (sourceTitle != null && !sourceTitle.isEmpty()) {
                // 记录已访问过的篇目：bookCode|篇名
                Set visitedSources = new LinkedHashSet<>(JsonUtils.readStringList("poem_quiz_visited"));
                if (visitedSources.add(bookCode + "|" + sourceTitle)) {
                    ArrayList list = new ArrayList<>(visitedSources);
                    Type listType = JsonUtils.stringListType;
                    AppUiHelper.saveString("poem_quiz_visited", JsonUtils.gson.toJson(list, listType));
                }
            }
        }

        if ("名句默写".equals(fromSource) && !singleMode && !lines.isEmpty()) {
            QuizHistory.markImageryVisited(lines.get(0).bookCode, title);
        }

        lines.isEmpty();
        // With no lines, only the message is shown. loadData, restoreStepPosition and renderBody
        // never run, so their lines.get(0) and currentItem calls are not reached on this path.
        if (lines.isEmpty()) {
            TextView t = AppUiHelper.createTextView(this, "无可练习的句子", 14, 0xFF1A1510);
            t.setGravity(Gravity.CENTER);
            bodyContainer.addView(t, new FrameLayout.LayoutParams(-1, -1));
            return;
        }

        // Position is restored before renderBody so the pager and header open on the saved line.
        if (!singleMode) loadData();
        restoreStepPosition();
        prepareSession();
        renderBody();
    }

    @Override
    public final void onBackPressed() {
        // Pending open-mode rows are queued for upload before the activity closes; RESULT_OK is
        // always returned.
        submitRecords();
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 triggers a reload; other results are passed to the superclass only.
        if (requestCode == 1) {
            loadData();
        }
    }

    public final void loadData() {
        // Queues PoemQuizActionTask with code 7 on the worker pool, so any reload finishes off the
        // calling thread.
        AppExecutors.workerPool.execute(new PoemQuizActionTask(this, 7));
    }

    /**
     * True only for a segment session whose every line has a stored bestRate of at least 100. One
     * line with no score, or with 99, makes it false; an empty list is false too.
     */
    public final boolean isAllCorrect() {
        if (segmentSig == null || lines.isEmpty()) return false;
        for (PoemSentence item : lines) {
            Integer score = QuizHistory.summarizeQuiz(item.bookCode, item.usageId).bestRate;
            if (score == null || score < 100) return false;
        }
        return true;
    }

    /**
     * Loads the check-in streak on the calling thread, at most once. Single mode never loads it,
     * and then streakCount stays 0 on the result card.
     */
    public final void prefetchLoad() {
        if (singleMode || streakLoaded) return;
        streakLoaded = true;
        streakCount = AppHelpers.checkInToday().streakDays;
    }

    /**
     * Records the current index. Once three distinct indexes are stored, the streak is loaded, and
     * after that the method returns early so the set stops growing. Example: answering 0, 0, 1, 2
     * reaches size 3 on the fourth call.
     */
    public final void trackVisit() {
        if (singleMode || streakLoaded) return;
        visitedIndexes.add(index);
        if (visitedIndexes.size() >= 3) prefetchLoad();
    }

    public final void prepareSession() {
        if (!singleMode && !lines.isEmpty()) {
            if (openMode) return;
            lines.size();
        }
    }

    /**
     * Counts only results marked known; unanswered lines and null results add nothing.
     */
    public final int countCorrect() {
        int count = 0;
        for (CharQuiz r : resultsByIndex.values()) {
            if (r != null && r.known) count++;
        }
        return count;
    }

    /**
     * Uses stored history, not this session's answers: a line counts until its best rate reaches
     * 100, even if it was answered correctly just now but not yet saved.
     */
    public final int countRemaining() {
        int count = 0;
        for (PoemSentence item : lines) {
            Integer score = QuizHistory.summarizeQuiz(item.bookCode, item.usageId).bestRate;
            if (score == null || score < 100) count++;
        }
        return count;
    }

    /**
     * Throws for an out-of-range index; every caller runs only after onCreate has confirmed lines
     * is non-empty.
     */
    public final PoemSentence currentItem() { return lines.get(index); }

    /**
     * Returns the saved draft text for a line, cached per index. A cached value, including "", is
     * reused; only a missing or null entry causes a new load.
     */
    public final String getUsageKey(int idx) {
        String cached = cachedKeys.get(idx);
        if (cached != null) return cached;
        PoemSentence item = lines.get(idx);
        String val = AppUiHelper.loadPoemDraft(item.bookCode, item.usageId);
        cachedKeys.put(idx, val);
        return val;
    }

    /**
     * Key inside "poem_step_pos": "quiz|" plus quizKey, else segmentSig, else the first usageId,
     * else "". Example: segmentSig "p3" gives "quiz|p3"; a plain session whose first usageId is
     * "u7" gives "quiz|u7".
     */
    public final String buildStorageKey() {
        return "quiz|" + (quizKey == null ? (segmentSig == null ? (lines.isEmpty() ? "" : lines.get(0).usageId) : segmentSig) : quizKey);
    }

    /**
     * Read-modify-write of the whole JSON object, so other sessions' saved positions stay in it;
     * only this session's key is overwritten with the current usageId.
     */
    public final void saveStepPosition() {
        if (singleMode || lines.isEmpty()) return;
        String key = buildStorageKey();
        String value = currentItem().usageId;
        JsonObject stepPos = AppUiHelper.getJsonObject("poem_step_pos");
        stepPos.addProperty(key, value);
        AppUiHelper.saveString("poem_step_pos", stepPos.toString());
    }

    /**
     * Uses the same key as saveStepPosition. A missing, null or empty value leaves index at 0. The
     * first line with that usageId wins, and a usageId no longer in the list also leaves 0.
     */
    private void restoreStepPosition() {
        if (singleMode || lines.isEmpty()) return;
        String key = buildStorageKey();
        String usageId = AppUiHelper.jsonToString(AppUiHelper.getJsonObject("poem_step_pos").get(key));
        if (usageId == null) usageId = "";
        if (usageId.isEmpty()) return;
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).usageId.equals(usageId)) {
                if (i > 0) index = i;
                break;
            }
        }
    }

    @SuppressWarnings("deprecation")
    public final void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (inputMethodManager != null && focus != null) {
            inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            focus.clearFocus();
        }
    }

    /**
     * Grades a line from its stored draft rather than from the input view. The result is stored
     * before recordAttempt, and index is set before trackVisit because trackVisit records index.
     * The pager page is refreshed first, then the chips and header.
     */
    public final void answerAt(int idx) {
        PoemSentence item = lines.get(idx);
        String response = getUsageKey(idx);
        CharQuiz quiz = AppUiHelper.computeEditDiff(item.sentence, response);
        resultsByIndex.put(idx, quiz);
        hideKeyboard();
        recordAttempt(item, quiz, response, idx);
        index = idx;
        trackVisit();
        if (pagerAdapter != null) pagerAdapter.notifyItemChanged(idx);
        renderChips();
        renderHeader();
    }

    /**
     * Deletes the stored draft and the result for one line, so its chip falls back to the empty
     * style. "" is cached so getUsageKey does not load the deleted draft again.
     */
    public final void clearAnswer(int idx) {
        PoemSentence item = lines.get(idx);
        AppUiHelper.removeDraftEntry(item.bookCode, item.usageId);
        cachedKeys.put(idx, "");
        resultsByIndex.remove(idx);
        if (pagerAdapter != null) pagerAdapter.notifyItemChanged(idx);
        renderChips();
        renderHeader();
    }

    /**
     * total counts only the CJK characters of the sentence. wrongCount is quiz.level clamped to
     * [0, total], and rate is the rounded share right. Example: total 7 and level 2 give 5*100/7 =
     * 71.4, so rate 71; level 9 gives wrongCount 7 and rate 0. A null quiz keeps wrongCount =
     * total, rate 0 and an empty user string.
     */
    public final void recordAttempt(PoemSentence item, CharQuiz quiz, String response, int idx) {
        int total = AppUiHelper.keepCjkChars(item.sentence).length();
        int wrongCount = total;
        int rate = 0;
        String user = "";
        if (quiz != null) {
            wrongCount = Math.max(0, Math.min(quiz.level, total));
            rate = total == 0 ? 0 : Math.round(((float) (total - wrongCount) * 100f / (float) total));
            user = response;
        }
        // A negative idx skips the pending upload row, but the study record below is still saved.
        if (idx >= 0) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("sentence", item.sentence);
            row.put("source", item.sourceLabel());
            row.put("user", user);
            row.put("rate", rate);
            pendingRecords.put(idx, row);
        }
        String time = AppUiHelper.nowDateTime();
        String dateStr = AppUiHelper.todayDate();
        // The record is saved on serialExecutor with both the date and the full timestamp.
        AppExecutors.serialExecutor.execute(new StudyRecordSaveTask(this, quiz, item, dateStr, time, user, rate, wrongCount, total));
    }

    /**
     * fillViewport lets short content stretch to the full height. Horizontal padding is dp(14);
     * top padding is padDp and bottom padding 24, both scaled by height.
     */
    public final ScrollView wrapInScroll(LinearLayout layout, float padDp) {
        ScrollView scrollView = new ScrollView(this);
        scrollView.setFillViewport(true);
        scrollView.setVerticalScrollBarEnabled(false);
        layout.setPadding(dp(14), toPixels(padDp), dp(14), toPixels(24));
        scrollView.addView(layout, new FrameLayout.LayoutParams(-1, -2));
        return scrollView;
    }

    /**
     * -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
     */
    public static LinearLayout.LayoutParams matchParams() { return new LinearLayout.LayoutParams(-1, -2); }
    public static LinearLayout.LayoutParams wrapParams() { return new LinearLayout.LayoutParams(-2, -2); }

    public final LinearLayout newCol() {
        LinearLayout l = new LinearLayout(this);
        l.setOrientation(LinearLayout.VERTICAL);
        return l;
    }

    /**
     * Each card gets an 11-unit, height-scaled bottom margin, which sets the vertical rhythm of
     * the stacked cards.
     */
    public final void addCard(LinearLayout parent, LinearLayout card) {
        LinearLayout.LayoutParams lp = matchParams();
        lp.bottomMargin = toPixels(11);
        parent.addView(card, lp);
    }

    /**
     * Replaces the alpha byte and keeps RGB. Example: withAlpha(0xFF2E7A75, 0.06f) gives
     * round(15.3) = 15, so 0x0F2E7A75; at 0.30f, round(76.5) = 77, so 0x4D2E7A75.
     */
    public static int withAlpha(int color, float alpha) { return (color & 0x00ffffff) | (Math.round(alpha * 255f) << 24); }

    /**
     * The active button gets a dark fill with white text. An inactive one gets fill 0, which is
     * fully transparent, so the toggle's tinted background shows through.
     */
    public final TextView buildChoiceButton(String label, boolean active, PoemQuizActionTask onClick) {
        TextView btn = AppUiHelper.createFontTextView(this, label, 13, active ? 0xFFFFFFFF : 0xFF5A6473, true);
        btn.setGravity(Gravity.CENTER);
        btn.setBackground(AppUiHelper.createRoundedDrawable(active ? 0xFF26313D : 0, AppHelper.dpToPxDesign(this, 7)));
        btn.setOnClickListener(new ClickAction(13, onClick));
        return btn;
    }

    /**
     * Two equal-weight halves; which one is active follows studyMode. The two actions are
     * PoemQuizActionTask codes 3 and 4.
     */
    public final LinearLayout buildModeToggle() {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(3);
        row.setPadding(pad, pad, pad, pad);
        row.setBackground(AppUiHelper.createRoundedDrawable(0xFFF1EBDF, AppHelper.dpToPxDesign(this, 9)));

        LinearLayout.LayoutParams leftLp = new LinearLayout.LayoutParams(0, -1, 1);
        LinearLayout.LayoutParams rightLp = new LinearLayout.LayoutParams(0, -1, 1);
        row.addView(buildChoiceButton("学习", studyMode, new PoemQuizActionTask(this, 3)), leftLp);
        row.addView(buildChoiceButton("默写", !studyMode, new PoemQuizActionTask(this, 4)), rightLp);
        return row;
    }

    /**
     * Prefers the next unmastered page of the current source, skipping excludeKey. Otherwise it
     * takes the first other source not fully mastered, in Comparators order. Returns null when
     * nothing remains. Needs a non-empty lines list.
     */
    public final UserSession findNextGroup(String excludeKey) {
        String title = lines.get(0).sourceTitle;
        PoemSource current = findGroupByTitle(title);
        if (current != null) {
            // The raw pages list is cast to PoemPage and walked in its stored order, so the
            // earliest unmastered page that is not excludeKey is chosen.
            for (PoemPage page : (List<PoemPage>) current.pages) {
                if (!page.allMastered() && !page.key().equals(excludeKey)) {
                    return new UserSession(current, 15, page);
                }
            }
        }
        ArrayList<PoemSource> candidates = new ArrayList<>();
        for (PoemSource group : groups) {
            if (!group.allPagesMastered() && !group.title.equals(title)) {
                candidates.add(group);
            }
        }
        if (candidates.isEmpty()) return null;
        // The sort order comes from Comparators with code 8. Only the head of the sorted list is
        // used.
        Collections.sort(candidates, new Comparators(8, this));
        PoemSource first = candidates.get(0);
        PoemPage page = first.firstPendingPage();
        // When firstPendingPage returns null, the first page is used, so this assumes the chosen
        // source has at least one page.
        return new UserSession(first, 15, page != null ? page : (PoemPage) first.pages.get(0));
    }

    /**
     * next.first and next.second carry the source and the page built by findNextGroup.
     */
    public final LinearLayout buildNextPickCard(UserSession next) {
        PoemSource group = (PoemSource) next.first;
        PoemPage page = (PoemPage) next.second;
        boolean sameGroup = group.title.equals(lines.get(0).sourceTitle);
        // Example: itemCount 12 and masteredCount 9 give remainingCount 3.
        int remainingCount = group.itemCount() - group.masteredCount();

        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.HORIZONTAL);
        card.setGravity(Gravity.CENTER_VERTICAL);
        card.setPadding(dp(12), toPixels(11), dp(12), toPixels(11));
        card.setBackground(AppUiHelper.createStrokedDrawable(AppHelper.dpToPxDesign(this, 11), 0xFFFDFAF4, 0xFFE5DDD0,
                AppUiHelper.minLineWidth(this)));

        String t = group.title;
        // The badge shows the first character of the source title, or "·" when the title is empty.
        TextView badge = AppUiHelper.createFontTextView(this, t.isEmpty() ? "·" : t.substring(0, 1), 19, 0xFFB08D4F, true);
        badge.setGravity(Gravity.CENTER);
        badge.setBackground(AppUiHelper.createRoundedDrawable(0xFFF3E9D2, AppHelper.dpToPxDesign(this, 9)));
        LinearLayout.LayoutParams bLp = new LinearLayout.LayoutParams(dp(42), dp(42));
        card.addView(badge, bLp);

        LinearLayout mid = newCol();
        // Within the same source the card names the page, 1-based: pageIndex 2 reads "第 3 段".
        // Otherwise it names the other source.
        TextView pick = AppUiHelper.createFontTextView(this,
                sameGroup ? "接着拿下 · 第 " + (page.pageIndex + 1) + " 段"
                        : "接着拿下《" + t + "》", 14, 0xFF1A1510, true);
        pick.setMaxLines(1);
        pick.setEllipsize(TextUtils.TruncateAt.END);
        mid.addView(pick);
        mid.addView(AppUiHelper.createSpacer(this, 1));

        // Author and dynasty are joined with " · ", and empty values are skipped, so the join
        // yields "" when both are empty and the separator is dropped below.
        ArrayList<String> meta = new ArrayList<>();
        String author = group.author;
        if (!author.isEmpty()) meta.add(author);
        String dynasty = group.dynasty;
        if (!dynasty.isEmpty()) meta.add(dynasty);
        String metaStr = TextUtils.join(" · ", meta);
        // Subtitle has three cases: same source shows what is left and the page count; another
        // source with progress shows only what is left; an untouched source shows its total item
        // count.
        TextView sub = AppUiHelper.createTextView(this,
                sameGroup ? "《" + t + "》还剩 " + remainingCount + " 道 · 共 " + group.pages.size() + " 段"
                        : (group.hasProgress()
                        ? "只差 " + remainingCount + " 道" + (metaStr.isEmpty() ? "" : " · " + metaStr)
                        : group.itemCount() + " 道" + (metaStr.isEmpty() ? "" : " · " + metaStr)),
                11, 0xFFB0A08A);
        mid.addView(sub);
        LinearLayout.LayoutParams mLp = new LinearLayout.LayoutParams(0, -2, 1);
        mLp.leftMargin = dp(10);
        card.addView(mid, mLp);

        View arrow = AppUiHelper.createIconView(18.0f, 0xE15F, 0xFFB0A08A, this);
        card.addView(arrow, new LinearLayout.LayoutParams(dp(18), dp(18)));

        // Tapping the card goes through CardClickListener with code 22 and the chosen page.
        card.setOnClickListener(new CardClickListener(this, 22, page));
        return card;
    }

    /**
     * Linear search by exact title; the first match wins and null means no match.
     */
    public final PoemSource findGroupByTitle(String title) {
        for (PoemSource g : groups) if (g.title.equals(title)) return g;
        return null;
    }

    /**
     * The state is chosen in this order: completed, then study (open or not), then quiz for open
     * or segment sessions, and otherwise the single-question body. Example: studyMode with
     * openMode gives STATE_STUDY_OPEN; no study mode with segmentSig set gives STATE_QUIZ.
     */
    public final void renderBody() {
        if (lines.isEmpty()) return;
        renderHeader();
        int nextState = completed ? STATE_COMPLETED
                : (studyMode ? (openMode ? STATE_STUDY_OPEN : STATE_STUDY)
                   : (openMode || segmentSig != null ? STATE_QUIZ : STATE_OTHER));

        // Staying in quiz state with a live pager keeps the pager and its pages and only redraws
        // the chips, so the current page and its scroll state survive.
        if (nextState == STATE_QUIZ && lastState == STATE_QUIZ && pager != null) {
            renderChips();
            return;
        }
        lastState = nextState;
        // On every other change the body is cleared and the pager references dropped, so
        // scrollToIndex does nothing outside quiz state.
        bodyContainer.removeAllViews();
        pager = null;
        pagerAdapter = null;

        switch (nextState) {
            case STATE_STUDY: renderStudyMode(bodyContainer); break;
            case STATE_STUDY_OPEN: renderStudyOpenMode(bodyContainer); break;
            case STATE_COMPLETED: renderResult(bodyContainer); break;
            case STATE_QUIZ: {
                LinearLayout col = newCol();
                FrameLayout toggleWrap = new FrameLayout(this);
                toggleWrap.setPadding(dp(14), toPixels(14), dp(14), 0);
                toggleWrap.addView(buildModeToggle(), new FrameLayout.LayoutParams(-1, toPixels(38)));
                col.addView(toggleWrap, matchParams());
                col.addView(AppUiHelper.createSpacer(this, 10));

                // Chip strip: a scrolling row 34 units high that renderChips fills once chipRow
                // exists.
                chipScroll = new HorizontalScrollView(this);
                chipScroll.setHorizontalScrollBarEnabled(false);
                chipRow = new LinearLayout(this);
                chipRow.setOrientation(LinearLayout.HORIZONTAL);
                chipRow.setPadding(dp(14), 0, dp(14), 0);
                chipScroll.addView(chipRow, new FrameLayout.LayoutParams(-2, toPixels(34)));
                col.addView(chipScroll, new LinearLayout.LayoutParams(-1, toPixels(34)));
                renderChips();
                col.addView(AppUiHelper.createSpacer(this, 4));

                pager = new ViewPager2(this);
                pagerAdapter = new StudyListAdapter(this);
                pager.setAdapter(pagerAdapter);
                // Opens on the restored or current index without animation, so no page-change
                // scroll is visible on first show.
                pager.setCurrentItem(index, false);
                // Page changes are reported through PageSelectedCallback with code 4.
                pager.registerOnPageChangeCallback(new androidx.viewpager2.adapter.PageSelectedCallback(4, this));
                col.addView(pager, new LinearLayout.LayoutParams(-1, 0, 1));
                bodyContainer.addView(col);
                break;
            }
            default: renderQuizBody(bodyContainer); break;
        }
    }

    /**
     * Rebuilt from scratch on every call, so it can be called after any state change without
     * duplicating views.
     */
    public final void renderHeader() {
        headerContainer.removeAllViews();
        TitleBar bar = new TitleBar(this);

        String titleHeader;
        // A segment session shows the title alone; other sessions prefix the mode name.
        if (segmentSig != null) {
            titleHeader = title;
        } else {
            titleHeader = (openMode ? "开放题默写" : "情境化默写") + " · " + title;
        }
        bar.setTitle(titleHeader);

        String sub;
        // Subtitle cases in order: completed; segment study or segment quiz (quiz adds the correct
        // count and a last-question note); open study; otherwise a numbered count plus mastery
        // when stats exists.
        if (completed) {
            sub = sectionPassed ? "通关" : "本组完成";
        } else if (segmentSig != null) {
            if (studyMode) {
                sub = "第 " + (index + 1) + " / " + lines.size() + " 道 · 先学一遍，再默写";
            } else {
                sub = "第 " + (index + 1) + " / " + lines.size() + " 道 · 已全对 " + countCorrect()
                        + (index == lines.size() - 1 ? " · 本篇最后一道" : "");
            }
        } else if (openMode && studyMode) {
            sub = "学习模式 · 共 " + lines.size() + " 句 · 点句揭示";
        } else {
            sub = "第 " + (index + 1) + " / " + lines.size() + " 题 · 已答对 " + countCorrect();
            if (!singleMode && !openMode && stats != null) sub += " · 已掌握 " + stats.masteredCount + "/" + stats.total;
        }
        bar.setSubtitle(sub);

        // Completed gives 1 and open study gives 0. Otherwise (index + 1 if answered) / size.
        // Example: index 2, answered, 5 lines gives 3/5 = 0.6.
        float progress = completed ? 1f
                : (openMode && studyMode ? 0f
                : (float) (index + (currentAnswered ? 1 : 0)) / lines.size());
        bar.setProgress(progress);

        // The trailing icon button (code 8) is only shown when the session is neither single nor
        // open.
        if (!singleMode && !openMode) {
            bar.setTrailing(AppUiHelper.createIconButton(this, new PoemQuizActionTask(this, 8)));
        }
        bar.setOnBack(new PoemQuizActionTask(this, 9));
        headerContainer.addView(bar, new FrameLayout.LayoutParams(-1, -2));
    }

    // ── 学习模式 ──────────────────────────────────────────

    private void renderStudyMode(FrameLayout parent) {
        // One sentence at a time with its situation, source and memory tip. An empty situation
        // falls back to a generic prompt.
        LinearLayout col = newCol();
        col.addView(buildModeToggle(), new LinearLayout.LayoutParams(-1, toPixels(38)));
        col.addView(AppUiHelper.createSpacer(this, 12));

        LinearLayout sitCard = AppUiHelper.createCardLayout(this);
        sitCard.addView(AppUiHelper.createLegendItem(0xFFB08D4F, this, "情境"));
        sitCard.addView(AppUiHelper.createSpacer(this, 7));
        TextView sitText = AppUiHelper.createTextView(this,
                currentItem().situation.isEmpty() ? "记住下面这一句" : currentItem().situation, 14, 0xFF5A6473);
        AppUiHelper.applyLineSpacing(sitText, 14, 1.7f);
        sitCard.addView(sitText);
        sitCard.addView(AppUiHelper.createSpacer(this, 12));

        sitCard.addView(AppUiHelper.createLegendItem(0xFFB08D4F, this, "原句"));
        sitCard.addView(AppUiHelper.createSpacer(this, 6));
        // On the last line the main button switches to "学完了，开始默写"; both labels use action code 10.
        boolean isLast = index >= lines.size() - 1;
        TextView learnSentence = AppUiHelper.createSerifTextView(this, currentItem().sentence, 19, 0xFF1A1510, false);
        AppUiHelper.applyLineSpacing(learnSentence, 19, 1.8f);
        sitCard.addView(learnSentence);
        sitCard.addView(AppUiHelper.createSpacer(this, 7));
        sitCard.addView(AppUiHelper.createTextView(this, "— " + currentItem().sourceLabel(), 12, 0xFFB0A08A));
        addCard(col, sitCard);

        String tip = currentItem().memoryTip;
        if (!tip.isEmpty()) col.addView(buildMemoryTip(tip), matchParams());

        col.addView(AppUiHelper.createSpacer(this, 16));
        View primaryBtn = AppUiHelper.createTagView(this,
                isLast ? "学完了，开始默写" : "记住了，下一句", new PoemQuizActionTask(this, 10));
        col.addView(primaryBtn, AppUiHelper.matchWidthLayoutParams(this));

        // "上一句" is shown only when there is a previous line to go back to.
        if (index > 0) {
            col.addView(AppUiHelper.createSpacer(this, 10));
            View prevBtn = AppUiHelper.createOutlinedButton(this, "上一句",
                    new PoemQuizActionTask(this, 11));
            col.addView(prevBtn, AppUiHelper.matchWidth40LayoutParams(this));
        }

        parent.addView(wrapInScroll(col, 14));
    }

    // ── 开放题学习模式 ──────────────────────────────────────────

    private void renderStudyOpenMode(FrameLayout parent) {
        // Every line is listed at once as a card, with no paging and no per-line index change.
        LinearLayout col = newCol();
        col.addView(buildModeToggle(), new LinearLayout.LayoutParams(-1, toPixels(38)));

        TextView hint = AppUiHelper.createTextView(this,
                "先看情境回忆，点句子揭示答案", 12, 0xFFB0A08A);
        hint.setPadding(0, toPixels(9), 0, toPixels(9));
        col.addView(hint, matchParams());

        for (int i = 0; i < lines.size(); i++) {
            PoemSentence item = lines.get(i);
            LinearLayout card = AppUiHelper.createCardLayout(this);

            LinearLayout header = new LinearLayout(this);
            header.setOrientation(LinearLayout.HORIZONTAL);

            TextView numBadge = AppUiHelper.createTextView(this, String.valueOf(i + 1), 11, 0xFF5A6473);
            numBadge.setTypeface(numBadge.getTypeface(), Typeface.BOLD);
            numBadge.setGravity(Gravity.CENTER);
            numBadge.setBackground(AppUiHelper.createRoundedDrawable(0xFFF1EBDF, AppHelper.dpToPxDesign(this, 6)));
            LinearLayout.LayoutParams numLp = new LinearLayout.LayoutParams(dp(22), dp(22));
            header.addView(numBadge, numLp);

            TextView sitLabel = AppUiHelper.createTextView(this,
                    item.situation.isEmpty() ? "（此句无情境提示）" : item.situation, 14, 0xFF5A6473);
            AppUiHelper.applyLineSpacing(sitLabel, 14, 1.7f);
            LinearLayout.LayoutParams labelLp = new LinearLayout.LayoutParams(0, -2, 1);
            labelLp.leftMargin = dp(9);
            labelLp.rightMargin = dp(8);
            header.addView(sitLabel, labelLp);

            FrameLayout indicatorWrap = new FrameLayout(this);
            header.addView(indicatorWrap, new LinearLayout.LayoutParams(dp(16), dp(16)));
            card.addView(header, matchParams());

            card.addView(AppUiHelper.createSpacer(this, 11));
            FrameLayout sentenceWrap = new FrameLayout(this);
            // dp(31) equals the 22-unit number badge plus the 9-unit label margin, which lines the
            // sentence up under the situation text.
            sentenceWrap.setPadding(dp(31), 0, 0, 0);
            card.addView(sentenceWrap, matchParams());

            // The same ReviewStepTask is run once right away to fill the indicator and sentence
            // slots, then handed to the card's click listener, so both draw through the same
            // object.
            ReviewStepTask step = new ReviewStepTask(this, i, indicatorWrap, sentenceWrap, item);
            step.run();
            card.setOnClickListener(new ClickActionListener(i, 3, this, step));
            addCard(col, card);
        }

        parent.addView(wrapInScroll(col, 14));
    }

    // ── 渐进式评语卡（全对/差一点) ──

    public final TextView buildMemoryTip(String tip) {
        // The tip is shown on a tinted rounded background; callers add it only when the tip is
        // non-empty.
        TextView tipView = AppUiHelper.createTextView(this, "💡 " + tip, 13, 0xFF1A1510);
        AppUiHelper.applyLineSpacing(tipView, 13, 1.7f);
        tipView.setBackground(AppUiHelper.createRoundedDrawable(0xFFF1EBDF, AppHelper.dpToPxDesign(this, 8)));
        tipView.setPadding(dp(12), toPixels(11), dp(12), toPixels(11));
        return tipView;
    }

    /**
     * Four tiers in order: known gives "全对" and counts for the pass; an empty meaning gives "没记住"
     * with no diff; level up to 2 gives "差一点"; anything else gives "没记住". The same tiers decide
     * the summary cell in renderQuizBody.
     */
    public final LinearLayout buildFeedbackCard(CharQuiz result) {
        int totalLen = result.text.length();
        int wrongCount = result.level;

        FeedbackStyle style;
        if (result.known) {
            String detail = segmentSig != null ? "一字不差 —— 这道计入通关。" : "一字不差。";
            style = new FeedbackStyle("全对", detail,
                    0xE159, 0xFF2E7A75,
                    withAlpha(0xFF2E7A75, 0.06f), withAlpha(0xFF2E7A75, 0.30f), true);
        } else if (result.meaning.isEmpty()) {
            style = new FeedbackStyle("没记住", "先看看答案，回头再来。",
                    0xE518, 0xFFB0A08A, 0xFFF1EBDF, 0xFFE5DDD0, false);
        } else if (wrongCount <= 2) {
            // Uses the length of result.text, not the sentence. Example: length 7 and level 2 give
            // rightCount 5 and "7 个字对了 5 —— 只差 2 字".
            int rightCount = Math.max(0, Math.min(totalLen - wrongCount, totalLen));
            String desc = totalLen + " 个字对了 " + rightCount + " —— 只差 " + wrongCount + " 字，错字已在下方标出。" +
                    (segmentSig != null ? "通关要全对，再来一次就拿下了。" : "");
            style = new FeedbackStyle("差一点", desc,
                    0xF04F6, 0xFFB08D4F,
                    withAlpha(0xFFF3E9D2, 0.5f), 0xFFE3C07A, false);
        } else {
            String desc = "差 " + wrongCount + " 字，错字已在下方标出。回头再来。";
            style = new FeedbackStyle("没记住", desc,
                    0xF04F6, 0xFF5A6473, 0xFFF1EBDF, 0xFFE5DDD0, false);
        }

        LinearLayout card = newCol();
        card.setPadding(dp(12), toPixels(11), dp(12), toPixels(11));
        card.setBackground(AppUiHelper.createStrokedDrawable(AppHelper.dpToPxDesign(this, 8),
                style.background, style.border, AppUiHelper.minLineWidth(this)));

        LinearLayout head = new LinearLayout(this);
        head.setOrientation(LinearLayout.HORIZONTAL);
        head.setGravity(Gravity.CENTER_VERTICAL);

        View iconView = AppUiHelper.createIconView(18.0f, style.icon, style.iconColor, this);
        head.addView(iconView, new LinearLayout.LayoutParams(dp(18), dp(18)));

        TextView labelView = AppUiHelper.createFontTextView(this, style.label, 14, 0xFF1A1510, true);
        LinearLayout.LayoutParams labelLp = wrapParams();
        labelLp.leftMargin = dp(7);
        head.addView(labelView, labelLp);

        // In segment sessions every tier except "全对" gets a "不计通关" tag.
        if (!style.countsForPass && segmentSig != null) {
            LinearLayout.LayoutParams tagLp = wrapParams();
            tagLp.leftMargin = dp(6);
            TextView tag = AppUiHelper.createTextView(this, "不计通关", 10, 0xFFFFFFFF);
            tag.setTypeface(tag.getTypeface(), Typeface.BOLD);
            tag.setBackground(AppUiHelper.createRoundedDrawable(0xFF26313D, AppHelper.dpToPxDesign(this, 99)));
            tag.setPadding(dp(6), toPixels(1), dp(6), toPixels(1));
            head.addView(tag, tagLp);
        }
        card.addView(head, matchParams());

        card.addView(AppUiHelper.createSpacer(this, 4));
        TextView descView = AppUiHelper.createTextView(this, style.detail, 11.5f, 0xFF5A6473);
        AppUiHelper.applyLineSpacing(descView, 11.5f, 1.6f);
        card.addView(descView);
        return card;
    }

    // ════════════════════════════════════════════════════════════
    // 情境化默写 —— 单句模式
    // ════════════════════════════════════════════════════════════

    private void renderQuizBody(FrameLayout parent) {
        LinearLayout col = newCol();
        // && binds tighter than ||: the toggle shows in a segment session before answering, or in
        // open mode at any time.
        if (segmentSig != null && !currentAnswered || openMode) {
            col.addView(buildModeToggle(), new LinearLayout.LayoutParams(-1, toPixels(38)));
            col.addView(AppUiHelper.createSpacer(this, 12));
        }

        LinearLayout sitCard = buildSituationCard(currentItem());
        LinearLayout.LayoutParams sitLp = matchParams();
        sitLp.bottomMargin = toPixels(11);
        col.addView(sitCard, sitLp);

        // The answered view shows feedback, then the answer, the user's text when a diff exists,
        // the tip, the history and the next/redo buttons. The unanswered view shows only the input
        // and two buttons.
        if (currentAnswered) {
            CharQuiz result = currentResult;
            col.addView(AppUiHelper.createSpacer(this, 11));

            LinearLayout feedbackWrap = AppUiHelper.createCardLayout(this);

            if (result != null) {
                LinearLayout feedback = buildFeedbackCard(result);
                feedbackWrap.addView(feedback, matchParams());
                feedbackWrap.addView(AppUiHelper.createSpacer(this, 10));
            }

            if (segmentSig != null) {
                String state;
                // Picks the same tier as buildFeedbackCard so the highlighted cell matches the
                // feedback card; a null result counts as "没记住".
                if (result != null) {
                    if (result.known) state = "全对";
                    else if (!result.meaning.isEmpty() && result.level <= 2) state = "差一点";
                    else state = "没记住";
                } else {
                    state = "没记住";
                }
                String[][] allStates = {
                        {"全对", "计入通关"},
                        {"差一点", "错 1~2 字"},
                        {"没记住", "回头再来"}
                };

                LinearLayout summary = new LinearLayout(this);
                summary.setOrientation(LinearLayout.HORIZONTAL);
                // Three equal-width cells; only the one whose label equals state gets the gold
                // fill and border.
                for (int i = 0; i < allStates.length; i++) {
                    String sLabel = allStates[i][0];
                    String sDesc = allStates[i][1];
                    boolean activeState = state.equals(sLabel);

                    LinearLayout cell = newCol();
                    cell.setGravity(Gravity.CENTER_HORIZONTAL);
                    cell.setPadding(dp(4), toPixels(8), dp(4), toPixels(8));
                    int bg = activeState ? 0xFFF3E9D2 : 0xFFFDFAF4;
                    int border = activeState ? 0xFFB08D4F : 0xFFE5DDD0;
                    cell.setBackground(AppUiHelper.createStrokedDrawable(AppHelper.dpToPxDesign(this, 8), bg, border, AppUiHelper.minLineWidth(this)));

                    TextView l = AppUiHelper.createFontTextView(this, sLabel, 12, 0xFF1A1510, true);
                    cell.addView(l, wrapParams());
                    cell.addView(AppUiHelper.createSpacer(this, 2));
                    TextView d = AppUiHelper.createTextView(this, sDesc, 9.5f, 0xFFB0A08A);
                    cell.addView(d, wrapParams());

                    LinearLayout.LayoutParams cLp = new LinearLayout.LayoutParams(0, -2, 1);
                    if (i > 0) cLp.leftMargin = dp(6);
                    summary.addView(cell, cLp);
                }
                feedbackWrap.addView(summary, matchParams());
                feedbackWrap.addView(AppUiHelper.createSpacer(this, 12));
            }

            buildAnswerReveal(feedbackWrap, currentItem(), result);
            addCard(col, feedbackWrap);

            // A non-empty meaning is what marks a result that has a character diff to show against
            // the typed answer.
            if (result != null && !result.meaning.isEmpty()) {
                LinearLayout explainCard = buildExplanationView(typedAnswer, result);
                addCard(col, explainCard);
            }

            if (!currentItem().memoryTip.isEmpty()) {
                col.addView(buildMemoryTip(currentItem().memoryTip), matchParams());
            }

            addHistory(col, currentItem());

            col.addView(AppUiHelper.createSpacer(this, 16));
            // On the last line the button reads "完成" instead of "下一题"; both use action code 5.
            View nextBtn = AppUiHelper.createTagView(this,
                    index >= lines.size() - 1 ? "完成" : "下一题", new PoemQuizActionTask(this, 5));
            col.addView(nextBtn, AppUiHelper.matchWidthLayoutParams(this));

            col.addView(AppUiHelper.createSpacer(this, 10));
            View reBtn = AppUiHelper.createOutlinedButton(this, "重新默写本题", new PoemQuizActionTask(this, 6));
            col.addView(reBtn, AppUiHelper.matchWidth40LayoutParams(this));
        } else {
            col.addView(AppUiHelper.createSpacer(this, 4));
            View t = AppUiHelper.createLegendItem(0xFFB08D4F, this, "凭记忆默写整句");
            col.addView(t);
            col.addView(AppUiHelper.createSpacer(this, 8));

            inputField = AppUiHelper.createInputField(0xFFFFFFFF, this, "在此输入整句…");
            // Restores the kept text, because the input view is recreated on every render.
            inputField.setText(typedAnswer);
            // Text changes go to PoemQuizActionTask code 0.
            AppUiHelper.addTextChangedCallback(inputField, new PoemQuizActionTask(this, 0));
            col.addView(inputField, matchParams());

            col.addView(AppUiHelper.createSpacer(this, 12));
            View submitBtn = AppUiHelper.createTagView(this, "提交核对", new PoemQuizActionTask(this, 1));
            col.addView(submitBtn, AppUiHelper.matchWidthLayoutParams(this));

            col.addView(AppUiHelper.createSpacer(this, 9));
            View revealBtn = AppUiHelper.createOutlinedButton(this, "想不起，看答案", new PoemQuizActionTask(this, 2));
            col.addView(revealBtn, AppUiHelper.matchWidth40LayoutParams(this));
        }

        parent.addView(wrapInScroll(col, 14));
    }

    /**
     * An empty situation falls back to a generic prompt. Theme chips are added only when themes is
     * non-empty, inside a FlowLayout with 5-unit gaps.
     */
    public final LinearLayout buildSituationCard(PoemSentence item) {
        LinearLayout situationCard = AppUiHelper.createCardLayout(this);

        situationCard.addView(AppUiHelper.createLegendItem(0xFFB08D4F, this, "情境"));
        situationCard.addView(AppUiHelper.createSpacer(this, 7));
        String situationStr = item.situation.isEmpty() ? "默写下面这一句" : item.situation;
        TextView situationText = AppUiHelper.createTextView(this, situationStr, 15, 0xFF1A1510);
        AppUiHelper.applyLineSpacing(situationText, 15, 1.7f);
        situationCard.addView(situationText);

        if (!item.themes.isEmpty()) {
            situationCard.addView(AppUiHelper.createSpacer(this, 9));
            ViewGroup tl = new FlowLayout(this, dp(5), toPixels(5), 2);
            for (String tag : item.themes) {
                TextView chip = AppUiHelper.createTextView(this, tag, 10, 0xFF5A6473);
                chip.setBackground(AppUiHelper.createRoundedDrawable(0xFFF1EBDF, AppHelper.dpToPxDesign(this, 4)));
                chip.setPadding(dp(7), toPixels(1), dp(7), toPixels(1));
                tl.addView(chip);
            }
            situationCard.addView(tl, matchParams());
        }
        return situationCard;
    }

    /**
     * With a result, characters of the correct sentence are colored from recallFlags. Without one,
     * the plain sentence is shown with slightly tighter line spacing (1.7 instead of 1.8).
     */
    public final void buildAnswerReveal(LinearLayout parent, PoemSentence item, CharQuiz result) {
        String reveal = item.sentence;

        parent.addView(AppUiHelper.createLegendItem(0xFFB08D4F, this, "正确答案"));
        parent.addView(AppUiHelper.createSpacer(this, 5));
        if (result != null) {
            TextView revealText = AppUiHelper.createSerifTextView(this,
                    AppUiHelper.colorizeCjk(0xFF1A1510, 0xFF2E7A75, reveal, result.recallFlags(), true),
                    19, 0xFF1A1510, false);
            AppUiHelper.applyLineSpacing(revealText, 19, 1.8f);
            parent.addView(revealText);
        } else {
            TextView revealText = AppUiHelper.createSerifTextView(this, reveal, 19, 0xFF1A1510, false);
            AppUiHelper.applyLineSpacing(revealText, 19, 1.7f);
            parent.addView(revealText);
        }
        parent.addView(AppUiHelper.createSpacer(this, 7));
        parent.addView(AppUiHelper.createTextView(this, "— " + item.sourceLabel(), 12, 0xFFB0A08A));
    }

    /**
     * Colors the user's own answer from reviewFlags with teal and red, so characters flagged in
     * review stand out against the correct ones.
     */
    public final LinearLayout buildExplanationView(String answer, CharQuiz result) {
        LinearLayout card = AppUiHelper.createCardLayout(this);

        card.addView(AppUiHelper.createLegendItem(0xFFB08D4F, this, "你写的"));
        card.addView(AppUiHelper.createSpacer(this, 5));
        TextView yourText = AppUiHelper.createSerifTextView(this,
                AppUiHelper.colorizeCjk(0xFF2E7A75, 0xFFE05252, answer, result.reviewFlags(), false),
                19, 0xFF1A1510, false);
        AppUiHelper.applyLineSpacing(yourText, 19, 1.8f);
        card.addView(yourText);
        return card;
    }

    // ════════════════════════════════════════════════════════════
    // 情境化默写 —— 整篇收口
    // ════════════════════════════════════════════════════════════

    private void renderResult(FrameLayout parent) {
        // Two layouts: a pass screen when sectionPassed is true, otherwise a score summary with a
        // review list.
        LinearLayout col = newCol();

        if (sectionPassed) {
            col.setGravity(Gravity.CENTER_HORIZONTAL);
            int allPassed = 0;
            // Counts sources whose pages are all mastered; this feeds the "篇已通关" stat.
            for (PoemSource g : groups) if (g.allPagesMastered()) allPassed++;
            // null excludes nothing, so the next pick may be another page of the current source.
            UserSession next = findNextGroup(null);

            TextView stamp = AppUiHelper.createFontTextView(this, "通关", 23, 0xFFB0392E, true);
            stamp.setGravity(Gravity.CENTER);
            stamp.setLetterSpacing(0.08695652f);
            AppUiHelper.applyLineSpacing(stamp, 23, 1.05f);
            stamp.setBackground(AppUiHelper.createStrokedDrawable(AppHelper.dpToPxDesign(this, 9), 0, 0xFFB0392E,
                    Math.max(1, Math.round(AppHelper.dpToPxFloat(this, 2.4f)))));
            // -0.12 radians is about -6.9 degrees, giving the stamp a slight tilt.
            stamp.setRotation((float) Math.toDegrees(-0.12));
            col.addView(stamp, new LinearLayout.LayoutParams(dp(74), dp(74)));
            col.addView(AppUiHelper.createSpacer(this, 18));

            String passLabel = "《" + lines.get(0).sourceTitle + "》";
            // A segment of a multi-page source adds either "全篇通关" or its 1-based page number. The
            // page is found by matching its key to segmentSig, and no suffix is added when none
            // matches.
            if (segmentSig != null) {
                PoemSource grp = findGroupByTitle(lines.get(0).sourceTitle);
                if (grp != null && grp.pages.size() > 1) {
                    PoemPage pg = null;
                    for (PoemPage p : (List<PoemPage>) grp.pages) if (p.key().equals(segmentSig)) { pg = p; break; }
                    if (pg != null) passLabel += grp.allPagesMastered() ? "· 全篇通关" : "· 第 " + (pg.pageIndex + 1) + " 段";
                }
            }
            TextView title = AppUiHelper.createFontTextView(this, passLabel, 21, 0xFF1A1510, true);
            title.setGravity(Gravity.CENTER);
            col.addView(title, wrapParams());
            col.addView(AppUiHelper.createSpacer(this, 5));

            // "段" is used when the source is found and has more than one page; otherwise "篇".
            String sub = lines.size() + " 道全对 —— 这一" + (findGroupByTitle(lines.get(0).sourceTitle) != null && findGroupByTitle(lines.get(0).sourceTitle).pages.size() > 1 ? "段" : "篇") + "，你拿下了";
            TextView subText = AppUiHelper.createTextView(this, sub, 12.5f, 0xFF5A6473);
            col.addView(subText, wrapParams());

            col.addView(AppUiHelper.createSpacer(this, 16));
            LinearLayout stats = new LinearLayout(this);
            stats.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout c1 = buildStatCard(String.valueOf(lines.size()), "道全对");
            LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(0, -2, 1);
            p1.leftMargin = dp(0);
            stats.addView(c1, p1);
            LinearLayout c2 = buildStatCard(String.valueOf(allPassed), "篇已通关");
            LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(0, -2, 1);
            p2.leftMargin = dp(8);
            stats.addView(c2, p2);
            LinearLayout c3 = buildStatCard(String.valueOf(streakCount), "连续打卡");
            LinearLayout.LayoutParams p3 = new LinearLayout.LayoutParams(0, -2, 1);
            p3.leftMargin = dp(8);
            stats.addView(c3, p3);
            col.addView(stats, matchParams());

            col.addView(AppUiHelper.createSpacer(this, 14));
            if (next != null) col.addView(buildNextPickCard(next), matchParams());

            col.addView(AppUiHelper.createSpacer(this, 12));
            View backBtn = AppUiHelper.createTagView(this, "完成，返回", new PoemQuizActionTask(this, 15));
            col.addView(backBtn, AppUiHelper.matchWidthLayoutParams(this));
        } else {
            // Integer percent of lines answered correctly in this session. Example: 7 lines with 5
            // correct give 500/7 = 71.
            int[] r = {lines.size(), countCorrect()};
            int rate = r[0] == 0 ? 0 : r[1] * 100 / r[0];
            PoemSource grp = findGroupByTitle(lines.get(0).sourceTitle);
            // isPoem is true when the source is unknown or has a single page, and it picks "篇"
            // over "段" in the labels below.
            boolean isPoem = !(grp != null && grp.pages.size() > 1);

            LinearLayout summary = AppUiHelper.createCardLayout(this);
            summary.setGravity(Gravity.CENTER_HORIZONTAL);
            summary.addView(AppUiHelper.createFontTextView(this, allCorrect ? "本" + (isPoem ? "篇" : "段") + "已通关" : "本组完成", 18, 0xFF1A1510, true),
                    wrapParams());
            summary.addView(AppUiHelper.createSpacer(this, 10));
            summary.addView(AppUiHelper.createSerifTextView(this, r[1] + " / " + r[0], 40, 0xFFB08D4F, true), wrapParams());
            summary.addView(AppUiHelper.createSpacer(this, 2));
            summary.addView(AppUiHelper.createTextView(this, "全对 " + rate + "%", 13, 0xFF5A6473), wrapParams());

            if (segmentSig != null && !allCorrect) {
                summary.addView(AppUiHelper.createSpacer(this, 8));
                // The remaining count comes from stored history. When it is 0 the gate line is an
                // empty string.
                int n = countRemaining();
                String gateStr = n != 0 ? "还差 " + n + " 道全对，这一" + (isPoem ? "篇" : "段") + "就通关" : "";
                TextView gate = AppUiHelper.createTextView(this, gateStr, 12, 0xFFB08D4F);
                AppUiHelper.applyLineSpacing(gate, 12, 1.5f);
                gate.setGravity(Gravity.CENTER);
                summary.addView(gate, wrapParams());
            }
            addCard(col, summary);

            ArrayList<PoemSentence> toReview = new ArrayList<>();
            // Only graded lines can appear here, null or not known; lines never answered are left
            // out.
            for (Map.Entry<Integer, CharQuiz> e : resultsByIndex.entrySet()) {
                CharQuiz rv = e.getValue();
                if (rv == null || !rv.known) toReview.add(lines.get(e.getKey()));
            }

            if (!toReview.isEmpty()) {
                col.addView(AppUiHelper.createSpacer(this, 4));
                col.addView(AppUiHelper.createLegendItem(0xFFB08D4F, this, "要再背的（" + toReview.size() + " 道）"));
                col.addView(AppUiHelper.createSpacer(this, 8));
                for (PoemSentence wr : toReview) {
                    LinearLayout reviewItem = newCol();
                    reviewItem.setBackground(AppUiHelper.createRoundedDrawable(0xFFFDFAF4, AppHelper.dpToPxDesign(this, 8)));
                    reviewItem.setPadding(dp(13), toPixels(11), dp(13), toPixels(11));
                    TextView revText = AppUiHelper.createSerifTextView(this, wr.sentence, 15, 0xFF1A1510, false);
                    AppUiHelper.applyLineSpacing(revText, 15, 1.5f);
                    reviewItem.addView(revText);
                    reviewItem.addView(AppUiHelper.createSpacer(this, 5));
                    reviewItem.addView(AppUiHelper.createTextView(this, wr.sourceLabel(), 11, 0xFFB0A08A));
                    LinearLayout.LayoutParams ri = matchParams();
                    ri.bottomMargin = toPixels(9);
                    col.addView(reviewItem, ri);
                }
            }

            // Excluding the current segment key makes the pick point elsewhere instead of back at
            // this segment.
            UserSession recommendation = (!singleMode && segmentSig != null && !lines.isEmpty()) ? findNextGroup(segmentSig) : null;
            if (recommendation != null) {
                col.addView(AppUiHelper.createSpacer(this, 14));
                col.addView(buildNextPickCard(recommendation), matchParams());
            }

            col.addView(AppUiHelper.createSpacer(this, 16));

            // With lines still short of a full score, "再默一遍" (code 12) is the main action and
            // return is outlined (code 13); otherwise only return (code 14) is shown.
            if (segmentSig != null && !allCorrect && countRemaining() > 0) {
                View repeatBtn = AppUiHelper.createTagView(this, "再默一遍本" + (isPoem ? "篇" : "段"), new PoemQuizActionTask(this, 12));
                col.addView(repeatBtn, AppUiHelper.matchWidthLayoutParams(this));
                col.addView(AppUiHelper.createSpacer(this, 10));
                View backBtn = AppUiHelper.createOutlinedButton(this, "完成，返回", new PoemQuizActionTask(this, 13));
                col.addView(backBtn, AppUiHelper.matchWidth40LayoutParams(this));
            } else {
                View backBtn2 = AppUiHelper.createTagView(this, "完成，返回", new PoemQuizActionTask(this, 14));
                col.addView(backBtn2, AppUiHelper.matchWidthLayoutParams(this));
            }
        }

        // The pass screen gets more top padding (22) than the summary (18).
        parent.addView(wrapInScroll(col, sectionPassed ? 22 : 18));
    }

    /**
     * Runs only in open mode, once, and only with rows to send. correct counts rows whose rate is
     * at least 100. The upload uses the current line's bookCode and the session title, and the
     * rows are a snapshot in index order.
     */
    public final void submitRecords() {
        if (!openMode || recordsSaved || pendingRecords.isEmpty()) return;
        recordsSaved = true;
        ArrayList<Map<String, Object>> records = new ArrayList<>(pendingRecords.values());
        int correct = 0;
        for (Map<String, Object> r : records) {
            Object rate = r.get("rate");
            if (rate instanceof Number && ((Number) rate).intValue() >= 100) correct++;
        }
        String bookCode = currentItem().bookCode;
        String bookTitle = title;
        AppExecutors.serialExecutor.execute(new PoemUploadTask(bookCode, bookTitle, correct, (ArrayList) records, 1));
    }

    /**
     * A stat tile with a bold number over a small label, used three times on the pass screen.
     */
    public final LinearLayout buildStatCard(String num, String label) {
        LinearLayout c = newCol();
        c.setGravity(Gravity.CENTER_HORIZONTAL);
        c.setPadding(0, toPixels(9), 0, toPixels(9));
        c.setBackground(AppUiHelper.createStrokedDrawable(AppHelper.dpToPxDesign(this, 10), 0xFFFDFAF4, 0xFFE5DDD0, AppUiHelper.minLineWidth(this)));
        TextView n = AppUiHelper.createTextView(this, num, 19, 0xFFB08D4F);
        n.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        c.addView(n, wrapParams());
        c.addView(AppUiHelper.createSpacer(this, 1));
        TextView l = AppUiHelper.createTextView(this, label, 10, 0xFF5A6473);
        c.addView(l, wrapParams());
        return c;
    }

    /**
     * Distinct values so renderBody can compare against lastState; none equals UNSET_STATE.
     */
    private static final int STATE_QUIZ = 4;
    private static final int STATE_STUDY = 3;
    private static final int STATE_STUDY_OPEN = 2;
    private static final int STATE_COMPLETED = 1;
    private static final int STATE_OTHER = 5;

    /**
     * Does nothing until the quiz body has created chipRow. Style priority per chip: current, then
     * correct, then answered, then has a stored draft, then empty.
     */
    public final void renderChips() {
        if (chipRow == null) return;
        chipRow.removeAllViews();
        for (int i = 0; i < lines.size(); i++) {
            boolean isCurrent = (i == index);
            boolean answered = resultsByIndex.containsKey(i);
            CharQuiz result = resultsByIndex.get(i);
            boolean correct = (result != null && result.known);
            // Reads the draft directly from storage instead of cachedKeys, so the chip reflects
            // what is saved.
            boolean hasText = !AppUiHelper.loadPoemDraft(lines.get(i).bookCode, lines.get(i).usageId).isEmpty();

            // Stroke is 1.3 scaled units, never under 1 px. The current chip has its stroke turned
            // off with w = 0 because it is already filled dark.
            int w = Math.max(1, Math.round(AppHelper.dpToPxFloat(this, 1.3f)));

            int bg, border, opacity;
            if (isCurrent) {
                bg = 0xFF26313D;
                border = 0xFF26313D;
                opacity = 0xFFFFFFFF;
                w = 0;
            } else if (correct) {
                bg = 0xFFF3E9D2;
                border = 0xFFB08D4F;
                opacity = 0xFFB08D4F;
            } else if (answered) {
                bg = 0xFFF1EBDF;
                border = 0xFFE5DDD0;
                opacity = 0xFF5A6473;
            } else if (hasText) {
                bg = 0xFFFDFAF4;
                border = 0xFFB08D4F;
                opacity = 0xFF1A1510;
            } else {
                bg = 0xFFFDFAF4;
                border = 0xFFE5DDD0;
                opacity = 0xFF1A1510;
            }

            TextView chip = AppUiHelper.createFontTextView(this, String.valueOf(i + 1), 13, opacity, true);
            chip.setGravity(Gravity.CENTER);
            GradientDrawable chipDrawable = AppUiHelper.createRoundedDrawable(bg, AppHelper.dpToPxDesign(this, 8));
            if (w > 0) chipDrawable.setStroke(w, border);
            chip.setBackground(chipDrawable);
            // Chip taps go to ItemClickDispatcher with the chip's index and code 8.
            chip.setOnClickListener(new ItemClickDispatcher(i, 8, this));

            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(dp(34), -1);
            if (i > 0) p.leftMargin = dp(7);
            chipRow.addView(chip, p);
        }
    }

    /**
     * Out-of-range targets are ignored, and nothing moves when no pager exists. The keyboard is
     * hidden before the animated page change.
     */
    public final void scrollToIndex(int targetIndex) {
        if (targetIndex < 0 || targetIndex >= lines.size()) return;
        if (pager != null) {
            hideKeyboard();
            pager.setCurrentItem(targetIndex, true);
        }
    }

    /**
     * Grades every line not yet in resultsByIndex whose draft is not blank. Graded lines are
     * skipped, so they are not recorded twice. Each new grade is stored, marked visited and saved
     * like answerAt, but without re-rendering.
     */
    public final void prefetchAll() {
        hideKeyboard();
        for (int i = 0; i < lines.size(); i++) {
            if (resultsByIndex.containsKey(i)) continue;
            String response = getUsageKey(i);
            if (response.trim().isEmpty()) continue;
            PoemSentence item = lines.get(i);
            CharQuiz quiz = AppUiHelper.computeEditDiff(item.sentence, response);
            resultsByIndex.put(i, quiz);
            visitedIndexes.add(i);
            recordAttempt(item, quiz, response, i);
        }
        // Loads the streak directly instead of waiting for three visits. It is still skipped in
        // single mode or when already loaded.
        prefetchLoad();
        // The follow-up is code 18 for non-segment sessions and code 19 for segment sessions. It
        // is wrapped in PoemQuizSafeRunnable and queued on the same serialExecutor as the record
        // saves submitted above.
        if (segmentSig == null) {
            PoemQuizActionTask task = new PoemQuizActionTask(this, 18);
            AppExecutors.serialExecutor.execute(new PoemQuizSafeRunnable(this, task, 0));
        } else {
            PoemQuizActionTask task = new PoemQuizActionTask(this, 19);
            AppExecutors.serialExecutor.execute(new PoemQuizSafeRunnable(this, task, 0));
        }
    }

    public final void resetSession() {
        index = 0;
        currentAnswered = false;
        currentResult = null;
        completed = false;
        sectionPassed = false;
        resultsByIndex.clear();
        visitedIndexes.clear();
        typedAnswer = "";
        if (!singleMode && !lines.isEmpty()) {
            String key = buildStorageKey();
            JsonObject stepPos = AppUiHelper.getJsonObject("poem_step_pos");
            stepPos.remove(key);
            AppUiHelper.saveString("poem_step_pos", stepPos.toString());
        }
    }

    /**
     * Shows the total attempt count and the first two records in the order loadQuizRecords returns
     * them; nothing is added when there are no records.
     */
    public final void addHistory(LinearLayout parent, PoemSentence item) {
        ArrayList<Map<String, Object>> records = QuizHistory.loadQuizRecords(item.bookCode, item.usageId);
        if (records.isEmpty()) return;

        List<Map<String, Object>> recent = records.subList(0, Math.min(2, records.size()));
        LinearLayout card = AppUiHelper.createCardLayout(this);

        LinearLayout headerRow = new LinearLayout(this);
        headerRow.setOrientation(LinearLayout.HORIZONTAL);
        headerRow.setGravity(Gravity.CENTER_VERTICAL);
        View label = AppUiHelper.createLegendItem(0xFFB08D4F, this, "本题默写记录（" + records.size() + " 次）");
        LinearLayout.LayoutParams labelP = new LinearLayout.LayoutParams(0, -2, 1);
        headerRow.addView(label, labelP);

        TextView openHint = AppUiHelper.createTextView(this, "查看全部 ›", 12, 0xFF5A6473);
        openHint.setTypeface(openHint.getTypeface(), Typeface.BOLD);
        headerRow.addView(openHint);
        card.addView(headerRow, matchParams());

        card.addView(AppUiHelper.createSpacer(this, 8));
        for (Map<String, Object> rec : recent) {
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);

            int r = 0;
            Object rateObj = rec.get("rate");
            // rate may be any Number and is rounded to an int. A missing or non-numeric rate shows
            // as 0%.
            if (rateObj instanceof Number) r = (int) Math.round(((Number) rateObj).doubleValue());
            int rc = AppUiHelper.scoreColor(r);
            TextView badge = AppUiHelper.createTextView(this, r >= 100 ? "全对" : r + "%", 11, rc);
            badge.setTypeface(badge.getTypeface(), Typeface.BOLD);
            // Keeps the score color's RGB with alpha 0x1F. Example: 0xFF2E7A75 gives 0x1F2E7A75.
            badge.setBackground(AppUiHelper.createRoundedDrawable(0x1f000000 | (rc & 0x00FFFFFF), AppHelper.dpToPxDesign(this, 4)));
            badge.setPadding(dp(7), toPixels(1), dp(7), toPixels(1));
            row.addView(badge);

            TextView timeText = AppUiHelper.createTextView(this, rec.get("time") == null ? "" : String.valueOf(rec.get("time")), 12, 0xFF5A6473);
            LinearLayout.LayoutParams tP = wrapParams();
            tP.leftMargin = dp(8);
            row.addView(timeText, tP);

            LinearLayout.LayoutParams rp = matchParams();
            rp.bottomMargin = toPixels(5);
            card.addView(row, rp);
        }

        // The whole card is the tap target for "查看全部", through CardClickListener with code 23 and
        // the line.
        card.setOnClickListener(new CardClickListener(this, 23, item));
        addCard(parent, card);
    }

    /**
     * toPixels scales by height and dp by the design width scale; both round to whole pixels, so
     * vertical and horizontal spacing scale independently.
     */
    public final int toPixels(float d) { return Math.round(AppHelper.heightScale(this, d)); }
    public final int dp(float v) { return Math.round(AppHelper.dpToPxDesign(this, v)); }
}
