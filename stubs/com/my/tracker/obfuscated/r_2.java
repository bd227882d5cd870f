// Stand-in for com.my.tracker.obfuscated.r_2: an obfuscated myTracker internal; does nothing.
package com.my.tracker.obfuscated;

public class r_2 {
    public static final class c_2 {}
    public static final class b_2 { public static void b(c_2 target, com.google.android.gms.tasks.Task<?> task) {} }
}
