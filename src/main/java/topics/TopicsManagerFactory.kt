/*
 * Builds a topics client only on devices whose ad services version supports it, and exposes its
 * getTopics call as a Guava ListenableFuture.
 */
package topics

import adservices.AdServicesInfo
import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Build
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture

abstract class TopicsManagerFactory {

    class TopicsManagerImpl(private val topicsService: TopicsManagerApi33) : TopicsManagerFactory() {
        fun getTopicsAsync(request: TopicsRequest): ListenableFuture<TopicsResponse> {
            val scope = CoroutineScope(Dispatchers.Main)
            // Each call starts the request in a new scope on the main dispatcher and wraps the
            // resulting Deferred as a future.
            return scope.async { topicsService.getTopics(request) }.asListenableFuture()
        }
    }

    companion object {
        @JvmStatic
        fun createTopicsManager(context: Context): TopicsManagerImpl? {
            val sdkInt = Build.VERSION.SDK_INT
            // Below Android R the version is taken as 0, which leads to a null result.
            val adServicesVersion = if (sdkInt >= Build.VERSION_CODES.R) AdServicesInfo.version() else 0
            val systemService = if (adServicesVersion >= 5) {
                val topicsManager = context.getSystemService(TopicsManager::class.java)
                TopicsManagerApi34(topicsManager)
            } else if (sdkInt >= Build.VERSION_CODES.R && AdServicesInfo.version() == 4) {
                val topicsManager = context.getSystemService(TopicsManager::class.java)
                TopicsManagerApi33(topicsManager)
            } else {
                null
            }
            return systemService?.let { TopicsManagerImpl(it) }
        }
    }
}
