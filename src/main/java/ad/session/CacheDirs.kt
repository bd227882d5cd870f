/*
 * Holds the cache root, plus a helper that returns a named child folder.
 */
package ad.session

import java.io.File

/** The cache root of a FileCache. */
class CacheDirs(val rootDir: File) {
    companion object {
        /** The named folder under parent, created when missing. */
        fun createDir(parent: File, name: String): File {
            val dir = File(parent, name)
            if (!dir.exists()) {
                // mkdirs also creates any missing parent folders.
                dir.mkdirs()
            }
            return dir
        }
    }
}
