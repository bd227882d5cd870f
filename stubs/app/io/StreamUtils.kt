// Stand-in for an SDK internal (stream helper).
package app.io

import java.io.Closeable

object StreamUtils { @JvmStatic fun closeStream(stream: Closeable?) { try { stream?.close() } catch (e: Exception) {} } }
