/*
 * Builds a tappable row entirely in code: a left icon, a title, and on the right an optional text
 * followed by a fixed icon-font glyph. All four parts are TextViews placed in a RelativeLayout
 * with fixed dp sizes and margins. The constructor creates and positions them once. The setters
 * only change text, color or size on these views, and setOnTap ties the click listener to whether
 * the row is clickable.
 */
package com.health.aimanager.iwenyan.widget;

import app.exec.FontCache;

import app.poem.icon.IconTextView;

import app.poem.util.AppHelper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class IconSubTitleWidget extends RelativeLayout {
    public final TextView iconView;
    public final TextView titleView;
    public final TextView endTextView;
    public final TextView endIconView;

    public IconSubTitleWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = Math.round(AppHelper.dpToPxFloat(context, 16));
        int paddingVertical = Math.round(AppHelper.dpToPxFloat(context, 20));
        // Right padding is zero because the right-side views set their own margins from the edge
        // instead.
        setPadding(padding, paddingVertical, 0, paddingVertical);
        
        // The ripple uses the given gray over a transparent content layer, and the white layer
        // serves as the mask that bounds where the ripple shows.
        RippleDrawable rippleDrawable = new RippleDrawable(
            ColorStateList.valueOf(0x66E2E3E8),
            new ColorDrawable(Color.TRANSPARENT),
            new ColorDrawable(Color.WHITE));
        setBackground(rippleDrawable);

        iconView = new TextView(context);
        iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.dpToPxFloat(context, 24));
        iconView.setTextColor(Color.BLACK);
        // -2 is WRAP_CONTENT for both dimensions; the icon and the title both align to the
        // parent's left edge and are vertically centered.
        LayoutParams iconParams = new LayoutParams(-2, -2);
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(iconView, iconParams);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.dpToPxFloat(context, 15));
        titleView.setTextColor(Color.BLACK);
        titleView.setTypeface(FontCache.getRegularTypeface(context));
        LayoutParams titleParams = new LayoutParams(-2, -2);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Both views start at the same left edge, so this 36dp margin is what places the title
        // after the icon rather than on top of it.
        titleParams.leftMargin = Math.round(AppHelper.dpToPxFloat(context, 36));
        addView(titleView, titleParams);

        endTextView = new TextView(context);
        endTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.dpToPxFloat(context, 13));
        endTextView.setTextColor(Color.BLACK);
        endTextView.setTypeface(FontCache.getRegularTypeface(context));
        LayoutParams endTextParams = new LayoutParams(-2, -2);
        endTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        endTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The 40dp margin leaves room for the end icon, which sits only 16dp (the padding value)
        // from the right edge.
        endTextParams.rightMargin = Math.round(AppHelper.dpToPxFloat(context, 40));
        addView(endTextView, endTextParams);

        endIconView = new TextView(context);
        endIconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.dpToPxFloat(context, 16));
        endIconView.setTextColor(Color.BLACK);
        endIconView.setTypeface(IconTextView.loadIconTypeface(context));
        endIconView.setIncludeFontPadding(false);
        endIconView.setText(new String(Character.toChars(0xE09C)));
        LayoutParams endIconParams = new LayoutParams(-2, -2);
        endIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        endIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Reuses the 16dp horizontal padding so the glyph's right gap matches the row's left
        // inset.
        endIconParams.rightMargin = padding;
        addView(endIconView, endIconParams);
    }

    public void setEndIconColor(int color) {
        endIconView.setTextColor(color);
    }

    public void setEndText(CharSequence text) {
        endTextView.setText(text);
    }

    public void setEndTextColor(int color) {
        endTextView.setTextColor(color);
    }

    public void setIconColor(int color) {
        iconView.setTextColor(color);
    }

    public void setIconSize(float size) {
        // The size argument is taken in dp and converted to pixels before it is set.
        iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 
            AppHelper.dpToPxFloat(getContext(), size));
    }

    public void setOnTap(OnClickListener listener) {
        setOnClickListener(listener);
        // A null listener also makes the row non-clickable, so passing null turns click handling
        // off again.
        setClickable(listener != null);
    }

    public void setText(CharSequence text) {
        titleView.setText(text);
    }
}
