/*
 * Base for the customize screens hosted inside the editor fragment. It inflates KeyboardBinding
 * and exposes the editor's two view models through lazy lookups of the parent fragment. Its
 * factory maps each CustomizeSpaceLanguage to a new concrete subclass. onCreateView and
 * setupSystemBars are final here, so subclasses do their view setup only by overriding setupViews,
 * which setupSystemBars calls.
 */
package app.ui2

import com.pelsarix.drawing.letter.keyboard.ui.fragment.CreatePelsaRixFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.binding.KeyboardBinding
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeSpaceLanguage

open class CustomizeBaseFragment : BaseBindingFragment<KeyboardBinding>() {
    /**
     * This is null when the parent is not the editor (CreatePelsaRixFragment). lazy caches that null, so subclasses
     * must use ?. on it.
     */
    val viewModel by lazy { (parentFragment as? CreatePelsaRixFragment)?.createViewModel }
    /**
     * Like viewModel, it is resolved once per fragment instance from the parent at first access.
     */
    val sharedViewModel by lazy { (parentFragment as? CreatePelsaRixFragment)?.flowerViewModel }

    companion object CustomizeFragmentFactory {
        /**
         * The when has no else branch, so it compiles only while every constant has a mapping. A
         * new constant needs a new branch here. Each call returns a fresh fragment.
         */
        fun create(customizeSpaceLanguage: CustomizeSpaceLanguage): CustomizeBaseFragment {
            return when (customizeSpaceLanguage) {
                CustomizeSpaceLanguage.KEYBOARD -> LetterCustomizeFragment()
                CustomizeSpaceLanguage.MILKY_WAY -> MilkyWayCustomizeFragment()
                CustomizeSpaceLanguage.ASTRONAUT -> AstronautCustomizeFragment()
                CustomizeSpaceLanguage.ROCKET -> RocketCustomizeFragment()
                CustomizeSpaceLanguage.STAR -> StarCustomizeFragment()
                CustomizeSpaceLanguage.UFO -> UfoCustomizeFragment()
                CustomizeSpaceLanguage.CLOUD -> CloudCustomizeFragment()
                CustomizeSpaceLanguage.TAG -> TagCustomizeFragment()
            }
        }
    }

    open fun setupViews() {}

    /** The parent fragment as the owner of the shared view-model store. */
    class ParentOwnerProducer(private val parent: Fragment) : () -> ViewModelStoreOwner {
        /**
         * Returns the parent itself, so view models obtained through this producer are scoped to
         * the parent and shared by its child fragments.
         */
        override fun invoke(): ViewModelStoreOwner = parent
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with the fragment's own layoutInflater and no container. The fragment manager
        // attaches the returned root.
        binding = KeyboardBinding.inflate(layoutInflater)
        return binding!!.root
    }

    final override fun setupSystemBars() {
        setupViews()
    }
}
