// Stand-in for a myTarget SDK internal (the public data of a native banner).
package banners;

import media.BannerImageHolder;

public class NativeBannerData {
    public final BannerImageHolder image;

    public NativeBannerData(ads.BannerItem banner) {
        image = banner.mainImage;
    }
}
