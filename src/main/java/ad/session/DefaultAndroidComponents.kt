/*
 * Supplies the shared Android services a session needs, each built on first read through
 * unsafeLazy rather than in the constructor. Several services take others as inputs, so reading
 * one can build a chain: analytics needs storage and scheduler, storage needs config and
 * scheduler, timer needs the handler, and clock needs android.
 */
package ad.session

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.Dispatchers

class DefaultAndroidComponents(
    application: Application,
    override val context: Context
) : AndroidComponents {
    /**
     * Stored from the constructor parameter to satisfy the interface; context is passed in
     * separately and need not be the same object.
     */
    override val application: Application = application

    override val sharedPreferences by unsafeLazy {
        SharedPreferencesFactory(this)(
            SharedPreferencesFactory.CONFIG_SHARED_PREFERENCES_NAME
        )
    }

    override val trackingSharedPreferences by unsafeLazy {
        TrackingSharedPreferencesFactory(this)(
            SharedPreferencesFactory.DANGEROUS_TRACKING_SHARED_PREFERENCES_NAME
        )
    }

    override val android by unsafeLazy { AndroidInfo() }
    override val handler by unsafeLazy { Handler(Looper.getMainLooper()) }
    override val scheduler by unsafeLazy { SchedulerFactory(this)(Dispatchers.IO) }
    override val config by unsafeLazy { Config() }
    override val storage by unsafeLazy { NetworkFactory(this)(config, scheduler) }
    override val network by unsafeLazy { NetworkFactory(this)(config, scheduler) }
    val analytics by unsafeLazy { NativeBackupManager(this)(storage, scheduler) }
    val logger by unsafeLazy { LoggerFactory(this)(scheduler) }
    override val timer by unsafeLazy { TimerFactory(this)(handler) }
    override val clock by unsafeLazy { ClockFactory(this)(android) }
    override val contentResolver by unsafeLazy { ContentResolverFactory(this)() }
}
