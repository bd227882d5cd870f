package app.content

import prefs.Preferences

/** The chosen app language, kept in the app's preferences. */
class LanguageRepository(val preferences: Preferences)
