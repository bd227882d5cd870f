// Stand-in for analytics.PlayerAnalyticsCollector: a renamed media-player internal (analytics collector); sends nothing.
package analytics;

public class PlayerAnalyticsCollector {
    public Object currentEventTime() { return null; }
    public void sendEvent(Object eventTime, int eventFlag, callbacks.ReleaseEventCallback callback) {}
    public Listeners listeners = new Listeners();
    public static class Listeners { public void release() {} }
}
