/*
 * Builds a vertical navigation bar padded below the status bar. It contains a fixed-height header
 * frame that layers a centered title, a back button at the start and a trailing slot at the end;
 * below that is a subtitle that starts hidden, then a progress strip. refreshProgress rebuilds the
 * strip each time setProgress runs. A null progress, which is the initial state, shows a
 * GradientBackgroundView; a number draws a track whose fill width is set after layout by a posted
 * FillWidthUpdater. The back button only forwards taps to backListener.
 */
package app.handwriting;

import app.exec.FontCache;
import app.poem.icon.IconTextView;
import app.poem.ui.GradientBackgroundView;
import app.poem.util.AppHelper;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 导航栏：左侧返回箭头 + 标题 + 可选副标题 + 可选右侧区 + 进度条。
 */
public final class TitleBar extends LinearLayout {
	public final TextView titleView;
	public final TextView subtitleView;
	public final FrameLayout trailingContainer;
	public final FrameLayout progressContainer;
	/**
	 * Null selects the indeterminate strip; any other value is clamped to the range 0 to 1 when
	 * drawn.
	 */
	public Float progress;
	public Runnable backListener;

	public TitleBar(final Context context) {
		super(context, null);
		setOrientation(VERTICAL);
		setBackgroundColor(0xfff4f0e8);
		final int statusBarHeight = AppHelper.getStatusBarHeight(context);
		// Top padding adds the status-bar height so the header sits below the status bar.
		setPadding(0, statusBarHeight + dpToPx(6), 0, dpToPx(8));

		final FrameLayout header = new FrameLayout(context);
		final LinearLayout.LayoutParams headerLp =
				new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(40));
		addView(header, headerLp);

