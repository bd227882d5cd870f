// Stand-in for an ad SDK internal (set factory holder).
package ad.session

import java.util.TreeSet

open class SetHolder {
    open fun setFactory(): Any = TreeSet<Any>()
}
