// Stand-in for an ad SDK internal (show error).
package app.adevents

open class ShowError(@JvmField val code: Int)
