/*
 * Passes width and height straight to RecyclerView.LayoutParams, where -1 and -2 mean match and
 * wrap.
 */
package baseactivity;

import androidx.recyclerview.widget.RecyclerView;

/** Layout params of a card row in a RecyclerView. */
public class CardLayoutParams extends RecyclerView.LayoutParams {
    public CardLayoutParams(int width, int height) {
        super(width, height);
    }
}
