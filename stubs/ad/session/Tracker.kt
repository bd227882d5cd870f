// Stand-in for an ad SDK internal (media tracker).
package ad.session

open class Tracker {
    open fun state(): Any? = null
}
