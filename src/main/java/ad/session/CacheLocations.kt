/*
 * Implementers decide both locations; callers only receive File paths.
 */
package ad.session

import java.io.File

/** Where cached ad files live: one file per asset id, and ExoPlayer's media cache folder. */
interface CacheLocations {
    fun resolveFile(id: String): File

    fun getExoPlayerCacheDir(): File
}
