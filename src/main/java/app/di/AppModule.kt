/*
 * Koin module that builds one Preferences from the Android context and shares it across the app.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import prefs.Preferences

/** App-wide singletons. */
object AppModule {
    val appModule = module {
        single { Preferences(androidContext()) }
    }
}
