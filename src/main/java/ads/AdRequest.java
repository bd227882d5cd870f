/*
 * Groups a settings object, an Android Context and a slot type for one request; active starts true
 * and is the only field that can change.
 */
package ads;

import android.content.Context;

import com.my.target.p0_2;

public final class AdRequest {
    public AdRequest(p0_2 settings, Context context, int slotType) {
        this.slotType = slotType;
        this.active = true;
        this.settings = settings;
        this.context = context;
    }
    public final int slotType;

    public boolean active;

    public final p0_2 settings;
    public final Context context;
}
