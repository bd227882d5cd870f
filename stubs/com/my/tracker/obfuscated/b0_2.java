// Stand-in for com.my.tracker.obfuscated.b0_2: an obfuscated myTracker internal; does nothing.
package com.my.tracker.obfuscated;

public class b0_2 {
    public void a() {}
}
