/*
 * Builds a cloze (fill-in-the-blank) practice screen for the book code passed in the launching
 * intent. onCreate makes the status bar transparent, binds the layout views and creates a
 * FillBlankState with the book code. If the presenter's code string is empty it is marked done at
 * once; otherwise a background task runs on AppExecutors. renderContent then shows either the
 * loading bar, or a rebuilt header plus the item list or an empty state, reading the presenter's
 * requestDone, canceled, call and codec fields. toggleSelection and revealAnswer share
 * focusedIndex, so only an item newly revealed by a tap fades in when its text is bound.
 */
package com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicifillblank;

import app.exec.AppExecutors;
import app.exec.FontCache;
import app.exec.GradientColors;
import app.exec.WordTypeUtils;

import app.feedback.StudyListAdapter;

import app.baseactivity.BaseActivity;

import app.poem.icon.IconButton;
import app.poem.icon.IconTextView;

import app.poem.text.LayoutHelper;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import app.poem.view.TypefaceOverrideSpan;

import app.zalreza.ui.ActionClickListener;
import app.zalreza.ui.FillBlankState;
import app.zalreza.ui.FillBlankView;
import app.zalreza.ui.LinesView;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ViewTaskRunnable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.health.aimanager.iwenyan.R;

import java.util.List;
import java.util.Set;

/**
 * 诗词挖空练习页面。
 */
public class ZalreZaBlankActivity extends BaseActivity implements FillBlankView {

    public static final int DEFAULT_INDEX = 0;

    /** 待播放渐显动画的条目索引，-1 表示无 */
    public int focusedIndex = -1;

    // --- 数据源对象 -----------------------------------------

    public FillBlankState presenter;

    // --- 渲染区域 -----------------------------------------

    public LinearLayout contentLayout;
    /**
     * Emptied and refilled on every renderContent call, so the header always reflects the
     * presenter's current mode and item count.
     */
    public FrameLayout headerContainer;
    /**
     * listView and emptyContainer are never both visible after a completed render: an empty codec
     * list shows the empty state, otherwise the list.
     */
    public RecyclerView listView;
    public LinearLayout emptyContainer;
    /**
     * Visible only while presenter.requestDone is false; renderContent then hides contentLayout.
     */
    public ProgressBar loadingBar;

    // --- 渲染适配器 ---------------------------------------------

    public StudyListAdapter clozeAdapter;

    // ========== 生命周期 ============================================================================

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // Together with LAYOUT_FULLSCREEN below, content draws under a transparent status bar,
        // which is why the header's top padding adds the status bar height.
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        // OR-ing keeps the existing flags while adding the layout flags; the final AND clears
        // LIGHT_STATUS_BAR, so status bar icons stay light over the header gradient.
        decorView.setSystemUiVisibility(
                (decorView.getSystemUiVisibility()
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                        & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        setContentView(R.layout.activity_zalre_za_blank);

        contentLayout = findViewById(R.id.zalre_za_blank_content_layout);
        headerContainer = findViewById(R.id.zalre_za_blank_header_container);
        listView = findViewById(R.id.zalre_za_blank_list_view);
        emptyContainer = findViewById(R.id.zalre_za_blank_empty_container);
        loadingBar = findViewById(R.id.zalre_za_blank_loading_bar);
        // SRC_IN keeps only the spinner's shape and paints it entirely in the given color.
        loadingBar.getIndeterminateDrawable().setColorFilter(
                -8669519, PorterDuff.Mode.SRC_IN);

        Set typeCodes = WordTypeUtils.typeCodes;

        // 动态为 RecyclerView 设置内边距
        int hPad = Math.round(AppHelper.dpToPxDesign(this, 14f));
        // Horizontal padding uses the design-width scale, while vertical padding goes through
        // dpToPx, which uses the height scale.
        int vPad = dpToPx(12f);
        listView.setPadding(hPad, vPad, hPad, vPad);

        // 初始化 RecyclerView
        listView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created once here; later renders only call reload on it.
        clozeAdapter = new StudyListAdapter(this);
        listView.setAdapter(clozeAdapter);

        // 空视图水平内边距
        emptyContainer.setPadding(hPad, 0, hPad, 0);

        // bookCode 为空时直接视为加载完成，否则在后台加载数据
        String bookCode = getIntent().getStringExtra("bookCode");
        presenter = new FillBlankState(this, bookCode, this);
        // An empty code string means there is nothing to fetch, so the request is marked done
        // synchronously and no background task is started.
        if (((String) presenter.call).isEmpty()) {
            presenter.requestDone = true;
            presenter.refreshUi();
        } else {
            // While this task runs, requestDone is still false, so the renderContent call just
            // below shows only the loading bar.
            AppExecutors.executor.execute(new ViewTaskRunnable(19, presenter));
        }
        // Runs in both branches; in the empty-code branch requestDone is already true, so the
        // header and empty or list content render immediately.
        renderContent();
    }

    // --- 渲染 ----------------------------------------------

    /**
     * 执行 UI 渲染：数据未就绪时显示加载进度，否则重建标题栏并显示列表或空状态。
     */
    public final void renderContent() {
        // Requires presenter to be set, so this must not run before onCreate has created it.
        if (!presenter.requestDone) {
            loadingBar.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            return;
        }
        loadingBar.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);

        // Header
        headerContainer.removeAllViews();
        int statusBarHeight = AppHelper.getStatusBarHeight(this);
        LinearLayout headerBar = new LinearLayout(this);
        headerBar.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR, GradientColors.headerGradient.clone());
        gradient.setCornerRadius(0);
        headerBar.setBackground(gradient);
        Set typeCodes = WordTypeUtils.typeCodes;
        // The top padding is 8 dp plus the status bar height so the header text clears the status
        // bar the window now draws under.
        headerBar.setPadding(
                Math.round(AppHelper.dpToPxDesign(this, 14f)),
                dpToPx(8f) + statusBarHeight,
                Math.round(AppHelper.dpToPxDesign(this, 14f)), dpToPx(12f));

