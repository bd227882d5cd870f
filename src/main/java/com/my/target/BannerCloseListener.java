/*
 * On the shown event, points the banner's viewability tracker at the content view, registers the
 * holder's close button as a friendly view, and starts tracking. Without a tracker it does
 * nothing.
 */
package com.my.target;

import ads.PromoBanner;
import android.view.View;

import java.lang.ref.Reference;

public final class BannerCloseListener extends AdLabelView.AdEventListener {

    public final PromoBanner banner;
    public final View view;

    public BannerCloseListener(final PromoBanner banner, final ads.BannerContentView view) {
        this.banner = banner;
        this.view = view;
    }

    @Override
    public final void onShown() {
        final PromoBanner banner = this.banner;
        final ViewabilityTracker tracker = banner.viewabilityTracker;
        if (tracker == null) {
            return;
        }
        tracker.setView(view);
        final Reference ref = banner.holderRef;
        // A holder that is already released or collected has no close button to add.
        if (ref != null && ref.get() != null) {
            final ads.CloseButtonView closeButton = ((BannerHolder) ref.get()).bannerView.getCloseButton();
            if (closeButton != null) {
                // Counting the close button as friendly keeps it from being treated as something
                // that covers the ad.
                tracker.addFriendlyView(new ViewabilityTracker.CloseButtonHolder(closeButton, 0));
            }
        }
        tracker.start();
    }
}
