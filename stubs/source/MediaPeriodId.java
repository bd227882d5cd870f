// Stand-in for source.MediaPeriodId: a renamed media-player internal (period id).
package source;

public class MediaPeriodId {
    public Object periodUid;
    /**
     * Always false here; ExoPlayer's MediaPeriodId reports an ad when its ad group index is set.
     */
    public boolean isAd() { return false; }
}
