// Stand-in for the Facebook SDK entry object.
package app.keyboard.config

import android.content.Context

object FacebookSdk {
    @JvmStatic fun isEventDataUsageLimited(context: Context): Boolean = false
    @JvmStatic fun getApplicationId(): String = ""
}
