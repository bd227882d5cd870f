/*
 * Base for visibility trackers: subclasses handle clicks and visibility changes, updateVisibility
 * keeps the visible-time clock, and reset turns the tracker off for good.
 */
package ads;

import android.view.View;

import java.util.ArrayList;

/**
 * Base of the trackers that send a banner's stats once its view was seen: the stat that triggers
 * them, the stats to send, and how long (ms) the view must stay visible.
 */
public abstract class StatTracker {
    public final com.my.target.ViewabilityStat stat;
    public ArrayList showStats;
    public final long viewedWindow;
    public Object owner;
    public boolean released;
    public long duration;
    private long visibleSince;

    public StatTracker(com.my.target.ViewabilityStat stat, ArrayList showStats, long viewedWindow) {
        this.stat = stat;
        this.showStats = showStats;
        this.viewedWindow = viewedWindow;
    }

    /**
     * With no window given, the first visible update already returns true, since a duration of 0
     * meets a window of 0.
     */
    public StatTracker(com.my.target.ViewabilityStat stat, ArrayList showStats) {
        this(stat, showStats, 0L);
    }

    public abstract void onViewClick(View view);

    public abstract void onVisibilityChanged(boolean visible, float percent, View view);

    public abstract void resetDuration();

    /** True once the view has stayed visible for the viewed window; hiding it starts over. */
    public boolean updateVisibility(boolean visible) {
        // After reset, or with no stats to send, every call returns false and no time is counted.
        if (released || showStats == null) {
            return false;
        }
        // elapsedRealtime is monotonic, so changes to the wall clock cannot shorten or stretch the
        // count.
        long now = android.os.SystemClock.elapsedRealtime();
        if (!visible) {
            // Zero marks not visible, so any hidden report restarts the window and lets the
            // subclass reset its own duration.
            visibleSince = 0L;
            resetDuration();
            return false;
        }
        if (visibleSince == 0L) {
            visibleSince = now;
        }
        // With a 1000 ms window, first visible at t=5000: a call at t=5600 gives duration 600 and
        // false, one at t=6200 gives 1200 and true.
        duration = now - visibleSince;
        return duration >= viewedWindow;
    }

    /** Stops the tracker: nothing more is sent. */
    public void reset() {
        released = true;
        showStats = null;
    }
}
