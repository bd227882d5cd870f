/*
 * Runnable that drains a DelayedTaskQueue's pending map and runs its keys.
 */
package tasks;

import java.util.ArrayList;

import ads.DelayedTaskQueue;

/** Runs and clears the tasks a DelayedTaskQueue collected (kind 26: the queue's flush). */
public final class FlushTask implements Runnable {
    private final DelayedTaskQueue queue;
    private final int kind;

    public FlushTask(DelayedTaskQueue queue, int kind) {
        this.queue = queue;
        this.kind = kind;
    }

    @Override
    public void run() {
        ArrayList<Runnable> tasks;
        // Only the copy and the clear hold the queue's lock. The tasks run unlocked and may add
        // new work, which waits for the next flush.
        synchronized (queue) {
            tasks = new ArrayList<Runnable>(queue.pending.keySet());
            queue.pending.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
