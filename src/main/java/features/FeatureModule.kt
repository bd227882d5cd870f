/*
 * Koin module with single SoundPlayer and PlayerHolder instances, both built on the Application
 * context rather than on a screen's.
 */
package features

import app.media.SoundPlayer
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/** Feature helpers the screens inject. */
object FeatureModule {
    val featureModule = module {
        single { SoundPlayer(androidApplication()) }
        single { app.media.PlayerHolder(androidApplication()) }
    }
}
