/*
 * Shows wrapper options in a list and applies the one picked through the shared view model.
 * bindKeyboard observes the options, feeds them to the adapter and, on the first emission only,
 * applies the item marked selected; it hides the first recycler and shows the options in the
 * third. When the view is destroyed, each option that is not locked is saved as an unlock reward
 * under the wrapper's name.
 */
package app.ui2

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import app.adapter.CustomizeItemAdapter
import app.analytics.Analytics
import app.dispatch2.DispatchingFunction
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizePelsaRix
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import com.pelsarix.drawing.letter.keyboard.data.model.UnlockReward

class WrapperCustomizeFragment : FlowerCustomizeBaseFragment() {

    val wrapperAdapter by lazy {
        // Adapter clicks go through kind 11 (locked items after a reward) to applyWrapper, as does
        // the initial auto-selection, so both are logged.
        CustomizeItemAdapter(DispatchingFunction(this, 11))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel?.wrapperOptionsView?.value?.forEach {
            if (it.isLock.not()) {
                viewModel?.saveUnlockReward(
                    UnlockReward(it.id, getString(CustomizePelsaRix.WRAPPER.nameCustomize))
                )
            }
        }
    }

    override fun bindKeyboard() {
        // The flag is local to one bindKeyboard call, so later emissions only refresh the adapter;
        // if the list updates after the user picks another wrapper, that pick is not overwritten.
        var isAutoSelectTime = true
        viewModel?.wrapperOptionsView?.observe(viewLifecycleOwner){
            wrapperAdapter.submitList(it)
            if(isAutoSelectTime){
                // If no item is marked selected, nothing is applied, yet the flag is still
                // cleared.
                val item = it.firstOrNull { it.isSelect }
                item?.let{ item -> applyWrapper(item) }
                isAutoSelectTime = false
            }
        }
        // binding!! throws when the binding is null, so bindKeyboard must run while the view
        // exists.
        binding!!.apply {
            firstRecyclerView.visibility = View.GONE
            thirdRecyclerView.apply {
                val animateAnimator = DefaultItemAnimator()
                itemAnimator  = animateAnimator
                adapter = wrapperAdapter
            }
        }
    }

    fun applyWrapper(item: CustomizeItem) {
        // Logging comes before the view model call, so a null viewModel still records the click.
        Analytics.logEvent(requireContext(), "click_choose_detail_1wrapper", mapOf("wrapper_no" to item.id))
        viewModel?.selectWrapper(item)
    }

    companion object{
        const val POSITION_DEFAULT = 0
    }
}
