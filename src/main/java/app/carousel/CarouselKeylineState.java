/*
 * Pairs a carousel layout manager with an orientation value and an integer tag held by the
 * IntTagged base. getMaxScroll gives the right edge that the debug decoration draws to.
 */
package app.carousel;

import common.IntTagged;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselKeylineState extends IntTagged {
    public final int orientation;
    public final CarouselLayoutManager layoutManager;

    public final int getMaxScroll() {
        int orientation = this.orientation;
        RecyclerView.LayoutManager manager = this.layoutManager;
        // Orientation 0 leaves out the right padding, e.g. width 1080 with padding 40 gives 1040;
        // any other orientation gives the full width.
        switch (orientation) {
            case 0:
                return manager.getWidth() - manager.getPaddingRight();
            default:
                return manager.getWidth();
        }
    }

    public CarouselKeylineState(int tag, CarouselLayoutManager carouselLayoutManager, int orientation) {
        super(tag);
        this.orientation = orientation;
        this.layoutManager = carouselLayoutManager;
    }
}
