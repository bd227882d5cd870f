/*
 * Shows bow items in the third recycler view and hides the first one. Unlike the background
 * screen, a selection here is applied by writing the view model's LiveData values directly.
 * Destroying the view saves every unlocked bow as an unlock reward.
 */
package app.ui2

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import app.adapter.CustomizeItemAdapter
import app.analytics.logEvent
import app.dispatch2.DispatchingFunction
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizePelsaRix
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import com.pelsarix.drawing.letter.keyboard.data.model.UnlockReward

class BowCustomizeFragment : FlowerCustomizeBaseFragment() {
    companion object {
        const val code = 0
    }

    /**
     * Selection is handled locally by onBowSelected (through kind 5), not by the view model.
     */
    val adapter by lazy { CustomizeItemAdapter(DispatchingFunction(this, 5)) }

    @SuppressLint("NotifyDataSetChanged")
    override fun bindKeyboard() {

        viewModel?.bowItemsView?.observe(viewLifecycleOwner) { bows ->
            adapter.submitList(bows)
            adapter.notifyDataSetChanged()
        }

        // This screen has only one list, so the colour row stays hidden.
        binding!!.firstRecyclerView.isVisible = false
        binding!!.thirdRecyclerView.apply {
            itemAnimator = DefaultItemAnimator()
            adapter = this@BowCustomizeFragment.adapter
        }
    }

    fun onBowSelected(item: CustomizeItem) {
        requireContext().logEvent("click_choose_detail_1bow", mapOf("bow_no" to item.id))

        viewModel?.apply {
            // bowChange is set before the list is rewritten, so observers of it see the new bow
            // first.
            bowChange.value = item

            // A null list becomes empty, so the assignment below then stores an empty list.
            val items = bowItems.value.orEmpty()
            // Only the chosen item becomes selected and unlocked, and the others keep their lock
            // state. For example, with A and B both locked, choosing B gives A as unselected and
            // still locked, and B as selected and unlocked. The match uses equals, so items whose
            // fields are all equal would all be selected.
            bowItems.value = items.map {
                it.copy(
                        isSelect = it == item,
                        isLock = if (it == item) false else it.isLock
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        
        viewModel?.bowItemsView?.value?.forEach { customizeItem ->
            if (!customizeItem.isLock)
                viewModel?.saveUnlockReward(
                    UnlockReward(
                        customizeItem.id,
                        getString(
                            CustomizePelsaRix.BOW.nameCustomize
                        )
                    )
                )
        }
    }
}
