package app.media

import android.app.Application
import android.content.Context

/**
 * A thin wrapper that holds a [Context].
 */
class ContextHolder(application: Application) {
    /**
     * Starts null; the application argument is never stored.
     */
    var context: Context? = null
}
