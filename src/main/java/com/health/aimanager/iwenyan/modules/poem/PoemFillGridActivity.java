/*
 * Runs a fill-in-the-blank recitation drill over the poem passed in the "poem" intent extra.
 * onCreate either shows a missing-content layout when the poem has no lines, or calls
 * generateBlanks. generateBlanks picks blank positions line by line, from a saved draft or from
 * the mode rule, fills the parallel lists answers/hints/correctFlags, resets timing and check
 * state, and then calls renderBoard. renderBoard rebuilds the header, an optional result card, one
 * flow row per poem line and finally the bottom bar. The EditTexts in inputs are created lazily
 * during rendering and reused on later renders, so generateBlanks must run before the first
 * renderBoard.
 */
package com.health.aimanager.iwenyan.modules.poem;

import app.poem.text.LayoutHelper;

import app.poem.ui.PoemFillRunnable;
import app.poem.ui.PoemBlank;
import app.poem.ui.FlowLayout;

import listener.CardClickListener;

import app.poem.model.PoemItem;

import app.poem.icon.InfoChip;
import app.poem.icon.IconTextView;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import app.feedback.ItemClickDispatcher;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ValueTriple;

import com.google.android.material.datepicker.SharedClickListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.health.aimanager.R;

import app.baseactivity.BaseActivity;

