// Stand-in for InMobi's ad activity with the touch handler the code calls; handles nothing.
package com.inmobi.ads.rendering;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

public class InMobiAdActivity extends Activity {
    public static boolean c(InMobiAdActivity activity, View view, MotionEvent event) {
        return false;
    }
}
