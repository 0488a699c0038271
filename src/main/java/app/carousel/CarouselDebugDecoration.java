/*
 * Draws debug guide lines over a RecyclerView that uses a CarouselLayoutManager. On each draw
 * pass, onDrawOver reads the stroke width from a dimension resource and builds a
 * CarouselKeylineState from the layout manager's orientation. For each entry in items it then
 * draws one line along the parent's left or top edge. A horizontal carousel gets a vertical line
 * at x = 0. Any other carousel gets a horizontal line at y = 0 that ends at the keyline state's
 * getMaxScroll().
 */
package app.carousel;

import colors.ColorUtils;
import recycler.ListDecoration;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.health.aimanager.iwenyan.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends ListDecoration {
    public final List items = Collections.unmodifiableList(new ArrayList());
    public final Paint paint = new Paint();

    public CarouselDebugDecoration() {
        this.paint.setStrokeWidth(5.0f);
        this.paint.setColor(-65281);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
        Paint linePaint = this.paint;
        // This replaces the constructor's 5 px width on every draw, so the resource dimension is
        // the width that takes effect.
        linePaint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.carousel_debug_line_width));
        // The layout manager keeps its orientation helper private; an equal one is built from its
        // orientation.
        CarouselLayoutManager carousel = (CarouselLayoutManager) recyclerView.getLayoutManager();
        // The orientation is passed both as the integer tag and as the orientation value the
        // helper switches on.
        CarouselKeylineState orientationHelper = new CarouselKeylineState(carousel.getOrientation(), carousel, carousel.getOrientation());
        for (CarouselItem carouselItem : (List<CarouselItem>) this.items) {
            linePaint.setColor(ColorUtils.blend(-65281, 0.0f, -16776961));
            int start = 0;
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).isHorizontal()) {
                // Vertical line spanning the parent's top to bottom edge
                CarouselKeylineState helper = orientationHelper;
                // With orientation 0 the line starts at the very top; any other value starts it
                // below the top padding.
                switch (helper.orientation) {
                    case 0:
                        break;
                    default:
                        start = helper.layoutManager.getPaddingTop();
                        break;
                }
                float top = start;
                CarouselKeylineState bottomHelper = orientationHelper;
                int orientation = bottomHelper.orientation;
                RecyclerView.LayoutManager manager = bottomHelper.layoutManager;
                int end;
                // With orientation 0 the line ends at the full height; otherwise the bottom
                // padding is subtracted, e.g. height 600 with padding 24 ends at 576.
                switch (orientation) {
                    case 0:
                        end = manager.getHeight();
                        break;
                    default:
                        end = manager.getHeight() - manager.getPaddingBottom();
                        break;
                }
                float bottom = end;
                canvas.drawLine(0.0f, top, 0.0f, bottom, linePaint);
                continue;
            }
            // Horizontal line spanning the parent's left to right edge
            CarouselKeylineState helper = orientationHelper;
            // Only orientation 0 moves the start in by the left padding; other orientations start
            // at x = 0.
            switch (helper.orientation) {
                case 0:
                    start = helper.layoutManager.getPaddingLeft();
                    break;
                default:
                    break;
            }
            float left = start;
            // The end is inset by the right padding only when the orientation is 0, as worked out
            // in getMaxScroll().
            float right = orientationHelper.getMaxScroll();
            canvas.drawLine(left, 0.0f, right, 0.0f, linePaint);
        }
    }
}
