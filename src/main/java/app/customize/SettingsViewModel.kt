package app.customize

import app.content.SettingsRepository

/**
 * Keeps a repository reference; lifecycle behaviour comes from BaseViewModel.
 */
class SettingsViewModel(private val settingsRepository: SettingsRepository) : BaseViewModel() {
}
