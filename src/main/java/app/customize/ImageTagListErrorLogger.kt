/*
 * Error consumer for the image tag join in the flower customize view model. A failure leaves
 * imageTagItems as it was.
 */
package app.customize

import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs any error when trying to fetch customize items.
 */
class ImageTagListErrorLogger : Consumer<Throwable> {

    /**
     * Only prints the trace. The caller gets no other signal of the failure.
     */
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }

    companion object {

        val instance = ImageTagListErrorLogger()
    }
}
