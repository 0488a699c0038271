/*
 * Hosts a three-page ViewPager2 under a bottom tab bar whose items are built in code, and can
 * prompt a daily review once sync data is ready. onCreate makes the window edge-to-edge and picks
 * the starting tab from the "initialPage" extra or the saved "tabs_last_index". It then inflates
 * one item per tab and paints them through updateTabColors. selectTab is the shared path for tab
 * changes: it sets currentTab, optionally saves the page, recolors the tabs and switches the
 * status-bar icon style. onNewIntent and scheduleOpenPage call selectTab before moving the pager.
 * checkTodayReview schedules ReviewCheckRetry tasks on the main-thread handler at 200 ms while
 * SyncManager is not ready or the activity is not resumed, then posts WordReviewTask; onDestroy
 * drops every pending callback.
 */
package com.health.aimanager.iwenyan.modules.tabs;

import bars.SystemBarsController;
import compat.SystemBarCompat;
import app.feedback.ActionClickListener;
import app.feedback.ItemClickDispatcher;
import app.poem.text.LayoutHelper;
import androidx.fragment.app.FragmentActivity;
import app.poem.icon.IconTextView;
import insets.Callback;
import sync.SyncManager;
import tabs.ReviewCheckRetry;
import tabs.task.TabsPagerAdapter;
import tabs.task.WordReviewTask;
import app.exec.AppLog;
import app.exec.FontCache;
import app.exec.ViewClipUtils;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.activity.ResultRegistry;
import androidx.core.view.WindowInsetsControllerImpl20;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerImpl26;
import androidx.core.view.WindowInsetsControllerImpl30;
import androidx.core.view.WindowCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.datepicker.SharedClickListener;
import com.health.aimanager.iwenyan.R;

/**
 * 底部标签页主界面：ViewPager2 页面与底部标签栏。
 */
public class TabsActivity extends FragmentActivity {

    // 底部标签顺序，值为对应的页面索引
    public static final int[] tabPageIndexes = { 0, 1, 2 };

    /**
     * One tab per page. tabIconColors and tabTitles are indexed by page.
     */
    public static final int TAB_COUNT = TabsActivity.tabPageIndexes.length;

    // 各页面图标的字体码位，按页面索引排列
    public static final int[] tabIconColors = {
            61151,
            61697,
            58519
    };

    // 各页面的底部标题，按页面索引排列
    public static final String[] tabTitles = { "首页", "古诗词", "我的" };

    public ViewPager2 viewPager;
    /**
     * Bound to the main looper, so the retry and review tasks run on the UI thread. onDestroy
     * clears all of its callbacks.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set in onResume and cleared in onPause. checkTodayReview uses it to decide between posting
     * the review task and scheduling a retry.
     */
    public boolean resumed = false;

    /**
     * Holds a tab position, not a page index; the two match because tabPageIndexes is 0, 1, 2.
     * Position 0 selects dark status-bar icons, and every other position selects light ones.
     */
    public int currentTab = 0;

    public LinearLayout tabContainer;
    /**
     * Filled by the onCreate loop. updateTabColors skips null slots, so a call before the loop
     * finishes is harmless.
     */
    public final View[] tabViews = new View[TAB_COUNT];

    /**
     * Its copy of the activity-result registry, which ResultRegistryStateSaver saves;
     * ComponentActivity keeps its own registry private.
     */
    public final ResultRegistry resultRegistry = new ResultRegistry();

