/*
 * Shows a keyboard in place of the item lists, built from the view model's selected category and
 * keyboard type, along with a looping hand tutorial animation. Nothing is built unless both the
 * category name and the keyboard name are set. Each key pairs a layout letter with that category's
 * flower for the letter. The divider gets a ViewClickRouter, and key taps are routed to a
 * ClickHandler2 made for this fragment.
 */
package app.ui2

import android.view.View
import app.click.ViewClickRouter
import com.airbnb.lottie.LottieDrawable
import app.adapter.ClickHandler2
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.Keyboard
import com.pelsarix.drawing.letter.keyboard.data.model.KeyboardByLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.LayoutKeyboardLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.LetterFlowerCategory

class KeyboardCustomizeFragment : FlowerCustomizeBaseFragment() {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun bindKeyboard() {
        binding!!.firstRecyclerView.apply { visibility = View.GONE }
        binding!!.thirdRecyclerView.apply { visibility = View.GONE }
        binding!!.keyboardView.visibility = View.VISIBLE
        // Once started, the animation repeats forever, but this method makes it visible only when
        // the layout has a fourth row.
        binding!!.animationView.run {
            setAnimation(R.raw.hand_tutorial)
            playAnimation()
            repeatCount = LottieDrawable.INFINITE
        }
        if (viewModel.selectedCategoryName != null)
        {
            if (viewModel.selectedKeyboardName!= null)
            {
                // The nested null checks make the !! reads below hold, unless the selection
                // changes while they run.
                val category = LetterFlowerCategory.getListLetter(
                    viewModel.selectedCategoryName!!
                )
                val layout = LayoutKeyboardLanguage.getLayoutKeyboardLanguageByType(
                    viewModel.selectedKeyboardName!!
                ).layoutKeyboard.map {
                    // The key's first field joins the letter with the category value. A letter
                    // with no matching flower entry gets flower 0.
                    Keyboard(
                        it + category.category,
                        category.category,
                        it,
                        category.letterFlower.firstOrNull { item -> it == item.letter }?.flower ?: 0
                    )
                }
                val keyboardLayout = KeyboardByLanguage.getKeyboardFromType(
                    viewModel.selectedKeyboardName!!
                )
                if (keyboardLayout.row4 != 0) {
                    binding!!.divider.visibility = View.VISIBLE
                    binding!!.animationView.visibility = View.VISIBLE
                }
                // A tap on the overlay hides it and the swipe hint.
                binding!!.divider.setOnClickListener(ViewClickRouter(this, 9))

                binding!!.keyboardView.setKeyboards(ArrayList(layout), keyboardLayout)
                // A new ClickHandler2 is made for each tap and called with the tapped key.
                binding!!.keyboardView.onClickButtonKeyboardListener = { ClickHandler2(this, 2)(it) }
            }
        }

    }


}
