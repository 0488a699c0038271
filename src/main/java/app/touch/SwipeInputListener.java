/*
 * Adapts RecyclerView's item-touch callbacks to three shorter methods that drop the RecyclerView
 * argument; implementers write only those three.
 */
package app.touch;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView item-touch listener under the short names the card list uses. */
public interface SwipeInputListener extends RecyclerView.OnItemTouchListener {
    boolean onInterceptTouch(MotionEvent e);

    void onTouch(MotionEvent e);

    void onDisallowIntercept(boolean disallowIntercept);

    @Override
    default boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Returning true makes RecyclerView send the rest of the gesture to onTouch instead of to
        // its children.
        return onInterceptTouch(e);
    }

    @Override
    default void onTouchEvent(RecyclerView rv, MotionEvent e) {
        onTouch(e);
    }

    @Override
    default void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        onDisallowIntercept(disallowIntercept);
    }
}
