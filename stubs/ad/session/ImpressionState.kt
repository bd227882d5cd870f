// Stand-in for an ad SDK internal (impression OM state).
package ad.session

open class ImpressionState {
    class NoOm : ImpressionState()
}
