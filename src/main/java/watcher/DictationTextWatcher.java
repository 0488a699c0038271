/*
 * Adds no behaviour: the constructor hands kind and target unchanged to TextChangeWatcher.
 */
package watcher;

import app.poem.watcher.TextChangeWatcher;

/** The dictation block's draft watcher (see TextChangeWatcher). */
public final class DictationTextWatcher extends TextChangeWatcher {
    public DictationTextWatcher(int kind, Object target) {
        super(kind, target);
    }
}
