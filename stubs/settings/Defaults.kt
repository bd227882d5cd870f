// Stand-in for an SDK internal (defaults holder).
package settings

object Defaults { @JvmField val value: Any? = null }
