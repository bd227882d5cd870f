/*
 * Lazily creates one AdsCore on the first getInstance call and returns that same object
 * afterwards; its app-open loader is only a paused flag that other code sets and reads.
 */
package ads

import android.content.Context

/**
 * The process-wide ad core; its app-open loader is paused while the splash is hidden.
 */
class AdsCore private constructor() {
    class AppOpenAdLoader {
        @JvmField
        var paused = false
    }

    val appOpenAdLoader = AppOpenAdLoader()

    companion object {
        private var instance: AdsCore? = null

        @JvmStatic
        fun getInstance(context: Context): AdsCore {
            if (instance == null) instance = AdsCore()
            return instance!!
        }
    }
}
