/*
 * Extends AdCreative with fields that parsers fill: image slots, link flags, a list of promo
 * banners, and links to a companion and a next creative. adBanner and the promo list exist from
 * construction; every other reference starts null.
 */
package ads;

import java.util.ArrayList;

import com.my.target.AdChoices;
import media.BannerImageHolder;

/** A banner creative: a video banner (bannerType 1) or a native/promo banner, with its images. */
public final class BannerData extends AdCreative {
    public final ArrayList<PromoBanner> promoBanners = new ArrayList<>();
    public final Landing adBanner = new Landing();
    public String id;
    public BannerExtras videoBanner;
    public int bannerType;
    public String creativeFormat;
    public AdChoices adChoices;
    public boolean directLink;
    public boolean openInBrowser;
    public boolean required;
    public AdCreative companion;
    public AdCreative nextCreative;
    public BannerImageHolder mainImage;
    public BannerImageHolder secondaryImage;
    public BannerImageHolder footerImage;

    public static final class Landing {
        public BannerImageHolder landingUrl;
    }
}
