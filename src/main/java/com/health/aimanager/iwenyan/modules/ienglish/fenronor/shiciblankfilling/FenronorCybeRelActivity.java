/*
 * Builds a multiple-choice practice screen for one word book, then redraws it entirely from a
 * CybeRelSession whenever refreshViews runs. onCreate creates the session, passing this activity
 * as both context and SessionListener, and either marks it ready at once or starts loading on
 * AppExecutors.executor. refreshViews reads the session's flags in a fixed order: not ready shows
 * the spinner, no words shows an empty notice, finished shows a score page, and any other state
 * shows the quiz page with header, question card, options, explanation and bottom bar. Taps go out
 * through CybeRelClickListener action codes and ItemClickDispatcher option indices instead of
 * changing the views directly.
 */
package com.health.aimanager.iwenyan.modules.ienglish.fenronor.shiciblankfilling;

import app.exec.AppExecutors;
import app.exec.FontCache;
import app.exec.GradientColors;
import app.exec.WordTypeUtils;
import app.feedback.ItemClickDispatcher;
import app.baseactivity.BaseActivity;
import app.poem.icon.IconButton;
import app.poem.icon.IconTextView;
import app.poem.text.LayoutHelper;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ViewTaskRunnable;

import cyberel.CybeRelClickListener;
import cyberel.CybeRelSession;
import cyberel.SessionListener;

import com.health.aimanager.R;

/**
 * Receives session callbacks as the SessionListener handed to CybeRelSession in onCreate, and owns
 * every view that refreshViews throws away and rebuilds.
 */
public class FenronorCybeRelActivity extends BaseActivity implements SessionListener {

    /**
     * Letters for the option badges; the option loop clamps the index with Math.min(optIndex, 3),
     * so any fifth or later option is also labelled "D" instead of overrunning the array.
     */
    public static final String[] OPTION_LABELS = {"A", "B", "C", "D"};

