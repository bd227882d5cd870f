/*
 * Base of the flower customize tabs. Each tab inflates the shared KeyboardBinding layout, reads
 * the activity-scoped FlowerCustomizeViewModel and fills its lists in bindKeyboard, which the base
 * class reaches through setupSystemBars. CustomizeFragmentFactory builds the tab for a
 * CustomizePelsaRix value.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding.KeyboardBinding
import app.customize.FlowerCustomizeViewModel
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizePelsaRix

open class FlowerCustomizeBaseFragment : BaseBindingFragment<KeyboardBinding>() {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Scoped to the host activity, so all sibling customize fragments share one instance and its
     * selections outlive fragment replacement.
     */
    val viewModel: FlowerCustomizeViewModel by activityViewModels()
    /**
     * Another name for viewModel; both return the same activity-scoped instance.
     */
    val sharedViewModel get() = viewModel

    /**
     * Final, so every subclass gets the same KeyboardBinding layout. It is inflated detached from
     * the container.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated from the fragment's own layoutInflater, not the inflater argument; binding is
        // set before root is read, so the !! holds.
        binding = KeyboardBinding.inflate(layoutInflater)
        return binding!!.root
    }


    /**
     * Empty default, so a tab that overrides nothing shows the bare layout.
     */
    open fun bindKeyboard() {

    }

    /**
     * Final and routed to bindKeyboard, so subclasses customise through that hook instead of
     * overriding this method.
     */
    final override fun setupSystemBars() {
        bindKeyboard()
    }

    object CustomizeFragmentFactory {
        /**
         * The when is exhaustive over the enum, so a new enum value will not compile until it gets
         * a branch here.
         */
        fun create(type: CustomizePelsaRix): FlowerCustomizeBaseFragment =
            when (type) {
                CustomizePelsaRix.KEYBOARD -> KeyboardCustomizeFragment()
                CustomizePelsaRix.BACKGROUND -> BackgroundCustomizeFragment()
                CustomizePelsaRix.WRAPPER -> WrapperCustomizeFragment()
                CustomizePelsaRix.BOW -> BowCustomizeFragment()
                CustomizePelsaRix.POTS -> PotCustomizeFragment()
                CustomizePelsaRix.TAG -> FlowerTagCustomizeFragment()
            }
    }
}
