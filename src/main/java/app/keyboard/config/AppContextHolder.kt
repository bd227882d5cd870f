/*
 * Looks up the Context from the running Koin graph on every access. It throws if Koin has not been
 * started.
 */
package app.keyboard.config

import android.content.Context
import org.koin.core.context.GlobalContext

/** The application context, as the app's Koin graph holds it. */
object AppContextHolder {
    val applicationContext: Context
        get() = GlobalContext.get().get()
}