    /**
     * Holds all quiz state that refreshViews reads (words, index, options, selection, answer
     * flags, texts). It is assigned in onCreate before the first refreshViews call, which reads it
     * without a null check.
     */
    public CybeRelSession mSession;
    /**
     * These container fields are looked up once after setContentView and stay null before that, so
     * nothing may call refreshViews earlier in onCreate.
     */
    public LinearLayout mQuizContainer;
    public FrameLayout mHeaderContainer;
    public LinearLayout mQuestionContainer;
    public LinearLayout mBottomBar;
    public View mDivider;
    public ProgressBar mProgressBar;
    public LinearLayout mResultContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before getWindow and setContentView are used on the activity.
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // Clearing the status bar colour and adding the LAYOUT_FULLSCREEN flag draws content under
        // the status bar; the header later adds AppHelper.getStatusBarHeight to its top padding so
        // its text is not covered.
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // Removing the LIGHT_STATUS_BAR flag keeps status bar icons in their default light style
        // over the gradient header, while the other existing flags are kept by masking.
        flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);

        setContentView(R.layout.activity_fenronor_blank_filling);

        mQuizContainer = findViewById(R.id.fenronor_blank_filling_quiz_container);
        mHeaderContainer = findViewById(R.id.fenronor_blank_filling_header_container);
        mQuestionContainer = findViewById(R.id.fenronor_blank_filling_question_container);
        mBottomBar = findViewById(R.id.fenronor_blank_filling_bottom_bar);
        mDivider = findViewById(R.id.fenronor_blank_filling_divider);
        mProgressBar = findViewById(R.id.fenronor_blank_filling_progress);
        mResultContainer = findViewById(R.id.fenronor_blank_filling_result_container);

        // Tints the loading spinner with -8669519, the same accent value reused for badges,
        // borders and correct-answer marks below.
        mProgressBar.getIndeterminateDrawable().setColorFilter(
                -8669519, PorterDuff.Mode.SRC_IN);
        mDivider.setBackgroundColor(-1712688);
        mBottomBar.setBackgroundColor(-724760);
        // Horizontal padding goes through dpToPx (AppHelper.dpToPxDesign) while vertical padding
        // goes through dpToPxRounded (AppHelper.heightScale); this split between the two scales
        // recurs across the whole screen.
        mBottomBar.setPadding(
                dpToPx(14),
                dpToPxRounded(10),
                dpToPx(14),
                dpToPxRounded(10)
        );
        mQuestionContainer.setPadding(dpToPx(14), 0, dpToPx(14), 0);
        mResultContainer.setPadding(dpToPx(14), 0, dpToPx(14), 0);

        // The book code drives both loading and the wording: classifyWordType uses it for the
        // empty-state text, and the "gs" prefix check switches prompt and answer label.
        String bookKey = getIntent().getStringExtra("bookCode");
        boolean wrongOnly = getIntent().getBooleanExtra("wrongOnly", false);
        // The activity is passed twice, once as the Context-like first argument and once as the
        // SessionListener that receives session events.
        CybeRelSession session = new CybeRelSession(this, bookKey, wrongOnly, this);
        mSession = session;
        // Without a book code there is nothing to load; otherwise load in the background
        if (session.bookKey.isEmpty()) {
            // With an empty book key nothing is loaded, so pendingReview is set directly;
            // refreshViews then skips the spinner branch and falls through to the later state
            // checks.
            session.pendingReview = true;
            session.refreshActivity();
        } else {
            // Loading runs off the UI thread; until it sets pendingReview, every refreshViews call
            // stays in the spinner branch.
            AppExecutors.executor.execute(new ViewTaskRunnable(14, session));
        }
        // Draws the current state right away, so the spinner (or the no-book result) appears
        // before any background work finishes.
        refreshViews();
    }

    /**
     * Takes a height already in pixels and rounds it, so callers pass AppHelper results directly;
     * createDpSpacer wraps it for density-independent heights.
     */
    public final View createSpacer(float heightPx) {
        View spacer = new View(this);
        spacer.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, Math.round(heightPx)));
        return spacer;
    }

    // ════════════════════════════════════════════════════
    //  核心刷新逻辑
    // ════════════════════════════════════════════════════
    public final void refreshViews() {
        // Each call rebuilds views from the session from scratch. The checks run in a fixed order
        // (not ready, no words, finished, quiz), so an empty word list shows the empty notice even
        // if finished is set. Returning here keeps old quiz views hidden rather than half-updated.
        if (!mSession.pendingReview) {
            mProgressBar.setVisibility(View.VISIBLE);
            mQuizContainer.setVisibility(View.GONE);
            mResultContainer.setVisibility(View.GONE);
            return;
        }
        mProgressBar.setVisibility(View.GONE);

        // ── Empty state: no words to practise
        if (mSession.words.isEmpty()) {
            // The result container is shared by the empty and finished states, so it is cleared
            // before new children are added and nothing from an earlier refresh stacks up.
            mQuizContainer.setVisibility(View.GONE);
            mResultContainer.setVisibility(View.VISIBLE);
            mResultContainer.removeAllViews();

            // withAlpha(-8669519, 0.5f) keeps the accent's RGB and sets alpha to round(0.5 × 255)
            // = 128, a half-transparent version of the accent for the empty icon.
            IconTextView emptyIcon = IconTextView.createIconView(28f, 62178, withAlpha(-8669519, 0.5f), this);
            mResultContainer.addView(emptyIcon);
            mResultContainer.addView(createSpacer(AppHelper.dpToPxDesign(this, 8f)));

            TextView emptyTitle = new TextView(this);
            // The word-type noun comes from classifyWordType(bookKey), so the title and hint below
            // both name the same category for this book.
            emptyTitle.setText("暂无可练习的".concat(WordTypeUtils.classifyWordType(mSession.bookKey)));
            AppUiHelper.applyNotoSerifRegular(emptyTitle);
            emptyTitle.setTextColor(-10853261);
            emptyTitle.setGravity(Gravity.CENTER);
            mResultContainer.addView(emptyTitle);
            mResultContainer.addView(createDpSpacer(4));

            TextView emptyHint = new TextView(this);
            emptyHint.setText("请先通过卡片流学习一些".concat(WordTypeUtils.classifyWordType(mSession.bookKey)));
            AppUiHelper.applyNotoSerifSmall(emptyHint);
            emptyHint.setTextColor(-5201782);
            emptyHint.setGravity(Gravity.CENTER);
            mResultContainer.addView(emptyHint);
            mResultContainer.addView(createSpacer(AppHelper.dpToPxDesign(this, 17f)));

            TextView backText = new TextView(this);
            backText.setText("返回");
            AppUiHelper.applyNotoSerifSmall(backText);
            backText.setTextColor(-8669519);
            backText.setGravity(Gravity.CENTER);
            // Each button passes its own action code. In this class, 0 is previous, 1 is submit or
            // next, 2 is retry, 3 is review, 4 is back and 5 is the empty-state back link.
            // CybeRelClickListener chooses the behaviour from that code.
            backText.setOnClickListener(new CybeRelClickListener(this, 5));
            mResultContainer.addView(backText);
            return;
        }

        // ── Finished state: 练习完成
        if (mSession.finished) {
            // The finished page replaces the quiz container entirely; the same result container is
            // emptied first as in the empty state.
            mQuizContainer.setVisibility(View.GONE);
            mResultContainer.setVisibility(View.VISIBLE);
            mResultContainer.removeAllViews();

            IconTextView doneIcon = IconTextView.createIconView(42f, 61466, -673470, this);
            mResultContainer.addView(doneIcon);
            mResultContainer.addView(createSpacer(AppHelper.dpToPxDesign(this, 12f)));

            TextView doneTitle = new TextView(this);
            doneTitle.setText("练习完成");
            AppUiHelper.applyFont(doneTitle, 20f, 700, "LXGWWenKai");
            doneTitle.setTextColor(-15067888);
            doneTitle.setGravity(Gravity.CENTER);
            mResultContainer.addView(doneTitle);
            mResultContainer.addView(createSpacer(AppHelper.dpToPxDesign(this, 8f)));

            // Accuracy is correct divided by answered, not by the word list size. For example 7
            // correct of 9 answered gives 77.78, rounded to "78%". With nothing answered the text
            // stays the preset "0%".
            int correctCount = mSession.correctCount;
            int answeredCount = mSession.answeredCount;
            String accuracy = "0%";
            if (answeredCount > 0) {
                float rate = (float) correctCount * 100f / answeredCount;
                accuracy = String.valueOf(Math.round(rate)) + "%";
            }
            TextView accuracyText = new TextView(this);
            accuracyText.setText(accuracy);
            AppUiHelper.applyFont(accuracyText, 24f, 700, "DIN Alternate");
            accuracyText.setTextColor(-8669519);
            accuracyText.setGravity(Gravity.CENTER);
            mResultContainer.addView(accuracyText);
            mResultContainer.addView(createDpSpacer(4));

            TextView summaryText = new TextView(this);
            // The summary reuses the same two counters, so "正确 7 / 共 9 题" matches the 78% above
            // it.
            summaryText.setText("正确 " + correctCount + " / 共 " + answeredCount + " 题");
            AppUiHelper.applyNotoSerifSmall(summaryText);
            summaryText.setTextColor(-10853261);
            summaryText.setGravity(Gravity.CENTER);
            mResultContainer.addView(summaryText);
            mResultContainer.addView(createSpacer(AppHelper.dpToPxDesign(this, 17f)));

            // One height, scaled via AppHelper.heightScale from 34, is shared by all three result
            // buttons so they line up as a column of equal rows.
            int buttonHeight = Math.round(AppHelper.heightScale(this, 34f));

            // "再做一遍" (primary button)
            TextView retryButton = new TextView(this);
            // Primary action; it passes code 2 to CybeRelClickListener, which decides what a retry
            // means for the session.
            retryButton.setText("再做一遍");
            AppUiHelper.applyNotoSerifRegular(retryButton);
            retryButton.setTypeface(FontCache.getWeightedTypeface(this, 600));
            retryButton.setTextColor(Color.WHITE);
            retryButton.setGravity(Gravity.CENTER);
            float dp4Px = AppHelper.dpToPxDesign(this, 4f);
            GradientDrawable buttonBg = new GradientDrawable(
                    GradientDrawable.Orientation.TL_BR, GradientColors.colors.clone());
            buttonBg.setCornerRadius(dp4Px);
            retryButton.setBackground(buttonBg);
            retryButton.setOnClickListener(new CybeRelClickListener(this, 2));
            LayoutHelper.addSized(
                    LinearLayout.LayoutParams.MATCH_PARENT, buttonHeight, mResultContainer, retryButton);
            mResultContainer.addView(createSpacer(AppHelper.dpToPxDesign(this, 6f)));

            // "回顾这批" (secondary button)
            TextView reviewButton = new TextView(this);
            // Secondary action with code 3; it differs from the retry button only in its flat fill
            // and thin border.
            reviewButton.setText("回顾这批");
            AppUiHelper.applyNotoSerifRegular(reviewButton);
            reviewButton.setTypeface(FontCache.getWeightedTypeface(this, 600));
            reviewButton.setTextColor(-15067888);
            reviewButton.setGravity(Gravity.CENTER);
            GradientDrawable secondaryBtnBg = new GradientDrawable();
            secondaryBtnBg.setColor(-132364);
            secondaryBtnBg.setCornerRadius(AppHelper.dpToPxDesign(this, 4f));
            // Math.max keeps the border at least one pixel wide even where one density unit rounds
            // down to zero.
            int borderWeight = Math.max(1, dpToPx(1f));
            secondaryBtnBg.setStroke(borderWeight, -1712688);
            reviewButton.setBackground(secondaryBtnBg);
            reviewButton.setOnClickListener(new CybeRelClickListener(this, 3));
            LayoutHelper.addSized(
                    LinearLayout.LayoutParams.MATCH_PARENT, buttonHeight, mResultContainer, reviewButton);
            mResultContainer.addView(createSpacer(AppHelper.dpToPxDesign(this, 6f)));

            // "返回" (tertiary button)
            TextView backButton = new TextView(this);
            // Tertiary action with code 4, drawn as a filled rounded rectangle without a border.
            backButton.setText("返回");
            AppUiHelper.applyNotoSerifRegular(backButton);
            backButton.setTypeface(FontCache.getWeightedTypeface(this, 600));
            backButton.setTextColor(-15067888);
            backButton.setGravity(Gravity.CENTER);
            GradientDrawable tertiaryBtnBg = new GradientDrawable();
            tertiaryBtnBg.setColor(-1386064);
            tertiaryBtnBg.setCornerRadius(AppHelper.dpToPxDesign(this, 4f));
            backButton.setBackground(tertiaryBtnBg);
            backButton.setOnClickListener(new CybeRelClickListener(this, 4));
            LayoutHelper.addSized(
                    LinearLayout.LayoutParams.MATCH_PARENT, buttonHeight, mResultContainer, backButton);
            return;
        }

        // ── Quiz page ──
        mResultContainer.setVisibility(View.GONE);
        // From here on the quiz page is shown. The header, question area and bottom bar are each
        // cleared before being rebuilt, so repeated refreshes never duplicate views.
        mQuizContainer.setVisibility(View.VISIBLE);
        mHeaderContainer.removeAllViews();

        // Header — gradient background, padded below the status bar
        int statusBarHeightPx = AppHelper.getStatusBarHeight(this);
        LinearLayout headerCol = new LinearLayout(this);
        headerCol.setOrientation(LinearLayout.VERTICAL);

        GradientDrawable headerBg = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR, GradientColors.colors.clone());
        headerBg.setCornerRadius(0f);
        headerCol.setBackground(headerBg);

        headerCol.setPadding(
                Math.round(AppHelper.dpToPxDesign(this, 14f)),
                dpToPxRounded(8) + statusBarHeightPx,
                Math.round(AppHelper.dpToPxDesign(this, 14f)),
                dpToPxRounded(12)
        );

        // Header row: back button + title + balancing gap
        LinearLayout headerRow = new LinearLayout(this);
        // Row layout: an IconButton at a fixed square size, the title with weight 1 taking all
        // remaining width, and a 28-unit empty view on the right.
        headerRow.setOrientation(LinearLayout.HORIZONTAL);
        headerRow.setGravity(Gravity.CENTER_VERTICAL);

        int backSizePx = IconButton.iconSizePx(this);
        // The icon button is sized to IconButton.iconSizePx on both axes, so it stays square
        // whatever the text size.
        headerRow.addView(new IconButton(16f, Color.WHITE, this), new LinearLayout.LayoutParams(backSizePx, backSizePx));

        int gap28Px = dpToPx(28);

        TextView titleText = new TextView(this);
        titleText.setText("选择题");
        AppUiHelper.applyTitleFont(titleText);
        titleText.setTextColor(Color.WHITE);
        titleText.setGravity(Gravity.CENTER);
        titleText.setLayoutParams(new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        headerRow.addView(titleText);

        // A one-pixel-high fixed-width view on the right offsets the left icon, so the centred
        // title does not sit off towards the right.
        View gap28 = new View(this);
        gap28.setLayoutParams(new LinearLayout.LayoutParams(gap28Px, 1));
        headerRow.addView(gap28);

        headerCol.addView(headerRow, newFullWidthParams());

        headerCol.addView(createDpSpacer(8));

        // Progress text
        int questionNum = mSession.index + 1;
        int totalQuestions = mSession.words.size();
        TextView progressText = new TextView(this);
        progressText.setText("第 " + questionNum + " 题 / 共 " + totalQuestions + " 题");
        progressText.setTypeface(FontCache.getRegularTypeface(this));
        progressText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                AppHelper.designWidthScale(this, 12f));
        // 0xCCFFFFFF is white with alpha 0xCC, slightly see-through over the gradient.
        progressText.setTextColor(0xCCFFFFFF);
        progressText.setGravity(Gravity.CENTER);
        headerCol.addView(progressText, newFullWidthParams());

        headerCol.addView(createDpSpacer(6));

        // Progress bar: weighted filled and empty parts inside a translucent track
        LinearLayout progressTrack = new LinearLayout(this);
        // Both parts of the track are weighted children with zero width, so their weights alone
        // split the track width between them.
        progressTrack.setOrientation(LinearLayout.HORIZONTAL);

        GradientDrawable trackBg = LayoutHelper.createFillDrawable(0x33FFFFFF);
        trackBg.setCornerRadius(dpToPxRounded(1.5f));
        progressTrack.setBackground(trackBg);

        // Fraction = (index + 1) / size, e.g. index 2 of 10 gives 0.3, so the fill gets weight 0.3
        // and the empty part 0.7. An empty list leaves 0, and the clamp keeps any out-of-range
        // index within 0..1 so neither weight goes negative.
        double progressFraction = 0.0;
        if (mSession.words.size() > 0) {
            int currentIndex = mSession.index + 1;
            int totalCount = mSession.words.size();
            progressFraction = (double) currentIndex * 1.0 / totalCount;
        }
        if (progressFraction < 0.0) progressFraction = 0.0;
        if (progressFraction > 1.0) progressFraction = 1.0;

        View progressFill = new View(this);
        GradientDrawable fillBg = LayoutHelper.createFillDrawable(Color.WHITE);
        fillBg.setCornerRadius(dpToPxRounded(1.5f));
        progressFill.setBackground(fillBg);
        LinearLayout.LayoutParams fillParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, (float) progressFraction);
        progressTrack.addView(progressFill, fillParams);

        View progressEmpty = new View(this);
        LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, (float) (1.0 - progressFraction));
        progressTrack.addView(progressEmpty, emptyParams);

        LinearLayout.LayoutParams trackParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dpToPxRounded(3f));
        headerCol.addView(progressTrack, trackParams);

        mHeaderContainer.addView(headerCol, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Question area
        mQuestionContainer.removeAllViews();

        // Spacers between the blocks use the design scale via createSpacer, while the spacers
        // inside blocks use createDpSpacer's height scale.
        mQuestionContainer.addView(createSpacer(AppHelper.dpToPxDesign(this, 12f)));

        // ── Question card ──
        ViewGroup questionCardRoot = mQuestionContainer;
        // These three session strings are read once per refresh; the card shows the sentence when
        // present and otherwise only the word.
        String classicText = mSession.classicSentence;
        String currentWord = mSession.currentWord;
        String bookName = mSession.sourceTitle;
        {
            LinearLayout cardCol = new LinearLayout(this);
            cardCol.setOrientation(LinearLayout.VERTICAL);

            GradientDrawable cardBg = LayoutHelper.createFillDrawable(-132364);
            cardBg.setCornerRadius(AppHelper.dpToPxDesign(this, 6f));
            cardCol.setBackground(cardBg);

            AppUiHelper.setElevationWithShadow(cardCol, 6f, 0x0F1A365D);

            float innerPadPx = AppHelper.dpToPxDesign(this, 11f);
            // Outer and inner padding are added as floats and rounded once, e.g. 6 + 11 scaled
            // units, so no rounding is lost by rounding each part.
            int totalCardPadding = Math.round(AppHelper.dpToPxDesign(this, 6f) + innerPadPx);
            cardCol.setPadding(totalCardPadding, totalCardPadding,
                    totalCardPadding, totalCardPadding);

            // Sentence with the word highlighted, or the bare word
            if (!TextUtils.isEmpty(classicText)) {
                TextView classicTextView = new TextView(this);
                // The minimum and maximum sizes (18 and 24, scaled by width) are given to
                // buildHighlightedText, which builds the styled sentence with currentWord marked.
                Float sentenceMinSize = AppHelper.designWidthScale(this, 18f);
                Float sentenceMaxSize = AppHelper.designWidthScale(this, 24f);
                CharSequence highlighted = AppHelper.buildHighlightedText(
                        this, classicText, currentWord,
                        sentenceMinSize, sentenceMaxSize,
                        null, null);
                classicTextView.setText(highlighted);
                cardCol.addView(classicTextView, newFullWidthParams());
            } else {
                TextView bareWord = new TextView(this);
                bareWord.setText(currentWord);
                AppUiHelper.applyFont(bareWord, 20f, 700, "LXGWWenKai");
                bareWord.setTextColor(-8669519);
                cardCol.addView(bareWord, newFullWidthParams());
            }

            // Source title
            if (!TextUtils.isEmpty(bookName)) {
                // The source line and its gap are added only when a title exists, so a card
                // without one has no empty gap at the bottom.
                cardCol.addView(createDpSpacer(12));

                TextView sourceText = new TextView(this);
                // Gravity.END aligns the attribution to the trailing edge of the card.
                sourceText.setText("—— " + bookName);
                AppUiHelper.applyNotoSerifLight(sourceText);
                sourceText.setTextColor(-5201782);
                sourceText.setGravity(Gravity.END);
                cardCol.addView(sourceText, newFullWidthParams());
            }

            questionCardRoot.addView(cardCol);
        }

        mQuestionContainer.addView(createSpacer(AppHelper.dpToPxDesign(this, 12f)));

        // ── Question prompt ──
        {
            TextView promptText = new TextView(this);
            promptText.setGravity(Gravity.CENTER);
            AppUiHelper.applyNotoSerifRegular(promptText);
            promptText.setTypeface(FontCache.getWeightedTypeface(this, 600));
            promptText.setTextColor(-15067888);

            // Books whose key starts with "gs" get one fixed scene question; all other books get a
            // prompt that quotes the current word. The same prefix test picks the answer label in
            // the explanation card.
            if (mSession.bookKey.startsWith("gs")) {
                promptText.setText("这两句表达的情景是？");
            } else {
                String promptWord = mSession.currentWord;
                SpannableStringBuilder promptSb = new SpannableStringBuilder();
                promptSb.append("「");
                // The word's span bounds are taken from the builder length before and after
                // appending. With the one-character opening bracket and a two-character word they
                // are 1 and 3, so only the word is enlarged, bold and tinted.
                int wordStart = promptSb.length();
                promptSb.append(promptWord);
                int wordEnd = promptSb.length();
                promptSb.setSpan(new AbsoluteSizeSpan(
                                Math.round(AppHelper.designWidthScale(this, 15f))),
                        wordStart, wordEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                promptSb.setSpan(new StyleSpan(Typeface.BOLD),
                        wordStart, wordEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                promptSb.setSpan(new ForegroundColorSpan(-8669519),
                        wordStart, wordEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                promptSb.append("」在此句中的意思是？");
                promptText.setText(promptSb);
            }
            mQuestionContainer.addView(promptText);
        }

        int circleSizePx = dpToPx(24);

        mQuestionContainer.addView(createSpacer(AppHelper.dpToPxDesign(this, 8f)));

        // ── Option list ──
        {
            // One row per session option; the number of rows follows mSession.options.size(), not
            // OPTION_LABELS.
            LinearLayout optionList = new LinearLayout(this);
            optionList.setOrientation(LinearLayout.VERTICAL);

            for (int optIndex = 0; optIndex < mSession.options.size(); optIndex++) {
                String optionLabel = OPTION_LABELS[Math.min(optIndex, 3)];
                String optionText = mSession.options.get(optIndex);
                // selectedIndex and correctIndex are compared with each row index; a selectedIndex
                // below zero matches no row, so nothing is shown as picked.
                boolean isSelected = (mSession.selectedIndex == optIndex);
                boolean isCorrect = (mSession.correctIndex == optIndex);
                boolean isAnswered = mSession.hasAnswered;

                int bgColor;
                int strokeColor;
                int badgeBg;

                // After answering, the correct row is always highlighted whether or not it was
                // chosen, a chosen wrong row gets the wrong colours, and the rest stay neutral.
                // Before answering only the chosen row changes, its background at round(0.3 × 255)
                // = 77 alpha.
                if (isAnswered) {
                    if (isCorrect) {
                        bgColor = -2035473;
                        strokeColor = -8669519;
                        badgeBg = -8669519;
                    } else if (isSelected) {
                        bgColor = 0xFFFDE8E8;          // wrong answer background
                        strokeColor = 0xFFE05252;       // wrong answer stroke
                        badgeBg = 0xFFE05252;
                    } else {
                        bgColor = -132364;
                        strokeColor = -1712688;
                        badgeBg = -8669519;
                    }
                } else if (isSelected) {
                    bgColor = withAlpha(-2035473, 0.3f);
                    strokeColor = -8669519;
                    badgeBg = -8669519;
                } else {
                    bgColor = -132364;
                    strokeColor = -1712688;
                    badgeBg = -8669519;
                }

                LinearLayout optionRow = new LinearLayout(this);
                optionRow.setOrientation(LinearLayout.HORIZONTAL);
                optionRow.setGravity(Gravity.CENTER_VERTICAL);
                // paddedBackground pads the row and returns its drawable, so colour, radius and a
                // stroke of 1.5 scaled units are set on that drawable before it is applied.
                GradientDrawable optBg = LayoutHelper.paddedBackground(
                        optionRow, dpToPx(12f), dpToPxRounded(10f),
                        dpToPx(12f), dpToPxRounded(10f));
                optBg.setColor(bgColor);
                optBg.setCornerRadius(AppHelper.dpToPxDesign(this, 4f));
                optBg.setStroke(Math.round(AppHelper.dpToPxDesign(this, 1.5f)), strokeColor);
                optionRow.setBackground(optBg);

                // Options can only be picked before the answer is submitted
                if (!isAnswered) {
                    // The listener is attached only before answering, so once the answer is in,
                    // rows do not react to taps. ItemClickDispatcher receives the row index and
                    // the value 3.
                    optionRow.setOnClickListener(new ItemClickDispatcher(optIndex, 3, this));
                }

                // Circular letter badge
                TextView badge = new TextView(this);
                // The badge is a fixed circleSizePx square with an OVAL shape, so it renders as a
                // circle coloured with badgeBg.
                badge.setText(optionLabel);
                badge.setGravity(Gravity.CENTER);
                badge.setTypeface(FontCache.getBoldTypeface(this));
                badge.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 13f));
                badge.setTextColor(Color.WHITE);
                GradientDrawable badgeDrawable = new GradientDrawable();
                badgeDrawable.setShape(GradientDrawable.OVAL);
                badgeDrawable.setColor(badgeBg);
                badge.setBackground(badgeDrawable);
                optionRow.addView(badge, new LinearLayout.LayoutParams(circleSizePx, circleSizePx));

                View badgeGap = new View(this);
                badgeGap.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(10), 1));
                optionRow.addView(badgeGap);

                TextView optTextView = new TextView(this);
                // The text view takes all remaining width (weight 1), which pushes any result icon
                // to the far end of the row.
                optTextView.setText(optionText);
                optTextView.setTypeface(FontCache.getWeightedTypeface(this, 400));
                optTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 14f));
                optTextView.setTextColor(-15067888);
                AppHelper.designWidthScale(this, 14f);
                AppHelper.applyAutoFit(optTextView, 1.5f);
                optionRow.addView(optTextView, new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

                // Result icon after answering
                if (isAnswered && isCorrect) {
                    // A chosen correct row matches the first test, so it gets the correct icon
                    // only. A row that is both unchosen and incorrect gets no icon.
                    IconTextView correctIcon = IconTextView.createIconView(18f, 57689, -8669519, this);
                    optionRow.addView(correctIcon);
                } else if (isAnswered && isSelected) {
                    IconTextView wrongIcon = IconTextView.createIconView(18f, 57657, 0xFFE05252, this);
                    optionRow.addView(wrongIcon);
                }

                LinearLayout.LayoutParams optParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The bottom margin on each row spaces the options apart; the last row keeps it
                // too, before the next spacer.
                optParams.bottomMargin = dpToPxRounded(8);
                optionList.addView(optionRow, optParams);
            }
            mQuestionContainer.addView(optionList);
        }

        // ── Answer explanation card, shown once answered ──
        if (mSession.hasAnswered) {
            // The explanation card appears only after answering; it reads the session fresh, so
            // its correct or wrong state matches the option colours above.
            mQuestionContainer.addView(createSpacer(AppHelper.dpToPxDesign(this, 12f)));

            ViewGroup explanationRoot = mQuestionContainer;
            // Correctness is recomputed here from the indices, not taken from a stored flag.
            boolean isCorrect = mSession.selectedIndex == mSession.correctIndex;
            String memoryTip = mSession.memoryTip;

            LinearLayout explRow = new LinearLayout(this);
            explRow.setOrientation(LinearLayout.HORIZONTAL);

            GradientDrawable explBg = LayoutHelper.createFillDrawable(-132364);
            explBg.setCornerRadius(AppHelper.dpToPxDesign(this, 4f));
            explRow.setBackground(explBg);

            // Accent bar on the left edge
            View leftBorder = new View(this);
            leftBorder.setBackgroundColor(-8669519);
            // MATCH_PARENT height makes the three-unit accent bar stretch to the card's full
            // height, however many text lines follow.
            explRow.addView(leftBorder,
                    new LinearLayout.LayoutParams(
                            Math.round(AppHelper.dpToPxDesign(this, 3f)),
                            ViewGroup.LayoutParams.MATCH_PARENT));

            LinearLayout innerContent = new LinearLayout(this);
            innerContent.setOrientation(LinearLayout.VERTICAL);
            int innerPad = Math.round(AppHelper.dpToPxDesign(this, 11f));
            innerContent.setPadding(innerPad, innerPad, innerPad, innerPad);

            // Status row: icon + gap + "回答正确"/"回答错误"
            LinearLayout statusHeader = new LinearLayout(this);
            // The status icon and label use the same two icon codes and colours as the option
            // rows, so the card agrees with the marked row.
            statusHeader.setOrientation(LinearLayout.HORIZONTAL);
            statusHeader.setGravity(Gravity.CENTER_VERTICAL);

            IconTextView statusIcon = IconTextView.createIconView(
                    18f, isCorrect ? 57689 : 57657,
                    isCorrect ? -8669519 : 0xFFE05252, this);
            statusHeader.addView(statusIcon);

            View statusGap = new View(this);
            statusGap.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(6), 1));
            statusHeader.addView(statusGap);

            TextView statusLabel = new TextView(this);
            statusLabel.setText(isCorrect ? "回答正确" : "回答错误");
            AppUiHelper.applyNotoSerifRegular(statusLabel);
            statusLabel.setTypeface(FontCache.getWeightedTypeface(this, 600));
            statusLabel.setTextColor(isCorrect ? -8669519 : 0xFFE05252);
            statusHeader.addView(statusLabel);
            innerContent.addView(statusHeader, newFullWidthParams());

            innerContent.addView(createDpSpacer(8));

            // Correct answer with a bold label
            {
                // Only the label part (0 to its length) is bold; the meaning appended afterwards
                // stays in normal weight.
                TextView answerText = new TextView(this);
                AppUiHelper.applyNotoSerifSmall(answerText);
                answerText.setTextColor(-15067888);
                SpannableStringBuilder answerSb = new SpannableStringBuilder();
                String scholarLabel = mSession.bookKey.startsWith("gs")
                        ? "正确答案：" : "正确词义：";
                answerSb.append(scholarLabel);
                answerSb.setSpan(new StyleSpan(Typeface.BOLD),
                        0, scholarLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                String meaningText = mSession.currentMeaning;
                answerSb.append(meaningText);
                answerText.setText(answerSb);
                innerContent.addView(answerText, newFullWidthParams());
            }

            // Modern translation — only if not blank
            String modernTranslation = mSession.modernTranslation;
            // trim() hides a translation that is only whitespace. The memory tip below uses
            // TextUtils.isEmpty instead, so a whitespace-only tip would still be shown.
            boolean hasModern = modernTranslation != null && !modernTranslation.trim().isEmpty();
            if (hasModern) {
                innerContent.addView(createDpSpacer(6));
                {
                    TextView modernText = new TextView(this);
                    modernText.setText("译：" + modernTranslation);
                    modernText.setTypeface(FontCache.getRegularTypeface(this));
                    modernText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            AppHelper.designWidthScale(this, 13f));
                    AppHelper.applyAutoFit(modernText, 1.5f);
                    modernText.setTextColor(-10853261);
                    innerContent.addView(modernText, newFullWidthParams());
                }
            }

            // Memory tip — only if not empty
            if (!TextUtils.isEmpty(memoryTip)) {
                // Each optional block brings its own 6-unit spacer, so when both are missing no
                // trailing gap is left under the answer.
                innerContent.addView(createDpSpacer(6));
                {
                    TextView tipText = new TextView(this);
                    tipText.setText(memoryTip);
                    AppUiHelper.applyNotoSerifSmall(tipText);
                    tipText.setTextColor(-10853261);
                    innerContent.addView(tipText, newFullWidthParams());
                }
            }

            // Inner column fills the remaining width
            LayoutHelper.addWeighted(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f, explRow, innerContent);
            // innerContent was added with width 0 and weight 1 just before, filling the width
            // after the accent bar; the row is added only once it is complete.
            explanationRoot.addView(explRow);
        }

        mQuestionContainer.addView(createSpacer(AppHelper.dpToPxDesign(this, 17f)));

        // ── Bottom bar ──
        mBottomBar.removeAllViews();
        // The bottom bar is rebuilt with three parts: previous, an X/Y counter between two equal
        // flexible gaps, and the submit/next action.
        boolean isAnswered = mSession.hasAnswered;
        int displayCurrentIndex = mSession.index + 1;
        int totalQuestionCount = mSession.words.size();
        boolean canGoPrevious = mSession.index > 0;

        // "上一题"
        TextView previousText = new TextView(this);
        // Going back is possible only above index 0; on the first question the label is dimmed to
        // round(0.4 × 255) = 102 alpha and gets no listener.
        previousText.setText("上一题");
        AppUiHelper.applyNotoSerifSmall(previousText);
        int previousTextColor = canGoPrevious
                ? -10853261
                : withAlpha(-5201782, 0.4f);
        previousText.setTextColor(previousTextColor);
        int previousPaddingH = dpToPx(4);
        int previousPaddingV = dpToPxRounded(6);
        previousText.setPadding(previousPaddingH, previousPaddingV,
                previousPaddingH, previousPaddingV);
        if (canGoPrevious) {
            previousText.setOnClickListener(new CybeRelClickListener(this, 0));
        }
        mBottomBar.addView(previousText);

        View bottomFlex1 = new View(this);
        // The two weight-1 spacers split the leftover width equally, which keeps the X/Y counter
        // between the side buttons.
        bottomFlex1.setLayoutParams(new LinearLayout.LayoutParams(0, 1, 1f));
        mBottomBar.addView(bottomFlex1);

        // "X/Y"
        TextView progressLabel = new TextView(this);
        // Uses the same one-based count as the header text, e.g. "3/10" at index 2.
        progressLabel.setText(displayCurrentIndex + "/" + totalQuestionCount);
        AppUiHelper.applyNotoSerifLight(progressLabel);
        progressLabel.setTextColor(-10853261);
        mBottomBar.addView(progressLabel);

        View bottomFlex2 = new View(this);
        bottomFlex2.setLayoutParams(new LinearLayout.LayoutParams(0, 1, 1f));
        mBottomBar.addView(bottomFlex2);

        // "提交答案"/"下一题"
        boolean canSubmit = mSession.selectedIndex >= 0 || isAnswered;
        // canSubmit is true once a choice exists or the answer is in, and it only picks the
        // white-on-filled or the muted colours. The code-1 listener is attached in both cases, so
        // CybeRelClickListener decides what a tap does.
        TextView actionText = new TextView(this);
        // The same button switches from submit to next after answering, and action code 1 covers
        // both.
        actionText.setText(isAnswered ? "下一题" : "提交答案");
        AppUiHelper.applyNotoSerifSmall(actionText);
        actionText.setTypeface(FontCache.getWeightedTypeface(this, 600));
        actionText.setTextColor(canSubmit ? Color.WHITE : -5201782);
        int actionPaddingH = dpToPx(20);
        int actionPaddingV = dpToPxRounded(8);
        actionText.setPadding(actionPaddingH, actionPaddingV,
                actionPaddingH, actionPaddingV);
        GradientDrawable actionBg = new GradientDrawable();
        actionBg.setColor(canSubmit ? -14274243 : -1712688);
        actionBg.setCornerRadius(AppHelper.dpToPxDesign(this, 4f));
        actionText.setBackground(actionBg);
        actionText.setOnClickListener(new CybeRelClickListener(this, 1));
        mBottomBar.addView(actionText);
    }

    // ════════════════════════════════════════════════════
    //  Helpers
    // ════════════════════════════════════════════════════

    public static LinearLayout.LayoutParams newFullWidthParams() {
        // Fresh params on every call, since one LayoutParams instance must not be shared between
        // several views.
        return new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Keeps the low 24 RGB bits of color and replaces the alpha byte; alpha is expected in 0..1.
     * For example 0.4 gives round(102) = 0x66, so -5201782 becomes that RGB at alpha 0x66.
     */
    public static int withAlpha(int color, float alpha) {
        int a = Math.round(alpha * 255);
        return (a << 24) | (color & 0x00FFFFFF);
    }

    /**
     * Rounds AppHelper.dpToPxDesign; used for widths, horizontal padding and badge sizes across
     * the screen.
     */
    public final int dpToPx(float dp) {
        return Math.round(AppHelper.dpToPxDesign(this, dp));
    }

    /**
     * Unlike createSpacer, this converts through AppHelper.heightScale first, so the gaps inside
     * blocks follow the height-based scale.
     */
    public final View createDpSpacer(float dp) {
        return createSpacer(AppHelper.heightScale(this, dp));
    }

    /**
     * Despite the name, this rounds AppHelper.heightScale rather than dpToPxDesign, making it the
     * height-scaled counterpart to dpToPx for vertical padding, margins and the track height.
     */
    public final int dpToPxRounded(float dp) {
        return Math.round(AppHelper.heightScale(this, dp));
    }
}
