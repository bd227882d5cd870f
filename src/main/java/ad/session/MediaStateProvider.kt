/*
 * Supplier that gathers the session's current media values and tracker state into a new MediaState
 * on each call.
 */
package ad.session

class MediaStateProvider(private val owner: SessionComponents, private val tracker: Tracker) : () -> Any {
    override fun invoke() = MediaState(
        owner.adUnitId(),
        owner.videoView(),
        owner.playerState(),
        owner.timeline(),
        owner.tempFileHelper,
        tracker.state()
    )
}
