/*
 * Builds a membership FAQ screen entirely in code. onCreate inflates the base layout, wires the
 * back button and title, then calls buildContent. buildContent fills the container in this order:
 * a gradient header card, a section header with an item count, one card per faqEntries row, and a
 * footer. Each card shows its answer only when its zero-based index is in expandedItems, and its
 * arrow is then turned 180 degrees. buildContent empties the container first, so calling it again
 * redraws the page from the current expandedItems. Widths and horizontal spacing go through
 * dpToPx, while heights and vertical spacing go through dpToPxHeight.
 */
package com.health.aimanager.iwenyan.modules.myuser.memberfaq;

import app.baseactivity.BaseActivity;

import app.poem.gradient.GradientTextListener;

import app.poem.icon.IconTextView;

import app.poem.text.LayoutHelper;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import app.cyrevan.ToggleClickListener;

import com.health.aimanager.iwenyan.R;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Locale;

public class MemberFaqActivity extends BaseActivity {

    /**
     * Holds the zero-based indices into faqEntries of the cards whose answers are shown. It starts
     * empty, so every card is collapsed the first time buildContent runs.
     */
    public final HashSet<Integer> expandedItems = new HashSet<>();

    /**
     * Each row is {question, answer}. Row order sets the card order and the two-digit number, and
     * the row count feeds the "共 N 项" label. Every row needs both columns, because buildContent
     * reads [0] and [1].
     */
    public static final String[][] faqEntries = {
            {"购买会员后依旧不是会员？", "网络延迟可能导致会员身份未及时更新。您可以先退出 App 再重新进入，或在「我的 - 尊享会员」点击「查看权益 / 恢复购买」刷新；若多次尝试仍无果，可通过「我的 - 建议反馈」联系我们，我们将会第一时间与您联系。"},
            {"如何取消自动续费功能？", "本 App 通过 Apple App Store 订阅，取消自动续费请按以下任一路径操作：\n\n路径一（系统设置）：打开 iPhone「设置」→ 点击顶部 Apple ID → 「订阅」→ 选择「文言文通」→「取消订阅」。\n\n路径二（App Store）：打开「App Store」→ 点击右上角头像 → 「订阅」→ 选择「文言文通」→「取消订阅」。\n\n建议在当前计费周期结束前至少 24 小时提前处理，避免进入下一周期自动扣费。取消后，当前周期内仍可正常使用至到期。"},
            {"会员有哪些类别？", "目前提供三种：连续包年、连续包月（到期自动续费、可随时取消），以及单月会员（一次性购买、到期不续费）。具体套餐价格与所含权益，均以「尊享会员」付费页面公示为准。"},
            {"如何关闭一次性支付会员？", "单月会员为一次性购买，到期时会自动关闭，您无需手动关闭，也不会自动扣费。已开通的会员套餐不支持中途退款；如需申请退款，请通过 App Store「账户 - 购买记录」或 reportaproblem.apple.com 向 Apple 提交。"},
            {"是否能取消自动续费会员？", "可以。连续包年 / 连续包月可随时在 Apple ID「订阅」中取消，取消后当前周期到期即不再自动续费。"},
            {"会员享有什么特权？", "一次开通，实词与古诗词全部题型畅学：实词的挖空默写、词义对比、错题本复习；古诗词的情境化默写、整篇闯关、易错字辨形手写无限练，以及中高考新题型实战等。具体套餐价格与所使用特权，均以「尊享会员」付费页面公示为准。"},
            {"遇到问题如何反馈？", "遇到任何问题，您可以通过「我的 - 建议反馈」联系我们，我们将会第一时间与您联系并协助解决。"}
    };

