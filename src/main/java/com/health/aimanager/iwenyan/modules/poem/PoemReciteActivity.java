/*
 * Runs a line-by-line recitation screen for one poem. onCreate takes the PoemItem from the intent
 * and restores per-line drafts and a saved line position from the "poem_recite_draft" JSON store,
 * then calls render. render rebuilds the whole page from the activity's public fields each time it
 * is called. It shows a progress title bar, then one of three views: the covered entry view for
 * lineIndex, a check result when currentDiff is set, or a summary when finished is set. The
 * summary has stats, an optional next-poem card and a per-line comparison. Callbacks are built
 * with this activity and an integer code; previousLine is one static transition that changes the
 * fields and renders again.
 */
package com.health.aimanager.iwenyan.modules.poem;

import app.baseactivity.BaseActivity;
import app.handwriting.TitleBar;
import app.poem.icon.IconTextView;
import app.poem.icon.InfoChip;
import app.poem.text.LayoutHelper;
import app.poem.ui.ReciteClickListener;
import app.poem.ui.ReciteTask;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import listener.CardClickListener;

import app.poem.model.PoemItem;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.health.aimanager.R;
import com.health.aimanager.iwenyan.modules.poem.services.CharQuiz;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

/**
 * 逐句默写：逐句盖住原文凭记忆默写、核对，最后统计全篇结果。
 * 每句草稿与当前句位置按诗词 id 存在 "poem_recite_draft" 中。
 */
public class PoemReciteActivity extends BaseActivity {

    /**
     * Starts as an empty item, so onCreate and render can read poem.lines without a null check
     * when the intent carries no PoemItem. Empty lines send onCreate to the empty view.
     */
    public PoemItem poem = PoemItem.createEmpty();
    /**
     * Read only by the summary branch of render; when null, no next-poem card is added.
     */
    public PoemItem nextPoem;

    public int lineIndex = 0;
    /**
     * finished selects the summary branch of render. revealed decides whether the entry card shows
     * the original line. answer is the current line's text, pushed into answerInput on each
     * render.
     */
    public boolean finished = false;
    public boolean revealed = false;
    public String answer = "";

    /**
     * Only its size is read here, as the count of fully correct lines. lineAnswers is looked up
     * with boxed int line indexes and its values are cast to String; a missing entry counts as an
     * empty answer.
     */
    public final HashSet correctLines = new HashSet();
    public final HashMap lineAnswers = new HashMap();

    /**
     * Set when the activity is constructed; the summary's time spent is finishTime (or the current
     * time if unset) minus this.
     */
    public Date startTime = new Date();
    public Date finishTime;
    public boolean paused = false;
    public boolean submitted = false;
    public static final int DEFAULT_LINE_INDEX = 0;
    /**
     * Null means the current line has not been checked yet, so render shows the input. A non-null
     * value makes render show the check result for it instead.
     */
    public CharQuiz currentDiff;

    /**
     * Set to null at the start of every render and recreated only in the unchecked entry view. Any
     * code reading it must expect null in the result and summary views.
     */
    public EditText answerInput;
    public FrameLayout progressContainer;
    public LinearLayout contentLayout;
    public ScrollView scrollView;

    /**
     * Maps a boxed line index to that line's draft text; onCreate replaces it with a copy of the
     * restored map and previousLine reads from it.
     */
    public HashMap draftAnswers = new HashMap();



