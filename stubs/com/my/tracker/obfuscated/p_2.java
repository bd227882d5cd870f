// Stand-in for a myTracker internal: the deferred call does nothing.
package com.my.tracker.obfuscated;

public class p_2 {
    public static void g(p_2 target, String id, String extra, long value) {}
}
