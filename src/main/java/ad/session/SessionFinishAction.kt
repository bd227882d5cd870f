/*
 * Finishes the impression's ad unit view, and does nothing when either the impression or the view
 * is null.
 */
package ad.session

internal class SessionFinishAction(private val session: EventSender) : () -> Unit {
    override fun invoke() {
        (session.impression as AdPresenter?)?.adUnitView?.finish()
    }
}
