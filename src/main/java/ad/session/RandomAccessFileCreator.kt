/*
 * Opens a read-write random access file for a video asset. A non-empty copy in the file cache's
 * root folder is preferred, and a temp download file is the fallback. The result is wrapped, or
 * null when neither file is found or opening fails.
 */
package ad.session

import java.io.File
import java.io.RandomAccessFile

object RandomAccessFileCreator : (VideoAsset, TempFileDownloadHelper, FileCache?) -> RandomAccessFileWrapper? {
    override fun invoke(
        asset: VideoAsset,
        helper: TempFileDownloadHelper,
        fileCache: FileCache?,
    ): RandomAccessFileWrapper? {
        val raf = try {
            // A null cache, root folder or file name, or a missing or zero-length file, all leave
            // cached as null.
            val cached = fileCache?.cacheDirs?.rootDir?.let { asset.fileName?.let { name -> File(it, name) } }
                ?.takeIf { it.exists() && it.length() > 0L }
            when {
                // The "rwd" mode writes content changes synchronously to storage.
                cached != null && cached.exists() -> RandomAccessFile(cached, "rwd")
                else -> {
                    val temp = TempFileDownloadHelper.findTempFile(
                        asset.cacheDir,
                        asset.fileName,
                    )
                    temp?.let { RandomAccessFile(it, "rwd") }
                }
            }
        } catch (e: Exception) {
            // Any failure while opening yields null instead of propagating.
            null
        }
        return raf?.let { RandomAccessFileWrapper(it) }
    }
}
