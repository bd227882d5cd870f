/* Stand-in for AppsFlyer's ad-revenue module (attribution service). */
package com.appsflyer.adrevenue;

import android.app.Application;

public final class AppsFlyerAdRevenue {
    private AppsFlyerAdRevenue() {}

    /**
     * Does nothing here; AppsFlyer's module sets up ad-revenue reporting.
     */
    public static void initialize(AppsFlyerAdRevenue revenue) {}

    public static final class Builder {
        public Builder(Application application) {}

        public AppsFlyerAdRevenue build() {
            return new AppsFlyerAdRevenue();
        }
    }
}
