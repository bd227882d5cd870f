/*
 * An AdBanner plus optional video extras, end card and info label; the carousel list exists from
 * construction, and getCarouselItems returns that list itself, not a copy.
 */
package ads;

import java.util.ArrayList;
import java.util.List;

import media.BannerImageHolder;

public class BannerItem extends AdBanner {
    public BannerExtras extras;
    public BannerImageHolder endCardImage;
    public final ArrayList<CarouselItem> carouselItems = new ArrayList<>();

    public List<CarouselItem> getCarouselItems() {
        return carouselItems;
    }
    public InfoLabel infoLabel;
    public String infoLabelText;
    public BannerImageHolder infoLabelIcon;
}
