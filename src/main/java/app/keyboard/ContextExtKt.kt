/*
 * Context helpers. One stores a drawable as a PNG through MediaStore, and the other fills a
 * container with one inflated view per list entry.
 */
package app.keyboard

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap

/** Saves the picture as a PNG in the device's pictures. */
fun Context.saveFile(drawable: Drawable) {
    val values = ContentValues().apply {
        // The display name is the current time in milliseconds.
        put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}.png")
        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
    }
    // A failed insert returns null, and the save stops with no error raised.
    val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
    // use closes the stream even if compress throws. PNG ignores the quality value of 100.
    contentResolver.openOutputStream(uri)?.use { drawable.toBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/** Shows one sample view [layoutRes] in [container] for [item] and then for each of [others] (its tag), replacing what it showed. */
fun <T> Context.submitList(container: ViewGroup, item: T, layoutRes: Int, others: List<T>) {
    container.removeAllViews()
    for (entry in listOf(item) + others) {
        // With attachToRoot false the inflated view stays detached, so addView attaches it. The
        // tag keeps the entry for later lookup.
        container.addView(LayoutInflater.from(this).inflate(layoutRes, container, false).apply { tag = entry })
    }
}
