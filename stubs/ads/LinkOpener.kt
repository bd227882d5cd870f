// Stand-in for an ad SDK internal (link opener); opens nothing.
package ads

import android.content.Context

open class LinkOpener { open fun open(context: Context, url: String, a: Any?, b: Any?) {} }
