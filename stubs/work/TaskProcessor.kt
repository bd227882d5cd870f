// Stand-in for a WorkManager internal (processor).
package work

open class TaskProcessor {
    @JvmField val lock = Any()
    @JvmField val listeners = ArrayList<ExecutionListener>()
    private val runners = HashMap<String, TaskRunner>()
    open fun runnerFor(id: String): TaskRunner? = runners[id]
    open fun removeRunner(id: String) { runners.remove(id) }
    /**
     * Unprefixed here; WorkManager's processor logs under the tag "WM-Processor".
     */
    companion object { @JvmField val TAG = "Processor" }
}
