/*
 * Shows a keyboard in place of the item lists, built from the shared view model's selected
 * category and keyboard type, along with a looping hand tutorial animation. Nothing is built when
 * sharedViewModel is null or either name is missing. Each key pairs a layout letter with that
 * category's flower for the letter. The divider gets an ActionClickListener, and each key tap goes
 * to a new DispatchingFunction made for this fragment.
 */
package app.ui2

import android.view.View
import app.click.ActionClickListener
import com.airbnb.lottie.LottieDrawable
import app.dispatch2.DispatchingFunction
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.Keyboard
import com.pelsarix.drawing.letter.keyboard.data.model.KeyboardByLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.LayoutKeyboardLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.LetterFlowerCategory

class LetterCustomizeFragment : CustomizeBaseFragment() {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun setupViews() {

        binding!!.apply {
            firstRecyclerView.visibility = View.GONE
            thirdRecyclerView.visibility = View.GONE
            keyboardView.visibility = View.VISIBLE
            // Once started, the animation repeats forever, but this method makes it visible only
            // when the layout has a fourth row.
            animationView.run {
                setAnimation(R.raw.hand_tutorial)
                playAnimation()
                repeatCount = LottieDrawable.INFINITE
            }
        }
        // Both checks must pass before the !! reads below. A null sharedViewModel fails the first
        // check and skips the whole build.
        if (sharedViewModel?.selectedCategoryName != null) {
            if (sharedViewModel?.selectedKeyboardName != null) {
                val category = LetterFlowerCategory.getListLetter(
                    sharedViewModel?.selectedCategoryName!!
                )
                val layout = LayoutKeyboardLanguage.getLayoutKeyboardLanguageByType(
                    sharedViewModel?.selectedKeyboardName!!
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
                    sharedViewModel?.selectedKeyboardName!!
                )
                if (keyboardLayout.row4 != 0) {
                    binding!!.divider.visibility = View.VISIBLE
                    binding!!.animationView.visibility = View.VISIBLE
                }
                // A tap on the overlay hides it and the swipe hint.
                binding!!.divider.setOnClickListener(ActionClickListener(this, 5))

                binding!!.keyboardView.setKeyboards(ArrayList(layout), keyboardLayout)
                // A new DispatchingFunction is made for each tap and called with the tapped key.
                binding!!.keyboardView.onClickButtonKeyboardListener = { DispatchingFunction(this, 7)(it) }
            }
        }
    }


}
