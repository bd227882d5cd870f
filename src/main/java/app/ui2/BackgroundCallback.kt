/*
 * Routes one observed value into the background screen. Kind 0 treats the value as the full colour
 * list and redraws the colour adapter. Any other kind treats it as one tapped colour.
 */
package app.ui2

import app.analytics.logEvent
import com.pelsarix.drawing.letter.keyboard.data.model.ColorBackgroundAndText

class BackgroundCallback(private val owner:BackgroundCustomizeFragment, private val kind:Int) : (Any?) -> Unit {
    override fun invoke(items: Any?) {
        when(kind){
            0->{
                owner.colorAdapter.submitList(items as List<ColorBackgroundAndText>)
                owner.colorAdapter.notifyDataSetChanged()
            }else->{
                // The null first argument marks this as a colour choice rather than a background
                // item choice.
                owner.viewModel?.selectItemColor(null, (items as ColorBackgroundAndText).color)
                owner.requireContext().logEvent("change_color_background")
            }
        }
    }
}
