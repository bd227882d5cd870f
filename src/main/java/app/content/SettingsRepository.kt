/*
 * Settings access layered over the app preferences through a local source.
 */
package app.content

import prefs.Preferences

/**
 * The settings the app keeps on the device.
 */
class SettingsRepository(val localDataSource: SettingsLocalDataSource)

class SettingsLocalDataSource(val preferences: Preferences)
