/*
 * Carries the keyboard preview screen's navigation arguments and converts them to and from a
 * Bundle under the keys "category" and "themeBackground". toBundle stores the category as
 * Parcelable or Serializable, depending on what CategoryLanguage implements, and fromBundle reads
 * it back, failing when it is missing or null; themeBackground is optional and comes back null
 * when absent.
 */
package app.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import java.io.Serializable

data class KeyboardPreviewV2FragmentArgs(
    val category: CategoryLanguage,
    val themeBackground: String? = null
) : NavArgs {
    fun toBundle() : Bundle {
        val result = Bundle()
        // The check is on the class, not the value, so the same branch is taken on every call;
        // Parcelable wins when a class implements both.
        if (Parcelable::class.java.isAssignableFrom(CategoryLanguage::class.java)) {
            result.putParcelable("category", category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CategoryLanguage::class.java)) {
            result.putSerializable("category", category as Serializable)
        } else {
            // Reached only if CategoryLanguage implements neither interface, in which case every
            // toBundle call fails.
            throw UnsupportedOperationException("${CategoryLanguage::class.java.name}" +
                    " must implement Parcelable or Serializable or must be an" +
                    " Enum.")
        }
        // A null themeBackground is stored as a null entry, and getString returns null for it when
        // read back.
        result.putString("themeBackground", themeBackground)
        return result
    }

    companion object{
        @JvmStatic
        fun fromBundle(bundle: Bundle) : KeyboardPreviewV2FragmentArgs {
            // Setting the class loader lets the bundle unmarshal the Parcelable category using
            // this app's classes.
            bundle.classLoader = KeyboardPreviewV2FragmentArgs::class.java.classLoader
            val category = if (bundle.containsKey("category")) {
                if (Parcelable::class.java.isAssignableFrom(CategoryLanguage::class.java) ||
                    Serializable::class.java.isAssignableFrom(CategoryLanguage::class.java)) {
                    // bundle.get reads either storage form; a key that is present but holds null
                    // raises IllegalArgumentException instead of yielding a null category.
                    bundle.get("category") as CategoryLanguage?
                        ?: throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException("${CategoryLanguage::class.java.name}" +
                            " must implement Parcelable or Serializable or must be an" +
                            " Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
            }
            return KeyboardPreviewV2FragmentArgs(category, bundle.getString("themeBackground"))
        }
    }
}

/** The keyboard preview (v2) arguments under the name its callers use. */
typealias KeyboardPreviewArgs = KeyboardPreviewV2FragmentArgs
