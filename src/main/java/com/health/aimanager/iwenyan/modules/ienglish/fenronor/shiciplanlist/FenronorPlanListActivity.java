/*
 * Shows a day-by-day study plan for the book whose code arrives in the launching intent. onCreate
 * finds the views, creates a PlanListPresenter pointed back at this activity, gives it the book
 * code and submits a PlanLoadTask to the shared executor. refreshPlanViews then draws the screen
 * from the presenter's fields (loaded, plans, headerWords, title, subtitle, completedDays,
 * totalDays). It shows a loading spinner, an empty message, or a progress card above a grid that
 * has one row per day and one column per header word. onDestroy clears the presenter's view
 * reference.
 */
package com.health.aimanager.iwenyan.modules.ienglish.fenronor.shiciplanlist;

import app.poem.text.LayoutHelper;

import app.exec.AppExecutors;
import app.exec.SyncFieldSets;
import app.exec.WordTypeUtils;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import app.baseactivity.BaseActivity;

import app.feedback.ActionClickListener;

import app.widget.BubbleLayout;
import app.widget.TitleBar;

import color.ColorHelper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Set;

import plan.DayPlanItem;
import plan.PlanListPresenter;
import plan.PlanListView;
import plan.PlanLoadTask;

import com.health.aimanager.iwenyan.R;

/**
 * 学习计划表页面
 * 显示学习进度卡片和按天的学习表格
 */
public class FenronorPlanListActivity extends BaseActivity implements PlanListView {

    public static final int DEFAULT_STATE = 0;
    /**
     * Created in onCreate before any refresh runs; refreshPlanViews reads its fields directly and
     * has no null check, so it must not run before onCreate.
     */
    public PlanListPresenter planPresenter;

