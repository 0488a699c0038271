/*
 * Wraps a Material Snackbar so callers can build it, add an action, show it and dismiss it through
 * DismissTarget. make creates the Snackbar and hands it to the constructor, which also keeps the
 * Snackbar's view. setAction returns the same wrapper, so calls can be chained before show.
 */
package messagebar;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

/** A {@link Snackbar}: view is its layout. */
public final class MessageBar implements DismissTarget {
    public final Snackbar snackbar;
    public final ViewGroup view;

    public MessageBar(Snackbar snackbar) {
        this.snackbar = snackbar;
        // The cast assumes the Snackbar's view is a ViewGroup; if it is not, the constructor
        // throws ClassCastException.
        this.view = (ViewGroup) snackbar.getView();
    }

    public static MessageBar make(View parent, CharSequence text, int duration) {
        return new MessageBar(Snackbar.make(parent, text, duration));
    }

    public MessageBar setAction(CharSequence text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
        return this;
    }

    public void show() {
        snackbar.show();
    }

    /** Snackbar's public dismiss sends the manual event (3), the one the files send. */
    @Override
    public void dismiss(int event) {
        snackbar.dismiss();
    }
}
