// Stand-in for com.inmobi.media.k5_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class k5_2 {
    public static void x(k5_2 o) {}
    public static void B(k5_2 o) {}
}
