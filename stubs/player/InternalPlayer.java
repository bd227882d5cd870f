// Stand-in for player.InternalPlayer: a renamed media-player internal; declares its update type.
package player;

public class InternalPlayer {
    public static class PlaybackInfoUpdate { public int operationAcks; public boolean positionDiscontinuity; public int discontinuityReason; public boolean hasPlayWhenReadyChangeReason; public int playWhenReadyChangeReason; public PlaybackInfo playbackInfo; }
}
