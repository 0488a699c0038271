/*
 * Runs a word look-up screen. onCreate scales and styles the inflated views through AppHelper,
 * wires the listeners, loads a WordBookState from the intent extras and registers refreshViews as
 * that state's listener. refreshViews is the one rendering path: it hides every content view, then
 * shows the loading bar, a message, a grid of title chips, or the filtered result list (plus the
 * tab bar for grouped books), based on the state's flags and its sortKey. Typing calls
 * setSearchText, which stores the key and re-renders. The remaining public helpers build styled
 * spans, badges, labeled rows and expandable item views from the four cached typefaces.
 */
package com.health.aimanager.iwenyan.modules.wordlist;

import app.poem.text.LayoutHelper;
import com.health.aimanager.R;

import app.pdf.SectionData;
import app.pdf.WordListActionListener;
import app.pdf.ToggleClickListener;
import app.pdf.TranslationRenderer;
import app.pdf.TagSpan;
import app.pdf.SpannedTextSupplier;
import app.pdf.WordBookState;

import app.exec.FontCache;
import app.exec.WordTypeUtils;

import app.poem.icon.IconTextView;

import app.poem.util.AppHelper;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.health.aimanager.iwenyan.modules.myuser.WrapLayout;

import app.baseactivity.BaseActivity;

import java.util.ArrayList;

import app.fenronor.select.MultiTypeListAdapter;

import listener.CardClickListener;

import spans.StyledSpan;

public class WordListTableActivity extends BaseActivity {

    public static final int NONE = 0;

    /**
     * Holds the screen's data and flags. Every branch in refreshViews reads it, and setSearchText
     * writes its sortKey.
     */
    public WordBookState viewModel;
    public EditText searchInput;
    public TextView clearButton;
    public LinearLayout tabBar;
    public TextView firstTab;
    public TextView secondTab;
    public ProgressBar loadingBar;
    public TextView messageView;
    public ScrollView chipScroll;
    public WrapLayout chipLayout;
    public RecyclerView resultList;
    public FrameLayout footerFrame;
    public TextView footerText;

    /**
     * Cached once in onCreate. appendText compares against these exact instances by reference when
     * picking an accented face, so they must not be replaced by other Typeface objects.
     */
    public Typeface regularFont;
    public Typeface boldFont;
    public Typeface normalWeightFont;
    public Typeface heavyWeightFont;
    public MultiTypeListAdapter resultAdapter;
    public TextView titleView;

    /**
     * Chooses which of the two tabs styleTab draws as selected. onCreate initialises it to the
     * inverse of the state's blankMode.
     */
    public boolean firstTabSelected = true;
    /**
     * True only while setSearchText is writing the box from code. It stops the TextWatcher from
     * feeding that change straight back into setSearchText and rendering a second time.
     */
    public boolean suppressTextWatch = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The fonts and views are set up before the state is loaded, because the final
        // refreshViews call touches all of them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_art_list);
        regularFont = FontCache.getRegularTypeface(this);
        boldFont = FontCache.getBoldTypeface(this);
        normalWeightFont = FontCache.getWeightedTypeface(this, 400);
        heavyWeightFont = FontCache.getWeightedTypeface(this, 700);

        titleView = findViewById(R.id.wl_title);
        searchInput = findViewById(R.id.wl_search_input);
        clearButton = findViewById(R.id.wl_clear_btn);
        tabBar = findViewById(R.id.wl_tab_bar);
        firstTab = findViewById(R.id.wl_tab_first);
        secondTab = findViewById(R.id.wl_tab_second);
        loadingBar = findViewById(R.id.wl_loading);
        messageView = findViewById(R.id.wl_message);
        chipScroll = findViewById(R.id.wl_chip_scroll);
        chipLayout = findViewById(R.id.wl_chip_layout);
        resultList = findViewById(R.id.wl_result_list);
        footerFrame = findViewById(R.id.wl_footer_frame);
        footerText = findViewById(R.id.wl_footer_text);