        LinearLayout topRow = new LinearLayout(this);
        topRow.setOrientation(LinearLayout.HORIZONTAL);
        topRow.setGravity(Gravity.CENTER_VERTICAL);

        int backSize = IconButton.iconSizePx(this);
        // The icon button gets a square box whose side is IconButton.iconSizePx.
        topRow.addView(new IconButton(16f, Color.WHITE, this), new LinearLayout.LayoutParams(backSize, backSize));

        TextView title = new TextView(this);
        title.setText("挖空模式");
        AppUiHelper.applyTitleFont(title);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        // Zero width with weight 1 lets the title take all the space between the icon button and
        // the mode button, centring it in the row.
        topRow.addView(title, new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        TextView modeBtn = new TextView(this);
        // The label, text color and background all follow presenter.canceled: when true the pill
        // is solid white and reads "隐藏"; otherwise it is 18% white, alpha round(0.18*255)=46, and
        // reads "全部显示".
        modeBtn.setText(presenter.canceled ? "隐藏" : "全部显示");
        modeBtn.setTypeface(FontCache.getBoldTypeface(this));
        modeBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                AppHelper.designWidthScale(this, 11f));
        modeBtn.setTextColor(presenter.canceled ? -13731211 : Color.WHITE);
        modeBtn.setPadding(
                Math.round(AppHelper.dpToPxDesign(this, 10f)), dpToPx(4f),
                Math.round(AppHelper.dpToPxDesign(this, 10f)), dpToPx(4f));
        GradientDrawable modeBg = new GradientDrawable();
        modeBg.setColor(presenter.canceled ? Color.WHITE : withAlpha(Color.WHITE, 0.18f));
        modeBg.setCornerRadius(dpToPx(12f));
        modeBtn.setBackground(modeBg);
        // 1：切换全部显示 / 隐藏
        modeBtn.setOnClickListener(new ActionClickListener(this, 1));
        topRow.addView(modeBtn);

