// Stand-in for com.braly.ads.ads.BralyConfigDebuggerActivity: the Braly ads SDK's config debugger screen; holds its debug prefs.
package com.braly.ads.ads;

public class BralyConfigDebuggerActivity extends android.app.Activity {
    public final kotlin.Lazy<app.ads.config.AdDebugPrefs> debugPrefs = kotlin.LazyKt.lazy(() -> new app.ads.config.AdDebugPrefs(this));
}
