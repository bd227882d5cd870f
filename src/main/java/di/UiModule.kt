/*
 * Koin module that declares the screens' view models. Each viewModel definition gives one instance
 * per owner through its ViewModel store, with constructor arguments resolved by type from the
 * loaded modules.
 */
package di

import app.customize.CategoryLanguageListViewModel
import app.customize.CategoryLanguageViewModel
import app.customize.CollectionViewModel
import app.customize.CustomizeViewModel
import app.customize.FlowerCustomizeViewModel
import app.customize.LanguageViewModel
import app.customize.FlowerLanguageViewModel
import app.customize.OnBoardingViewModel
import app.customize.SettingsViewModel
import app.customize.TrendingCategoryViewModel
import app.customize.TrendingThemeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The screens' view models. */
object UiModule {
    val uiModule = module {
        viewModel { SettingsViewModel(get()) }
        viewModel { OnBoardingViewModel(get()) }
        viewModel { LanguageViewModel(get()) }
        viewModel { FlowerLanguageViewModel(get()) }
        viewModel { CategoryLanguageListViewModel(get()) }
        viewModel { CustomizeViewModel(get()) }
        viewModel { FlowerCustomizeViewModel(get()) }
        viewModel { TrendingThemeViewModel(get()) }
        viewModel { TrendingCategoryViewModel(get(), get(), get()) }
        viewModel { CollectionViewModel(get(), get()) }
        // The first argument comes from the parameters given at injection time, so callers must
        // pass it with parametersOf or the lookup fails; the second comes from the graph.
        viewModel { params -> CategoryLanguageViewModel(params.get(), get()) }
    }
}
