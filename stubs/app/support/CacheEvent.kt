// Stand-in for an ad SDK internal (cache event).
package app.support

open class CacheEvent(@JvmField val location: String?, @JvmField val ad: Any?)
