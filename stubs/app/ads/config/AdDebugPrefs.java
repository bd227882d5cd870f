// Stand-in for app.ads.config.AdDebugPrefs: the Braly ads SDK's debug preferences (renamed); a private preferences file.
package app.ads.config;

public class AdDebugPrefs {
    public final kotlin.Lazy<android.content.SharedPreferences> prefs;
    public AdDebugPrefs(android.app.Activity activity) { prefs = kotlin.LazyKt.lazy(() -> activity.getSharedPreferences("AdDebugPrefs", 0)); }
}
