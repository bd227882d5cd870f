/*
 * Video file entry with its width, height and two flags that are true at creation, plus a chooser
 * that picks the file nearest a target height.
 */
package media;

import java.util.List;

/**
 * One video media file of a banner.
 */
public final class VideoMediaSize extends BannerImageHolder {
    public boolean playable = true;
    public boolean enabled = true;

    public VideoMediaSize(String url, int width, int height) {
        super(url);
        this.width = width;
        this.height = height;
    }

    /** The file whose height is nearest to the wanted quality (a height in pixels); the first on a tie. */
    public static VideoMediaSize select(int quality, List<VideoMediaSize> files) {
        // An empty list returns null. For quality 720 over heights 480, 1080 and 720, the
        // distances are 240, 360 and 0, so the 720 file wins.
        VideoMediaSize best = null;
        for (VideoMediaSize file : files) {
            if (best == null || Math.abs(file.height - quality) < Math.abs(best.height - quality)) {
                best = file;
            }
        }
        return best;
    }
}
