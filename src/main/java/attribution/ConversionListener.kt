/*
 * Adapter for AppsFlyer's conversion callbacks that turns each result or error into a single debug
 * log line tagged AppsFlyer.
 */
package attribution

import android.util.Log
import com.appsflyer.AppsFlyerConversionListener

/**
 * Receives AppsFlyer's attribution results; they are only logged, and only in debug builds.
 */
class ConversionListener(private val isDebug: Boolean) : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(data: Map<String, Any>) = log("conversion data: $data")

    override fun onConversionDataFail(error: String) = log("conversion data failed: $error")

    override fun onAppOpenAttribution(data: Map<String, String>) = log("app open attribution: $data")

    override fun onAttributionFailure(error: String) = log("attribution failed: $error")

    private fun log(message: String) {
        // With isDebug false, all four callbacks return without doing anything.
        if (isDebug) Log.d("AppsFlyer", message)
    }
}
