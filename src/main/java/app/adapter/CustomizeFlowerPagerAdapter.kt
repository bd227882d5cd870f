package app.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui2.CustomizeBaseFragment2
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizePelsaRix

/**
 * Six pages in fixed order, KEYBOARD first and TAG last. Page n shows the nth entry of the list.
 */
internal class CustomizeFlowerPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {


    /**
     * All six fragments are built when the adapter is constructed, before any page is shown.
     */
    private val fragments = listOf(
        CustomizeBaseFragment2.CustomizeFragmentFactory.create(CustomizePelsaRix.KEYBOARD),
        CustomizeBaseFragment2.CustomizeFragmentFactory.create(CustomizePelsaRix.BACKGROUND),
        CustomizeBaseFragment2.CustomizeFragmentFactory.create(CustomizePelsaRix.WRAPPER),
        CustomizeBaseFragment2.CustomizeFragmentFactory.create(CustomizePelsaRix.BOW),
        CustomizeBaseFragment2.CustomizeFragmentFactory.create(CustomizePelsaRix.POTS),
        CustomizeBaseFragment2.CustomizeFragmentFactory.create(CustomizePelsaRix.TAG)

    )

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the instance built at construction, never a new one.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]


}
