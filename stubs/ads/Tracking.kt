// Stand-in for an ad SDK internal (tracking link resolver).
package ads

open class Tracking { companion object { @JvmStatic fun resolve(key: String, strict: Boolean): String? = null } }
