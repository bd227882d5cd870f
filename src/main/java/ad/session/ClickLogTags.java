/*
 * Holds a log tag taken from the simple class name of ClickTracker.
 */
package ad.session;

public abstract class ClickLogTags {
    public static final String TAG = ClickTracker.class.getSimpleName();
}
