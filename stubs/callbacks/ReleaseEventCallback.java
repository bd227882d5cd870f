// Stand-in for callbacks.ReleaseEventCallback: a renamed media-player internal (release event); holds its event time.
package callbacks;

public class ReleaseEventCallback {
    public final Object eventTime;
    public final int kind;
    public ReleaseEventCallback(Object eventTime, int kind) { this.eventTime = eventTime; this.kind = kind; }
}
