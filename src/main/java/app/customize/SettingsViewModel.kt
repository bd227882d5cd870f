/*
 * Exposes a SettingsRepository and has no state or logic of its own.
 */
package app.customize

import app.content.SettingsRepository

class SettingsViewModel(val repository: SettingsRepository) : BaseViewModel() {
}
