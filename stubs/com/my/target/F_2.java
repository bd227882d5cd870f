// Stand-in for com.my.target.F_2: an obfuscated myTarget internal (full-screen video dialog).
package com.my.target;

import android.app.Dialog;
import android.content.Context;

public class F_2 extends Dialog {
    public F_2(Z0_2 player, Context context) {
        super(context);
    }
}
