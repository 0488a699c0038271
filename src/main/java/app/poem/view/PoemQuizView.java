/*
 * Builds a vertical quiz block with two sections that are never shown together once refresh has
 * run. contentLayout holds a tappable cover card, an input field and a submit button; reviewLayout
 * holds the standard text, the user's answer and a redo button. Listeners in this package change
 * title, author, service, hintHidden or the input, then call refresh. refresh shows reviewLayout
 * exactly when service is non-null, and otherwise switches the card between its covered and
 * uncovered views. In review, buildHanziSpans colours each CJK character by consecutive flags
 * taken from the CharQuiz.
 */
package app.poem.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.exec.FontCache;
import app.poem.icon.IconTextView;
import app.poem.text.LayoutHelper;
import app.poem.util.AppHelper;
import app.poem.watcher.TextChangeWatcher;
import com.health.aimanager.iwenyan.modules.poem.services.CharQuiz;

import java.util.ArrayList;

/**
 * Word-meaning dictation block: a covered card to recall from, an input for the
 * written meaning, and a review panel comparing it with the standard meaning.
 */
public final class PoemQuizView extends LinearLayout {

    /**
     * Entry section; refresh hides it while a CharQuiz is held in service.
     */
    public final LinearLayout contentLayout;
    /**
     * Review section, visible only while service is non-null.
     */
    public final LinearLayout reviewLayout;

    public final TextView titleView;
    public final TextView hintView;
    public final TextView meaningView;
    public final TextView tipView;
    public final TextView standardView;
    public final TextView userLabel;
    public final TextView userAnswerView;
    public final EditText inputField;

    /**
     * Word shown on the card; together with author it forms the draft key and the uncovered card
     * text.
     */
    public String title = "";
    /**
     * Text the answer is compared with: refresh shows it in standardView, and the submit handler
     * diffs the input against it.
     */
    public String author = "";
    /**
     * Result of the last submit; null means the entry section is shown.
     */
    public CharQuiz service;
    /**
     * Despite the name, true shows meaningView and tipView with the title and author text and
     * hides titleView and hintView; false restores the covered view.
     */
    public boolean hintHidden = false;


    /**
     * Raised by PoemCardClickListener only around its programmatic clear of inputField.
     */
    public boolean suppressWatcher = false;

	public static final int defaultMode = 0;

    /**
     * Returns a new params object on each call, because callers then set topMargin on it and a
     * shared instance would move every view using it.
     */
    public static LinearLayout.LayoutParams newMatchParams() {
        return new LinearLayout.LayoutParams(-1, -2);
    }

