/*
 * Shows a quiz that compares how one classical-Chinese word is used in example sentences, and
 * rebuilds its whole screen from a shared ComparisonQuiz object on each renderState call. onCreate
 * fills that object's keys from the intent and starts a LoadQuestionsTask on a background
 * executor. It then calls renderState, which picks a loading, empty, finished or question screen
 * from the object's ready, total and finished flags. Question screens use one of two formats
 * chosen by questionType: one sentence with lettered meaning options, or two sentences with 相同/不同
 * buttons. Taps are turned into ComparisonButtonListener, ComparisonClickListener or
 * ItemClickDispatcher objects that carry an integer code and a reference back to this activity.
 */
package com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicomparison;

import static app.poem.icon.IconButton.iconSizePx;
import static app.poem.text.LayoutHelper.createSolidDrawable;
import static app.poem.util.AppHelper.buildHighlightedText;
import static app.poem.util.AppHelper.designWidthScale;
import static app.poem.util.AppHelper.dpToPxDesign;
import static app.poem.util.AppHelper.dpToPxFloat;
import static app.poem.util.AppHelper.heightScale;
import static app.poem.util.AppUiHelper.applyNotoSerifLight;
import static app.poem.util.AppUiHelper.applyNotoSerifRegular;
import static app.poem.util.AppUiHelper.applyNotoSerifSmall;

import app.poem.text.LayoutHelper;

import app.exec.AppExecutors;
import app.exec.FontCache;
import app.exec.GradientColors;
import app.exec.WordTypeUtils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.baseactivity.BaseActivity;

import app.poem.view.ComparisonClickListener;

import app.elrotro.ComparisonButtonListener;
import app.elrotro.ComparisonFlingListener;
import app.elrotro.ComparisonQuiz;
import app.elrotro.ComparisonScreen;
import app.elrotro.LoadQuestionsTask;

import app.feedback.ItemClickDispatcher;

import app.poem.icon.IconButton;
import app.poem.icon.IconTextView;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import com.health.aimanager.R;

import java.util.ArrayList;
import java.util.Locale;

public class FenronorComparisonActivity extends BaseActivity implements ComparisonScreen {

    public static final int ZERO = 0;

    /**
     * Quiz state shared with the loader task and the listeners; onCreate points its view field
     * back at this activity, and every visual decision in renderState is read from it.
     */
    public ComparisonQuiz state;
    public LinearLayout contentLayout;
    /**
     * These four containers come from the inflated layout and are emptied at the start of every
     * renderState call. They are filled again for the current screen only, so views never pile up
     * across repeated renders.
     */
    public FrameLayout headerContainer;
    public LinearLayout bodyLayout;
    public FrameLayout footerContainer;
    public FrameLayout stateContainer;
    /**
     * Built in onCreate; it only receives touches while the question content is visible.
     */
    public GestureDetector gestureDetector;

    // 用 alpha（0~1）替换颜色的透明通道
    public static int withAlpha(int color, float alpha) {
        // Keeps the RGB bits and puts the scaled alpha in the top byte. For example, alpha 0.3
        // gives (int) 76.5 = 76 = 0x4C, so 0xFFE0F0EF becomes 0x4CE0F0EF. Alpha is expected in 0
        // to 1, because larger values spill past the 8 alpha bits.
        return (color & 0xFFFFFF) | ((int) (alpha * 255.0F) << 24);
    }

