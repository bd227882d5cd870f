/*
 * Error consumer for the category language load that only prints the stack trace.
 */
package app.customize

import io.reactivex.functions.Consumer

internal object CategoryLanguagesErrorLogger : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
