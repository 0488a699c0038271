/*
 * Builds a handwriting tracing panel with several parts: an optional pinyin line, a square
 * TraceCanvasView that shows the character faintly behind the user's strokes, a hint, optional
 * rows of stroke-width, color and ghost-strength options, and optional clear and done buttons. The
 * constructor restores the option indexes from the keys that PrefSetterRunnable saves to. Every
 * setter that affects layout calls rebuild, which discards and recreates all children. Drawn
 * strokes live in the canvas's strokes list, and that list is handed to each new canvas, so a
 * rebuild keeps what was drawn. Option taps run PrefSetterRunnable, and button taps run
 * TraceActionRunnable, which calls back into completedListener or clearedListener.
 */
package app.handwriting;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.action.ClickAction;
import app.exec.FontCache;
import app.poem.icon.IconTextView;
import app.poem.text.LayoutHelper;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import java.util.List;

public final class CharPracticeView extends LinearLayout {
	/**
	 * Brush widths are in dp, indexed by strokeLevel and converted to pixels at draw time.
	 * STROKE_LABELS must keep the same length and order, because the chip loop uses one index for
	 * both arrays.
	 */
	public static final float[] STROKE_WIDTHS = {4f, 6f, 9f};
	public static final String[] STROKE_LABELS = {"细", "中", "粗"};
	/**
	 * Ink colors indexed by colorIndex; TraceCanvasView uses the chosen color for both line
	 * strokes and single-point dots.
	 */
	public static final int[] COLORS = {0xff2e7a75, 0xffe05252, 0xff1a1510};
	/**
	 * Alpha of the background character, indexed by ghostIndex and paired with GHOST_LABELS by
	 * position; withAlpha turns 0.16 into an alpha byte of round(40.8) = 41.
	 */
	public static final float[] GHOST_ALPHAS = {0.10f, 0.16f, 0.26f};
	public static final String[] GHOST_LABELS = {"浅", "中", "深"};
	public String character = "";
	public String pinyin;
	public String hint;
	/**
	 * Side of the square cell in design dp. rebuild converts it to pixels for the canvas, and
	 * TraceCanvasView scales 82% of it for the ghost character's text size.
	 */
	public float gridSize = 300f;
	public int colorIndex = 0;
	public int ghostIndex = 1;
	public int strokeLevel = 1;
	public boolean showActions = true;
	public boolean showControls = true;
	public TraceCanvasView traceCanvas;
	public TextView pinyinView;
	public TextView hintView;
	public LinearLayout actionRow;
	/**
	 * Both listeners are read at tap time by TraceActionRunnable, so setting them needs no
	 * rebuild.
	 */
	public Runnable completedListener;
	public Runnable clearedListener;

