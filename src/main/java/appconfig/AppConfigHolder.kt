/*
 * Holds one Configuration, null until set; @JvmStatic exposes static accessors to Java.
 */
package appconfig

import app.ads.config.Configuration

/**
 * The app-wide configuration, set once by Application.onCreate before anything reads it.
 */
object AppConfigHolder {
    @JvmStatic
    var config: Configuration? = null
}
