/*
 * Shows a mock dictation paper for one target character and grades it on the same page. onCreate
 * reads the target from the intent, draws the title and hands a PoemMockTask to the worker pool.
 * refreshContent then rebuilds the whole body from the model fields, so the page always reflects
 * sentences, answers, quizzes, matchMode and score at the moment of the call. The blanks follow
 * sentences in order and the open question always comes last, at index sentences.size(). So
 * answers needs questionCount() entries, and quizzes needs one per sentence once the paper is
 * submitted. Button and text-change callbacks go to PoemMockTask and CallbackRunnable objects that
 * hold this activity.
 */
package com.health.aimanager.iwenyan.modules.poem;

import app.poem.text.LayoutHelper;

import app.poem.ui.PoemMockTask;

import listener.CardClickListener;

import app.poem.model.PoemSentence;

import app.poem.icon.IconTextView;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import app.handwriting.TitleBar;

import app.exec.AppExecutors;

import app.zalreza.ui.LinesView;

import app.baseactivity.BaseActivity;

import app.action.ClickAction;

import wordlist.CallbackRunnable;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.health.aimanager.iwenyan.R;
import com.health.aimanager.iwenyan.modules.poem.services.CharQuiz;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Mock exam page for the new gaokao "situational dictation" question type built around one
 * target character: several situational blanks plus one open question, then per-question
 * grading with reference answers.
 */
public class PoemMockExamActivity extends BaseActivity {

    public static final int INITIAL_STATE;

    public FrameLayout titleContainer;
    public LinearLayout contentLayout;

    /**
     * Default target when the intent has no non-empty "key" extra; it appears in the title, the
     * open prompt and the open question's verdicts.
     */
    public String targetChar = "风";
    /**
     * Set only when the target came from the intent.
     */
    public boolean fromKey = false;
    /**
     * Text shown after the 【阅读引导】 label; when it is empty, only the label appears.
     */
    public String guide = "";
    /**
     * Book part of the key that saveDraft stores the draft under.
     */
    public String bookId = "gs_gz_01";

    // Model.
    public boolean loading = true;
    /**
     * Switches refreshContent between the answer area and the graded results, and switches the
     * subtitle between the question count and the score.
     */
    public boolean submitted = false;
    /**
     * Index i here lines up with answers.get(i) and quizzes.get(i); the usageId of each sentence
     * goes into saved drafts.
     */
    public final ArrayList<PoemSentence> sentences = new ArrayList<>(); // blank sources in order
    public ArrayList<PoemSentence> examples = new ArrayList<>(); // example answers for the open question
    public final HashSet<String> usedKeys = new HashSet<>();
    /**
     * One text per question with the open question last; refreshContent reads answers.get(k) for
     * every k below questionCount(), so the list must hold that many entries whenever the body is
     * drawn.
     */
    public final ArrayList<String> answers = new ArrayList<>();
    /**
     * The EditTexts of the current answer area in question order; the list is cleared on every
     * rebuild so boxes from the previous layout are not kept.
     */
    public final ArrayList<EditText> inputs = new ArrayList<>();
    // Per-slot grading.
    public ArrayList<CharQuiz> quizzes = new ArrayList<>();
    public String nextTopic; // topic offered after submitting; null when none
    /**
     * Only "hit" and "open" are checked; any other value, null included, shows the miss verdict.
     */
    public String matchMode; // grading of the open question: "hit", "open" or a miss
    /**
     * Count of correct questions out of questionCount(); the title and the score card turn it into
     * a truncated percentage.
     */
    public int score = 0;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Order matters here: both containers are looked up before refreshTitle writes into
     * titleContainer, and the worker task starts last, after targetChar has its final value.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUiHelper.setTransparentStatusBar(this);
        setContentView(R.layout.activity_poem_mock_exam);
        titleContainer = findViewById(R.id.title_container);
        contentLayout = findViewById(R.id.content_layout);
        ScrollView sv = findViewById(R.id.scroll_view);
        // Horizontal padding uses the design scale and vertical padding uses the height scale; the
        // larger bottom value leaves room below the last button.
        contentLayout.setPadding(designPx(14), heightPx(14), designPx(14), heightPx(28));