import app.handwriting.TitleBar;
import app.exec.FontCache;
import app.zalreza.ui.LinesView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class PoemFillGridActivity extends BaseActivity {
    /**
     * DEFAULT_MODE and MODE_RANDOM share the value 0; these values are also what modeName turns
     * into the draft-key part.
     */
    public static final int DEFAULT_MODE = 0;
    private static final int MODE_CTX = 1;
    private static final int MODE_FULL = 2;
    private static final int MODE_RANDOM = 0;
    public LinearLayout gridLayout;
    public LinearLayout headerLayout;
    public FrameLayout bottomBar;
    public TitleBar titleBar;
    public ScrollView scrollView;
    public PoemItem poem = PoemItem.createEmpty();
    /**
     * Current mode. renderBoard indexes its three-entry title and description arrays with it, so
     * it must stay within 0 to 2.
     */
    public int mode = 0;
    /**
     * One list per poem line, holding a PoemBlank for every character of that line in order,
     * whether blanked or not.
     */
    public ArrayList<List<PoemBlank>> rows = new ArrayList<>();
    /**
     * answers, hints and correctFlags are appended together for each blank, so the same index (the
     * PoemBlank blankIndex) addresses one blank in all three.
     */
    public ArrayList<String> answers = new ArrayList<>();
    /**
     * Filled lazily by renderBoard in blankIndex order; it stays empty between generateBlanks and
     * the first render.
     */
    public ArrayList<EditText> inputs = new ArrayList<>();
    public ArrayList<Boolean> correctFlags = new ArrayList<>();
    public ArrayList<String> hints = new ArrayList<>(); // 各空格从草稿恢复的输入内容
    public boolean checked = false;
    /**
     * Reset by generateBlanks. The result card measures elapsed time from it to finishTime, or to
     * the current time while finishTime is null.
     */
    public long startTime = System.currentTimeMillis();
    public Long finishTime;
    public PoemItem savedPoem;
    public boolean completed = false;

    /**
     * Any value other than 0 or 1 maps to "full", so an out-of-range mode still yields a draft
     * key.
     */
    public static String modeName(int i) {
        return i == 0 ? "random" : i == 1 ? "context" : "full";
    }

    /**
     * Boolean.TRUE.equals counts a null flag as not correct; generateBlanks only ever stores
     * FALSE, so a count above zero needs flags set by other code.
     */
    public final int countCorrect() {
        int c = 0;
        Iterator<Boolean> it = this.correctFlags.iterator();
        while (it.hasNext()) {
            Boolean b = it.next();
            if (Boolean.TRUE.equals(b)) {
                c++;
            }
        }
        return c;
    }

    /**
     * Whitespace-only input counts as empty. Only EditTexts already built by a render are counted,
     * so the result is 0 before the first render.
     */
    public final int countFilled() {
        int c = 0;
        for (EditText et : this.inputs) {
            if (!et.getText().toString().trim().isEmpty()) {
                c++;
            }
        }
        return c;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUiHelper.setTransparentStatusBar(this);
        setContentView(R.layout.activity_poem_fill_grid);
        this.headerLayout = findViewById(R.id.headerLayout);
        this.gridLayout = findViewById(R.id.gridLayout);
        this.scrollView = findViewById(R.id.scrollView);
        this.bottomBar = findViewById(R.id.bottomBar);
        int cp = dpToPxHorizontal(14.0f);
        this.gridLayout.setPadding(cp, dpToPxVertical(12.0f), cp, dpToPxVertical(24.0f));
        Serializable poemExtra = getIntent().getSerializableExtra("poem");
        if (poemExtra instanceof PoemItem) {
            this.poem = (PoemItem) poemExtra;
        }
        getIntent().getStringExtra("from");
        // The id prefix before '#' is computed, but its result is discarded.
        if (!this.poem.lines.isEmpty()) {
            int hashIndex = this.poem.id.indexOf('#');
            if (hashIndex >= 0) {
                this.poem.id.substring(0, hashIndex);
            }
        }
        this.titleBar = new TitleBar(this);
        this.titleBar.setOnBack(new PoemFillRunnable(this, 0));
        ((FrameLayout) findViewById(R.id.titleBarContainer)).addView(this.titleBar, new FrameLayout.LayoutParams(-1, -2));
        // An empty poem returns early, so generateBlanks never runs and rows, answers and inputs
        // stay empty.
        if (this.poem.lines.isEmpty()) {
            findViewById(R.id.missingLayout).setVisibility(View.VISIBLE);
            this.scrollView.setVisibility(View.GONE);
            this.headerLayout.setVisibility(View.GONE);
            this.bottomBar.setVisibility(View.GONE);
            this.titleBar.setTitle("全篇填空");
            return;
        }
        generateBlanks(this.mode, true); // 初次进入时恢复默写草稿
    }

    // 按模式生成挖空：随机挖空 / 隔句整句挖空 / 全部挖空；restore 为 true 且存在草稿时按草稿恢复
    public final void generateBlanks(int modeN, boolean restore) {
        // Unseeded, so each regeneration in random mode shuffles differently unless a draft
        // dictates the positions.
        Random rnd = new Random();
        // 重新生成前收起软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        android.view.View curFocus = getCurrentFocus();
        if (imm != null && curFocus != null) {
            imm.hideSoftInputFromWindow(curFocus.getWindowToken(), 0);
        }
        // hints is cleared before the draft is read, so texts from a previous poem or mode cannot
        // leak into the new blanks.
        this.hints = new ArrayList<>();
        ValueTriple draft = null;
        if (restore) {
            String poemId = this.poem.id;
            String modeKey = modeName(modeN);
            // The draft key combines the poem id with the mode name, so each mode of a poem keeps
            // its own draft.
            JsonElement stored = AppUiHelper.loadJsonStore("poem_fill_draft").get(AppUiHelper.draftKey(poemId, modeKey));
            if (stored != null && stored instanceof JsonObject) {
                JsonObject obj = stored.getAsJsonObject();
                // All three arrays (bl, bc, tx) must be present; otherwise the draft is ignored
                // and the mode rule picks the blanks.
                if (AppUiHelper.hasKey(obj, "bl") && AppUiHelper.hasKey(obj, "bc") && AppUiHelper.hasKey(obj, "tx")) {
                    ArrayList<Integer> blankLines = new ArrayList<>();
                    for (JsonElement element : obj.getAsJsonArray("bl")) {
                        blankLines.add(Integer.valueOf(element.getAsInt()));
                    }
                    ArrayList<Integer> blankColumns = new ArrayList<>();
                    for (JsonElement element : obj.getAsJsonArray("bc")) {
                        blankColumns.add(Integer.valueOf(element.getAsInt()));
                    }
                    ArrayList<String> texts = new ArrayList<>();
                    for (JsonElement element : obj.getAsJsonArray("tx")) {
                        texts.add(AppUiHelper.jsonToString(element));
                    }
                    draft = new ValueTriple(blankLines, blankColumns, texts, 11);
                }
            }
        }
        List<String> fillL = null; // 还原草稿时的内容
        HashMap<Integer, Set<Integer>> sel = null;
        if (draft != null) {
            fillL = (List<String>) draft.third;
            sel = new HashMap<>(); // 草稿中记录的每句挖空位置
            // bl[t] and bc[t] form one blank as line and column, and the loop stops at the shorter
            // array; e.g. bl=[0,0,2] and bc=[1,3,0] give {0:{1,3}, 2:{0}}, and duplicate pairs
            // collapse in the set.
            for (int t = 0; t < ((List) draft.first).size() && t < ((List) draft.second).size(); t++) {
                Integer l = (Integer) ((List) draft.first).get(t), c = (Integer) ((List) draft.second).get(t);
                Set<Integer> s = sel.get(l);
                if (s == null) {
                    s = new HashSet<>();
                    sel.put(l, s);
                }
                s.add(c);
            }
        }
        // Resets all per-attempt state. Emptying inputs makes the next renderBoard build fresh
        // EditTexts, which then pick up the restored hints.
        this.rows = new ArrayList<>();
        this.answers = new ArrayList<>();
        this.inputs = new ArrayList<>();
        this.correctFlags = new ArrayList<>();
        this.checked = false;
        this.completed = false;
        this.finishTime = null;
        this.startTime = System.currentTimeMillis();
        for (int i = 0; i < this.poem.lines.size(); i++) {
            String line = this.poem.lines.get(i);
            int n = line.length();
            // Only characters accepted by isCjkChar can become blanks, so punctuation always stays
            // visible.
            ArrayList<Integer> eligible = new ArrayList<>();
            for (int j = 0; j < n; j++) {
                if (AppUiHelper.isCjkChar(line.charAt(j))) {
                    eligible.add(j);
                }
            }
            HashSet<Integer> blanks = new HashSet<>();
            // A draft replaces the mode rule entirely: a line without an entry in sel gets no
            // blanks, even in full mode.
            if (sel != null) {
                Set<Integer> s = sel.get(i);
                if (s != null) {
                    blanks.addAll(s);
                }
            } else if (modeN == MODE_RANDOM) {
                if (!eligible.isEmpty()) {
                    // Worked numbers: 7 eligible chars gives round(3.15)=3 blanks; 4 gives
                    // round(1.8)=2; 1 gives round(0.45)=0, raised to 1 by max, and since the size
                    // is 1 the cap below does not apply, so a one-character line is blanked
                    // completely.
                    int cnt = Math.max(1, Math.round(eligible.size() * 0.45f)); // 每句约 45% 的字挖空
                    // Caps the count one below the line's eligible size, so a line of two or more
                    // eligible characters keeps at least one visible.
                    if (eligible.size() > 1 && cnt >= eligible.size()) {
                        cnt = eligible.size() - 1;
                    }
                    ArrayList<Integer> sh = new ArrayList<>(eligible);
                    Collections.shuffle(sh, rnd);
                    blanks.addAll(sh.subList(0, cnt));
                }
            } else if (modeN == MODE_CTX) {
                // Context mode blanks whole lines at odd indexes (second, fourth, ...), leaving
                // the even lines as cues.
                if (i % 2 == 1) {
                    blanks.addAll(eligible);
                }
            } else if (modeN == MODE_FULL) {
                blanks.addAll(eligible);
            }
            List<PoemBlank> chars = new ArrayList<>();
            for (int j = 0; j < n; j++) {
                String ch = String.valueOf(line.charAt(j));
                // The CJK test is repeated so that draft positions landing on punctuation are
                // skipped; positions beyond the line length are never reached by j and are dropped
                // silently.
                if (AppUiHelper.isCjkChar(line.charAt(j)) && blanks.contains(j)) {
                    int idx = this.answers.size();
                    this.answers.add(ch);
                    this.hints.add(fillL != null && idx < fillL.size() ? fillL.get(idx) : "");
                    this.correctFlags.add(Boolean.FALSE);
                    chars.add(new PoemBlank(idx, ch, true));
                } else {
                    chars.add(new PoemBlank(-1, ch, false));
                }
            }
            this.rows.add(chars);
        }
        renderBoard();
    }

    /**
     * Vertical sizes go through AppHelper.heightScale and horizontal ones through
     * AppHelper.dpToPx, so the two helpers can scale differently.
     */
    public final int dpToPxVertical(float dp) {
        return Math.round(AppHelper.heightScale(this, dp));
    }

    public final int dpToPxHorizontal(float dp) {
        return Math.round(AppHelper.dpToPx(this, dp));
    }

    /**
     * Rebuilds the header, grid and bottom bar from scratch on every call; only the EditTexts in
     * inputs survive between calls.
     */
    public final void renderBoard() {
        updateTitle();
        this.headerLayout.removeAllViews();
        this.headerLayout.setPadding(dpToPxHorizontal(14.0f), dpToPxVertical(10.0f), dpToPxHorizontal(14.0f), dpToPxVertical(10.0f));
        String[] titles = {"随机挖空", "前后文挖空", "通篇挖空"};
        // This local array shadows the hints field inside renderBoard; the field is reached as
        // this.hints further down.
        String[] hints = {"每句随机挖若干字，留部分作提示（中等）", "隔句整句挖空，留前后句提示，练接句（较难）", "全部挖空，等于默写整篇（最难）"};
        LinearLayout modeRow = new LinearLayout(this);
        modeRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < titles.length; i++) {
            int m = i;
            boolean active = this.mode == m;
            TextView btn = AppUiHelper.createLabel(this, titles[m], 12.0f, active ? -1 : -10853261);
            if (active) {
                btn.setTypeface(btn.getTypeface(), Typeface.BOLD);
            }
            btn.setBackground(AppUiHelper.roundedBackground(active ? -14274243 : -922657, AppHelper.dpToPx(this, 20.0f)));
            btn.setPadding(dpToPxHorizontal(12.0f), dpToPxVertical(6.0f), dpToPxHorizontal(12.0f), dpToPxVertical(6.0f));
            btn.setOnClickListener(new ItemClickDispatcher(m, 7, this));
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(-2, -2);
            p.rightMargin = dpToPxHorizontal(8.0f);
            modeRow.addView(btn, p);
        }
        this.headerLayout.addView(modeRow);
        this.headerLayout.addView(AppUiHelper.spacer(this, 6.0f));
        this.headerLayout.addView(AppUiHelper.createLabel(this, hints[this.mode], 11.0f, -5201782));
        this.gridLayout.removeAllViews();
        // Once checked, a result card with accuracy, correct count and elapsed time goes above the
        // poem rows.
        if (this.checked) {
            LinearLayout resultCard = this.gridLayout;
            long ft = this.finishTime != null ? this.finishTime.longValue() : System.currentTimeMillis();
            long sec = (ft - this.startTime) / 1000;
            // Integer division truncates: 7 correct of 9 blanks gives 700/9 = 77%. Zero blanks
            // gives 0 instead of dividing by zero.
            int rate = this.answers.isEmpty() ? 0 : (countCorrect() * 100) / this.answers.size();
            LinearLayout resultItem = new LinearLayout(this);
            resultItem.setOrientation(LinearLayout.VERTICAL);
            resultItem.setBackground(AppUiHelper.roundedBackground(-132364, AppHelper.dpToPx(this, 10.0f)));
            resultItem.setPadding(dpToPxHorizontal(14.0f), dpToPxVertical(14.0f), dpToPxHorizontal(14.0f), dpToPxVertical(14.0f));
            LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(-1, -2);
            rlp.bottomMargin = dpToPxVertical(14.0f);
            resultItem.setLayoutParams(rlp);
            LinearLayout resultInner = new LinearLayout(this);
            resultInner.setOrientation(LinearLayout.HORIZONTAL);
            resultInner.setGravity(Gravity.CENTER_VERTICAL);
            resultInner.addView(createStatColumn(rate >= 100 ? -13731211 : -5211118, rate + "%", "正确率"));
            View divider1 = new View(this);
            divider1.setBackgroundColor(-1712688);
            divider1.setLayoutParams(new LinearLayout.LayoutParams(AppHelper.hairlineWidth(this), dpToPxVertical(30.0f)));
            resultInner.addView(divider1);
            resultInner.addView(createStatColumn(-15067888, countCorrect() + "/" + this.answers.size(), "填对"));
            View divider2 = new View(this);
            divider2.setBackgroundColor(-1712688);
            divider2.setLayoutParams(new LinearLayout.LayoutParams(AppHelper.hairlineWidth(this), dpToPxVertical(30.0f)));
            resultInner.addView(divider2);
            // E.g. 125000 ms elapsed gives sec=125, so min=2 and s=5, shown as "2分5秒"; under a
            // minute only seconds are shown.
            long min = sec / 60;
            long s = sec % 60;
            resultInner.addView(createStatColumn(-15067888, min > 0 ? min + "分" + s + "秒" : s + "秒", "用时"));
            LayoutHelper.addWithParams(-1, -2, resultItem, resultInner);
            resultItem.addView(AppUiHelper.spacer(this, 10.0f));
            LinearLayout resultBtn = new LinearLayout(this);
            resultBtn.setOrientation(LinearLayout.HORIZONTAL);
            resultBtn.setGravity(Gravity.CENTER);
            View resultIcon = IconTextView.createIconView(16.0f, 58132, -10853261, this);
            resultBtn.addView(resultIcon, AppHelper.iconParams(this, 16.0f));
            TextView resultText = AppUiHelper.createLabel(this, "查看默写记录", 13.0f, -10853261);
            LinearLayout.LayoutParams rtp = new LinearLayout.LayoutParams(-2, -2);
            rtp.leftMargin = dpToPxHorizontal(4.0f);
            resultBtn.addView(resultText, rtp);
            resultBtn.setOnClickListener(new SharedClickListener(18, this));
            LayoutHelper.addWithParams(-1, -2, resultItem, resultBtn);
            resultCard.addView(resultItem);
        }
        // Rows are walked in generation order, so new blanks are met in increasing blankIndex.
        // That is why pos equals inputs.size() whenever a new EditText is appended.
        Iterator<List<PoemBlank>> it = this.rows.iterator();
        while (it.hasNext()) {
            List<PoemBlank> chars = it.next();
            FlowLayout flow = new FlowLayout(this, dpToPxHorizontal(3.0f), dpToPxVertical(12.0f), 0);
            for (PoemBlank blank : chars) {
                if (blank.blank) {
                    FrameLayout cell;
                    if (this.checked) {
                        int idx = blank.blankIndex;
                        // This branch reads inputs.get(idx), so checked must only become true
                        // after an unchecked render has built every EditText; otherwise the index
                        // is out of range.
                        boolean ok = Boolean.TRUE.equals(this.correctFlags.get(idx));
                        String userText = this.inputs.get(idx).getText().toString().trim();
                        cell = new FrameLayout(this);
                        int cell_size = dpToPxHorizontal(38.0f);
                        cell.setLayoutParams(new ViewGroup.LayoutParams(cell_size, cell_size));
                        // 已校验：显示正确字，对错用不同配色；答错时右上角划掉用户输入
                        cell.setBackground(AppUiHelper.strokedBackground(AppHelper.dpToPx(this, 3.0f), ok ? -1641492 : -267542, ok ? -8669519 : -2076078, Math.max(1, Math.round(AppHelper.scaledSize(this, 1.2f)))));
                        TextView ansText = AppUiHelper.createText(this, this.answers.get(idx), 24.0f, ok ? -13731211 : -2076078, true);
                        ansText.setGravity(Gravity.CENTER);
                        cell.addView(ansText, new FrameLayout.LayoutParams(-1, -1));
                        // The user's text is overlaid only for a wrong, non-empty answer; an empty
                        // wrong answer shows just the correct character.
                        if (!ok && !userText.isEmpty()) {
                            TextView wrong = AppUiHelper.createLabel(this, userText, 11.0f, -2076078);
                            wrong.setPaintFlags(wrong.getPaintFlags() | 16);
                            FrameLayout.LayoutParams wlp = new FrameLayout.LayoutParams(-2, -2);
                            wlp.gravity = Gravity.END | Gravity.TOP;
                            wlp.rightMargin = dpToPxHorizontal(1.0f);
                            cell.addView(wrong, wlp);
                        }
                    } else {
                        int pos = blank.blankIndex;
                        int cell_size = dpToPxHorizontal(38.0f);
                        cell = new FrameLayout(this);
                        cell.setLayoutParams(new ViewGroup.LayoutParams(cell_size, cell_size));
                        // 未校验：格线背景上叠放输入框，已建的输入框复用以保留内容
                        cell.setBackground(AppUiHelper.strokedBackground(AppHelper.dpToPx(this, 3.0f), -1, -1712688, Math.max(1, Math.round(AppHelper.scaledSize(this, 1.2f)))));
                        cell.addView(new LinesView(this, 1), new FrameLayout.LayoutParams(-1, -1));
                        EditText et;
                        // A reused EditText is still a child of its previous cell, which
                        // removeAllViews dropped from the grid without detaching it. Android
                        // throws IllegalStateException when a view that already has a parent is
                        // added again, so it is removed first.
                        if (pos < this.inputs.size()) {
                            et = this.inputs.get(pos);
                            if (et.getParent() instanceof ViewGroup) {
                                ((ViewGroup) et.getParent()).removeView(et);
                            }
                        } else {
                            et = new EditText(this);
                            et.setGravity(Gravity.CENTER);
                            et.setBackground(null);
                            et.setPadding(0, 0, 0, 0);
                            // Each cell accepts at most one character, matching the
                            // single-character answer it is checked against.
                            et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
                            et.setTypeface(FontCache.getWeightedTypeface(this, 400));
                            et.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.textSizePx(this, 24.0f));
                            et.setTextColor(-15067888);
                            et.setSingleLine(true);
                            // The draft text is applied only when the EditText is created, so
                            // later renders keep whatever the user has typed since.
                            if (pos < this.hints.size()) {
                                et.setText((CharSequence) this.hints.get(pos));
                            }
                            AppUiHelper.setOnTextChanged(et, new PoemFillRunnable(this, 1));
                            this.inputs.add(et);
                        }
                        cell.addView(et, new FrameLayout.LayoutParams(-1, -1));
                    }
                    flow.addView(cell);
                } else {
                    // Non-blank single CJK characters get one text color; punctuation and other
                    // symbols get another.
                    boolean isChar = blank.text.length() == 1 && AppUiHelper.isCjkChar(blank.text.charAt(0));
                    TextView txt = AppUiHelper.createText(this, blank.text, 24.0f, isChar ? -15067888 : -10853261, false);
                    txt.setPadding(dpToPxHorizontal(1.0f), 0, dpToPxHorizontal(1.0f), 0);
                    txt.setIncludeFontPadding(false);
                    AppUiHelper.setLineSpacing(txt, 24.0f, 1.0f);
                    flow.addView(txt);
                }
            }
            LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(-1, -2);
            flp.bottomMargin = dpToPxVertical(14.0f);
            this.gridLayout.addView(flow, flp);
        }
        // The bottom bar is built after the grid loop, so its countFilled sees every EditText,
        // including those created in this pass.
        renderBottomBar();
    }

    // 校验后显示下一篇卡片与"完成，返回"/"重做本档"按钮；未校验时显示"提交对答案"
    public final void renderBottomBar() {
        // Rebuilt wholesale on each call. The checked layout offers next-poem and done/redo
        // actions; the unchecked layout shows one submit button.
        this.bottomBar.removeAllViews();
        this.bottomBar.setPadding(dpToPxHorizontal(14.0f), dpToPxVertical(10.0f), dpToPxHorizontal(14.0f), dpToPxVertical(10.0f));
        if (this.checked) {
            LinearLayout col = new LinearLayout(this);
            col.setOrientation(LinearLayout.VERTICAL);
            // The next-poem card appears only when savedPoem has been set; nothing in this class
            // assigns it.
            if (this.savedPoem != null) {
                LinearLayout.LayoutParams cardLp = new LinearLayout.LayoutParams(-1, -2);
                final PoemItem saved = this.savedPoem;
                // 下一篇卡片：图标 + 标题 + 作者·句数 + 箭头
                LinearLayout card = new LinearLayout(this);
                card.setOrientation(LinearLayout.HORIZONTAL);
                card.setGravity(Gravity.CENTER_VERTICAL);
                card.setPadding(dpToPxHorizontal(12.0f), dpToPxVertical(11.0f), dpToPxHorizontal(12.0f), dpToPxVertical(11.0f));
                card.setBackground(AppUiHelper.strokedBackground(AppHelper.dpToPx(this, 11.0f), -132364, -792110, AppHelper.hairlineWidth(this)));
                FrameLayout iconWrap = new FrameLayout(this);
                iconWrap.setBackground(AppUiHelper.roundedBackground(-792110, AppHelper.dpToPx(this, 9.0f)));
                View dz = IconTextView.createIconView(20.0f, 57499, -5206705, this);
                iconWrap.addView(dz, new FrameLayout.LayoutParams(dpToPxHorizontal(20.0f), dpToPxHorizontal(20.0f), Gravity.CENTER));
                card.addView(iconWrap, new LinearLayout.LayoutParams(dpToPxHorizontal(42.0f), dpToPxHorizontal(42.0f)));
                LinearLayout col2 = new LinearLayout(this);
                col2.setOrientation(LinearLayout.VERTICAL);
                TextView title = AppUiHelper.createTitle(this, "接着拿下《" + saved.title + "》", 14.0f, -15067888, true);
                title.setMaxLines(1);
                title.setEllipsize(TextUtils.TruncateAt.END);
                col2.addView(title);
                col2.addView(AppUiHelper.spacer(this, 1.0f));
                // An empty author is left out together with its separator; otherwise the line
                // reads like "author · 8 句 · …", where the count is the saved poem's line count.
                String info = (saved.author.isEmpty() ? "" : saved.author + " · ") + saved.lines.size() + " 句 · 趁热再背一篇";
                TextView sub = AppUiHelper.createLabel(this, info, 11.0f, -5201782);
                sub.setMaxLines(1);
                sub.setEllipsize(TextUtils.TruncateAt.END);
                col2.addView(sub);
                LinearLayout.LayoutParams col2Lp = new LinearLayout.LayoutParams(0, -2, 1.0f);
                col2Lp.leftMargin = dpToPxHorizontal(10.0f);
                card.addView(col2, col2Lp);
                View arrow = IconTextView.createIconView(18.0f, 57695, -5201782, this);
                card.addView(arrow, AppHelper.iconParams(this, 18.0f));
                card.setOnClickListener(new CardClickListener(this, 16, saved));
                col.addView(card, cardLp);
            }
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            InfoChip done = AppUiHelper.createPrimaryButton(this, "完成，返回", new PoemFillRunnable(this, 2));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.addView(done, new LinearLayout.LayoutParams(0, dpToPxVertical(44.0f), 1.0f));
            TextView redo = AppUiHelper.createSecondaryButton(this, "重做本档", new PoemFillRunnable(this, 3));
            LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(0, dpToPxVertical(44.0f), 1.0f);
            rlp.leftMargin = dpToPxHorizontal(10.0f);
            row.addView(redo, rlp);
            col.addView(row, new LinearLayout.LayoutParams(-1, -2));
            this.bottomBar.addView(col, new FrameLayout.LayoutParams(-1, -2));
        } else {
            int filled = countFilled();
            // With nothing filled the label has no counter; otherwise it shows filled/total, e.g.
            // 3 filled of 12 blanks gives "（已填 3/12）".
            String label = filled == 0 ? "提交对答案" : "提交对答案（已填 " + filled + "/" + this.answers.size() + "）";
            InfoChip submit = AppUiHelper.createPrimaryButton(this, label, new PoemFillRunnable(this, 4));
            this.bottomBar.addView(submit, new FrameLayout.LayoutParams(-1, dpToPxVertical(44.0f)));
        }
    }

    /**
     * renderBoard calls this before its grid loop, so right after generateBlanks the filled count
     * is taken over an empty inputs list and reads 0.
     */
    public final void updateTitle() {
        this.titleBar.setTitle("全篇填空 · " + this.poem.title);
        String sub = this.checked
            ? this.poem.author + " · 正确率 " + (this.answers.isEmpty() ? 0 : (countCorrect() * 100) / this.answers.size()) + '%'
            : this.poem.author + " · 共 " + this.answers.size() + " 格 · 已填 " + countFilled();
        this.titleBar.setSubtitle(sub);
    }

    /**
     * Weight 1 with zero width gives each of the three stat columns an equal share of the result
     * row's width, with the dividers sitting between them.
     */
    public final LinearLayout createStatColumn(int color, String value, String title) {
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.addView(AppUiHelper.createText(this, value, 19.0f, color, true), AppHelper.wrapContentParams(this));
        column.addView(AppUiHelper.spacer(this, 2.0f));
        column.addView(AppUiHelper.createLabel(this, title, 11.0f, -10853261), AppHelper.wrapContentParams(this));
        column.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        return column;
    }
}
