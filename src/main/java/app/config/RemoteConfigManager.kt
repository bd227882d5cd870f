/*
 * Hands out the default Firebase Remote Config instance and keeps no state of its own.
 */
package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's access to Firebase Remote Config.
 */
class RemoteConfigManager {
    fun remoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
