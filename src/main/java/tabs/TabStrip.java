/*
 * Thin TabLayout subclass that adds a colour-list factory and a five-argument scroll method
 * forwarding to the four-argument one.
 */
package tabs;

import android.content.Context;
import android.content.res.ColorStateList;

import com.google.android.material.tabs.TabLayout;

/** Material's {@link TabLayout}, with the two helpers the files call on it. */
public class TabStrip extends TabLayout {
    public TabStrip(Context context) {
        super(context);
    }

    /** Tab text colors: selectedColor for the selected tab, defaultColor for the others. */
    public static ColorStateList createColorStateList(int defaultColor, int selectedColor) {
        // ColorStateList uses the first state set that matches, so SELECTED_STATE_SET must stay
        // before EMPTY_STATE_SET, which matches every state; swapped, every tab would get
        // defaultColor.
        return new ColorStateList(new int[][]{SELECTED_STATE_SET, EMPTY_STATE_SET}, new int[]{selectedColor, defaultColor});
    }

    /**
     * Moves the indicator (and the selected tab's look) to position plus offset; TabLayout's public
     * form always scrolls the strip as well, which is what the files ask for.
     */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedTabView,
            boolean updateIndicatorPosition, boolean alsoUpdateScrollPosition) {
        // alsoUpdateScrollPosition is not passed on, so false and true behave the same.
        setScrollPosition(position, positionOffset, updateSelectedTabView, updateIndicatorPosition);
    }
}
