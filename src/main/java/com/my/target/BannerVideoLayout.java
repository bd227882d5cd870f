/*
 * Sizes and places the parts of a video banner: the media view, text, call-to-action container,
 * sound, play, info, next and side icons, overlay and logo. setBanner stores the media width and
 * height from the banner's video data. onMeasure uses that size to fit the media into the
 * available rectangle without changing its aspect ratio, and decides which text, panel and CTA
 * views are visible for the current shape. onLayout then reads those measured sizes and
 * visibilities to position every child, so setBanner must run before measuring, and measuring
 * before layout. Width below height gives portrait; otherwise landscape, which isWideLayout splits
 * into a side-by-side and a bottom-panel form.
 */
package com.my.target;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class BannerVideoLayout extends BaseBannerLayout {

    /**
     * Passes every dependency to the base layout unchanged; the child views and size fields read
     * below come from there.
     */
    public BannerVideoLayout(BannerHost host, ads.BannerCallback callback,
                             BannerView.BannerActionListener listener, FrameLayout playerFrame,
                             ads.BannerRenderer renderer, Context context) {
        super(host, callback, listener, playerFrame, renderer, context);
    }

    @Override
    public final void onLayout(boolean isChanged, int left, int top, int right, int bottom) {
        View buttonsFrameLayout = bottomBar;
        // The bottom bar is laid out only when visible; setBanner makes it visible when the banner
        // carries video data.
        if (buttonsFrameLayout.getVisibility() == View.VISIBLE) {
            ads.UiUtils.layoutBottomLeft(buttonsFrameLayout, bottom - top, left);
        }
        final int width = right - left;
        final int height = bottom - top;
        View moreButtonImageView = infoButton;
        View playView = this.playView;
        View soundButton = this.soundToggle;
        View ctaContainer = this.ctaContainer;
        View sideImageLayout = this.sideImage;
        View playerFrame = videoView;
        View textLayout = leftPanel;
        View nextButton = this.nextButton;
        int spaceSmall = padding;
        View sideIcon = this.sideIcon;
        int spaceMedium = margin;
        View imageLayout = mainImage;
        View imageFrame = optionalView;
        // A square view counts as landscape here, which matches onMeasure's width >= height test.
        if (width < height) {
            // portrait orientation

            // next button (use little margin top, because of the icon padding)
            if (sideIcon.getVisibility() == View.VISIBLE) {
                // The side icon is measured with spaceSmall padding on each side, so subtracting
                // spaceSmall puts its glyph spaceMedium from the edges; with margin 16 and padding
                // 4 the icon box starts 12 from the top and right.
                int marginTopIcon = spaceMedium - spaceSmall;
                ads.UiUtils.layoutTopRight(sideIcon, top + marginTopIcon, width - marginTopIcon);
            } else {
                ads.UiUtils.layoutTopRight(nextButton, top + spaceMedium, width - spaceMedium);
            }

            ads.UiUtils.layoutTopLeft(textLayout, top, left);

            View footerImageLayout = footer;
            // The footer's bottom edge is raised by footerOffset, and its top is that edge minus
            // its measured height.
            int footerFrameLayoutBottom = bottom - footerOffset;
            ads.UiUtils.layout(footerImageLayout, 0, footerFrameLayoutBottom - footerImageLayout.getMeasuredHeight(), right, footerFrameLayoutBottom);

            int textTop;
            int textBottom;

            ads.UiUtils.layout(imageFrame, left, top, right, bottom);

            // mainImage is positioned only when it measured to a non-empty size.
            if (imageLayout.getMeasuredWidth() > 0 && imageLayout.getMeasuredHeight() > 0) {
                ads.UiUtils.layout(imageLayout, left, top, right, bottom);
            }

            // The player frame takes optionalView's left and top (or 0 when it is null) and the
            // larger right and bottom of the two media views.
            int videoLeft = imageFrame != null ? imageFrame.getLeft() : 0;
            int videoTop = imageFrame != null ? imageFrame.getTop() : 0;
            int videoRight = ads.UiUtils.max(imageFrame != null ? imageFrame.getRight() : 0, imageLayout.getRight());
            int videoBottom = ads.UiUtils.max(imageFrame != null ? imageFrame.getBottom() : 0, imageLayout.getBottom());
            playerFrame.layout(videoLeft, videoTop, videoRight, videoBottom);

            final View adDescriptionTextView = descriptionText;
            final View adTitleTextView = titleText;

            // Until the centering step, textTop holds the height the text block needs, not a
            // coordinate: description height plus half a margin, plus title height and a full
            // margin when the title is visible; 40 + 8 + 30 + 16 = 94.
            textTop = adDescriptionTextView.getMeasuredHeight() + spaceMedium / 2;
            if (adTitleTextView.getVisibility() == View.VISIBLE) {
                textTop += adTitleTextView.getMeasuredHeight() + spaceMedium;
            }
            // Centres each text view in the width left after a margin on both sides; width 360,
            // margin 16 and title width 200 give (360 - 32 - 200) / 2 + 16 = 80.
            int titleLeft = (width - spaceMedium * 2 - adTitleTextView.getMeasuredWidth()) / 2 + spaceMedium;
            int textLeft = (width - spaceMedium * 2 - adDescriptionTextView.getMeasuredWidth()) / 2 + spaceMedium;

            // description and title below image and above footer
            int topImage = ads.UiUtils.max(imageLayout.getBottom(), videoBottom);

            // When the block fits between the media bottom and the footer top it is centred in
            // that gap; media bottom 300, footer top 600 and block height 94 give 300 + (300 - 94)
            // / 2 = 403 as the title top.
            if (textTop < footerImageLayout.getTop() - topImage) {

                // center text block
                textTop = topImage + (footerImageLayout.getTop() - topImage - textTop) / 2;
                ads.UiUtils.layoutTopLeft(adTitleTextView, textTop, titleLeft);
                textBottom = adTitleTextView.getBottom() + descriptionPadding;
                // Taking the larger of textTop and the title bottom plus descriptionPadding keeps
                // the description from starting above the block.
                ads.UiUtils.layoutTopLeft(adDescriptionTextView, ads.UiUtils.max(textTop, textBottom), textLeft);
            } else {

                // not enough space: description above footer, title hidden
                ads.UiUtils.layoutBottomLeft(adDescriptionTextView, footerImageLayout.getTop() - spaceMedium, textLeft);
                // Collapsing the title to an empty rect makes its getTop() 0, so the anchor search
                // below falls through to the description.
                adTitleTextView.layout(0, 0, 0, 0);
            }

            int displayTop;

            // The CTA anchor is the top of the highest text view that has a positive top, else the
            // footer top, raised by spaceMedium.
            if (adTitleTextView.getTop() > 0) {
                displayTop = adTitleTextView.getTop();
            } else {
                if (adDescriptionTextView.getTop() > 0) {
                    displayTop = adDescriptionTextView.getTop();
                } else {
                    displayTop = footerImageLayout.getTop();
                }
            }
            displayTop -= spaceMedium;
            int ctaTop = displayTop;

            // The side image shares the text panel's top-left corner.
            ads.UiUtils.layoutTopLeft(sideImageLayout, textLayout.getTop(), textLayout.getLeft());
            ads.UiUtils.layoutTopLeft(ctaContainer, ctaTop, left);

            // The sound button's bottom is the lower media edge, unless the CTA starts higher, so
            // the button stays above the CTA.
            int soundBottom = Math.min(ctaContainer.getTop(), Math.max(videoBottom, imageLayout.getBottom()));
            int soundMargin = spaceMedium - spaceSmall;
            ads.UiUtils.layoutBottomRight(soundButton, soundBottom - soundMargin, right - soundMargin);

            // True when the CTA starts more than a tenth of the image's measured height above the
            // image bottom; measured height 500, bottom 500 and CTA top 420 give 80 > 50. The
            // listener must be a BannerActionHandler or this cast throws.
            boolean displayLongDescription = imageLayout.getBottom() - ctaContainer.getTop() >
                    imageLayout.getMeasuredHeight() * 0.1;
            ((BannerActionHandler) bannerActionListener).setCtaOverlapsMedia(displayLongDescription);

            // Play and info buttons sit spaceMedium above the bottom bar when it is visible, else
            // spaceMedium above the view's bottom.
            int playBottom = (buttonsFrameLayout.getVisibility() == View.VISIBLE ? buttonsFrameLayout.getTop() : bottom) - spaceMedium;

            ads.UiUtils.layoutBottomRight(playView, playBottom, right - spaceMedium);
            ads.UiUtils.layoutBottomLeft(moreButtonImageView, playBottom, spaceMedium);
        }
        // landscape orientation
        else {
            // Landscape uses edgeMargin instead of margin for spacing from the view edges.
            int spaceDefault = edgeMargin;

            // next button (use little margin top, because of the icon padding)
            if (sideIcon.getVisibility() == View.VISIBLE) {
                int marginTopIcon = spaceDefault - spaceSmall;
                ads.UiUtils.layoutTopRight(sideIcon, top + marginTopIcon, width - marginTopIcon);
            } else {
                ads.UiUtils.layoutTopRight(nextButton, top + spaceDefault, width - spaceDefault);
            }

            if (isWideLayout(width)) {
                // media on the left, panel on the right

                ads.UiUtils.layout(imageLayout, left, top, imageLayout.getMeasuredWidth() + left, bottom);
                // Both media views keep their measured widths from the left edge and take the full
                // height; unlike portrait, the bounds below fall back to mainImage when
                // optionalView is null.
                ads.UiUtils.layout(imageFrame, left, top, (imageFrame != null ? imageFrame.getMeasuredWidth() : 0) + left, bottom);

                int videoLeft = imageFrame != null ? imageFrame.getLeft() : imageLayout.getLeft();
                int videoRight = imageFrame != null ? imageFrame.getRight() : imageLayout.getRight();
                int videoBottom = imageFrame != null ? imageFrame.getBottom() : imageLayout.getBottom();
                int videoTop = imageFrame != null ? imageFrame.getTop() : imageLayout.getTop();

                // The info button and altView are laid out in a row starting spaceDefault right of
                // the media's right edge; the row height is the taller of the two plus spaceSmall.
                int horizontal = ads.UiUtils.max(videoRight, imageLayout.getRight()) + spaceDefault;
                ads.UiUtils.layoutInRow(spaceDefault, horizontal,
                        ads.UiUtils.max(moreButtonImageView.getMeasuredHeight(), altView.getMeasuredHeight()) + spaceSmall,
                        spaceSmall, moreButtonImageView, altView);

                playerFrame.layout(videoLeft, videoTop, videoRight, videoBottom);
                // The text panel fills everything right of the media at full height.
                textLayout.layout(ads.UiUtils.max(videoRight, imageLayout.getRight()), top, right, bottom);
                // onMeasure hides the side image in landscape, so it gets an empty rect.
                sideImageLayout.layout(0, 0, 0, 0);

                int soundRight = Math.max(imageLayout.getRight(), videoRight);
                int soundMargin = spaceDefault - spaceSmall;
                ads.UiUtils.layoutBottomRight(soundButton, bottom - soundMargin, soundRight - soundMargin);
                ((BannerActionHandler) bannerActionListener).setCtaOverlapsMedia(false);

                // The CTA container starts at the bottom edge, outside the visible area; onMeasure
                // hides it in this form anyway.
                ads.UiUtils.layoutTopLeft(ctaContainer, bottom, textLayout.getLeft());

                // The play view's right edge is just left of the side icon (gap spaceMedium -
                // spaceSmall), else spaceMedium left of the next button, else spaceDefault from
                // the right; side icon left 700, margin 16, padding 4 gives 688.
                int horizontalClickable = sideIcon.getVisibility() == View.VISIBLE ? sideIcon.getLeft() - spaceMedium + spaceSmall :
                        nextButton.getVisibility() == View.VISIBLE ? nextButton.getLeft() - spaceMedium : right - spaceDefault;
                ads.UiUtils.layoutTopRight(playView, spaceDefault, horizontalClickable);
            } else {

                // In the narrow landscape form the info button is top-left, the panel is anchored
                // to the bottom by passing the full height as its bottom, and the media fills the
                // whole view.
                ads.UiUtils.layoutTopLeft(moreButtonImageView, spaceDefault, spaceDefault);

                // panel at the bottom
                ads.UiUtils.layoutBottomLeft(textLayout, height, left);
                ads.UiUtils.layout(imageLayout, left, top, right, bottom);

                ads.UiUtils.layout(imageFrame, left, top, right, bottom);
                // Here the player frame copies mainImage's bounds only, not the union used in the
                // other forms.
                playerFrame.layout(imageLayout.getLeft(), imageLayout.getTop(), imageLayout.getRight(), imageLayout.getBottom());

                sideImageLayout.layout(0, 0, 0, 0);

                // The CTA container takes the panel's corner and, from onMeasure, the panel's
                // size, so it covers the panel.
                ads.UiUtils.layoutTopLeft(ctaContainer, textLayout.getTop(), textLayout.getLeft());

                // The sound button sits (spaceMedium - spaceSmall) above the panel; the play view
                // is stacked the same gap above the sound button. With margin 16, padding 4 and
                // panel top 500, the sound bottom is 488.
                int soundButtonBottom = textLayout.getTop() - (spaceMedium - spaceSmall);
                int soundButtonRight = right - (spaceDefault - spaceSmall);
                ads.UiUtils.layoutBottomRight(soundButton, soundButtonBottom, soundButtonRight);
                int soundBottom = soundButton.getTop() - (spaceMedium - spaceSmall);
                int soundRight = right - spaceDefault;
                ads.UiUtils.layoutBottomRight(playView, soundBottom, soundRight);
                ((BannerActionHandler) bannerActionListener).setCtaOverlapsMedia(true);
            }
        }
        // overlay and logo are centered over the media
        int videoLeft = optionalView != null ? optionalView.getLeft() : mainImage.getLeft();
        // Recomputes the media bounds after the branches, as the union of the two media views,
        // with mainImage used for left and top when optionalView is null.
        int videoTop = optionalView != null ? optionalView.getTop() : mainImage.getTop();
        int videoRight = ads.UiUtils.max(optionalView != null ? optionalView.getRight() : 0, mainImage.getRight());
        int videoBottom = ads.UiUtils.max(optionalView != null ? optionalView.getBottom() : 0, mainImage.getBottom());

        View overlay = this.overlay;
        if (overlay.getVisibility() == View.VISIBLE) {
            ads.UiUtils.layout(overlay, videoLeft, videoTop, videoRight, videoBottom);
        }

        View logoImageView = logoImage;
        // An invisible logo ends layout here, after the overlay was placed.
        if (logoImageView.getVisibility() != View.VISIBLE) return;
        if (adLabel.getVisibility() != View.VISIBLE) {
            // Without the ad label the logo gets the whole media rect.
            ads.UiUtils.layout(logoImageView, videoLeft, videoTop, videoRight, videoBottom);
            return;
        }

        // adLabel visible: logo and label centered side by side
        int adLabelMargin = margin;
        // Logo plus margin plus label is centred as one row; media 0..400, label 100, logo 48 and
        // margin 16 give a logo left of (400 - 164) / 2 = 118 and a label left of 118 + 48 + 16 =
        // 182.
        int logoWidthWithMargin = logoImageView.getMeasuredWidth() + adLabelMargin;

        int centerLeft = (videoRight - videoLeft - (adLabel.getMeasuredWidth() + logoWidthWithMargin)) / 2 + videoLeft;
        int centerTop = (videoBottom - videoTop - logoImageView.getMeasuredHeight()) / 2 + videoTop;
        ads.UiUtils.layoutTopLeft(logoImageView, centerTop, centerLeft);
        ads.UiUtils.layoutTopLeft(adLabel, centerTop, logoImageView.getRight() + adLabelMargin);
    }

    /**
     * Fits the media into the given size, measures the media views to that rectangle, sets
     * orientation-dependent visibilities, measures the controls and text, and reports the full
     * spec sizes as this view's size.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);

        int cropRectWidth = width;
        int cropRectHeight = height;

        // fit the media into the available size, keeping its aspect ratio
        int bitmapWidth = mediaWidth;
        int bitmapHeight = mediaHeight;
        // Fitting happens only when both stored media dimensions are positive; otherwise the media
        // views get the full available size.
        if (bitmapWidth > 0f && bitmapHeight > 0f) {

            float aspect = bitmapWidth / (float)bitmapHeight;
            float scaleX = cropRectWidth / (float)bitmapWidth;
            float scaleY = cropRectHeight / (float)bitmapHeight;
            float finalScale = Math.min(scaleX, scaleY);
            // The smaller scale picks the limiting side; media 1920x1080 in 360x640 gives scaleX
            // 0.1875 against scaleY 0.59, so the width is kept and the height becomes 360 / 1.78 =
            // 202.
            boolean fillWidth = finalScale == scaleX;

            if (fillWidth && aspect > 0) {
                cropRectHeight = (int)(cropRectWidth / aspect);
            } else {
                cropRectWidth = (int)(cropRectHeight * aspect);
            }
        }
        final View logoImageView = logoImage;
        final View playView = this.playView;
        TextView adTitleTextView = titleText;
        TextView adDescriptionTextView = descriptionText;
        final View altTextView = altView;
        View ctaContainer = this.ctaContainer;
        final View leftPanelFrameLayout = leftPanel;
        int bannerImageSize = iconSize;
        int spaceMedium = margin;
        int spaceSmall = padding;
        View nextButton = this.nextButton;
        View sideIcon = this.sideIcon;

        int imageSize = minImageSize;
        ads.UiUtils.measure(optionalView, cropRectWidth, cropRectHeight, Integer.MIN_VALUE);
        ads.UiUtils.measure(mainImage, cropRectWidth, cropRectHeight, Integer.MIN_VALUE);
        ads.UiUtils.measure(videoView, cropRectWidth, cropRectHeight, 1073741824);

        // The info button is bounded by a square of minImageSize.
        ads.UiUtils.measure(infoButton, imageSize, imageSize, Integer.MIN_VALUE);

        // Sound, side icon and play views are smallIconSize plus padding on each side, for example
        // 24 + 2 * 4 = 32; the next button gets only smallIconSize, which is why onLayout
        // subtracts spaceSmall only for the side icon.
        int buttonSizeWithSpaces = smallIconSize + spaceSmall * 2;
        ads.UiUtils.measure(soundToggle, buttonSizeWithSpaces, buttonSizeWithSpaces, 1073741824);
        ads.UiUtils.measure(sideIcon, smallIconSize + spaceSmall * 2, smallIconSize + spaceSmall * 2, 1073741824);
        ads.UiUtils.measure(nextButton, smallIconSize, smallIconSize, 1073741824);
        ads.UiUtils.measure(playView, smallIconSize + spaceSmall * 2, smallIconSize + spaceSmall * 2, 1073741824);
        if (width >= height) {

            // landscape orientation
            adDescriptionTextView.setVisibility(View.GONE);
            // Landscape hides both text views and the side image; onLayout also gives the side
            // image an empty rect.
            adTitleTextView.setVisibility(View.GONE);
            this.sideImage.setVisibility(View.GONE);
            leftPanelFrameLayout.setVisibility(View.VISIBLE);
            final View adImageFrameLayout = optionalView;
            View adVideoFrameLayout = mainImage;
            if (isWideLayout(width)) {
                // media on the left, panel takes the remaining width
                altTextView.setVisibility(View.VISIBLE);
                ctaContainer.setVisibility(View.GONE);

                ads.UiUtils.measure(altTextView, width, height, Integer.MIN_VALUE);

                // The panel's width is what remains after the wider media view; width 800 and
                // media 500 leave 300. This needs the media views measured first, as above.
                int buttonWidth = (adImageFrameLayout != null ? adImageFrameLayout.getMeasuredWidth() : 0);
                buttonWidth = ads.UiUtils.max(buttonWidth, adVideoFrameLayout.getMeasuredWidth());
                buttonWidth = width - buttonWidth;

                ads.UiUtils.measure(leftPanelFrameLayout, buttonWidth, buttonWidth, Integer.MIN_VALUE);
            } else {

                altTextView.setVisibility(View.GONE);
                ctaContainer.setVisibility(View.VISIBLE);

                ads.UiUtils.measure(leftPanelFrameLayout, width, height, Integer.MIN_VALUE);
            }

            // CTA container takes the panel's size
            ads.UiUtils.measure(ctaContainer, leftPanelFrameLayout.getMeasuredWidth(), leftPanelFrameLayout.getMeasuredHeight(), 1073741824);

        } else {

            // portrait orientation
            final View adVideoFrameLayout = mainImage;
            View adImageFrameLayout = optionalView;

            leftPanelFrameLayout.setVisibility(View.VISIBLE);
            this.sideImage.setVisibility(View.VISIBLE);
            ctaContainer.setVisibility(View.VISIBLE);
            altTextView.setVisibility(View.GONE);

            // The panel leaves smallIconSize of width for the next button; the side image takes
            // the full width at the panel's height.
            ads.UiUtils.measure(leftPanelFrameLayout, width - smallIconSize, height, Integer.MIN_VALUE);
            ads.UiUtils.measure(this.sideImage, width, leftPanelFrameLayout.getMeasuredHeight(), 1073741824);

            // hide the title when the media takes most of the height
            if (ads.UiUtils.max(adImageFrameLayout != null ? adImageFrameLayout.getMeasuredHeight() : 0,
                    adVideoFrameLayout.getMeasuredHeight()) * 1.6 > height) {
                // The title is hidden when the taller media view times 1.6 exceeds the height:
                // media 450 in height 640 gives 720 > 640, while media 300 gives 480 and keeps the
                // title. An empty description keeps its current visibility in this branch.
                adTitleTextView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(adDescriptionTextView.getText())) {
                    adDescriptionTextView.setVisibility(View.VISIBLE);
                }
            } else {
                if (!TextUtils.isEmpty(adTitleTextView.getText())) {
                    adTitleTextView.setVisibility(View.VISIBLE);
                } else {
                    adTitleTextView.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(adDescriptionTextView.getText())) {
                    adDescriptionTextView.setVisibility(View.GONE);
                } else {
                    adDescriptionTextView.setVisibility(View.VISIBLE);
                }
            }

            int textMargins = spaceMedium * 2;
            // The footer's width leaves room for the play view, the info button and four margins;
            // 360 - 64 - 32 - 24 = 240.
            int footerWidth = width - spaceMedium * 4 - playView.getMeasuredWidth() - infoButton.getMeasuredWidth();
            footer.measure(View.MeasureSpec.makeMeasureSpec(footerWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(footerHeight, View.MeasureSpec.EXACTLY));
            int textWidth = width - textMargins;
            // Text is bounded by the view size minus two margins in each direction.
            int textHeight = height - textMargins;
            ads.UiUtils.measure(adTitleTextView, textWidth, textHeight, Integer.MIN_VALUE);
            ads.UiUtils.measure(adDescriptionTextView, textWidth, textHeight, Integer.MIN_VALUE);
            // In portrait the CTA container is measured to the full view size.
            ads.UiUtils.measure(ctaContainer, width, height, 1073741824);
        }
        View imageView = logoImageView;
        if (imageView.getVisibility() == View.VISIBLE) {

            ads.UiUtils.measure(imageView, bannerImageSize, bannerImageSize, 1073741824);
            // The label is measured to the logo's height so that both share centerTop in onLayout.
            if (adLabel.getVisibility() == View.VISIBLE) {
                adLabel.measure(
                        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(imageView.getMeasuredHeight(), MeasureSpec.EXACTLY));

            }
        }
        View overlay = this.overlay;
        // The overlay is measured to the same square as the logo, and the bottom bar to the full
        // width at bannerBottomHeight.
        ads.UiUtils.measure(overlay, bannerImageSize, bannerImageSize, 1073741824);
        ads.UiUtils.measure(bottomBar, width, bannerBottomHeight, 1073741824);
        setMeasuredDimension(width, height);
    }

    /**
     * Runs the base setup, then, for banners with video data, shows the bottom bar and sound
     * toggle, wires click handling, and stores the media size that onMeasure fits.
     */
    @Override
    public void setBanner(@NonNull ads.BannerData adBanner) {
        super.setBanner(adBanner);

        ads.BannerExtras mediaAdResponse = adBanner.videoBanner;
        if (mediaAdResponse == null) return;

        View adImageFrameLayout = bottomBar;
        ads.SoundToggleButton closeAdImageView = this.soundToggle;
        View infoButton = optionalView;
        View playView = videoView;

        // onLayout places the bottom bar only while it is visible, which happens from here on.
        adImageFrameLayout.setVisibility(View.VISIBLE);
        closeAdImageView.setVisibility(View.VISIBLE);
        closeAdImageView.setOnClickListener(this);

        // mute or sound on icon
        String description;
        // The icon and content description follow the automute flag, so a muted start shows the
        // sound-off icon.
        final boolean isMuted = mediaAdResponse.automute;
        if (isMuted) {
            closeAdImageView.setIcon(soundOffIcon, false);
            description = "sound_off";
        } else {
            closeAdImageView.setIcon(soundOnIcon, false);
            description = "sound_on";
        }

        closeAdImageView.setContentDescription(description);

        logoImage.setImageBitmap(logoBitmap);

        // optionalView can be null here as in layout, so its listener is set only when it exists.
        if (infoButton != null) {
            infoButton.setOnClickListener(this);
        }

        // videoView clicks also go to this layout.
        playView.setOnClickListener(this);

        // media size for layout, taken from the first source that has one
        media.BannerImageHolder videoResolution = mediaAdResponse.videoSize;
        media.BannerImageHolder logoImage = mediaAdResponse.previewBanner;

        // A banner without sizes of its own does not keep the previous banner's.
        mediaWidth = mediaHeight = 0;
        if (videoResolution != null) {
            mediaWidth = videoResolution.width;
            mediaHeight = videoResolution.height;
        }

        // A source counts only when both its dimensions are positive; a size such as 1280x0 falls
        // through to the next source.
        if ((mediaWidth <= 0 || mediaHeight <= 0) && logoImage != null) {
            mediaWidth = logoImage.width;
            mediaHeight = logoImage.height;
        }
        if (mediaWidth <= 0 || mediaHeight <= 0) {
            media.BannerImageHolder image = mediaAdResponse.image;
            if (image != null) {
                mediaWidth = image.width;
                mediaHeight = image.height;
                // When the image has no declared size its bitmap's pixel size is used; a null
                // bitmap leaves non-positive values, which makes onMeasure skip fitting and use
                // the full available size.
                if (mediaWidth <= 0 || mediaHeight <= 0) {
                    Bitmap bitmap = image.getBitmap();
                    if (bitmap != null) {
                        mediaWidth = bitmap.getWidth();
                        mediaHeight = bitmap.getHeight();
                    }
                }
            }
        }
    }

}