    /**
     * Only pages with a non-empty poem reach draft restoration and render.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUiHelper.setTransparentStatusBar(this);
        setContentView(R.layout.activity_poem_recite);

        // The intent's PoemItem replaces the empty default only when the extra really is a
        // PoemItem; any other value leaves the empty poem and so the empty view.
        Serializable ps = getIntent().getSerializableExtra("poem");
        if (ps instanceof PoemItem) poem = (PoemItem) ps;
        getIntent().getStringExtra("from");

        if (!poem.lines.isEmpty()) {
            int h = poem.id.indexOf('#');
            if (h >= 0) {
                poem.id.substring(0, h);
            }
        }
        if (!poem.lines.isEmpty()) {
            String title = poem.title;
        }

        progressContainer = findViewById(R.id.progressContainer);
        scrollView = findViewById(R.id.scrollView);
        contentLayout = findViewById(R.id.pageLayout);
        contentLayout.setPadding(dpToPxHorizontal(14f), dpToPxVertical(14f), dpToPxHorizontal(14f), dpToPxVertical(24f));

        // With no lines, the empty view is shown, the scroll view hidden, and the method returns
        // before drafts are read or render runs. The title bar is never built in this case.
        if (poem.lines.isEmpty()) {
            findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            return;
        }

        // Drafts live in a JSON object under the poem id, with "" used when the id is null. An
        // entry is kept only if its key, trimmed, parses as an integer and its value is a
        // non-empty JSON string. For example, {"0":"x","2":"y","@cur":"2"} yields {0:"x",2:"y"}.
        // "@cur" fails parseInt and is skipped, and a numeric value such as 3 fails the isString
        // check.
        String key = poem.id;
        HashMap m = new HashMap();
        JsonObject root = AppUiHelper.getJsonObject("poem_recite_draft");
        JsonElement bucket = root.get(key != null ? key : "");
        if (bucket != null && bucket instanceof JsonObject) {
            JsonObject obj = bucket.getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
                Integer k = null;
                String ks = e.getKey();
                if (ks != null) { try { k = Integer.parseInt(ks.trim()); } catch (NumberFormatException ignored) {} }
                String v = AppUiHelper.jsonToString(e.getValue());
                if (k != null && v != null && !v.isEmpty() && e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString()) {
                    m.put(k, v);
                }
            }
        }
        // Holds a copy of the map built above.
        draftAnswers = new HashMap(m);
        // A second lookup in the same bucket reads "@cur". A missing or unparsable value, or a
        // bucket that is not a JSON object, leaves cur at 0.
        String key2 = poem.id;
        JsonElement bk2 = AppUiHelper.getJsonObject("poem_recite_draft").get(key2 != null ? key2 : "");
        int cur = 0;
        if (bk2 != null && bk2 instanceof JsonObject) {
            JsonObject obj2 = bk2.getAsJsonObject();
            String v2 = AppUiHelper.jsonToString(obj2.get("@cur"));
            Integer cs = null;
            if (v2 != null) { try { cs = Integer.parseInt(v2.trim()); } catch (NumberFormatException ignored) {} }
            cur = cs != null ? cs : 0;
        }
        // A restored position counts only if it is a real line after the first. With 4 lines,
        // "@cur" of 2 gives lineIndex 2, while 4 or -1 leaves 0.
        if (cur > 0 && cur < poem.lines.size()) lineIndex = cur;
        // The map keys are boxed Integers, so the index is boxed to find this line's draft; no
        // draft means an empty answer.
        String retAns = (String) draftAnswers.get(Integer.valueOf(lineIndex));
        answer = retAns != null ? retAns : "";
        render();
    }

    public final void render() {
        // Both containers are cleared and rebuilt on every call, so render can follow any change
        // to the fields without leftover views.
        progressContainer.removeAllViews();
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("逐句默写 · " + poem.title);
        // While reciting, an author A on line index 2 of 8 gives "A · 第 3 / 8 句"; the finished
        // view replaces the count with " · 全篇完成".
        String sub = finished
                ? LayoutHelper.concatText(new StringBuilder(), poem.author, " · 全篇完成")
                : poem.author + " · 第 " + (lineIndex + 1) + " / " + poem.lines.size() + " 句";
        titleBar.setSubtitle(sub);
        // The current line counts as reached: index 0 of 4 lines gives 0.25 and the last line
        // gives 1. finished forces 1.
        float progress = finished ? 1f : (float) (lineIndex + 1) / (float) poem.lines.size();
        titleBar.setProgress(progress);
        progressContainer.addView(titleBar, new FrameLayout.LayoutParams(-1, -2));

        contentLayout.removeAllViews();
        answerInput = null;

        if (finished) {
            int total = poem.lines.size();
            int correctCount = correctLines.size();
            // Each line's original is diffed against the typed text, which is empty if missing.
            // totalLen adds d.text's length, and totalErr adds d.level clamped to the range
            // 0..len. errorRate is an integer percentage rounded down, so totalErr 3 over totalLen
            // 40 gives 300 / 40 = 7. A totalLen of 0 gives 0 instead of dividing by zero.
            int totalErr = 0, totalLen = 0;
            for (int i = 0; i < poem.lines.size(); i++) {
                String src = poem.lines.get(i);
                String typed = lineAnswers.get(i) != null ? (String) lineAnswers.get(i) : "";
                CharQuiz d = AppUiHelper.computeEditDiff(src, typed);
                int len = d.text.length();
                totalLen += len;
                totalErr += Math.max(0, Math.min(d.level, len));
            }
            int errorRate = totalLen == 0 ? 0 : totalErr * 100 / totalLen;
            // Without finishTime, the end is the current clock, so the time spent is measured up
            // to this render.
            Date endTime = finishTime != null ? finishTime : new Date();
            long spentMs = endTime.getTime() - startTime.getTime();

            TextView emo = AppUiHelper.createTextView(this, "🎉", 40f, 0xFF1A1510);
            emo.setGravity(Gravity.CENTER);
            contentLayout.addView(emo, newRowParams());
            contentLayout.addView(AppUiHelper.createSpacer(this, 6f));
            TextView title = AppUiHelper.createFontTextView(this,
                    LayoutHelper.concatText(new StringBuilder("《"), poem.title, "》全篇过关"), 18f, 0xFF1A1510, true);
            title.setGravity(Gravity.CENTER);
            contentLayout.addView(title, newRowParams());
            contentLayout.addView(AppUiHelper.createSpacer(this, 14f));

            // 统计块：全对句 / 错字率 / 用时
            LinearLayout statCard = new LinearLayout(this);
            statCard.setOrientation(LinearLayout.VERTICAL);
            statCard.setPadding(dpToPxHorizontal(14f), dpToPxVertical(14f), dpToPxHorizontal(14f), dpToPxVertical(14f));
            statCard.setBackground(AppUiHelper.createRoundedDrawable(0xFFFDFAF4, AppHelper.dpToPxDesign(this, 10f)));
            LinearLayout statRow = new LinearLayout(this);
            statRow.setOrientation(LinearLayout.HORIZONTAL);
            statRow.setGravity(Gravity.CENTER_VERTICAL);
            // Three stat columns share the row equally because createStatView gives each width 0
            // and weight 1. Thin dividers of minimum stroke width and 30 units of height separate
            // them.
            statRow.addView(createStatView(0xFF2E7A75, correctCount + "/" + total, "全对句"));

            View divider1 = new View(this);
            divider1.setBackgroundColor(0xFFE5DDD0);
            divider1.setLayoutParams(new LinearLayout.LayoutParams(AppHelper.minimumStrokeWidth(this), dpToPxVertical(30f)));
            statRow.addView(divider1);
            // The rate shows teal only when it rounds down to 0%; any positive rate is red.
            statRow.addView(createStatView(errorRate == 0 ? 0xFF2E7A75 : 0xFFE05252, errorRate + "%", "错字率"));

            View divider2 = new View(this);
            divider2.setBackgroundColor(0xFFE5DDD0);
            divider2.setLayoutParams(new LinearLayout.LayoutParams(AppHelper.minimumStrokeWidth(this), dpToPxVertical(30f)));
            statRow.addView(divider2);
            // Integer division splits the time: 125000 ms gives 2 minutes and 125 % 60 = 5
            // seconds, so "2分5秒". Under a minute, only the seconds are shown, e.g. "42秒".
            long minutes = spentMs / (60 * 1000);
            long seconds = (spentMs / 1000) % 60;
            String timeStr = minutes > 0 ? (minutes + "分" + seconds + "秒") : (seconds + "秒");
            statRow.addView(createStatView(0xFF1A1510, timeStr, "用时"));
            LayoutHelper.addRowTo(-1, -2, statCard, statRow);
            statCard.addView(AppUiHelper.createSpacer(this, 10f));

            // Only the clock time is formatted, without the date.
            DateFormat df = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
            TextView tstamp = AppUiHelper.createTextView(this,
                    "开始 " + df.format(startTime) + " · 结束 " + df.format(endTime),
                    11f, 0xFFB0A08A);
            tstamp.setGravity(Gravity.CENTER);
            statCard.addView(tstamp, new LinearLayout.LayoutParams(-1, -2));
            contentLayout.addView(statCard, newRowParams());

            // 下一篇
            if (nextPoem != null) {
                contentLayout.addView(AppUiHelper.createSpacer(this, 14f));
                // The next poem is captured in a final local so the CardClickListener receives it
                // along with code 25.
                final PoemItem np = nextPoem;
                LinearLayout nb = new LinearLayout(this);
                nb.setOrientation(LinearLayout.HORIZONTAL);
                nb.setGravity(Gravity.CENTER_VERTICAL);
                nb.setPadding(dpToPxHorizontal(12f), dpToPxVertical(11f), dpToPxHorizontal(12f), dpToPxVertical(11f));
                nb.setBackground(AppUiHelper.createStrokedDrawable(AppHelper.dpToPxDesign(this, 11f), 0xFFFDFAF4, 0xFFF3E9D2, AppHelper.minimumStrokeWidth(this)));
                FrameLayout iconWrap = new FrameLayout(this);
                iconWrap.setBackground(AppUiHelper.createRoundedDrawable(0xFFF3E9D2, AppHelper.dpToPxDesign(this, 9f)));
                iconWrap.addView(IconTextView.createIconView(20f, 0xE09B, 0xFFB08D4F, this), new FrameLayout.LayoutParams(dpToPxHorizontal(20f), dpToPxHorizontal(20f), Gravity.CENTER));
                nb.addView(iconWrap, new LinearLayout.LayoutParams(dpToPxHorizontal(42f), dpToPxHorizontal(42f)));
                LinearLayout nbT = new LinearLayout(this);
                nbT.setOrientation(LinearLayout.VERTICAL);
                TextView nb1 = AppUiHelper.createFontTextView(this, LayoutHelper.concatText(new StringBuilder("接着拿下《"), np.title, "》"), 14f, 0xFF1A1510, true);
                nb1.setMaxLines(1);
                nb1.setEllipsize(TextUtils.TruncateAt.END);
                nbT.addView(nb1);
                nbT.addView(AppUiHelper.createSpacer(this, 1f));
                // The author prefix is dropped when the author is empty. An author A with 4 lines
                // gives "A · 4 句 · 趁热再背一篇"; with no author it gives "4 句 · 趁热再背一篇".
                String nbSub = (!np.author.isEmpty() ? LayoutHelper.concatText(new StringBuilder(), np.author, " · ") : "") + np.lines.size() + " 句 · 趁热再背一篇";
                TextView nb2 = AppUiHelper.createTextView(this, nbSub, 11f, 0xFFB0A08A);
                nb2.setMaxLines(1);
                nb2.setEllipsize(TextUtils.TruncateAt.END);
                nbT.addView(nb2);
                // The text column has width 0 and weight 1, so it takes the space between the icon
                // box and the arrow, and its single-line texts are cut with an ellipsis.
                LinearLayout.LayoutParams nbTW = new LinearLayout.LayoutParams(0, -2, 1);
                nbTW.leftMargin = dpToPxHorizontal(10f);
                nb.addView(nbT, nbTW);
                nb.addView(IconTextView.createIconView(18f, 0xE15F, 0xFFB0A08A, this), AppHelper.squareLayoutParams(this, 18f));
                nb.setOnClickListener(new CardClickListener(this, 25, np));
                contentLayout.addView(nb, newRowParams());
            }

            contentLayout.addView(AppUiHelper.createSpacer(this, 12f));
            LinearLayout actions = new LinearLayout(this);
            actions.setOrientation(LinearLayout.HORIZONTAL);
            actions.setGravity(Gravity.CENTER_VERTICAL);
            // The two actions split the row by equal weight. The filled done tag uses ReciteTask
            // code 6 and is 44 units high; the outlined restart button uses code 7 and is 40 units
            // high.
            InfoChip doneButton = AppUiHelper.createTagView(this, "完成，返回", new ReciteTask(this, 6));
            LinearLayout.LayoutParams doneParams = new LinearLayout.LayoutParams(0, dpToPxVertical(44f), 1f);
            doneParams.rightMargin = dpToPxHorizontal(10f);
            actions.addView(doneButton, doneParams);
            actions.addView(AppUiHelper.createOutlinedButton(this, "从头再背", new ReciteTask(this, 7)),
                    new LinearLayout.LayoutParams(0, dpToPxVertical(40f), 1f));
            contentLayout.addView(actions, newRowParams());
            contentLayout.addView(AppUiHelper.createSpacer(this, 10f));

            // The history link is wrapped in a horizontal-centering layout so it stays centered in
            // the full-width row; its click goes to ReciteClickListener code 2.
            LinearLayout hl = new LinearLayout(this);
            hl.setOrientation(LinearLayout.HORIZONTAL);
            hl.setGravity(Gravity.CENTER);
            hl.setPadding(dpToPxHorizontal(8f), dpToPxVertical(6f), dpToPxHorizontal(8f), dpToPxVertical(6f));
            hl.addView(IconTextView.createIconView(16f, 0xE314, 0xFF5A6473, this), AppHelper.squareLayoutParams(this, 16f));
            TextView hlT = AppUiHelper.createTextView(this, "查看默写记录", 13f, 0xFF5A6473);
            LinearLayout.LayoutParams hlTP = new LinearLayout.LayoutParams(-2, -2);
            hlTP.leftMargin = dpToPxHorizontal(4f);
            hl.addView(hlT, hlTP);
            hl.setOnClickListener(new ReciteClickListener(this, 2));
            LinearLayout hlWrap = new LinearLayout(this);
            hlWrap.setGravity(Gravity.CENTER_HORIZONTAL);
            hlWrap.addView(hl);
            contentLayout.addView(hlWrap, newRowParams());

            // 回看区
            contentLayout.addView(AppUiHelper.createSpacer(this, 12f));
            contentLayout.addView(AppUiHelper.createTextView(this, "逐句对比（原文 vs 你写的，标红=错字）", 12f, 0xFF5A6473), newRowParams());
            contentLayout.addView(AppUiHelper.createSpacer(this, 8f));

            // The same per-line diff as in the stats loop is computed again here to color each
            // comparison card.
            for (int i = 0; i < poem.lines.size(); i++) {
                String src = poem.lines.get(i);
                String typed = lineAnswers.get(i) != null ? (String) lineAnswers.get(i) : "";
                CharQuiz d = AppUiHelper.computeEditDiff(src, typed);

                LinearLayout card = new LinearLayout(this);
                card.setOrientation(LinearLayout.VERTICAL);
                card.setPadding(dpToPxHorizontal(13f), dpToPxVertical(11f), dpToPxHorizontal(13f), dpToPxVertical(11f));
                card.setBackground(AppUiHelper.createRoundedDrawable(0xFFFDFAF4, AppHelper.dpToPxDesign(this, 8f)));

                LinearLayout cardHeader = new LinearLayout(this);
                cardHeader.setOrientation(LinearLayout.HORIZONTAL);
                cardHeader.setGravity(Gravity.CENTER_VERTICAL);
                cardHeader.addView(AppUiHelper.createTextView(this, "第 " + (i + 1) + " 句", 11f, 0xFFB0A08A));
                // The chip has three states. d.known gives "✓ 全对" in teal. Otherwise, an empty
                // d.meaning gives "未写" in grey, and any other case gives "差 N 字" in red with N
                // taken from d.level, e.g. level 2 gives "差 2 字".
                boolean ok = d.known;
                String statusChip = ok ? "✓ 全对"
                        : (d.meaning.isEmpty() ? "未写" : LayoutHelper.concatWithCount(new StringBuilder("差 "), d.level, " 字"));
                int chipColor = ok ? 0xFF2E7A75 : (d.meaning.isEmpty() ? 0xFFB0A08A : 0xFFE05252);
                TextView chip = AppUiHelper.createTextView(this, statusChip, 11f, chipColor);
                chip.setTypeface(chip.getTypeface(), Typeface.BOLD);
                LinearLayout.LayoutParams chipW = new LinearLayout.LayoutParams(-2, -2);
                chipW.leftMargin = dpToPxHorizontal(8f);
                cardHeader.addView(chip, chipW);
                cardHeader.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                card.addView(cardHeader);

                card.addView(AppUiHelper.createSpacer(this, 6f));

                // The original is colored from recallFlags and the typed text from reviewFlags,
                // each with red as the second color. The final boolean argument is true for the
                // original and false for the typed text.
                CharSequence srcReviewed = AppUiHelper.colorizeCjk(0xFF1A1510, 0xFFE05252, src, d.recallFlags(), true);
                TextView srcText = AppUiHelper.createSerifTextView(this, srcReviewed, 19f, 0xFF1A1510, false);
                srcText.setIncludeFontPadding(false);
                AppUiHelper.applyLineSpacing(srcText, 19f, 1.8f);
                card.addView(srcText);
                card.addView(AppUiHelper.createSpacer(this, 4f));

                // The typed row with its colored text appears only when d.meaning is non-empty;
                // otherwise a grey "（未写）" placeholder takes its place.
                if (!d.meaning.isEmpty()) {
                    LinearLayout lineAns = new LinearLayout(this);
                    lineAns.setOrientation(LinearLayout.HORIZONTAL);
                    lineAns.addView(AppUiHelper.createTextView(this, "你写的：", 13f, 0xFF5A6473));
                    CharSequence typedReviewed = AppUiHelper.colorizeCjk(0xFF2E7A75, 0xFFE05252, typed, d.reviewFlags(), false);
                    TextView t = AppUiHelper.createSerifTextView(this, typedReviewed, 19f, 0xFF2E7A75, false);
                    t.setIncludeFontPadding(false);
                    AppUiHelper.applyLineSpacing(t, 19f, 1.8f);
                    LinearLayout.LayoutParams t1 = new LinearLayout.LayoutParams(0, -2, 1);
                    lineAns.addView(t, t1);
                    LayoutHelper.addRowTo(-1, -2, card, lineAns);
                } else {
                    card.addView(AppUiHelper.createTextView(this, "你写的：（未写）", 13f, 0xFFB0A08A));
                }
                // The card sits inside a FrameLayout so its 9-unit bottom margin spaces it from
                // the next card.
                FrameLayout cardWrap = new FrameLayout(this);
                FrameLayout.LayoutParams cardWrapP = new FrameLayout.LayoutParams(-1, -2);
                cardWrapP.bottomMargin = dpToPxVertical(9f);
                cardWrap.addView(card, cardWrapP);
                contentLayout.addView(cardWrap, newRowParams());
            }
        } else {
            // 录入中
            if (lineIndex > 0) {
                int ctxStart = Math.max(0, Math.min(lineIndex - 3, lineIndex));
                StringBuilder ctxText = new StringBuilder();
                for (int i = ctxStart; i < lineIndex; i++) ctxText.append(poem.lines.get(i));
                LinearLayout ctxCard = new LinearLayout(this);
                ctxCard.setOrientation(LinearLayout.VERTICAL);
                ctxCard.setPadding(dpToPxHorizontal(14f), dpToPxVertical(12f), dpToPxHorizontal(14f), dpToPxVertical(12f));
                ctxCard.setBackground(AppUiHelper.createRoundedDrawable(0xFFF3F0EA, AppHelper.dpToPxDesign(this, 8f)));
                ctxCard.addView(AppUiHelper.createTextView(this, "上文", 11f, 0xFFB0A08A));
                ctxCard.addView(AppUiHelper.createSpacer(this, 5f));
                TextView ctxT = AppUiHelper.createSerifTextView(this, ctxText.toString(), 14f, 0xFF5A6473, false);
                ctxT.setIncludeFontPadding(false);
                AppUiHelper.applyLineSpacing(ctxT, 14f, 1.7f);
                ctxCard.addView(ctxT);
                contentLayout.addView(ctxCard, newRowParams());
                contentLayout.addView(AppUiHelper.createSpacer(this, 10f));
            } else {
                contentLayout.addView(AppUiHelper.createSpacer(this, 10f));
            }

            // No diff yet means entry mode: a cover card, the input, submit and navigation.
            CharQuiz d = currentDiff;
            if (d == null) {
                LinearLayout reveal = new LinearLayout(this);
                reveal.setOrientation(LinearLayout.VERTICAL);
                reveal.setPadding(dpToPxHorizontal(16f), dpToPxVertical(16f), dpToPxHorizontal(16f), dpToPxVertical(16f));
                reveal.setBackground(AppUiHelper.createRoundedDrawable(0xFFF1EBDF, AppHelper.dpToPxDesign(this, 8f)));
                // When revealed, the card shows the original line and a hint to cover it again;
                // otherwise it shows the prompt. In both states, a click goes to
                // ReciteClickListener code 0.
                if (revealed) {
                    String origin = poem.lines.get(lineIndex);
                    TextView o1 = AppUiHelper.createSerifTextView(this, origin, 18f, 0xFF1A1510, false);
                    o1.setIncludeFontPadding(false);
                    AppUiHelper.applyLineSpacing(o1, 18f, 1.7f);
                    reveal.addView(o1);
                    reveal.addView(AppUiHelper.createSpacer(this, 6f));
                    reveal.addView(AppUiHelper.createTextView(this, "👆 点击盖住，凭记忆默写", 11f, 0xFFB0A08A));
                } else {
                    reveal.setGravity(Gravity.CENTER_HORIZONTAL);
                    reveal.addView(AppUiHelper.createFontTextView(this, "✍️ 默写这一句", 14f, 0xFF1A1510, true), AppHelper.createMarginParams(this));
                    reveal.addView(AppUiHelper.createSpacer(this, 5f));
                    reveal.addView(AppUiHelper.createTextView(this, "（答案已盖住 · 点击可看一眼）", 11f, 0xFFB0A08A), AppHelper.createMarginParams(this));
                }
                reveal.setOnClickListener(new ReciteClickListener(this, 0));
                contentLayout.addView(reveal, newRowParams());
                contentLayout.addView(AppUiHelper.createSpacer(this, 12f));

                // The input holds exactly two lines at a scaled 16-unit text size.
                answerInput = AppUiHelper.createInputField(-1, this, "凭记忆写出这一句…");
                answerInput.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 16f));
                answerInput.setMinLines(2);
                answerInput.setMaxLines(2);
                answerInput.setPadding(dpToPxHorizontal(12f), dpToPxVertical(10f), dpToPxHorizontal(12f), dpToPxVertical(10f));
                AppUiHelper.applyLineSpacing(answerInput, 16f, 1.5f);
                // The saved answer is set and the caret placed at its end before the change
                // callback (ReciteTask code 0) is attached, so the restore itself does not fire
                // that callback.
                answerInput.setText(answer);
                answerInput.setSelection(answer.length());
                AppUiHelper.addTextChangedCallback(answerInput, new ReciteTask(this, 0));
                contentLayout.addView(answerInput, newRowParams());
                contentLayout.addView(AppUiHelper.createSpacer(this, 10f));

                // The submit tag uses ReciteTask code 1 and spans the full width.
                contentLayout.addView(AppUiHelper.createTagView(this, "提交核对", new ReciteTask(this, 1)), AppUiHelper.matchWidthLayoutParams(this));
                contentLayout.addView(AppUiHelper.createSpacer(this, 8f));

                LinearLayout navBottom = new LinearLayout(this);
                navBottom.setOrientation(LinearLayout.HORIZONTAL);
                // The previous-line button exists only after the first line. Both buttons have
                // weight 1, so on the first line the give-up button (code 3) fills the row alone.
                if (lineIndex > 0) {
                    TextView prevBtn = AppUiHelper.createOutlinedButton(this, "← 上一句", new ReciteTask(this, 2));
                    LinearLayout.LayoutParams pR = new LinearLayout.LayoutParams(0, dpToPxVertical(40f), 1f);
                    pR.rightMargin = dpToPxHorizontal(10f);
                    navBottom.addView(prevBtn, pR);
                }
                navBottom.addView(AppUiHelper.createOutlinedButton(this, "想不起，看答案", new ReciteTask(this, 3)),
                        new LinearLayout.LayoutParams(0, dpToPxVertical(40f), 1f));
                contentLayout.addView(navBottom, newRowParams());
            } else {
                // The status follows the same three cases as the summary chip, but a partly wrong
                // answer is shown in amber instead of red.
                boolean ok = d.known;
                String statusText = ok ? "✓ 全对 · 一字不差"
                        : (d.meaning.isEmpty() ? "未默写" : LayoutHelper.concatWithCount(new StringBuilder("差 "), d.level, " 字"));
                int color = ok ? 0xFF2E7A75 : (!d.meaning.isEmpty() ? 0xFFB07C12 : 0xFFB0A08A);
                boolean differ = !ok;

                LinearLayout diff = new LinearLayout(this);
                diff.setOrientation(LinearLayout.VERTICAL);
                diff.setPadding(dpToPxHorizontal(14f), dpToPxVertical(14f), dpToPxHorizontal(14f), dpToPxVertical(14f));
                diff.setBackground(AppUiHelper.createRoundedDrawable(0xFFFDFAF4, AppHelper.dpToPxDesign(this, 8f)));

                LinearLayout diffHdr = new LinearLayout(this);
                diffHdr.setOrientation(LinearLayout.HORIZONTAL);
                diffHdr.setGravity(Gravity.CENTER_VERTICAL);
                diffHdr.addView(IconTextView.createIconView(18f, ok ? 0xE159 : 0xF04F6, color, this), AppHelper.squareLayoutParams(this, 18f));
                TextView statusT = AppUiHelper.createTextView(this, statusText, 14f, color);
                statusT.setTypeface(statusT.getTypeface(), Typeface.BOLD);
                LinearLayout.LayoutParams sP = new LinearLayout.LayoutParams(-2, -2);
                sP.leftMargin = dpToPxHorizontal(6f);
                diffHdr.addView(statusT, sP);
                // When the line is not fully correct, a weight-1 spacer pushes "去默写 ›" to the
                // right edge, and the whole header goes to ReciteClickListener code 1.
                if (differ) {
                    diffHdr.addView(new View(this), new LinearLayout.LayoutParams(0, 1, 1));
                    TextView retryT = AppUiHelper.createTextView(this, "去默写 ›", 12f, 0xFF5A6473);
                    retryT.setTypeface(retryT.getTypeface(), Typeface.BOLD);
                    diffHdr.addView(retryT);
                    diffHdr.setOnClickListener(new ReciteClickListener(this, 1));
                }
                LayoutHelper.addRowTo(-1, -2, diff, diffHdr);
                diff.addView(AppUiHelper.createSpacer(this, 10f));

                // The original line is colored from recallFlags, and the answer field, not the
                // stored draft, is shown beneath it colored from reviewFlags.
                CharSequence origin2 = AppUiHelper.colorizeCjk(0xFF1A1510, 0xFFE05252, poem.lines.get(lineIndex), d.recallFlags(), true);
                TextView o2 = AppUiHelper.createSerifTextView(this, origin2, 19f, 0xFF1A1510, false);
                o2.setIncludeFontPadding(false);
                AppUiHelper.applyLineSpacing(o2, 19f, 1.8f);
                diff.addView(o2);

                if (!d.meaning.isEmpty()) {
                    diff.addView(AppUiHelper.createSpacer(this, 10f));
                    diff.addView(AppUiHelper.createTextView(this, "你写的", 12f, 0xFF5A6473));
                    diff.addView(AppUiHelper.createSpacer(this, 4f));
                    CharSequence ans2 = AppUiHelper.colorizeCjk(0xFF2E7A75, 0xFFE05252, answer, d.reviewFlags(), false);
                    TextView ans2T = AppUiHelper.createSerifTextView(this, ans2, 19f, 0xFF2E7A75, false);
                    ans2T.setIncludeFontPadding(false);
                    AppUiHelper.applyLineSpacing(ans2T, 19f, 1.8f);
                    diff.addView(ans2T);
                }
                contentLayout.addView(diff, newRowParams());
                contentLayout.addView(AppUiHelper.createSpacer(this, 14f));

                LinearLayout navBottom = new LinearLayout(this);
                navBottom.setOrientation(LinearLayout.HORIZONTAL);
                if (lineIndex > 0) {
                    // In result mode, the previous-line button uses ReciteTask code 4, a different
                    // code from the entry view's 2.
                    TextView prevBtn2 = AppUiHelper.createOutlinedButton(this, "← 上一句", new ReciteTask(this, 4));
                    LinearLayout.LayoutParams pR2 = new LinearLayout.LayoutParams(0, dpToPxVertical(40f), 1f);
                    pR2.rightMargin = dpToPxHorizontal(10f);
                    navBottom.addView(prevBtn2, pR2);
                }
                // The last line is labelled "完成全篇". The tag (code 5) has weight 2 against the
                // previous button's 1, so it takes two thirds of the row when both are shown.
                String nextTitle = lineIndex >= poem.lines.size() - 1 ? "完成全篇" : "下一句";
                navBottom.addView(AppUiHelper.createTagView(this, nextTitle, new ReciteTask(this, 5)),
                        new LinearLayout.LayoutParams(0, dpToPxVertical(44f), 2f));
                navBottom.setGravity(Gravity.CENTER_VERTICAL);
                contentLayout.addView(navBottom, newRowParams());
            }
        }
        // Every rebuild returns the page to the top.
        scrollView.scrollTo(0, 0);
    }

    /**
     * Widths, and the square icon sizes, round the design-scaled value from AppHelper.dpToPxDesign
     * to whole pixels.
     */
    public final int dpToPxHorizontal(float dp) {
        return Math.round(AppHelper.dpToPxDesign(this, dp));
    }

