/*
 * Shows one day of a word-study plan: a summary card with animated progress, a new-word tab and a
 * review tab, a bottom action button and a celebration overlay. onCreate picks between a
 * date-based launch and a day-index launch, gets a StudyPlanLoader, wraps it in a PlanDayPresenter
 * and adds itself to that presenter's listeners list. initViews must run once before refreshUi,
 * because refreshUi writes into the view fields it binds. refreshUi redraws the whole screen from
 * presenter fields, and wasJustCompleted carries the last completion state between calls so the
 * celebration plays only on a change. onResume submits a PlanDayTask when the presenter is ready,
 * and onDestroy unregisters both listener links.
 */
package com.health.aimanager.iwenyan.modules.ienglish.studyplanday;

import anim.UpdateListener;
import common.AppConfig;
import app.exec.AppExecutors;
import app.exec.FontCache;
import app.baseactivity.BaseActivity;
import enums.EnumOrdinals;
import app.poem.icon.IconTextView;
import app.studyplan2.StudyPlanLoader;
import app.studyplan.DayPlanListener;
import app.studyplan.PlanDayCallback;
import app.studyplan.PlanDayClickListener;
import app.studyplan.PlanDayPresenter;
import app.studyplan.PlanDayTask;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import app.studyplan.words.ConfettiView;
import app.studyplan.words.OverlayAction;
import views.Particle;
import app.studyplan.words.WordRow;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.health.aimanager.iwenyan.R;
import com.health.aimanager.iwenyan.modules.ienglish.studyplanday.widgets.CelebrationOverlay;
import com.health.aimanager.iwenyan.modules.ienglish.studyplanday.widgets.DaySummaryCard;
import com.health.aimanager.iwenyan.modules.ienglish.studyplanday.widgets.NewWordTab;
import com.health.aimanager.iwenyan.modules.ienglish.studyplanday.widgets.ReviewTab;

