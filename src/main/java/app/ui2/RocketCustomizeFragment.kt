/*
 * Rocket tab of the space customize screen: it shows the view model's rocket items in the third
 * list and saves the unlocked ones as unlock rewards when its view is destroyed.
 */
package app.ui2

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import app.adapter.CustomizeItemAdapter
import app.ui.FragmentCallbacks
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeSpaceLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.UnlockReward

class RocketCustomizeFragment : CustomizeBaseFragment() {
    companion object {
        const val code = 0
    }

    val adapter by lazy {
        // Item clicks go to FragmentCallbacks kind 5; lazy, so the adapter survives view rebuilds.
        CustomizeItemAdapter(FragmentCallbacks(this, 5))
    }

    /**
     * When the view is torn down, each rocket item that is no longer locked is recorded as an
     * unlock reward under the ASTRONAUT name string.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel?.apply {
            rocketItems?.value?.forEach {
                if (!it.isLock) {
                    // Each reward pairs the item id with the same name string.
                    unlockReward(UnlockReward(it.id, getString(CustomizeSpaceLanguage.ASTRONAUT.nameCustomize)))
                }
            }
        }
    }

    override fun setupViews() {
        // Observing with viewLifecycleOwner stops updates once this view is destroyed.
        viewModel?.rocketItems?.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
            // Rebinds every row even when submitList finds no difference, for example when an
            // equal list is emitted again.
            adapter.notifyDataSetChanged()
        }

        // This tab shows only the image list; the colour list is hidden.
        binding!!.firstRecyclerView.isVisible = false

        binding!!.thirdRecyclerView.apply {
            itemAnimator = DefaultItemAnimator()
            adapter = this@RocketCustomizeFragment.adapter
        }
    }
}
