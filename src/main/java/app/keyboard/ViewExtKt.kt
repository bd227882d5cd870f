/*
 * Routes every click on the view through a DebouncedClickListener wrapping the action.
 */
package app.keyboard

import android.view.View
import app.media.DebouncedClickListener

fun View.setOnClickAction(action: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(action))
}