import app.studydata.BookInfo;
import app.studydata.DayEntry;
import app.studydata.ProgressInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class StudyPlanDayActivity extends BaseActivity implements DayPlanListener {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public PlanDayPresenter planState;

    // UI Components
    public TextView titleTv;
    public DaySummaryCard card;
    public LinearLayout tabBar;
    public TextView tabNewBtn, tabReviewBtn;

    public NewWordTab newWordView;
    public ReviewTab reviewView;

    public CelebrationOverlay  confettiOverlay;
    /**
     * Holds planState.completing as it was at the end of the previous refreshUi, so the overlay is
     * started only when completing goes from false to true and hidden only when it goes from true
     * to false.
     */
    public boolean wasJustCompleted = false; // 防止每次 refreshUi 都重放庆祝动画

    // Bottom Action Button
    public LinearLayout actionBtn;
    public TextView     actionIconTv;
    public TextView     actionTv;

    public View topBar, idleContent;
    public LinearLayout loadingContent;
    public ProgressBar  loadingBar;
    public TextView     loadingTv;
    public LinearLayout errorAction;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.study_day_main);

        Intent intent = getIntent();
        String bookCode = intent.getStringExtra("bookCode");
        // True only when there is no dayIndex extra and bookCode is non-empty: extras
        // {bookCode:"X"} take the date path, while {bookCode:"X", dayIndex:3} or a missing
        // bookCode fall through to the index path.
        boolean launchedByDateFromBook = !intent.hasExtra("dayIndex")
                && bookCode != null && !bookCode.isEmpty();
        if (launchedByDateFromBook) {
            // Global path: day index not known yet, find it by calendar date.
            StudyPlanLoader activeLoader = StudyPlanLoader.instance;
            // Only reuse the singleton if it's loaded for the same book; otherwise
            // create a new loader and load it.
            if (activeLoader == null || !bookCode.equals(activeLoader.bookCode)) {
                String bookName = intent.getStringExtra("bookName");
                String bookUser = intent.getStringExtra("bookUser");
                // Falls back to 30 new words per day when the extra is absent; the index path and
                // the BookInfo fallback use the same default.
                int dailyNew = intent.getIntExtra("dailyNew", 30);
                // In this path the new loader is not written to StudyPlanLoader.instance; it is
                // reached only through the presenter built below.
                activeLoader = new StudyPlanLoader(dailyNew, bookCode, bookName, bookUser);
                activeLoader.reload();
            }
            // Truncates the current time to local midnight, so the date on dateBook is stable for
            // the whole day whatever time the screen opens.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            java.util.Date today = calendar.getTime();
            // dateBook carries only the book code and today's date; name, user and the three
            // counts are left blank or zero.
            BookInfo dateBook = new BookInfo(bookCode, "", "", today, 0, 0, 0);
            planState = new PlanDayPresenter(activeLoader, dateBook);
            // The contains check keeps a second registration out, so each listener event reaches
            // this activity once; CopyOnWriteArrayList lets the list change while it is being
            // iterated.
            CopyOnWriteArrayList listeners = planState.listeners;
            if (!listeners.contains(this)) {
                listeners.add(this);
            }
            initViews();
            refreshUi();
            // Returning here keeps the index-path setup below from building a second presenter.
            return;
        }

        // Without a dayIndex extra (reached when bookCode is also missing or empty), day 1 is
        // used.
        int dayIndex = intent.getIntExtra("dayIndex", 1);

        // 2. 获取或创建 Loader 单例
        StudyPlanLoader activeLoader = StudyPlanLoader.instance;
        // Unlike the date path, an existing instance is reused whatever book it was loaded for; a
        // new one is built only when none exists.
        if (activeLoader == null) {
            // 运行至此，Loader 已被彻底回收
            String configTag = AppConfig.tag; // 读取以确保 AppConfig 已初始化
            String bookCode2 = intent.getStringExtra("bookCode");
            String bookName = intent.getStringExtra("bookName");
            String bookUser = intent.getStringExtra("bookUser");
            int dailyNew = intent.getIntExtra("dailyNew", 30);
            // 自动重建 Loader
            activeLoader = new StudyPlanLoader(dailyNew, bookCode2, bookName, bookUser);
            // Storing the rebuilt loader as the shared instance lets later launches on the index
            // path reuse it instead of reloading.
            StudyPlanLoader.instance = activeLoader;
            activeLoader.reload();
        }

        // 3. 获取 BookInfo 数据
        BookInfo book = activeLoader.plan;
        // Missing extras become empty strings here, so the fallback BookInfo never holds null
        // code, name or user; its date is today's midnight and its last two counts are zero.
        if (book == null) {
            // 如果单例 BookInfo 失效，使用 Intent 参数重建
            String bookCode2 = intent.getStringExtra("bookCode") != null ? intent.getStringExtra("bookCode") : "";
            String bookName = intent.getStringExtra("bookName") != null ? intent.getStringExtra("bookName") : "";
            String bookUser = intent.getStringExtra("bookUser") != null ? intent.getStringExtra("bookUser") : "";

            // 获取当天零点
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            java.util.Date today = calendar.getTime();

            int dailyNew = intent.getIntExtra("dailyNew", 30);
            book = new BookInfo(bookCode2, bookName, bookUser, today, dailyNew, 0, 0);
        }

        // 4. 初始化 Presenter 和 View
        planState = new PlanDayPresenter(activeLoader, dayIndex, book);
        CopyOnWriteArrayList listeners = planState.listeners;
        if (!listeners.contains(this)) {
            listeners.add(this);
        }

        initViews();
        refreshUi();
    }

    @Override
    public final void onDestroy() {
        // Both links are removed before super.onDestroy so neither the presenter nor its owner
        // keeps calling into a finished activity; planState is never null here because both
        // onCreate paths assign it.
        planState.listeners.remove(this);
        planState.owner.listeners.remove(planState);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // saving is set on the main thread before the task is submitted, so a quick second
        // onResume sees it and does not queue another PlanDayTask while this one is pending.
        if (planState.ready && !planState.saving) {
            planState.saving = true;
            AppExecutors.workerPool.execute(new PlanDayTask(planState, 0));
        }
    }

    public final void initViews() {
        // Binds and styles every view once; refreshUi later only changes text, visibility and
        // backgrounds, so it depends on these fields being set first.
        getWindow().setStatusBarColor(0xFFFEF7FF);

        // --- Header ---
        titleTv = findViewById(R.id.studyPlanDayTitle);
        Typeface tf = FontCache.title(this);
        titleTv.setTypeface(tf);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
        titleTv.setTextColor(0xFF1D1B20);

        // --- Header Back Btn ---
        TextView backBtn = findViewById(R.id.study_day_back);
        backBtn.setTypeface(IconTextView.iconTypeface(this));
        backBtn.setIncludeFontPadding(false);
        // Character.toChars is used for every icon glyph because it also produces surrogate pairs
        // for code points above 0xFFFF, such as 0xF00A0 on the action icon.
        backBtn.setText(new String(Character.toChars(0xF570)));
        backBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
        backBtn.setTextColor(0xFF1D1B20);
        // The integer tells the shared listener class which view it belongs to: 0 for back, 1 for
        // the error link, 2 and 3 for the two tabs and 4 for the action button.
        backBtn.setOnClickListener(new PlanDayClickListener(this, 0));

        // --- Loading / idle ---
        idleContent    = findViewById(R.id.idleContent);
        topBar         = findViewById(R.id.topBar);
        loadingContent = findViewById(R.id.loadingContent);
        loadingBar     = findViewById(R.id.loadingBar);
        loadingTv      = findViewById(R.id.loadingTv);
        errorAction    = findViewById(R.id.errorAction);

        loadingBar.setIndeterminateTintList(ColorStateList.valueOf(0xFFB08D4F));
        // The spinner uses the width scale for both sides so it stays square.
        loadingBar.getLayoutParams().width  = dpToPx(26);
        loadingBar.getLayoutParams().height = dpToPx(26);

        LinearLayout.LayoutParams tvLp =
                (LinearLayout.LayoutParams) loadingTv.getLayoutParams();
        tvLp.leftMargin  = dpToPx(32);
        tvLp.rightMargin = dpToPx(32);
        tvLp.topMargin   = dimenToPx(12);

        TextView errorArrow = findViewById(R.id.errorArrowTv);
        errorArrow.setVisibility(View.GONE); // 隐藏布局中的箭头

        // 把图标加在最左侧 (索引 0)
        errorAction.addView(IconTextView.createIcon(15, 0xF051F, 0xFFB08D4F, this), 0);

        TextView errorTv = findViewById(R.id.errorTv);
        AppHelper.styleText(errorTv, 12f, 0xFFB08D4F, true);
        ((LinearLayout.LayoutParams) errorTv.getLayoutParams()).leftMargin = AppHelper.toPxInt(this, 8f);

        errorAction.setPadding(dpToPx(8), 0, dpToPx(8), 0);
        FrameLayout.LayoutParams lpError = (FrameLayout.LayoutParams) errorAction.getLayoutParams();
        lpError.height = dimenToPx(32);
        lpError.rightMargin = dpToPx(10);

        errorAction.setOnClickListener(new PlanDayClickListener(this, 1));

        // --- Summary Card ---
        card = findViewById(R.id.summaryCard);
        LinearLayout.LayoutParams cardLp = (LinearLayout.LayoutParams) card.getLayoutParams();
        cardLp.leftMargin = dpToPx(16); cardLp.topMargin = dimenToPx(8);
        cardLp.rightMargin = dpToPx(16); cardLp.bottomMargin = dimenToPx(8);
        card.setLayoutParams(cardLp);

        // --- Pill Tab Bar ---
        tabBar = findViewById(R.id.pillTabBar);
        // The stroke is half a dp rounded to pixels but clamped to at least 1, so a value that
        // rounds to 0 still draws a visible border.
        tabBar.setBackground(AppHelper.strokedRoundRect(AppHelper.scaleWidth(this, 10), 0xFFFDFAF4, 0xFFE5DDD0, Math.max(1, Math.round(AppHelper.toPx(this, 0.5f)))));
        LinearLayout.LayoutParams tabLp = (LinearLayout.LayoutParams)tabBar.getLayoutParams();
        tabLp.leftMargin = dpToPx(12); tabLp.rightMargin = dpToPx(12); tabLp.topMargin = dimenToPx(6);
        tabBar.setPadding(dpToPx(3), dpToPx(3), dpToPx(3), dpToPx(3));

        tabNewBtn    = findViewById(R.id.pillTabNew);
        tabReviewBtn = findViewById(R.id.pillTabReview);
        tabNewBtn.getLayoutParams().height = dimenToPx(36);
        tabReviewBtn.getLayoutParams().height = dimenToPx(36);

        tabNewBtn.setOnClickListener(new PlanDayClickListener(this, 2));
        tabReviewBtn.setOnClickListener(new PlanDayClickListener(this, 3));

        // --- Content views ---
        newWordView   = findViewById(R.id.newWordView);
        reviewView    = findViewById(R.id.reviewView);
        confettiOverlay = findViewById(R.id.confettiOverlay);

        // --- Bottom Action Button ---
        actionBtn     = findViewById(R.id.planActionButton);
        actionIconTv  = findViewById(R.id.planActionIconTv);
        actionTv      = findViewById(R.id.planActionTv);
        Typeface fontMeds = FontCache.medium(this);
        actionTv.setTypeface(fontMeds);
        // spToPx already converts, so the size is given in raw pixels to avoid scaling it twice.
        actionTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.spToPx(this, 15f));
        ((LinearLayout.LayoutParams)actionTv.getLayoutParams()).leftMargin = dpToPx(6);
        AppHelper.applyLetterSpacing(actionTv, 1.2f, 15f);

        actionIconTv.setTypeface(IconTextView.iconTypeface(this));
        actionIconTv.setIncludeFontPadding(false);
        actionIconTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.spToPx(this, 19f));

        // --- Padding ---
        topBar.setPadding(dpToPx(16), dimenToPx(10), dpToPx(16), dimenToPx(10));
        actionBtn.setPadding(dpToPx(18), dimenToPx(13), dpToPx(18), dimenToPx(13));
    }

    // -------------------------------------------------------------------------
    // refreshUi
    public final void refreshUi() {
        // Until the presenter is ready, only the loading panel is shown; the return below keeps
        // the rest of refreshUi from reading day data that may not exist yet.
        boolean ready = planState.ready;

        if (!ready) {
            titleTv.setText("今日");
            errorAction.setVisibility(View.GONE);  // 重置错误链接
            idleContent.setVisibility(View.GONE);
            topBar.setVisibility(View.GONE);
            loadingContent.setVisibility(View.VISIBLE);
            String error = planState.errorMessage;
            // A non-null errorMessage replaces the spinner with the message text; otherwise the
            // spinner and a preparing message are shown.
            if (error != null) {
                loadingBar.setVisibility(View.GONE);
                loadingTv.setText(error);
                AppHelper.styleText(loadingTv, 14f, 0xFF5A6473, false);
            } else {
                loadingBar.setVisibility(View.VISIBLE);
                loadingTv.setText("正在准备今天的学习…");
                AppHelper.styleText(loadingTv, 13f, 0xFF5A6473, false);
            }
            return;
        }

        loadingContent.setVisibility(View.GONE);
        idleContent.setVisibility(View.VISIBLE);
        topBar.setVisibility(View.VISIBLE);
        // Restores the error link hidden in the loading branch, since each call sets the
        // visibility of all four panels again.
        errorAction.setVisibility(View.VISIBLE);  // 成功时重新显示错误链接

        DayEntry dayEntry = planState.resolveDay();
        // Standalone days show "今日 · Day N"; others add the date, with Calendar.MONTH being
        // zero-based, so March 5 gives MONTH 2 and prints "3月5日".
        if (planState.standalone) {
            titleTv.setText("今日 · Day " + planState.dayIndex);
        } else {
            Calendar caldendar = Calendar.getInstance();
            caldendar.setTime(planState.resolveDay().date);
            titleTv.setText("Day " + planState.dayIndex + " · " + (caldendar.get(Calendar.MONTH) + 1) + "月" + caldendar.get(Calendar.DAY_OF_MONTH) + "日");
        }

        // New words count only when hasBookLoaded; review words count only when reviewCount is 0
        // or hasFinished. Example: 20 new, 15 review, book loaded, not finished gives 20 + 0 = 20.
        int masteredCount = (planState.hasBookLoaded ? planState.resolveDay().newWords.size() : 0) + (planState.resolveDay().reviewCount() == 0 || planState.hasFinished ? planState.resolveDay().reviewCount() : 0);
        boolean reviewDone = planState.resolveDay().reviewCount() == 0 || planState.hasFinished;
        // The cleared badge on the card appears only when new words are loaded and review is
        // either empty or finished.
        boolean canFinish = planState.hasBookLoaded && reviewDone;

        // --- Summary Card ---
        card.badge.setText("Day " + dayEntry.dayNumber);
        Date date = dayEntry.date;
        Calendar dateCal = Calendar.getInstance();
        dateCal.setTime(date);
        int weekday = dateCal.get(Calendar.DAY_OF_WEEK);
        // Calendar 以周日为 1，这里换成周一为 1、周日为 7
        int weekdayIndex = weekday != Calendar.SUNDAY ? weekday - 1 : 7;
        // Index 0 is a blank filler so weekdayIndex 1 to 7 selects a name directly.
        String[] weekdayNames = {"", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        card.subtitle.setText((dateCal.get(Calendar.MONTH) + 1) + " 月 " + dateCal.get(Calendar.DAY_OF_MONTH)
                + " 日 · " + weekdayNames[weekdayIndex]);
        card.clearedBadge.setVisibility(canFinish ? View.VISIBLE : View.GONE);
        card.newCountView.setText(String.valueOf(dayEntry.newWords.size()));
        card.reviewCountView.setText(String.valueOf(dayEntry.reviewCount()));
        int total = dayEntry.totalCount();
        double ratio = 0.0;
        // A total of 0 leaves the ratio at 0 instead of dividing by zero; otherwise it is clamped
        // to 0..1.
        if (total > 0) {
            ratio = Math.min(1.0, Math.max(0.0, (double) masteredCount / total));
        }
        // 进度条以 1000 为满值
        int target = (int) Math.round(1000.0 * ratio);
        // Starting from the bar's current progress makes each refresh animate from the previous
        // value; with 20 of 35 done the ratio is 0.571 and the target is 571.
        ValueAnimator progressAnimator = ValueAnimator.ofInt(card.progressBar.getProgress(), target);
        progressAnimator.setDuration(700L);
        progressAnimator.addUpdateListener(new UpdateListener(4, card));
        progressAnimator.start();
        card.progressLabel.setText(masteredCount + " / " + total + " 已完成");
        // The cast truncates, so 0.571 shows 57% and 0.999 shows 99% rather than 100%.
        card.progressPercent.setText((int) (ratio * 100.0) + "%");

        // State 0 shows the new-word tab; any other value shows the review tab.
        int tab = planState.state;
        styleTab(tabNewBtn, "🆕 新学 " + planState.resolveDay().newWords.size(), tab == 0);
        styleTab(tabReviewBtn, "🔄 复习 " + planState.resolveDay().reviewCount(), tab == 1);

        if (tab == 0) {
            newWordView.setVisibility(View.VISIBLE);
            reviewView.setVisibility(View.GONE);
            List newWords = dayEntry.newWords;
            // Both callbacks and the item list are replaced on every refresh, and
            // notifyDataSetChanged redraws the whole list since no finer change is tracked.
            newWordView.swipeHost = new PlanDayCallback(this, 0);
            newWordView.actionListener = new PlanDayCallback(this, 1);
            ArrayList items = newWordView.items;
            items.clear();
            // A null word list leaves items empty, which shows the empty view instead of the list.
            if (newWords != null) {
                items.addAll(newWords);
            }
            boolean empty = items.isEmpty();
            newWordView.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
            newWordView.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
            newWordView.adapter.notifyDataSetChanged();
        } else {
            newWordView.setVisibility(View.GONE);
            reviewView.setVisibility(View.VISIBLE);

            Map reviewGroups = dayEntry.reviewGroups;
            // The review tab's selectedInterval is set to the plan's day index.
            reviewView.selectedInterval = planState.dayIndex;
            reviewView.swipeHost = new PlanDayCallback(this, 2);
            reviewView.actionListener = new PlanDayCallback(this, 3);
            ArrayList rows = reviewView.items;
            rows.clear();
            if (reviewGroups != null && !reviewGroups.isEmpty()) {
                // Groups follow the order of the first five reviewIntervals entries, not the map's
                // iteration order. A stage with no words gets no header row.
                int[] stages = ReviewTab.reviewIntervals;
                for (int i = 0; i < 5; i++) {
                    int stage = stages[i];
                    List list = (List) reviewGroups.get(stage);
                    if (list != null && !list.isEmpty()) {
                        // 每个阶段先加一行标题，再加该阶段的单词
                        rows.add(new WordRow(0, stage, list.size(), null));
                        for (ProgressInfo word : (List<ProgressInfo>) list) {
                            rows.add(new WordRow(1, stage, list.size(), word));
                        }
                    }
                }
            }
            boolean empty = rows.isEmpty();
            reviewView.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
            reviewView.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
            reviewView.adapter.notifyDataSetChanged();
        }

        // Action Button
        if (dayEntry.newWords.size() == 0 && dayEntry.reviewCount() == 0) {
            actionBtn.setBackground(AppHelper.roundRect(
                    AppUiHelper.fadeColor(0xFFE5DDD0, 0.4f), AppHelper.scaleWidth(this, 22f)));
            actionIconTv.setVisibility(View.GONE);
            actionBtn.setElevation(0f);
            actionTv.setLetterSpacing(0f);
            actionTv.setText("今日无任务");
            actionTv.setTextColor(0xFFB0A08A);
            actionBtn.setOnClickListener(null);
            actionBtn.setClickable(false);
        } else {
            // Statuses 2 and 4 count as done and get the teal gradient and the done icon; every
            // other status gets the dark fill.
            int a = planState.computeStatus();
            boolean studyDone = a == 2 || a == 4;

            if (studyDone) {
                GradientDrawable background = AppHelper.gradientRoundRect(GradientDrawable.Orientation.LEFT_RIGHT, new int[] { 0xFF2E7A75, 0xFF7BB6B1 }, AppHelper.scaleWidth(this, 22f));
                actionBtn.setBackground(background);
            } else {
                actionBtn.setBackground(AppHelper.roundRect(0xFF26313D, AppHelper.scaleWidth(this, 22f)));
            }
            // The shadow is applied in both branches, which also undoes the zero elevation an
            // earlier empty-day refresh may have set.
            AppUiHelper.applyShadow(actionBtn, 10f, AppUiHelper.withAlpha(0xFF7BB6B1, 0.25f));

            actionIconTv.setVisibility(View.VISIBLE);
            actionIconTv.setText(new String(Character.toChars(studyDone ? 0xF636 : 0xF00A0)));
            // Letter spacing and text color are reapplied here because the empty-day branch resets
            // them to 0 and a muted color on an earlier refresh.
            AppHelper.applyLetterSpacing(actionTv, 1.2f, 15f);
            actionIconTv.setTextColor(0xFFFFFFFF);
            String actionText;
            // The text is chosen by the ordinal EnumOrdinals maps the status to; any ordinal other
            // than 0, 1 or 2 uses the combined check-in text.
            switch (EnumOrdinals.ordinal(planState.computeStatus())) {
                case 0:
                    actionText = "开始今日学习";
                    break;
                case 1:
                    actionText = "Day " + planState.dayIndex + " 已打卡";
                    break;
                case 2:
                    actionText = "进入当天复习";
                    break;
                default:
                    actionText = "Day " + planState.dayIndex + " 新学及复习全打卡";
                    break;
            }
            actionTv.setText(actionText);
            actionTv.setTextColor(0xFFFFFFFF);
            actionBtn.setClickable(true);
            actionBtn.setOnClickListener(new PlanDayClickListener(this, 4));
        }

        // 全天任务完成时播放庆祝动画，取消完成时收起
        if (planState.completing && !wasJustCompleted) {
            // Shows the overlay, posts OverlayAction 0 after 80 ms and OverlayAction 1 after 1800
            // ms, the same moment the card's pop-in animation ends.
            CelebrationOverlay overlay = confettiOverlay;
            overlay.titleText.setText("Day " + planState.dayIndex + " 通关！");
            overlay.setVisibility(View.VISIBLE);
            overlay.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            overlay.postDelayed(new OverlayAction(overlay, 0), 80L);
            ConfettiView confetti = overlay.confettiView;
            ArrayList particles = confetti.particles;
            particles.clear();
            // Each of the 84 particles starts within a quarter width either side of the center and
            // up to 40 scaled units above the top, with speed 14 to 32. The angle is π/2 plus or
            // minus 0.6 rad, so with a centered random value it is straight down: cos is 0, vx is
            // 0 and speed 20 gives vy 10.
            for (int i = 0; i < 84; i++) {
                Particle particle = new Particle();
                float centerX = confetti.getWidth() / 2.0F;
                Random random = confetti.random;
                particle.x = (random.nextFloat() - 0.5F) * confetti.getWidth() * 0.5F + centerX;
                float startOffset = -random.nextFloat();
                particle.y = AppHelper.scaleHeight(confetti.getContext(), 40.0F) * startOffset;
                float speed = random.nextFloat() * 18.0F + 14.0F;
                // 以竖直向下为中心的随机发射角度
                double angle = (float) ((random.nextFloat() - 0.5F) * 1.2F + 1.5707963267948966);
                particle.vx = (float) Math.cos(angle) * speed * 0.4F;
                particle.vy = (float) Math.sin(angle) * speed * 0.5F;
                // Sizes run from 4 to 8 width-scaled units, and colors come from the first six
                // entries of CONFETTI_COLORS.
                particle.size = AppHelper.scaleWidth(confetti.getContext(), random.nextFloat() * 4.0F + 4.0F);
                particle.rotation = random.nextFloat() * 360.0F;
                particle.spin = (random.nextFloat() - 0.5F) * 16.0F;
                particle.color = CelebrationOverlay.CONFETTI_COLORS[random.nextInt(6)];
                particles.add(particle);
            }
            // Any running animator is cancelled before a new one replaces it, so two animations
            // never drive the same particle list.
            ValueAnimator previous = confetti.animator;
            if (previous != null) {
                previous.cancel();
            }
            (confetti.animator = ValueAnimator.ofFloat(0.0F, 1.0F)).setDuration(3000L);
            confetti.animator.addUpdateListener(new UpdateListener(3, confetti));
            confetti.animator.start();
            View content = overlay.card;
            content.setAlpha(0.0F);
            content.setScaleX(0.7F);
            content.setScaleY(0.7F);
            // The card fades in from 0 and grows from 70% to full size, with the overshoot briefly
            // scaling past 1.
            content.animate().alpha(1.0F).scaleX(1.0F).scaleY(1.0F).setDuration(1800L)
                    .setInterpolator(new OvershootInterpolator(1.4F)).start();
            overlay.postDelayed(new OverlayAction(overlay, 1), 1800L);
        } else if (!planState.completing && wasJustCompleted) {
            CelebrationOverlay overlay = confettiOverlay;
            ConfettiView confetti = overlay.confettiView;
            ValueAnimator running = confetti.animator;
            if (running != null) {
                running.cancel();
            }
            confetti.particles.clear();
            confetti.invalidate();
            overlay.setVisibility(View.GONE);
        }
        // Recorded last, after both branches, so the next call compares against the state this
        // call just drew.
        wasJustCompleted = planState.completing;
    }

    // -------------------------------------------------------------------------
    public final void styleTab(TextView tv, String text, boolean active) {
        tv.setText(text);
        if (active) {
            tv.setBackground(AppHelper.roundRect(0xFF26313D, AppHelper.scaleWidth(this, 7f)));
            AppHelper.styleText(tv, 13f, 0xFFFFFFFF, true);
        } else {
            tv.setBackground(AppHelper.roundRect(0, AppHelper.scaleWidth(this, 7f)));
            AppHelper.styleText(tv, 13f, 0xFF5A6473, false);
        }
    }

    // -------------------------------------------------------------------------
    public final int dpToPx(float dp) {
        return Math.round(AppHelper.scaleWidth(this, dp));
    }

    /**
     * Rounds a height-scaled length to whole pixels; used for most vertical sizes, such as tab
     * heights and top margins.
     */
    public final int dimenToPx(float dp) {
        return Math.round(AppHelper.scaleHeight(this, dp));
    }
}
