// Stand-in for player.PlayerEngine: a renamed media-player internal (player); holds its state, updates nothing.
package player;

/**
 * Only holds player state; updatePlaybackInfo has an empty body, so nothing is stored or notified.
 */
public class PlayerEngine {
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public int pendingPlayWhenReadyChangeReason;
    public PlaybackInfo playbackInfo = new PlaybackInfo();
    public int maskingWindowIndex;
    public long maskingWindowPositionMs;
    public java.util.List<MediaSourceHolder> mediaSourceHolders = new java.util.ArrayList<>();
    public MediaTimeline.Period period = new MediaTimeline.Period();
    public void updatePlaybackInfo(PlaybackInfo info, int timelineChangeReason, int playWhenReadyChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs) {}
    public static class MediaSourceHolder { public MediaTimeline timeline; }
}
