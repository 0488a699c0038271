/*
 * Watches a view's bounds and, when any edge has moved, posts a task carrying the carousel layout
 * manager to the view's queue. The task then runs after the current layout callback returns rather
 * than inside it.
 */
package app.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int type;
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutChangeListener(CarouselLayoutManager carouselLayoutManager, int type) {
        this.type = type;
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Type 1 and every other type take the same path: a task is posted only if at least one of
        // the four edges differs from its old value, and an unchanged layout posts nothing.
        switch (this.type) {
            default:
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(new androidx.activity.ViewTaskRunnable(8, this.layoutManager));
                    return;
                }
                return;
            case 1:
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(new androidx.activity.ViewTaskRunnable(8, this.layoutManager));
                    return;
                }
                return;
        }
    }
}
