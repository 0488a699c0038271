/*
 * Builds a FrameLayout holding one centered white TextView whose blue rounded background forms the
 * button, with vertical padding around it. The label height is heightScale of 150 or 334 times
 * 0.35166666, chosen by portrait. setPortrait recomputes that height on the label's existing
 * layout params.
 */
package app.poem.icon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.poem.util.AppHelper;

/** A rounded text button. */
public final class TextButtonView extends FrameLayout {

  /* ---------- State ---------- */

  public boolean portrait = true; // else landscape
  public final TextView label;

  /* ---------- Construction ---------- */

  public TextButtonView(Context context) {
    super(context, null);

    final int vPadPx = Math.round(AppHelper.heightScale(context, 14.066667f));
    setPadding(0, vPadPx, 0, vPadPx);

    label = new TextView(context);
    label.setGravity(Gravity.CENTER);
    label.setTextColor(Color.WHITE);
    label.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 16.666666f));

    final GradientDrawable bg = new GradientDrawable();
    final int BUTTON_BLUE = 0xFF2196F3;
    bg.setColor(BUTTON_BLUE);
    bg.setCornerRadius(AppHelper.heightScale(context, 10.55f));
    label.setBackground(bg);

    // portrait is already true here, because field initializers run before the constructor body,
    // so construction always uses the 150 basis, 52.75 before scaling.
    final LayoutParams lp = new LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        Math.round(AppHelper.heightScale(getContext(), (portrait ? 150f : 334f) * 0.35166666f)));

    addView(label, lp);
  }

  /* ---------- Public API ---------- */

  public void setOnPressed(View.OnClickListener whichClick) {
    // The listener goes on the label, not the frame; a null listener also disables the label.
    label.setOnClickListener(whichClick);
    label.setClickable(whichClick != null);
    label.setEnabled(whichClick != null);
  }

  public void setText(CharSequence s) {
    label.setText(s);
  }

  public void setPortrait(boolean isPortrait) {
    portrait = isPortrait;
    ViewGroup.LayoutParams blp = label.getLayoutParams();
    blp.height = Math.round(AppHelper.heightScale(getContext(), (portrait ? 150f : 334f) * 0.35166666f));
    label.requestLayout();
  }
}
