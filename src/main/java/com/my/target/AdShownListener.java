/*
 * Reacts to the shown and playback events of an ad label view for the native ad engine. On each
 * show it starts viewability tracking. On the first show only, it sends show stats for the
 * carousel cards now on screen and notifies the slot's listener. A playback change reaches the
 * video only while the banner root view is still alive; otherwise the controller is unregistered.
 */
package com.my.target;

import android.view.ViewGroup;

import java.lang.ref.Reference;

public final class AdShownListener extends AdLabelView.AdEventListener {

    public final AdViewController viewController;

    public AdShownListener(final AdViewController controller) {
        viewController = controller;
    }

    @Override
    public final void onShown() {
        final AdViewController controller = viewController;
        // The root is held through a reference, so it can be gone even when the holder exists;
        // then nothing is tracked.
        final ads.AdViewHolder bannerHolder = controller.viewHolder;
        final ViewGroup bannerRoot = bannerHolder == null ? null : (ViewGroup) bannerHolder.rootRef.get();

        if (bannerRoot == null) {
            return;
        }

        // Assumes the controller's listener is a NativeAdEngine.EngineListener, which is how
        // NativeAdEngine builds its controller.
        final NativeAdEngine engine = ((NativeAdEngine.EngineListener) controller.listener).engine;
        final ViewabilityTracker tracker = engine.viewTracker;

        // The tracker starts on every show, before the first-show check below.
        if (tracker != null) {
            tracker.start();
        }

        // isStarted makes the card stats, log and onShow callback happen once per engine; setting
        // it first also lets trackVisibleCards, which returns early while it is false, do its
        // work.
        if (!engine.isStarted) {
            engine.isStarted = true;
            final AdViewController engineController = engine.viewController;
            final ads.AdViewHolder engineHolder = engineController.viewHolder;
            int[] visibleIds = null;
            if (engineHolder != null) {
                PromoCardSlider slider = null;
                // Mode 2 keeps the slider in the holder's own reference. Mode 3 keeps it inside
                // the media view, so it is looked up there. Any other mode has no cards and sends
                // nothing.
                if (engineController.mediaState == 2) {
                    final Reference sliderRef = engineHolder.sliderRef;
                    if (sliderRef != null) {
                        slider = (PromoCardSlider) sliderRef.get();
                    }
                } else if (engineController.mediaState == 3) {
                    final views.MediaAdView media = engineHolder.getMediaView();
                    if (media != null) {
                        slider = engineController.findSlider(media);
                    }
                }
                if (slider != null) {
                    visibleIds = slider.getVisibleCardNumbers();
                }
            }
            if (visibleIds != null) {
                engine.trackVisibleCards(visibleIds, bannerRoot.getContext());
            }
            final nativeads.NativeAd.AdListener listener = engine.adSlot.adListener;
            logging.TextLog.log(new StringBuilder("NativeAdEngine: Ad shown, banner id = "), engine.adData.adId, null);
            if (listener != null) {
                listener.onShow();
            }
        }
    }

    @Override
    public final void onPlaybackChanged(boolean playing) {
        final AdViewController controller = viewController;
        final ads.AdViewHolder bannerHolder = controller.viewHolder;
        // Playback is forwarded only in mode 1, the video mode. A missing holder or collected root
        // unregisters the controller.
        if (bannerHolder != null && (ViewGroup) bannerHolder.rootRef.get() != null) {
            if (controller.mediaState == 1) {
                controller.updatePlayback(playing);
            }
        } else {
            controller.unregister();
        }
    }
}
