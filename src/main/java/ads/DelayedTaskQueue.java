/*
 * Batches Runnables and posts one shared FlushTask on the main-thread Handler, delayMillis after
 * the first task arrives in an empty batch. The schedule, cancel and close methods lock on the
 * queue and share the pending map. A cancel or close that leaves the map empty also withdraws the
 * posted flush.
 */
package ads;

import tasks.FlushTask;

import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.WeakHashMap;

public final class DelayedTaskQueue implements Closeable
{
	
	public static final DelayedTaskQueue DEFAULT_QUEUE = new DelayedTaskQueue(1000);
	public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
	
	public final int delayMillis;
	public final FlushTask flushTask;
	/**
	 * Tasks are weak keys, so a task with no other strong reference can drop out before the flush
	 * runs.
	 */
	public final WeakHashMap pending;
	
	
	public DelayedTaskQueue(int delayMillis)
	{
		this.pending = new WeakHashMap();
		this.delayMillis = delayMillis;
		this.flushTask = new FlushTask(this, 26);
	}
	
	public final void schedule(Runnable task)
	{
		synchronized (this)
		{
			// The size is read before put, so 0 means the batch was empty; with three tasks
			// scheduled in turn, only the first posts, and re-adding a queued task posts nothing.
			int size = this.pending.size();
			
			// The flush is posted only when the first task arrives
			if (
				this.pending.put(task, Boolean.TRUE) == null &&
				size == 0
			)
			{
				FlushTask flushTask = this.flushTask;
				MAIN_HANDLER.postDelayed(flushTask, this.delayMillis);
			}
		}
	}
	
	public final void cancel(Runnable task)
	{
		synchronized (this)
		{
			this.pending.remove(task);
			if (this.pending.size() == 0)
			{
				FlushTask flushTask = this.flushTask;
				MAIN_HANDLER.removeCallbacks(flushTask);
			}
		}
	}
	
	@Override
	public final void close()
	{
		synchronized (this)
		{
			this.pending.clear();
			FlushTask flushTask = this.flushTask;
			MAIN_HANDLER.removeCallbacks(flushTask);
		}
	}
	
}
