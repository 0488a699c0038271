/*
 * Restyles the search box container on PoemQuizListActivity whenever its field gains or loses
 * focus. Each time, the background is replaced with a newly built stroked drawable.
 */
package app.poem.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.health.aimanager.iwenyan.modules.poem.PoemQuizListActivity;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

public final class PoemQuizListFocusListener implements View.OnFocusChangeListener {
    public final PoemQuizListActivity activity;
    public final FrameLayout container;
    public final int focusedStrokeColor;
    public final int normalStrokeColor;

    public PoemQuizListFocusListener(PoemQuizListActivity activity, FrameLayout container, int focusedStrokeColor, int normalStrokeColor) {
        this.activity = activity;
        this.container = container;
        this.focusedStrokeColor = focusedStrokeColor;
        this.normalStrokeColor = normalStrokeColor;
    }



    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        int INITIAL_VALUE = PoemQuizListActivity.FILTER_ALL;
        final PoemQuizListActivity activity = this.activity;
        // The first argument is 8dp converted to pixels and the second colour is fixed. The third
        // and fourth switch with focus, and the fourth takes the focused or normal stroke colour
        // given at construction.
        GradientDrawable bg = AppUiHelper.createStrokedDrawable(
            AppHelper.dpToPx(activity, 8.0F), -724760, hasFocus ? -14274243 : -1712688,
            hasFocus ? focusedStrokeColor : normalStrokeColor);
        container.setBackground(bg);
    }
}
