/*
 * Declares dispatch of response messages with an optional string callback, plus a helper that
 * writes error fields into a JSON object and returns its text.
 */
package ad.session

import org.json.JSONObject

interface ResponseHandler {
    fun dispatch(message: ResponseMessage, callback: ((String?) -> Unit)?)

    abstract class ErrorResponse {
        companion object {
            fun buildErrorJson(json: JSONObject, error: String, receivedString: String?): String {
                // The passed object is changed in place. In org.json, putting a null response
                // removes that key.
                try {
                    json.put("error", error)
                    json.put("response", receivedString)
                } catch (e: Exception) {
                    // the object is returned with whatever fields could be written
                }

                return json.toString()
            }
        }
    }
}
