// Stand-in for a Lottie internal (logger).
package logging

object Logger2 { @JvmStatic fun warning(message: String, error: Throwable?) { android.util.Log.w("LOTTIE", message, error) } }
