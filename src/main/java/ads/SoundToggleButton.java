/*
 * An ImageButton whose setIcon sets the given bitmap as the button's image right away.
 */
package ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageButton;

/** The sound on/off button of a video banner. */
public final class SoundToggleButton extends ImageButton {
    public SoundToggleButton(Context context) {
        super(context);
    }

    public void setIcon(Bitmap icon, boolean animate) {
        setImageBitmap(icon);
    }
}
