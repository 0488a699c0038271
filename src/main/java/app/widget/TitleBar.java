/*
 * Builds a title bar 44 dp tall with a centered single-line title, a leading slot at the start
 * edge and a trailing view at the end edge. The leading slot shows a back icon by default.
 * setLeading replaces it with any view, and passing null brings the back icon back.
 */
package app.widget;

import app.exec.WordTypeUtils;
import app.poem.icon.IconTextView;
import app.poem.text.LayoutHelper;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Set;

public final class TitleBar extends FrameLayout {
    public final TextView titleView;
    public final FrameLayout leadingContainer;

    public TitleBar(Context context, String title) {
        super(context);
        Set virtualWordIds = WordTypeUtils.virtualWordIds;

        // Height uses the raw display density rather than the design helpers, so 44 dp becomes 132
        // px at density 3.
        int height = (int) (context.getResources().getDisplayMetrics().density * 44.0f);
        setLayoutParams(new ViewGroup.LayoutParams(-1, height));
        setBackgroundColor(-329483);

        this.titleView = new TextView(context);
        this.titleView.setText(title);
        AppUiHelper.applyTitleFont(this.titleView);
        this.titleView.setTextColor(-15065044);
        this.titleView.setSingleLine(true);
        AppHelper.applyAutoFit(this.titleView, 1.0f);
        // The leading and trailing slots use START and END, so both mirror in RTL.
        addView(this.titleView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));

        this.leadingContainer = new FrameLayout(context);
        addView(this.leadingContainer, new FrameLayout.LayoutParams(-2, -1, Gravity.START | Gravity.CENTER_VERTICAL));
        showDefaultLeading();

        addView(LayoutHelper.createTrailingView(context, LinearLayout.HORIZONTAL, Gravity.CENTER_VERTICAL), new FrameLayout.LayoutParams(-2, -1, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /**
     * The slot is cleared before the icon is added, so repeated calls leave a single icon. The 56
     * dp wide icon sends a back press through BackClickListener in mode 0.
     */
    public final void showDefaultLeading() {
        Context context = getContext();
        IconTextView iconView = IconTextView.createIconView(16.0f, 57492, -15059363, context);
        iconView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) AppHelper.dpToPxFloat(context, 56.0f), -1);
        iconView.setOnClickListener(new BackClickListener(context, 0));
        this.leadingContainer.removeAllViews();
        this.leadingContainer.addView(iconView, params);
    }

    public void setLeading(View view) {
        if (view == null) {
            showDefaultLeading();
        } else {
            this.leadingContainer.removeAllViews();
            // A custom view keeps its own width but fills the bar's height.
            this.leadingContainer.addView(view, new FrameLayout.LayoutParams(-2, -1));
        }
    }

    public void setTitle(String text) {
        this.titleView.setText(text);
    }

    public void setTitleColor(int color) {
        this.titleView.setTextColor(color);
    }
}