    /**
     * setContentView must run before the findViewById calls and before buildContent, since
     * btnBack, tvTitle and containerFaq are all looked up in that layout.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_faq);

        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
        AppHelper.applyTextStyle(findViewById(R.id.tvTitle), 18, 0xFF1A1510, true);

        buildContent();
    }

    public final void buildContent() {
        LinearLayout container = findViewById(R.id.containerFaq);
        // Clearing the container first keeps a repeated buildContent call from appending a second
        // copy of every view.
        container.removeAllViews();

        // 头部卡片
        LinearLayout headerCard = new LinearLayout(this);
        headerCard.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable headerBg = AppHelper.createGradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{0xFFE6F1EC, 0xFFFBF2DF},
                AppHelper.dpToPxDesign(this, 22));
        // Math.max keeps the white border at least one pixel wide, even where 1dp rounds down to
        // zero on a low-density screen.
        headerBg.setStroke(Math.max(1, AppHelper.dpToPx(this, 1)), 0xB3FFFFFF);
        headerCard.setBackground(headerBg);
        // The shadow colour is the base colour at 6% alpha, and the elevation is 16.
        AppUiHelper.setElevationWithShadow(headerCard, 16, AppUiHelper.withAlpha(0x3A3228, 0.06f));
        headerCard.setPadding(dpToPx(20), dpToPxHeight(20), dpToPx(20), dpToPxHeight(22));

        LinearLayout badgeRow = new LinearLayout(this);
        badgeRow.setOrientation(LinearLayout.HORIZONTAL);
        badgeRow.setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable badgeBg = AppHelper.createRoundRect(0xBFFFFFFF, AppHelper.dpToPxDesign(this, 20));
        badgeRow.setBackground(badgeBg);
        badgeRow.setPadding(dpToPx(10), dpToPxHeight(5), dpToPx(10), dpToPxHeight(5));

        View badgeDot = new View(this);
        GradientDrawable dotDrawable = new GradientDrawable();
        dotDrawable.setShape(GradientDrawable.OVAL);
        dotDrawable.setColor(0xFF2E7A75);
        badgeDot.setBackground(dotDrawable);
        LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(dpToPx(7), dpToPx(7));
        badgeRow.addView(badgeDot, dotLp);

        TextView badgeText = new TextView(this);
        badgeText.setText("常见问题 FAQ");
        AppHelper.applyTextStyle(badgeText, 12, 0xFF2E7A75, true);
        // setLetterSpacing is measured in ems, so 0.041666668 at text size 12 adds 0.5 size units
        // between characters.
        badgeText.setLetterSpacing(0.041666668f);
        LinearLayout.LayoutParams btLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        btLp.leftMargin = dpToPx(6);
        badgeRow.addView(badgeText, btLp);
        headerCard.addView(badgeRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView headerTitle = new TextView(this);
        headerTitle.setText("会员相关问题");
        AppHelper.applyTextStyle(headerTitle, 28, 0xFFFFFFFF, true);
        headerTitle.setLetterSpacing(0.035714287f);
        AppHelper.applyAutoFit(headerTitle, 1.15f);
        // The listener gets the two colours and is attached as a layout-change listener. It
        // therefore runs only once the title has bounds, and again whenever those bounds change.
        headerTitle.addOnLayoutChangeListener(new GradientTextListener(
                headerTitle, new int[]{0xFF2E7A75, 0xFFC79A48}));
        LinearLayout.LayoutParams htlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        htlp.topMargin = dpToPxHeight(14);
        headerCard.addView(headerTitle, htlp);

        TextView headerSub = new TextView(this);
        headerSub.setText("这里整理了会员权益、自动续费等常见问题，点击问题卡片即可展开查看详情。");
        AppHelper.applyBoldTextStyle(headerSub, 13, 0xFF5A6473, false);
        AppHelper.applyAutoFit(headerSub, 1.6f);
        LinearLayout.LayoutParams hslp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        hslp.topMargin = dpToPxHeight(12);
        headerCard.addView(headerSub, hslp);
        container.addView(headerCard);

        // 间距
        container.addView(createSpacer(20));

        // 区域标题
        LinearLayout sectionHeader = new LinearLayout(this);
        sectionHeader.setOrientation(LinearLayout.HORIZONTAL);
        sectionHeader.setGravity(Gravity.BOTTOM);
        View accentBar = new View(this);
        GradientDrawable accentBg = AppHelper.createRoundRect(0xFF7BB6B1, AppHelper.dpToPxDesign(this, 2));
        accentBar.setBackground(accentBg);
        // The accent bar is 3 wide and 15 tall. Its height and bottom margin use the vertical
        // scale, so the bar lines up with the bottom-aligned title.
        LinearLayout.LayoutParams abLp = new LinearLayout.LayoutParams(dpToPx(3), dpToPxHeight(15));
        abLp.rightMargin = dpToPx(8);
        abLp.bottomMargin = dpToPxHeight(2);
        sectionHeader.addView(accentBar, abLp);

        TextView sectionTitle = new TextView(this);
        sectionTitle.setText("热门问题");
        AppHelper.applyTextStyle(sectionTitle, 17, 0xFF1A1510, true);
        // Zero width with weight 1 makes the title take all leftover space, which pushes the count
        // label to the right edge.
        sectionHeader.addView(sectionTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        TextView countText = new TextView(this);
        // With the seven rows in faqEntries, this produces "共 7 项". The label follows the array
        // length when rows are added or removed.
        countText.setText(String.format(Locale.CHINA, "共 %d 项", faqEntries.length));
        AppHelper.applyTextStyle(countText, 12, 0xFFB0A08A, false);
        sectionHeader.addView(countText);
        container.addView(sectionHeader);

        container.addView(createSpacer(12));

        // FAQ 卡片
        for (int i = 0; i < faqEntries.length; i++) {
            // The expanded state is read fresh from the set on each build. A change to
            // expandedItems only shows up after buildContent runs again.
            final boolean isExpanded = expandedItems.contains(i);
            // Locale.US keeps ASCII digits, and %02d pads to two places: index 0 becomes "01" and
            // index 9 becomes "10".
            String numStr = String.format(Locale.US, "%02d", (i + 1));

            LinearLayout itemLayout = new LinearLayout(this);
            itemLayout.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable itemBg = AppHelper.createRoundRect(0xFFFDFAF4, AppHelper.dpToPxDesign(this, 16));
            itemLayout.setBackground(itemBg);
            AppUiHelper.setElevationWithShadow(itemLayout, 12, AppUiHelper.withAlpha(0x3A3228, 0.05f));
            LinearLayout.LayoutParams ilp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ilp.bottomMargin = dpToPxHeight(12);
            itemLayout.setLayoutParams(ilp);

            // 标题行
            LinearLayout headerRow = new LinearLayout(this);
            headerRow.setOrientation(LinearLayout.HORIZONTAL);
            headerRow.setGravity(Gravity.CENTER_VERTICAL);
            headerRow.setPadding(dpToPx(14), dpToPxHeight(16), dpToPx(14), dpToPxHeight(16));

            // 序号
            TextView numTv = new TextView(this);
            numTv.setText(numStr);
            AppHelper.applyTextStyle(numTv, 13, 0xFF2E7A75, true);
            numTv.setGravity(Gravity.CENTER);
            GradientDrawable numBg = AppHelper.createGradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    new int[]{0xFFE0F0EF, 0xFFF4E9CB},
                    AppHelper.dpToPxDesign(this, 11));
            numTv.setBackground(numBg);
            // Both sides use dpToPx, so the number badge stays a 34-unit square whatever the
            // height scale is.
            headerRow.addView(numTv, new LinearLayout.LayoutParams(dpToPx(34), dpToPx(34)));

            // 问题文字
            TextView qText = new TextView(this);
            qText.setText(faqEntries[i][0]);
            AppHelper.applyTextStyle(qText, 15.5f, 0xFF1A1510, true);
            AppHelper.applyAutoFit(qText, 1.3f);
            // Zero width with weight 1 lets long questions wrap in the space between the fixed
            // number badge and the arrow.
            LinearLayout.LayoutParams qLp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            qLp.leftMargin = dpToPx(12);
            qLp.rightMargin = dpToPx(8);
            headerRow.addView(qText, qLp);

            // 展开箭头
            View arrowIcon = IconTextView.createIconView(24, 0xF82B, 0xFF2E7A75, this);
            // The arrow turns 180 degrees for an expanded card and stays at 0 for a collapsed one.
            arrowIcon.setRotation(isExpanded ? 180f : 0f);
            headerRow.addView(arrowIcon);

            itemLayout.addView(headerRow);

            // 展开内容
            if (isExpanded) {
                LinearLayout contentLayout = new LinearLayout(this);
                contentLayout.setOrientation(LinearLayout.VERTICAL);
                contentLayout.setPadding(dpToPx(14), 0, dpToPx(14), dpToPxHeight(16));

                View divider = new View(this);
                divider.setBackgroundColor(0xFFE5DDD0);
                // As with the header stroke, Math.max keeps the divider at least one pixel tall.
                contentLayout.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.max(1, AppHelper.dpToPx(this, 1))));

                TextView aText = new TextView(this);
                aText.setText(faqEntries[i][1]);
                AppHelper.applyBoldTextStyle(aText, 13.5f, 0xFF5A6473, false);
                AppHelper.applyAutoFit(aText, 1.7f);
                LinearLayout.LayoutParams atlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                atlp.topMargin = dpToPxHeight(12);
                contentLayout.addView(aText, atlp);

                itemLayout.addView(contentLayout);
            }

            // The listener is set on the whole card, not only the header row. It receives the
            // activity, this card's expanded flag, its index, and 0.
            final int index = i;
            final boolean expanded = isExpanded;
            itemLayout.setOnClickListener(new ToggleClickListener(this, expanded, index, 0));
            container.addView(itemLayout);
        }

        container.addView(createSpacer(8));

        // 页尾提示
        TextView footerText = new TextView(this);
        footerText.setText("如有其他问题，可通过「我的 - 建议反馈」与我们联系");
        AppHelper.applyBoldTextStyle(footerText, 11.5f, 0xFFB0A08A, false);
        footerText.setGravity(Gravity.CENTER);
        // The footer is added last with full width and wrapped height. Centred gravity keeps its
        // single line in the middle of the page.
        LayoutHelper.addViewSized(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, container, footerText);
    }

    /**
     * The spacer is 1 pixel wide and only its height matters. For example, createSpacer(20) adds a
     * vertical gap of dpToPxHeight(20).
     */
    public final View createSpacer(float dp) {
        View spacer = new View(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(1, dpToPxHeight(dp));
        spacer.setLayoutParams(lp);
        return spacer;
    }

    /**
     * Math.round on a float returns an int and rounds halves up, so a design-scaled 7.4 becomes 7
     * and 7.5 becomes 8.
     */
    public final int dpToPx(float dp) {
        return Math.round(AppHelper.dpToPxDesign(this, dp));
    }

    /**
     * This is the vertical counterpart of dpToPx and uses heightScale instead. Vertical gaps can
     * therefore scale differently from widths on screens with other proportions.
     */
    public final int dpToPxHeight(float dp) {
        return Math.round(AppHelper.heightScale(this, dp));
    }


}
