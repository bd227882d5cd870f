/*
 * Sends a banner's show stats once, when viewability reports enough visibility. It then fires the
 * shown event on the owning ad label view and resets itself.
 */
package com.my.target;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

public final class ShowStatTracker extends ads.StatTracker {

    /**
     * Client-specific tracking data. reset sets it to null, so it is used only for the single show
     * that is tracked.
     */
    public ads.TrackingData stats;

    public ShowStatTracker(final ViewabilityStat stat, final ArrayList stats, final long viewedWindow) {
        super(stat, stats, viewedWindow);
    }

    @Override
    public final void onViewClick(final View view) {
    }

    @Override
    public final void onVisibilityChanged(final boolean visible, final float percent, final View view) {
        // Continues only when updateVisibility returns true for this visibility change.
        if (!updateVisibility(visible)) {
            return;
        }

        final Context context = view.getContext();
        final String clientId = ads.UiUtils.getClientId(context);
        if (clientId != null) {
            // The client-specific stat is sent only when a client id is available; the generic
            // show stats are always sent.
            ads.Tracking.send(context, stats.forClient(clientId));
        }
        ads.Tracking.send(context, showStats);

        // A released tracker skips the callback. Otherwise the owner's current event listener, for
        // example an AdShownListener, receives onShown.
        final AdLabelView.AdEventListener listener = released ? null : ((AdLabelView) owner).eventListener;
        if (listener != null) {
            listener.onShown();
        }

        ads.MyTargetLog.log("ViewabilityTracker: ShowStatTracker", "Show tracked, kill self");
        // Resets right after the first tracked show, so the stats are not sent again.
        reset();
    }

    @Override
    public final void resetDuration() {
        // Clears the accumulated visible duration.
        duration = 0L;
    }

    @Override
    public final void reset() {
        super.reset();
        stats = null;
    }
}
