package app.media

import android.app.Application
import android.content.Context

/**
 * A thin wrapper that holds a [Context].
 */
class ContextHolder(application: Application) {
    /**
     * The application given at construction.
     */
    var context: Context? = application
}
