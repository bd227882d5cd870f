/*
 * Holds four navigation arguments and converts them to and from a Bundle under the keys isFrom,
 * countryCode, category and themeBackground. isFrom and countryCode are required and non-null,
 * while category and themeBackground are optional and may be null. fromBundle reverses toBundle
 * and validates the required keys. equals, hashCode and toString all cover the four fields in
 * declaration order.
 */
package app.ui2

import android.os.Bundle
import android.os.Parcelable
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Construction performs no validation; only fromBundle checks for missing or null required values.
 */
class CreatePelsaRixFragmentArgs constructor(val isFrom: String, val countryCode: String, val category:
CategoryLanguage?, val themeBackground: String?) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // How category is stored depends on whether CategoryLanguage implements Parcelable or
        // Serializable, checked by reflection at run time. If it implements neither, the key is
        // omitted here, and fromBundle then reads category as null.
        if (Parcelable::class.java.isAssignableFrom(CategoryLanguage::class.java)) {
            result.putParcelable("category", this.category as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CategoryLanguage::class.java)) {
            result.putSerializable("category", this.category as Serializable?)
        }
        result.putString("isFrom", this.isFrom)
        result.putString("countryCode", this.countryCode)
        // themeBackground is written even when null, so the key is present afterwards and
        // fromBundle reads it back as null.
        result.putString("themeBackground", this.themeBackground)
        return result
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        var isEqual = false
        // Requires the exact runtime class, not just an assignable one.
        if (obj == null || CreatePelsaRixFragmentArgs::class.java != obj.javaClass) {
            return isEqual
        }
        val other = obj as CreatePelsaRixFragmentArgs
        val otherIsFrom = other.isFrom
        if (this.isFrom != otherIsFrom) {
            return isEqual
        }
        if (this.countryCode != other.countryCode) {
            return isEqual
        }
        // Nullable fields compare with Kotlin's ==, so two nulls count as equal and null against a
        // value does not.
        if (this.category != other.category) {
            return isEqual
        }
        if (this.themeBackground != other.themeBackground) {
            return isEqual
        }
        isEqual = true
        return isEqual
    }

    override fun hashCode(): Int {
        // Uses a 31-multiplier hash over the fields in order, with a null category or
        // themeBackground contributing 0. With both null the result is (isFrom.hashCode()*31 +
        // countryCode.hashCode())*31*31, and overflow simply wraps.
        var result = this.isFrom.hashCode()
        result = result * 31 + this.countryCode.hashCode()
        val base = result * 31
        var themeHash = 0
        val categoryHash: Int
        if (this.category != null) {
            categoryHash = this.category.hashCode()
        } else {
            categoryHash = 0
        }
        result = base + categoryHash
        result *= 31
        if (this.themeBackground != null) {
            themeHash = this.themeBackground.hashCode()
        }
        result += themeHash
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("CreatePelsaRixFragmentArgs(")
        sb.append("isFrom=")
        sb.append(this.isFrom)
        sb.append(", ")
        sb.append("countryCode=")
        sb.append(this.countryCode)
        sb.append(", ")
        sb.append("category=")
        sb.append(this.category)
        sb.append(", ")
        sb.append("themeBackground=")
        sb.append(this.themeBackground)
        sb.append(")")
        return sb.toString()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreatePelsaRixFragmentArgs {
            // The class loader is set before any read so a Parcelable or Serializable category can
            // be unmarshalled with the app's classes.
            bundle.classLoader = CreatePelsaRixFragmentArgs::class.java.classLoader
            var themeBackground: String? = null
            val category: CategoryLanguage?
            if (bundle.containsKey("category")) {
                // The type check runs only when the key is present; an absent category simply
                // yields null.
                if (!Parcelable::class.java.isAssignableFrom(
                    CategoryLanguage::class.java
                ) && !Serializable::class.java.isAssignableFrom(CategoryLanguage::class.java)) {
                    throw UnsupportedOperationException(CategoryLanguage::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Uses a generic get followed by a cast, so a value of another type under this key
                // throws ClassCastException.
                category = bundle["category"] as CategoryLanguage?
            } else {
                category = null
            }

            // Required keys are checked isFrom first, then countryCode, so when both are absent
            // the error names isFrom. A key that is present but holds null is rejected with a
            // different message from a missing key.
            if (!bundle.containsKey("isFrom")) {
                throw IllegalArgumentException("Required argument \"isFrom\" is missing and does not have an android:defaultValue")
            } else {
                val isFrom = bundle.getString("isFrom")
                if (isFrom == null) {
                    throw IllegalArgumentException("Argument \"isFrom\" is marked as non-null but was passed a null value.")
                } else if (!bundle.containsKey("countryCode")) {
                    throw IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue")
                } else {
                    val countryCode = bundle.getString("countryCode")
                    if (countryCode == null) {
                        throw IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.")
                    } else {
                        // A missing themeBackground key and a stored null both yield null.
                        if (bundle.containsKey("themeBackground")) {
                            themeBackground = bundle.getString("themeBackground")
                        }

                        return CreatePelsaRixFragmentArgs(isFrom, countryCode, category, themeBackground)
                    }
                }
            }
        }
    }
}
