// Stand-in for com.my.tracker.obfuscated.w0_2: an obfuscated myTracker internal; does nothing.
package com.my.tracker.obfuscated;

public class w0_2 {
    public static void a(w0_2 o) {}
}
