/*
 * Checks that DelayedTaskQueue holds scheduled runnables until its 500 ms delay passes on the main
 * looper. A runnable scheduled twice runs once, a cancelled one never runs, and pending is empty
 * after the flush.
 */
package ads;

import static org.junit.Assert.*;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DelayedTaskQueueTest {
    @Test
    public void flushesCollectedTasksOnceAfterTheDelay() {
        DelayedTaskQueue queue = new DelayedTaskQueue(500);
        AtomicInteger runs = new AtomicInteger();
        Runnable task = runs::incrementAndGet;
        // A separate runnable instance, so cancelling it leaves task scheduled.
        Runnable cancelled = runs::incrementAndGet;
        queue.schedule(task);
        queue.schedule(task);
        queue.schedule(cancelled);
        queue.cancel(cancelled);
        // At 400 of 500 ms nothing has run; the next 100 ms reach the delay and run task once.
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(0, runs.get());
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, runs.get());
        assertTrue(queue.pending.isEmpty());
    }
}
