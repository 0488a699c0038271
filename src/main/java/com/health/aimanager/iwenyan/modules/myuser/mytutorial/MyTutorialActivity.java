/*
 * Builds a scrolling tutorial screen in code, on top of a layout that supplies the page title,
 * hint, hero bar, intro card and an empty content container. onCreate styles the fixed views and
 * then fills the container from top to bottom: a three-step start card, section headers from
 * createSectionHeader, and lesson cards from createLessonCard, separated by spacers from
 * createSpacer. Sizes go through two converters: getDpPx for widths, horizontal gaps, square boxes
 * and uniform padding, and getScaledPx for heights and vertical gaps. Each builder creates new
 * views on every call and returns them unattached, so the caller decides where they go.
 */
package com.health.aimanager.iwenyan.modules.myuser.mytutorial;

import app.exec.GradientColors;

import app.poem.icon.IconTextView;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.baseactivity.BaseActivity;

import listener.ActionClickListener;

import com.health.aimanager.iwenyan.R;

/**
 * 教程页：按使用顺序逐项讲解各学习功能。
 *
 * 结构：三步开始卡 + 分节标题 + 功能讲解卡（正文 + 可选编号步骤 + 可选次要动作）。
 * 背景一律在代码中绘制（setBackground），图标走 IconTextView。
 */
public class MyTutorialActivity extends BaseActivity {

    /**
     * Zero, used for unset padding sides and for the zero width that pairs with a weight of 1 so
     * that a child takes the leftover row width.
     */
    public static final int DEFAULT_VALUE = 0;

    /** 轻量分节标题：细竖条 + 标题。 */
    public final LinearLayout createSectionHeader(String title) {
        // One value feeds both the bar fill and the title text, so the two always match and
        // changing it here recolors both.
        int scaleVal = -5206705;
        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        // Left padding goes through getDpPx, while top and bottom go through getScaledPx,
        // following the width versus height split; the right side stays 0.
        header.setPadding(getDpPx((float) 6.0d), getScaledPx(4f), DEFAULT_VALUE, getScaledPx(12f));

        View bar = new View(this);
        bar.setBackground(AppHelper.createRoundRect(scaleVal, AppHelper.dpToPxDesign(this, 2.0f)));
        // The bar is 3 units wide and 13 units tall, the same number as the title's text size.
        LinearLayout.LayoutParams barLp = new LinearLayout.LayoutParams(getDpPx((float) 3.0d), getScaledPx((float) 13.0d));
        header.addView(bar, barLp);

        TextView tv = new TextView(this);
        tv.setText(title);
        AppHelper.applyTextStyle(tv, (float) 13.0d, scaleVal, true);
        // Letter spacing is measured in em, so 0.15384616 at text size 13 adds about 13 ×
        // 0.15384616 ≈ 2 units of space per character.
        tv.setLetterSpacing(0.15384616f);
        // -2 is WRAP_CONTENT for both width and height, so the title takes only its own width.
        LinearLayout.LayoutParams tvLp = new LinearLayout.LayoutParams(-2, -2);
        tvLp.leftMargin = getDpPx((float) 8.0d);
        header.addView(tv, tvLp);
        return header;
    }

    /** 按 heightScale 换算并四舍五入为 px。 */
    public final int getScaledPx(float dp) {
        // Math.round turns the float result into an int and rounds halves up: a scaled value of
        // 12.5 becomes 13, and 12.49 becomes 12.
        return Math.round(AppHelper.heightScale(this, dp));
    }

