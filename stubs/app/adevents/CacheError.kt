// Stand-in for an ad SDK internal (cache error).
package app.adevents

open class CacheError(@JvmField val code: Int)
