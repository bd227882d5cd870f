// Stand-in for a library's list of items.
package containers

open class ItemList<T> : ArrayList<T>()
