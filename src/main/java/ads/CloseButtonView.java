/*
 * An ImageButton subclass that adds only the context constructor.
 */
package ads;

import android.content.Context;
import android.widget.ImageButton;

/** The close button of a banner. */
public class CloseButtonView extends ImageButton {
    public CloseButtonView(Context context) {
        super(context);
    }
}
