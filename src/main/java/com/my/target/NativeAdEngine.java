/*
 * Runs one native ad. The constructor creates a viewability tracker and an AdViewController that
 * reports back through EngineListener. registerView fills a caller's ViewGroup with the ad's icon,
 * image, video or card carousel, AdChoices and info label, then starts watching it; unregisterView
 * and close tear that down. Clicks and video errors come back from the controller through
 * EngineListener into onAdClick and onVideoError. AdShownListener sets isStarted on the first show
 * and calls trackVisibleCards.
 */
package com.my.target;

import ads.ClickTracker;
import ads.MediaClickListener;
import ads.ViewWatcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.Reference;
import java.util.ArrayList;

public final class NativeAdEngine implements ads.AdEngine {

    public final ads.BannerItem adData;
    public final nativeads.NativeAd adSlot;
    public final banners.NativeBannerData engineData;

    public final ViewabilityTracker viewTracker;
    public final AdViewController viewController;
    public final ClickTracker statSender = new ClickTracker();

    /**
     * Cards whose show stats have been sent. Keeps each card from being reported twice across
     * calls.
     */
    public final ArrayList shownCards = new ArrayList();
    public final ArrayList pendingCards = new ArrayList();
    /**
     * Set by AdShownListener on the first show. trackVisibleCards ignores calls until then.
     */
    public boolean isStarted;

    /**
     * Example with three carousel items and ids {0, 5, 0}: card 0 gets its stats sent and is
     * recorded, 5 is out of range and skipped, and the second 0 is skipped because it is already
     * in shownCards.
     */
    public final void trackVisibleCards(int[] ids, Context context) {
        if (!isStarted) {
            return;
        }

        String clientId = ads.UiUtils.getClientId(context);
        ArrayList cards = adData.carouselItems;

        for (int id : ids) {
            ads.CarouselItem card = (id < 0 || id >= cards.size()) ? null : (ads.CarouselItem) cards.get(id);
            if (card == null || shownCards.contains(card)) {
                continue;
            }
            ads.TrackingData stats = card.tracking;
            // With no client id, only the generic show stat is sent.
            if (clientId != null) {
                ads.Tracking.send(context, stats.forClient(clientId));
            }
            ads.Tracking.send(context, stats.getStats("show"));
            shownCards.add(card);
        }
    }

    public NativeAdEngine(
            final nativeads.NativeAd slot,
            final ads.BannerItem data,
            final statistics.AdStatistics statistics,
            final Context context
    ) {
        adSlot = slot;
        adData = data;
        engineData = new banners.NativeBannerData(data);

        final ads.BannerExtras extras = data.extras;

        // The tracker mode is 3 when the banner has extras and 2 when it does not; the extras are
        // passed along either way.
        viewTracker = ViewabilityTracker.create(data, extras != null ? 3 : 2, extras, context);
        final ads.ControllerConfig config = new ads.ControllerConfig(viewTracker, context, 1);
        final boolean optionEnabled = slot.optionEnabled;
        // Both paths copy the slot's option flag onto the config before the controller is built
        // from it.
        switch (1) {
            case 0:
                config.optionEnabled = optionEnabled;
                break;
            default:
                config.optionEnabled = optionEnabled;
                break;
        }
        // The listener is created before the controller because the controller keeps it, for click
        // and video callbacks and for the holders made in registerView.
        final EngineListener engineListener = new EngineListener(this, slot);
        viewController = new AdViewController(data, engineListener, config, statistics);
    }

