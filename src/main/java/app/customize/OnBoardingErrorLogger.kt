/*
 * Rx error consumer that only prints the stack trace, with nothing rethrown.
 */
package app.customize

import io.reactivex.functions.Consumer

internal object OnBoardingErrorLogger : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
