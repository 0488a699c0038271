/*
 * Shows the completion screen for a finished book. On creation it reads the book code from the
 * launching intent, has SyncManager compute that book's title and counts on the shared worker pool
 * while the UI thread waits, and copies the results into a ShiciProgress. The whole view tree is
 * built in code: a trophy circle with headings, a flexible gap, a bubble card of three number
 * columns, and a bottom bar with two tap targets and a share link. The helper methods at the end
 * supply the stat columns, dividers and spacers that onCreate reuses.
 */
package com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicomplete;

import app.poem.text.LayoutHelper;

import app.exec.FontCache;
import app.exec.WordTypeUtils;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.health.aimanager.R;

import sync.SyncManager;

import com.google.android.material.datepicker.SharedClickListener;

import app.baseactivity.BaseActivity;

import progress.ShiciProgress;

import progress.TapListener;

import app.widget.BadgeButton;
import app.widget.BubbleLayout;
import app.widget.PressableLabel;

public class FenronorCompleteActivity extends BaseActivity {
    /**
     * Zero start for every counter, kept when loading fails, so each column of the card then reads
     * "0".
     */
    public static final int DEFAULT_VALUE = 0;

    public LinearLayout contentLayout;
    public LinearLayout bottomBar;

    public Typeface numberTypeface;

    /**
     * Filled once in onCreate before any view reads it; its text becomes the summary line and its
     * three ints become the card columns.
     */
    public ShiciProgress stats;

