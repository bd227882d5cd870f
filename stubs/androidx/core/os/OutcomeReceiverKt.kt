// Stand-in for androidx.core.os.asOutcomeReceiver (core 1.9+; the build is capped at core 1.6).
package androidx.core.os

import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Unlike androidx, whose receiver resumes only on the first result or error, this one resumes the
 * continuation on every call.
 */
fun <R, E : Throwable> Continuation<R>.asOutcomeReceiver(): OutcomeReceiver<R, E> = object : OutcomeReceiver<R, E> {
    override fun onResult(result: R) = resume(result)
    override fun onError(error: E) = resumeWithException(error)
}
