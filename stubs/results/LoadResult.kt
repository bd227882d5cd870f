// Stand-in for an SDK internal (load result).
package results

open class LoadResult
