/*
 * Forwards a vertical pixel scroll of a list to ListViewCompat in one static call.
 */
package scroll;

import android.widget.ListView;

import androidx.core.widget.ListViewCompat;

/** Scrolls a list by a number of pixels, {@link ListViewCompat#scrollListBy}. */
public final class ScrollHelper {
    public static void scrollBy(ListView list, int y) {
        ListViewCompat.scrollListBy(list, y);
    }
}
