package ads;

import media.BannerImageHolder;

public final class CarouselItem {
    public BannerImageHolder mainImage;
}
