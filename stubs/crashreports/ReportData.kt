// Stand-in for a Facebook SDK instrument report (its file name).
package crashreports

open class ReportData(@JvmField val filename: String?)