    /**
     * Heights use AppHelper.heightScale instead, so vertical spacing scales separately from
     * widths.
     */
    public final int dpToPxVertical(float dp) {
        return Math.round(AppHelper.heightScale(this, dp));
    }

    /**
     * Every content row is full width with wrap-content height. The top margin is the rounded
     * scaled value of 0.
     */
    public final LinearLayout.LayoutParams newRowParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = dpToPxVertical(0f);
        return params;
    }

    /**
     * Builds one stat column: a bold serif value over a small grey label. It sets its own width-0,
     * weight-1 params, so when it is added to the row without params, the three columns share the
     * width equally.
     */
    public final LinearLayout createStatView(int color, String value, String label) {
        LinearLayout v = new LinearLayout(this);
        v.setOrientation(LinearLayout.VERTICAL);
        v.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView numberView = AppUiHelper.createSerifTextView(this, value, 19f, color, true);
        v.addView(numberView, AppHelper.createMarginParams(this));
        v.addView(AppUiHelper.createSpacer(this, 2f));
        v.addView(AppUiHelper.createTextView(this, label, 11f, 0xFF5A6473), AppHelper.createMarginParams(this));
        v.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1));
        return v;
    }

    /**
     * Does nothing on the first line. Otherwise it steps back one line and clears currentDiff and
     * revealed, so that line reopens covered and unchecked. It then loads that line's draft into
     * answer and passes the poem id and new index to AppUiHelper.saveReciteCursor before
     * rendering.
     */
    public static void previousLine(PoemReciteActivity activity) {
        if (activity.lineIndex <= 0) return;
        activity.lineIndex--; activity.currentDiff = null; activity.revealed = false;
        String prev = (String) activity.draftAnswers.get(Integer.valueOf(activity.lineIndex));
        activity.answer = prev != null ? prev : "";
        AppUiHelper.saveReciteCursor(activity.poem.id, activity.lineIndex);
        activity.render();
    }

}
