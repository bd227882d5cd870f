// Stand-in for a Facebook SDK internal (activity payloads).
package app.events

import android.content.Context
import org.json.JSONObject

object ActivityPayloads {
    enum class ActivityType { MOBILE_INSTALL_EVENT }
    @JvmStatic fun build(type: ActivityType, identifiers: com.facebook.internal.a_2?, anonymousId: String?, limitTracking: Boolean, context: Context): JSONObject = JSONObject().put("event", type.name)
}
