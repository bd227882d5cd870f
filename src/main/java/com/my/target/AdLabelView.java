package com.my.target;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** The ad's marker view inside the ad container; its listener hears the ad's show and playback. */
public class AdLabelView extends View {
    public AdEventListener eventListener;

    public AdLabelView(Context context) {
        super(context);
    }

    /** Takes the label out of the ad container. */
    public void detach() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public abstract static class AdEventListener {
        public void onShown() {
        }

        public void onPlaybackChanged(boolean playing) {
        }
    }
}
