/*
 * Creative built from images: AdCreativeFactory fills the portrait and landscape lists, while the
 * selected images and the images list are not filled by the factory and start null or empty.
 */
package ads;

import java.util.ArrayList;

import media.BannerImageHolder;

/** A creative given as images; one portrait and one landscape image are chosen to fit the display. */
public final class HtmlCreative extends AdCreative {
    public final ArrayList<ImageData> images = new ArrayList<>();
    public final ArrayList<BannerImageHolder> portraitImages = new ArrayList<>();
    public final ArrayList<BannerImageHolder> landscapeImages = new ArrayList<>();
    public BannerImageHolder selectedPortrait;
    public BannerImageHolder selectedLandscape;
}
