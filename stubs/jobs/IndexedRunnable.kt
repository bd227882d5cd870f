// Stand-in for an SDK internal (indexed runnable).
package jobs

open class IndexedRunnable(@JvmField val index: Int, @JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable { override fun run() {} }
