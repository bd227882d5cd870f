// Stand-in for an ad SDK internal (session owner).
package ad.session

open class SessionOwner {
    open val playerFactory: Lazy<Any?> = lazy { null }
    open val bufferFactory: Lazy<Any?> = lazy { null }
}
