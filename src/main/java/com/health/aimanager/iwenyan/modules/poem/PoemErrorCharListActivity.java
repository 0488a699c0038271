/*
 * Shows a learner's error-prone characters. On create it builds a title bar and submits a
 * DispatchTask carrying the session user id to the worker pool. refreshContent later rebuilds the
 * screen from the loading, stats and items fields: three stat cards, a settings link, a practice
 * button, a count header and one row per item from createCharItemView. openFilteredList passes the
 * items with one ReviewStatus to PoemErrorCharFilteredActivity under request code 1, and a result
 * for that code submits the same kind of task as onCreate. Pixel sizes come from AppHelper
 * scaling, rounded to whole pixels by two helpers.
 */
package com.health.aimanager.iwenyan.modules.poem;

import com.health.aimanager.iwenyan.R;
import app.exec.AppExecutors;
import app.exec.GradientColors;
import app.handwriting.TitleBar;
import app.baseactivity.BaseActivity;
import app.host.DispatchTask;
import app.poem.icon.IconTextView;
import app.poem.text.LayoutHelper;
import app.poem.ui.ErrorCharListClickListener;
import app.poem.ui.ErrorCharListTask;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import app.action.ClickAction;

import stats.ErrorCharStats;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.health.aimanager.iwenyan.modules.poem.services.ItemAnswer;
import com.health.aimanager.iwenyan.modules.poem.services.ReviewIntervals;
import com.health.aimanager.iwenyan.modules.poem.services.ReviewStatus;
import com.health.aimanager.iwenyan.modules.poem.services.UserSession;

import java.util.ArrayList;
import java.util.List;

public class PoemErrorCharListActivity extends BaseActivity {
    public static final int INITIAL_STATE;
    public LinearLayout itemsContainer;
    public android.view.View contentView;
    public android.view.View loadingView;
    /**
     * Null until set; while it is null refreshContent builds no list content, even when loading is
     * false.
     */
    public ErrorCharStats stats;
    /**
     * Starts true, so a refreshContent call made before anything changes it shows the loading
     * panel and an empty list.
     */
    public boolean loading = true;
    /**
     * Source for the count header, the per-item rows and openFilteredList's filter; it starts
     * empty rather than null, so those loops can run before any data is set.
     */
    public List<ItemAnswer> items = new ArrayList<>();

