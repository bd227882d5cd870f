/*
 * Tag customize screen. It wires three recycler views to a colour adapter, a tag-image adapter and
 * a font adapter, and hides a fourth. Tag clicks go through TagCustomizeCallback to applyItem,
 * which logs an event and selects the tag in the editor view model. setupViews observes colorTexts
 * and imageTagItems with the view lifecycle owner, so the observers end with the view, and the
 * first non-empty tag list selects its first item. When the view is destroyed, every tag item then
 * unlocked is reported through unlockReward under the TAG customize name.
 */
package app.ui2

import app.analytics.logEvent
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import app.adapter.ColorAdapter
import app.adapter.FontTextAdapter
import app.adapter.TagItemAdapter
import app.ui.FragmentCallbacks
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizePelsaRix
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import com.pelsarix.drawing.letter.keyboard.data.model.FontText
import com.pelsarix.drawing.letter.keyboard.data.model.UnlockReward
import kotlin.jvm.internal.Ref

class TagCustomizeFragment : CustomizeBaseFragment() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    val fontList = arrayListOf<FontText>()

    val imageAdapter by lazy {
        // Lazy, so one adapter per fragment instance is built and reused each time the view is
        // recreated.
        ProviderSupplier(this, 0)() as ColorAdapter
    }

    fun applyItem(item: CustomizeItem) {
        requireContext().logEvent("change_tag_format_space")
        // The event is logged even when there is no editor view model and nothing gets selected.
        viewModel?.selectImageTag(item)
    }

    val tagAdapter by lazy {
        // Kind 1 selects the callback's click branch, including the locked-item reward check.
        TagItemAdapter(TagCustomizeCallback(this@TagCustomizeFragment, 1))
    }
    val fontAdapter by lazy {
        FontTextAdapter(FragmentCallbacks(this, 6))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel?.apply {
            // Nothing is reported if the tag list has not been loaded yet.
            imageTagItems.value?.forEach {
                if (!it.isLock) {
                    // Each unlocked item produces one UnlockReward holding its id and the
                    // localized TAG customize name.
                    unlockReward(UnlockReward(it.id, getString(CustomizePelsaRix.TAG.nameCustomize)))
                }
            }
        }
    }

    override fun setupViews() {
        // The fragment outlives its view, so a view built again starts the list afresh.
        fontList.clear()
        fontList.addAll(FontText.toList())

        // A new flag is created on every setupViews, so a rebuilt view selects the first tag
        // again. This is the same first-load rule the dispatcher's kind 5 applies to wrappers.
        val isFirstLoad = Ref.BooleanRef().apply { element = true }
        viewModel?.apply {
            colorTexts.observe(viewLifecycleOwner, Observer(TagCustomizeCallback(this@TagCustomizeFragment, 0)))

            imageTagItems.observe(viewLifecycleOwner) { items ->
                tagAdapter.submitList(items)
                tagAdapter.notifyDataSetChanged()
                if (isFirstLoad.element) {
                    if (items.isNotEmpty()) {
                        isFirstLoad.element = false
                        viewModel?.selectImageTag(items[0])
                    }
                }
            }
        }

        binding!!.apply {
            secondRecyclerView.apply {
                itemAnimator = DefaultItemAnimator()
                adapter = fontAdapter
            }
            // Only the first, second and fourth lists are used on this screen, so the third is
            // hidden.
            thirdRecyclerView.isVisible = false
            secondRecyclerView.isVisible = true
            fourthRecyclerView.isVisible = true
            firstRecyclerView.apply {
                itemAnimator = DefaultItemAnimator()
                adapter = imageAdapter
            }
            fourthRecyclerView.apply {
                itemAnimator = DefaultItemAnimator()
                adapter = tagAdapter
            }
        }

        // The font list is submitted after the adapter is attached to secondRecyclerView, and it
        // holds the entries just rebuilt above.
        fontAdapter.submitList(fontList)
    }
}
