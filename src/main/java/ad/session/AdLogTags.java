/*
 * Holds a log tag taken from the simple class name of AdTracker.
 */
package ad.session;

public abstract class AdLogTags {
    public static final String TAG = AdTracker.class.getSimpleName();
}
