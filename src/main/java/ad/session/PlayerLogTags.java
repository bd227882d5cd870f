/*
 * Holds a log tag taken from the simple class name of PlayerTracker.
 */
package ad.session;

public abstract class PlayerLogTags {
    public static final String TAG = PlayerTracker.class.getSimpleName();
}
