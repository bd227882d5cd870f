/*
 * Holds typed references to a layout with a ConstraintLayout root: a color picker, a hue slider
 * and two text views. The class finds no views itself. The caller finds them and passes them to
 * the constructor, and getRoot returns that same root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.kotlin.kavehcolorpicker.KavehColorPicker;
import ir.kotlin.kavehcolorpicker.KavehHueSlider;

public final class ColorPickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final KavehColorPicker colorPicker;
    @NonNull
    public final KavehHueSlider hueSlider;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    /**
     * Each reference is stored as given in a final field, so a binding stays tied to one view tree
     * for its whole life.
     */
    public ColorPickerBinding(@NonNull ConstraintLayout root, @NonNull KavehColorPicker colorPicker,
            @NonNull KavehHueSlider hueSlider, @NonNull TextView firstTextView,
            @NonNull TextView secondTextView) {
        this.root = root;
        this.colorPicker = colorPicker;
        this.hueSlider = hueSlider;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
