/*
 * Shows a poem line by line for recall practice, with some lines hidden behind tap-to-reveal
 * cards. onCreate reads the poem from the intent extra "poem" and checks whether its id is in the
 * stored done list. It then appends a footer container and calls renderPoem. renderPoem rebuilds
 * the header, the three mode tabs and every line from the shared fields poem, filterMode,
 * revealedLines, allRevealed and remembered, so a change to those fields only shows after another
 * renderPoem call. isCovered decides each line from filterMode, renderFooter draws either the
 * remembered badge or the completion button, and clicks go to listener objects built with this
 * activity and a numeric code.
 */
package com.health.aimanager.iwenyan.modules.poem;

import com.health.aimanager.iwenyan.R;

import app.poem.model.PoemItem;

import app.poem.icon.IconTextView;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import app.feedback.ItemClickDispatcher;

import app.handwriting.TitleBar;

import app.cyrevan.ToggleClickListener;

import app.baseactivity.BaseActivity;

import com.google.android.material.datepicker.SharedClickListener;
import com.health.aimanager.iwenyan.modules.poem.services.JsonUtils;
import com.health.aimanager.iwenyan.modules.poem.services.UserSession;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.LinkedHashSet;

/**
 * 隔句默写活动，默认遮住偶数句，可切换为单数句或全部遮住做练习。
 */
public class PoemReciteSkimActivity extends BaseActivity {
    /**
     * Starts as PoemItem.empty(), so reads of lines, id, title and author have an object even when
     * the intent carries no poem.
     */
    public PoemItem poem = PoemItem.empty();
    // 已经点开确认的句子下标。
    public final HashSet<Integer> revealedLines = new HashSet<>();
    // 是否处于全部显示状态（决定切换按钮的文字）。
    public boolean allRevealed = false;
    // 0 偶数遮住，1 单数遮住，2 全部遮住。
    public int filterMode = 0;
    // 本古诗学习是否已记忆：用于底部提示和完成按钮。
    public boolean remembered = false;

    public LinearLayout linesLayout;
    public LinearLayout tabLayout;
    public FrameLayout headerContainer;
    /**
     * Created in code in onCreate rather than found by id, and it stays null when the poem has no
     * lines; renderFooter checks for that null.
     */
    public FrameLayout footerContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUiHelper.setTransparentStatusBar(this);
        setContentView(R.layout.poem_activity_recite_skim);

        // Only an extra that is a PoemItem replaces the default; a missing extra or one of another
        // type keeps the empty poem, which then takes the empty-state branch below.
        Object data = getIntent().getSerializableExtra("poem");
        if (data instanceof PoemItem) {
            poem = (PoemItem) data;
        }
        headerContainer = findViewById(R.id.skim_header_container);
        tabLayout = findViewById(R.id.skim_tab_layout);
        linesLayout = findViewById(R.id.skim_lines_layout);

        // These paddings are set before the empty check, so they apply even when the content is
        // hidden afterwards.
        linesLayout.setPadding(dpToPxHorizontal(16), dpToPxVertical(16), dpToPxHorizontal(16), dpToPxVertical(28));
        tabLayout.setPadding(dpToPxHorizontal(13), dpToPxVertical(10), dpToPxHorizontal(13), dpToPxVertical(2));

        // 没有诗的情况：显示空状态提示。
        if (poem.lines.isEmpty()) {
            findViewById(R.id.skim_empty).setVisibility(View.VISIBLE);
            findViewById(R.id.skim_content).setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            // Returning here skips the footer and renderPoem, so no line views are built for an
            // empty poem.
            return;
        }

        // 读取记忆状态。
        if (!poem.id.isEmpty()) {
            // Fallback that stays in place when reading the textbook from UserSession throws,
            // because any exception is swallowed.
            String userId = "gs_qw_01";
            try {
                userId = UserSession.getInstance().getTextbook();
            } catch (Exception ignored) {
            }
            // The key is composed by joinKeyIfDifferent from the base name, the user id and the
            // fallback value.
            String doneKey = AppUiHelper.joinKeyIfDifferent("poem_skim_done", userId, "gs_qw_01");
            // remembered becomes true only if the list stored under doneKey contains this poem's
            // id; a poem with an empty id skips this block and keeps remembered false.
            remembered = new LinkedHashSet<>(JsonUtils.readStringList(doneKey)).contains(poem.id);
        }

        // 底部容器动态挂到父级 LinearLayout 里。
        footerContainer = new FrameLayout(this);
        // The parent of skim_content must be a LinearLayout or this cast throws; the footer is
        // appended after the parent's existing children.
        LinearLayout rootLayout = (LinearLayout) findViewById(R.id.skim_content).getParent();
        rootLayout.addView(footerContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        renderPoem();
    }

