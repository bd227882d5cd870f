// Stand-in for a media internal (event list).
package collect

open class ItemList { open class Builder { open fun build(): ItemList = ItemList() } }
