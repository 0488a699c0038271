/*
 * Builds an outlined button with a centered label and a small round count badge over its top end
 * corner. The outline, the label text and the badge fill all use the same color value. The badge
 * starts hidden and appears only when setBadgeCount receives a positive count. Clicks on the inner
 * container go to a SharedClickListener built with this view, while setOnTap only stores
 * tapAction.
 */
package app.widget;

import app.exec.FontCache;
import app.exec.WordTypeUtils;
import app.poem.text.LayoutHelper;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.datepicker.SharedClickListener;

import java.util.Set;

public final class BadgeButton extends FrameLayout {
    public final TextView label;
    public final TextView badge;
    public Runnable tapAction;

    public BadgeButton(Context context) {
        super(context);
        // Clipping is turned off so the badge, which has negative margins, can draw past the
        // button's edges.
        setClipChildren(false);
        setClipToPadding(false);

        FrameLayout buttonContainer = new FrameLayout(context);
        GradientDrawable box = LayoutHelper.createBoxDrawable(0);
        box.setStroke(Math.round(AppHelper.dpToPxFloat(context, 2.0f)), -3854288);
        Set virtualWordIds = WordTypeUtils.virtualWordIds;
        box.setCornerRadius(AppHelper.dpToPxDesign(context, 4.0f));
        buttonContainer.setBackground(box);
        buttonContainer.setOnClickListener(new SharedClickListener(12, this));

        this.label = new TextView(context);
        this.label.setText("换一个词库");
        AppUiHelper.applyNotoSerifRegular(this.label);
        this.label.setTypeface(FontCache.getWeightedTypeface(context, 600));
        this.label.setTextColor(-3854288);
        AppHelper.applyAutoFit(this.label, 1.0f);
        buttonContainer.addView(this.label, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));

        addView(buttonContainer, new FrameLayout.LayoutParams(-1,
                (int) AppHelper.heightScale(context, 34.0f)));

        this.badge = new TextView(context);
        AppUiHelper.applyFont(this.badge, 10.0f, 300, "NotoSerifSC");
        this.badge.setTextColor(-1);
        this.badge.setIncludeFontPadding(false);
        this.badge.setGravity(Gravity.CENTER);
        GradientDrawable badgeBg = new GradientDrawable();
        badgeBg.setShape(1);
        badgeBg.setColor(-3854288);
        this.badge.setBackground(badgeBg);
        int size = (int) AppHelper.dpToPxDesign(context, 13.0f);
        // The badge is pinned to the top end corner in either layout direction.
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.TOP);
        // Negative margins make the badge overhang the corner by about 3 units upward and
        // sideways.
        badgeParams.topMargin = -(int) AppHelper.heightScale(context, 3.0f);
        badgeParams.rightMargin = -(int) AppHelper.dpToPxDesign(context, 3.0f);
        this.badge.setVisibility(View.GONE);
        addView(this.badge, badgeParams);
    }

    public void setBadgeCount(int count) {
        // A count of zero or less hides the badge. Counts above 99 show as "99+", so the text
        // stays within the 13-unit circle.
        if (count > 0) {
            this.badge.setVisibility(View.VISIBLE);
            this.badge.setText(count > 99 ? "99+" : String.valueOf(count));
        } else {
            this.badge.setVisibility(View.GONE);
        }
    }

    public void setOnTap(Runnable action) {
        this.tapAction = action;
    }

    public void setText(String text) {
        this.label.setText(text);
    }
}
