// Stand-in for a Firebase internal (executor wrapper).
package executors

import java.util.concurrent.Executor

open class ExecutorWrapper(@JvmField val executor: Executor)
