// Stand-in for ad SDK internals (the factories of the Android component graph).
package ad.session

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class SharedPreferencesFactory(private val components: AndroidComponents) : (String) -> SharedPreferences {
    override fun invoke(name: String): SharedPreferences = components.context.getSharedPreferences(name, Context.MODE_PRIVATE)

    companion object {
        const val CONFIG_SHARED_PREFERENCES_NAME = "ad_session_config"
        const val DANGEROUS_TRACKING_SHARED_PREFERENCES_NAME = "ad_session_tracking"
    }
}

class TrackingSharedPreferencesFactory(private val components: AndroidComponents) : (String) -> SharedPreferences {
    override fun invoke(name: String): SharedPreferences = components.context.getSharedPreferences(name, Context.MODE_PRIVATE)
}

class AndroidInfo

class Config

class SchedulerFactory(private val components: AndroidComponents) : (CoroutineDispatcher) -> CoroutineScope {
    override fun invoke(dispatcher: CoroutineDispatcher): CoroutineScope = CoroutineScope(dispatcher)
}

class NetworkFactory(private val components: AndroidComponents) : (Config, CoroutineScope) -> Any {
    override fun invoke(config: Config, scheduler: CoroutineScope): Any = NetworkService()
}

class NativeBackupManager(private val components: AndroidComponents) : (Any, CoroutineScope) -> Any {
    override fun invoke(storage: Any, scheduler: CoroutineScope): Any = Any()
}

class LoggerFactory(private val components: AndroidComponents) : (CoroutineScope) -> Any {
    override fun invoke(scheduler: CoroutineScope): Any = Any()
}

class TimerFactory(private val components: AndroidComponents) : (Handler) -> Any {
    override fun invoke(handler: Handler): Any = handler
}

class ClockFactory(private val components: AndroidComponents) : (AndroidInfo) -> Any {
    override fun invoke(android: AndroidInfo): Any = Any()
}

class ContentResolverFactory(private val components: AndroidComponents) : () -> ContentResolver {
    override fun invoke(): ContentResolver = components.context.contentResolver
}
