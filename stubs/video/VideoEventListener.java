// Stand-in for video.VideoEventListener: a renamed media-player internal (video listener).
package video;

public interface VideoEventListener {
    void onVideoCodecError(Exception error);
    class Dispatcher { public VideoEventListener listener; }
}
