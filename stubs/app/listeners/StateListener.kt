// Stand-in for an SDK internal (state listener).
package app.listeners

fun interface StateListener { fun onStateChanged(state: Any?) }
