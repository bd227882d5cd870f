// Stand-in for the Kaveh colour picker's hue slider (JitPack only): a touch bar that picks a hue.
package ir.kotlin.kavehcolorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class KavehHueSlider extends View {
    public float hue;
    KavehColorPicker picker;

    public KavehHueSlider(Context context) { this(context, null); }

    public KavehHueSlider(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        hue = Math.max(0f, Math.min(360f, 360f * event.getX() / Math.max(1, getWidth())));
        if (picker != null) picker.update();
        return true;
    }
}
