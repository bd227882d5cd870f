/* Stand-in for AppMetrica (analytics service): activation is recorded in the log only. */
package io.appmetrica.analytics;

import android.content.Context;
import android.util.Log;

public final class AppMetrica {
    private AppMetrica() {}

    /**
     * This only logs, unlike AppMetrica, whose activate starts the SDK.
     */
    public static void activate(Context context, AppMetricaConfig config) {
        Log.i("AppMetrica", "activated");
    }
}
