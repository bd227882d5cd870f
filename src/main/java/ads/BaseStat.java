/*
 * Immutable pair of an event type and the URL to request when that event happens; Tracking.send
 * fires the url.
 */
package ads;

/**
 * One tracking URL fired on an event of the given type ("impression", "click", "playbackStarted"...).
 */
public class BaseStat {
    public final String type;
    public final String url;

    public BaseStat(String type, String url) {
        this.type = type;
        this.url = url;
    }
}
