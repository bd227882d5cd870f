/*
 * Binds one event to a sender as a function that sends it when invoked.
 */
package ad.session

import org.json.JSONObject

internal class SendEventTask(
    private val sender: EventSender,
    private val event: JSONObject
) : () -> Unit {

    override operator fun invoke() {
        sender.send(event)
    }
}
