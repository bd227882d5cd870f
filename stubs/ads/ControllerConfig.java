// Stand-in for a myTarget SDK internal (settings of a native ad view controller).
package ads;

import android.content.Context;

import com.my.target.ViewabilityTracker;

public class ControllerConfig {
    public boolean optionEnabled;
    public final Context context;

    public ControllerConfig(ViewabilityTracker tracker, Context context, int kind) {
        this.context = context;
    }
}
