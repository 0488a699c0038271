/*
 * Builds the tab that lists the words to learn today: a vertical RecyclerView backed by a
 * StudyListAdapter, with a hidden empty-state panel stacked over it. The list data lives in items,
 * while the two host fields start null. A caller assigns those fields and switches emptyView's
 * visibility when there is nothing to show. Apart from ReviewTab's interval fields, its structure
 * matches ReviewTab, differing only in the empty-state icon and texts.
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
 * 新学 Tab
 *
 * <p>列表由 {@link StudyListAdapter} 渲染。
 *
 * <p>空状态：当今日无新词待学时显示图标 + "今日无新学任务" 文案；
 * 程序构建，和 {@link ReviewTab} 结构对称。
 */
public class NewWordTab extends FrameLayout {

    public final StudyListAdapter adapter;
    public final RecyclerView recyclerView;

    /**
     * Created by the field initializer, which runs before the constructor body, so it already
     * exists when the adapter is handed this tab.
     */
    public final ArrayList items = new ArrayList<>();

    /**
     * Both stay null until a caller assigns them; the constructor never sets them.
     */
    public DayPlanState swipeHost;
    public BaselineProfiles actionListener;

    public final LinearLayout emptyView;

    public NewWordTab(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        recyclerView = new RecyclerView(ctx, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        // With clipToPadding off, the 6-unit top and bottom padding leaves a gap around the first
        // and last rows, yet rows still scroll into the padded area instead of being cut off at
        // its edge.
        recyclerView.setClipToPadding(false);
        int spaceVertical = Math.round(AppHelper.heightScale(ctx,6));
        recyclerView.setPadding(0, spaceVertical, 0, spaceVertical);
        // The adapter receives the tab itself at a point where items exists but swipeHost and
        // actionListener are still null.
        adapter = new StudyListAdapter(this);
        recyclerView.setAdapter(adapter);
        addView(recyclerView,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout es = new LinearLayout(ctx);
        es.setOrientation(LinearLayout.VERTICAL);
        es.setGravity(Gravity.CENTER);
        int pad = Math.round(AppHelper.dpToPxDesign(ctx, 24));
        es.setPadding(pad, pad, pad, pad);
        TextView fa = new TextView(ctx);
        fa.setTypeface(IconTextView.loadIconTypeface(ctx));
        fa.setIncludeFontPadding(false);
        fa.setText(new String(Character.toChars(0xEF38))); // 图标字体中的空状态图标
        fa.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                AppHelper.designWidthScale(ctx, 36));
        fa.setTextColor(0xFFB0A08A);
        es.addView(fa, new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView emptyText = new TextView(ctx);
        emptyText.setText("今日无新学任务");
        AppHelper.applyTextStyle(emptyText, 13, 0xFF5A6473, false);
        LinearLayout.LayoutParams etLp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        etLp.topMargin = Math.round(AppHelper.heightScale(ctx,8));
        es.addView(emptyText, etLp);
        TextView emptySub = new TextView(ctx);
        emptySub.setText("继续保持复习节奏吧");
        AppHelper.applyTextStyle(emptySub, 11, 0xFFB0A08A, false);
        LinearLayout.LayoutParams esubLp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        esubLp.topMargin = Math.round(AppHelper.heightScale(ctx,4));
        es.addView(emptySub, esubLp);
        emptyView = es;
        // Starts GONE and is added after the list, so when a caller shows it, it draws above the
        // RecyclerView; wrap height with CENTER gravity puts it in the vertical middle of the tab.
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }
}