    /**
     * Filled by initViews from the inflated layout; the content, empty and loading views are
     * toggled by refreshPlanViews so that only one state is visible at a time.
     */
    public FrameLayout rootContainer;
    public LinearLayout contentLayout;
    public FrameLayout planCardContainer;
    public LinearLayout dayGridLayout;
    public FrameLayout emptyContainer;
    public ProgressBar loadingBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenronor_plan_list);

        initViews();
        // 初始化 Presenter
        planPresenter = new PlanListPresenter(this);
        // Links the presenter back to this activity explicitly; onDestroy sets this reference back
        // to null.
        planPresenter.view = this;
        String bookCode = getIntent().getStringExtra("bookCode");
        // A missing "bookCode" extra becomes an empty string, so the presenter never holds a null
        // book code.
        planPresenter.bookCode = bookCode == null ? "" : bookCode;

        // 开始加载数据
        String tag = SyncFieldSets.version;
        // Loading runs on the shared background executor, so onCreate returns without waiting for
        // the plan data.
        AppExecutors.executor.execute(new PlanLoadTask(planPresenter, 0));

        // Runs right away, while loaded is most likely still false, so the spinner shows until the
        // data is ready.
        refreshPlanViews();
    }

    /**
     * Must run after setContentView, because each findViewById here looks up an id in the layout
     * set just before.
     */
    private void initViews() {
        rootContainer = findViewById(R.id.fenronor_plan_list_root_container);
        contentLayout = findViewById(R.id.fenronor_plan_list_content_layout);
        planCardContainer = findViewById(R.id.fenronor_plan_list_plan_card_container);
        dayGridLayout = findViewById(R.id.fenronor_plan_list_day_grid_layout);
        emptyContainer = findViewById(R.id.fenronor_plan_list_empty_container);
        loadingBar = findViewById(R.id.fenronor_plan_list_loading_bar);
        // 设置进度条颜色
        loadingBar.getIndeterminateDrawable().setColorFilter(-8669519, PorterDuff.Mode.SRC_IN);

        // 添加 TitleBar
        rootContainer.addView(new TitleBar(this, "学习计划表"));
    }

    @Override
    public final void onDestroy() {
        if (planPresenter != null) {
            planPresenter.view = null;
        }
        super.onDestroy();
    }

    /**
     * Rebuilds the whole screen from the presenter's current state. Each branch first empties the
     * container it fills, so calling this again redraws the screen rather than adding duplicate
     * views.
     */
    public final void refreshPlanViews() {
        // Before loading finishes, only the spinner shows and no views are built.
        if (!planPresenter.loaded) {
            loadingBar.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.GONE);
            return;
        }

        loadingBar.setVisibility(View.GONE);

        // Empty data means no day rows or no word columns. In both cases the grid would have
        // nothing to show, so a centered icon and message are drawn instead.
        if (planPresenter.plans.isEmpty() || planPresenter.headerWords.isEmpty()) {
            contentLayout.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);

            // Clears the empty container so that repeated refreshes don't stack copies of the
            // empty message.
            emptyContainer.removeAllViews();
            LinearLayout emptyLayout = new LinearLayout(this);
            emptyLayout.setOrientation(LinearLayout.VERTICAL);
            emptyLayout.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(this);
            icon.setImageResource(R.drawable.plan_list_icon_done);
            icon.setColorFilter(ColorHelper.withAlpha(-5201782, 127));
            int emptyIconSize = (int) AppHelper.dpToPxDesign(this, 28);
            emptyLayout.addView(icon, new LinearLayout.LayoutParams(emptyIconSize, emptyIconSize));
            Set spacerStyle = WordTypeUtils.virtualWordIds;
            int spacerHeight = (int) AppHelper.dpToPxDesign(this, 8);
            View spacer = new View(this);
            spacer.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, spacerHeight));
            emptyLayout.addView(spacer);
            TextView emptyText = new TextView(this);
            AppUiHelper.applyNotoSerifRegular(emptyText);
            emptyText.setTextColor(-10853261);
            emptyText.setText("暂无学习计划");
            emptyLayout.addView(emptyText);
            FrameLayout.LayoutParams emptyParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            emptyParams.gravity = Gravity.CENTER;
            emptyContainer.addView(emptyLayout, emptyParams);
            // 显示空状态视图
            return;
        }

        // From here on, the data holds at least one day and one word column.
        emptyContainer.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);

        // --- 进度卡片 ---
        planCardContainer.removeAllViews();
        // The progress card holds the title, an optional subtitle, a progress bar and a stats row,
        // stacked vertically in cardContent.
        BubbleLayout cardFrame = new BubbleLayout(this);
        FrameLayout.LayoutParams cardFrameParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Context cardContext = cardFrame.getContext();
        int cardMargin = (int) AppHelper.dpToPxDesign(cardContext, 14);
        int cardMarginV = (int) AppHelper.heightScale(cardContext, 6);
        cardFrameParams.setMargins(cardMargin, cardMarginV, cardMargin, cardMarginV);

        LinearLayout cardContent = new LinearLayout(this);
        cardContent.setOrientation(LinearLayout.VERTICAL);

        // 标题
        TextView cardTitle = new TextView(this);
        AppUiHelper.applyTitleFont(cardTitle);
        cardTitle.setTextColor(-15067888);
        // Shown even if it is empty; only the subtitle below is skipped when blank.
        cardTitle.setText(planPresenter.title);
        cardContent.addView(cardTitle);

        // 副标题
        if (!planPresenter.subtitle.isEmpty()) {
            // Built and added only when the subtitle isn't empty, so a blank subtitle leaves no
            // gap in the card.
            TextView cardSubtitle = new TextView(this);
            cardSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 12));
            cardSubtitle.setTextColor(-10853261);
            cardSubtitle.setText(planPresenter.subtitle);
            LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            subtitleParams.topMargin = (int) AppHelper.heightScale(this, 2);
            cardContent.addView(cardSubtitle, subtitleParams);
        }

        Set lineStyle = WordTypeUtils.virtualWordIds;
        int sepMargin = (int) AppHelper.dpToPxDesign(this, 6);
        View separator = new View(this);
        LinearLayout.LayoutParams sepParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, sepMargin);
        separator.setLayoutParams(sepParams);
        cardContent.addView(separator);

        // 进度条
        int totalDays = planPresenter.totalDays;
        // The cast to double avoids integer division; 3/10 in int math would give 0. With
        // totalDays of 0 or less, progress is 0, which also avoids dividing by zero.
        double progressValue;
        if (totalDays > 0) {
            progressValue = (double) planPresenter.completedDays / totalDays;
        } else {
            progressValue = 0;
        }
        // Clamps progress to 0 through 1 so that neither of the bar's two weights goes negative or
        // above the weight sum.
        double clampedProgress = Math.max(0, Math.min(1, progressValue));

        LinearLayout progressContainer = new LinearLayout(this);
        progressContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The bar is a horizontal row with weight sum 1. The filled view takes weight p and a
        // blank view takes 1 − p. For example, 3 of 10 days gives a fill of 0.3 and a blank of
        // 0.7, so 30 percent of the track is colored.
        progressContainer.setWeightSum(1.0f);

        GradientDrawable trackBg = LayoutHelper.createSolidDrawable(-1712688);
        float trackRadius = AppHelper.heightScale(this, 2);
        trackBg.setCornerRadius(trackRadius);
        progressContainer.setBackground(trackBg);

        // 填充条
        View progressFill = new View(this);
        GradientDrawable fillBg = LayoutHelper.createSolidDrawable(-5206705);
        float fillRadius = AppHelper.heightScale(this, 2);
        fillBg.setCornerRadius(fillRadius);
        progressFill.setBackground(fillBg);

        // A width of 0 with a weight lets LinearLayout share the width by weight alone.
        LinearLayout.LayoutParams fillParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, (float) clampedProgress);
        progressContainer.addView(progressFill, fillParams);

        LinearLayout.LayoutParams emptyFillParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, (float) (1.0 - clampedProgress));
        progressContainer.addView(new View(this), emptyFillParams);

        int progressHeight = (int) AppHelper.heightScale(this, 4);
        cardContent.addView(progressContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, progressHeight));

        // 统计行：左侧文字 + 右侧百分比
        int statsGap = (int) AppHelper.dpToPxDesign(this, 3);
        View statsSep = new View(this);
        LinearLayout.LayoutParams statsSepParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statsGap);
        statsSep.setLayoutParams(statsSepParams);
        cardContent.addView(statsSep);

        LinearLayout statsRow = new LinearLayout(this);
        statsRow.setOrientation(LinearLayout.HORIZONTAL);
        statsRow.setGravity(Gravity.CENTER_VERTICAL);

        TextView completedText = new TextView(this);
        AppUiHelper.applyNotoSerifLight(completedText);
        completedText.setTextColor(-10853261);
        // Uses the raw counts, for example "已完成 3/10 天".
        completedText.setText("已完成 " + planPresenter.completedDays + "/" + planPresenter.totalDays + " 天");
        LinearLayout.LayoutParams completedParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        statsRow.addView(completedText, completedParams);

        TextView percentText = new TextView(this);
        AppUiHelper.applyFont(percentText, 17.0f, 700, "DIN Alternate");
        percentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 12));
        percentText.setTextColor(-8669519);
        // Uses the unclamped value, truncated by the int cast. For example, 2 of 3 gives 66%, and
        // 12 of 10 gives 120% while the bar stays full.
        percentText.setText((int) (progressValue * 100) + "%");
        statsRow.addView(percentText);

        cardContent.addView(statsRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cardFrame.addView(cardContent, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        planCardContainer.addView(cardFrame, cardFrameParams);

        // --- 学习表格 ---
        dayGridLayout.removeAllViews();
        // Padding is reapplied on each refresh; with fixed values, repeated calls give the same
        // result.
        int gridPaddingH = (int) AppHelper.dpToPxDesign(this, 14);
        int gridPaddingV = (int) AppHelper.dpToPxDesign(this, 6);
        dayGridLayout.setPadding(gridPaddingH, gridPaddingV, gridPaddingH, gridPaddingV);

        ArrayList<String> headerWords = planPresenter.headerWords;
        // The Day column has this fixed width. Each word column has weight 1, so word columns
        // share the remaining width equally; with 4 words, each gets a quarter of what is left.
        int dayColWidth = (int) AppHelper.dpToPxDesign(this, 35);

        // 表头：Day + 按字分列
        {
            android.view.ViewGroup parentG = dayGridLayout;
            LinearLayout headerRow = new LinearLayout(this);
            headerRow.setOrientation(LinearLayout.HORIZONTAL);
            headerRow.setGravity(Gravity.CENTER_VERTICAL);
            GradientDrawable headerRowBg = LayoutHelper.createSolidDrawable(-132364);
            // 仅上方两个角为圆角
            float rad = AppHelper.dpToPxDesign(this, 4);
            // GradientDrawable takes x/y radius pairs in the order top-left, top-right,
            // bottom-right, bottom-left, so only the first four values round the top corners.
            headerRowBg.setCornerRadii(new float[]{rad, rad, rad, rad, 0, 0, 0, 0});
            headerRow.setBackground(headerRowBg);

            TextView dayHeader = new TextView(this);
            AppUiHelper.applyNotoSerifLight(dayHeader);
            dayHeader.setTextColor(-10853261);
            dayHeader.setTypeface(dayHeader.getTypeface(), Typeface.BOLD);
            dayHeader.setText("Day");
            dayHeader.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams dayHeaderParams = new LinearLayout.LayoutParams(dayColWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            headerRow.addView(dayHeader, dayHeaderParams);

            // One header cell per entry in headerWords, in list order. The cells in the data rows
            // below use the same list and order, so the columns line up.
            for (String word : headerWords) {
                TextView wordHeader = new TextView(this);
                AppUiHelper.applyNotoSerifLight(wordHeader);
                wordHeader.setTextColor(-10853261);
                wordHeader.setTypeface(wordHeader.getTypeface(), Typeface.BOLD);
                wordHeader.setText(word);
                wordHeader.setGravity(Gravity.CENTER);
                wordHeader.setMaxLines(1);
                wordHeader.setEllipsize(TextUtils.TruncateAt.END);
                // Long words are cut to one line with an ellipsis, so a word never widens its
                // column past its equal share.
                LinearLayout.LayoutParams wordHeaderParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                headerRow.addView(wordHeader, wordHeaderParams);
            }

            // Header height scales with the screen height, like the data rows below, which use 28
            // instead of 25.
            headerRow.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                (int) AppHelper.heightScale(this, 25)
            ));
            parentG.addView(headerRow);

            // 表头分隔线
            View headerLine = new View(this);
            // A one-pixel line separates the header from the first day row.
            headerLine.setBackgroundColor(-1712688);
            LinearLayout.LayoutParams headerLineParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            dayGridLayout.addView(headerLine, headerLineParams);
        }

        // 数据行
        for (DayPlanItem plan : planPresenter.plans) {
            // One row per DayPlanItem, in the order the presenter holds them.
            android.view.ViewGroup parentG = dayGridLayout;
            LinearLayout dataRow = new LinearLayout(this);
            dataRow.setOrientation(LinearLayout.HORIZONTAL);
            dataRow.setGravity(Gravity.CENTER_VERTICAL);

            // 日期列
            TextView dayText = new TextView(this);
            AppUiHelper.applyFont(dayText, 10.0f, 300, "NotoSerifSC");
            // Locked days get a different label color; every other status uses the default dark
            // color.
            dayText.setTextColor("locked".equals(plan.status) ? -5201782 : -15067888);
            dayText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            dayText.setText("Day " + plan.dayIndex);
            dayText.setGravity(Gravity.CENTER);
            // The Day cell is placed through LayoutHelper with the same width as the Day header,
            // so the column stays aligned with it.
            LayoutHelper.addDayCell(dayColWidth, ViewGroup.LayoutParams.MATCH_PARENT, dataRow, dayText);

            int cellGap = (int) AppHelper.dpToPxDesign(this, 1);
            for (String word : headerWords) {
                FrameLayout cell;
                // Only an explicit TRUE counts as mastered. A word that is missing from
                // wordStatus, or mapped to null or false, falls through to the status checks.
                boolean isMastered = Boolean.TRUE.equals(plan.wordStatus.get(word));

                Set data = WordTypeUtils.virtualWordIds;
                float corner = AppHelper.dpToPxDesign(this, 3);
                cell = new FrameLayout(this);

                // Cell style is picked in this order: mastered first, whatever the day's status;
                // then days whose status is "current"; everything else gets the outlined dot. Only
                // the "current" branch makes a cell clickable.
                if (isMastered) {
                    GradientDrawable bg = new GradientDrawable();
                    bg.setColor(ColorHelper.withAlpha(-15059363, 20));
                    bg.setCornerRadius(corner);
                    cell.setBackground(bg);
                    ImageView icon = new ImageView(this);
                    icon.setImageResource(R.drawable.plan_list_icon_todo);
                    icon.setColorFilter(-8669519);
                    int iconSize = (int) AppHelper.dpToPxDesign(this, 12);
                    FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(iconSize, iconSize);
                    iconParams.gravity = Gravity.CENTER;
                    cell.addView(icon, iconParams);
                } else if ("current".equals(plan.status)) {
                    // Current-day cells get a tinted fill, a thin colored border and a solid
                    // center dot.
                    GradientDrawable bg = new GradientDrawable();
                    bg.setColor(ColorHelper.withAlpha(-3854288, 20));
                    bg.setCornerRadius(corner);
                    bg.setStroke(1, ColorHelper.withAlpha(-2076078, 76));
                    cell.setBackground(bg);
                    View dot = new View(this);
                    GradientDrawable dotBg = new GradientDrawable();
                    dotBg.setShape(GradientDrawable.OVAL);
                    dotBg.setColor(-2076078);
                    dot.setBackground(dotBg);
                    int dotSize = (int) AppHelper.dpToPxDesign(this, 4);
                    FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dotSize, dotSize);
                    dotParams.gravity = Gravity.CENTER;
                    cell.addView(dot, dotParams);
                    // The click handler receives this activity, the day item and the column's
                    // word; mastered and other cells get no listener.
                    cell.setOnClickListener(new ActionClickListener(this, plan, word, 5));
                } else {
                    // Cells that are neither mastered nor current get a transparent background and
                    // a hollow ring.
                    cell.setBackgroundColor(Color.TRANSPARENT);
                    View dot = new View(this);
                    GradientDrawable dotBg = new GradientDrawable();
                    dotBg.setShape(GradientDrawable.OVAL);
                    dotBg.setColor(Color.TRANSPARENT);
                    // Keeps the ring stroke at least one pixel; for example, 1.5dp at a density of
                    // 0.5 is 0.75px, which is raised to 1.
                    float strokeWidth = Math.max(1, AppHelper.dpToPxFloat(this, 1.5f));
                    dotBg.setStroke((int) strokeWidth, ColorHelper.withAlpha(-5201782, 102));
                    dot.setBackground(dotBg);
                    int dotSize = (int) AppHelper.dpToPxDesign(this, 4);
                    FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dotSize, dotSize);
                    dotParams.gravity = Gravity.CENTER;
                    cell.addView(dot, dotParams);
                }

                // Equal weights with the same margin on every side keep the data cells the same
                // width as the header word cells above them.
                LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                cellParams.setMargins(cellGap, cellGap, cellGap, cellGap);
                dataRow.addView(cell, cellParams);
            }

            // Fixed scaled row height, so every day row is the same height whatever is in its
            // cells.
            dataRow.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                (int) AppHelper.heightScale(this, 28)
            ));
            parentG.addView(dataRow);

            // 数据行分隔线
            View dataLine = new View(this);
            // Each day row is followed by a one-pixel divider, so the grid ends with a divider
            // under the last day.
            dataLine.setBackgroundColor(-1712688);
            LinearLayout.LayoutParams dataLineParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            dayGridLayout.addView(dataLine, dataLineParams);
        }
    }
}
