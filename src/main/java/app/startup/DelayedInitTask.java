/*
 * Holds a target, a string id, an extra object and a long value so a call can run later through
 * run, with kind choosing which call. Kind 0 passes target as a Context and extra as an
 * SdkInitializationListener to InMobiSdk.a; any other kind passes target as a p_2 and extra as a
 * String to p_2.g.
 */
package app.startup;

import android.content.Context;

import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.my.tracker.obfuscated.p_2;

public final class DelayedInitTask implements Runnable {
    public final String id;
    public final long value;
    public final int kind;
    public final Object extra;
    public final Object target;

    public DelayedInitTask(Object target, String id, Object extra, long value, int kind) {
        this.kind = kind;
        this.target = target;
        this.id = id;
        this.extra = extra;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        String id = this.id;
        long value = this.value;
        Object extra = this.extra;
        Object target = this.target;
        // Only kind 0 has its own case, and each cast throws ClassCastException if the stored
        // objects don't fit the chosen branch.
        switch (kind) {
            case 0:
                InMobiSdk.a((Context) target, id, (SdkInitializationListener) extra, value);
                return;
            default:
                p_2.g((p_2) target, id, (String) extra, value);
                return;
        }
    }
}
