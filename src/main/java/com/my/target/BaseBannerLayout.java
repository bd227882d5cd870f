/*
 * Base view group for a full-screen promo banner. The constructor creates every child view, adds
 * them all in one fixed order, hides the optional parts and converts its spacing constants to
 * pixels; subclasses then measure and place the children using those fields. setBanner stores the
 * banner data and shows its video preview image, and onClick forwards taps to the action listener.
 */
package com.my.target;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ads.UiUtils;

/**
 * Full-screen promo banner layout: builds the banner's views (media, texts, CTA, buttons, logo)
 * and their sizes, the banner image as the media preview; subclasses measure and place them. Clicks go to the banner action listener.
 */
public abstract class BaseBannerLayout extends ViewGroup implements View.OnClickListener {
    public final BannerHost host;
    public final ads.BannerCallback callback;
    public final BannerView.BannerActionListener bannerActionListener;
    public final ads.BannerRenderer renderer;
    public final View videoView;
    public final ImageView mainImage;
    /** An extra media frame; none in this layout. */
    public final View optionalView = null;
    public final View bottomBar;
    public final View infoButton;
    public final View playView;
    public final ads.SoundToggleButton soundToggle;
    public final View ctaContainer;
    public final View sideImage;
    public final View leftPanel;
    public final View nextButton;
    public final View sideIcon;
    public final View footer;
    public final TextView titleText;
    public final TextView descriptionText;
    public final View altView;
    public final View overlay;
    public final ImageView logoImage;
    public final TextView adLabel;
    /**
     * padding through bannerBottomHeight are pixel sizes fixed at construction; being final, they
     * never change afterwards.
     */
    public final int padding;
    public final int margin;
    public final int edgeMargin;
    public final int footerOffset;
    public final int descriptionPadding;
    public final int iconSize;
    public final int minImageSize;
    public final int smallIconSize;
    public final int footerHeight;
    public final int bannerBottomHeight;
    public Bitmap soundOnIcon;
    public Bitmap soundOffIcon;
    public Bitmap logoBitmap;
    public int mediaWidth;
    public int mediaHeight;
    public ads.BannerData banner;

    public BaseBannerLayout(BannerHost host, ads.BannerCallback callback, BannerView.BannerActionListener listener,
                            FrameLayout playerFrame, ads.BannerRenderer renderer, Context context) {
        super(context);
        this.host = host;
        this.callback = callback;
        this.bannerActionListener = listener;
        this.renderer = renderer;
        // The player frame comes from the caller and becomes the first child, so every other child
        // is drawn above it.
        videoView = playerFrame;
        mainImage = new ImageView(context);
        bottomBar = new FrameLayout(context);
        infoButton = new ImageView(context);
        playView = new ImageView(context);
        soundToggle = new ads.SoundToggleButton(context);
        ctaContainer = new FrameLayout(context);
        sideImage = new FrameLayout(context);
        leftPanel = new FrameLayout(context);
        nextButton = new ImageView(context);
        sideIcon = new ImageView(context);
        footer = new FrameLayout(context);
        titleText = new TextView(context);
        descriptionText = new TextView(context);
        altView = new TextView(context);
        overlay = new FrameLayout(context);
        logoImage = new ImageView(context);
        adLabel = new TextView(context);
        // ViewGroup draws children in index order, so this order sets the stacking: logoImage and
        // adLabel, added last, are drawn over the media.
        for (View view : new View[] {videoView, mainImage, overlay, leftPanel, sideImage, titleText,
                descriptionText, footer, ctaContainer, altView, bottomBar, infoButton, playView, soundToggle,
                nextButton, sideIcon, logoImage, adLabel}) {
            addView(view);
        }
        // These four start hidden; a subclass or caller must show them when the banner needs them.
        bottomBar.setVisibility(GONE);
        soundToggle.setVisibility(GONE);
        overlay.setVisibility(GONE);
        sideIcon.setVisibility(GONE);
        // Spacing constants are given in dp and converted once for this screen's density; several
        // share a value, such as footerOffset and descriptionPadding at 8 dp.
        padding = UiUtils.dpToPx(4, context);
        margin = UiUtils.dpToPx(16, context);
        edgeMargin = UiUtils.dpToPx(24, context);
        footerOffset = UiUtils.dpToPx(8, context);
        descriptionPadding = UiUtils.dpToPx(8, context);
        iconSize = UiUtils.dpToPx(64, context);
        minImageSize = UiUtils.dpToPx(28, context);
        smallIconSize = UiUtils.dpToPx(28, context);
        footerHeight = UiUtils.dpToPx(36, context);
        bannerBottomHeight = UiUtils.dpToPx(48, context);
    }

    /** Landscape layouts wider than 600 dp put the text panel beside the media. */
    public boolean isWideLayout(int width) {
        // The test is strict: if dpToPx gives 1200 for 600 dp, a width of 1200 is not wide and
        // 1201 is.
        return width > UiUtils.dpToPx(600, getContext());
    }

    public void setBanner(ads.BannerData banner) {
        this.banner = banner;
        // A banner without a video part or preview image leaves mainImage showing whatever it held
        // before.
        if (banner.videoBanner != null && banner.videoBanner.image != null) {
            mainImage.setImageBitmap(banner.videoBanner.image.getBitmap());
        }
    }

    @Override
    public void onClick(View view) {
        // With no listener set, clicks are ignored.
        if (bannerActionListener != null) {
            bannerActionListener.onBannerClick(view);
        }
    }
}
