// Stand-in for an SDK internal (presenter).
package app.presenter

open class Presenter { open fun update() {} }
