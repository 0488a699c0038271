/*
 * Padded container with a box background, 6-unit rounded corners and a 6-unit elevation shadow, so
 * child content sits clear of the curved edges.
 */
package app.widget;

import app.exec.WordTypeUtils;
import app.poem.text.LayoutHelper;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

import java.util.Set;

public final class BubbleLayout extends FrameLayout {

    public BubbleLayout(Context context) {
        super(context);
        GradientDrawable box = LayoutHelper.createBoxDrawable(-1);
        Set virtualWordIds = WordTypeUtils.virtualWordIds;
        box.setCornerRadius(AppHelper.dpToPxDesign(context, 6.0f));
        setBackground(box);
        AppUiHelper.setElevationWithShadow(this, 6.0f, 253376093);
        // Horizontal padding uses dpToPxDesign and vertical padding uses heightScale, so the two
        // axes scale separately.
        setPadding(
                (int) AppHelper.dpToPxDesign(context, 11.0f),
                (int) AppHelper.heightScale(context, 10.0f),
                (int) AppHelper.dpToPxDesign(context, 11.0f),
                (int) AppHelper.heightScale(context, 10.0f)
        );
    }
}
