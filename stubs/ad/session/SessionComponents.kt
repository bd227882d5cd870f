// Stand-in for an ad SDK internal (session component graph).
package ad.session

open class SessionComponents : SessionOwner() {
    open val tempFileHelper: Any? = null
    open fun adUnitId(): Any? = null
    open fun videoView(): Any? = null
    open fun playerState(): Any? = null
    open fun timeline(): Any? = null
}
