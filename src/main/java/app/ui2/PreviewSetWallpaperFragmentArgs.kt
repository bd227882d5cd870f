/*
 * Typed navigation arguments for the preview-set-wallpaper screen, rebuilt from a Bundle by
 * fromBundle, which throws IllegalArgumentException when photo, isFrom or typeCategory is missing
 * or null, while isTrending is optional.
 */
package app.ui2

import android.os.Bundle
import androidx.navigation.NavArgs

data class PreviewSetWallpaperFragmentArgs(
  public val photo: String,
  public val isFrom: String,
  public val typeCategory: String,
  public val isTrending: Boolean,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PreviewSetWallpaperFragmentArgs {
      // The class loader is set before any read so the bundle unmarshals its values with this
      // class's loader.
      bundle.setClassLoader(PreviewSetWallpaperFragmentArgs::class.java.classLoader)
      val __photo : String?
      if (bundle.containsKey("photo")) {
        __photo = bundle.getString("photo")
        if (__photo == null) {
          throw IllegalArgumentException("Argument \"photo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"photo\" is missing and does not have an android:defaultValue")
      }
      val __isFrom : String?
      if (bundle.containsKey("isFrom")) {
        __isFrom = bundle.getString("isFrom")
        if (__isFrom == null) {
          throw IllegalArgumentException("Argument \"isFrom\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isFrom\" is missing and does not have an android:defaultValue")
      }
      val __typeCategory : String?
      if (bundle.containsKey("typeCategory")) {
        __typeCategory = bundle.getString("typeCategory")
        if (__typeCategory == null) {
          throw IllegalArgumentException("Argument \"typeCategory\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"typeCategory\" is missing and does not have an android:defaultValue")
      }
      val __isTrending : Boolean
      // A missing isTrending key yields false; otherwise the stored boolean is used.
      if (bundle.containsKey("isTrending")) {
        __isTrending = bundle.getBoolean("isTrending")
      } else {
        __isTrending = false
      }
      // Values are passed positionally in constructor declaration order.
      return PreviewSetWallpaperFragmentArgs(__photo, __isFrom, __typeCategory, __isTrending)
    }
  }
}
