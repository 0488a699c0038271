/*
 * A click runs a Runnable target, or hands the same view on to a View.OnClickListener target. Any
 * other target, including null, makes the click do nothing, whatever the kind.
 */
package app.action;

import android.view.View;

/**
 * One click listener for many buttons: kind tells the call sites apart, target is what the tap
 * runs (a Runnable, or a listener the click is handed on to).
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Runnable is checked first, so a target that is both only runs.
        if (target instanceof Runnable) {
            ((Runnable) target).run();
        } else if (target instanceof View.OnClickListener) {
            ((View.OnClickListener) target).onClick(v);
        }
    }
}
