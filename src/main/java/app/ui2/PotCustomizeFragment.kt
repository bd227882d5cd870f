/*
 * Shows the pot choices: bindKeyboard hides the first RecyclerView, puts a lazily built adapter on
 * the third, and observes the view model's potItemsView. Adapter clicks are handed to
 * ClickHandler2 with code 3. selectItem logs the choice and rewrites potItems so that items equal
 * to the chosen one become selected and unlocked. When the view is destroyed, each unlocked item
 * is saved as an UnlockReward under the pots name.
 */
package app.ui2

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import app.adapter.ClickHandler2
import app.adapter.CustomizeItemAdapter
import app.analytics.Analytics
import app.binding.KeyboardBinding
import app.dispatch2.DispatchingFunction
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizePelsaRix
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import com.pelsarix.drawing.letter.keyboard.data.model.UnlockReward
import kotlin.jvm.internal.FunctionAdapter

class PotCustomizeFragment : FlowerCustomizeBaseFragment() {

    /**
     * Built on first access; every click creates a new ClickHandler2(this, 3) and invokes it with
     * the clicked value.
     */
    val adapter: CustomizeItemAdapter by lazy {
        CustomizeItemAdapter { ClickHandler2(this, 3)(it) }
    }

    companion object {
        const val FLAG_DEFAULT = 0

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reads the last value of potItemsView after super.onDestroyView(), so every destroy calls
        // saveUnlockReward again for the same unlocked ids.
        viewModel?.potItemsView?.value?.let { items ->
            for (item in items) {
                if (!item.isLock) {
                    viewModel?.saveUnlockReward(UnlockReward(item.id, getString(CustomizePelsaRix.POTS.nameCustomize)))
                }
            }
        }
    }

    override fun bindKeyboard() {
        // The observer is tied to viewLifecycleOwner, and each binding!! throws if the binding is
        // still null.
        viewModel?.potItemsView?.observe(viewLifecycleOwner, ItemObserver(DispatchingFunction(this, 8)))
        (binding!! as KeyboardBinding).firstRecyclerView.visibility = View.GONE
        (binding!! as KeyboardBinding).thirdRecyclerView.itemAnimator = DefaultItemAnimator()
        (binding!! as KeyboardBinding).thirdRecyclerView.adapter = adapter
    }

    fun selectItem(selectedItem: CustomizeItem) {
        Analytics.logEvent(requireContext(), "click_choose_detail_1pot", mapOf("pot_no" to selectedItem.id))
        viewModel?.let { cvm ->
            cvm.potChange.value = selectedItem
            val potItems = cvm.potItems
            // Example: with [A locked, B locked, C] and B chosen, B becomes selected and unlocked,
            // A stays locked and unselected, and C is unselected. A null list becomes an empty
            // one. potChange is set before this.
            potItems.value = (potItems.value ?: emptyList()).map { item ->
                item.copy(isSelect = item == selectedItem, isLock = if (item == selectedItem) false else item.isLock)
            }
        }
    }

    /** 将函数包装为 Observer，按所包装的函数判等。 */
    class ItemObserver(private val function: (Any) -> Unit) : Observer<Any>, FunctionAdapter {
        override fun onChanged(value: Any) = function(value)

        /**
         * Equality and hashCode both follow the wrapped function, so two wrappers of the same
         * function compare equal and hash alike.
         */
        override fun equals(other: Any?) = (other is Observer<*> && other is FunctionAdapter) && function == other.getFunctionDelegate()

        override fun hashCode() = function.hashCode()

        override fun getFunctionDelegate() = function
    }
}
