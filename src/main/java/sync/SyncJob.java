/*
 * Runs a recount by the manager as a Runnable for executors.
 */
package sync;

/** Background work of the SyncManager; kind 3 recounts and publishes the session figures. */
public final class SyncJob implements Runnable {
    public final int kind;
    public final SyncManager manager;

    public SyncJob(int kind, SyncManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void run() {
        // Every kind calls sync, which runs flush: a recount of the session book.
        manager.sync();
    }
}
