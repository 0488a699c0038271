/*
 * Builds and refreshes a screen for picking words from one book by hand, creating almost every
 * view in code rather than in XML. onCreate finds three containers and a RecyclerView, links the
 * presenter's two callback fields back to this activity, and copies the book extras into the
 * presenter. It then sets the presenter's loading flag, submits a WordLoader on the shared
 * executor and draws once. refreshViews is the single render path. It empties the containers and
 * rebuilds the top bar, stats bar, sort tabs, bottom chips and the list or placeholder, reading
 * only from the presenter's fields. Clicks go through listener objects that carry this activity
 * plus an integer code.
 */
package com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicimanualselect;

import app.exec.AppExecutors;
import app.exec.FontCache;
import app.exec.SyncFieldSets;
import app.exec.WordTypeUtils;

import app.poem.icon.IconButton;
import app.poem.icon.IconTextView;

import app.poem.text.LayoutHelper;

import app.poem.util.AppHelper;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.baseactivity.BaseActivity;

import app.fenronor.select.BackClickListener;
import app.fenronor.select.ManualSelectPresenter;
import app.fenronor.select.MultiTypeListAdapter;
import app.fenronor.select.PresenterCallback;
import app.fenronor.select.SelectionCallback;
import app.fenronor.select.SelectionRunnable;
import app.fenronor.select.FenronorItem;
import app.fenronor.select.ToggleClickListener;
import app.fenronor.select.DayPlanState;
import app.fenronor.select.WordLoader;

import app.action.ClickAction;

import com.health.aimanager.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Serves as both SelectionCallback and PresenterCallback, so onCreate can hand this one instance
 * to both presenter fields.
 */
public class FenronorManualSelectActivity extends BaseActivity implements SelectionCallback, PresenterCallback {
    /**
     * The three container fields are emptied and refilled on every refreshViews call, so any view
     * added to them elsewhere is lost at the next refresh.
     */
    public FrameLayout bottomContainer;
    public FrameLayout topContainer;
    public LinearLayout loadingContainer;
    public RecyclerView recyclerView;
    /**
     * Created once in onCreate; refreshViews only swaps its items list and never replaces the
     * adapter itself.
     */
    public MultiTypeListAdapter adapter;
    /**
     * Holds every value refreshViews draws from: the word lists, the id sets, the group maps,
     * sortMode and loading.
     */
    public ManualSelectPresenter presenter;

    /**
     * Indexed directly by number, so entries 1 to 20 give the circled digits for 1 to 20.
     */
    public static final String[] CIRCLED_NUMBERS = {
            "", "①", "②", "③", "④", "⑤", "⑥", "⑦", "⑧", "⑨", "⑩",
            "⑪", "⑫", "⑬", "⑭", "⑮", "⑯", "⑰", "⑱", "⑲", "⑳"};

