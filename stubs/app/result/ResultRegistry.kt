// Stand-in for an AndroidX activity-result internal (result registry).
package app.result

import android.content.Intent

open class ResultRegistry {
    class CallbackAndContract(@JvmField val callback: ResultCallback<*>?)
    @JvmField val requestCodeToKey = HashMap<Int, String>()
    @JvmField val keyToCallback = HashMap<String, CallbackAndContract>()
    @JvmField val pendingResults = HashMap<String, Any?>()
    @JvmField val parsedPendingResults = HashMap<String, Any?>()
    @JvmField val launchedKeys = ArrayList<String>()
    /**
     * Always false and never runs a callback, whereas AndroidX delivers the result to the
     * registered callback and returns true when it knows the request code.
     */
    open fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false
}
