// Stand-in for a myTarget SDK internal (the AdChoices icon view).
package ads;

import android.content.Context;
import android.widget.ImageView;

public class AdChoicesView extends ImageView {
    public AdChoicesView(Context context) {
        super(context);
    }
}
