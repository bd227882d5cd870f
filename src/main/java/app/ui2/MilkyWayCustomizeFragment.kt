/*
 * Lets the user pick a Milky Way item and a color: the first list shows colors, the third shows
 * items, and the keyboard and other lists are hidden. Color texts from the view model go through
 * CustomizeEventHandler to refill the color adapter. Item updates go to a ClickHandler that shares
 * a first-load flag. selectItem applies the item with no color and logs an analytics event. On
 * teardown, each unlocked item is reported as an unlock reward.
 */
package app.ui2

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import app.analytics.Analytics
import app.adapter.ClickHandler
import app.adapter.ColorAdapter
import app.adapter.CustomizeAdapter
import app.ads.config.ProviderFactory
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeSpaceLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.UnlockReward
import kotlin.jvm.internal.Ref

class MilkyWayCustomizeFragment : CustomizeBaseFragment() {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Both adapters are made lazily on the fragment itself, so they outlive a destroyed view and
     * are reused when the view is rebuilt.
     */
    val imageAdapter: ColorAdapter by lazy { ProviderFactory(this, 4)() as ColorAdapter }
    val customizeAdapter: CustomizeAdapter by lazy { ResultFlowerSettingsSupplier(this, 0)() as CustomizeAdapter }

    override fun setupViews() {
        // The Ref box lets the handler made for each item emission share one flag that starts
        // true.
        val isFirstLoad = Ref.BooleanRef()
        isFirstLoad.element = true
        viewModel?.itemColorTexts?.observe(
            viewLifecycleOwner,
            CustomizeEventHandler(this, CustomizeEventHandler.TYPE_SUBMIT_LIST)
        )
        viewModel?.items?.observe(viewLifecycleOwner) { ClickHandler(4, this, isFirstLoad)(it) }
        binding!!.apply {
            firstRecyclerView.apply {
                itemAnimator = DefaultItemAnimator()
                adapter = imageAdapter
            }

            thirdRecyclerView.apply {
                itemAnimator = DefaultItemAnimator()
                adapter = customizeAdapter
            }

            keyboardView.visibility = View.GONE
            fourthRecyclerView.visibility = View.GONE
            secondRecyclerView.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reads the last emitted item list, so nothing is reported if none was ever emitted.
        viewModel?.items?.value?.forEach {
            if (!it.isLock) {
                viewModel?.unlockReward(
                    UnlockReward(
                        it.id,
                        getString(CustomizeSpaceLanguage.MILKY_WAY.nameCustomize)
                    )
                )

            }

        }
    }

    fun selectItem(item: CustomizeItem) {
        viewModel?.selectItemColor(item, null)
        Analytics.logEvent(requireContext(), "click_detail_1_milkyway")
    }
}