    /**
     * Gestures are fed to the detector only when contentLayout is visible, which is true only on
     * the question screen, so swipes do nothing on the loading, empty and finished screens. The
     * event always goes on to super, so taps on buttons still work while a gesture is being
     * tracked.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (gestureDetector != null && contentLayout != null && contentLayout.getVisibility() == View.VISIBLE) {
            gestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    // ── View 工具方法 ──
    public final void addVerticalSpacer(LinearLayout layout, int height) {
        // A blank View with a 1px width and the given height, used only to add vertical space
        // inside a vertical LinearLayout.
        layout.addView(new View(this), new LinearLayout.LayoutParams(1, height));
    }

    public final void addHorizontalSpacer(LinearLayout layout, int width) {
        // Same idea for horizontal rows: the blank view takes the given width with a 1px height.
        layout.addView(new View(this), new LinearLayout.LayoutParams(width, 1));
    }

    // 常规字体换成粗体字体，其他字体直接加粗
    public final void toggleBold(TextView view) {
        // Compares by object identity, so the swap to the bold cached face happens only when the
        // view holds the exact instance returned by getRegularTypeface. Any other face, including
        // an equal but separate object, gets the synthetic BOLD style instead.
        if (view.getTypeface() == FontCache.getRegularTypeface(this)) {
            view.setTypeface(FontCache.getBoldTypeface(this));
        } else {
            view.setTypeface(view.getTypeface(), Typeface.BOLD);
        }
    }

    /**
     * The status bar is made transparent and the layout is drawn under it, which is why the
     * question header adds getStatusBarHeight to its top padding.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        win.setStatusBarColor(Color.TRANSPARENT);
        View decor = win.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);

        setContentView(R.layout.activity_poet_comparison);

        contentLayout = findViewById(R.id.layout_content);
        headerContainer = findViewById(R.id.container_header);
        bodyLayout = findViewById(R.id.layout_body);
        footerContainer = findViewById(R.id.container_footer);
        stateContainer = findViewById(R.id.container_state);

        state = new ComparisonQuiz();
        state.view = this;
        // Missing extras become empty strings, so later startsWith("gs") checks on listKey and the
        // category lookup never see null.
        String originalWord = getIntent().getStringExtra("focusRawWord");
        String bookCode = getIntent().getStringExtra("bookCode");
        state.listKey = bookCode == null ? "" : bookCode;
        state.category = originalWord == null ? "" : originalWord;
        // 后台加载题目
        AppExecutors.EXECUTOR.execute(new LoadQuestionsTask(state, 0));

        // Converts 200dp into pixels before handing it to the fling listener. On a screen with
        // density 2.0 the value is 400px.
        float threshold = 200 * getResources().getDisplayMetrics().density;
        gestureDetector = new GestureDetector(this, new ComparisonFlingListener(this, threshold));

        // Called right after the load task is queued. If state.ready is still false at this point,
        // the first frame is the spinner screen.
        renderState();
    }

    // ── 单个选项按钮 ──
    public final LinearLayout makeChoiceButton(String text, boolean isSameChoice,
                                               Boolean pending, boolean answered, boolean isSameWord) {
        // Picks colours from three inputs: isSameChoice is what this button means, pending is the
        // user's pick (null for none yet), and isSameWord is the right answer. For example, if the
        // answer is "different" and the user picked "same", then after answering the 相同 button
        // turns red with the error icon and the 不同 button turns green.
        int fillColor, borderColor, textColor;
        boolean userChoseThis = pending != null && pending == isSameChoice;
        boolean correctAnswerIs = (isSameWord == isSameChoice);

        if (answered) {
            if (correctAnswerIs) {
                fillColor = 0xFFE0F0EF;
                borderColor = 0xFF7BB6B1;
                textColor = 0xFF7BB6B1;
            } else if (userChoseThis) {
                fillColor = 0xFFFDE8E8;
                borderColor = 0xFFE05252;
                textColor = 0xFFE05252;
            } else {
                fillColor = 0xFFFDFAF4;
                borderColor = 0xFFE5DDD0;
                textColor = 0xFF1A1510;
            }
        } else {
            // Before answering, a picked button only gets a faint fill (the green at 0.3 alpha)
            // and an accent border, so no right or wrong colour leaks out early.
            if (userChoseThis) {
                fillColor = withAlpha(0xFFE0F0EF, 0.3f);
                borderColor = 0xFF7BB6B1;
                textColor = 0xFF1A1510;
            } else {
                fillColor = 0xFFFDFAF4;
                borderColor = 0xFFE5DDD0;
                textColor = 0xFF1A1510;
            }
        }

        LinearLayout btn = new LinearLayout(this);
        btn.setOrientation(LinearLayout.HORIZONTAL);
        btn.setGravity(Gravity.CENTER);
        GradientDrawable cbd = LayoutHelper.createSolidDrawable(fillColor);
        cbd.setCornerRadius(dpToPxDesign(this, 4f));
        cbd.setStroke((int) dpToPxFloat(this, 1.5f), borderColor);
        btn.setBackground(cbd);
        btn.setMinimumHeight((int) heightScale(this, 34f));

        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTypeface(FontCache.getBoldTypeface(this));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, designWidthScale(this, 15f));
        tv.setTextColor(textColor);
        btn.addView(tv);

        // At most one trailing icon is added: the correct-answer icon on the right button, or the
        // other icon on a wrong button the user picked. Buttons the user did not pick and that are
        // wrong stay plain.
        if (answered && correctAnswerIs) {
            addHorizontalSpacer(btn, (int) dpToPxDesign(this, 4f));
            btn.addView(IconTextView.createIconView(16f, 0xE159, 0xFF7BB6B1, this));
        }
        if (answered && userChoseThis && !correctAnswerIs) {
            addHorizontalSpacer(btn, (int) dpToPxDesign(this, 4f));
            btn.addView(IconTextView.createIconView(16f, 0xE139, 0xFFE05252, this));
        }
        // Only unanswered buttons are clickable, so the choice locks once state.answered is true.
        if (!answered) {
            btn.setOnClickListener(new ComparisonClickListener(this, isSameChoice, 1));
        }
        return btn;
    }

    /**
     * Builds a row with a coloured badge on the left and explanation text filling the rest. cat is
     * used as both the badge text colour and, at 15% alpha, the badge fill.
     */
    public final LinearLayout makeExplanationRow(int cat, String badge, String text, String modernTrans) {
        int dpx6 = (int) dpToPxDesign(this, 6f);
        int dpy1 = (int) heightScale(this, 1f);
        int textColor = 0xFF5A6473;

        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView badgeTv = new TextView(this);
        badgeTv.setText(badge);
        badgeTv.setTypeface(FontCache.getBoldTypeface(this));
        badgeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, designWidthScale(this, 11f));
        badgeTv.setTextColor(cat);
        badgeTv.setPadding(dpx6, dpy1, dpx6, dpy1);
        GradientDrawable bbd = new GradientDrawable();
        bbd.setColor(withAlpha(cat, 0.15f));
        bbd.setCornerRadius(dpToPxDesign(this, 3f));
        badgeTv.setBackground(bbd);
        LayoutHelper.addChild(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, row, badgeTv);

        addHorizontalSpacer(row, (int) dpToPxDesign(this, 8f));

        LinearLayout textContainer = new LinearLayout(this);
        textContainer.setOrientation(LinearLayout.VERTICAL);

        TextView explanationTv = new TextView(this);
        explanationTv.setText(text);
        AppUiHelper.applyNotoSerifSmall(explanationTv);
        explanationTv.setTextColor(textColor);
        LayoutHelper.addChild(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, textContainer, explanationTv);

        // The 译 line is added only for non-blank text. Callers pass "" to suppress it, as done for
        // the user's wrong choice.
        if (modernTrans != null && !modernTrans.trim().isEmpty()) {
            addVerticalSpacer(textContainer, (int) heightScale(this, 3f));
            TextView transTv = new TextView(this);
            transTv.setText("译：" + modernTrans);
            transTv.setTypeface(FontCache.getRegularTypeface(this));
            transTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, designWidthScale(this, 13f));
            AppHelper.applyAutoFit(transTv, 1.5f);
            transTv.setTextColor(textColor);
            textContainer.addView(transTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Zero width with weight 1 makes the text column take all the width left after the badge
        // and spacer, so long explanations wrap instead of pushing the badge off-screen.
        LayoutHelper.addWeightedChild(ZERO, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, row, textContainer);
        return row;
    }

