/*
 * Restores full volume for the impression reached through the holder's listener, doing nothing
 * when there is no listener or impression. A VideoAdPlayer is unmuted and its OM tracker is told
 * the volume is 1.0; any other player gets volume 1.0 and dispatches event 11.
 */
package ad.session

class VolumeRestoreAction(
    val holder: EventSender
) : () -> Unit {
    override fun invoke() {
        val listener = holder.listener
        if (listener != null) {
            // The listener must be an ImpressionController; this cast sits outside the try, so any
            // other listener type throws to the caller.
            val impression = (listener as ImpressionController).impression
            if (impression != null) {
                // Failures inside, including a tracker that is not an OmSdkImpressionTracker, are
                // dropped; by then the unmute has already happened.
                try {
                    val adPlayer = impression.impressionDependency.adPlayer
                    if (adPlayer is VideoAdPlayer) {
                        adPlayer.videoPlayer?.unmute()
                        (adPlayer.impressionTracker as OmSdkImpressionTracker).notifyVolumeChanged(1.0f)
                    } else {
                        adPlayer.volume = 1.0f
                        adPlayer.dispatchEvent(11)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
