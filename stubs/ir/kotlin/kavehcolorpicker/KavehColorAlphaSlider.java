// Stand-in for the Kaveh colour picker's alpha slider (JitPack only); the app only checks it is there.
package ir.kotlin.kavehcolorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class KavehColorAlphaSlider extends View {
    public KavehColorAlphaSlider(Context context) { this(context, null); }

    public KavehColorAlphaSlider(Context context, AttributeSet attrs) { super(context, attrs); }
}
