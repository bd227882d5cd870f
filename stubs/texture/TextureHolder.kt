// Stand-in for a media internal (surface texture holder).
package texture

import android.graphics.SurfaceTexture
import android.view.Surface

open class TextureHolder {
    interface Listener { fun onSurfaceReleased() }
    @JvmField val listeners = ArrayList<Listener>()
    @JvmField var surfaceTexture: SurfaceTexture? = null
    @JvmField var surface: Surface? = null
}
