// Stand-in for a media internal (loadable with a release flag).
package loading

open class Flagged {
    fun interface Callback { fun onContinueLoadingRequested(source: Flagged) }
    @JvmField var released = false
    @JvmField var callback: Callback = Callback {}
}
