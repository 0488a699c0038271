/*
 * Builds a study-record screen with four parts: a header with a streak message and check-in
 * counts, a 2×2 grid of review entry cards, a Monday-first month calendar that marks studied days,
 * and a row of summary figures. onCreate picks the book code, creates a StudyTracker that points
 * back at this activity as its view, and submits a LoadStatsTask to the worker pool. It then calls
 * buildViews. buildViews reads every figure and the shown year and month from the tracker and
 * rebuilds both containers from scratch, so calling it again refreshes the screen. The create*
 * helpers each return one new view for buildViews to place, and onDestroy detaches the activity
 * from the tracker.
 */
package com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicalendar;

import app.exec.AppExecutors;
import app.exec.FontCache;
import app.exec.GradientColors;
import app.baseactivity.BaseActivity;
import app.poem.icon.IconButton;
import app.poem.icon.IconTextView;
import app.poem.text.LayoutHelper;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import listener.CardClickListener;

import color.ColorHelper;

import sync.SyncManager;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import study.ClickAction;
import study.ItemData;
import study.LoadStatsTask;
import study.MonthNavListener;
import study.StudyTracker;
import study.StudyView;

import com.health.aimanager.iwenyan.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Implements StudyView so the tracker can keep this activity in its view field; month navigation
 * and card taps go through ClickAction and CardClickListener objects built with this activity.
 */
public class FenronorCalendarActivity extends BaseActivity implements StudyView {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Source of every figure buildViews shows: current and longest streak, month and total counts,
     * the shown year and 1-based month, and the set of studied date keys.
     */
    public StudyTracker studyTracker;

    /**
     * Bound from the layout in onCreate; buildViews empties it and fills it with the title row and
     * the streak and count texts.
     */
    public LinearLayout headerContainer;

    /**
     * Bound from the layout in onCreate; buildViews empties it and fills it with the review grid,
     * the calendar card and the summary row.
     */
    public LinearLayout contentContainer;