	public CharPracticeView(final Context context) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		// Each saved index is range-checked against its array because the draw code indexes the
		// arrays directly. An out-of-range value such as 5 falls back to 1 for stroke and ghost
		// and to 0 for color.
		strokeLevel = AppUiHelper.getInt2("poem_trace_stroke_level", 1);
		if (strokeLevel < 0 || strokeLevel >= STROKE_WIDTHS.length) {
			strokeLevel = 1;
		}
		colorIndex = AppUiHelper.getInt2("poem_trace_color", 0);
		if (colorIndex < 0 || colorIndex >= COLORS.length) {
			colorIndex = 0;
		}
		ghostIndex = AppUiHelper.getInt2("poem_trace_ghost", 1);
		if (ghostIndex < 0 || ghostIndex >= GHOST_ALPHAS.length) {
			ghostIndex = 1;
		}
		rebuild();
	}

	/**
	 * Builds one pill-shaped option. Active chips get teal text, fill and border, others a neutral
	 * look, and a tap runs r through ClickAction.
	 */
	public final TextView createOptionChip(final String text, final boolean active, final PrefSetterRunnable r) {
		final Context context = getContext();
		final TextView view = new TextView(context);
		view.setText(text);
		view.setTypeface(FontCache.getRegularTypeface(context));
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 13));
		view.setTextColor(active ? 0xff2e7a75 : 0xff5a6473);
		view.setPadding(dpToPx(16), Math.round(AppHelper.heightScale(getContext(), 6)), dpToPx(16), Math.round(AppHelper.heightScale(getContext(), 6)));
		final GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(active ? 0xffe0f0ef : 0xfffdfaf4);
		drawable.setCornerRadius(AppHelper.dpToPxDesign(context, 20));
		drawable.setStroke(Math.max(1, Math.round(AppHelper.dpToPxFloat(context, 1.5f))), active ? 0xff2e7a75 : 0xffe5ddd0);
		view.setBackground(drawable);
		final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.rightMargin = dpToPx(8);
		view.setLayoutParams(layoutParams);
		view.setOnClickListener(new ClickAction(25, r));
		return view;
	}

	/**
	 * Returns a horizontal row whose only child is a label with a fixed width of 32 design units;
	 * the caller appends its chips or swatches after it.
	 */
	public final LinearLayout createOptionRow(final String text) {
		final Context context = getContext();
		final LinearLayout linearLayout = LayoutHelper.createLinearLayout(context, LinearLayout.HORIZONTAL, Gravity.CENTER_VERTICAL);
		final TextView textView = new TextView(context);
		textView.setText(text);
		textView.setTypeface(FontCache.getRegularTypeface(context));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 12));
		textView.setTextColor(0xff5a6473);
		final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx(32), LayoutParams.WRAP_CONTENT);
		layoutParams.rightMargin = dpToPx(8);
		linearLayout.addView(textView, layoutParams);
		return linearLayout;
	}

	/**
	 * Returns an invisible view one pixel wide, whose height of n units is scaled by screen
	 * height; it is used for the vertical gaps between sections.
	 */
	public final View createSpacer(final float n) {
		final View view = new View(getContext());
		view.setLayoutParams(new LinearLayout.LayoutParams(1, Math.round(AppHelper.heightScale(getContext(), n))));
		return view;
	}

	/**
	 * Rounds the design-scaled size. TitleBar has a method of the same name that scales by height
	 * instead.
	 */
	public final int dpToPx(final float n) {
		return Math.round(AppHelper.dpToPxDesign(getContext(), n));
	}

	public final LinearLayout.LayoutParams defaultLayoutParams() {
		final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = dpToPx(0);
		return layoutParams;
	}

	/**
	 * Clears every child and recreates the layout from the current fields. traceCanvas and
	 * hintView are always replaced, and pinyinView and actionRow are replaced only when their
	 * section is built, so outside code must not keep old references.
	 */
	public final void rebuild() {
		this.removeAllViews();
		final Context context = getContext();
		// The canvas is square, cellSize pixels on both sides, and TraceCanvasView uses the same
		// value to bound touch points.
		final int cellSize = Math.round(AppHelper.dpToPxDesign(context, gridSize));
		// The pinyin line and its spacer appear only for non-empty pinyin; both null and "" hide
		// it.
		if (pinyin != null && !pinyin.isEmpty()) {
			pinyinView = new TextView(context);
			pinyinView.setText(pinyin);
			pinyinView.setTypeface(FontCache.getRegularTypeface(context));
			pinyinView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 15));
			pinyinView.setLetterSpacing(0.080000006f);
			pinyinView.setTextColor(0xff2e7a75);
			this.addView(pinyinView, defaultLayoutParams());
			this.addView(createSpacer(10f));
		}
		// 重建时沿用已写下的笔迹。
		final List existingStrokes = traceCanvas != null ? traceCanvas.strokes : null;
		// The old list must be taken before traceCanvas is replaced, because after this line the
		// old canvas and its strokes are no longer reachable from here. On the first call
		// traceCanvas is null, so the new canvas keeps its own empty list.
		traceCanvas = new TraceCanvasView(this, context, cellSize);
		if (existingStrokes != null) {
			traceCanvas.strokes = existingStrokes;
		}
		this.addView(traceCanvas, new LinearLayout.LayoutParams(cellSize, cellSize));
		this.addView(createSpacer(8f));
		hintView = new TextView(context);
		// Only null selects the default hint; an empty string shows an empty line.
		hintView.setText(hint != null ? hint : "顺着浅色笔画描一遍，记住它的写法");
		hintView.setTypeface(FontCache.getWeightedTypeface(context, 400));
		hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 11));
		hintView.setTextColor(0xffb0a08a);
		this.addView(hintView, defaultLayoutParams());
		if (showControls) {
			this.addView(createSpacer(14f));
			final LinearLayout linearLayout = LayoutHelper.createLinearLayout(getContext(), LinearLayout.VERTICAL, Gravity.CENTER_HORIZONTAL);
			final LinearLayout strokeRow = createOptionRow("笔画");
			for (int i = 0; i < STROKE_LABELS.length; ++i) {
				// The chip whose index matches strokeLevel is drawn as active. Kind 0 makes
				// PrefSetterRunnable save and apply a stroke level.
				strokeRow.addView(createOptionChip(STROKE_LABELS[i], i == strokeLevel, new PrefSetterRunnable(this, i, 0)));
			}
			linearLayout.addView(strokeRow, defaultLayoutParams());
			linearLayout.addView(createSpacer(9f));
			final LinearLayout colorRow = createOptionRow("颜色");
			// Color choices are round swatches rather than text chips. The selected swatch gets a
			// thicker dark border and a white icon centered inside it.
			for (int j = 0; j < COLORS.length; ++j) {
				final boolean selected = j == colorIndex;
				final PrefSetterRunnable colorSetter = new PrefSetterRunnable(this, j, 1);
				final Context dotContext = getContext();
				final FrameLayout colorDot = new FrameLayout(dotContext);
				final GradientDrawable dotBg = new GradientDrawable();
				dotBg.setShape(GradientDrawable.OVAL);
				dotBg.setColor(COLORS[j]);
				dotBg.setStroke(Math.max(1, Math.round(AppHelper.dpToPxFloat(dotContext, selected ? 2.2f : 1f))),
						selected ? 0xff26313d : 0xffe5ddd0);
				colorDot.setBackground(dotBg);
				if (selected) {
					colorDot.addView(IconTextView.createIconView(16, 0xe156, 0xffffffff, dotContext),
							new FrameLayout.LayoutParams(dpToPx(16), dpToPx(16), Gravity.CENTER));
				}
				final LinearLayout.LayoutParams dotLayoutParams = new LinearLayout.LayoutParams(dpToPx(30), dpToPx(30));
				dotLayoutParams.rightMargin = dpToPx(10);
				colorDot.setLayoutParams(dotLayoutParams);
				// Kind 1 routes the tap to the color preference.
				colorDot.setOnClickListener(new ClickAction(26, colorSetter));
				colorRow.addView(colorDot);
			}
			linearLayout.addView(colorRow, defaultLayoutParams());
			linearLayout.addView(createSpacer(9f));
			final LinearLayout ghostRow = createOptionRow("底字");
			for (int k = 0; k < GHOST_LABELS.length; ++k) {
				// Kind 2, like any kind other than 0 or 1, selects the ghost strength.
				ghostRow.addView(createOptionChip(GHOST_LABELS[k], k == ghostIndex, new PrefSetterRunnable(this, k, 2)));
			}
			linearLayout.addView(ghostRow, defaultLayoutParams());
			this.addView(linearLayout, defaultLayoutParams());
		}
		if (showActions) {
			this.addView(createSpacer(14f));
			actionRow = new LinearLayout(context);
			actionRow.setOrientation(HORIZONTAL);
			// Action 0 clears the drawing and action 1 signals completion. Both buttons get zero
			// width and weight 1, so they split the row evenly.
			final TraceActionRunnable clearAction = new TraceActionRunnable(this, 0);
			final TextView clearButton = new TextView(context);
			clearButton.setText("清除重描");
			clearButton.setTypeface(FontCache.getRegularTypeface(context));
			clearButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 14));
			clearButton.setTextColor(0xff5a6473);
			clearButton.setGravity(Gravity.CENTER);
			final GradientDrawable clearBg = new GradientDrawable();
			clearBg.setColor(0);
			clearBg.setCornerRadius(AppHelper.dpToPxDesign(context, 13));
			clearBg.setStroke(Math.max(1, Math.round(AppHelper.dpToPxFloat(context, 1.5f))), 0xffe5ddd0);
			clearButton.setBackground(clearBg);
			clearButton.setOnClickListener(new ClickAction(24, clearAction));
			actionRow.addView(clearButton, new LinearLayout.LayoutParams(0, Math.round(AppHelper.heightScale(getContext(), 44)), 1f));
			final TraceActionRunnable doneAction = new TraceActionRunnable(this, 1);
			final TextView doneButton = new TextView(context);
			doneButton.setText("描好了 ✓");
			doneButton.setTypeface(FontCache.getBoldTypeface(context));
			doneButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 14));
			doneButton.setTextColor(0xffffffff);
			doneButton.setGravity(Gravity.CENTER);
			final GradientDrawable doneBg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
					new int[]{0xff5a9d98, 0xff7bb6b1});
			doneBg.setCornerRadius(AppHelper.dpToPxDesign(context, 13));
			doneButton.setBackground(doneBg);
			doneButton.setOnClickListener(new ClickAction(23, doneAction));
			final LinearLayout.LayoutParams doneLayoutParams = new LinearLayout.LayoutParams(0, Math.round(AppHelper.heightScale(getContext(), 44)), 1f);
			doneLayoutParams.leftMargin = dpToPx(10);
			actionRow.addView(doneButton, doneLayoutParams);
			this.addView(actionRow, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	/**
	 * Null becomes "", which onDraw treats as no ghost character. Strokes are cleared only when
	 * the text actually changes, so setting the same character again keeps the drawing through the
	 * rebuild.
	 */
	public void setChar(final String s) {
		final String character = s != null ? s : "";
		final boolean changed = !character.equals(this.character);
		this.character = character;
		if (changed && traceCanvas != null) {
			traceCanvas.strokes.clear();
			traceCanvas.currentStroke = null;
		}
		rebuild();
	}

	/**
	 * Rebuilds immediately. Drawn strokes survive, but their points stay in pixel coordinates and
	 * are not rescaled to the new cell size.
	 */
	public void setGridSize(final float gridSize) {
		this.gridSize = gridSize;
		rebuild();
	}

	public void setHint(final String hint) {
		this.hint = hint;
		rebuild();
	}

	public void setOnCleared(final Runnable clearedListener) {
		this.clearedListener = clearedListener;
	}

	public void setOnCompleted(final Runnable runnable) {
		completedListener = runnable;
	}

	public void setPinyin(final String pinyin) {
		this.pinyin = pinyin;
		rebuild();
	}

	public void setShowActions(final boolean showActions) {
		this.showActions = showActions;
		rebuild();
	}

	public void setShowControls(final boolean showControls) {
		this.showControls = showControls;
		rebuild();
	}
}
