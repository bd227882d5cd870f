// Stand-in for an SDK internal (network request).
package app.net

open class NetworkRequest {
    open fun update(force: Boolean) {}
    open fun perform() {}
}
