// Stand-in for an ad SDK internal (muted render state).
package ad.session

import android.view.SurfaceView

class MutedState(val surface: SurfaceView, val callback: PlayerCallback?, val config: FullscreenConfig, val playerFactory: Any?, val bufferFactory: Any?, val fileCache: FileCache)
