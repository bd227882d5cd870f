package app.contract

import android.content.Intent
import android.content.Context

/**
 * Describes how a request with input [I] is launched and how its result is turned into [O].
 */
abstract class ResultContract<I, O> {

    /**
     * Create the intent that launches the request.
     *
     * @param context Context of the application
     * @param input Input supplied when launching
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Convert the returned result code and data to the desired output type [O].
     *
     * The `intent` may be null.
     * @param resultCode The integer result code returned by the launched activity.
     * @param intent The result data returned by the launched activity.
     *
     * @return Parsed output structure
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Returns a result that is already available for the input, without launching.
     *
     * @param context Context of the application
     * @param input Input supplied when launching
     *
     * @return the available result, or `null` when the intent has to be launched.
     */
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? = null

    /**
     * Wrapping the value lets a null return from getSynchronousResult mean "launch the intent",
     * while a present wrapper still holds a result. That result may itself be null when T is
     * nullable.
     */
    class SynchronousResult<T>(val value: T)
}
