/*
 * Delivers one of several deferred callbacks picked by kind, passing an integer code and an extra
 * argument to the target cast for that branch. Branches report a failed intent-sender launch as a
 * result, forward a session event, or notify each live listener holder in a set. Any kind above 3
 * uses the last branch.
 */
package app.runnables

import android.content.Intent
import android.content.IntentSender
import android.util.Pair
import app.events.ListenerGroup
import app.media.MediaSourceRegistry
import app.media.source.MediaSourceInfo
import app.result.ResultRegistry
import com.inmobi.media.S9_2
import com.inmobi.media.q1_2
import java.util.concurrent.CopyOnWriteArraySet

class IntentCallbackRunnable(
    @JvmField val target: Any?,
    @JvmField val code: Int,
    @JvmField val argument: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Takes the argument before the code and passes both to the primary constructor in swapped
     * order.
     */
    constructor(target: Any?, argument: Any?, code: Int, kind: Int) : this(target, code, argument, kind)

    override fun run() {
        when (kind) {
            0 -> {
                val registry = target as ResultRegistry
                val intentSenderException = argument as IntentSender.SendIntentException
                // Result code 0 is Activity.RESULT_CANCELED. The intent carries the
                // SendIntentException under the androidx intent-sender extra key, so the caller's
                // contract can read it.
                registry.dispatchResult(
                    code,
                    0,
                    Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra(
                            "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                            intentSenderException
                        )
                )
            }

            1 -> {
                val forwarder = target as MediaSourceRegistry.EventForwarder
                val pair = argument as Pair<*, *>
                forwarder.outer.eventSink.onSessionAcquired(
                    pair.first as Int?,
                    pair.second as MediaSourceInfo.PeriodId?,
                    code
                )
            }

            2 -> (target as androidx.profileinstaller.c_2.c_3).b(code, argument)

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val set = target as CopyOnWriteArraySet<ListenerGroup.Holder<Any?>>
                @Suppress("UNCHECKED_CAST")
                val event = argument as ListenerGroup.Event<Any?>
                // Released holders are skipped, and a code of -1 adds no flag. Each live holder is
                // marked as needing a finished event before the event runs on its listener. The
                // set's snapshot iteration ignores changes made during the loop.
                for (listener in set) {
                    if (!listener.released) {
                        if (code != -1) {
                            listener.flags.add(code)
                        }
                        listener.needsFinishedEvent = true
                        event.invoke(listener.listener)
                    }
                }
            }

            else -> q1_2.a(target as q1_2, argument as S9_2, code)
        }
    }
}
