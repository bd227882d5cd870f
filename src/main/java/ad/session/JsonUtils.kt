/*
 * Puts a value into a JSONObject, ignoring the JSONException org.json throws for values such as
 * non-finite numbers.
 */
package ad.session

import org.json.JSONException
import org.json.JSONObject

/** JSON helpers of the OM tracker. */
object JsonUtils {
    fun put(json: JSONObject, key: String, value: Any?) {
        try {
            json.put(key, value)
        } catch (e: JSONException) {
        }
    }
}
