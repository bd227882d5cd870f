// Stand-in for com.my.tracker.obfuscated.a_2: an obfuscated myTracker internal; does nothing.
package com.my.tracker.obfuscated;

public class a_2 {
    public static void c(a_2 o) {}
}