    public FrameLayout rootContainer;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the one openFilteredList uses, triggers a reload; other results
        // just pass through the super call.
        if (requestCode == 1) {
            String user = UserSession.getInstance().getUserId();
            // The user id is read again from UserSession rather than cached, so the task gets
            // whatever id the session holds on return.
            AppExecutors.workerPool.execute(new DispatchTask(this, 25, user));
        }
    }


    /**
     * Rounds AppHelper's height-scaled value to whole pixels; the screen uses it for vertical
     * paddings and heights, while dpToPxRounded below serves widths and horizontal margins.
     */
    public final int heightPxRounded(float value) {
        return Math.round(AppHelper.heightScale(this, value));
    }

    public final int dpToPxRounded(float value) {
        return Math.round(AppHelper.dpToPxDesign(this, value));
    }

    public final void openFilteredList(String title, ReviewStatus status) {
        // Keeps the items in their original order; an empty result still launches the screen, with
        // an empty list.
        ArrayList<ItemAnswer> filtered = new ArrayList<>();
        for (ItemAnswer item : items) {
            // Enum identity comparison; every item must have a non-null state for this loop to
            // run.
            if (item.state.status == status) {
                filtered.add(item);
            }
        }
        Intent intent = new Intent(this, PoemErrorCharFilteredActivity.class);
        intent.putExtra("title", title);
        // An ArrayList goes through the Serializable overload of putExtra, so every ItemAnswer in
        // it must serialize when the intent is delivered.
        intent.putExtra("items", filtered);
        // Request code 1 is what onActivityResult matches to reload the data on return.
        startActivityForResult(intent, 1);
    }

    public final LinearLayout createStatCard(String number, String label, ErrorCharListTask onTap) {
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setPadding(0, heightPxRounded(12f), 0, heightPxRounded(12f));
        // The stroke width is clamped to at least 1 pixel, so on densities where 1dp rounds to 0
        // the card border still shows.
        card.setBackground(AppUiHelper.createStrokedDrawable(AppHelper.dpToPxDesign(this, 14f),
                0xFFFDFAF4, 0xFFE5DDD0, Math.max(1, Math.round(AppHelper.dpToPxFloat(this, 1f)))));
        LayoutHelper.addChild(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, card,
                AppUiHelper.createFontTextView(this, number, 23f, 0xFFB08D4F, true));
        card.addView(AppUiHelper.createSpacer(this, 2f));
        LayoutHelper.addChild(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, card,
                AppUiHelper.createSerifTextView(this, label, 11f, 0xFF5A6473, false));
        // A null task leaves the card without a click listener; refreshContent passes null for a
        // zero count so that card cannot be tapped.
        if (onTap != null) {
            card.setOnClickListener(new ClickAction(7, onTap));
        }
        return card;
    }

    public static LinearLayout createCharItemView(Context context, ItemAnswer item, DispatchTask onTap) {
        // Tag colors by status ordinal: {text, background}
        int[] statusColors;
        // Switches on the ordinal, not the constant, so reordering ReviewStatus changes which
        // items get which colors and labels; only ordinals 1 and 3 are named, and every other
        // value takes the default.
        switch (item.state.status.ordinal()) {
            case 1:
                statusColors = new int[]{0xFFE05252, 0xFFFBE9E9};
                break;
            case 3:
                statusColors = new int[]{0xFFB08D4F, 0xFFF3E9D2};
                break;
            default:
                statusColors = new int[]{0xFFB9821A, 0xFFFCEFD2};
                break;
        }
        String str;
        // Labels follow the same ordinal split as the colors; for example an ordinal-3 item gets
        // the 已掌握 tag, the same text as the mastered stat card.
        switch (item.state.status.ordinal()) {
            case 1:
                str = "待复习";
                break;
            case 3:
                str = "已掌握";
                break;
            default:
                str = "学习中";
                break;
        }

        LinearLayout row = LayoutHelper.createLinearLayout(context, LinearLayout.HORIZONTAL, Gravity.CENTER_VERTICAL);
        // The one 13dp value pads all four sides of the row.
        int hPad = AppUiHelper.dpToPx(context, 13f);
        row.setPadding(hPad, hPad, hPad, hPad);
        row.setBackground(AppUiHelper.createStrokedDrawable(AppHelper.dpToPxDesign(context, 16f),
                0xFFFDFAF4, 0xFFE5DDD0, Math.max(1, Math.round(AppHelper.dpToPxFloat(context, 1f)))));

        TextView charText = AppUiHelper.createFontTextView(context, item.item.charText, 30f, 0xFF1A1510, true);
        charText.setGravity(Gravity.CENTER);
        charText.setBackground(AppUiHelper.createStrokedDrawable(AppHelper.dpToPxDesign(context, 12f),
                0xFFF4F0E8, 0xFFE5DDD0, Math.max(1, Math.round(AppHelper.dpToPxFloat(context, 1f)))));
        row.addView(charText, new LinearLayout.LayoutParams(
                Math.round(AppHelper.dpToPxDesign(context, 50f)),
                Math.round(AppHelper.dpToPxDesign(context, 50f))));

        LinearLayout info = new LinearLayout(context);
        info.setOrientation(LinearLayout.VERTICAL);
        // Shows the character in context by joining prefix, character and suffix; one line with an
        // end ellipsis keeps a long sentence from making the row taller.
        TextView sample = AppUiHelper.createFontTextView(context, item.item.prefix + item.item.charText + item.item.suffix,
                13f, 0xFF1A1510, false);
        sample.setMaxLines(1);
        sample.setEllipsize(TextUtils.TruncateAt.END);
        info.addView(sample);
        info.addView(AppUiHelper.createSpacer(context, 3f));
        info.addView(AppUiHelper.createSerifTextView(context,
                LayoutHelper.wrapText(new StringBuilder("《"), item.item.source, "》"), 11f, 0xFFB0A08A, false));

        // Zero width with weight 1 lets the info column take the space left by the 50dp character
        // box and the status tag, which pushes the tag to the right edge.
        LinearLayout.LayoutParams infoLp = new LinearLayout.LayoutParams(0, -2, 1f);
        infoLp.leftMargin = Math.round(AppHelper.dpToPxDesign(context, 13f));
        infoLp.rightMargin = Math.round(AppHelper.dpToPxDesign(context, 8f));
        row.addView(info, infoLp);

        TextView statusTag = AppUiHelper.createFontTextView(context, str, 10.5f, statusColors[0], false);
        statusTag.setPadding(Math.round(AppHelper.dpToPxDesign(context, 9f)),
                Math.round(AppHelper.heightScale(context, 3f)),
                Math.round(AppHelper.dpToPxDesign(context, 9f)),
                Math.round(AppHelper.heightScale(context, 3f)));
        statusTag.setBackground(AppUiHelper.createRoundedDrawable(statusColors[1],
                AppHelper.dpToPxDesign(context, 20f)));
        row.addView(statusTag, new LinearLayout.LayoutParams(-2, -2));

        // Each row's tap runs the DispatchTask the caller built for that row's item.
        row.setOnClickListener(new ClickAction(6, onTap));
        LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(-1, -2);
        // This bottom margin is the only spacing between consecutive rows, since the caller adds
        // them straight into itemsContainer.
        rowLp.bottomMargin = Math.round(AppHelper.heightScale(context, 11f));
        row.setLayoutParams(rowLp);
        return row;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUiHelper.setTransparentStatusBar(this);
        setContentView(R.layout.activity_poem_error_char_list);
        rootContainer = (FrameLayout) findViewById(R.id.error_char_root);
        loadingView = findViewById(R.id.error_list_panel);
        contentView = findViewById(R.id.empty_view);
        itemsContainer = (LinearLayout) findViewById(R.id.items_container);
        // Horizontal padding uses width scaling and vertical padding height scaling; the larger
        // bottom value leaves room below the last row.
        itemsContainer.setPadding(dpToPxRounded(16f), heightPxRounded(16f), dpToPxRounded(16f), heightPxRounded(24f));
        rootContainer.removeAllViews();
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("易错字 · 辨形手写 · ".concat(UserSession.getInstance().getUserId()));
        titleBar.setSubtitle("默写丢分，多在写错字。先抓最顽固的那批。");
        titleBar.setOnBack(new ErrorCharListTask(this, 0));
        rootContainer.addView(titleBar, new FrameLayout.LayoutParams(-1, -2));
        String user = UserSession.getInstance().getUserId();
        // Runs on the worker pool, off the main thread; onActivityResult submits the same task
        // after a request-code-1 result.
        AppExecutors.workerPool.execute(new DispatchTask(this, 25, user));
    }

    /**
     * Rebuilds the list from scratch on every call, so repeated calls never stack duplicate views.
     */
    public final void refreshContent() {
        // Exactly one of loadingView and contentView is shown.
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        contentView.setVisibility(loading ? View.GONE : View.VISIBLE);
        // itemsContainer is always cleared. It is rebuilt only when loading is false and stats
        // is non-null, and stays empty otherwise.
        itemsContainer.removeAllViews();
        if (!loading && stats != null) {
            LinearLayout cards = new LinearLayout(this);
            cards.setOrientation(LinearLayout.HORIZONTAL);
            // The mastered and due cards get a tap task only when their count is above zero, while
            // the unlearned card is always tappable. Each card has width 0 and weight 1, so the
            // three split the row equally after the two 8dp gaps.
            cards.addView(createStatCard(String.valueOf(stats.masteredCount), "已掌握",
                    stats.masteredCount > 0 ? new ErrorCharListTask(this, 1) : (ErrorCharListTask) null),
                    new LinearLayout.LayoutParams(0, -2, 1f));
            View gap1 = new View(this);
            // The gap is 1 pixel tall because only its width matters in this horizontal row.
            gap1.setLayoutParams(new LinearLayout.LayoutParams(dpToPxRounded(8f), 1));
            cards.addView(gap1);
            cards.addView(createStatCard(String.valueOf(stats.dueCount), "待复习",
                    stats.dueCount > 0 ? new ErrorCharListTask(this, 2) : (ErrorCharListTask) null),
                    new LinearLayout.LayoutParams(0, -2, 1f));
            View gap2 = new View(this);
            gap2.setLayoutParams(new LinearLayout.LayoutParams(dpToPxRounded(8f), 1));
            cards.addView(gap2);
            LayoutHelper.addWeightedChild(0, -2, 1f, cards,
                    createStatCard(String.valueOf(stats.unlearnedCount), "未学",
                            new ErrorCharListTask(this, 3)));
            LayoutHelper.addToContainer(-1, -2, itemsContainer, cards);
            itemsContainer.addView(AppUiHelper.createSpacer(this, 14f));
            LinearLayout modifyLink = new LinearLayout(this);
            modifyLink.setOrientation(LinearLayout.HORIZONTAL);
            modifyLink.setGravity(Gravity.CENTER_VERTICAL);
            modifyLink.setPadding(0, 0, 0, heightPxRounded(8f));
            modifyLink.addView(AppUiHelper.createTextView(this, "修改学习设置", 12f, 0xFF5A6473));
            IconTextView chevron = IconTextView.createIconView(14f, 0xE683, 0xFFB0A08A, this);
            LinearLayout.LayoutParams chevronLp = new LinearLayout.LayoutParams(dpToPxRounded(14f), dpToPxRounded(14f));
            chevronLp.leftMargin = dpToPxRounded(3f);
            modifyLink.addView(chevron, chevronLp);
            modifyLink.setOnClickListener(new ErrorCharListClickListener(this, 0));
            LinearLayout.LayoutParams linkLp = new LinearLayout.LayoutParams(-2, -2);
            // Right-aligns the link in left-to-right layouts.
            linkLp.gravity = Gravity.END;
            itemsContainer.addView(modifyLink, linkLp);
            ViewGroup itemsContainer2 = itemsContainer;
            LinearLayout practiceCta = new LinearLayout(this);
            practiceCta.setOrientation(LinearLayout.VERTICAL);
            practiceCta.setGravity(Gravity.CENTER);
            practiceCta.setPadding(0, heightPxRounded(15f), 0, heightPxRounded(15f));
            float ctaRadius = AppHelper.dpToPxDesign(this, 16f);
            GradientDrawable ctaBg = new GradientDrawable(GradientDrawable.Orientation.TL_BR, GradientColors.colors);
            ctaBg.setCornerRadius(ctaRadius);
            practiceCta.setBackground(ctaBg);
            LayoutHelper.addChild(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                    practiceCta, AppUiHelper.createFontTextView(this,
                            stats.dueCount > 0 ? LayoutHelper.appendCount(new StringBuilder("去复习今日 "), stats.dueCount, " 字") : "开始练易错字",
                            16f, -1, true));
            practiceCta.addView(AppUiHelper.createSpacer(this, 3f));
            // The subtitle count comes from ReviewIntervals' daily error count, not from stats, so
            // it can differ from the due number on the card above.
            int reviewCount = ReviewIntervals.getDailyErrorCount();
            // The value stored under "minutes" is cast to String, so that entry must hold a
            // String.
            String intervalInfo = (String) ReviewIntervals.getIntervalInfo(reviewCount).get("minutes");
            practiceCta.addView(AppUiHelper.createSerifTextView(this,
                    "辨形 → 描红 → 自评，" + reviewCount + " 字 · " + intervalInfo,
                    11f, 0xE6FFFFFF, false),
                    new LinearLayout.LayoutParams(-2, -2));
            practiceCta.setOnClickListener(new ErrorCharListClickListener(this, 1));
            itemsContainer2.addView(practiceCta, new LinearLayout.LayoutParams(-1, -2));
            itemsContainer.addView(AppUiHelper.createSpacer(this, 18f));
            ViewGroup itemsContainer3 = itemsContainer;
            // The header counts every practiced item, whatever its status.
            String practicedLabel = "我练过的字 · " + items.size();
            LinearLayout divider = new LinearLayout(this);
            divider.setOrientation(LinearLayout.HORIZONTAL);
            divider.setGravity(Gravity.CENTER_VERTICAL);
            View accent = new View(this);
            accent.setBackground(AppUiHelper.createRoundedDrawable(0xFFB08D4F, AppHelper.dpToPxDesign(this, 2f)));
            // The accent bar is clamped to at least 1 pixel wide so it stays visible on low
            // densities.
            divider.addView(accent, new LinearLayout.LayoutParams(Math.max(1, dpToPxRounded(3f)), heightPxRounded(14f)));
            TextView dividerLabel = AppUiHelper.createFontTextView(this, practicedLabel, 14f, 0xFF5A6473, true);
            LinearLayout.LayoutParams labelLp = new LinearLayout.LayoutParams(-2, -2);
            labelLp.leftMargin = dpToPxRounded(6f);
            divider.addView(dividerLabel, labelLp);
            itemsContainer3.addView(divider);
            itemsContainer.addView(AppUiHelper.createSpacer(this, 10f));
            // An empty item list shows a hint instead of rows; the header above still shows a
            // count of 0.
            if (items.isEmpty()) {
                TextView empty = AppUiHelper.createSerifTextView(this, "还没练过 · 点上面「开始练易错字」", 13f, 0xFFB0A08A, false);
                empty.setGravity(Gravity.CENTER);
                empty.setPadding(0, heightPxRounded(30f), 0, heightPxRounded(30f));
                LayoutHelper.addChild(-1, -2, itemsContainer, empty);
            } else {
                for (ItemAnswer item : items) {
                    // Rows are added in list order, each with its own DispatchTask over that item.
                    itemsContainer.addView(createCharItemView(this, item, new DispatchTask(this, 26, item)));
                }
            }
        }
    }

}
