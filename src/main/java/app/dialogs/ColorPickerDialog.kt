/*
 * Shows a color picker with a hue slider and two text buttons, building and checking its binding
 * by hand in inflateBinding. The base class calls inflateBinding from onCreateView; bindViews then
 * links the hue slider to the picker, and afterViewCreated attaches the listeners. Every color
 * change overwrites selectedColor with a hex string. The second text view passes that value to
 * onColorPicked, and the first text view dismisses the dialog.
 */
package app.dialogs

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ColorPickerBinding
import ir.kotlin.kavehcolorpicker.KavehColorAlphaSlider
import ir.kotlin.kavehcolorpicker.KavehColorPicker
import ir.kotlin.kavehcolorpicker.KavehHueSlider
import android.widget.TextView

/**
 * Диалог выбора цвета с обратным вызовом onColorPicked.
 */
class ColorPickerDialog : BaseBindingDialog<ColorPickerBinding>() {
    var onColorPicked: ((String) -> Unit)? = null
    var selectedColor: String? = null

    override fun afterViewCreated() {
        with(binding!!) {
            colorPicker.setOnColorChangedListener { colorInt ->
                val hex = String.format("#%06X", (0xFFFFFF and colorInt))
                selectedColor = hex
            }

            firstTextView.setOnClickListener { dismiss() }
            // Nothing happens until the picker has reported at least one change, because
            // selectedColor starts out null. This button does not dismiss the dialog itself.
            secondTextView.setOnClickListener { selectedColor?.let { onColorPicked?.invoke(it) } }
        }
    }

    companion object Factory {
        const val DEFAULT_INDEX = 0

        /**
         * The callback is stored on the instance rather than in the arguments bundle. The bundle
         * carries only two flags, both set to false.
         */
        fun newInstance(
            onColorPicked: ((String) -> Unit)
        ): ColorPickerDialog {
            val fragment = ColorPickerDialog()
            fragment.onColorPicked = onColorPicked

            val args = Bundle()

            args.putBoolean(
                "args_is_edit",
                false
            )
            args.putBoolean(
                "args_from_draw",
                false
            )

            fragment.arguments = args
            return fragment
        }
    }

    override fun inflateBinding(): ColorPickerBinding {
        val view = layoutInflater.inflate(2131558531, null, false)
        var missingId = 2131362060
        // Views are checked one at a time, and missingId is moved forward before each lookup. The
        // exception therefore names the first required id that was not found.
        if (ViewBindings.findChildViewById<KavehColorAlphaSlider>(view, 2131362060) != null) {
            missingId = 2131362061
            val colorPicker = ViewBindings.findChildViewById<KavehColorPicker>(view, 2131362061)
            if (colorPicker != null) {
                missingId = 2131362261
                val hueSlider = ViewBindings.findChildViewById<KavehHueSlider>(view, 2131362261)
                if (hueSlider != null) {
                    missingId = 2131362980
                    val firstTextView = ViewBindings.findChildViewById<TextView>(view, 2131362980)
                    if (firstTextView != null) {
                        missingId = 2131362985
                        val secondTextView = ViewBindings.findChildViewById<TextView>(view, 2131362985)
                        if (secondTextView != null) {
                            return ColorPickerBinding(view as ConstraintLayout, colorPicker, hueSlider, firstTextView, secondTextView)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindViews() {
        binding!!.colorPicker.setHueSliderView(binding!!.hueSlider)
    }
}
