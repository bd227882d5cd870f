// Stand-in for an obfuscated myTracker event sender: events go nowhere.
package com.my.tracker.obfuscated;

import java.util.Map;

public final class c_2 {
    public static void a(c_2 tracker, Object target, String firstKey, String secondKey, String name, Map<?, ?> params) {
    }
}
