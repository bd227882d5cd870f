// Stand-in for the Facebook SDK request batch.
package app.keyboard.config

open class RequestBatch {
    interface Callback
    interface ProgressCallback : Callback { fun onProgress() }
}
