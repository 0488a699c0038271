/*
 * A ClickableSpan whose tap runs a supplied Runnable, with the activity and kind kept alongside
 * it.
 */
package span;

import android.app.Activity;
import android.text.style.ClickableSpan;
import android.view.View;

/** A tappable stretch of text that runs its action when tapped. */
public final class LinkClickSpan extends ClickableSpan {

    public final Activity activity;
    public final Runnable action;
    public final int kind;

    public LinkClickSpan(Activity activity, Runnable action, int kind) {
        this.activity = activity;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View widget) {
        // The tapped widget is ignored; the span always runs the same action.
        action.run();
    }
}
