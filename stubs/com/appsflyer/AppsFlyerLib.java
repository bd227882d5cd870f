/*
 * Stand-in for AppsFlyer (attribution service): there is no attribution server here, so start
 * reports to the listener that no conversion data came.
 */
package com.appsflyer;

import android.content.Context;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private AppsFlyerConversionListener listener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.listener = listener;
        return this;
    }

    public void start(Context context) {
        // Unlike AppsFlyer, no attribution request is made; each start reports failure to the
        // listener at once.
        if (listener != null) listener.onConversionDataFail("no attribution server");
    }

    public void setDebugLog(boolean enabled) {}
}
