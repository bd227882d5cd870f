/*
 * Declares only the nested listener, whose onBannerClick receives the tapped child view.
 */
package com.my.target;

import android.view.View;

/** A promo banner view; its action listener hears clicks on the banner's parts. */
public interface BannerView {
    interface BannerActionListener {
        void onBannerClick(View view);
    }
}
