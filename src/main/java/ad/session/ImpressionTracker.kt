/*
 * Groups tracker interfaces. OmSdk starts a session with a media type, web view and verification
 * scripts, then takes playback, quartile, buffering and volume notices, and has a release call.
 */
package ad.session

/** Trackers of an impression's playback. */
interface ImpressionTracker {
    /** Open Measurement tracking of one impression. */
    interface OmSdk {
        fun startSession(mtype: MediaType, target: BaseWebView, scripts: List<OmVerificationResource>)
        fun notifyPlayerStateChange(state: PlayerStateTrack)
        fun notifyVideoResumed()
        fun notifyVideoPaused()
        fun notifyVideoStarted(duration: Float, volume: Float)
        fun notifyVideoComplete()
        fun notifyQuartile(quartile: QuartileState)
        fun notifyBufferChange(isBuffering: Boolean)
        fun notifyVolumeChanged(volume: Float)
        fun releaseTracker()
    }
}
