/*
 * UFO tab of the space customize screen: it shows UFO items in the third list, auto-selects one
 * UFO once per view and saves unlocked items as unlock rewards when the view is destroyed.
 */
package app.ui2

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import app.adapter.CustomizeItemAdapter
import app.adapter.ClickHandler2
import app.ui.FragmentCallbacks
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeSpaceLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.UnlockReward

class UfoCustomizeFragment : CustomizeBaseFragment(){
    val itemAdapter by lazy {
        // Item clicks go to FragmentCallbacks kind 7.
        CustomizeItemAdapter(FragmentCallbacks(this, 7))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every unlocked UFO item is passed to unlockReward, labelled with the ASTRONAUT name
        // string.
        viewModel?.ufoItems?.value?.forEach {
            if (it.isLock.not()){
                viewModel?.unlockReward(
                    UnlockReward(it.id, getString(
                        CustomizeSpaceLanguage.ASTRONAUT.nameCustomize
                    ))
                )
            }
        }
    }

    override fun setupViews() {
        // A local, so each setupViews call, one per new view, allows one more auto-selection.
        var isAutoSelectTime = true
        viewModel?.ufoItems?.observe(viewLifecycleOwner) {
            // Every emission, empty or not, is passed to a new ClickHandler2 with kind 7.
            ClickHandler2(this, 7)(it)
            // Example: [] selects nothing, a later [a, b with isSelect] selects b, and any list
            // after that is ignored.
            if(isAutoSelectTime && it.isNotEmpty()){
                isAutoSelectTime = false
                // The first non-empty list selects the selected UFO, falling back to the first
                // item when none is selected. An empty list selects nothing.
                val value = it.firstOrNull { d -> d.isSelect } ?: it[0]
                viewModel?.selectUfo(value)
            }
        }
        binding!!.firstRecyclerView.visibility = View.GONE
        binding!!.thirdRecyclerView.apply {
            val animateAnimator = DefaultItemAnimator()
            itemAnimator  = animateAnimator
            adapter = itemAdapter
        }
    }

    companion object{
        const val INDEX = 0
    }
}
