/*
 * Serial executor: tasks queue in FIFO order, and at most one runs on the wrapped executor at a
 * time. execute and release are synchronized on the guard, so the queue and active stay consistent
 * across threads.
 */
package app.host;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs its tasks one after another on an executor: each task, wrapped in DispatchTask kind 0,
 * releases the guard when it ends, and release starts the next queued task.
 */
public final class TaskGuard implements Executor {
    public final Executor executor;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public Runnable active;

    public TaskGuard(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable task) {
        tasks.offer(new DispatchTask(this, 0, task));
        // Starts work only when idle; otherwise the running task's release picks this task up
        // later.
        if (active == null) {
            release();
        }
    }

    /** Starts the next queued task, if any. */
    public synchronized void release() {
        // Leaves active null when the queue is empty, so the next execute starts at once.
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
