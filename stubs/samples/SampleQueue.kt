// Stand-in for a media internal (sample queue).
package samples

import java.util.concurrent.LinkedBlockingDeque

/**
 * Only holds sample-queue fields; StartPositions.add ignores its key and pushes each value to the
 * front.
 */
open class SampleQueue {
    class Timestamps { @JvmField var head = 0; @JvmField var size = 0 }
    class StartPositions : LinkedBlockingDeque<Any>() { fun add(key: Long, value: Any) { addFirst(value) } }
    class TrackOutput {
        @JvmField val timestamps = Timestamps()
        @JvmField var lastTimestampUs = 0L
        @JvmField val startPositions = StartPositions()
        @JvmField var pendingSample: Any? = null
        @JvmField val samples = LinkedBlockingDeque<Any>()
    }
    @JvmField var pendingFlushCount = 0
    @JvmField var trackOutput = TrackOutput()
}
