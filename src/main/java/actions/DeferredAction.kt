/*
 * A Runnable that keeps an action code, a target and an argument, so the action happens only when
 * a caller later runs it.
 */
package actions

import androidx.fragment.app.Fragment
import app.config.Config
import app.keyboard.navigateSafely
import app.ui2.KeyboardPreviewV2FragmentArgs
import app.ui2.PreviewKeyboardArgs
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage

/** Kind 28: the flower list v2 (after an interstitial) or the space detail opens the keyboard preview of a category. */
class DeferredAction(private val kind: Int, private val target: Any, private val argument: Any?) : Runnable {
    override fun run() {
        // Only kind 28 acts; any other kind does nothing.
        when (kind) {
            28 -> {
                // For kind 28 the target must be a Fragment and the argument a CategoryLanguage;
                // anything else throws ClassCastException.
                val fragment = target as Fragment
                val category = argument as CategoryLanguage
                // The flag picks the preview list (v2) or the single preview (v1), as the other lists do.
                if (Config.isEnabled("enable_keyboard_preview_list")) {
                    // Both routes pass the category with a null second argument, turned into a
                    // Bundle by the generated args class.
                    fragment.navigateSafely(R.id.keyboardPreviewFragmentV2, KeyboardPreviewV2FragmentArgs(category, null).toBundle())
                } else {
                    fragment.navigateSafely(R.id.previewKeyboardFragment, PreviewKeyboardArgs(category, null).toBundle())
                }
            }
        }
    }
}
