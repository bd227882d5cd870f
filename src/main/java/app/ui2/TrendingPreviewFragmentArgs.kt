/*
 * Wraps one required TrendingTheme navigation argument and round-trips it through a Bundle under
 * the key trendingTheme. toBundle stores it as Parcelable or Serializable, depending on which
 * interface TrendingTheme implements, and throws UnsupportedOperationException if it implements
 * neither. fromBundle rejects a missing key, an unsupported type or a null value, so an instance
 * it returns holds a non-null theme.
 */
package app.ui2

import android.os.Bundle
import android.os.Parcelable
import com.pelsarix.drawing.letter.keyboard.data.model.TrendingTheme
import androidx.navigation.NavArgs
import java.io.Serializable

class TrendingPreviewFragmentArgs constructor(val trendingTheme: TrendingTheme) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not the runtime object, and Parcelable wins
        // when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(TrendingTheme::class.java)) {
            result.putParcelable("trendingTheme", this.trendingTheme as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(TrendingTheme::class.java)) {
                throw UnsupportedOperationException(TrendingTheme::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putSerializable("trendingTheme", this.trendingTheme as Serializable)
        }

        return result
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        } else if (obj == null || TrendingPreviewFragmentArgs::class.java != obj.javaClass) {
            return false
        } else {
            val other = obj as TrendingPreviewFragmentArgs
            // Equality and the hash both delegate entirely to the theme, so two instances are
            // equal exactly when their themes are.
            return if (this.trendingTheme != other.trendingTheme) {
                false
            } else {
                true
            }
        }
    }

    override fun hashCode(): Int {
        return this.trendingTheme.hashCode()
    }

    override fun toString(): String {
        return "TrendingPreviewFragmentArgs(" + "trendingTheme=" + this.trendingTheme + ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrendingPreviewFragmentArgs {
            // The class loader is set before reading so the stored theme can be unmarshalled with
            // the app's classes.
            bundle.classLoader = TrendingPreviewFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("trendingTheme")) {
                throw IllegalArgumentException("Required argument \"trendingTheme\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(
                    TrendingTheme::class.java
                ) && !Serializable::class.java.isAssignableFrom(TrendingTheme::class.java)
            ) {
                throw UnsupportedOperationException(TrendingTheme::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A key that is present but holds null fails with the non-null error here, and a
                // value of another type throws ClassCastException.
                val theme = bundle["trendingTheme"] as TrendingTheme?
                    ?: throw IllegalArgumentException("Argument \"trendingTheme\" is marked as non-null but was passed a null value.")

                return TrendingPreviewFragmentArgs(theme)
            }
        }
    }
}
