/*
 * Supplies the eight space-theme customisation pages to a ViewPager2 in a fixed order: keyboard,
 * milky way, astronaut, rocket, star, UFO, cloud and tag. The fragment list is built once per
 * adapter, its size is the page count, and createFragment returns the stored instance for a
 * position.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui2.CustomizeBaseFragment
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeSpaceLanguage

internal class CustomizeSpacePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {


    private val fragments = listOf(
        CustomizeBaseFragment.CustomizeFragmentFactory.create(CustomizeSpaceLanguage.KEYBOARD),
        CustomizeBaseFragment.CustomizeFragmentFactory.create(CustomizeSpaceLanguage.MILKY_WAY),
        CustomizeBaseFragment.CustomizeFragmentFactory.create(CustomizeSpaceLanguage.ASTRONAUT),
        CustomizeBaseFragment.CustomizeFragmentFactory.create(CustomizeSpaceLanguage.ROCKET),
        CustomizeBaseFragment.CustomizeFragmentFactory.create(CustomizeSpaceLanguage.STAR),
        CustomizeBaseFragment.CustomizeFragmentFactory.create(CustomizeSpaceLanguage.UFO),
        CustomizeBaseFragment.CustomizeFragmentFactory.create(CustomizeSpaceLanguage.CLOUD),
        CustomizeBaseFragment.CustomizeFragmentFactory.create(CustomizeSpaceLanguage.TAG)

    )

    override fun getItemCount(): Int = fragments.size

    /**
     * Any position outside 0 to 7 throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]


}