    /**
     * Builds a card with a thin accent strip on the left and a padded body. The body holds the
     * labelled sentence and an optional source line; accentColor colours both the strip and the
     * "A." or "B." label.
     */
    public final LinearLayout makeSentenceCard(int accentColor, String label, String fullText, String word, String source) {
        int cardBg = 0xFFFDFAF4;
        int badgePx = (int) dpToPxDesign(this, 3f);
        int textSecondary = 0xFF5A6473;
        float radius = dpToPxDesign(this, 6f);

        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable cd = new GradientDrawable();
        cd.setColor(cardBg);
        cd.setCornerRadius(radius);
        card.setBackground(cd);
        AppUiHelper.setElevationWithShadow(card, 6f, 0x0F1A365D);
        card.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View accentBar = new View(this);
        GradientDrawable barBg = LayoutHelper.createSolidDrawable(accentColor);
        // Corner radii come in pairs for top-left, top-right, bottom-right and bottom-left. Only
        // the left corners are rounded, so the strip follows the card's rounded left edge and
        // meets the body with a square edge.
        barBg.setCornerRadii(new float[]{radius, radius, 0, 0, 0, 0, radius, radius});
        accentBar.setBackground(barBg);
        card.addView(accentBar, new LinearLayout.LayoutParams(badgePx, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout body = new LinearLayout(this);
        body.setOrientation(LinearLayout.VERTICAL);
        // Padding is the sum of 11 and 4 design units, converted to pixels separately, and is used
        // on all four sides.
        int pad = (int) (dpToPxDesign(this, 11f) + dpToPxDesign(this, 4f));
        body.setPadding(pad, pad, pad, pad);
        card.addView(body, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout sentenceRow = new LinearLayout(this);
        sentenceRow.setOrientation(LinearLayout.HORIZONTAL);

        TextView labelTv = new TextView(this);
        labelTv.setText(label + ".");
        labelTv.setTypeface(FontCache.getBoldTypeface(this));
        labelTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, designWidthScale(this, 16f));
        labelTv.setTextColor(accentColor);
        labelTv.setPadding(0, (int) heightScale(this, 2f), (int) dpToPxDesign(this, 6f), 0);
        sentenceRow.addView(labelTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView sentenceTv = new TextView(this);
        // A null or empty sentence shows a muted placeholder in place of the highlighted text, so
        // the card keeps its shape when a question has no example.
        if (fullText == null || fullText.isEmpty()) {
            sentenceTv.setText("（暂无例句）");
            AppUiHelper.applyNotoSerifSmall(sentenceTv);
            sentenceTv.setTextColor(0xFFB0A08A);
        } else {
            // The sentence goes through buildHighlightedText with the quiz word and two sizes, 16
            // and 24 design-width units; the returned CharSequence is set as-is.
            CharSequence cs = buildHighlightedText(this, fullText, word, designWidthScale(this, 16f), designWidthScale(this, 24f), null, null);
            sentenceTv.setText(cs);
        }
        sentenceRow.addView(sentenceTv, new LinearLayout.LayoutParams(ZERO, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        LayoutHelper.addChildLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, body, sentenceRow);
        addVerticalSpacer(body, (int) heightScale(this, 8f));

        // The source line is left out completely when source is null or empty, which leaves the
        // 8-unit spacer as the card's bottom gap.
        if (source != null && !source.isEmpty()) {
            TextView sourceTv = new TextView(this);
            sourceTv.setText("—— " + source);
            sourceTv.setTypeface(FontCache.getRegularTypeface(this));
            sourceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, designWidthScale(this, 12f));
            sourceTv.setTextColor(textSecondary);
            sourceTv.setPadding((int) dpToPxDesign(this, 18f), 0, 0, 0);
            LayoutHelper.addChild(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, body, sourceTv);
        }
        return card;
    }

    public final TextView makeActionButton(String text, ComparisonButtonListener listener, boolean isPrimary, boolean isGhost) {
        // isPrimary wins over isGhost: a dark fill and white text for primary, a tinted fill for
        // ghost, and the card colour otherwise. Only the plain style gets a border, at least 1px
        // thick even if the scaled 1 unit rounds down to 0.
        int fillColor = isPrimary ? 0xFF26313D : (isGhost ? 0xFFEAD9B0 : 0xFFFDFAF4);
        int textColor = isPrimary ? 0xFFFFFFFF : 0xFF1A1510;
        int btnBdr = 0xFFE5DDD0;

        TextView btn = new TextView(this);
        btn.setText(text);
        applyNotoSerifRegular(btn);
        // Applying the regular serif first lets toggleBold swap in the bold cached face when the
        // identity check matches.
        toggleBold(btn);
        btn.setTextColor(textColor);
        btn.setGravity(Gravity.CENTER);
        GradientDrawable bd = createSolidDrawable(fillColor);
        bd.setCornerRadius(dpToPxDesign(this, 4f));
        if (!isPrimary && !isGhost) {
            bd.setStroke(Math.max(1, (int) dpToPxDesign(this, 1f)), btnBdr);
        }
        btn.setBackground(bd);
        btn.setOnClickListener(listener);
        btn.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) heightScale(this, 34f)));
        return btn;
    }

    @Override
    public void renderState() {
        // The LIGHT_STATUS_BAR flag is cleared only on the question screen, which has a gradient
        // header behind the status bar. The loading, empty and finished screens set the flag
        // instead.
        boolean shouldUseDarkIcons = state.ready && state.total > 0 && !state.finished;
        View decorView = getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (shouldUseDarkIcons) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);

        stateContainer.removeAllViews();
        bodyLayout.removeAllViews();
        headerContainer.removeAllViews();
        footerContainer.removeAllViews();

        // While the questions are not ready, only a spinner tinted with the accent colour is
        // shown, and the method returns before any question fields are read.
        if (!state.ready) {
            contentLayout.setVisibility(View.GONE);
            stateContainer.setVisibility(View.VISIBLE);
            ProgressBar pb = new ProgressBar(this);
            pb.getIndeterminateDrawable().setColorFilter(0xFF7BB6B1, PorterDuff.Mode.SRC_IN);
            FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pp.gravity = Gravity.CENTER;
            stateContainer.addView(pb, pp);
            return;
        }

