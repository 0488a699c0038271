/*
 * Runs one dictation card. The constructor inflates its own layout, sizes text and spacing from
 * scaled design values, and hands the input, prompt, check and next controls to listener objects
 * built with this view. updateView reads the public fields poem, poemText, hintText, title and
 * author, so they must be set before it is called. With a quiz it shows the graded result, and
 * without one it shows either the prompt or the revealed answer, depending on answerShown.
 * buildColoredText draws the grading one character at a time, pairing each CJK ideograph with a
 * Boolean flag from the quiz.
 */
package com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist;

import app.poem.text.LayoutHelper;

import app.exec.FontCache;

import app.poem.icon.TextIconDrawable;
import app.poem.icon.IconTextView;

import app.poem.util.AppHelper;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.health.aimanager.R;
import com.health.aimanager.iwenyan.modules.poem.services.CharQuiz;

import app.poem.view.DictationClickListener;

import app.poem.view.TypefaceOverrideSpan;

import watcher.DictationTextWatcher;

import java.util.ArrayList;

import anim.DictationAnimatorUpdateListener;

public class PoemDictationBlockView extends LinearLayout {

	public static final int DICT_DEFAULT = 0;

	/**
	 * Graded quiz for the current text; null makes updateView show the prompt side instead of the
	 * result.
	 */
	public CharQuiz poem;
	/**
	 * Full text to be written out. It is shown in the answer row and colored in the result against
	 * the quiz's recall flags.
	 */
	public String poemText = "";
	/**
	 * Together with poemText it forms getCacheKey, and it is passed to buildHighlightedText when
	 * the answer is revealed.
	 */
	public String hintText = "";
	public String title = "";
	public String author = "";
	/**
	 * Read only when poem is null: true shows the answer row and its hint, false shows the prompt
	 * labels.
	 */
	public boolean answerShown = false;
	public boolean pendingReset = false;

	/**
	 * These views are looked up once in the constructor and reused by updateView, which shows
	 * either the empty hint or resultLayout, never both.
	 */
	public final LinearLayout emptyHint;
	public final TextView promptLabel;
	public final TextView promptSubLabel;
	public final TextView answerView;
	public final TextView answerHintView;

	public final LinearLayout resultLayout;
	public final ImageView statusIcon;
	public final TextView statusText;
	public final TextView originalTextView;
	public final TextView sourceView;
	public final TextView compareLabel;
	public final TextView compareText;
	public final LinearLayout feedbackCard;
	public final TextView emojiView;
	public final TextView messageView;
	public final TextView subMessageView;

	public final EditText inputField;

	public PoemDictationBlockView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		// attachToRoot is true, so the inflated children are added directly under this layout and
		// the findViewById calls below can reach them.
		LayoutInflater.from(context).inflate(R.layout.view_dictation_block, this, true);
		emptyHint = findViewById(R.id.view_dictation_tip);
		LinearLayout promptLayout = findViewById(R.id.view_dictation_prompt);
		promptLabel = findViewById(R.id.view_dictation_prompt_label);
		promptSubLabel = findViewById(R.id.view_dictation_prompt_sub);
		answerView = findViewById(R.id.view_dictation_answer_row);
		answerHintView = findViewById(R.id.view_dictation_answer_hint);
		TextView inputLabel = findViewById(R.id.view_dictation_input_label);
		inputField = findViewById(R.id.view_dictation_input);
		TextView checkButton = findViewById(R.id.view_dictation_check);
		resultLayout = findViewById(R.id.view_dictation_result);
		statusIcon = findViewById(R.id.view_dictation_status_icon);
		statusText = findViewById(R.id.view_dictation_status_text);
		LinearLayout compareRow = findViewById(R.id.view_dictation_compare_row);
		originalTextView = findViewById(R.id.view_dictation_compare_original);
		sourceView = findViewById(R.id.view_dictation_compare_source);
		compareLabel = findViewById(R.id.view_dictation_compare_label);
		compareText = findViewById(R.id.view_dictation_compare_text);
		feedbackCard = findViewById(R.id.view_dictation_feedback_card);
		emojiView = findViewById(R.id.view_dictation_emoji);
		messageView = findViewById(R.id.view_dictation_message);
		subMessageView = findViewById(R.id.view_dictation_sub_message);
		TextView nextButton = findViewById(R.id.view_dictation_next);