        LayoutHelper.attachLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, headerBar, topRow);
        headerBar.addView(createSpacerDp(6f));

        TextView statsText = new TextView(this);
        String wordType = (String) presenter.call;
        // A code starting with "gs" gets sentence wording; any other code gets word-meaning
        // wording. Both show the size of the codec list.
        boolean isGushi = wordType.startsWith("gs");
        if (isGushi) {
            statsText.setText("共 " + ((List) presenter.codec).size()
                    + " 句 · 看情境点划线默写");
        } else {
            statsText.setText("共 " + ((List) presenter.codec).size()
                    + " 词义 · 点下划线查看");
        }
        statsText.setTypeface(FontCache.getRegularTypeface(this));
        statsText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                AppHelper.designWidthScale(this, 12f));
        statsText.setTextColor(withAlpha(Color.WHITE, 0.8f));
        statsText.setGravity(Gravity.CENTER);
        headerBar.addView(statsText, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        headerContainer.addView(headerBar, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));

        // Content
        if (((List) presenter.codec).isEmpty()) {
            listView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            emptyContainer.removeAllViews();

            IconTextView emptyIcon = IconTextView.createIconView(
                    30f, 983823,
                    withAlpha(-8669519, 0.5f), this);
            emptyContainer.addView(emptyIcon);
            emptyContainer.addView(createSpacer(AppHelper.dpToPxDesign(this, 8f)));

            TextView emptyTitle = new TextView(this);
            // The label text comes from classifyWordType on the same code string, and the hint
            // below reuses it.
            emptyTitle.setText("暂无可练习的".concat(WordTypeUtils.classifyWordType((String) presenter.call)));
            AppUiHelper.applyNotoSerifRegular(emptyTitle);
            emptyTitle.setTextColor(-10853261);
            emptyTitle.setGravity(Gravity.CENTER);
            emptyContainer.addView(emptyTitle);
            emptyContainer.addView(createSpacerDp(4f));

            TextView emptyHint = new TextView(this);
            emptyHint.setText("先学习一些" + WordTypeUtils.classifyWordType((String) presenter.call) + "，再来挖空自测");
            AppUiHelper.applyNotoSerifSmall(emptyHint);
            emptyHint.setTextColor(-5201782);
            emptyHint.setGravity(Gravity.CENTER);
            emptyContainer.addView(emptyHint);
            emptyContainer.addView(createSpacer(AppHelper.dpToPxDesign(this, 17f)));

            TextView backHint = new TextView(this);
            backHint.setText("返回");
            AppUiHelper.applyNotoSerifSmall(backHint);
            backHint.setTextColor(-8669519);
            backHint.setGravity(Gravity.CENTER);
            // 0：返回
            backHint.setOnClickListener(new ActionClickListener(this, 0));
            emptyContainer.addView(backHint);
            // Returning here skips the adapter reload, since the list stays hidden.
            return;
        }
        emptyContainer.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        // Reached only with a non-empty list, so the adapter rebinds every item against the
        // presenter's current state.
        clozeAdapter.reload();
    }

    // --- 工具方法 -------------------------------------------------------------

    /** 创建全宽 LinearLayout.LayoutParams */
    public static LinearLayout.LayoutParams createFullWidthParams() {
        return new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /** 追加题号前缀 */
    public final void appendIndexPrefix(SpannableStringBuilder ssb, int index) {
        // The spans cover only the text appended here, from start to the new length. For index 0
        // on an empty builder, "1  " is appended and styled over 0..3.
        int start = ssb.length();
        ssb.append(String.valueOf(index + 1)).append("  ");
        ssb.setSpan(new AbsoluteSizeSpan(
                Math.round(AppHelper.designWidthScale(this, 12f))),
                start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // EXCLUSIVE_EXCLUSIVE keeps text appended after the prefix from picking up its size, bold
        // face or color.
        ssb.setSpan(new TypefaceOverrideSpan(FontCache.getBoldTypeface(this), 0),
                start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(-5201782),
                start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** 创建全宽高度为 heightDp 的透明 View */
    public final View createSpacerDp(float heightDp) {
        // The height is height-scaled here and rounded to whole pixels in createSpacer.
        return createSpacer(AppHelper.heightScale(this, heightDp));
    }
    /** 创建分割条 */
    public final LinesView createDivider(float widthDp) {
        LinesView divider = new LinesView(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                Math.round(AppHelper.dpToPxDesign(this, widthDp)), dpToPx(2f));
        lp.bottomMargin = dpToPx(3f);
        divider.setLayoutParams(lp);
        return divider;
    }

    /** 创建指定高度的透明间隔 */
    public final View createSpacer(float heightPx) {
        View spacer = new View(this);
        spacer.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, Math.round(heightPx)));
        return spacer;
    }

    /** dp 转 px（取整） */
    public final int dpToPx(float dp) {
        return Math.round(AppHelper.heightScale(this, dp));
    }

    /** 给颜色添加透明度 */
    public static int withAlpha(int color, float alphaFraction) {
        // The color's own alpha is replaced, not multiplied. For example, withAlpha(-8669519,
        // 0.5f) gives alpha round(127.5)=128 over the same RGB. alphaFraction is expected to be
        // between 0 and 1; larger values overflow the 8 alpha bits.
        int alpha = Math.round(alphaFraction * 255);
        return (alpha << 24) | (color & 0x00FFFFFF);
    }

    // ========== 填空交互 ================================================================

    /**
     * 点击某条填空：非全部显示模式下切换该条的揭示状态，新揭示的条目记为待播放渐显动画
     */
    public final void toggleSelection(View v, int itemIndex) {
        // Haptic feedback fires on every tap, even in show-all mode where nothing else changes.
        v.performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY);

        // Only an index that is not yet revealed is marked for the fade-in, so hiding an item
        // never queues an animation.
        if (!presenter.canceled && !presenter.containsStream(itemIndex)) {
            focusedIndex = itemIndex;
        }
        // In show-all mode taps leave the revealed set untouched.
        if (!presenter.canceled) {
            // streams holds the indices of revealed items; each tap flips membership, so a second
            // tap hides the item again.
            Set<Integer> revealed = (Set<Integer>) presenter.streams;
            if (revealed.contains(itemIndex)) {
                revealed.remove(itemIndex);
            } else {
                revealed.add(itemIndex);
            }
            // Refreshes only after the set has changed, so the rebind sees the new state and the
            // focusedIndex set above.
            presenter.refreshUi();
        }
    }

    /** 对刚揭示的条目播放渐显动画 */
    public final void revealAnswer(TextView targetTextView, int streamIndex) {
        // 1：判断是否是待播放动画的索引
        if (focusedIndex != streamIndex) return;

        // 2：重置状态
        focusedIndex = -1;

        // 3：渐显动画
        targetTextView.setAlpha(0f);
        // focusedIndex was reset first, so the 400 ms fade from transparent plays once for a
        // matching index; later rebinds of that item skip it.
        targetTextView.animate().alpha(1f).setDuration(400L).start();
    }
}
