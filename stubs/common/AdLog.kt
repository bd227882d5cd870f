// Stand-in for an SDK internal (debug log).
package common

object AdLog { @JvmStatic fun log(value: Any?) { android.util.Log.d("AdLog", value.toString()) } }
