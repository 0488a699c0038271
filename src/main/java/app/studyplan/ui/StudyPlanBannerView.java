/*
 * Builds a banner row with a rounded, tinted box. It holds an accent icon at the start, a column
 * of title and fixed subtitle text in the middle, and a close button at the end. The title is left
 * empty and exposed through titleView. The close button starts hidden and is exposed through
 * closeButton. The owning screen therefore sets the text, shows the button and attaches any click
 * handling.
 */
package app.studyplan.ui;

import app.poem.icon.IconTextView;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.health.aimanager.iwenyan.modules.ienglish.studyplanlist.StudyPlanListActivity;

public final class StudyPlanBannerView extends LinearLayout {

    public final TextView titleView;
    public final IconTextView closeButton;

    public StudyPlanBannerView(StudyPlanListActivity activity) {
        super(activity, null);
        this.setOrientation(LinearLayout.HORIZONTAL);
        // Horizontal padding uses design-width scaling and vertical padding uses height scaling,
        // so the two axes scale on their own.
        this.setPadding(
                Math.round(AppHelper.dpToPxDesign(getContext(), 14f)),
                Math.round(AppHelper.heightScale(getContext(), 12f)),
                Math.round(AppHelper.dpToPxDesign(getContext(), 8f)),
                Math.round(AppHelper.heightScale(getContext(), 12f))
        );
        int accent = 0xFFE05252;
        // The same accent color tints both fill and border at different strengths: 0.1 alpha for
        // the fill and 0.35 for the stroke.
        int fill = AppUiHelper.withClampedAlpha(accent, 0.1f);
        // The stroke width is at least 1 px, so a density where one dp rounds to 0 still draws a
        // border.
        Drawable bg = AppHelper.createStrokedRect(
                AppHelper.dpToPxDesign(activity, 12f),
                fill,
                AppUiHelper.withClampedAlpha(accent, 0.35f),
                Math.max(1, AppHelper.dpToPx(activity, 1f))
        );
        this.setBackground(bg);

        IconTextView iconView = IconTextView.createIconView(22f, 0xF02A0, accent, activity);
        // Size is set again in pixels with design-width scaling, replacing the size
        // passed at creation.
        iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 22f));
        this.addView(iconView);

        LinearLayout col = new LinearLayout(activity);
        col.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        AppHelper.applyTextStyle(title, 13f, accent, true);
        col.addView(title);
        TextView subtitle = new TextView(activity);
        subtitle.setText("已自动顺延至今日，加油追上进度吧！");
        AppHelper.applyTextStyle(subtitle, 11f, 0xFF5A6473, false);
        AppHelper.applyAutoFit(subtitle, 1.4f);
        LayoutParams subtitleParams = new LayoutParams(-1, -2);
        subtitleParams.topMargin = Math.round(AppHelper.heightScale(getContext(), 2f));
        col.addView(subtitle, subtitleParams);
        // Zero width with weight 1 lets the text column take all the space left between the icon
        // and the close button.
        LayoutParams colParams = new LayoutParams(0, -2, 1f);
        colParams.leftMargin = Math.round(AppHelper.dpToPxDesign(getContext(), 10f));
        this.addView(col, colParams);
        this.titleView = title;

        IconTextView closeBtn = IconTextView.createIconView(18f, 0xE16A, 0xFF5A6473, activity);
        closeBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 18f));
        closeBtn.setContentDescription("我知道了");
        // The button takes no space until the owner makes it visible, and the content description
        // gives screen readers a label.
        closeBtn.setVisibility(GONE);
        LayoutParams closeParams = new LayoutParams(
                Math.round(AppHelper.dpToPxDesign(getContext(), 32f)),
                Math.round(AppHelper.dpToPxDesign(getContext(), 32f))
        );
        // A fixed 32 by 32 design-dp square gives the 18-unit glyph a larger touch area.
        this.addView(closeBtn, closeParams);
        this.closeButton = closeBtn;
    }
}
