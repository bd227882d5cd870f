// Stand-in for player.PlaybackInfo: a renamed media-player internal (playback info); holds its fields.
package player;

public class PlaybackInfo {
    public MediaTimeline timeline = new MediaTimeline();
    public source.MediaPeriodId periodId = new source.MediaPeriodId();
    public long requestedContentPositionUs;
    public long discontinuityStartPositionUs;
}
