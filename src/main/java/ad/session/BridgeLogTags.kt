/*
 * Holds the tag EventSender.log writes bridge messages under.
 */
package ad.session

/** Log tag of the JS-bridge commands. */
object BridgeLogTags {
    const val TAG = "NativeBridgeCommand"
}