        // Target character passed in by the caller.
        String key = getIntent().getStringExtra("key");
        // An empty extra counts as missing, so the default target stays.
        if (key != null && !key.isEmpty()) {
            targetChar = key;
            fromKey = true;
        }
        getIntent().getStringExtra("from");
        // At this point sentences is still empty and submitted is false, so the subtitle first
        // reads 共 1 题 until the title is redrawn.
        refreshTitle();
        // Code 0 picks the task's action; the same class is attached below with code 1 for back, 3
        // for submit, 4 for return and 5 for redo.
        AppExecutors.workerPool.execute(new PoemMockTask(this, 0));
    }

    /** Saves the current answers as a draft keyed by book and target character. */
    public final void saveDraft() {
        // The question ids and answers are copied first, so the JSON is built from a fixed
        // snapshot of both lists.
        ArrayList<String> ids = new ArrayList<>();
        for (PoemSentence p : sentences) ids.add(p.usageId);
        String book = this.bookId;
        String target = this.targetChar;
        ArrayList<String> answerCopy = new ArrayList<>(answers);
        // The stored object holds drafts for every book and target pair. This draft is added under
        // its own key and the whole object is written back, so drafts for other targets survive
        // and an earlier draft for the same pair is replaced.
        JsonObject drafts = AppUiHelper.readJsonObject("poem_mock_draft");
        JsonObject draft = new JsonObject();
        JsonArray questionIds = new JsonArray();
        for (String id : ids) {
            questionIds.add(id);
        }
        JsonArray answerArray = new JsonArray();
        for (String answer : answerCopy) {
            // A null answer becomes "" so that ans keeps one entry per slot; when answers also
            // holds the open question, ans has one more entry than q.
            if (answer == null) {
                answer = "";
            }
            answerArray.add(answer);
        }
        draft.add("q", questionIds);
        draft.add("ans", answerArray);
        drafts.add(AppUiHelper.draftKey(book, target), draft);
        AppUiHelper.putString("poem_mock_draft", drafts.toString());
    }

    // ---- UI ----

    // Title bar; the subtitle shows the score once the paper is submitted.
    public final void refreshTitle() {
        // The old bar is removed first because this method runs again on every refreshContent.
        titleContainer.removeAllViews();
        TitleBar title = new TitleBar(this);
        title.setTitle("高考新题型 · 《" + targetChar + "》主题");
        String subtitle;
        if (submitted) {
            // Example: 3 correct with 4 blanks gives 3 * 100 / 5 = 60; integer division truncates,
            // so 2 correct out of 3 gives 66.
            int acc = (sentences.size() + 1) == 0 ? 0
                    : score * 100 / (sentences.size() + 1);
            subtitle = "已交卷 · 得分 " + score + " / " + (sentences.size() + 1) + " · 正确率 " + acc + "%";
        } else {
            subtitle = "模拟考题，共 " + (sentences.size() + 1) + " 题";
        }
        title.setSubtitle(subtitle);
        // Back in the title bar runs PoemMockTask with code 1.
        title.setOnBack(new PoemMockTask(this, 1));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and natural height.
        titleContainer.addView(title, new FrameLayout.LayoutParams(-1, -2));
    }

    /** "My answer" block of the results; an empty answer is shown greyed out. */
    public final LinearLayout myAnswerView(String answer) {
        // answer must be non-null; callers pass trimmed text, so input made only of spaces also
        // shows as （未作答）.
        boolean empty = answer.isEmpty();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(AppUiHelper.label(this, "我的作答", 11.0F, -5201782));
        layout.addView(AppUiHelper.spacer(this, 4.0F));
        // The unanswered text reuses the label's colour, which greys it out against a normal
        // answer.
        TextView view = AppUiHelper.bodyText(this, empty ? "（未作答）" : answer, 16.0F,
                !empty ? -15067888 : -5201782, false);
        view.setIncludeFontPadding(false);
        AppUiHelper.applyLineHeight(view, 16.0F, 1.6F);
        layout.addView(view);
        return layout;
    }

    /**
     * Rebuilds the page body: score card (after submitting), reading guide, the questions,
     * then either the answer area or the results with the follow-up actions.
     */
    public final void refreshContent() {
        // The title is redrawn first so the score and count in the bar match the body about to be
        // built.
        refreshTitle();
        contentLayout.removeAllViews();
        // The answer area below adds fresh boxes; while loading or after submitting the list stays
        // empty.
        inputs.clear();
        if (loading) {
            // While loading, only the title is drawn and the body stays blank.
            return;
        }
        if (submitted) {
            // Same percentage as the subtitle, e.g. 4 of 6 gives 400 / 6 = 66.
            int accuracy = questionCount() == 0 ? 0 : score * 100 / questionCount();
            LinearLayout scoreCard = new LinearLayout(this);
            scoreCard.setOrientation(LinearLayout.HORIZONTAL);
            scoreCard.setGravity(Gravity.CENTER_VERTICAL);
            scoreCard.setBackground(AppUiHelper.gradientBackground(AppHelper.dpToPxDesign(this, 10.0F)));
            scoreCard.setPadding(designPx(16.0F), heightPx(14.0F), designPx(16.0F), heightPx(14.0F));
            LinearLayout scoreColumn = new LinearLayout(this);
            scoreColumn.setOrientation(LinearLayout.VERTICAL);
            scoreColumn.addView(AppUiHelper.label(this, "本卷得分", 12.0F, -419430401));
            scoreColumn.addView(AppUiHelper.spacer(this, 2.0F));
            scoreColumn.addView(AppUiHelper.bodyText(this, score + " / " + questionCount(), 30.0F, -1, true));
            // Zero width with weight 1 lets the score column take whatever space the accuracy
            // label leaves.
            scoreCard.addView(scoreColumn, new LinearLayout.LayoutParams(0, -2, 1.0F));
            TextView accuracyView = AppUiHelper.label(this, "正确率 " + accuracy + "%", 14.0F, -1);
            accuracyView.setTypeface(accuracyView.getTypeface(), Typeface.BOLD);
            scoreCard.addView(accuracyView);
            contentLayout.addView(scoreCard);
            contentLayout.addView(AppUiHelper.spacer(this, 12.0F));
        }
        TextView guideView = AppUiHelper.label(this, "【阅读引导】" + guide, 13.0F, -15067888);
        guideView.setIncludeFontPadding(false);
        // Line height multipliers vary by block: 1.7 for the guide, 1.85 for prompts, 1.8 for
        // reference sentences and 1.6 for answers and examples.
        AppUiHelper.applyLineHeight(guideView, 13.0F, 1.7F);
        guideView.setBackground(AppUiHelper.roundRect(-922657, AppHelper.dpToPxDesign(this, 8.0F)));
        guideView.setPadding(designPx(14.0F), heightPx(12.0F), designPx(14.0F), heightPx(12.0F));
        contentLayout.addView(guideView);
        contentLayout.addView(AppUiHelper.spacer(this, 12.0F));

        LinearLayout questionCard = new LinearLayout(this);
        questionCard.setOrientation(LinearLayout.VERTICAL);
        // The stroke is at least one pixel so the border does not disappear after rounding.
        int stroke = Math.max(1, Math.round(AppHelper.dpToPxFloat(this, 1.0F)));
        questionCard.setBackground(AppUiHelper.strokedRoundRect(AppHelper.dpToPxDesign(this, 8.0F), -1, -1712688, stroke));
        questionCard.setPadding(designPx(16.0F), heightPx(16.0F), designPx(16.0F), heightPx(16.0F));
        TextView heading = AppUiHelper.headingText(this, "情境化默写", 16.0F, -15067888, true);
        heading.setGravity(Gravity.CENTER);
        questionCard.addView(heading, new LinearLayout.LayoutParams(-1, -2));
        TextView countView = AppUiHelper.label(this, "（本大题共 " + questionCount() + " 小题）", 11.0F, -5201782);
        countView.setGravity(Gravity.CENTER);
        questionCard.addView(countView, new LinearLayout.LayoutParams(-1, -2));
        questionCard.addView(AppUiHelper.spacer(this, 14.0F));

        // i runs over every question; the final index, sentences.size(), is the open question.
        int i = 0;
        while (i < questionCount()) {
            // A divider goes before every question except the first.
            if (i > 0) {
                View divider = new View(this);
                divider.setBackgroundColor(-1712688);
                LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(-1, 1);
                dividerParams.topMargin = heightPx(14.0F);
                dividerParams.bottomMargin = heightPx(14.0F);
                questionCard.addView(divider, dividerParams);
            }
            // The last question is the open one: any line containing the target character.
            String prompt = i >= sentences.size()
                    ? LayoutHelper.appendAndBuild(new StringBuilder("请另写一句古诗文中含「"), targetChar,
                    "」字的名句（答案不唯一）。")
                    : LayoutHelper.appendAndBuild(new StringBuilder(), sentences.get(i).situation, "。");
            LinearLayout item = new LinearLayout(this);
            item.setOrientation(LinearLayout.VERTICAL);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // number is the 1-based label and also becomes the next i at the end of the loop.
            int number = i + 1;
            String numberText = "（" + number + "）";
            builder.append(numberText);
            // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the bold from the StyleSpan stays on the number
            // and does not spread to the prompt appended next.
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, numberText.length(), 33);
            builder.append(prompt);
            TextView promptView = AppUiHelper.bodyText(this, builder, 16.0F, -15067888, false);
            promptView.setIncludeFontPadding(false);
            AppUiHelper.applyLineHeight(promptView, 16.0F, 1.85F);
            item.addView(promptView);
            item.addView(AppUiHelper.spacer(this, 6.0F));
            // Before submitting, each question shows two write-in lines split by a comma; after
            // submitting, it shows the graded result instead.
            if (!submitted) {
                LinearLayout blanks = new LinearLayout(this);
                blanks.setOrientation(LinearLayout.HORIZONTAL);
                blanks.setGravity(Gravity.BOTTOM);
                blanks.setPadding(0, heightPx(14.0F), 0, heightPx(4.0F));
                blanks.addView(new LinesView(this, 2),
                        new LinearLayout.LayoutParams(0, Math.max(1, Math.round(AppHelper.dpToPxFloat(this, 16.0F))), 1.0F));
                TextView comma = AppUiHelper.bodyText(this, "，", 16.0F, -15067888, false);
                comma.setPadding(designPx(4.0F), 0, designPx(4.0F), 0);
                blanks.addView(comma);
                blanks.addView(new LinesView(this, 2),
                        new LinearLayout.LayoutParams(0, Math.max(1, Math.round(AppHelper.dpToPxFloat(this, 16.0F))), 1.0F));
                item.addView(blanks);
            } else {
                // Blanks are graded through their CharQuiz, while the open question is graded only
                // by matchMode.
                boolean openQuestion = i >= sentences.size();
                LinearLayout result = new LinearLayout(this);
                result.setOrientation(LinearLayout.VERTICAL);
                if (!openQuestion) {
                    PoemSentence sentence = sentences.get(i);
                    // quizzes and answers are indexed like sentences, so both must cover index i
                    // here.
                    CharQuiz quiz = quizzes.get(i);
                    result.addView(myAnswerView(answers.get(i).trim()));
                    result.addView(AppUiHelper.spacer(this, 8.0F));
                    // known means fully correct; otherwise an empty meaning counts as unanswered,
                    // and level is the number shown in 差 … 字.
                    boolean allCorrect = quiz.known;
                    String given = quiz.meaning;
                    String verdict = allCorrect ? "✓ 全对 · 一字不差"
                            : given.isEmpty() ? "未作答"
                            : LayoutHelper.appendIntAndBuild(new StringBuilder("差 "), quiz.level, " 字");
                    boolean correct = quiz.known;
                    // The colour follows the same three cases as the verdict text; the icon below
                    // picks one of two glyphs by correctness alone.
                    int color;
                    if (correct) {
                        color = -13731211;
                    } else if (given.isEmpty()) {
                        color = -5201782;
                    } else {
                        color = -5211118;
                    }
                    LinearLayout verdictRow = new LinearLayout(this);
                    verdictRow.setOrientation(LinearLayout.HORIZONTAL);
                    verdictRow.setGravity(Gravity.CENTER_VERTICAL);
                    verdictRow.addView(IconTextView.createIconView(18.0F, correct ? 57689 : 984310, color, this),
                            AppHelper.iconParams(this, 18.0F));
                    TextView verdictView = AppUiHelper.label(this, verdict, 14.0F, color);
                    verdictView.setTypeface(verdictView.getTypeface(), Typeface.BOLD);
                    LinearLayout.LayoutParams verdictParams = new LinearLayout.LayoutParams(-2, -2);
                    verdictParams.leftMargin = designPx(7.0F);
                    verdictRow.addView(verdictView, verdictParams);
                    result.addView(verdictRow);
                    result.addView(AppUiHelper.spacer(this, 8.0F));
                    result.addView(AppUiHelper.label(this, "参考答案", 11.0F, -5201782));
                    result.addView(AppUiHelper.spacer(this, 4.0F));
                    // highlight gets two colours, the reference sentence and quiz.recallFlags();
                    // those flags decide which characters take the second colour.
                    TextView referenceView = AppUiHelper.bodyText(this,
                            AppUiHelper.highlight(-15067888, -13731211, sentence.sentence, quiz.recallFlags(), true), 19.0F,
                            -15067888, false);
                    referenceView.setIncludeFontPadding(false);
                    AppUiHelper.applyLineHeight(referenceView, 19.0F, 1.8F);
                    result.addView(referenceView);
                    result.addView(AppUiHelper.spacer(this, 5.0F));
                    result.addView(AppUiHelper.label(this, "—— " + sentence.source(), 12.0F, -5201782));
                } else {
                    // The open question's answer sits right after the blanks, at index
                    // sentences.size().
                    String given = answers.get(sentences.size()).trim();
                    String verdict;
                    int color;
                    // "hit" is checked before "open"; only these two count as accepted, and the
                    // "open" case uses the middle colour.
                    if ("hit".equals(matchMode)) {
                        verdict = "✓ 正是题库名句";
                        color = -13731211;
                    } else if ("open".equals(matchMode)) {
                        verdict = LayoutHelper.appendAndBuild(new StringBuilder("✓ 含「"), targetChar,
                                "」· 可能也对，已记录待收录（开放题不判错）");
                        color = -5211118;
                    } else {
                        verdict = LayoutHelper.appendAndBuild(new StringBuilder("未含「"), targetChar, "」字，再想想~");
                        color = -2076078;
                    }
                    result.addView(myAnswerView(given));
                    result.addView(AppUiHelper.spacer(this, 8.0F));
                    TextView verdictView = AppUiHelper.label(this, verdict, 14.0F, color);
                    verdictView.setTypeface(verdictView.getTypeface(), Typeface.BOLD);
                    result.addView(verdictView);
                    // When there are no examples, the block is skipped and only the verdict is
                    // shown.
                    if (!examples.isEmpty()) {
                        result.addView(AppUiHelper.spacer(this, 10.0F));
                        result.addView(AppUiHelper.label(this, "参考答案（示例 · 答案不唯一）", 11.0F, -5201782));
                        result.addView(AppUiHelper.spacer(this, 5.0F));
                        for (PoemSentence example : examples) {
                            LinearLayout exampleView = new LinearLayout(this);
                            exampleView.setOrientation(LinearLayout.VERTICAL);
                            TextView exampleText = AppUiHelper.bodyText(this, example.sentence, 18.0F, -15067888, true);
                            exampleText.setIncludeFontPadding(false);
                            AppUiHelper.applyLineHeight(exampleText, 18.0F, 1.6F);
                            exampleView.addView(exampleText);
                            exampleView.addView(AppUiHelper.spacer(this, 3.0F));
                            exampleView.addView(AppUiHelper.label(this, "—— " + example.source(), 12.0F, -5201782));
                            LinearLayout.LayoutParams exampleParams = new LinearLayout.LayoutParams(-1, -2);
                            exampleParams.bottomMargin = heightPx(8.0F);
                            result.addView(exampleView, exampleParams);
                        }
                    }
                }
                item.addView(result);
            }
            // -1 and -2 give the item full width and natural height inside the question card.
            LayoutHelper.addWithSize(-1, -2, questionCard, item);
            i = number;
        }
        contentLayout.addView(questionCard);

        // The answer area exists only before submitting, with one input per question in the same
        // order as the prompts above.
        if (!submitted) {
            contentLayout.addView(AppUiHelper.spacer(this, 12.0F));
            ViewGroup answerArea = AppUiHelper.card(this);
            answerArea.addView(AppUiHelper.sectionHeader(-5206705, this, "作答区"));
            answerArea.addView(AppUiHelper.spacer(this, 4.0F));
            int next;
            // next is k + 1; it serves both as the shown number and as the loop step.
            for (int k = 0; k < questionCount(); k = next) {
                boolean openQuestion = k >= sentences.size();
                if (k > 0) {
                    answerArea.addView(AppUiHelper.spacer(this, 12.0F));
                }
                next = k + 1;
                TextView numberView = AppUiHelper.label(this, "（" + next + "）", 13.0F, -10853261);
                numberView.setTypeface(numberView.getTypeface(), Typeface.BOLD);
                answerArea.addView(numberView);
                answerArea.addView(AppUiHelper.spacer(this, 5.0F));
                EditText text = AppUiHelper.inputBox(-724760, this,
                        openQuestion
                        ? LayoutHelper.appendAndBuild(new StringBuilder("写一句含「"), targetChar, "」的名句…")
                        : "默写整句…");
                AppUiHelper.applyLineHeight(text, 17.0F, 1.6F);
                // Each box is prefilled from answers.get(k), so it shows whatever answers holds
                // when the page is rebuilt.
                text.setText(answers.get(k));
                // The callback receives slot index k and this box; k matches the index into
                // answers.
                AppUiHelper.onTextChanged(text, new CallbackRunnable(k, 2, this, text));
                inputs.add(text);
                answerArea.addView(text, new LinearLayout.LayoutParams(-1, -2));
            }
            contentLayout.addView(answerArea);
            contentLayout.addView(AppUiHelper.spacer(this, 16.0F));
            // The submit button runs PoemMockTask with code 3.
            contentLayout.addView(AppUiHelper.primaryButton(this, "交卷 · 核对答案", new PoemMockTask(this, 3)),
                    AppUiHelper.primaryButtonParams(this));
        } else {
            contentLayout.addView(AppUiHelper.spacer(this, 18.0F));
            // The chip appears only when a next topic is set; null skips straight to the buttons.
            String next = nextTopic;
            if (next != null) {
                // Chip that starts another round on the next topic.
                LinearLayout chip = new LinearLayout(this);
                chip.setOrientation(LinearLayout.HORIZONTAL);
                chip.setGravity(Gravity.CENTER_VERTICAL);
                chip.setPadding(designPx(12.0F), heightPx(11.0F), designPx(12.0F), heightPx(11.0F));
                chip.setBackground(AppUiHelper.strokedRoundRect(AppHelper.dpToPxDesign(this, 11.0F), -132364, -792110,
                        AppHelper.strokeWidth(this)));
                TextView badge = AppUiHelper.headingText(this, next, 19.0F, -5206705, true);
                badge.setGravity(Gravity.CENTER);
                badge.setBackground(AppUiHelper.roundRect(-792110, AppHelper.dpToPxDesign(this, 9.0F)));
                chip.addView(badge, new LinearLayout.LayoutParams(designPx(42.0F), designPx(42.0F)));
                LinearLayout chipText = new LinearLayout(this);
                chipText.setOrientation(LinearLayout.VERTICAL);
                TextView chipTitle = AppUiHelper.headingText(this, LayoutHelper.concat("接着挑战《", next, "》主题"), 14.0F,
                        -15067888, true);
                chipTitle.setMaxLines(1);
                // Title and hint are kept to one line each and cut with an ending ellipsis, so a
                // long topic does not make the chip taller.
                TextUtils.TruncateAt at = TextUtils.TruncateAt.END;
                chipTitle.setEllipsize(at);
                chipText.addView(chipTitle);
                chipText.addView(AppUiHelper.spacer(this, 1.0F));
                TextView chipHint = AppUiHelper.label(this, "趁热再考一套 · 篇内定位 / 情境 / 开放", 11.0F, -5201782);
                chipHint.setMaxLines(1);
                chipHint.setEllipsize(at);
                chipText.addView(chipHint);
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, -2, 1.0F);
                textParams.leftMargin = designPx(10.0F);
                chip.addView(chipText, textParams);
                chip.addView(IconTextView.createIconView(18.0F, 57695, -5201782, this), AppHelper.iconParams(this, 18.0F));
                // Tapping the chip passes code 18 and the topic to CardClickListener.
                chip.setOnClickListener(new CardClickListener(this, 18, next));
                LayoutHelper.addWithSize(-1, -2, contentLayout, chip);
                contentLayout.addView(AppUiHelper.spacer(this, 12.0F));
            }
            contentLayout.addView(AppUiHelper.primaryButton(this, "返回", new PoemMockTask(this, 4)),
                    AppUiHelper.primaryButtonParams(this));
            contentLayout.addView(AppUiHelper.spacer(this, 10.0F));
            // The redo task, code 5, is handed to ClickAction with 12, and that wrapper becomes
            // the click listener.
            PoemMockTask redo = new PoemMockTask(this, 5);
            TextView redoView = AppUiHelper.label(this, "重新默写一遍", 15.0F, -15067888);
            redoView.setTypeface(redoView.getTypeface(), Typeface.BOLD);
            redoView.setGravity(Gravity.CENTER);
            redoView.setBackground(AppUiHelper.strokedRoundRect(AppHelper.dpToPxDesign(this, 6.0F), -132364, -14274243,
                    Math.max(1, Math.round(AppHelper.dpToPxFloat(this, 1.2F)))));
            redoView.setOnClickListener(new ClickAction(12, redo));
            // Full width, with a fixed height taken from the height scale.
            redoView.setLayoutParams(new LinearLayout.LayoutParams(-1, heightPx(44.0F)));
            contentLayout.addView(redoView);
        }
    }

    /** Situational blanks plus the one open question. */
    public final int questionCount() {
        // Never below 1: with no sentences, the paper still has the open question.
        return sentences.size() + 1;
    }

    public final int heightPx(float dp) {
        // Converts dp with the height scale and rounds to whole pixels; used for vertical padding,
        // margins and heights.
        return Math.round(AppHelper.heightScale(this, dp));
    }

    public final int designPx(float dp) {
        // Same rounding with the design scale; used for horizontal padding, margins and widths.
        return Math.round(AppHelper.dpToPxDesign(this, dp));
    }
}
