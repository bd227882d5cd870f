/*
 * Sets up a fixed set of named subfolders under a hidden root folder in the app's cache directory
 * and exposes two of them: a precache folder that maps ids to files, and a player cache folder
 * nested inside it. All folder setup runs once in the constructor, so the getters only return
 * stored paths.
 */
package ad.session

import android.content.Context
import java.io.File

class ChartboostFileCache(context: Context) : CacheLocations {

    private val precacheDir: File
    private val exoPlayerCacheDir: File

    init {
        val cacheDir = context.cacheDir
        val rootCacheDir = File(cacheDir, ".chartboost")
        // The root is created only when missing, before any subfolder is made under it.
        if (!rootCacheDir.exists()) {
            rootCacheDir.mkdirs()
        }
        CacheDirs.createDir(rootCacheDir, "css")
        CacheDirs.createDir(rootCacheDir, "html")
        CacheDirs.createDir(rootCacheDir, "images")
        CacheDirs.createDir(rootCacheDir, "js")
        CacheDirs.createDir(rootCacheDir, "templates")
        CacheDirs.createDir(rootCacheDir, "videos")
        // Only this result is kept; it backs both resolveFile and the player cache path.
        val precache = CacheDirs.createDir(rootCacheDir, "precache")
        CacheDirs.createDir(rootCacheDir, "precache_queue")
        val cacheDir2 = context.cacheDir
        val rootCacheDir2 = File(cacheDir2, ".chartboost")
        if (!rootCacheDir2.exists()) {
            rootCacheDir2.mkdirs()
        }
        CacheDirs.createDir(rootCacheDir2, "css")
        CacheDirs.createDir(rootCacheDir2, "html")
        CacheDirs.createDir(rootCacheDir2, "images")
        CacheDirs.createDir(rootCacheDir2, "js")
        CacheDirs.createDir(rootCacheDir2, "templates")
        CacheDirs.createDir(rootCacheDir2, "videos")
        CacheDirs.createDir(rootCacheDir2, "precache")
        CacheDirs.createDir(rootCacheDir2, "precache_queue")
        precacheDir = precache
        // This path is only built, not created on disk, e.g. precache/exoplayer-cache.
        exoPlayerCacheDir = File(precache, "exoplayer-cache")
    }

    /**
     * No existence check: an id such as "a.mp4" maps to precache/a.mp4 whether or not that file
     * exists.
     */
    override fun resolveFile(id: String): File = File(precacheDir, id)

    override fun getExoPlayerCacheDir(): File = exoPlayerCacheDir
}
