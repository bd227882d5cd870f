/*
 * Cloud tab of the space customize screen: it shows the view model's cloud items in the third
 * list, sends item clicks to FragmentCallback kind 0 and saves unlocked items as unlock rewards
 * when its view is destroyed.
 */
package app.ui2

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import app.adapter.CustomizeItemAdapter
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeSpaceLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.UnlockReward

class CloudCustomizeFragment : CustomizeBaseFragment() {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Lazy, so the same adapter is attached again to each new view; its rows come only from the
     * cloudItems observer.
     */
    val itemAdapter: CustomizeItemAdapter by lazy { CustomizeItemAdapter(FragmentCallback(this, 0)) }
    override fun setupViews() {
        viewModel?.cloudItems?.observe(viewLifecycleOwner) {
            itemAdapter.submitList(it)
            // Forces every row to rebind after each emission, even when the submitted list matches
            // the previous one.
            itemAdapter.notifyDataSetChanged()
        }

        binding!!.apply {
            // Only the third list is used on this tab.
            firstRecyclerView.visibility = View.GONE
            thirdRecyclerView.apply {
                itemAnimator = DefaultItemAnimator()
                adapter = itemAdapter
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // On view teardown, each item in the current list that is not locked is reported through
        // unlockReward under the astronaut name. Nothing is sent if the list has no value yet.
        viewModel?.cloudItems?.value?.forEach {
            // Example: items [a locked, b, c] send rewards for b and c only.
            if (!it.isLock) {
                viewModel?.unlockReward(
                    UnlockReward(
                        it.id,
                        getString(CustomizeSpaceLanguage.ASTRONAUT.nameCustomize)
                    )
                )
            }

        }
    }
}
