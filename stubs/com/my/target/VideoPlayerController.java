// Stand-in for a myTarget SDK internal (the video player of a native ad; plays nothing); joins Z0_2.
package com.my.target;

import android.content.Context;

import ads.BannerExtras;
import ads.BannerItem;
import media.VideoMediaSize;
import views.MediaAdView;

public class VideoPlayerController extends Z0_2 {
    public AdViewController.ViewControllerListener listener;
    public AdViewController.ViewControllerListener videoListener;
    public boolean hasOverlay;
    public boolean overlayVisible;

    public VideoPlayerController(BannerItem banner, BannerExtras extras, VideoMediaSize video, Object mediaConfig) {
        f = focusChange -> { };
    }

    public void attach(MediaAdView mediaView, Context context) {
        v = new java.lang.ref.WeakReference(context);
    }

    public void release() {
    }
}
