// Stand-in for media3 DashMediaSource (the dash module is not on the class path); obfuscated members only.
package androidx.media3.exoplayer.dash

open class DashMediaSource {
    open fun x(scheduleRefresh: Boolean) {}
    companion object { @JvmField val Q = Any() }
}
