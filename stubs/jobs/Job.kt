// Stand-in for an SDK internal (cancellable job).
package jobs

open class Job { open fun cancel(cause: Throwable?) {} }
