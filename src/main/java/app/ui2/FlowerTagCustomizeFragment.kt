/*
 * Tag tab of the flower customize screen: colours show in the first list, fonts in the second and
 * tag images in the fourth. Each new view runs bindKeyboard, which refills the fonts, observes the
 * view model's colour and tag lists and applies the first selected colour and tag once per view.
 * Tag choices reach the view model through applyTagFormat. When the view is destroyed, every
 * unlocked tag is saved as an unlock reward.
 */
package app.ui2

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import app.adapter.ColorAdapter
import app.ads.config.ProviderFactory
import app.adapter.TagItemAdapter
import app.adapter.FontTextAdapter
import app.analytics.Analytics
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizePelsaRix
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import com.pelsarix.drawing.letter.keyboard.data.model.FontText
import com.pelsarix.drawing.letter.keyboard.data.model.UnlockReward

class FlowerTagCustomizeFragment : FlowerCustomizeBaseFragment() {
    /**
     * One list instance is kept for the fragment's life and handed to fontAdapter again on each
     * rebuild.
     */
    val fonts = ArrayList<FontText>()
    val colorAdapter by lazy {
        // A tapped colour goes through kind 10, the add button opens the colour picker.
        ProviderFactory(this, 7)() as ColorAdapter
    }

    val fontAdapter by lazy {
        // A tapped font goes through kind 6.
        LazyCacheSupplier(this, 0)() as FontTextAdapter
    }

    val itemAdapter by lazy {
        // Tag clicks go to CustomizeClickHandler kind 0; lazy, so one adapter serves every view
        // this fragment builds.
        TagItemAdapter(CustomizeClickHandler(this, 0))
    }

    override fun bindKeyboard() {

        // The fragment outlives its view, so a view built again starts the list afresh.
        fonts.clear()
        fonts.addAll(FontText.toList())

        // Only the first imageTagItemsView emission applies a selection. Later emissions are
        // ignored. The flag is cleared even when no item is selected.
        var isAutoSelectTime = true
        // These flags are locals, so every bindKeyboard call starts them at true and each new view
        // auto-selects again; this one is cleared only by a non-empty colour list.
        var isColorSelectTime = true
        viewModel?.colorSelectionItemsView?.observe(viewLifecycleOwner) {
            colorAdapter.submitList(it)
            if(isColorSelectTime && it.isNotEmpty()) {
                isColorSelectTime = false
                // An empty list leaves the colour as it was. Otherwise the selected entry wins,
                // with #F3A778 used when none is selected.
                val defaultColor =
                    it.firstOrNull { i -> i.isSelect }?.color ?: "#F3A778"
                viewModel?.selectColor(defaultColor)
            }
        }

        viewModel?.imageTagItemsView?.observe(viewLifecycleOwner){
            itemAdapter.submitList(it)
            if(isAutoSelectTime){
                // Example: a first emission [x, y with isSelect] applies y; [x, y] with no
                // selection applies nothing.
                val item = it.firstOrNull { it.isSelect }
                item?.let{ it1 -> applyTagFormat(it1) }
                isAutoSelectTime = false
            }
        }

        binding!!.apply {
            // The third list stays hidden on this tab.
            thirdRecyclerView.visibility = View.GONE
            secondRecyclerView.visibility = View.VISIBLE
            fourthRecyclerView.visibility = View.VISIBLE
            firstRecyclerView.apply {
                val animateAnimator = DefaultItemAnimator()
                itemAnimator  = animateAnimator
                adapter = colorAdapter
            }
            fourthRecyclerView.apply {
                val animateAnimator = DefaultItemAnimator()
                itemAnimator  = animateAnimator
                adapter = itemAdapter
            }

            secondRecyclerView.apply {
                val animateAnimator = DefaultItemAnimator()
                itemAnimator  = animateAnimator
                adapter = fontAdapter
            }
        }

        // The font list is submitted only after the adapters are attached.
        fontAdapter.submitList(fonts)

    }

    /**
     * Both clicks and the initial auto-selection pass through here, so both are logged.
     */
    fun applyTagFormat(item: CustomizeItem) {
        Analytics.logEvent(requireContext(), "change_tag_format_flower")
        // The choice is kept in the activity-scoped view model, so it outlives this view.
        viewModel?.selectImageTag(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every unlocked tag is passed back to unlockReward under the TAG name string.
        viewModel?.imageTagItemsView?.value?.forEach {
            // Example: tags [a locked, b, c] save rewards for b and c; with no list value yet,
            // nothing is saved.
            if (it.isLock.not()) {
                viewModel?.saveUnlockReward(
                    UnlockReward(it.id, getString(CustomizePelsaRix.TAG.nameCustomize))
                )
            }
        }
    }

    companion object{
        const val POSITION_DEFAULT = 0
    }
}
