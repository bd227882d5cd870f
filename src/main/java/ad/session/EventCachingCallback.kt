/*
 * On a failed tracking request, parses the request's event body into JSON objects and writes each
 * one, serialized, into the store's shared preferences; successful responses do nothing.
 */
package ad.session

import ads.MyTargetLog
import common.ErrorMessages
import errors.DeveloperError
import org.json.JSONObject

internal class EventCachingCallback(
    private val store: EventStore
) : TrackingRequest.RequestCallback {

    override fun onFailure(trackingRequest: TrackingRequest?, error: DeveloperError?) {
        try {
            // A null request or null events body skips caching; any parse or missing-key error is
            // reported instead of thrown, which also stops the remaining events.
            trackingRequest?.events?.let { body ->
                MyTargetLog.jsonArrayToList(body).forEach { eventJson ->
                    val eventName = eventJson.getString("event_name")
                    val timestamp = eventJson.getLong("event_timestamp")
                    val payload = eventJson.toString()

                    // Cache each failed event under its name plus timestamp
                    store.preferences.edit().putString("$eventName$timestamp", payload).apply()
                }
            }
        } catch (e: Exception) { ErrorMessages.reportError("cacheEventToTrackingRequestBodyAndSave error ", e, "msg") }
    }

    override fun onResponse(trackingRequest: TrackingRequest?, json: JSONObject?) {}
}
