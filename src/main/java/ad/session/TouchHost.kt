/*
 * Wraps an Android GestureDetector built from the given context and listener, exposed so touch
 * events can be fed to it.
 */
package ad.session

import android.content.Context
import android.view.GestureDetector

/** Detects the user's gestures (taps) on an ad's web view. */
open class TouchHost(context: Context, listener: GestureDetector.OnGestureListener) {
    val gestureDetector = GestureDetector(context, listener)
}
