/*
 * Drag callback for a SwipeDismissBehavior. It decides which pointer may capture a view, fades the
 * view as it moves sideways and pins it to its row. On release it picks a resting left edge: back
 * at the start, or one full width to either side. It then passes the settle to DismissRunnable, or
 * reports the dismissal at once. The captured pointer id and the starting left edge are kept
 * between these calls, and the pointer id is cleared on release.
 */
package app.swipe;

import app.dismiss.DismissListener;
import app.dismiss.DismissTarget;
import app.dismiss.InteractionTracker;

import app.poem.util.AppUiHelper;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeCallback extends AppUiHelper {

    public final SwipeDismissBehavior behavior;

    /**
     * -1 means no pointer holds the view. It is set on capture and cleared on release, so a second
     * pointer cannot take a view that is already held.
     */
    public int activePointerId;

    /**
     * Left edge at capture time. The fade distance, the clamp range, the release threshold and the
     * settle targets are all measured from it.
     */
    public int initialLeft;

    public SwipeCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;

        this.activePointerId = -1;
    }

    @Override
    public final boolean tryCaptureView(View child, int activePointerId) {
        int currentPointerId = this.activePointerId;

        // Capture succeeds only when no pointer is active, or the same pointer asks again, and
        // behavior.v also accepts the child.
        return (currentPointerId == -1 || currentPointerId == activePointerId) &&
                behavior.v(child);
    }

    @Override
    public final void onViewCaptured(View child, int activePointerId) {
        this.activePointerId = activePointerId;

        this.initialLeft = child.getLeft();

        ViewParent parent = child.getParent();

        if (parent != null) {
            // behavior.d is true only for the duration of the disallow request, and is set back to
            // false straight after.
            this.behavior.d = true;
            parent.requestDisallowInterceptTouchEvent(true);
            this.behavior.d = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        DismissListener listener = behavior.b;
        if (listener != null) {
            DismissTarget target = listener.target;
            // The tracker is resumed for the listener's target tag at state 0 and paused at states
            // 1 and 2, so it stays paused through the whole drag and settle.
            if (state == 0) {
                InteractionTracker.getInstance().resume(target.tag);
            } else if (state == 1 || state == 2) {
                InteractionTracker.getInstance().pause(target.tag);
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int dy) {
        float f = behavior.g * (float) child.getWidth();

        float f2 = behavior.h * (float) child.getWidth();

        // Example: with fractions 0.1 and 0.6 on a 200 px wide view, f is 20 and f2 is 120. A 70
        // px drag gives 1 - (70-20)/(120-20) = 0.5 alpha.
        float abs = Math.abs(left - initialLeft);

        if (abs <= f) {
            child.setAlpha(1.0f);
        } else if (abs >= f2) {
            child.setAlpha(0.0f);
        } else {
            child.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((abs - f) / (f2 - f))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        activePointerId = -1;

        int width = releasedChild.getWidth();
        boolean zDismiss = false;
        int targetLeft = 0;
        // Any nonzero velocity decides by direction alone, and layout direction 1 (RTL) swaps
        // which sign counts. When behavior.e is 2, every fling dismisses.
        if (xvel != 0.0f) {
            boolean isRtl = false;

            int layout = ViewCompat.getLayoutDirection(releasedChild);
            if (layout == 1) {
                isRtl = true;
            }

            int dismissType = behavior.e;
            if (dismissType == 2) {
                zDismiss = true;
            } else {
                if (dismissType == 0) {
                    if (isRtl) {
                        zDismiss = xvel < 0.0f;
                    } else {
                        zDismiss = xvel > 0.0f;
                    }
                } else if (dismissType == 1) {
                    if (isRtl) {
                        zDismiss = xvel > 0.0f;
                    } else {
                        zDismiss = xvel < 0.0f;
                    }
                }
            }
        } else {
            // With no velocity, the drag must reach the width times behavior.f, rounded. For
            // example, 0.5 on a 300 px view needs 150 px in either direction.
            int areaOffset = releasedChild.getLeft() - initialLeft;
            int uSize = Math.round(releasedChild.getWidth() * behavior.f);
            if (Math.abs(areaOffset) < uSize) {
                zDismiss = false;
            } else {
                zDismiss = true;
            }
        }

        if (zDismiss) {
            // Without a leftward fling, the side the view was dragged to decides the exit direction
            if (xvel < 0.0f) {
                targetLeft = initialLeft - width;
            } else if (releasedChild.getLeft() >= initialLeft) {
                targetLeft = initialLeft + width;
            } else {
                targetLeft = initialLeft - width;
            }
        } else {
            targetLeft = initialLeft;
        }

        // A true result hands the rest of the motion to DismissRunnable, starting on the next
        // animation frame. A false result reports a dismissal straight away, if there is one.
        if (behavior.a.settleTo(targetLeft, releasedChild.getTop())) {
            DismissRunnable dismissRunnable =
                    new DismissRunnable(behavior, releasedChild, zDismiss);
            ViewCompat.postOnAnimation(releasedChild, dismissRunnable);
        } else if (zDismiss) {
            DismissListener listener = behavior.b;
            if (listener != null) {
                listener.onDismiss(releasedChild);
            }
        }
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }

    @Override
    public final int clampViewHorizontal(View child, int left) {
        int layout = ViewCompat.getLayoutDirection(child);
        int minLeft = 0;
        int maxLeft = 0;
        int isRtl = 0;
        if (layout == 1) {
            isRtl = 1;

        }
        // Limit the drag to the directions the swipe direction allows
        int dismissType = behavior.e;
        if (dismissType == 0) {
            if (isRtl != 0) {
                minLeft = initialLeft - child.getWidth();
                maxLeft = initialLeft;
            } else {
                minLeft = initialLeft;
                maxLeft = initialLeft + child.getWidth();
            }
        } else if (dismissType == 1) {
            if (isRtl != 0) {
                minLeft = initialLeft;
                maxLeft = initialLeft + child.getWidth();
            } else {
                minLeft = initialLeft - child.getWidth();
                maxLeft = initialLeft;
            }
        } else {
            minLeft = initialLeft - child.getWidth();
            maxLeft = initialLeft + child.getWidth();
        }
        // Example: LTR with behavior.e at 0, initialLeft 0 and width 300 clamps left to 0..300, so
        // a leftward drag stops at the start.
        return Math.min(Math.max(minLeft, left), maxLeft);

    }


    /**
     * Returning the current top means the view never moves vertically.
     */
    @Override
    public final int clampViewVertical(View child, int top) {
        int currentTop = child.getTop();
        return currentTop;
    }
}