    /**
     * Runs setup in order: views, then adapter, then presenter wiring and extras, then the loader,
     * then the first render.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenronor_manual_select);

        topContainer = findViewById(R.id.topContainer);
        bottomContainer = findViewById(R.id.bottomContainer);
        loadingContainer = findViewById(R.id.loadingContainer);
        recyclerView = findViewById(R.id.listView);
        // The RecyclerView needs a layout manager before it can lay out any rows, so it is set
        // before the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiTypeListAdapter(this, 0);
        recyclerView.setAdapter(adapter);
        // Bottom padding with clipToPadding off lets the last rows scroll up through the padded
        // strip instead of being cut off above it.
        recyclerView.setPadding(0, 0, 0, (int) AppHelper.heightScale(this, 8));
        recyclerView.setClipToPadding(false);
        presenter = new ManualSelectPresenter();
        // 设置回调
        presenter.selectionCallback = this;
        presenter.presenterCallback = this;
        // 初始化数据
        String bookCode = getIntent().getStringExtra("bookCode");
        String bookName = getIntent().getStringExtra("bookName");
        // Missing extras become empty strings, so refreshViews can pass bookCode to
        // WordTypeUtils.classifyWordType without a null check.
        presenter.bookCode = bookCode == null ? "" : bookCode;
        presenter.bookName = bookName == null ? "" : bookName;
        String syncValue = SyncFieldSets.DEFAULT_VALUE;
        // Set before the first refreshViews. Without it, the still-empty groupTitles would show
        // the no-data text instead of the spinner while the words load.
        presenter.loading = true;
        // The loader gets the presenter itself and code 0 and runs on AppExecutors.EXECUTOR, not
        // inside this call.
        AppExecutors.EXECUTOR.execute(new WordLoader(presenter, 0));
        
        refreshViews();
    }

    /**
     * Makes a rounded pill with a bold name and a fixed "+5" label, whatever the name is, and
     * routes taps through ClickAction with code 4.
     */
    public final LinearLayout createChip(String name, final SelectionRunnable action) {
        LinearLayout chip = new LinearLayout(this);
        chip.setOrientation(LinearLayout.HORIZONTAL);
        chip.setGravity(Gravity.CENTER);
        // The helper gets 14dp left and right padding for the chip and returns the drawable, which
        // is then given its fill, corners and stroke here.
        GradientDrawable bg = LayoutHelper.createPaddedBackground(chip,
                (int) AppHelper.dpToPxDesign(this, 14),
                0,
                (int) AppHelper.dpToPxDesign(this, 14),
                0);
        bg.setColor(0xFFFDFAF4);
        bg.setCornerRadius(AppHelper.dpToPxDesign(this, 16));
        bg.setStroke((int) AppHelper.dpToPxFloat(this, 1.5f), 0xFF7BB6B1);
        chip.setBackground(bg);

        TextView nameTv = new TextView(this);
        nameTv.setText(name);
        nameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 13));
        nameTv.setTypeface(Typeface.DEFAULT_BOLD);
        nameTv.setTextColor(0xFF7BB6B1);
        chip.addView(nameTv);

        addSpacer(chip, (int) AppHelper.dpToPxDesign(this, 4));

        TextView countTv = new TextView(this);
        countTv.setText("+5");
        countTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 13));
        countTv.setTypeface(Typeface.DEFAULT_BOLD);
        countTv.setTextColor(0xFF7BB6B1);
        chip.addView(countTv);

        chip.setOnClickListener(new ClickAction(4, action));

        return chip;
    }

    /**
     * Makes a 20dp circle. When checked it is filled with the accent colour and holds a white
     * icon. When unchecked the fill is colour 0 and only a grey ring shows.
     */
    public final FrameLayout createCheckCircle(boolean checked) {
        FrameLayout circle = new FrameLayout(this);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(checked ? 0xFF7BB6B1 : 0);
        // Math.max keeps the ring at least 1px wide, since the int cast of a small converted value
        // can truncate to 0.
        bg.setStroke(Math.max(1, (int) AppHelper.dpToPxFloat(this, 2)), !checked ? 0xFFDDDDDD : 0xFF7BB6B1);
        circle.setBackground(bg);
        circle.setLayoutParams(new LinearLayout.LayoutParams(
                (int) AppHelper.dpToPxDesign(this, 20),
                (int) AppHelper.dpToPxDesign(this, 20)));
        if (checked) {
            circle.addView(IconTextView.createIconView(12, 57686, 0xFFFFFFFF, this),
                    new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return circle;
    }

    /**
     * Adds an empty view one pixel tall and width pixels wide, which gives a fixed horizontal gap
     * in the rows that use it.
     */
    public final void addSpacer(LinearLayout container, int width) {
        View spacer = new View(this);
        LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(width, 1);
        container.addView(spacer, spacerParams);
    }

    /**
     * Builds a text tab that is bold and dark when selected and grey otherwise. Only the selected
     * tab gets a 2dp underline, and its width matches the tab. Taps go through ClickAction with
     * code 3.
     */
    public final LinearLayout createSortTab(String name, boolean isSelected, final SelectionRunnable action) {
        LinearLayout tab = new LinearLayout(this);
        tab.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(this);
        tv.setText(name);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 14));
        tv.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        tv.setTextColor(isSelected ? 0xFF26313D : 0xFF999999);
        tv.setPadding(0, 0, 0, (int) AppHelper.heightScale(this, 8));
        tab.addView(tv);

        if (isSelected) {
            View underline = new View(this);
            underline.setBackgroundColor(0xFF26313D);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) AppHelper.dpToPxFloat(this, 2)));
            tab.addView(underline, lp);
        }

        tab.setOnClickListener(new ClickAction(3, action));

        return tab;
    }

    /**
     * Builds one cell of the stats bar: a bold value above a small grey label. When isSelected is
     * true the value uses the accent colour.
     */
    public final LinearLayout createStatItem(String value, String label, boolean isSelected) {
        LinearLayout item = new LinearLayout(this);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);
        // 添加权重以实现均匀分布
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1.0f);
        item.setLayoutParams(params);

        TextView valueTv = new TextView(this);
        valueTv.setText(value);
        valueTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 14));
        valueTv.setTypeface(Typeface.DEFAULT_BOLD);
        valueTv.setTextColor(isSelected ? 0xFF7BB6B1 : 0xFF333333);
        valueTv.setGravity(Gravity.CENTER);
        item.addView(valueTv);

        // 垂直方向添加间距
        item.addView(new View(this), new LinearLayout.LayoutParams(1, (int) AppHelper.heightScale(this, 1)));

        TextView labelTv = new TextView(this);
        labelTv.setText(label);
        labelTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 10));
        labelTv.setTextColor(0xFF999999);
        labelTv.setGravity(Gravity.CENTER);
        item.addView(labelTv);

        return item;
    }

    /**
     * Builds a thin vertical rule, at least 1px wide and 18 scaled units tall, centred vertically
     * between stat cells.
     */
    public final View createDivider() {
        View divider = new View(this);
        divider.setBackgroundColor(0xFFE5DDD0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                Math.max(1, (int) AppHelper.dpToPxFloat(this, 1)),
                (int) AppHelper.heightScale(this, 18));
        params.gravity = Gravity.CENTER_VERTICAL;
        divider.setLayoutParams(params);
        return divider;
    }

    /**
     * Wraps a chip in a weight-1 frame so that in the bottom bar, whose weightSum is 3, each of
     * the three chips gets a third of the width. The chip sits centred at 32 scaled units tall.
     */
    public final FrameLayout wrapInFrame(LinearLayout chip) {
        FrameLayout frame = new FrameLayout(this);
        frame.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        FrameLayout.LayoutParams chipParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                (int) AppHelper.heightScale(this, 32));
        chipParams.gravity = Gravity.CENTER;
        frame.addView(chip, chipParams);
        return frame;
    }

    /**
     * Rebuilds the whole screen from the presenter's current state each time it is called. Like
     * any view change it has to run on the main thread.
     */
    public final void refreshViews() {
        // Clearing first stops repeated refreshes from stacking duplicate bars in the same
        // container.
        topContainer.removeAllViews();
        bottomContainer.removeAllViews();
        loadingContainer.removeAllViews();

        // 添加topContainer内容
        ViewGroup parent = topContainer;

        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(0xFFFDFAF4);
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(containerParams);
        LinearLayout topBar = new LinearLayout(this);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setPadding((int) AppHelper.dpToPxDesign(this, 16), 0, (int) AppHelper.dpToPxDesign(this, 16), 0);
        topBar.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                IconButton.iconSizePx(this)));
        LinearLayout topBarContainer = new LinearLayout(this);
        topBarContainer.setOrientation(LinearLayout.VERTICAL);
        topBarContainer.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout backRow = new LinearLayout(this);
        backRow.setOrientation(LinearLayout.HORIZONTAL);
        backRow.setGravity(Gravity.CENTER_VERTICAL);
        View backText = IconTextView.createIconView(
                18,
                57491,
                0xFF1A1510,
                this);
        LinearLayout.LayoutParams backParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        backRow.addView(backText, backParams);
        addSpacer(backRow, (int) AppHelper.dpToPxDesign(this, 4));
        TextView titleTv = new TextView(this);
        titleTv.setText("手动选词");
        titleTv.setTypeface(FontCache.getBoldTypeface(this));
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 17));
        titleTv.setTextColor(0xFF1A1510);
        backRow.addView(titleTv);
        // The back listener is attached to the whole row, so a tap on either the icon or the title
        // triggers it with code 0.
        backRow.setOnClickListener(new BackClickListener(this, 0));
        topBar.addView(backRow,
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        View spacerView = new View(this);
        // This weight-1 spacer takes the leftover width and pushes the "完成" label to the right
        // edge.
        LinearLayout.LayoutParams spacerParams1 = new LinearLayout.LayoutParams(0, 1, 1);
        topBar.addView(spacerView, spacerParams1);
        TextView completeTv = new TextView(this);
        completeTv.setText("完成");
        completeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 16));
        completeTv.setTypeface(Typeface.DEFAULT_BOLD);
        completeTv.setTextColor(0xFF7BB6B1);
        // Same listener class as the back row, but with code 1.
        completeTv.setOnClickListener(new BackClickListener(this, 1));
        topBar.addView(completeTv);
        topBarContainer.addView(topBar);
        View divider1 = new View(this);
        divider1.setBackgroundColor(0xFFE5DDD0);
        topBarContainer.addView(divider1,
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        Math.max(1, (int) AppHelper.dpToPxFloat(this, 1))));

        container.addView(topBarContainer);
        // 添加统计栏
        FrameLayout statsBar = new FrameLayout(this);
        statsBar.setBackgroundColor(0xFFF4F0E8);
        statsBar.setPadding((int) AppHelper.dpToPxDesign(this, 16), 0, (int) AppHelper.dpToPxDesign(this, 16), 0);
        statsBar.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) AppHelper.heightScale(this, 40)));
        LinearLayout innerStatsBar = new LinearLayout(this);
        innerStatsBar.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable statsBg = LayoutHelper.createSolidBackground(0xFFFDFAF4);
        statsBg.setCornerRadius(AppHelper.dpToPxDesign(this, 8));
        innerStatsBar.setBackground(statsBg);
        FrameLayout.LayoutParams statsBarParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) AppHelper.heightScale(this, 32));
        statsBarParams.gravity = Gravity.CENTER;
        statsBar.addView(innerStatsBar, statsBarParams);
        // 使用均匀分布的统计项
        int unselectedCount = presenter.allWords.size() - presenter.selectedIds.size();
        innerStatsBar.addView(createStatItem(String.valueOf(unselectedCount), "未选", false));
        // 添加分隔视图
        innerStatsBar.addView(createDivider());
        // The rate is a percentage of all words: 30 of 120 gives 30 × 100.0 / 120 = 25.0, printed
        // as "25.0%".
        double selectionRate;
        // Without this guard, 0 × 100.0 / 0 in double arithmetic would produce NaN and print
        // "NaN%". With no words the cell shows "0.0%" instead.
        if (presenter.allWords.size() > 0) {
            selectionRate = presenter.selectedIds.size() * 100.0 / presenter.allWords.size();
        } else {
            selectionRate = 0.0;
        }
        // Formatting uses the device locale, so the decimal separator can differ, for example
        // "25,0%".
        innerStatsBar.addView(createStatItem(String.format(Locale.getDefault(), "%.1f%%", selectionRate), "已选", true));
        // 添加分隔视图
        innerStatsBar.addView(createDivider());
        innerStatsBar.addView(createStatItem(String.valueOf(presenter.allWords.size()), "全部", false));
        container.addView(statsBar);

        // 添加排序栏
        LinearLayout sortBar = new LinearLayout(this);
        sortBar.setOrientation(LinearLayout.HORIZONTAL);
        sortBar.setGravity(Gravity.BOTTOM);
        sortBar.setPadding((int) AppHelper.dpToPxDesign(this, 16), 0, (int) AppHelper.dpToPxDesign(this, 16), 0);
        sortBar.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) AppHelper.heightScale(this, 36)));

        // The first tab's label is "按" plus whatever classifyWordType returns for the book code,
        // and it is highlighted when sortMode is 0. The second tab is highlighted when sortMode is
        // 1. The two tabs pass codes 0 and 1, and the two chips below pass codes 2 and 3.
        LinearLayout sortTab1 = createSortTab("按".concat(WordTypeUtils.classifyWordType(presenter.bookCode)), presenter.sortMode == 0, new SelectionRunnable(this, 0));
        sortBar.addView(sortTab1);
        addSpacer(sortBar, (int) AppHelper.dpToPxDesign(this, 24));

        LinearLayout sortTab2 = createSortTab("按章节", presenter.sortMode == 1, new SelectionRunnable(this, 1));
        sortBar.addView(sortTab2);
        container.addView(sortBar);
        parent.addView(container);

        // 添加bottomContainer内容
        ViewGroup bottomParent = bottomContainer;

        LinearLayout bottomBar = new LinearLayout(this);
        bottomBar.setOrientation(LinearLayout.VERTICAL);
        bottomBar.setBackgroundColor(0xFFFDFAF4);
        FrameLayout.LayoutParams bottomBarParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomBar.setLayoutParams(bottomBarParams);
        View divider = new View(this);
        divider.setBackgroundColor(0xFFE5DDD0);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                Math.max(1, (int) AppHelper.dpToPxFloat(this, 1)));
        bottomBar.addView(divider, dividerParams);
        LinearLayout innerBottomBar = new LinearLayout(this);
        innerBottomBar.setOrientation(LinearLayout.HORIZONTAL);
        innerBottomBar.setGravity(Gravity.CENTER_VERTICAL);
        innerBottomBar.setPadding((int) AppHelper.dpToPxDesign(this, 12), 0, (int) AppHelper.dpToPxDesign(this, 12), 0);
        innerBottomBar.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) AppHelper.heightScale(this, 48)));
        innerBottomBar.setWeightSum(3);

        // 顺选按钮
        LinearLayout sequentialChip = createChip("顺选", new SelectionRunnable(this, 2));
        FrameLayout seqFrame = wrapInFrame(sequentialChip);
        innerBottomBar.addView(seqFrame);

        // 随机按钮
        LinearLayout randomChip = createChip("随机", new SelectionRunnable(this, 3));
        FrameLayout randFrame = wrapInFrame(randomChip);
        innerBottomBar.addView(randFrame);

        // Count selected words that are not yet memorized
        Iterator iterator = presenter.selectedIds.iterator();
        int memorizeCount = 0;
        while (iterator.hasNext()) {
            Integer id = (Integer) iterator.next();
            if (!presenter.memorizedIds.contains(id)) {
                memorizeCount++;
            }
        }
        int totalCount = presenter.selectedIds.size();

        LinearLayout memorizeChip = new LinearLayout(this);
        memorizeChip.setOrientation(LinearLayout.HORIZONTAL);
        memorizeChip.setGravity(Gravity.CENTER);

        GradientDrawable memorizeBg = LayoutHelper.createPaddedBackground(memorizeChip,
                (int) AppHelper.dpToPxDesign(this, 14),
                0,
                (int) AppHelper.dpToPxDesign(this, 14),
                0);
        // Every colour on this chip, including fill, stroke, label, count and total, switches on
        // memorizeCount > 0. It is dark with white text when there is something to add and muted
        // when there is nothing.
        memorizeBg.setColor(memorizeCount > 0 ? 0xFF26313D : 0xFFF4F0E8);
        memorizeBg.setCornerRadius(AppHelper.dpToPxDesign(this, 16));
        memorizeBg.setStroke((int) AppHelper.dpToPxFloat(this, 1.5f), memorizeCount > 0 ? 0xFF26313D : 0xFFE5DDD0);
        memorizeChip.setBackground(memorizeBg);

        TextView calendarIcon = new TextView(this);
        calendarIcon.setText("📅 ");
        calendarIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 12));
        memorizeChip.addView(calendarIcon);

        TextView memorizeLabel = new TextView(this);
        memorizeLabel.setText("加入记忆 ");
        memorizeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 12));
        memorizeLabel.setTextColor(memorizeCount > 0 ? 0xFFFFFFFF : 0xFF666666);
        memorizeChip.addView(memorizeLabel);

        TextView selectedCount = new TextView(this);
        selectedCount.setText(String.valueOf(memorizeCount));
        selectedCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 12));
        selectedCount.setTypeface(Typeface.DEFAULT_BOLD);
        selectedCount.setTextColor(memorizeCount > 0 ? 0xFFFFFFFF : 0xFF7BB6B1);
        memorizeChip.addView(selectedCount);

        TextView totalCountTv = new TextView(this);
        totalCountTv.setText("/" + totalCount);
        totalCountTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 12));
        totalCountTv.setTextColor(memorizeCount > 0 ? 0xB3FFFFFF : 0xFF999999);
        memorizeChip.addView(totalCountTv);

        // The listener gets memorizeCount as it was when this refresh ran, with code 1. A later
        // change to the selection reaches it only through the next refreshViews.
        memorizeChip.setOnClickListener(new ToggleClickListener(this, memorizeCount, 1));

        FrameLayout memFrame = wrapInFrame(memorizeChip);
        innerBottomBar.addView(memFrame);

        bottomBar.addView(innerBottomBar);
        bottomParent.addView(bottomBar);

        // Picks one of three states. While loading, a tinted spinner and text appear. After
        // loading with no group titles, an empty message appears. Otherwise the list shows. The
        // first two both hide the list and reuse loadingContainer.
        if (presenter.loading) {
            recyclerView.setVisibility(View.GONE);
            loadingContainer.setVisibility(View.VISIBLE);

            ProgressBar progressBar = new ProgressBar(this);
            // Tints only the indeterminate drawable, so the spinner takes the accent colour.
            progressBar.getIndeterminateDrawable().setColorFilter(0xFF7BB6B1, PorterDuff.Mode.SRC_IN);
            loadingContainer.addView(progressBar,
                    new LinearLayout.LayoutParams((int) AppHelper.dpToPxDesign(this, 28), (int) AppHelper.dpToPxDesign(this, 28)));
            loadingContainer.addView(new View(this),
                    new LinearLayout.LayoutParams(1, (int) AppHelper.heightScale(this, 16)));

            TextView loadingText = new TextView(this);
            loadingText.setText("正在加载词义...");
            loadingText.setTypeface(FontCache.getRegularTypeface(this));
            loadingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 14));
            loadingText.setTextColor(0xFFB0A08A);
            loadingContainer.addView(loadingText);
        } else if (presenter.groupTitles.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            loadingContainer.setVisibility(View.VISIBLE);

            TextView emptyText = new TextView(this);
            emptyText.setText("暂无词义数据");
            emptyText.setTypeface(FontCache.getRegularTypeface(this));
            emptyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 15));
            emptyText.setTextColor(0xFFB0A08A);
            emptyText.setGravity(Gravity.CENTER);
            loadingContainer.addView(emptyText);
        } else {
            loadingContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Flatten groups into header, expanded word rows and a footer per group
            LinkedHashMap groupedWords = presenter.groupedWords;
            ArrayList<DayPlanState> items = new ArrayList<>();
            for (String title : (ArrayList<String>) presenter.groupTitles) {
                List words = (List) groupedWords.get(title);
                // A title with no map entry still gets an empty word list, so every header's items
                // field is non-null.
                if (words == null) {
                    words = new ArrayList<>();
                }
                // Type 0 is a header and carries the group title plus that group's full word list,
                // whether or not the group is expanded.
                DayPlanState header = new DayPlanState();
                header.type = 0;
                header.group = title;
                header.items = words;
                items.add(header);
                Boolean expanded = presenter.expandedGroups.get(title);
                // A title that is missing from expandedGroups counts as collapsed, so only an
                // explicit true adds word rows.
                if (expanded != null && expanded) {
                    for (FenronorItem word : (List<FenronorItem>) words) {
                        DayPlanState wordItem = new DayPlanState();
                        wordItem.type = 1;
                        wordItem.item = word;
                        items.add(wordItem);
                    }
                }
                // Type 2 is a footer and is added after every group, expanded or not. It carries
                // no group or item.
                DayPlanState footer = new DayPlanState();
                footer.type = 2;
                items.add(footer);
            }
            // The whole list is replaced and then redrawn with notifyDataSetChanged, with no
            // per-row diffing, so every visible row is rebound on each refresh.
            adapter.items = items;
            adapter.notifyDataSetChanged();
        }
    }


}