    public boolean done = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenronor_complete);
        // Weight-400 face, applied later only to the summary line under the heading.
        numberTypeface = FontCache.getWeightedTypeface(this, 400);
        // Defaults are set first so that a failed load below still leaves an empty summary and
        // zero counts rather than null text.
        ShiciProgress d = new ShiciProgress();
        d.text = "";
        d.totalWords = DEFAULT_VALUE;
        d.studyDays = DEFAULT_VALUE;
        d.streak = DEFAULT_VALUE;
        stats = d;
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // A launch without extras falls back to an empty bundle, so bookCode is "" instead of
        // failing on a null lookup.
        Bundle args = extras != null ? extras : new Bundle();
        String bookCode = args.getString("bookCode", "");
        try {
            SyncManager pm = SyncManager.getInstance();
            // The figures are the finished book's (the extra's), counted on a worker since the
            // database may not be read on this thread.
            app.exec.AppExecutors.workerPool.submit(() -> pm.flush(bookCode)).get();
            // These copies run only after a normal return; any exception skips all four, leaving
            // the defaults set above.
            stats.text = pm.title;
            stats.totalWords = pm.totalWords;
            stats.studyDays = pm.studyDays;
            stats.streak = pm.streak;
        } catch (Exception e) {
        }
        View rootGradient = findViewById(R.id.rootGradient);
        // Top-to-bottom gradient over the shared background color array, covering the root view
        // behind both containers.
        GradientDrawable g = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, WordTypeUtils.backgroundColors);
        rootGradient.setBackground(g);
        contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        bottomBar = (LinearLayout) findViewById(R.id.bottomBar);
        contentLayout.setPadding(0, (int) AppHelper.heightScale(this, 28f), 0, 0);
        // Clears whatever the inflated layout put in contentLayout, so only the views built below
        // appear; bottomBar is cleared the same way further down.
        contentLayout.removeAllViews();
        // 图标圈
        LinearLayout contentContainer1 = contentLayout;
        LinearLayout iconContainer = new LinearLayout(this);
        {
            iconContainer.setOrientation(LinearLayout.VERTICAL);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height fitted to
            // the stacked children.
            LinearLayout.LayoutParams llLayoutParams1 = new LinearLayout.LayoutParams(-1, -2);
            iconContainer.setGravity(Gravity.CENTER_HORIZONTAL);
            iconContainer.setLayoutParams(llLayoutParams1);
            TextView iconView = new TextView(this);
            {
                iconView.setText("\uD83C\uDFC6");
                iconView.setGravity(Gravity.CENTER);
                iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.scaledTextSize(this, 35f));
                // Two translucent tints of one color, 0x33 (about 20%) and 0x1A (about 10%) alpha.
                // Drawn as an oval at the equal 69 by 69 size below, the background is a circle.
                GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{0x33F5B942, 0x1AF5B942});
                shape.setShape(GradientDrawable.OVAL);
                iconView.setBackground(shape);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) AppHelper.dpToPxDesign(this, 69f), (int) AppHelper.dpToPxDesign(this, 69f));
                iconContainer.addView(iconView, layoutParams);
            }
            iconContainer.addView(createSpacer((int) AppHelper.heightScale(this, 17f)));
            TextView textView = new TextView(this);
            {
                textView.setText("恭喜！全部学完");
                AppUiHelper.applyFont(textView, 20f, 700, "LXGWWenKai");
                textView.setTextColor(0xFF1A1510);
                LayoutHelper.addWithSize(-2, -2, iconContainer, textView);
            }
            iconContainer.addView(createSpacer((int) AppHelper.heightScale(this, 6f)));
            TextView textSummary = new TextView(this);
            {
                // Holds the loaded title, or "" when loading failed.
                textSummary.setText(stats.text);
                AppUiHelper.applyTitleFont(textSummary);
                // Set after applyTitleFont, so this face replaces the one that call chose;
                // swapping the two lines would lose the weight-400 face.
                textSummary.setTypeface(numberTypeface);
                textSummary.setTextColor(0xFF7BB6B1);
                textSummary.setGravity(Gravity.CENTER);
                iconContainer.addView(textSummary);
            }
            iconContainer.addView(createSpacer((int) AppHelper.heightScale(this, 8f)));
            TextView textSub = new TextView(this);
            {
                textSub.setText("千里之行，始于足下");
                AppUiHelper.applyNotoSerifRegular(textSub);
                textSub.setTextColor(0xFF5A6473);
                iconContainer.addView(textSub, new LinearLayout.LayoutParams(-2, -2));
            }
        }
        contentContainer1.addView(iconContainer);

        View flexGap1 = new View(this);
        // The zero-height, weight-1 view soaks up the space the other children leave free, pushing
        // the stats card after it toward the end of contentLayout.
        contentLayout.addView(flexGap1, new LinearLayout.LayoutParams(-1, 0, 1f));
        // 统计区域（气泡卡片）
        LinearLayout contentContainer2 = contentLayout;
        LinearLayout statsContainer = new LinearLayout(this);
        {
            statsContainer.setOrientation(LinearLayout.VERTICAL);
            int hl = (int) AppHelper.dpToPxDesign(this, 14f);
            statsContainer.setPadding(hl, 0, hl, 0);
            BubbleLayout bubble = new BubbleLayout(this);
            {
                int hl2 = (int) AppHelper.dpToPxDesign(this, 11f);
                bubble.setPadding(hl2, (int) AppHelper.heightScale(this, 11f), hl2, (int) AppHelper.heightScale(this, 11f));
                LinearLayout statsRow = new LinearLayout(this);
                {
                    statsRow.setOrientation(LinearLayout.HORIZONTAL);
                    statsRow.setGravity(Gravity.CENTER_VERTICAL);
                    // Each column gets zero width and weight 1, so the three share equally what
                    // the two fixed-width dividers leave. For example, a 300px row with 2px
                    // dividers gives each column (300-4)/3 = 98px.
                    LinearLayout col1 = createStatColumn(String.valueOf(stats.totalWords), "总词数");
                    LayoutHelper.addWeighted(0, -2, 1f, statsRow, col1);
                }
                View divider1 = createDivider();
                // Children go in the order column, divider, column, divider, column. col1 is added
                // inside the block above, before this first divider.
                statsRow.addView(divider1);
                LinearLayout col2 = createStatColumn(String.valueOf(stats.studyDays), "学习天数");
                LayoutHelper.addWeighted(0, -2, 1f, statsRow, col2);
                View divider2 = createDivider();
                statsRow.addView(divider2);
                LinearLayout col3 = createStatColumn(String.valueOf(stats.streak), "连续打卡");
                statsRow.addView(col3, new LinearLayout.LayoutParams(0, -2, 1f));
                bubble.addView(statsRow, new ViewGroup.LayoutParams(-1, -2));
            }
            statsContainer.addView(bubble, new LinearLayout.LayoutParams(-1, -2));
        }
        contentContainer2.addView(statsContainer);

        contentLayout.addView(createSpacer((int) AppHelper.dpToPxDesign(this, 8f)));
        bottomBar.removeAllViews();
        int p3 = (int) AppHelper.dpToPxDesign(this, 14f);
        bottomBar.setPadding(p3, (int) AppHelper.dpToPxDesign(this, 6f), p3, (int) AppHelper.dpToPxDesign(this, 17f));
        bottomBar.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout buttonsRow = new LinearLayout(this);
        {
            buttonsRow.setOrientation(LinearLayout.HORIZONTAL);
            BadgeButton completeButton = new BadgeButton(this);
            completeButton.setOnTap(new TapListener(this, 0));
            // Both bottom controls take weight 1 of the row width. The 7-unit right margin on this
            // one is the only gap between them.
            LinearLayout.LayoutParams completeLayoutParams = new LinearLayout.LayoutParams(0, -2, 1f);
            completeLayoutParams.rightMargin = (int) AppHelper.dpToPxDesign(this, 7f);
            buttonsRow.addView(completeButton, completeLayoutParams);

            PressableLabel backLabel = new PressableLabel(this, "返回首页");
            backLabel.setOnTap(new TapListener(this, 1));
            // The back label's height is fixed at a height-scaled 34, while the complete button
            // wraps its own content.
            buttonsRow.addView(backLabel, new LinearLayout.LayoutParams(0, (int) AppHelper.heightScale(this, 34f), 1f));
        }
        LayoutHelper.addWithParams(-1, -2, bottomBar, buttonsRow);
        bottomBar.addView(createSpacer((int) AppHelper.heightScale(this, 6f)));
        TextView shareButton = new TextView(this);
        shareButton.setText("分享成就");
        AppUiHelper.applyNotoSerifSmall(shareButton);
        shareButton.setTextColor(0xFF7BB6B1);
        // The share link reuses the summary line's color and sits below the button row after a
        // 6-unit spacer.
        shareButton.setOnClickListener(new SharedClickListener(8, this));
        bottomBar.addView(shareButton);
    }

    /**
     * Builds one card column: the value in bold size-20 DIN Alternate above a light-serif label,
     * with a height-scaled 3-unit spacer between them, all centered horizontally.
     */
    public final LinearLayout createStatColumn(String value, String label) {
        int s3 = (int) AppHelper.heightScale(this, 3f);
        LinearLayout col = new LinearLayout(this);
        col.setOrientation(LinearLayout.VERTICAL);
        col.setGravity(Gravity.CENTER_HORIZONTAL);
        {
            TextView num = new TextView(this);
            num.setText(value);
            AppUiHelper.applyFont(num, 20f, 700, "DIN Alternate");
            num.setTextColor(0xFFB08D4F);
            col.addView(num, new LinearLayout.LayoutParams(-2, -2));
        }
        col.addView(createSpacer(s3));
        TextView lab = new TextView(this);
        lab.setText(label);
        AppUiHelper.applyNotoSerifLight(lab);
        lab.setTextColor(0xFF5A6473);
        col.addView(lab, new LinearLayout.LayoutParams(-2, -2));
        return col;
    }

    public final View createDivider() {
        View d = new View(this);
        d.setBackgroundColor(0xFFE5DDD0);
        int h = (int) AppHelper.heightScale(this, 21f);
        // The width is at least 1px: if the scaled 1.5 truncates to 0, as 0.8 does, the divider
        // still draws a 1px line. Its height is a height-scaled 21.
        int w = Math.max(1, (int) AppHelper.dpToPxFloat(this, 1.5f));
        d.setLayoutParams(new LinearLayout.LayoutParams(w, h));
        return d;
    }

    /**
     * Returns a square s by s box. In a vertical parent its height makes the gap, and its equal
     * width has no visible effect because the view draws nothing.
     */
    public final View createSpacer(int s) {
        View v = new View(this);
        v.setLayoutParams(new LinearLayout.LayoutParams(s, s));
        return v;
    }
}
