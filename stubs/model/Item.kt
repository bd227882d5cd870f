// Stand-in for a library's item type, with its shared NONE sentinel.
package model

open class Item {
    object Sentinel { @JvmField val NONE = Item() }
}
