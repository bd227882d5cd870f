/*
 * Log tags for the OM session and the tracker, kept as constants.
 */
package ad.session

/** Log tags of the OM session and tracker. */
object OmSessionTag {
    const val TAG = "OmSession"
}

object OmTrackerTag {
    const val TAG = "OmTracker"
}
