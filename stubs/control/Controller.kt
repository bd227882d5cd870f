// Stand-in for an SDK internal (controller).
package control

open class Controller { open fun update() {} }