		titleView = new TextView(context);
		titleView.setTypeface(FontCache.getBoldTypeface(context));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 17));
		titleView.setTextColor(0xff1a1510);
		titleView.setLetterSpacing(0.05882353f);
		titleView.setMaxLines(1);
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		titleView.setGravity(Gravity.CENTER);
		final FrameLayout.LayoutParams titleLp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		// Equal side margins keep the title centered across the full width, while leaving room for
		// the back button and trailing view that overlap it in the same FrameLayout.
		titleLp.leftMargin = sizeToPx(56);
		titleLp.rightMargin = sizeToPx(56);
		header.addView(titleView, titleLp);

		final FrameLayout backButton = new FrameLayout(context);
		final View backIcon = IconTextView.createIconView(16, 0xe094, 0xff1a1510, context);
		backButton.addView(backIcon, new FrameLayout.LayoutParams(sizeToPx(16), sizeToPx(16), Gravity.CENTER));
		// Reads backListener at tap time, so setOnBack can be called at any point after
		// construction; with no listener the tap does nothing.
		backButton.setOnClickListener(v -> {
			if (backListener != null) {
				backListener.run();
			}
		});
		final FrameLayout.LayoutParams backLp =
				new FrameLayout.LayoutParams(Math.round(AppHelper.dpToPxFloat(context, 48)),
						LayoutParams.MATCH_PARENT, Gravity.START);
		header.addView(backButton, backLp);

		trailingContainer = new FrameLayout(context);
		final FrameLayout.LayoutParams trailingLp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT, Gravity.END);
		trailingLp.rightMargin = sizeToPx(10);
		header.addView(trailingContainer, trailingLp);

		subtitleView = new TextView(context);
		subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 12));
		subtitleView.setTextColor(0xff5a6473);
		subtitleView.setMaxLines(1);
		subtitleView.setEllipsize(TextUtils.TruncateAt.END);
		subtitleView.setGravity(Gravity.CENTER);
		subtitleView.setIncludeFontPadding(false);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
			// setLineHeight exists only from API 28, so older devices keep the default line
			// height. The value is 1.2 times the scaled 12-unit text size.
			subtitleView.setLineHeight(Math.round(AppHelper.designWidthScale(context, 12) * 1.20f));
		}
		subtitleView.setVisibility(View.GONE);
		final LinearLayout.LayoutParams subtitleLp =
				new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		subtitleLp.topMargin = dpToPx(2);
		subtitleLp.leftMargin = sizeToPx(40);
		subtitleLp.rightMargin = sizeToPx(40);
		addView(subtitleView, subtitleLp);

		progressContainer = new FrameLayout(context);
		final LinearLayout.LayoutParams progressLp =
				new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		progressLp.topMargin = dpToPx(10);
		progressLp.leftMargin = sizeToPx(16);
		progressLp.rightMargin = sizeToPx(16);
		addView(progressContainer, progressLp);

		refreshProgress();
	}

	/**
	 * Scales by screen height, unlike sizeToPx and unlike CharPracticeView.dpToPx. Vertical
	 * paddings and heights use this method, and horizontal margins use sizeToPx.
	 */
	public final int dpToPx(final float dp) {
		return Math.round(AppHelper.heightScale(getContext(), dp));
	}

	public final int sizeToPx(final float dp) {
		return Math.round(AppHelper.dpToPxDesign(getContext(), dp));
	}

	public final void refreshProgress() {
		progressContainer.removeAllViews();
		final Context context = getContext();
		if (progress != null) {
			// Clamped so the fill never exceeds the track: 1.3 becomes 1 and -0.2 becomes 0.
			final float value = Math.max(0f, Math.min(progress, 1f));
			final FrameLayout track = new FrameLayout(context);
			final GradientDrawable trackBg = new GradientDrawable();
			trackBg.setColor(0xfff1ebdf);
			// A radius far larger than the strip's height rounds both ends fully.
			trackBg.setCornerRadius(999f);
			track.setBackground(trackBg);
			final View fill = new View(context);
			final GradientDrawable fillBg = new GradientDrawable();
			fillBg.setColor(0xffb08d4f);
			fillBg.setCornerRadius(999f);
			fill.setBackground(fillBg);
			// The fill starts at zero width; with a value of 0.4 on a 300-pixel track, the posted
			// update sets it to 120 pixels.
			track.addView(fill, new FrameLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, Gravity.START));
			// 宽度要等 track 布局完成后才能按比例算出。
			track.post(new FillWidthUpdater(fill, track, value));
			progressContainer.addView(track,
					new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(3)));
		} else {
			// 不确定进度。
			final float radius = AppHelper.dpToPxFloat(context, 2f);
			final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			// The indeterminate strip is a single view at least one pixel high, given this bar, a
			// new anti-aliased paint and the 2-unit radius.
			progressContainer.addView(new GradientBackgroundView(this, context, paint, radius, 1),
					new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dpToPx(1.5f))));
		}
	}

	public void setOnBack(final Runnable listener) {
		backListener = listener;
	}

	/** 右侧区；null 表示不要。 */
	public void setTrailing(final View view) {
		// Any earlier trailing view is removed first, so each call replaces the view rather than
		// adding another.
		trailingContainer.removeAllViews();
		if (view != null) {
			trailingContainer.addView(view,
					new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
							Gravity.CENTER_VERTICAL));
		}
	}

	/** 进度条两态：确定进度 0-1，null 为不确定。 */
	public void setProgress(final float value) {
		// A primitive argument always yields determinate progress; only the Float overload can
		// receive null.
		setProgress(Float.valueOf(value));
	}

	public void setProgress(final Float value) {
		// Stores the value, then rebuilds the strip from scratch.
		progress = value;
		refreshProgress();
	}

	/** 空或 null 隐藏。 */
	public void setSubtitle(final String value) {
		if (value == null || value.isEmpty()) {
			subtitleView.setVisibility(View.GONE);
		} else {
			// Text is set only when the subtitle is shown; hiding it leaves the old text in place.
			subtitleView.setText(value);
			subtitleView.setVisibility(View.VISIBLE);
		}
	}

	public void setTitle(final String value) {
		titleView.setText(value);
	}
}
