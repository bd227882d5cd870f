/*
 * Builds an ExoPlayer CacheDataSource factory that reads from the given cache and fetches misses
 * through the HTTP factory, with a null sink factory so nothing is written to the cache.
 */
package ad.session

import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

fun cacheDataSourceFactory(
    cache: Cache,
    httpFactory: HttpDataSource.Factory
): CacheDataSource.Factory {
    return CacheDataSource.Factory()
        .setCache(cache)
        .setUpstreamDataSourceFactory(httpFactory)
        .setCacheWriteDataSinkFactory(null)
}
