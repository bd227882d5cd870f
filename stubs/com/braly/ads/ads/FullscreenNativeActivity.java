// Stand-in for the Braly ads SDK's full-screen native ad screen: it reports the ad closed and finishes.
package com.braly.ads.ads;

import android.app.Activity;
import android.os.Bundle;
import com.braly.ads.ads.utility.OnFullScreenAdDismiss;
import org.greenrobot.eventbus.EventBus;

public class FullscreenNativeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().post(new OnFullScreenAdDismiss());
        finish();
    }
}
