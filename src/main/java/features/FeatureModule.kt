package features

import org.koin.dsl.module

/** Feature helpers the screens inject. */
object FeatureModule {
    val featureModule = module {
    }
}
