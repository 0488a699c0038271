/*
 * Runs a recall exercise in which the user types famous lines that contain one key character, then
 * each answer is graded against a reference list. onCreate takes the key from the intent, seeds
 * one blank answer, draws the header and starts a BackgroundTask in mode 2 on the worker pool.
 * renderPanel rebuilds the whole content area from the state fields (answers, statuses, reference
 * sentences, whether answers are shown, the next key), so the views are throwaway and the lists
 * are the source of truth. Typed text gets back into that state through syncInputsFromViews.
 * onBackPressed saves a draft and then submits once through PoemUploadTask.
 */
package com.health.aimanager.iwenyan.modules.poem;

import com.health.aimanager.iwenyan.R;

import app.exec.AppExecutors;
import app.exec.FontCache;
import app.handwriting.TitleBar;
import app.baseactivity.BaseActivity;
import app.poem.icon.IconTextView;
import app.poem.text.LayoutHelper;
import app.poem.ui.BackgroundTask;
import app.poem.ui.PoemInputUpdateTask;
import app.poem.ui.PoemOpenActionTask;
import app.poem.ui.PoemOpenClickListener;
import app.poem.ui.PoemUploadTask;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import listener.CardClickListener;

import app.poem.model.PoemSentence;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.health.aimanager.iwenyan.modules.poem.services.QuizHistory;
import com.health.aimanager.iwenyan.modules.poem.services.UserSession;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public class PoemOpenActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;
    public FrameLayout headerContainer;
    public LinearLayout contentLayout;
    public FrameLayout footerContainer;
    public String keyChar;
    public String bookId;
    public String nextChar;
    public boolean showingInput;
    public boolean showingAnswers;
    /**
     * Submitted answers are looked up here by their CJK-only form, so a match needs the entry to
     * be stored in that same form.
     */
    public final HashSet hitSentences;
    public final ArrayList referenceSentences;
    /**
     * Its size is shown in the header as the count of reference lines already written.
     */
    public final LinkedHashSet writtenKeys;
    /**
     * userInputs and statuses are parallel lists indexed by answer row: renderPanel reads
     * statuses.get(i) for every index of userInputs, so both must always have the same length.
     */
    public final ArrayList userInputs;
    /**
     * Rebuilt on each renderPanel call in the same order as userInputs, so index i of both lists
     * refers to the same row.
     */
    public final ArrayList inputFields;
    public final ArrayList statuses;
    /**
     * One-way latch: once a non-empty submission has gone out, later calls to submitAnswers do
     * nothing.
     */
    public boolean submitted;

    public PoemOpenActivity() {
        this.keyChar = "风";
        this.bookId = "gs_gz_01";
        // Starts as true, which makes renderPanel draw no body until something sets it to false.
        this.showingInput = true;
        this.showingAnswers = false;
        this.hitSentences = new HashSet();
        this.referenceSentences = new ArrayList();
        this.writtenKeys = new LinkedHashSet();
        this.userInputs = new ArrayList();
        this.inputFields = new ArrayList();
        this.statuses = new ArrayList();
        this.submitted = false;
    }

    public final int dpToPxVertical(float dp) {
        return Math.round(AppHelper.heightScale(this, dp));
    }

    public final int dpToPxHorizontal(float dp) {
        return Math.round(AppHelper.dpToPxDesign(this, dp));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUiHelper.setTransparentStatusBar(this);
        this.setContentView(R.layout.activity_poem_open);
        this.headerContainer = (FrameLayout) this.findViewById(R.id.open_header);
        this.contentLayout = (LinearLayout) this.findViewById(R.id.open_content);
        ScrollView scroll = (ScrollView) this.findViewById(R.id.open_scroll);
        this.footerContainer = (FrameLayout) this.findViewById(R.id.open_footer);
        this.contentLayout.setPadding(this.dpToPxHorizontal(14.0F), this.dpToPxVertical(14.0F), this.dpToPxHorizontal(14.0F), this.dpToPxVertical(24.0F));
        Intent intent = this.getIntent();
        String key = intent.getStringExtra("key");
        // A missing or empty "key" extra keeps the default key character instead of clearing it.
        if (key != null && !key.isEmpty()) {
            this.keyChar = key;
        }

        QuizHistory.markImageryVisited(UserSession.getInstance().getUserId(), this.keyChar);
        // Seeds one blank answer and a null status, the "not graded" state, so the first render
        // shows a single input row and the parallel lists stay the same length.
        this.userInputs.add("");
        this.statuses.add((Object) null);
        this.renderHeader();
        // The background task gets the current key character, so it must run after the intent key
        // has been applied above.
        AppExecutors.workerPool.execute(new BackgroundTask(this, 2, this.keyChar));

    }

    public final void renderHeader() {
        this.headerContainer.removeAllViews();
        TitleBar title = new TitleBar(this);
        title.setTitle("飞花令 · 含「" + this.keyChar + "」名句");
        // Shows written lines against the size of the reference list, for example "已写出 2 / 5";
        // renderPanel calls this first so the counts follow each redraw.
        title.setSubtitle("已写出 " + this.writtenKeys.size() + " / " + this.referenceSentences.size() + " 句题库名句");
        title.setOnBack(new PoemOpenActionTask(this, 0));
        this.headerContainer.addView(title, new FrameLayout.LayoutParams(-1, -2));
    }

    /**
     * Never returns less than 1. With five reference lines it gives 5; with an empty list it gives
     * 1, so the answer limit stays positive.
     */
    public final int getReferenceCount() {
        return this.referenceSentences.isEmpty() ? 1 : this.referenceSentences.size();
    }

    /**
     * Copies only the indices that both lists have, so a list that is briefly longer after a row
     * is added or removed cannot cause an out-of-range read.
     */
    public final void syncInputsFromViews() {
        for (int i = 0; i < this.inputFields.size() && i < this.userInputs.size(); ++i) {
            EditText input = (EditText) this.inputFields.get(i);
            this.userInputs.set(i, input.getText().toString());
        }

    }

    /**
     * The views are synced first so the draft holds what is on screen, and a new ArrayList copy is
     * handed over so later edits to userInputs do not change what was passed.
     */
    public final void saveDraft() {
        this.syncInputsFromViews();
        AppUiHelper.saveFeihuaDraft(this.bookId, this.keyChar, new ArrayList(this.userInputs));
    }

    public final void submitAnswers() {
        // The latch is checked before any work, so a second back press cannot send the same
        // answers twice.
        if (this.submitted) {
            return;
        }
        this.syncInputsFromViews();
        int hitCount = 0;
        ArrayList results = new ArrayList();
        // Each non-empty answer is graded: missing the key character, a reference sentence, or an open answer
        for (Object item : this.userInputs) {
            // Blank and whitespace-only rows are skipped before grading, so they neither count nor
            // appear in the results.
            String text = ((String) item).trim();
            if (text.isEmpty()) {
                continue;
            }

            // Both the answer and the key are reduced to CJK characters, so punctuation and spaces
            // are ignored. For example, "春风，又绿江南岸" becomes "春风又绿江南岸", which contains "风"; it is
            // graded "hit" only if that exact stripped string is in hitSentences.
            String cjk = AppUiHelper.keepCjkChars(text);
            String status;
            if (!cjk.contains(AppUiHelper.keepCjkChars(this.keyChar))) {
                status = "noChar";
            } else if (this.hitSentences.contains(cjk)) {
                status = "hit";
                ++hitCount;
            } else {
                status = "open";
            }

            Map row = new LinkedHashMap();
            row.put("user", text);
            row.put("status", status);
            results.add(row);
        }

        // If every row was blank, the method returns before the latch is set, so a later call can
        // still submit.
        if (results.isEmpty()) {
            return;
        }

        this.submitted = true;
        results.size();
        // The key and book id are copied into locals so the upload task keeps the values as they
        // were at submission time.
        final String keyChar = this.keyChar;
        final String bookId = this.bookId;
        AppExecutors.workerPool.execute(new PoemUploadTask(bookId, keyChar, hitCount, results, 0));
    }

    public final void renderPanel() {
        // The header is redrawn first so its counts match the body being rebuilt, and inputFields
        // is cleared because the EditTexts are created again below.
        this.renderHeader();
        this.contentLayout.removeAllViews();
        this.inputFields.clear();
        // Nothing is drawn until the reference sentences have been loaded
        if (!this.showingInput) {
            LinearLayout card = AppUiHelper.createCardLayout(this);
            LinearLayout legendRow = new LinearLayout(this);
            legendRow.setOrientation(LinearLayout.HORIZONTAL);
            legendRow.setGravity(Gravity.CENTER_VERTICAL);
            legendRow.addView(AppUiHelper.createLegendItem(-10853261, this, "开放式默写"));
            // The zero-width, weight-1 view fills the free space and pushes the clear button to
            // the far end of the legend row.
            legendRow.addView(new View(this), new LinearLayout.LayoutParams(0, 1, 1.0F));
            Iterator inputs = this.userInputs.iterator();

            // The clear button is shown only once any answer has been typed
            while (inputs.hasNext()) {
                String item = (String) inputs.next();
                if (!item.trim().isEmpty()) {
                    LinearLayout clearBtn = new LinearLayout(this);
                    clearBtn.setOrientation(LinearLayout.HORIZONTAL);
                    clearBtn.setGravity(Gravity.CENTER_VERTICAL);
                    TextView clearIcon = IconTextView.createIconView(15.0F, 57787, -5201782, this);
                    clearBtn.addView(clearIcon, new LinearLayout.LayoutParams(this.dpToPxHorizontal(15.0F), this.dpToPxHorizontal(15.0F)));
                    LinearLayout.LayoutParams clearTextLp = new LinearLayout.LayoutParams(-2, -2);
                    clearTextLp.leftMargin = this.dpToPxHorizontal(3.0F);
                    clearBtn.addView(AppUiHelper.createTextView(this, "清空本次默写", 12.0F, -5201782), clearTextLp);
                    clearBtn.setOnClickListener(new PoemOpenClickListener(this, 0));
                    legendRow.addView(clearBtn);
                    // The loop stops at the first non-blank answer, so at most one clear button is
                    // added, however many answers are filled in.
                    break;
                }
            }

            LayoutHelper.addRowWithParams(-1, -2, card, legendRow);
            card.addView(AppUiHelper.createSpacer(this, 7.0F));
            TextView hint = AppUiHelper.createTextView(this, "默写含「" + this.keyChar + "」字的古诗文名句（答案不唯一）", 14.0F, -15067888);
            AppUiHelper.applyLineSpacing(hint, 14.0F, 1.6F);
            card.addView(hint);
            card.addView(AppUiHelper.createSpacer(this, 12.0F));

            for (int i = 0; i < this.userInputs.size(); ++i) {
                LinearLayout row = new LinearLayout(this);
                row.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(-1, -2);
                rowLp.bottomMargin = this.dpToPxVertical(10.0F);
                row.setLayoutParams(rowLp);
                LinearLayout inputLine = new LinearLayout(this);
                inputLine.setOrientation(LinearLayout.HORIZONTAL);
                inputLine.setGravity(Gravity.CENTER_VERTICAL);
                TextView lineNo = new TextView(this);
                lineNo.setText((i + 1) + ".");
                lineNo.setTypeface(FontCache.getTypeface(this, 700));
                lineNo.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 15.0F));
                lineNo.setTextColor(-10853261);
                inputLine.addView(lineNo, new LinearLayout.LayoutParams(this.dpToPxHorizontal(22.0F), -2));
                // Each row gets a single-line field that scrolls sideways, filled from userInputs;
                // the change callback receives the row index, the field and its row container so
                // it can update that row.
                EditText input = AppUiHelper.createInputField(-1, this, "写一句含「" + this.keyChar + "」的名句…");
                input.setMinLines(1);
                input.setMaxLines(1);
                input.setHorizontallyScrolling(true);
                input.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                input.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 16.0F));
                AppUiHelper.applyLineSpacing(input, 16.0F, 1.4F);
                input.setPadding(this.dpToPxHorizontal(12.0F), this.dpToPxVertical(10.0F), this.dpToPxHorizontal(12.0F), this.dpToPxVertical(10.0F));
                input.setText((String) this.userInputs.get(i));
                AppUiHelper.addTextChangedCallback(input, new PoemInputUpdateTask(this, i, input, row));
                this.inputFields.add(input);
                inputLine.addView(input, new LinearLayout.LayoutParams(0, -2, 1.0F));
                row.addView(inputLine, new LinearLayout.LayoutParams(-1, -2));
                // A null status draws no status line. "hit" and "open" each have their own style,
                // and any other value, "noChar" included, falls through to the "missing the
                // character" style.
                String status = (String) this.statuses.get(i);
                if (status != null) {
                    String statusText;
                    int statusColor;
                    int statusIcon;
                    if ("hit".equals(status)) {
                        statusColor = -13731211;
                        statusText = "正确";
                        statusIcon = 57689;
                    } else if ("open".equals(status)) {
                        statusColor = -5211118;
                        statusText = "含「" + this.keyChar + "」字 · 不在参考清单名句里";
                        statusIcon = 58123;
                    } else {
                        statusColor = -2076078;
                        statusText = "未含「" + this.keyChar + "」字";
                        statusIcon = 58173;
                    }

                    LinearLayout statusRow = new LinearLayout(this);
                    statusRow.setOrientation(LinearLayout.HORIZONTAL);
                    statusRow.setGravity(Gravity.CENTER_VERTICAL);
                    TextView statusIconView = IconTextView.createIconView(15.0F, statusIcon, statusColor, this);
                    statusRow.addView(statusIconView, new LinearLayout.LayoutParams(this.dpToPxHorizontal(15.0F), this.dpToPxHorizontal(15.0F)));
                    TextView statusTextView = AppUiHelper.createTextView(this, statusText, 11.0F, statusColor);
                    LinearLayout.LayoutParams statusTextLp = new LinearLayout.LayoutParams(-2, -2);
                    statusTextLp.leftMargin = this.dpToPxHorizontal(5.0F);
                    statusRow.addView(statusTextView, statusTextLp);
                    // The tag "status_" plus the index names each status line by row, for example
                    // "status_0" for the first answer.
                    statusRow.setTag("status_" + i);
                    LinearLayout.LayoutParams statusRowLp = new LinearLayout.LayoutParams(-2, -2);
                    statusRowLp.leftMargin = this.dpToPxHorizontal(22.0F);
                    statusRowLp.topMargin = this.dpToPxVertical(4.0F);
                    row.addView(statusRow, statusRowLp);
                }

                LayoutHelper.addRowWithParams(-1, -2, card, row);
            }

            // The add-row control appears only while there are fewer answers than reference lines.
            // With the one seeded answer and an empty reference list (count 1), 1 < 1 is false, so
            // it is hidden.
            if (this.userInputs.size() < this.getReferenceCount()) {
                LinearLayout addRow = new LinearLayout(this);
                addRow.setOrientation(LinearLayout.HORIZONTAL);
                addRow.setGravity(Gravity.CENTER_VERTICAL);
                addRow.setPadding(0, this.dpToPxVertical(2.0F), 0, this.dpToPxVertical(2.0F));
                TextView addIcon = IconTextView.createIconView(18.0F, 57424, -10853261, this);
                addRow.addView(addIcon, new LinearLayout.LayoutParams(this.dpToPxHorizontal(18.0F), this.dpToPxHorizontal(18.0F)));
                // The label shows progress, for example "(2/5)" with two answer rows and five
                // reference lines.
                TextView addText = AppUiHelper.createTextView(this, "再默写一句（" + this.userInputs.size() + "/" + this.getReferenceCount() + "）", 13.0F, -10853261);
                addText.setTypeface(addText.getTypeface(), Typeface.BOLD);
                LinearLayout.LayoutParams addTextLp = new LinearLayout.LayoutParams(-2, -2);
                addTextLp.leftMargin = this.dpToPxHorizontal(5.0F);
                addRow.addView(addText, addTextLp);
                addRow.setOnClickListener(new PoemOpenClickListener(this, 2));
                LayoutHelper.addRowWithParams(-2, -2, card, addRow);
            }

            LinearLayout.LayoutParams cardLp = new LinearLayout.LayoutParams(-1, -2);
            cardLp.bottomMargin = this.dpToPxVertical(11.0F);
            this.contentLayout.addView(card, cardLp);
            this.contentLayout.addView(AppUiHelper.createSpacer(this, 6.0F));
            LinearLayout refToggle = new LinearLayout(this);
            refToggle.setOrientation(LinearLayout.HORIZONTAL);
            refToggle.setGravity(Gravity.CENTER_VERTICAL);
            // The toggle's icon follows showingAnswers, and the reference list below is drawn only
            // when that flag is true.
            int refIcon = this.showingAnswers ? 57925 : 57926;
            TextView refIconView = IconTextView.createIconView(18.0F, refIcon, -10853261, this);
            refToggle.addView(refIconView, new LinearLayout.LayoutParams(this.dpToPxHorizontal(18.0F), this.dpToPxHorizontal(18.0F)));
            TextView refText = AppUiHelper.createTextView(this, "参考清单 · 题库内含「" + this.keyChar + "」的名句（" + this.referenceSentences.size() + "）", 12.0F, -10853261);
            LinearLayout.LayoutParams refTextLp = new LinearLayout.LayoutParams(-2, -2);
            refTextLp.leftMargin = this.dpToPxHorizontal(4.0F);
            refToggle.addView(refText, refTextLp);
            refToggle.setOnClickListener(new PoemOpenClickListener(this, 1));
            this.contentLayout.addView(refToggle);
            if (this.showingAnswers) {
                this.contentLayout.addView(AppUiHelper.createSpacer(this, 8.0F));

                for (int i = 0; i < this.referenceSentences.size(); ++i) {
                    PoemSentence sentence = (PoemSentence) this.referenceSentences.get(i);
                    LinearLayout sentenceBlock = new LinearLayout(this);
                    sentenceBlock.setOrientation(LinearLayout.VERTICAL);
                    // Only the first clause before a semicolon is listed
                    String text = sentence.sentence.split("[\uff1b;]")[0].trim();
                    TextView textView = AppUiHelper.createSerifTextView(this, (i + 1) + ". " + text, 14.0F, -15067888, false);
                    sentenceBlock.addView(textView);
                    TextView sourceView = AppUiHelper.createTextView(this, sentence.getSource(), 10.0F, -5201782);
                    sentenceBlock.addView(sourceView);
                    LinearLayout.LayoutParams sentenceLp = new LinearLayout.LayoutParams(-1, -2);
                    sentenceLp.bottomMargin = this.dpToPxVertical(8.0F);
                    this.contentLayout.addView(sentenceBlock, sentenceLp);
                }
            }

            // The link to the next key character appears only after nextChar has been set.
            if (this.nextChar != null) {
                this.contentLayout.addView(AppUiHelper.createSpacer(this, 16.0F));
                TextView nextBtn = AppUiHelper.createTextView(this, "下一个「" + this.nextChar + "」字默写", 14.0F, -15108398);
                // ORs in Paint's underline flag (8) so the text shows as a link.
                nextBtn.setPaintFlags(nextBtn.getPaintFlags() | 8);
                // The key is copied into a local before the listener is built, so the click uses
                // the key shown at render time.
                String nextKey = this.nextChar;
                nextBtn.setOnClickListener(new CardClickListener(this, 21, nextKey));
                LayoutHelper.addViewWithParams(-2, -2, this.contentLayout, nextBtn);
            }

        }
    }

    @Override
    public final void onBackPressed() {
        // The draft is saved before the submit, so it is stored even when the submit returns early
        // because of the latch or because every answer is blank.
        this.saveDraft();
        this.submitAnswers();
        super.onBackPressed();
    }
}
