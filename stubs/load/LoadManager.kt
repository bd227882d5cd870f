// Stand-in for an SDK internal (load manager).
package load

import results.LoadResult
import targets.LoadTarget

open class LoadManager {
    open fun deliver(result: LoadResult, target: LoadTarget) {}
    open class Callback(@JvmField val manager: LoadManager)
}
