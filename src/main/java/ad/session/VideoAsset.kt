package ad.session

import java.io.File

/** A video of an ad: the file name it is cached under, and the folder it downloads into. */
class VideoAsset(val cacheDir: File?, val fileName: String?)