        // 标题字号固定 22dp
        titleView.setTypeface(boldFont);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        {
            // 顶部返回 iconfont
            TextView backBtn = findViewById(R.id.wl_back_btn);
            backBtn.setTypeface(IconTextView.loadIconTypeface(this));
            backBtn.setIncludeFontPadding(false);
            backBtn.setText(new String(Character.toChars(0xE094)));
            backBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 20f));
        }
        getWindow().setStatusBarColor(0xFFF4F0E8);

        ((TextView) findViewById(R.id.wl_title_hint)).setTypeface(boldFont);

        // Horizontal paddings use the width-based design dp and vertical ones use heightScale.
        // This pattern repeats for the tab bar, the chip area and the tabs below.
        findViewById(R.id.wl_search_area).setPadding(
                Math.round(AppHelper.dpToPxDesign(this, 16)), Math.round(AppHelper.heightScale(this, 12)),
                Math.round(AppHelper.dpToPxDesign(this, 16)), Math.round(AppHelper.heightScale(this, 10)));
        searchInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 14));
        // The hint gets its own AbsoluteSizeSpan at 13 design units, so it renders slightly
        // smaller than the 14-unit typed text set just above.
        android.text.SpannableString hint = new android.text.SpannableString("输入要查的实词");
        hint.setSpan(new android.text.style.AbsoluteSizeSpan(
                Math.round(AppHelper.designWidthScale(this, 13f))), 0, hint.length(),
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        searchInput.setHint(hint);
        {
            // This one value sets the input's side padding and minimum height, the search icon's
            // square size and the clear button's width. Changing it resizes all of them together.
            int pad = Math.round(AppHelper.dpToPxFloat(this, 48));
            searchInput.setPadding(pad,
                    Math.round(AppHelper.heightScale(this, 10)), pad,
                    Math.round(AppHelper.heightScale(this, 10)));
            searchInput.setMinHeight(pad);
            TextView searchIcon = findViewById(R.id.wl_search_icon);
            searchIcon.setTypeface(IconTextView.loadIconTypeface(this));
            searchIcon.setIncludeFontPadding(false);
            searchIcon.setText(new String(Character.toChars(0xE567)));
            searchIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.dpToPxDesign(this, 18));
            searchIcon.setGravity(Gravity.CENTER);
            searchIcon.setPadding(0, 0, 0, 0);
            searchIcon.getLayoutParams().width = pad;
            searchIcon.getLayoutParams().height = pad;

            // 清除按钮图标，与搜索图标同尺寸
            clearButton.setTypeface(IconTextView.loadIconTypeface(this));
            clearButton.setIncludeFontPadding(false);
            clearButton.setText(new String(Character.toChars(0xE16A)));
            clearButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.dpToPxDesign(this, 18));
            clearButton.getLayoutParams().width = pad;
        }
        tabBar.setPadding(Math.round(AppHelper.dpToPxDesign(this, 12)),
                Math.round(AppHelper.heightScale(this, 8)),
                Math.round(AppHelper.dpToPxDesign(this, 12)),
                Math.round(AppHelper.heightScale(this, 8)));
        int pillPad = Math.round(AppHelper.dpToPxDesign(this, 2));
        findViewById(R.id.wl_tab_contain).setPadding(pillPad, pillPad, pillPad, pillPad);
        // Both tabs get identical padding and size here; only styleTab later makes them differ.
        for (TextView tab : new TextView[]{firstTab, secondTab}) {
            tab.setPadding(Math.round(AppHelper.dpToPxDesign(this, 12)),
                    Math.round(AppHelper.heightScale(this, 5)),
                    Math.round(AppHelper.dpToPxDesign(this, 12)),
                    Math.round(AppHelper.heightScale(this, 5)));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 14));
        }
        {
            // padding on the chip layout's parent
            android.view.View scrollContainer = (android.view.View) chipLayout.getParent();
            scrollContainer.setPadding(Math.round(AppHelper.dpToPxDesign(this, 16)),
                    Math.round(AppHelper.heightScale(this, 12)),
                    Math.round(AppHelper.dpToPxDesign(this, 16)),
                    Math.round(AppHelper.heightScale(this, 24)));
        }
        ((TextView) findViewById(R.id.wl_chip_hint)).setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 12));
        ((ViewGroup.MarginLayoutParams) chipLayout.getLayoutParams()).topMargin =
                Math.round(AppHelper.heightScale(this, 12));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 14));
        int msgPad = Math.round(AppHelper.dpToPxDesign(this, 24));
        messageView.setPadding(msgPad, msgPad, msgPad, msgPad);
        messageView.setTypeface(regularFont);

        // normal
        {
            searchInput.setTypeface(regularFont);
            ((TextView) findViewById(R.id.wl_chip_hint)).setTypeface(regularFont);
            ((TextView) findViewById(R.id.wl_title_hint)).setTypeface(boldFont);
            footerText.setTypeface(regularFont);
        }

        // back
        findViewById(R.id.wl_back_btn).setOnClickListener(new WordListActionListener(this, 0));
        // The header action view is always hidden on this screen.
        findViewById(R.id.wl_header_action).setVisibility(android.view.View.GONE);

        // search bg
        {
            GradientDrawable pageBg = new GradientDrawable();
            pageBg.setColor(0xFFF4F0E8);
            pageBg.setCornerRadius(AppHelper.dpToPxDesign(this, 10));
            searchInput.setBackground(pageBg);
        }

        // pill tag bg
        {
            GradientDrawable pillBg = new GradientDrawable();
            pillBg.setColor(0xFFF4F0E8);
            pillBg.setCornerRadius(AppHelper.dpToPxDesign(this, 6));
            pillBg.setStroke(1, 0xFFE5DDD0);
            findViewById(R.id.wl_tab_contain).setBackground(pillBg);
        }
        // tab click
        {
            firstTab.setTypeface(regularFont);
            secondTab.setTypeface(regularFont);
            firstTab.setOnClickListener(new WordListActionListener(this, 1));
            secondTab.setOnClickListener(new WordListActionListener(this, 2));
        }
        // footer bg
        {
            // The rounded dark background goes on the footer frame's first child, not on the frame
            // itself, so that child must be a ViewGroup for the cast to succeed.
            GradientDrawable footerBg = new GradientDrawable();
            footerBg.setColor(0xFF1A1510);
            footerBg.setCornerRadius(AppHelper.dpToPxDesign(this, 20));
            ((ViewGroup) footerFrame.getChildAt(0)).setBackground(footerBg);
        }

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // When setSearchText itself caused this edit, the key is already stored and a
                // render is already pending in that call, so this callback does nothing.
                if (suppressTextWatch) {
                    return;
                }
                setSearchText(s.toString());
            }
        });
        clearButton.setOnClickListener(new WordListActionListener(this, 3));
        // The adapter's item list is refilled by refreshViews; it starts empty here.
        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new MultiTypeListAdapter(this, 0);
        resultList.setAdapter(resultAdapter);

        viewModel = new WordBookState();
        // The listener is assigned before loadArguments, so any change the state reports from then
        // on redraws through refreshViews.
        viewModel.listener = this::refreshViews;
        viewModel.loadArguments(this, getIntent().getExtras());

        // An explicit title wins. Otherwise a bookCode starting with "gs" gets a fixed title, and
        // any other code gets its classified type plus a suffix. bookCode is dereferenced here, so
        // it must be non-null whenever title is empty.
        if (!TextUtils.isEmpty(viewModel.title)) {
            titleView.setText(viewModel.title);
        } else if (viewModel.bookCode.startsWith("gs")) {
            titleView.setText("名句速查");
        } else {
            titleView.setText(WordTypeUtils.classifyWordType(viewModel.bookCode).concat("速查"));
        }
        // This is set before the first refreshViews so the tabs are styled with the right
        // selection on first draw.
        firstTabSelected = !viewModel.blankMode;
        refreshViews();
    }

    /**
     * Numbers 1 to 20 map to one circled character at index number minus one; for example, 3 reads
     * index 2 and returns ③. Zero, negatives and values above 20 are instead passed to
     * LayoutHelper.concat between "(" and ")".
     */
    public static String circledNumber(int number) {
        if (number < 1 || number > 20) return LayoutHelper.concat("(", number, ")");
        return String.valueOf("①②③④⑤⑥⑦⑧⑨⑩⑪⑫⑬⑭⑮⑯⑰⑱⑲⑳".charAt(number - 1));
    }

    /**
     * Appends the label and covers exactly its characters with a TagSpan. The text size is
     * design-scaled and the four dp values are spacing passed to the span. A true monospace flag
     * selects boldFont; otherwise regularFont is used.
     */
    public final void appendBadge(SpannableStringBuilder span, String label, float textPx,
                                  boolean monospace, int bgColor, int textColor) {
        int start = span.length();
        span.append(label);
        Typeface tf = monospace ? boldFont : regularFont;
        span.setSpan(new TagSpan(label, tf,
                AppHelper.designWidthScale(this, textPx), textColor, bgColor,
                AppHelper.dpToPxDesign(this, 5), AppHelper.dpToPxDesign(this, 5),
                AppHelper.dpToPxDesign(this, 1), AppHelper.dpToPxDesign(this, 3)),
                start, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Splits text around every non-overlapping occurrence of query, drawing plain runs in dark ink
     * and each match in red with the accent style. For example, text "学而时习之而" with query "而" gives
     * 学 / 而 (red) / 时习之 / 而 (red), and the loop ends when the cursor reaches the end.
     */
    public final void appendHighlighted(SpannableStringBuilder span, String text, String query, float px) {
        // The early return also keeps the loop from ever running with an empty query, which would
        // never move the cursor forward.
        if (query == null || query.isEmpty() || !text.contains(query)) {
            appendText(span, text, normalWeightFont, px, 0xFF1A1510, false);
            return;
        }
        int cursor = 0;
        while (cursor < text.length()) {
            int idx = text.indexOf(query, cursor);
            if (idx < 0) {
                appendText(span, text.substring(cursor), normalWeightFont, px, 0xFF1A1510, false);
                break;
            }
            // Skips the plain run when a match starts right at the cursor, as with back-to-back
            // matches.
            if (idx > cursor) {
                appendText(span, text.substring(cursor, idx), normalWeightFont, px, 0xFF1A1510, false);
            }
            appendText(span, query, normalWeightFont, px, 0xFFE05252, true);
            // Moving past the whole match is what makes matches non-overlapping. For example,
            // "aaa" with query "aa" highlights only the first two characters.
            cursor = idx + query.length();
        }
    }

    public final void appendText(SpannableStringBuilder span, String text, Typeface tf,
                                 float px, int color, boolean accentStyle) {
        // Null or empty text adds nothing, so no zero-length span is ever set.
        if (text == null || text.isEmpty()) {
            return;
        }
        int start = span.length();
        span.append(text);
        // With accentStyle, regularFont becomes boldFont and normalWeightFont becomes
        // heavyWeightFont. Any other typeface, and every typeface when accentStyle is false, is
        // used unchanged.
        Typeface styled = accentStyle ? (tf == regularFont ? boldFont : tf == normalWeightFont ? heavyWeightFont : tf) : tf;
        span.setSpan(new StyledSpan(styled, AppHelper.designWidthScale(this, px), color, 0x02),
                start, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Both children take zero width with weights 1.5 and 2.5. After the content's left margin, the
     * label gets 37.5% of the remaining width and the content 62.5%.
     */
    public final LinearLayout buildLabeledRow(TextView label, View content, int topMargin, int leftMargin) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams labelLp = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 1.5f);
        LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 2.5f);
        contentLp.leftMargin = leftMargin;
        row.addView(label, labelLp);
        row.addView(content, contentLp);
        LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowLp.topMargin = topMargin;
        row.setLayoutParams(rowLp);
        return row;
    }

    /**
     * The main text size comes from noteBgPx, while mainPx is passed on to TranslationRenderer. A
     * translation that is null, empty or whitespace-only yields a bare TextView with no toggle.
     */
    public final View buildItemView(SpannedTextSupplier text, String translation,
                                    float mainPx, float blockGapDp, float noteBgPx, float lsMult) {
        boolean hasNote = translation != null && !translation.trim().isEmpty();
        TextView mainView = new TextView(this);
        mainView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, noteBgPx));
        AppHelper.applyAutoFit(mainView, lsMult);
        if (!hasNote) {
            mainView.setText(text.build());
            return mainView;
        }
        LinearLayout wrapper = new LinearLayout(this);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.addView(mainView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout noteRow = new LinearLayout(this);
        noteRow.setOrientation(LinearLayout.HORIZONTAL);
        View bar = new View(this);
        bar.setBackgroundColor(0xFFB08D4F);
        // The accent bar is at least 1 px wide even if 2 design dp rounds to zero, and it
        // stretches to the note's height.
        noteRow.addView(bar, new LinearLayout.LayoutParams(
                Math.max(1, Math.round(AppHelper.dpToPxDesign(this, 2))),
                ViewGroup.LayoutParams.MATCH_PARENT));

        TextView noteView = new TextView(this);
        noteView.setText(translation);
        noteView.setTypeface(regularFont);
        noteView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 13));
        noteView.setTextColor(0xFF5A6473);
        AppHelper.applyAutoFit(noteView, 1.5f);
        LinearLayout.LayoutParams noteLp = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        noteLp.leftMargin = Math.round(AppHelper.dpToPxDesign(this, 8));
        noteRow.addView(noteView, noteLp);
        LinearLayout.LayoutParams noteRowLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        noteRowLp.topMargin = Math.round(AppHelper.dpToPxDesign(this, blockGapDp));
        noteRowLp.bottomMargin = Math.round(AppHelper.dpToPxDesign(this, 2));
        wrapper.addView(noteRow, noteRowLp);
        // This one-element array is passed to both the renderer and the click listener, so both
        // read and write the same expanded flag.
        boolean[] expanded = {false};
        TranslationRenderer toggleRunner = new TranslationRenderer(
                this, text, mainPx, expanded, mainView, noteRow);
        // Runs the renderer once now so the item starts in its collapsed state before any tap.
        toggleRunner.run();
        wrapper.setOnClickListener(new ToggleClickListener(expanded, toggleRunner, 2));
        return wrapper;
    }

    public final void refreshViews() {
        // Every content view is hidden first, so each branch below only has to show the views it
        // needs, and earlier renders never leave stale views visible.
        loadingBar.setVisibility(android.view.View.GONE);
        messageView.setVisibility(android.view.View.GONE);
        chipScroll.setVisibility(android.view.View.GONE);
        resultList.setVisibility(android.view.View.GONE);
        tabBar.setVisibility(android.view.View.GONE);

        // The checks run in priority order: loading, then a non-empty filter string shown as the
        // message text, then an empty item list, then the search key.
        if (viewModel.autoLoad) {
            loadingBar.setVisibility(android.view.View.VISIBLE);
            return;
        }
        if (!viewModel.filter.isEmpty()) {
            messageView.setText(viewModel.filter);
            messageView.setVisibility(android.view.View.VISIBLE);
            return;
        }
        if (viewModel.items.isEmpty()) {
            messageView.setText("暂无词义数据");
            messageView.setVisibility(android.view.View.VISIBLE);
            return;
        }

        String key = viewModel.sortKey.trim();
        // A blank or whitespace-only key shows every section title as a tappable chip instead of
        // the list. The old chips are removed first so repeated renders do not pile up duplicates.
        if (key.isEmpty()) {
            chipLayout.removeAllViews();
            int chipGap = Math.round(AppHelper.dpToPxDesign(this, 10));
            for (SectionData section : viewModel.items) {
                TextView chip = new TextView(this);
                chip.setText(section.title);
                chip.setTypeface(boldFont);
                chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 20));
                chip.setTextColor(0xFF1A1510);
                chip.setPadding(Math.round(AppHelper.dpToPxDesign(this, 16)),
                        Math.round(AppHelper.dpToPxDesign(this, 10)),
                        Math.round(AppHelper.dpToPxDesign(this, 16)),
                        Math.round(AppHelper.dpToPxDesign(this, 10)));
                GradientDrawable chipBg = new GradientDrawable();
                chipBg.setColor(0xFFFDFAF4);
                chipBg.setCornerRadius(AppHelper.dpToPxDesign(this, 8));
                chipBg.setStroke(1, 0xFFE5DDD0);
                chip.setBackground(chipBg);
                // Each chip's listener receives its own section title.
                final String target = section.title;
                chip.setOnClickListener(new CardClickListener(this, 28, target));
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Right and bottom margins alone space the chips inside the wrapping layout,
                // leaving no gap before the first chip in a row.
                lp.rightMargin = chipGap;
                lp.bottomMargin = chipGap;
                chipLayout.addView(chip, lp);
            }
            chipScroll.setVisibility(android.view.View.VISIBLE);
            return;
        }

        // Keeps sections whose title contains the trimmed key as a case-sensitive substring. For
        // example, key " 之 " trims to "之" and matches any title containing 之.
        ArrayList<SectionData> filtered = viewModel.items;
        key = viewModel.sortKey.trim();
        if (!key.isEmpty()) {
            filtered = new ArrayList<>();
            for (SectionData section : viewModel.items) {
                if (section.title.contains(key)) {
                    filtered.add(section);
                }
            }
        }
        if (filtered.isEmpty()) {
            // The message quotes the trimmed key, not the raw input.
            messageView.setText("未找到「" + key + "」相关实词");
            messageView.setVisibility(android.view.View.VISIBLE);
            return;
        }

        // The tab bar appears only for book codes in wordGroupIds, and the two tabs are always
        // styled as opposites.
        if (WordTypeUtils.wordGroupIds.contains(viewModel.bookCode)) {
            tabBar.setVisibility(android.view.View.VISIBLE);
            styleTab(firstTab, firstTabSelected);
            styleTab(secondTab, !firstTabSelected);
        }
        // The list's vertical padding is 6 height units when the tab bar is shown and 8 otherwise.
        int rvPad = Math.round(AppHelper.heightScale(this,
                WordTypeUtils.wordGroupIds.contains(viewModel.bookCode) ? 6 : 8));
        resultList.setPadding(0, rvPad, 0, rvPad);
        // The adapter's own list is cleared and refilled, so later filtering never modifies the
        // state's items.
        resultAdapter.items.clear();
        resultAdapter.items.addAll(filtered);
        resultAdapter.notifyDataSetChanged();
        resultList.setVisibility(android.view.View.VISIBLE);
    }

    public final void setSearchText(String value) {
        viewModel.sortKey = value;
        // Rewrites the box only when its text differs, as when the call comes from code rather
        // than typing. The cursor is then placed at the end of the new text.
        if (!searchInput.getText().toString().equals(value)) {
            suppressTextWatch = true;
            searchInput.setText(value);
            searchInput.setSelection(value.length());
            suppressTextWatch = false;
        }
        // The clear button is visible only while the key is non-empty. Whitespace counts as
        // non-empty here, even though refreshViews trims it.
        clearButton.setVisibility(value.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
        refreshViews();
    }

    /**
     * Selected tabs get a dark rounded fill with white bold text. Unselected tabs lose their
     * background and use grey regular text, so calling this again fully restores either look.
     */
    public final void styleTab(TextView tab, boolean selected) {
        if (selected) {
            GradientDrawable bg = LayoutHelper.solidDrawable(0xFF26313D);
            bg.setCornerRadius(AppHelper.dpToPxDesign(this, 4));
            tab.setBackground(bg);
            tab.setTextColor(0xFFFFFFFF);
            tab.setTypeface(boldFont);
        } else {
            tab.setBackground(null);
            tab.setTextColor(0xFF5A6473);
            tab.setTypeface(regularFont);
        }
    }

    /**
     * Returns a centred, bold, grey label with even padding and a flat light background. It is not
     * attached to any parent, so the caller must add it.
     */
    public final TextView createChip(String text) {
        TextView chip = new TextView(this);
        chip.setText(text);
        chip.setTypeface(boldFont);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 13));
        chip.setTextColor(0xFF5A6473);
        chip.setLetterSpacing(0.04f);
        chip.setGravity(Gravity.CENTER);
        chip.setPadding(Math.round(AppHelper.dpToPxDesign(this, 6)),
                Math.round(AppHelper.dpToPxDesign(this, 6)),
                Math.round(AppHelper.dpToPxDesign(this, 6)),
                Math.round(AppHelper.dpToPxDesign(this, 6)));
        chip.setBackgroundColor(0xFFF4F0E8);
        return chip;
    }

}
