// Stand-in for a Firebase internal (task queue).
package executors

open class TaskQueue { interface Callback }
