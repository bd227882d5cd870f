/*
 * Implementers get onBannerClick from the parent interface plus setCtaOverlapsMedia.
 */
package com.my.target;

/** Banner action listener that also learns whether the CTA overlaps the media. */
public interface BannerActionHandler extends BannerView.BannerActionListener {
    void setCtaOverlapsMedia(boolean overlaps);
}
