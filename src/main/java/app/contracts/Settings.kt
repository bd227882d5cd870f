/*
 * Contract for a settings source: suspend-load once, then read its values.
 */
package app.contracts

import settings.SettingsValue

interface Settings {
    suspend fun load()
    fun isEnabled(): Boolean?
    fun getRatio(): Double?
    fun getSettings(): SettingsValue
}
