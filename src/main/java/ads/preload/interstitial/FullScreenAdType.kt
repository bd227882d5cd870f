/*
 * Lists the two ad networks a unit can name and maps a config string to one of them, ignoring
 * case.
 */
package ads.preload.interstitial

/** The ad networks a full-screen or banner unit can come from; the config names them by type. */
enum class FullScreenAdType {
    ADMOB, MINTEGRAL;

    companion object {
        /** Case-insensitive; an unknown name gives null. */
        fun fromName(name: String?): FullScreenAdType? = values().firstOrNull { it.name.equals(name, true) }
    }
}
