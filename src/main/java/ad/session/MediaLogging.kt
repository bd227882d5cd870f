/*
 * Holds the log tag the ad's media players write under.
 */
package ad.session

/** Log tag of the ad's media players. */
object MediaLogging {
    const val TAG = "MediaPlayer"
}