    // 同步数据就绪且界面在前台时弹出今日复习提示，否则延时重试
    public final void checkTodayReview(int retries) {
        // Once the activity is finishing or destroyed, nothing more is scheduled, which ends the
        // chain of retries.
        if (!isFinishing() && !isDestroyed()) {
            SyncManager manager = SyncManager.getInstance();
            if (!manager.ready) {
                // This branch schedules a retry with the same retries value and does not test it,
                // so it keeps scheduling for as long as sync is not ready.
                handler.postDelayed(new ReviewCheckRetry(this, retries, 0), 200L);
                return;
            }
            // Sync is ready but the activity is in the background: a retry is scheduled only while
            // retries is above 0, and at 0 the check ends with nothing scheduled.
            if (!resumed) {
                if (retries > 0) {
                    handler.postDelayed(new ReviewCheckRetry(this, retries, 1), 200L);
                } else {
                    String tag = AppLog.TAG;
                }
                return;
            }
            // The review task is posted rather than run inline, and only once sync is ready and
            // the activity is resumed.
            handler.post(new WordReviewTask(this, manager, 0));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        int sdk = Build.VERSION.SDK_INT;
        // API 30 and later take a different edge-to-edge path from older versions; WindowCompat
        // picks it by itself, so both branches make the same call.
        if (sdk >= 30) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        } else {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        }
        // A color of 0 is fully transparent, so with setDecorFitsSystemWindows(false) the content
        // shows behind both bars.
        getWindow().setStatusBarColor(0);
        getWindow().setNavigationBarColor(0);
        if (sdk >= 29) {
            SystemBarCompat.configureSystemBars(getWindow());
        }
        Window barsWindow = getWindow();
        View barsDecor = getWindow().getDecorView();
        SystemBarsController barsController;
        // The controller type depends on API level: 30+ wraps the window insets controller, 26–29
        // uses WindowInsetsControllerImpl26, and older versions use WindowInsetsControllerImpl20.
        // The same block appears again below and in selectTab.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsControllerImpl30 compat = new WindowInsetsControllerImpl30(barsWindow.getInsetsController());
            compat.window = barsWindow;
            barsController = compat;
        } else {
            if (Build.VERSION.SDK_INT >= 26) {
                barsController = new WindowInsetsControllerImpl26(barsWindow, barsDecor);
            } else {
                barsController = new WindowInsetsControllerImpl20(barsWindow, barsDecor);
            }
        }
        // Light navigation bars mean dark navigation-bar icons.
        barsController.setLightNavigationBars(true);
        setContentView(R.layout.activity_tabs);
        AppUiHelper.getPreferences().getBoolean("showEnglishTab", true);
        int initialPage;
        // The intent extra takes precedence over the saved index. indexOfPage turns a page with no
        // tab into tab 0; for example, an extra of 7 opens tab 0. A saved index of 2 also opens
        // tab 0.
        if (getIntent().hasExtra("initialPage")) {
            initialPage = indexOfPage(getIntent().getIntExtra("initialPage", 0));
        } else {
            int lastIndex = AppUiHelper.getInt2("tabs_last_index", 0);
            // Only saved pages 0 and 1 are restored.
            initialPage = (lastIndex == 0 || lastIndex == 1) ? indexOfPage(lastIndex) : 0;
        }
        // currentTab is set before the tab items are built, so the updateTabColors call after the
        // loop highlights the right tab.
        currentTab = initialPage;
        String tag = AppLog.TAG;
        viewPager = findViewById(R.id.tabs_view_pager);
        viewPager.setAdapter(new TabsPagerAdapter(this));
        // Swiping is disabled, so the page changes only through tab clicks or calls in code.
        viewPager.setUserInputEnabled(false);
        // Keeps the other pages alive offscreen.
        viewPager.setOffscreenPageLimit(TAB_COUNT - 1);
        viewPager.registerOnPageChangeCallback(new androidx.viewpager2.adapter.PageSelectedCallback(5, this));
        // ViewPager2 starts on item 0, so the jump is needed only for other pages, and it is made
        // without animation.
        if (initialPage != 0) {
            viewPager.setCurrentItem(initialPage, false);
        }

