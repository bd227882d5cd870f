/*
 * Looks up an unfinished download: for folder d and name "clip.mp4" it returns d/clip.mp4.tmp if
 * that file exists, else null, as it also does for null arguments.
 */
package ad.session

import java.io.File

/** Downloads go to "<name>.tmp" in the asset's folder until complete. */
class TempFileDownloadHelper {
    companion object {
        fun findTempFile(dir: File?, fileName: String?): File? {
            if (dir == null || fileName == null) {
                return null
            }
            return File(dir, "$fileName.tmp").takeIf { it.exists() }
        }
    }
}