    /**
     * 重新绘制整首诗、头部、切换 tab 和底部。
     */
    public final void renderPoem() {
        // The footer is redrawn first; by the time onCreate calls this method, footerContainer
        // already exists.
        renderFooter();
        // 头部。
        headerContainer.removeAllViews();
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("隔句心记 · " + poem.title);
        // With four lines in mode 0, indices 1 and 3 are covered, so coveredCount is 2 and the
        // subtitle reads "盖住句 n/2", where n is the current size of revealedLines.
        int coveredCount = 0;
        for (int i = 0; i < poem.lines.size(); i++) {
            if (isCovered(i)) coveredCount++;
        }
        titleBar.setSubtitle(poem.author + " · 盖住句 " + revealedLines.size() + "/" + coveredCount + " 已核对 · 心里默，点句揭示");
        // The label follows allRevealed, and the click goes to a SharedClickListener built with
        // code 22 and this activity.
        TextView toggleText = AppUiHelper.createFontTextView(this, allRevealed ? "盖回" : "全部显示", 11, 0xFF5A6473, true);
        toggleText.setPadding(dpToPxHorizontal(10), dpToPxVertical(4), dpToPxHorizontal(10), dpToPxVertical(4));
        // The stroke is at least one pixel, even when 1 dp rounds to zero.
        toggleText.setBackground(AppUiHelper.createStrokedDrawable(
                AppHelper.heightScale(this, 12f), 0xFFF1EBDF, 0xFFE5DDD0, Math.max(1, Math.round(AppHelper.dpToPxFloat(this, 1f)))));
        toggleText.setOnClickListener(new SharedClickListener(22, this));
        titleBar.setTrailing(toggleText);
        headerContainer.addView(titleBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 偶 / 奇 / 全部 切换。
        tabLayout.removeAllViews();
        tabLayout.addView(createTab("盖偶句", 0));
        tabLayout.addView(createTab("盖奇句", 1));
        tabLayout.addView(createTab("全部盖住", 2));

        // 句子区。
        linesLayout.removeAllViews();
        for (int i = 0; i < poem.lines.size(); i++) {
            String lineText = poem.lines.get(i);
            boolean covered = isCovered(i);
            boolean revealed = revealedLines.contains(i);
            View lineView;
            if (!covered) {
                // 不覆盖的句子直接显示为普通文字。
                TextView uncoveredLine = AppUiHelper.createSerifTextView(this, lineText, 18, 0xFF1A1510, false);
                lineView = uncoveredLine;
                uncoveredLine.setIncludeFontPadding(false);
                AppUiHelper.applyLineSpacing(uncoveredLine, 18, 1.8f);
                uncoveredLine.setPadding(dpToPxHorizontal(12), dpToPxVertical(6), dpToPxHorizontal(12), dpToPxVertical(6));
            } else {
                // Covered lines get a container, so the revealed text and the cover card share the
                // same vertical padding.
                FrameLayout lineContainer = new FrameLayout(this);
                lineContainer.setPadding(0, dpToPxVertical(6), 0, dpToPxVertical(6));
                View content;
                if (revealed) {
                    // 已点开：显示原文。
                    TextView revealedLine = AppUiHelper.createSerifTextView(this, lineText, 18, 0xFF1A1510, false);
                    content = revealedLine;
                    revealedLine.setIncludeFontPadding(false);
                    AppUiHelper.applyLineSpacing(revealedLine, 18, 1.7f);
                    revealedLine.setPadding(dpToPxHorizontal(12), dpToPxVertical(8), dpToPxHorizontal(12), dpToPxVertical(8));
                    revealedLine.setBackground(AppUiHelper.createRoundedDrawable(0xFFF1EBDF, AppHelper.dpToPxDesign(this, 6)));
                } else {
                    // 未点开：显示「心里默这一句 · 点击揭示」卡片。
                    LinearLayout coverLayout = new LinearLayout(this);
                    content = coverLayout;
                    coverLayout.setOrientation(LinearLayout.HORIZONTAL);
                    coverLayout.setGravity(Gravity.CENTER_VERTICAL);
                    coverLayout.setPadding(dpToPxHorizontal(12), dpToPxVertical(12), dpToPxHorizontal(12), dpToPxVertical(12));
                    coverLayout.setBackground(AppUiHelper.createStrokedDrawable(
                            AppHelper.dpToPxDesign(this, 6), 0xFFEDE7DA, 0xFFE5DDD0, Math.max(1, Math.round(AppHelper.dpToPxFloat(this, 1f)))));
                    coverLayout.addView(IconTextView.createIconView(16f, 0xF4A0, 0xFFB0A08A, this), AppHelper.squareLayoutParams(this, 16f));
                    TextView coverText = AppUiHelper.createTextView(this, "（心里默这一句 · 点击揭示）", 13, 0xFFB0A08A);
                    LinearLayout.LayoutParams coverTextParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    coverTextParams.leftMargin = dpToPxHorizontal(8);
                    coverLayout.addView(coverText, coverTextParams);
                }
                // The revealed text and the cover card both get this listener, built with the
                // line's current revealed flag and index i; uncovered lines get no listener.
                content.setOnClickListener(new ToggleClickListener(this, revealed, i, 5));
                lineContainer.addView(content, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                lineView = lineContainer;
            }
            linesLayout.addView(lineView,
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 判断指定下标的句子是否处于遮住状态。
     */
    public final boolean isCovered(int lineIndex) {
        // Mode 2 covers every line whatever its index.
        if (filterMode == 2) return true;     // 全部遮住
        // Mode 1 covers even indices, which are the first, third, fifth lines when counting from
        // one.
        if (filterMode == 1) return lineIndex % 2 == 0;  // 奇句遮住
        // Mode 0, and any other value, covers odd indices; for index 3, 3 % 2 == 1, so that line
        // is covered.
        return lineIndex % 2 == 1;            // 偶句遮住
    }

    /**
     * 创建偶 / 奇 / 全部 切换 tab。
     */
    public final TextView createTab(String text, int mode) {
        boolean selected = filterMode == mode;
        TextView tab = AppUiHelper.createTextView(this, text, 13, selected ? 0xFFFFFFFF : 0xFF5A6473);
        tab.setTypeface(tab.getTypeface(), android.graphics.Typeface.BOLD);
        tab.setGravity(Gravity.CENTER);
        GradientDrawable tabBackground = new GradientDrawable();
        tabBackground.setColor(selected ? 0xFF26313D : 0xFFFDFAF4);
        // A radius this large rounds both ends of the tab into a pill shape.
        tabBackground.setCornerRadius(999f);
        int tabBorderWidth = Math.max(1, Math.round(AppHelper.dpToPxFloat(this, 1.2f)));
        tabBackground.setStroke(tabBorderWidth, selected ? 0xFF26313D : 0xFFE5DDD0);
        tab.setBackground(tabBackground);
        // The click goes to an ItemClickDispatcher built with this tab's mode, code 10 and this
        // activity.
        tab.setOnClickListener(new ItemClickDispatcher(mode, 10, this));
        // Zero width with weight 1 splits the row's width evenly among the three tabs.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dpToPxVertical(32), 1f);
        params.leftMargin = dpToPxHorizontal(3);
        params.rightMargin = dpToPxHorizontal(3);
        tab.setLayoutParams(params);
        return tab;
    }

    /**
     * 渲染底部状态/操作栏：已记忆显示提示，未记忆显示「我记住了」按钮。
     */
    public final void renderFooter() {
        // Does nothing until onCreate has created footerContainer; for a poem without lines that
        // never happens.
        if (footerContainer == null) return;
        footerContainer.removeAllViews();
        LinearLayout footer = new LinearLayout(this);
        footer.setOrientation(LinearLayout.VERTICAL);
        footer.setPadding(dpToPxHorizontal(16), dpToPxVertical(8), dpToPxHorizontal(16), dpToPxVertical(12));
        footer.setBackgroundColor(0xFFF4F0E8);
        View topDivider = new View(this);
        topDivider.setBackgroundColor(0xFFE5DDD0);
        // The divider height is a raw 1 px, not a scaled size.
        footerContainer.addView(topDivider, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1));

        if (remembered) {
            // 已记忆：显示「已心记」提示条。
            LinearLayout rememberedLayout = new LinearLayout(this);
            rememberedLayout.setOrientation(LinearLayout.HORIZONTAL);
            rememberedLayout.setGravity(Gravity.CENTER);
            rememberedLayout.setBackground(AppUiHelper.createStrokedDrawable(
                    AppHelper.dpToPxDesign(this, 6), 0xFFF1EBDF, 0xFFE5DDD0, AppHelper.minimumStrokeWidth(this)));
            rememberedLayout.addView(IconTextView.createIconView(17f, 0xE15A, 0xFFB08D4F, this), AppHelper.squareLayoutParams(this, 17f));
            TextView rememberedText = AppUiHelper.createFontTextView(this, "已心记", 14, 0xFF5A6473, true);
            LinearLayout.LayoutParams rememberedTextParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rememberedTextParams.leftMargin = dpToPxHorizontal(6);
            rememberedLayout.addView(rememberedText, rememberedTextParams);
            footer.addView(rememberedLayout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dpToPxVertical(44)));
        } else {
            // 未记忆：显示「我记住了 · 完成心记」按钮。
            footer.addView(AppUiHelper.createTagView(this, "我记住了 · 完成心记", new androidx.activity.ViewTaskRunnable(28, this)),
                    AppUiHelper.matchWidthLayoutParams(this));
        }
        footerContainer.addView(footer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 将设计稿尺寸按当前屏幕比例转换为像素值。
     */

    public final int dpToPxHorizontal(float value) {
        // Horizontal sizes go through the design scale and are rounded to the nearest whole pixel.
        return Math.round(AppHelper.dpToPxDesign(this, value));
    }

    public final int dpToPxVertical(float value) {
        // Vertical sizes go through heightScale, so vertical spacing follows the screen height,
        // and are rounded the same way.
        return Math.round(AppHelper.heightScale(this, value));
    }
}