        tabContainer = findViewById(R.id.tabs_tab_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int index = 0; index < TAB_COUNT; index++) {
            View itemView = inflater.inflate(R.layout.item_tab, tabContainer, false);
            // Zero width with weight 1 gives every tab an equal share of the bar, at full height.
            itemView.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0F));
            // 用字体图标替换布局中的占位图标，位置不变
            ViewGroup itemTab = (ViewGroup) itemView;
            View placeholderIcon = itemView.findViewById(R.id.tabs_placeholder_icon);
            // The font icon is inserted at the placeholder's old child index and takes over its
            // id. updateTabColors finds it by that id and casts it to TextView, so createIconView
            // must return a TextView.
            int tAt = itemTab.indexOfChild(placeholderIcon);
            itemTab.removeView(placeholderIcon);
            View iconView = IconTextView.createIconView(22.0F, tabIconColors[tabPageIndexes[index]], -5201782, this);
            iconView.setId(R.id.tabs_placeholder_icon);
            itemTab.addView(iconView, tAt, new LinearLayout.LayoutParams(-2, -2));
            // These offsets count from the icon's index, so the children at one and three places
            // after it in item_tab get the 2.5 scaled height. Reordering that layout changes which
            // views are resized.
            itemTab.getChildAt(tAt + 1).getLayoutParams().height = Math.round(AppHelper.heightScale(this, 2.5F));
            itemTab.getChildAt(tAt + 3).getLayoutParams().height = Math.round(AppHelper.heightScale(this, 2.5F));
            TextView textView = itemView.findViewById(R.id.tabs_text_view);
            textView.setText(tabTitles[tabPageIndexes[index]]);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 12.5F));
            // 选中指示小圆点，默认透明
            View dot = itemView.findViewById(R.id.tabs_dot);
            dot.getLayoutParams().width = Math.round(AppHelper.dpToPxDesign(this, 4.0F));
            dot.getLayoutParams().height = Math.round(AppHelper.dpToPxDesign(this, 4.0F));
            // This finds the same view as dot. Its background must stay a GradientDrawable,
            // because updateTabColors casts it to recolor the dot.
            View dotHigh = itemView.findViewById(R.id.tabs_dot);
            GradientDrawable dotHighDrawable = new GradientDrawable();
            dotHighDrawable.setShape(GradientDrawable.OVAL);
            dotHighDrawable.setColor(0);
            dotHigh.setBackground(dotHighDrawable);
            final int position = index;
            // The loop index is copied into a final local so that each item's listener carries its
            // own tab position.
            itemView.setOnClickListener(new ItemClickDispatcher(position, 12, this));

            // The item is kept by position so that updateTabColors can recolor it later.
            tabViews[index] = itemView;
            tabContainer.addView(itemView);
        }
        // Runs after every slot in tabViews is filled, so all three items get their selected or
        // unselected colors.
        updateTabColors();

        LinearLayout container = tabContainer;
        Callback onApplyWindowInsetsListener = new Callback(10, this);
        ViewCompat.setOnApplyWindowInsetsListener(container, onApplyWindowInsetsListener);
        // The same rule as in selectTab: tab 0 gives setLightStatusBars(false), and tabs 1 and 2
        // give true.
        boolean lightBackground = currentTab == 0;
        Window tabWindow = getWindow();
        View tabDecor = getWindow().getDecorView();
        SystemBarsController controller;
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsControllerImpl30 compat = new WindowInsetsControllerImpl30(tabWindow.getInsetsController());
            compat.window = tabWindow;
            controller = compat;
        } else {
            if (Build.VERSION.SDK_INT >= 26) {
                controller = new WindowInsetsControllerImpl26(tabWindow, tabDecor);
            } else {
                controller = new WindowInsetsControllerImpl20(tabWindow, tabDecor);
            }
        }
        controller.setLightStatusBars(!lightBackground);

        // The review check runs only when myFlashFlag is 1, starting with 25 retries; any other
        // value skips it.
        if (AppUiHelper.getInt2("myFlashFlag", 0) != 1) {
            String flashTag = AppLog.TAG;
        } else {
            checkTodayReview(25);
        }
    }

    @Override
    public final void onDestroy() {
        // A null token removes every pending callback and message, so queued retries or review
        // tasks never touch a destroyed activity.
        handler.removeCallbacksAndMessages((Object) null);
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored so that later getIntent calls see the latest extras.
        setIntent(intent);
        if (intent != null && intent.hasExtra("initialPage") && viewPager != null) {
            int page = intent.getIntExtra("initialPage", 0);
            // Pages outside 0 to 2 are ignored. The switch passes fromUser false, so it does not
            // overwrite the saved tab.
            if (page >= 0 && page <= 2) {
                int index = indexOfPage(page);
                selectTab(index, false);
                viewPager.setCurrentItem(index, false);
            }
        }
    }

    @Override
    public final void onPause() {
        // The flag is cleared before super.onPause, so a review check running afterwards schedules
        // a retry instead of posting the review.
        resumed = false;
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
    }

    public final void selectTab(int index, boolean fromUser) {
        currentTab = index;
        if (fromUser) {
            // Only pages 0 and 1 are saved.
            int pageIndex = tabPageIndexes[index];
            if (pageIndex == 0 || pageIndex == 1) {
                AppUiHelper.saveInt("tabs_last_index", pageIndex);
            }
        }
        updateTabColors();
        // The status bar is updated on every switch. Tab 0 gets dark icons, and the other tabs get
        // light ones.
        boolean lightBackground = currentTab == 0;
        Window window = getWindow();
        View decor = getWindow().getDecorView();
        SystemBarsController controller;
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsControllerImpl30 compat = new WindowInsetsControllerImpl30(window.getInsetsController());
            compat.window = window;
            controller = compat;
        } else {
            if (Build.VERSION.SDK_INT >= 26) {
                controller = new WindowInsetsControllerImpl26(window, decor);
            } else {
                controller = new WindowInsetsControllerImpl20(window, decor);
            }
        }
        controller.setLightStatusBars(!lightBackground);
    }

    // 页面索引 → 底部标签位置，找不到时返回 0
    public static int indexOfPage(int pageIndex) {
        // This is a linear search over the tab order. With the current identity mapping, pages 0
        // to 2 map to themselves, and anything else, such as 5, maps to 0.
        for (int i = 0; i < TAB_COUNT; i++) {
            if (tabPageIndexes[i] == pageIndex) {
                return i;
            }
        }
        return 0;
    }

    /** Switches to the given page; a page without a tab opens tab 0. */
    public final void scheduleOpenPage(int page) {
        // Unlike onNewIntent, there is no range check; indexOfPage handles out-of-range pages. The
        // switch is not persisted, because fromUser is false.
        int index = indexOfPage(page);
        selectTab(index, false);
        viewPager.setCurrentItem(index, false);
    }

    public final void updateTabColors() {
        // The unselected color matches the one passed to createIconView in onCreate. Unselected
        // dots are set to 0, which makes them transparent.
        for (int i = 0; i < TAB_COUNT; i++) {
            View view = tabViews[i];
            if (view != null) {
                boolean selected = currentTab == i;
                int color = selected ? -15067888 : -5201782;
                ((TextView) view.findViewById(R.id.tabs_placeholder_icon)).setTextColor(color);
                ((TextView) view.findViewById(R.id.tabs_text_view)).setTextColor(color);
                ((GradientDrawable) view.findViewById(R.id.tabs_dot).getBackground()).setColor(selected ? -5206705 : 0);
            }
        }
    }

    /**
     * 弹出「今日待复习」弹窗，标题中嵌入待复习词义数。
     */
    public final void showTodayReviewDialog(int todayDueCount, SyncManager syncManager) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The card is the screen width minus 80 design dp, and this width is used for the card in
        // dialogRoot.
        int screenW = (int) (AppHelper.getScreenWidthPx(this) - AppHelper.dpToPxDesign(this, 80.0F));
        LinearLayout dialogLayout = new LinearLayout(this);
        dialogLayout.setOrientation(LinearLayout.VERTICAL);
        dialogLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // The rounded background together with setClipToOutline clips the children to the 22 dp
        // corners.
        GradientDrawable formBg = LayoutHelper.createSolidDrawable(-132364);
        formBg.setCornerRadius(AppHelper.dpToPxDesign(this, 22.0F));
        dialogLayout.setBackground(formBg);
        AppUiHelper.setElevationWithShadow(dialogLayout, 30.0F, AppUiHelper.withAlpha(-15067888, 0.16F));
        dialogLayout.setClipToOutline(true);
        dialogLayout.setPadding((int) AppHelper.dpToPxDesign(this, 22.0F), (int) AppHelper.heightScale(this, 26.0F), (int) AppHelper.dpToPxDesign(this, 22.0F), (int) AppHelper.heightScale(this, 18.0F));

        TextView titleView = new TextView(this);
        titleView.setTypeface(FontCache.getBoldTypeface(this));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 18.0F));
        titleView.setTextColor(-15067888);
        titleView.setGravity(Gravity.CENTER);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("今日 ");
        // Only the digits get the larger size and accent color. For example, a count of 7 builds
        // "今日 7 个词义待复习", with the spans covering index 3 up to 4.
        int numStart = sb.length();
        sb.append(String.valueOf(todayDueCount));
        int numEnd = sb.length();
        sb.setSpan(new AbsoluteSizeSpan((int) AppHelper.designWidthScale(this, 22.0F)), numStart, numEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The exclusive-exclusive flags stop the spans from spreading onto " 个词义待复习", which is
        // appended right after them.
        sb.setSpan(new ForegroundColorSpan(-5206705), numStart, numEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(" 个词义待复习");
        AppHelper.setSpacedText(titleView, sb, 1.5888888F);
        dialogLayout.addView(titleView, new LinearLayout.LayoutParams(-1, -2));

        Space space1 = new Space(this);
        space1.setLayoutParams(new LinearLayout.LayoutParams(0, (int) AppHelper.heightScale(this, 8.0F)));
        dialogLayout.addView(space1);

        TextView line2 = new TextView(this);
        AppUiHelper.applyNotoSerifSmall(line2);
        line2.setTextColor(-10853261);
        line2.setGravity(Gravity.CENTER);
        line2.setText("趁记忆未淡，正是时候");
        dialogLayout.addView(line2, new LinearLayout.LayoutParams(-1, -2));

        Space space2 = new Space(this);
        space2.setLayoutParams(new LinearLayout.LayoutParams(0, (int) AppHelper.heightScale(this, 22.0F)));
        dialogLayout.addView(space2);

        LinearLayout btnRow = new LinearLayout(this);
        btnRow.setOrientation(LinearLayout.HORIZONTAL);

        TextView btnLater = new TextView(this);
        AppUiHelper.applyNotoSerifRegular(btnLater);
        btnLater.setTextColor(-10853261);
        btnLater.setGravity(Gravity.CENTER);
        btnLater.setText("稍后");
        GradientDrawable laterDrawable = new GradientDrawable();
        laterDrawable.setColor(-792110);
        laterDrawable.setCornerRadius(AppHelper.dpToPxDesign(this, 14.0F));
        btnLater.setBackground(laterDrawable);
        // The listener is given the dialog so that it can act on it when the later button is
        // tapped.
        btnLater.setOnClickListener(new SharedClickListener(28, dialog));
        btnRow.addView(btnLater, new LinearLayout.LayoutParams(0, (int) AppHelper.heightScale(this, 48.0F), 1.0F));

        btnRow.addView(new Space(this), new LinearLayout.LayoutParams((int) AppHelper.dpToPxDesign(this, 12.0F), 0));

        TextView btnGo = new TextView(this);
        btnGo.setTypeface(FontCache.getBoldTypeface(this));
        btnGo.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 16.0F));
        btnGo.setTextColor(-15067888);
        btnGo.setGravity(Gravity.CENTER);
        btnGo.setText("去复习");
        GradientDrawable laterDrawable2 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{-2572665, -5206705});
        laterDrawable2.setCornerRadius(AppHelper.dpToPxDesign(this, 14.0F));
        btnGo.setBackground(laterDrawable2);
        AppUiHelper.setElevationWithShadow(btnGo, 14.0F, AppUiHelper.withAlpha(-5206705, 0.32F));
        btnGo.setOnClickListener(new ActionClickListener(this, dialog, syncManager, 11));
        // The weights are 1 and 2, so after the 12 dp gap the go button is twice as wide as the
        // later button.
        btnRow.addView(btnGo, new LinearLayout.LayoutParams(0, (int) AppHelper.heightScale(this, 48.0F), 2.0F));

        dialogLayout.addView(btnRow, new LinearLayout.LayoutParams(-1, -2));

        // 外层留出内边距并关闭裁剪，使阴影可见
        FrameLayout dialogRoot = new FrameLayout(this);
        int padding = AppHelper.dpToPx(this, 32f);
        dialogRoot.setPadding(padding, padding, padding, padding);
        dialogRoot.setClipToPadding(false);
        dialogLayout.setClipToPadding(false);
        // The card has a fixed width and is centered inside a frame padded by 32 dp, and the
        // dialog window wraps the whole frame.
        dialogRoot.addView(dialogLayout, new FrameLayout.LayoutParams(screenW, -2, Gravity.CENTER));

        dialog.setContentView(dialogRoot);
        ViewClipUtils.attachLayoutListener(dialog);
        Window window = dialog.getWindow();
        // Dialog.getWindow can return null, hence the check. The transparent window background
        // leaves only the rounded card and its shadow visible over a 0.4 dim.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(-2, -2);
            window.setDimAmount(0.4f);
        }
        dialog.show();
    }
}