    /** 功能讲解卡：图标 + 标题 + 介绍正文 + 可选编号步骤子框 + 可选次要动作。 */
    public final LinearLayout createLessonCard(int iconCode, String title, String core, String[] steps, String actionLabel, ActionClickListener actionListener) {
        // This one value colors the icon glyph, the title and the core text alike.
        int scaleVal = -15067888;
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        // The fill is the same value that onCreate names activityPrimaryColor, and the corner
        // radius is 14 design units.
        card.setBackground(AppHelper.createRoundRect(-132364, AppHelper.dpToPxDesign(this, 14.0f)));
        AppUiHelper.setElevationWithShadow(card, 12.0f, AppUiHelper.withAlpha(3813928, 0.05f));
        int pad = getDpPx((float) 16.0d);
        card.setPadding(pad, pad, pad, pad);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the card spans the parent's full width
        // and is as tall as its content.
        card.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

        LinearLayout ttlRow = new LinearLayout(this);
        ttlRow.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout icoBox = new LinearLayout(this);
        icoBox.setGravity(Gravity.CENTER);
        icoBox.setBackground(AppHelper.createRoundRect(-922657, AppHelper.dpToPxDesign(this, 9.0f)));
        icoBox.addView(IconTextView.createIconView(17.0f, iconCode, scaleVal, this));
        // The icon box is a 30 by 30 square that uses getDpPx on both sides, so it stays square
        // whatever the height scale is; its gravity centers the icon.
        ttlRow.addView(icoBox, new LinearLayout.LayoutParams(getDpPx((float) 30.0d), getDpPx((float) 30.0d)));

        TextView ttl = new TextView(this);
        ttl.setText(title);
        AppHelper.applyTextStyle(ttl, (float) 16.0d, scaleVal, true);
        // Top padding of 4 scaled units shifts the title down relative to the top of the icon box.
        ttl.setPadding(DEFAULT_VALUE, getScaledPx(4f), DEFAULT_VALUE, DEFAULT_VALUE);
        // Width 0 with weight 1 lets the title fill whatever row width is left after the icon box
        // and the 10-unit left margin.
        LinearLayout.LayoutParams ttlLp = new LinearLayout.LayoutParams(DEFAULT_VALUE, -2, 1.0f);
        ttlLp.leftMargin = getDpPx((float) 10.0d);
        ttlRow.addView(ttl, ttlLp);
        card.addView(ttlRow);

        card.addView(createSpacer(12.0f));

        TextView coreTv = new TextView(this);
        coreTv.setText(core);
        AppHelper.applyTextStyle(coreTv, (float) 13.0d, scaleVal, false);
        AppHelper.applyAutoFit(coreTv, 1.7f);
        card.addView(coreTv, new LinearLayout.LayoutParams(-1, -2));

        // A null steps array skips both the spacer and the rows. An empty array still adds the
        // 10-unit spacer but no rows.
        if (steps != null) {
            card.addView(createSpacer(10.0f));
            // 步骤编号从 1 开始
            int number = 1;
            // Rows are appended in array order and the number grows after each one, so five steps
            // show badges 1 to 5 from top to bottom.
            for (String step : steps) {
                LinearLayout row = new LinearLayout(this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(-1, -2);
                // Every row, the last included, gets a 9-unit bottom margin, so that gap sits
                // before any action link or the card's bottom padding.
                rowLp.bottomMargin = getScaledPx(9.0f);
                row.setLayoutParams(rowLp);

                TextView badge = new TextView(this);
                badge.setText(String.valueOf(number));
                AppHelper.applyTextStyle(badge, (float) 10.0d, -10853261, true);
                badge.setGravity(Gravity.CENTER);
                badge.setBackground(AppHelper.createRoundRect(-922657, AppHelper.dpToPxDesign(this, 5.0f)));
                // The badge is an 18 by 18 square with its digit centered, and a top margin of 2
                // scaled units lowers it beside the step text.
                LinearLayout.LayoutParams badgeLp = new LinearLayout.LayoutParams(getDpPx((float) 18.0d), getDpPx((float) 18.0d));
                badgeLp.topMargin = getScaledPx(2.0f);
                row.addView(badge, badgeLp);

                TextView txt = new TextView(this);
                txt.setText(step);
                AppHelper.applyTextStyle(txt, (float) 13.0d, -10853261, false);
                AppHelper.applyAutoFit(txt, 1.6f);
                // Width 0 and weight 1 give the step text the row width left after the badge and
                // its 10-unit margin, so long steps wrap inside the card.
                LinearLayout.LayoutParams txtLp = new LinearLayout.LayoutParams(DEFAULT_VALUE, -2, 1.0f);
                txtLp.leftMargin = getDpPx((float) 10.0d);
                row.addView(txt, txtLp);
                card.addView(row);
                number++;
            }
        }

        // With a null label no link is built, and actionListener is ignored even when it is
        // non-null.
        if (actionLabel != null) {
            card.addView(createSpacer(12.0f));
            LinearLayout link = new LinearLayout(this);
            link.setOrientation(LinearLayout.HORIZONTAL);
            link.setGravity(Gravity.CENTER_VERTICAL);
            TextView linkTxt = new TextView(this);
            linkTxt.setText(actionLabel);
            AppHelper.applyTextStyle(linkTxt, (float) 13.0d, -5206705, true);
            link.addView(linkTxt);
            // A trailing icon follows the label in the same horizontal row.
            link.addView(IconTextView.createIconView(18.0f, 63035, -5206705, this));
            // The listener is set on the row container, so a tap on either the label or the icon
            // reaches it.
            link.setOnClickListener(actionListener);
            card.addView(link);
        }

        return card;
    }

    /** 固定高度间距，高度按 heightScale 取整为 px。 */
    public final View createSpacer(float dp) {
        View view = new View(this);
        // The width is 1 pixel and only the height matters in the vertical containers this view
        // goes into; for example, createSpacer(16) gets a height of round(heightScale(16)).
        view.setLayoutParams(new LinearLayout.LayoutParams(1, getScaledPx(dp)));
        return view;
    }

    /** 按 dpToPxDesign 换算并四舍五入为 px。 */
    public final int getDpPx(float dp) {
        // Rounds the same way as getScaledPx but converts through dpToPxDesign, so these values do
        // not follow the height scale.
        return Math.round(AppHelper.dpToPxDesign(this, dp));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int activityPrimaryColor = -132364;
        int dimTxtColor = -5201782;
        // super.onCreate runs before setContentView and the findViewById calls that depend on the
        // inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_tutorial);

        // The second argument is 0 here and 1 for the lesson card action further down;
        // ActionClickListener decides what each value does.
        findViewById(R.id.my_tutorial_03e8).setOnClickListener(new ActionClickListener(this, 0));

        TextView pageTtl = findViewById(R.id.my_tutorial_page_ttl);
        AppHelper.applyTextStyle(pageTtl, (float) 26.0d, -15067888, true);
        // 0.057692308 em at size 26 gives about 1.5 units of spacing.
        pageTtl.setLetterSpacing(0.057692308f);

        TextView pageHint = findViewById(R.id.my_tutorial_page_hint);
        AppHelper.applyBoldTextStyle(pageHint, (float) 13.0d, -10853261, false);
        // 0.03846154 em at size 13 gives about 0.5 units of spacing, and the footer line reuses
        // the same value.
        pageHint.setLetterSpacing(0.03846154f);

        View heroMark = findViewById(R.id.my_tutorial_hero_mark);
        int[] heroColors = new int[3];
        heroColors[0] = -5206705;
        heroColors[1] = -2572665;
        heroColors[2] = 14204551;
        // The three colors blend from left to right, in array order, across the hero mark.
        GradientDrawable heroBar = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, heroColors);
        // The corner radius here goes through dpToPx, not dpToPxDesign.
        heroBar.setCornerRadius(AppHelper.dpToPx(this, 2.0f));
        heroMark.setBackground(heroBar);

        View introCard = findViewById(R.id.my_tutorial_intro_card);
        // Math.max keeps the stroke width at least 1, even when the converted 1-unit value comes
        // out smaller.
        introCard.setBackground(AppHelper.createStrokedRect(AppHelper.dpToPxDesign(this, 13.0f), activityPrimaryColor, -1712688, Math.max(1, AppHelper.dpToPx(this, 1.0f))));
        AppUiHelper.setElevationWithShadow(introCard, 4.0f, AppUiHelper.withAlpha(DEFAULT_VALUE, 0.03f));
        int bodyTxtColor = -15067888;
        View introIco = findViewById(R.id.my_tutorial_intro_ico);
        introIco.setBackground(AppHelper.createGradientDrawable(GradientDrawable.Orientation.TL_BR, GradientColors.ICON_TILE, AppHelper.dpToPxDesign(this, 10.0f)));
        // The card is fully styled above but set to GONE, so it takes no space; showing it again
        // needs only a change of visibility.
        introCard.setVisibility(View.GONE);  // 隐藏顶部介绍卡

        LinearLayout content = findViewById(R.id.my_tutorial_content);
        // Clears any children the layout defines, so the container holds only the views added
        // below, in the order they are added.
        content.removeAllViews();

        // Each row holds three strings, read as rowData[0], [1] and [2]: the badge number, the
        // step title and the description. Every row needs all three.
        String[][] lessonRows = new String[3][];
        lessonRows[0] = new String[]{"1", "挑一本词库", "在「首页 → 词库」选一本（中考 / 高考实词…）"};
        lessonRows[1] = new String[]{"2", "设定每日计划", "定好每天学几个新词义，App 自动排复习"};
        lessonRows[2] = new String[]{"3", "每天来背", "先学新词义，再完成当天的复习"};

        // ── 三步开始：渐变底 + 细描边卡片 ──
        LinearLayout flowCard = new LinearLayout(this);
        flowCard.setOrientation(LinearLayout.VERTICAL);
        // The gradient runs from top-left to bottom-right and ends on activityPrimaryColor, the
        // same fill the lesson cards use.
        GradientDrawable flowCardBg = AppHelper.createGradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{-792110, activityPrimaryColor}, AppHelper.dpToPxDesign(this, 14.0f));
        // The stroke width is kept at no less than 1, as for the intro card.
        flowCardBg.setStroke(Math.max(1, AppHelper.dpToPx(this, 1.0f)), 1504742735);
        flowCard.setBackground(flowCardBg);
        int flowPad = getDpPx((float) 16.0d);
        flowCard.setPadding(flowPad, flowPad, flowPad, flowPad);

