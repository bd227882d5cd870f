// Stand-in for the Topics API wrapper on the platform TopicsManager (API 33).
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

open class TopicsManagerApi33(@JvmField val manager: TopicsManager) {
    /**
     * Ignores shouldRecordObservation; the androidx Topics wrapper passes it to the platform
     * request where the platform supports it.
     */
    open suspend fun getTopics(request: TopicsRequest): TopicsResponse = suspendCancellableCoroutine { cont ->
        val platformRequest = GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName).build()
        manager.getTopics(platformRequest, Runnable::run, object : android.os.OutcomeReceiver<android.adservices.topics.GetTopicsResponse, Exception> {
            override fun onResult(result: android.adservices.topics.GetTopicsResponse) = cont.resume(TopicsResponse(result.topics.map { it.topicId.toLong() }))
            override fun onError(error: Exception) = cont.resumeWithException(error)
        })
    }
}
