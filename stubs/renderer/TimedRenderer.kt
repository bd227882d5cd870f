// Stand-in for a media internal (timed renderer).
package renderer

open class TimedRenderer {
    @JvmField var skippedDurationUs = 0L
    @JvmField var listener: Any? = null
}