        LinearLayout flowHdr = new LinearLayout(this);
        flowHdr.setOrientation(LinearLayout.HORIZONTAL);
        // Centers the icon and the title on one line.
        flowHdr.setGravity(Gravity.CENTER_VERTICAL);
        flowHdr.addView(IconTextView.createIconView(18.0f, 63336, -5206705, this));

        TextView flowTtl = new TextView(this);
        flowTtl.setText("三步开始");
        AppHelper.applyTextStyle(flowTtl, (float) 16.0d, -15067888, true);
        LinearLayout.LayoutParams flowTtlLp = new LinearLayout.LayoutParams(-2, -2);
        flowTtlLp.leftMargin = getDpPx((float) 8.0d);
        flowHdr.addView(flowTtl, flowTtlLp);
        flowCard.addView(flowHdr);
        flowCard.addView(createSpacer(14.0f));

        for (String[] rowData : lessonRows) {
            LinearLayout flowRow = new LinearLayout(this);
            flowRow.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams flowRowLp = new LinearLayout.LayoutParams(-1, -2);
            // Every step row, the last included, gets a 12-unit bottom margin, which together with
            // the card padding forms the gap under the final step.
            flowRowLp.bottomMargin = getScaledPx(12.0f);
            flowRow.setLayoutParams(flowRowLp);

            TextView flowNum = new TextView(this);
            flowNum.setText(rowData[0]);
            AppHelper.applyTextStyle(flowNum, (float) 12.0d, -1, true);
            flowNum.setGravity(Gravity.CENTER);
            GradientDrawable flowNumBg = new GradientDrawable();
            // Shape 1 is GradientDrawable.OVAL, so with equal 22 by 22 sides the number sits in a
            // circle.
            flowNumBg.setShape(1);
            flowNumBg.setColor(-5206705);
            flowNum.setBackground(flowNumBg);
            flowRow.addView(flowNum, new LinearLayout.LayoutParams(getDpPx((float) 22.0d), getDpPx((float) 22.0d)));

            LinearLayout flowText = new LinearLayout(this);
            flowText.setOrientation(LinearLayout.VERTICAL);

            TextView flowStep = new TextView(this);
            flowStep.setText(rowData[1]);
            // bodyTxtColor holds the same value that the page title and flowTtl receive inline.
            AppHelper.applyTextStyle(flowStep, (float) 14.0d, bodyTxtColor, true);
            flowText.addView(flowStep);

            TextView flowDesc = new TextView(this);
            flowDesc.setText(rowData[2]);
            AppHelper.applyTextStyle(flowDesc, (float) 12.0d, -10853261, false);
            AppHelper.applyAutoFit(flowDesc, 1.5f);
            LinearLayout.LayoutParams flowDescLp = new LinearLayout.LayoutParams(-2, -2);
            flowDescLp.topMargin = getScaledPx(2.0f);
            flowText.addView(flowDesc, flowDescLp);

            // Width 0 with weight 1 lets the title and description column fill the row after the
            // 22-unit badge and its 12-unit margin.
            LinearLayout.LayoutParams flowTextLp = new LinearLayout.LayoutParams(DEFAULT_VALUE, -2, 1.0f);
            flowTextLp.leftMargin = getDpPx((float) 12.0d);
            flowRow.addView(flowText, flowTextLp);
            flowCard.addView(flowRow);
        }
        content.addView(flowCard);

