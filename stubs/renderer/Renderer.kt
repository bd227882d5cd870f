// Stand-in for a media internal (renderer).
package renderer

open class Renderer {
    @JvmField var skipReported = false
    open class RenderListener(@JvmField val outer: Renderer)
}
