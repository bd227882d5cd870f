/*
 * Supplies the six flower customisation pages to a ViewPager2 in a fixed order: keyboard,
 * background, wrapper, bow, pots and tag.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui2.FlowerCustomizeBaseFragment
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizePelsaRix

internal class CustomizeFlowerPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {


    /**
     * All six fragments are built once when the adapter is created, and createFragment hands back
     * the stored instance for each position.
     */
    private val fragments = listOf(
        FlowerCustomizeBaseFragment.CustomizeFragmentFactory.create(CustomizePelsaRix.KEYBOARD),
        FlowerCustomizeBaseFragment.CustomizeFragmentFactory.create(CustomizePelsaRix.BACKGROUND),
        FlowerCustomizeBaseFragment.CustomizeFragmentFactory.create(CustomizePelsaRix.WRAPPER),
        FlowerCustomizeBaseFragment.CustomizeFragmentFactory.create(CustomizePelsaRix.BOW),
        FlowerCustomizeBaseFragment.CustomizeFragmentFactory.create(CustomizePelsaRix.POTS),
        FlowerCustomizeBaseFragment.CustomizeFragmentFactory.create(CustomizePelsaRix.TAG)

    )

    override fun getItemCount(): Int = fragments.size

    /**
     * Any position outside 0 to 5 throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]


}
