// Stand-in for a Facebook SDK instrument report store; deleting is a no-op.
package reports

/**
 * Always false here; the Facebook SDK returns whether the report file was actually deleted.
 */
object ReportStore { @JvmStatic fun delete(filename: String?): Boolean = false }
