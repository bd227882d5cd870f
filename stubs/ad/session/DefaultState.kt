// Stand-in for an ad SDK internal (default state).
package ad.session

class DefaultState {
    companion object { val instance = DefaultState() }
}
