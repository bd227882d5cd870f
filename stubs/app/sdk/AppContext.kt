// Stand-in for a Facebook SDK internal (application context holder).
package app.sdk

import android.content.Context

object AppContext {
    @JvmField var context: Context? = null
    @JvmStatic fun get(): Context = context!!
}
