/*
 * Builds the review tab in the same shape as NewWordTab: a RecyclerView driven by a
 * StudyListAdapter that receives this tab, and a hidden empty-state panel stacked above it in the
 * FrameLayout. The data list and the two host fields are left for a caller to fill, and
 * emptyView's visibility is switched from outside. It also holds a table of review intervals in
 * days, along with a selected interval that starts at the first of them.
 */
package com.health.aimanager.iwenyan.modules.ienglish.studyplanday.widgets;

import app.poem.icon.IconTextView;

import app.poem.util.AppHelper;

import app.feedback.StudyListAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.studyplan.words.DayPlanState;
import app.studyplan.words.BaselineProfiles;

/**
 * 复习 Tab
 *
 * <p>列表由 {@link StudyListAdapter} 渲染；无复习任务时显示空状态。
 */
public class ReviewTab extends FrameLayout {

    /** 复习间隔（天） */
    public static final int[] reviewIntervals = {1, 2, 4, 7, 15};

    public final StudyListAdapter adapter;
    public final RecyclerView recyclerView;

    /**
     * Made by the field initializer before the constructor body runs, so the list is already in
     * place when the adapter gets this tab.
     */
    public final ArrayList items = new ArrayList<>();

    /**
     * Neither host field is set in the constructor; both remain null until a caller assigns them.
     */
    public DayPlanState swipeHost;
    public BaselineProfiles actionListener;

    /**
     * Starts at 1, the same value as reviewIntervals[0], the one-day interval.
     */
    public int selectedInterval = 1;

    public final LinearLayout emptyView;

    public ReviewTab(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        RecyclerView rv = new RecyclerView(ctx, null);
        recyclerView = rv;
        rv.setLayoutManager(new LinearLayoutManager(ctx));
        // Turning off clipToPadding lets rows scroll through the 6-unit vertical padding, which
        // otherwise just spaces out the first and last rows.
        rv.setClipToPadding(false);
        int spaceVertical = Math.round(AppHelper.heightScale(ctx, 6));
        rv.setPadding(0, spaceVertical, 0, spaceVertical);
        // Created after the RecyclerView exists and after items is set, but before swipeHost and
        // actionListener have any value.
        adapter = new StudyListAdapter(this);
        rv.setAdapter(adapter);
        addView(rv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // ── 空状态：复习 Tab 没有间隔复习任务 ──
        LinearLayout es = new LinearLayout(ctx);
        es.setOrientation(LinearLayout.VERTICAL);
        es.setGravity(Gravity.CENTER);
        int paddingPx = Math.round(AppHelper.dpToPxDesign(ctx, 24));
        es.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        TextView fa = new TextView(ctx);
        fa.setTypeface(IconTextView.loadIconTypeface(ctx));
        fa.setIncludeFontPadding(false);
        fa.setText(new String(Character.toChars(0xEFCB))); // 图标字体中的空状态图标
        fa.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                AppHelper.designWidthScale(ctx, 36));
        fa.setTextColor(0xFFB0A08A);
        es.addView(fa, new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView emptyText = new TextView(ctx);
        emptyText.setText("今日无复习任务");
        AppHelper.applyTextStyle(emptyText, 13, 0xFF5A6473, false);
        LinearLayout.LayoutParams etLp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        etLp.topMargin = Math.round(AppHelper.heightScale(ctx, 8));
        es.addView(emptyText, etLp);
        TextView emptySub = new TextView(ctx);
        emptySub.setText("专心新学吧，明天就有 D+1 复习了");
        AppHelper.applyTextStyle(emptySub, 11, 0xFFB0A08A, false);
        LinearLayout.LayoutParams esubLp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        esubLp.topMargin = Math.round(AppHelper.heightScale(ctx, 4));
        es.addView(emptySub, esubLp);
        emptyView = es;
        // Hidden at first; it is added after the list, so it draws on top of it when shown, and
        // its wrap height with CENTER gravity keeps it in the middle of the tab.
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }
}
