// Stand-in for com.my.target.f0_2: an obfuscated myTarget internal (card slot item bound to a view).
package com.my.target;

import android.view.View;

public class f0_2 {
    public void a(View view) {}

    public void b(View view, int position) {}
}
