/*
 * Base of AsyncTask steps that all get the same holder at construction; the holder interface
 * declares nothing, so implementers decide what it keeps.
 */
package ad.session;

import android.os.AsyncTask;

/**
 * A step of the OM view-hierarchy work, run off the main thread on the state its holder keeps.
 */
public abstract class BackgroundTask extends AsyncTask<Object, Void, Object> {
    public final StateHolder stateHolder;

    public BackgroundTask(StateHolder stateHolder) {
        this.stateHolder = stateHolder;
    }

    /** Keeps the state the tasks share. */
    public interface StateHolder {
    }
}
