// Stand-in for an SDK internal (event listener).
package events

fun interface Listener { fun dispatch(event: Any?) }
