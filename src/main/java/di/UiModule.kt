package di

import app.customize.CategoryLanguageListViewModel
import app.customize.CategoryLanguageViewModel
import app.customize.CollectionViewModel
import app.customize.CustomizeViewModel
import app.customize.CustomizeViewModel2
import app.customize.LanguageViewModel
import app.customize.LanguageViewModel2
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
        viewModel { LanguageViewModel2(get()) }
        viewModel { CategoryLanguageListViewModel(get()) }
        viewModel { CustomizeViewModel(get()) }
        viewModel { CustomizeViewModel2(get()) }
        viewModel { TrendingThemeViewModel(get()) }
        viewModel { TrendingCategoryViewModel(get(), get(), get()) }
        viewModel { CollectionViewModel(get(), get()) }
        viewModel { params -> CategoryLanguageViewModel(params.get(), get()) }
    }
}
