package di

import app.content.SettingsLocalDataSource
import app.content.SettingsRepository
import org.koin.dsl.module

/** Repositories and their data sources. */
object DataModule {
    val dataModule = module {
        single { SettingsLocalDataSource(get()) }
        single { SettingsRepository(get()) }
    }
}
