/*
 * Runs one of several deferred result or event deliveries picked by kind, each taking a target, an
 * integer index and an argument. The first branch hands a synchronous contract result to a
 * registry. The secondary constructor builds the session event case, and any kind above 3 uses the
 * last branch.
 */
package app.runnables

import android.util.Pair
import app.contract.ResultContract
import app.player.SourceRegistry
import app.player.source.MediaSourceInfo
import app.result.ResultCallback
import app.result.ResultRegistry
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.ironsource.oc_2

class ResultDispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val index: Int,
    @JvmField val argument: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Fixes kind to 3, the branch that forwards a session event through the forwarder's event
     * sink.
     */
    constructor(target: SourceRegistry.EventForwarder, pair: Pair<*, *>, index: Int) : this(target, index, pair, 3)

    override fun run() {
        when (kind) {
            0 -> {
                val registry = target as ResultRegistry
                val synchronousResult = argument as ResultContract.SynchronousResult<*>
                val value = synchronousResult.value
                // Unknown request codes are ignored. With no callback for the key, any pending raw
                // result is dropped and the value is kept as a parsed result. With a callback, the
                // value is delivered only if the key was still marked as launched, so each launch
                // gets it at most once.
                val key = registry.requestCodeToKey[index]
                if (key != null) {
                    val callbackAndContract = registry.keyToCallback[key]
                    if (callbackAndContract?.callback == null) {
                        registry.pendingResults.remove(key)
                        registry.parsedPendingResults[key] = value
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        val activityResultCallback = callbackAndContract.callback as ResultCallback<Any?>
                        if (registry.launchedKeys.remove(key)) {
                            activityResultCallback.onActivityResult(value)
                        }
                    }
                }
            }

            1 -> (target as androidx.profileinstaller.b_2).b.b(index, argument)

            @Suppress("UNCHECKED_CAST")
            2 -> MaxAdPlacer.b(target as MaxAdPlacer, index, argument as Collection<Int>)

            3 -> {
                val forwarder = target as SourceRegistry.EventForwarder
                val pair = argument as Pair<*, *>
                forwarder.outer.eventSink.onSessionAcquired(
                    pair.first as Int?,
                    pair.second as MediaSourceInfo.PeriodId?,
                    index
                )
            }

            else -> oc_2.H(target as oc_2, index, argument as String)
        }
    }
}
