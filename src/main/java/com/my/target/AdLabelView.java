/*
 * A 1×1 px marker view that callers place in an ad container; when it reaches a window while
 * shown, it tells its AdEventListener.
 */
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

    /** Puts the label into the ad container; once on screen it reports the show. */
    public void attach(ViewGroup group) {
        // Detaching first lets the label move between containers; addView throws for a child that
        // already has a parent.
        detach();
        group.addView(this, new ViewGroup.LayoutParams(1, 1));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isShown is false when the view or an ancestor is not visible, so a hidden container
        // reports nothing.
        if (eventListener != null && isShown()) {
            eventListener.onShown();
        }
    }
}
