/*
 * A FrameLayout that starts a refresh when a downward drag runs long enough while no content child
 * can scroll further up. It intercepts that gesture, shows a spinner it adds lazily, and calls the
 * listener once. It then ignores further pulls until setRefreshing(false) clears the refreshing
 * flag.
 */
package refresh;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Pull-to-refresh container: dragging down while its content is scrolled to the top shows a
 * spinner and tells the listener to reload; setRefreshing(false) hides the spinner again.
 */
public final class RefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    public OnRefreshListener listener;
    public final ProgressBar spinner;
    public boolean refreshing = false;
    public float downY;
    public final int touchSlop;

    public RefreshLayout(Context context) {
        super(context);
        // The pull threshold is four times this value; for example, a slop of 8 px means a drag of
        // more than 32 px.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The spinner is created hidden and is not added as a child until the first
        // setRefreshing(true).
        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
    }

    public final void setColorSchemeColors(int... colors) {
        // Only the first colour tints the spinner; an empty call leaves the tint unchanged.
        if (colors.length > 0) {
            spinner.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
    }

    public final void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public final void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // The parent check keeps the spinner from being added twice. -2 is WRAP_CONTENT for both
        // sides.
        if (refreshing && spinner.getParent() == null) {
            addView(spinner, new LayoutParams(-2, -2, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        }
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
        // Moves the spinner above content children that were added after it.
        spinner.bringToFront();
    }

    public final boolean contentAtTop() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // canScrollVertically(-1) is true when the child can still scroll up. Such a child is
            // not at its top, so the pull is refused. With no content children, this method
            // returns true.
            if (child != spinner && child.canScrollVertically(-1)) return false;
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The pull distance is always measured from the last ACTION_DOWN.
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing
                && ev.getY() - downY > touchSlop * 4 && contentAtTop()) {
            setRefreshing(true);
            if (listener != null) listener.onRefresh();
            // Returning true takes over the gesture, and the child receives a cancel.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
