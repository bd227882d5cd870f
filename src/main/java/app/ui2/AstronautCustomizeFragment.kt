/*
 * Shows the astronaut options in the third list and passes each tapped option to the view model.
 * When the view is torn down, every item then marked unlocked is reported as an unlock reward
 * under the astronaut category name.
 */
package app.ui2

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import app.adapter.CustomizeItemAdapter
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeSpaceLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.UnlockReward

class AstronautCustomizeFragment: CustomizeBaseFragment() {

    /**
     * Built on first use, so the click callback reads viewModel at tap time. A null viewModel
     * makes the tap do nothing.
     */
    val itemAdapter by lazy { CustomizeItemAdapter { item -> viewModel?.selectAstronaut(item) } }

    @SuppressLint("NotifyDataSetChanged")
    override fun setupViews() {
        viewModel?.astronautItems?.observe(viewLifecycleOwner) { items ->
            itemAdapter.submitList(items)
            itemAdapter.notifyDataSetChanged()
        }

        binding!!.firstRecyclerView.isVisible = false
        binding!!.thirdRecyclerView.apply {
            itemAnimator = DefaultItemAnimator()
            adapter = itemAdapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Reads the last emitted list, so nothing is reported if none was ever emitted.
        viewModel?.astronautItems?.value?.forEach { customizeItem ->
            if (!customizeItem.isLock)
                viewModel?.unlockReward(
                    UnlockReward(
                        customizeItem.id,
                        getString(
                            CustomizeSpaceLanguage.ASTRONAUT.nameCustomize
                        )
                    )
                )
        }
    }
}
