/*
 * Holds an ad by id; the session, view and listener start null and are set later.
 */
package ad.session

/**
 * A shown ad: its data, its session, the view that shows it and the listener of its events.
 */
open class AdPresenter(val ad: Ad) {
    var session: AdSession? = null
    var adUnitView: AdUnitView? = null
    var listener: Any? = null

    class Ad(val id: String)
}
