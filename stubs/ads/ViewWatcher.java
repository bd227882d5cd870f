// Stand-in for a myTarget SDK internal (watches the ad view while it is on screen).
package ads;

import android.view.View;

import java.lang.ref.WeakReference;

public class ViewWatcher {
    public WeakReference<View> viewRef;
    public boolean started;

    public void setView(View view) {
        viewRef = new WeakReference<>(view);
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }
}
