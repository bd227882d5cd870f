/*
 * Single shared factory whose every call returns a new, empty JSONObject.
 */
package ad.session

import org.json.JSONObject

internal class JsonObjectFactory private constructor() : () -> Any {

  override fun invoke(): Any {
    return JSONObject()
  }

  companion object {
    val instance = JsonObjectFactory()
  }
}
