// Stand-in for an ad SDK internal (Android component graph).
package ad.session

import android.os.Handler

interface AndroidComponents {
    val handler: Handler
    val context: android.content.Context
    val application: android.app.Application
    val sharedPreferences: android.content.SharedPreferences
    val trackingSharedPreferences: android.content.SharedPreferences
    val android: AndroidInfo
    val scheduler: kotlinx.coroutines.CoroutineScope
    val config: Config
    val storage: Any
    val network: Any
    val timer: Any
    val clock: Any
    val contentResolver: android.content.ContentResolver
}
