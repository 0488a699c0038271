/*
 * Handwriting tracing demo in which the user picks one of six characters from a row of buttons and
 * traces it in a CharPracticeView. onCreate builds a dark header with a back button and title, a
 * selector row, the practice view seeded from the pair at selectedIndex, and a hidden hint line,
 * then draws the buttons. Each pair in charPinyinPairs holds the character at index 0 and its
 * pinyin at index 1. selectedIndex picks the pair for both the practice view and the highlighted
 * button. Completion, clearing and button clicks go to TraceDemoTask and ItemClickDispatcher
 * objects that hold this activity, and showHint updates the hint line.
 */
package com.health.aimanager.iwenyan.modules.poem;

import com.health.aimanager.iwenyan.R;

import app.poem.text.LayoutHelper;

import app.poem.ui.TraceDemoTask;

import app.handwriting.CharPracticeView;

import app.poem.icon.IconTextView;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import app.feedback.ItemClickDispatcher;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.datepicker.SharedClickListener;

import app.baseactivity.BaseActivity;

public class PoemTraceDemoActivity extends BaseActivity {

    /**
     * Each row is {character, pinyin}; renderCharButtons makes one button per row in this order,
     * so selectedIndex must stay between 0 and 5.
     */
    public static final String[][] charPinyinPairs = {
            {"逑", "qiú"},
            {"雁", "yàn"},
            {"蒹", "jiān"},
            {"喙", "huì"},
            {"讌", "yàn"},
            {"絖", "kuàng"}
    };

    /**
     * Starts at the first pair, so the practice view opens on the first character.
     */
    public int selectedIndex = 0;

    public CharPracticeView traceView;
    public TextView hintView;
    public LinearLayout charRow;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.poem_activity_handwriting_trace);

        // Header
        FrameLayout headerContainer = findViewById(R.id.header_container);
        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setBackgroundColor(0xFF1A1510);
        // Top padding equal to the status bar height places the header's contents below the status
        // bar area.
        header.setPadding(0, AppHelper.getStatusBarHeight(this), 0, 0);

        FrameLayout backBtn = new FrameLayout(this);
        TextView backIcon = new IconTextView(this);
        // Character.toChars turns the code point into chars, so the icon glyph can be set as plain
        // text.
        backIcon.setText(new String(Character.toChars(0xE092)));
        backIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        backIcon.setTextColor(0xFFFFFFFF);
        FrameLayout.LayoutParams iconLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        backBtn.addView(backIcon, iconLp);
        // The click goes to a SharedClickListener built with code 24 and this activity.
        backBtn.setOnClickListener(new SharedClickListener(24, this));
        // The back button is a fixed 56 dp square sized through dpToPxFloat, not the design scale
        // that dpToPx uses.
        LinearLayout.LayoutParams backLp = new LinearLayout.LayoutParams(
                Math.round(AppHelper.dpToPxFloat(this, 56f)),
                Math.round(AppHelper.dpToPxFloat(this, 56f)));
        header.addView(backBtn, backLp);

        TextView title = AppUiHelper.createFontTextView(this, "手写描红 · demo", 17, 0xFFFFFFFF, false);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.leftMargin = Math.round(AppHelper.dpToPxFloat(this, 16f));
        header.addView(title, titleLp);

        headerContainer.addView(header, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Content
        LinearLayout content = findViewById(R.id.trace_content);
        // Horizontal padding uses the design scale through dpToPx, while vertical padding uses
        // heightScale.
        content.setPadding(dpToPx(16), Math.round(AppHelper.heightScale(this, 18)), dpToPx(16), Math.round(AppHelper.heightScale(this, 18)));
        content.setGravity(Gravity.CENTER_HORIZONTAL);

        // Char selector
        charRow = new LinearLayout(this);
        charRow.setOrientation(LinearLayout.HORIZONTAL);
        charRow.setGravity(Gravity.CENTER);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT for the selector row's width and height.
        LayoutHelper.attachRow(-1, -2, content, charRow);

        content.addView(AppUiHelper.createSpacer(this, 22f));

        // Practice view
        traceView = new CharPracticeView(this);
        // Completion and clearing each get a TraceDemoTask holding this activity, told apart by 0
        // and 1.
        traceView.setOnCompleted(new TraceDemoTask(this, 0));
        traceView.setOnCleared(new TraceDemoTask(this, 1));
        // Pinyin and character both come from the row at selectedIndex, so the view starts out
        // matching the highlighted button.
        traceView.setPinyin(charPinyinPairs[selectedIndex][1]);
        traceView.setChar(charPinyinPairs[selectedIndex][0]);
        content.addView(traceView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        content.addView(AppUiHelper.createSpacer(this, 16f));

        hintView = AppUiHelper.createSerifTextView(this, "", 12, 0xFF5A6473, false);
        hintView.setGravity(Gravity.CENTER);
        // Stays hidden until showHint receives non-empty text.
        hintView.setVisibility(View.GONE);
        content.addView(hintView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Buttons are drawn after charRow has been attached, so the row fills in place inside the
        // content.
        renderCharButtons();
    }

    public final void renderCharButtons() {
        // Clearing first lets this method run again after selectedIndex changes without
        // duplicating buttons.
        charRow.removeAllViews();
        for (int i = 0; i < charPinyinPairs.length; i++) {
            final int idx = i;
            boolean selected = i == selectedIndex;

            TextView btn = AppUiHelper.createFontTextView(this, charPinyinPairs[i][0], 18,
                    selected ? 0xFFFFFFFF : 0xFF1A1510, false);
            btn.setPadding(dpToPx(14), Math.round(AppHelper.heightScale(this, 7)), dpToPx(14), Math.round(AppHelper.heightScale(this, 7)));
            // The selected button gets a dark fill and border with light text; the stroke is at
            // least one pixel even if 1.5 dp rounds lower.
            btn.setBackground(AppUiHelper.createStrokedDrawable(
                    AppHelper.dpToPxDesign(this, 20), selected ? 0xFF1A1510 : 0xFFFDFAF4,
                    selected ? 0xFF1A1510 : 0xFFE5DDD0,
                    Math.max(1, Math.round(AppHelper.dpToPxFloat(this, 1.5f)))));
            // Each button passes its own index idx, with code 11 and this activity, to
            // ItemClickDispatcher.
            btn.setOnClickListener(new ItemClickDispatcher(idx, 11, this));
            LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            blp.leftMargin = dpToPx(4);
            blp.rightMargin = dpToPx(4);
            charRow.addView(btn, blp);
        }
    }

    public final void showHint(String text) {
        hintView.setText(text);
        // Empty text hides the hint completely instead of leaving a blank line; any other text
        // makes it visible.
        hintView.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public final int dpToPx(float dp) {
        // Rounds the design-scaled size to whole pixels; if dpToPxDesign returned 41.6 for 16, the
        // padding would be 42 px.
        return Math.round(AppHelper.dpToPxDesign(this, dp));
    }
}
