package ad.session

import android.content.Context

/**
 * Builds the cache location provider for a given Context on each call.
 */
object CacheDirFactory : (Context) -> CacheLocations {
    override fun invoke(context: Context) = ChartboostFileCache(context)
}
