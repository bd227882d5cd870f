/*
 * Immutable app settings with defaults: the bundled ads file name, debug flag, test device ids and
 * service keys.
 */
package app.ads.config

data class Configuration(
    val defaultAds: String = "app_info.JSON",
    val isDebug: Boolean = false,
    val testDeviceIds: List<String> = emptyList(),
    val appsflyerKey: String? = "YOUR_APPSFLYER_DEV_KEY",
    val appmetricaNetwork: String? = "YOUR_APPMETRICA_API_KEY"
)
