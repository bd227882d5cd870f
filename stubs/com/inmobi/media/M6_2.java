// Stand-in for com.inmobi.media.M6_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class M6_2 {
    public static void a(M6_2 o) {}
    public static void a(java.util.Map<?, ?> map, String s) {}
}
