// Stand-in for a Facebook SDK internal (analytics flush).
package tracking

open class AnalyticsTracker { open fun flush() {} }
