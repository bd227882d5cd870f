/*
 * Helpers that merge collections into an ordered set and drop null or sentinel items from item
 * lists.
 */
package collections

import containers.ItemList
import model.Item

/**
 * An empty argument returns the receiver unchanged, even null. A LinkedHashSet receiver is mutated
 * in place; for example, list [1,2] plus [2,3] gives a new set {1,2,3}.
 */
fun <T> Collection<T>?.plus(collection: Collection<T>): Collection<T>? {
    if (collection.isEmpty()) return this

    this ?: return collection
    if (this is LinkedHashSet<T>) {
        addAll(collection)
        return this
    }

    return LinkedHashSet<T>(this).also { it.addAll(collection) }
}

fun ArrayList<Item?>.withoutNone(): ItemList<Item> {
    val result = ItemList<Item>()
    for (item in this) {
        // null entries and the shared sentinel are left out
        if (item != null && item !== Item.Sentinel.NONE) {
            result.add(item)
        }
    }
    return result
}
