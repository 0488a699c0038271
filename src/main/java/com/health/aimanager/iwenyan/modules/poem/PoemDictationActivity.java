/*
 * Runs a cover-and-recall dictation session over poem lines received through the launching intent,
 * one line at a time. onCreate resolves the lines, restores the last position saved under a key
 * derived from the list, loads that line's draft and calls renderStep. renderStep rebuilds the
 * title bar and all content from the fields stage, currentIndex, dictationResult, selectedLevel
 * and userInput. Stage 0 covers the answer, stage 1 takes typed input and scores it with
 * AppUiHelper.computeEditDiff, and stage 2 reveals the answer with a grade picker. The button
 * handlers shown set these fields and call renderStep again rather than patching existing views.
 */
package com.health.aimanager.iwenyan.modules.poem;

import app.baseactivity.BaseActivity;

import app.poem.text.LayoutHelper;

import listener.CardClickListener;

import app.poem.model.PoemSentence;

import app.handwriting.TitleBar;

import app.poem.icon.IconTextView;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import app.poem.ui.DictationTask;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.health.aimanager.R;
import com.health.aimanager.iwenyan.modules.poem.services.CharQuiz;

import java.util.ArrayList;

public class PoemDictationActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        AppUiHelper.setTransparentStatusBar(this);
        setContentView(R.layout.activity_poem_dictation);
        topBarContainer = findViewById(R.id.poem_dictation_header);
        contentContainer =  findViewById(R.id.poem_dictation_content);
        scrollView = findViewById(R.id.poem_dictation_scroll);

        // A list extra takes precedence: when it is present the single-line extra is ignored, and
        // the start index comes from the intent, defaulting to 0.
        Object oLines = getIntent().getSerializableExtra(EXTRA_LINES);
        if (oLines instanceof ArrayList) {
            lines = (ArrayList<PoemSentence>) oLines;
            currentIndex = getIntent().getIntExtra(EXTRA_INDEX, 0);
        } else {
            // A single line is wrapped into a one-element list so the rest of the activity works
            // only on lines and currentIndex; if neither extra has a usable type, lines keeps the
            // empty list from its initializer.
            Object oSingle = getIntent().getSerializableExtra(EXTRA_LINE);
            if (oSingle instanceof PoemSentence) {
                lines = new ArrayList<>();
                lines.add((PoemSentence) oSingle);
                currentIndex = 0;
            }
        }

        buildSessionKey();
        lines.isEmpty();
        // On an empty list, show the empty view, hide the scroll area and return before any code
        // that calls currentLine(), which would ask for index 0 of an empty list.
        if (lines.isEmpty()) {
            findViewById(R.id.poem_dictation_empty).setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            return;
        }

        // The saved position is stored per list: the key joins the first line's usageId and the
        // list size, so reopening the same list resumes at the stored line.
        String sessionKey = buildStepKey();
        // A missing entry comes back as null and is normalized to an empty string, which skips the
        // lookup below.
        String savedLineId = AppUiHelper.jsonToString(AppUiHelper.getJsonObject(PREF_POEM_STEP_POS).get(sessionKey));
        if (savedLineId == null) {
            savedLineId = "";
        }
        if (!savedLineId.isEmpty()) {
            // The stored value is a usageId, not an index; the first line with that id becomes
            // current, and when none matches, the index from the intent stays.
            for (int i = 0; i < lines.size(); i++) {
                if (lines.get(i).usageId.equals(savedLineId)) {
                    currentIndex = i;
                    break;
                }
            }
        }

        // Runs after the restore so the draft belongs to the line actually shown; drafts are keyed
        // by bookCode and usageId.
        userInput = AppUiHelper.loadPoemDraft(currentLine().bookCode, currentLine().usageId);
        int hPad = dpToPx(14f);
        // Horizontal padding uses the width-based conversion and vertical padding the height-based
        // one, the same split as dpToPx and dpToPxVertical.
        contentContainer.setPadding(hPad, dpToPxVertical(14f), hPad, dpToPxVertical(24f));
        renderStep();
    }

    /**
     * Every view built in renderStep reads from here, so currentIndex must stay within 0 to
     * lines.size() - 1 whenever this is called.
     */
    public final PoemSentence currentLine() {
        return lines.get(currentIndex);
    }

    public final String buildStepKey() {
        return "coverdict|" + buildSessionKey();
    }

    /**
     * Example: three lines whose first usageId is "a7" give "a7#3", which buildStepKey turns into
     * "coverdict|a7#3". An empty list gives "".
     */
    public final String buildSessionKey() {
        if (lines.isEmpty()) {
            return "";
        }
        return lines.get(0).usageId + "#" + lines.size();
    }

    /**
     * Scales by screen height and rounds to whole pixels; used for vertical sizes and margins,
     * while dpToPx handles horizontal ones.
     */
    public final int dpToPxVertical(float dp) {
        return Math.round(AppHelper.heightScale(this, dp));
    }

    /**
     * Adds a card at full width with an 11 dp height-scaled gap below it, the common spacing
     * between the cards built in renderStep.
     */
    public final void addContentCard(LinearLayout card) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = dpToPxVertical(11f);
        contentContainer.addView(card, lp);
    }

    /**
     * Clears and rebuilds both the title bar and the content area on each call, so one call after
     * any field change brings the whole screen in line with the state.
     */
    public final void renderStep() {
        topBarContainer.removeAllViews();
        TitleBar topBar = new TitleBar(this);
        topBar.setTitle("\u542b\u300c" + currentLine().imagery + "\u300d\u540d\u53e5 \u00b7 \u9ed8\u5199");
        topBar.setSubtitle("\u7b2c " + (currentIndex + 1) + " / " + lines.size() + " \u53e5 \u00b7 \u610f\u8c61\u3010" + currentLine().imagery + "\u3011");
        // Progress counts the current line as done: index 2 of 5 lines gives 3 / 5 = 0.6, and the
        // subtitle shows 3 / 5.
        topBar.setProgress((currentIndex + 1f) / lines.size());
        topBar.setOnBack(() -> finish());
        topBarContainer.addView(topBar, new FrameLayout.LayoutParams(-1, -2));

        contentContainer.removeAllViews();

        // ② 意象
        LinearLayout hintCard = AppUiHelper.createCardLayout(this);
        hintCard.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView bigImagery = AppUiHelper.createSerifTextView(this, currentLine().imagery, 46f, 0xFF1A1510, true);
        hintCard.addView(bigImagery, AppHelper.createMarginParams(this));
        hintCard.addView(AppUiHelper.createSpacer(this, 4f));
        hintCard.addView(AppUiHelper.createTextView(this, "\u51fa\u81ea " + currentLine().getSource(), 12f, 0xFF5A6473), AppHelper.createMarginParams(this));
        addContentCard(hintCard);

        // ③ 场景/赏析 card
        LinearLayout sitCard = AppUiHelper.createCardLayout(this);
        sitCard.addView(AppUiHelper.createLegendItem(0xFFB08D4F, this, "\u8fd9\u4e00\u53e5\u4f60\u8bb0\u5f97\u5417\uff1f"));
        sitCard.addView(AppUiHelper.createSpacer(this, 7f));
        // An empty situation text falls back to a fixed prompt so the card never shows a blank
        // line.
        TextView sitTv = AppUiHelper.createTextView(this, !currentLine().situation.isEmpty() ? currentLine().situation : "\u9ed8\u5199\u8fd9\u4e00\u53e5", 14f, 0xFF1A1510);
        sitTv.setIncludeFontPadding(false);
        AppUiHelper.applyLineSpacing(sitTv, 14f, 1.7f);
        sitCard.addView(sitTv);
        addContentCard(sitCard);

        // stage picks one of three layouts; 0 and 1 keep the answer hidden, and any other value is
        // treated as the reveal stage.
        if (stage == 0) {
            // stage 0: answer hidden + buttons
            LinearLayout hiddenCard = new LinearLayout(this);
            hiddenCard.setOrientation(LinearLayout.VERTICAL);
            hiddenCard.setGravity(Gravity.CENTER);
            hiddenCard.setBackground(AppUiHelper.createRoundedDrawable(0xFFF1EBDF, AppHelper.dpToPxDesign(this, 8f)));

            View coverIcon = IconTextView.createIconView(20f, 58289, 0xFF5A6473, this);
            hiddenCard.addView(coverIcon, AppHelper.squareLayoutParams(this, 20f));
            hiddenCard.addView(AppUiHelper.createSpacer(this, 5f));
            hiddenCard.addView(AppUiHelper.createTextView(this, "\u7b54\u6848\u5df2\u76d6\u4f4f \u00b7 \u5148\u5728\u5fc3\u91cc\u9ed8\u4e00\u904d", 13f, 0xFF5A6473), AppHelper.createMarginParams(this));

            // Fixed 64 dp, height-scaled placeholder that stands where the answer will appear.
            LinearLayout.LayoutParams hiddenLp = new LinearLayout.LayoutParams(-1, dpToPxVertical(64f));
            hiddenLp.topMargin = dpToPxVertical(11f);
            hiddenCard.setLayoutParams(hiddenLp);
            contentContainer.addView(hiddenCard);

            contentContainer.addView(AppUiHelper.createSpacer(this, 18f));
            contentContainer.addView(AppUiHelper.createTagView(this, "\u270D\uFE0F \u6211\u6765\u9ED8\u5199\u4E00\u904D", () -> {
                stage = 1;
                renderStep();
            }), AppUiHelper.matchWidthLayoutParams(this));

            contentContainer.addView(AppUiHelper.createSpacer(this, 9f));
            // Skipping the self-test jumps straight to stage 2 and clears dictationResult, which
            // is how stage 2 tells a skipped test from a scored one.
            contentContainer.addView(AppUiHelper.createOutlinedButton(this, "\u76F4\u63A5\u770B\u7B54\u6848\uFF08\u4E0D\u81EA\u6D4B\uFF09", () -> {
                stage = 2;
                dictationResult = null;
                renderStep();
            }), AppUiHelper.matchWidth40LayoutParams(this));

        } else if (stage == 1) {
            // stage 1: input field
            contentContainer.addView(AppUiHelper.createSpacer(this, 8f));
            contentContainer.addView(AppUiHelper.createLegendItem(0xFFB08D4F, this, "\u51ED\u8BB0\u5FC6\u5199\u51FA\u6765\uFF08\u7B54\u6848\u4ECD\u76D6\u4F4F\uFF09"));
            contentContainer.addView(AppUiHelper.createSpacer(this, 8f));
            // answerInput is a field because the submit handler below reads it; it is recreated on
            // every render of stage 1 and prefilled with userInput, so a draft or earlier text
            // reappears.
            answerInput = AppUiHelper.createInputField(-1, this, "\u5728\u6B64\u8F93\u5165\u6574\u53E5\u2026");
            AppUiHelper.applyLineSpacing(answerInput, 17f, 1.6f);
            answerInput.setText(userInput);
            // The text-change callback is a DictationTask with code 3 bound to this activity.
            AppUiHelper.addTextChangedCallback(answerInput, new DictationTask(this, 3));
            contentContainer.addView(answerInput, new LinearLayout.LayoutParams(-1, -2));
            contentContainer.addView(AppUiHelper.createSpacer(this, 12f));
            contentContainer.addView(AppUiHelper.createTagView(this, "\u63D0\u4EA4\u6838\u5BF9", () -> {
                // Input is trimmed before scoring and saved back into userInput, so stage 2
                // colours the same text that was scored.
                String input = answerInput.getText().toString().trim();
                CharQuiz r = AppUiHelper.computeEditDiff(currentLine().sentence, input);
                dictationResult = r;
                // The automatic grade is known only when the diff reports a full match and
                // something was typed; any other result, including an empty answer, starts as
                // vague.
                selectedLevel = (r.known && !input.isEmpty()) ? "known" : "vague";
                userInput = input;
                stage = 2;
                renderStep();
            }), AppUiHelper.matchWidthLayoutParams(this));

        } else {
            // stage 2: reveal state
            LinearLayout resultCard = AppUiHelper.createCardLayout(this);
            // Only a scored attempt gets the verdict line, in one of three cases: a full match
            // (teal), an empty meaning from the diff, treated as nothing written (grey), or
            // otherwise a label built around dictationResult.level (amber).
            if (dictationResult != null) {
                boolean isCorrect = dictationResult.known;
                String userAnswer = dictationResult.meaning;
                String diffLabel = isCorrect ? "\u2713 \u5168\u5BF9 \u00b7 \u4E00\u5B57\u4E0D\u5DEE"
                    : (userAnswer.isEmpty() ? "\u672A\u9ed8\u5199" : LayoutHelper.buildWithNumber(new StringBuilder("\u5DEE "), dictationResult.level, " \u5B57 \u00b7 \u5C31\u5FEB\u5BF9\u4E86"));
                int diffColor = isCorrect ? 0xFF2E7A75 : (userAnswer.isEmpty() ? 0xFFB0A08A : 0xFFB07C12);

                LinearLayout diffLine = new LinearLayout(this);
                diffLine.setOrientation(LinearLayout.HORIZONTAL);
                diffLine.setGravity(Gravity.CENTER_VERTICAL);
                int icp = isCorrect ? 57689 : 984310;
                View diffIcon = IconTextView.createIconView(18f, icp, diffColor, this);
                diffLine.addView(diffIcon, AppHelper.squareLayoutParams(this, 18f));
                TextView diffTv = AppUiHelper.createTextView(this, diffLabel, 14f, diffColor);
                diffTv.setTypeface(diffTv.getTypeface(), Typeface.BOLD);
                LinearLayout.LayoutParams dlp = new LinearLayout.LayoutParams(-2, -2);
                dlp.leftMargin = dpToPx(7f);
                diffLine.addView(diffTv, dlp);
                resultCard.addView(diffLine);
                resultCard.addView(AppUiHelper.createSpacer(this, 10f));
            }

            resultCard.addView(AppUiHelper.createLegendItem(0xFFB08D4F, this, "\u4F60\u5199\u7684"));
            resultCard.addView(AppUiHelper.createSpacer(this, 5f));

            // The written-answer area has three cases: the answer was viewed without testing, a
            // scored but empty answer, or the typed text coloured character by character from the
            // diff's reviewFlags in teal and red.
            if (dictationResult == null) {
                TextView noInput = AppUiHelper.createTextView(this, "\uFF08\u76F4\u63A5\u770B\u4E86\u7B54\u6848\uFF0C\u672A\u81EA\u6D4B\uFF09", 15f, 0xFFB0A08A);
                resultCard.addView(noInput);
            } else if (dictationResult.meaning.isEmpty()) {
                TextView noInput = AppUiHelper.createTextView(this, "\uFF08\u672A\u8F93\u5165\uFF09", 15f, 0xFFB0A08A);
                resultCard.addView(noInput);
            } else {
                TextView userAnswerTv = AppUiHelper.createSerifTextView(this,
                    AppUiHelper.colorizeCjk(0xFF2E7A75, 0xFFE05252, userInput, dictationResult.reviewFlags(), false), 19f, 0xFF1A1510, false);
                userAnswerTv.setIncludeFontPadding(false);
                AppUiHelper.applyLineSpacing(userAnswerTv, 19f, 1.8f);
                resultCard.addView(userAnswerTv);
            }
            addContentCard(resultCard);
        }

        // This block appends after the result card, so stage 2 shows in order: result card,
        // correct answer, tip, grade hint, grade row and navigation button.
        if (stage == 2) {
            // Correct answer + memory tip
            contentContainer.addView(AppUiHelper.createSpacer(this, 11f));
            LinearLayout correctCard = AppUiHelper.createCardLayout(this);
            correctCard.addView(AppUiHelper.createLegendItem(0xFFB08D4F, this, "\u6B63\u786E\u7B54\u6848"));
            correctCard.addView(AppUiHelper.createSpacer(this, 5f));
            TextView correctTv;
            // After a scored attempt the correct sentence is coloured by recallFlags; after a skip
            // it is shown plain, with slightly tighter line spacing.
            if (dictationResult != null) {
                correctTv = AppUiHelper.createSerifTextView(this,
                    AppUiHelper.colorizeCjk(0xFF1A1510, 0xFF2E7A75, currentLine().sentence, dictationResult.recallFlags(), true), 19f, 0xFF1A1510, false);
                correctTv.setIncludeFontPadding(false);
                AppUiHelper.applyLineSpacing(correctTv, 19f, 1.8f);
            } else {
                correctTv = AppUiHelper.createSerifTextView(this, currentLine().sentence, 19f, 0xFF1A1510, false);
                correctTv.setIncludeFontPadding(false);
                AppUiHelper.applyLineSpacing(correctTv, 19f, 1.7f);
            }
            correctCard.addView(correctTv);
            correctCard.addView(AppUiHelper.createSpacer(this, 7f));
            correctCard.addView(AppUiHelper.createTextView(this, "\u2014 " + currentLine().getSource(), 12f, 0xFFB0A08A));
            addContentCard(correctCard);

            // The tip box appears only for lines whose memoryTip is not empty.
            if (!currentLine().memoryTip.isEmpty()) {
                TextView tipTv = AppUiHelper.createTextView(this, "\uD83D\uDCA1 " + currentLine().memoryTip, 13f, 0xFF1A1510);
                tipTv.setIncludeFontPadding(false);
                AppUiHelper.applyLineSpacing(tipTv, 13f, 1.7f);
                tipTv.setBackground(AppUiHelper.createRoundedDrawable(0xFFF1EBDF, AppHelper.dpToPxDesign(this, 8f)));
                tipTv.setPadding(dpToPx(12f), dpToPxVertical(11f), dpToPx(12f), dpToPxVertical(11f));
                LayoutHelper.addViewWithSize(-1, -2, contentContainer, tipTv);
            }

            contentContainer.addView(AppUiHelper.createSpacer(this, 14f));

            // 复盘提示：根据默写结果自动判为 known/vague/unknown，可手动改
            if (dictationResult != null) {
                // The label follows selectedLevel's three known values and falls back to a dash
                // when it holds none of them.
                TextView hint = AppUiHelper.createTextView(this, LayoutHelper.buildWithTexts(new StringBuilder("\u5DF2\u6839\u636E\u9ED8\u5199\u7ED3\u679C\u81EA\u52A8\u5224\u4E3A \u2192 "),
                    "known".equals(selectedLevel) ? "\u8BA4\u8BC6" : "vague".equals(selectedLevel) ? "\u6A21\u7CCA" : "unknown".equals(selectedLevel) ? "\u4E0D\u8BA4\u8BC6" : "\u2014",
                    "\uFF08\u53EF\u624B\u52A8\u6539\uFF09"), 11f, 0xFF5A6473);
                hint.setGravity(Gravity.CENTER);
                LayoutHelper.addViewWithSize(-1, -2, contentContainer, hint);
            }

            contentContainer.addView(AppUiHelper.createSpacer(this, 9f));

            // One option per grade; the one equal to selectedLevel at render time is drawn
            // highlighted.
            LinearLayout levelRow = new LinearLayout(this);
            levelRow.setOrientation(LinearLayout.HORIZONTAL);
            levelRow.addView(createLevelOption("known", "\u8BA4\u8BC6", "\u4E00\u5B57\u4E0D\u5DEE"));
            levelRow.addView(createLevelOption("vague", "\u6A21\u7CCA", "\u5DEE1~2\u5B57"));
            levelRow.addView(createLevelOption("unknown", "\u4E0D\u8BA4\u8BC6", "\u60F3\u4E0D\u8D77"));
            LayoutHelper.addContainerWithSize(-1, -2, contentContainer, levelRow);

            contentContainer.addView(AppUiHelper.createSpacer(this, 16f));
            // On the last line the button gets the finishing label, and DictationTask then closes the
            // activity instead of advancing.
            String navLabel = currentIndex >= lines.size() - 1 ? "\u5B8C\u6210" : "\u4E0B\u4E00\u53E5";
            contentContainer.addView(AppUiHelper.createTagView(this, navLabel, () -> {
                // The grade is saved first, then the next line (or the end) is shown.
                new DictationTask(this, 5).run();
                new DictationTask(this, 6).run();
            }), AppUiHelper.matchWidthLayoutParams(this));
        }

        // Reset scroll to top on each step change
        scrollView.scrollTo(0, 0);
    }

    /**
     * Builds one of the three equal-width grade boxes. Colours depend on value and on whether it
     * equals selectedLevel; a null selectedLevel leaves every box inactive, because
     * value.equals(null) is false.
     */
    public final LinearLayout createLevelOption(String value, String label, String diff) {
        boolean active = value.equals(selectedLevel);
        int bg, fg, border, hint;
        // Any value other than known or vague takes the red palette of the unknown case. Inactive
        // boxes share one neutral background and a border colour of 0, which is fully transparent.
        switch (value) {
            case "known":
                bg = active ? 0xFFE0F0EF : 0xFFF7F5F2;
                fg = active ? 0xFF2E7A75 : 0xFF1A1510;
                border = active ? 0xFF2E7A75 : 0;
                hint = active ? 0xFF2E7A75 : 0xFFB0A08A;
                break;
            case "vague":
                bg = active ? 0xFFFEF8E8 : 0xFFF7F5F2;
                fg = active ? 0xFFB07C12 : 0xFF1A1510;
                border = active ? 0xFFF5B942 : 0;
                hint = active ? 0xFFB07C12 : 0xFFB0A08A;
                break;
            default:
                bg = active ? 0xFFFDE8E8 : 0xFFF7F5F2;
                fg = active ? 0xFFE05252 : 0xFF1A1510;
                border = active ? 0xFFE05252 : 0;
                hint = active ? 0xFFE05252 : 0xFFB0A08A;
                break;
        }

        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        float radius = AppHelper.dpToPxDesign(this, 8f);
        // The 2 dp stroke is rounded to whole pixels before building the drawable.
        int strokeW = Math.round(AppHelper.dpToPxFloat(this, 2f));
        box.setBackground(AppUiHelper.createStrokedDrawable(radius, bg, border, strokeW));

        TextView labelTv = AppUiHelper.createTextView(this, label, 14f, fg);
        labelTv.setTypeface(labelTv.getTypeface(), Typeface.BOLD);
        box.addView(labelTv, AppHelper.createMarginParams(this));

        TextView diffTv = AppUiHelper.createTextView(this, diff, 10f, hint);
        box.addView(diffTv, AppHelper.createMarginParams(this));

        // The listener gets this activity, code 14 and this box's value.
        box.setOnClickListener(new CardClickListener(this, 14, value));

        // Zero width with weight 1 splits the row evenly among the three boxes; the 4 dp side
        // margins leave 8 dp between neighbours.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dpToPxVertical(48f), 1f);
        lp.leftMargin = dpToPx(4f);
        lp.rightMargin = dpToPx(4f);
        box.setLayoutParams(lp);
        return box;
    }

    /**
     * Finishes on the last line; otherwise it resets per-line state to the cover stage with no
     * result or grade. currentIndex is incremented before the draft load so the draft comes from
     * the new line.
     */
    private void handleNext() {
        if (currentIndex >= lines.size() - 1) {
            finish();
            return;
        }
        currentIndex++;
        stage = STAGE_COVER;
        dictationResult = null;
        selectedLevel = null;
        userInput = AppUiHelper.loadPoemDraft(currentLine().bookCode, currentLine().usageId);
        renderStep();
    }

    /**
     * Width-based counterpart of dpToPxVertical, rounded to whole pixels.
     */
    public final int dpToPx(float dp) {
        return Math.round(AppHelper.dpToPxDesign(this, dp));
    }

    // fields
    public int stage = STAGE_COVER;
    /**
     * Holds the current line's draft until submit, then the trimmed text that was scored.
     */
    public String userInput = "";
    /**
     * null means there is no scored attempt on this line: either it is untested or the answer was
     * viewed directly.
     */
    public CharQuiz dictationResult = null;
    /**
     * Grade for the current line: known or vague after a submit, null on a fresh line.
     */
    public String selectedLevel;

    // views
    public ScrollView scrollView;
    public FrameLayout topBarContainer;
    public LinearLayout contentContainer;

    /**
     * Starts empty so the empty-state check in onCreate works when the intent carries no usable
     * lines.
     */
    public ArrayList<PoemSentence> lines = new ArrayList<>();
    /**
     * Position in lines of the line on screen; it also drives the progress bar, the subtitle and
     * the finishing label.
     */
    public int currentIndex = 0;

    public EditText answerInput;
    // constants
    private static final String EXTRA_LINE = "line";
    private static final String EXTRA_LINES = "lines";
    private static final String EXTRA_INDEX = "index";
    /**
     * Preference key of the JSON object that maps step keys to the usageId of the last visited
     * line.
     */
    private static final String PREF_POEM_STEP_POS = "poem_step_pos";
    /**
     * Stage value for the covered answer; every fresh line starts here.
     */
    private static final int STAGE_COVER = 0;
}
