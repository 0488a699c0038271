/*
 * Builds a screen of export options for one word book: a header naming the book, a card that
 * contrasts an answer version with a fill-in-the-blank version, and two action cards, one for a
 * dictation worksheet and one for a study plan. onCreate reads the book identity from the intent
 * extras and styles the fixed views. It then passes the same identity to a WordBookState, queues a
 * background task and builds the card column once. populateCards rebuilds that column from the
 * current state, using the helper builders for tip rows, option boxes, action cards and spacers.
 * Each action card shows a ready or a waiting button depending on presenter.items and planLocked.
 */
package com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicidownload;

import app.poem.text.LayoutHelper;

import app.pdf.WordBookState;

import app.exec.WordTypeUtils;

import app.poem.icon.IconTextView;

import app.poem.util.AppHelper;

import app.poem.util.AppUiHelper;

import app.exec.FontCache;


import app.exec.GradientColors;

import app.exec.AppExecutors;

import com.google.android.material.datepicker.SharedClickListener;
import com.health.aimanager.iwenyan.R;

import app.studydata.BookInfo;

import app.baseactivity.BaseActivity;

import app.action.ClickAction;

import action.ItemClickListener;

import callback.Callback;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FenronorDownloadActivity extends BaseActivity {
    /**
     * Constant fixed to 0 by the static initializer below.
     */
    public static final int DEFAULT_MODE;
    public BookInfo downloader;
    public LinearLayout cardContainer;
    public FrameLayout loadingFrame;
    public TextView statusText;
    public Typeface bodyTypeface;
    public Typeface titleTypeface;
    public String bookCode;
    public String bookName;
    public String bookUser;
    public int dailyNew;
    /**
     * Holds the book's word data; the worksheet card counts as ready only when its items list is
     * non-empty.
     */
    public WordBookState presenter;
    /**
     * The worksheet card's readiness reads presenter.items, not this list.
     */
    public List items = new ArrayList<>();
    /**
     * Starts true, so the study-plan card is first built in its waiting state; populateCards must
     * run again after this changes for the card to update.
     */
    public boolean planLocked = true;
    public boolean isLoading = false;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenronor_download);
        this.bodyTypeface = FontCache.getRegularTypeface(this);
        this.titleTypeface = FontCache.getBoldTypeface(this);
        BaseBundle args = getIntent().getExtras();
        // Each string extra falls back to the empty string, whether the whole extras bundle is
        // null or just the key is missing.
        this.bookCode = args == null ? "" : args.getString("bookCode", "");
        this.bookName = args == null ? "" : args.getString("bookName", "");
        this.bookUser = args == null ? "" : args.getString("bookUser", "");
        // Defaults to 12 new words per day when there are no extras or no such key; this value is
        // not passed to the presenter.
        this.dailyNew = args != null ? args.getInt("dailyNew", 12) : 12;
        this.cardContainer = (LinearLayout) findViewById(R.id.fenronor_download_card_container);
        this.loadingFrame = (FrameLayout) findViewById(R.id.fenronor_download_loading_frame);
        this.statusText = (TextView) findViewById(R.id.fenronor_download_status_text);
        findViewById(R.id.fenronor_download_back).setOnClickListener(new SharedClickListener(9, this));
        TextView back = (TextView) findViewById(R.id.fenronor_download_back);
        // The code point set two lines below is only meaningful in this icon typeface, so the
        // glyph depends on this call.
        back.setTypeface(IconTextView.loadIconTypeface(this));
        back.setIncludeFontPadding(false);
        back.setText(new String(Character.toChars(57492)));
        back.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.dpToPxDesign(this, 18.0f));
        back.setTextColor(-15067888);
        // Uses the same colour as the hint and action card backgrounds.
        getWindow().setStatusBarColor(-132364);
        TextView title = (TextView) findViewById(R.id.fenronor_download_title);
        title.setTypeface(this.titleTypeface);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 17.0f));
        this.statusText.setTypeface(this.bodyTypeface);
        // Horizontal padding goes through the design-width helper and vertical padding through
        // heightScale; the rest of the layout follows the same split.
        this.cardContainer.setPadding((int) AppHelper.dpToPxDesign(this, 16.0f), (int) AppHelper.heightScale(this, 12.0f), (int) AppHelper.dpToPxDesign(this, 16.0f), (int) AppHelper.heightScale(this, 28.0f));
        this.presenter = new WordBookState();
        // The listener is attached before loadArguments, so it is already in place for anything
        // that call reports back.
        this.presenter.listener = new Callback(3, this);
        Bundle presenterArgs = new Bundle();
        presenterArgs.putString("bookCode", this.bookCode);
        presenterArgs.putString("bookName", this.bookName);
        presenterArgs.putString("bookUser", this.bookUser);
        // Only bookCode, bookName and bookUser are forwarded; dailyNew stays on the activity.
        this.presenter.loadArguments(this, presenterArgs);
        // populateCards runs right away without waiting for this task, so the first build reflects
        // whatever presenter.items and planLocked hold at this moment.
        AppExecutors.workerPool.execute(new ItemClickListener(this, 0));
        populateCards();
    }

    /**
     * Clears the container first, so calling this again replaces every card instead of appending
     * duplicates. The cards are built in a fixed order: header, hint card, worksheet card,
     * study-plan card, with spacers between them.
     */
    public final void populateCards() {
        this.cardContainer.removeAllViews();
        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setPadding((int) AppHelper.dpToPxDesign(this, 20.0f), (int) AppHelper.heightScale(this, 20.0f), (int) AppHelper.dpToPxDesign(this, 20.0f), (int) AppHelper.heightScale(this, 20.0f));
        GradientDrawable headerBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, GradientColors.colors);
        headerBg.setCornerRadius(AppHelper.dpToPxDesign(this, 18.0f));
        header.setBackground(headerBg);
        // Gives the header a shadow through AppUiHelper, with a colour made by applying a 0.22
        // alpha factor to a base colour.
        AppUiHelper.setElevationWithShadow(header, 14.0f, AppUiHelper.withAlpha(-14274243, 0.22f));
        header.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        LinearLayout headerTop = new LinearLayout(this);
        headerTop.setOrientation(LinearLayout.HORIZONTAL);
        headerTop.setGravity(Gravity.CENTER_VERTICAL);
        TextView emoji = new TextView(this);
        emoji.setText("📄");
        // Unlike the pixel sizes elsewhere, this emoji is sized by density
        // alone, not by the design-width helpers.
        emoji.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26.0f);
        headerTop.addView(emoji);
        TextView headerTitle = new TextView(this);
        // The header title wraps the string that WordTypeUtils returns for bookCode inside a fixed
        // phrase.
        headerTitle.setText("把" + WordTypeUtils.classifyWordType(this.bookCode) + "装进口袋");
        headerTitle.setTypeface(this.titleTypeface);
        headerTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 20.0f));
        headerTitle.setTextColor(-1);
        headerTitle.setLetterSpacing(0.025f);
        // Width 0 with weight 1 lets the title fill whatever width the emoji leaves in the row.
        LinearLayout.LayoutParams headerTitleLp = new LinearLayout.LayoutParams(0, -2, 1.0f);
        headerTitleLp.leftMargin = (int) AppHelper.dpToPxDesign(this, 10.0f);
        headerTop.addView(headerTitle, headerTitleLp);
        header.addView(headerTop);
        header.addView(createSpacer((int) AppHelper.heightScale(this, 10.0f)));
        TextView which = new TextView(this);
        // The separator appears only when bookUser is non-empty; for example, bookName "A" with an
        // empty bookUser shows just "A", while bookUser "B" gives "A · B".
        which.setText(this.bookName + (TextUtils.isEmpty(this.bookUser) ? "" : " · " + this.bookUser));
        which.setTypeface(this.bodyTypeface);
        which.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 13.0f));
        which.setTextColor(-419430401);
        header.addView(which);
        header.addView(createSpacer((int) AppHelper.heightScale(this, 4.0f)));
        TextView desc = new TextView(this);
        desc.setText("导出练习卷，课间默写、考前自测");
        desc.setTypeface(this.bodyTypeface);
        desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 12.0f));
        desc.setTextColor(-1073741825);
        AppHelper.applyAutoFit(desc, 1.5f);
        header.addView(desc);
        this.cardContainer.addView(header);
        this.cardContainer.addView(createSpacer((int) AppHelper.heightScale(this, 18.0f)));
        LinearLayout hint = new LinearLayout(this);
        hint.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable hintBg = LayoutHelper.paddedBackground(hint, (int) AppHelper.dpToPxDesign(this, 16.0f), (int) AppHelper.dpToPxDesign(this, 16.0f), (int) AppHelper.dpToPxDesign(this, 16.0f), (int) AppHelper.dpToPxDesign(this, 16.0f));
        hintBg.setColor(-132364);
        hintBg.setCornerRadius(AppHelper.dpToPxDesign(this, 14.0f));
        // Math.max keeps the hairline border at least 1 pixel when the 0.5 conversion truncates to
        // 0 on low-density screens.
        hintBg.setStroke(Math.max(1, (int) AppHelper.dpToPxFloat(this, 0.5f)), -1712688);
        hint.setBackground(hintBg);
        hint.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        LinearLayout hintTop = new LinearLayout(this);
        hintTop.setOrientation(LinearLayout.HORIZONTAL);
        hintTop.setGravity(Gravity.CENTER_VERTICAL);
        TextView hintEmoji = new TextView(this);
        hintEmoji.setText("✍️");
        hintEmoji.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
        hintTop.addView(hintEmoji);
        TextView hintTitle = new TextView(this);
        hintTitle.setText("为什么老师都爱「挖空版」？");
        hintTitle.setTypeface(this.titleTypeface);
        hintTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 15.0f));
        hintTitle.setTextColor(-15067888);
        LinearLayout.LayoutParams hintTitleLp = new LinearLayout.LayoutParams(-2, -2);
        hintTitleLp.leftMargin = (int) AppHelper.dpToPxDesign(this, 6.0f);
        hintTop.addView(hintTitle, hintTitleLp);
        hint.addView(hintTop);
        hint.addView(createSpacer((int) AppHelper.heightScale(this, 12.0f)));
        LinearLayout picker = new LinearLayout(this);
        picker.setOrientation(LinearLayout.HORIZONTAL);
        picker.setGravity(Gravity.CENTER_VERTICAL);
        // The answer box is shown unpicked and the blank box picked, so the blank version is the
        // one highlighted.
        LayoutHelper.addWeighted(0, -2, 1.0f, picker, buildOptionBox("答案版", "宜：合适，相称", false));
        IconTextView arrow = IconTextView.createIconView(16.0f, 57499, -5201782, this);
        LinearLayout.LayoutParams arrowLp = new LinearLayout.LayoutParams(-2, -2);
        arrowLp.leftMargin = (int) AppHelper.dpToPxDesign(this, 8.0f);
        arrowLp.rightMargin = (int) AppHelper.dpToPxDesign(this, 8.0f);
        picker.addView(arrow, arrowLp);
        // This box takes width 0 with weight 1, so it shares the row width left over after the
        // fixed-size arrow and its margins.
        picker.addView(buildOptionBox("挖空版", "宜：__________", true), new LinearLayout.LayoutParams(0, -2, 1.0f));
        LayoutHelper.addLinearRow(-1, -2, hint, picker);
        hint.addView(createSpacer((int) AppHelper.heightScale(this, 14.0f)));
        hint.addView(buildTipRow("遮住释义，自己默写自测，记得牢不牢一目了然"));
        hint.addView(buildTipRow("错的圈出来，重点突破，告别\"假装会了\""));
        hint.addView(buildTipRow("老师可批量打印，整班当默写练习卷"));
        this.cardContainer.addView(hint);
        this.cardContainer.addView(createSpacer((int) AppHelper.heightScale(this, 18.0f)));
        // The worksheet card is ready only when presenter.items is non-empty. The integer passed
        // to each ItemClickListener is what tells the worksheet and plan actions apart.
        this.cardContainer.addView(buildActionCard("✏️", "默写练习卷", "按词条整理的默写/挖空练习题，打印出来课间默写、考前自测。", Arrays.asList("挖空版", "答案版"), new ItemClickListener(this, 1), !this.presenter.items.isEmpty()));
        this.cardContainer.addView(createSpacer((int) AppHelper.heightScale(this, 14.0f)));
        // The plan card is ready only after planLocked becomes false.
        this.cardContainer.addView(buildActionCard("🗓️", "学习计划表", "按艾宾浩斯遗忘曲线排好的每日新学 + 复习清单，照着打卡，科学不遗漏。", Arrays.asList("答案版", "默写版"), new ItemClickListener(this, 2), !this.planLocked));
    }

    /**
     * Builds one bullet line: an icon mark followed by body text that wraps to fill the rest of
     * the row. Each row carries its own bottom margin, so consecutive tips are spaced without
     * extra spacers.
     */
    public final LinearLayout buildTipRow(String text) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(-1, -2);
        rlp.bottomMargin = (int) AppHelper.heightScale(this, 8.0f);
        row.setLayoutParams(rlp);
        TextView mark = IconTextView.createIconView(15.0f, 57689, -13731211, this);
        // Replaces the size given to createIconView with the design-width scaled size.
        mark.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 15.0f));
        LinearLayout.LayoutParams mlp = new LinearLayout.LayoutParams(-2, -2);
        // A small top margin pushes the mark down toward the first line of the body text.
        mlp.topMargin = (int) AppHelper.heightScale(this, 2.0f);
        row.addView(mark, mlp);
        TextView body = new TextView(this);
        body.setText(text);
        body.setTypeface(this.bodyTypeface);
        body.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 12.5f));
        body.setTextColor(-10853261);
        AppHelper.applyAutoFit(body, 1.5f);
        // Width 0 with weight 1 makes long tips wrap within the width left after the mark.
        LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams(0, -2, 1.0f);
        blp.leftMargin = (int) AppHelper.dpToPxDesign(this, 7.0f);
        row.addView(body, blp);
        return row;
    }

    /**
     * Builds a small sample box with a label tag over a bolder example line. picked changes only
     * the fill, the border colour and the example's text colour, not the layout.
     */
    public final LinearLayout buildOptionBox(String label, String example, boolean picked) {
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = LayoutHelper.paddedBackground(box, (int) AppHelper.dpToPxDesign(this, 10.0f), (int) AppHelper.heightScale(this, 12.0f), (int) AppHelper.dpToPxDesign(this, 10.0f), (int) AppHelper.heightScale(this, 12.0f));
        bg.setColor(picked ? 254704245 : -2035473);
        bg.setCornerRadius(AppHelper.dpToPxDesign(this, 8.0f));
        // The border stays at least 1 pixel wide, the same way as the hint card's border.
        bg.setStroke(Math.max(1, (int) AppHelper.dpToPxFloat(this, 0.8f)), picked ? 1294891637 : -1712688);
        box.setBackground(bg);
        TextView tag = new TextView(this);
        tag.setText(label);
        tag.setTypeface(this.bodyTypeface);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 10.0f));
        tag.setTextColor(-5201782);
        box.addView(tag);
        box.addView(createSpacer((int) AppHelper.heightScale(this, 6.0f)));
        TextView sample = new TextView(this);
        sample.setText(example);
        sample.setTypeface(this.titleTypeface);
        sample.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 13.0f));
        sample.setTextColor(picked ? -13731211 : -15067888);
        box.addView(sample);
        return box;
    }

    /**
     * Builds a card with a title row (emoji, name, a flexible gap, then one pill per tag), a
     * description, and a full-width action button. ready changes only the button's label, text
     * colour and fill; the click listener is attached in both states.
     */
    public final LinearLayout buildActionCard(String emojiText, String titleText, String description, List<String> tags, ItemClickListener clickListener, boolean ready) {
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = LayoutHelper.paddedBackground(card, (int) AppHelper.dpToPxDesign(this, 16.0f), (int) AppHelper.dpToPxDesign(this, 16.0f), (int) AppHelper.dpToPxDesign(this, 16.0f), (int) AppHelper.dpToPxDesign(this, 16.0f));
        bg.setColor(-132364);
        bg.setCornerRadius(AppHelper.dpToPxDesign(this, 14.0f));
        card.setBackground(bg);
        AppUiHelper.setElevationWithShadow(card, 10.0f, 221917736);
        card.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        LinearLayout titleRow = new LinearLayout(this);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        TextView emoji = new TextView(this);
        emoji.setText(emojiText);
        emoji.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 22.0f));
        titleRow.addView(emoji);
        TextView name = new TextView(this);
        name.setText(titleText);
        name.setTypeface(this.titleTypeface);
        name.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 16.0f));
        name.setTextColor(-15067888);
        LinearLayout.LayoutParams nameLp = new LinearLayout.LayoutParams(-2, -2);
        nameLp.leftMargin = (int) AppHelper.dpToPxDesign(this, 10.0f);
        titleRow.addView(name, nameLp);
        // An empty weighted view takes up the slack so the tag pills line up at the right end of
        // the row.
        titleRow.addView(new View(this), new LinearLayout.LayoutParams(0, -2, 1.0f));
        // Tags are added in list order, each with a left margin, so an empty list leaves just the
        // emoji and the name.
        for (String tagText : tags) {
            TextView tag = new TextView(this);
            tag.setText(tagText);
            tag.setTypeface(this.bodyTypeface);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 10.0f));
            tag.setTextColor(-13731211);
            tag.setPadding((int) AppHelper.dpToPxDesign(this, 6.0f), (int) AppHelper.heightScale(this, 2.0f), (int) AppHelper.dpToPxDesign(this, 6.0f), (int) AppHelper.heightScale(this, 2.0f));
            GradientDrawable tagBg = new GradientDrawable();
            tagBg.setColor(528201393);
            tagBg.setCornerRadius(AppHelper.dpToPxDesign(this, 4.0f));
            tag.setBackground(tagBg);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(-2, -2);
            llp.leftMargin = (int) AppHelper.dpToPxDesign(this, 4.0f);
            titleRow.addView(tag, llp);
        }
        card.addView(titleRow);
        card.addView(createSpacer((int) AppHelper.heightScale(this, 10.0f)));
        TextView desc = new TextView(this);
        desc.setText(description);
        desc.setTypeface(this.bodyTypeface);
        desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 12.5f));
        desc.setTextColor(-10853261);
        AppHelper.applyAutoFit(desc, 1.6f);
        card.addView(desc);
        card.addView(createSpacer((int) AppHelper.heightScale(this, 14.0f)));
        TextView action = new TextView(this);
        // Shows the export label when ready and a waiting label otherwise.
        action.setText(ready ? "导出 PDF · 可选版本 →" : "准备中…");
        action.setTypeface(this.titleTypeface);
        action.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 14.0f));
        action.setTextColor(ready ? -1 : -5201782);
        action.setLetterSpacing(0.057f);
        action.setGravity(Gravity.CENTER);
        action.setPadding(0, (int) AppHelper.heightScale(this, 12.0f), 0, (int) AppHelper.heightScale(this, 12.0f));
        GradientDrawable actionBg = new GradientDrawable();
        actionBg.setColor(ready ? -14274243 : -2132419120);
        actionBg.setCornerRadius(AppHelper.dpToPxDesign(this, 22.0f));
        action.setBackground(actionBg);
        // The caller's listener is wrapped in a ClickAction built with the fixed argument 2.
        action.setOnClickListener(new ClickAction(2, clickListener));
        LayoutHelper.addViewWithSize(-1, -2, card, action);
        return card;
    }

    /**
     * Returns an empty view whose width and height are both set to height pixels; in the vertical
     * containers used here, only the height makes the gap.
     */
    public final View createSpacer(int height) {
        View v = new View(this);
        v.setLayoutParams(new LinearLayout.LayoutParams(height, height));
        return v;
    }
}
