// Stand-in for the Kaveh colour picker (JitPack only): touch picks saturation (x) and value (y) of the slider's hue.
package ir.kotlin.kavehcolorpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Touch sets saturation from x and value from inverted y, each clamped to 0–1; with the linked
 * slider's hue (0 when unlinked) they colour the background and go to the listener.
 */
public class KavehColorPicker extends View {
    private KavehHueSlider hueSlider;
    private Function1<? super Integer, Unit> listener;
    private float saturation = 1f, value = 1f;

    public KavehColorPicker(Context context) { this(context, null); }

    public KavehColorPicker(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setHueSliderView(KavehHueSlider slider) {
        hueSlider = slider;
        slider.picker = this;
    }

    public void setOnColorChangedListener(Function1<? super Integer, Unit> listener) {
        this.listener = listener;
    }

    public int getColor() {
        return Color.HSVToColor(new float[]{hueSlider == null ? 0f : hueSlider.hue, saturation, value});
    }

    void update() {
        setBackgroundColor(getColor());
        if (listener != null) listener.invoke(getColor());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        saturation = Math.max(0f, Math.min(1f, event.getX() / Math.max(1, getWidth())));
        value = 1f - Math.max(0f, Math.min(1f, event.getY() / Math.max(1, getHeight())));
        update();
        return true;
    }
}