		FontCache.getRegularTypeface(context);
		// The weight-400 face is shared by the input, the answer row and both comparison texts.
		Typeface input = FontCache.getWeightedTypeface(context, 400);
		// Horizontal spacing uses dpToPxDesign and vertical spacing uses heightScale. setTextSize
		// in pixels takes the scaled values as they are, with no further conversion.
		promptLayout.setPadding((int) AppHelper.dpToPxDesign(context, 16), (int) AppHelper.heightScale(context, 16), (int) AppHelper.dpToPxDesign(context, 16), (int) AppHelper.heightScale(context, 16));
		promptLabel.setTypeface(FontCache.getBoldTypeface(getContext()));
		promptLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 14));
		applyTopMargin(promptSubLabel, (int) AppHelper.heightScale(context, 5));
		promptSubLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 11));
		applyTopMargin(answerHintView, (int) AppHelper.heightScale(context, 6));
		answerHintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 11));
		applyTopMargin(inputLabel, (int) AppHelper.heightScale(context, 14));
		inputLabel.setTypeface(FontCache.getBoldTypeface(getContext()));
		inputLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 13));
		applyTopMargin(inputField, (int) AppHelper.heightScale(context, 8));
		inputField.setTypeface(input);
		inputField.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 16));
		AppHelper.applyAutoFit(inputField, 1.5f);
		inputField.setPadding((int) AppHelper.dpToPxDesign(context, 12), (int) AppHelper.heightScale(context, 10), (int) AppHelper.dpToPxDesign(context, 12), (int) AppHelper.heightScale(context, 10));
		inputField.setHintTextColor(0xFFB0A08A);
		inputField.setTextColor(0xFF1A1510);
		applyTopMargin(checkButton, (int) AppHelper.heightScale(context, 10));
		// The height is written into the existing layout params without calling setLayoutParams;
		// this runs in the constructor, before the first layout pass reads those params.
		checkButton.getLayoutParams().height = (int) AppHelper.heightScale(context, 40);
		checkButton.setTypeface(Typeface.DEFAULT_BOLD);
		checkButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 15));
		statusIcon.getLayoutParams().width = (int) AppHelper.dpToPxDesign(context, 18);
		statusIcon.getLayoutParams().height = (int) AppHelper.dpToPxDesign(context, 18);
		// The cast requires statusText's parent to be a LinearLayout, the same precondition
		// applyTopMargin has.
		LayoutParams statusTextParams = (LayoutParams) statusText.getLayoutParams();
		statusTextParams.leftMargin = (int) AppHelper.dpToPxDesign(context, 6);
		statusText.setLayoutParams(statusTextParams);
		statusText.setTypeface(Typeface.DEFAULT_BOLD);
		statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 14));
		applyTopMargin(compareRow, (int) AppHelper.heightScale(context, 10));
		compareRow.setPadding((int) AppHelper.dpToPxDesign(context, 14), (int) AppHelper.heightScale(context, 12), (int) AppHelper.dpToPxDesign(context, 14), (int) AppHelper.heightScale(context, 12));
		applyTopMargin(sourceView, (int) AppHelper.heightScale(context, 6));
		sourceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 11));
		applyTopMargin(compareLabel, (int) AppHelper.heightScale(context, 8));
		compareLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 12));
		applyTopMargin(compareText, (int) AppHelper.heightScale(context, 4));
		applyTopMargin(feedbackCard, (int) AppHelper.heightScale(context, 12));
		feedbackCard.setPadding((int) AppHelper.dpToPxDesign(context, 14), (int) AppHelper.heightScale(context, 12), (int) AppHelper.dpToPxDesign(context, 14), (int) AppHelper.heightScale(context, 12));
		emojiView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 34));
		messageView.setTypeface(FontCache.getBoldTypeface(getContext()));
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 15));
		applyTopMargin(subMessageView, (int) AppHelper.heightScale(context, 3));
		subMessageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 12));
		AppHelper.applyAutoFit(subMessageView, 1.4f);
		((LayoutParams) emojiView.getLayoutParams()).rightMargin = (int) AppHelper.dpToPxDesign(context, 12);
		applyTopMargin(nextButton, (int) AppHelper.heightScale(context, 10));
		nextButton.getLayoutParams().height = (int) AppHelper.heightScale(context, 36);
		nextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 13));
		originalTextView.setTypeface(input);
		originalTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 18));
		AppHelper.applyAutoFit(originalTextView, 1.7f);
		compareText.setTypeface(input);
		compareText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 18));
		AppHelper.applyAutoFit(compareText, 1.7f);
		answerView.setTypeface(input);

		// Each listener gets this view and an integer: 3 for the text watcher, and 0, 1 and 2 for
		// the prompt, check and next controls, so one click-listener class serves all three.
		inputField.addTextChangedListener(new DictationTextWatcher(3, this));
		promptLayout.setOnClickListener(new DictationClickListener(this, 0));
		checkButton.setOnClickListener(new DictationClickListener(this, 1));
		nextButton.setOnClickListener(new DictationClickListener(this, 2));
	}

	/**
	 * Sets only the top margin and keeps the other margins. The cast means the view must sit in a
	 * LinearLayout, or a ClassCastException is thrown. setLayoutParams is called so the change
	 * requests a new layout.
	 */
	public static void applyTopMargin(View view, int px) {
		LayoutParams lp = (LayoutParams) view.getLayoutParams();
		lp.topMargin = px;
		view.setLayoutParams(lp);
	}

	/**
	 * Joins the hint and the text with "::"; hint 床前 and text 床前明月光 give "床前::床前明月光".
	 */
	public final String getCacheKey() {
		return this.hintText + "::" + this.poemText;
	}

	/**
	 * A null content gives an empty builder. Each character in the 一–龥 range takes the next flag
	 * from colors, while every other character keeps the default color and uses no flag. A false
	 * flag applies the mismatch color, plus weight-700 type for the original text or an underline
	 * for the typed text, and a missing flag counts as a match. For 床前，明月 with flags [true,
	 * false]: 床 is plain, 前 is marked, the comma takes no flag, and 明 and 月 run past the list and
	 * stay plain.
	 */
	public final SpannableStringBuilder buildColoredText(String content, ArrayList<Boolean> colors, boolean isOriginal) {
		Context ctx = this.getContext();
		SpannableStringBuilder sb = new SpannableStringBuilder(content != null ? content : "");
		// isOriginal picks the base color, so matched characters in the original row and the typed
		// row render in different colors.
		int defaultColor = isOriginal ? 0xFF1A1510 : 0xFF2E7A75;
		int colorIndex = 0;

		for (int i = 0; i < sb.length(); ++i) {
			char c = sb.charAt(i);
			// Only CJK ideographs consume a flag; other characters keep the default color
			boolean isChinese = c >= '一' && c <= '龥';
			if (isChinese) {
				boolean match = true;
				if (colorIndex < colors.size()) {
					match = colors.get(colorIndex);
				}

				++colorIndex;
				if (match) {
					sb.setSpan(new ForegroundColorSpan(defaultColor), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else {
					sb.setSpan(new ForegroundColorSpan(0xFFE05252), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					if (isOriginal) {
						sb.setSpan(new TypefaceOverrideSpan(FontCache.getWeightedTypeface(ctx, 700), 0), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					} else {
						sb.setSpan(new UnderlineSpan(), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}
			} else {
				sb.setSpan(new ForegroundColorSpan(defaultColor), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}

		return sb;
	}

	/**
	 * A set quiz hides the empty hint and shows the result; no quiz does the reverse.
	 */
	public final void updateView() {
		boolean hasTerm = this.poem != null;
		this.emptyHint.setVisibility(hasTerm ? View.GONE : View.VISIBLE);
		this.resultLayout.setVisibility(hasTerm ? View.VISIBLE : View.GONE);
		if (hasTerm) {
			Context ctx = this.getContext();
			CharQuiz poem = this.poem;
			// The status line checks known first, then an empty meaning, and otherwise uses level
			// as the count of wrong characters. A known quiz therefore shows the all-correct
			// status even if meaning is empty.
			boolean known = poem.known;
			String meaning = poem.meaning;
			boolean blank = meaning.isEmpty();
			int wrong = poem.level;
			String statusMsg;
			int statusColor;
			if (known) {
				statusMsg = "✓ 全对 · 一字不差";
				statusColor = 0xFF2E7A75;
			} else if (blank) {
				statusMsg = "未默写";
				statusColor = 0xFFB0A08A;
			} else {
				statusMsg = LayoutHelper.formatWithCount("差 ", wrong, " 字 · 就快对了");
				statusColor = 0xFFB07C12;
			}

			Context c = this.getContext();
			// Icon-font code points for the success and warning glyphs
			int icon = known ? 57689 : 984310;
			// Character.toChars turns the code point into a String, so a value above the 16-bit
			// range becomes a surrogate pair.
			TextIconDrawable d = new TextIconDrawable(IconTextView.loadIconTypeface(c), new String(Character.toChars(icon)));
			this.statusIcon.setImageDrawable(d);
			this.statusIcon.setColorFilter(statusColor);
			this.statusText.setText(statusMsg);
			this.statusText.setTextColor(statusColor);
			// The original text is colored with recallFlags and the typed text further down with
			// reviewFlags, each using one flag per ideograph.
			SpannableStringBuilder origSpan = buildColoredText(this.poemText, poem.recallFlags(), true);
			this.originalTextView.setText(origSpan);
			// A title or author that is empty or exactly "/" is left out. Title 静夜思 with author 李白
			// gives 《静夜思》 李白, and leaving out both hides sourceView.
			String srcText = "";
			String auth = this.title;
			if (!auth.isEmpty() && !"/".equals(auth)) {
				srcText = "《" + this.title + "》";
			}

			auth = this.author;
			if (!auth.isEmpty() && !"/".equals(auth)) {
				srcText = srcText + " " + this.author;
			}

			int srcVis = srcText.isEmpty() ? View.GONE : View.VISIBLE;
			this.sourceView.setVisibility(srcVis);
			this.sourceView.setText(srcText);
			View labelView = this.compareLabel;
			TextView compareView = this.compareText;
			// The comparison row appears only when meaning is non-empty, and it colors the input
			// field's current text.
			if (!blank) {
				labelView.setVisibility(View.VISIBLE);
				compareView.setVisibility(View.VISIBLE);
				SpannableStringBuilder compSpan = buildColoredText(this.inputField.getText().toString(), poem.reviewFlags(), false);
				compareView.setText(compSpan);
			} else {
				labelView.setVisibility(View.GONE);
				compareView.setVisibility(View.GONE);
			}

			String eg;
			String em;
			String sub;
			int acc;
			int cardColor;
			boolean success;
			ctx = this.getContext();
			// Feedback follows the same order as the status line. After that, level 2 or less
			// counts as a near miss with the success animation, so level 2 gives the 💪 card and
			// level 3 gives the 📖 card.
			if (poem.known) {
				success = true;
				em = "👍";
				eg = "你很棒！全对了";
				sub = "坚持下去，不让默写丢一分！";
				cardColor = 0xFFE0F0EF;
				acc = 0xFF2E7A75;
			} else if (meaning.isEmpty()) {
				success = false;
				em = "📖";
				eg = "先背一背再来";
				sub = "看一眼正确答案，把它记牢～";
				cardColor = 0xFFF3F0EA;
				acc = 0xFF5A6473;
			} else if (wrong <= 2) {
				success = true;
				em = "💪";
				eg = "就差一点点！";
				sub = "把标红的字记牢，下次就满分～";
				cardColor = 0xFFFCF6E6;
				acc = 0xFFB07C12;
			} else {
				success = false;
				em = "📖";
				eg = "别灰心，多读几遍";
				sub = "默写靠反复，明天它就熟了～";
				cardColor = 0xFFF3F0EA;
				acc = 0xFF5A6473;
			}

			// The rounded background is rebuilt on each update, so the card color follows the
			// current outcome; its corner radius is 8 design dp.
			GradientDrawable cardBg = LayoutHelper.createRoundedBackground(cardColor);
			cardBg.setCornerRadius(AppHelper.dpToPxDesign(ctx, 8));
			this.feedbackCard.setBackground(cardBg);
			this.emojiView.setText(em);
			this.messageView.setText(eg);
			this.messageView.setTextColor(acc);
			this.subMessageView.setText(sub);
			// A success animates from 0.2 to 1.0 over 700 ms with overshoot, and any other outcome
			// from 0.85 over 300 ms. Each frame's value goes to the update listener built with
			// this view.
			float startScale = success ? 0.2f : 0.85f;
			ValueAnimator animator = ValueAnimator.ofFloat(startScale, 1.0f);
			animator.setDuration(success ? 700L : 300L);
			animator.setInterpolator(success ? new OvershootInterpolator(2.0f) : new AccelerateDecelerateInterpolator());
			animator.addUpdateListener(new DictationAnimatorUpdateListener(2, this));
			animator.start();
		} else {
			Context ctx = this.getContext();
			// With no quiz, answerShown swaps the prompt labels for the answer row, whose text
			// comes from AppHelper.buildHighlightedText using poemText, hintText and the mismatch
			// color.
			if (this.answerShown) {
				this.promptLabel.setVisibility(View.GONE);
				this.promptSubLabel.setVisibility(View.GONE);
				this.answerView.setVisibility(View.VISIBLE);
				this.answerHintView.setVisibility(View.VISIBLE);
				this.answerView.setText(AppHelper.buildHighlightedText(ctx, this.poemText, this.hintText, null, null, 0xFFE05252, 0));
			} else {
				this.promptLabel.setVisibility(View.VISIBLE);
				this.promptSubLabel.setVisibility(View.VISIBLE);
				this.answerView.setVisibility(View.GONE);
				this.answerHintView.setVisibility(View.GONE);
			}
		}
	}

}
