/*
 * Koin module that wires the data layer as singletons. Each definition is created on its first
 * request and then reused, and get() fills the constructor argument by type from the same graph.
 */
package di

import androidx.room.Room
import app.content.AppPrefsHolder
import app.content.CategoryLanguageRepository
import app.content.CategoryLanguagesHolder
import app.content.CollectionRepository
import app.content.ContentRepository
import app.content.CustomizeRepository
import app.content.LanguageRepository
import app.content.OnBoardingHolder
import app.content.OnBoardingRepository
import app.content.SettingsLocalDataSource
import app.content.SettingsRepository
import app.content.ThemeRepository
import app.content.ThemeSource
import com.pelsarix.drawing.letter.keyboard.data.local.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** Repositories and their data sources. */
object DataModule {
    val dataModule = module {
        // get() resolves by the constructor's parameter type, so a type with no definition in any
        // loaded module fails when it is first used.
        single { SettingsLocalDataSource(get()) }
        single { SettingsRepository(get()) }
        // There is one Room database in the container, stored under the name pelsarix_database,
        // and both DAO singletons below are taken from it.
        single { Room.databaseBuilder(androidContext(), AppDatabase::class.java, "pelsarix_database").build() }
        single { get<AppDatabase>().collectionDao() }
        single { get<AppDatabase>().unlockRewardDao() }
        single { AppPrefsHolder(get()) }
        single { ContentRepository(get()) }
        single { CustomizeRepository(get()) }
        single { CollectionRepository(get()) }
        single { LanguageRepository(get()) }
        single { ThemeRepository() }
        single { ThemeSource(get()) }
        single { CategoryLanguageRepository(get()) }
        single { CategoryLanguagesHolder(get()) }
        single { OnBoardingRepository(get()) }
        single { OnBoardingHolder(get()) }
    }
}
