/*
 * Implementers hold a float volume and take integer event codes through dispatchEvent.
 */
package ad.session

/** The player of an impression: its volume, and the events it reports by code (11: volume changed). */
interface AdPlayer {
    var volume: Float

    fun dispatchEvent(event: Int)
}
