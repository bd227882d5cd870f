// Stand-in for an SDK internal (flag holder).
package flags

open class Flagged { @JvmField var flag = false }
