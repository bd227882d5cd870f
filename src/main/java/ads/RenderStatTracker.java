package ads;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Tracks render stat and kill himself
 */
public final class RenderStatTracker extends StatTracker {

    public final ArrayList renderTrackers;

    public RenderStatTracker(@NonNull com.my.target.ViewabilityStat stat,
                             @NonNull ArrayList statTrackers,
                             @NonNull ArrayList renderTrackers) {
        super(stat, statTrackers);
        this.renderTrackers = renderTrackers;
    }

    /**
     * Visibility changes are ignored. Only the render event triggers tracking.
     */
    @Override
    public final void onVisibilityChanged(boolean isVisible, float percent, View view) {
        // ignore
    }

    /**
     * Sends the inherited showStats first, then renderTrackers, both with the view's context, then
     * calls reset().
     */
    @Override
    public final void onViewClick(@NonNull View adView) {
        final Context context = adView.getContext();
        Tracking.send(context, showStats);
        Tracking.send(context, renderTrackers);

        MyTargetLog.log("ViewabilityTracker: RenderStatTracker", "Render tracked, kill self");
        reset();
    }

    @Override
    public final void resetDuration() {
        // ignore
    }
}