        // Spacers of 16 separate the top-level blocks, and a spacer of 24 comes before the footer.
        content.addView(createSpacer(16.0f));
        content.addView(createSectionHeader("开始之前"));

        // Cards without a secondary action pass null for both the label and the listener, so no
        // link row is built.
        content.addView(createLessonCard(63568, "一、管理你的词库（首页）",
                "底部「首页」就是词库中心，分「在学」和「词库」两个子页。",
                new String[]{
                        "「在学」：你正在学的词库（最多 2 个），卡片显示进度与连续天数；点卡片即进入学习计划总览。",
                        "「词库」：按分类陈列所有词库，点任意一个即可设置计划、加入在学。",
                        "点「+ 添加词库」会跳到「词库」选词。",
                        "词库卡片右上「…」是管理入口：学习统计、错题本、日历签到，以及修改计划 / 重新学习 / 删除词库。",
                        "每个词库的「词条速查」可只读按字查看词义，不占在学名额。"},
                null, null));

        content.addView(createSpacer(16.0f));
        content.addView(createLessonCard(983640, "二、设定学习计划",
                "选中一本词库后进入「学习计划设置」：",
                new String[]{
                        "在「快速选择」里挑节奏：长线 10 / 标准 15 / 紧凑 20 / 冲刺 25 / 火箭 30（每天新学的词义数）。",
                        "下方会实时显示完成天数与预计完成日期，按你的考试时间挑档。",
                        "想先看看内容，可点「词条速查」按字检索词义。",
                        "点底部「开启实词背诵之旅」，词库即加入「在学」。",
                        "日后想改速度：词库卡「…」→ 修改计划（只改未打卡的部分，已学进度保留）。"},
                null, null));

