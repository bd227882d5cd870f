// Stand-in for Facebook GraphRequest: no network here, a request returns an empty response.
package com.facebook

import android.os.Bundle
import app.sdk.HttpMethod
import org.json.JSONObject

/**
 * Constructor arguments are dropped here; Facebook's GraphRequest keeps them for the request.
 */
open class GraphRequest(accessToken: AccessToken?, graphPath: String?, parameters: Bundle?, httpMethod: HttpMethod?, callback: Any?) {
    class Response(@JvmField val b: JSONObject?, @JvmField val c: Any?)
    open fun c(): Response = Response(null, null)
    object c_2 { @JvmStatic fun h(accessToken: AccessToken?, graphPath: String?, graphObject: JSONObject?, callback: Any?): GraphRequest = GraphRequest(accessToken, graphPath, null, HttpMethod.POST, callback) }
    fun interface Callback { fun onCompleted(response: GraphResponse) }
    interface KeyValueSerializer { fun writeString(key: String?, value: String) }
}
