package ads;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Tracks render stat and kill himself
 */
public final class RenderStatTracker extends com.my.target.q_2 {

    public final ArrayList renderTrackers;

    public RenderStatTracker(@NonNull com.my.target.G_2 stat,
                             @NonNull ArrayList statTrackers,
                             @NonNull ArrayList renderTrackers) {
        super(stat, statTrackers);
        this.renderTrackers = renderTrackers;
    }

    /**
     * Visibility changes are ignored. Only the render event triggers tracking.
     */
    @Override
    public final void b(boolean isVisible, float percent, View view) {
        // ignore
    }

    /**
     * Sends the inherited a list first, then renderTrackers, both with the view's context, then
     * calls c().
     */
    @Override
    public final void a(@NonNull View adView) {
        final Context context = adView.getContext();
        Tracking.track(context, a);
        Tracking.track(context, renderTrackers);

        Logger2.log("ViewabilityTracker: RenderStatTracker", "Render tracked, kill self");
        c();
    }

    @Override
    public final void d() {
        // ignore
    }
}
