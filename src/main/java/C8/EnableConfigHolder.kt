/*
 * Reads the config_enable_feature string from Firebase Remote Config on each call and parses it
 * with a Moshi reflective Kotlin adapter that is built anew every time.
 */
package C8

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelsarix.drawing.letter.keyboard.data.model.config.ConfigEnableFeature
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The onboarding module's steps, from the Remote Config JSON `config_enable_feature`; both off
 * when it is missing or unreadable.
 */
object EnableConfigHolder {
    @JvmStatic
    fun get(): ConfigEnableFeature {
        val json = FirebaseRemoteConfig.getInstance().getString("config_enable_feature")
        val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(ConfigEnableFeature::class.java)
        // Empty or malformed JSON makes fromJson throw or return null; in both cases the
        // default-constructed value is returned.
        return runCatching { adapter.fromJson(json) }.getOrNull() ?: ConfigEnableFeature()
    }
}
