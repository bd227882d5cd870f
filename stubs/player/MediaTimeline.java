// Stand-in for player.MediaTimeline: a renamed media-player internal (timeline); empty.
package player;

public class MediaTimeline {
    /**
     * This is always empty, so getPeriodByUid returns the period unfilled, unlike a real player
     * timeline, which fills it.
     */
    public boolean isEmpty() { return true; }
    public Period getPeriodByUid(Object uid, Period period) { return period; }
    public static class Period { public long positionInWindowUs; }
}
