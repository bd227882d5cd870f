// Stand-in for com.my.target.e_2: an obfuscated myTarget internal; reports no visible area.
package com.my.target;

public class e_2 {
    public static double a(android.view.View view) { return 0.0; }
}
