// Stand-in for a myTarget SDK internal (the info label over the media view: icon and text).
package ads;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InfoLabelView extends LinearLayout {
    public final SizedImageView iconView;
    public final TextView textView;

    public InfoLabelView(Context context) {
        super(context);
        iconView = new SizedImageView(context);
        textView = new TextView(context);
        addView(iconView);
        addView(textView, new LinearLayout.LayoutParams(-2, -2));
    }
}
