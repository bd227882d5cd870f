// Stand-in for player.MediaSourceList: a renamed media-player internal (media source list); holds its listener.
package player;

public class MediaSourceList {
    public Listener eventListener;
    public interface Listener { void onPeriodEvent(Integer windowIndex, source.MediaSource.PeriodId periodId); }
    public static class EventForwarder { public MediaSourceList this$0; }
}
