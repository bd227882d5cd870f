// Stand-in for a Facebook SDK instrument report store; deleting is a no-op.
package reports

object Log2 { @JvmStatic fun delete(filename: String?): Boolean = false }