    /**
     * Never null after onCreate: the intent extra when it is non-empty, otherwise the SyncManager
     * value, or the empty string if that is null.
     */
    public String bookCode = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenronor_calendar);
        // Dark status bar; the next lines clear the light-status-bar flag so the system icons are
        // drawn light and stay visible on it.
        getWindow().setStatusBarColor(0xFF2E3A47);
        View decorView = getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(flags);

        headerContainer = (LinearLayout) findViewById(R.id.fenronor_calendar_header_container);
        contentContainer = (LinearLayout) findViewById(R.id.fenronor_calendar_content_container);

        // A missing or empty extra falls through to the shared SyncManager value, so an empty
        // string from the intent never replaces it.
        String bcFromIntent = getIntent().getStringExtra("bookCode");
        if (bcFromIntent != null && !bcFromIntent.isEmpty()) {
            bookCode = bcFromIntent;
        } else {
            String bc = SyncManager.getInstance().bookCode;
            bookCode = (bc != null) ? bc : "";
        }

        // The view field is set before the task is submitted, so the tracker already refers to
        // this activity when the task runs on the worker pool.
        studyTracker = new StudyTracker(this);
        studyTracker.view = this;
        AppExecutors.workerPool.execute(new LoadStatsTask(this.studyTracker, 0));

        // Runs right after submitting the task, without waiting for it, so this first build shows
        // whatever values the tracker holds at this moment.
        buildViews();
    }

    @Override public final void onDestroy() {
        // Clearing the view stops the tracker from keeping a reference to a destroyed activity;
        // the null check covers a destroy that happens before the tracker exists.
        if (studyTracker != null) studyTracker.view = null;
        super.onDestroy();
    }

    public final void buildViews() {
        // ── Header ──
        headerContainer.removeAllViews();
        {
            // Recreated on every build, so a rebuild does not share a drawable with views that
            // were removed.
            GradientDrawable headerGd = new GradientDrawable(GradientDrawable.Orientation.TL_BR, GradientColors.primaryGradient);
            headerContainer.setBackground(headerGd);
        }
        headerContainer.setPadding(0, 0, 0, 0);

        LinearLayout headerRow = new LinearLayout(this);
        headerRow.setOrientation(LinearLayout.HORIZONTAL);
        headerRow.setGravity(Gravity.CENTER_VERTICAL);
        // Only right padding; the back button sits flush against the left edge.
        headerRow.setPadding(0, 0, (int) AppHelper.dpToPxDesign(this,16), 0);

        int iconSizePx = IconButton.iconSizePx(this);
        // The back icon button is sized iconSizePx square, and the same size is reused for the
        // balancing view and the row height.
        headerRow.addView(new IconButton(22, 0xFFFFFFFF, 0xE093, this), new LinearLayout.LayoutParams(iconSizePx, iconSizePx));

        TextView tvTitle = new TextView(this);
        tvTitle.setText("学习记录");
        tvTitle.setTypeface(FontCache.getBoldTypeface(this));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this,17));
        tvTitle.setTextColor(0xFFFFFFFF);
        tvTitle.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 lets the title take all the space left between the two fixed-width
        // side views.
        headerRow.addView(tvTitle, new LinearLayout.LayoutParams(0, -2, 1));

        // Empty view as wide as the back button, so the centred title lands in the true middle of
        // the row and is not pushed right.
        headerRow.addView(new View(this), new LinearLayout.LayoutParams(iconSizePx, 1));
        headerContainer.addView(headerRow, new LinearLayout.LayoutParams(-1, iconSizePx));

        LinearLayout headerContent = new LinearLayout(this);
        headerContent.setOrientation(LinearLayout.VERTICAL);
        headerContent.setPadding((int) AppHelper.dpToPxDesign(this,20), (int) AppHelper.heightScale(this,4), (int) AppHelper.dpToPxDesign(this,20), (int) AppHelper.heightScale(this,16));

        // 激励语（根据连续学习天数）
        TextView tvMotivation = new TextView(this);
        // The first threshold met, checked from highest down, picks the message; for example a
        // streak of 10 fails 30 and 14, passes 7 and shows the one-week message, and 0 or less
        // shows the not-yet-studied message.
        int streak = studyTracker.currentStreak;
        String fullMsg;
        if (streak >= 30) fullMsg = "🏆 一月不辍，铁杵成针！";
        else if (streak >= 14) fullMsg = "🎉 两周坚持，学有所成！";
        else if (streak >= 7) fullMsg = "🎉 一周坚持，渐入佳境！";
        else if (streak >= 3) fullMsg = "✨ 三日不辍，继续努力！";
        else if (streak >= 1) fullMsg = "👍 今日已学，贵在坚持！";
        else fullMsg = "📖 今日尚未学习，开始吧！";
        tvMotivation.setText(fullMsg);
        tvMotivation.setTypeface(FontCache.getBoldTypeface(this));
        tvMotivation.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this,17));
        tvMotivation.setTextColor(0xFFFFFFFF);
        headerContent.addView(tvMotivation);

        headerContent.addView(createSpacer((int) AppHelper.heightScale(this,5)));

        LinearLayout flameRow = new LinearLayout(this);
        flameRow.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout streakBadge = new LinearLayout(this);
        streakBadge.setOrientation(LinearLayout.HORIZONTAL);
        streakBadge.setGravity(Gravity.CENTER_VERTICAL);
        {
            // The drawable returned by the helper is coloured, rounded and set as the badge
            // background, giving a translucent pill behind the flame and the streak text.
            GradientDrawable badgeGd = LayoutHelper.setPaddingWithBackground(streakBadge, (int) AppHelper.dpToPxDesign(this,10), (int) AppHelper.heightScale(this,2),
                    (int) AppHelper.dpToPxDesign(this,10), (int) AppHelper.heightScale(this,2));
            badgeGd.setColor(ColorHelper.withAlpha(-1, 56));
            badgeGd.setCornerRadius(AppHelper.dpToPxDesign(this,12));
            streakBadge.setBackground(badgeGd);
        }
        TextView tvFire = new TextView(this);
        tvFire.setText("🔥");
        tvFire.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this,12));
        streakBadge.addView(tvFire);

        // Fixed 3dp gap between the flame emoji and the streak text.
        streakBadge.addView(new View(this), new LinearLayout.LayoutParams((int) AppHelper.dpToPxDesign(this,3), 1));

        TextView tvStreak = new TextView(this);
        // Reads the same currentStreak field as the message above, so the badge and the message
        // always agree.
        tvStreak.setText("连续学习 " + studyTracker.currentStreak + " 天");
        tvStreak.setTypeface(FontCache.getBoldTypeface(this));
        tvStreak.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this,12));
        tvStreak.setTextColor(0xFFFFFFFF);
        streakBadge.addView(tvStreak);

        flameRow.addView(streakBadge, new LinearLayout.LayoutParams(-2, -2));
        headerContent.addView(flameRow);

        // ── 本月打卡统计 ──
        headerContent.addView(createSpacer((int) AppHelper.heightScale(this,5)));

        TextView tvMonthStats = new TextView(this);
        tvMonthStats.setTypeface(FontCache.getWeightedTypeface(this,400));
        tvMonthStats.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this,12));
        tvMonthStats.setTextColor(ColorHelper.withAlpha(-1, 209));
        {
            // Both counts are read once, at build time; later changes in the tracker appear only
            // after buildViews runs again.
            int monthCount = studyTracker.monthCount;
            int totalCount = studyTracker.totalCount;

            // Plain text and highlighted numbers are appended in turn, so each appendHighlight
            // span covers only its number.
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("本月打卡 ");
            appendHighlight(ssb, String.valueOf(monthCount));
            ssb.append(" 天 · 累计 ");
            appendHighlight(ssb, String.valueOf(totalCount));
            ssb.append(" 天");
            tvMonthStats.setText(ssb);
        }
        headerContent.addView(tvMonthStats);

        headerContainer.addView(headerContent, new LinearLayout.LayoutParams(-1, -2));

        // ── Content ──
        contentContainer.removeAllViews();
        // Equal 16dp padding on all four sides of the content area.
        contentContainer.setPadding((int) AppHelper.dpToPxDesign(this,16), (int) AppHelper.dpToPxDesign(this,16), (int) AppHelper.dpToPxDesign(this,16), (int) AppHelper.dpToPxDesign(this,16));

        // ── 今日回顾 ──
        TextView tvSectionTitle = new TextView(this);
        tvSectionTitle.setText("今日回顾");
        tvSectionTitle.setTypeface(FontCache.getBoldTypeface(this));
        tvSectionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this,14));
        tvSectionTitle.setTextColor(0xFF1A1510);
        contentContainer.addView(tvSectionTitle);
        contentContainer.addView(createSpacer((int) AppHelper.heightScale(this,4)));

        // Build review entry items
        List<ItemData> panelItems = new ArrayList<>();
        // The grid below takes indexes 0 to 3 directly, so this list must hold at least four
        // items, and items beyond the fourth are not shown.
        panelItems.add(new ItemData(0xF732, "选择题", "/fenronor-blank-filling", false));
        panelItems.add(new ItemData(0xF030F, "挖空模式", "/fenronor-fill-blank", true));
        panelItems.add(new ItemData(0xF65D, "词义对比", "/fenronor-comparison", true));
        panelItems.add(new ItemData(0xF584, "错题本", "/fenronor-wrong-book", true));

        // Render as 2-column grid
        LinearLayout gridContainer = new LinearLayout(this);
        gridContainer.setOrientation(LinearLayout.VERTICAL);

        // Row 1
        gridContainer.addView(createItemRow(panelItems.get(0), panelItems.get(1)));
        gridContainer.addView(createSpacer((int) AppHelper.heightScale(this,12)));
        // Row 2
        gridContainer.addView(createItemRow(panelItems.get(2), panelItems.get(3)));

        contentContainer.addView(gridContainer);

        contentContainer.addView(createSpacer((int) AppHelper.heightScale(this,16)));

        // ── 打卡日历 ──
        int year = studyTracker.year;
        int month = studyTracker.month;
        LinearLayout calCard = new LinearLayout(this);
        calCard.setOrientation(LinearLayout.VERTICAL);
        {
            int calPaddingPx = (int) AppHelper.dpToPxDesign(this, 16);
            GradientDrawable calCardBg = LayoutHelper.setPaddingWithBackground(calCard, calPaddingPx, calPaddingPx, calPaddingPx, calPaddingPx);
            calCardBg.setColor(0xFFFDFAF4);
            calCardBg.setCornerRadius(AppHelper.dpToPxDesign(this,16));
            calCard.setBackground(calCardBg);
            // Same shadow depth and tint as the summary row, so the two cards match.
            AppUiHelper.setElevationWithShadow(calCard, 10, AppUiHelper.withAlpha(0x3A3228, 0.08f));
        }

        // 月份标题 + 导航
        LinearLayout monthRow = new LinearLayout(this);
        monthRow.setOrientation(LinearLayout.HORIZONTAL);
        monthRow.setGravity(Gravity.CENTER_VERTICAL);
        TextView tvMonth = new TextView(this);
        // Year and month are shown without zero padding, unlike the date keys built for the grid.
        tvMonth.setText(year + "年 " + month + "月");
        tvMonth.setTypeface(FontCache.getBoldTypeface(this));
        tvMonth.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this,15));
        tvMonth.setTextColor(0xFF1A1510);
        monthRow.addView(tvMonth, new LinearLayout.LayoutParams(0, -2, 1));

        // 上月按钮
        monthRow.addView(createNavButton(new ClickAction(this, 0), "‹"));
        monthRow.addView(new View(this), new LinearLayout.LayoutParams((int) AppHelper.dpToPxDesign(this,8), 1));
        // 下月按钮
        monthRow.addView(createNavButton(new ClickAction(this, 1), "›"));
        // The month row is added to the card at full width and wrapped height.
        LayoutHelper.addRowView(-1, -2, calCard, monthRow);

        calCard.addView(createSpacer((int) AppHelper.heightScale(this,12)));

        // 星期标头
        String[] weekdayTitles = {"一", "二", "三", "四", "五", "六", "日"};
        LinearLayout weekdayRow = new LinearLayout(this);
        weekdayRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int di = 0; di < 7; di++) {
            TextView tvWd = new TextView(this);
            tvWd.setText(weekdayTitles[di]);
            tvWd.setTypeface(FontCache.getWeightedTypeface(this, 400));
            tvWd.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this,11));
            tvWd.setTextColor(0xFFBBBBBB);
            tvWd.setGravity(Gravity.CENTER);
            weekdayRow.addView(tvWd, new LinearLayout.LayoutParams(0, -2, 1));
        }
        calCard.addView(weekdayRow);

        calCard.addView(createSpacer((int) AppHelper.heightScale(this,6)));

        // 日历网格
        Calendar cal = Calendar.getInstance();
        // Clearing first leaves only the year, month and day set next to define the date, with no
        // time fields carried over from the current moment.
        cal.clear();
        cal.set(year, month - 1, 1);
        int firstDayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        // Maps Calendar's Sunday=1 … Saturday=7 to Monday-first blanks: Monday (2) gives 0,
        // Wednesday (4) gives 2, and Sunday, which would give -1, is set to 6.
        int leadingBlanks = (firstDayOfWeek == Calendar.SUNDAY) ? 6 : (firstDayOfWeek - 2);
        // Actual length of the shown month, so February and leap years come out right.
        int daysInCurMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar today = Calendar.getInstance();
        // Today's highlight and the future greying apply only when the shown month is today's
        // month; in any other month each day is drawn by its studied state alone.
        boolean isCurrentMonth = (year == today.get(Calendar.YEAR) &&
                month == today.get(Calendar.MONTH) + 1);
        int todayDay = today.get(Calendar.DAY_OF_MONTH);
        int cellHeight = (int) AppHelper.heightScale(this,36);
        int dayCounter = 1;

        LinearLayout calGrid = new LinearLayout(this);
        calGrid.setOrientation(LinearLayout.VERTICAL);
        // Six rows are the most a month can need: 6 blanks plus 31 days is 37 cells, which needs a
        // sixth row. The break skips rows once every day has been placed, so a 28-day month
        // starting on Monday uses only 4 rows.
        for (int weekblock = 0; weekblock < 6; weekblock++) {
            if (dayCounter > daysInCurMonth) break;
            LinearLayout rowBlock = new LinearLayout(this);
            rowBlock.setOrientation(LinearLayout.HORIZONTAL);
            for (int colSlot = 0; colSlot < 7; colSlot++) {
                // Blank cells share the day cells' weight and height, so the columns stay aligned.
                if (weekblock == 0 && colSlot < leadingBlanks) {
                    rowBlock.addView(new View(this), new LinearLayout.LayoutParams(0, cellHeight, 1));
                } else if (dayCounter <= daysInCurMonth) {
                    final int dy = dayCounter;
                    // When today is the shown day, isToday wins in the branches below, and
                    // isFuture only marks days after today in the current month.
                    boolean isToday = isCurrentMonth && dy == todayDay;
                    boolean isFuture = isCurrentMonth && dy > todayDay;
                    // Zero-padded year, month and day joined by hyphens (month 3, day 5 become 03
                    // and 05). Locale.US keeps the digits ASCII on any device, and the lookup
                    // below matches only if the keys in studiedDates use this same form.
                    String dateKey = String.format(Locale.US, "%04d-%02d-%02d", year, month, dy);
                    boolean studiedToday = studyTracker.studiedDates.contains(dateKey);
                    FrameLayout daySlot = new FrameLayout(this);

                    FrameLayout circleFrame = new FrameLayout(this);
                    GradientDrawable circleGd = new GradientDrawable();
                    circleGd.setShape(GradientDrawable.OVAL);
                    int circleBgColor;
                    int labelColor;
                    boolean isBold = false;
                    // Today gets a filled teal circle and bold white text; the other cases draw no
                    // fill and differ only in text colour.
                    if (isToday) {
                        labelColor = 0xFFFFFFFF;
                        circleBgColor = 0xFF7BB6B1;
                        isBold = true;
                    } else if (isFuture) {
                        labelColor = 0xFFCCCCCC;
                        circleBgColor = 0;
                        // A future day never shows the studied dot, even when its key is in the
                        // set.
                        studiedToday = false;
                    } else if (studiedToday) {
                        labelColor = 0xFF1A1510;
                        circleBgColor = 0;
                    } else {
                        labelColor = 0xFF999999;
                        circleBgColor = 0;
                        studiedToday = false;
                    }
                    circleGd.setColor(circleBgColor);
                    circleFrame.setBackground(circleGd);

                    TextView tvDayLabel = new TextView(this);
                    tvDayLabel.setText(String.valueOf(dy));
                    tvDayLabel.setTypeface(isBold ? FontCache.getBoldTypeface(this) : FontCache.getRegularTypeface(this));
                    tvDayLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this,13));
                    tvDayLabel.setTextColor(labelColor);
                    tvDayLabel.setGravity(Gravity.CENTER);

                    FrameLayout.LayoutParams lblParams = new FrameLayout.LayoutParams(-1, -1);
                    circleFrame.addView(tvDayLabel, lblParams);

                    // For today the dot is translucent white, so it stays visible on the teal
                    // fill; on other days it uses the teal fill colour.
                    if (studiedToday) {
                        View dotView = new View(this);
                        GradientDrawable dotGd = new GradientDrawable();
                        dotGd.setShape(GradientDrawable.OVAL);
                        dotGd.setColor(isToday ? ColorHelper.withAlpha(-1, 178) : 0xFF7BB6B1);
                        dotView.setBackground(dotGd);
                        int dotSize = (int) AppHelper.dpToPxDesign(this, 4);
                        FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dotSize, dotSize, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                        dotParams.bottomMargin = (int) AppHelper.heightScale(this,3);
                        circleFrame.addView(dotView, dotParams);
                    }

                    // The 32dp circle is centred inside its weighted slot, so it stays round
                    // however wide the column is.
                    int circleSize = (int) AppHelper.dpToPxDesign(this,32);
                    FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(circleSize, circleSize, Gravity.CENTER);
                    circleFrame.setLayoutParams(frameParams);
                    daySlot.addView(circleFrame);

                    // Every cell in a row gets weight 1, so the seven columns share the width
                    // equally.
                    rowBlock.addView(daySlot, new LinearLayout.LayoutParams(0, cellHeight, 1));
                    dayCounter++;
                } else {
                    // Trailing blanks fill the rest of the last week, so its cells keep the same
                    // width as the rows above.
                    rowBlock.addView(new View(this), new LinearLayout.LayoutParams(0, cellHeight, 1));
                }
            }
            calGrid.addView(rowBlock, new LinearLayout.LayoutParams(-1, -2));
        }
        calCard.addView(calGrid);

        contentContainer.addView(calCard);

        contentContainer.addView(createSpacer((int) AppHelper.heightScale(this,12)));

        // ── 统计信息 ──
        LinearLayout summaryRow = new LinearLayout(this);
        summaryRow.setOrientation(LinearLayout.HORIZONTAL);
        summaryRow.setGravity(Gravity.CENTER_VERTICAL);
        {
            GradientDrawable sumRowGd = LayoutHelper.setPaddingWithBackground(summaryRow, (int) AppHelper.dpToPxDesign(this,16), (int) AppHelper.heightScale(this,14),
                    (int) AppHelper.dpToPxDesign(this,16), (int) AppHelper.heightScale(this,14));
            sumRowGd.setColor(0xFFFDFAF4);
            sumRowGd.setCornerRadius(AppHelper.dpToPxDesign(this,16));
            summaryRow.setBackground(sumRowGd);
            AppUiHelper.setElevationWithShadow(summaryRow, 10, AppUiHelper.withAlpha(0x3A3228, 0.08f));
        }

        // Coloured figures are the month count and the current streak; the other two use the dark
        // text colour.
        summaryRow.addView(createStatItem(String.valueOf(studyTracker.monthCount), "学习天数", true));
        summaryRow.addView(createDivider());
        summaryRow.addView(createStatItem(String.valueOf(studyTracker.totalCount), "累计打卡", false));
        summaryRow.addView(createDivider());
        summaryRow.addView(createStatItem(String.valueOf(studyTracker.longestStreak), "最长连续", false));
        summaryRow.addView(createDivider());
        summaryRow.addView(createStatItem(String.valueOf(studyTracker.currentStreak), "当前连续", true));

        contentContainer.addView(summaryRow);

        contentContainer.addView(createSpacer((int) AppHelper.heightScale(this,20)));
    }

    /**
     * Builds a 26dp round button that shows the given glyph and hands the click to the given
     * action through a MonthNavListener.
     */
    public final TextView createNavButton(final ClickAction action, String text) {
        TextView btn = new TextView(this);
        btn.setText(text);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this,13));
        btn.setTextColor(0xFF666666);
        btn.setGravity(Gravity.CENTER);
        GradientDrawable navBtnGd = new GradientDrawable();
        navBtnGd.setShape(GradientDrawable.OVAL);
        navBtnGd.setColor(0xFFF4F0E8);
        btn.setBackground(navBtnGd);
        // The listener wraps the action passed in, so each button gets its own behaviour from the
        // ClickAction it is given.
        btn.setOnClickListener(new MonthNavListener(0, action));
        btn.setLayoutParams(new LinearLayout.LayoutParams((int) AppHelper.dpToPxDesign(this,26), (int) AppHelper.dpToPxDesign(this,26)));
        return btn;
    }

    /**
     * Records the length before and after appending, so the white and bold spans cover exactly the
     * new text. EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on the highlight.
     */
    public static void appendHighlight(SpannableStringBuilder ssb, String text) {
        int start = ssb.length();
        ssb.append(text);
        int end = ssb.length();
        ssb.setSpan(new ForegroundColorSpan(0xFFFFFFFF), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    /**
     * Full-width view of the given pixel height, used as vertical gaps; its layout params are
     * LinearLayout ones, so it only suits LinearLayout parents.
     */
    public final View createSpacer(int height) {
        View spacer = new View(this);
        spacer.setLayoutParams(new LinearLayout.LayoutParams(-1, height));
        return spacer;
    }

    /**
     * Stacks a large bold value over a small grey label. The item's width of 0 with weight 1 makes
     * the four stat items share the row equally between the fixed 1px dividers.
     */
    public final LinearLayout createStatItem(String value, String label, boolean colored) {
        LinearLayout item = new LinearLayout(this);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView tvValue = new TextView(this);
        tvValue.setText(value);
        tvValue.setTypeface(android.graphics.Typeface.SANS_SERIF, android.graphics.Typeface.BOLD);
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this,22));
        // The colored flag picks the teal accent for the value; the label colour does not depend
        // on it.
        tvValue.setTextColor(colored ? 0xFF7BB6B1 : 0xFF1A1510);
        AppHelper.applyAutoFit(tvValue, 1.1f);
        LayoutHelper.addColumnView(-2, -2, item, tvValue);

        item.addView(createSpacer((int) AppHelper.heightScale(this,3)));

        TextView tvLabel = new TextView(this);
        tvLabel.setText(label);
        tvLabel.setTypeface(FontCache.getWeightedTypeface(this,400));
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this,11));
        tvLabel.setTextColor(0xFFAAAAAA);
        item.addView(tvLabel, new LinearLayout.LayoutParams(-2, -2));

        item.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1));
        return item;
    }

    /**
     * Places two cards of equal width (weight 1 each) with a fixed 12dp gap view between them.
     */
    public final LinearLayout createItemRow(ItemData first, ItemData second) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);

        row.addView(createItemCard(first), new LinearLayout.LayoutParams(0, -2, 1));
        // Gap between cards
        int gap = (int) AppHelper.dpToPxDesign(this, 12);
        View gapView = new View(this);
        gapView.setLayoutParams(new LinearLayout.LayoutParams(gap, 1));
        row.addView(gapView);
        row.addView(createItemCard(second), new LinearLayout.LayoutParams(0, -2, 1));
        return row;
    }

    /**
     * The outer FrameLayout takes the click and holds the rounded, shadowed content column, which
     * shows the item's icon in a 44dp tinted circle above its title.
     */
    public final FrameLayout createItemCard(final ItemData item) {
        FrameLayout card = new FrameLayout(this);

        LinearLayout cardContent = new LinearLayout(this);
        cardContent.setOrientation(LinearLayout.VERTICAL);
        cardContent.setGravity(Gravity.CENTER_HORIZONTAL);
        {
            int innerPadPx = (int) AppHelper.heightScale(this, 16);
            GradientDrawable cardGd = LayoutHelper.setPaddingWithBackground(cardContent, 0, innerPadPx, 0, innerPadPx);
            cardGd.setColor(0xFFFDFAF4);
            cardGd.setCornerRadius(AppHelper.dpToPxDesign(this,16));
            cardContent.setBackground(cardGd);
            AppUiHelper.setElevationWithShadow(cardContent, 8, AppUiHelper.withAlpha(0x3A3228, 0.06f));
        }

        FrameLayout iconFrame = new FrameLayout(this);
        {
            GradientDrawable iconGd = new GradientDrawable();
            iconGd.setShape(GradientDrawable.OVAL);
            iconGd.setColor(0xFFE0F0EF);
            iconFrame.setBackground(iconGd);
        }
        // The icon view is centred in its circle frame; its glyph comes from item.iconCode.
        iconFrame.addView(IconTextView.createIconView(24, item.iconCode, 0xFF2E7A75, this), new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        int iconCircleSize = (int) AppHelper.dpToPxDesign(this,44);
        cardContent.addView(iconFrame, new LinearLayout.LayoutParams(iconCircleSize, iconCircleSize));

        cardContent.addView(createSpacer((int) AppHelper.heightScale(this,8)));

        TextView tvTitle = new TextView(this);
        tvTitle.setText(item.title);
        tvTitle.setTypeface(FontCache.getBoldTypeface(this));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this,13));
        tvTitle.setTextColor(0xFF1A1510);
        cardContent.addView(tvTitle, new LinearLayout.LayoutParams(-2, -2));

        // The content fills the card's width, so the whole weighted cell area is drawn and can be
        // tapped.
        card.addView(cardContent, new FrameLayout.LayoutParams(-1, -2));

        // The listener is on the outer card and receives the item, so any tap on the card passes
        // along that item's data.
        card.setOnClickListener(new CardClickListener(this, 2, item));
        return card;
    }

    /**
     * A 1px-wide vertical line with the same height as the calendar cells, placed between the stat
     * items in the summary row.
     */
    public final View createDivider() {
        View divider = new View(this);
        divider.setBackgroundColor(0xFFE5DDD0);
        divider.setLayoutParams(new LinearLayout.LayoutParams(1, (int) AppHelper.heightScale(this,36)));
        return divider;
    }
}
