/*
 * Reads a boolean flag from the default Firebase Remote Config instance on every call, with no
 * caching here.
 */
package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The remote feature flags: a Remote Config boolean, false when the key is not set.
 */
object Config {
    @JvmStatic
    fun isEnabled(key: String): Boolean = FirebaseRemoteConfig.getInstance().getBoolean(key)
}
