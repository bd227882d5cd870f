// Stand-in for a WorkManager internal (work runner).
package work

open class TaskRunner(@JvmField val spec: Any?)
