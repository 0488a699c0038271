/*
 * Shows a book's study plan as a scrolling list and keeps the list in sync with a StudyPlanLoader
 * built from the launching Intent's extras. The activity registers as that loader's listener and
 * publishes it in the static StudyPlanLoader.instance. It then triggers reload(). Each onChanged
 * callback picks one of four screens: progress, error text, empty text, or the list rebuilt from
 * the loader's state. The `ready` flag, flipped through setModeFlag, decides whether the list
 * shows per-day rows or a single ready item, and which bottom tab is highlighted. The footer tab
 * bar appears only once the list's table-header row has scrolled to or past the top.
 */
package com.health.aimanager.iwenyan.modules.ienglish.studyplanlist;

import com.health.aimanager.iwenyan.R;

import app.exec.AppExecutors;
import app.exec.FontCache;

import app.poem.icon.IconTextView;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import baseactivity.CardLayoutParams;
import baseactivity.ItemTouchCallback;

import app.baseactivity.BaseActivity;

import app.fenronor.select.MultiTypeListAdapter;

import app.studyplan2.PlanListener;
import app.studyplan2.StudyPlanClickListener;
import app.studyplan2.StudyPlanLoadTask;
import app.studyplan2.StudyPlanLoader;

import app.studydata.BookInfo;
import app.studydata.DayEntry;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * 学习计划列表页
 */
public class StudyPlanListActivity extends BaseActivity implements PlanListener {

    /**
     * Shared with the list adapter, which reads it through its host; created once per activity in
     * onCreate.
     */
    public StudyPlanLoader planModel;

    public ProgressBar progressBar;
    public TextView emptyView;
    public RecyclerView recyclerView;
    public MultiTypeListAdapter adapter;
    public LinearLayout footerLayout;
    public TextView firstTabView;
    public TextView secondTabView;