    /**
     * A folder name selects the URL-based click tracking; otherwise a plain click is tracked. The
     * slot's onClick fires even when banner is null and nothing is tracked.
     */
    public final void reportStat(final ads.AdBanner banner, final String folderName, final int index, final Context context) {
        if (banner != null) {
            if (folderName != null) {
                statSender.trackClickWithUrl(banner, folderName, index, context);
            } else {
                statSender.trackClick(banner, index, context);
            }
        }
        final nativeads.NativeAd.AdListener listener = adSlot.adListener;
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public final void registerView(final View container, final ArrayList icons, final int flags, final views.MediaAdView view) {
        unregisterView();

        final ViewabilityTracker tracker = viewTracker;
        if (tracker != null) {
            // The tracker gets the container even when the checks below refuse to bind it.
            tracker.setView(container);
        }

        final AdViewController controller = viewController;
        if (!(container instanceof ViewGroup)) {
            ads.MyTargetLog.warn(null,
                    "NativeAdViewController: Unable to register view for displaying NativeAd " + container
                    + ", should be instance of ViewGroup");
        } else if (controller.disabled) {
            ads.MyTargetLog.warn(null, "NativeAdViewController: Registering ad was disabled by user");
            container.setVisibility(View.INVISIBLE);
        } else {
            container.setVisibility(View.VISIBLE);
            final ViewGroup group = (ViewGroup) container;
            final AdViewController.ViewControllerListener listener = controller.listener;
            // Replaces any earlier holder. The slider, icon, media and AdChoices views are all
            // read through this holder's references.
            controller.viewHolder = new ads.AdViewHolder(group, icons, view, listener);
            final Reference sliderRef = controller.viewHolder.sliderRef;
            final PromoCardSlider slider = sliderRef != null ? (PromoCardSlider) sliderRef.get() : null;

            final ads.AdViewHolder holder = controller.viewHolder;
            // The ad is clickable as a whole when no list of clickable views was given, or when
            // the holder marks all views clickable.
            controller.clickable = holder.clickableViews == null || holder.allClickable;
            final ads.BannerItem banner = controller.banner;
            final ads.InfoLabel infoLabel = banner.infoLabel;
            // This listener exists only when the banner has an info label. Its presence later
            // decides whether an InfoLabelView is placed over the image and who gets media clicks.
            if (infoLabel != null) {
                controller.infoLabelClickListener = new AdViewController.InfoLabelClickListener(infoLabel, listener);
            }

            final Reference iconRef = holder.iconRef;
            final views.IconAdView iconView = iconRef != null ? (views.IconAdView) iconRef.get() : null;
            if (iconView == null) {
                ads.MyTargetLog.warn(null,
                        "NativeAdViewController: IconAdView component not found in ad view "
                        + group.getClass().getName() + ". It will be required in future versions of sdk.");
            } else {
                // Sets bit 8 in the usage flags when an icon view is found; the media view check
                // below sets bit 4.
                ads.UsageFlags.flags |= 8;
            }

            final views.MediaAdView mediaView = controller.viewHolder.getMediaView();
            if (mediaView == null) {
                ads.MyTargetLog.warn(null,
                        "NativeAdViewController: MediaAdView component not found in ad view "
                        + group.getClass().getName() + ". It will be required in future versions of sdk.");
            } else {
                ads.UsageFlags.flags |= 4;
            }

            final AdLabelView labelView = controller.adLabelView;
            // Wires the controller's shown listener to the label view, so show events from the
            // label reach it.
            labelView.eventListener = controller.shownListener;

            final Reference adChoicesRef = controller.viewHolder.adChoicesRef;
            ads.AdChoicesView adChoicesView = adChoicesRef != null ? (ads.AdChoicesView) adChoicesRef.get() : null;
            final AdChoicesController choicesController = controller.adChoicesController;
            choicesController.placement = flags;
            // In manual drawing placement no view is added; only the menu's listener is pointed at
            // the controller.
            if (flags == 5) {
                final AdChoicesMenu menu = choicesController.menu;
                if (menu != null) {
                    menu.listener = controller;
                }
                ads.MyTargetLog.debug(null,
                        "NativeAdChoicesController: No need to add AdChoicesView, adChoicesPlacement is DRAWING_MANUAL");
            } else if (choicesController.adChoices == null) {
                if (adChoicesView != null) {
                    adChoicesView.setImageBitmap(null);
                    adChoicesView.setImageDrawable(null);
                    adChoicesView.setVisibility(View.GONE);
                    adChoicesView.setOnClickListener(null);
                }
            } else {
                // Otherwise an AdChoices view is created if the layout has none, tagged and padded
                // by 2 dp. It is added to the group only if it has no parent. A failed add is
                // logged, not thrown.
                if (adChoicesView == null) {
                    final Context context = group.getContext();
                    adChoicesView = new ads.AdChoicesView(context);
                    ads.UiUtils.setViewTag(adChoicesView, "ad_choices");
                    final int padding = ads.UiUtils.dpToPx(2, context);
                    adChoicesView.setPadding(padding, padding, padding, padding);
                }
                if (adChoicesView.getParent() == null) {
                    try {
                        group.addView(adChoicesView);
                    } catch (Throwable e) {
                        logging.ErrorLog.logError(e,
                                new StringBuilder("NativeAdChoicesController: Unable to add AdChoices View - "), null);
                    }
                }
                // The layout listener is registered for every placement except 4.
                if (flags != 4) {
                    group.addOnLayoutChangeListener(choicesController.layoutListener);
                }
                choicesController.bind(adChoicesView, controller);
            }

            final boolean multiCard = controller.multiCard;
            // A multi-card ad with a slider in the layout uses that slider directly (mode 2),
            // restoring any state saved by onVideoError.
            if (multiCard && slider != null) {
                controller.mediaState = 2;
                slider.setPromoCardSliderListener(listener);
                final Parcelable state = controller.savedState;
                if (state != null) {
                    slider.restoreState(state);
                }
            } else if (mediaView != null) {
                final media.BannerImageHolder image = banner.mainImage;
                // A multi-card ad without a layout slider gets a card slider inside the media view
                // (mode 3), reusing one found there or adding a CardSliderLayout that fills it (-1
                // is MATCH_PARENT).
                if (multiCard) {
                    controller.showImage(mediaView, image);
                    if (controller.mediaState != 2) {
                        controller.mediaState = 3;
                        final Context context = mediaView.getContext();
                        com.my.target.CardSliderView sliderView = controller.findSlider(mediaView);
                        if (sliderView == null) {
                            sliderView = new CardSliderLayout(context);
                            mediaView.addView(sliderView.getView(), new ViewGroup.LayoutParams(-1, -1));
                        }
                        final Parcelable state = controller.savedState;
                        if (state != null) {
                            sliderView.restoreState(state);
                        }
                        sliderView.getView().setClickable(controller.clickable);
                        sliderView.setupCards(banner.carouselItems);
                        sliderView.setPromoCardSliderListener(listener);
                        sliderView.setVisibility(View.VISIBLE);
                        mediaView.setBackgroundColor(0);
                    }
                } else {
                    // Single-image path: a cached bitmap is shown at once. Otherwise the view is
                    // cleared first, so no stale image shows, and the image loads asynchronously.
                    final ads.SizedImageView imageView = (ads.SizedImageView) mediaView.getImageView();
                    if (image == null) {
                        imageView.setImageBitmap(null);
                    } else {
                        final Bitmap bitmap = image.getBitmap();
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                        } else {
                            imageView.setImageBitmap(null);
                            ImageLoader.load(image, imageView, new androidx.fragment.app.P_2(controller, 25));
                        }
                    }

                    ads.InfoLabelView infoLabelView;
                    // Reuses the first InfoLabelView child of the media view, or adds a
                    // wrap-content one (-2), so repeated registrations do not stack labels.
                    if (controller.infoLabelClickListener != null) {
                        final int childCount = mediaView.getChildCount();
                        int i = 0;
                        while (true) {
                            if (i >= childCount) {
                                infoLabelView = null;
                                break;
                            }
                            final View child = mediaView.getChildAt(i);
                            if (child instanceof ads.InfoLabelView) {
                                infoLabelView = (ads.InfoLabelView) child;
                                break;
                            }
                            i++;
                        }
                        if (infoLabelView == null) {
                            final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-2, -2);
                            infoLabelView = new ads.InfoLabelView(mediaView.getContext());
                            mediaView.addView(infoLabelView, params);
                        }
                        final String text = banner.infoLabelText;
                        final media.BannerImageHolder labelIcon = banner.infoLabelIcon;
                        final TextView textView = infoLabelView.textView;
                        textView.setText(text);
                        infoLabelView.iconView.setImageData(labelIcon);
                        ((LinearLayout.LayoutParams) textView.getLayoutParams()).leftMargin = labelIcon == null ? 0
                                : ads.UiUtils.dpToPx(4, infoLabelView.getContext()) * 2;
                        infoLabelView.setOnClickListener(controller.infoLabelClickListener);
                    } else {
                        infoLabelView = null;
                    }

                    // Video mode (1). The player is built only when the extras carry a video size.
                    // It is created once and reused across registrations. Media clicks go to the
                    // info label listener when there is one, else to a MediaClickListener.
                    if (controller.videoEnabled) {
                        final boolean hasInfoLabel = infoLabelView != null;
                        controller.mediaState = 1;
                        final ads.BannerExtras extras = banner.extras;
                        final media.VideoMediaSize videoData;
                        if (extras != null) {
                            mediaView.setPlaceholderDimensions(extras.width, extras.height);
                            videoData = extras.videoSize;
                        } else {
                            videoData = null;
                        }
                        if (videoData != null) {
                            if (controller.videoController == null) {
                                controller.videoController = new VideoPlayerController(banner, extras, videoData, controller.mediaConfig);
                            }
                            final View.OnClickListener labelListener = controller.infoLabelClickListener;
                            mediaView.setOnClickListener(labelListener == null ? new MediaClickListener(controller, 0) : labelListener);
                            final VideoPlayerController player = controller.videoController;
                            player.listener = listener;
                            // The overlay flags follow whether an info label was placed over the
                            // media.
                            player.hasOverlay = hasInfoLabel;
                            player.overlayVisible = hasInfoLabel;
                            player.videoListener = listener;
                            final ads.AdViewHolder currentHolder = controller.viewHolder;
                            if (currentHolder != null) {
                                final View root = (ViewGroup) currentHolder.rootRef.get();
                                // The player is attached with the root's context, or null if the
                                // root has been collected.
                                player.attach(mediaView, root != null ? root.getContext() : null);
                            }
                        }
                    } else {
                        // Static image mode (0): play button and progress bar are hidden, and a
                        // click handler is set only when the ad is clickable.
                        controller.showImage(mediaView, image);
                        controller.mediaState = 0;
                        mediaView.getImageView().setVisibility(View.VISIBLE);
                        mediaView.getPlayButtonView().setVisibility(View.GONE);
                        mediaView.getProgressBarView().setVisibility(View.GONE);
                        if (controller.clickable) {
                            final View.OnClickListener labelListener = controller.infoLabelClickListener;
                            mediaView.setOnClickListener(labelListener == null ? new handlers.ControllerClickHandler(controller, 20) : labelListener);
                        }
                    }
                }
            }

            // Only a SizedImageView icon gets placeholder sizes and an image.
            if (iconView != null) {
                final ImageView iconImageView = iconView.getImageView();
                if (iconImageView instanceof ads.SizedImageView) {
                    final ads.SizedImageView sizedIcon = (ads.SizedImageView) iconImageView;
                    final media.BannerImageHolder icon = banner.icon;
                    if (icon == null) {
                        iconImageView.setImageBitmap(null);
                        sizedIcon.placeholderWidth = 0;
                        sizedIcon.placeholderHeight = 0;
                    } else {
                        int width = icon.width;
                        int height = icon.height;
                        // fall back to a square placeholder when the icon has no size
                        if (width <= 0 || height <= 0) {
                            width = 100;
                            height = 100;
                        }
                        sizedIcon.placeholderWidth = width;
                        sizedIcon.placeholderHeight = height;
                        final Bitmap bitmap = icon.getBitmap();
                        if (bitmap != null) {
                            iconImageView.setImageBitmap(bitmap);
                        } else {
                            ImageLoader.load(icon, iconImageView, new callbacks.ControllerCallback(controller, 27));
                        }
                    }
                }
            }

            final Context context = group.getContext();
            final int usage = ads.UsageFlags.flags;
            // Queues a background task for the group's context.
            ads.BackgroundExecutor.execute(new tasks.ContextTask(context, 2));
            // The label view is attached and the watcher started only after everything is bound,
            // so show tracking begins on the complete layout.
            labelView.attach(group);
            final ViewWatcher watcher = controller.viewWatcher;
            watcher.setView(group);
            watcher.start();
        }
    }

    /**
     * Unregisters the controller first, then releases the tracker. registerView relies on this to
     * clear the previous binding.
     */
    @Override
    public final void unregisterView() {
        viewController.unregister();

        final ViewabilityTracker tracker = viewTracker;
        if (tracker != null) {
            tracker.release();
        }
    }

    /**
     * Sends the closedByUser stat, then stops every source of further events: the label view is
     * detached and its listener cleared, the watcher stops, and playback is paused. disabled makes
     * any later registerView hide the container. Finally the root, if still alive, is hidden.
     */
    public final void close(final Context context) {
        final AdViewController controller = viewController;
        ads.Tracking.send(context, controller.banner.tracking.getStats("closedByUser"));
        final AdLabelView labelView = controller.adLabelView;
        labelView.detach();
        View root = null;
        labelView.eventListener = null;
        controller.viewWatcher.stop();
        controller.updatePlayback(false);
        controller.disabled = true;
        final ads.AdViewHolder holder = controller.viewHolder;
        if (holder != null) {
            root = (ViewGroup) holder.rootRef.get();
        }
        if (root != null) {
            root.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final banners.NativeBannerData getEngineData() {
        return engineData;
    }

    /**
     * Bridges controller callbacks to the engine and to the slot's media listener.
     */
    public static final class EngineListener implements AdViewController.ViewControllerListener {

        public final NativeAdEngine engine;
        public final nativeads.NativeAd adSlot;

        public EngineListener(final NativeAdEngine engine, final nativeads.NativeAd adSlot) {
            this.engine = engine;
            this.adSlot = adSlot;
        }

        /**
         * Reports to the slot's media listener, which is cast to the adapter listener type. It
         * reports loaded (true) with the engine data's image only when ready is true and the
         * slot's engine, its data and that image all exist; every other case reports null and
         * false. Without a media listener nothing happens.
         */
        @Override
        public final void onVideoReady(boolean ready) {
            final nativeads.NativeAd.MediaListener listener = adSlot.mediaListener;
            if (listener == null) {
                return;
            }

            if (!ready) {
                ((mediation.NativeAdAdapter.AdapterListener) listener).onMediaLoaded(null, false);
            } else {
                final ads.AdEngine engine = adSlot.engine;
                final banners.NativeBannerData data = engine == null ? null : engine.getEngineData();
                if (data == null) {
                    ((mediation.NativeAdAdapter.AdapterListener) listener).onMediaLoaded(null, false);
                    return;
                }

                final media.BannerImageHolder icon = data.image;
                if (icon == null) {
                    ((mediation.NativeAdAdapter.AdapterListener) listener).onMediaLoaded(null, false);
                } else {
                    ((mediation.NativeAdAdapter.AdapterListener) listener).onMediaLoaded(icon, true);
                }
            }
        }

        public final void onVideoError() {
            engine.onVideoError();
        }

        @Override
        public final void onAdClick(final int itemIndex, final View view) {
            engine.onAdClick(itemIndex, view);
        }
    }

    /**
     * Falls back from video to the static image: video is disabled, the mode goes to 0 and the
     * player is released. The view steps run only if a holder and media view still exist.
     */
    private void onVideoError() {
        ads.MyTargetLog.debug(null, "NativeAdEngine: Video error");
        final AdViewController controller = viewController;
        controller.videoEnabled = false;
        controller.mediaState = 0;

        final VideoPlayerController player = controller.videoController;
        if (player != null) {
            player.release();
        }

        final ads.AdViewHolder bannerHolder = controller.viewHolder;
        if (bannerHolder == null) {
            return;
        }

        final views.MediaAdView media = bannerHolder.getMediaView();
        if (media == null) {
            return;
        }

        media.setBackgroundColor(-1118482);

        final PromoCardSlider slider = controller.findSlider(media);
        if (slider != null) {
            // Saves the slider state before disposing of it, so a later registerView can restore
            // the carousel position through savedState.
            controller.savedState = slider.getState();
            slider.dispose();
            ((View) slider).setVisibility(View.GONE);
        }

        controller.showImage(media, controller.banner.mainImage);
        media.getImageView().setVisibility(View.VISIBLE);
        media.getProgressBarView().setVisibility(View.GONE);
        media.getPlayButtonView().setVisibility(View.GONE);

        // The media click handler is replaced only when the ad is clickable.
        if (controller.clickable) {
            media.setOnClickListener(new MediaClickListener(controller, 1));
        }
    }

    /**
     * A null view reports nothing: no click stat is sent and the slot's onClick is not fired.
     */
    private void onAdClick(final int id, final View view) {
        ads.MyTargetLog.debug(null, "NativeAdEngine: Click received by native ad");
        if (view != null) {
            reportStat(adData, null, id, view.getContext());
        }
    }
}