        // Runs when loading finished with no questions. The message inserts the word-type label
        // that WordTypeUtils derives from listKey, and the 返回 link sends code 0 to
        // ComparisonButtonListener.
        if (state.total == ZERO) {
            contentLayout.setVisibility(View.GONE);
            stateContainer.setVisibility(View.VISIBLE);
            LinearLayout ec = new LinearLayout(this);
            ec.setOrientation(LinearLayout.VERTICAL);
            ec.setGravity(Gravity.CENTER);
            ec.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            ec.addView(IconTextView.createIconView(28f, 0xEF70, withAlpha(0xFF7BB6B1, 0.5f), this));
            addVerticalSpacer(ec, (int) dpToPxDesign(this, 8f));

            // One label is computed and reused in both the title and the hint, so the two lines
            // always name the same word type.
            String catLabel = WordTypeUtils.classifyWordType(state.listKey);
            TextView nt = new TextView(this);
            nt.setText("暂无可对比的" + catLabel);
            applyNotoSerifRegular(nt);
            nt.setTextColor(0xFF5A6473);
            nt.setGravity(Gravity.CENTER);
            ec.addView(nt);
            addVerticalSpacer(ec, (int) heightScale(this, 4f));

            TextView hint = new TextView(this);
            hint.setText("先完成一次打卡，学过的多义" + catLabel + "才会出现在这里");
            applyNotoSerifSmall(hint);
            hint.setTextColor(0xFFB0A08A);
            hint.setGravity(Gravity.CENTER);
            ec.addView(hint);
            addVerticalSpacer(ec, (int) dpToPxDesign(this, 17f));

            TextView backBtn = new TextView(this);
            backBtn.setText("返回");
            applyNotoSerifSmall(backBtn);
            backBtn.setTextColor(0xFF7BB6B1);
            backBtn.setGravity(Gravity.CENTER);
            backBtn.setOnClickListener(new ComparisonButtonListener(this, 0));
            ec.addView(backBtn);
            stateContainer.addView(ec);

        } else if (state.finished) {
            contentLayout.setVisibility(View.GONE);
            stateContainer.setVisibility(View.VISIBLE);
            LinearLayout rc = new LinearLayout(this);
            rc.setOrientation(LinearLayout.VERTICAL);
            rc.setGravity(Gravity.CENTER);
            int padPx = (int) dpToPxDesign(this, 14f);
            rc.setPadding(padPx, ZERO, padPx, ZERO);
            rc.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            rc.addView(IconTextView.createIconView(42f, 0xF01A, 0xFFF5B942, this));
            addVerticalSpacer(rc, (int) dpToPxDesign(this, 12f));

            TextView title = new TextView(this);
            title.setText("对比完成");
            AppUiHelper.applyFont(title, 20f, 700, "LXGWWenKai");
            title.setTextColor(0xFF1A1510);
            title.setGravity(Gravity.CENTER);
            rc.addView(title);
            addVerticalSpacer(rc, (int) dpToPxDesign(this, 8f));

            int rawCorrect = state.correct;
            int rawTotal = state.answeredCount;
            // The score uses answeredCount, not total, as the denominator. For example, 7 correct
            // of 9 answered gives 77.78, which "%.0f" rounds to "78%". With nothing answered, "0%"
            // is shown directly and the division is never done.
            String correctText = rawTotal > ZERO ? String.format(Locale.getDefault(), "%.0f%%", rawCorrect * 100.0 / rawTotal) : "0%";
            TextView score = new TextView(this);
            score.setText(correctText);
            AppUiHelper.applyFont(score, 24f, 700, "DIN Alternate");
            score.setTextColor(0xFF7BB6B1);
            score.setGravity(Gravity.CENTER);
            rc.addView(score);
            addVerticalSpacer(rc, (int) heightScale(this, 4f));

            TextView detail = new TextView(this);
            detail.setText("正确 " + rawCorrect + " / 共 " + rawTotal + " 题");
            applyNotoSerifSmall(detail);
            detail.setTextColor(0xFF5A6473);
            detail.setGravity(Gravity.CENTER);
            rc.addView(detail);
            addVerticalSpacer(rc, (int) dpToPxDesign(this, 17f));

            // The four result actions send codes 4, 5, 6 and 7. Only the first is styled primary,
            // and the last (返回) uses the ghost style.
            rc.addView(makeActionButton("换一批题", new ComparisonButtonListener(this, 4), true, false));
            addVerticalSpacer(rc, (int) dpToPxDesign(this, 6f));
            rc.addView(makeActionButton("重做这批", new ComparisonButtonListener(this, 5), false, false));
            addVerticalSpacer(rc, (int) dpToPxDesign(this, 6f));
            rc.addView(makeActionButton("回顾这批", new ComparisonButtonListener(this, 6), false, false));
            addVerticalSpacer(rc, (int) dpToPxDesign(this, 6f));
            rc.addView(makeActionButton("返回", new ComparisonButtonListener(this, 7), false, true));
            stateContainer.addView(rc);

        } else {
            stateContainer.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);

            // ── Header ──
            LinearLayout headerLayout = new LinearLayout(this);
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            GradientDrawable headerBg = new GradientDrawable(GradientDrawable.Orientation.TL_BR, GradientColors.HEADER_GRADIENT);
            headerLayout.setBackground(headerBg);

            int headerPadH = (int) dpToPxDesign(this, 14f);
            int headerPadV = (int) heightScale(this, 8f);
            int headerPadBot = (int) heightScale(this, 12f);
            // Top padding adds the status bar height because the window draws under the
            // transparent status bar.
            headerLayout.setPadding(headerPadH, AppHelper.getStatusBarHeight(this) + headerPadV, headerPadH, headerPadBot);

