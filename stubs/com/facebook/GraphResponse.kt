// Stand-in for Facebook GraphResponse: the error and JSON body of a Graph request.
package com.facebook

import org.json.JSONObject

open class GraphResponse(@JvmField val error: Any? = null, @JvmField val jsonObject: JSONObject? = null)
