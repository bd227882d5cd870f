/*
 * Wraps the platform attribution measurement service behind suspend functions. The abstract class
 * declares three operations: register a source, register a trigger and read the API status.
 * PlatformMeasurement looks up MeasurementManager from the Context it is built with. Each call
 * turns the manager's executor-and-callback API into a suspension with suspendCancellableCoroutine
 * and asOutcomeReceiver. Because the executor is Runnable::run, the callback runs on whatever
 * thread the platform delivers it on.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import app.requests.DeletionRequestSupport
import app.requests.WebTriggerRequestSupport
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class AttributionMeasurement {

    abstract suspend fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?,
    )

    abstract suspend fun registerTrigger(triggerRegistrationUri: Uri)

    abstract suspend fun getStatus(): Int

    @SuppressLint("NewApi", "ClassVerificationFailure")
    class PlatformMeasurement : AttributionMeasurement {
        private val manager: MeasurementManager

        constructor(context: Context) {
            // The non-null cast throws at construction when the service lookup returns null, so a
            // built instance always holds a manager.
            this.manager = context.getSystemService(MeasurementManager::class.java) as MeasurementManager
        }

        /**
         * A success result resumes the coroutine with the status Int, and an error resumes it with
         * the platform's exception.
         */
        override suspend fun getStatus(): Int = suspendCancellableCoroutine { cont ->
            manager.getMeasurementApiStatus(
                /* executor = */ Runnable::run,
                /* callback = */ cont.asOutcomeReceiver(),
            )
        }

        override suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
            // The result type is Any because the success value is discarded; the function returns
            // only after the callback has fired, and a platform error is rethrown to the caller.
            suspendCancellableCoroutine<Any> { cont ->
                manager.registerSource(
                    /* attributionSource = */ attributionSource,
                    /* inputEvent = */ inputEvent,
                    /* executor = */ Runnable::run,
                    /* callback = */ cont.asOutcomeReceiver(),
                )
            }
        }

        override suspend fun registerTrigger(triggerRegistrationUri: Uri) {
            // Follows the same pattern as registerSource: the call suspends until the platform
            // callback arrives and surfaces a failure as an exception.
            suspendCancellableCoroutine<Any> { cont ->
                manager.registerTrigger(
                    /* trigger = */ triggerRegistrationUri,
                    /* executor = */ Runnable::run,
                    /* callback = */ cont.asOutcomeReceiver(),
                )
            }
        }

        // Not supported: always fails once the continuation is set up.
        suspend fun deleteRegistrations(
            request: DeletionRequest?,
        ): Unit = suspendCancellableCoroutine {
            DeletionRequestSupport.check()
            throw NullPointerException()
        }

        // Not supported: always fails once the continuation is set up.
        suspend fun registerWebSource(
            registrationRequest: WebSourceRegistrationRequest?,
        ): Unit = suspendCancellableCoroutine {
            WebSourceRequestSupport.check()
            throw NullPointerException()
        }

        // Not supported: always fails once the continuation is set up.
        suspend fun registerWebTrigger(
            registrationRequest: WebTriggerRegistrationRequest?,
        ): Unit = suspendCancellableCoroutine {
            WebTriggerRequestSupport.check()
            throw NullPointerException()
        }
    }
}
