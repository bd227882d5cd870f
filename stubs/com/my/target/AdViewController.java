// Stand-in for a myTarget SDK internal (the view controller of a native ad); joins c1_2, whose
// listener field h it sets.
package com.my.target;

import android.os.Parcelable;
import android.view.View;

import ads.AdViewHolder;
import ads.BannerItem;
import ads.ControllerConfig;
import ads.InfoLabel;
import ads.ViewWatcher;
import media.BannerImageHolder;
import views.MediaAdView;

public class AdViewController extends c1_2 {
    public final BannerItem banner;
    public final ViewControllerListener listener;
    public final AdLabelView adLabelView;
    public final AdLabelView.AdEventListener shownListener = new AdShownListener(this);
    public final AdChoicesController adChoicesController;
    public final ViewWatcher viewWatcher = new ViewWatcher();
    public final boolean multiCard;
    public AdViewHolder viewHolder;
    public InfoLabelClickListener infoLabelClickListener;
    public VideoPlayerController videoController;
    public Object mediaConfig;
    public Parcelable savedState;
    public boolean disabled;
    public boolean clickable;
    public boolean videoEnabled;
    public int mediaState;

    public AdViewController(BannerItem banner, ViewControllerListener listener, ControllerConfig config, statistics.AdStatistics statistics) {
        this.banner = banner;
        this.listener = listener;
        this.h = listener;
        adLabelView = new AdLabelView(config.context);
        adChoicesController = new AdChoicesController(banner.adChoices);
        multiCard = !banner.carouselItems.isEmpty();
        videoEnabled = banner.extras != null && banner.extras.videoSize != null;
    }

    public void showImage(MediaAdView mediaView, BannerImageHolder image) {
        mediaView.getImageView().setImageBitmap(image != null ? image.getBitmap() : null);
        if (image != null) {
            mediaView.setPlaceholderDimensions(image.width, image.height);
        }
    }

    public CardSliderView findSlider(MediaAdView mediaView) {
        for (int i = 0; i < mediaView.getChildCount(); i++) {
            if (mediaView.getChildAt(i) instanceof CardSliderView) {
                return (CardSliderView) mediaView.getChildAt(i);
            }
        }
        return null;
    }

    public void updatePlayback(boolean playing) {
    }

    public void unregister() {
        viewWatcher.stop();
        adLabelView.detach();
        viewHolder = null;
    }

    public interface ViewControllerListener extends a0_2.a_2 {
        void onVideoReady(boolean ready);

        void onAdClick(int index, View view);

        @Override
        default void c(int kind, View view) {
            onAdClick(kind, view);
        }
    }

    public static class InfoLabelClickListener implements View.OnClickListener {
        public final InfoLabel infoLabel;
        public final ViewControllerListener listener;

        public InfoLabelClickListener(InfoLabel infoLabel, ViewControllerListener listener) {
            this.infoLabel = infoLabel;
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
        }
    }
}
