// Stand-in for an AppLovin internal (image view helper).
package com.applovin.impl.sdk.utils

import android.graphics.Bitmap
import android.widget.ImageView
import com.applovin.impl.sdk.j_2

object ImageViewUtils {
    @JvmStatic fun b(view: ImageView?, bitmap: Bitmap?) { view?.setImageBitmap(bitmap) }
    @JvmStatic fun h(sdk: j_2, bitmap: Bitmap, view: ImageView) { view.setImageBitmap(bitmap) }
}
