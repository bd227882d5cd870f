/*
 * Error consumer for the onboarding screen load, which only prints the trace.
 */
package app.customize

import io.reactivex.functions.Consumer

internal object OnBoardingLoadErrorLogger : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
