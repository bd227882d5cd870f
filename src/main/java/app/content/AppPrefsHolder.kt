package app.content

import prefs.Preferences

/** Holder of the app's preferences for the first-open and onboarding flag writers. */
class AppPrefsHolder(@JvmField val prefs: Preferences)
