// Stand-in for an ad SDK internal (Android component graph).
package ad.session

import android.os.Handler

interface AndroidComponents {
    val handler: Handler
}
