/*
 * Carries the keyboard preview screen's arguments: a required CategoryLanguage and an optional
 * theme background string. They are converted to and from a Bundle under the keys "category" and
 * "themeBackground". toBundle stores the category as a Parcelable when its class implements
 * Parcelable, otherwise as a Serializable. fromBundle reads it back, failing if the key is missing
 * or the value is null.
 */
package app.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import java.io.Serializable

data class PreviewKeyboardArgs(
    val category: CategoryLanguage,
    val themeBackground: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            // Parcelable is checked first, so a class implementing both interfaces is stored as a
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(CategoryLanguage::class.java)) {
                putParcelable("category", category as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CategoryLanguage::class.java)) {
                putSerializable("category", category as Serializable)
            } else {
                throw UnsupportedOperationException("${CategoryLanguage::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            putString("themeBackground", themeBackground)
        }
    }

    override fun toString(): String =
        "PreviewKeyboardFragmentArgs(category=$category, themeBackground=$themeBackground)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreviewKeyboardArgs {
            // Setting the class loader lets the bundle rebuild the app's CategoryLanguage class
            // when it unparcels.
            bundle.setClassLoader(PreviewKeyboardArgs::class.java.classLoader)
            val category: CategoryLanguage
            if (bundle.containsKey("category")) {
                if (Parcelable::class.java.isAssignableFrom(CategoryLanguage::class.java) || Serializable::class.java.isAssignableFrom(CategoryLanguage::class.java)) {
                    // A key that is present but holds null throws here instead of yielding a null
                    // category.
                    category = bundle.get("category") as CategoryLanguage?
                        ?: throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException("${CategoryLanguage::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
            }
            // A missing key gives null, which matches the constructor's default.
            val themeBackground = bundle.getString("themeBackground")
            return PreviewKeyboardArgs(category, themeBackground)
        }
    }
}
