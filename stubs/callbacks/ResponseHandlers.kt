// Stand-in for a Facebook SDK internal response handler; does nothing.
package callbacks

object ResponseHandlers { @JvmStatic fun handle(target: Any?) {} }
