// Stand-in for an SDK internal (runner with a startable task).
package app.click

open class Runner {
    interface Task { fun start() }
    @JvmField var task: Task = object : Task { override fun start() {} }
    open fun handle(what: Int) {}
}
