/*
 * Wraps a possibly null JSON array of events; RequestCallback reports either the JSON response or
 * a DeveloperError for the request.
 */
package ad.session

import errors.DeveloperError
import org.json.JSONArray
import org.json.JSONObject

/** A tracking request carrying a batch of events. */
class TrackingRequest(val events: JSONArray?) {
    interface RequestCallback {
        fun onFailure(trackingRequest: TrackingRequest?, error: DeveloperError?)

        fun onResponse(trackingRequest: TrackingRequest?, json: JSONObject?)
    }
}
