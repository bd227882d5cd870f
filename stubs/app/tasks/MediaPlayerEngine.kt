// Stand-in for an ExoPlayer internal (player state handled on playback updates).
package app.tasks

import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource

open class MediaPlayerEngine {
    class PlaybackInfo(@JvmField val timeline: Timeline, @JvmField val periodId: MediaSource.MediaPeriodId, @JvmField val requestedContentPositionUs: Long, @JvmField val positionUs: Long)
    class MediaSourceHolder { @JvmField var timeline: Timeline? = null }
    @JvmField var pendingOperationAcks = 0
    @JvmField var pendingDiscontinuityReason = 0
    @JvmField var hasPendingDiscontinuity = false
    @JvmField var pendingPlayWhenReadyChangeReason = 0
    @JvmField var playbackInfo = PlaybackInfo(Timeline.EMPTY, MediaSource.MediaPeriodId(Any()), 0L, 0L)
    @JvmField var maskingWindowIndex = -1
    @JvmField var maskingWindowPositionMs = 0L
    @JvmField val mediaSourceHolders = ArrayList<MediaSourceHolder>()
    @JvmField val period = Timeline.Period()
    /**
     * Only stores the new info, whereas ExoPlayer's own method also compares it with the previous
     * state and notifies listeners of the changes.
     */
    open fun updatePlaybackInfo(info: PlaybackInfo, timelineChangeReason: Int, playWhenReadyChangeReason: Int, positionDiscontinuity: Boolean, discontinuityReason: Int, discontinuityWindowStartPositionUs: Long, oldMaskingWindowIndex: Int, repeatCurrentMediaItem: Boolean) { playbackInfo = info }
}
