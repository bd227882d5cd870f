/*
 * Shows two lists on one screen: colours in the first recycler view and background patterns in the
 * third. bindKeyboard connects both view model streams to their adapters, so it needs the binding
 * to exist already. Choices from either list end in viewModel.selectItemColor, with one argument
 * left null to say which kind of choice it was. When the view is destroyed, every background that
 * is no longer locked is saved as an unlock reward.
 */
package app.ui2

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DefaultItemAnimator
import app.adapter.CustomizeAdapter
import app.adapter.ColorAdapter
import app.analytics.logEvent
import app.ads.config.ProviderFactory
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizePelsaRix
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import com.pelsarix.drawing.letter.keyboard.data.model.UnlockReward

class BackgroundCustomizeFragment : FlowerCustomizeBaseFragment() {
    companion object {
        const val code = 0
    }


    /**
     * The factory result is cast on first access, so anything other than a ColorAdapter throws
     * ClassCastException there.
     */
    val colorAdapter by lazy { ProviderFactory(this, 2)() as ColorAdapter }

    /**
     * The lazy initializer returns Any, so every use casts it to CustomizeAdapter.
     */
    private val patternAdapter by lazy(ColorFragmentAction(this, 0))
    val customizeAdapter get() = patternAdapter as CustomizeAdapter


    @SuppressLint("NotifyDataSetChanged")
    override fun bindKeyboard() {

        // The observer lambda captures this flag, and it is local to one bindKeyboard call, so
        // each new view scrolls once more on its first list.
        var isFirstLoad = true

        viewModel?.colorItemsView?.observe(viewLifecycleOwner, BackgroundCallback(this, 0))

        viewModel?.backgroundItemsView?.observe(viewLifecycleOwner) { items ->
            val backgroundAdapter = patternAdapter as CustomizeAdapter
            backgroundAdapter.submitList(items)
            backgroundAdapter.notifyDataSetChanged()
            // On the first update, scroll to the selected background
            if (isFirstLoad) {
                isFirstLoad = false
                // indexOfFirst gives -1 when no item is selected, and the guard then skips
                // scrolling. For example, a selected item at index 3 scrolls the list to position
                // 3.
                val selected = items.indexOfFirst { it.isSelect }
                if (selected >= 0) binding!!.thirdRecyclerView.scrollToPosition(selected)
            }
        }

        binding!!.firstRecyclerView.apply {
            itemAnimator = DefaultItemAnimator()
            adapter = colorAdapter
        }

        binding!!.thirdRecyclerView.apply {
            itemAnimator = DefaultItemAnimator()
            adapter = patternAdapter as CustomizeAdapter
        }
    }

    fun onItemSelected(customizeItem: CustomizeItem) {
        // This passes the item with a null colour, the reverse of the colour path, which passes a
        // null item.
        viewModel?.selectItemColor(customizeItem,null)
        requireContext().logEvent("click_detail_1_background", mapOf("back_name" to customizeItem.id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        
        // This reads the last value the stream held after super.onDestroyView. If there is no view
        // model or no value, nothing is saved. Each unlocked item is saved under its id and the
        // localized background category name.
        viewModel?.backgroundItemsView?.value?.forEach { customizeItem ->
            if (!customizeItem.isLock)
                viewModel?.saveUnlockReward(
                    UnlockReward(
                        customizeItem.id,
                        getString(
                            CustomizePelsaRix.BACKGROUND.nameCustomize
                        )
                    )
                )
        }
    }
}
