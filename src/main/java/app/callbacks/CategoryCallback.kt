/*
 * A Runnable that performs a navigation chosen by kind. Only kind 21 does anything; any other kind
 * runs as a no-op.
 */
package app.callbacks

import androidx.fragment.app.Fragment
import app.keyboard.navigateSafely
import app.ui2.CreatePelsaRixFragmentArgs
import com.pelsarix.drawing.letter.keyboard.data.model.Language

/** Runs after an interstitial; kind 21: Freestyle in the flower list opens the editor with no category. */
class CategoryCallback(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The target is the flower list v1 (ListCategoryPelsaRixFragment).
            21 -> (target as Fragment).navigateSafely(
                2131362088,
                CreatePelsaRixFragmentArgs("List Category", Language.english.countryCode, null, null).toBundle()
            )
        }
    }
}
