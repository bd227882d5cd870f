// Stand-in for an SDK internal (state tracker).
package app.tracking

open class StateTracker { @JvmField var currentState: Any? = null }
