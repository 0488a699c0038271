/*
 * Lets the sync code redraw a screen's summary through one callback.
 */
package app.sync;

/** A screen that shows the SyncManager's figures and redraws them after each recount. */
public interface SessionAware {
    void refreshSummary();
}
