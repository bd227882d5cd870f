/*
 * Checks whether a class can be loaded; Hls.available is computed once, when Hls is first used.
 */
package ads;

public final class PlayerSupport {
    /** HLS playback needs the media3 HLS module on the class path. */
    public static final class Hls {
        public static final boolean available = present("androidx.media3.exoplayer.hls.HlsMediaSource");
    }

    static boolean present(String className) {
        try {
            // Any failure, linkage errors included, counts as the class being absent.
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