            LinearLayout headerTop = new LinearLayout(this);
            headerTop.setOrientation(LinearLayout.HORIZONTAL);
            headerTop.setGravity(Gravity.CENTER_VERTICAL);

            int iconSize = iconSizePx(this);
            IconButton backBtn = new IconButton(16f, Color.WHITE, this);
            headerTop.addView(backBtn, new LinearLayout.LayoutParams(iconSize, iconSize));

            TextView titleTv = new TextView(this);
            // A listKey starting with "gs" switches the title here, the question wording, and the
            // result explanation further down.
            String modeName = state.listKey.startsWith("gs") ? "意象辨析" : "模拟真题-词义对比";
            titleTv.setText(modeName);
            AppUiHelper.applyTitleFont(titleTv);
            titleTv.setTextColor(Color.WHITE);
            titleTv.setGravity(Gravity.CENTER);
            headerTop.addView(titleTv, new LinearLayout.LayoutParams(ZERO, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            // 有可换的题时显示“换一批”，否则放一个占位与返回按钮对称
            boolean refreshShown = false;
            // The refresh link appears when state.answers holds at least one non-null entry; the
            // break stops after the first, so the link is added only once.
            for (Object option : state.answers) {
                boolean show = option != null;
                if (show) {
                    TextView tv = new TextView(this);
                    tv.setText("换一批");
                    AppUiHelper.applyNotoSerifSmall(tv);
                    tv.setTextColor(0xE6FFFFFF);
                    int dpx4 = (int) dpToPxDesign(this, 4f);
                    int dpy6 = (int) heightScale(this, 6f);
                    tv.setPadding(dpx4, dpy6, dpx4, dpy6);
                    tv.setOnClickListener(new ComparisonButtonListener(this, 1));
                    headerTop.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    refreshShown = true;
                    break;
                }
            }
            if (!refreshShown) {
                int refreshRightPad = (int) dpToPxDesign(this, 28f);
                View rightSpacer = new View(this);
                rightSpacer.setLayoutParams(new LinearLayout.LayoutParams(refreshRightPad, 1));
                headerTop.addView(rightSpacer);
            }
            headerLayout.addView(headerTop);

            addVerticalSpacer(headerLayout, (int) heightScale(this, 8f));

            // 计算本批次进度值
            int currentIndex = state.questionIndex + 1;
            // questionIndex is zero-based, so the displayed number and the progress ratio both
            // count the current question. For example, index 2 of 10 shows "第 3 题 / 共 10 题" and
            // fills 30% of the bar, and the last question fills it completely.
            int totalCount = state.total;

            // 1. 顶部居中小标题 ("第 X 题 / 共 Y 题")
            TextView progressText = new TextView(this);
            progressText.setText("第 " + currentIndex + " 题 / 共 " + totalCount + " 题");
            progressText.setTypeface(FontCache.getRegularTypeface(this));

            progressText.setTextSize(TypedValue.COMPLEX_UNIT_PX, designWidthScale(this, 12f));
            progressText.setTextColor(0xCCFFFFFF);
            progressText.setGravity(Gravity.CENTER);
            progressText.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            headerLayout.addView(progressText);

            addVerticalSpacer(headerLayout, (int) heightScale(this, 6f));

            // 2. 底部滑动进度条容器 (自定义样式)
            LinearLayout barContainer = new LinearLayout(this);
            barContainer.setOrientation(LinearLayout.HORIZONTAL);
            barContainer.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) heightScale(this, 3f) // 背景轨道高度
            ));

            GradientDrawable barBgTrack = new GradientDrawable();
            barBgTrack.setColor(0x33FFFFFF); // 半透明白色轨道
            barBgTrack.setCornerRadius((int) heightScale(this, 1.5f));
            barContainer.setBackground(barBgTrack);
            // With weightSum 1, the fill and empty views split the track in the proportions ratio
            // and 1 - ratio. Both use zero width, so the weights alone decide their sizes.
            barContainer.setWeightSum(1.0f);

            // 计算比例 (防除以零)
            double progressRatio = 0.0;
            if (totalCount > 0) {
                progressRatio = ((double) currentIndex) / totalCount;
            }
            progressRatio = Math.max(0.0, Math.min(1.0, progressRatio)); // 限制在 0~1 之间

            // 填充进度条 (白色)
            View barFill = new View(this);
            GradientDrawable barBgFill = LayoutHelper.createSolidDrawable(0xFFFFFFFF);
            barBgFill.setCornerRadius((int) heightScale(this, 1.5f));
            barFill.setBackground(barBgFill);

            LinearLayout.LayoutParams fillParams = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT, (float) progressRatio);
            barContainer.addView(barFill, fillParams);

            // 空白填充 (将剩余空间填满)
            View barEmpty = new View(this);
            LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT, (float) (1.0 - progressRatio));
            barContainer.addView(barEmpty, emptyParams);

            headerLayout.addView(barContainer);

            headerContainer.addView(headerLayout);

            // ── Body ──
            int bodyPadH = (int) dpToPxDesign(this, 14f);
            // Horizontal padding is reset on every render because bodyLayout belongs to the layout
            // file and survives removeAllViews.
            bodyLayout.setPadding(bodyPadH, ZERO, bodyPadH, ZERO);
            addVerticalSpacer(bodyLayout, (int) dpToPxDesign(this, 12f));

            String word = state.currentWord;
            // questionType 2 is the single-sentence multiple-choice format. Any other value uses
            // the same/different format, and the second sentence card appears only when the value
            // is exactly 1.
            boolean isLiteral = state.questionType == 2;

            int qNum = state.questionIndex + 1;
            SpannableStringBuilder ssb = new SpannableStringBuilder();

            ssb.append(qNum + ". ");
            // The number prefix is coloured on its own span. The word then gets both a colour span
            // and a larger absolute size span between wStart and the end of the appended word.
            ssb.setSpan(new ForegroundColorSpan(0xFF7BB6B1), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ssb.append(isLiteral ? "句中的「" : "以下两句中的「");
            int wStart = ssb.length();
            ssb.append(word);
            ssb.setSpan(new ForegroundColorSpan(0xFF7BB6B1), wStart, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan((int) designWidthScale(this, 15f)), wStart, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The ending depends on the format and, for two-sentence questions, on the "gs"
            // prefix, which asks about usage instead of meaning.
            ssb.append(isLiteral ? "」是什么意思？"
                    : (state.listKey.startsWith("gs") ? "」的用法是否相同？" : "」意思是否相同？"));

            TextView questionTv = new TextView(this);
            applyNotoSerifRegular(questionTv);
            toggleBold(questionTv);
            questionTv.setTextColor(0xFF1A1510);
            questionTv.setText(ssb);
            questionTv.setGravity(Gravity.START);
            questionTv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            bodyLayout.addView(questionTv);
            addVerticalSpacer(bodyLayout, (int) dpToPxDesign(this, 12f));

            bodyLayout.addView(makeSentenceCard(0xFFF5B942, "A", state.classicSentence, state.currentWord, state.sourceTitle));
            if (state.questionType == 1)
                addVerticalSpacer(bodyLayout, (int) dpToPxDesign(this, 8f));
            if (state.questionType == 1)
                bodyLayout.addView(makeSentenceCard(0xFF7BB6B1, "B", state.otherSentence, state.currentWord, state.otherSourceTitle));

            addVerticalSpacer(bodyLayout, (int) dpToPxDesign(this, 12f));

            LinearLayout optLayout;
            if (state.questionType == 2) {
                optLayout = new LinearLayout(this);
                optLayout.setOrientation(LinearLayout.VERTICAL);
                optLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                boolean answered = state.answered;
                int userAns = state.answerIndex;
                int correctIdx = state.correctAnswerIndex;

                // One row per option, lettered from 'A' via 65 + i, so the ItemClickDispatcher
                // index matches the position in currentOptions.
                for (int i = 0; i < state.currentOptions.size(); i++) {
                    String optText = state.currentOptions.get(i);
                    boolean isUser = userAns == i;
                    boolean isCorrectOpt = correctIdx == i;

                    int fillColor, strokeColor, textColor;
                    // After answering, the correct option is green, a wrong user pick is red, and
                    // every other option is greyed out; the correct check comes first, so a right
                    // pick shows green. Before answering, all rows look the same.
                    if (answered) {
                        if (isCorrectOpt) {
                            fillColor = withAlpha(0xFF7BB6B1, 0.1f); // 淡绿底
                            strokeColor = 0xFF7BB6B1;
                            textColor = 0xFF7BB6B1;
                        } else if (isUser) {
                            fillColor = withAlpha(0xFFE05252, 0.08f); // 淡红底
                            strokeColor = 0xFFE05252;
                            textColor = 0xFFE05252;
                        } else {
                            fillColor = 0xFFFDFAF4; // 白底
                            strokeColor = 0xFFE5DDD0;
                            textColor = 0xFFB0A08A;
                        }
                    } else {
                        fillColor = 0xFFFDFAF4; // 白底
                        strokeColor = 0xFFE5DDD0;
                        textColor = 0xFF1A1510;
                    }

                    LinearLayout row = new LinearLayout(this);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setGravity(Gravity.CENTER_VERTICAL);

                    int px14 = (int) dpToPxDesign(this, 14f), py12 = (int) heightScale(this, 12f);
                    int tagPx = (int) dpToPxDesign(this, 20f);
                    GradientDrawable rk = LayoutHelper.applyPaddingDrawable(row, px14, py12, px14, py12);
                    rk.setColor(fillColor);
                    rk.setCornerRadius(dpToPxDesign(this, 4f));
                    rk.setStroke(Math.max(1, (int) dpToPxDesign(this, 1f)), strokeColor);
                    row.setBackground(rk);

                    TextView tag = new TextView(this);
                    tag.setText(String.valueOf((char) (65 + i)));
                    tag.setGravity(Gravity.CENTER);
                    tag.setTypeface(FontCache.getBoldTypeface(this));
                    tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, designWidthScale(this, 11f));
                    tag.setTextColor(answered && (isCorrectOpt || isUser) ? 0xFFFFFFFF : 0xFF5A6473);

                    GradientDrawable td = new GradientDrawable();
                    td.setShape(GradientDrawable.OVAL);
                    td.setColor(answered && isCorrectOpt ? 0xFF7BB6B1 : (answered && isUser ? 0xFFE05252 : 0xFFF4F0E8));
                    tag.setBackground(td);
                    row.addView(tag, new LinearLayout.LayoutParams(tagPx, tagPx));

                    addHorizontalSpacer(row, (int) dpToPxDesign(this, 10f));

                    TextView optTv = new TextView(this);
                    optTv.setText(optText);
                    AppUiHelper.applyNotoSerifSmall(optTv);
                    if (answered && isCorrectOpt) toggleBold(optTv);
                    optTv.setTextColor(textColor);
                    row.addView(optTv, new LinearLayout.LayoutParams(ZERO, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

                    if (answered && isCorrectOpt)
                        row.addView(IconTextView.createIconView(16f, 0xE159, 0xFF7BB6B1, this));
                    if (answered && isUser && !isCorrectOpt)
                        row.addView(IconTextView.createIconView(16f, 0xE139, 0xFFE05252, this));

                    // Rows become clickable only before answering. Each sends its index with code
                    // 4 through ItemClickDispatcher.
                    if (!answered)
                        row.setOnClickListener(new ItemClickDispatcher(i, 4, this));

                    LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    rp.bottomMargin = (int) heightScale(this, 8f);
                    optLayout.addView(row, rp);
                }
            } else {
                optLayout = new LinearLayout(this);
                optLayout.setOrientation(LinearLayout.HORIZONTAL);
                optLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                // pending is a boxed Boolean; makeChoiceButton treats null as no selection, so
                // neither button shows as picked.
                Boolean pending = state.pendingAnswer;
                boolean answered = state.answered;
                boolean correct = state.isSameWord;
                LayoutHelper.addWeightedChild(ZERO, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, optLayout, makeChoiceButton("相同", true, pending, answered, correct));
                addHorizontalSpacer(optLayout, (int) dpToPxDesign(this, 12f));
                LayoutHelper.addWeightedChild(ZERO, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, optLayout, makeChoiceButton("不同", false, pending, answered, correct));
            }
            bodyLayout.addView(optLayout);

            if (state.answered) {
                addVerticalSpacer(bodyLayout, (int) dpToPxDesign(this, 12f));

                LinearLayout resultCard;
                if (state.questionType == 2) {
                    int userAns = state.answerIndex, correctIdx = state.correctAnswerIndex;
                    // Right or wrong is decided by comparing the stored answer index with the
                    // correct index. The accent colour, the icon and the heading all follow this
                    // one flag.
                    boolean isRight = userAns == correctIdx;
                    ArrayList<String> opts = state.currentOptions;
                    String wo = state.currentWord;

                    int accent = isRight ? 0xFF7BB6B1 : 0xFFE05252;
                    int rlCard = 0xFFFDFAF4;
                    float radius4 = dpToPxDesign(this, 4f);

                    resultCard = new LinearLayout(this);
                    resultCard.setOrientation(LinearLayout.HORIZONTAL);
                    GradientDrawable cd = new GradientDrawable();
                    cd.setColor(rlCard);
                    cd.setCornerRadius(radius4);
                    resultCard.setBackground(cd);
                    resultCard.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                    View bar = new View(this);
                    GradientDrawable barBg = LayoutHelper.createSolidDrawable(0xFF7BB6B1);
                    barBg.setCornerRadii(new float[]{radius4, radius4, 0, 0, 0, 0, radius4, radius4});
                    bar.setBackground(barBg);
                    resultCard.addView(bar, new LinearLayout.LayoutParams((int) dpToPxDesign(this, 3f), ViewGroup.LayoutParams.MATCH_PARENT));

                    int py11 = (int) dpToPxDesign(this, 11f);
                    LinearLayout rb = new LinearLayout(this);
                    rb.setOrientation(LinearLayout.VERTICAL);
                    rb.setPadding(py11, py11, py11, py11);
                    resultCard.addView(rb, new LinearLayout.LayoutParams(ZERO, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

                    LinearLayout rh = new LinearLayout(this);
                    rh.setOrientation(LinearLayout.HORIZONTAL);
                    rh.setGravity(Gravity.CENTER_VERTICAL);

                    rh.addView(IconTextView.createIconView(18f, isRight ? 0xE159 : 0xE139, accent, this));
                    addHorizontalSpacer(rh, (int) dpToPxDesign(this, 6f));

                    TextView rt = new TextView(this);
                    rt.setText(isRight ? "回答正确" : "回答错误");
                    applyNotoSerifRegular(rt);
                    toggleBold(rt);
                    rt.setTextColor(accent);
                    rh.addView(rt);
                    rb.addView(rh);
                    addVerticalSpacer(rb, (int) heightScale(this, 10f));

                    // Both indexes are range-checked against the option list, so a value outside
                    // 0..size-1 just drops that explanation row and never causes an out-of-bounds
                    // read.
                    if (correctIdx >= 0 && correctIdx < opts.size())
                        rb.addView(makeExplanationRow(0xFF7BB6B1, "本句", opts.get(correctIdx), state.modernTranslation));
                    // The wrong-choice row passes "" as the translation, so makeExplanationRow
                    // leaves out its 译 line. A note follows explaining that the chosen meaning
                    // exists but is not the one used in this sentence.
                    if (!isRight && userAns >= 0 && userAns < opts.size()) {
                        addVerticalSpacer(rb, (int) heightScale(this, 6f));
                        rb.addView(makeExplanationRow(0xFFE05252, "你选的", opts.get(userAns), ""));
                        addVerticalSpacer(rb, (int) heightScale(this, 8f));
                        TextView note = new TextView(this);
                        note.setText("「" + wo + "」确实有这个意思，但不是本句的用法。");
                        AppUiHelper.applyNotoSerifLight(note);
                        note.setTextColor(0xFF5A6473);
                        rb.addView(note);
                    }
                } else {
                    Boolean pending = state.pendingAnswer;
                    // With no pending choice, the answer counts as wrong, since null never matches
                    // isSameWord here.
                    boolean isRight = pending != null && pending == state.isSameWord;
                    String meaningA = state.meaning, meaningB = state.otherMeaning;
                    boolean isSame = state.isSameWord;
                    String wo2 = state.currentWord;

                    int accent = isRight ? 0xFF7BB6B1 : 0xFFE05252;
                    int bg = 0xFFFDFAF4;
                    float radius = dpToPxDesign(this, 4f);
                    int colorDText = 0xFF1A1510;

                    resultCard = new LinearLayout(this);
                    resultCard.setOrientation(LinearLayout.HORIZONTAL);
                    GradientDrawable cd = new GradientDrawable();
                    cd.setColor(bg);
                    cd.setCornerRadius(radius);
                    resultCard.setBackground(cd);
                    resultCard.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                    View bar = new View(this);
                    GradientDrawable barBg = LayoutHelper.createSolidDrawable(0xFF7BB6B1);
                    barBg.setCornerRadii(new float[]{radius, radius, 0, 0, 0, 0, radius, radius});
                    bar.setBackground(barBg);
                    int barPx = (int) dpToPxDesign(this, 3f);
                    resultCard.addView(bar, new LinearLayout.LayoutParams(barPx, ViewGroup.LayoutParams.MATCH_PARENT));

                    int padV2 = (int) dpToPxDesign(this, 11f);
                    LinearLayout rb = new LinearLayout(this);
                    rb.setOrientation(LinearLayout.VERTICAL);
                    rb.setPadding(padV2, padV2, padV2, padV2);
                    resultCard.addView(rb, new LinearLayout.LayoutParams(ZERO, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

                    LinearLayout rh = new LinearLayout(this);
                    rh.setOrientation(LinearLayout.HORIZONTAL);
                    rh.setGravity(Gravity.CENTER_VERTICAL);

                    rh.addView(IconTextView.createIconView(18f, isRight ? 0xE159 : 0xE139, accent, this));
                    addHorizontalSpacer(rh, (int) dpToPxDesign(this, 6f));

                    TextView rt = new TextView(this);
                    rt.setText(isRight ? "回答正确" : "回答错误");
                    applyNotoSerifRegular(rt);
                    toggleBold(rt);
                    rt.setTextColor(accent);
                    rh.addView(rt);
                    rb.addView(rh);
                    addVerticalSpacer(rb, (int) heightScale(this, 10f));

                    TextView explain = new TextView(this);
                    boolean isGs = state.listKey.startsWith("gs");
                    // The verdict sentence depends on both the "gs" prefix and isSameWord, giving
                    // four possible texts built by concatThree around the word.
                    String reasonText = isGs
                            ? LayoutHelper.concatThree("两句中「", wo2, isSame ? "」的用法相同" : "」的用法不同")
                            : LayoutHelper.concatThree("两句中的「", wo2, isSame ? "」含义相同" : "」含义不同");
                    explain.setText(reasonText);
                    AppUiHelper.applyNotoSerifSmall(explain);
                    toggleBold(explain);
                    explain.setTextColor(colorDText);
                    rb.addView(explain);
                    addVerticalSpacer(rb, (int) heightScale(this, 8f));

                    // Each sentence's meaning is paired with its own translation field, and the A
                    // and B badge colours match the accent colours of the sentence cards above.
                    rb.addView(makeExplanationRow(0xFFF5B942, "A", meaningA, state.modernTranslation));
                    addVerticalSpacer(rb, (int) heightScale(this, 8f));
                    rb.addView(makeExplanationRow(0xFF7BB6B1, "B", meaningB, state.otherTranslation));
                }
                bodyLayout.addView(resultCard);
            }

            addVerticalSpacer(bodyLayout, (int) dpToPxDesign(this, 17f));

            // ── Footer ──
            LinearLayout footerLayout = new LinearLayout(this);
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setBackgroundColor(0xFFF4F0E8);

            View topBorder = new View(this);
            topBorder.setBackgroundColor(0xFFE5DDD0);
            // A hairline border at the top of the footer, at least 1px high so it never vanishes
            // after rounding.
            footerLayout.addView(topBorder, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) dpToPxFloat(this, 0.5f))));

            LinearLayout navLayout = new LinearLayout(this);
            navLayout.setOrientation(LinearLayout.HORIZONTAL);
            navLayout.setGravity(Gravity.CENTER_VERTICAL);
            int nh = (int) dpToPxDesign(this, 14f), nv = (int) heightScale(this, 10f);
            navLayout.setPadding(nh, nv, nh, nv);

            boolean isAnswered = state.answered;
            int idx = state.questionIndex, disp = idx + 1, totalQ = state.total;
            // Going back is possible only past the first question. Otherwise the control is drawn
            // at 40% alpha and gets no listener, so taps on it do nothing.
            boolean canPrev = idx > 0;

            int prevColor = canPrev ? 0xFF5A6473 : withAlpha(0xFFB0A08A, 0.4f);

            LinearLayout prevRow = new LinearLayout(this);
            prevRow.setOrientation(LinearLayout.HORIZONTAL);
            prevRow.setGravity(Gravity.CENTER_VERTICAL);
            prevRow.setPadding((int) dpToPxDesign(this, 4f), (int) heightScale(this, 6f), (int) dpToPxDesign(this, 4f), (int) heightScale(this, 6f));

            IconTextView prevIcon = IconTextView.createIconView(12f, 0xE15E, prevColor, this);
            LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            iconLp.rightMargin = (int) dpToPxDesign(this, 2f);
            prevRow.addView(prevIcon, iconLp);

            TextView prevText = new TextView(this);
            prevText.setText("上一题");
            applyNotoSerifSmall(prevText);
            prevText.setTextColor(prevColor);
            prevRow.addView(prevText);

            if (canPrev) prevRow.setOnClickListener(new ComparisonButtonListener(this, 2));
            navLayout.addView(prevRow);

            // Two equal-weight empty views on either side of the index text keep "X/Y" centred
            // between the previous and next controls, whatever their widths.
            navLayout.addView(new View(this), new LinearLayout.LayoutParams(ZERO, 1, 1));

            TextView indexTv = new TextView(this);
            indexTv.setText(disp + "/" + totalQ);
            applyNotoSerifLight(indexTv);
            indexTv.setTextColor(0xFF5A6473);
            navLayout.addView(indexTv);

            navLayout.addView(new View(this), new LinearLayout.LayoutParams(ZERO, 1, 1));

            TextView nextTv = new TextView(this);
            // The next control is a dark active button with code 3 only after the current question
            // is answered. Before that it reads 请作答 in muted colours and has no click listener.
            nextTv.setText(isAnswered ? "下一题" : "请作答");
            applyNotoSerifSmall(nextTv);
            toggleBold(nextTv);
            nextTv.setTextColor(isAnswered ? 0xFFFFFFFF : 0xFFB0A08A);
            int bh = (int) dpToPxDesign(this, 20f), bv = (int) heightScale(this, 8f);
            nextTv.setPadding(bh, bv, bh, bv);

            GradientDrawable nbd = new GradientDrawable();
            nbd.setColor(isAnswered ? 0xFF26313D : 0xFFE5DDD0);
            nbd.setCornerRadius(dpToPxDesign(this, 4f));
            nextTv.setBackground(nbd);

            if (isAnswered) nextTv.setOnClickListener(new ComparisonButtonListener(this, 3));
            navLayout.addView(nextTv);

            footerLayout.addView(navLayout);
            footerContainer.addView(footerLayout);
        }
    }
}