        content.addView(createSpacer(16.0f));
        content.addView(createSectionHeader("每天怎么学"));

        content.addView(createLessonCard(983615, "三、学习计划总览",
                "点在学词库进入总览，这里是你每天的起点。",
                new String[]{
                        "顶部「今日学习」显示今天要学的新词 + 要复习的词，点「开始今日学习」直接进入。",
                        "可在「列表视图 / 日历视图」间切换：列表按 Day 排，日历看打卡分布。",
                        "点任意一天的卡片，可单独查看/学习那一天的任务。"},
                null, null));

        content.addView(createSpacer(16.0f));
        content.addView(createLessonCard(63031, "四、当天的新学与复习",
                "进入某一天后，分「新学」和「复习」两栏。",
                new String[]{
                        "「新学」：当天要第一次学的词义；「复习」：按记忆节奏到期、需要回访的旧词义。",
                        "点词义卡可展开例句与详解。",
                        "点底部「开始今日学习」进入背词界面，逐条过。",
                        "全部完成后会有完成庆祝；当天进度与连续打卡天数随之更新。"},
                null, null));

        content.addView(createSpacer(16.0f));
        content.addView(createLessonCard(983528, "五、两种背词界面",
                "根据是新学还是复习，背词界面略有不同：",
                new String[]{
                        "卡片流（新学）：左右滑动逐张推进；可切「学习模式 / 挖空模式」——挖空模式把词义遮起来，先自测再看答案。",
                        "闪卡复习（复习）：看例句想词义 → 点卡片翻面看答案 → 如实选「认识 / 模糊 / 不认识」。",
                        "评分越诚实，算法越能把你不熟的词义安排得更勤；复习完会有一张小结报告。"},
                null, null));

