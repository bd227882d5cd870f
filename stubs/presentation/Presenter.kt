// Stand-in for an SDK internal (presenter with a dirty flag).
package presentation

open class Presenter { @JvmField var dirty = false; open fun update() {} }
