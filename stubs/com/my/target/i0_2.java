// Stand-in for com.my.target.i0_2: an obfuscated myTarget internal (card view).
package com.my.target;

import android.content.Context;
import android.widget.FrameLayout;

public class i0_2 extends FrameLayout {
    public i0_2(Context context, Object a, Object d) {
        super(context);
    }
}
