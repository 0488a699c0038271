/*
 * Builds a full-screen word-book picker: a header, a TabStrip and a ViewPager2 paged by
 * StudyListAdapter. state.visible sets both the title text and whether the back button shows. The
 * constructor then links tabs and pages step by step. It checks the mediator is not attached,
 * requires the pager's adapter, marks the mediator attached, registers a page callback and a tab
 * selection listener, and observes adapter changes. Last it fills the tabs and moves the tab
 * indicator to the current page. The adapter has to be set before these steps, or the mediator
 * check throws.
 */
package app.feedback;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import app.exec.FontCache;
import observer.MediatorObserver;
import strategy.TabTitleStrategy;
import tabs.TabStrip;
import tabs.TabStripMediator;
import tabs.TabStripPageCallback;
import tabs.TabStripSelectionListener;
import app.poem.util.AppHelper;

/**
 * 词库选择视图：全屏选择窗口。
 * 顶部为标题栏，其下为分类 Tab，主体为 ViewPager2 分页，Tab 与分页联动切换。
 */
public final class WordBookPickerView extends LinearLayout {
    public final Activity activity;
    public final StudyState state;
    public final ViewPager2 pager;

    // 词库分类名称常量
    public static final String[] categoryNames = {
        "在学", "大学", "留学", "高中",
        "初中", "小学", "其他", "实词"
    };

    public WordBookPickerView(Activity activity, final StudyState state) {
        super(activity);
        this.activity = activity;
        this.state = state;

        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        FrameLayout header = new FrameLayout(activity);
        header.setBackgroundColor(Color.WHITE);
        header.setElevation(AppHelper.dpToPxFloat(activity, 1.0F));
        header.setPadding(0, AppHelper.getStatusBarHeight(activity), 0, 0);

        TextView backButton = new TextView(activity);
        backButton.setText("‹");
        backButton.setGravity(Gravity.CENTER);
        backButton.setTextColor(Color.BLACK);
        backButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 26.0F));
        backButton.setOnClickListener(new com.google.android.material.datepicker.SharedClickListener(4, activity));
        // INVISIBLE rather than GONE keeps the button's 48 dp slot in the header.
        backButton.setVisibility(state.visible ? View.VISIBLE : View.INVISIBLE);

        FrameLayout.LayoutParams backLp = new FrameLayout.LayoutParams(
            (int) AppHelper.dpToPxDesign(activity, 48.0F),
            (int) AppHelper.heightScale(activity, 48.0F)
        );
        header.addView(backButton, backLp);

        TextView titleText = new TextView(activity);
        titleText.setText(state.visible ? "更换词库" : "选择词库");
        titleText.setTypeface(FontCache.getBoldTypeface(activity));
        titleText.setTextColor(Color.BLACK);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 17.0F));

        FrameLayout.LayoutParams titleLp = new FrameLayout.LayoutParams(-2, (int) AppHelper.heightScale(activity, 48.0F), Gravity.CENTER_HORIZONTAL);
        titleText.setGravity(Gravity.CENTER);
        header.addView(titleText, titleLp);

        addView(header, new LayoutParams(-1, -2));

        TabStrip tabLayout = new TabStrip(activity);
        tabLayout.setTabMode(0);
        tabLayout.setBackgroundColor(Color.WHITE);
        tabLayout.setSelectedTabIndicatorColor(Color.BLUE);
        tabLayout.setTabTextColors(
            TabStrip.createColorStateList(-6381922, Color.BLACK)
        );

        addView(tabLayout, new LayoutParams(-1, -2));

        this.pager = new ViewPager2(activity);
        // This has to come before the mediator check below, which throws when the pager has no
        // adapter.
        pager.setAdapter(new StudyListAdapter(this));

        LayoutParams pagerLp = new LayoutParams(-1, 0);
        pagerLp.weight = 1.0F;
        addView(pager, pagerLp);

        // 将 Tab 与分页绑定
        TabStripMediator mediator = new TabStripMediator(tabLayout, pager, new TabTitleStrategy(state));
        // The mediator is new here, so this guard only matters if the steps are reused on a
        // mediator that is already attached.
        if (mediator.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        // The adapter is stored on the mediator, and the observer registered below is attached to
        // that same adapter.
        if ((mediator.adapter = pager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.attached = true;
        // The page callback keeps the tab selection in step when the page changes.
        pager.registerOnPageChangeCallback(new TabStripPageCallback(tabLayout));
        TabStripSelectionListener selectionListener = new TabStripSelectionListener(pager, true);
        // TabLayout keeps its selection listeners private; adding one it holds already does
        // nothing, so the same listener is never added twice.
        tabLayout.addOnTabSelectedListener(selectionListener);
        MediatorObserver observer = new MediatorObserver(1, mediator);
        // Changes to the adapter's data reach the mediator through this observer.
        mediator.adapter.registerAdapterDataObserver(observer);
        // Tabs are built only after the mediator holds the adapter and is marked attached.
        mediator.populateTabs();
        // Moves the tab indicator to the pager's current item, which is the first page right after
        // setup.
        tabLayout.setScrollPosition(pager.getCurrentItem(), 0.0F, true, true, true);
    }
}
