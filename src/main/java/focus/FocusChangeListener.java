/*
 * Subclass that adds nothing and passes kind and target straight to FocusChangeDispatcher.
 */
package focus;

import app.focus.FocusChangeDispatcher;

/** The word-list screen's name for FocusChangeDispatcher. */
public final class FocusChangeListener extends FocusChangeDispatcher {
    public FocusChangeListener(int kind, Object target) {
        super(kind, target);
    }
}
