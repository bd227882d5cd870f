// Stand-in for a myTarget SDK internal (holder of the AdChoices option click listener).
package com.my.target;

import android.content.Context;

public final class NativeBackupManager {
    public interface OptionClickListener {
        void onOptionClick(Context context);
    }
}
