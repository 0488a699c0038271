/*
 * Passes its kind and target unchanged to TextChangeDispatcher and adds no behaviour of its own.
 */
package search;

import app.text.TextChangeDispatcher;

/** The word-list screen's name for TextChangeDispatcher. */
public final class SearchTextWatcher extends TextChangeDispatcher {
    public SearchTextWatcher(int kind, Object target) {
        super(kind, target);
    }
}
