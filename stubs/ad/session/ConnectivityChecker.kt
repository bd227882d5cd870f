// Stand-in for an ad SDK internal (connectivity check).
package ad.session

import android.content.Context

object ConnectivityChecker { @JvmStatic fun isConnected(context: Context?): Boolean = true }
