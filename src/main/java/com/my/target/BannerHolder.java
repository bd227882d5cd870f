/*
 * Immutable holder: the banner view reference is final and set once in the constructor.
 */
package com.my.target;

/** Holds the view a promo banner is shown in. */
public final class BannerHolder {
    public final ads.BannerContentView bannerView;

    public BannerHolder(ads.BannerContentView bannerView) {
        this.bannerView = bannerView;
    }
}
