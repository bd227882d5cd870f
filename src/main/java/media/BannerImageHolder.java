/*
 * An ImageData for a URL with a prepared flag that stays false until prepare sets it.
 */
package media;

import ads.ImageData;

public class BannerImageHolder extends ImageData {
    public boolean prepared;

    public BannerImageHolder(String url) {
        super(url);
    }

    /** Marks the image as wanted, before any download is queued. */
    public void prepare() {
        prepared = true;
    }
}
