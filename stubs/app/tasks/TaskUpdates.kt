// Stand-in for an ExoPlayer internal (playback info update).
package app.tasks

open class TaskUpdates {
    class UpdateInfo(@JvmField val playbackInfo: MediaPlayerEngine.PlaybackInfo) {
        @JvmField var operationAcks = 0
        @JvmField var positionDiscontinuity = false
        @JvmField var discontinuityReason = 0
        @JvmField var hasPlayWhenReadyChangeReason = false
        @JvmField var playWhenReadyChangeReason = 0
    }
}
