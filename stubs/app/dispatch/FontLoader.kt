// Stand-in for an AndroidX core internal (font loading callback).
package app.dispatch

import android.graphics.Typeface

object FontLoader { interface TypefaceCallback { fun onTypefaceReady(typeface: Typeface?) }
    fun loadTypeface(fontRes: Int, context: android.content.Context): Typeface? = androidx.core.content.res.ResourcesCompat.getFont(context, fontRes)
}
