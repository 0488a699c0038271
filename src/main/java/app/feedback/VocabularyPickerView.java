/*
 * Builds, entirely in code, a vertical screen for choosing and following vocabulary books: a dark
 * top bar, a two-tab bar and a content frame that renderContent rebuilds from scratch whenever the
 * tab, the school segment or the cached study data changes. Tab 0 lists the books already in a
 * plan as cards with progress, day counts and streaks. The other tab groups the books known to
 * StudyPlanManager into categories and shows them in a RecyclerView. Per-book word sets, scores
 * and progress arrays live in maps keyed by book code, and the learning tab starts background
 * loads to fill them. Static pending fields let other code choose the tab before the view is built
 * or refreshed, and the listeners registered with StudyPlanManager and GuideState are removed
 * again on detach.
 */
package app.feedback;

import app.studystats.DayStats;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.health.aimanager.iwenyan.models.UserBigDataReportItemModel;
import com.health.aimanager.iwenyan.models.WordKeyModel;
import com.health.aimanager.iwenyan.modules.ienglish.commoncontroller.StudyPlanManager;
import com.health.aimanager.iwenyan.services.NetworkConfig;

import app.dialog.ComparisonDialog;
import app.exec.AppExecutors;
import app.exec.FontCache;
import app.host.AlertDialogWrapper;
import app.host.DispatchTask;
import app.poem.icon.IconButton;
import app.poem.icon.IconTextView;
import app.poem.icon.LevelSelector;
import app.poem.text.LayoutHelper;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import clicks.IndexedClickListener;
import guide.GuideState;
import shimmer.ShimmerHintView;
import sorting.WordComparator;
import app.poem.ui.BackgroundTask;
import norderex.BookItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VocabularyPickerView extends LinearLayout {
    /**
     * A tab requested from outside, read and cleared by both the constructor and refreshAll. Only
     * 0 and 1 are acted on; any other value is consumed and dropped.
     */
    public static Integer pendingTab = null;
    /**
     * Tab index requested from outside, consumed only by refreshAll, with -1 meaning nothing is
     * pending. When both this and pendingTab are set, refreshAll applies pendingTab second, so
     * pendingTab wins.
     */
    public static int pendingTabIndex = -1;
    /**
     * Static, so the new-user report and its delayed task run at most once per process, however
     * many of these views are built.
     */
    public static boolean bigDataReported = false;

    public final Activity activity;
    public final Typeface regularTypeface;
    public final Typeface boldTypeface;
    public final StudyPlanManager wordLibraryManager;
    public final TextView learningTab;
    public final TextView libraryTab;
    public final View learningIndicator;
    public final View libraryIndicator;
    public final FrameLayout contentContainer;
    /**
     * 0 shows the learning list and every other value shows the library picker, because
     * renderContent only tests for 0.
     */
    public int tabMode = 0;
    /**
     * School segment for the picker, restored from the lib_seg preference and written back by
     * setLibSeg. "高中" keeps only gaokao books and any other value keeps the rest.
     */
    public String libSeg = AppUiHelper.getString2("lib_seg", "高中");
    /**
     * Maps a book code to the set of completed entries for that book; the set's size is the
     * completed day count shown on the card. A missing entry makes renderContent queue one
     * background load.
     */
    public final HashMap wordSets = new HashMap<>();
    /**
     * Maps a book code to an Integer score that is passed to DayStats; a missing entry passes
     * null.
     */
    public final HashMap wordScores = new HashMap<>();
    /**
     * Maps a book code to an int array. Element 0 is the day count the array was computed for, and
     * elements 1 and 2 feed the second DayStats call. refreshAll does not clear this map, so stale
     * arrays are filtered out by comparing element 0 instead.
     */
    public final HashMap wordProgress = new HashMap<>();
    /**
     * Book codes whose word set has already been requested, so repeated renders before the result
     * arrives do not queue duplicate loads. refreshAll clears it so every book can be loaded
     * again.
     */
    public final HashSet requestedWords = new HashSet<>();
    /**
     * Read once at construction; renderContent builds the rating card only while this is false.
     */
    public boolean hideNotice = AppUiHelper.getPreferences().getBoolean("rate_banner_closed", false);
    /**
     * Added to StudyPlanManager's listeners in the constructor and removed in
     * onDetachedFromWindow.
     */
    public final ControllerHolder libraryListener = new ControllerHolder(this);
    /**
     * Added to GuideState.listeners on each attach, guarded against duplicates, and removed on
     * detach.
     */
    public final ActivityHolder attachListener = new ActivityHolder(this);

    /**
     * asSwitcher picks the variant: true adds a back button and a different title and leaves out
     * the subtitle column. Order matters here, because the tab labels and contentContainer must
     * exist before updateTabStyles and renderContent are called; both return early while those
     * fields are null.
     */
    public VocabularyPickerView(Activity activity, boolean asSwitcher) {
        super(activity);
        this.activity = activity;
        this.regularTypeface = FontCache.getRegularTypeface(activity);
        this.boldTypeface = FontCache.getBoldTypeface(activity);
        this.wordLibraryManager = StudyPlanManager.getInstance();
        this.wordLibraryManager.init(activity.getApplicationContext());
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFF4F0E8);

        LinearLayout topBar = new LinearLayout(activity);
        topBar.setOrientation(HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(0xFF26313D);
        int statusBarHeight = AppHelper.getStatusBarHeight(activity);
        // The top padding adds the status bar height, so the bar's content starts below the status
        // bar. Horizontal sizes here and below mostly go through dpToPxScaled and vertical ones
        // through dpToPx, which are two different scaling helpers.
        topBar.setPadding(dpToPxScaled(16.0f), dpToPx(12.0f) + statusBarHeight, dpToPxScaled(16.0f), dpToPx(14.0f));
        if (asSwitcher) {
            // Shown only in switcher mode. Its click goes to RatingClickListener with code 5; the
            // same listener class handles the tabs, the add button and the rating card buttons,
            // each told apart by its integer code.
            IconButton backButton = new IconButton(20.0f, -1, activity);
            backButton.setOnClickListener(new RatingClickListener(this, 5));
            int buttonSize = IconButton.iconSizePx(activity);
            LinearLayout.LayoutParams backParams = new LinearLayout.LayoutParams(buttonSize, buttonSize);
            backParams.rightMargin = dpToPxScaled(4.0f);
            topBar.addView(backButton, backParams);
        }

        TextView titleView = new TextView(activity);
        titleView.setText(asSwitcher ? "更换词库" : "文言文通");
        titleView.setTypeface(boldTypeface);
        // Every size given to setTextSize here is already in pixels.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 20.0f));
        // -1 is the ARGB value of opaque white. Layout params in this class use -1 for
        // MATCH_PARENT and -2 for WRAP_CONTENT.
        titleView.setTextColor(-1);
        topBar.addView(titleView);
        // The subtitle and wave line appear only in the non-switcher variant. The column is
        // translated down by a height-scaled 2 units, which moves it on screen without changing
        // the measured layout.
        if (!asSwitcher) {
            LinearLayout titleColumn = new LinearLayout(activity);
            titleColumn.setOrientation(VERTICAL);
            titleColumn.setTranslationY(AppHelper.heightScale(activity, 2.0f));
            TextView subtitleView = new TextView(activity);
            subtitleView.setText("记得牢,默得对");
            subtitleView.setTypeface(boldTypeface, Typeface.ITALIC);
            subtitleView.setIncludeFontPadding(false);
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 13.0f));
            subtitleView.setTextColor(-1851270);
            subtitleView.setLetterSpacing(-0.03846154f);
            titleColumn.addView(subtitleView);
            WaveView waveView = new WaveView(activity);
            LinearLayout.LayoutParams waveParams = new LinearLayout.LayoutParams(dpToPxScaled(84.0f), dpToPx(6.0f));
            waveParams.topMargin = dpToPx(1.0f);
            waveParams.leftMargin = -dpToPxScaled(2.0f);
            titleColumn.addView(waveView, waveParams);
            LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(-2, -2);
            columnParams.leftMargin = dpToPxScaled(6.0f);
            topBar.addView(titleColumn, columnParams);
        }

        // A zero-width view with weight 1 takes all the leftover width in the bar, which keeps the
        // title and the optional column at the left edge.
        View spacer = new View(activity);
        LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(0, 1);
        spacerParams.weight = 1.0f;
        topBar.addView(spacer, spacerParams);
        addView(topBar, new LinearLayout.LayoutParams(-1, -2));

        LinearLayout tabBar = new LinearLayout(activity);
        tabBar.setOrientation(HORIZONTAL);
        GradientDrawable tabBg = LayoutHelper.backgroundDrawable(tabBar, dpToPxScaled(8.0f), dpToPx(4.0f), 0, dpToPx(4.0f));
        tabBg.setColor(0xFFF4F0E8);
        tabBar.setBackground(tabBg);

        // Each tab is a label over a short indicator bar. The click listener sits on the whole
        // padded container rather than the label, so taps on the padding count too; the learning
        // tab uses code 3 and the library tab code 4.
        LinearLayout learningTabContainer = new LinearLayout(activity);
        learningTabContainer.setOrientation(VERTICAL);
        learningTabContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        learningTabContainer.setPadding(dpToPxScaled(20.0f), dpToPx(8.0f), dpToPxScaled(20.0f), dpToPx(8.0f));
        learningTab = createTabLabel("在学");
        learningIndicator = createIndicator();
        learningTabContainer.addView(learningTab);
        LinearLayout.LayoutParams learningIndicatorParams = new LinearLayout.LayoutParams(dpToPxScaled(22.0f), dpToPx(2.0f));
        learningIndicatorParams.topMargin = dpToPx(4.0f);
        learningTabContainer.addView(learningIndicator, learningIndicatorParams);
        learningTabContainer.setOnClickListener(new RatingClickListener(this, 3));

        LinearLayout libraryTabContainer = new LinearLayout(activity);
        libraryTabContainer.setOrientation(VERTICAL);
        libraryTabContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        libraryTabContainer.setPadding(dpToPxScaled(20.0f), dpToPx(8.0f), dpToPxScaled(20.0f), dpToPx(8.0f));
        libraryTab = createTabLabel("词库");
        libraryIndicator = createIndicator();
        libraryTabContainer.addView(libraryTab);
        LinearLayout.LayoutParams libraryIndicatorParams = new LinearLayout.LayoutParams(dpToPxScaled(22.0f), dpToPx(2.0f));
        libraryIndicatorParams.topMargin = dpToPx(4.0f);
        libraryTabContainer.addView(libraryIndicator, libraryIndicatorParams);
        libraryTabContainer.setOnClickListener(new RatingClickListener(this, 4));

        tabBar.addView(learningTabContainer);
        tabBar.addView(libraryTabContainer);
        LinearLayout tabSection = new LinearLayout(activity);
        tabSection.setOrientation(VERTICAL);
        tabSection.addView(tabBar, new LinearLayout.LayoutParams(-1, -2));
        View divider = new View(activity);
        divider.setBackgroundColor(0xFFE5DDD0);
        // Math.max keeps the hairline at least one pixel tall when the half-unit conversion
        // truncates to 0.
        tabSection.addView(divider, new LinearLayout.LayoutParams(-1, Math.max(1, (int) AppHelper.dpToPxFloat(activity, 0.5f))));
        // Called here, once both labels and indicators exist, so the initial tabMode is shown
        // before anything is drawn.
        updateTabStyles();
        addView(tabSection, new LinearLayout.LayoutParams(-1, -2));

        contentContainer = new FrameLayout(activity);
        // Height 0 with weight 1 lets the content frame fill whatever height the top bar and tab
        // bar leave.
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(-1, 0);
        contentParams.weight = 1.0f;
        addView(contentContainer, contentParams);

        // Reported once per process for a new user
        if (!bigDataReported) {
            bigDataReported = true;
            UserBigDataReportItemModel model = new UserBigDataReportItemModel();
            model.codingStr = "新用户";
            new NetworkConfig();
            // The report model goes to BackgroundTask code 10 on the worker pool rather than the
            // UI thread, and StartupTask(1) is posted to the main handler to run 4000 ms later.
            AppExecutors.workerPool.execute(new BackgroundTask(null, 10, model));
            AppExecutors.mainHandler.postDelayed(new StartupTask(1), 4000L);
        }
        // Content is first rendered for the current tabMode. A pending tab is handled afterwards
        // by a posted task, not here.
        renderContent();

        // pendingTab is cleared before it is checked, so any value, even an invalid one, is
        // consumed by exactly one constructor or refreshAll call. A valid value goes to
        // DispatchTask code 6 through post, which runs it on the UI thread after the constructor
        // has returned.
        Integer pendingValue = pendingTab;
        pendingTab = null;
        if (pendingValue != null && (pendingValue == 0 || pendingValue == 1)) {
            post(new DispatchTask(this, 6, pendingValue));
        }
        CopyOnWriteArrayList libraryListeners = wordLibraryManager.listeners;
        // The contains check keeps a single registration. The list is a CopyOnWriteArrayList, so
        // it can be iterated while listeners are added or removed.
        if (!libraryListeners.contains(libraryListener)) {
            libraryListeners.add(libraryListener);
        }
    }

    /**
     * Static bridge from a boolean to the two segment strings: true gives "初中" and false gives
     * "高中". setLibSeg ignores the call if the segment already has that value.
     */
    public static void applyJuniorSelection(VocabularyPickerView view, boolean junior) {
        view.setLibSeg(junior ? "初中" : "高中");
    }

    /**
     * Builds a tab label at the design-scaled size 15. Its colour and weight are set later by
     * updateTabStyles.
     */
    public final TextView createTabLabel(String text) {
        TextView label = new TextView(activity);
        label.setText(text);
        label.setTypeface(regularTypeface);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 15.0f));
        label.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        return label;
    }

    /**
     * Indicator bar with slightly rounded corners. Its size comes from the caller's layout params
     * and its visibility from updateTabStyles.
     */
    public final View createIndicator() {
        View indicator = new View(activity);
        GradientDrawable drawable = LayoutHelper.solidDrawable(0xFFB08D4F);
        drawable.setCornerRadius(AppHelper.dpToPxDesign(activity, 1.0f));
        indicator.setBackground(drawable);
        return indicator;
    }

    /**
     * Returns a full-width hairline in a light divider colour, at least one pixel tall.
     */
    public final View createDivider() {
        View divider = new View(activity);
        divider.setBackgroundColor(0xFFEFEAE0);
        divider.setLayoutParams(new LinearLayout.LayoutParams(-1, Math.max(1, (int) AppHelper.dpToPxFloat(activity, 0.5f))));
        return divider;
    }

    /**
     * Builds a full-width, centred row 50 units tall for a ComparisonDialog. The click is wrapped
     * in IndexedClickListener together with the dialog, code 1 and the given action.
     */
    public final TextView createMenuItem(ComparisonDialog dialog, String text, int color, Runnable action) {
        TextView item = new TextView(activity);
        item.setText(text);
        item.setTypeface(boldTypeface);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 16.0f));
        item.setTextColor(color);
        item.setLayoutParams(new LinearLayout.LayoutParams(-1, dpToPx(50.0f)));
        item.setOnClickListener(new IndexedClickListener(dialog, 1, action));
        return item;
    }

    @Override
    public final void onAttachedToWindow() {
        // Registers attachListener with GuideState each time the view is attached. The contains
        // check stops a detach-and-reattach cycle or a repeated attach from adding it twice.
        super.onAttachedToWindow();
        if (attachListener != null) {
            CopyOnWriteArrayList guideListeners = GuideState.listeners;
            if (!guideListeners.contains(attachListener)) {
                guideListeners.add(attachListener);
            }
        } else {
            boolean guideShown = GuideState.guideShownForSession;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Both listeners are removed before the superclass call, so neither shared list keeps a
        // reference to this view after it leaves the window.
        wordLibraryManager.listeners.remove(libraryListener);
        GuideState.listeners.remove(attachListener);
        super.onDetachedFromWindow();
    }

    /**
     * Applies any pending tab, then drops the cached word sets, scores and request marks and
     * rebuilds the content. The rebuild queues fresh background loads for every book that has
     * planned days. For example, pendingTabIndex 1 with pendingTab 0 ends with tabMode 0, because
     * pendingTab is handled second.
     */
    public final void refreshAll() {
        int pendingIndex = pendingTabIndex;
        if (pendingIndex == 0 || pendingIndex == 1) {
            tabMode = pendingIndex;
            pendingTabIndex = -1;
            updateTabStyles();
        }
        Integer pendingValue = pendingTab;
        pendingTab = null;
        if (pendingValue != null && (pendingValue == 0 || pendingValue == 1)) {
            tabMode = pendingValue;
            updateTabStyles();
        }
        wordSets.clear();
        wordScores.clear();
        requestedWords.clear();
        renderContent();
    }

    /**
     * Returns early when the mode is already current, so tapping the selected tab does not rebuild
     * the content.
     */
    public final void setTabMode(int mode) {
        if (tabMode == mode) {
            return;
        }
        tabMode = mode;
        updateTabStyles();
        renderContent();
    }

    /**
     * Both labels stay bold; the selection shows only through text colour and which indicator is
     * visible. INVISIBLE rather than GONE keeps the hidden indicator's space, so the labels do not
     * shift when the selection moves.
     */
    public final void updateTabStyles() {
        if (learningTab == null) {
            return;
        }
        boolean learningSelected = tabMode == 0;
        learningTab.setTypeface(boldTypeface);
        learningTab.setTextColor(learningSelected ? 0xFF1A1510 : 0xFF9C8A6E);
        learningIndicator.setVisibility(learningSelected ? VISIBLE : INVISIBLE);
        libraryTab.setTypeface(boldTypeface);
        libraryTab.setTextColor(learningSelected ? 0xFF9C8A6E : 0xFF1A1510);
        libraryIndicator.setVisibility(learningSelected ? INVISIBLE : VISIBLE);
    }

    /**
     * Removes the previous content first; otherwise each call would stack another full page in the
     * frame. The learning branch reads plan summaries and the cached maps, and the picker branch
     * reads StudyPlanManager's word keys and the current segment.
     */
    public final void renderContent() {
        if (contentContainer == null) {
            return;
        }
        contentContainer.removeAllViews();
        View content;
        if (tabMode == 0) {
            ScrollView scrollView = new ScrollView(activity);
            scrollView.setFillViewport(true);
            LinearLayout plansLayout = new LinearLayout(activity);
            plansLayout.setOrientation(VERTICAL);
            plansLayout.setPadding(dpToPxScaled(16.0f), dpToPx(12.0f), dpToPxScaled(16.0f), dpToPx(12.0f));
            scrollView.addView(plansLayout, new FrameLayout.LayoutParams(-1, -2));
            // Plan summaries are reloaded on every render, so the list follows changes made
            // elsewhere as soon as renderContent runs again.
            ArrayList plans = AppHelper.loadAllPlanSummaries();
            View hintView = buildHintView(false);
            if (hintView != null) {
                LinearLayout.LayoutParams hintParams = createFullWidthParams();
                hintParams.bottomMargin = dpToPx(12.0f);
                plansLayout.addView(hintView, hintParams);
            }
            int planCount = plans.size();
            TextView headerView = new TextView(activity);
            // The header shows the plan count against a fixed 3; for example, two plans read "正在学习
            // 2/3".
            headerView.setText("正在学习 " + planCount + "/3");
            headerView.setTypeface(regularTypeface);
            headerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 13.0f));
            headerView.setTextColor(0xFF6B5E47);
            plansLayout.addView(headerView, createFullWidthParams());
            plansLayout.addView(createSpacer(8));
            Iterator planIterator = plans.iterator();
            while (planIterator.hasNext()) {
                BookItem plan = (BookItem) planIterator.next();
                String bookCode = plan.bookCode;
                // These are raw collections, so every lookup needs a cast, and a wrongly typed
                // value in these maps fails only at the cast.
                Set words = (Set) wordSets.get(bookCode);
                int totalPlanDays = plan.totalDays;
                String code = plan.bookCode;
                // A book's word set is requested at most once per cache lifetime, and only when
                // the book has at least one planned day. DispatchTask code 7 runs on the worker
                // pool with the book code. Until a result lands in wordSets, the card shows 0
                // completed days.
                if (words == null && !requestedWords.contains(code) && totalPlanDays > 0) {
                    requestedWords.add(code);
                    AppExecutors.workerPool.execute(new DispatchTask(this, 7, code));
                }
                int completedDays = words == null ? 0 : words.size();
                String titlePrefix;
                String label;
                // Choosing the tag character: codes starting with "gs" get 诗, and other books get
                // 虚 when their name contains that character and 实 otherwise. Only 虚 gets the
                // lighter grey colour.
                if (code.startsWith("gs")) {
                    titlePrefix = "诗";
                } else {
                    String planName = plan.bookName;
                    titlePrefix = planName.contains("虚") ? "虚" : "实";
                }
                label = titlePrefix;
                int labelColor;
                if ("实".equals(label) || "诗".equals(label)) {
                    labelColor = 0xFF1A1510;
                } else {
                    labelColor = 0xFF5A6473;
                }
                // Completed days divided by planned days, clamped to 0..1 so a word set larger
                // than the plan cannot overfill the bar. For example, 12 of 30 gives 0.4, 35 of 30
                // gives 1.0, and zero planned days gives 0 instead of a division by zero.
                double progressRatio = totalPlanDays > 0 ? Math.max(0.0d, Math.min(1.0d, completedDays / (double) totalPlanDays)) : 0.0d;
                Set completedWords = (Set) wordSets.get(code);
                if (completedWords == null) {
                    completedWords = new HashSet<>();
                }
                Integer score = (Integer) wordScores.get(code);
                // This first DayStats pass uses the plan's daily new count and no cached or today
                // data. Only its count is used, as the key for the cache check and the today-task
                // lookup.
                DayStats cachedStats = DayStats.create(completedWords, plan.totalDays, plan.totalWords, plan.dailyNew, score, null, false);
                // Cached values apply only while they belong to the same day count
                int[] cachedValues = (int[]) wordProgress.get(code);
                boolean hasCachedValues = cachedValues != null && cachedValues[0] == cachedStats.count;
                // With a matching cache, the second pass gets cached elements 1 and 2; otherwise
                // it falls back to plan.dailyNew and null. For example, cachedValues {5, 20, 140}
                // with a first-pass count of 5 uses 20 and 140, while a count of 6 ignores the
                // array.
                int totalBeforeStats = hasCachedValues ? cachedValues[1] : plan.dailyNew;
                Integer totalStats = hasCachedValues ? Integer.valueOf(cachedValues[2]) : null;
                // The today-task lookup uses the first-pass count, so it is keyed to the same day
                // as the cache check.
                boolean hasTodayTask = AppHelper.containsTaskId(code, cachedStats.count);
                // This second DayStats is the one the status row displays and passes to its click
                // listener.
                DayStats stats = DayStats.create(completedWords, plan.totalDays, plan.totalWords, totalBeforeStats, score, totalStats, hasTodayTask);
                LinearLayout routeLayout = new LinearLayout(activity);
                routeLayout.setOrientation(VERTICAL);
                GradientDrawable routeBg = LayoutHelper.solidDrawable(0xFFFDFAF4);
                routeBg.setCornerRadius(AppHelper.dpToPxDesign(activity, 10.0f));
                routeBg.setStroke(Math.max(1, (int) AppHelper.dpToPxFloat(activity, 1.0f)), 0xFFE5DDD0);
                routeLayout.setBackground(routeBg);
                // Clipping to the outline keeps the card body and the status row inside the
                // rounded background corners.
                routeLayout.setClipToOutline(true);

                LinearLayout cardLayout = new LinearLayout(activity);
                cardLayout.setOrientation(VERTICAL);
                cardLayout.setPadding(dpToPxScaled(14.0f), dpToPx(14.0f), dpToPxScaled(14.0f), dpToPx(11.0f));
                // A tap on the card body goes to WordMenuClickListener for this plan with code 0,
                // and the round action button below uses code 1.
                cardLayout.setOnClickListener(new WordMenuClickListener(this, plan, 0));
                LinearLayout titleRow = new LinearLayout(activity);
                titleRow.setOrientation(HORIZONTAL);
                titleRow.setGravity(Gravity.CENTER_VERTICAL);
                TextView tagView = new TextView(activity);
                tagView.setText(label);
                tagView.setTypeface(boldTypeface);
                tagView.setGravity(Gravity.CENTER);
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 18.0f));
                tagView.setTextColor(labelColor);
                GradientDrawable tagBg = new GradientDrawable();
                tagBg.setColor(0xFFF1EBDF);
                tagBg.setCornerRadius(AppHelper.dpToPxDesign(activity, 10.0f));
                tagView.setBackground(tagBg);
                titleRow.addView(tagView, new LinearLayout.LayoutParams(dpToPxScaled(40.0f), dpToPxScaled(40.0f)));

                LinearLayout textStack = new LinearLayout(activity);
                textStack.setOrientation(VERTICAL);
                TextView nameView = new TextView(activity);
                nameView.setText(plan.bookName);
                nameView.setTypeface(boldTypeface);
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 16.0f));
                nameView.setTextColor(0xFF1A1510);
                textStack.addView(nameView);
                TextView authorView = new TextView(activity);
                // Two specific book codes show fixed text instead of the stored author, and a null
                // author becomes an empty string.
                String authorText = ("gw_all_01".equals(code) || "gw_all_cz_01".equals(code)) ? "按高频排序，标重点" : plan.bookUser;
                if (authorText == null) {
                    authorText = "";
                }
                authorView.setText(authorText);
                authorView.setTypeface(regularTypeface);
                authorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 11.0f));
                authorView.setTextColor(0xFF5A6473);
                LinearLayout.LayoutParams authorParams = new LinearLayout.LayoutParams(-2, -2);
                authorParams.topMargin = dpToPx(2.0f);
                textStack.addView(authorView, authorParams);
                LinearLayout.LayoutParams textStackParams = new LinearLayout.LayoutParams(0, -2);
                textStackParams.weight = 1.0f;
                textStackParams.leftMargin = dpToPxScaled(12.0f);
                titleRow.addView(textStack, textStackParams);

                // The round button gets a transparent fill and a hairline ring, and it is sized
                // like the back button through IconButton.iconSizePx.
                View actionButton = IconTextView.createIconView(16.0f, 58370, 0xFF9C8A6E, activity);
                GradientDrawable buttonBg = new GradientDrawable();
                buttonBg.setShape(GradientDrawable.OVAL);
                buttonBg.setColor(0);
                buttonBg.setStroke(Math.max(1, (int) AppHelper.dpToPxFloat(activity, 1.0f)), 0xFFE5DDD0);
                actionButton.setBackground(buttonBg);
                actionButton.setOnClickListener(new WordMenuClickListener(this, plan, 1));
                int buttonSize = IconButton.iconSizePx(activity);
                titleRow.addView(actionButton, new LinearLayout.LayoutParams(buttonSize, buttonSize));
                cardLayout.addView(titleRow, createFullWidthParams());

                ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                // A max of 1000 gives the bar a resolution of 0.1 percent. Progress rounds the
                // ratio, so 0.4 becomes 400 and 1/3 becomes 333.
                progressBar.setMax(1000);
                progressBar.setProgress((int) Math.round(progressRatio * 1000.0d));
                GradientDrawable progressTrack = new GradientDrawable();
                progressTrack.setColor(0xFFB08D4F);
                progressTrack.setCornerRadius(AppHelper.dpToPxDesign(activity, 3.0f));
                // The gold drawable wrapped in ClipDrawable is the part that grows, clipped from
                // the start edge. The pale drawable is the full-width background. ProgressBar sets
                // the clip level from its progress, and the background and progress layer ids tell
                // it which layer is which.
                ClipDrawable clipDrawable = new ClipDrawable(progressTrack, Gravity.START, ClipDrawable.HORIZONTAL);
                GradientDrawable progressFill = LayoutHelper.solidDrawable(0xFFF1EBDF);
                progressFill.setCornerRadius(AppHelper.dpToPxDesign(activity, 3.0f));
                LayerDrawable progressDrawable = new LayerDrawable(new Drawable[] { progressFill, clipDrawable });
                progressDrawable.setId(0, android.R.id.background);
                progressDrawable.setId(1, android.R.id.progress);
                progressBar.setProgressDrawable(progressDrawable);
                LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(-1, dpToPx(4.0f));
                progressParams.topMargin = dpToPx(10.0f);
                cardLayout.addView(progressBar, progressParams);

                LinearLayout statsRow = new LinearLayout(activity);
                statsRow.setOrientation(HORIZONTAL);
                statsRow.setGravity(Gravity.CENTER_VERTICAL);
                TextView dayCountView = new TextView(activity);
                dayCountView.setText("已学 " + completedDays + "/" + totalPlanDays + " 天");
                dayCountView.setTypeface(regularTypeface);
                dayCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 11.0f));
                dayCountView.setTextColor(0xFF6B5E47);
                statsRow.addView(dayCountView);
                TextView percentView = new TextView(activity);
                // Below 10 percent one decimal is kept, so small progress does not read as 0%: 1
                // of 30 days prints 3.3%, while 12 of 30 prints 40%. Locale.US fixes the decimal
                // point whatever the device locale is.
                String percentText = progressRatio < 0.1d ? "%.1f%%" : "%.0f%%";
                percentView.setText(String.format(Locale.US, percentText, progressRatio * 100.0d));
                percentView.setTypeface(boldTypeface);
                percentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 11.0f));
                percentView.setTextColor(0xFFB08D4F);
                LinearLayout.LayoutParams percentParams = new LinearLayout.LayoutParams(-2, -2);
                percentParams.leftMargin = dpToPxScaled(8.0f);
                statsRow.addView(percentView, percentParams);
                View statsSpacer = new View(activity);
                LinearLayout.LayoutParams statsSpacerParams = new LinearLayout.LayoutParams(0, 1);
                statsSpacerParams.weight = 1.0f;
                statsRow.addView(statsSpacer, statsSpacerParams);
                // The flame and streak count are added only for a positive streak; otherwise the
                // row ends at the spacer.
                int streakDays = plan.streakDays;
                if (streakDays > 0) {
                    TextView flameView = new TextView(activity);
                    flameView.setText("🔥");
                    flameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 11.0f));
                    statsRow.addView(flameView);
                    TextView streakView = new TextView(activity);
                    streakView.setText(String.valueOf(streakDays));
                    streakView.setTypeface(boldTypeface);
                    streakView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 11.0f));
                    streakView.setTextColor(0xFFB87B0E);
                    LinearLayout.LayoutParams streakParams = new LinearLayout.LayoutParams(-2, -2);
                    streakParams.leftMargin = dpToPxScaled(2.0f);
                    statsRow.addView(streakView, streakParams);
                }
                LinearLayout.LayoutParams statsRowParams = new LinearLayout.LayoutParams(-1, -2);
                statsRowParams.topMargin = dpToPx(6.0f);
                cardLayout.addView(statsRow, statsRowParams);
                routeLayout.addView(cardLayout, createFullWidthParams());
                // StudyStatusRow shows the second DayStats. Its action goes to ActionClickListener
                // with this plan, the same stats and code 1.
                StudyStatusRow statusRow = new StudyStatusRow(activity, stats, new ActionClickListener(this, plan, stats, 1));
                routeLayout.addView(statusRow, createFullWidthParams());
                LinearLayout.LayoutParams routeParams = new LinearLayout.LayoutParams(-1, -2);
                routeParams.bottomMargin = dpToPx(10.0f);
                routeLayout.setLayoutParams(routeParams);
                plansLayout.addView(routeLayout);
            }
            // After the cards come the add-plan button, which uses RatingClickListener code 0, and
            // a centred note about where chosen books appear.
            plansLayout.addView(createSpacer(12));
            LinearLayout addPlanButton = new LinearLayout(activity);
            addPlanButton.setOrientation(HORIZONTAL);
            addPlanButton.setGravity(Gravity.CENTER);
            GradientDrawable addBg = LayoutHelper.backgroundDrawable(addPlanButton, dpToPxScaled(16.0f), dpToPx(22.0f), dpToPxScaled(16.0f), dpToPx(22.0f));
            addBg.setColor(0);
            addBg.setCornerRadius(AppHelper.dpToPxDesign(activity, 10.0f));
            addBg.setStroke(Math.max(1, (int) AppHelper.dpToPxFloat(activity, 1.0f)), 0xFFB0A08A);
            addPlanButton.setBackground(addBg);
            addPlanButton.setOnClickListener(new RatingClickListener(this, 0));
            addPlanButton.addView(IconTextView.createIconView(16.0f, 57415, 0xFF6B5E47, activity), new LinearLayout.LayoutParams(dpToPxScaled(16.0f), dpToPxScaled(16.0f)));
            TextView addLabel = new TextView(activity);
            addLabel.setText("添加词库");
            addLabel.setTypeface(regularTypeface);
            addLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 14.0f));
            addLabel.setTextColor(0xFF6B5E47);
            LinearLayout.LayoutParams addLabelParams = new LinearLayout.LayoutParams(-2, -2);
            addLabelParams.leftMargin = dpToPxScaled(6.0f);
            addPlanButton.addView(addLabel, addLabelParams);
            plansLayout.addView(addPlanButton, createFullWidthParams());
            plansLayout.addView(createSpacer(10));
            TextView noticeText = new TextView(activity);
            noticeText.setText("选好并设置学习计划后，词库将添加到「在学」");
            noticeText.setTypeface(regularTypeface);
            noticeText.setGravity(Gravity.CENTER);
            noticeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 12.0f));
            noticeText.setTextColor(0xFFB0A08A);
            plansLayout.addView(noticeText, createFullWidthParams());

            // The card is built only while hideNotice is false, that is until the banner is closed.
            FrameLayout noticeCard = null;
            if (!hideNotice) {
                noticeCard = new FrameLayout(activity);
                noticeCard.setPadding(0, dpToPx(22.0f), 0, dpToPx(8.0f));
                // With 22 units of top padding and a 14-unit top margin on the 20-unit close
                // button, the button sits across the card's top border. Turning off clipping on
                // this frame lets the button draw without being cut.
                noticeCard.setClipChildren(false);
                noticeCard.setClipToPadding(false);
                LinearLayout noticeLayout = new LinearLayout(activity);
                noticeLayout.setOrientation(VERTICAL);
                noticeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                noticeLayout.setPadding(dpToPxScaled(22.0f), dpToPx(22.0f), dpToPxScaled(22.0f), dpToPx(20.0f));
                GradientDrawable noticeBg = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[] { 0xFFFBF6EA, 0xFFF3E7CC });
                noticeBg.setCornerRadius(AppHelper.dpToPxDesign(activity, 18.0f));
                noticeBg.setStroke(Math.max(1, (int) AppHelper.dpToPxFloat(activity, 1.0f)), 0x6BB08D4F);
                noticeLayout.setBackground(noticeBg);
                LinearLayout hanziRow = new LinearLayout(activity);
                hanziRow.setOrientation(VERTICAL);
                hanziRow.setGravity(Gravity.CENTER);
                GradientDrawable hanziBg = LayoutHelper.solidDrawable(0x0DB0392E);
                hanziBg.setCornerRadius(AppHelper.dpToPxDesign(activity, 9.0f));
                hanziBg.setStroke(Math.max(1, (int) AppHelper.dpToPxFloat(activity, 1.4f)), 0xFFB0392E);
                hanziRow.setBackground(hanziBg);
                String[] hanziChars = new String[] { "登", "科" };
                int hanziCount = hanziChars.length;
                // The two characters stack vertically inside a 44 by 44 bordered square.
                for (int index = 0; index < hanziCount; index++) {
                    String hanzi = hanziChars[index];
                    TextView hanziView = new TextView(activity);
                    hanziView.setText(hanzi);
                    hanziView.setTypeface(boldTypeface);
                    hanziView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 14.0f));
                    hanziView.setTextColor(0xFFB0392E);
                    hanziView.setLetterSpacing(0.071428575f);
                    hanziRow.addView(hanziView);
                }
                noticeLayout.addView(hanziRow, new LinearLayout.LayoutParams(dpToPxScaled(44.0f), dpToPxScaled(44.0f)));

                LinearLayout dividerRow = new LinearLayout(activity);
                dividerRow.setOrientation(HORIZONTAL);
                dividerRow.setGravity(Gravity.CENTER_VERTICAL);
                View leftDivider = new View(activity);
                // The two halves fade from transparent into gold and back out, with a small gold
                // dot between them, forming an ornament 150 units wide.
                leftDivider.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] { 0, 0xFFB08D4F }));
                LinearLayout.LayoutParams leftDividerParams = new LinearLayout.LayoutParams(0, 1);
                leftDividerParams.weight = 1.0f;
                dividerRow.addView(leftDivider, leftDividerParams);
                View dotView = new View(activity);
                GradientDrawable dotBg = new GradientDrawable();
                dotBg.setShape(GradientDrawable.OVAL);
                dotBg.setColor(0xFFB08D4F);
                dotView.setBackground(dotBg);
                LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dpToPxScaled(3.0f), dpToPxScaled(3.0f));
                dotParams.leftMargin = dpToPxScaled(8.0f);
                dotParams.rightMargin = dpToPxScaled(8.0f);
                dividerRow.addView(dotView, dotParams);
                View rightDivider = new View(activity);
                rightDivider.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] { 0xFFB08D4F, 0 }));
                LinearLayout.LayoutParams rightDividerParams = new LinearLayout.LayoutParams(0, 1);
                rightDividerParams.weight = 1.0f;
                dividerRow.addView(rightDivider, rightDividerParams);
                LinearLayout.LayoutParams dividerRowParams = new LinearLayout.LayoutParams(dpToPxScaled(150.0f), -2);
                dividerRowParams.topMargin = dpToPx(14.0f);
                noticeLayout.addView(dividerRow, dividerRowParams);

                TextView heroText = new TextView(activity);
                heroText.setText("愿你所学，终有所成");
                heroText.setTypeface(boldTypeface);
                heroText.setGravity(Gravity.CENTER);
                heroText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 18.0f));
                heroText.setTextColor(0xFF1A1510);
                LinearLayout.LayoutParams heroParams = new LinearLayout.LayoutParams(-1, -2);
                heroParams.topMargin = dpToPx(12.0f);
                noticeLayout.addView(heroText, heroParams);

                TextView descText = new TextView(activity);
                descText.setText("将来的你，一定会感谢此刻努力的自己，愿你逢考必过。若这份陪伴还算不错，愿你留下一句好评。");
                descText.setTypeface(regularTypeface);
                descText.setGravity(Gravity.CENTER);
                AppHelper.applyAutoFit(descText, 1.85f);
                descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 13.0f));
                descText.setTextColor(0xFF5A6473);
                LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(-1, -2);
                descParams.topMargin = dpToPx(10.0f);
                noticeLayout.addView(descText, descParams);

                TextView encourageButton = new TextView(activity);
                encourageButton.setText("去鼓励一下 ›");
                encourageButton.setTypeface(boldTypeface);
                encourageButton.setGravity(Gravity.CENTER);
                encourageButton.setPadding(dpToPxScaled(30.0f), dpToPx(10.0f), dpToPxScaled(30.0f), dpToPx(10.0f));
                encourageButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 14.0f));
                encourageButton.setTextColor(0xFF3A2A08);
                GradientDrawable encourageBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { 0xFFD2B25C, 0xFF9E6E22 });
                encourageBg.setCornerRadius(AppHelper.dpToPxDesign(activity, 22.0f));
                encourageButton.setBackground(encourageBg);
                // The encourage button uses RatingClickListener code 1 and the close button below
                // uses code 2.
                encourageButton.setOnClickListener(new RatingClickListener(this, 1));
                LinearLayout.LayoutParams encourageParams = new LinearLayout.LayoutParams(-2, -2);
                encourageParams.topMargin = dpToPx(18.0f);
                noticeLayout.addView(encourageButton, encourageParams);
                noticeCard.addView(noticeLayout, new FrameLayout.LayoutParams(-1, -2));

                TextView closeButton = new TextView(activity);
                closeButton.setText("×");
                closeButton.setGravity(Gravity.CENTER);
                closeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 13.0f));
                closeButton.setTextColor(0xFF9A9585);
                GradientDrawable closeBg = new GradientDrawable();
                closeBg.setShape(GradientDrawable.OVAL);
                closeBg.setColor(0xFFF3F1E6);
                closeBg.setStroke(Math.max(1, (int) AppHelper.dpToPxFloat(activity, 1.0f)), 0xFFD9D3C2);
                closeButton.setBackground(closeBg);
                closeButton.setOnClickListener(new RatingClickListener(this, 2));
                FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(dpToPxScaled(20.0f), dpToPxScaled(20.0f), Gravity.TOP | Gravity.END);
                closeParams.topMargin = dpToPx(14.0f);
                noticeCard.addView(closeButton, closeParams);
            }
            if (noticeCard != null) {
                plansLayout.addView(noticeCard, createFullWidthParams());
            }
            content = scrollView;
        } else {
            // Picker branch: a level selector, an optional hint, then either an empty message or
            // the grouped list.
            LinearLayout pickerLayout = new LinearLayout(activity);
            pickerLayout.setOrientation(VERTICAL);
            LevelSelector levelSelector = new LevelSelector(activity);
            // The selector shows junior for any segment other than "高中". Its change callback is
            // RatingResultCallback.
            levelSelector.setJunior(!"高中".equals(libSeg));
            levelSelector.setOnChanged(new RatingResultCallback(this));
            LinearLayout.LayoutParams selectorParams = new LinearLayout.LayoutParams(-2, -2);
            selectorParams.leftMargin = dpToPxScaled(16.0f);
            selectorParams.rightMargin = dpToPxScaled(16.0f);
            selectorParams.topMargin = dpToPx(12.0f);
            levelSelector.setLayoutParams(selectorParams);
            pickerLayout.addView(levelSelector);
            View hintView = buildHintView(true);
            if (hintView != null) {
                pickerLayout.addView(hintView, createFullWidthParams());
            }
            // Codes of books already in a plan, passed to BookListAdapter together with the rows.
            HashSet existingCodes = new HashSet<>();
            Iterator existingPlansIterator = AppHelper.loadAllPlanSummaries().iterator();
            while (existingPlansIterator.hasNext()) {
                existingCodes.add(((BookItem) existingPlansIterator.next()).bookCode);
            }
            LinkedHashMap groupedWords = new LinkedHashMap<>();
            CopyOnWriteArrayList wordKeys = wordLibraryManager.wordKeys;
            Iterator wordIterator = wordKeys.iterator();
            while (wordIterator.hasNext()) {
                WordKeyModel wordKey = (WordKeyModel) wordIterator.next();
                // Names pass through AppUiHelper.decryptOrEmpty. A null bookCode becomes an empty
                // string so the string tests below cannot throw.
                String bookName = AppUiHelper.decryptOrEmpty("" + wordKey.bookName);
                String bookCode = wordKey.bookCode;
                if (bookCode == null) {
                    bookCode = "";
                }
                Locale usLocale = Locale.US;
                // Lowercasing with Locale.US makes the code tests case-insensitive without
                // depending on the device locale. For example, a code ending in "_GK2" becomes
                // "_gk2" and counts as a gaokao book.
                String normalizedCode = bookCode.toLowerCase(usLocale);
                // Senior-high segment shows only gaokao books, the junior segment only the others
                boolean isGaoKao = bookName.contains("高考") || normalizedCode.contains("_gk") || normalizedCode.contains("_gz");
                boolean matchesSelection = "高中".equals(libSeg) ? isGaoKao : !isGaoKao;
                if (!matchesSelection) {
                    continue;
                }
                String groupName;
                // Codes starting with "gs" always form one fixed group. Other books use their
                // group name, or "其他" when it is empty.
                if (bookCode.startsWith("gs")) {
                    groupName = "情境默写诗词";
                } else {
                    groupName = AppUiHelper.decryptOrEmpty("" + wordKey.bookGroupName);
                    if (groupName.isEmpty()) {
                        groupName = "其他";
                    }
                }
                // The LinkedHashMap keeps groups in the order their first book appears, and that
                // order decides where groups missing from CATEGORIES land later.
                List groupList = (List) groupedWords.get(groupName);
                if (groupList == null) {
                    groupList = new ArrayList<>();
                    groupedWords.put(groupName, groupList);
                }
                groupList.add(wordKey);
            }
            // When the segment filter leaves nothing, a centred message takes the remaining height
            // instead of a list.
            if (groupedWords.isEmpty()) {
                TextView emptyView = new TextView(activity);
                emptyView.setText("暂无词库数据");
                emptyView.setTypeface(regularTypeface);
                emptyView.setGravity(Gravity.CENTER);
                emptyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 15.0f));
                emptyView.setTextColor(0xFFB0A08A);
                LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(-1, 0);
                emptyParams.weight = 1.0f;
                pickerLayout.addView(emptyView, emptyParams);
            } else {
                Iterator groupedValues = groupedWords.values().iterator();
                while (groupedValues.hasNext()) {
                    // Each group is sorted in place with WordComparator code 1 before the list is
                    // flattened.
                    Collections.sort((List) groupedValues.next(), new WordComparator(1));
                }
                ArrayList flatItems = new ArrayList<>();
                Set categoryNames = groupedWords.keySet();
                List orderedCategories = WordCategories.CATEGORIES;
                ArrayList orderedNames = new ArrayList<>(categoryNames);
                ArrayList remainingNames = new ArrayList<>();
                // Known categories first in their fixed order, then the rest in insertion order
                Iterator categoryIterator = orderedCategories.iterator();
                // For example, groups first seen as B, X, A with CATEGORIES listing A then B
                // produce A, B, X. remainingNames ends up holding the complete final order.
                while (categoryIterator.hasNext()) {
                    String categoryName = (String) categoryIterator.next();
                    if (orderedNames.contains(categoryName)) {
                        remainingNames.add(categoryName);
                    }
                }
                Iterator orderedIterator = orderedNames.iterator();
                while (orderedIterator.hasNext()) {
                    String extraName = (String) orderedIterator.next();
                    if (!orderedCategories.contains(extraName)) {
                        remainingNames.add(extraName);
                    }
                }
                Iterator remainingIterator = remainingNames.iterator();
                while (remainingIterator.hasNext()) {
                    String categoryName = (String) remainingIterator.next();
                    // The flat list puts a type 0 header entry, which carries no word key, before
                    // type 1 entries for each book in that group. The adapter receives only this
                    // flat list.
                    flatItems.add(new WordKeyEntry(0, categoryName, null));
                    Iterator wordKeysForCategory = ((List) groupedWords.get(categoryName)).iterator();
                    while (wordKeysForCategory.hasNext()) {
                        flatItems.add(new WordKeyEntry(1, categoryName, (WordKeyModel) wordKeysForCategory.next()));
                    }
                }
                RecyclerView recyclerView = new RecyclerView(activity, null);
                recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                recyclerView.setPadding(dpToPxScaled(16.0f), dpToPx(8.0f), dpToPxScaled(16.0f), dpToPx(8.0f));
                // Because the padding does not clip, rows scroll through the padded area instead
                // of being cut off at it.
                recyclerView.setClipToPadding(false);
                recyclerView.setClipChildren(false);
                recyclerView.setAdapter(new BookListAdapter(activity, flatItems, existingCodes));
                LinearLayout.LayoutParams recyclerParams = new LinearLayout.LayoutParams(-1, 0);
                recyclerParams.weight = 1.0f;
                pickerLayout.addView(recyclerView, recyclerParams);
            }
            content = pickerLayout;
        }
        // Both branches fill the frame completely.
        contentContainer.addView(content, new FrameLayout.LayoutParams(-1, -1));
    }

    /**
     * Returns early for the current segment; otherwise saves the new one to the lib_seg preference
     * and rebuilds the content, so the picker switches to the other set of books.
     */
    private void setLibSeg(String newSeg) {
        if (libSeg.equals(newSeg)) {
            return;
        }
        AppUiHelper.saveString("lib_seg", newSeg);
        libSeg = newSeg;
        renderContent();
    }

    /**
     * Opens the daily-plan route with the book's code, name, author and daily new count in a
     * Bundle. The values are read from the BookItem at call time.
     */
    public final void openStudyPlan(BookItem book) {
        String bookName = book.bookName;
        Bundle bundle = new Bundle();
        bundle.putString("bookCode", book.bookCode);
        bundle.putString("bookName", book.bookName);
        bundle.putString("bookUser", book.bookUser);
        bundle.putInt("dailyNew", book.dailyNew);
        AppUiHelper.openRoute(activity, "/study-plan-day", bundle);
    }

    /**
     * The height is given in dp and converted with dpToPx.
     */
    public final View createSpacer(int heightDp) {
        View spacer = new View(activity);
        spacer.setLayoutParams(new LinearLayout.LayoutParams(-1, dpToPx(heightDp)));
        return spacer;
    }

    /**
     * Sets the regular face on the title and message and the bold face on the two buttons. Each
     * lookup is checked for null, because a dialog may lack a title, a message or either button.
     */
    public final void applyDialogFonts(AlertDialogWrapper dialog) {
        TextView titleText = (TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        if (titleText != null) {
            titleText.setTypeface(regularTypeface);
        }
        TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
        if (messageText != null) {
            messageText.setTypeface(regularTypeface);
        }
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (negativeButton != null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(boldTypeface);
        }
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positiveButton != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(boldTypeface);
        }
    }

    /**
     * Returns null whenever GuideState.guideShownForSession is false. In picker mode a hint
     * appears only while no plans exist, wrapped in padding. In learning mode the text depends on
     * whether plans exist, and only the hint shown when plans exist carries an action.
     */
    public final LinearLayout buildHintView(boolean pickerMode) {
        if (!GuideState.guideShownForSession) {
            return null;
        }
        // Plan summaries are loaded again here, separately from any list the caller already holds.
        boolean emptyPlans = AppHelper.loadAllPlanSummaries().isEmpty();
        if (pickerMode) {
            if (!emptyPlans) {
                return null;
            }
            ShimmerHintView hintView = new ShimmerHintView(activity, "挑一个词库，点它就能设置每日计划", null);
            LinearLayout wrapper = new LinearLayout(activity);
            wrapper.setPadding(dpToPxScaled(16.0f), dpToPx(8.0f), dpToPxScaled(16.0f), 0);
            LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(-1, -2);
            hintParams.bottomMargin = dpToPx(12.0f);
            wrapper.addView(hintView, hintParams);
            return wrapper;
        }
        if (emptyPlans) {
            return new ShimmerHintView(activity, "点下方「+ 添加词库」，先挑一个词库开始", null);
        }
        return new ShimmerHintView(activity, "点卡片上的「开始」，直接进入今天的学习", new StartupTask(0));
    }

    /**
     * Converts through AppHelper.heightScale and truncates to int; it is used mostly for vertical
     * sizes.
     */
    public final int dpToPx(float dp) {
        return (int) AppHelper.heightScale(activity, dp);
    }

    /**
     * Converts through AppHelper.dpToPxDesign and truncates to int; it is used mostly for
     * horizontal sizes and widths.
     */
    public final int dpToPxScaled(float dp) {
        return (int) AppHelper.dpToPxDesign(activity, dp);
    }

    /**
     * Returns the first run of decimal digits as an int, or 0. For example, "第12课3" gives 12, and
     * null or "abc" gives 0. A run too large for int, such as "99999999999", makes parseInt throw,
     * and the catch turns that into 0.
     */
    public static int extractFirstInt(String value) {
        Matcher matcher = Pattern.compile("\\d+").matcher(value == null ? "" : value);
        if (!matcher.find()) {
            return 0;
        }
        try {
            return Integer.parseInt(matcher.group());
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Returns new params on each call, so a caller can change margins without affecting any other
     * view.
     */
    public static LinearLayout.LayoutParams createFullWidthParams() {
        return new LinearLayout.LayoutParams(-1, -2);
    }

}
