/*
 * Star tab of the space customize screen: it hides the first list, puts spaceAdapter in the third
 * and saves unlocked star items as unlock rewards when the view is destroyed.
 */
package app.ui2

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import app.adapter.CustomizeItemAdapter
import app.adapter.ClickHandler2
import app.dispatch2.DispatchingFunction
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeSpaceLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.UnlockReward

class StarCustomizeFragment: CustomizeBaseFragment(){
    val spaceAdapter by lazy {
        // Each click builds a new ClickHandler2 with kind 5 and passes it the clicked value.
        CustomizeItemAdapter { ClickHandler2(this, 5)(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After the view is gone, every item reported as unlocked is passed to unlockReward,
        // labelled with the ASTRONAUT name string.
        viewModel?.starItems?.value?.forEach {
            // Example: [a locked, b] saves one reward, for b.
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
        // Every spaceItemsView emission goes to dispatchingFunction, the same callback the adapter
        // uses.
        viewModel?.starItems?.observe(viewLifecycleOwner) { DispatchingFunction(this, 9)(it) }
        binding!!.firstRecyclerView.visibility = View.GONE
        binding!!.thirdRecyclerView.apply {
            val animateAnimator = DefaultItemAnimator()
            itemAnimator  = animateAnimator
            adapter = spaceAdapter
        }
    }

    companion object{
        const val INDEX = 0
    }
}