    public static final int DEFAULT_MODE = 0;
    /**
     * Initialised to false and never changed by the code here.
     */
    public boolean hasLoaded = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_plan_list);
        Intent intent = getIntent();
        String bookCode = intent.getStringExtra("bookCode");
        String bookName = intent.getStringExtra("bookName");
        String bookUser = intent.getStringExtra("bookUser");
        // A missing "dailyNew" extra falls back to 30.
        int dailyNew = intent.getIntExtra("dailyNew", 30);
        planModel = new StudyPlanLoader(dailyNew, bookCode, bookName, bookUser);
        // Publishing the loader statically lets other code reach it; onDestroy clears it only if
        // it still points at this activity's loader.
        StudyPlanLoader.instance = planModel;
        planModel.addListener(this);
        // 状态栏背景色
        getWindow().setStatusBarColor(0xFFFEF7FF);

        TextView backBtn = findViewById(R.id.sp1_back);
        backBtn.setTypeface(FontCache.getBoldTypeface(this));
        backBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 18));

        TextView jumpBtn = findViewById(R.id.sp1_jump_settings);
        jumpBtn.setTypeface(IconTextView.loadIconTypeface(this));
        jumpBtn.setIncludeFontPadding(false);
        jumpBtn.setText(new String(Character.toChars(0xF570)));
        jumpBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        jumpBtn.setTextColor(0xFF1D1B20);
        jumpBtn.setOnClickListener(new StudyPlanClickListener(this, 0));

        // ===== 进度条 =====
        progressBar = findViewById(R.id.sp1_progress);

        // ===== 空视图 =====
        emptyView = findViewById(R.id.sp1_empty_view);
        emptyView.setTypeface(FontCache.getRegularTypeface(this));
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 14));

        // Design-scaled dp values are rounded to whole pixels because setPadding takes ints.
        int emptyPad = Math.round(AppHelper.dpToPxDesign(this, 24));
        emptyView.setPadding(emptyPad, emptyPad, emptyPad, emptyPad);

        // ===== 列表 =====
        recyclerView = findViewById(R.id.sp1_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiTypeListAdapter(this, 0);
        recyclerView.setAdapter(adapter);

        // ===== 底部Tab栏 =====
        footerLayout = findViewById(R.id.sp1_footer);
        firstTabView = findViewById(R.id.sp1_tab_default);
        secondTabView = findViewById(R.id.sp1_tab_ready);

        LinearLayout tabRow = findViewById(R.id.sp1_tab_row);
        // The Math.max keeps the stroke at least one pixel wide even when half a dp rounds to 0 on
        // a low-density screen.
        tabRow.setBackground(AppHelper.createStrokedRect(AppHelper.dpToPxDesign(this, 8), 0xFFFDFAF4, 0xFFE5DDD0, Math.max(1, Math.round(AppHelper.dpToPxFloat(this, 0.5f)))));

        int pad16 = Math.round(AppHelper.dpToPxDesign(this, 16));
        int pad12 = Math.round(AppHelper.heightScale(this, 12));
        int pad8 = Math.round(AppHelper.heightScale(this, 8));
        footerLayout.setPadding(pad16, pad12, pad16, pad8);
        int tabRowPad = Math.round(AppHelper.dpToPxDesign(this, 3));
        tabRow.setPadding(tabRowPad, tabRowPad, tabRowPad, tabRowPad);

        // Tab 高度
        int tabHeight = Math.round(AppHelper.heightScale(this, 38));
        // Both tabs share one height scaled from the screen height, so they stay the same size.
        firstTabView.getLayoutParams().height = tabHeight;
        secondTabView.getLayoutParams().height = tabHeight;

        // Tab 点击事件
        firstTabView.setOnClickListener(new StudyPlanClickListener(this, 1));
        secondTabView.setOnClickListener(new StudyPlanClickListener(this, 2));

        recyclerView.addOnScrollListener(new ItemTouchCallback(1, this));

        // 加载数据
        planModel.reload();
    }

    // ========== PlanListener 数据变化回调：刷新 UI ==========
    @Override
    public final void onChanged() {
        // Callbacks can arrive after the activity starts finishing; touching views then is
        // skipped.
        if (isFinishing() || isDestroyed()) return;
        if (planModel.loading) {
            progressBar.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);
            return;
        }
        progressBar.setVisibility(View.GONE);
        // A non-empty error message takes precedence over the empty-list case; loading was already
        // handled above.
        if (!planModel.errorMessage.isEmpty()) {
            emptyView.setText(planModel.errorMessage);
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);
            return;
        }
        if (planModel.dayResults.isEmpty()) {
            emptyView.setText("暂无学习计划");
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // 列表项: {视图类型, 天序号}; 0 头部, 1 资料卡片, 2 表头, 3 就绪提示, 4 每日条目, 5 底部
        MultiTypeListAdapter listAdapter = adapter;
        // Each list entry is an int pair {view type, day index}. Example: not ready, one pending
        // task, three days gives header, card, table header, three day rows and footer, so seven
        // entries with the table header at index 2.
        StudyPlanListActivity owner = (StudyPlanListActivity) listAdapter.host;
        listAdapter.items.clear();
        listAdapter.items.add(new int[]{0, 0});
        if (owner.planModel.countPendingTasks() > 0) listAdapter.items.add(new int[]{1, 0});
        listAdapter.items.add(new int[]{2, 0});
        // In ready mode the per-day rows are replaced by a single ready item, so the list never
        // holds both.
        if (owner.planModel.ready) {
            listAdapter.items.add(new int[]{3, 0});
        } else {
            for (Object entry : owner.planModel.dayResults) {
                listAdapter.items.add(new int[]{4, ((DayEntry) entry).dayIndex});
            }
        }
        listAdapter.items.add(new int[]{5, 0});
        listAdapter.notifyDataSetChanged();
        TextView tabFirst = firstTabView;
        TextView tabSecond = secondTabView;
        boolean ready = planModel.ready;
        // Exactly one tab is highlighted: the first while not ready, the second once ready.
        styleTab(tabFirst, !ready);
        styleTab(tabSecond, ready);
        updateFooterVisibility();
        // Queued on the list's message queue, so it runs after this callback returns rather than
        // inside it.
        recyclerView.post(new androidx.activity.ViewTaskRunnable(23, this));
    }

    @Override
    public final void onDestroy() {
        // Unregistering stops the loader from calling back into a destroyed activity.
        planModel.listeners.remove(this);
        if (StudyPlanLoader.instance == planModel) StudyPlanLoader.instance = null;
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first load comes from reload() in onCreate; here a background refresh runs only once
        // a plan exists, for example when returning from a day screen.
        if (planModel.plan != null) {
            AppExecutors.workerPool.execute(new StudyPlanLoadTask(planModel, 1));
        }
    }

    public final void styleTab(TextView tab, boolean selected) {
        if (selected) {
            // The selected variant gets the rounded filled background and white text; the
            // unselected one gets a transparent radius-8 rectangle and grey text.
            tab.setBackground(AppHelper.createRoundedBackground(this, AppHelper.dpToPxDesign(this, 8)));
            AppHelper.applyTextStyle(tab, 14, 0xFFFFFFFF, true);
        } else {
            tab.setBackground(AppHelper.createRoundRect(0, AppHelper.dpToPxDesign(this, 8)));
            AppHelper.applyTextStyle(tab, 14, 0xFF5A6473, false);
        }
    }

    // ========== 底部栏显示/隐藏 ==========
    public final void updateFooterVisibility() {
        // Finds the table-header row (type 2) by scanning, because its position shifts by one
        // depending on whether the card row is present.
        int headerIndex = -1;
        for (int i = 0; i < adapter.items.size(); i++) {
            if (((int[]) adapter.items.get(i))[0] == 2) {
                headerIndex = i;
                break;
            }
        }
        if (headerIndex >= 0 && recyclerView.getVisibility() == View.VISIBLE) {
            RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(headerIndex);
            boolean isVisible;
            // A null holder means the header is not bound. The header is then treated as scrolled
            // past only if the first visible row comes after it; if it lies below the viewport,
            // the footer stays hidden.
            if (vh == null) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                isVisible = layoutManager != null && layoutManager.findFirstVisibleItemPosition() > headerIndex;
            } else {
                // A bound header counts as passed once its top edge reaches the list's top or goes
                // above it.
                isVisible = vh.itemView.getTop() <= 0;
            }
            footerLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        } else {
            footerLayout.setVisibility(View.GONE);
        }
    }

    public final void setModeFlag(boolean flag) {
        // Repeating the current mode is ignored, which avoids a needless full rebuild of the list.
        if (planModel.ready == flag) return;
        planModel.ready = flag;
        planModel.notifyChanged();
    }

    public final void openDay(int dayIndex) {
        BookInfo plan = planModel.plan;
        ArrayList<DayEntry> dayResults = planModel.dayResults;
        // Day indexes are 1-based. With 30 days, 0 and 31 are rejected, and nothing opens until a
        // plan has loaded.
        if (plan == null || dayIndex < 1 || dayIndex > dayResults.size()) return;
        Bundle args = new Bundle();
        args.putInt("dayIndex", dayIndex);
        if (planModel.plan != null) {
            args.putString("bookCode", planModel.plan.bookCode);
            args.putString("bookName", planModel.plan.bookName);
            args.putString("bookUser", planModel.plan.bookUser);
            args.putInt("dailyNew", planModel.plan.dailyNew);
        }
        // The day screen receives the same book extras this activity was started with, plus the
        // chosen day.
        AppUiHelper.routeTo(this, "/study-plan-day", args);
    }

    // ========== 卡片外边距 ==========
    public static void applyCardMargins(StudyPlanListActivity host, LinearLayout layout, float topDp, float bottomDp) {
        // Static and given the host explicitly so list rows built outside the activity can share
        // one margin rule. Side margins use the design-width scale, while top and bottom use the
        // height scale.
        CardLayoutParams lp = new CardLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = Math.round(AppHelper.dpToPxDesign(host, 16));
        lp.topMargin = Math.round(AppHelper.heightScale(host, topDp));
        lp.rightMargin = Math.round(AppHelper.dpToPxDesign(host, 16));
        lp.bottomMargin = Math.round(AppHelper.heightScale(host, bottomDp));
        layout.setLayoutParams(lp);
    }
}
