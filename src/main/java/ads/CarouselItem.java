/*
 * One carousel card: its main image and its own tracking data.
 */
package ads;

import media.BannerImageHolder;

public final class CarouselItem {
    public BannerImageHolder mainImage;
    public final TrackingData tracking = new TrackingData();
}
