// Stand-in for com.inmobi.media.k7_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class k7_2 {
    public static void a(Object target, k7_2 responses) {}
}
