/*
 * Runs a fill-in-the-blank quiz over a list of ErrorChar items, each a verse with one character
 * blanked out. The items come from the "items" intent extra, or from a background batch request
 * when that extra is missing or empty. onItemsLoaded turns a filled items list into the first
 * rendered item; onCreate calls it directly only on the extra path. Each item moves through these
 * stages in order: choose, reveal, trace, self-rate. The choice step is skipped when an item has
 * no distractors. render rebuilds the top bar, content and bottom bar from the public state fields
 * each time it runs, so callers must change that state before calling render.
 */
package com.health.aimanager.iwenyan.modules.poem;

import app.poem.text.LayoutHelper;

import app.poem.ui.QuizClickListener;
import app.poem.ui.QuizFlagTask;
import app.poem.ui.QuizOptionClickListener;
import app.poem.ui.QuizStateHolder;
import app.poem.ui.QuizLoadTask;

import app.handwriting.CharPracticeView;
import app.handwriting.TitleBar;

import app.exec.AppExecutors;
import app.exec.FontCache;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import app.feedback.DeferredAction;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.emoji2.text.StudyTask;

import com.health.aimanager.R;
import com.health.aimanager.iwenyan.modules.poem.services.ErrorChar;
import com.health.aimanager.iwenyan.modules.poem.services.ReviewIntervals;
import com.health.aimanager.iwenyan.modules.poem.services.UserSession;

import com.health.aimanager.iwenyan.services.AppHelpers;

import app.baseactivity.BaseActivity;

import app.action.ClickAction;

import app.poem.view.TypefaceOverrideSpan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * 诗词错字测试页。通过选择、描红、自评等步骤强化诗词字词记忆。
 */
public class PoemErrorCharQuizActivity extends BaseActivity {

    /**
     * Public and equal to 0, the same value as MODE_CONTEXT.
     */
    public static final int DEFAULT_STAGE = 0;

    // Stages of a single item
    private static final int MODE_CONTEXT = 0, MODE_REVEAL = 1, MODE_STROKE = 2, MODE_SELF_RATE = 3;
    /**
     * Holds the indices rated in a fetched batch before check-in. Because it is a set, rating the
     * same index twice counts once toward the check-in threshold.
     */
    public final HashSet<Integer> answeredIndices = new HashSet<>();
    /**
     * submitRating sets this when it checks in, and skips all check-in tracking while it is true.
     */
    public boolean checkedIn = false;
    /**
     * While loading is false and the list is non-empty, index must stay within this list, because
     * current() reads it without a bounds check.
     */
    public List<ErrorChar> items = new ArrayList<>();
    /**
     * render returns before drawing anything while this is true.
     */
    public boolean loading = true;
    public int index = 0;
    public int stage = MODE_CONTEXT;
    public ArrayList<String> options = new ArrayList<>();
    /**
     * This is null until an option is picked in the choice stage. prepareItem presets it to the
     * correct character when there are no options, so the reveal stage treats the item as
     * answered.
     */
    public String selected;
    public boolean hasOptions = true;
    /**
     * These are tri-state. Null means the self-check is unanswered, so neither the ✓ nor the ✗
     * button is highlighted; prepareItem resets both to null for every item.
     */
    public Boolean shapeCorrect, writingCorrect;
    /**
     * The summary shows this as a numerator over choiceItemCount. Nothing in this class increments
     * it.
     */
    public int firstTryCorrect = 0;
    public int choiceItemCount = 0;
    public boolean finished = false;
    /**
     * Set only on the fetch path. It switches the summary buttons and enables the check-in logic
     * in submitRating.
     */
    public boolean fetchedBatch = false;

    public FrameLayout topBar;
    public LinearLayout content;
    public ScrollView scrollView;
    public FrameLayout bottomBar;

    /**
     * Scales a design height for this screen and rounds to whole pixels, so layouts get integer
     * sizes.
     */
    public final int dpHeight(float v) { return Math.round(AppHelper.heightScale(this, v)); }