    /**
     * Builds the whole hierarchy once and assigns every final view field. All children start
     * visible, so both sections show at once until refresh applies the state.
     */
    public PoemQuizView(final Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        // Fetched once and shared by several children; createTextView compares the regular face by
        // identity, so it must be this cached instance.
        final Typeface preferredTypeface = FontCache.getRegularTypeface(context);
        final Typeface mediumTypeface = FontCache.getWeightedTypeface(context, 400);
        this.contentLayout = new LinearLayout(context);
        this.contentLayout.setOrientation(LinearLayout.VERTICAL);
        addView(contentLayout, newMatchParams());

        LinearLayout coverCard = new LinearLayout(context);
        coverCard.setOrientation(LinearLayout.VERTICAL);
        // Horizontal insets use toPx and vertical ones use dpToPx, which scale by different
        // helpers; the same split is used for every padded box below.
        coverCard.setPadding(
				toPx(16f),
				dpToPx(16f),
				toPx(16f),
				dpToPx(16f));
        coverCard.setBackground(roundedBackground(toPx(8f), 0f, -2035473, 0));
        // Tapping the card toggles hintHidden through mode 0.
        coverCard.setOnClickListener(new PoemCardClickListener(this, 0));
        this.contentLayout.addView(coverCard, newMatchParams());
        // Passing the regular face with BOLD makes createTextView swap in the cached bold face.
        this.titleView = createTextView(context, preferredTypeface, Typeface.BOLD, 14f, -13731211);
        this.titleView.setGravity(Gravity.CENTER);
        coverCard.addView(this.titleView, newMatchParams());
        this.hintView = createTextView(context, null, Typeface.NORMAL, 11f, -5201782);
        this.hintView.setText("（答案已盖住，先在心里想一遍 · 点击可看一眼）");
        this.hintView.setGravity(Gravity.CENTER);
        final LinearLayout.LayoutParams hintParams = newMatchParams();
        hintParams.topMargin = dpToPx(5f);
        coverCard.addView(this.hintView, hintParams);
        this.meaningView = createTextView(context, mediumTypeface, Typeface.NORMAL, 16f, -15067888);
        // Replaces the medium typeface passed just above with a 600 weight.
        this.meaningView.setTypeface(FontCache.getWeightedTypeface(context, 600));
        AppHelper.applyAutoFit(this.meaningView, 1.5f);
        coverCard.addView(this.meaningView, newMatchParams());
        this.tipView = createTextView(context, null, Typeface.NORMAL, 11f, -5201782);
        this.tipView.setText("👆 点击盖住，凭记忆默写");
        final LinearLayout.LayoutParams tipParams = newMatchParams();
        tipParams.topMargin = dpToPx(6f);
        coverCard.addView(this.tipView, tipParams);

        TextView promptView = createTextView(context, preferredTypeface, Typeface.BOLD, 13f, -10853261);
        promptView.setText("② 写出词义，核对答案");

        final LinearLayout.LayoutParams promptParams = new LinearLayout.LayoutParams(-2, -2);
        promptParams.topMargin = dpToPx(14f);
        this.contentLayout.addView(promptView, promptParams);


        EditText editText = new EditText(context);
        this.inputField = editText;

        this.inputField.setMinLines(2);
        this.inputField.setMaxLines(2);
        this.inputField.setGravity(Gravity.START | Gravity.TOP);
        this.inputField.setTypeface(mediumTypeface);
        // designWidthScale already returns pixels.
        this.inputField.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 16.0f));
        AppHelper.applyAutoFit(this.inputField, 1.5f);
        this.inputField.setTextColor(-15067888);
        this.inputField.setHintTextColor(-5201782);
        this.inputField.setPadding(
				toPx(12.0f),
				dpToPx(10.0f),
				toPx(12.0f),
				dpToPx(10.0f));
        final EditText inputField = this.inputField;

		// Focus changes rebuild this background; the one set next is the unfocused form that
		// InputFocusListener also produces.
		this.inputField.setOnFocusChangeListener(new InputFocusListener(this, context));
        inputField.setBackground(roundedBackground(
				toPx(8.0f),
				AppHelper.dpToPxFloat(context, 1.5f), -1, -1712688));

        // The watcher is given this view; suppressWatcher is raised while PoemCardClickListener
        // clears the field.
        this.inputField.addTextChangedListener(new TextChangeWatcher(2, this));
        final LinearLayout.LayoutParams inputParams = newMatchParams();
        inputParams.topMargin = dpToPx(8f);
        this.contentLayout.addView(this.inputField, inputParams);

        TextView submitButton = createTextView(context, null, Typeface.BOLD, 15f, -1);
        submitButton.setText("提交核对");
		submitButton.setGravity(Gravity.CENTER);
        submitButton.setBackground(roundedBackground(
				toPx(6.0f),
				0f, -14274243, 0));
        // Submit (mode 1) stores a CharQuiz in service, which makes refresh switch to the review
        // section.
        submitButton.setOnClickListener(new PoemCardClickListener(this, 1));
        // The button height is fixed at dpToPx(40) rather than wrapping its text.
        final LinearLayout.LayoutParams submitParams = new LinearLayout.LayoutParams(-1, dpToPx(40.0f));
        submitParams.topMargin = dpToPx(10f);
        this.contentLayout.addView(submitButton, submitParams);


        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        this.reviewLayout = linearLayout2;
        // Added after contentLayout, so the review section sits below the entry section whenever
        // both are visible.
        addView(this.reviewLayout,  newMatchParams());
        LinearLayout compareHintRow = new LinearLayout(context);
        compareHintRow.setOrientation(LinearLayout.HORIZONTAL);
		compareHintRow.setGravity(Gravity.CENTER_VERTICAL);
        compareHintRow.addView(IconTextView.createIconView(18.0f, 983478, -5206705, context));
        TextView compareHintTv = createTextView(context, preferredTypeface, Typeface.BOLD, 14f, -10853261);
        compareHintTv.setText("对照标准词义 —— 意思对就算对");
        final LinearLayout.LayoutParams compareHintParams = new LinearLayout.LayoutParams(-2, -2);
        compareHintParams.leftMargin = toPx(6f);
        compareHintRow.addView(compareHintTv, compareHintParams);
        this.reviewLayout.addView(compareHintRow, newMatchParams());
        LinearLayout meaningBox = new LinearLayout(context);
        meaningBox.setOrientation(LinearLayout.VERTICAL);
        meaningBox.setPadding(
				toPx(14f),
				dpToPx(12f),
				toPx(14f),
				dpToPx(12f));
        meaningBox.setBackground(roundedBackground(toPx(8f), 0f, -132364, 0));
        TextView meaningHintTv = createTextView(context, null, Typeface.NORMAL, 11f, -5201782);
        meaningHintTv.setText("标准词义");
        meaningBox.addView(meaningHintTv, new LinearLayout.LayoutParams(-2, -2));
        // Not built with createTextView, so no text colour is set; buildHanziSpans gives every
        // character a colour span instead.
        TextView standardTv = new TextView(context);
        standardTv.setTypeface(mediumTypeface);
        standardTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 17));
		AppHelper.applyAutoFit(
				standardTv, 1.6f);
		this.standardView = standardTv;
        final LinearLayout.LayoutParams standardParams = newMatchParams();
        standardParams.topMargin = dpToPx(4f);
        meaningBox.addView(this.standardView, standardParams);

        final LinearLayout.LayoutParams meaningBoxParams = newMatchParams();
        meaningBoxParams.topMargin = dpToPx(10f);
        this.reviewLayout.addView(meaningBox, meaningBoxParams);
        TextView userLabelTv = createTextView(context, null, Typeface.NORMAL, 12f, -10853261);
		this.userLabel = userLabelTv;
        this.userLabel.setText("你写的");
        final LinearLayout.LayoutParams userLabelParams = new LinearLayout.LayoutParams(-2, -2);
        userLabelParams.topMargin = dpToPx(8f);
        this.reviewLayout.addView(this.userLabel, userLabelParams);
        // Like standardTv, this view gets its colours only from the spans built in refresh.
        TextView userAnswerTv = new TextView(context);
        userAnswerTv.setTypeface(mediumTypeface);
        userAnswerTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 17));
		AppHelper.applyAutoFit(userAnswerTv, 1.6f);
		this.userAnswerView = userAnswerTv;

        final LinearLayout.LayoutParams userAnswerParams = newMatchParams();
        userAnswerParams.topMargin = dpToPx(4f);
        this.reviewLayout.addView(this.userAnswerView, userAnswerParams);
        LinearLayout hintBubble = new LinearLayout(context);
		hintBubble.setOrientation(LinearLayout.HORIZONTAL);
		hintBubble.setGravity(Gravity.CENTER_VERTICAL);
        hintBubble.setPadding(
				toPx(14f),
				dpToPx(11f),
				toPx(14f),
				dpToPx(11f));
        hintBubble.setBackground(roundedBackground(
				toPx(8f),
				0f, -2035473, 0));
        TextView analysisHintView = new TextView(context);
        analysisHintView.setText("📖");
        analysisHintView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
        LayoutHelper.addWithParams(-2, -2, hintBubble, analysisHintView);
        TextView analysisView = createTextView(context, preferredTypeface, Typeface.NORMAL, 12f, -10853261);
        AppHelper.applyAutoFit(analysisView, 1.4f);
        analysisView.setText("觉得自己答对了吗？在下方选「认识 / 模糊 / 不认识」");


        // Zero width with weight 1 lets the text take the rest of the row beside the emoji and
        // wrap there.
        LinearLayout.LayoutParams analysisParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
        analysisParams.leftMargin = toPx(8f);
        hintBubble.addView(analysisView, analysisParams);
        final LinearLayout.LayoutParams hintBubbleParams = newMatchParams();
        hintBubbleParams.topMargin = dpToPx(12f);
        this.reviewLayout.addView(hintBubble, hintBubbleParams);
        TextView redoButton = createTextView(context, null, Typeface.NORMAL, 13f, -10853261);
        redoButton.setText("再写一遍");
        redoButton.setGravity(Gravity.CENTER);

        redoButton.setBackground(roundedBackground(
				toPx(6f),
				AppHelper.dpToPxFloat(context, 1.5f), 0, -1712688));
        // Redo (mode 2) clears the input, service and draft, and returns to the entry section.
        redoButton.setOnClickListener(new PoemCardClickListener(this, 2));
        final LinearLayout.LayoutParams redoParams = new LinearLayout.LayoutParams(-1, dpToPx(36f));
        redoParams.topMargin = dpToPx(10f);
        this.reviewLayout.addView(redoButton, redoParams);
    }

    /**
     * A stroke is added only for a positive width, and the float width is truncated to whole
     * pixels, so 2.7 becomes 2. Callers pass 0 for a plain fill.
     */
    public static GradientDrawable roundedBackground(float radius, float strokeWidth, int color, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        if (strokeWidth > 0.0f) {
            drawable.setStroke((int) strokeWidth, strokeColor);
        }
        return drawable;
    }

    /** Draft key of this card: "word::meaning". */
    public final String buildDictKey() {
        return title + "::" + author;
    }

    /**
     * Vertical-axis conversion through heightScale, truncated to an int.
     */
    public final int dpToPx(float f) {
        return (int) AppHelper.heightScale(getContext(), f);
    }

    /**
     * Horizontal-axis conversion through dpToPxDesign, truncated to an int.
     */
    public final int toPx(float f) {
        return (int) AppHelper.dpToPxDesign(getContext(), f);
    }

    /**
     * Derives every visibility from service and hintHidden alone, so it can be called again after
     * any state change.
     */
    public final void refresh() {
        CharQuiz charQuiz = this.service;
        boolean hasQuiz = charQuiz != null;
        this.contentLayout.setVisibility(hasQuiz ? View.GONE : View.VISIBLE);
        this.reviewLayout.setVisibility(hasQuiz ? View.VISIBLE : View.GONE);
        if (hasQuiz) {


            // The standard text is coloured with the quiz's recall flags; standardSide true marks
            // misses in bold instead of underline.
            this.standardView.setText(buildHanziSpans(author, charQuiz.recallFlags(), true));
            // When charQuiz.meaning is empty, both the 你写的 label and the answer line are hidden.
            boolean filled = !charQuiz.meaning.isEmpty();
            this.userLabel.setVisibility(filled ? View.VISIBLE : View.GONE);

            TextView tv = this.userAnswerView;

            int visibility;

            if (filled) {
                // The answer is rebuilt from the field's current text with the review flags.
                tv.setText(buildHanziSpans(inputField.getText().toString(), charQuiz.reviewFlags(), false));
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }



            tv.setVisibility(visibility);


        } else {
            this.titleView.setVisibility(this.hintHidden ? View.GONE : View.VISIBLE);
            this.hintView.setVisibility(this.hintHidden ? View.GONE : View.VISIBLE);
            this.meaningView.setVisibility(this.hintHidden ? View.VISIBLE : View.GONE);
            this.tipView.setVisibility(this.hintHidden ? View.VISIBLE : View.GONE);
            if (this.hintHidden) {
                // Joins the title and author with a full-width colon and a space, so 学 and 学习 show
                // as 学： 学习.
                this.meaningView.setText(title + "：" + " " + author);
            }
        }
    }

    /**
     * BOLD with the cached regular face switches to the cached bold face. Any other non-null face
     * gets the style applied directly, and null falls back to Typeface.DEFAULT. sizeSp is scaled
     * by design width and set in pixels.
     */
    public static TextView createTextView(Context context, Typeface typeface, int style, float sizeSp, int color) {
        TextView textView = new TextView(context);
        final Typeface typeface2;
        if (typeface != null && style == Typeface.BOLD && typeface == FontCache.getRegularTypeface(context)) {
            typeface2 = FontCache.getBoldTypeface(context);
            textView.setTypeface(typeface2);
        } else if (typeface != null) {
            textView.setTypeface(typeface, style);
        } else {
			typeface2 = Typeface.DEFAULT;
			textView.setTypeface(typeface2, style);
        }
        final float textSize = AppHelper.designWidthScale(context, sizeSp);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextColor(color);
        return textView;
    }

    /**
     * Walks the text one char at a time and consumes one flag for each character in the range
     * U+4E00 to U+9FA5. Other characters consume no flag and always get the normal colour. A null
     * string becomes empty. For example, 学,习 with flags [true, false] colours 学 and the comma
     * normally and marks 习 as a miss.
     */
    public final SpannableStringBuilder buildHanziSpans(
			final String hanziString,
			final ArrayList<Boolean> recallFlags,
			final boolean standardSide) {

        String str = hanziString == null ? "" : hanziString;




        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        // The normal colour differs between the standard side and the answer side; misses use the
        // same colour on both sides.
        final int orange = standardSide ? -15067888 : -13731211;
        int hanziIndex = 0;



        for (int charIndex = 0; charIndex < spannableStringBuilder.length(); charIndex++) {
            char currentChar = spannableStringBuilder.charAt(charIndex);

            // Characters outside this range, including surrogate halves, count as non-Hanzi and do
            // not shift later flags.
            boolean isHanzi = currentChar >= 0x4E00 && currentChar <= 0x9FA5;

            if (isHanzi) {
                // Flags run out before the characters do when the list is shorter, and the
                // remaining matched characters count as correct.
                boolean correct = hanziIndex < recallFlags.size() ? recallFlags.get(hanziIndex) : true;
                hanziIndex++;
                if (correct) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(orange), charIndex, charIndex + 1, 33);
                } else {

                    int red = -2076078;
                    final ForegroundColorSpan[] spans = {new ForegroundColorSpan(red)};
                    spannableStringBuilder.setSpan(spans[0], charIndex, charIndex + 1, 33);

                    if (standardSide) { // 标准词义中错字：粗体+红
                        Context context = getContext();
                        Typeface typeface = FontCache.getWeightedTypeface(context, 700);

                        final TypefaceOverrideSpan typefaceSpan = new TypefaceOverrideSpan(typeface, 0);
                        spannableStringBuilder.setSpan(typefaceSpan, charIndex, charIndex + 1, 33);

                    } else { // 下划线

                        UnderlineSpan underlineSpan = new UnderlineSpan();
                        spannableStringBuilder.setSpan(underlineSpan, charIndex, charIndex + 1, 33);
                    }
                }
            } else {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(orange), charIndex, charIndex + 1, 33);
            }
        }
        return spannableStringBuilder;
    }


}
