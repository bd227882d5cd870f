/*
 * Holds the OM script and an enabled flag given at construction. initialize marks the shared SDK
 * activated, and activeTracker holds a tracker that threads can swap atomically.
 */
package ad.session

import measurement.Partner
import java.util.concurrent.atomic.AtomicReference

/**
 * Open Measurement setup: activates the OM SDK, gives the partner, the OM script and the active
 * verification tracker, and whether OM tracking is enabled.
 */
class OpenMeasurementManager(private val omSdkJs: String?, private val enabled: Boolean) {
    val activeTracker = AtomicReference<Tracker?>(null)

    fun initialize() {
        OmAdSession.sdk.isActivated = true
    }

    fun version(): String? = omSdkJs

    fun isEnabled(): Boolean = enabled

    class Tracker(val state: State?)

    class State(val active: Boolean, val scripts: List<VerificationInfo>)

    companion object {
        /**
         * Builds a new Partner on every call, with a fixed name and version.
         */
        fun partner(): Partner? = Partner("Chartboost", "9.0.0")
    }
}