    public final int dp(float v) { return Math.round(AppHelper.dpToPxDesign(this, v)); }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        AppUiHelper.setTransparentStatusBar(this);
        setContentView(R.layout.activity_quiz);
        topBar = findViewById(R.id.fabDeviceRoot); content = findViewById(R.id.llContainer); scrollView = findViewById(R.id.scrollView); bottomBar = findViewById(R.id.bottomNav);

        // The extra may be null or some other type, so the instanceof check falls back to null.
        // The element type is not checked by the cast.
        Serializable extra = getIntent().getSerializableExtra("items");
        ArrayList<ErrorChar> fromList = extra instanceof ArrayList ? (ArrayList<ErrorChar>) extra : null;
        // An empty list is treated like a missing one and triggers a fetch instead.
        if (fromList != null && !fromList.isEmpty()) {
            items = fromList; onItemsLoaded();
        } else {
            fetchedBatch = true;
            AppExecutors.queryExecutor.execute(new DeferredAction(this, true, UserSession.getInstance().getUserId(), 4));
        }
    }

    /**
     * Counts the items that have distractors, which is the denominator in the summary. For
     * example, 5 items with 3 of them having distractors gives "…/3".
     */
    public final void onItemsLoaded() {
        choiceItemCount = 0;
        for (ErrorChar ec : items) { if (!ec.distractors.isEmpty()) choiceItemCount++; }
        // With no items, the page swaps the loading text for the empty message and hides the
        // scroll view, and no item state is prepared.
        if (items.isEmpty()) { loading = false; findViewById(R.id.tvLoading).setVisibility(View.GONE); findViewById(R.id.tvEmpty).setVisibility(View.VISIBLE); scrollView.setVisibility(View.GONE); return; }
        loading = false; findViewById(R.id.tvLoading).setVisibility(View.GONE);
        // prepareItem must run before render, because render reads options, stage and selected for
        // the current item.
        prepareItem(); render();
    }

    public final ErrorChar current() { return items.get(index); }

    /**
     * Sets up the stage and answer state for the item at index. Call it whenever index changes and
     * before the next render.
     */
    public final void prepareItem() {
        if (!current().distractors.isEmpty()) {
            // The correct character is added first and then shuffled together with the
            // distractors, so its position differs between items and visits.
            options = new ArrayList<>(); options.add(current().charText); options.addAll(current().distractors); Collections.shuffle(options);
            selected = null; hasOptions = true; stage = MODE_CONTEXT;
        } else {
            // No distractors: skip the choice and show the character directly
            options = new ArrayList<>(); selected = current().charText; hasOptions = false; stage = MODE_REVEAL;
        }
        shapeCorrect = null; writingCorrect = null;
    }

    /**
     * Clears all dynamic views first, including hiding the bottom bar, so a stage shows a bottom
     * button only if it calls showBottomButton again.
     */
    public final void render() {
        content.removeAllViews();
        bottomBar.removeAllViews(); bottomBar.setVisibility(View.GONE);
        // This guard stops current() from running on an empty list or before items arrive.
        if (loading || items.isEmpty()) return;

        // The summary screen replaces the stage views. Its buttons pass codes 1, 2 and 3 to
        // QuizClickListener, and the "mastered" button in the rating stage uses code 0.
        if (finished) {
            showTitleBar("这组完成啦");
            content.setPadding(dp(18), dpHeight(24), dp(18), dpHeight(24)); content.setGravity(Gravity.CENTER_HORIZONTAL);
            LinearLayout summary = new LinearLayout(this); summary.setOrientation(LinearLayout.VERTICAL); summary.setGravity(Gravity.CENTER_HORIZONTAL);
            summary.setPadding(0, dpHeight(22), 0, dpHeight(22));
            summary.setBackground(AppUiHelper.createStrokedDrawable(AppHelper.dpToPxDesign(this,16), 0xFFFDFAF4, 0xFFE5DDD0, Math.max(1, Math.round(AppHelper.dpToPxFloat(this,1)))));
            LayoutHelper.addChild(-2,-2,summary, AppUiHelper.createFontTextView(this,String.valueOf(items.size()),34f,0xFFB08D4F,true));
            summary.addView(AppUiHelper.createSpacer(this,4f));
            // When no item had distractors, choiceItemCount is 0, so the alternative text is shown
            // instead of a score out of zero.
            LayoutHelper.addChild(-2,-2,summary, AppUiHelper.createSerifTextView(this,
                    choiceItemCount>0 ? "字 · 辨形一次对 " + firstTryCorrect + "/" + choiceItemCount : "字 · 已逐字描红", 13f, 0xFF5A6473, false));
            LayoutHelper.addBlock(-1,-2,content, summary); content.addView(AppUiHelper.createSpacer(this,22f));
            TextView more = AppUiHelper.createFontTextView(this, fetchedBatch?"再来一组":"再练一遍", 15f, Color.WHITE, true);
            more.setGravity(Gravity.CENTER); more.setBackground(AppUiHelper.createGradientDrawable(AppHelper.dpToPxDesign(this,13))); AppUiHelper.setElevationWithShadow(more, 8f, AppUiHelper.withAlpha(0xFF26313D, .28f)); more.setOnClickListener(new QuizClickListener(this, 1));
            content.addView(more, new LinearLayout.LayoutParams(-1, dpHeight(46))); content.addView(AppUiHelper.createSpacer(this,12f));
            // The extra "practise this group again" option is offered only when the batch was
            // fetched.
            if (fetchedBatch) {
                TextView again = AppUiHelper.createFontTextView(this, "再练这一组", 14f, 0xFF5A6473, false);
                again.setGravity(Gravity.CENTER); again.setOnClickListener(new QuizClickListener(this, 2));
                LayoutHelper.addChild(-2,-2,content, again); content.addView(AppUiHelper.createSpacer(this,12f));
            }
            TextView done = AppUiHelper.createFontTextView(this, "完成，返回", 14f, 0xFF5A6473, false);
            done.setGravity(Gravity.CENTER); done.setOnClickListener(new QuizClickListener(this, 3));
            LayoutHelper.addChild(-2,-2,content, done);
            scrollView.scrollTo(0,0); return;
        }

        switch (stage) {
            case MODE_CONTEXT: {
                showTitleBar("下面横线处应填哪个字？");
                // A layout weight of 1 lets the scroll view take the free height, so the centred
                // question fills the screen.
                content.setPadding(dp(18),0,dp(18),0); content.setGravity(Gravity.CENTER); ((LinearLayout.LayoutParams)scrollView.getLayoutParams()).weight = 1f;
                LayoutHelper.addChild(-1,-2,content, buildVerseView(false));
                content.addView(AppUiHelper.createSpacer(this,6f));
                TextView src = AppUiHelper.createSerifTextView(this, LayoutHelper.wrapText(new StringBuilder("《"), current().source, "》"), 12f, 0xFFB0A08A, false);
                src.setGravity(Gravity.CENTER); LayoutHelper.addChild(-1,-2,content, src);
                content.addView(AppUiHelper.createSpacer(this,26f));
                for (String opt : options) {
                    TextView tv = AppUiHelper.createFontTextView(this, opt, 24f, 0xFF1A1510, true);
                    tv.setGravity(Gravity.CENTER); tv.setPadding(0,dpHeight(13),0,dpHeight(13));
                    tv.setBackground(AppUiHelper.createStrokedDrawable(AppHelper.dpToPxDesign(this,14), 0xFFFDFAF4, 0xFFE5DDD0, Math.max(1, Math.round(AppHelper.dpToPxFloat(this,1.5f)))));
                    // Code 0 marks a choice answer. The rating buttons reuse this listener with
                    // code 1 and pass a rating key instead of a character.
                    tv.setOnClickListener(new QuizOptionClickListener(this, opt, 0));
                    LayoutHelper.addChild(-1,-2,content, tv); content.addView(AppUiHelper.createSpacer(this,11f));
                }
                content.addView(AppUiHelper.createSpacer(this,6f));
                TextView hint = AppUiHelper.createSerifTextView(this, "选错也没关系，会带你描红记住", 11f, 0xFFB0A08A, false);
                hint.setGravity(Gravity.CENTER); LayoutHelper.addChild(-1,-2,content, hint);
                break;
            }
            case MODE_REVEAL: {
                // When there are no options, selected already equals the correct character, so isR
                // is true. The !hasOptions checks below select the neutral "remember it" wording
                // instead of "correct".
                boolean isR = current().charText.equals(selected);
                showTitleBar(!hasOptions ? "记住这个字" : (isR ? "答对了 —— 记牢这个字" : "差一点 —— 看清这个字"));
                content.setPadding(dp(18),dpHeight(20),dp(18),dpHeight(18)); content.setGravity(Gravity.NO_GRAVITY);
                // The wrong choice is shown above the correct one only after a mistaken pick.
                if (hasOptions && !isR) { LayoutHelper.addBlock(-1,-2,content, buildAnswerRow(selected, "✗ 你选的", false)); content.addView(AppUiHelper.createSpacer(this,10f)); }
                LayoutHelper.addBlock(-1,-2,content, buildAnswerRow(current().charText, !hasOptions ? "记住它" : (isR ? "✓ 你选对了" : "✓ 正确"), true));
                content.addView(AppUiHelper.createSpacer(this,20f)); LayoutHelper.addChild(-1,-2,content, buildVerseView(true));
                content.addView(AppUiHelper.createSpacer(this,16f));
                // This calls isEmpty() directly, so tip must never be null.
                if (!current().tip.isEmpty()) {
                    TextView tip = AppUiHelper.createSerifTextView(this, "💡 " + current().tip, 12.5f, 0xFF7A5A16, false);
                    AppUiHelper.applyLineSpacing(tip, 12.5f, 1.6f);
                    tip.setBackground(AppUiHelper.createRoundedDrawable(0xFFFCEFD2, AppHelper.dpToPxDesign(this,13)));
                    tip.setPadding(dp(13),dp(13),dp(13),dp(13));
                    LayoutHelper.addChild(-1,-2,content, tip);
                }
                // QuizLoadTask code 1 moves on from the reveal stage; code 2 in the stroke stage
                // and code 0 on the title bar's back action are the other codes used.
                showBottomButton(new QuizLoadTask(this, 1), "手写描红记住它 ✍️");
                break;
            }
            case MODE_STROKE: {
                showTitleBar("照着描一遍：" + current().charText);
                content.setPadding(dp(18),dpHeight(16),dp(18),dpHeight(16)); content.setGravity(Gravity.CENTER_HORIZONTAL);
                // The practice view's own action buttons are hidden, because the bottom bar button
                // advances the stage.
                CharPracticeView cpv = new CharPracticeView(this);
                cpv.setChar(current().charText); cpv.setShowActions(false);
                content.addView(cpv, new LinearLayout.LayoutParams(-2,-2));
                showBottomButton(new QuizLoadTask(this, 2), "描好了 ✓");
                break;
            }
            case MODE_SELF_RATE: {
                showTitleBar("这个字，你掌握得怎样？");
                content.setPadding(dp(18),dpHeight(18),dp(18),dpHeight(18)); content.setGravity(Gravity.CENTER_HORIZONTAL);
                TextView ch = AppUiHelper.createFontTextView(this, current().charText, 60f, 0xFF1A1510, true);
                ch.setGravity(Gravity.CENTER); content.addView(ch);
                TextView src = AppUiHelper.createFontTextView(this, LayoutHelper.wrapText(new StringBuilder("《"), current().source, "》"), 13f, 0xFF5A6473, false);
                src.setGravity(Gravity.CENTER); content.addView(src);
                content.addView(AppUiHelper.createSpacer(this,18f));
                LinearLayout row = new LinearLayout(this); row.setOrientation(LinearLayout.HORIZONTAL);
                // QuizStateHolder code 0 stands for the shape check and code 1 for the writing
                // check. Each card highlights its current Boolean answer.
                LinearLayout okLl = buildCheckCard("字形辨对了吗", shapeCorrect, new QuizStateHolder(this, 0));
                row.addView(okLl, new LinearLayout.LayoutParams(0,-2,1f));
                row.addView(new View(this), new LinearLayout.LayoutParams(dp(10), 1));
                LayoutHelper.addWeighted(0, -2, 1f, row, buildCheckCard("手写写对了吗", writingCorrect, new QuizStateHolder(this, 1)));
                LayoutHelper.addBlock(-1,-2,content, row);
                content.addView(AppUiHelper.createSpacer(this,22f));
                TextView rMemory = AppUiHelper.createFontTextView(this, "记忆程度", 13f, 0xFF5A6473, false);
                rMemory.setGravity(Gravity.CENTER); content.addView(rMemory);
                content.addView(AppUiHelper.createSpacer(this,12f));
                LinearLayout sg = new LinearLayout(this); sg.setOrientation(LinearLayout.HORIZONTAL);
                // Each label maps to a fixed key ("known", "vague" or "unknown") that is passed on
                // to submitRating through the option listener.
                sg.addView(buildRatingButton(0xFF2E7A75, 0xFFE0F0EF, "认识", "known"), ratingParams(false));
                sg.addView(buildRatingButton(0xFFB9821A, 0xFFFCEFD2, "模糊", "vague"), ratingParams(true));
                sg.addView(buildRatingButton(0xFFE05252, 0xFFFBE9E9, "不认识", "unknown"), ratingParams(true));
                LayoutHelper.addBlock(-1,-2,content, sg); content.addView(AppUiHelper.createSpacer(this,14f));
                TextView done = AppUiHelper.createFontTextView(this, "已掌握 · 不再复习", 14f, 0xFFB08D4F, true);
                done.setGravity(Gravity.CENTER); done.setPadding(0,dpHeight(13),0,dpHeight(13));
                done.setBackground(AppUiHelper.createStrokedDrawable(AppHelper.dpToPxDesign(this,14), 0xFFF3E9D2, 0xFFB08D4F, Math.max(1, Math.round(AppHelper.dpToPxFloat(this,1.5f)))));
                // This button is a fourth way to leave the item, beside the three rating buttons.
                done.setOnClickListener(new QuizClickListener(this, 0));
                LayoutHelper.addChild(-1,-2,content, done); content.addView(AppUiHelper.createSpacer(this,12f));
                TextView hint2 = AppUiHelper.createSerifTextView(this, "选择上面任意一项，自动进入下一字", 11f, 0xFFB0A08A, false);
                hint2.setGravity(Gravity.CENTER); LayoutHelper.addChild(-1,-2,content, hint2);
                break;
            }
        }
        // Each rebuild jumps back to the top, so a new stage never opens scrolled partway down.
        scrollView.scrollTo(0,0);
    }

    /**
     * Boolean.TRUE.equals and Boolean.FALSE.equals treat null as neither, so an unanswered card
     * shows both buttons as inactive. QuizFlagTask code 0 is ✓ and code 1 is ✗.
     */
    public final LinearLayout buildCheckCard(String title, Boolean result, QuizStateHolder task) {
        LinearLayout ll = new LinearLayout(this); ll.setOrientation(LinearLayout.VERTICAL); ll.setGravity(Gravity.CENTER_HORIZONTAL);
        ll.setPadding(dp(8), dpHeight(11), dp(8), dpHeight(11));
        ll.setBackground(AppUiHelper.createStrokedDrawable(AppHelper.dpToPxDesign(this,13), 0xFFFDFAF4, 0xFFE5DDD0, Math.max(1, Math.round(AppHelper.dpToPxFloat(this,1)))));
        LayoutHelper.addChild(-2,-2,ll, AppUiHelper.createFontTextView(this,title,11.5f, 0xFF5A6473,false));
        ll.addView(AppUiHelper.createSpacer(this,9f));
        LinearLayout ynRow = new LinearLayout(this); ynRow.setOrientation(LinearLayout.HORIZONTAL); ynRow.setGravity(Gravity.CENTER);
        ynRow.addView(buildCheckButton("✓", Boolean.TRUE.equals(result), 0xFF2E7A75, 0xFFE0F0EF, new QuizFlagTask(task, 0)));
        ynRow.addView(new View(this), new LinearLayout.LayoutParams(dp(8), 1));
        ynRow.addView(buildCheckButton("✗", Boolean.FALSE.equals(result), 0xFFE05252, 0xFFFBE9E9, new QuizFlagTask(task, 1)));
        ll.addView(ynRow); return ll;
    }

    /**
     * An active button uses the given colours and a 1.6dp stroke; an inactive one is grey with a
     * 1.2dp stroke. Math.max keeps the stroke at least 1px on low-density screens.
     */
    public final TextView buildCheckButton(String t, boolean active, int fg, int bg, QuizFlagTask task) {
        TextView tv = AppUiHelper.createTextView(this,t,15f, active?fg:0xFFB0A08A);
        tv.setGravity(Gravity.CENTER);
        tv.setBackground(AppUiHelper.createStrokedDrawable(AppHelper.dpToPxDesign(this,9), active?bg:0xFFFDFAF4, active?fg:0xFFE5DDD0, Math.max(1, Math.round(AppHelper.dpToPxFloat(this,active?1.6f:1.2f)))));
        tv.setOnClickListener(new ClickAction(9, task)); tv.setLayoutParams(new LinearLayout.LayoutParams(dp(36), dpHeight(32))); return tv;
    }

    public final TextView buildRatingButton(int fg, int bg, String t, String key) {
        TextView tv = AppUiHelper.createFontTextView(this,t,14f, fg,true);
        tv.setGravity(Gravity.CENTER); tv.setPadding(0,dpHeight(13),0,dpHeight(13));
        tv.setBackground(AppUiHelper.createStrokedDrawable(AppHelper.dpToPxDesign(this,14), bg, fg, Math.max(1, Math.round(AppHelper.dpToPxFloat(this,1.5f)))));
        tv.setOnClickListener(new QuizOptionClickListener(this, key, 1)); return tv;
    }

    /**
     * All three buttons get equal weight across the row. Only the second and third get a 9dp left
     * margin, so the gaps sit between buttons and not before the first.
     */
    public final LinearLayout.LayoutParams ratingParams(boolean gap) {
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0, -2, 1f);
        if (gap) p.leftMargin = dp(9); return p;
    }

    /**
     * Records the rating for the current character on the write executor, then advances. The
     * check-in threshold is getDailyErrorCount capped at 3. For example, a count of 5 gives a
     * threshold of 3, so the check-in happens on the third distinct item rated. A count of 0 or 1
     * gives a check-in on the first rating.
     */
    public final void submitRating(String selectedText) {
        String charTxt = current().charText; AppExecutors.writeExecutor.execute(new StudyTask(this, charTxt, selectedText, 14));
        if (fetchedBatch && !checkedIn) {
            // Check in once enough characters of a fetched batch are done
            answeredIndices.add(index); int gt = answeredIndices.size();
            int th = ReviewIntervals.getDailyErrorCount(); if(th>=3)th=3;
            if(gt>=th){checkedIn=true;AppHelpers.checkInToday();}
        }
        // Rating the last item sets finished instead of moving index past the end, so current()
        // stays valid for the summary's title bar.
        if (index >= items.size()-1) { finished = true; render(); } else { index++; prepareItem(); render(); }
    }

    /**
     * Fills the bottom bar with one full-width 46dp button whose click runs the given task through
     * ClickAction. The same ClickAction class wraps the check buttons with a different code.
     */
    public final void showBottomButton(QuizLoadTask task, String label) {
        bottomBar.setVisibility(View.VISIBLE); bottomBar.setPadding(dp(18), dpHeight(10), dp(18), dpHeight(10));
        TextView btn = AppUiHelper.createFontTextView(this,label,15f,Color.WHITE,true);
        btn.setGravity(Gravity.CENTER); btn.setBackground(AppUiHelper.createGradientDrawable(AppHelper.dpToPxDesign(this,13)));
        AppUiHelper.setElevationWithShadow(btn, 8f, AppUiHelper.withAlpha(0xFF26313D, .28f));
        btn.setOnClickListener(new ClickAction(8, task));
        bottomBar.addView(btn, new FrameLayout.LayoutParams(-1, dpHeight(46)));
    }

    /**
     * Rebuilds the title bar on every render. The progress value is (index+1)/size as a float; for
     * example, index 2 of 10 items gives 0.3 and "3 / 10". The float cast avoids integer division
     * to 0.
     */
    public final void showTitleBar(String helpText) {
        topBar.removeAllViews(); TitleBar tb = new TitleBar(this); tb.setTitle(helpText);
        tb.setProgress((float)(index+1)/items.size()); tb.setTrailing(AppUiHelper.createFontTextView(this, (index+1)+" / "+items.size(), 13f, 0xFFB08D4F, true));
        tb.setOnBack(new QuizLoadTask(this, 0)); topBar.addView(tb, new FrameLayout.LayoutParams(-1,-2));
    }

    /**
     * The isCorrect flag picks the teal palette for the right answer or the red palette for a
     * wrong choice, for both the text and the stroked background.
     */
    public final LinearLayout buildAnswerRow(String charTitle, String bottomLabel, boolean isCorrect) {
        int fg = isCorrect?0xFF2E7A75:0xFFE05252, bg=isCorrect?0xFFE0F0EF:0xFFFBE9E9;
        LinearLayout rl = new LinearLayout(this); rl.setOrientation(LinearLayout.HORIZONTAL); rl.setGravity(Gravity.CENTER);
        rl.setPadding(dp(16),dpHeight(13),dp(16),dpHeight(13)); rl.setBackground(AppUiHelper.createStrokedDrawable(AppHelper.dpToPxDesign(this,14), bg, fg, Math.max(1, Math.round(AppHelper.dpToPxFloat(this,1.5f)))));
        rl.addView(AppUiHelper.createFontTextView(this,charTitle,24f, fg,true));
        TextView t = AppUiHelper.createSerifTextView(this, bottomLabel, 12f, fg,false);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2,-2); lp.leftMargin=dp(8);
        rl.addView(t, lp); return rl;
    }

    /**
     * Builds the verse as prefix, then the blank or the character, then suffix. The spans cover
     * start up to the length just after the character is appended, so only the character is
     * coloured and bolded. For example, a two-character prefix with one answer character gives a
     * span from 2 to 3.
     */
    public final TextView buildVerseView(boolean showAll) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(current().prefix); int start = ssb.length();
        if (showAll) {
            ssb.append(current().charText); ssb.setSpan(new ForegroundColorSpan(0xFF2E7A75), start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            Typeface boldTf = FontCache.getBoldTypeface(this);
            ssb.setSpan(new TypefaceOverrideSpan(boldTf, Typeface.BOLD), start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else { ssb.append("＿"); }
        ssb.append(current().suffix);
        TextView res = AppUiHelper.createFontTextView(this, ssb, 19f, 0xFF1A1510, false);
        res.setGravity(Gravity.CENTER); AppUiHelper.applyLineSpacing(res, 19f, 2f); return res;
    }
}
