/*
 * Frame layout that stacks a full-size image under full-size centered text. The children are added
 * in that order, so the text draws over the image.
 */
package widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/** One keyboard key: its image with its letter on top, light on a dark outline so it reads on any picture. */
class KeyImageButton(context: Context) : FrameLayout(context) {
    private val image = ImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    private val label = TextView(context).also {
        it.gravity = Gravity.CENTER
        it.setTextColor(Color.WHITE)
        it.setTypeface(it.typeface, Typeface.BOLD)
        // A 3-pixel black blur with no offset outlines the white letters evenly on every side.
        it.setShadowLayer(3f, 0f, 0f, Color.BLACK)
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setText(text: String) {
        label.text = text
    }

    fun setImageResource(resId: Int) = image.setImageResource(resId)
}
