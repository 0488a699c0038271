/*
 * Rounded, shadowed chip showing a bold white title, with either a smaller subtitle stacked below
 * it or an icon to its left. The setters store state and call rebuildLayout, which removes all
 * children and re-adds them in the arrangement that fits the current subtitle and icon. The
 * subtitle wins: while it is visible, the icon is not added at all.
 */
package app.poem.icon;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.exec.FontCache;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

public final class InfoChip extends LinearLayout {

    public final TextView title;
    public final TextView subtitle;
    public View icon;
    public boolean fixedHeight = false;
    public Float radiusPx;
    public float fontSizeSp = 15f;

    public InfoChip(Context context) {
        super(context, null);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Field initializers have already run here, so radiusPx is still null when this background
        // is built. setRadiusPx rebuilds the background with a real radius.
        setBackground(AppHelper.createRoundedBackground(context, radiusPx));
        AppUiHelper.setElevationWithShadow(this, 8f, AppUiHelper.withAlpha(0xFF26313D, 0.28f));

        title = new TextView(context);
        title.setTypeface(FontCache.getBoldTypeface(context));
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, fontSizeSp));

        subtitle = new TextView(context);
        subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 12f));
        subtitle.setTextColor(0xBFFFFFFF);
        subtitle.setVisibility(View.GONE);

        // fixedHeight is always false at this point, so the constructor always applies the scaled
        // 14-unit vertical padding.
        int pad = fixedHeight ? 0 : Math.round(AppHelper.heightScale(getContext(), 14f));
        setPadding(0, pad, 0, pad);

        rebuildLayout();
    }

    public void setOnTap(View.OnClickListener listener) {
        setOnClickListener(listener);
        // setOnClickListener on its own makes the view clickable, so clickability is set
        // explicitly afterwards. A null listener leaves the chip unclickable and dimmed to 45%
        // alpha.
        setClickable(listener != null);
        setAlpha(listener != null ? 1f : 0.45f);
    }

    public void setRadiusPx(Float radiusPx) {
        this.radiusPx = radiusPx;
        setBackground(AppHelper.createRoundedBackground(getContext(), radiusPx));
    }

    public void setFixedHeight(boolean fixedHeight) {
        this.fixedHeight = fixedHeight;
        int pad = fixedHeight ? 0 : Math.round(AppHelper.heightScale(getContext(), 14f));
        setPadding(0, pad, 0, pad);
    }

    public void setFontSizeSp(float fontSizeSp) {
        this.fontSizeSp = fontSizeSp;
        // Only the title is resized; the subtitle stays at 12.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(getContext(), fontSizeSp));
    }

    public void setText(CharSequence text) {
        // No rebuild is needed here, because the title is in every arrangement.
        title.setText(text);
    }

    public void setSubtitle(CharSequence text) {
        if (text == null) {
            subtitle.setVisibility(View.GONE);
        } else {
            subtitle.setText(text);
            subtitle.setVisibility(View.VISIBLE);
        }
        rebuildLayout();
    }

    public void setIcon(View icon) {
        this.icon = icon;
        rebuildLayout();
    }

    public final void rebuildLayout() {
        removeAllViews();

        // Orientation is reset in every branch, because the previous arrangement may have used the
        // other one.
        if (subtitle.getVisibility() == View.VISIBLE) {
            setOrientation(LinearLayout.VERTICAL);
            addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            LayoutParams subParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            subParams.topMargin = Math.round(AppHelper.heightScale(getContext(), 4f));
            addView(subtitle, subParams);
        } else if (icon != null) {
            setOrientation(LinearLayout.HORIZONTAL);
            addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // A 6-unit gap separates the icon from the title.
            titleParams.leftMargin = Math.round(AppHelper.dpToPxDesign(getContext(), 6f));
            addView(title, titleParams);
        } else {
            setOrientation(LinearLayout.HORIZONTAL);
            addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
