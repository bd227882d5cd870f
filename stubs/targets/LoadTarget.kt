// Stand-in for an SDK internal (load target).
package targets

open class LoadTarget
