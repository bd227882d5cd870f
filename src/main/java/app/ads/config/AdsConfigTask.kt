/*
 * Runnable with two modes chosen by constructor: one merges ad config JSON from remote config into
 * an AdConfigLoader, the other forwards a tracking event. Fields are typed loosely because each
 * mode stores different objects in owner, target, argument and payload, and run casts them back
 * according to kind.
 */
package app.ads.config

import android.app.Activity
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import appconfig.AppConfigHolder
import org.json.JSONException
import org.json.JSONObject
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class AdsConfigTask : Runnable {
    /**
     * 1 from the tracker constructor, 0 from the remote-config one; run treats any value other
     * than 0 as the tracker case.
     */
    val kind: Int
    val owner: Any
    val target: Any?
    val firstKey: String?
    val secondKey: String?
    val argument: Any?
    val payload: Any?

    constructor(
        tracker: com.my.tracker.obfuscated.c_2,
        target: Any?,
        firstKey: String?,
        secondKey: String?,
        argument: String?,
        payload: Map<*, *>?
    ) {
        kind = 1
        owner = tracker
        this.target = target
        this.firstKey = firstKey
        this.secondKey = secondKey
        this.argument = argument
        this.payload = payload
    }

    constructor(
        remoteConfig: FirebaseRemoteConfig,
        configLoader: AdConfigLoader,
        activity: FragmentActivity,
        runnable: Runnable?
    ) {
        kind = 0
        owner = remoteConfig
        firstKey = "ads_config_unit"
        secondKey = "ads_config_placement"
        target = configLoader
        argument = activity
        payload = runnable
    }

    override fun run() {
        when (kind) {
            0 -> {
                val remoteConfig = owner as FirebaseRemoteConfig
                val loader = target as AdConfigLoader
                val activity = argument as Activity
                val runnable = payload as Runnable?
                val unitJson = remoteConfig.getString(firstKey ?: "")
                val placementJson = remoteConfig.getString(secondKey ?: "")
                // Each key is parsed on its own; a blank or malformed value yields null for that
                // half only.
                val unitConfig: AdConfig? = try {
                    if (!unitJson.isBlank()) parseAdConfig(JSONObject(unitJson)) else null
                } catch (e: JSONException) {
                    e.printStackTrace()
                    null
                }
                val placementConfig: AdConfig? = try {
                    if (!placementJson.isBlank()) parseAdConfig(JSONObject(placementJson)) else null
                } catch (e: JSONException) {
                    e.printStackTrace()
                    null
                }
                // Units come only from the unit key, and settings and placements only from the
                // placement key, so a failed placement parse leaves adSettings null and
                // isAdsEnabled false.
                val merged = AdConfig().apply {
                    this.adUnits = unitConfig?.adUnits
                    this.adSettings = placementConfig?.adSettings
                    this.placements = placementConfig?.placements
                }
                // Setting config directly makes loadConfig return this merge at once, and the
                // write replaces the cached JSON that a loader with no config would read.
                loader.config = merged
                (loader.preferences.value as SharedPreferences).edit()
                    .putString("ad_manager", AdConfig.toJson(merged).toString())
                    .commit()
                AppConfigHolder.config!!
                // The callback is skipped if the activity is finishing; runOnUiThread runs it at
                // once on the main thread or posts it there otherwise.
                if (runnable != null && !activity.isFinishing) {
                    activity.runOnUiThread(runnable)
                }
            }
            else -> {
                // Passes the stored values through unchanged to the static a on the tracker type.
                val tracker = owner as com.my.tracker.obfuscated.c_2
                val name = argument as String?
                val params = payload as Map<*, *>?
                com.my.tracker.obfuscated.c_2.a(tracker, target, firstKey, secondKey, name, params)
            }
        }
    }
}