        content.addView(createSpacer(16.0f));
        content.addView(createLessonCard(63559, "六、词义的四种状态",
                "每个词义会按你的表现归类，越薄弱复习越勤：",
                new String[]{
                        "四种状态：不认识 / 模糊 / 认识 / 熟练。",
                        "把一个词义标记为「熟练」后，它就不再出现在复习里。",
                        "可在「统计」查看整个词库的状态分布。"},
                null, null));

        content.addView(createSpacer(16.0f));
        // The only card with an action link. Its steps are null, so the core text is followed
        // directly by the 12-unit spacer and the link, whose listener is built with the value 1.
        content.addView(createLessonCard(62878, "七、复习是怎么排的",
                "每学一个新词义，App 按艾宾浩斯节奏在第 1 / 2 / 4 / 7 / 15 天自动安排复习；记得牢就拉长间隔，记不住就缩短，直到沉淀为长期记忆。",
                null, "了解「艾宾浩斯记忆法」原理", new ActionClickListener(this, 1)));

        content.addView(createSpacer(16.0f));
        content.addView(createSectionHeader("巩固与查漏"));

        content.addView(createLessonCard(63257, "八、日历签到与多种回顾",
                "词库卡「…」→ 日历签到，可看连续天数、打卡分布。页面下方「今日回顾」提供多种巩固方式：",
                new String[]{
                        "卡片流 / 闪卡复习：再过一遍学过的词义。",
                        "选择题：四选一选出例句里这个字的词义。",
                        "词义对比：判断两个例句中同一个字是「同义」还是「异义」。",
                        "实词速查 / 手动选词：自由查词，或自己勾选一批词义来专项复习。"},
                null, null));

        content.addView(createSpacer(16.0f));
        content.addView(createLessonCard(63250, "九、错题本",
                "词库卡「…」→ 错题本，自动收集你答错的词义。",
                new String[]{
                        "顶部显示总错题数与「高频错词」（错 ≥3 次）。",
                        "可搜索定位某个实词或词义。",
                        "点底部「闪卡复习错题」，只针对错题集中突破。"},
                null, null));

        content.addView(createSpacer(16.0f));
        content.addView(createLessonCard(63520, "十、学习统计",
                "词库卡「…」→ 学习统计，掌握全局进度。",
                new String[]{
                        "查看已学 / 待学，以及不认识 / 模糊 / 认识 / 熟练各类数量。",
                        "点任一分类可进入该类的词义列表，逐条查看。"},
                null, null));

        content.addView(createSpacer(16.0f));
        content.addView(createLessonCard(63647, "十一、实词列表与标记",
                "在「词条速查」或实词列表里，可检索与手动标记。",
                new String[]{
                        "顶部搜索框可按实词或词义关键字过滤，命中处高亮。",
                        "在列表项上左右滑动，可把词义标为「生词」或「熟词」，方便针对性复习。"},
                null, null));

        content.addView(createSpacer(16.0f));
        content.addView(createSectionHeader("设置与更多"));

        content.addView(createLessonCard(983396, "十二、学习设置",
                "调整学习节奏与提醒：",
                new String[]{
                        "修改每日新学词数。",
                        "暂停 / 恢复学习计划；开启或关闭每日复习提醒推送。",
                        "可重置本词库进度（清打卡记录、保留生词）或删除该计划。"},
                null, null));

        content.addView(createSpacer(16.0f));
        // Both steps and action are null, so this card holds only the icon row, the spacer and the
        // core text.
        content.addView(createLessonCard(984000, "十三、换词库",
                "在「我的 → 更换词库」或首页「词库」可随时切换词库。",
                null, null, null));

        content.addView(createSpacer(24.0f));
        TextView footPrint = new TextView(this);
        footPrint.setText("每天 10 分钟，胜过周末突击一小时");
        // The footer uses the separately declared dimTxtColor, while the other text passes its
        // colors inline.
        AppHelper.applyBoldTextStyle(footPrint, (float) 13.0d, dimTxtColor, false);
        footPrint.setLetterSpacing(0.03846154f);
        footPrint.setGravity(Gravity.CENTER);
        // Full width with centered gravity places the line in the middle of the content column.
        footPrint.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        content.addView(footPrint);

        ((TextView) findViewById(R.id.my_tutorial_page_hint))
                .setText("几分钟，玩转文言实词背诵");
    }
}
