/*
 * Builds a RelativeLayout row with three TextViews: two anchored at the left edge and vertically
 * centered, and an icon-font glyph pinned to the right. Text sizes are computed in pixels from dp,
 * so they do not follow the system font scale. setText fills subtitleView, while setIconColor and
 * setIconSize act on titleView.
 */
package app.poem.icon;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.poem.util.AppHelper;

/** Compact rectangular selectable row. */
public final class ListItemView extends RelativeLayout {

  public final TextView titleView;
  public final TextView subtitleView;
  public final TextView endIconView;

  public ListItemView(Activity activity) {
    super(activity, null);

    final int horizontalPadding = Math.round(AppHelper.dpToPxFloat(activity, 16f));
    final int verticalPadding = Math.round(AppHelper.dpToPxFloat(activity, 12f));
    // Right padding is 0; the end icon's rightMargin supplies the right-hand spacing instead.
    setPadding(horizontalPadding, verticalPadding, 0, verticalPadding);

    // The transparent layer is the visible content and the white drawable only masks the ripple's
    // bounds, so the row shows no fill until pressed.
    setBackground(new RippleDrawable(
        ColorStateList.valueOf(0x66E2E3E8),
        new ColorDrawable(Color.TRANSPARENT),
        new ColorDrawable(Color.WHITE)));

    titleView = new TextView(activity);
    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.dpToPxFloat(activity, 24f));
    titleView.setTextColor(Color.BLACK);
    final LayoutParams titleParams = new LayoutParams(
        LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT);
    titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
    addView(titleView, titleParams);

    subtitleView = new TextView(activity);
    subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.dpToPxFloat(activity, 15f));
    subtitleView.setTextColor(Color.BLACK);
    final LayoutParams subtitleParams = new LayoutParams(
        LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT);
    subtitleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    subtitleParams.addRule(RelativeLayout.CENTER_VERTICAL);
    // Both text views share the same left and centering rules, so this 16dp margin is the only
    // horizontal offset between them.
    subtitleParams.leftMargin = horizontalPadding;
    addView(subtitleView, subtitleParams);

    endIconView = new TextView(activity);
    endIconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.dpToPxFloat(activity, 16f));
    endIconView.setTextColor(Color.BLACK);
    endIconView.setTypeface(IconTextView.loadIconTypeface(activity));
    // Dropping font padding removes the extra ascent and descent space, so the glyph centers more
    // tightly in the row.
    endIconView.setIncludeFontPadding(false);
    endIconView.setText(new String(Character.toChars(57500)));
    final LayoutParams endIconParams = new LayoutParams(
        LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT);
    endIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    endIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
    endIconParams.rightMargin = horizontalPadding;
    addView(endIconView, endIconParams);
  }

  /* ---------- Public API ---------- */

  public void setOnTap(OnClickListener whichClick) {
    setOnClickListener(whichClick);
    // setOnClickListener makes the view clickable, so this line is what turns clicking back off
    // when the listener is null.
    setClickable(whichClick != null);
  }

  public void setText(CharSequence s) {
    subtitleView.setText(s);
  }

  public void setIconColor(int iconColor) {
    titleView.setTextColor(iconColor);
  }

  public void setEndIconColor(int iconColor) {
    endIconView.setTextColor(iconColor);
  }

  public void setIconSize(float iconSizeDp) {
    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.dpToPxFloat(getContext(), iconSizeDp));
  }
}
