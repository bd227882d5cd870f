/*
 * Holds a Runnable and a type code and forwards run() to it. For type 0 a null Runnable is
 * skipped. Any other type logs a fixed debug message first and then runs the Runnable without a
 * null check.
 */
package ads.preload.interstitial;

import android.util.Log;

public final class ConditionalRunnable implements Runnable {
    public final int type;
    public final Runnable runnable;

    public ConditionalRunnable(Runnable runnable, int type) {
        this.type = type;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        int i = this.type;
        Runnable runnable = this.runnable;
        switch (i) {
            case 0:
                if (runnable != null) {
                    runnable.run();
                    break;
                }
                break;
            default:
                Log.d("TAG::", "initMobileAds success: ");
                runnable.run();
                break;
        }
    }
}
