/*
 * Rx error consumer for the language load, used as a singleton object.
 */
package app.customize

import io.reactivex.rxjava3.functions.Consumer
/**
 * Only prints the stack trace; languages keep their last value.
 */
object FlowerLanguageErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
