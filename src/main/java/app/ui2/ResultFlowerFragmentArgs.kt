/*
 * Carries the arguments for the flower result screen as NavArgs. toBundle writes each field under
 * a key equal to its name, and fromBundle reads them back with the same defaults as the
 * constructor. isFrom is the only argument that must be present and non-null.
 */
package app.ui2

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResultFlowerFragmentArgs(
    val isFrom: String,
    val photo: String? = null,
    val isSetWallpaper: Boolean = false,
    val typeCategory: String? = null,
    val isTrending: Boolean = false
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {

        // All five keys are always written, even when a value is null. So a null photo or
        // typeCategory comes back as null through fromBundle.
        putString("photo", this@ResultFlowerFragmentArgs.photo)
        putString("isFrom", this@ResultFlowerFragmentArgs.isFrom)
        putBoolean("isSetWallpaper", this@ResultFlowerFragmentArgs.isSetWallpaper)
        putString("typeCategory", this@ResultFlowerFragmentArgs.typeCategory)
        putBoolean("isTrending", this@ResultFlowerFragmentArgs.isTrending)
    }


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResultFlowerFragmentArgs {
            // set lại class loader cho bundle
            bundle.classLoader = ResultFlowerFragmentArgs::class.java.classLoader
            return ResultFlowerFragmentArgs(
                photo = if (bundle.containsKey("photo")) bundle.getString("photo") else null,
                isFrom = if (!bundle.containsKey("isFrom")) {
                    throw IllegalArgumentException("Required argument \"isFrom\" is missing and does not have an android:defaultValue")
                } else {
                    bundle.getString("isFrom")
                        ?: throw IllegalArgumentException("Argument \"isFrom\" is marked as non-null but was passed a null value.")
                },
                isSetWallpaper = if (bundle.containsKey("isSetWallpaper")) bundle.getBoolean("isSetWallpaper") else false,
                typeCategory = if (bundle.containsKey("typeCategory")) bundle.getString("typeCategory") else null,
                isTrending = if (bundle.containsKey("isTrending")) bundle.getBoolean("isTrending") else false
            )
        }
    }
}
