package di

import app.customize.SettingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The screens' view models. */
object UiModule {
    val uiModule = module {
        viewModel { SettingsViewModel(get()) }
    }
}
